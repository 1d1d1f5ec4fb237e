/*
 * Checks MainActivity's setup: the plugins the bridge holds, the WebView's text zoom, background
 * and chrome client, and the window's cutout mode, navigation color and inset margins. It also
 * drives the chrome client's file chooser and geolocation prompt through the intents the activity
 * starts and the results it receives. Each API level's edge-to-edge class is applied to a plain
 * activity's window. Every test builds its own WebLayer, and end destroys its media service.
 */
package tech.elvedor.stories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.getcapacitor.Bridge;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import bridge.CoroutineHelpers;
import d.DarkModeDetector;
import d.DefaultScrims;
import d.EdgeToEdgeApi23;
import d.EdgeToEdgeApi26;
import d.EdgeToEdgeApi28;
import d.EdgeToEdgeApi29;
import d.EdgeToEdgeApi30;
import d.SystemBarStyle;
import tech.elvedor.mybaby.RecordingWebView;
import tech.elvedor.mybaby.WebLayer;
import webui.AppWebChromeClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = { RecordingWebView.class })
public class MainActivityTest {
    // The scrims are read from DefaultScrims, so the assertions follow the colors it defines
    // instead of fixed values.
    private static final int LIGHT_SCRIM = DefaultScrims.INSTANCE.getLight();
    private static final int DARK_SCRIM = DefaultScrims.INSTANCE.getDark();

    @After
    public void end() {
        WebLayer.stopService();
    }

