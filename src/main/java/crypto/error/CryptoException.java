/*
 * Defines a checked exception that carries four pieces of state: a string error code, an optional
 * description, an optional extra detail and an optional wrapped exception. It also holds a large
 * set of public string constants that callers can pass in as codes and descriptions. A constructor
 * fixes the code and, depending on the overload, the description and the wrapped exception. The
 * extra detail can only be attached afterwards through setErrDescEx. getDescription, getMessage
 * and toString each build text from these fields in their own format, and none of them reads the
 * constants. The wrapped exception is kept in its own field rather than in the Throwable cause
 * chain.
 */
package crypto.error;

/**
 * Extends Exception, so it is checked: any method that lets it escape must declare it in a throws
 * clause. Every constructor calls the no-argument superclass constructor implicitly, so
 * Throwable's own detail message stays null and only the overridden getMessage supplies text.
 */
public class CryptoException extends Exception {
    /**
     * The constants come in two kinds: ERROR_CODE_ names hold short digit strings, and MESSAGE_
     * names hold Chinese description text. Their order does not group a code with a message, and
     * nothing in this class links a particular code to a particular message; that pairing is made
     * by whoever constructs the exception and passes both values in.
     */
    public static final String MESSAGE_GENERATE_RANDOM_FAILED = "产生随机数失败";
    /**
     * Four-digit codes such as this one share their leading digits with six-digit codes; for
     * example 8504 is followed by 850400 through 850417. The class treats both lengths as plain
     * strings and never parses, splits or validates them.
     */
    public static final String ERROR_CODE_8504 = "8504";
    public static final String ERROR_CODE_850508 = "850508";
    public static final String MESSAGE_SIGN_PRIVATE_KEY_REQUIRED = "签名私钥必须不为空";
    public static final String ERROR_CODE_850626 = "850626";
    public static final String MESSAGE_VERIFY_READ_SOURCE_FAILED = "验证签名时，读取原文失败";
    public static final String MESSAGE_BUILD_OCSP_RESP_FAILED = "构造OCSP Resp失败";
    /**
     * Two-digit codes are defined several times under names ending in _B, _C and _D with identical
     * values; "04" appears as ERROR_CODE_04_B, ERROR_CODE_04_C and ERROR_CODE_04_D. A code read
     * back from getErrCode therefore cannot tell these names apart.
     */
    public static final String ERROR_CODE_04_B = "04";
    public static final String ERROR_CODE_850400 = "850400";
    public static final String MESSAGE_BUILD_SOCIAL_INSURANCE_NUMBER_EXT_FAILED = "构造个人社会保险号扩展域对象失败";
    public static final String ERROR_CODE_850603 = "850603";
    public static final String MESSAGE_SIGNED_ENVELOPE_GEN_CERT_EMPTY = "产生签名数字信封数据的证书为空";
    public static final String ERROR_CODE_850651 = "850651";
    public static final String ERROR_CODE_850820 = "850820";
    public static final String MESSAGE_GET_KEY_INFO_FAILED = "获取密钥信息失败";
    public static final String MESSAGE_UNSUPPORTED_SIGN_ALGORITHM = "不支持的签名算法";
    public static final String ERROR_CODE_850509 = "850509";
    public static final String MESSAGE_PARSE_P10_FAILED = "解析P10申请书失败";
    public static final String MESSAGE_SIGNED_ENVELOPE_PARSE_CERT_EMPTY = "解析签名数字信封数据的证书为空";
    public static final String MESSAGE_GENERATE_ENVELOPE_RECIPIENT_FAILED = "产生数字信封接收者失败";
    public static final String MESSAGE_GET_REVOCATION_TIME_FAILED = "获得注销时间失败";
    public static final String ERROR_CODE_8502 = "8502";
    public static final String ERROR_CODE_850401 = "850401";
    public static final String MESSAGE_BUILD_BUSINESS_REGISTRATION_NUMBER_EXT_FAILED = "构造企业工商注册号扩展域对象失败";
    public static final String MESSAGE_SIGNATURE_VERIFICATION_FAILED = "签名验证失败";
    public static final String ERROR_CODE_850627 = "850627";
    public static final String ERROR_CODE_850652 = "850652";
    public static final String ERROR_CODE_850821 = "850821";
    public static final String MESSAGE_LOAD_CERT_INFO_FAILED = "装载证书信息失败";
    public static final String ERROR_CODE_00_B = "00";
    public static final String MESSAGE_CERT_SUBJECT_REQUIRED = "证书主题不能为空";
    public static final String ERROR_CODE_850510 = "850510";
    public static final String MESSAGE_WRONG_ATTRIBUTE_TYPE = "错误的属性类型";
    public static final String MESSAGE_PARSE_SIGNED_ENVELOPE_FAILED = "解析签名数字信封数据失败";
    public static final String MESSAGE_DIGEST_SIGN_ALGORITHM_MISMATCH = "文摘值与签名数据中的签名算法不匹配";
    public static final String MESSAGE_GET_THIS_UPDATE_FAILED = "获得本次更新失败";
    public static final String MESSAGE_ENCRYPT_FAILED = "加密操作失败";
    public static final String ERROR_CODE_850402 = "850402";
    public static final String MESSAGE_BUILD_ORGANIZATION_CODE_EXT_FAILED = "构造企业组织机构代码扩展域对象失败";
    public static final String ERROR_CODE_850604 = "850604";
    public static final String ERROR_CODE_850628 = "850628";
    public static final String ERROR_CODE_850653 = "850653";
    public static final String ERROR_CODE_850822 = "850822";
    public static final String ERROR_CODE_01_B = "01";
    public static final String MESSAGE_CERT_SERIAL_NUMBER_REQUIRED = "证书序列号不能为空";
    public static final String ERROR_CODE_850511 = "850511";
    public static final String MESSAGE_PARSE_PKCS7_SIGNED_DATA_FAILED = "解析PKCS7签名数据包失败";
    public static final String MESSAGE_GENERATE_SIGNED_ENVELOPE_FAILED = "产生签名数字信封数据失败";
    public static final String MESSAGE_SIGNED_DATA_PRIVATE_KEY_TYPE_UNSUPPORTED = "产生签名数据时私钥类型不支持";
    public static final String MESSAGE_GET_NEXT_UPDATE_FAILED = "获得下次更新失败";
    public static final String MESSAGE_DECRYPT_FAILED = "解密操作失败";
    public static final String ERROR_CODE_850403 = "850403";
    public static final String MESSAGE_BUILD_TAX_NUMBER_EXT_FAILED = "构造企业税号扩展域对象失败";
    public static final String MESSAGE_VERIFY_PKCS7_SIGNATURE_FAILED = "验证PKCS7签名失败";
    public static final String ERROR_CODE_850629 = "850629";
    public static final String ERROR_CODE_8507 = "8507";
    public static final String ERROR_CODE_02_B = "02";
    public static final String MESSAGE_ISSUER_REQUIRED = "颁发者不能为空";
    public static final String ERROR_CODE_850512 = "850512";
    public static final String ERROR_CODE_850605 = "850605";
    public static final String MESSAGE_GENERATE_SIGNED_ENVELOPE_ALGORITHM_UNSUPPORTED = "产生签名数字信封数据,算法不支持";
    public static final String ERROR_CODE_850700 = "850700";
    public static final String MESSAGE_DIGEST_FAILED = "文摘操作失败";
    public static final String ERROR_CODE_850404 = "850404";
    public static final String MESSAGE_BUILD_IDENTITY_CODE_EXT_FAILED = "构造个人身份标识码扩展域对象失败";
    public static final String MESSAGE_LOAD_P12_ERROR = "载入P12对象错误";
    public static final String MESSAGE_PARSE_SIGNED_ENVELOPE_ALGORITHM_UNSUPPORTED = "解析签名数字信封数据,算法不支持";
    public static final String MESSAGE_CERT_PAIR_TO_BYTES_FAILED = "证书对转换byte[]失败";
    public static final String ERROR_CODE_03_B = "03";
    public static final String MESSAGE_SIGN_ALGORITHM_REQUIRED = "签名算法不能为空";
    public static final String ERROR_CODE_850513 = "850513";
    public static final String ERROR_CODE_850606 = "850606";
    public static final String ERROR_CODE_850630 = "850630";
    public static final String ERROR_CODE_850701 = "850701";
    public static final String MESSAGE_MAC_FAILED = "MAC操作失败";
    public static final String ERROR_CODE_850405 = "850405";
    public static final String MESSAGE_CUSTOM_EXT_OID_REQUIRED = "构造自定义扩展域失败，扩展域OID不能为空";
    public static final String MESSAGE_PARSE_P12_CHECK_PASSWORD = "解析P12失败，请重新确认解密口令";
    public static final String MESSAGE_PARSE_SIGNED_ENVELOPE_EMPTY = "解析签名数字信封数据为空";
    public static final String MESSAGE_INIT_CERT_PAIR_FAILED = "初始化证书对失败";
    public static final String ERROR_CODE_04_C = "04";
    public static final String MESSAGE_CERT_NOT_AFTER_REQUIRED = "证书有效期结束时间不能为空";
    public static final String ERROR_CODE_850514 = "850514";
    public static final String ERROR_CODE_850607 = "850607";
    public static final String ERROR_CODE_850631 = "850631";
    public static final String ERROR_CODE_8508 = "8508";
    public static final String MESSAGE_VERIFY_MAC_FAILED = "验证MAC操作失败";
    public static final String ERROR_CODE_850406 = "850406";
    public static final String MESSAGE_BUILD_SUBJECT_KEY_IDENTIFIER_EXT_FAILED = "构造主题密钥标识符扩展域对象失败";
    public static final String MESSAGE_GET_P12_PRIVATE_KEY_FAILED = "获取P12私钥失败";
    public static final String MESSAGE_NOT_SIGNED_DATA = "数据类型不是签名数据";
    public static final String ERROR_CODE_850800 = "850800";
    public static final String ERROR_CODE_05_B = "05";
    public static final String MESSAGE_CERT_NOT_BEFORE_REQUIRED = "证书有效期开始时间不能为空";
    public static final String ERROR_CODE_850515 = "850515";
    public static final String ERROR_CODE_850608 = "850608";
    public static final String ERROR_CODE_850632 = "850632";
    public static final String MESSAGE_BUILD_REQUEST_LIST_FAILED = "构造请求列表失败";
    public static final String MESSAGE_SIGN_FAILED = "签名操作失败";
    public static final String ERROR_CODE_850407 = "850407";
    public static final String MESSAGE_BUILD_CERT_POLICIES_EXT_FAILED = "构造证书策略扩展域对象失败";
    public static final String MESSAGE_GET_P12_CERT_FAILED = "获取P12公钥证书失败";
    public static final String MESSAGE_NOT_ENVELOPED_DATA = "数据类型不是数字信封";
    public static final String ERROR_CODE_850801 = "850801";
    public static final String ERROR_CODE_06_B = "06";
    public static final String MESSAGE_CERT_PUBLIC_KEY_REQUIRED = "证书公钥不能为空";
    public static final String ERROR_CODE_850516 = "850516";
    public static final String ERROR_CODE_850609 = "850609";
    public static final String ERROR_CODE_850633 = "850633";
    public static final String MESSAGE_PARSE_OCSP_REQUEST_BUILD_FAILED = "解析OCSP请求时构造请求失败";
    public static final String MESSAGE_VERIFY_FAILED = "验证签名操作失败";
    public static final String ERROR_CODE_850408 = "850408";
    public static final String MESSAGE_BUILD_BASIC_CONSTRAINTS_EXT_FAILED = "构造基本限制扩展域对象失败";
    public static final String MESSAGE_GENERATE_PKCS12_FAILED = "产生PKCS12结构失败";
    public static final String MESSAGE_NOT_SIGNED_ENVELOPED_DATA = "数据类型不是签名数字信封";
    public static final String ERROR_CODE_850802 = "850802";
    public static final String MESSAGE_MECHANISM_UNSUPPORTED = "本操作不支持此种机制类型";
    public static final String MESSAGE_CERT_TO_BYTES_FAILED = "证书转byte[]失败";
    public static final String ERROR_CODE_850517 = "850517";
    public static final String ERROR_CODE_850610 = "850610";
    public static final String ERROR_CODE_850634 = "850634";
    public static final String MESSAGE_GET_CERT_FROM_OCSP_REQUEST_FAILED = "从OCSP请求中获得证书失败";
    public static final String ERROR_CODE_8503 = "8503";
    public static final String ERROR_CODE_850409 = "850409";
    public static final String MESSAGE_BUILD_POLICY_CONSTRAINTS_EXT_FAILED = "构造策略限制扩展域对象失败";
    public static final String MESSAGE_ENCRYPTED_DATA_MECHANISM_UNSUPPORTED = "产生加密数据，加密机制不支持";
    public static final String MESSAGE_ENVELOPE_CERT_MISMATCH = "使用的私钥证书和封装数字信封的公钥证书不匹配";
    public static final String ERROR_CODE_850803 = "850803";
    public static final String ERROR_CODE_850300 = "850300";
    public static final String MESSAGE_TBS_CERT_TO_BYTES_FAILED = "TBS证书转byte[]数组失败";
    public static final String ERROR_CODE_850518 = "850518";
    public static final String ERROR_CODE_850611 = "850611";
    public static final String ERROR_CODE_850635 = "850635";
    public static final String MESSAGE_VERIFY_OCSP_REQUEST_SIGNATURE_FAILED = "验证OCSP请求的签名失败";
    public static final String MESSAGE_KEY_CONVERSION_FAILED = "密钥转换操作失败";
    public static final String ERROR_CODE_850410 = "850410";
    public static final String MESSAGE_BUILD_POLICY_MAPPINGS_EXT_FAILED = "构造策略映射扩展域对象失败";
    public static final String MESSAGE_ENCRYPTED_DATA_CBC_PARAMS_EMPTY = "产生加密数据，加密机制中的CBC参数为空";
    public static final String MESSAGE_SIGNER_CERT_MISMATCH = "使用的公钥证书和签名者的私钥证书不匹配";
    public static final String ERROR_CODE_850804 = "850804";
    public static final String ERROR_CODE_850301 = "850301";
    public static final String MESSAGE_EXTENSION_ENCODING_ERROR = "扩展域编码错误";
    public static final String ERROR_CODE_850519 = "850519";
    public static final String ERROR_CODE_850612 = "850612";
    public static final String MESSAGE_PARSE_SIGNED_DATA_ALGORITHM_UNSUPPORTED = "解析数字签名数据,算法不支持";
    public static final String MESSAGE_GET_OCSP_REQUEST_ENCODING_FAILED = "获得OCSP请求的编码失败";
    public static final String MESSAGE_SYMMETRIC_KEY_CONVERSION_FAILED = "对称密钥转换失败";
    public static final String ERROR_CODE_850411 = "850411";
    public static final String MESSAGE_BUILD_EXTENDED_KEY_USAGE_EXT_FAILED = "构造增强密钥用法扩展域对象失败";
    public static final String MESSAGE_GENERATE_PKCS8_KEY_TYPE_UNSUPPORTED = "产生PKCS8加密私钥信息，私钥类型不支持";
    public static final String ERROR_CODE_850636 = "850636";
    public static final String ERROR_CODE_850805 = "850805";
    public static final String ERROR_CODE_850302 = "850302";
    public static final String MESSAGE_PARSE_CERT_INIT_FAILED = "解析证书时初始化证书失败";
    public static final String ERROR_CODE_850520 = "850520";
    public static final String ERROR_CODE_850613 = "850613";
    public static final String MESSAGE_SIGNED_ENVELOPE_CERT_MISMATCH = "使用的私钥证书和封装带签名的数字信封的公钥证书不匹配";
    public static final String MESSAGE_GET_BASIC_OCSP_RESPONSE_ENCODING_FAILED = "获得基本OCSP响应的编码失败";
    public static final String MESSAGE_PRIVATE_KEY_CONVERSION_FAILED = "私钥转换失败";
    public static final String ERROR_CODE_850412 = "850412";
    public static final String MESSAGE_BUILD_NAME_CONSTRAINTS_EXT_FAILED = "构造名称限制扩展域对象失败";
    public static final String MESSAGE_PARSE_PKCS8_ALGORITHM_UNSUPPORTED = "解析PKCS8加密私钥信息，加密算法不支持";
    public static final String ERROR_CODE_850637 = "850637";
    public static final String ERROR_CODE_850806 = "850806";
    /**
     * Protected, so visible only to subclasses and classes in the same package. Its value equals
     * the first two digits of every four- and six-digit code in this class, while the two-digit
     * codes do not start with it. No method of this class reads it to build or check a code.
     */
    protected static final String CODE_PREFIX_85 = "85";

