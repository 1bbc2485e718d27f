/*
 * Static entry point that an app uses to drive a PDF viewer through broadcasts and to run QR scan
 * sign-in flows. Configuration setters check their argument through ParameterCheck and keep it in
 * static fields, which the action methods read later. Each action method stores the caller's
 * listener in a static slot, then broadcasts an integer "key" on the action from
 * ReceiverTag.getReceiverSendFunctionAction. Results come back on another action, where the nested
 * AztAnySignBroadcastReceiver reads "azt_viewer_function_tag" and passes the result to the stored
 * listener. So the receiver must be registered through getAnySignReceiverInstance before an
 * operation starts, and released with signCallbackDestory. Each slot holds one listener, so a
 * second call of the same kind replaces the first, and sweepQrCode chains scanning, decryption,
 * login and network calls before it reports back or opens a seal list screen.
 */
package com.fenmevo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import com.fenmevo.activity.MobileSealListActivity;
import com.fenmevo.activity.SEScanSealListActivity;
import com.fenmevo.bean.AztReaderBeans;
import com.fenmevo.bean.AztViewerAnnotBean;
import com.fenmevo.bean.AztViewerSignatureBean;
import com.fenmevo.bean.DriverSignObject;
import com.fenmevo.bean.EditNotation;
import com.fenmevo.bean.LoginSuccessInfo;
import com.fenmevo.bean.MobileInfoBean;
import com.fenmevo.bean.MobileSealSignBean;
import com.fenmevo.bean.SESealBean;
import com.fenmevo.bean.SweepQrCodeBean;
import com.fenmevo.data.DeployServicLicense;
import com.fenmevo.data.ReceiverTag;
import com.fenmevo.data.SDKMobileSSLData;
import com.fenmevo.data.SignCert;
import com.fenmevo.data.SignSealImg;
import com.fenmevo.functioninterface.DeviceDownloadResult;
import com.fenmevo.functioninterface.DeviceSignResult;
import com.fenmevo.functioninterface.GetActivityForResult;
import com.fenmevo.functioninterface.GetAztAnnotImageResult;
import com.fenmevo.functioninterface.GetAztBatchValidationResult;
import com.fenmevo.functioninterface.GetAztHandwrittenResult;
import com.fenmevo.functioninterface.GetAztSavePDFfile;
import com.fenmevo.functioninterface.GetAztSignatureResult;
import com.fenmevo.functioninterface.GetHandwrittenWithDriverResult;
import com.fenmevo.functioninterface.GetHandwrittenWithMobileShieldResult;
import com.fenmevo.functioninterface.GetOpenPDFResult;
import com.fenmevo.functioninterface.GetScanResult;
import com.fenmevo.functioninterface.GetShowDialogResult;
import com.fenmevo.functioninterface.GetSignatureWithDriverResult;
import com.fenmevo.functioninterface.GetSignatureWithMobileShieldResult;
import com.fenmevo.functioninterface.SelectedItemIndex;
import com.fenmevo.tool.AztFileUtils;
import com.fenmevo.tool.BitmapUtils;
import com.fenmevo.tool.ParameterCheck;
import com.fenmevo.tool.net.MobileSSLRequestTools;
import com.fenmevo.tool.net.SEAsyncTaskTools;
import com.aztinterface.AZTScanningInterface;
import com.aztinterface.GetBaseScanResult;

import app.sign.SignRequestData;
import cert.client.EmptyChecker;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import org.melrodex.codec.AesUtil;
import org.melrodex.codec.ResponseParser;
import org.melrodex.viewer.launch.ViewerLauncher;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * PDF签署工具操作类
 */
public class AZTPDFSignSDK {

    private AztAnySignBroadcastReceiver receiver = null;
    private static SignCert signCert; //证书以及印章来源
    private static SignSealImg signSealImg;//印章数据
    private static EditNotation editNotation;//注释数据
    /**
     * Toolbar settings stored by setToolbarButtons and handed to the viewer when openDoc's backup
     * step succeeds; null if that setter was never called.
     */
    private static AztReaderBeans beans;
    private static DeployServicLicense servicLicense;//服务配置（移动端以及PC扫码使用）
    /**
     * Written only by toScanLogin after a successful login, so it stays null until a PC scan login
     * succeeds.
     */
    private static LoginSuccessInfo loginSuccessInfo;//云签登录用户信息（移动端使用）
    /**
     * The single shared result receiver; a non-null value means it is registered, so
     * getAnySignReceiverInstance registers at most once until signCallbackDestory clears it.
     */
    private static AztAnySignBroadcastReceiver mInstance = null;

    /**
     * Each listener slot below is overwritten by the method that starts the matching operation and
     * is read by the receiver when that tag arrives, so only the most recent listener of each kind
     * is notified.
     */
    private static GetAztSignatureResult signatureResult;//签名回调接口
    private static GetAztHandwrittenResult writtenResult;//批注回调接口
    private static GetAztBatchValidationResult batchValidationResult;//批量验签回调接口
    private static GetAztAnnotImageResult annotImageResult;//批注缩略图回调接口
    private static GetOpenPDFResult openPDFResult;//打开文件回调接口
    private static GetAztSavePDFfile savePDFfileResult;//保存文件回调接口
    private static GetShowDialogResult showDialogResult;//弹窗点击按钮回调接口
    private static GetScanResult scanQRResult;//扫码回调接口
    private static GetActivityForResult activityForResult;//Activity 跳转回调接口
    private static DeviceDownloadResult deviceDownloadResult;//设备下载回调接口
    private static GetHandwrittenWithDriverResult driverHandwrittenResult;//驱动批注回调接口
    private static GetSignatureWithDriverResult driverSignatureResult;//驱动签名回调接口
    private static GetHandwrittenWithMobileShieldResult mobileHandwrittenResult;//手机盾批注回调接口
    private static GetSignatureWithMobileShieldResult mobileSignatureResult;//手机盾签名回调接口
    private static SelectedItemIndex selectedItemIndex;//文档栏 viewer上按钮的点击情况
    private static DeviceSignResult deviceSignResult;
    private static AZTScanningInterface.AztScanBroadcastReceiver scanBroadcastReceiver;//扫码回调广播

