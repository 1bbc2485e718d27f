// Stand-in for the CFCA key-device SDK (vendor, not served): shrunk interface `b` (real name unknown), a callback slot.
package cfca.mobile.keydevice;

import android.content.Context;

import app.device.Certificate2;
import app.exception.DeviceException;

public interface CertificateCallback {
    void setCallback(Context context, Certificate2 callback) throws DeviceException;
}
