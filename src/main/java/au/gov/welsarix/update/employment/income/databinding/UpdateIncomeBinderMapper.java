package au.gov.welsarix.update.employment.income.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Arrays;
import java.util.List;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Data binding mapper of the update employment income screens: each screen's layout gets its
 * binding by the root tag.
 */
public class UpdateIncomeBinderMapper extends DataBinderMapper {

    private static final List<Integer> LAYOUTS = Arrays.asList(
            R.layout.update_income_fragment_dashboard,
            R.layout.update_income_fragment_declaration,
            R.layout.update_income_fragment_earnings,
            R.layout.update_income_fragment_employer_details,
            R.layout.update_income_fragment_employer_name,
            R.layout.update_income_fragment_hours_worked,
            R.layout.update_income_fragment_info,
            R.layout.update_income_fragment_preamble,
            R.layout.update_income_fragment_receipt,
            R.layout.update_income_fragment_review,
            R.layout.update_income_fragment_start_date,
            R.layout.update_income_fragment_work_hours);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (!LAYOUTS.contains(layoutId)) {
            return null;
        }
        String name = view.getResources().getResourceEntryName(layoutId);
        if (!("layout/" + name + "_0").equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + view.getTag());
        }
        return new UpdateIncomeScreenBinding(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