    /**
     * 生成二维码
     *
     * @param barcode 二维码信息
     * @param width   二维码宽度
     * @param height  二维码高度
     * @param logo    中间嵌入的logo（传null则只有二维码）
     * @return 二维码Bitmap
     */
    public static Bitmap generateQRCode(String barcode, int width, int height, Bitmap logo) {
        // The plain barcode is built first; when a logo is given, BitmapUtils.addLogo draws it
        // onto that bitmap and the composed result replaces it.
        Bitmap bitmap = BitmapUtils.createBarcode(barcode, width, height);
        if (logo != null && !logo.equals("")) {
            bitmap = BitmapUtils.addLogo(bitmap, logo);
        }
        return bitmap;
    }

    /**
     * 获取全局回调广播接收器，首次调用时注册
     *
     * @param context
     */
    public static AztAnySignBroadcastReceiver getAnySignReceiverInstance(Context context) {
        // Lazy registration: the first Context passed registers the receiver, and later calls
        // return the same object whatever Context they pass. Android requires unregistering with
        // the Context that registered, so signCallbackDestory should get that same Context.
        if (mInstance == null) {
            mInstance = registerSignCallback(context);
        }
        return mInstance;
    }

    /**
     * 页面销毁时调用，反注册回调广播
     *
     * @param context
     */
    public static void signCallbackDestory(Context context) {
        // Clearing the field after unregistering lets a later getAnySignReceiverInstance register
        // afresh, and the null check avoids unregistering twice, which Android rejects with an
        // exception.
        if (mInstance != null) {
            context.unregisterReceiver(mInstance);
            mInstance = null;
        }
        // The scan receiver is released the same way, so registerScanCallback can register again
        // later.
        if(scanBroadcastReceiver != null) {
            AZTScanningInterface.scanCallbackDestory(context, scanBroadcastReceiver);
            scanBroadcastReceiver = null;
        }
    }

    /**
     * Activity接收通信广播
     */
    public static class AztAnySignBroadcastReceiver extends BroadcastReceiver {
        /**
         * Tag 0, or a missing tag, is a viewer UI event for SelectedItemIndex. Any other tag is an
         * operation result with resultBool, resultErro and a resultSuccess payload. Tags 7 to 10
         * pass the raw status on as it is, while the others pick onSuccess or onErro from it. A
         * tag that matches no branch is ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {

            //分发广播，所有的回调接口都走这里
            int viewerFunctionTag = intent.getIntExtra("azt_viewer_function_tag", 0);
            // Defaults for tag 0: no result fields are read, so these stay false or null. The
            // payload is read as a Bundle only for tag 9, because getStringExtra on a Bundle-typed
            // extra yields null.
            boolean resultBoole = false;
            Bundle resultBundle = null;
            String resultString = null;
            String resultErro = null;
            if (viewerFunctionTag != 0) {
                resultBoole = intent.getBooleanExtra("resultBool", false);
                resultErro = intent.getStringExtra("resultErro");
                if (viewerFunctionTag == 9) {
                    resultBundle = intent.getBundleExtra("resultSuccess");
                } else {
                    resultString = intent.getStringExtra("resultSuccess");
                }
            }

            // Only the item listener is null-checked. Every other branch calls its stored listener
            // directly, so the method that sent the request must have set it before the result
            // arrives.
            if (viewerFunctionTag == 0) {
                //展示当前正在展示的Item index
                if (selectedItemIndex != null) {
                    // Missing extras fall back to 0 for messageType and position and to null for
                    // message.
                    int messageType = intent.getIntExtra("messageType", 0);
                    int position = intent.getIntExtra("position", 0);
                    String message = intent.getStringExtra("message");
                    selectedItemIndex.onItemClick(messageType, position, message);
                }
            } else if (viewerFunctionTag == 1) {
                //客户单常规证书印章签名返回
                if (resultBoole) {
                    // Set by either signature overload; the string payload goes to onSuccess, and
                    // the error text goes to onErro.
                    signatureResult.onSuccess(resultString);
                } else {
                    signatureResult.onErro(resultErro);
                }
            } else if (viewerFunctionTag == 101) {
                //手机盾签名返回
                if (resultBoole) {
                    // Set by signatureWithMobileShield, which sends key 101, so the request key
                    // and the result tag share a number.
                    mobileSignatureResult.onSuccess(resultString);
                } else {
                    mobileSignatureResult.onErro(resultErro);
                }
            } else if (viewerFunctionTag == 102) {
                //驱动签名返回
                if (resultBoole) {
                    // Set by signatureWithDevice, which sends key 102.
                    driverSignatureResult.onSuccess(resultString);
                } else {
                    driverSignatureResult.onErro(resultErro);
                }
            } else if (viewerFunctionTag == 2) {
                //客户单常规证书批注返回
                if (resultBoole) {
                    // Set by handwritten, which sends key 2.
                    writtenResult.onSuccess(resultString);
                } else {
                    writtenResult.onErro(resultErro);
                }
            } else if (viewerFunctionTag == 201) {
                //手机盾批注返回
                if (resultBoole) {
                    // Set by handwrittenWithMobileShield, which sends key 201.
                    mobileHandwrittenResult.onSuccess(resultString);
                } else {
                    mobileHandwrittenResult.onErro(resultErro);
                }
            } else if (viewerFunctionTag == 202) {
                //驱动批注返回
                if (resultBoole) {
                    // Set by handwrittenWithDriver, which sends key 202.
                    driverHandwrittenResult.onSuccess(resultString);
                } else {
                    driverHandwrittenResult.onErro(resultErro);
                }
            } else if (viewerFunctionTag == 3) {
                //批量验签返回
                if (resultBoole) {
                    // Set by batchValidation, which sends key 3.
                    batchValidationResult.onSuccess(resultString);
                } else {
                    batchValidationResult.onErro(resultErro);
                }
            } else if (viewerFunctionTag == 4) {
                //获取注释缩略图返回
                if (resultBoole) {
                    // Set by either notation overload. The public one sends
                    // ReceiverTag.viewerKeyNotation and the private one sends key 6, yet both
                    // results come back here as tag 4.
                    annotImageResult.onSuccess(resultString);
                } else {
                    annotImageResult.onErro(resultErro);
                }
            } else if (viewerFunctionTag == 5) {
                //保存签名返回
                if (resultBoole) {
                    // Set by saveDoc, which sends key 7; its result arrives under tag 5, so
                    // request keys and result tags do not always match.
                    savePDFfileResult.onSuccess(resultString);
                } else {
                    savePDFfileResult.onErro(resultErro);
                }
            } else if (viewerFunctionTag == 7) {
                //点击dialog的按钮返回
                showDialogResult.onDialogClick(resultBoole);
            } else if (viewerFunctionTag == 8) {
                //扫码返回
                scanQRResult.onResult(resultBoole, resultErro, resultString);
            } else if (viewerFunctionTag == 9) {
                //Activity回调返回
                activityForResult.onResult(resultBoole, resultErro, resultBundle);
            } else if (viewerFunctionTag == 10) {
                //设备下载返回
                deviceDownloadResult.onResult(resultBoole, resultString, resultErro);
            }

        }
    }

    /**
     * Builds a fresh receiver for the result action given by ReceiverTag.getFunctionSendInterface,
     * while requests go out on getReceiverSendFunctionAction.
     */
    private static AztAnySignBroadcastReceiver registerSignCallback(Context context) {
        AztAnySignBroadcastReceiver receiver = new AztAnySignBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ReceiverTag.getFunctionSendInterface(context));
        // RECEIVER_NOT_EXPORTED exists from API 33 (TIRAMISU) and keeps other apps' broadcasts
        // from reaching this receiver; older releases lack that constant, so the plain overload is
        // used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        return receiver;
    }

