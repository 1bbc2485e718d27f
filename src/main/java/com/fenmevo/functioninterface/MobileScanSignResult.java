/*
 * Callback delivering a boolean response together with two strings, value and sca.
 */
package com.fenmevo.functioninterface;

public interface MobileScanSignResult {
    void onResult(boolean response,String value,String sca);


}
