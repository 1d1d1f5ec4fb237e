package i5;

import f5.d_2;

/**
 * Transport context: the backend an event goes to, its priority and the backend's extras.
 */
public final class i_2 implements transport.Route {
    public final String a;
    public final byte[] b;
    public final d_2 c;

    public i_2(String backendName, byte[] extras, d_2 priority) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.a = backendName;
        this.b = extras;
        this.c = priority;
    }

    /**
     * The name of the backend the event goes to.
     */
    public String getBackendName() {
        return a;
    }
}
