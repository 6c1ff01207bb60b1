package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.TwoInstalmentsPresentationModel;
import au.gov.welsarix.elvinor.common.views.DateQuestion;

/**
 * Binding of adv_instalments_two_instalments_input: the first instalment's amount (done hands it on) and its error, and the second's date within the dates the script allows.
 */
public class InstalmentsTwoInstalmentsInputBinding extends AdvBinding<TwoInstalmentsPresentationModel> {

    public InstalmentsTwoInstalmentsInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
    }

    @Override
    protected void bind(TwoInstalmentsPresentationModel model) {
        ((android.widget.TextView) views[1]).setHint(model.getFirstInstalmentInput().getHint());
        editDone(1, model.getFirstInstalmentListener());
        text(2, live(model.getFirstInstalmentInput().getErrorMessage()));
        visible(2, Boolean.TRUE.equals(live(model.getFirstInstalmentInput().getHasError())));
        final DateQuestion date = (DateQuestion) views[3];
        date.setQuestion(live(model.getLiveQuestion()));
        date.setMinDate(live(model.getLiveMinDate()));
        date.setMaxDate(live(model.getLiveMaxDate()));
        date.setError(live(model.getLiveError()));
        date.setOnClickListener(model.getOnDatePickerClickListener());
        date.setOnDateChangedListener(model.getOnSecondInstalmentDateCommit());
    }
}
