/*
 * Callback reporting a download's success flag, file path and error message.
 */
package com.fenmevo.functioninterface;

public interface DeviceDownloadResult {

    void onResult(boolean isSuccess, String path, String errMsg);
}