    /**
     * 初始化移动端扫码回调
     * @param context
     */
    public static void registerScanCallback(Context context) {
        // Registers at most once and keeps the receiver so signCallbackDestory can release it.
        if(scanBroadcastReceiver == null) {
            scanBroadcastReceiver = AZTScanningInterface.registerScanCallback(context);
        }
    }


    /**
     * 设置目录及按钮点击回调
     */
    public static void getEvent(SelectedItemIndex getItemIndex) {
        // Replaces any earlier listener; passing null makes the receiver ignore tag-0 events.
        selectedItemIndex = getItemIndex;
    }

    /**
     * 设置设备下载回调（tag 10）
     */
    public static void setDeviceDownloadResult(DeviceDownloadResult result) {
        // Tag-10 results go to this listener, which a plain setter stores rather than a method
        // that starts an operation.
        deviceDownloadResult = result;
    }

    /*******************************************************************************************************************************************
     * 设置各项配置参数（获取注释参数）
     ******************************************************************************************************************************************/
    /*
     * 获取注释entity
     *
     * @return
     */
    public static EditNotation getEditNotation() {
        // Returns null until setEditNotation accepts a value.
        return editNotation;
    }

    /**
     * 设置证书以及印章来源
     *
     * @param signCert 签名参数
     */
    public static boolean setSignCert(SignCert signCert) {
        // The value is stored only if ParameterCheck accepts it, so a rejected argument leaves the
        // earlier setting in place; the boolean tells the caller which case happened.
        if (ParameterCheck.checkSignCert(signCert)) {
            AZTPDFSignSDK.signCert = signCert;
            return true;
        }
        return false;
    }

    /**
     * 获取证书以及印章来源
     */
    public static SignCert getSignCert() {
        return signCert;
    }

    /**
     * 设置签名印章参数
     *
     * @param signSealImg 签名印章参数
     */
    public static boolean setSealImage(SignSealImg signSealImg) {
        // Same contract as setSignCert: a rejected seal image keeps the earlier one, and signature
        // fails while none was ever accepted.
        if (ParameterCheck.checkSetSignSealImg(signSealImg)) {
            AZTPDFSignSDK.signSealImg = signSealImg;
            return true;
        }
        return false;
    }

    /**
     * 获取签名印章参数
     */
    public static SignSealImg getSignSealImg() {
        return signSealImg;
    }

    /**
     * 设置注释
     */
    public static boolean setEditNotation(EditNotation editNotation) {
        // A rejected notation keeps the earlier one; the public notation method reports an error
        // while none was ever accepted.
        if (ParameterCheck.checkEditNotation(editNotation)) {
            AZTPDFSignSDK.editNotation = editNotation;
            return true;
        }
        return false;
    }

    /**
     * 设置服务配置数据
     *
     * @param servicLicense
     */
    public static boolean setDeployServicLicense(DeployServicLicense servicLicense) {
        // Rejected configurations are not stored; sweepQrCode, toScanLogin and the type-2 paths of
        // signature all read this field.
        if (ParameterCheck.checkSetDeployServicLicense(servicLicense)) {
            AZTPDFSignSDK.servicLicense = servicLicense;
            return true;
        }
        return false;
    }

