/*
 * Builds a handler that turns one permission answer into a single yes or no, looking only at the
 * result codes, not at the names or the activity.
 */
package cert.client.util.permission.result;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Makes the PermissionResultHandler that accepts an answer only when all results are granted.
 */
public class PermissionResultFactory {

    public static PermissionResultHandler create() {
        return new PermissionResultHandler() {
            @Override
            public boolean handleResult(Activity activity, String[] permissions, int[] grantResults) {
                // A null or empty result array counts as refused, so an answer with no results
                // never passes.
                if (grantResults == null || grantResults.length == 0) {
                    return false;
                }
                // One denied entry is enough to refuse the whole request.
                for (int r : grantResults) {
                    if (r != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
                return true;
            }
        };
    }
}
