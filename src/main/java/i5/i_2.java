/*
 * An immutable route, built directly or through Builder, whose priority starts at DEFAULT. The
 * constructor rejects a null name or priority, and getBackendName and getName return the same
 * field.
 */
package i5;

import f5.Priority;

/**
 * Transport context: the backend an event goes to, its priority and the backend's extras.
 */
public final class i_2 implements transport.Route {
    public final String a;
    public final byte[] b;
    public final Priority c;

    public i_2(String backendName, byte[] extras, Priority priority) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.a = backendName;
        // Extras may be null, and the array is stored as given, not copied.
        this.b = extras;
        this.c = priority;
    }

    /**
     * The name of the backend the event goes to.
     */
    public String getBackendName() {
        return a;
    }

    public String getName() {
        return a;
    }

    public byte[] getExtras() {
        return b;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a transport context; the priority is DEFAULT unless set.
     */
    public static final class Builder {
        private String name;
        private byte[] extras;
        private Priority priority = Priority.DEFAULT;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Priority getPriority() {
            return priority;
        }

        public void setPriority(Priority priority) {
            this.priority = priority;
        }

        public byte[] getExtras() {
            return extras;
        }

        public void setExtras(byte[] extras) {
            this.extras = extras;
        }

        /**
         * Throws NullPointerException here if setName was never called, or if setPriority was
         * given null.
         */
        public i_2 build() {
            return new i_2(name, extras, priority);
        }
    }
}
