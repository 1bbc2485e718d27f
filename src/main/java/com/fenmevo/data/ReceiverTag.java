package com.fenmevo.data;

import android.content.Context;

/**
 * Broadcast actions between the SDK and the viewer, scoped by the host's package name, and the
 * command keys ("key" extra) the viewer acts on. Literal keys used elsewhere: 3 batch check,
 * 4 share, 5 close, 7 save, 8 message, 9 revoke signer, 10 notation permissions, 11 waiting
 * dialog, 101/102 and 2/201/202 mobile-shield/driver signing and handwriting.
 */
public class ReceiverTag {
    public static final int viewerKeySignature = 1;
    public static final int viewerKeyNotation = 6;
    public static final int viewerKeyPrintPDF = 12;
    public static final int viewerKeyOnActivityForResult = 13;

    /**
     * Commands from the SDK to the viewer.
     */
    public static String getReceiverSendFunctionAction(Context context) {
        return context.getPackageName() + ".azt.viewer.receiver_function";
    }

    /**
     * Replies from the viewer (and the SDK's own screens) to the SDK.
     */
    public static String getFunctionSendInterface(Context context) {
        return context.getPackageName() + ".azt.viewer.function_interface";
    }
}