    /**
     * 获取服务配置数据
     */
    public static DeployServicLicense getServicLicense() {
        // Null until setDeployServicLicense succeeds.
        return servicLicense;
    }

    /**
     * The user from the latest successful PC scan login; null before any.
     */
    public static LoginSuccessInfo getLoginSuccessInfo() {
        return loginSuccessInfo;
    }

    /*******************************************************************************************************************************************
     * 签名接口
     ******************************************************************************************************************************************/
    /**
     * 执行签名
     *
     * @param context
     */
    public static void signature(Context context, GetAztSignatureResult getAztSignatureResult) {
        // The listener is stored before validation so every error path below can report through
        // it; it also receives the later tag-1 result.
        signatureResult = getAztSignatureResult;
        // Both the certificate and the seal image must have passed their checked setters before
        // signing.
        if (signSealImg == null || signCert == null) {
            signatureResult.onErro("签章参数有误");
            return;
        }
        //印章和证书类型都不为2时直接签名
        if (signSealImg.getSealImgType() != 2 && signCert.getSignCertType() != 2) {
            // The broadcast carries only the key; the certificate and seal settings stay in the
            // static fields and are not attached to the intent.
            context.sendBroadcast(new Intent(ReceiverTag.getReceiverSendFunctionAction(context))
                    .putExtra("key", ReceiverTag.viewerKeySignature));
        }
        //其余情况需要服务配置
        else if (servicLicense == null) {
            // For example, seal type 2 with certificate type 1 and no configuration set fails
            // here.
            signatureResult.onErro("签章参数有误");
        }
        //证书类型5需要印章类型2以及用户ID
        else if (signCert.getSignCertType() == 5) {
            if (signSealImg.getSealImgType() != 2) {
                signatureResult.onErro("签章参数有误");
                return;
            }
            // The certificate content must be present and carry a non-empty user id before the
            // request is sent.
            if (signCert.getSignCertContent() == null) {
                signatureResult.onErro("签章参数有误");
                return;
            }
            if (EmptyChecker.anyEmpty(signCert.getSignCertContent().getUser_id())) {
                signatureResult.onErro("签章参数有误");
                return;
            }
            context.sendBroadcast(new Intent(ReceiverTag.getReceiverSendFunctionAction(context))
                    .putExtra("key", ReceiverTag.viewerKeySignature));
        }
        else {
            // The same pair, seal type 2 with certificate type 1 but with a configuration set,
            // lands here and is sent without further checks.
            context.sendBroadcast(new Intent(ReceiverTag.getReceiverSendFunctionAction(context))
                    .putExtra("key", ReceiverTag.viewerKeySignature));
        }
    }

    /**
     * 执行注释
     *
     * @param context
     */
    public static void notation(Context context, GetAztAnnotImageResult annotImage) {
        // Stored before the check so that both the missing-notation error and the later tag-4
        // result reach this listener.
        annotImageResult = annotImage;
        if(editNotation == null) {
            annotImageResult.onErro("签章参数有误");
        } else {
            context.sendBroadcast(new Intent(ReceiverTag.getReceiverSendFunctionAction(context))
                    .putExtra("key", ReceiverTag.viewerKeyNotation));
        }

    }

    /**
     * Sends the annotation type and content inline as an AztViewerAnnotBean under key 6 instead of
     * relying on the stored EditNotation; the result still arrives as tag 4.
     */
    private static void notation(Context context, int annotType, String annotContent, GetAztAnnotImageResult annotImage) {
        annotImageResult = annotImage;
        AztViewerAnnotBean bean = new AztViewerAnnotBean(annotType, annotContent);
        context.sendBroadcast(new Intent(ReceiverTag.getReceiverSendFunctionAction(context))
                .putExtra("key", 6)
                .putExtra("azt_notation_data", bean));
    }

    /**
     * Uses the same bean and extra name as the inline notation overload, but with key 10 and no
     * listener stored.
     */
    private static void setEditNotationPermissions(Context context, int annotType, String annotContent) {
        AztViewerAnnotBean bean = new AztViewerAnnotBean(annotType, annotContent);
        context.sendBroadcast(new Intent(ReceiverTag.getReceiverSendFunctionAction(context))
                .putExtra("key", 10)
                .putExtra("azt_notation_data", bean));
    }

    /**
     * Packs the explicit signing arguments into an AztViewerSignatureBean with sign way 0 and
     * sends it under key 1 as "azt_signature_data"; the result returns as tag 1.
     */
    private static void signature(Context context, String appName, String filePath, String signReason, String signID, String signLocation, String signContact,
                                  String sealAlias, String certAlias, int markX, int markY, String markText, int pageNumber, byte[] seaData,
                                  GetAztSignatureResult getAztSignatureResult) {
        signatureResult = getAztSignatureResult;
        AztViewerSignatureBean bean = new AztViewerSignatureBean(appName, filePath, signReason, signID, signLocation, signContact,
                sealAlias, certAlias, markX, markY, markText, 0, pageNumber, seaData);
        bean.setSignWay(0);
        context.sendBroadcast(new Intent(ReceiverTag.getReceiverSendFunctionAction(context))
                .putExtra("key", 1)
                .putExtra("azt_signature_data", bean));
    }

    /**
     * 手机盾签名
     */

