package cert.client.util.permission.result;

import android.app.Activity;

/**
 * Reads the answer of a permission request: true when every permission was granted.
 */
public interface PermissionResultHandler {
    boolean handleResult(Activity activity, String[] permissions, int[] grantResults);
}
