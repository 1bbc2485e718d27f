/*
 * Unchecked exception that carries only a message; it is created through a protected constructor.
 */
package org.melrodex.droids.mupdf.codec.exceptions;

public class OpenException extends RuntimeException {

    private static final long serialVersionUID = -8386497309738795990L;

    protected OpenException(final String message) {
        super(message);
    }
}
