package ee.forgr.capacitor_updater;

import ga.x_2;

import java.io.File;

/**
 * The updater's bundle store: which bundle is current, and the path it is served from ("public",
 * the app's own assets, for the built-in bundle).
 */
public final class p0_2 {
    public final File a;
    private String current = "builtin";

    public p0_2(File versionsDir) {
        this.a = versionsDir;
    }

    /**
     * Records the bundle with the given id as the current one.
     */
    public void G0(String id) {
        current = id;
    }

    public String Q() {
        if ("builtin".equals(current)) {
            return "public";
        }
        return new File(a, current).getPath();
    }

    /**
     * The error that the updater reads from a server response before its body: a rate limit
     * (status 429) is one; h is false and i and j empty when there is none.
     */
    public static ResponseError a(p0_2 updater, x_2 response, String body) {
        if (response.k == 429) {
            return new ResponseError(true, "too_many_requests", "Rate limit exceeded");
        }
        return new ResponseError(false, "", "");
    }

    /**
     * Whether a response carries an error (h), with its error code (i) and message (j).
     */
    public static final class ResponseError {
        public final boolean h;
        public final String i;
        public final String j;

        ResponseError(boolean hasError, String error, String message) {
            this.h = hasError;
            this.i = error;
            this.j = message;
        }
    }
}
