package app.shared.common.feature.uploaddocuments;

/**
 * Binding ids of the form search screen and its rows: the screen's observable is the layouts' main
 * variable (307); the others are in no module's table, so they are numbered from 1000 like the
 * upload screens' own.
 */
public final class BindingIds {
    public static final int viewmodel = 307;
    public static final int text1 = 1004;
    public static final int model = 1005;
    public static final int clickListener = 1006;

    private BindingIds() {
    }
}
