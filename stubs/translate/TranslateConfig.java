package translate;

/** Callback type the merged classes implement (own one-word package, missing): the called members only. */
public class TranslateConfig {
    public final int version;
    public TranslateConfig(int version) { this.version = version; }
}
