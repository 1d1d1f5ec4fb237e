/* Stand-in for the RuStore SDK's RemoteProviderErrors: the error that the store app reports for a code and message. */
package ru.rustore.sdk.appupdate.errors;

public final class RemoteProviderErrors {
    private RemoteProviderErrors() {
    }

    public static Throwable toRuStoreException(int errorCode, String errorMessage) {
        return new RuntimeException(errorCode + ": " + errorMessage);
    }
}
