package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** androidx's ContextCompat.checkSelfPermission under the name the home screen calls. */
public class PermissionChecker {
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
