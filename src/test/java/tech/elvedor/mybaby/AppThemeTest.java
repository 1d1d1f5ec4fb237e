/*
 * Checks how AppThemePlugin picks the window color from a mode and an hour, and how its set call
 * stores or drops the auto mode settings.
 */
package tech.elvedor.mybaby;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = { RecordingWebView.class })
public class AppThemeTest {
    @After
    public void end() {
        WebLayer.stopService();
    }

    private static final int NIGHT = 0xFF17131C;
    private static final int DAY = 0xFFFFF7F1;

    @Test
    public void nightHoursWrapAroundMidnightAndFollowTheSystemWhenAsked() {
        // The default window holds 23 and 5 but not 6 or 20, so it wraps past midnight.
        assertEquals(NIGHT, AppThemePlugin.color("auto", 23));
        assertEquals(NIGHT, AppThemePlugin.color("auto", 5));
        assertEquals(DAY, AppThemePlugin.color("auto", 6));
        assertEquals(DAY, AppThemePlugin.color("auto", 20));
        // With hours 12 to 14, hour 13 is night and hour 14 is day, so the end hour is excluded.
        assertEquals(NIGHT, AppThemePlugin.color("auto", 13, "hours", false, 12, 14));
        assertEquals(DAY, AppThemePlugin.color("auto", 14, "hours", false, 12, 14));
        // Equal start and end hours give an empty window: hour 3 is day.
        assertEquals(DAY, AppThemePlugin.color("auto", 3, "hours", false, 9, 9));
        // With autoBy system the boolean decides alone: true gives night at noon, which is outside
        // the 21 to 6 hours.
        assertEquals(NIGHT, AppThemePlugin.color("auto", 12, "system", true, 21, 6));
        assertEquals(0xFFF1EDFB, AppThemePlugin.color("lavender", 23));
    }

    @Test
    public void autoModeKeepsValidHoursAndDropsInvalidOnes() throws Exception {
        WebLayer web = new WebLayer();
        SharedPreferences prefs = web.activity.getSharedPreferences("mybaby.appearance", 0);
        WebLayer.data(web.call("AppTheme", "set", "{\"mode\":\"auto\",\"autoBy\":\"system\",\"nightFrom\":20,\"nightTo\":7}"));
        assertEquals("system", prefs.getString("autoBy", null));
        assertEquals(20, prefs.getInt("nightFrom", -1));
        // A nightFrom of 24 is out of range, and then autoBy, nightFrom and nightTo are all
        // removed, not just the bad hour.
        WebLayer.data(web.call("AppTheme", "set", "{\"mode\":\"auto\",\"nightFrom\":24,\"nightTo\":7}"));
        assertEquals(false, prefs.contains("autoBy"));
        assertEquals(false, prefs.contains("nightFrom"));
        assertEquals(false, prefs.contains("nightTo"));
    }
}
