package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** androidx's ActivityCompat.requestPermissions under the name the home screen calls. */
public class PermissionRequester {
    public static void request(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
