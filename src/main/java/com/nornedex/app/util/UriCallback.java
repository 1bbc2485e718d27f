/*
 * Receives a Uri at each of three steps: when it is picked, cropped and saved.
 */
package com.nornedex.app.util;

import android.net.Uri;

public interface UriCallback {
    void onPicked(Uri uri);

    void onCropped(Uri uri);

    void onSaved(Uri uri);
}
