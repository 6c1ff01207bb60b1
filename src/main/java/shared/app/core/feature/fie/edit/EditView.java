package shared.app.core.feature.fie.edit;

import android.content.Context;
import au.gov.welsarix.elvinor.fie.BaseView2;
import shared.app.core.feature.fie.FieScreenView;

/**
 * The income estimate edit screen.
 */
public class EditView extends FieScreenView implements BaseView2<EditPresenter> {
    private EditPresenter presenter;

    public EditView(Context context) {
        super(context);
    }

    @Override
    public void setPresenter(EditPresenter presenter) {
        this.presenter = presenter;
    }

    public EditPresenter getPresenter() {
        return presenter;
    }

    public void bind() {
    }
}
