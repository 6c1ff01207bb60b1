package app.common.core.modules.nltr.databinding;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.nltr.presentationmodel.YearSelectionPresentationModel;
import common.app.base.features.advances.databinding.AdvBinding;

import java.util.List;

/** Binding of nltr_year_selection: the years the script gives, a tap selects one; the year help. */
public class NltrYearSelectionBindingImpl extends AdvBinding<YearSelectionPresentationModel> {

    @Nullable
    private List<String> years;

    public NltrYearSelectionBindingImpl(@Nullable DataBindingComponent component, View root) {
        super(component, root, 2);
    }

    @Override
    protected void bind(YearSelectionPresentationModel model) {
        final List<String> shown = live(model.getLiveObvaLin());
        final ListView list = (ListView) views[1];
        if (shown != null && shown != years) {
            years = shown;
            list.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_1, shown));
        }
        list.setOnItemClickListener(model.getItemClickListener());
        click(2, v -> model.onFinancialHelpClicked());
    }
}
