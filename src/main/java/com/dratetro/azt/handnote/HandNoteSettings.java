/*
 * Shows a full-screen preference screen built from the azt_handnotepreference XML and sets its
 * imagetype list to the value stored in the handnote preference file, the same file export and
 * save read.
 */
package com.dratetro.azt.handnote;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.view.WindowManager;

import com.fenmevo.pdfsignsdk.R;

public class HandNoteSettings extends PreferenceActivity {
   Intent intent;

   /**
    * Uses PNG when nothing is stored, the same fallback the export and save paths use.
    */
   private void loadImageTypePreference() {
      SharedPreferences config = getSharedPreferences(
            "net.flyingwind.handnote_preferences", Activity.MODE_PRIVATE);
      String text = config.getString("imagetype", "PNG");
      ListPreference listpref = (ListPreference) findPreference("imagetype");
      listpref.setValue(text);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
      addPreferencesFromResource(R.xml.azt_handnotepreference);
      intent = this.getIntent();
      loadImageTypePreference();
   }
}
