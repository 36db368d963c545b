package stark.common.apis.stk;

/** Stand-in for StkBase's API-address types (stark.common, not served): the services the app asks an address for. */
public enum ApiUrlType {
    BIT_AI_ASSISTANT
}