    @Test
    public void startLoadsThePluginsAndSetsUpTheWebView() {
        // commit writes synchronously, so the mode is stored before WebLayer builds the activity.
        RuntimeEnvironment.getApplication().getSharedPreferences("mybaby.appearance", 0).edit()
                .putString("mode", "lavender").commit();
        WebLayer web = new WebLayer();
        Bridge bridge = web.activity.getBridge();
        WebView webView = bridge.getWebView();
        for (String id : new String[] { "DiaryStorage", "DeviceKey", "Print", "StoryPlayer", "Review", "WebViewGone",
                "AppLang", "AppTheme", "SignIn" }) {
            // The id is the assertion's message, so a failing check names the plugin.
            assertNotNull(id, bridge.getPlugin(id).getInstance());
        }
        assertEquals(100, webView.getSettings().getTextZoom());
        assertEquals(0xFFF1EDFB, shadowOf(webView).getBackgroundColor());
        assertTrue(shadowOf(webView).getWebChromeClient() instanceof AppWebChromeClient);
        // SDK 35 takes the newest style, with the default scrim on the light navigation bar.
        Window window = web.activity.getWindow();
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS,
                window.getAttributes().layoutInDisplayCutoutMode);
        assertEquals(LIGHT_SCRIM, window.getNavigationBarColor());
        // The insets listener set on start gives the WebView the system bars' insets as margins.
        window.getDecorView().dispatchApplyWindowInsets(new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build().toWindowInsets());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) webView.getLayoutParams();
        assertEquals(24, params.topMargin);
        assertEquals(48, params.bottomMargin);
    }

    @Test
    public void theFileChooserGetsTheCapturedPictureOrThePickedFile() {
        WebLayer web = new WebLayer();
        WebView webView = web.activity.getBridge().getWebView();
        WebChromeClient client = shadowOf(webView).getWebChromeClient();
        ShadowActivity activity = shadowOf(web.activity);
        List<Uri[]> answers = new ArrayList<>();
        // A capture: the camera writes into the file whose Uri the page gets, once the picture is taken.
        client.onShowFileChooser(webView, answers::add, new Params(true));
        Intent capture = activity.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri picture = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri must carry the app's FileProvider authority for the camera to write into
        // it.
        assertEquals("tech.elvedor.stories.fileprovider", picture.getAuthority());
        // RESULT_OK with no data intent must still answer the page with the Uri given earlier as
        // EXTRA_OUTPUT.
        activity.receiveResult(capture, Activity.RESULT_OK, null);
        // A pick: the page gets the picked file, and nothing when the picker is left.
        client.onShowFileChooser(webView, answers::add, new Params(false));
        Intent pick = activity.getNextStartedActivityForResult().intent;
        // A pick's file comes back as the result intent's data.
        activity.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://files/1")));
        client.onShowFileChooser(webView, answers::add, new Params(false));
        // Leaving the picker answers with a null array instead of an empty one.
        activity.receiveResult(activity.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // Each chooser call answers exactly once and in order: the picture, the picked file, then
        // null.
        assertEquals(3, answers.size());
        assertEquals(picture, answers.get(0)[0]);
        assertEquals(Uri.parse("content://files/1"), answers.get(1)[0]);
        assertEquals(null, answers.get(2));
    }

    @Test
    public void theGeolocationPromptAnswersWithTheLocationPermissions() {
        WebLayer web = new WebLayer();
        WebChromeClient client = shadowOf(web.activity.getBridge().getWebView()).getWebChromeClient();
        List<String> answers = new ArrayList<>();
        // Each answer is stored as origin, allow and retain joined by spaces, so the expected list
        // shows all three for every prompt.
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain);
        // Without them the app asks: a refusal denies the page, and approximate location alone allows it.
        client.onGeolocationPermissionsShowPrompt("https://a", callback);
        // Nothing is held yet, and the request is answered with every permission denied.
        answer(web.activity, PackageManager.PERMISSION_DENIED);
        // Coarse location is held before the second prompt, and its request is answered with the
        // first permission granted and the rest denied.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        client.onGeolocationPermissionsShowPrompt("https://b", callback);
        answer(web.activity, PackageManager.PERMISSION_GRANTED);
        // With both held the page is allowed at once; no answer is retained.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With fine and coarse both granted, no request is made here, so answer is not called
        // again.
        client.onGeolocationPermissionsShowPrompt("https://c", callback);
        // Origin a is denied, and b and c are allowed. retain is false in all three.
        assertEquals(List.of("https://a false false", "https://b true false", "https://c true false"), answers);
    }

    /** Answers the permission request as the system does: the first permission as given, the others denied. */
    private static void answer(Activity activity, int first) {
        // The last recorded request supplies the permission names, and its length sizes the
        // results array.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        results[0] = first;
        // The result is returned with the request's own started intent, carrying names and results
        // under the extra keys that the activity result API reads for permission answers.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    /** The page's file input: any file, with or without the capture attribute. */
    private static final class Params extends WebChromeClient.FileChooserParams {
        private final boolean capture;

        Params(boolean capture) {
            this.capture = capture;
        }

        @Override public int getMode() { return MODE_OPEN; }
        /**
         * One empty accept type puts no limit on the file type.
         */
        @Override public String[] getAcceptTypes() { return new String[] { "" }; }
        @Override public boolean isCaptureEnabled() { return capture; }
        @Override public CharSequence getTitle() { return null; }
        @Override public String getFilenameHint() { return null; }
        /**
         * The chooser gets a GET_CONTENT intent for any MIME type as the picker it can start.
         */
        @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"); }
    }

    @Test
    public void eachApiLevelStylesTheBarsItsOwnWay() {
        // 23: the navigation bar keeps the dark scrim and its icons, even on a light screen.
        Window window = styled(new EdgeToEdgeApi23(), false);
        // Both status scrims are 0, so the status bar color is 0, fully transparent.
        assertEquals(0, window.getStatusBarColor());
        assertEquals(DARK_SCRIM, window.getNavigationBarColor());
        assertTrue(controller(window).isAppearanceLightStatusBars());
        assertFalse(controller(window).isAppearanceLightNavigationBars());
        // 26: the navigation bar follows the screen.
        window = styled(new EdgeToEdgeApi26(), false);
        assertEquals(LIGHT_SCRIM, window.getNavigationBarColor());
        assertTrue(controller(window).isAppearanceLightNavigationBars());
        // 28: into the short-edge cutouts.
        window = styled(new EdgeToEdgeApi28(), true);
        // With dark set, the navigation bar takes the dark scrim, and the status icons are no
        // longer drawn for a light background.
        assertEquals(DARK_SCRIM, window.getNavigationBarColor());
        assertFalse(controller(window).isAppearanceLightStatusBars());
        assertTrue(window.isNavigationBarContrastEnforced());
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                window.getAttributes().layoutInDisplayCutoutMode);
        // 29: the system adds no contrast of its own.
        window = styled(new EdgeToEdgeApi29(), true);
        assertFalse(window.isStatusBarContrastEnforced());
        assertFalse(window.isNavigationBarContrastEnforced());
        // 30: into every cutout.
        window = styled(new EdgeToEdgeApi30(), true);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS,
                window.getAttributes().layoutInDisplayCutoutMode);
    }

    // Builds a fresh plain activity on every call, so no style from an earlier level carries over
    // to the next.
    private static Window styled(CoroutineHelpers style, boolean dark) {
        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        // The same dark flag is passed for both booleans. onWindow is then called on the same
        // window so the level's own window settings apply.
        style.applyWindowConfig(new SystemBarStyle(0, 0, new DarkModeDetector(0)),
                new SystemBarStyle(LIGHT_SCRIM, DARK_SCRIM, new DarkModeDetector(0)), window,
                window.getDecorView(), dark, dark);
        style.onWindow(window);
        return window;
    }

    private static WindowInsetsControllerCompat controller(Window window) {
        // A controller built on the window reads back the light-bar appearance flags the style
        // set.
        return new WindowInsetsControllerCompat(window, window.getDecorView());
    }
}
