package au.gov.welsarix.centrelinkexpressplus;

/** Styleable arrays the app's views read, under the names they use (R.styleable's). */
public final class AppStyleables {

    private AppStyleables() {
    }

    public static final class Styleable {

        public static final int[] BmToggleButton = R.styleable.BmToggleButton;

        public static final int[] BmEditableItemView = R.styleable.BmEditableItemView;

        private Styleable() {
        }
    }
}
