package au.gov.welsarix.centrelinkexpressplus.ftb.databinding;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shared.core.feature.binding.FtbBinding;
import au.gov.welsarix.centrelinkexpressplus.R;

/** Data binding mapper of the family tax benefit balancing layouts, by their root tags. */
public class FtbBinderMapper extends DataBinderMapper {

    private static final SparseArray<String> TAGS = new SparseArray<>();

    static {
        TAGS.put(R.layout.activity_ftb, "layout/activity_ftb_0");
        TAGS.put(R.layout.fragment_ftb_infomation, "layout/fragment_ftb_infomation_0");
        TAGS.put(R.layout.fragment_ftb_entitlement_letter, "layout/fragment_ftb_entitlement_letter_0");
        TAGS.put(R.layout.fragment_ftb_entitlement_letter_item, "layout/fragment_ftb_entitlement_letter_item_0");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String expected = TAGS.get(layoutId);
        if (expected == null) {
            return null;
        }
        if (!expected.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for " + expected + " is invalid. Received: " + view.getTag());
        }
        if (layoutId == R.layout.activity_ftb) {
            return new FtbBinding(component, view);
        }
        if (layoutId == R.layout.fragment_ftb_infomation) {
            return new FtbInformationBinding(component, view);
        }
        return new FtbVariableBinding(component, view);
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
