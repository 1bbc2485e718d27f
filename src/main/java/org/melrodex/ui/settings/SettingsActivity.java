/*
 * The application-wide settings screen: eight preference XML resources are each inflated as a
 * nested screen under one root, which then becomes the activity's screen. If a stored preference
 * has the wrong type, the store is cleared and the screen is built again. The helper is refreshed
 * after the screen is set, and app settings are saved on each pause. A document URI in the intent
 * only locks the orientation to portrait, and only when settings exist for that document.
 */
package org.melrodex.ui.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

import com.fenmevo.pdfsignsdk.R;

import org.melrodex.core.settings.SettingsStore;
import org.melrodex.core.settings.books.BookSettings;
import org.emdev.common.filesystem.PathFromUri;
import org.emdev.common.fonts.FontManager;

public class SettingsActivity extends BaseSettingsActivity {

    PreferenceScreen buildPreferenceScreen()
    {
        final PreferenceManager preferenceManager = getPreferenceManager();

        // The root is built detached and set only after all sections are added, so a failure
        // midway leaves no partial screen attached.
        final PreferenceScreen root = preferenceManager.createPreferenceScreen(this);
        root.setTitle(R.string.menu_settings);

        // The order of these calls is the order in which the sections appear on the root screen.
        addXmlPreferences(root, R.xml.azt_fragment_ui);
        addXmlPreferences(root, R.xml.azt_fragment_scroll);
        addXmlPreferences(root, R.xml.azt_fragment_navigation);
        addXmlPreferences(root, R.xml.azt_fragment_memory);
        addXmlPreferences(root, R.xml.azt_fragment_render);
        addXmlPreferences(root, R.xml.azt_fragment_typespec);
        addXmlPreferences(root, R.xml.azt_fragment_browser);
        addXmlPreferences(root, R.xml.azt_fragment_backup);

        return root;
    }

    @SuppressWarnings("deprecation")
    void addXmlPreferences(final PreferenceScreen root, final int... resIds)
    {
        for (final int resId : resIds)
        {
            // With no current screen, addPreferencesFromResource inflates into a new screen
            // instead of merging into the previous one, so each resource becomes its own nested
            // screen.
            setPreferenceScreen(null);
            addPreferencesFromResource(resId);
            root.addPreference(getPreferenceScreen());
            // Cleared again so the next resource starts fresh and the root is not yet the
            // activity's screen.
            setPreferenceScreen(null);
        }
    }

    @SuppressWarnings("deprecation")
    protected void initPreferenceScreen()
    {
        try
        {
            final PreferenceScreen root = buildPreferenceScreen();
            setPreferenceScreen(root);
        } catch (final ClassCastException e)
        {
            // Unlike the book screen, no defaults are reapplied here; the second build just
            // inflates against the cleared store.
            log.e("Shared preferences are corrupt! Resetting to default values.");

            final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.clear();
            editor.commit();

            final PreferenceScreen root = buildPreferenceScreen();
            setPreferenceScreen(root);
        }
        // Runs on both paths, so the helper always works with the screen that was finally set.
        helper.refresh();
    }

    @SuppressWarnings("deprecation")
    @Override
    protected final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Initialize font manager
        FontManager.init();

        // Check for book-specific settings
        final Intent intent = getIntent();
        final Uri data = intent.getData();
        if (data != null)
        {
            final String pathFromUri = PathFromUri.retrieve(getContentResolver(), data);
            // Book settings
            final BookSettings bs = SettingsStore.loadBookSettings(pathFromUri);
            if (bs != null)
            {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        // Initialize preference screen
        initPreferenceScreen();
    }

    @Override
    protected void onPause()
    {
        // Saved on every pause, so changes persist even if the activity is never resumed.
        SettingsStore.saveAppSettings();
        super.onPause();
    }

}
