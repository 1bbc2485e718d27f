/*
 * Keeps one process-wide registry of crypto devices keyed by name; callers register a name with
 * addDevice before fetching it with getDevice. getInstance creates the single manager lazily. The
 * registry is a Hashtable, so each individual put, get and remove is synchronized. addDevice
 * creates a device only for SOFT_LIB_NAME; any other name returns true without being registered,
 * so a later getDevice for it throws 850002. The class also holds license checks for an expiry
 * date and a host IP, which report failures as CryptoException codes.
 */
package license.crypto;

import crypto.error.CryptoException;
import com.vendor.security.license.crypto.soft.SoftCryptoDevice;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

public class DeviceManager {
    public final static String SOFT_LIB_NAME = "JSOFT_LIB";
    public final static String HARD_LIB_NAME = "JHARD_LIB";
    public final static String PBOC_LIB_NAME = "PBOCHardLib";

    private static DeviceManager instance;

    /**
     * Maps each device name to its CryptoDevice instance, filled by addDevice and emptied by
     * removeDevice.
     */
    private Hashtable devices = new Hashtable();

    private DeviceManager() { }

    /**
     * The method is synchronized so that concurrent first calls still create only one manager.
     */
    public static synchronized DeviceManager getInstance() {
        if (instance == null) {
            instance = new DeviceManager();
        }
        return instance;
    }

    /**
     * 根据设备名装载加密设备。
     *
     * @param deviceName 设备名
     *
     * @return 添加成功返回true。
     * @throws CryptoException 装载加密设备出错。
     */
    public boolean addDevice(String deviceName, Object param) throws CryptoException {
        try {
            // An already registered name keeps its existing device, so repeating the call has no
            // further effect.
            if (devices.containsKey(deviceName)) {
                // 已经初始化
                return true;
            }
            // 软加密的名称。
            if (deviceName.equals(SOFT_LIB_NAME)){
                // 读取JVM厂商与版本属性
                String vendor = System.getProperty("java.vm.vendor");
                String version = System.getProperty("java.vm.version");
                devices.put(deviceName,
                            new SoftCryptoDevice());
            }
        } catch (Exception ex) {
            // Any failure while creating the device is reported with code 850000.
            throw new CryptoException("850000", "初始化加密设备失败 " + deviceName, ex);
        }
        return true;
    }

    /**
     * 根据设备名卸载加密设备。
     * @param deviceName 设备名
     * @return 卸载成功返回true。
     * @throws CryptoException
     */
    public boolean removeDevice(String deviceName, Object param) throws
        CryptoException {
        try {
            // Removing a name that was never added still counts as success.
            if (!devices.containsKey(deviceName)) {
                return true;

            }
            // 软加密的名称。
            if (deviceName.equals(SOFT_LIB_NAME)){
            }
            devices.remove(deviceName);
            return true;
        } catch (Exception ex) {
            throw new CryptoException("850001", "卸载加密设备失败 " + deviceName, ex);
        }
    }

    /**
     * 根据设备名获得加密设备。
     * @param deviceName 设备名
     * @return 加密设备
     * @throws CryptoException 未初始化则抛出异常。
     */
    public CryptoDevice getDevice(String deviceName) throws CryptoException {
        CryptoDevice device = (CryptoDevice) devices.get(deviceName);
        if (device == null) {
            // This path covers both names that were never added and names that addDevice accepted
            // without registering.
            throw new CryptoException("850002", "加密会话未进行初始化 " + deviceName);
        }
        return device;
    }

    /**
     * Treats dateLimit as a yyyy-MM-dd day. Appending midnight makes the limit the start of that
     * day, so the named day itself counts as expired once it begins.
     */
    private void checkExpiry(String dateLimit) throws CryptoException {
        try {
            String s = dateLimit + " 00:00:00";
            long succeed = parseDate(s);
            long now = new Date().getTime();
            if (now > succeed) {
                throw new CryptoException("850004",
                                          "使用期限已经超过license限制:" + "license中有效期为" +
                                          s);
            }
        } catch (Exception ex) {
            // The check's own exception is rethrown unchanged so it is not wrapped twice. Any
            // other error, such as a parse failure, is mapped to the same code, 850004.
            if (ex instanceof CryptoException) {
                throw (CryptoException) ex;
            } else {
                throw new CryptoException("850004",
                                          "使用期限已经超过license限制:" + ex.getMessage());
            }
        }
    }



    private void checkHostIp(String ipLimit) throws CryptoException {
        try {
            String hostIp = InetAddress.getLocalHost().getHostAddress();
            // Compares only the single address that getLocalHost reports, after trimming both
            // sides. A host with several addresses therefore matches on that one alone.
            if (!hostIp.trim().equals(ipLimit.trim())) {
                throw new CryptoException("850003",
                                          "检查license中的IP限制失败," + "主机IP为:" +hostIp + ",license中IP为:" + ipLimit);
            }
        } catch (Exception ex) {
            if (ex instanceof CryptoException) {
                throw (CryptoException) ex;
            } else {
                throw new CryptoException("850003",
                                          "检查license中的IP限制失败:" + ex.getMessage());
            }
        }
    }

    /**
     * Returns epoch milliseconds. The input must include the time part, because the pattern is
     * "yyyy-MM-dd HH:mm:ss".
     */
    public long parseDate(String dateString) {
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); // 日期解析
        Date d=null;
        try {
            d = sd.parse(dateString);
        }catch (Exception e){}
        return d.getTime();
    }

}
