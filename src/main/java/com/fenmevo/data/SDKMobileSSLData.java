package com.fenmevo.data;

import com.fenmevo.bean.DownloadMobileCert;
import com.fenmevo.bean.MobileSealBeanS;
import com.fenmevo.bean.MobileSealSignBean;
import com.fenmevo.bean.MobileSignSomeBean;
import com.fenmevo.bean.SEMobileSealBean;

import java.util.List;

/**
 * Lists and choices handed between the SDK's seal/certificate screens (set before startActivity,
 * read and cleared by the started screen).
 */
public class SDKMobileSSLData {
    public static MobileSignSomeBean signCertInfo;
    public static List<MobileSealSignBean> mobileSealSignBeans;
    public static MobileSealSignBean chooseMobileSealSignBean;
    public static List<SEMobileSealBean> seMobileSealBeans;
    public static SEMobileSealBean chooseSEMobileSealSignBean;
    public static List<DownloadMobileCert> downloadMobileList;
    public static List<MobileSealBeanS.MobileSealBean> yqtMobileSealBeans;
    public static MobileSealBeanS mobileSealBeanS;
}