    public static final String ERROR_CODE_850303 = "850303";
    public static final String MESSAGE_GET_CERT_ENCODING_FAILED = "获得证书编码失败";
    public static final String ERROR_CODE_850521 = "850521";
    public static final String ERROR_CODE_850614 = "850614";
    public static final String MESSAGE_PARSE_CAPI_SIGNED_ENVELOPE_FAILED = "解析Crypto API的签名数字信封数据失败";
    public static final String MESSAGE_VERIFY_OCSP_RESPONSE_SIGNATURE_FAILED = "验证OCSP响应的签名失败";
    public static final String ERROR_CODE_8500 = "8500";
    public static final String MESSAGE_PUBLIC_KEY_CONVERSION_FAILED = "公钥转换失败";
    public static final String ERROR_CODE_850413 = "850413";
    public static final String MESSAGE_BUILD_CRL_DISTRIBUTION_POINTS_EXT_FAILED = "构造CRL分布点扩展域对象失败";
    public static final String MESSAGE_GENERATE_SIGNED_DATA_FAILED = "产生签名数据包失败";
    public static final String ERROR_CODE_850638 = "850638";
    public static final String ERROR_CODE_850807 = "850807";
    public static final String ERROR_CODE_850000 = "850000";

    public static final String ERROR_CODE_850304 = "850304";
    public static final String MESSAGE_CRL_THIS_UPDATE_REQUIRED = "CRL本次更新时间不能为空";
    public static final String ERROR_CODE_850522 = "850522";
    public static final String ERROR_CODE_850615 = "850615";
    public static final String MESSAGE_CAPI_SIGNED_ENVELOPE_ENCRYPTED_INFO_EMPTY = "待解析的Crypto API签名数字信封数据中,加密信息为空";
    public static final String MESSAGE_GET_CERT_FROM_OCSP_RESPONSE_FAILED = "从OCSP响应中获得证书失败";
    public static final String MESSAGE_INIT_DEVICE_FAILED = "初始化加密设备失败";
    public static final String MESSAGE_PUBLIC_KEY_TO_SPKI_FAILED = "公钥转换为主题公钥信息失败";
    public static final String ERROR_CODE_850414 = "850414";
    public static final String MESSAGE_BUILD_SUBJECT_ALT_NAME_EXT_FAILED = "构造主题替换名扩展域对象失败";
    public static final String MESSAGE_SIGNED_DATA_CERTS_EMPTY = "产生签名数据，证书集合为空";
    public static final String ERROR_CODE_850639 = "850639";
    public static final String ERROR_CODE_850808 = "850808";
    public static final String ERROR_CODE_850001 = "850001";

