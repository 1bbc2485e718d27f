/*
 * Operation outcome pairing a success flag with a log message. The flag is false and the message
 * null until set.
 */
package com.fenmevo.wuxiunified.tools;

public class PDFMessageBean {
    private String logcat;//日志信息
    private boolean result;//是否成功     true：成功  false：失败

    public String getLogcat() {
        return logcat;
    }

    public boolean isResult() {
        return result;
    }

    public void setLogcat(String logcat) {
        this.logcat = logcat;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
