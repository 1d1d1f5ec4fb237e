/*
 * Immutable holder of one bundle id, read directly or through getId.
 */
package ee.forgr.capacitor_updater;

/**
 * A downloaded bundle's information.
 */
public final class BundleInfo {
    public final String id;

    public BundleInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
