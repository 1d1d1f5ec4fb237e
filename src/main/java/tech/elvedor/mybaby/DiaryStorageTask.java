/*
 * Runs one DiaryStoragePlugin step as a Runnable: mode 0 calls handleDestroyTask, and every other
 * mode calls handleCreateTask, each with the stored plugin.
 */
package tech.elvedor.mybaby;

public final class DiaryStorageTask implements Runnable {
    public final int mode;
    public final DiaryStoragePlugin plugin;

    public DiaryStorageTask(DiaryStoragePlugin plugin, int mode) {
        this.mode = mode;
        this.plugin = plugin;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                DiaryStoragePlugin.handleDestroyTask(plugin);
                break;
            default:
                DiaryStoragePlugin.handleCreateTask(plugin);
                break;
        }
    }
}
