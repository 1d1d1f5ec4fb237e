package work;

/**
 * A controller connected to a session: its binder and the session's interface version.
 */
public final class ControllerImpl {
    public final ControllerStub stub;
    public final int sessionVersion;

    public ControllerImpl(ControllerStub stub, int sessionVersion) {
        this.stub = stub;
        this.sessionVersion = sessionVersion;
    }

    public int remoteVersion() {
        return sessionVersion;
    }
}
