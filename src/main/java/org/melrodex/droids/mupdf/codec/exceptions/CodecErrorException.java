/*
 * Unchecked exception that carries an int status with its message; it is created through a
 * protected constructor.
 */
package org.melrodex.droids.mupdf.codec.exceptions;

public class CodecErrorException extends RuntimeException {

    private static final long serialVersionUID = -4666739419529885836L;

    private int status;

    protected CodecErrorException(final int status, final String message) {
        super(message);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
