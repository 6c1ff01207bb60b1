package au.gov.welsarix.update.employment.income.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Data binding mapper of the update employment income screens: each screen's layout gets its own
 * binding (update_income_fragment_x: UpdateIncomeFragmentXBinding), checked by the root tag.
 */
public class UpdateIncomeBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.update_income_fragment_dashboard) {
            return new UpdateIncomeFragmentDashboardBinding(component, checked(view, layoutId));
        } else if (layoutId == R.layout.update_income_fragment_declaration) {
            return new UpdateIncomeFragmentDeclarationBinding(component, checked(view, layoutId));
        } else if (layoutId == R.layout.update_income_fragment_earnings) {
            return new UpdateIncomeFragmentEarningsBinding(component, checked(view, layoutId));
        } else if (layoutId == R.layout.update_income_fragment_employer_details) {
            return new UpdateIncomeFragmentEmployerDetailsBinding(component, checked(view, layoutId));
        } else if (layoutId == R.layout.update_income_fragment_employer_name) {
            return new UpdateIncomeFragmentEmployerNameBinding(component, checked(view, layoutId));
        } else if (layoutId == R.layout.update_income_fragment_hours_worked) {
            return new UpdateIncomeFragmentHoursWorkedBinding(component, checked(view, layoutId));
        } else if (layoutId == R.layout.update_income_fragment_info) {
            return new UpdateIncomeFragmentInfoBinding(component, checked(view, layoutId));
        } else if (layoutId == R.layout.update_income_fragment_preamble) {
            return new UpdateIncomeFragmentPreambleBinding(component, checked(view, layoutId));
        } else if (layoutId == R.layout.update_income_fragment_receipt) {
            return new UpdateIncomeFragmentReceiptBinding(component, checked(view, layoutId));
        } else if (layoutId == R.layout.update_income_fragment_review) {
            return new UpdateIncomeFragmentReviewBinding(component, checked(view, layoutId));
        } else if (layoutId == R.layout.update_income_fragment_start_date) {
            return new UpdateIncomeFragmentStartDateBinding(component, checked(view, layoutId));
        } else if (layoutId == R.layout.update_income_fragment_work_hours) {
            return new UpdateIncomeFragmentWorkHoursBinding(component, checked(view, layoutId));
        } else if (layoutId == R.layout.update_income_fragment_select_option) {
            return new UpdateIncomeFragmentSelectOptionBinding(component, checked(view, layoutId));
        } else if (layoutId == R.layout.update_income_fragment_caring_time) {
            return new UpdateIncomeFragmentCaringTimeBinding(component, checked(view, layoutId));
        }
        return null;
    }

    private static View checked(View view, int layoutId) {
        String name = view.getResources().getResourceEntryName(layoutId);
        if (!("layout/" + name + "_0").equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + view.getTag());
        }
        return view;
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
