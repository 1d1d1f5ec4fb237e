/*
 * Stand-in for the device's print spooler, a Robolectric shadow of PrintManager that the host (the
 * tests, or the start's host part) names in its config; the app's code never does. print() runs
 * the document adapter as the spooler would: start, layout, write of all pages into a spool file,
 * finish; each finished job is kept in jobs with its name and the bytes the adapter wrote.
 */
package device;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(PrintManager.class)
public class ShadowPrintManager {
    /** A finished job: its name and the document as the adapter wrote it. */
    public static final class Job {
        public final String name;
        public final byte[] document;

        Job(String name, byte[] document) {
            this.name = name;
            this.document = document;
        }
    }

    public static final List<Job> jobs = new CopyOnWriteArrayList<>();

    @Implementation
    protected PrintJob print(String printJobName, PrintDocumentAdapter adapter, PrintAttributes attributes) {
        // With no attributes given, the stub fixes A4 at 300 dpi with no margins, whereas on a
        // device the print dialog lets the user choose.
        PrintAttributes layout = attributes != null ? attributes : new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("default", "default", 300, 300))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build();
        CancellationSignal signal = new CancellationSignal();
        adapter.onStart();
        adapter.onLayout(null, layout, signal, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                spool(printJobName, adapter, signal);
            }
        }, new Bundle());
        adapter.onFinish();
        // This returns null, whereas PrintManager returns the PrintJob it queued. The whole start,
        // layout, write and finish run has ended before this returns, whereas the spooler drives
        // the adapter later and asynchronously.
        return null;
    }

    private static void spool(String name, PrintDocumentAdapter adapter, CancellationSignal signal) {
        try {
            File file = File.createTempFile("spool", ".pdf");
            ParcelFileDescriptor destination = ParcelFileDescriptor.open(file,
                    ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_TRUNCATE);
            adapter.onWrite(new PageRange[] { PageRange.ALL_PAGES }, destination, signal,
                    new PrintDocumentAdapter.WriteResultCallback() {
                        @Override
                        public void onWriteFinished(PageRange[] pages) {
                            try {
                                jobs.add(new Job(name, Files.readAllBytes(file.toPath())));
                            } catch (IOException e) {
                                throw new IllegalStateException(e);
                            }
                        }
                    });
            destination.close();
            file.delete();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
