package au.gov.welsarix.elvinor.claims.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Data binding mapper of the claim's layouts: maps each to its binding. */
public class ClaimsBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.claims_fragment_introduction) {
            return new ClaimsIntroductionBinding(component, view);
        } else if (layoutId == R.layout.claims_fragment_single_select_option) {
            return new ClaimsSingleSelectOptionBinding(component, view);
        } else if (layoutId == R.layout.claims_fragment_review) {
            return new ClaimsReviewBinding(component, view);
        } else if (layoutId == R.layout.claims_fragment_declaration) {
            return new ClaimsDeclarationBinding(component, view);
        } else if (layoutId == R.layout.claims_fragment_receipt) {
            return new ClaimsReceiptBinding(component, view);
        } else if (layoutId == R.layout.claims_fragment_ineligible) {
            return new IneligibleFragmentBinding(component, view);
        } else if (layoutId == R.layout.claims_fragment_single_text_field) {
            return new ClaimsSingleTextFieldBinding(component, view);
        } else if (layoutId == R.layout.claims_fragment_single_date) {
            return new ClaimsSingleDateBinding(component, view);
        } else if (layoutId == R.layout.claims_fragment_account_details) {
            return new ClaimsAccountDetailsBinding(component, view);
        } else if (layoutId == R.layout.claims_fragment_ownership_share) {
            return new ClaimsOwnershipShareBinding(component, view);
        } else if (layoutId == R.layout.claims_fragment_summary) {
            return new ClaimsSummaryBinding(component, view);
        } else if (layoutId == R.layout.claims_fragment_details) {
            return new ClaimsDetailsBinding(component, view);
        } else if (layoutId == R.layout.claims_view_item_employer) {
            return new ClaimsEmployerItemBinding(component, view);
        } else if (layoutId == R.layout.claims_fragment_child_dob) {
            return new ClaimsChildDobBinding(component, view);
        } else if (layoutId == R.layout.claims_fragment_child_name) {
            return new ClaimsChildNameBinding(component, view);
        } else if (layoutId == R.layout.claims_fragment_child_gender) {
            return new ClaimsSingleSelectOptionBinding(component, view);
        } else if (layoutId == R.layout.claims_fragment_partner_name) {
            return new ClaimsPartnerNameBinding(component, view);
        } else if (layoutId == R.layout.claims_fragment_sharer_name) {
            return new ClaimsSharerNameBinding(component, view);
        } else if (layoutId == R.layout.claims_fragment_record_tfn) {
            return new ClaimsRecordTfnBinding(component, view);
        } else if (layoutId == R.layout.claims_fragment_single_text_field_percentage) {
            return new ClaimsSingleTextFieldBinding(component, view);
        } else if (layoutId == R.layout.claims_fragment_single_select_text_field) {
            return new ClaimsSingleSelectTextFieldBinding(component, view);
        } else if (layoutId == R.layout.claims_fragment_how_much_how_often) {
            return new ClaimsHowMuchHowOftenBinding(component, view);
        } else if (layoutId == R.layout.claims_fragment_amount_earned) {
            return new ClaimsAmountEarnedBinding(component, view);
        } else if (layoutId == R.layout.claims_fragment_payment_location) {
            return new ClaimsPaymentLocationBinding(component, view);
        } else if (layoutId == R.layout.claims_fragment_detail_of_visa) {
            return new ClaimsDetailsOfVisaBinding(component, view);
        } else if (layoutId == R.layout.claims_fragment_local_search) {
            return new ClaimsLocalSearchBinding(component, view);
        } else if (layoutId == R.layout.dhs_selectable_search_item) {
            return new ClaimsSearchItemBinding(component, view);
        } else if (layoutId == R.layout.claims_fragment_information_provided) {
            return new ClaimsInformationProvidedBinding(component, view);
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
