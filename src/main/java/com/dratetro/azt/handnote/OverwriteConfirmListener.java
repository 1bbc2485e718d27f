/*
 * Performs the save that SaveFileListener held back because the target file already existed, once
 * the user confirms overwriting, using that listener's preferences and format.
 */
package com.dratetro.azt.handnote;

import android.content.DialogInterface;

import java.io.File;

class OverwriteConfirmListener implements DialogInterface.OnClickListener 
{
   final SaveFileListener listener;
   final File file;
   OverwriteConfirmListener(SaveFileListener listener, File file)
   {
      this.listener = listener;
      this.file = file;
   }
   @Override
   public void onClick(DialogInterface dialog, int which) 
   {// 覆盖已存在的文件
      listener.activity.saveBitmap(listener.preferences, listener.format, file);
   }
}
