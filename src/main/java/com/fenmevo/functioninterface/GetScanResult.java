package com.fenmevo.functioninterface;

/**
 * QR scan reply: success flag, error text and the scanned or processed content.
 */
public interface GetScanResult {
    void onResult(boolean isSuccess, String erroMsg, String content);
}
