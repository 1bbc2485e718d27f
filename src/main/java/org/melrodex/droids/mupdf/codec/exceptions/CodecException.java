/*
 * Unchecked exception that carries only a message; it is created through a protected constructor.
 */
package org.melrodex.droids.mupdf.codec.exceptions;

public class CodecException extends RuntimeException {

    private static final long serialVersionUID = 279343734304248121L;

    protected CodecException(final String message) {
        super(message);
    }
}
