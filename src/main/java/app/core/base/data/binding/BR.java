package app.core.base.data.binding;

/**
 * Binding property ids of the employment-status receipt. Names the res module's mapper lists keep
 * its numbers; the others take numbers after those of PropertyIds (115).
 */
public class BR {
    public static final int _all = 0;
    public static final int employers = 21;
    public static final int heading = 27;
    public static final int successful = 94;
    public static final int detail = 116;
    public static final int footer = 117;
}
