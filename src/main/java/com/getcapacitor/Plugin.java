/*
 * Holds a plugin's bridge and handle; both must be set before getContext, getActivity or
 * triggerActivityCallback are used, since those dereference them. Listener calls are kept per
 * event name in one map, guarded by its own monitor. addListener keeps the call alive and files
 * it, notifyListeners resolves a snapshot of the filed calls, and removeAllListeners releases
 * every call to the bridge and empties the map. Activity results go to the oldest call id that the
 * bridge queued under this plugin's id.
 */
package com.getcapacitor;

import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The base of every plugin: its bridge and handle, its lifecycle hooks, and the listener calls
 * that its events go to.
 */
public class Plugin {
    protected Bridge bridge;
    protected PluginHandle handle;
    /**
     * Maps an event name to its kept-alive listener calls; every read and write synchronizes on
     * this map.
     */
    private final Map<String, List<PluginCall>> eventListeners = new HashMap<>();

    public void setBridge(Bridge bridge) {
        this.bridge = bridge;
    }

    public void setPluginHandle(PluginHandle handle) {
        this.handle = handle;
    }

    public Bridge getBridge() {
        return bridge;
    }

    public Context getContext() {
        return bridge.getContext();
    }

    public AppCompatActivity getActivity() {
        return bridge.getActivity();
    }

    /**
     * Called once the plugin is made and joined to its bridge.
     */
    public void load() {
    }

    public void handleOnDestroy() {
    }

    /**
     * Hands an activity's result to the plugin's callback method, with the plugin's oldest call
     * that waits for a result.
     */
    void triggerActivityCallback(Method method, ActivityResult result) {
        LinkedList<String> callIds = bridge.pluginCallIds.get(handle.getId());
        // poll takes the head of the queue, so waiting calls are served first in, first out. A
        // missing or empty queue leaves call null, and the method is still invoked with a null
        // call.
        String callId = callIds == null ? null : callIds.poll();
        PluginCall call = callId == null ? null : bridge.getSavedCall(callId);
        try {
            // setAccessible lets a private or protected callback method be invoked reflectively.
            method.setAccessible(true);
            method.invoke(this, call, result);
        } catch (IllegalAccessException | InvocationTargetException e) {
            android.util.Log.e("Capacitor", "Unable to deliver the activity result", e);
        }
    }

    /**
     * Resolves every call that asked for this event with the event's data.
     */
    protected void notifyListeners(String eventName, JSObject data) {
        List<PluginCall> listeners;
        synchronized (eventListeners) {
            List<PluginCall> calls = eventListeners.get(eventName);
            if (calls == null) return;
            // Copying under the lock lets resolve run outside it, so a listener added or removed
            // meanwhile cannot disturb the loop below.
            listeners = new ArrayList<>(calls);
        }
        for (PluginCall call : listeners) {
            call.resolve(data);
        }
    }

    @PluginMethod
    public void addListener(PluginCall call) {
        String eventName = call.getString("eventName");
        call.setKeepAlive(true);
        synchronized (eventListeners) {
            // A null eventName is filed under the null key, since HashMap accepts one.
            eventListeners.computeIfAbsent(eventName, k -> new ArrayList<>()).add(call);
        }
    }

    @PluginMethod
    public void removeAllListeners(PluginCall call) {
        synchronized (eventListeners) {
            for (List<PluginCall> calls : eventListeners.values()) {
                for (PluginCall listener : calls) bridge.releaseCall(listener);
            }
            eventListeners.clear();
        }
        call.resolve();
    }
}
