package app.common.core.modules.nltr.databinding;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Maps the non-lodgement cards (the layouts its choreographers and overlays hand the card layouts)
 * to their bindings, by the root tag.
 */
public class NltrBinderMapper extends DataBinderMapper {

    private interface Factory {
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    private static final SparseArray<String> NAMES = new SparseArray<>();
    private static final SparseArray<Factory> FACTORIES = new SparseArray<>();

    private static void put(int layoutId, String name, Factory factory) {
        NAMES.put(layoutId, name);
        FACTORIES.put(layoutId, factory);
    }

    static {
        put(R.layout.nltr_year_selection, "nltr_year_selection", NltrYearSelectionBindingImpl::new);
        put(R.layout.nltr_lodging, "nltr_lodging", NltrLodgingBindingImpl::new);
        put(R.layout.nltr_help, "nltr_help", NltrHelpBindingImpl::new);
        put(R.layout.nltr_service_warning, "nltr_service_warning", NltrServiceWarningBindingImpl::new);
        put(R.layout.nltr_lodge_with_ato, "nltr_lodge_with_ato", NltrLodgeWithAtoBindingImpl::new);
        put(R.layout.nltr_broadening_debt_message, "nltr_broadening_debt_message", NltrBroadeningDebtMessageBindingImpl::new);
        put(R.layout.nltr_prepop_warning, "nltr_prepop_warning", NltrServiceWarningBindingImpl::new);
        put(R.layout.nltr_declaration, "nltr_declaration", NltrDeclarationBindingImpl::new);

        put(R.layout.nltr_incomes_card, "nltr_incomes_card", NltrIncomesCardBindingImpl::new);
        put(R.layout.nltr_income_entry, "nltr_income_entry", NltrIncomeEntryBindingImpl::new);
        put(R.layout.nltr_income_help, "nltr_income_help", NltrIncomeHelpBindingImpl::new);
        put(R.layout.nltr_paid_tax, "nltr_paid_tax", NltrPaidTaxBindingImpl::new);
        put(R.layout.nltr_received_child_support, "nltr_received_child_support", NltrReceivedChildSupportBindingImpl::new);
        put(R.layout.nltr_review_incomes_card, "nltr_review_incomes_card", NltrReviewIncomesCardBindingImpl::new);
        put(R.layout.nltr_review_lodging_card, "nltr_review_lodging_card", NltrReviewLodgingCardBindingImpl::new);
        put(R.layout.nltr_receipt_card, "nltr_receipt_card", NltrReceiptCardBindingImpl::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        final String name = NAMES.get(layoutId);
        if (name == null) {
            return null;
        }
        final Factory factory = FACTORIES.get(layoutId);
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (("layout/" + name + "_0").equals(tag)) {
            return factory.create(component, view);
        }
        throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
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
        for (int i = 0; i < NAMES.size(); i++) {
            if (("layout/" + NAMES.valueAt(i) + "_0").equals(tag)) {
                return NAMES.keyAt(i);
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : localId == 47 ? "model" : localId == 307 ? "presentationModel" : null;
    }
}
