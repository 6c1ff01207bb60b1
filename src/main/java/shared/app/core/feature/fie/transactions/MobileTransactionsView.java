package shared.app.core.feature.fie.transactions;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The overlay listing the customer's mobile transactions.
 */
public class MobileTransactionsView extends FrameLayout {
    public MobileTransactionsView(Context context) {
        super(context);
    }
}
