/*
 * Builds a requester that gathers the permissions not yet granted and asks the system only for
 * those, so the request never repeats ones the app already holds.
 */
package cert.client.util.permission.request;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the PermissionRequester that checks each permission and requests the missing ones.
 */
public class PermissionRequesterFactory {

    public static PermissionRequester create() {
        return new PermissionRequester() {
            @Override
            public boolean requestPermissions(Activity activity, String[] permissions, int reqCode) {
                List<String> missing = new ArrayList<>();
                for (String p : permissions) {
                    // Each permission is tested on its own, so a name repeated in the input is
                    // added to the request once for each time it appears.
                    if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(p);
                    }
                }
                // An empty input array also lands here and reports true without any request.
                if (missing.isEmpty()) {
                    return true;
                }
                activity.requestPermissions(missing.toArray(new String[0]), reqCode);
                return false;
            }
        };
    }
}
