package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.StartDatePresentationModel;
import au.gov.welsarix.elvinor.common.views.DateQuestion;

/**
 * Binding of adv_start_date: when the regular advance starts, within the dates the script allows
 * (the picker's date is kept, and handed on when the picker closes).
 */
public class StartDateBinding extends AdvBinding<StartDatePresentationModel> {

    public StartDateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
    }

    @Override
    protected void bind(StartDatePresentationModel model) {
        final DateQuestion date = (DateQuestion) views[1];
        date.setQuestion(live(model.getLiveQuestion()));
        date.setMinDate(live(model.getLiveMinDate()));
        date.setMaxDate(live(model.getLiveMaxDate()));
        date.setText(live(model.getLiveAnswer()));
        date.setError(live(model.getLiveError()));
        date.setOnClickListener(model.getOnDatePickerClickListener());
        date.setOnDateChangedListener(picked -> {
            if (picked != null) {
                model.setDate(picked);
            }
        });
    }
}
