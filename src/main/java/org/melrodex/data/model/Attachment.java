/*
 * Describes one attached file by name, URL, type and size. All four are strings, size included, so
 * no unit or numeric range is enforced; each stays null until set, and the setters accept any
 * value, null included.
 */
package org.melrodex.data.model;

public class Attachment {


    private String fileName;
    private String fileUrl;
    private String fileType;
    private String fileSize;


    public String getFileName() {
        return fileName;
    }


    public String getFileSize() {
        return fileSize;
    }


    public String getFileUrl() {
        return fileUrl;
    }


    public String getFileType() {
        return fileType;
    }


    public void setFileName(String fileName) {
        this.fileName = fileName;
    }


    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }


    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }


    public void setFileType(String fileType) {
        this.fileType = fileType;
    }


}
