package au.gov.welsarix.elvinor.dortavan;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.dortavan.databinding.DortavanBankDetailsViewBinding;
import au.gov.welsarix.elvinor.dortavan.databinding.DortavanReseiptViewBinding;
import au.gov.welsarix.elvinor.dortavan.databinding.DortavanVerifyViewBinding;
import au.gov.welsarix.elvinor.dortavan.databinding.PayDestActivityBinding;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Data binding mapper of the payment destination layouts: maps them to their bindings by the root tag.
 */
public class DortaVanBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_PAYDESTACTIVITY = 1;
    private static final int LAYOUT_BANKDETAILS = 2;
    private static final int LAYOUT_RESEIPT = 3;
    private static final int LAYOUT_VERIFY = 4;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray();

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_dest_activity, LAYOUT_PAYDESTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dortavan_bank_details_view, LAYOUT_BANKDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dortavan_reseipt_view, LAYOUT_RESEIPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dortavan_verify_view, LAYOUT_VERIFY);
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
                case LAYOUT_PAYDESTACTIVITY:
                    if ("layout/pay_dest_activity_0".equals(tag)) {
                        return new PayDestActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pay_dest_activity is invalid. Received: " + tag);
                case LAYOUT_BANKDETAILS:
                    if ("layout/dortavan_bank_details_view_0".equals(tag)) {
                        return new DortavanBankDetailsViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dortavan_bank_details_view is invalid. Received: " + tag);
                case LAYOUT_RESEIPT:
                    if ("layout/dortavan_reseipt_view_0".equals(tag)) {
                        return new DortavanReseiptViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dortavan_reseipt_view is invalid. Received: " + tag);
                case LAYOUT_VERIFY:
                    if ("layout/dortavan_verify_view_0".equals(tag)) {
                        return new DortavanVerifyViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dortavan_verify_view is invalid. Received: " + tag);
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
