/*
 * Describes one plugin class for the bridge. The constructor works out the plugin's id and indexes
 * its public @PluginMethod methods by name. invoke looks a method up and calls it on the instance,
 * which load creates on first use and then reuses. load sets the handle and bridge before the
 * plugin's own load runs.
 */
package com.getcapacitor;

import com.getcapacitor.annotation.CapacitorPlugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * One registered plugin: its id from @CapacitorPlugin, its @PluginMethod methods and, once loaded,
 * its instance.
 */
public class PluginHandle {
    private final Bridge bridge;
    private final Class<? extends Plugin> pluginClass;
    private final String pluginId;
    private final Map<String, Method> pluginMethods = new HashMap<>();
    private Plugin instance;

    public PluginHandle(Bridge bridge, Class<? extends Plugin> pluginClass) {
        this.bridge = bridge;
        this.pluginClass = pluginClass;
        CapacitorPlugin annotation = pluginClass.getAnnotation(CapacitorPlugin.class);
        // A missing annotation or an empty name falls back to the simple class name, so a class
        // FooPlugin gets the id FooPlugin.
        this.pluginId = annotation == null || annotation.name().isEmpty() ? pluginClass.getSimpleName() : annotation.name();
        // getMethods returns public methods, inherited ones included, so Plugin's addListener and
        // removeAllListeners are indexed too. Overloads that share a name keep whichever comes
        // last.
        for (Method method : pluginClass.getMethods()) {
            if (method.isAnnotationPresent(PluginMethod.class)) pluginMethods.put(method.getName(), method);
        }
    }

    public String getId() {
        return pluginId;
    }

    public Plugin getInstance() {
        return instance;
    }

    /**
     * Makes the plugin, joins it to the bridge and runs its load().
     */
    public Plugin load() throws PluginLoadException {
        if (instance != null) return instance;
        try {
            instance = pluginClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new PluginLoadException("Unable to load plugin " + pluginId, e);
        }
        // The handle and bridge are set before instance.load(), so that load can already use
        // getContext and the bridge.
        instance.setPluginHandle(this);
        instance.setBridge(bridge);
        instance.load();
        return instance;
    }

    public void invoke(String methodName, PluginCall call) throws PluginLoadException, InvalidPluginMethodException,
            InvocationTargetException, IllegalAccessException {
        Method method = pluginMethods.get(methodName);
        if (method == null) {
            throw new InvalidPluginMethodException("No method " + methodName + " found for plugin " + pluginId);
        }
        // load() runs on every invoke but creates the plugin only the first time. A failure thrown
        // inside the plugin method arrives wrapped in InvocationTargetException.
        method.invoke(load(), call);
    }
}
