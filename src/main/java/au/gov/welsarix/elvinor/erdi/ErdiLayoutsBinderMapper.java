package au.gov.welsarix.elvinor.erdi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.erdi.databinding.ErdiExtensionConfirmedViewBindingImpl;

import java.util.HashMap;

/**
 * Maps the erdi layouts whose bindings are built (the extension-confirmed screen) to their binding
 * classes, by the root tag, as the module's DataBinderMapperImpl does for all fourteen of its
 * layouts; that mapper stays out until its other bindings exist.
 */
public class ErdiLayoutsBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_ERDIEXTENSIONCONFIRMEDVIEW = 1;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.erdi_extension_confirmed_view, LAYOUT_ERDIEXTENSIONCONFIRMEDVIEW);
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
                case LAYOUT_ERDIEXTENSIONCONFIRMEDVIEW:
                    if ("layout/erdi_extension_confirmed_view_0".equals(tag)) {
                        return new ErdiExtensionConfirmedViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for erdi_extension_confirmed_view is invalid. Received: " + tag);
            }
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
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(2);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.model, "model");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(1);

        static {
            sKeys.put("layout/erdi_extension_confirmed_view_0", R.layout.erdi_extension_confirmed_view);
        }
    }
}
