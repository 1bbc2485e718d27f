// Stand-in for the CFCA key-device SDK (vendor JNI, not served): the result of one driver call.
package cfca.mobile.keydevice;

import java.util.List;

public class JniResult {

    private final long resultCode;
    private byte[] data;
    private int intValue;
    private boolean boolValue;
    private String stringValue;
    private List<byte[]> dataList;

    JniResult(long resultCode) {
        this.resultCode = resultCode;
    }

    static JniResult ok() {
        return new JniResult(0);
    }

    static JniResult ofData(byte[] data) {
        JniResult r = ok();
        r.data = data;
        return r;
    }

    static JniResult ofInt(int v) {
        JniResult r = ok();
        r.intValue = v;
        return r;
    }

    static JniResult ofBool(boolean v) {
        JniResult r = ok();
        r.boolValue = v;
        return r;
    }

    static JniResult ofString(String v) {
        JniResult r = ok();
        r.stringValue = v;
        return r;
    }

    static JniResult ofList(List<byte[]> v) {
        JniResult r = ok();
        r.dataList = v;
        return r;
    }

    /** 0 on success, else a negative error code. */
    public long getResultCode() {
        return resultCode;
    }

    public byte[] getData() {
        return data;
    }

    public int getIntValue() {
        return intValue;
    }

    public boolean getBoolValue() {
        return boolValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    public List<byte[]> getDataList() {
        return dataList;
    }
}