    public static final String ERROR_CODE_850305 = "850305";
    public static final String MESSAGE_CRL_TO_BYTES_FAILED = "CRL转byte[]失败";
    public static final String ERROR_CODE_850523 = "850523";
    public static final String ERROR_CODE_850616 = "850616";
    public static final String MESSAGE_CAPI_SIGNED_ENVELOPE_RECIPIENT_MISMATCH = "待解析的Crypto API签名数字信封数据中,接收者证书不匹配";
    public static final String MESSAGE_SIGN_RESPONSE_DATA_FAILED = "对响应数据签名失败";
    public static final String MESSAGE_UNLOAD_DEVICE_FAILED = "卸载加密设备失败";
    public static final String MESSAGE_SPKI_TO_PUBLIC_KEY_FAILED = "主题公钥信息转换为公钥失败";
    public static final String ERROR_CODE_850415 = "850415";
    public static final String MESSAGE_BUILD_ISSUER_ALT_NAME_EXT_FAILED = "构造颁发者备用名扩展域对象失败";
    public static final String MESSAGE_NOT_ENCRYPTED_DATA = "解析加密数据,数据类型不是加密数据";
    public static final String ERROR_CODE_850640 = "850640";
    public static final String ERROR_CODE_850809 = "850809";
    public static final String ERROR_CODE_850002 = "850002";

