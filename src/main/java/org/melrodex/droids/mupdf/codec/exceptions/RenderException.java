/*
 * Unchecked exception that carries only a message; it is created through a protected constructor.
 */
package org.melrodex.droids.mupdf.codec.exceptions;

public class RenderException extends RuntimeException {

    private static final long serialVersionUID = -2544712272461005930L;

    protected RenderException(final String message) {
        super(message);
    }
}
