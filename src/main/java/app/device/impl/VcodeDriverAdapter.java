/*
 * Adapts a key device, created by reflection from a class name, to the KeyDriver interface and
 * passes most calls straight through to it. Signing can be gated by a verification image.
 * getVerifyImage creates the image driver and returns the image bytes, and signData with a
 * non-null code checks that code against the same image driver. getVerifyImage must therefore run
 * before signData is given a code, because the image driver field is only set there.
 */
package app.device.impl;

import android.content.Context;

import app.device.Certificate2;
import app.exception.DeviceException;

import cfca.mobile.keydevice.NativeViewImageDriver;

import java.util.List;

/**
 * Vcode 驱动适配器
 */
public class VcodeDriverAdapter implements KeyDriver, cfca.mobile.keydevice.CertificateCallback {

    private static final long serialVersionUID = -7126354577618690038L;

    /**
     * Result code that verifyVImage reports when the entered code matches.
     */
    private int SUCCESS = 0;

    /**
     * Name passed to a new image driver on each getVerifyImage call.
     */
    private String driverName = "vcode";

    cfca.mobile.keydevice.NativeViewImageDriver nativeViewImageDriver = null;

    cfca.mobile.keydevice.KeyDevice driver = null;

    public VcodeDriverAdapter(String adapterClassName) throws DeviceException {
        try {
            // The class must be a KeyDevice with a public no-arg constructor. Any failure, such as
            // a missing class, a wrong type or an instantiation error, becomes a DeviceException
            // carrying the class name.
            driver = (cfca.mobile.keydevice.KeyDevice) Class.forName(adapterClassName).newInstance();
        } catch (Exception e) {
            throw new DeviceException(DeviceException.ERROR_DEVICE, "" + adapterClassName + "", e);
        }
    }

    @Override
    public byte[] getVerifyImage() {
        // Each call replaces the previous image driver, so only the latest image can be verified.
        nativeViewImageDriver = new cfca.mobile.keydevice.NativeViewImageDriver(driverName);
        return nativeViewImageDriver.getVImage().getData();
    }

    @Override
    public byte[] signData(byte[] keyId, String signAlg, Context pCtx, byte[] data, String password, int rsaKeyLen, String vc) throws DeviceException {
        // A null code skips verification and signs directly.
        if (vc == null) {
            return driver.signMessage(keyId, signAlg, pCtx, data, password);
        } else {
            if (nativeViewImageDriver.verifyVImage(vc).getResultCode() == SUCCESS) {
                return driver.signMessage(keyId, signAlg, pCtx, data, password);
            }
        }
        // Reached only when the code fails verification, so the caller gets null rather than an
        // exception.
        return null;
    }

    @Override
    public byte[] createRsaKey(String cn, Context pCtx, int rsaKeyLen) throws DeviceException {
        return driver.createRSAKey(cn, pCtx, rsaKeyLen);
    }

    @Override
    public boolean isConnected() throws DeviceException {
        return driver.isConnected();
    }

    @Override
    public void changePassword(byte[] keyId, String oldPassword, String newPassword, Context pCtx) throws DeviceException {
        driver.changePassword(keyId, oldPassword, newPassword, pCtx);
    }

    @Override
    public byte[] decryptEnvelope(byte[] envelope, String password, Context pCtx, byte[] keyId) throws DeviceException {
        return driver.decryptEnvelopeData(envelope, password, pCtx, keyId);
    }

    @Override
    public void importX509Certificate(byte[] certificate, Context pCtx) throws DeviceException {
        driver.importX509Certificate(certificate, pCtx);
    }

    @Override
    public String getDeviceSerialNumber(Context pCtx) throws DeviceException {
        return driver.getDeviceSerialNumber(pCtx);
    }

    @Override
    public List<byte[]> listX509Certificates(Context pCtx) throws DeviceException {
        return driver.getX509Certificates(pCtx);
    }

    @Override
    public int getPasswordRetries(byte[] keyId) throws DeviceException {
        // Returns 0 without querying the device.
        return 0;
    }

    @Override
    public void setCallback(Context pCtx, Certificate2 callback) throws DeviceException {

    }
}
