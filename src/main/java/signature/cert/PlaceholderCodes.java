/*
 * Holds thirty-four public string constants, one for each upper-case letter A to H and one for
 * each lower-case letter a to z, all set to the empty string. The class has no methods or state
 * beyond these constants.
 */
package signature.cert;

/**
 * As static final String fields set from literals, these are compile-time constants that javac
 * copies into every class that reads them, so changing a value means recompiling those classes as
 * well.
 */
public class PlaceholderCodes {
    /**
     * The upper-case series stops at H, while the lower-case series covers the whole alphabet.
     */
    public static final String PLACEHOLDER_UPPER_A = "";
    public static final String PLACEHOLDER_UPPER_B = "";
    public static final String PLACEHOLDER_UPPER_C = "";
    public static final String PLACEHOLDER_UPPER_D = "";
    public static final String PLACEHOLDER_UPPER_E = "";
    public static final String PLACEHOLDER_UPPER_F = "";
    public static final String PLACEHOLDER_UPPER_G = "";
    public static final String PLACEHOLDER_UPPER_H = "";
    public static final String PLACEHOLDER_LOWER_A = "";
    public static final String PLACEHOLDER_LOWER_B = "";
    public static final String PLACEHOLDER_LOWER_C = "";
    public static final String PLACEHOLDER_LOWER_D = "";
    public static final String PLACEHOLDER_LOWER_E = "";
    public static final String PLACEHOLDER_LOWER_F = "";
    public static final String PLACEHOLDER_LOWER_G = "";
    public static final String PLACEHOLDER_LOWER_H = "";
    public static final String PLACEHOLDER_LOWER_I = "";
    public static final String PLACEHOLDER_LOWER_J = "";
    public static final String PLACEHOLDER_LOWER_K = "";
    public static final String PLACEHOLDER_LOWER_L = "";
    public static final String PLACEHOLDER_LOWER_M = "";
    public static final String PLACEHOLDER_LOWER_N = "";
    public static final String PLACEHOLDER_LOWER_O = "";
    public static final String PLACEHOLDER_LOWER_P = "";
    public static final String PLACEHOLDER_LOWER_Q = "";
    public static final String PLACEHOLDER_LOWER_R = "";
    public static final String PLACEHOLDER_LOWER_S = "";
    public static final String PLACEHOLDER_LOWER_T = "";
    public static final String PLACEHOLDER_LOWER_U = "";
    public static final String PLACEHOLDER_LOWER_V = "";
    public static final String PLACEHOLDER_LOWER_W = "";
    public static final String PLACEHOLDER_LOWER_X = "";
    public static final String PLACEHOLDER_LOWER_Y = "";
    public static final String PLACEHOLDER_LOWER_Z = "";
}
