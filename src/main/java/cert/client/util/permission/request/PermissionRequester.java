package cert.client.util.permission.request;

import android.app.Activity;

/**
 * Asks for runtime permissions: true when all are already granted, otherwise the system request
 * is started with reqCode and false is returned (the answer comes to onRequestPermissionsResult).
 */
public interface PermissionRequester {
    boolean requestPermissions(Activity activity, String[] permissions, int reqCode);
}
