package au.gov.welsarix.addressaccommodationcontact;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.addressaccommodationcontact.databinding.AacFragmentAccommodationDetailsBinding;
import au.gov.welsarix.addressaccommodationcontact.databinding.AacFragmentAddressDetailsSummaryBinding;
import au.gov.welsarix.addressaccommodationcontact.databinding.AacFragmentAustralianAddressBinding;
import au.gov.welsarix.addressaccommodationcontact.databinding.AacFragmentContactDetailsBinding;
import au.gov.welsarix.addressaccommodationcontact.databinding.AacFragmentDatePickerBinding;
import au.gov.welsarix.addressaccommodationcontact.databinding.AacFragmentMailingMessagesBinding;
import au.gov.welsarix.addressaccommodationcontact.databinding.AacFragmentContactDetailsEmailAddressBinding;
import au.gov.welsarix.addressaccommodationcontact.databinding.AacFragmentOptionlistNextCancelBinding;
import au.gov.welsarix.addressaccommodationcontact.databinding.AacFragmentRapidAddressSearchBinding;
import au.gov.welsarix.addressaccommodationcontact.databinding.AacSelectableSearchItemBinding;
import au.gov.welsarix.addressaccommodationcontact.databinding.AacFragmentReviewAndSubmitBinding;
import au.gov.welsarix.addressaccommodationcontact.databinding.AacFragmentSubheadingOptionlistTextinputNextBinding;
import au.gov.welsarix.addressaccommodationcontact.databinding.AacFragmentTextNextBinding;
import au.gov.welsarix.addressaccommodationcontact.databinding.AacReturnHomeFragmentBinding;
import au.gov.welsarix.addressaccommodationcontact.databinding.AacFragmentSharerDetailsBinding;
import au.gov.welsarix.addressaccommodationcontact.databinding.AacItemSharerCardBinding;
import au.gov.welsarix.addressaccommodationcontact.databinding.AacFragmentNotEligibleBinding;
import au.gov.welsarix.addressaccommodationcontact.databinding.AacItemFutureCardBinding;
import au.gov.welsarix.addressaccommodationcontact.databinding.FragmentNextStepBinding;
import au.gov.welsarix.addressaccommodationcontact.databinding.FragmentDeclarationDlsOnlyBinding;
import au.gov.welsarix.addressaccommodationcontact.databinding.FragmentInformationProvidedBinding;
import au.gov.welsarix.addressaccommodationcontact.databinding.LabelTextListItemBinding;
import au.gov.welsarix.addressaccommodationcontact.databinding.ReceiptFragmentBinding;
import au.gov.welsarix.addressaccommodationcontact.databinding.ReviewLabelBinding;
import au.gov.welsarix.addressaccommodationcontact.databinding.ReviewRowBinding;
import au.gov.welsarix.addressaccommodationcontact.databinding.ReviewTextBinding;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Data binding mapper of the address, accommodation and contact details screens in the build and the
 * rows of the review information view they show: maps their layouts to their bindings by the root
 * tag.
 */
