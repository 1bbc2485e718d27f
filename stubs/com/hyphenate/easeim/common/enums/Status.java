// Stand-in for the Easemob demo module's Status (not served).
package com.hyphenate.easeim.common.enums;

public enum Status {
    SUCCESS, ERROR, LOADING
}
