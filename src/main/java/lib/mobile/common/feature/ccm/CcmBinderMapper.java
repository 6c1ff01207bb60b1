package lib.mobile.common.feature.ccm;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lib.mobile.common.feature.ccm.databinding.CcmActivityBinding;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Data binding mapper of the circumstance change monitor's activity layout: maps it to its binding by the root tag.
 */
public class CcmBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_CCMACTIVITY = 1;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray();

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ccm_activity, LAYOUT_CCMACTIVITY);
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
                case LAYOUT_CCMACTIVITY:
                    if ("layout/ccm_activity_0".equals(tag)) {
                        return new CcmActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ccm_activity is invalid. Received: " + tag);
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
