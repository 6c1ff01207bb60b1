package au.gov.welsarix.frd;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.FutureReportingDatesBinding2;
import app.databinding.VisibilityBindingImpl;
import app.shared.lib.feature.frd.binding.FragmentSummaryBinding;
import app.shared.lib.feature.frd.binding.PeriodItemBinding;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Data binding mapper of the future reporting dates layouts: maps them to their bindings by the root tag.
 */
public class FrdBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_FRDACTIVITY = 1;
    private static final int LAYOUT_DHSBUSYBARRIER = 2;
    private static final int LAYOUT_FRDFRAGMENTSUMMARY = 3;
    private static final int LAYOUT_FRDPERIODITEM = 4;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray();

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frd_activity, LAYOUT_FRDACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_busy_barrier, LAYOUT_DHSBUSYBARRIER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frd_fragment_summary, LAYOUT_FRDFRAGMENTSUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frd_period_item, LAYOUT_FRDPERIODITEM);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_FRDACTIVITY:
                    if ("layout/frd_activity_0".equals(tag)) {
                        return new FutureReportingDatesBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frd_activity is invalid. Received: " + tag);
                case LAYOUT_DHSBUSYBARRIER:
                    if ("layout/dhs_busy_barrier_0".equals(tag)) {
                        return new VisibilityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dhs_busy_barrier is invalid. Received: " + tag);
                case LAYOUT_FRDFRAGMENTSUMMARY:
                    if ("layout/frd_fragment_summary_0".equals(tag)) {
                        return new FragmentSummaryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frd_fragment_summary is invalid. Received: " + tag);
                case LAYOUT_FRDPERIODITEM:
                    if ("layout/frd_period_item_0".equals(tag)) {
                        return new PeriodItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frd_period_item is invalid. Received: " + tag);
            }
        }
        return null;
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
