/*
 * Per-PDF record of the file path and two signature counters. The counters are independent ints
 * that start at 0. Setters accept any value, including negatives.
 */
package com.fenmevo.wuxiunified.tools;

/**
 * Description：PDF文件信息日志
 */
public class PDFLogcat {
    /**
     * Not tied to signNumber; nothing keeps it at or below that count.
     */
    private int deletSignNumber;//已签章删除的个数
    private String pdfPath;//文件路径
    private int signNumber;//已签章个数

    public int getDeletSignNumber() {
        return deletSignNumber;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public int getSignNumber() {
        return signNumber;
    }

    public void setDeletSignNumber(int deletSignNumber) {
        this.deletSignNumber = deletSignNumber;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public void setSignNumber(int signNumber) {
        this.signNumber = signNumber;
    }
}
