package au.gov.welsarix.elvinor.reportemploymentincome.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Binding variable ids of the income report's screens (the number the built bindings compare). */
public final class BindingIds {
    public static final int observable = 307;
    public static final int viewObservable = 307;

    private BindingIds() {
    }
}
