package shared.app.core.feature.fie.receipt;

import android.content.Context;
import au.gov.welsarix.elvinor.fie.BaseView2;
import shared.app.core.feature.fie.FieScreenView;

/**
 * The income estimate receipt screen.
 */
public class ReceiptView extends FieScreenView implements BaseView2<ReceiptPresenter> {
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
