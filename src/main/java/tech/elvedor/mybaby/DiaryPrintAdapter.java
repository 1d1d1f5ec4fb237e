/*
 * Prints a prepared document by copying its bytes unchanged to the print framework's output file.
 * Layout only names the document and sets its content type. Write streams the whole byte array
 * whatever pages are requested.
 */
package tech.elvedor.mybaby;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.FileOutputStream;
import java.io.IOException;

public final class DiaryPrintAdapter extends PrintDocumentAdapter {
    public final String documentName;
    public final byte[] data;

    public DiaryPrintAdapter(String documentName, byte[] data) {
        this.data = data;
        this.documentName = documentName;
    }

    @Override
    public void onLayout(
            PrintAttributes oldAttributes,
            PrintAttributes newAttributes,
            CancellationSignal signal,
            LayoutResultCallback callback,
            Bundle metadata
    ) {
        if (signal.isCanceled()) {
            callback.onLayoutCancelled();
        } else {
            // No page count is given, and layout is reported as changed only when the new
            // attributes differ from the old ones.
            callback.onLayoutFinished(new PrintDocumentInfo.Builder(documentName).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), !newAttributes.equals(oldAttributes));
        }
    }

    @Override
    public void onWrite(
            PageRange[] pages,
            ParcelFileDescriptor destination,
            CancellationSignal signal,
            WriteResultCallback callback
    ) {
        if (signal.isCanceled()) {
            callback.onWriteCancelled();
            return;
        }
        // The full array is written and ALL_PAGES is reported, since the bytes are passed through
        // as they are.
        try (FileOutputStream output = new FileOutputStream(destination.getFileDescriptor())) {
            output.write(data);
            output.flush();
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (IOException exception) {
            // A write failure is reported with the exception's message instead of being thrown.
            callback.onWriteFailed(exception.getMessage());
        }
    }
}
