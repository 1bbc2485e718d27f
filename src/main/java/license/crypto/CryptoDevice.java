package license.crypto;

import crypto.error.CryptoException;
import java.io.InputStream;

/**
 * Contract for every crypto device held by DeviceManager. getDevice casts each stored entry to
 * this type, so anything put in that table must implement it or the cast fails. Every operation
 * reports failure through CryptoException. Interface fields are implicitly public static final.
 * MAX_BUFFER_SIZE is therefore the compile-time constant 1024*1024 = 1,048,576 bytes, and it is
 * inlined into the classes that use it, so changing it means recompiling them. The two wrapKey
 * overloads differ only in the extra private key argument of the four-argument form. Each stream
 * method mirrors a byte-array method: macStream matches mac, checkMacStream matches checkMac, and
 * verifyStreamSignature matches verifyWithKey.
 */
public interface CryptoDevice {

    /**
     * 最大缓存空间1M
     */
    public final static int MAX_BUFFER_SIZE = 1024*1024;

    /**
     * 验签操作
     * @param data 需验证的输入数据
     * @param paramEnum 算法参数
     * @return boolean 验证结果
     * @throws CryptoException
     */
    boolean verifyData(byte[] data, byte[] paramEnum) throws CryptoException;


    /***************************************************************************
     *****************************对称加密算法*********************************
     ***************************************************************************/

    /**
     * 加密
     * @param algorithmSpec 算法参数
     * @param data 需加密输入数据
     * @return byte[] 输出加密数据
     * @throws CryptoException
     */
    byte[] encrypt(AlgorithmSpec algorithmSpec, byte[] data) throws CryptoException;

    /**
     * 使用已存在的密钥对需加密数据进行加密。
     * @param ae 算法参数
     * @param key 已存在的密钥
     * @param plainText 需加密的数据
     * @return byte[] 输出加密数据
     *
     * @throws CryptoException
     */
    byte[] encryptWithKey(AlgorithmSpec ae, CryptoKey key,
                          byte[] plainText) throws
        CryptoException;


    /**
     * 解密
     * @param algorithmSpec 算法参数
     * @param cryptoKey 密钥
     * @param data 需要解密的数据
     * @return byte[] 输出解密数据
     *
     * @throws CryptoException
     */
    byte[] decrypt(AlgorithmSpec algorithmSpec, CryptoKey cryptoKey,
                   byte[] data) throws CryptoException;

    /**
     * 使用密钥对需要进行密钥包裹的数据进行包裹
     * @param ae 算法类型
     * @param key 用于密钥包裹的密钥
     * @param dataWrapKey 需要加密的密钥数据
     * @return byte[] 数据包裹后的密钥
     *
     * @throws CryptoException
     */
    byte[] wrapKey(AlgorithmSpec ae, CryptoKey key,
                          byte[] dataWrapKey) throws
        CryptoException;



    /***************************************************************************
     *****************************非对称加密算法*********************************
     ***************************************************************************/


    /**
     * 生成密钥对
     * @param ae 算法类型
     * @param iKeyUsage 密钥所拥有的能力
     * @param iKeySize 密钥长度
     *
     * @throws CryptoException
     * @return KeyPairResult  非对称密钥对
     */
    KeyPairResult generateKeyPair(AlgorithmSpec ae, int iKeyUsage,
                                         int iKeySize) throws CryptoException;

    /**
     * 根据密钥包裹后的结果进行密钥解包
     * @param ae 密钥所用算法
     * @param key 用于包裹结果的密钥
     * @param dataUnWrapKey 密钥包裹的结果
     * @return byte[] 未加密的密钥
     *
     * @throws CryptoException
     */
    byte[] unwrapKey(AlgorithmSpec ae, CryptoKey key,
                            byte[] dataUnWrapKey) throws
        CryptoException;

    /**
     * 使用非对称加密密钥对需加密密钥进行封装
     * @param as 算法参数
     * @param key 公钥，用于加密的数据
     * @param privateKey 私钥
     * @param dataToWrapKey 需要加密的密钥
     * @return byte[] 加密后的密钥
     * @throws CryptoException
     */
    byte[] wrapKey(AlgorithmSpec as, CryptoKey key, CryptoKey privateKey,
                          byte[] dataToWrapKey) throws
        CryptoException;


    /***************************************************************************
     ******************************对称保护算法*********************************
     ***************************************************************************/


    /**
     * MAC 校验
     * @param algorithmSpec 算法参数
     * @param cryptoKey 密钥
     * @param data 需进行MAC校验的数据
     * @param mac 用于校验的MAC值
     * @return boolean 校验结果
     * @throws CryptoException
     */
    boolean checkMac(AlgorithmSpec algorithmSpec, CryptoKey cryptoKey,byte[] data,
                            byte[] mac) throws CryptoException;

    /**
     * 使用已存在的密钥对数据进行MAC签名
     * @param as 算法参数
     * @param key 密钥
     * @param data 需签名的数据
     *
     * @throws CryptoException
     * @return byte[] MAC签名结果
     */
    byte[] mac(AlgorithmSpec as, CryptoKey key,
                                byte[] data) throws CryptoException;

    /**
     * 使用已存在的密钥对输入流进行MAC签名
     * @param as 算法参数
     * @param key 密钥
     * @param dataIs 需签名的输入流
     *
     * @throws CryptoException
     * @return byte[] MAC签名结果
     */
    byte[] macStream(AlgorithmSpec as, CryptoKey key,
                                InputStream dataIs) throws CryptoException;

