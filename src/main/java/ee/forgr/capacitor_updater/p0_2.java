package ee.forgr.capacitor_updater;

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
}
