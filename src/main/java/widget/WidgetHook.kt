package widget

/**
 * Marks a widget's callback.
 */
interface WidgetHook
