package au.gov.welsarix.elvinor.expressplus.app.activities.secure;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.SecureItemBinding;
import app.databinding.SecureViewModelBinding;
import app.ui.common.widgets.core.binding.DhsDividerBinding;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Data binding mapper of the settings screens' layouts: maps them to their bindings by the root tag.
 */
public class SettingsBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_LISTITEMLICENCE = 1;
    private static final int LAYOUT_LISTITEMLICENCETEXT = 2;
    private static final int LAYOUT_DHSDIVIDER = 3;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray();

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_licence, LAYOUT_LISTITEMLICENCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_licence_text, LAYOUT_LISTITEMLICENCETEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_divider, LAYOUT_DHSDIVIDER);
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
                case LAYOUT_LISTITEMLICENCE:
                    if ("layout/list_item_licence_0".equals(tag)) {
                        return new SecureItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_licence is invalid. Received: " + tag);
                case LAYOUT_LISTITEMLICENCETEXT:
                    if ("layout/list_item_licence_text_0".equals(tag)) {
                        return new SecureViewModelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_licence_text is invalid. Received: " + tag);
                case LAYOUT_DHSDIVIDER:
                    if ("layout/dhs_divider_0".equals(tag)) {
                        return new DhsDividerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dhs_divider is invalid. Received: " + tag);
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
