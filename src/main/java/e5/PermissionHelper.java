/*
 * Answers two separate questions: whether permissions are declared in the manifest, read from the
 * app's own PackageInfo, and whether they are granted right now. The declared list is read afresh
 * on every call, and a missing package or a manifest that requests nothing reads as nothing
 * declared.
 */
package e5;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Permission checks: the ones that the app holds, and the ones that its manifest declares. */
public final class PermissionHelper {
    /**
     * Whether the manifest declares the permission.
     */
    public static boolean hasDefinedPermission(Context context, String permission) {
        return declared(context).contains(permission);
    }

    /**
     * The permissions of the list that the manifest does not declare, in the list's order.
     */
    public static String[] getUndefinedPermissions(Context context, String[] permissions) {
        // Read once, before the loop; for example, declared [CAMERA] and asked [CAMERA,
        // RECORD_AUDIO] gives [RECORD_AUDIO].
        List<String> declared = declared(context);
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // A missing permission that is listed twice appears twice in the result.
            if (!declared.contains(permission)) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    /**
     * Whether the app holds every permission of the list.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            // Stops at the first permission that is not granted; an empty array gives true.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static List<String> declared(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the manifest requests no permissions.
            return info.requestedPermissions == null ? new ArrayList<>() : Arrays.asList(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup error is swallowed and returned as an empty list.
            return new ArrayList<>();
        }
    }
}
