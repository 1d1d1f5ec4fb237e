package tech.elvedor.mybaby;

import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

/** A host for the plugins until MainActivity joins the build. */
public class TestActivity extends BridgeActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        registerPlugin(DiaryStoragePlugin.class);
        registerPlugin(DeviceKeyPlugin.class);
        registerPlugin(PrintPlugin.class);
        registerPlugin(StoryPlayerPlugin.class);
        registerPlugin(WebViewGonePlugin.class);
        registerPlugin(AppLangPlugin.class);
        registerPlugin(AppThemePlugin.class);
        super.onCreate(savedInstanceState);
    }
}
