package org.melrodex.droids.mupdf.codec.exceptions;

public class DocumentException extends PasswordException {

    private static final long serialVersionUID = 3864032980487465345L;

    /**
     * Every form reports wrongPasswordEntered as false, and the message is empty unless given.
     */
    public DocumentException() {
        super(false, "");
    }

    public DocumentException(final String message, final Throwable cause) {
        super(false, message);
    }

    public DocumentException(final String message) {
        super(false, message);
    }

    public DocumentException(final Throwable cause) {
        super(false, cause != null ? cause.getMessage() : "");
    }
}
