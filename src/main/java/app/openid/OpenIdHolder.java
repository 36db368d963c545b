package app.openid;

/**
 * Holds the shared {@link OpenIdClient}.
 */
public abstract class OpenIdHolder {

    /**
     * One process-wide client, created at class initialisation and shared by every caller.
     */
    public static final OpenIdClient instance = new OpenIdClient();
}
