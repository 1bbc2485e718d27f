/*
 * Password exception whose flag is always true; the message is empty unless one is given.
 */
package org.melrodex.droids.mupdf.codec.exceptions;

public class WrongPasswordException extends PasswordException {

    private static final long serialVersionUID = 8124041062263037442L;

    public WrongPasswordException() {
        super(true, "");
    }

    /**
     * The cause is not attached, so getCause returns null.
     */
    public WrongPasswordException(final String message, final Throwable cause) {
        super(true, message);
    }

    public WrongPasswordException(final String message) {
        super(true, message);
    }

    /**
     * Only the cause's message is kept, and a null cause gives an empty message.
     */
    public WrongPasswordException(final Throwable cause) {
        super(true, cause != null ? cause.getMessage() : "");
    }
}
