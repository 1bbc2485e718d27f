/*
 * Checks that the parameter objects for signing, service deployment, seal images and annotations
 * carry the fields their chosen type needs. A check returns false when a required field is null or
 * empty or when the type code is unknown. Each check switches on an integer type code and tests
 * its string fields with NormalUtils.checkIsEmpty. The seal checks also change the object they
 * check: checkSealPositionType writes page, x and y onto the SignSealImg, and type 4 seals are
 * drawn into an image and rewritten as type 1 before being checked again.
 */
package com.fenmevo.tool;

import android.graphics.Bitmap;

import com.fenmevo.bean.EditNotation;
import com.fenmevo.data.DeployServicLicense;
import com.fenmevo.data.SealImgContent;
import com.fenmevo.data.SignCert;
import com.fenmevo.data.SignSealImg;

import java.util.regex.Pattern;

public class ParameterCheck {

    /**
     * 校验签名证书参数
     */
    public static boolean checkSignCert(SignCert signCert) {
        //签名证书参数校验
        if (signCert.getSignCertType() == 1) {//证书文件签名
           // Type 1 needs both certificate data and a password, while types 2 and 5 need nothing
           // more; a null signCert throws instead of returning false.
           return !NormalUtils.checkIsEmpty(signCert.getSignCertData(), signCert.getSignCertPwd());
        } else if (signCert.getSignCertType() == 2) {//证书容器签名
            return true;
        } else if (signCert.getSignCertType() == 3) {//易签保
            return signCert.getEasySignSafetyObject() != null;
        } else if (signCert.getSignCertType() == 4) {//司法CA
            return signCert.getDriverSignObject() != null;
        } else if (signCert.getSignCertType() == 5) {//移动取证app签名
            return true;
        } else if (signCert.getSignCertType() == 6) {//ESA签名
            // The content object is tested first because the next line reads three fields from it.
            if(signCert.getSignCertContent() == null ) return false;
            return !NormalUtils.checkIsEmpty(signCert.getSignCertContent().getAuthAccount(), signCert.getSignCertContent().getAuthPassword()
                    , signCert.getSignCertContent().getAuthProjectNo());
        }
        return false;
    }


    public static boolean checkSetDeployServicLicense(DeployServicLicense deployServicLicense){
        if(deployServicLicense != null){
            if(deployServicLicense.getServiceType() == 1){
               // Type 1 needs all seven fields to be non-empty; one missing field fails the whole
               // check, and a null object falls through to false.
               return !NormalUtils.checkIsEmpty(deployServicLicense.getServiceUrl(),deployServicLicense.getAesSecretkey()
                       ,deployServicLicense.getAppId(),deployServicLicense.getAppToken()
                ,deployServicLicense.getPlatPubkey(),deployServicLicense.getUserPrikey()
                ,deployServicLicense.getSignType());

            }else if(deployServicLicense.getServiceType() == 2){
                return !NormalUtils.checkIsEmpty(deployServicLicense.getServiceUrl());

            }else if(deployServicLicense.getServiceType() == 3){
                return !NormalUtils.checkIsEmpty(deployServicLicense.getMobileSever(), deployServicLicense.getAppId(), deployServicLicense.getAppToken());
            }else if(deployServicLicense.getServiceType() == 4){
                return !NormalUtils.checkIsEmpty(deployServicLicense.getMobileSever(), deployServicLicense.getAuthServiceUrl());
            }

        }
        return false;
    }

    //检查签章签章属性对象
    public static boolean checkSetSignSealImg(SignSealImg sealProperty){
        // A type of -1 or an empty signer rejects the seal before any type-specific rule runs.
        if(sealProperty.getSealImgType() == -1 || NormalUtils.checkIsEmpty(sealProperty.getSealSigner()) ){
            return false;
        }else if(sealProperty.getSealImgType()== 1){ //自定义
            if(sealProperty.getSealImgData() == null || sealProperty.getSealImgData().equals(""))  return false;
            return checkSealPositionType(sealProperty);
        }else if(sealProperty.getSealImgType()== 2){ //一个标一个签
            return checkSealPositionType(sealProperty);
        }else if(sealProperty.getSealImgType() == 3){ //单章
            return checkSealPositionType( sealProperty);
        }else if(sealProperty.getSealImgType() == 4){ //时间戳章
            if(checkSealPositionType(sealProperty)) {
                // A missing content object is replaced by a new SealImgContent, so the bitmap is
                // drawn with whatever font size, color and format that new object holds.
                if(sealProperty.getSealImgContent() ==null) sealProperty.setSealImgContent(new SealImgContent());
                Bitmap finalBitmap = TimeUtils.timeToBitmap(sealProperty.getSealImgContent().getFontSize(), sealProperty.getSealImgContent().getFontColor(), sealProperty.getSealImgContent().getDateFormat());
                // Switching to type 1 and recursing makes the drawn image go through the
                // custom-image rules and parses the position a second time; the caller's object
                // stays type 1 with the image bytes set.
                sealProperty.setSealImgType(1);
                sealProperty.setSealImgData(BitmapUtils.convertBitmap2Bytes(finalBitmap));
                return checkSetSignSealImg(sealProperty);
            }else return false;
        }else if(sealProperty.getSealImgType() == 5){ //个人签章
            return checkSealPositionType( sealProperty);
        }
        return false;

    }

    //判断签章的定位方式
    private static boolean checkSealPositionType(SignSealImg sealImg) {
        // Only position types 2 and 3 are checked; any other position type returns true.
        if (sealImg.getSealPositionType() == 2) {//关键字
            return !NormalUtils.checkIsEmpty( sealImg.getSealPositonContent());
        }
        if (sealImg.getSealPositionType() == 3) {//xy坐标
           if(NormalUtils.checkIsEmpty( sealImg.getSealPositonContent())) return false;
            // 1＆524＆741时，分别表示,页码＆x坐标＆y坐标,例：1＆524＆741，表示这个签章位置在第一页，x坐标524，y坐标741；
           Pattern pattern = Pattern.compile("&");
            // Only the ASCII '&' splits the content here. "1&524&741" gives page 1, x 524 and y
            // 741; a part count other than three, or a page of "0", returns false, and a
            // non-integer part makes parseInt throw.
            String[] split = pattern.split(sealImg.getSealPositonContent());
            if(split.length != 3) return false;
            if(split[0].equals("0"))  return false;
            sealImg.setPage(Integer.parseInt(split[0]));
            sealImg.setX(Integer.parseInt(split[1]));
            sealImg.setY(Integer.parseInt(split[2]));
        }
        return true;
    }


    /**
     * 检测Annototation
     */
    public static boolean checkEditNotation(EditNotation annotation) {
        // Type 2 annotations also need non-empty image bytes; every other type needs only an
        // author.
        if(NormalUtils.checkIsEmpty(annotation.getAnnotAuthor()))return false;
        if(annotation.getAnnotType() ==2){
           return annotation.getAnnotImgData()!=null&& annotation.getAnnotImgData().length !=0;
        }
        return true;
    }
}
