package app.shared.base.cards.flow;

/** Screen types of the card flow states. */
public final class ScreenTypes {
    public static final int STANDARD = 0;
    public static final int YEAR_SELECTION = 1;
    public static final int RECEIPT = 2;
}
