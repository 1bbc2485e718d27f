/*
 * Handles confirmation of the file-name dialog by building a path under storageRoot/HandNote and
 * creating that directory if needed. It then saves right away, or asks about overwriting through
 * OverwriteConfirmListener when the file already exists.
 */
package com.dratetro.azt.handnote;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;

import java.io.File;

class SaveFileListener implements DialogInterface.OnClickListener 
{
   final EditText text;
   final String format;
   final String storageRoot;
   final SharedPreferences preferences;
   final HandNoteActivity activity;
   SaveFileListener(HandNoteActivity activity, EditText text, String format, String storageRoot, SharedPreferences preferences)
   {
      this.activity = activity;
      this.text = text;
      this.format = format;
      this.storageRoot = storageRoot;
      this.preferences = preferences;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) 
   {
      // The typed text gets the format as its extension, so note with PNG becomes note.PNG and an
      // empty name gives .PNG.
      String fileName = text.getText() + "." + format;
      File file = new File(storageRoot + "/HandNote/" + fileName);
      if(!file.getParentFile().exists())
         file.getParentFile().mkdirs();
      // Created before the existence check but attached only to the overwrite dialog.
      DialogInterface.OnClickListener listener = new OverwriteConfirmListener(this, file);
      if(file.exists())
         new AlertDialog.Builder(activity).setTitle("提示").setIcon(android.R.drawable.ic_dialog_alert)
            .setMessage("同名文件已经存在是否覆盖？").setPositiveButton("是", listener).setNegativeButton("否", null)
            .show();
      else
         activity.saveBitmap(preferences, format, file);
   }
}
