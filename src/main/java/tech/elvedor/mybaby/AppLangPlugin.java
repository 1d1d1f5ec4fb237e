/*
 * Gives the web layer the app-specific locale through a Capacitor plugin. get returns the current
 * application locales as a language-tag string, and set replaces them from such a string. Below
 * API 33 both calls skip LocaleManager and still resolve, with get returning an empty tag.
 */
package tech.elvedor.mybaby;

import android.app.LocaleManager;
import android.os.Build;
import android.os.LocaleList;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

@CapacitorPlugin(name = "AppLang")
public class AppLangPlugin extends Plugin {

    @PluginMethod
    public void get(PluginCall call) {
        JSObject result = new JSObject();
        String tag = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            tag = getContext().getSystemService(LocaleManager.class)
                    .getApplicationLocales().toLanguageTags();
        }
        result.put("tag", tag);
        call.resolve(result);
    }

    @PluginMethod
    public void set(PluginCall call) {
        // A missing tag becomes an empty string. That gives an empty locale list, which clears the
        // app-specific locales so the app follows the system language.
        String tag = call.getString("tag", "");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getContext().getSystemService(LocaleManager.class)
                    .setApplicationLocales(LocaleList.forLanguageTags(tag));
        }
        call.resolve();
    }
}
