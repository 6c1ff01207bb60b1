package au.gov.welsarix.childschoolingdetails;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.childschoolingdetails.databinding.ActivityChildSchoolingDetailsBinding;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Data binding mapper of the child schooling details layout: maps it to its binding by the root tag.
 */
public class ChildSchoolingBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYCHILDSCHOOLINGDETAILS = 1;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray();

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_child_schooling_details, LAYOUT_ACTIVITYCHILDSCHOOLINGDETAILS);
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
                case LAYOUT_ACTIVITYCHILDSCHOOLINGDETAILS:
                    if ("layout/activity_child_schooling_details_0".equals(tag)) {
                        return new ActivityChildSchoolingDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_child_schooling_details is invalid. Received: " + tag);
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
