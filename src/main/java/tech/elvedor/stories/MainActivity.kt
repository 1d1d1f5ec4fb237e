/*
 * Hosts the Capacitor bridge. It registers the app's plugins, sets up edge-to-edge system bars,
 * and configures the WebView's text zoom, background and chrome client, then attaches a
 * window-insets listener when the activity starts. Plugins must be registered before
 * super.onCreate, which creates the bridge and its WebView; every bridge.webView access later in
 * onCreate relies on that order. The system-bar helper is chosen by SDK level, and both bar styles
 * are resolved against the decor view's current resources before they are applied.
 */
package tech.elvedor.stories

import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import androidx.core.view.ViewCompat
import com.getcapacitor.BridgeActivity
import d.DarkModeDetector
import d.DefaultScrims
import d.EdgeToEdgeApi23
import d.EdgeToEdgeApi26
import d.EdgeToEdgeApi28
import d.EdgeToEdgeApi29
import d.EdgeToEdgeApi30
import d.SystemBarStyle
import tech.elvedor.mybaby.AppLangPlugin
import tech.elvedor.mybaby.AppThemePlugin
import tech.elvedor.mybaby.DeviceKeyPlugin
import tech.elvedor.mybaby.DiaryStoragePlugin
import tech.elvedor.mybaby.PrintPlugin
import tech.elvedor.mybaby.ReviewPlugin
import tech.elvedor.mybaby.SignInPlugin
import tech.elvedor.mybaby.StoryPlayerPlugin
import tech.elvedor.mybaby.WebViewGonePlugin
import bridge.CoroutineHelpers
import webui.AppWebChromeClient
import webui.WebViewInsetsListener

open class MainActivity : BridgeActivity() {
  companion object { const val DEFAULT_FLAGS = 0 }

  final override fun onCreate(savedInstanceState: Bundle?) {
    // Custom-Plugins vor super.onCreate registrieren
    registerPlugin(DiaryStoragePlugin::class.java)
    registerPlugin(DeviceKeyPlugin::class.java)
    registerPlugin(PrintPlugin::class.java)
    registerPlugin(StoryPlayerPlugin::class.java)
    registerPlugin(ReviewPlugin::class.java)
    registerPlugin(WebViewGonePlugin::class.java)
    registerPlugin(AppLangPlugin::class.java)
    registerPlugin(AppThemePlugin::class.java)
    registerPlugin(SignInPlugin::class.java)
    super.onCreate(savedInstanceState)
    // Edge-to-Edge je nach API-Level einrichten
    val transparentDetector: (Resources) -> Boolean = DarkModeDetector(0)
    val transparentStyle = SystemBarStyle(0, 0, transparentDetector)
    val lightScrim = DefaultScrims.light
    val darkScrim = DefaultScrims.dark
    val scrimDetector: (Resources) -> Boolean = DarkModeDetector(0)
    val scrimStyle = SystemBarStyle(lightScrim, darkScrim, scrimDetector)
    val decorView = window.decorView
    // Light or dark is decided once per onCreate from the decor view's resources, and these
    // results are what applyWindowConfig receives.
    val transparentIsDark = transparentDetector.invoke(decorView.resources)
    val scrimIsDark = scrimDetector.invoke(decorView.resources)
    // Checks run from newest to oldest, so each device gets the highest helper it supports; for
    // example, API 29 misses R and lands on EdgeToEdgeApi29, and anything below 26 gets
    // EdgeToEdgeApi23.
    val systemBarsStyle: CoroutineHelpers = when {
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> EdgeToEdgeApi30()
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> EdgeToEdgeApi29()
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> EdgeToEdgeApi28()
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> EdgeToEdgeApi26()
      else -> EdgeToEdgeApi23()
    }
    systemBarsStyle.applyWindowConfig(transparentStyle, scrimStyle, getWindow(), decorView, transparentIsDark, scrimIsDark)
    systemBarsStyle.onWindow(getWindow())
    WebViewGonePlugin.listen(this)
    // App-Schriftgroesse fest auf 100 %
    bridge.webView.getSettings().setTextZoom(100)
    // WebView-Hintergrund direkt aus dem App-Theme
    bridge.webView.setBackgroundColor(AppThemePlugin.background(this))
    // Set after the bridge exists, so this client replaces whichever chrome client is on the
    // WebView at this point.
    bridge.webView.webChromeClient = AppWebChromeClient(bridge)
  }

  final override fun onStart() {
    super.onStart()
    // Listener am DecorView setzen, sobald die WebView eingehaengt ist
    bridge.webView?.let { wv ->
      if (wv.parent != null) {
        val win = getWindow()
        val view = win.decorView
        // The listener sits on the decor view and receives both the activity and the WebView.
        ViewCompat.setOnApplyWindowInsetsListener(view, WebViewInsetsListener(this, wv))
      }
    }
  }
}
