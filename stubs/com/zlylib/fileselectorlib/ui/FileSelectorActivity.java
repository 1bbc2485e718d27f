// Stand-in for FileSelector (not served): FileSelectorActivity, a list of the folders and matching files
// of shared storage, sorted by name; a folder opens, ".." goes up, a file is the result. Needs a
// manifest entry (and storage permission on the device).
package com.zlylib.fileselectorlib.ui;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zlylib.fileselectorlib.bean.EssFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class FileSelectorActivity extends ListActivity {
    public static final String EXTRA_TYPES = "extra_types";
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";

    private final List<File> entries = new ArrayList<>();
    private File dir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(Environment.getExternalStorageDirectory());
    }

    private boolean wanted(File f) {
        String[] types = getIntent().getStringArrayExtra(EXTRA_TYPES);
        if (f.isDirectory() || types == null || types.length == 0) return true;
        String name = f.getName().toLowerCase(Locale.ROOT);
        for (String t : types) if (name.endsWith("." + t.toLowerCase(Locale.ROOT))) return true;
        return false;
    }

    private void show(File dir) {
        this.dir = dir;
        setTitle(dir.getAbsolutePath());
        entries.clear();
        List<String> names = new ArrayList<>();
        if (dir.getParentFile() != null && dir.getParentFile().canRead()) {
            entries.add(dir.getParentFile());
            names.add("..");
        }
        File[] files = dir.listFiles();
        if (files != null) {
            // Entries are always sorted by name, ignoring case, because FileSelector.setSortType
            // in this stub stores nothing; the library applies the sort type it is given.
            Arrays.sort(files, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
            for (File f : files) {
                if (f.isHidden() || !wanted(f)) continue;
                entries.add(f);
                names.add(f.isDirectory() ? f.getName() + "/" : f.getName());
            }
        }
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        File f = entries.get(position);
        if (f.isDirectory()) {
            show(f);
            return;
        }
        ArrayList<EssFile> result = new ArrayList<>();
        result.add(new EssFile(f.getAbsolutePath()));
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, result));
        finish();
    }
}
