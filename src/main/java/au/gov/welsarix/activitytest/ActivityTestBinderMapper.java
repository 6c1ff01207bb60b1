package au.gov.welsarix.activitytest;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.activitytest.databinding.ActivityDetailsBinding;
import au.gov.welsarix.activitytest.databinding.ActivityTestBinding;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Data binding mapper of the activity test layouts: maps them to their bindings by the root tag.
 */
public class ActivityTestBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYTEST = 1;
    private static final int LAYOUT_ACTIVITYDETAILS = 2;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray();

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_details, LAYOUT_ACTIVITYDETAILS);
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
                case LAYOUT_ACTIVITYTEST:
                    if ("layout/activity_test_0".equals(tag)) {
                        return new ActivityTestBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYDETAILS:
                    if ("layout/activity_details_0".equals(tag)) {
                        return new ActivityDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_details is invalid. Received: " + tag);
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
