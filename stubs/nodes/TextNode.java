package nodes;

/** Stand-in for jsoup's node tree as the merged text visitor knows it (stripped package; jsoup keeps these members private): the called members only. */
public class TextNode extends Node {
    private final String text;
    public TextNode(String text) { this.text = text; }
    public String getWholeText() { return text; }
    public static boolean lastCharIsWhitespace(StringBuilder sb) {
        return sb.length() != 0 && sb.charAt(sb.length() - 1) == ' ';
    }
}
