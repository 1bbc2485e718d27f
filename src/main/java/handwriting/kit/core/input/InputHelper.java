package handwriting.kit.core.input;

/**
 * Per-view input state of the handwriting kit; the text view creates one and keeps it.
 */
public class InputHelper {
}
