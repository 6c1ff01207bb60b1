package shared.app.core.feature.fie.input;

import android.content.Context;
import au.gov.welsarix.elvinor.fie.BaseView2;
import shared.app.core.feature.fie.FieScreenView;

/**
 * The income estimate input screen.
 */
public class InputView extends FieScreenView implements BaseView2<InputPresenter> {
    private InputPresenter presenter;

    public InputView(Context context) {
        super(context);
    }

    @Override
    public void setPresenter(InputPresenter presenter) {
        this.presenter = presenter;
    }

    public InputPresenter getPresenter() {
        return presenter;
    }

    public void bind() {
    }
}
