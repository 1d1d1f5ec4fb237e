/*
 * Stand-in for Apache Cordova's plugin manager (cordova-android's framework, which is not on the
 * class path here), with only the member that the bridge calls: the app registers no Cordova
 * plugin, so an exec finds no plugin to run.
 */
package org.apache.cordova;

public class PluginManager {
    /**
     * Cordova answers an unknown service with CLASS_NOT_FOUND_EXCEPTION, whereas this sends
     * nothing back.
     */
    public void exec(String service, String action, String callbackId, String rawArgs) {
    }
}
