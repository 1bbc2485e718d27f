package com.fenmevo.functioninterface;

/**
 * Activity result forwarded by the viewer: success flag, error text and the result Bundle.
 */
public interface GetActivityForResult {
    void onResult(boolean isSuccess, String erroMsg, android.os.Bundle bundle);
}
