package app.shared.core.common.res;

/** Spacing (pixels) between the rows of a receipt's tiles. */
public final class Margins {
    public static final int S = 8;

    private Margins() {
    }
}
