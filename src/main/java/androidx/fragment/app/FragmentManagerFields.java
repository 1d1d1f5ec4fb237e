/*
 * Reaches FragmentManager's package-private launch queue and fragment store from inside its
 * package, so outside callers need no reflection.
 */
package androidx.fragment.app;

/**
 * What fragment 1.3.6 keeps in package members of its FragmentManager.
 */
public final class FragmentManagerFields {
    public static LaunchedFragmentRecord pollLaunchedFragment(FragmentManager manager) {
        // pollFirst removes the oldest pending launch, so each record is handed out once; an empty
        // queue gives null.
        FragmentManager.LaunchedFragmentInfo info = manager.mLaunchedFragments.pollFirst();
        return info == null ? null : new LaunchedFragmentRecord(info.mWho, info.mRequestCode);
    }

    public static Fragment findFragmentByWho(FragmentManager manager, String who) {
        return manager.getFragmentStore().findFragmentByWho(who);
    }
}
