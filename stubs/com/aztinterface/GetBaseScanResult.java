// Stand-in for the AZT scanner interface com.aztinterface (vendor, not served): scan reply callback.
package com.aztinterface;

public interface GetBaseScanResult {
    void onResult(boolean isSuccess, String erroMsg, String codeContent);
}
