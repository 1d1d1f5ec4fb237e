/*
 * Replaces the install channel string in the app's resources with the one a test sets, by wrapping
 * the activity's Resources. While installChannel is null, the real resources pass through
 * unchanged.
 */
package tech.elvedor.mybaby;

import android.content.res.Resources;

import tech.elvedor.stories.MainActivity;

/** MainActivity with the install channel that a test gives this build. */
public class TestActivity extends MainActivity {
    /** The install channel that a test gives this build in place of its resources' own, where set. */
    public String installChannel;

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (installChannel == null) return resources;
        // The wrapper shares the real assets, metrics and configuration, and answers only the
        // install_channel id differently.
        return new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration()) {
            @Override
            public String getString(int id) {
                return id == tech.elvedor.stories.R.string.install_channel ? installChannel : super.getString(id);
            }
        };
    }
}
