package converter;

/** Callback type the merged classes implement (own one-word package, missing): the called members only. */
public class CharsetConfig {
    public final String charsetName;
    public CharsetConfig(String charsetName) { this.charsetName = charsetName; }
}
