/*
 * Stand-in for the install-state listener of Capgo's live-update plugin (@capgo/capacitor-updater,
 * which no registry here serves): a is the plugin that it reports to.
 */
package ee.forgr.capacitor_updater;

public class l_2 {
    public final CapacitorUpdaterPlugin a;

    public l_2(CapacitorUpdaterPlugin plugin) {
        this.a = plugin;
    }
}
