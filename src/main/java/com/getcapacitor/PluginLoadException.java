/*
 * A checked exception that keeps the reflective failure as its cause.
 */
package com.getcapacitor;

/**
 * A plugin class could not be made or loaded.
 */
public class PluginLoadException extends Exception {
    public PluginLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
