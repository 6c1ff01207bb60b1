package au.gov.welsarix.elvinor.inm;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shared.ui.modules.inm.binding.*;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Maps the income management layouts written so far (the activity and the cards its screens show)
 * to their bindings, by the root tag, as the module's DataBinderMapperImpl does for all its
 * layouts; that mapper stays out (it names transfer and text field cards that nothing here
 * inflates).
 */
public class InmActivityBinderMapper extends DataBinderMapper {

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
        put(R.layout.inm_activity, "inm_activity", ActivityBinding::new);
        put(R.layout.inm_view_content, "inm_view_content", ViewContentBinding::new);
        put(R.layout.inm_view_header, "inm_view_header", ViewHeaderBinding::new);
        put(R.layout.inm_view_summary, "inm_view_summary", ViewSummaryBinding::new);
        put(R.layout.inm_transfer_amount_keyboard, "inm_transfer_amount_keyboard", TransferAmountKeyboardBinding::new);
        put(R.layout.inm_help, "inm_help", HelpBinding::new);
        put(R.layout.inm_card_title, "inm_card_title", CardTitleBinding::new);
        put(R.layout.inm_add_payment_dashboard, "inm_add_payment_dashboard", AddPaymentDashboardBinding::new);
        put(R.layout.inm_card_dashboard_who, "inm_card_dashboard_who", CardDashboardWhoBinding::new);
        put(R.layout.inm_card_dashboard_what, "inm_card_dashboard_what", CardDashboardWhatBinding::new);
        put(R.layout.inm_org_search, "inm_org_search", OrgSearchBinding::new);
        put(R.layout.inm_card_org_search_results, "inm_card_org_search_results", CardOrgSearchResultsBinding::new);
        put(R.layout.inm_org_search_list_view_item, "inm_org_search_list_view_item", OrgSearchListViewItemBinding::new);
        put(R.layout.inm_add_payment_who, "inm_add_payment_who", AddPaymentWhoBinding::new);
        put(R.layout.inm_add_payment_what, "inm_add_payment_what", AddPaymentWhatBinding::new);
        put(R.layout.inm_confirm_submit, "inm_confirm_submit", ConfirmSubmitBinding::new);
        put(R.layout.inm_card_payment_receipt, "inm_card_payment_receipt", CardPaymentReceiptBinding::new);
        put(R.layout.inm_expenses_history, "inm_expenses_history", ExpensesHistoryBinding::new);
        put(R.layout.inm_expenses_history_list_view_item, "inm_expenses_history_list_view_item", ExpensesHistoryListViewItemBinding::new);
        put(R.layout.inm_card_history_header, "inm_card_history_header", CardHistoryHeaderBinding::new);
        put(R.layout.inm_card_history_list, "inm_card_history_list", CardHistoryListBinding::new);
        put(R.layout.inm_history_list_view_header, "inm_history_list_view_header", HistoryListViewHeaderBinding::new);
        put(R.layout.inm_history_list_view_item, "inm_history_list_view_item", HistoryListViewItemBinding::new);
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
        if (("layout/" + name + "_0").equals(tag)) {
            return FACTORIES.get(layoutId).create(component, view);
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
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(3);

        static {
            sKeys.put(0, "_all");
            sKeys.put(47, "model");
            sKeys.put(307, "presentationModel");
        }
    }
}
