package http2;

/** Stand-in for OkHttp internals as the merged code knows them (stripped package; OkHttp keeps these members private): the called members only. */
public class Http2Connection {
    public String peerName;
    public int pingsSent;
    /**
     * Only counts; OkHttp writes a PING frame to the peer here, this sends nothing.
     */
    public void writePing(int payload1, int payload2, boolean reply) { pingsSent++; }
}
