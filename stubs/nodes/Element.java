package nodes;

/** Stand-in for jsoup's node tree as the merged text visitor knows it (stripped package; jsoup keeps these members private): the called members only. */
public class Element extends Node {
    public final String name;
    public final Tag tag;
    public Element(String name, Tag tag) { this.name = name; this.tag = tag; }
    public String normalName() { return name.toLowerCase(java.util.Locale.ROOT); }
    /** True when this node or one of its element ancestors keeps whitespace (pre, textarea…). */
    public static boolean preserveWhitespace(Node node) {
        // jsoup stops five levels up and returns false for a non-element; this walks every
        // ancestor of any node.
        for (Node n = node; n != null; n = n.parentNode) {
            if (n instanceof Element && ((Element) n).tag.preserveWhitespace) return true;
        }
        return false;
    }
}
