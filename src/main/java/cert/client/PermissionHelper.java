/*
 * Asks for the phone-state permission only when it is not yet granted. The user's answer arrives
 * in the activity's onRequestPermissionsResult with PERMISSION_REQUEST_CODE.
 */
package cert.client;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

public class PermissionHelper {
    public static final String TAG = "h";
    private static PermissionHelper instance;
    public static final int PERMISSION_REQUEST_CODE = 1;

    private PermissionHelper() {
    }

    public static PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    /**
     * Activity.checkSelfPermission and requestPermissions exist from API level 23 onward.
     */
    public static void requestPhoneStatePermission(Activity context) {
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED ) {
            context.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, PERMISSION_REQUEST_CODE);
        }
    }
}
