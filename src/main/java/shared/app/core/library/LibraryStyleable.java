package shared.app.core.library;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class LibraryStyleable {
    public static final int[] PAYMENT_VIEW = R.styleable.PaymentView;
    private LibraryStyleable() {
    }
}
