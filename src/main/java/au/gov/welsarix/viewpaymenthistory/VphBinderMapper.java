package au.gov.welsarix.viewpaymenthistory;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ItemDetailsBindingImpl;
import app.databinding.ModalBindingImpl;
import au.gov.welsarix.centrelinkexpressplus.R;
import common.app.base.history.databinding.FragmentPaymentListBinding;
import common.mobile.shared.ui.databinding.SearchBinding;

/**
 * Data binding mapper of the payment history layouts: maps them to their bindings by the root tag.
 */
public class VphBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_PAYMENTLIST = 1;
    private static final int LAYOUT_PAYMENTS = 2;
    private static final int LAYOUT_DETAILSHEADER = 3;
    private static final int LAYOUT_SEARCH = 4;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray();

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vph_fragment_payment_list, LAYOUT_PAYMENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vph_view_item_payments, LAYOUT_PAYMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vph_view_item_payment_details_header, LAYOUT_DETAILSHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vph_search, LAYOUT_SEARCH);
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
                case LAYOUT_PAYMENTLIST:
                    if ("layout/vph_fragment_payment_list_0".equals(tag)) {
                        return new FragmentPaymentListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vph_fragment_payment_list is invalid. Received: " + tag);
                case LAYOUT_PAYMENTS:
                    if ("layout/vph_view_item_payments_0".equals(tag)) {
                        return new ItemDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vph_view_item_payments is invalid. Received: " + tag);
                case LAYOUT_DETAILSHEADER:
                    if ("layout/vph_view_item_payment_details_header_0".equals(tag)) {
                        return new ModalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vph_view_item_payment_details_header is invalid. Received: " + tag);
                case LAYOUT_SEARCH:
                    if ("layout/vph_search_0".equals(tag)) {
                        return new SearchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vph_search is invalid. Received: " + tag);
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
