package com.fenmevo.functioninterface;

/**
 * Viewer reply for one request: onSuccess with the result text, onErro with the error text.
 */
public interface GetAztHandwrittenResult {
    void onSuccess(String result);

    void onErro(String erroMsg);
}