    private static void signatureWithMobileShield(Context context, SignRequestData signData, String appName, String filePath, String signReason,
                                                  String signID, String signLocation, String signContact, String sealAlias, String certAlias, int markX,
                                                  int markY, String markText, int pageNumber, byte[] seaData, GetSignatureWithMobileShieldResult getSignatureWithMobileShieldResult) {
        // Same bean as ordinary signing but with sign way 1 and key 101, with the SignRequestData
        // attached as a separate extra.
        mobileSignatureResult = getSignatureWithMobileShieldResult;
        AztViewerSignatureBean bean = new AztViewerSignatureBean(appName, filePath, signReason, signID, signLocation, signContact,
                sealAlias, certAlias, markX, markY, markText, 0, pageNumber, seaData);
        bean.setSignWay(1);
        context.sendBroadcast(new Intent(ReceiverTag.getReceiverSendFunctionAction(context))
                .putExtra("key", 101)
                .putExtra("azt_signature_data", bean)
                .putExtra("azt_signature_data_mobile", signData));
    }

    private static void signatureWithDevice(Context context, DriverSignObject driverSignObject, String appName, String filePath, String signReason,
                                            String signID, String signLocation, String signContact, String sealAlias, String certAlias, int markX,
                                            int markY, String markText, int pageNumber, byte[] seaData, GetSignatureWithDriverResult getSignatureWithDriverResult) {
        // Sign way 2 and key 102, with the DriverSignObject attached as
        // "azt_signature_data_driver".
        driverSignatureResult = getSignatureWithDriverResult;
        AztViewerSignatureBean bean = new AztViewerSignatureBean(appName, filePath, signReason, signID, signLocation, signContact,
                sealAlias, certAlias, markX, markY, markText, 0, pageNumber, seaData);
        bean.setSignWay(2);
        context.sendBroadcast(new Intent(ReceiverTag.getReceiverSendFunctionAction(context))
                .putExtra("key", 102)
                .putExtra("azt_signature_data", bean)
                .putExtra("azt_signature_data_driver", driverSignObject));
    }

    /**
     * 常规批注
     */

    private static void handwritten(Context context, String appName, String filePath, String signReason, String signID,
                                    String signLocation, String signContact, String sealAlias, String certAlias,
                                    int markX, String markText, int pageNumber, GetAztHandwrittenResult getAztHandwrittenResult) {
        // The handwriting bean uses sign way 0 and goes out under key 2 as "azt_handwritten_data";
        // it has no seal data.
        writtenResult = getAztHandwrittenResult;
        AztViewerSignatureBean bean = new AztViewerSignatureBean(appName, filePath, signReason, signID,
                signLocation, signContact, sealAlias, certAlias, 0, markX, markText, pageNumber, 0, null);
        bean.setSignWay(0);
        context.sendBroadcast(new Intent(ReceiverTag.getReceiverSendFunctionAction(context))
                .putExtra("key", 2)
                .putExtra("azt_handwritten_data", bean));
    }

    /**
     * 手机盾批注
     */

    private static void handwrittenWithMobileShield(Context context, SignRequestData signData, String appName, String filePath, String signReason,
                                                    String signID, String signLocation, String signContact, String sealAlias,
                                                    String certAlias, int markX, String markText, int pageNumber, GetHandwrittenWithMobileShieldResult getHandwrittenWithMobileShieldResult) {
        // Mobile-shield handwriting: sign way 1, key 201, and the SignRequestData as an extra
        // extra.
        mobileHandwrittenResult = getHandwrittenWithMobileShieldResult;
        AztViewerSignatureBean bean = new AztViewerSignatureBean(appName, filePath, signReason, signID,
                signLocation, signContact, sealAlias, certAlias, 0, markX, markText, pageNumber, 0, null);
        bean.setSignWay(1);
        context.sendBroadcast(new Intent(ReceiverTag.getReceiverSendFunctionAction(context))
                .putExtra("key", 201)
                .putExtra("azt_handwritten_data", bean)
                .putExtra("azt_handwritten_data_mobile", signData));
    }

    private static void handwrittenWithDriver(Context context, DriverSignObject driverSignObject, String appName, String filePath, String signReason,
                                              String signID, String signLocation, String signContact, String sealAlias,
                                              String certAlias, int markX, String markText, int pageNumber, GetHandwrittenWithDriverResult getHandwrittenWithDriverResult) {
        // Driver handwriting: sign way 2, key 202, and the DriverSignObject attached alongside the
        // bean.
        driverHandwrittenResult = getHandwrittenWithDriverResult;
        AztViewerSignatureBean bean = new AztViewerSignatureBean(appName, filePath, signReason, signID,
                signLocation, signContact, sealAlias, certAlias, 0, markX, markText, pageNumber, 0, null);
        bean.setSignWay(2);
        context.sendBroadcast(new Intent(ReceiverTag.getReceiverSendFunctionAction(context))
                .putExtra("key", 202)
                .putExtra("azt_handwritten_data", bean)
                .putExtra("azt_handwritten_data_driver", driverSignObject));
    }


    /*******************************************************************************************************************************************
     * 阅读器接口
     ******************************************************************************************************************************************/
    /**
     * 打开阅读器
     *
     * @param context
     */
    public static void openDoc(Context context, String filePath, String docName, GetOpenPDFResult getOpenPDFResult) {
        // The listener is stored first so every early return and the later backup result can
        // report through it.
        openPDFResult = getOpenPDFResult;
        try {
            // Null, empty or whitespace-only paths fail before any file access.
            if (filePath == null || filePath.trim().equals("")) {
                openPDFResult.openPDFResult(false, "pdf路径为空");
                return;
            }
            // Created before the existence check so the backup callback below can capture it.
            ViewerLauncher viewerLauncher = new ViewerLauncher(context);
            if (!AztFileUtils.fileExists(filePath)) {
                //文件不存在
                openPDFResult.openPDFResult(false, "找不到此PDF文件");
                return;
            }
            //备份成功后打开备份文件
            AztFileUtils.fileOldBackup(filePath, new AztFileUtils.GetOldBackupResult() {
                @Override
                public void onResult(Boolean isBoole) {
                    // The viewer is given AztFileUtils.backupFilePath, not filePath. Success is
                    // reported before the viewer opens, and beans may be null if setToolbarButtons
                    // was never called.
                    if (isBoole) {
                        openPDFResult.openPDFResult(true, "");
                        viewerLauncher.openWithBeans(AztFileUtils.backupFilePath, docName, beans);
                    }
                    else {
                        openPDFResult.openPDFResult(false, "操作文件备份失败");
                    }
                }
            });

        } catch (IOException e) {
            // An IOException from the file check or the backup reaches the caller as a failure
            // with the exception text.
            e.printStackTrace();
            openPDFResult.openPDFResult(false, e.toString());
        }
    }

