package shared.app.core.feature.fie.receipt;

import android.content.Context;
import android.widget.FrameLayout;
import au.gov.welsarix.elvinor.fie.BaseView2;

/**
 * The income estimate receipt screen.
 */
public class ReceiptView extends FrameLayout implements BaseView2<ReceiptPresenter> {
    private ReceiptPresenter presenter;

    public ReceiptView(Context context) {
        super(context);
    }

    @Override
    public void setPresenter(ReceiptPresenter presenter) {
        this.presenter = presenter;
    }

    public ReceiptPresenter getPresenter() {
        return presenter;
    }

    public void bind() {
    }
}
