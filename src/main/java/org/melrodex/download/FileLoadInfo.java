/*
 * Carries the totals getLoadInfo reports for one url: the size in bytes and the bytes already
 * done. DownloadManager starts a download only when the size is positive, and it sets a progress
 * bar's max and progress from these two values.
 */
package org.melrodex.download;

public class FileLoadInfo {

    public int fileSize;//文件大小
    /**
     * Sum of the completeSize of every chunk; it is 0 on a first download.
     */
    private int complete;//完成数
    private String urlString;//下载url

    public FileLoadInfo(int fileSize, int complete, String urlString) {
        this.fileSize = fileSize;
        this.complete = complete;
        this.urlString = urlString;
    }

    public int getComplete() {
        return complete;
    }

    public int getFileSize() {
        return fileSize;
    }

    public String getUrlString() {
        return urlString;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setUrlString(String urlString) {
        this.urlString = urlString;
    }

    @Override
    public String toString() {
        return "LoadInfo [fileSize=" + fileSize + ", complete=" + complete
                + ", urlstring=" + urlString + "]";
    }

}
