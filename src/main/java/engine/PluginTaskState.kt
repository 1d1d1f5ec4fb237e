package engine

/** A Filesystem plugin call in progress: the plugin, the directory it writes to and the call. */
class PluginTaskState(@JvmField val plugin: Any?, @JvmField val directory: Any?, @JvmField val call: Any?)
