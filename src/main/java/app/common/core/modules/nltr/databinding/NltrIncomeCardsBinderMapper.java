package app.common.core.modules.nltr.databinding;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Maps the non-lodgement income, review and receipt card layouts to their bindings by the root tag,
 * as the module's DataBinderMapperImpl does for all its layouts (that mapper names the module's
 * other layouts too and stays out).
 */
public class NltrIncomeCardsBinderMapper extends DataBinderMapper {

    private static final SparseArray<String> NAMES = new SparseArray<>();

    static {
        NAMES.put(R.layout.nltr_incomes_card, "nltr_incomes_card");
        NAMES.put(R.layout.nltr_income_entry, "nltr_income_entry");
        NAMES.put(R.layout.nltr_income_help, "nltr_income_help");
        NAMES.put(R.layout.nltr_paid_tax, "nltr_paid_tax");
        NAMES.put(R.layout.nltr_received_child_support, "nltr_received_child_support");
        NAMES.put(R.layout.nltr_review_incomes_card, "nltr_review_incomes_card");
        NAMES.put(R.layout.nltr_review_lodging_card, "nltr_review_lodging_card");
        NAMES.put(R.layout.nltr_receipt_card, "nltr_receipt_card");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        final String name = NAMES.get(layoutId);
        if (name == null) {
            return null;
        }
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.nltr_incomes_card) {
            return new NltrIncomesCardBindingImpl(component, view);
        } else if (layoutId == R.layout.nltr_income_entry) {
            return new NltrIncomeEntryBindingImpl(component, view);
        } else if (layoutId == R.layout.nltr_income_help) {
            return new NltrIncomeHelpBindingImpl(component, view);
        } else if (layoutId == R.layout.nltr_paid_tax) {
            return new NltrPaidTaxBindingImpl(component, view);
        } else if (layoutId == R.layout.nltr_received_child_support) {
            return new NltrReceivedChildSupportBindingImpl(component, view);
        } else if (layoutId == R.layout.nltr_review_incomes_card) {
            return new NltrReviewIncomesCardBindingImpl(component, view);
        } else if (layoutId == R.layout.nltr_review_lodging_card) {
            return new NltrReviewLodgingCardBindingImpl(component, view);
        }
        return new NltrReceiptCardBindingImpl(component, view);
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
        return localId == 307 ? "presentationModel" : localId == 0 ? "_all" : null;
    }
}
