package shared.app.core.feature.fie.update.reason;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Reason;
import au.gov.welsarix.elvinor.fie.BaseView2;
import java.util.List;
import shared.app.core.feature.fie.FieScreenView;

/**
 * The income estimate reason screen.
 */
public class ReasonView extends FieScreenView implements BaseView2<ReasonPresenter> {
    private ReasonPresenter presenter;

    public ReasonView(Context context) {
        super(context);
    }

    @Override
    public void setPresenter(ReasonPresenter presenter) {
        this.presenter = presenter;
        presenter.setView(this);
    }

    public ReasonPresenter getPresenter() {
        return presenter;
    }

    /** Draws the reasons for a decrease as choices, the one picked checked. */
    public void bind() {
        List<Reason> reasons = presenter.getReasons();
        LinearLayout column = column();
        if (reasons == null) {
            return;
        }
        RadioGroup group = new RadioGroup(getContext());
        for (Reason reason : reasons) {
            RadioButton choice = new RadioButton(getContext());
            choice.setText(reason.getName());
            group.addView(choice);
            choice.setChecked(reason.getName() != null && reason.getName().equals(presenter.getSelectedReason()));
            choice.setOnClickListener(v -> presenter.selectReason(reason));
        }
        column.addView(group);
    }
}
