// Stand-in for FileSelector (not served): FileSelector, opens FileSelectorActivity to pick one file of
// the given types; the result comes back as EssFiles under "extra_result_selection".
package com.zlylib.fileselectorlib;

import android.app.Activity;
import android.content.Intent;

import com.zlylib.fileselectorlib.ui.FileSelectorActivity;

public final class FileSelector {
    public static final int BY_NAME_ASC = 0;
    private final Activity activity;
    private final Intent intent;
    private int requestCode;

    private FileSelector(Activity activity) {
        this.activity = activity;
        intent = new Intent(activity, FileSelectorActivity.class);
    }

    public static FileSelector from(Activity activity) {
        return new FileSelector(activity);
    }

    public FileSelector isSingle() {
        return this;
    }

    public FileSelector setFileTypes(String... fileTypes) {
        intent.putExtra(FileSelectorActivity.EXTRA_TYPES, fileTypes);
        return this;
    }

    public FileSelector setSortType(int sortType) {
        return this;
    }

    public FileSelector requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void start() {
        activity.startActivityForResult(intent, requestCode);
    }
}
