/*
 * Unchecked exception with a fixed flag. WrongPasswordException always sets the flag to true and
 * DocumentException always sets it to false, so code that catches this type can read the flag to
 * tell the two apart.
 */
package org.melrodex.droids.mupdf.codec.exceptions;

public class PasswordException extends RuntimeException {

    private static final long serialVersionUID = -6098299281416635457L;

    private final boolean wrongPasswordEntered;

    protected PasswordException(final boolean wrongPasswordEntered, final String message) {
        super(message);
        this.wrongPasswordEntered = wrongPasswordEntered;
    }

    public boolean isWrongPasswordEntered() {
        return wrongPasswordEntered;
    }

}
