package au.gov.welsarix.addressaccommodationcontact;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.addressaccommodationcontact.databinding.FragmentDeclarationDlsOnlyBinding;
import au.gov.welsarix.addressaccommodationcontact.databinding.LabelTextListItemBinding;
import au.gov.welsarix.addressaccommodationcontact.databinding.ReceiptFragmentBinding;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Data binding mapper of the address, accommodation and contact details screens in the build: maps
 * their layouts to their bindings by the root tag.
 */
public class AacBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_RECEIPTFRAGMENT = 1;
    private static final int LAYOUT_FRAGMENTDECLARATIONDLSONLY = 2;
    private static final int LAYOUT_LABELTEXTLISTITEM = 3;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray();

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_fragment, LAYOUT_RECEIPTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_declaration_dls_only, LAYOUT_FRAGMENTDECLARATIONDLSONLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.label_text_list_item, LAYOUT_LABELTEXTLISTITEM);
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
                case LAYOUT_RECEIPTFRAGMENT:
                    if ("layout/receipt_fragment_0".equals(tag)) {
                        return new ReceiptFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for receipt_fragment is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTDECLARATIONDLSONLY:
                    if ("layout/fragment_declaration_dls_only_0".equals(tag)) {
                        return new FragmentDeclarationDlsOnlyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_declaration_dls_only is invalid. Received: " + tag);
                case LAYOUT_LABELTEXTLISTITEM:
                    if ("layout/label_text_list_item_0".equals(tag)) {
                        return new LabelTextListItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for label_text_list_item is invalid. Received: " + tag);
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
