package org.melrodex.ui.viewer;

/**
 * Error code of an ESA server reply ("0" = success, "error" when the reply could not be parsed).
 */
public class ViewerMessage {
    private String error;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
