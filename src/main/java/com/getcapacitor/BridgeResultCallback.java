/*
 * Serves two result paths, chosen by which interface method is called. onActivityResult finishes a
 * WebView file chooser, using extra as the chooser's ValueCallback and target as the Uri to
 * report. h with kind 0 takes the permission grant map for a plugin. It takes the oldest queued
 * call id for that plugin, stores each denied permission's state in the PluginPermStates
 * preferences, then either rejects the call for undeclared permissions or invokes the Method in
 * extra with the call. Any other kind passes an ActivityResult to the plugin's
 * triggerActivityCallback.
 */
package com.getcapacitor;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

/**
 * Callback that either delivers a picked file to a WebView chooser or continues a plugin
 * method after a permission or activity result, depending on {@link #kind}.
 */
public final class BridgeResultCallback implements ActivityResultCallback<ActivityResult>, RequestResultCallback {
    /**
     * Selects the behaviour: in h(Object), 0 handles a permission result map and any other value
     * hands an activity result to the plugin's triggerActivityCallback.
     */
    public final int kind;
    /**
     * The Plugin for h, or the Uri to report for onActivityResult.
     */
    public final Object target;
    /**
     * The plugin Method for h, or the WebView ValueCallback for onActivityResult.
     */
    public final Object extra;

    public BridgeResultCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Only extra is read here, as the ValueCallback, and target as the single Uri to deliver.
     */
    @Override
    public void onActivityResult(ActivityResult activityResult) {
        Uri[] uris = null;
        ValueCallback valueCallback = (ValueCallback) this.extra;
        // Any result code other than RESULT_OK delivers null, so nothing is reported as picked.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            // Exactly one Uri is reported, the one fixed at construction; nothing is read from the
            // result's Intent.
            uris = new Uri[]{(Uri) this.target};
        }
        // Runs on every result code, so the chooser is always answered, with null when it was not
        // RESULT_OK.
        valueCallback.onReceiveValue(uris);
    }

    @Override
    public void h(Object result) {
        // Read before the switch because both branches pass this Method on.
        Method method = (Method) this.extra;
        switch (this.kind) {
            case 0:
                Plugin plugin = (Plugin) this.target;
                Map map = (Map) result;
                Bridge bridge = plugin.bridge;
                // The queue is keyed by the handle's id, the same id that Bridge uses in its
                // plugins map.
                String pluginId = plugin.handle.getId();
                // Queued call ids are taken per plugin id in arrival order. With no queue or an
                // empty one, pluginCall stays null.
                LinkedList callIds = bridge.pluginCallIds.get(pluginId);
                String callId;
                if (callIds != null) {
                    // poll removes the head, so each result consumes one waiting id. Two pending
                    // requests for one plugin are answered oldest first.
                    callId = (String) callIds.poll();
                } else {
                    callId = null;
                }
                PluginCall pluginCall;
                if (callId == null) {
                    pluginCall = null;
                } else {
                    // An id whose call was released or never saved also gives null here.
                    pluginCall = bridge.getSavedCall(callId);
                }
                AppCompatActivity activity = plugin.bridge.getActivity();
                // Permissions that were granted have their stored state removed. Denied ones are
                // stored as "prompt-with-rationale" or "denied", depending on whether a rationale
                // should be shown.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("PluginPermStates", Context.MODE_PRIVATE);
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String permission = (String) entry.getKey();
                    Boolean granted = (Boolean) entry.getValue();
                    if (granted) {
                        // The stored state is removed only when one exists, so no edit is made for
                        // a permission that was never recorded.
                        if (sharedPreferences.getString(permission, null) != null) {
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.remove(permission);
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background.
                            edit.apply();
                        }
                    } else {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        int sdkVersion = Build.VERSION.SDK_INT;
                        boolean showRationale;
                        // POST_NOTIFICATIONS became a runtime permission in API 33, so below that
                        // a refusal is always recorded as "denied".
                        if (sdkVersion < Build.VERSION_CODES.TIRAMISU && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
                            showRationale = false;
                        } else if (sdkVersion >= Build.VERSION_CODES.S_V2) {
                            // API 32 and later ask the Activity directly.
                            showRationale = activity.shouldShowRequestPermissionRationale(permission);
                        } else if (sdkVersion == Build.VERSION_CODES.S) {
                            // On API 31 the PackageManager method is looked up by reflection. Any
                            // reflection failure falls back to the Activity's own rationale check.
                            try {
                                PackageManager packageManager = activity.getApplication().getPackageManager();
                                showRationale = (Boolean) PackageManager.class
                                        .getMethod("shouldShowRequestPermissionRationale", String.class)
                                        .invoke(packageManager, permission);
                            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                                showRationale = activity.shouldShowRequestPermissionRationale(permission);
                            }
                        } else {
                            // API 30 and below also use the Activity's own check.
                            showRationale = activity.shouldShowRequestPermissionRationale(permission);
                        }
                        if (showRationale) {
                            editor.putString(permission, "prompt-with-rationale");
                        } else {
                            editor.putString(permission, "denied");
                        }
                        editor.apply();
                    }
                }
                // The names come from the result map's keys, so the declaration check covers
                // exactly the permissions that were reported.
                String[] permissions = (String[]) map.keySet().toArray(new String[0]);
                // An empty result map leaves allDeclared true, so the method is invoked without
                // any preference being written.
                boolean allDeclared = true;
                // Stops at the first permission that the manifest does not declare.
                for (String permission : permissions) {
                    if (!e5.PermissionHelper.hasDefinedPermission(activity, permission)) {
                        allDeclared = false;
                        break;
                    }
                }
                boolean canInvoke = false;
                if (!allDeclared) {
                    StringBuilder sb = new StringBuilder("Missing the following permissions in AndroidManifest.xml:\n");
                    // The undeclared list is fetched afresh, so the message names every missing
                    // permission, not only the first one the loop found.
                    String[] missing = e5.PermissionHelper.getUndefinedPermissions(activity, permissions);
                    int length = missing.length;
                    for (int index = 0; index < length; index++) {
                        sb.append(missing[index] + "\n");
                    }
                    // The message lists one undeclared permission per line. The plugin method is not
                    // invoked in this case.
                    pluginCall.reject(sb.toString(), null, null, null);
                } else {
                    canInvoke = true;
                }
                if (canInvoke) {
                    try {
                        // The plugin method may be non-public. Its failures are only printed, so
                        // no result reaches the call from here.
                        method.setAccessible(true);
                        // pluginCall is passed as found, including null when no queued id or saved
                        // call matched.
                        method.invoke(plugin, pluginCall);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
                return;
            // Every kind other than 0 lands here, with result cast to ActivityResult and target to
            // Plugin.
            default:
                ((Plugin) this.target).triggerActivityCallback(method, (ActivityResult) result);
                return;
        }
    }
}
