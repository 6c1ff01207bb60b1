package au.gov.welsarix.elvinor.expressplus.app.activities.secure;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.HistoryFragmentBinding;
import app.databinding.HistoryListBinding;
import app.databinding.MessageBoxBinding3;
import app.databinding.ReceiptItemBinding2;
import app.databinding.SecureItemBinding;
import app.databinding.SecureViewModelBinding;
import app.ui.common.widgets.core.binding.DhsDividerBinding;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Data binding mapper of the settings screens' layouts (with the history list, its rows, a full
 * receipt and the message box it includes): maps them to their bindings by the root tag.
 */
public class SettingsBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_LISTITEMLICENCE = 1;
    private static final int LAYOUT_LISTITEMLICENCETEXT = 2;
    private static final int LAYOUT_DHSDIVIDER = 3;
    private static final int LAYOUT_FRAGMENTHISTORYLISTBROWSER = 4;
    private static final int LAYOUT_FRAGMENTHISTORYLISTITEM = 5;
    private static final int LAYOUT_FRAGMENTHISTORYFULLRECEIPT = 6;
    private static final int LAYOUT_DHSMESSAGEBOX = 7;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray();

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_licence, LAYOUT_LISTITEMLICENCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_licence_text, LAYOUT_LISTITEMLICENCETEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_divider, LAYOUT_DHSDIVIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_list_browser, LAYOUT_FRAGMENTHISTORYLISTBROWSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_list_item, LAYOUT_FRAGMENTHISTORYLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_full_receipt, LAYOUT_FRAGMENTHISTORYFULLRECEIPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_message_box, LAYOUT_DHSMESSAGEBOX);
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
                case LAYOUT_FRAGMENTHISTORYLISTBROWSER:
                    if ("layout/fragment_history_list_browser_0".equals(tag)) {
                        return new HistoryFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_history_list_browser is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTHISTORYLISTITEM:
                    if ("layout/fragment_history_list_item_0".equals(tag)) {
                        return new ReceiptItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_history_list_item is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTHISTORYFULLRECEIPT:
                    if ("layout/fragment_history_full_receipt_0".equals(tag)) {
                        return new HistoryListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_history_full_receipt is invalid. Received: " + tag);
                case LAYOUT_DHSMESSAGEBOX:
                    if ("layout/dhs_message_box_0".equals(tag)) {
                        return new MessageBoxBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dhs_message_box is invalid. Received: " + tag);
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
