/*
 * Turns a print request from the web layer into a system print job. print rejects a call that has
 * no data; otherwise it runs a TaskRunnable of plugin, call and data at once, on the calling
 * thread. printContent decodes the base64 text and rejects it when it is malformed. It takes the
 * job name from the name option, or document when that is absent, and posts a DeferredTask
 * carrying the bytes to the UI thread. invokePrintPdf passes the name and bytes to the print
 * service through a DiaryPrintAdapter.
 */
package tech.elvedor.mybaby;

import android.content.Context;
import android.print.PrintManager;
import android.util.Base64;

import com.getcapacitor.DeferredTask;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import tasks.TaskRunnable;

/**
 * Prints a finished document, handed over as base64, through the system print service.
 */
@CapacitorPlugin(name = "Print")
public class PrintPlugin extends Plugin {

    @PluginMethod
    public void print(PluginCall call) {
        String data = call.getString("data");
        if (data == null) {
            call.reject("Missing data");
            return;
        }
        new TaskRunnable(this, call, data).run();
    }

    /**
     * Decodes the document and hands it to the print service on the UI thread.
     */
    public static void printContent(PrintPlugin plugin, PluginCall call, String data) {
        byte[] document;
        try {
            document = Base64.decode(data, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            call.reject("Invalid data");
            return;
        }
        String name = call.getString("name", "document");
        plugin.getActivity().runOnUiThread(new DeferredTask(plugin, call, name, document, 17));
    }

    /**
     * The print service needs the activity's context; the job is queued with the spooler.
     */
    public static void invokePrintPdf(PrintPlugin plugin, PluginCall call, String name, byte[] document) {
        PrintManager manager = (PrintManager) plugin.getActivity().getSystemService(Context.PRINT_SERVICE);
        manager.print(name, new DiaryPrintAdapter(name, document), null);
        // Resolves as soon as the job is handed to the print service, so the caller learns nothing
        // of how printing ends.
        call.resolve();
    }
}
