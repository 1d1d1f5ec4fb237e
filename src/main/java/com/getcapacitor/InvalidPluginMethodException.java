/*
 * Checked exception that only passes its message up to Exception and keeps no other state.
 */
package com.getcapacitor;

/**
 * A call names a method that its plugin does not have.
 */
public class InvalidPluginMethodException extends Exception {
    public InvalidPluginMethodException(String message) {
        super(message);
    }
}
