/*
 * Downloads one url into a local file with several threads. Each thread fetches one byte range
 * with an HTTP Range request and writes it at that range's offset in the file. getLoadInfo must
 * run before startThreads. On a first download it asks the server for the length, sizes the local
 * file, splits it into chunks and saves them; otherwise it reloads the chunks and their progress
 * from the database. Each worker saves its progress after every buffer and posts a handler
 * message, so a later run can resume. The state field and the running counter are shared by all
 * workers and drive pause and the return to idle.
 */
package org.melrodex.download;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadTask {

    //线程状态
    private static final int STATE_IDLE = 1;
    private static final int STATE_DOWNLOADING = 2;
    private static final int STATE_PAUSED = 3;

    /**
     * Worker threads read this to stop after their current buffer; pause only sets it, and
     * startThreads refuses to run while it is DOWNLOADING. The last worker to end sets it back to
     * IDLE.
     */
    private int state = STATE_IDLE;
    /**
     * Number of live workers; startThreads adds the chunk count and each worker subtracts one as
     * it ends.
     */
    private final AtomicInteger running = new AtomicInteger();
    private String url;
    private String filePath;
    /**
     * Number of chunks made on a first download.
     */
    private int threadCount;
    private int fileSize;
    /**
     * Null until getLoadInfo produces chunks, and set back to null when the size is not positive;
     * startThreads does nothing while it is null.
     */
    private List<DownloadChunk> chunks;
    private Handler handler;

    /**
     * One store shared by the task and all of its workers.
     */
    private DownloadDatabase chunkStore;

    public DownloadTask(String url, String filePath, int threadCount,
                        Context context, Handler handler) {
        this.url = url;
        this.filePath = filePath;
        this.threadCount = threadCount;
        this.handler = handler;
        this.chunkStore = new DownloadDatabase(context);
    }

    private void prepareFile(){
        try {
            URL url = new URL(this.url);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setUseCaches(true);
            // This request is sent only to read Content-Length; its body is never read.
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(3 * 60 * 1000);
            // A read timeout of 0 means reads wait without limit, while connecting may take up to
            // three minutes.
            conn.setReadTimeout(0);
            conn.setDoOutput(true);// 发送POST请求必须设置为true
            conn.setDoInput(true);// 设置是否从httpUrlConnection读入，默认情况下是true;
            // 设定请求的方法为"POST"，默认是GET
            conn.setRequestProperty("Charset", "utf-8");
            conn.setRequestProperty("connection", "keep-alive");
            conn.connect();
            // 获得文件的总大小
            this.fileSize = conn.getContentLength();

            // fileSize is -1 when the server sends no length; any exception in this method is
            // printed and leaves fileSize at -1.
            File file = new File(this.filePath);
            if (!file.exists()) {
                // 如果文件不存在，那么就创建此文件
                file.createNewFile();
            }
            // 创建一个随机文件访问类，并且该文件的访问方式为可读写
            RandomAccessFile randOut = new RandomAccessFile(file, "rwd");
            // The file is sized to the full length up front so that every worker can seek to its
            // own offset and write.
            try {
                // 设置本地文件的大小
                randOut.setLength(this.fileSize);
            } finally {
                // The file is closed and the connection dropped even when setLength throws; the
                // exception then reaches the catch below.
                randOut.close();
                conn.disconnect();
            }
        } catch (Exception e) {
            this.fileSize = -1;
            e.printStackTrace();
        }
    }

    //判断是否是第一次下载
    private boolean isFirstDownload(String url){
        return this.chunkStore.isFirstDownload(url);
    }

    //删除相应的数据库数据
    public void deleteRecords(String url) {
        this.chunkStore.deleteChunks(url);
    }

    /*开始每一条线程下载*/
    public void startThreads() {
        // Nothing happens unless getLoadInfo has made chunks.
        if (this.chunks != null) {
            if (this.state == STATE_DOWNLOADING)
                return;
            this.state = STATE_DOWNLOADING;
            // The count is raised before any thread starts, so a worker that ends at once cannot
            // bring it to zero and set the state to idle while the others are still starting.
            this.running.addAndGet(this.chunks.size());
            for (DownloadChunk downInfo : this.chunks) {
                // 开启线程进行下载
                DownloadThread downloadThread = new DownloadThread(downInfo.getThreadId(),downInfo.getStartPos(),
                    downInfo.getEndPos(),downInfo.getCompleteSize(),downInfo.getUrl());
                // Each thread gets copies of the chunk's values and tracks its progress in itself
                // and in the database.
                downloadThread.start();
            }
        }
    }

    /*获取下载信息，首次下载时初始化分块*/
    public FileLoadInfo getLoadInfo() {
        if(isFirstDownload(this.url)) {//判断是否是第一次下载
            prepareFile();//第一次下载
            // A failed or unknown size yields zero totals and no chunks, which DownloadManager
            // treats as nothing to download.
            if (this.fileSize <= 0) {
                this.chunks = null;
                return new FileLoadInfo(0, 0, this.url);
            }
            //计算每一条线程的下载容量
            int range = this.fileSize / this.threadCount;
            this.chunks = new ArrayList<DownloadChunk>();
            // Every chunk but the last gets range bytes; the last takes the remainder, up to
            // fileSize - 1.
            for (int i = 0; i < this.threadCount - 1; i++) {
                //创建每一条线程的下载信息
                DownloadChunk chunk = new DownloadChunk(i,i * range,(i + 1) * range - 1,0,this.url);
                this.chunks.add(chunk);
            }
            // Example: fileSize 10 with 4 threads gives range 2 and the chunks 0-1, 2-3 and 4-5,
            // then this last chunk 6-9.
            DownloadChunk chunk = new DownloadChunk(this.threadCount - 1,
                    (this.threadCount - 1) * range, this.fileSize - 1, 0,
                    this.url);
            this.chunks.add(chunk);
            //将这些信息插入到数据库
            this.chunkStore.saveChunks(this.chunks);
            return new FileLoadInfo(this.fileSize, 0, this.url);
        }
        //不是第一次下载，从数据库中找到这些下载信息
        this.chunks = this.chunkStore.getChunks(this.url);
        String sizeInfo = "not isFirst size=" + this.chunks.size();
        int size = 0;
        int fileSize = 0;
        for (DownloadChunk chunk : this.chunks) {
            size += chunk.getCompleteSize();//每条线程下载的大小
            // The +1 is needed because endPos is inclusive.
            fileSize += chunk.getEndPos() - chunk.getStartPos() + 1;//下载文件的总大小
        }
        return new FileLoadInfo(fileSize, size, this.url);
    }

    //线程是否是下载状态
    public boolean isDownloading(){
        return this.state == STATE_DOWNLOADING;
    }

    //线程暂停
    public void pause() {
        // Workers check this after each buffer, so up to one more buffer per worker is written and
        // saved after the call.
        this.state = STATE_PAUSED;
    }

    //线程空闲
    public void setIdle() {
        this.state = STATE_IDLE;
    }

    /*下载线程*/
    public class DownloadThread extends Thread {
        private int threadId;//线程id
        private int startPos;//开始位置
        private int endPos;//结束位置
        /**
         * Starts from the saved progress and grows with each buffer.
         */
        private int completeSize;//完成数
        private String url;//下载url

        //初始化信息
        public DownloadThread(int threadId, int startPos, int endPos,
                              int completeSize, String url) {
            this.threadId = threadId;
            this.startPos = startPos;
            this.endPos = endPos;
            this.completeSize = completeSize;
            this.url = url;
        }

        @Override
        public void run() {
            HttpURLConnection conn = null;
            RandomAccessFile randOut = null;
            InputStream inStream = null;
            try {
                // A finished range ends the thread at once; the finally block still counts it as
                // ended. Example: start 6, complete 4 and end 9 give 10 > 9.
                if (this.startPos + this.completeSize > this.endPos)
                    return;
                URL url = new URL(this.url);
                conn = (HttpURLConnection) url.openConnection();
                // Only the connect has a timeout; reads are not limited.
                conn.setConnectTimeout(5000);
                conn.setRequestMethod("GET");
                // 设置获取实体数据的范围
                conn.setRequestProperty("Range","bytes=" + (this.startPos + this.completeSize) + "-"+ this.endPos);
                // Only 206 Partial Content is accepted; any other code, including 200 for the
                // whole file, ends the thread with nothing written.
                if (conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL)
                    return;
                randOut = new RandomAccessFile(DownloadTask.this.filePath, "rwd");
                // Writing resumes right after the bytes already saved for this range.
                randOut.seek(this.startPos + this.completeSize);//跳到指定位置
                // 把数据存入randOut中
                byte[] buffer = new byte[1024 << 2];
                int length = -1;
                //正在下载中，不断读取数据
                inStream = conn.getInputStream();//获得输入流
                while ((length = inStream.read(buffer)) != -1) {//将数据存放到缓存数组
                    randOut.write(buffer, 0, length);//将缓存数组中数据写进文件
                    // 将当前的位置保存到数据库中
                    this.completeSize += length;
                    DownloadTask.this.chunkStore.updateChunk(this.threadId,this.completeSize,this.url);
                    Message message = Message.obtain();
                    // Each message carries this buffer's byte count in arg1 and the url in obj,
                    // one message per buffer.
                    message.what = 1;
                    message.obj = this.url;
                    message.arg1 = length;
                    DownloadTask.this.handler.sendMessage(message);
                    // 用户选择了暂停操作，中断当前的下载
                    if (DownloadTask.this.state == STATE_PAUSED)
                        return;
                }
            } catch (Exception e) {
                // The thread ends with the progress saved up to its last full buffer.
                e.printStackTrace();
            } finally {
                try {
                    if (inStream != null)
                        inStream.close();
                    if (randOut != null)
                        randOut.close();
                    if (conn != null)
                        conn.disconnect();
                    DownloadTask.this.chunkStore.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (DownloadTask.this.running.decrementAndGet() == 0)
                    DownloadTask.this.state = STATE_IDLE;
            }
        }
    }
}
