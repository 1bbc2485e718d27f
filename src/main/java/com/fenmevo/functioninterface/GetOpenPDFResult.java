package com.fenmevo.functioninterface;

/**
 * Reports whether the document was opened, with an error text when it was not.
 */
public interface GetOpenPDFResult {
    void openPDFResult(boolean result, String erro);
}