    public static final String ERROR_CODE_850306 = "850306";
    public static final String MESSAGE_TBS_CRL_TO_BYTES_FAILED = "TBS CRL转byte[]数组失败";
    public static final String ERROR_CODE_850524 = "850524";
    /**
     * Holds the same value as ERROR_CODE_850616, so either name produces an identical errCode, and
     * comparing codes by value cannot distinguish which one was used.
     */
    public static final String ERROR_CODE_850616_B = "850616";
    public static final String MESSAGE_CAPI_SIGNED_ENVELOPE_ALGORITHM_UNSUPPORTED = "解析的Crypto API签名数字信封数据,加密算法不支持";
    public static final String MESSAGE_BUILD_RESPONSE_LIST_FAILED = "构造响应列表失败";
    public static final String MESSAGE_SESSION_NOT_INITIALIZED = "加密会话未进行初始化";
    public static final String MESSAGE_GET_DER_ENCODING_FAILED = "获取DER对象byte编码失败";
    public static final String ERROR_CODE_850416 = "850416";
    public static final String MESSAGE_CUSTOM_EXT_ENCODING_TYPE_REQUIRED = "构造自定义扩展域失败,编码类型不能为空";
    public static final String MESSAGE_ENCRYPTED_DATA_CONTENT_EMPTY = "解析加密数据,数据内容为空";
    public static final String ERROR_CODE_850641 = "850641";
    public static final String ERROR_CODE_850810 = "850810";
    public static final String ERROR_CODE_850003 = "850003";
    public static final String ERROR_CODE_850307 = "850307";
    public static final String MESSAGE_PARSE_CRL_INIT_FAILED = "解析CRL时初始化CRL失败";
    public static final String ERROR_CODE_850525 = "850525";
    public static final String ERROR_CODE_850617 = "850617";
    public static final String MESSAGE_CAPI_SIGNED_ENVELOPE_VERIFY_FAILED = "解析的Crypto API签名数字信封数据,签名验证失败";
    public static final String MESSAGE_BUILD_CERT_ID_FAILED = "构造状态查询请求中的证书ID失败";
    public static final String MESSAGE_LICENSE_IP_CHECK_FAILED = "检查license中的IP限制失败";
    public static final String MESSAGE_BYTES_TO_DER_FAILED = "使用byte构造DER对象失败";
    public static final String ERROR_CODE_850417 = "850417";
    public static final String MESSAGE_CUSTOM_EXT_VALUE_REQUIRED = "构造自定义扩展域失败,扩展域值不能为空";
    public static final String MESSAGE_PKCS7_ENCRYPTED_DATA_PBE_PARAMS_EMPTY = "产生PKCS7加密数据，加密机制中的PBE参数为空";
    public static final String ERROR_CODE_850642 = "850642";
    public static final String ERROR_CODE_850811 = "850811";
    public static final String ERROR_CODE_850004 = "850004";
    public static final String ERROR_CODE_01_C = "01";
    public static final String MESSAGE_CREATE_CERT_OBJECT_FAILED = "创建证书对象失败";
    public static final String MESSAGE_INVALID_KEY_TYPE = "密钥类型不合法";
    public static final String MESSAGE_GET_CRL_ENCODING_FAILED = "获得CRL编码失败";
    public static final String ERROR_CODE_850526 = "850526";
    public static final String ERROR_CODE_850618 = "850618";
    public static final String MESSAGE_GENERATE_CAPI_SIGNED_ENVELOPE_FAILED = "产生Crypto API形式的签名数字信封数据失败";
    public static final String MESSAGE_BUILD_RESPONDER_ID_FAILED = "构造状态查询响应中的响应者ID失败";
    public static final String MESSAGE_LICENSE_EXPIRED = "使用期限已经超过license限制";
    public static final String ERROR_CODE_850308 = "850308";
    public static final String ERROR_CODE_8505 = "8505";
    /**
     * Unlike the other MESSAGE_ constants, this text begins with the same digits as
     * ERROR_CODE_8505. Used together with that code, getMessage shows the digits twice, once after
     * each label: "错误码：8505  错误信息：8505构造…".
     */
    public static final String MESSAGE_BUILD_CUSTOM_EXT_FAILED = "8505构造自定义扩展域失败";
    public static final String MESSAGE_PARSE_ENCRYPTED_DATA_FAILED = "解析加密数据包失败";
    public static final String ERROR_CODE_850643 = "850643";
    public static final String ERROR_CODE_850812 = "850812";
    public static final String ERROR_CODE_850005 = "850005";
    public static final String MESSAGE_HSM_KEY_TO_SOFT_KEY_FAILED = "加密机密钥转换软库密钥失败";
    public static final String ERROR_CODE_850500 = "850500";
    public static final String ERROR_CODE_850527 = "850527";
    public static final String ERROR_CODE_850619 = "850619";
    public static final String MESSAGE_CAPI_SIGNED_ENVELOPE_RECIPIENT_EMPTY = "产生Crypto API形式的签名数字信封数据，接收者证书为空";
    public static final String MESSAGE_OCSP_TBS_REQUEST_ENCODING_FAILED = "OCSP TBSReq编码失败";
    public static final String MESSAGE_TRIAL_LICENSE_VALIDITY_REQUIRED = "试用版license中有效期不能为空";
    public static final String ERROR_CODE_03_C = "03";
    public static final String ERROR_CODE_850309 = "850309";
    public static final String MESSAGE_CUSTOM_EXT_ENCODING_TYPE_EMPTY = "自定义扩展域编码类型为空";
    public static final String MESSAGE_PARSE_AUTHORITY_KEY_IDENTIFIER_EXT_FAILED = "解析机构密钥标识符扩展域对象失败";
    public static final String MESSAGE_ENVELOPE_RECIPIENT_CERT_EMPTY = "产生数字信封数据，接收者证书为空";
    public static final String ERROR_CODE_850644 = "850644";
    public static final String ERROR_CODE_850813 = "850813";
    public static final String ERROR_CODE_850006 = "850006";
    public static final String MESSAGE_DELETE_CERT_OBJECT_FAILED = "删除的证书对象失败";
    public static final String MESSAGE_SOFT_KEY_TO_HSM_KEY_FAILED = "软库密钥转换加密机密钥失败";
    public static final String ERROR_CODE_850501 = "850501";
    public static final String ERROR_CODE_850528 = "850528";
    public static final String ERROR_CODE_850620 = "850620";
    public static final String MESSAGE_LOAD_ENVELOPE_FAILED = "加载数字信封数据失败";
    public static final String MESSAGE_GET_OCSP_RESPONSE_ENCODING_FAILED = "获得OCSP响应的编码失败";
    public static final String MESSAGE_LICENSE_HOST_IP_REQUIRED = "正式版license中主机IP不能为空";
    public static final String ERROR_CODE_04_D = "04";
    public static final String ERROR_CODE_850310 = "850310";
    public static final String MESSAGE_CUSTOM_EXT_ENCODING_TYPE_UNSUPPORTED = "自定义扩展域编码类型不支持";
    public static final String MESSAGE_PARSE_AUTHORITY_INFO_ACCESS_EXT_FAILED = "解析机构信息访问控制扩展域对象失败";
    public static final String MESSAGE_ENVELOPE_SESSION_KEY_FAILED = "产生数字信封数据，产生会话密钥失败";
    public static final String ERROR_CODE_850645 = "850645";
    public static final String ERROR_CODE_850814 = "850814";
    public static final String ERROR_CODE_850007 = "850007";
    public static final String MESSAGE_GET_CERT_OBJECT_FAILED = "得到证书对象失败";
    public static final String MESSAGE_ADD_LINE_BREAKS_FAILED = "单行数据转多行数据,添加回车换行失败";
    public static final String ERROR_CODE_850502 = "850502";
    public static final String ERROR_CODE_8506 = "8506";
    public static final String ERROR_CODE_850621 = "850621";
    public static final String MESSAGE_PARSE_ENVELOPE_PLAINTEXT_FAILED = "解析数字信封中的明文失败";
    public static final String MESSAGE_GET_BASIC_RESPONSE_FAILED = "从证书状态查询响应中,获得基本响应失败";
    public static final String MESSAGE_READ_LICENSE_FAILED = "读取license文件失败";
    public static final String ERROR_CODE_05_C = "05";
    public static final String ERROR_CODE_850311 = "850311";
    public static final String MESSAGE_CRL_NUMBER_EMPTY = "CRLNUMBER数据为空";
    public static final String ERROR_CODE_850600 = "850600";
    public static final String MESSAGE_ENVELOPE_ALGORITHM_UNSUPPORTED = "产生数字信封数据,加密算法不支持";
    public static final String ERROR_CODE_850646 = "850646";
    public static final String ERROR_CODE_850815 = "850815";
    public static final String ERROR_CODE_8501 = "8501";
    public static final String MESSAGE_DELETE_KEY_PAIR_FAILED = "删除的密钥对失败";
    public static final String MESSAGE_TO_X509_CERTIFICATE_FAILED = "转换证书到X509Certificate失败";
    public static final String ERROR_CODE_850503 = "850503";
    public static final String MESSAGE_GENERATE_P7B_FAILED = "产生P7B证书链结构失败";
    public static final String ERROR_CODE_850622 = "850622";
    public static final String MESSAGE_ENVELOPE_PLAINTEXT_MISSING = "解析数字信封中的明文失败，没有待解析的明文";
    public static final String MESSAGE_GET_TBS_RESPONSE_DATA_FAILED = "获得TBCResponseData失败";
    public static final String ERROR_CODE_00_C = "00";
    public static final String ERROR_CODE_850312 = "850312";
    public static final String MESSAGE_EXTENSION_ITEMS_EMPTY = "扩展域的数据项为空";
    public static final String ERROR_CODE_850601 = "850601";
    public static final String MESSAGE_ENVELOPE_CBC_PARAMS_EMPTY = "产生数字信封数据，CBC参数为空";
    public static final String ERROR_CODE_850647 = "850647";
    public static final String ERROR_CODE_850816 = "850816";
    public static final String ERROR_CODE_00_D = "00";
    public static final String MESSAGE_GENERATE_SYMMETRIC_KEY_FAILED = "产生对称密钥操作失败";
    public static final String MESSAGE_OCTET_STRING_TO_DER_FAILED = "使用OctetString构造DER对象失败";
    public static final String ERROR_CODE_850504 = "850504";
    public static final String MESSAGE_PARSE_P7B_FAILED = "解析P7B证书链结构失败";
    public static final String ERROR_CODE_850623 = "850623";
    public static final String MESSAGE_COSIGN_PLAINTEXT_MISSING = "复签签名时，没有待签名的明文";
    public static final String MESSAGE_GET_PRODUCED_AT_FAILED = "获得ProducedAt失败";
    public static final String ERROR_CODE_02_C = "02";
    public static final String MESSAGE_LOAD_CERT_TO_DELETE_FAILED = "装载要删除的证书信息失败";
    public static final String ERROR_CODE_01_D = "01";
    public static final String MESSAGE_INVALID_KEY_LENGTH = "密钥长度不合法";
    public static final String MESSAGE_EXTENSION_DATA_TYPE_UNSUPPORTED = "扩展域的数据类型在该方法中不支持";
    public static final String MESSAGE_CERT_CHAIN_TYPE_MISMATCH = "证书链类型不匹配";
    public static final String MESSAGE_GENERATE_ENVELOPE_FAILED = "产生数字信封数据失败";
    public static final String ERROR_CODE_850648 = "850648";
    public static final String ERROR_CODE_850817 = "850817";
    public static final String MESSAGE_GENERATE_KEY_PAIR_FAILED = "产生非对称密钥对失败";
    public static final String ERROR_CODE_850313 = "850313";
    public static final String ERROR_CODE_850505 = "850505";
    public static final String ERROR_CODE_850602 = "850602";
    public static final String ERROR_CODE_850624 = "850624";
    public static final String MESSAGE_COSIGN_SIGNED_DATA_MISSING = "复签签名时，没有加载先前的签名数据";
    public static final String MESSAGE_GET_TBS_REQUEST_FAILED = "获得TBSRequest失败";
    public static final String ERROR_CODE_02_D = "02";
    public static final String MESSAGE_UNSUPPORTED_ECC_KEY_LENGTH = "不支持的ECC密钥长度";
    public static final String MESSAGE_GENERAL_NAMES_ENCODING_ERROR = "GeneralNames编码时出错";
    public static final String MESSAGE_GENERATE_P10_FAILED = "产生P10申请书失败";
    public static final String MESSAGE_PARSE_ENVELOPE_FAILED = "解析数字信封数据失败";
    public static final String ERROR_CODE_850649 = "850649";
    public static final String ERROR_CODE_850818 = "850818";
    public static final String MESSAGE_GENERATE_PBE_KEY_FAILED = "产生PBE密钥失败";
    public static final String ERROR_CODE_850314 = "850314";
    public static final String ERROR_CODE_850507 = "850507";
    public static final String MESSAGE_SUBJECT_REQUIRED = "主题信息必须不为空";
    public static final String ERROR_CODE_850625 = "850625";
    public static final String MESSAGE_VERIFY_SIGNER_CERT_MISSING = "验证签名时，签名数据中缺少签名者证书";
    public static final String MESSAGE_GET_OCSP_EXTENSION_FAILED = "获得OCSP扩展值失败";
    public static final String ERROR_CODE_03_D = "03";
    public static final String MESSAGE_CONVERT_ECC_PKCS10_FAILED = "转换ECC算法的PKCS10失败";
    public static final String MESSAGE_BUILD_KEY_USAGE_EXT_FAILED = "构造密钥用法扩展域对象失败";
    public static final String MESSAGE_PUBLIC_KEY_REQUIRED = "公钥必须不为空";
    public static final String MESSAGE_ENVELOPE_DATA_EMPTY = "待解析数字信封数据为空";
    public static final String ERROR_CODE_850650 = "850650";
    public static final String ERROR_CODE_850819 = "850819";
    /**
     * errCode is the only field every constructor assigns, but it is null if a caller passes null;
     * getMessage then prints "null" after the code label and toString starts with "null: ".
     */
    protected String errCode = null;
    /**
     * Set only by the two constructors that take errDesc, otherwise null. getDescription returns
     * the null as is, getMessage prints it as the word null, and toString treats it as the signal
     * to skip the description entirely.
     */
    protected String errDesc = null;
    /**
     * Wrapped lower-level exception, set only by the constructors that accept one. It is not
     * handed to the superclass, so getCause returns null unless initCause is called separately,
     * and printStackTrace does not print a caused-by section for it. getHistory and toString are
     * the ways this class exposes it.
     */
    protected Exception history = null;
    /**
     * Optional extra detail shown after errDesc. No constructor sets it, so it stays null until
     * setErrDescEx is called. All four fields are protected and non-final, so subclasses can also
     * reassign them after construction.
     */
    protected String errDescEx = null;