    /**
     * 设置工具栏按钮显示
     */
    public static void setToolbarButtons(AztReaderBeans aztReaderBeans) {
        // Must be set before openDoc for the settings to apply, since openDoc reads this field
        // only when the backup finishes.
        beans = aztReaderBeans;
    }

    /**
     * 批量验签
     *
     * @param context
     */
    public static void batchValidation(Context context, GetAztBatchValidationResult getAztBatchValidationResult) {
        // Key 3; the answer comes back as tag 3.
        batchValidationResult = getAztBatchValidationResult;
        context.sendBroadcast(new Intent(ReceiverTag.getReceiverSendFunctionAction(context))
                .putExtra("key", 3));
    }

    /**
     * 分享文件
     *
     * @param context
     */
    public static void shareDoc(Context context) {
        // Key 4 with no listener, so no result is routed back for sharing.
        context.sendBroadcast(new Intent(ReceiverTag.getReceiverSendFunctionAction(context))
                .putExtra("key", 4));
    }

    /**
     * 关闭文件
     */

    public static void closeDoc(Context context) {
        // Key 5 with no listener.
        context.sendBroadcast(new Intent(ReceiverTag.getReceiverSendFunctionAction(context))
                .putExtra("key", 5));
    }

    /**
     * 打印文件
     */

    public static void printPDF(Context context) {
        context.sendBroadcast(new Intent(ReceiverTag.getReceiverSendFunctionAction(context))
                .putExtra("key", ReceiverTag.viewerKeyPrintPDF));
    }

    /**
     * 保存文件
     */

    public static void saveDoc(Context context, GetAztSavePDFfile getAztSavePDFfile) {
        // The answer comes back as tag 5, not 7.
        savePDFfileResult = getAztSavePDFfile;
        context.sendBroadcast(new Intent(ReceiverTag.getReceiverSendFunctionAction(context))
                .putExtra("key", 7));
    }

    /**
     * 从文档删除保存的指定签名
     *
     * @param context
     */
    public static void setDeleSignatureSigner(Context context, String deleSignatureSigner) {
        // Key 9 with the signer name as "deleSignatureSigner"; no listener is stored.
        context.sendBroadcast(new Intent(ReceiverTag.getReceiverSendFunctionAction(context))
                .putExtra("key", 9)
                .putExtra("deleSignatureSigner", deleSignatureSigner));
    }

    /**
     * 显示加载框
     *
     * @param context       上下文
     * @param isShowDialog isShowDialog为true时显示弹框，为false时关闭弹框
     */
    public static void showWaitingDialog(Context context, boolean isShowDialog) {
        context.sendBroadcast(new Intent(ReceiverTag.getReceiverSendFunctionAction(context))
                .putExtra("key", 11)
                .putExtra("azt_showWaitingDialog", isShowDialog));
    }

    /**
     * 显示dialog
     */

    public static void showMessage(Context context, String title, String message, GetShowDialogResult getShowDialogResult) {
        // Key 8 carries title and message; the button choice returns as tag 7 with only the
        // boolean.
        showDialogResult = getShowDialogResult;
        context.sendBroadcast(new Intent(ReceiverTag.getReceiverSendFunctionAction(context))
                .putExtra("key", 8)
                .putExtra("azt_message", message)
                .putExtra("azt_title", title));
    }

