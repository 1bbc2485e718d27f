/*
 * Keeps one static switch shared by all callers; setFlag turns it on only for the value 1.
 */
package org.melrodex.codec;

public class BoolFlag {
	static boolean flag = false;

	public BoolFlag() {
	}

	public static boolean setFlag(int i) {
		if (i == 1) {
			flag = true;
		} else {
			flag = false;
		}
		return flag;
	}
}
