/* Stand-in for the RuStore SDK's RuStoreInstallException: an update flow that cannot start, by its code. */
package ru.rustore.sdk.appupdate.errors;

public class RuStoreInstallException extends RuntimeException {
    public RuStoreInstallException(int code) {
        super("RuStore install error " + code);
    }
}
