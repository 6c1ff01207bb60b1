package au.gov.welsarix.elvinor.expressplus.libs.widget;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActionTileBinding4;
import app.databinding.DhsTextViewWrapperBinding;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Data binding mapper of the action tile layouts: the list row of ActionTileAdapter and the texts
 * of DhsTextViewWrapper, mapped to their bindings by the root tag.
 */
public class ActionTileBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_DHSITEMACTIONTILE = 1;
    private static final int LAYOUT_DHSTEXTVIEWWRAPPER = 2;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray();

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_item_action_tile, LAYOUT_DHSITEMACTIONTILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_text_view_wrapper_resource, LAYOUT_DHSTEXTVIEWWRAPPER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_text_view_wrapper_char_sequence, LAYOUT_DHSTEXTVIEWWRAPPER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_text_view_wrapper_live_data, LAYOUT_DHSTEXTVIEWWRAPPER);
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
                case LAYOUT_DHSITEMACTIONTILE:
                    if ("layout/dhs_item_action_tile_0".equals(tag)) {
                        return new ActionTileBinding4(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dhs_item_action_tile is invalid. Received: " + tag);
                case LAYOUT_DHSTEXTVIEWWRAPPER:
                    if (tag instanceof String && ((String) tag).startsWith("layout/dhs_text_view_wrapper_")) {
                        return new DhsTextViewWrapperBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dhs_text_view_wrapper is invalid. Received: " + tag);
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
