package au.gov.welsarix.elvinor.advances;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import common.app.base.features.advances.databinding.*;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Maps the advances layouts written so far (the activity and the cards its screens show) to their
 * bindings, by the root tag, as the module's DataBinderMapperImpl does for all its layouts.
 */
public class AdvancesActivityBinderMapper extends DataBinderMapper {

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
        put(R.layout.adv_activity_advances, "adv_activity_advances", ActivityAdvancesBinding::new);
        put(R.layout.adv_activities_input, "adv_activities_input", ActivitiesInputBinding::new);
        put(R.layout.adv_activity, "adv_activity", ActivityBinding::new);
        put(R.layout.adv_activity_continuation_input, "adv_activity_continuation_input", ActivityContinuationInputBinding::new);
        put(R.layout.adv_activity_divider, "adv_activity_divider", ActivityDividerBinding::new);
        put(R.layout.adv_activity_readonly, "adv_activity_readonly", ActivityReadonlyBinding::new);
        put(R.layout.adv_ndis_input, "adv_ndis_input", NdisInputBinding::new);
        put(R.layout.adv_adjust_repayment, "adv_adjust_repayment", AdjustRepaymentBinding::new);
        put(R.layout.adv_adjust_repayment_hardship, "adv_adjust_repayment_hardship", AdjustRepaymentHardshipBinding::new);
        put(R.layout.adv_adjust_repayment_input, "adv_adjust_repayment_input", AdjustRepaymentInputBinding::new);
        put(R.layout.adv_adjust_repayment_receipt, "adv_adjust_repayment_receipt", AdjustRepaymentReceiptBinding::new);
        put(R.layout.adv_adjust_repayment_review_submit, "adv_adjust_repayment_review_submit", AdjustRepaymentReviewSubmitBinding::new);
        put(R.layout.adv_advance_type, "adv_advance_type", AdvanceTypeBinding::new);
        put(R.layout.adv_advance_type_ineligible_msg, "adv_advance_type_ineligible_msg", AdvanceTypeIneligibleMsgBinding::new);
        put(R.layout.adv_affordability_amount, "adv_affordability_amount", AffordabilityAmountBinding::new);
        put(R.layout.adv_affordability_amount_input, "adv_affordability_amount_input", AffordabilityAmountInputBinding::new);
        put(R.layout.adv_affordability_amount_title, "adv_affordability_amount_title", AffordabilityAmountTitleBinding::new);
        put(R.layout.adv_affordability_card, "adv_affordability_card", AffordabilityCardBinding::new);
        put(R.layout.adv_affordability_question, "adv_affordability_question", AffordabilityQuestionBinding::new);
        put(R.layout.adv_amount, "adv_amount", AmountBinding::new);
        put(R.layout.adv_amount_card, "adv_amount_card", AmountCardBinding::new);
        put(R.layout.adv_amount_input, "adv_amount_input", AmountInputBinding::new);
        put(R.layout.adv_amount_range, "adv_amount_range", AmountRangeBinding::new);
        put(R.layout.adv_amount_title, "adv_amount_title", AmountTitleBinding::new);
        put(R.layout.adv_apply_summary, "adv_apply_summary", ApplySummaryBinding::new);
        put(R.layout.adv_confirm_submit, "adv_confirm_submit", ConfirmSubmitBinding::new);
        put(R.layout.adv_details_advance_amount, "adv_details_advance_amount", DetailsAdvanceAmountBinding::new);
        put(R.layout.adv_discontinue, "adv_discontinue", DiscontinueBinding::new);
        put(R.layout.adv_help, "adv_help", HelpBinding::new);
        put(R.layout.adv_ftb_regular_advance_card, "adv_ftb_regular_advance_card", FtbRegularAdvanceCardBinding::new);
        put(R.layout.adv_instalments_card, "adv_instalments_card", InstalmentsCardBinding::new);
        put(R.layout.adv_instalments_one_instalment_answer, "adv_instalments_one_instalment_answer", InstalmentsOneInstalmentAnswerBinding::new);
        put(R.layout.adv_instalments_question, "adv_instalments_question", InstalmentsQuestionBinding::new);
        put(R.layout.adv_instalments_two_instalments_answer, "adv_instalments_two_instalments_answer", InstalmentsTwoInstalmentsAnswerBinding::new);
        put(R.layout.adv_instalments_two_instalments_input, "adv_instalments_two_instalments_input", InstalmentsTwoInstalmentsInputBinding::new);
        put(R.layout.adv_list_view_item_advance, "adv_list_view_item_advance", ListViewItemAdvanceBinding::new);
        put(R.layout.adv_list_view_item_past_advance, "adv_list_view_item_past_advance", ListViewItemPastAdvanceBinding::new);
        put(R.layout.adv_list_view_item_transaction_history, "adv_list_view_item_transaction_history", ListViewItemTransactionHistoryBinding::new);
        put(R.layout.adv_make_a_payment, "adv_make_a_payment", MakeAPaymentBinding::new);
        put(R.layout.adv_map_creditcard_receipt, "adv_map_creditcard_receipt", MapCreditcardReceiptBinding::new);
        put(R.layout.adv_map_input, "adv_map_input", MapInputBinding::new);
        put(R.layout.adv_map_ipp, "adv_map_ipp", MapIppBinding::new);
        put(R.layout.adv_map_payment_options, "adv_map_payment_options", MapPaymentOptionsBinding::new);
        put(R.layout.adv_map_postbillpay_nextsteps, "adv_map_postbillpay_nextsteps", MapPostbillpayNextstepsBinding::new);
        put(R.layout.adv_list_view_item_payment_option, "adv_list_view_item_payment_option", ListViewItemPaymentOptionBinding::new);
        put(R.layout.adv_bottom_sheet_message, "adv_bottom_sheet_message", BottomSheetMessageBinding::new);
        put(R.layout.adv_not_eligible, "adv_not_eligible", NotEligibleBinding::new);
        put(R.layout.adv_receipt_card, "adv_receipt_card", ReceiptCardBinding::new);
        put(R.layout.adv_review, "adv_review", ReviewBinding::new);
        put(R.layout.adv_start_date, "adv_start_date", StartDateBinding::new);
        put(R.layout.adv_task_locked, "adv_task_locked", TaskLockedBinding::new);
        put(R.layout.adv_transaction_history, "adv_transaction_history", TransactionHistoryBinding::new);
        put(R.layout.adv_view_content, "adv_view_content", ViewContentBinding::new);
        put(R.layout.adv_view_details, "adv_view_details", ViewDetailsBinding::new);
        put(R.layout.adv_view_header, "adv_view_header", ViewHeaderBinding::new);
        put(R.layout.adv_view_summary, "adv_view_summary", ViewSummaryBinding::new);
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
