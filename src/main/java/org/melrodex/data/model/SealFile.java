/*
 * Describes one file by path, name, size and note, with two flags; SealSearchResponse keeps these
 * as its attachments. fileSize is an int, so it starts at 0 and cannot exceed 2147483647. primary
 * and deleted start false and are set independently, so one file can be both. The strings start
 * null.
 */
package org.melrodex.data.model;

public class SealFile {

    private String filePath;
    private String fileName;
    private int fileSize;
    private boolean primary;
    private boolean deleted;
    private String note;

    public String getNote() {
        return note;
    }

    public String getFileName() {
        return fileName;
    }


    public String getFilePath() {
        return filePath;
    }


    public int getFileSize() {
        return fileSize;
    }


    public boolean isDeleted() {
        return deleted;
    }


    public boolean isPrimary() {
        return primary;
    }


    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }


    public void setPrimary(boolean primary) {
        this.primary = primary;
    }


    public void setNote(String note) {
        this.note = note;
    }


    public void setFileName(String fileName) {
        this.fileName = fileName;
    }


    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }


    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

}
