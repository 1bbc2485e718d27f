/*
 * Backs up a file into a timestamped folder under a fixed backup directory on external storage,
 * and can later copy that backup over the original again. fileOldBackup stores the caller's
 * callback and copies on an AsyncTask, which records the source and backup paths in the static
 * fields and reports through onPostExecute. changeOldFile then reads those paths, copies the
 * backup back on a plain thread and posts the result to myHandler with what = 2, so the callback
 * runs on the handler's looper. Each callback lives in a single static field, so only the latest
 * caller of each operation is notified. The remaining members are standalone file, directory,
 * storage-state and toast helpers.
 */
package com.fenmevo.tool;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.melrodex.codec.StorageUtils;

/**
 * 文件管理工具类
 */
public class AztFileUtils {

    /**
     * Set by the backup task to the path of the newest backup copy; it stays null until a backup
     * has run, which changeOldFile treats as nothing to restore.
     */
    public static String backupFilePath;

    /**
     * Set together with backupFilePath to the path that was backed up; changeOldFile writes the
     * backup back to this path.
     */
    public static String originalFilePath;

    /**
     * Callback of the latest fileOldBackup call, replaced on each call and read by the task's
     * onPostExecute and by myHandler for what = 1.
     */
    private static GetOldBackupResult oldBackup;

    /**
     * Callback of the latest changeOldFile call, read by myHandler when the restore thread posts
     * what = 2.
     */
    private static GetChangeOldFileResult changeOldFileResult;

    /**
     * Reports false at once, on the calling thread, when no backup is recorded or either recorded
     * file is missing; otherwise the result arrives later through myHandler.
     */
    public static void changeOldFile(GetChangeOldFileResult result) {
        changeOldFileResult = result;
        if (backupFilePath == null || !fileExists(backupFilePath)) {
            changeOldFileResult.onResult(false);
            return;
        }
        if (!fileExists(originalFilePath)) {
            changeOldFileResult.onResult(false);
            return;
        }
        if (!fileExists(backupFilePath)) {
            changeOldFileResult.onResult(false);
            return;
        }
        new Thread() {
            @Override
            public void run() {
                // writeFile takes the source first and the target second, so this reads the backup
                // and overwrites the original.
                boolean result = writeFile(backupFilePath, originalFilePath);
                //子线程返回UI
                Message msg = myHandler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putBoolean("result", result);
                // The result travels in the Bundle under the key "result", and what = 2 routes it
                // to changeOldFileResult in handleMessage.
                msg.what = 2;
                msg.setData(bundle);
                myHandler.sendMessage(msg);
            }
        }.start();
    }


