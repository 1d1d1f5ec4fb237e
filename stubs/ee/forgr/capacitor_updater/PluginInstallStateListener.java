/*
 * Stand-in for the install-state listener of Capgo's live-update plugin (@capgo/capacitor-updater,
 * which no registry here serves): a is the plugin that it reports to.
 */
package ee.forgr.capacitor_updater;

public class PluginInstallStateListener {
    public final CapacitorUpdaterPlugin a;

    public PluginInstallStateListener(CapacitorUpdaterPlugin plugin) {
        this.a = plugin;
    }
}
