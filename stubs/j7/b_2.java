/*
 * Stand-in for Play Core's install state (com.google.android.play:app-update, which no registry
 * here serves; under the name that the app's code gives it).
 */
package j7;

public class b_2 {
    public b_2(int installStatus, String packageName, long bytesDownloaded, long totalBytesToDownload,
            int installErrorCode) {
    }
}
