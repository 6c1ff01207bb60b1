package au.gov.welsarix.elvinor.advances;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.binding.ActivityAdvancesBinding;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Maps the advances activity layout to its binding, by the root tag, as the module's
 * DataBinderMapperImpl does for all its layouts; that mapper stays out until its card bindings
 * exist.
 */
public class AdvancesActivityBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.adv_activity_advances) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/adv_activity_advances_0".equals(tag)) {
                return new ActivityAdvancesBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for adv_activity_advances is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        return getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/adv_activity_advances_0".equals(tag) ? R.layout.adv_activity_advances : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(47, "model");
        }
    }
}
