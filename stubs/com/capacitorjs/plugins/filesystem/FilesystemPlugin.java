// Stand-in for the Filesystem plugin of Capacitor (@capacitor/filesystem), which MainActivity does
// not register: only the member that the app's code reads.
package com.capacitorjs.plugins.filesystem;

import com.getcapacitor.Plugin;

public class FilesystemPlugin extends Plugin {
    /** The plugin's file access on the legacy storage; the plugin is not loaded, so there is none. */
    public Object legacyImplementation;
}
