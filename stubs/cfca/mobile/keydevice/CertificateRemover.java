// Stand-in for the CFCA key-device SDK (vendor, not served): a driver that can delete a certificate.
package cfca.mobile.keydevice;

import android.content.Context;

import app.device.Certificate2;
import app.exception.DeviceException;

public interface CertificateRemover {
    void removeCertificate(Context context, Certificate2 certificate) throws DeviceException;
}
