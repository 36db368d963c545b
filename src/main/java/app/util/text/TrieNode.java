package app.util.text;

import java.util.HashMap;
import java.util.TreeSet;

public final class TrieNode {
    public final HashMap children = new HashMap();
    public TrieNode suffix = null;
    public TreeSet outputs = null;
    public final int depth;
    public final TrieNode root;

    public TrieNode(int depth) {
        this.depth = depth;
        // Only a depth-0 node refers to itself as root. Deeper nodes keep null, so their fallback
        // in child() returns null.
        this.root = depth == 0 ? this : null;
    }

    // A missing child falls back to the root unless the plain lookup is requested
    public final TrieNode child(Character key, boolean safe) {
        TrieNode node = (TrieNode) this.children.get(key);
        if (safe || node != null) {
            return node;
        }
        return this.root;
    }
}
