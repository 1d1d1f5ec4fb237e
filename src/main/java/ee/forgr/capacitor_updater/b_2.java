package ee.forgr.capacitor_updater;

/**
 * A downloaded bundle's information.
 */
public final class b_2 {
    public final String a;

    public b_2(String id) {
        this.a = id;
    }

    public String b() {
        return a;
    }
}
