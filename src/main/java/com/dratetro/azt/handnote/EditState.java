/*
 * Holds the cursor's stroke index and the line and column counts from layout.
 */
package com.dratetro.azt.handnote;

public class EditState {

	public EditState() {
	}

	public int lineCount = 0;
	public int columnCount = 0;
	public int cursorIndex = 0;
}
