package connection;

import java.net.Socket;

/** Stand-in for OkHttp internals as the merged code knows them (stripped package; OkHttp keeps these members private): the called members only. */
public class Connection {
    public long idleAtNanos;
    private final Socket socket;
    public Connection(Socket socket) { this.socket = socket; }
    public Socket socket() { return socket; }
}