    /**
     * Built with the no-argument constructor, so it delivers messages on the looper of the thread
     * that first initializes this class; values of what other than 1 and 2 are ignored.
     */
    static Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            Bundle bundle;
            switch (msg.what) {
                case 1:
                    bundle = msg.getData();
                    // A Bundle without the key reads as false.
                    Boolean result = bundle.getBoolean("result");
                    oldBackup.onResult(result);
                    break;
                case 2:
                    bundle = msg.getData();
                    Boolean result1 = bundle.getBoolean("result");
                    changeOldFileResult.onResult(result1);
                    break;
            }
        }

    };


    /**
     * 若该文件不存在这创建该文件
     */
    public static File creatSDDir(String fileName) {

        // mkdir makes only the final path level and its result is ignored, so the returned File
        // may not exist when a parent folder is missing.
        File dirFile = new File(fileName);
        dirFile.mkdir();
        return dirFile;
    }

    /**
     * 判断文件是否存在
     *
     * @param strFile
     * @return
     */
    public static boolean fileExists(String strFile) {
        File f = new File(strFile);

        return f.exists();
    }

    /**
     * Same check as fileExists.
     */
    public static boolean isFileExist(String path) {
        return new File(path).exists();
    }

    /**
     * 获取SD卡路径 若没有SD卡则返回null
     */
    public static String getSDPath() {
        // 判断sd卡是否存在
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        // Returns null when storage is not mounted; the backup directory constant below is built
        // from this value once, when the class is initialized.
        if (sdCardExist) {
            return Environment.getExternalStorageDirectory().toString(); // 获取根目录;
        }
        return null;
    }


    public interface GetOldBackupResult {
        void onResult(Boolean result);
    }

    public interface GetChangeOldFileResult {
        void onResult(Boolean result);
    }

    /**
     * 文件备份
     */
    public static void fileOldBackup(String originalFilePath, GetOldBackupResult result) throws IOException {
        // The callback is stored before the check because the background task's onPostExecute
        // reads it from this static field rather than from a parameter.
        oldBackup = result;
        if (!fileExists(originalFilePath)) {
            oldBackup.onResult(false);
        } else {
            // A new task instance is needed each time because an AsyncTask can be executed only
            // once.
            new fileBackThread().execute(originalFilePath);
        }
    }


    //新建文件路径
    private static final String newFilePath = getSDPath() + "/AnySign/backup";

    /**
     * 复制文件
     */
    private static boolean fileCopy(String originalFilePath, String newFilePath) throws IOException {

        if (!fileExists(originalFilePath)) {
            return false;
        }
        File file = new File(originalFilePath);
        // The target is built from the class constant AztFileUtils.newFilePath, so /x/a.pdf is
        // copied into the backup directory as a.pdf.
        return writeFile(originalFilePath, AztFileUtils.newFilePath + "/" + file.getName());
    }


    /**
     * 还原文件
     *
     * @param oldFile 被还原文件路径
     */
    private static boolean reductionFile(String oldFile) {

        // Looks for a copy with the same name as oldFile directly inside the backup directory and,
        // if present, writes it over oldFile; any missing piece gives false.
        if (!fileExists(oldFile)) {
            return false;
        }
        String newFilePath = AztFileUtils.newFilePath;
        if (!fileExists(newFilePath)) {
            return false;
        }

        File oldFileName = new File(oldFile);
        String newFile = newFilePath + "/" + oldFileName.getName();
        if (fileExists(newFile)) {
            return writeFile(newFile, oldFile);
        } else {
            return false;
        }
    }


    /**
     * 将源文件写到目标文件中（目标文件将被替换）
     */
    public static boolean writeFile(String newFile, String oldFilePath) {

        // The first argument is the source that is read and the second the target that is
        // overwritten; the bytes from StorageUtils.readFile are passed on as they are.
        byte[] data = StorageUtils.readFile(new File(newFile));
        return writeFile(oldFilePath, data);

    }


    public static boolean writeFile(String filePath, byte[] data) {
        try {
            // For /sdcard/a/b.pdf the parts are "", "sdcard", "a" and "b.pdf", so tempPath grows
            // to "/", "/sdcard/" and "/sdcard/a/", and each missing level is created; the last
            // part is skipped as the file name.
            String[] pathParts = filePath.split("/");
            String tempPath = "";
            //循环创建文件夹
            for (int i = 0; i < pathParts.length - 1; i++) {
                tempPath += pathParts[i] + "/";
                if (!new File(tempPath).exists())
                    new File(tempPath).mkdirs();

            }

            //创建新的文件
            File newFile = new File(filePath);
            if (!newFile.exists())
                newFile.createNewFile();
            File file = new File(filePath);
            FileOutputStream fos = null;
            BufferedOutputStream bos = null;
            try {
                // FileOutputStream truncates an existing file, so the old contents are replaced
                // rather than appended to.
                fos = new FileOutputStream(file);
                bos = new BufferedOutputStream(fos);
                bos.write(data);
                bos.flush();

            } catch (Exception e) {
                e.printStackTrace();
                // The finally block still runs before this return and closes both streams.
                return false;
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }
            // Any exception from the folder or file creation above is caught by the outer handler
            // and gives false.
            return true;
        } catch (
                Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null when the file is missing or cannot be opened; otherwise the buffer is sized
     * from file.length() cast to int and handed to a single read call.
     */
    public static byte[] readFileByte(String path) {
        File file = new File(path);
        byte[] buffer = null;
        try {
            if (file.exists()) {
                FileInputStream fis = new FileInputStream(file);
                try {
                    int length = (int) file.length();                //length is length of your file
                    buffer = new byte[length];
                    fis.read(buffer);
                } finally {
                    fis.close();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * Removes the whole backup directory, every timestamped backup inside it, and the directory
     * itself.
     */
    public static void deletepdfcacheFile() {
        // 删除文件夹下所有文件
        deleteDir(new File(newFilePath));
    }


    /**
     * Recurses depth-first so each folder is emptied before its own delete at the end; a path that
     * does not exist falls through to a delete that does nothing.
     */
    public static void deleteDir(File dir) {
        if (dir.isFile())
            dir.delete();
        else if (dir.exists()) {
            File[] files = dir.listFiles();
            for (File f : files)
                deleteDir(f);
        }
        dir.delete();
    }

    /**
     * 吐司
     */
    public static void presentation(Context mContext, String content) {

        Toast toast = Toast.makeText(mContext, content, Toast.LENGTH_LONG);
        // Shows for the long duration, centred on screen with no offset.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 文件备份
     */
    static class fileBackThread extends AsyncTask<String, Void, Boolean> {


        @Override
        protected Boolean doInBackground(String... strings) {

            File file = new File(strings[0]);
            // Each backup goes into its own folder named by TimeUtils.getSystemTime() under the
            // backup directory, keeping the original file name.
            String backupFile = newFilePath + "/" + TimeUtils.getSystemTime() + "/" + file.getName();
            File fileName = new File(backupFile);
            if (!fileName.getParentFile().exists()) {
                fileName.getParentFile().mkdirs();
            }
            boolean result = writeFile(strings[0], backupFile);
            AztFileUtils.originalFilePath = strings[0];
            // The paths are stored whatever the copy returned, and changeOldFile later restores
            // from them whenever both files exist.
            AztFileUtils.backupFilePath = backupFile;

            return result;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Runs on the main thread and reports to the callback stored by the latest
            // fileOldBackup call.
            oldBackup.onResult(result);
        }
    }
}
