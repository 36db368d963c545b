package nodes;

/** Stand-in for jsoup's node tree as the merged text visitor knows it (stripped package; jsoup keeps these members private): the called members only. */
public class Node {
    public Node parentNode;
    public Node next;
    public Node nextSibling() { return next; }
}