public class AacBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_RECEIPTFRAGMENT = 1;
    private static final int LAYOUT_FRAGMENTDECLARATIONDLSONLY = 2;
    private static final int LAYOUT_LABELTEXTLISTITEM = 3;
    private static final int LAYOUT_AACFRAGMENTCONTACTDETAILS = 4;
    private static final int LAYOUT_AACFRAGMENTCONTACTDETAILSEMAILADDRESS = 5;
    private static final int LAYOUT_AACFRAGMENTREVIEWANDSUBMIT = 6;
    private static final int LAYOUT_DHSEDITABLEREVIEWHEADINGLABEL = 7;
    private static final int LAYOUT_DHSEDITABLEREVIEWFIELDLABEL = 8;
    private static final int LAYOUT_DHSTEXTVIEWBINDABLE = 9;
    private static final int LAYOUT_DHSLABELTEXTITEMHORIZONTALBT = 10;
    private static final int LAYOUT_DHSLABELTEXTITEMHORIZONTALBTBOLD = 11;
    private static final int LAYOUT_FRAGMENTINFORMATIONPROVIDED = 12;
    private static final int LAYOUT_AACFRAGMENTSUBHEADINGOPTIONLISTTEXTINPUTNEXT = 13;
    private static final int LAYOUT_AACFRAGMENTADDRESSDETAILSSUMMARY = 14;
    private static final int LAYOUT_AACFRAGMENTACCOMMODATIONDETAILS = 15;
    private static final int LAYOUT_AACFRAGMENTOPTIONLISTNEXTCANCEL = 16;
    private static final int LAYOUT_AACFRAGMENTTITLEOPTIONLISTNEXT = 17;
    private static final int LAYOUT_AACFRAGMENTAUSTRALIANADDRESS = 18;
    private static final int LAYOUT_AACFRAGMENTOVERSEASADDRESS = 19;
    private static final int LAYOUT_AACFRAGMENTDATEPICKER = 20;
    private static final int LAYOUT_AACFRAGMENTTEXTNEXT = 21;
    private static final int LAYOUT_AACFRAGMENTCONTACTDETAILSFAX = 22;
    private static final int LAYOUT_AACFRAGMENTMAILINGMESSAGES = 23;
    private static final int LAYOUT_AACRETURNHOMEFRAGMENT = 24;
    private static final int LAYOUT_AACFRAGMENTAMOUNTFREQUENCY = 25;
    private static final int LAYOUT_AACFRAGMENTWHOYOUARELIVINGWITH = 26;
    private static final int LAYOUT_AACFRAGMENTTEXTINPUT = 27;
    private static final int LAYOUT_AACFRAGMENTSHARERSAGE = 28;
    private static final int LAYOUT_AACFRAGMENTNETAMOUNT = 29;
    private static final int LAYOUT_AACFRAGMENTEMPLOYMENTDETAILS = 30;
    private static final int LAYOUT_AACFRAGMENTREHABILITATION = 31;
    private static final int LAYOUT_AACFRAGMENTSHARERDETAILS = 32;
    private static final int LAYOUT_AACFRAGMENTSHARERDETAILSSUMMARY = 33;
    private static final int LAYOUT_AACITEMSHARERCARD = 34;
    private static final int LAYOUT_AACFRAGMENTNOTELIGIBLE = 35;
    private static final int LAYOUT_AACITEMFUTURECARD = 36;
    private static final int LAYOUT_FRAGMENTNEXTSTEP = 37;
    private static final int LAYOUT_AACFRAGMENTRAPIDADDRESSSEARCH = 38;
    private static final int LAYOUT_AACSELECTABLESEARCHITEM = 39;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray();

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_fragment, LAYOUT_RECEIPTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_declaration_dls_only, LAYOUT_FRAGMENTDECLARATIONDLSONLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.label_text_list_item, LAYOUT_LABELTEXTLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aac_fragment_contact_details, LAYOUT_AACFRAGMENTCONTACTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aac_fragment_contact_details_email_address, LAYOUT_AACFRAGMENTCONTACTDETAILSEMAILADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aac_fragment_review_and_submit, LAYOUT_AACFRAGMENTREVIEWANDSUBMIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_editable_review_heading_label, LAYOUT_DHSEDITABLEREVIEWHEADINGLABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_editable_review_field_label, LAYOUT_DHSEDITABLEREVIEWFIELDLABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_text_view_bindable, LAYOUT_DHSTEXTVIEWBINDABLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_label_text_item_horizontal_bt, LAYOUT_DHSLABELTEXTITEMHORIZONTALBT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_label_text_item_horizontal_bt_bold, LAYOUT_DHSLABELTEXTITEMHORIZONTALBTBOLD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_information_provided, LAYOUT_FRAGMENTINFORMATIONPROVIDED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aac_fragment_subheading_optionlist_textinput_next, LAYOUT_AACFRAGMENTSUBHEADINGOPTIONLISTTEXTINPUTNEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aac_fragment_address_details_summary, LAYOUT_AACFRAGMENTADDRESSDETAILSSUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aac_fragment_accommodation_details, LAYOUT_AACFRAGMENTACCOMMODATIONDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aac_fragment_optionlist_next_cancel, LAYOUT_AACFRAGMENTOPTIONLISTNEXTCANCEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aac_fragment_title_optionlist_next, LAYOUT_AACFRAGMENTTITLEOPTIONLISTNEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aac_fragment_australian_address, LAYOUT_AACFRAGMENTAUSTRALIANADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aac_fragment_overseas_address, LAYOUT_AACFRAGMENTOVERSEASADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aac_fragment_date_picker, LAYOUT_AACFRAGMENTDATEPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aac_fragment_text_next, LAYOUT_AACFRAGMENTTEXTNEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aac_fragment_contact_details_fax, LAYOUT_AACFRAGMENTCONTACTDETAILSFAX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aac_fragment_mailing_messages, LAYOUT_AACFRAGMENTMAILINGMESSAGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aac_return_home_fragment, LAYOUT_AACRETURNHOMEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aac_fragment_amount_frequency, LAYOUT_AACFRAGMENTAMOUNTFREQUENCY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aac_fragment_who_you_are_living_with, LAYOUT_AACFRAGMENTWHOYOUARELIVINGWITH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aac_fragment_text_input, LAYOUT_AACFRAGMENTTEXTINPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aac_fragment_sharers_age, LAYOUT_AACFRAGMENTSHARERSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aac_fragment_net_amount, LAYOUT_AACFRAGMENTNETAMOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aac_fragment_employment_details, LAYOUT_AACFRAGMENTEMPLOYMENTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aac_fragment_rehabilitation, LAYOUT_AACFRAGMENTREHABILITATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aac_fragment_sharer_details, LAYOUT_AACFRAGMENTSHARERDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aac_fragment_sharer_details_summary, LAYOUT_AACFRAGMENTSHARERDETAILSSUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aac_item_sharer_card, LAYOUT_AACITEMSHARERCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aac_fragment_not_eligible, LAYOUT_AACFRAGMENTNOTELIGIBLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aac_item_future_card, LAYOUT_AACITEMFUTURECARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_next_step, LAYOUT_FRAGMENTNEXTSTEP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aac_fragment_rapid_address_search, LAYOUT_AACFRAGMENTRAPIDADDRESSSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aac_selectable_search_item, LAYOUT_AACSELECTABLESEARCHITEM);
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
                case LAYOUT_AACFRAGMENTCONTACTDETAILS:
                    if ("layout/aac_fragment_contact_details_0".equals(tag)) {
                        return new AacFragmentContactDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aac_fragment_contact_details is invalid. Received: " + tag);
                case LAYOUT_AACFRAGMENTCONTACTDETAILSEMAILADDRESS:
                    if ("layout/aac_fragment_contact_details_email_address_0".equals(tag)) {
                        return new AacFragmentContactDetailsEmailAddressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aac_fragment_contact_details_email_address is invalid. Received: " + tag);
                case LAYOUT_AACFRAGMENTREVIEWANDSUBMIT:
                    if ("layout/aac_fragment_review_and_submit_0".equals(tag)) {
                        return new AacFragmentReviewAndSubmitBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aac_fragment_review_and_submit is invalid. Received: " + tag);
                case LAYOUT_DHSEDITABLEREVIEWHEADINGLABEL:
                    if ("layout/dhs_editable_review_heading_label_0".equals(tag)) {
                        return new ReviewLabelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dhs_editable_review_heading_label is invalid. Received: " + tag);
                case LAYOUT_DHSEDITABLEREVIEWFIELDLABEL:
                    if ("layout/dhs_editable_review_field_label_0".equals(tag)) {
                        return new ReviewLabelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dhs_editable_review_field_label is invalid. Received: " + tag);
                case LAYOUT_DHSTEXTVIEWBINDABLE:
                    if ("layout/dhs_text_view_bindable_0".equals(tag)) {
                        return new ReviewTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dhs_text_view_bindable is invalid. Received: " + tag);
                case LAYOUT_DHSLABELTEXTITEMHORIZONTALBT:
                    if ("layout/dhs_label_text_item_horizontal_bt_0".equals(tag)) {
                        return new ReviewRowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dhs_label_text_item_horizontal_bt is invalid. Received: " + tag);
                case LAYOUT_DHSLABELTEXTITEMHORIZONTALBTBOLD:
                    if ("layout/dhs_label_text_item_horizontal_bt_bold_0".equals(tag)) {
                        return new ReviewRowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dhs_label_text_item_horizontal_bt_bold is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTINFORMATIONPROVIDED:
                    if ("layout/fragment_information_provided_0".equals(tag)) {
                        return new FragmentInformationProvidedBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_information_provided is invalid. Received: " + tag);
                case LAYOUT_AACFRAGMENTSUBHEADINGOPTIONLISTTEXTINPUTNEXT:
                    if ("layout/aac_fragment_subheading_optionlist_textinput_next_0".equals(tag)) {
                        return new AacFragmentSubheadingOptionlistTextinputNextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aac_fragment_subheading_optionlist_textinput_next is invalid. Received: " + tag);
                case LAYOUT_AACFRAGMENTADDRESSDETAILSSUMMARY:
                    if ("layout/aac_fragment_address_details_summary_0".equals(tag)) {
                        return new AacFragmentAddressDetailsSummaryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aac_fragment_address_details_summary is invalid. Received: " + tag);
                case LAYOUT_AACFRAGMENTACCOMMODATIONDETAILS:
                    if ("layout/aac_fragment_accommodation_details_0".equals(tag)) {
                        return new AacFragmentAccommodationDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aac_fragment_accommodation_details is invalid. Received: " + tag);
                case LAYOUT_AACFRAGMENTOPTIONLISTNEXTCANCEL:
                    if ("layout/aac_fragment_optionlist_next_cancel_0".equals(tag)) {
                        return new AacFragmentOptionlistNextCancelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aac_fragment_optionlist_next_cancel is invalid. Received: " + tag);
                case LAYOUT_AACFRAGMENTTITLEOPTIONLISTNEXT:
                    if ("layout/aac_fragment_title_optionlist_next_0".equals(tag)) {
                        return new AacFragmentOptionlistNextCancelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aac_fragment_title_optionlist_next is invalid. Received: " + tag);
                case LAYOUT_AACFRAGMENTAUSTRALIANADDRESS:
                    if ("layout/aac_fragment_australian_address_0".equals(tag)) {
                        return new AacFragmentAustralianAddressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aac_fragment_australian_address is invalid. Received: " + tag);
                case LAYOUT_AACFRAGMENTOVERSEASADDRESS:
                    if ("layout/aac_fragment_overseas_address_0".equals(tag)) {
                        return new AacFragmentAustralianAddressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aac_fragment_overseas_address is invalid. Received: " + tag);
                case LAYOUT_AACFRAGMENTDATEPICKER:
                    if ("layout/aac_fragment_date_picker_0".equals(tag)) {
                        return new AacFragmentDatePickerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aac_fragment_date_picker is invalid. Received: " + tag);
                case LAYOUT_AACFRAGMENTTEXTNEXT:
                    if ("layout/aac_fragment_text_next_0".equals(tag)) {
                        return new AacFragmentTextNextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aac_fragment_text_next is invalid. Received: " + tag);
                case LAYOUT_AACFRAGMENTCONTACTDETAILSFAX:
                    if ("layout/aac_fragment_contact_details_fax_0".equals(tag)) {
                        return new AacFragmentSubheadingOptionlistTextinputNextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aac_fragment_contact_details_fax is invalid. Received: " + tag);
                case LAYOUT_AACFRAGMENTMAILINGMESSAGES:
                    if ("layout/aac_fragment_mailing_messages_0".equals(tag)) {
                        return new AacFragmentMailingMessagesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aac_fragment_mailing_messages is invalid. Received: " + tag);
                case LAYOUT_AACRETURNHOMEFRAGMENT:
                    if ("layout/aac_return_home_fragment_0".equals(tag)) {
                        return new AacReturnHomeFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aac_return_home_fragment is invalid. Received: " + tag);
                case LAYOUT_AACFRAGMENTAMOUNTFREQUENCY:
                    if ("layout/aac_fragment_amount_frequency_0".equals(tag)) {
                        return new AacFragmentAustralianAddressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aac_fragment_amount_frequency is invalid. Received: " + tag);
                case LAYOUT_AACFRAGMENTWHOYOUARELIVINGWITH:
                    if ("layout/aac_fragment_who_you_are_living_with_0".equals(tag)) {
                        return new AacFragmentAustralianAddressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aac_fragment_who_you_are_living_with is invalid. Received: " + tag);
                case LAYOUT_AACFRAGMENTTEXTINPUT:
                    if ("layout/aac_fragment_text_input_0".equals(tag)) {
                        return new AacFragmentAustralianAddressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aac_fragment_text_input is invalid. Received: " + tag);
                case LAYOUT_AACFRAGMENTSHARERSAGE:
                    if ("layout/aac_fragment_sharers_age_0".equals(tag)) {
                        return new AacFragmentAustralianAddressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aac_fragment_sharers_age is invalid. Received: " + tag);
                case LAYOUT_AACFRAGMENTNETAMOUNT:
                    if ("layout/aac_fragment_net_amount_0".equals(tag)) {
                        return new AacFragmentAustralianAddressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aac_fragment_net_amount is invalid. Received: " + tag);
                case LAYOUT_AACFRAGMENTEMPLOYMENTDETAILS:
                    if ("layout/aac_fragment_employment_details_0".equals(tag)) {
                        return new AacFragmentAustralianAddressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aac_fragment_employment_details is invalid. Received: " + tag);
                case LAYOUT_AACFRAGMENTREHABILITATION:
                    if ("layout/aac_fragment_rehabilitation_0".equals(tag)) {
                        return new AacFragmentAustralianAddressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aac_fragment_rehabilitation is invalid. Received: " + tag);
                case LAYOUT_AACFRAGMENTSHARERDETAILS:
                    if ("layout/aac_fragment_sharer_details_0".equals(tag)) {
                        return new AacFragmentSharerDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aac_fragment_sharer_details is invalid. Received: " + tag);
                case LAYOUT_AACFRAGMENTSHARERDETAILSSUMMARY:
                    if ("layout/aac_fragment_sharer_details_summary_0".equals(tag)) {
                        return new app.core.feature.aac.databinding.SharerDetailsSummaryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aac_fragment_sharer_details_summary is invalid. Received: " + tag);
                case LAYOUT_AACITEMSHARERCARD:
                    if ("layout/aac_item_sharer_card_0".equals(tag)) {
                        return new AacItemSharerCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aac_item_sharer_card is invalid. Received: " + tag);
                case LAYOUT_AACFRAGMENTNOTELIGIBLE:
                    if ("layout/aac_fragment_not_eligible_0".equals(tag)) {
                        return new AacFragmentNotEligibleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aac_fragment_not_eligible is invalid. Received: " + tag);
                case LAYOUT_AACITEMFUTURECARD:
                    if ("layout/aac_item_future_card_0".equals(tag)) {
                        return new AacItemFutureCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aac_item_future_card is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTNEXTSTEP:
                    if ("layout/fragment_next_step_0".equals(tag)) {
                        return new FragmentNextStepBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_next_step is invalid. Received: " + tag);
                case LAYOUT_AACFRAGMENTRAPIDADDRESSSEARCH:
                    if ("layout/aac_fragment_rapid_address_search_0".equals(tag)) {
                        return new AacFragmentRapidAddressSearchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aac_fragment_rapid_address_search is invalid. Received: " + tag);
                case LAYOUT_AACSELECTABLESEARCHITEM:
                    if ("layout/aac_selectable_search_item_0".equals(tag)) {
                        return new AacSelectableSearchItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aac_selectable_search_item is invalid. Received: " + tag);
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
