package au.gov.welsarix.elvinor.expressplus.app.fragments.secure;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.OptionItemBinding;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Data binding mapper of the statements, REI dashboard, inbox subscription receipt and error,
 * inbox letters and message box layouts: maps
 * them to their bindings by the root tag.
 */
public class SecureScreensBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_BMITEMOPTIONPERMISSION = 1;
    private static final int LAYOUT_FRAGMENTREIDASHBOARD = 2;
    private static final int LAYOUT_BMINBOXSUBSCRIBECONFIRMATION = 3;
    private static final int LAYOUT_RECEIPTSTATEBT = 4;
    private static final int LAYOUT_FRAGMENTTECHNICALERROR = 5;
    private static final int LAYOUT_BMFRAGMENTINBOXLETTERS = 6;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray();

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_item_option_permission, LAYOUT_BMITEMOPTIONPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rei_dashboard, LAYOUT_FRAGMENTREIDASHBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_inbox_subscribe_confirmation, LAYOUT_BMINBOXSUBSCRIBECONFIRMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_state_bt, LAYOUT_RECEIPTSTATEBT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_technical_error, LAYOUT_FRAGMENTTECHNICALERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_fragment_inbox_letters, LAYOUT_BMFRAGMENTINBOXLETTERS);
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
                case LAYOUT_BMITEMOPTIONPERMISSION:
                    if ("layout/bm_item_option_permission_0".equals(tag)) {
                        return new OptionItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bm_item_option_permission is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTREIDASHBOARD:
                    if ("layout/fragment_rei_dashboard_0".equals(tag)) {
                        return new app.databinding.IncomeReportBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rei_dashboard is invalid. Received: " + tag);
                case LAYOUT_BMINBOXSUBSCRIBECONFIRMATION:
                    if ("layout/bm_inbox_subscribe_confirmation_0".equals(tag)) {
                        return new app.databinding.ReceiptBinding16(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bm_inbox_subscribe_confirmation is invalid. Received: " + tag);
                case LAYOUT_RECEIPTSTATEBT:
                    if ("layout/receipt_state_bt_0".equals(tag)) {
                        return new app.databinding.ItemIconBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for receipt_state_bt is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTTECHNICALERROR:
                    if ("layout/fragment_technical_error_0".equals(tag)) {
                        return new app.databinding.MessageBoxBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_technical_error is invalid. Received: " + tag);
                case LAYOUT_BMFRAGMENTINBOXLETTERS:
                    if ("layout/bm_fragment_inbox_letters_0".equals(tag)) {
                        return new app.databinding.InboxLettersBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bm_fragment_inbox_letters is invalid. Received: " + tag);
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
