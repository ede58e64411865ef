package stub.backend;

/**
 * One area's endpoints of the backend stand-in. Put implementations in package stub.backend.routes
 * (public, no-arg constructor); {@link Backend} finds and registers them all at start.
 */
public interface Routes {
    void register(Backend b);
}