    /**
     * 二维码扫码
     *
     * @param context
     */
    public static void sweepQrCode(Activity context, SweepQrCodeBean codeBean, GetScanResult result) {
        // Stored before the checks so that both the parameter errors and every later scan outcome
        // reach this listener.
        scanQRResult = result;
        //二维码类型不能为空，必须选择一种类型进行扫码
        if (codeBean == null || codeBean.getQrScanType() == 0) {
            scanQRResult.onResult(false, "参数设置有误", "");
            return;
        }
        //服务配置不能为空
        if (servicLicense == null) {
            scanQRResult.onResult(false, "参数设置有误", "");
            return;
        }
        // The result is handled later, so codeBean and the static servicLicense are read when
        // scanning finishes, not when this method runs.
        AZTScanningInterface.AZTQRScanWithNavCtr(context,new GetBaseScanResult() {
            @Override
            public void onResult(boolean isBoole, String result, String codeContent) {
                if (isBoole) {
                    // For type 1, only codes containing <softsign> are decrypted with the
                    // configured AES key after their first 10 characters (the marker's length) are
                    // dropped, so the marker is expected to lead the code.
                    if (codeBean.getQrScanType() == 1) {
                        if (codeContent.contains("<softsign>")) {
                            String resultcontent = com.signverify.AesCipher.decryptContent(codeContent.substring(10), servicLicense.getAesSecretkey());
                            if (resultcontent != null) {
                                String subresult;
                                if (resultcontent.contains("<azt>")) {
                                    // Keeps everything after the first <azt>, which is 5
                                    // characters long: "x<azt>abc" gives "abc". That text is then
                                    // decrypted again as the scan key.
                                    subresult = resultcontent.substring(resultcontent.indexOf("<azt>") + 5, resultcontent.length());
                                    //进入省E签页面
                                    subresult = com.signverify.AesCipher.decryptScanKey(subresult, servicLicense.getAesSecretkey());
                                    // Copied into an effectively final local so the anonymous
                                    // callback below can capture it.
                                    String finalSubresult = subresult;
                                    // Uses the caller's account and password; on success the seal
                                    // list, account and scan key go to SEScanSealListActivity, and
                                    // the scan listener is not called on that path.
                                    SEAsyncTaskTools.getSEScan(subresult, codeBean.getAccount(), codeBean.getPassword(), new SEAsyncTaskTools.GetSEScanInterface() {
                                        @Override
                                        public void getResult(boolean isBoole, String result, List<SESealBean> seSealBeans) {
                                            if (isBoole) {
                                                Intent intent = new Intent();
                                                intent.setClass(context, SEScanSealListActivity.class);
                                                // The cast picks the Serializable overload of
                                                // putExtra, so the returned list must itself be
                                                // serializable or the cast throws.
                                                intent.putExtra("seSealBeans", (Serializable) seSealBeans);
                                                intent.putExtra("account", codeBean.getAccount());
                                                intent.putExtra("scan_key", finalSubresult);
                                                context.startActivity(intent);
                                            } else {
                                                scanQRResult.onResult(false, result, "");
                                            }
                                        }
                                    });
                                } else {
                                    // Decryption worked but held no <azt> section.
                                    scanQRResult.onResult(false, "数据处理异常", "");
                                }
                            } else {
                                // Decryption yielded null.
                                scanQRResult.onResult(false, "数据处理异常", "");
                            }
                        } else {
                            //其他二维码，返回原内容
                            scanQRResult.onResult(false, "", codeContent);
                        }
                    } else if (codeBean.getQrScanType() == 2) {
                        //PC端扫码
                        toPcQrScan(context, codeContent, codeBean);
                    }
                } else {
                    // A failed or cancelled scan passes the scanner's message on unchanged.
                    scanQRResult.onResult(false, result, "");
                }
            }
        });
    }

    /**
     * PC端扫码处理
     *
     * @param context
     * @param result
     * @param codeBean 扫码项目
     */
    private static void toPcQrScan(Activity context, String result, SweepQrCodeBean codeBean) {
        //通过扫描条码判断工程
        if (result.contains("<softsign>")) {
            //解密得到内容
            result = AesUtil.decryptText2(result.substring(10));
            // Here AesUtil.decryptText2 decrypts without a key argument, unlike type-1 scans,
            // which use the configured AES key.
            if (result.contains("<azt>")) {
                result = result.substring(result.indexOf("<azt>") + 5, result.length());
                // For example, "SIGN:k;u;p" splits into "SIGN:k", "u" and "p". The first piece,
                // prefix included, becomes changeKey, and the other two become account and
                // password. SIGN: maps to scan type 1 and DELE: to type 3. Both branches read
                // three pieces, so a matching code needs at least two semicolons.
                String[] subResult = result.split(";");
                //获取当前pc端扫码发起操作
                if (result.substring(0, 5).equals("SIGN:")) {
                    //pc签署
                    toScanLogin(context, subResult[0], 1, subResult[1], subResult[2], codeBean);
                } else if (result.substring(0, 5).equals("DELE:")) {
                    //pc撤销签章
                    toScanLogin(context, subResult[0], 3, subResult[1], subResult[2], codeBean);
                } else {
                    // The leading five characters are neither SIGN: nor DELE:.
                    scanQRResult.onResult(false, "二维码不符合规范", null);
                }
            } else {
                // The decrypted text has no <azt> section.
                scanQRResult.onResult(false, "二维码不符合规范", null);
            }
        } else if (result.contains("<aztQrSign>")) {
            // Drops the 11-character <aztQrSign> marker and decodes the rest from Base64 as UTF-8.
            result = ResponseParser.decodeBase64Utf8(result.substring(11));
            // The third test also rejects a cloudPassword= that is not preceded by &, since
            // indexOf then returns -1, and an & marker that starts before the account value, which
            // would give a negative-length substring.
            if (result.indexOf("cloudAccount=") < 0 || result.indexOf("cloudPassword=") < 0
                    || result.indexOf("&cloudPassword") < result.indexOf("cloudAccount=") + 13) {
                scanQRResult.onResult(false, "二维码不符合规范", null);
                return;
            }
            //得到用户名密文
            String account = result.substring(result.indexOf("cloudAccount=") + 13, result.indexOf("&cloudPassword"));
            //得到密码密文
            String password = result.substring(result.indexOf("cloudPassword=") + 14, result.length());
            // The account is the text between "cloudAccount=" (13 characters) and
            // "&cloudPassword", and the password runs from after "cloudPassword=" (14 characters)
            // to the end. "cloudAccount=A&cloudPassword=B" yields "A" and "B". If either marker is
            // missing, the code is reported as not conforming. For type 2 the whole decoded
            // string is the changeKey.
            toScanLogin(context, result, 2, AesUtil.decryptText2(account), AesUtil.decryptText2(password), codeBean);
        } else {
            // Neither known marker was found.
            scanQRResult.onResult(false, "二维码不符合规范", null);
        }
    }

