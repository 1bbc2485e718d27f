package com.fenmevo.functioninterface;

/**
 * Face check result: success flag, message and the best face image (Base64) on success.
 */
public interface BrushFaceAuthResult {
    void getResult(boolean isSuccess, String msg, String faceImage);
}
