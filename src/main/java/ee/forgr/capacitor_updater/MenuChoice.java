/*
 * An immutable pair of the chosen menu entry and the UpdaterUi whose plugin acts on it.
 */
package ee.forgr.capacitor_updater;

/**
 * The shake menu's choice: the chosen entry (0 leaves the preview session, any other reloads it)
 * and the menu whose plugin runs it.
 */
public final class MenuChoice {
    public final int choice;
    public final UpdaterUi menu;

    public MenuChoice(int choice, UpdaterUi menu) {
        this.choice = choice;
        this.menu = menu;
    }
}
