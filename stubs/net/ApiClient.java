package net;

/** Callback type the merged classes implement (own one-word package, missing): the called members only. */
public class ApiClient {
    public final String baseUrl;
    public ApiClient(String baseUrl) { this.baseUrl = baseUrl; }
}
