/*
 * Maps this module's data-binding layouts to their binding classes and maps numeric binding ids
 * back to property names. A layout resource id first becomes a local number from 1 to 52 through
 * layoutIdsByKey. getDataBinder then checks the root view's tag and sends numbers 1 to 50 to
 * createLayoutBinding and 51 to 52 to createOtherLayoutBinding, which build a binding only when
 * the tag equals that layout's "layout/<name>_0" string. getLayoutId works the other way, from
 * such a tag string to the resource id through InnerLayoutIdLookup, and convertBrIdToString reads
 * names from InnerBrLookup. All tables are static and filled once, so the local numbers, the
 * switch cases and the tag strings must be kept in step by hand.
 */
package au.gov.welsarix.addressaccommodationcontact;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.aac.feature.res.LayoutIds;
import app.aac.feature.res.databinding.AacCardBinding;
import app.aac.feature.res.databinding.AacFragmentEmploymentDetailsBinding;
import app.aac.feature.res.databinding.AacFragmentOverseasAddressBinding;
import app.aac.feature.res.databinding.AacFragmentTitleOptionlistNextBinding;
import app.aac.feature.res.databinding.AacCartCardBinding;
import app.aac.feature.res.databinding.AacFragmentExtendAddressMailingMessagesBinding;
import app.aac.feature.res.databinding.AacFragmentBrileTixSearchBinding;
import app.aac.feature.res.databinding.AacFragmentTitleSubTitleOptionlistNextCancelBinding;
import app.aac.feature.res.databinding.AacFragmentExtendedAddressBinding;
import app.aac.feature.res.databinding.AacFragmentReceiptBinding;
import app.aac.feature.res.databinding.AacFragmentTypeOfAccomodationBinding;
import app.aac.feature.res.databinding.AacDashboardLabelTextItemBinding;
import app.aac.feature.res.databinding.AacFragmentExtremeCircumstancesBinding;
import app.aac.feature.res.databinding.AacFragmentRehabilitationOrLabourMarketProgrammeFragmentBinding;
import app.aac.feature.res.databinding.AacFragmentTypeOfRelationshipWithSharerDetailsBinding;
import app.aac.feature.res.databinding.AacFragmentAccommodationDetailsBinding;
import app.aac.feature.res.databinding.AacFragmentInputNextBinding;
import app.aac.feature.res.databinding.AacFragmentRemoveAddressBinding;
import app.aac.feature.res.databinding.AacFragmentWhoAreYouLivingWithBinding;
import app.aac.feature.res.databinding.AacFragmentAddressDetailsSummaryBinding;
import app.aac.feature.res.databinding.AacFragmentMalepReasonsBinding;
import app.aac.feature.res.databinding.AacFragmentReturnHomeBinding;
import app.aac.feature.res.databinding.AacFragmentYouLivingWithUpdateAccommodationBinding;
import app.aac.feature.res.databinding.AacFragmentAddressRemoveMailingMessagesBinding;
import app.aac.feature.res.databinding.AacFragmentMultiTextOptionListNextCancelBinding;
import app.aac.feature.res.databinding.AacFragmentReviewAndSubmitBinding;
import app.aac.feature.res.databinding.AacFutureCardBinding;
import app.aac.feature.res.databinding.AacFragmentAmountSpinnerNextCancelBinding;
import app.aac.feature.res.databinding.AacFragmentNetAmountChargedBinding;
import app.aac.feature.res.databinding.AacFragmentSharerDetailsBinding;
import app.aac.feature.res.databinding.AacNextCancelBtnBinding;
import app.aac.feature.res.databinding.AacFragmentAustralianAddressBinding;
import app.aac.feature.res.databinding.AacFragmentNewRentIntroductionBinding;
import app.aac.feature.res.databinding.AacFragmentSharerDetailsSummaryBinding;
import app.aac.feature.res.databinding.AacNextStepItemBinding;
import app.aac.feature.res.databinding.AacFragmentConfirmHomelessnessBinding;
import app.aac.feature.res.databinding.AacFragmentContactDetailsBinding;
import app.aac.feature.res.databinding.AacFragmentNextStepBinding;
import app.aac.feature.res.databinding.AacFragmentSharersAgeBinding;
import app.aac.feature.res.databinding.AacSelectableSearchItemBinding;
import app.aac.feature.res.databinding.AacFragmentContinueBinding;
import app.aac.feature.res.databinding.AacFragmentNotEligibleBinding;
import app.aac.feature.res.databinding.AacFragmentSubheadingOptionlistTextinputNextBinding;
import app.aac.feature.res.databinding.AacSharerTileBinding;
import app.aac.feature.res.databinding.AacFragmentDatePickerBinding;
import app.aac.feature.res.databinding.AacFragmentOptionlistMultiTextNextCancelBinding;
import app.aac.feature.res.databinding.AacFragmentSubheadingTextinputNextCancelBinding;
import app.aac.feature.res.databinding.AacTextViewSubHeadingBinding;
import app.aac.feature.res.databinding.AacFragmentDeclarationBinding;
import app.aac.feature.res.databinding.AacFragmentOptionlistNextCancelBinding;
import app.aac.feature.res.databinding.AacFragmentTextNextBinding;
import app.aac.feature.res.databinding.ActivityAddressAccommodationContactBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the abstract lookups of the library's DataBinderMapper. Instances hold no state of
 * their own, because every table is a static field, so any number of instances behave the same and
 * share the same data.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The key is a layout resource id from LayoutIds and the value is the local number that the
     * switch statements use. A resource id that is not stored reads back as 0, the SparseIntArray
     * default, and getDataBinder takes 0 to mean "not handled here". That is why the stored
     * numbers start at 1.
     */
    public static final SparseIntArray layoutIdsByKey;

    static {
        // The capacity of 52 equals the number of entries put below, so the array does not have to
        // grow while the static block runs.
        SparseIntArray array = new SparseIntArray(52);
        // The field and the local variable name the same array. The first put goes through array
        // and the rest through layoutIdsByKey, and all of them fill one table.
        layoutIdsByKey = array;
        // Each local number must equal the case label that builds the matching binding.
        // Renumbering an entry without changing its case would build the wrong binding class or
        // throw on a correct tag.
        array.put(LayoutIds.aac_card, 1);
        layoutIdsByKey.put(LayoutIds.aac_cart_card, 2);
        layoutIdsByKey.put(LayoutIds.aac_dashboard_label_text_item, 3);
        layoutIdsByKey.put(LayoutIds.aac_fragment_accommodation_details, 4);
        layoutIdsByKey.put(LayoutIds.aac_fragment_address_details_summary, 5);
        layoutIdsByKey.put(LayoutIds.aac_fragment_address_remove_mailing_messages, 6);
        layoutIdsByKey.put(LayoutIds.aac_fragment_amount_spinner_next_cancel, 7);
        layoutIdsByKey.put(LayoutIds.aac_fragment_australian_address, 8);
        layoutIdsByKey.put(LayoutIds.aac_fragment_confirm_homelessness, 9);
        layoutIdsByKey.put(LayoutIds.aac_fragment_contact_details, 10);
        layoutIdsByKey.put(LayoutIds.aac_fragment_continue, 11);
        layoutIdsByKey.put(LayoutIds.aac_fragment_date_picker, 12);
        layoutIdsByKey.put(LayoutIds.aac_fragment_declaration, 13);
        layoutIdsByKey.put(LayoutIds.aac_fragment_employment_details, 14);
        layoutIdsByKey.put(LayoutIds.aac_fragment_extend_address_mailing_messages, 15);
        layoutIdsByKey.put(LayoutIds.aac_fragment_extended_address, 16);
        layoutIdsByKey.put(LayoutIds.aac_fragment_extreme_circumstances, 17);
        layoutIdsByKey.put(LayoutIds.aac_fragment_input_next, 18);
        layoutIdsByKey.put(LayoutIds.aac_fragment_malep_reasons, 19);
        layoutIdsByKey.put(LayoutIds.aac_fragment_multi_text_option_list_next_cancel, 20);
        layoutIdsByKey.put(LayoutIds.aac_fragment_net_amount_charged, 21);
        layoutIdsByKey.put(LayoutIds.aac_fragment_new_rent_introduction, 22);
        layoutIdsByKey.put(LayoutIds.aac_fragment_next_step, 23);
        layoutIdsByKey.put(LayoutIds.aac_fragment_not_eligible, 24);
        layoutIdsByKey.put(LayoutIds.aac_fragment_optionlist_multi_text_next_cancel, 25);
        layoutIdsByKey.put(LayoutIds.aac_fragment_optionlist_next_cancel, 26);
        layoutIdsByKey.put(LayoutIds.aac_fragment_overseas_address, 27);
        // Number 28 belongs to the rapid_address_search layout, whose case builds
        // AacFragmentBrileTixSearchBinding. The binding class name does not follow the layout name
        // for this entry.
        layoutIdsByKey.put(LayoutIds.aac_fragment_rapid_address_search, 28);
        layoutIdsByKey.put(LayoutIds.aac_fragment_receipt, 29);
        layoutIdsByKey.put(LayoutIds.aac_fragment_rehabilitation_or_labour_market_programme_fragment, 30);
        layoutIdsByKey.put(LayoutIds.aac_fragment_remove_address, 31);
        layoutIdsByKey.put(LayoutIds.aac_fragment_return_home, 32);
        layoutIdsByKey.put(LayoutIds.aac_fragment_review_and_submit, 33);
        layoutIdsByKey.put(LayoutIds.aac_fragment_sharer_details, 34);
        layoutIdsByKey.put(LayoutIds.aac_fragment_sharer_details_summary, 35);
        layoutIdsByKey.put(LayoutIds.aac_fragment_sharers_age, 36);
        layoutIdsByKey.put(LayoutIds.aac_fragment_subheading_optionlist_textinput_next, 37);
        layoutIdsByKey.put(LayoutIds.aac_fragment_subheading_textinput_next_cancel, 38);
        layoutIdsByKey.put(LayoutIds.aac_fragment_text_next, 39);
        layoutIdsByKey.put(LayoutIds.aac_fragment_title_optionlist_next, 40);
        layoutIdsByKey.put(LayoutIds.aac_fragment_title_sub_title_optionlist_next_cancel, 41);
        layoutIdsByKey.put(LayoutIds.aac_fragment_type_of_accomodation, 42);
        layoutIdsByKey.put(LayoutIds.aac_fragment_type_of_relationship_with_sharer_details, 43);
        layoutIdsByKey.put(LayoutIds.aac_fragment_who_are_you_living_with, 44);
        layoutIdsByKey.put(LayoutIds.aac_fragment_you_living_with_update_accommodation, 45);
        layoutIdsByKey.put(LayoutIds.aac_future_card, 46);
        layoutIdsByKey.put(LayoutIds.aac_next_cancel_btn, 47);
        layoutIdsByKey.put(LayoutIds.aac_next_step_item, 48);
        layoutIdsByKey.put(LayoutIds.aac_selectable_search_item, 49);
        layoutIdsByKey.put(LayoutIds.aac_sharer_tile, 50);
        layoutIdsByKey.put(LayoutIds.aac_text_view_sub_heading, 51);
        // 52 is the highest local number. With groups of 50 it falls in group 1 together with 51,
        // which is why createOtherLayoutBinding has two cases. A new layout needs an entry here, a
        // case in the matching factory method and a key in InnerLayoutIdLookup.
        layoutIdsByKey.put(LayoutIds.activity_address_accommodation_contact, 52);
    }

    /**
     * Returns a new list on every call. The list holds the library's base adapters mapper followed
     * by four mappers from other modules, which are the mappers this one names as its
     * dependencies.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 equals the number of mappers added below, so the list does not grow.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new au.gov.welsarix.elvinor.core.DataBinderMapperImpl());
        result.add(new au.gov.welsarix.elvinor.tasks.DataBinderMapperImpl());
        result.add(new au.gov.welsarix.elvinor.uploaddocuments.DataBinderMapperImpl());
        result.add(new au.gov.welsarix.lib.updatecaringdetails.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves a binding for a single root view. It turns the resource id into a local number,
     * requires a tag only for layouts it knows, and lets the group of the number choose the
     * factory method. The result is null when the layout is not handled here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A resource id from another module is not in layoutIdsByKey, so the lookup gives 0 and
        // the method returns null without reading the view's tag.
        int localizedLayoutId = layoutIdsByKey.get(layoutId);
        // A strict greater-than-zero test is enough, because no stored value is 0 or negative.
        if (localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be handled here. An unknown layout
            // on an untagged view therefore returns null instead of throwing.
            final Object tag = view.getTag();
            if (tag == null) {
                // A known layout on a view without a tag raises an exception rather than returning
                // null. The caller can then tell a missing tag apart from a layout that this
                // mapper does not cover.
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are handled in groups of 50 per factory method
            switch ((localizedLayoutId - 1) / 50) {
                // Worked example: local number 50 gives (50 - 1) / 50 = 0 and goes to
                // createLayoutBinding, while 51 gives 50 / 50 = 1 and goes to
                // createOtherLayoutBinding. Subtracting 1 first keeps 50 in the first group, and
                // local number 1 gives 0 / 50 = 0.
                case 0:  {
                    return createLayoutBinding(component, view, localizedLayoutId, tag);
                }
                // Group 1 holds only numbers 51 and 52 at present. The switch has no default
                // branch, so a number of 101 or more would match neither case and fall through to
                // the null return.
                case 1:  {
                    return createOtherLayoutBinding(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Null here means the resource id is not among the 52 layouts in layoutIdsByKey.
        return null;
    }

    /**
     * Builds the binding for local numbers 1 to 50. Each case compares the tag with its layout's
     * exact string for variant 0 and either constructs the binding class over the given component
     * and view or throws. A number outside 1 to 50 matches no case and gives null. Being public,
     * the method takes a local number, not a resource id, so a caller outside getDataBinder must
     * convert first.
     */
    public final ViewDataBinding createLayoutBinding(DataBindingComponent component, View view,
            int localizedLayoutId, Object tag) {
        // The switch is on the local number from layoutIdsByKey, not on the resource id, which is
        // why the case labels are the small consecutive numbers 1 to 50.
        switch(localizedLayoutId) {
        case  1: {
            // The literal is the receiver of equals, so a tag of any type can be passed. A
            // non-String tag, or the tag of another layout or variant, fails the test and reaches
            // the exception that reports the received value.
            if ("layout/aac_card_0".equals(tag)) {
                // A new binding is constructed on every call and nothing is cached, so two calls
                // for the same view give two distinct binding objects.
                return new AacCardBinding(component, view);
            }
            // The message names the expected layout and appends the received tag by string
            // concatenation. When a wrong layout reaches this case, the message shows which layout
            // tag actually arrived.
            throw new IllegalArgumentException("The tag for aac_card is invalid. Received: " + tag);
        }
        case  2: {
            if ("layout/aac_cart_card_0".equals(tag)) {
                return new AacCartCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_cart_card is invalid. Received: " + tag);
        }
        case  3: {
            if ("layout/aac_dashboard_label_text_item_0".equals(tag)) {
                return new AacDashboardLabelTextItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_dashboard_label_text_item is invalid. Received: " + tag);
        }
        case  4: {
            if ("layout/aac_fragment_accommodation_details_0".equals(tag)) {
                return new AacFragmentAccommodationDetailsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_accommodation_details is invalid. Received: " + tag);
        }
        case  5: {
            if ("layout/aac_fragment_address_details_summary_0".equals(tag)) {
                return new AacFragmentAddressDetailsSummaryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_address_details_summary is invalid. Received: " + tag);
        }
        case  6: {
            if ("layout/aac_fragment_address_remove_mailing_messages_0".equals(tag)) {
                return new AacFragmentAddressRemoveMailingMessagesBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_address_remove_mailing_messages is invalid. Received: " + tag);
        }
        case  7: {
            if ("layout/aac_fragment_amount_spinner_next_cancel_0".equals(tag)) {
                return new AacFragmentAmountSpinnerNextCancelBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_amount_spinner_next_cancel is invalid. Received: " + tag);
        }
        case  8: {
            if ("layout/aac_fragment_australian_address_0".equals(tag)) {
                return new AacFragmentAustralianAddressBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_australian_address is invalid. Received: " + tag);
        }
        case  9: {
            if ("layout/aac_fragment_confirm_homelessness_0".equals(tag)) {
                return new AacFragmentConfirmHomelessnessBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_confirm_homelessness is invalid. Received: " + tag);
        }
        case  10: {
            if ("layout/aac_fragment_contact_details_0".equals(tag)) {
                return new AacFragmentContactDetailsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_contact_details is invalid. Received: " + tag);
        }
        case  11: {
            if ("layout/aac_fragment_continue_0".equals(tag)) {
                return new AacFragmentContinueBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_continue is invalid. Received: " + tag);
        }
        case  12: {
            if ("layout/aac_fragment_date_picker_0".equals(tag)) {
                return new AacFragmentDatePickerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_date_picker is invalid. Received: " + tag);
        }
        case  13: {
            if ("layout/aac_fragment_declaration_0".equals(tag)) {
                return new AacFragmentDeclarationBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_declaration is invalid. Received: " + tag);
        }
        case  14: {
            if ("layout/aac_fragment_employment_details_0".equals(tag)) {
                return new AacFragmentEmploymentDetailsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_employment_details is invalid. Received: " + tag);
        }
        case  15: {
            if ("layout/aac_fragment_extend_address_mailing_messages_0".equals(tag)) {
                return new AacFragmentExtendAddressMailingMessagesBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_extend_address_mailing_messages is invalid. Received: " + tag);
        }
        case  16: {
            if ("layout/aac_fragment_extended_address_0".equals(tag)) {
                return new AacFragmentExtendedAddressBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_extended_address is invalid. Received: " + tag);
        }
        case  17: {
            if ("layout/aac_fragment_extreme_circumstances_0".equals(tag)) {
                return new AacFragmentExtremeCircumstancesBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_extreme_circumstances is invalid. Received: " + tag);
        }
        case  18: {
            if ("layout/aac_fragment_input_next_0".equals(tag)) {
                return new AacFragmentInputNextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_input_next is invalid. Received: " + tag);
        }
        case  19: {
            if ("layout/aac_fragment_malep_reasons_0".equals(tag)) {
                return new AacFragmentMalepReasonsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_malep_reasons is invalid. Received: " + tag);
        }
        case  20: {
            if ("layout/aac_fragment_multi_text_option_list_next_cancel_0".equals(tag)) {
                return new AacFragmentMultiTextOptionListNextCancelBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_multi_text_option_list_next_cancel is invalid. Received: " + tag);
        }
        case  21: {
            if ("layout/aac_fragment_net_amount_charged_0".equals(tag)) {
                return new AacFragmentNetAmountChargedBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_net_amount_charged is invalid. Received: " + tag);
        }
        case  22: {
            if ("layout/aac_fragment_new_rent_introduction_0".equals(tag)) {
                return new AacFragmentNewRentIntroductionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_new_rent_introduction is invalid. Received: " + tag);
        }
        case  23: {
            if ("layout/aac_fragment_next_step_0".equals(tag)) {
                return new AacFragmentNextStepBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_next_step is invalid. Received: " + tag);
        }
        case  24: {
            if ("layout/aac_fragment_not_eligible_0".equals(tag)) {
                return new AacFragmentNotEligibleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_not_eligible is invalid. Received: " + tag);
        }
        case  25: {
            if ("layout/aac_fragment_optionlist_multi_text_next_cancel_0".equals(tag)) {
                return new AacFragmentOptionlistMultiTextNextCancelBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_optionlist_multi_text_next_cancel is invalid. Received: " + tag);
        }
        case  26: {
            if ("layout/aac_fragment_optionlist_next_cancel_0".equals(tag)) {
                return new AacFragmentOptionlistNextCancelBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_optionlist_next_cancel is invalid. Received: " + tag);
        }
        case  27: {
            if ("layout/aac_fragment_overseas_address_0".equals(tag)) {
                return new AacFragmentOverseasAddressBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_overseas_address is invalid. Received: " + tag);
        }
        case  28: {
            // This tag still uses the layout name rapid_address_search, although the class built
            // below has a different name. Renaming either side means keeping this literal, the key
            // in InnerLayoutIdLookup and the message consistent.
            if ("layout/aac_fragment_rapid_address_search_0".equals(tag)) {
                return new AacFragmentBrileTixSearchBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_rapid_address_search is invalid. Received: " + tag);
        }
        case  29: {
            if ("layout/aac_fragment_receipt_0".equals(tag)) {
                return new AacFragmentReceiptBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_receipt is invalid. Received: " + tag);
        }
        case  30: {
            if ("layout/aac_fragment_rehabilitation_or_labour_market_programme_fragment_0".equals(tag)) {
                return new AacFragmentRehabilitationOrLabourMarketProgrammeFragmentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_rehabilitation_or_labour_market_programme_fragment is invalid. Received: " + tag);
        }
        case  31: {
            if ("layout/aac_fragment_remove_address_0".equals(tag)) {
                return new AacFragmentRemoveAddressBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_remove_address is invalid. Received: " + tag);
        }
        case  32: {
            if ("layout/aac_fragment_return_home_0".equals(tag)) {
                return new AacFragmentReturnHomeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_return_home is invalid. Received: " + tag);
        }
        case  33: {
            if ("layout/aac_fragment_review_and_submit_0".equals(tag)) {
                return new AacFragmentReviewAndSubmitBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_review_and_submit is invalid. Received: " + tag);
        }
        case  34: {
            if ("layout/aac_fragment_sharer_details_0".equals(tag)) {
                return new AacFragmentSharerDetailsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_sharer_details is invalid. Received: " + tag);
        }
        case  35: {
            if ("layout/aac_fragment_sharer_details_summary_0".equals(tag)) {
                return new AacFragmentSharerDetailsSummaryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_sharer_details_summary is invalid. Received: " + tag);
        }
        case  36: {
            if ("layout/aac_fragment_sharers_age_0".equals(tag)) {
                return new AacFragmentSharersAgeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_sharers_age is invalid. Received: " + tag);
        }
        case  37: {
            if ("layout/aac_fragment_subheading_optionlist_textinput_next_0".equals(tag)) {
                return new AacFragmentSubheadingOptionlistTextinputNextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_subheading_optionlist_textinput_next is invalid. Received: " + tag);
        }
        case  38: {
            if ("layout/aac_fragment_subheading_textinput_next_cancel_0".equals(tag)) {
                return new AacFragmentSubheadingTextinputNextCancelBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_subheading_textinput_next_cancel is invalid. Received: " + tag);
        }
        case  39: {
            if ("layout/aac_fragment_text_next_0".equals(tag)) {
                return new AacFragmentTextNextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_text_next is invalid. Received: " + tag);
        }
        case  40: {
            if ("layout/aac_fragment_title_optionlist_next_0".equals(tag)) {
                return new AacFragmentTitleOptionlistNextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_title_optionlist_next is invalid. Received: " + tag);
        }
        case  41: {
            if ("layout/aac_fragment_title_sub_title_optionlist_next_cancel_0".equals(tag)) {
                return new AacFragmentTitleSubTitleOptionlistNextCancelBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_title_sub_title_optionlist_next_cancel is invalid. Received: " + tag);
        }
        case  42: {
            if ("layout/aac_fragment_type_of_accomodation_0".equals(tag)) {
                return new AacFragmentTypeOfAccomodationBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_type_of_accomodation is invalid. Received: " + tag);
        }
        case  43: {
            if ("layout/aac_fragment_type_of_relationship_with_sharer_details_0".equals(tag)) {
                return new AacFragmentTypeOfRelationshipWithSharerDetailsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_type_of_relationship_with_sharer_details is invalid. Received: " + tag);
        }
        case  44: {
            if ("layout/aac_fragment_who_are_you_living_with_0".equals(tag)) {
                return new AacFragmentWhoAreYouLivingWithBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_who_are_you_living_with is invalid. Received: " + tag);
        }
        case  45: {
            if ("layout/aac_fragment_you_living_with_update_accommodation_0".equals(tag)) {
                return new AacFragmentYouLivingWithUpdateAccommodationBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_fragment_you_living_with_update_accommodation is invalid. Received: " + tag);
        }
        case  46: {
            if ("layout/aac_future_card_0".equals(tag)) {
                return new AacFutureCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_future_card is invalid. Received: " + tag);
        }
        case  47: {
            if ("layout/aac_next_cancel_btn_0".equals(tag)) {
                return new AacNextCancelBtnBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_next_cancel_btn is invalid. Received: " + tag);
        }
        case  48: {
            if ("layout/aac_next_step_item_0".equals(tag)) {
                return new AacNextStepItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_next_step_item is invalid. Received: " + tag);
        }
        case  49: {
            if ("layout/aac_selectable_search_item_0".equals(tag)) {
                return new AacSelectableSearchItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_selectable_search_item is invalid. Received: " + tag);
        }
        // 50 is the last number this method handles. Because getDataBinder computes (50 - 1) / 50
        // = 0, it lands in group 0 even though it is a multiple of 50.
        case  50: {
            if ("layout/aac_sharer_tile_0".equals(tag)) {
                return new AacSharerTileBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_sharer_tile is invalid. Received: " + tag);
        }
        }
        // Reached only when the local number has no case here, for example 51 or 52 passed to this
        // method directly instead of through getDataBinder.
        return null;
    }

    /**
     * Second factory, for group 1, which covers local numbers 51 to 100. Only 51 and 52 exist, and
     * their tag tests and exceptions follow the same pattern as createLayoutBinding.
     */
    public final ViewDataBinding createOtherLayoutBinding(DataBindingComponent component, View view,
            int localizedLayoutId, Object tag) {
        // As in the first factory, the cases are local numbers. Numbers 1 to 50 have no case here
        // and give null.
        switch(localizedLayoutId) {
        case  51: {
            if ("layout/aac_text_view_sub_heading_0".equals(tag)) {
                return new AacTextViewSubHeadingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for aac_text_view_sub_heading is invalid. Received: " + tag);
        }
        case  52: {
            // The activity layout is the only one whose name does not start with aac_. It still
            // needs the same layout/ prefix and _0 suffix in its tag.
            if ("layout/activity_address_accommodation_contact_0".equals(tag)) {
                return new ActivityAddressAccommodationContactBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_address_accommodation_contact is invalid. Received: " + tag);
        }
        }
        // Null for any local number other than 51 or 52.
        return null;
    }

    /**
     * Overload for a layout with several root views. For a known layout it only requires a tag on
     * the first view and throws when that tag is missing. It has no branch that constructs a
     * binding, so it returns null for known and unknown layouts alike.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, so an empty input never
        // raises an index error.
        if(views == null || views.length == 0) {
            return  null;
        }
        // The same lookup as the single-view overload. A resource id from outside this module
        // gives 0 and skips the tag check.
        int localizedLayoutId = layoutIdsByKey.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is read, and tags on the other root views are never
            // examined.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Turns a tag string of the form layout/<name>_0 back into its layout resource id, the inverse
     * of the tag tests in the factory methods. It returns 0 when the tag is null or unknown,
     * matching the 0 that layoutIdsByKey uses for "not handled".
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map is touched. No null key is stored, so the lookup
        // would give null anyway, and the early return only skips it.
        if (tag == null) {
            return 0;
        }
        // The lookup is by the whole string, so a tag that differs only in its variant suffix,
        // such as _1 instead of _0, is not found.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The Integer is unboxed only when it is non-null. Example: "layout/aac_card_0" gives
        // LayoutIds.aac_card, which layoutIdsByKey turns into local number 1, which
        // createLayoutBinding builds as AacCardBinding.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the property name for a numeric binding id by a direct table read, with no
     * computation.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key, so any id outside 0 to 199 gives null
        // rather than an exception.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Static nested holder, so the table is built once, when the class is first used, and is
     * shared by every mapper instance.
     */
    public static class InnerBrLookup {
        /**
         * The capacity of 200 equals the entries put below, which cover keys 0 to 199 with no
         * gaps, so the array does not grow while it is filled.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(200);

        static {
            // Id 0 is named _all rather than a property of any one model. It is the id the
            // data-binding library uses to signal that every property has changed.
            sKeys.put(0, "_all");
            sKeys.put(1, "acceptButton");
            sKeys.put(2, "adapter");
            sKeys.put(3, "addressLine1TextInput");
            sKeys.put(4, "addressLine2TextInput");
            sKeys.put(5, "background");
            sKeys.put(6, "backgroundColor");
            sKeys.put(7, "backgroundDrawable");
            sKeys.put(8, "button");
            sKeys.put(9, "buttonPrimary");
            sKeys.put(10, "buttonSecondary");
            sKeys.put(11, "buttonsModel");
            sKeys.put(12, "canPrecede");
            sKeys.put(13, "cancelButton");
            sKeys.put(14, "careLabel");
            sKeys.put(15, "careText");
            sKeys.put(16, "categoriesOfCareText");
            sKeys.put(17, "category");
            sKeys.put(18, "categoryListBackgroundColour");
            sKeys.put(19, "categorySelected");
            sKeys.put(20, "checkCharacter");
            sKeys.put(21, "checkColor");
            sKeys.put(22, "checked");
            sKeys.put(23, "checkedBackgroundColor");
            sKeys.put(24, "clickListener");
            sKeys.put(25, "codeButton");
            sKeys.put(26, "codeVisibility");
            sKeys.put(27, "colour");
            sKeys.put(28, "communicationInputLabel");
            sKeys.put(29, "communicationTextInput");
            sKeys.put(30, "data");
            sKeys.put(31, "dataAsString");
            sKeys.put(32, "date");
            sKeys.put(33, "daysPerWeekIndexOptionsList");
            sKeys.put(34, "description");
            sKeys.put(35, "descriptiveText");
            sKeys.put(36, "dialog");
            sKeys.put(37, "displayLoading");
            sKeys.put(38, "docID");
            sKeys.put(39, "documentName");
            sKeys.put(40, "documentTypeList");
            sKeys.put(41, "documentsEmptyVisibility");
            sKeys.put(42, "doneTextColour");
            sKeys.put(43, "dueDate");
            sKeys.put(44, "eatingAndDrinkingInputLabel");
            sKeys.put(45, "eatingAndDrinkingTextInput");
            sKeys.put(46, "editButton");
            sKeys.put(47, "enabled");
            sKeys.put(48, "entries");
            sKeys.put(49, "error");
            sKeys.put(50, "errorVisibility");
            sKeys.put(51, "errorVisible");
            sKeys.put(52, "expanded");
            sKeys.put(53, "finishButton");
            sKeys.put(54, "firstNameTextInput");
            sKeys.put(55, "freeCategoryCode");
            sKeys.put(56, "furtherUpdatesRequired");
            sKeys.put(57, "global");
            sKeys.put(58, "header");
            sKeys.put(59, "heading");
            sKeys.put(60, "headingVisibility");
            sKeys.put(61, "helpMessage");
            sKeys.put(62, "helpText");
            sKeys.put(63, "hidden");
            sKeys.put(64, "hide");
            sKeys.put(65, "hideNoResults");
            sKeys.put(66, "highlightBackground");
            sKeys.put(67, "hint");
            sKeys.put(68, "homeButton");
            sKeys.put(69, "hoursInputSublabel");
            sKeys.put(70, "hoursPerWeekLabel");
            sKeys.put(71, "hoursPerWeekTextInput");
            sKeys.put(72, "hygieneInputLabel");
            sKeys.put(73, "hygieneTextInput");
            sKeys.put(74, "icon");
            sKeys.put(75, "iconColor");
            sKeys.put(76, "iconVisible");
            sKeys.put(77, "index");
            sKeys.put(78, "indexMultiTextOptionsEntries");
            sKeys.put(79, "infoColour");
            sKeys.put(80, "infoText");
            sKeys.put(81, "invalid");
            sKeys.put(82, "isDocumentsEmpty");
            sKeys.put(83, "isLettersEmpty");
            sKeys.put(84, "itemClicked");
            sKeys.put(85, "knowAddressIndexOptionsList");
            sKeys.put(86, "knowAddressText");
            sKeys.put(87, "label");
            sKeys.put(88, "labelTextColour");
            sKeys.put(89, "labelTextList");
            sKeys.put(90, "labelVisibility");
            sKeys.put(91, "labels");
            sKeys.put(92, "lastNameTextInput");
            sKeys.put(93, "leftButton");
            sKeys.put(94, "leftLabel");
            sKeys.put(95, "leftText");
            sKeys.put(96, "levelOne");
            sKeys.put(97, "listOptions");
            sKeys.put(98, "loading");
            sKeys.put(99, "loadingVisibility");
            sKeys.put(100, "maxLength");
            sKeys.put(101, "menuIcon");
            sKeys.put(102, "message");
            sKeys.put(103, "messageBox");
            sKeys.put(104, "messageBoxVisibility");
            sKeys.put(105, "messageText");
            sKeys.put(106, "messageVisibility");
            sKeys.put(107, "middleNameTextInput");
            sKeys.put(108, "mobilityLabel");
            sKeys.put(109, "mobilityTextInput");
            sKeys.put(110, "model");
            sKeys.put(111, "multiple");
            sKeys.put(112, "name");
            sKeys.put(113, "nextButton");
            sKeys.put(114, "nonCheckedBackgroundColor");
            sKeys.put(115, "notLoading");
            sKeys.put(116, "notLoadingVisibility");
            sKeys.put(117, "options");
            sKeys.put(118, "otherCarer");
            sKeys.put(119, "otherCarerIndexOptionsList");
            sKeys.put(120, "paddingLeft");
            sKeys.put(121, "paddingRight");
            sKeys.put(122, "pages");
            sKeys.put(123, "parentLabel");
            sKeys.put(124, "personalCareIndexOptionsList");
            sKeys.put(125, "placeholder");
            sKeys.put(126, "postcodeTextInput");
            sKeys.put(127, "previewBitmap");
            sKeys.put(128, "primaryButton");
            sKeys.put(129, "processing");
            sKeys.put(130, "progress");
            sKeys.put(131, "readOnly");
            sKeys.put(132, "receiptMessage");
            sKeys.put(133, "receiptNumber");
            sKeys.put(134, "receiptStateIcon");
            sKeys.put(135, "receiptStateIconColor");
            sKeys.put(136, "receiptStateString");
            sKeys.put(137, "receiptSuccessVisibile");
            sKeys.put(138, "receiptWhatsNext");
            sKeys.put(139, "receiveWagesIndexOptionsList");
            sKeys.put(140, "receiveWagesLabel");
            sKeys.put(141, "reviewHeading");
            sKeys.put(142, "rightButton");
            sKeys.put(143, "rightLabel");
            sKeys.put(144, "rightText");
            sKeys.put(145, "rowOne");
            sKeys.put(146, "rowThree");
            sKeys.put(147, "rowTwo");
            sKeys.put(148, "safetyAndBehaviourInputLabel");
            sKeys.put(149, "safetyAndBehaviourTextInput");
            sKeys.put(150, "scanButton");
            sKeys.put(151, "secondaryButton");
            sKeys.put(152, "selected");
            sKeys.put(153, "selectedItemPosition");
            sKeys.put(154, "selectedLvlOneTypePos");
            sKeys.put(155, "selectedLvlTwoTypePos");
            sKeys.put(156, "selectedValues");
            sKeys.put(157, "sharedCareIndexOptionsList");
            sKeys.put(158, "sharedCareText");
            sKeys.put(159, "showAllTopicsVisibility");
            sKeys.put(160, "showDescriptiveText");
            sKeys.put(161, "showPageTopicsVisibility");
            sKeys.put(162, "sizeAsString");
            sKeys.put(163, "somethingElseText");
            sKeys.put(164, "source");
            sKeys.put(165, "stateOrTerritoryIndexOptionsList");
            sKeys.put(166, "statusLabel");
            sKeys.put(167, "statusLevel");
            sKeys.put(168, "statusText");
            sKeys.put(169, "styledLabel");
            sKeys.put(170, "styledLabelVisibility");
            sKeys.put(171, "styledSubtext");
            sKeys.put(172, "styledSubtextVisibility");
            sKeys.put(173, "subLabels");
            sKeys.put(174, "subheading");
            sKeys.put(175, "subtext");
            sKeys.put(176, "superSetCategory");
            sKeys.put(177, "taskCount");
            sKeys.put(178, "tasksEmpty");
            sKeys.put(179, "tasksNotEmpty");
            sKeys.put(180, "tempData");
            sKeys.put(181, "textColor");
            sKeys.put(182, "textSize");
            sKeys.put(183, "textStyle");
            sKeys.put(184, "tickTextSize");
            sKeys.put(185, "timestamp");
            sKeys.put(186, "title");
            sKeys.put(187, "titleIndexOptionsList");
            sKeys.put(188, "titleTextColour");
            sKeys.put(189, "titleVisibility");
            sKeys.put(190, "topicsRadioButton");
            sKeys.put(191, "townSuburbTextInput");
            sKeys.put(192, "treatmentInputLabel");
            sKeys.put(193, "treatmentTextInput");
            sKeys.put(194, "type");
            sKeys.put(195, "value");
            sKeys.put(196, "values");
            sKeys.put(197, "view");
            sKeys.put(198, "visibility");
            // 199 is the highest id in the table. convertBrIdToString returns null for 200 and
            // above, and for negative ids.
            sKeys.put(199, "visible");
        }
    }

    /**
     * Maps each tag string to its layout resource id for getLayoutId. Its 52 keys are the same
     * literals the factory methods compare with, so a tag accepted there is also found here.
     */
    public static class InnerLayoutIdLookup {
        /**
         * With the default load factor of 0.75, a requested capacity of 52 gives a table of 64
         * buckets and a threshold of 48. The 49th put therefore causes one resize to 128. The
         * number sets the starting size and is not a limit on entries.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(52);

        static {
            // Each key carries the layout/ prefix and the _0 suffix exactly as the factory methods
            // check them. A key that differs by one character would make getLayoutId return 0 for
            // that layout while getDataBinder still accepted its views.
            sKeys.put("layout/aac_card_0", LayoutIds.aac_card);
            sKeys.put("layout/aac_cart_card_0", LayoutIds.aac_cart_card);
            sKeys.put("layout/aac_dashboard_label_text_item_0", LayoutIds.aac_dashboard_label_text_item);
            sKeys.put("layout/aac_fragment_accommodation_details_0", LayoutIds.aac_fragment_accommodation_details);
            sKeys.put("layout/aac_fragment_address_details_summary_0", LayoutIds.aac_fragment_address_details_summary);
            sKeys.put("layout/aac_fragment_address_remove_mailing_messages_0", LayoutIds.aac_fragment_address_remove_mailing_messages);
            sKeys.put("layout/aac_fragment_amount_spinner_next_cancel_0", LayoutIds.aac_fragment_amount_spinner_next_cancel);
            sKeys.put("layout/aac_fragment_australian_address_0", LayoutIds.aac_fragment_australian_address);
            sKeys.put("layout/aac_fragment_confirm_homelessness_0", LayoutIds.aac_fragment_confirm_homelessness);
            sKeys.put("layout/aac_fragment_contact_details_0", LayoutIds.aac_fragment_contact_details);
            sKeys.put("layout/aac_fragment_continue_0", LayoutIds.aac_fragment_continue);
            sKeys.put("layout/aac_fragment_date_picker_0", LayoutIds.aac_fragment_date_picker);
            sKeys.put("layout/aac_fragment_declaration_0", LayoutIds.aac_fragment_declaration);
            sKeys.put("layout/aac_fragment_employment_details_0", LayoutIds.aac_fragment_employment_details);
            sKeys.put("layout/aac_fragment_extend_address_mailing_messages_0", LayoutIds.aac_fragment_extend_address_mailing_messages);
            sKeys.put("layout/aac_fragment_extended_address_0", LayoutIds.aac_fragment_extended_address);
            sKeys.put("layout/aac_fragment_extreme_circumstances_0", LayoutIds.aac_fragment_extreme_circumstances);
            sKeys.put("layout/aac_fragment_input_next_0", LayoutIds.aac_fragment_input_next);
            sKeys.put("layout/aac_fragment_malep_reasons_0", LayoutIds.aac_fragment_malep_reasons);
            sKeys.put("layout/aac_fragment_multi_text_option_list_next_cancel_0", LayoutIds.aac_fragment_multi_text_option_list_next_cancel);
            sKeys.put("layout/aac_fragment_net_amount_charged_0", LayoutIds.aac_fragment_net_amount_charged);
            sKeys.put("layout/aac_fragment_new_rent_introduction_0", LayoutIds.aac_fragment_new_rent_introduction);
            sKeys.put("layout/aac_fragment_next_step_0", LayoutIds.aac_fragment_next_step);
            sKeys.put("layout/aac_fragment_not_eligible_0", LayoutIds.aac_fragment_not_eligible);
            sKeys.put("layout/aac_fragment_optionlist_multi_text_next_cancel_0", LayoutIds.aac_fragment_optionlist_multi_text_next_cancel);
            sKeys.put("layout/aac_fragment_optionlist_next_cancel_0", LayoutIds.aac_fragment_optionlist_next_cancel);
            sKeys.put("layout/aac_fragment_overseas_address_0", LayoutIds.aac_fragment_overseas_address);
            sKeys.put("layout/aac_fragment_rapid_address_search_0", LayoutIds.aac_fragment_rapid_address_search);
            sKeys.put("layout/aac_fragment_receipt_0", LayoutIds.aac_fragment_receipt);
            sKeys.put("layout/aac_fragment_rehabilitation_or_labour_market_programme_fragment_0", LayoutIds.aac_fragment_rehabilitation_or_labour_market_programme_fragment);
            sKeys.put("layout/aac_fragment_remove_address_0", LayoutIds.aac_fragment_remove_address);
            sKeys.put("layout/aac_fragment_return_home_0", LayoutIds.aac_fragment_return_home);
            sKeys.put("layout/aac_fragment_review_and_submit_0", LayoutIds.aac_fragment_review_and_submit);
            sKeys.put("layout/aac_fragment_sharer_details_0", LayoutIds.aac_fragment_sharer_details);
            sKeys.put("layout/aac_fragment_sharer_details_summary_0", LayoutIds.aac_fragment_sharer_details_summary);
            sKeys.put("layout/aac_fragment_sharers_age_0", LayoutIds.aac_fragment_sharers_age);
            sKeys.put("layout/aac_fragment_subheading_optionlist_textinput_next_0", LayoutIds.aac_fragment_subheading_optionlist_textinput_next);
            sKeys.put("layout/aac_fragment_subheading_textinput_next_cancel_0", LayoutIds.aac_fragment_subheading_textinput_next_cancel);
            sKeys.put("layout/aac_fragment_text_next_0", LayoutIds.aac_fragment_text_next);
            sKeys.put("layout/aac_fragment_title_optionlist_next_0", LayoutIds.aac_fragment_title_optionlist_next);
            sKeys.put("layout/aac_fragment_title_sub_title_optionlist_next_cancel_0", LayoutIds.aac_fragment_title_sub_title_optionlist_next_cancel);
            sKeys.put("layout/aac_fragment_type_of_accomodation_0", LayoutIds.aac_fragment_type_of_accomodation);
            sKeys.put("layout/aac_fragment_type_of_relationship_with_sharer_details_0", LayoutIds.aac_fragment_type_of_relationship_with_sharer_details);
            sKeys.put("layout/aac_fragment_who_are_you_living_with_0", LayoutIds.aac_fragment_who_are_you_living_with);
            sKeys.put("layout/aac_fragment_you_living_with_update_accommodation_0", LayoutIds.aac_fragment_you_living_with_update_accommodation);
            sKeys.put("layout/aac_future_card_0", LayoutIds.aac_future_card);
            sKeys.put("layout/aac_next_cancel_btn_0", LayoutIds.aac_next_cancel_btn);
            sKeys.put("layout/aac_next_step_item_0", LayoutIds.aac_next_step_item);
            sKeys.put("layout/aac_selectable_search_item_0", LayoutIds.aac_selectable_search_item);
            sKeys.put("layout/aac_sharer_tile_0", LayoutIds.aac_sharer_tile);
            sKeys.put("layout/aac_text_view_sub_heading_0", LayoutIds.aac_text_view_sub_heading);
            // The last of the 52 entries. It pairs with local number 52 in layoutIdsByKey and with
            // the last case of createOtherLayoutBinding, so all three tables describe the same set
            // of layouts.
            sKeys.put("layout/activity_address_accommodation_contact_0", LayoutIds.activity_address_accommodation_contact);
        }
    }
}
