package app.shared.modules.lib.rfi;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shared.modules.lib.rfi.databinding.ActivityRequestForInformationBinding;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Data binding mapper of the request for information activity layout: maps it to its binding by the root tag.
 */
public class RfiBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYREQUESTFORINFORMATION = 1;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray();

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_request_for_information, LAYOUT_ACTIVITYREQUESTFORINFORMATION);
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
                case LAYOUT_ACTIVITYREQUESTFORINFORMATION:
                    if ("layout/activity_request_for_information_0".equals(tag)) {
                        return new ActivityRequestForInformationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_request_for_information is invalid. Received: " + tag);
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
