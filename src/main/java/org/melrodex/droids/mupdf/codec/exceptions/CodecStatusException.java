/*
 * Unchecked exception that carries an int status with its message; it is created through a
 * protected constructor.
 */
package org.melrodex.droids.mupdf.codec.exceptions;

public class CodecStatusException extends RuntimeException {

    private static final long serialVersionUID = 5282017928477323344L;

    private int status;

    protected CodecStatusException(final int status, final String message) {
        super(message);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
