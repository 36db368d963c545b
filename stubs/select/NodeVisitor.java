package select;

import nodes.Node;

/** Stand-in for jsoup's node tree as the merged text visitor knows it (stripped package; jsoup keeps these members private): the called members only. */
public interface NodeVisitor {
    void head(Node node, int depth);
    void tail(Node node, int depth);
}