    /**
     * 进行摘要，算法标识指定摘要加密算法
     * @param as 算法参数
     * @param bi 准备摘要的输入流
     * @param iLength 摘要数据的长度
     *
     * @throws CryptoException
     * @return byte[] 摘要计算结果
     */
    byte[] digestStream(AlgorithmSpec as, InputStream bi,
                               int iLength) throws
        CryptoException;

    /**
     * 使用密钥值进行MAC校验。
     * @param data 需进行MAC校验的数据
     * @param mac 用于校验的MAC值
     * @param keyValue 用于校验的密钥值
     * @throws CryptoException
     * @return boolean 校验结果
     */
    boolean verifyMac(byte[] data, byte[] mac, byte[] keyValue) throws CryptoException;

    /**
     * 对输入流进行MAC校验
     * @param as 算法参数
     * @param key 密钥
     * @param dataIs 需进行MAC校验的输入流
     * @param mac 用于校验的MAC值
     * @return boolean 校验结果
     * @throws CryptoException
     */
    boolean checkMacStream(AlgorithmSpec as, CryptoKey key, InputStream dataIs,
                            byte[] mac) throws CryptoException;


    /***************************************************************************
     ******************************非对称保护算法*********************************
     ***************************************************************************/
    /**
     * 使用公钥对签名数据进行验签
     * @param algorithmSpec 算法参数
     * @param cryptoKey 公钥
     * @param data 需验签的数据
     * @param signed 签名值
     *
     * @throws CryptoException
     * @return true为验证通过，false为验证不通过
     *
     */
    boolean verifyWithKey(AlgorithmSpec algorithmSpec, CryptoKey cryptoKey, byte[] data,
                          byte[] signed) throws
        CryptoException;

    /**
     * Streaming counterpart of sign. It signs the data read from dataIs with secKey and returns
     * the signature bytes, rather than taking the data as a byte array.
     */
    byte[] signStream(AlgorithmSpec as,
                             CryptoKey secKey,
                             InputStream dataIs) throws
        CryptoException;

    /**
     * 使用已存在的私钥对数据进行签名
     * @param as 算法参数
     * @param secKey 私钥
     * @param data 需签名的数据
     *
     * @throws CryptoException
     * @return byte[] 输出签名数据
     */
    byte[] sign(AlgorithmSpec as, CryptoKey secKey, byte[] data) throws CryptoException;

    /**
     * 从设备中获得加密密钥对的信息。
     * @param as 算法参数
     * @param iKeyType 密钥类型
     * @throws CryptoException
     * @return 密钥对信息
     */
    KeyPairResult generateKeyPairInfo(AlgorithmSpec as, int iKeyType) throws CryptoException;

    /**
     * 使用非对称密钥进行验证签名
     * @param ae 算法参数
     * @param key 公钥
     * @param signIs 签名原文的输入流
     * @param data 签名的数据
     *
     * @throws CryptoException
     * @return true为验证通过
     */
    boolean verifyStreamSignature(AlgorithmSpec ae, CryptoKey key,
                                  InputStream signIs,
                                  byte[] data) throws
        CryptoException;

    /***************************************************************************
     ***************************** 安全应用管理 *********************************
     ***************************************************************************/
    /**
     * 判断验证Pin的密钥是否已存在。
     * @param as 算法参数
     * @return 存在返回true
     */
    boolean isOpen(AlgorithmSpec as) throws CryptoException;

    /**
     * 对输入的Pin进行验证。
     * @param as 算法参数
     * @param caPin 输入的Pin
     * @return 返回会话密钥
     */
    CryptoKey authenticatePin(AlgorithmSpec as, char[] caPin)throws CryptoException;


    /**
     * 在设备中根据密钥索引获得加密密钥。
     * @param as 算法参数
     * @param keyIndex 密钥索引
     * @throws CryptoException
     * @return 返回CryptoKey。
     */
    CryptoKey getKey(AlgorithmSpec as, int keyIndex) throws CryptoException;

    /**
     * 把加密密钥存储到加密设备中。
     * @param as 算法参数
     * @param key 加密密钥
     * @param keykey 密钥标识符
     * @param algo 算法类型
     * @param keyIndex 密钥索引
     * @throws CryptoException
     */
    void storeKey(AlgorithmSpec as, CryptoKey key, String keykey, String algo, int keyIndex) throws CryptoException;

    /**
     * 根据密钥的标识符与算法类型，从加密设备中加载密钥。
     * @param as 算法参数
     * @param key 加密密钥
     * @param keykey 密钥标识符
     * @param algo 算法类型
     * @param keyIndex 密钥索引
     * @throws CryptoException
     */
    void loadKey(AlgorithmSpec as, CryptoKey key, String keykey, String algo, int keyIndex) throws CryptoException;


    /**
     * 根据源密钥作分散计算得到新的子密钥。
     * @param key 源密钥
     * @return 新密钥
     * @throws CryptoException
     */
    public CryptoKey diversifyKey(CryptoKey key) throws CryptoException;


    /**
     * 对数据进行填充。
     * @param data 需填充的数据
     * @return 填充后的数据
     * @throws CryptoException
     */
    byte[] padData(byte[] data) throws CryptoException;

    /**
     * 根据算法标识符产生指定长度的伪随机数。
     * @param as 算法参数
     * @param iLength 待产生的随机数的长度
     * @return 随机数
     * @throws CryptoException
     */
    byte[] getRandomBytes(AlgorithmSpec as, int iLength) throws CryptoException;

}
