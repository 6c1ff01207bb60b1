package au.gov.welsarix.centrelinkexpressplus.library;

/** Resource ids the library's presentation models read. */
public final class BindingIds {
    public static final class raw {
        public static final int mygov_userid_warning = R.raw.mygov_userid_warning;

        private raw() {
        }
    }

    private BindingIds() {
    }
}
