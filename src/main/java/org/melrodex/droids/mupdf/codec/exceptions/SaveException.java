/*
 * Unchecked exception that carries only a message; it is created through a protected constructor.
 */
package org.melrodex.droids.mupdf.codec.exceptions;

public class SaveException extends RuntimeException {

    private static final long serialVersionUID = -870313416272591795L;

    protected SaveException(final String message) {
        super(message);
    }
}
