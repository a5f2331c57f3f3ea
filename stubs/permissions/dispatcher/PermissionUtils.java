// A small stand-in for the unserved PermissionsDispatcher library (permissions.dispatcher), written from
// the callers: asks the activity whether a rationale is due for any of the permissions.
package permissions.dispatcher;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

public final class PermissionUtils {

    private PermissionUtils() {
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
