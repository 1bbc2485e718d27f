package cert.client.callback;

import java.util.ArrayList;

/**
 * Key initialisation reply: success flag, the signing certificate parts (key, cert, algorithm), message and code.
 */
public interface InitKeyCallback {
    void getResult(boolean isSuccess, ArrayList<String> signCert, String msg, String code);
}
