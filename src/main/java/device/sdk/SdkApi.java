/*
 * Declares the operations an SDK implementation exposes, as one Java interface with no default
 * method bodies. Most methods take an int handle first and pass data as a byte array paired with
 * an explicit int length. Values handed back to the caller, such as lengths, counts, states or
 * retry counts, are typed as one-element int arrays, which is the Java idiom for an out-parameter.
 * The caller therefore allocates those arrays before calling and reads index 0 afterwards. A few
 * methods take an Android Context, a DeviceSession, or a caller-owned List instead of a handle.
 */
package device.sdk;

import android.content.Context;

import java.security.NoSuchAlgorithmException;
import java.util.List;

import device.token.core.lib.session.DeviceSession;

/**
 * Every method returns an int code except setDebugMode, which returns void, so an implementation
 * must supply each of these bodies.
 */
public interface SdkApi {
    int setConfigValue(int handle, int type, int value);

    /**
     * The output capacity here is a plain int rather than an int[], so no produced length can come
     * back through a parameter, unlike decryptMessage below.
     */
    int encryptMessage(int handle, int algorithm, int mode, int flags, int padding, byte[] input, int inputLength, byte[] output, int outputLength);

    int decryptMessage(int handle, int algorithm, int mode, byte[] input, int inputLength, byte[] output, int[] outputLength);

    int resetCounter(int handle, int type, int index, byte[] data, int dataLength, int flags);

    /**
     * Names go into the caller's list rather than a return value, which leaves the int return for
     * a result code.
     */
    int listDevices(List<String> names);

    int signDataWithKey(int handle, int algorithm, int mode, byte[] data, int dataLength, byte[] signature, int[] signatureLength);

    int loadPublicKey(int handle, int algorithm, int mode, int flags, byte[] key, int keyLength);

    int readSecureFile(int handle, byte[] name, int offset, int length, int flags);

    int generateKeyPair(int handle, int algorithm, byte[] publicKey, byte[] privateKey, byte[] output, int[] outputLength);

    /**
     * Neither array has a length argument, so the arrays' own lengths are the only sizes available
     * to an implementation.
     */
    int computeHash(byte[] input, byte[] output);

    int getContainerInfo(int handle, byte[] name, int[] type, int[] status, int[] size, int[] flags, int[] count);

    /**
     * Needs an Android Context, and uses the caller's DeviceSession list rather than returning
     * sessions; openTokenSession and countTokens follow the same pattern.
     */
    int scanTokens(Context context, List<DeviceSession> sessions);

    int openTokenSession(Context context, String name, List<DeviceSession> sessions, int flags);

    /**
     * Three of the parameters are one-element int arrays, so a single call can hand back a key
     * length, a type and an output length together.
     */
    int unwrapSessionKey(byte[] wrappedKey, byte[] key, int[] keyLength, int[] type, byte[] output, int[] outputLength);

    int setTimeout(int handle, int timeout);

    int allocateBuffer(int handle, int type, int size);

    int importKeyBlob(int handle, byte[] blob, int blobLength, int flags, byte[] output, int[] outputLength);

    int initReader();

    int exportCertificate(int handle, int type, int flags, byte[] certificate, int[] certificateLength);

    int encryptStream(int handle, int algorithm, int mode, byte[] input, int inputLength, byte[] output, int[] outputLength);

    int decryptStream(int handle, int algorithm, int mode, byte[] input, int inputLength, byte[] output, int[] outputLength);

    int getSessionInfo(int handle, byte[] name, int[] type, int[] status, int[] flags);

    /**
     * Takes no handle, so this and getErrorCode are not tied to a particular session.
     */
    int getLastError(byte[] message);

    int digestUpdate(int handle, int algorithm, int mode, int flags, byte[] output, int[] outputLength);

    int wrapKey(int handle, byte[] key, byte[] wrappingKey, byte[] output, int[] outputLength);

    int deriveSharedSecret(int handle, int algorithm, int mode, int flags, int keyBits, byte[] publicKey, int publicKeyLength, byte[] id, int idLength, byte[] output, int[] outputLength);

    int getRandomBytes(int handle, byte[] output, int[] outputLength);

    int computeHmac(int handle, int algorithm, int mode, byte[] input, int inputLength, byte[] output, int[] outputLength);

    int releaseHandle(int handle);

    int verifySignature(byte[] data, int dataLength, byte[] signature, int signatureLength, byte[] publicKey, int publicKeyLength);

    int setLogLevel(int handle, int type, int level);

    /**
     * Needs an Android Context plus three strings; no handle is involved.
     */
    int installLibrary(Context context, String path, String name, String version);

    int compareBytes(byte[] first, byte[] second, int[] result);

    int closeSession(int handle, int algorithm, int mode, byte[] input, int inputLength, byte[] output, int[] outputLength);