    /**
     * 登录操作（PC扫码）
     */
    private static void toScanLogin(Activity context, String changeKey, int scanSignType, String account, String password,
                                    SweepQrCodeBean codeBean) {
        // Logs in with the account and password from the SweepQrCodeBean, not with those read from
        // the code; the decoded values are only stored in MobileInfoBean as the auth account and
        // password.
        MobileSSLRequestTools.yqtLogin(context, servicLicense.getMobileSever() + "/Mobile/callingInterface"
                , codeBean.getAccount(), codeBean.getPassword(), new MobileSSLRequestTools.GetLoginInterface() {
                    @Override
                    public void getResult(boolean isBoole, String result, LoginSuccessInfo loginSuccessInfo) {
                        if (isBoole) {
                            // Stored statically so getLoginSuccessInfo returns the latest login.
                            AZTPDFSignSDK.loginSuccessInfo = loginSuccessInfo;
                            //移动端接口用户信息
                            MobileInfoBean mobileInfoBean = new MobileInfoBean();
                            // getServicLicense reads the same static field used to build the login
                            // URL.
                            mobileInfoBean.setServerUrl(getServicLicense().getMobileSever());
                            mobileInfoBean.setToken(loginSuccessInfo.getToken());
                            mobileInfoBean.setUserId(loginSuccessInfo.getUserId());
                            mobileInfoBean.setName(loginSuccessInfo.getName());
                            mobileInfoBean.setIdcard(loginSuccessInfo.getIdCard());
                            mobileInfoBean.setAuthAccount(account);
                            mobileInfoBean.setAuthPassword(password);
                            // Type 3 (DELE:) revokes through a JSON request; types 1 and 2 take
                            // the seal-list path.
                            if (scanSignType == 3) {
                                //撤章
                                JSONObject pcRequestObject = new JSONObject();
                                JSONObject mobileRequestObject = new JSONObject();
                                try {
                                    pcRequestObject.put("uuid", changeKey);
                                    pcRequestObject.put("receiverid", "mobile");
                                    mobileRequestObject.put("operate", "delete");
                                    // trim() requires the login result to carry a non-null user
                                    // id.
                                    mobileRequestObject.put("userId", mobileInfoBean.getUserId().trim());
                                    mobileRequestObject.put("version", "1.0");
                                    // The inner request is encoded by ResponseParser.encodeBase64Utf8 and embedded as the
                                    // string field "sign_data".
                                    pcRequestObject.put("sign_data", ResponseParser.encodeBase64Utf8(mobileRequestObject.toString()));
                                } catch (JSONException e) {
                                    // A JSON error is only printed; the request is still sent with
                                    // whatever fields were added before it.
                                    e.printStackTrace();
                                }
                                //pc端扫码模式撤章
                                MobileSSLRequestTools.scanQRSignData(context, servicLicense.getMobileSever() + "/Mobile/callingInterface", pcRequestObject.toString(),
                                        new MobileSSLRequestTools.PcScanQRSignDataInterface() {
                                            @Override
                                            public void getResult(boolean isBoole, String result) {
                                                // Success reports a fixed message as the content
                                                // string.
                                                if (isBoole) {
                                                    //撤章成功
                                                    scanQRResult.onResult(true, "", "撤章成功");
                                                } else {
                                                    scanQRResult.onResult(false, result, null);
                                                }
                                            }
                                        });

                            } else {
                                //签章
                                MobileSSLRequestTools.getSignSealList(context, mobileInfoBean, new MobileSSLRequestTools.GetSealSignListInterface() {
                                    @Override
                                    public void getResult(boolean isBoole, String result, List<MobileSealSignBean> mobileSealSignBeans) {
                                        if (isBoole) {
                                            // Opens the list at the first bean whose user cert
                                            // type equals "2" and stops; getUserCertType must be
                                            // non-null for this comparison.
                                            for (MobileSealSignBean mobileSealSignBean : mobileSealSignBeans) {
                                                //存在证书类型为2的印章时进入印章列表
                                                if (mobileSealSignBean.getUserCertType().equals("2")) {
                                                    Intent intent = new Intent();
                                                    intent.setClass(context, MobileSealListActivity.class);
                                                    // The whole list, not only the matching bean, is
                                                    // placed in SDKMobileSSLData for the activity to
                                                    // read.
                                                    SDKMobileSSLData.mobileSealSignBeans = mobileSealSignBeans;
                                                    intent.putExtra("isScanTo", true);
                                                    intent.putExtra("changeKey", changeKey);
                                                    intent.putExtra("scanSignType", scanSignType);
                                                    intent.putExtra("mobileInfoBean", mobileInfoBean);
                                                    context.startActivity(intent);
                                                    return;
                                                }
                                            }
                                            //该用户暂无已启用手机盾印模
                                            scanQRResult.onResult(false, "该用户暂无已启用手机盾印模", null);
                                        } else {
                                            // Fetching the seal list failed, so its message is
                                            // passed on.
                                            scanQRResult.onResult(false, result, null);
                                        }
                                    }
                                });
                            }
                        } else {
                            // Login failed, so its message goes to the scan listener.
                            scanQRResult.onResult(false, result, null);
                        }

                    }
                });
    }

    /**
     * Activity 回调
     * @param context
     */
    public static void aztStartActivityForResult (Context context, Bundle bundle, int requestCode,
                                                  GetActivityForResult getActivityForResult) {
        // Sends the caller's Bundle and request code under
        // ReceiverTag.viewerKeyOnActivityForResult; the answer returns as tag 9 with a Bundle
        // payload.
        activityForResult = getActivityForResult;
        context.sendBroadcast(new Intent(ReceiverTag.getReceiverSendFunctionAction(context))
                .putExtra("key", ReceiverTag.viewerKeyOnActivityForResult)
                .putExtra("Bundle", bundle)
                .putExtra("requestCode", requestCode));
    }

    /*******************************************************************************************************************************************
     * 其他接口
     ******************************************************************************************************************************************/
    public static String getSDKVersion() {
        // A fixed string; nothing here reads it from build configuration.
        return "2.0.0";
    }
}
