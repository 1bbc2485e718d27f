/*
 * Holds one byte range of a download: the worker id, the inclusive start and end offsets, the
 * bytes of the range already done, and the url. DownloadTask builds these when it splits a file
 * and saves them to the database. It reloads them on a later run and starts one worker per chunk
 * from their values. A worker resumes at startPos + completeSize.
 */
package org.melrodex.download;

/*分块Bean*/
public class DownloadChunk {
    private int threadId;//线程id
    private int startPos;//开始位置
    /**
     * Inclusive: the range covers endPos - startPos + 1 bytes, so a chunk from 6 to 9 is 4 bytes
     * long.
     */
    private int endPos;//结束位置
    /**
     * Bytes of this range already written; workers keep their own count and save it to the
     * database, and they do not update this object.
     */
    private int completeSize;//完成数
    private String url;//下载url

    public DownloadChunk(int threadId, int startPos, int endPos,
                         int compeleteSize, String url) {
        this.threadId = threadId;
        this.startPos = startPos;
        this.endPos = endPos;
        this.completeSize = compeleteSize;
        this.url = url;
    }

    public int getCompleteSize() {
        return completeSize;
    }

    public int getEndPos() {
        return endPos;
    }

    public int getStartPos() {
        return startPos;
    }

    public int getThreadId() {
        return threadId;
    }

    public String getUrl() {
        return url;
    }

    public void setCompleteSize(int completeSize) {
        this.completeSize = completeSize;
    }

    public void setEndPos(int endPos) {
        this.endPos = endPos;
    }

    public void setStartPos(int startPos) {
        this.startPos = startPos;
    }

    public void setThreadId(int threadId) {
        this.threadId = threadId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "DownloadInfo [threadId=" + threadId + ", startPos=" + startPos
                + ", endPos=" + endPos + ", compeleteSize=" + completeSize
                + "]";
    }

}
