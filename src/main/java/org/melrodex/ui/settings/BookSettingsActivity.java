/*
 * A preference screen for one document's settings. The document path comes from the intent URI,
 * its settings are loaded and attached so the bound preferences edit them, and they are written
 * back on each pause. If no settings are found for the path, the activity closes at once.
 */
package org.melrodex.ui.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.fenmevo.pdfsignsdk.R;

import org.melrodex.core.settings.SettingsStore;
import org.melrodex.core.settings.books.BookSettings;
import org.emdev.common.filesystem.PathFromUri;

public class BookSettingsActivity extends BaseSettingsActivity {

    private BookSettings bookSettings;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        final Uri uri = intent.getData();

        bookSettings = SettingsStore.loadBookSettings(PathFromUri.retrieve(getContentResolver(), uri));

        if (bookSettings == null) {
            // The return skips preference setup, which needs bookSettings.
            finish();
            return;
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Attached before the XML is inflated and bound, so the preference values come from this
        // document.
        SettingsStore.attachBookSettings(bookSettings);

        try {
            addPreferencesFromResource(R.xml.azt_fragment_book);
        } catch (final ClassCastException e) {
            log.e("Book preferences are corrupt! Resetting to default values.");
            final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.clear();
            editor.commit();
            PreferenceManager.setDefaultValues(this, R.xml.azt_fragment_book, true);
            addPreferencesFromResource(R.xml.azt_fragment_book);
        }

        // Initialize listeners and bindings
        helper.bindRoot(this.getRoot());

        // Initialize values
        helper.bindBookSettings(bookSettings);
    }

    @Override
    protected void onPause() {
        // Runs on every pause, not only on exit, so edits survive if the process is later killed
        // in the background.
        SettingsStore.storeBookSettings(bookSettings);
        super.onPause();
    }
}
