package shared.app.core.feature.fie.update.review;

import android.content.Context;
import au.gov.welsarix.elvinor.fie.BaseView2;
import shared.app.core.feature.fie.FieScreenView;

/**
 * The income estimate review screen.
 */
public class ReviewView extends FieScreenView implements BaseView2<ReviewPresenter> {
    private ReviewPresenter presenter;

    public ReviewView(Context context) {
        super(context);
    }

    @Override
    public void setPresenter(ReviewPresenter presenter) {
        this.presenter = presenter;
    }

    public ReviewPresenter getPresenter() {
        return presenter;
    }

    public void bind() {
    }
}
