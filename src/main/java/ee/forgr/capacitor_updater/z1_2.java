package ee.forgr.capacitor_updater;

/**
 * The shake menu's choice: a is the chosen entry (0 leaves the preview session, any other reloads
 * it) and b the menu whose plugin runs it.
 */
public final class z1_2 {
    public final int a;
    public final j2_2 b;

    public z1_2(int choice, j2_2 menu) {
        this.a = choice;
        this.b = menu;
    }
}
