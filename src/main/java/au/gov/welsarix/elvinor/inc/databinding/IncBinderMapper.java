package au.gov.welsarix.elvinor.inc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.IncomeTypeBinding;
import app.databinding.InputBinding;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.fie.databinding.FieBroadeningDebtMessageBinding;

/**
 * Data binding mapper of the income calculator's layouts (and the income estimate's broadening-debt
 * message): maps each to its binding.
 */
public class IncBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_SUMMARY = 1;
    private static final int LAYOUT_SUMMARY_BY_TYPE = 2;
    private static final int LAYOUT_INCOME_TYPES = 3;
    private static final int LAYOUT_INCOME_TYPE_ITEM = 4;
    private static final int LAYOUT_INPUT = 5;
    private static final int LAYOUT_FIE_BROADENING_DEBT = 6;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray();

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_summary, LAYOUT_SUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_summary_by_type_view, LAYOUT_SUMMARY_BY_TYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_incometypes_view, LAYOUT_INCOME_TYPES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_income_type_item, LAYOUT_INCOME_TYPE_ITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_input_view, LAYOUT_INPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fie_broadening_debt_message, LAYOUT_FIE_BROADENING_DEBT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)) {
            case LAYOUT_SUMMARY:
                return new IncSummaryBinding(component, view);
            case LAYOUT_SUMMARY_BY_TYPE:
                return new IncSummaryByTypeBinding(component, view);
            case LAYOUT_INCOME_TYPES:
                return new IncIncomeTypesBinding(component, view);
            case LAYOUT_INCOME_TYPE_ITEM:
                return new IncomeTypeBinding(component, view);
            case LAYOUT_INPUT:
                return new InputBinding(component, view);
            case LAYOUT_FIE_BROADENING_DEBT:
                return new FieBroadeningDebtMessageBinding(component, view);
            default:
                return null;
        }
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
