/*
 * Because this class sits in appcompat's package, it can read these package-level listener fields
 * directly, with no reflection, and return them as plain Objects.
 */
package androidx.appcompat.widget;

/**
 * The menu listeners that appcompat keeps in package fields of its menu views.
 */
public final class MenuViewFields {
    public static Object itemClickListener(ActionMenuView view) {
        return view.mOnMenuItemClickListener;
    }

    public static Object menuBuilderCallback(ActionMenuView view) {
        return view.mMenuBuilderCallback;
    }

    public static Object itemClickListener(Toolbar toolbar) {
        return toolbar.mOnMenuItemClickListener;
    }
}
