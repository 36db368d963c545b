package nodes;

/** Stand-in for jsoup's node tree as the merged text visitor knows it (stripped package; jsoup keeps these members private): the called members only. */
public class DataNode extends TextNode {
    public DataNode(String data) { super(data); }
}
