package connection;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for OkHttp internals as the merged code knows them (stripped package; OkHttp keeps these members private): the called members only. */
public class ConnectionPool {
    public final ArrayDeque<Connection> connections = new ArrayDeque<>();
    public final Map<Connection, Integer> allocations = new HashMap<>();
    public long keepAliveNanos = 300_000_000_000L;
    public int maxIdleConnections = 5;
    public boolean cleanupRunning;
    /**
     * Ignores nowNs; OkHttp prunes leaked allocations here.
     */
    public int allocationCountAt(Connection connection, long nowNs) {
        Integer count = allocations.get(connection);
        return count == null ? 0 : count;
    }
    public void cancelCleanup() { cleanupRunning = false; }
}
