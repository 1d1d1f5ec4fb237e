package webui

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.credentials.playservices.controllers.GetRestoreCredential.TaggedCallback
import com.getcapacitor.Bridge
import com.getcapacitor.BridgeResultCallback
import com.getcapacitor.PermissionCallback
import java.io.File

/**
 * The WebChromeClient of the bridge's WebView: it answers the page's file chooser with a picked
 * file, or with a picture taken by the camera when the page asks for a capture, and the page's
 * geolocation prompt with the location permissions that the app has or asks for.
 */
class AppWebChromeClient(val bridge: Bridge) : WebChromeClient() {
    // Gets the result of the chooser's activity; the launcher must be registered while the
    // activity is being created.
    private var activityListener: ActivityResultCallback<ActivityResult>? = null
    private val activityLauncher =
        bridge.activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            activityListener?.onActivityResult(result)
        }

    // Gets whether the permissions that a page's request needs were all granted.
    private var permissionListener: PermissionCallback? = null
    private val permissionLauncher =
        bridge.activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            permissionListener?.i(results.values.all { it })
        }

    override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
        super.onGeolocationPermissionsShowPrompt(origin, callback)
        val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        if (e5.PermissionHelper.hasPermissions(bridge.activity, permissions)) {
            callback.invoke(origin, true, false)
        } else {
            permissionListener = TaggedCallback(this, callback, origin, 0)
            permissionLauncher.launch(permissions)
        }
    }

    override fun onShowFileChooser(
        webView: WebView, filePathCallback: ValueCallback<Array<Uri>?>, fileChooserParams: FileChooserParams,
    ): Boolean {
        val intent: Intent
        if (fileChooserParams.isCaptureEnabled) {
            // The camera writes the picture into a new file of the cache, whose Uri the page gets.
            val dir = File(bridge.activity.cacheDir, "images")
            dir.mkdirs()
            val file = File.createTempFile("capture", ".jpg", dir)
            val uri = FileProvider.getUriForFile(bridge.activity, bridge.activity.packageName + ".fileprovider", file)
            intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
            activityListener = BridgeResultCallback(0, uri, filePathCallback)
        } else {
            intent = fileChooserParams.createIntent()
            activityListener = ActivityResultCallback { result ->
                // The picked file is the result's data; a picker that is left gives the page nothing.
                val picked = result.data?.data
                filePathCallback.onReceiveValue(if (result.resultCode == Activity.RESULT_OK && picked != null) arrayOf(picked) else null)
            }
        }
        try {
            activityLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            // With no app to answer, the page's chooser is cancelled.
            filePathCallback.onReceiveValue(null)
        }
        return true
    }
}
