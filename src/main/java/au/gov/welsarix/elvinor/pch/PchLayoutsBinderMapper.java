package au.gov.welsarix.elvinor.pch;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.core.feature.pch.databinding.FinancialYearsViewBinding;
import app.common.core.feature.pch.databinding.ImportantInformationViewBinding;
import app.common.core.modules.pch.databinding.PaymentTypeItemBinding;
import app.common.core.modules.pch.databinding.PaymentTypesViewBinding;
import app.common.core.modules.pch.databinding.ReceiptItemBinding;
import app.common.lib.feature.pch.BR;
import app.common.lib.feature.pch.databinding.PaymentOptionBinding;
import app.common.lib.feature.pch.databinding.PaymentOptionsBinding;
import app.lib.core.main.resources.databinding.DeclarationViewBinding;
import app.lib.core.main.resources.databinding.EntryWarningViewBinding;
import app.main.shared.features.pch.databinding.CcbReasonItemViewBinding;
import app.main.shared.features.pch.databinding.CcbReasonViewBinding;
import au.gov.welsarix.elvinor.pch.databinding.PchBroadeningDebtMessageBinding;

import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.HashMap;

/**
 * Maps the payment choices layouts whose bindings the screens inflate to their binding classes,
 * by the root tag, as the module's DataBinderMapperImpl does for its own layout set.
 */
public class PchLayoutsBinderMapper extends DataBinderMapper {

    private static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<>(11);

    static {
        LAYOUT_TAGS.put("layout/pch_view_declaration_0", R.layout.pch_view_declaration);
        LAYOUT_TAGS.put("layout/pch_view_entry_warning_0", R.layout.pch_view_entry_warning);
        LAYOUT_TAGS.put("layout/pch_view_important_information_0", R.layout.pch_view_important_information);
        LAYOUT_TAGS.put("layout/pch_view_payment_option_list_0", R.layout.pch_view_payment_option_list);
        LAYOUT_TAGS.put("layout/pch_view_payment_option_item_0", R.layout.pch_view_payment_option_item);
        LAYOUT_TAGS.put("layout/pch_view_payment_choice_list_0", R.layout.pch_view_payment_choice_list);
        LAYOUT_TAGS.put("layout/pch_view_payment_choice_item_0", R.layout.pch_view_payment_choice_item);
        LAYOUT_TAGS.put("layout/pch_view_receipt_0", R.layout.pch_view_receipt);
        LAYOUT_TAGS.put("layout/pch_view_financial_years_0", R.layout.pch_view_financial_years);
        LAYOUT_TAGS.put("layout/pch_view_ccb_reason_list_0", R.layout.pch_view_ccb_reason_list);
        LAYOUT_TAGS.put("layout/pch_view_ccb_reason_item_0", R.layout.pch_view_ccb_reason_item);
        LAYOUT_TAGS.put("layout/pch_broadening_debt_message_0", R.layout.pch_broadening_debt_message);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (!LAYOUT_TAGS.containsValue(layoutId)) {
            return null;
        }
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        Integer tagged = LAYOUT_TAGS.get(tag);
        if (tagged == null || tagged != layoutId) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.pch_view_declaration) return new DeclarationViewBinding(component, view);
        if (layoutId == R.layout.pch_view_entry_warning) return new EntryWarningViewBinding(component, view);
        if (layoutId == R.layout.pch_view_important_information) return new ImportantInformationViewBinding(component, view);
        if (layoutId == R.layout.pch_view_payment_option_list) return new PaymentOptionsBinding(component, view);
        if (layoutId == R.layout.pch_view_payment_option_item) return new PaymentOptionBinding(component, view);
        if (layoutId == R.layout.pch_view_payment_choice_list) return new PaymentTypesViewBinding(component, view);
        if (layoutId == R.layout.pch_view_payment_choice_item) return new PaymentTypeItemBinding(component, view);
        if (layoutId == R.layout.pch_view_receipt) return new ReceiptItemBinding(component, view);
        if (layoutId == R.layout.pch_view_financial_years) return new FinancialYearsViewBinding(component, view);
        if (layoutId == R.layout.pch_view_ccb_reason_list) return new CcbReasonViewBinding(component, view);
        if (layoutId == R.layout.pch_broadening_debt_message) return new PchBroadeningDebtMessageBinding(component, view);
        return new CcbReasonItemViewBinding(component, view);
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
        Integer layoutId = tag == null ? null : LAYOUT_TAGS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BR_NAMES.get(localId);
    }

    private static final SparseArray<String> BR_NAMES = new SparseArray<>(8);

    static {
        BR_NAMES.put(BR._all, "_all");
        BR_NAMES.put(BR.currentFinancialYear, "currentFinancialYear");
        BR_NAMES.put(BR.heading, "heading");
        BR_NAMES.put(BR.model, "model");
        BR_NAMES.put(BR.nextFinancialYear, "nextFinancialYear");
        BR_NAMES.put(BR.paymentType, "paymentType");
        BR_NAMES.put(BR.presenter, "presenter");
        BR_NAMES.put(BR.view, "view");
    }
}