    int createFile(int handle, int type, int size, int readRights, int writeRights, byte[] name, int nameLength, byte[] output, int[] outputLength);

    int destroyContainer(int handle);

    int writeFile(int handle, int type, int offset, int flags, byte[] output, int[] outputLength);

    int readFile(int handle, byte[] name, byte[] input, byte[] output, int[] outputLength);

    int updateCipher(int handle, int algorithm, int mode, int flags, byte[] key, byte[] input, int inputLength, byte[] output, int[] outputLength);

    int getDeviceInfo(int handle, int type, int flags, byte[] output, int[] outputLength);

    int finalizeCipher(int handle, int algorithm, int mode, byte[] input, int inputLength, byte[] output, int[] outputLength);

    int getVersion(byte[] input, int inputLength, byte[] output, int[] outputLength);

    /**
     * This is the only method with no int result, so callers get no code back from it.
     */
    void setDebugMode(int mode);

    int countTokens(Context context, List<DeviceSession> sessions, int flags);

    int listApplications(int handle, List<String> names);

    int listContainers(int handle, List<String> names);

    int checkPin(int handle, byte[] pin);

    /**
     * NoSuchAlgorithmException is checked, so callers must catch or declare it; encryptWithRsa and
     * signWithRsa carry the same clause.
     */
    int hashData(byte[] input, int inputLength, int algorithm, byte[] id, int idLength, byte[] output, int outputLength) throws NoSuchAlgorithmException;

    int parseCertificate(byte[] certificate, int certificateLength, byte[] field, int fieldLength, byte[] output, int[] outputLength);

    int encodeKeyBlob(byte[] key, byte[] input, int inputLength, byte[] output, int outputLength, int flags);

    int decodeKeyBlob(byte[] key, byte[] input, int inputLength, byte[] output, int[] outputLength);

    int getAppInfo(int handle, byte[] name, byte[] output, int[] outputLength);

    /**
     * Takes the DeviceSession object itself instead of an int handle.
     */
    int bindSession(DeviceSession session, byte[] data);

    /**
     * retryCount is a one-element array, so the caller allocates it before the call; loginUser
     * uses the same shape.
     */
    int setPin(int handle, int type, int flags, byte[] oldPin, int oldPinLength, byte[] newPin, int[] retryCount);

    int encryptWithRsa(int handle, int algorithm, int mode, int flags, byte[] input, int inputLength, byte[] output, int[] outputLength) throws NoSuchAlgorithmException;

    int decryptWithRsa(int handle, int algorithm, int mode, byte[] input, int inputLength, byte[] output, int[] outputLength);

    int getStatus(int handle, int type, int flags, int index);

    int setKeyTypeAttribute(int handle, int type, int flags, byte[] output, int[] outputLength);

    int getSessionCount(int handle, int type, int[] count, int[] status, int[] flags);

    int getDeviceState(byte[] output, int[] outputLength);

    /**
     * Takes a name and length but no handle, and closeDevice takes no arguments at all.
     */
    int openDevice(byte[] name, int nameLength);

    int closeDevice();

    int setAttribute(int handle, byte[] name, int nameLength, byte[] value, int valueLength);

    int setDeviceFlags(int handle, int type, int flags, int mask);

    int closeFile(byte[] name, int nameLength);

    /**
     * Like closeFile, this addresses the file by a name and length only, with no handle.
     */
    int openFile(byte[] name, int nameLength);

    int signWithRsa(int handle, int algorithm, int mode, int flags, byte[] input, int inputLength, byte[] output, int outputLength) throws NoSuchAlgorithmException;

    int verifyWithRsa(int handle, int algorithm, int mode, byte[] signature, int signatureLength, int flags);

    int startService();

    int stopService(int handle);

    int getRandom(int handle, int algorithm, int mode, byte[] output, int outputLength, int[] resultLength);

    int eraseData(int handle, byte[] name);

    int writeBlock(int handle, int offset, byte[] data, int dataLength);

    int readBlock(byte[] input, int inputLength, byte[] key, int keyLength, byte[] output, int[] outputLength);

    int waitReady(int handle, int timeout);

    int resetDevice(byte[] name);

    int unlockSession(int handle, byte[] pin);

    int getErrorCode();

    int loginUser(int handle, int type, byte[] pin, byte[] output, int[] retryCount);

    int logoutUser();

    int lockFile(int handle, int type, int offset, int flags, byte[] data, int dataLength);

    int getLockState(int handle, byte[] name, int[] state);

    /**
     * Unlike computeHash, this takes an explicit input length and types the output length as a
     * one-element array.
     */
    int SKF_SM3Digest(byte[] input, int inputLength, byte[] output, int[] outputLength);
}
