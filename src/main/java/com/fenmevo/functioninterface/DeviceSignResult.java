/*
 * Callback reporting whether a signing attempt succeeded, with its error message.
 */
package com.fenmevo.functioninterface;

public interface DeviceSignResult {


    void onResult(boolean isSuccess, String errMsg);
}
