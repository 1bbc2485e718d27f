/*
 * Formats the current time, in the device's default time zone, as a 14-digit yyyyMMddHHmmss
 * string.
 */
package cert.client;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    /**
     * 获得当前时间戳
     */
    public static String currentTimestamp() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        return format.format(date);
    }
}