    /**
     * May be called any number of times and the last value wins. Passing null removes the detail
     * again from getDescription, getMessage and toString, since each of them tests this field
     * afresh on every call.
     */
    public void setErrDescEx(String errDescEx) {
        this.errDescEx = errDescEx;
    }

    /**
     * Returns the code exactly as given to the constructor; codes whose constants share a value,
     * such as the repeated two-digit ones, come back as the same string.
     */
    public String getErrCode() {
        return this.errCode;
    }

    /**
     * Returns only the base description, without errDescEx; getDescription gives the combined
     * text.
     */
    public String getErrDesc() {
        return this.errDesc;
    }

    /**
     * Joins the base description and the extra detail with two spaces; errDesc "A" with errDescEx
     * "B" gives "A  B". With errDescEx null it returns errDesc unchanged, which may itself be
     * null. If errDesc is null but errDescEx is set, string concatenation yields "null  B".
     */
    public String getDescription() {
        if (this.errDescEx == null) {
            return this.errDesc;
        } else {
            return this.errDesc + "  " + this.errDescEx;
        }
    }

    /**
     * Returns the exception passed to the constructor, or null when the overload used took none;
     * callers wanting the underlying failure should use this rather than getCause.
     */
    public Exception getHistory() {
        return this.history;
    }

