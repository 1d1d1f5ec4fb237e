/*
 * Stand-in for Play Core's install state (com.google.android.play:app-update, which no registry
 * here serves).
 */
package com.google.android.play.core.install;

public class InstallState {
    public InstallState(int installStatus, String packageName, long bytesDownloaded, long totalBytesToDownload,
            int installErrorCode) {
    }
}
