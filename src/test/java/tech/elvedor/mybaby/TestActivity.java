package tech.elvedor.mybaby;

import android.content.res.Resources;
import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

/** A host for the plugins until MainActivity joins the build. */
public class TestActivity extends BridgeActivity {
    /** The install channel that a test gives this build in place of its resources' own, where set. */
    public String installChannel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        registerPlugin(DiaryStoragePlugin.class);
        registerPlugin(DeviceKeyPlugin.class);
        registerPlugin(PrintPlugin.class);
        registerPlugin(StoryPlayerPlugin.class);
        registerPlugin(WebViewGonePlugin.class);
        registerPlugin(AppLangPlugin.class);
        registerPlugin(AppThemePlugin.class);
        registerPlugin(ReviewPlugin.class);
        registerPlugin(SignInPlugin.class);
        super.onCreate(savedInstanceState);
        WebViewGonePlugin.listen(this);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (installChannel == null) return resources;
        return new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration()) {
            @Override
            public String getString(int id) {
                return id == tech.elvedor.stories.R.string.install_channel ? installChannel : super.getString(id);
            }
        };
    }
}