    /**
     * Replaces Throwable's message, which would otherwise be null because no constructor passes
     * text to the superclass. getLocalizedMessage defaults to calling getMessage, so it returns
     * this same text.
     */
    @Override
    public String getMessage() {
        // The capacity of 4 is only a starting size; StringBuffer grows as text is appended. The
        // string is rebuilt on every call, so it reflects the current errDescEx.
        StringBuffer buf = new StringBuffer(4);
        // Both labels are always emitted, even when errDesc is null, in which case the word null
        // follows the second label. For example, code "850401", description "X" and no detail give
        // "错误码：850401  错误信息：X".
        buf.append("错误码：");
        buf.append(this.errCode);
        buf.append("  错误信息：");
        buf.append(this.errDesc);
        // The detail goes in parentheses directly after the description with no space, unlike the
        // two-space separator in getDescription. With detail "Y", the example above ends in
        // "X(Y)".
        if (this.errDescEx != null) {
            buf.append("(" + this.errDescEx + ")");
        }
        return buf.toString();
    }

    /**
     * Unlike getMessage, this starts with the bare code and a colon, adds the description line
     * only when errDesc is non-null, and then appends the wrapped exception's own toString, which
     * is its class name and message rather than its stack trace. Example: code "8504", errDesc
     * "X", errDescEx "Y" and an IOException with message "m" give "8504: X  Y\n" followed by
     * "java.io.IOException: m".
     */
    @Override
    public String toString() {
        // A fresh buffer per call, so later changes made through setErrDescEx show up in the next
        // call.
        StringBuffer buf = new StringBuffer();
        buf.append(this.errCode + ": ");
        // When errDesc is null, the extra detail is not printed either, even if setErrDescEx was
        // called, because getDescription is reached only inside this branch.
        if (this.errDesc != null) {
            buf.append(this.getDescription() + "\n");
        }
        // No separator or newline follows the history text. Without a description, the history
        // follows directly after "code: " on the same line.
        if (this.history != null) {
            buf.append(this.history.toString());
        }
        return buf.toString();
    }

    /**
     * Leaves errDesc and history null, so getMessage shows the word null as the description and
     * toString yields only the code followed by ": ".
     */
    public CryptoException(String errCode) {
        this.errCode = errCode;
    }

    /**
     * The description stays null, so getMessage has no readable description part. The wrapped
     * exception shows up only through toString and getHistory.
     */
    public CryptoException(String errCode, Exception history) {
        this.errCode = errCode;
        this.history = history;
    }

    /**
     * Sets no wrapped exception. The description can be any MESSAGE_ constant or caller-built
     * text; it is stored as given, without checking it against the code.
     */
    public CryptoException(String errCode, String errDesc) {
        this.errCode = errCode;
        this.errDesc = errDesc;
    }

    /**
     * The fullest form, setting code, description and wrapped exception at once; the extra detail
     * can still be attached later with setErrDescEx.
     */
    public CryptoException(String errCode, String errDesc, Exception history) {
        this.errCode = errCode;
        this.errDesc = errDesc;
        this.history = history;
    }
}
