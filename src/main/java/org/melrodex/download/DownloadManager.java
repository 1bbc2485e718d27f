/*
 * Keeps one DownloadTask and one ProgressBar per url, with the url as the key. startDownload
 * creates a four-thread task on the first call for a url. It then asks that task for load info,
 * which splits or reloads the chunks. If the size is positive it shows the bar and starts the
 * workers; otherwise it shows a toast. pauseDownload and cancel look the task up by url, so
 * startDownload must have run for that url first.
 */
package org.melrodex.download;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import com.fenmevo.pdfsignsdk.R;

import org.melrodex.ui.viewer.ToastHelper;

import java.util.HashMap;
import java.util.Map;

public class DownloadManager {

    private Map<String, DownloadTask> tasks=new HashMap<>();

    private Map<String, ProgressBar> progressBars=new HashMap<>();//存放每一个文件下载的进度条

    //同时初始化进度条
    private void initProgressBar(FileLoadInfo loadinfo,String url,ProgressBar progressBar){
        //将该进度条放入到队列中
        if(progressBars.get(url)==null){
            // Only the first bar given for a url is set up and kept; later calls leave the stored
            // bar alone.
            progressBar.setVisibility(View.VISIBLE);
            // Max is the total size in bytes and progress is the bytes already done, so the bar
            // also shows progress on a resumed download.
            progressBar.setMax(loadinfo.getFileSize());
            progressBar.setProgress(loadinfo.getComplete());
            progressBars.put(url, progressBar);
        }
    }

    /**
     * Deleting the records makes the next startDownload for this url build a new task that splits
     * the file afresh instead of resuming.
     */
    public void cancel(String url){
        progressBars.remove(url);
        tasks.get(url).deleteRecords(url);
        tasks.get(url).setIdle();
        tasks.remove(url);
    }

    public Map<String, ProgressBar> getProgressBars() {
        return progressBars;
    }

    public void pauseDownload(String taskPath,String url){
        String key=url;
        DownloadTask downloadTask=tasks.get(key);
        // Only sets the paused state; each worker stops after it writes its current buffer.
        downloadTask.pause();
    }

    public void startDownload(String taskPath,String url, Handler handler, final Context context, ProgressBar progressBar) {
        DownloadTask downloadTask=tasks.get(url);
        if(downloadTask==null) {
            downloadTask = new DownloadTask(url, taskPath, 4, context, handler);
            tasks.put(url, downloadTask);
        }else{
            // A second start while workers are running returns at once and leaves the bar
            // untouched.
            if(downloadTask.isDownloading()){
                return;
            }
        }

        // On a first download this makes a network request on the caller's thread to learn the
        // file size.
        FileLoadInfo loadinfo = downloadTask.getLoadInfo();
        if(loadinfo.getFileSize()>0){
            initProgressBar(loadinfo,url,progressBar);
            downloadTask.startThreads();
        }else{
            // Size is 0 when the size request failed or the server sent no length.
            ToastHelper.show(context, context.getString(R.string.no_updata_APP));
        }
    }

}
