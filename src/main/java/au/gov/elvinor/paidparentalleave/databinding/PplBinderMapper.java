package au.gov.elvinor.paidparentalleave.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.LabelledValueBindingImpl;
import app.modules.ppl.core.databinding.HeaderBinding;
import app.modules.ppl.core.databinding.ItemBinding;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Data binding mapper of the Paid Parental Leave screens and rows (the activity's layout is the app
 * mapper's): maps each layout to its binding.
 */
public class PplBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_SCREEN = 1;
    private static final int LAYOUT_HEADER = 2;
    private static final int LAYOUT_ITEM = 3;
    private static final int LAYOUT_LABELLED_VALUE = 4;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray();

    static {
        for (int layout : new int[] {R.layout.ppl_dashboard, R.layout.ppl_claim_list, R.layout.ppl_claimed_days,
                R.layout.ppl_add_edit_days, R.layout.ppl_connected_leave, R.layout.ppl_grant_days, R.layout.ppl_review,
                R.layout.ppl_declaration, R.layout.ppl_receipt}) {
            INTERNAL_LAYOUT_ID_LOOKUP.put(layout, LAYOUT_SCREEN);
        }
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ppl_header_item, LAYOUT_HEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ppl_paid_item, LAYOUT_ITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ppl_labelled_value, LAYOUT_LABELLED_VALUE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)) {
            case LAYOUT_SCREEN:
                return new PplScreenBinding(component, view);
            case LAYOUT_HEADER:
                return new HeaderBinding(component, view);
            case LAYOUT_ITEM:
                return new ItemBinding(component, view);
            case LAYOUT_LABELLED_VALUE:
                return new LabelledValueBindingImpl(component, view);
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
