// Stand-in for the CFCA key-device SDK (vendor, not served): shrunk interface `a` (real name unknown), a key device driven from Java.
package cfca.mobile.keydevice;

import android.content.Context;

import app.exception.DeviceException;

import java.util.List;

public interface KeyDevice {
    byte[] signMessage(byte[] keyId, String signAlg, Context context, byte[] data, String password) throws DeviceException;

    byte[] createRSAKey(String password, Context context, int keyLength) throws DeviceException;

    boolean isConnected() throws DeviceException;

    void changePassword(byte[] keyId, String oldPassword, String newPassword, Context context) throws DeviceException;

    byte[] decryptEnvelopeData(byte[] envelope, String password, Context context, byte[] keyId) throws DeviceException;

    void importX509Certificate(byte[] certificate, Context context) throws DeviceException;

    String getDeviceSerialNumber(Context context) throws DeviceException;

    List<byte[]> getX509Certificates(Context context) throws DeviceException;
}
