package webui

import android.webkit.WebChromeClient
import com.getcapacitor.Bridge

/** The WebChromeClient of the bridge's WebView. */
class AppWebChromeClient(private val bridge: Bridge) : WebChromeClient()
