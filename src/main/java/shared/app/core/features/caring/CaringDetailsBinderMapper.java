package shared.app.core.features.caring;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shared.app.core.features.caring.databinding.ActivityUpdateCaringDetailBinding;
import shared.app.core.features.caring.databinding.DeclarationBinding;
import shared.app.core.features.caring.databinding.FragmentHelpInfoBinding;
import shared.app.core.features.caring.databinding.UcdHelpItemBinding;
import shared.app.core.features.caring.databinding.DhsHoursPerWeekInfoBinding;
import shared.app.core.features.caring.databinding.UcdFragmentCategoriesOfCareBinding;
import shared.app.core.features.caring.databinding.UcdFragmentDaysPerWeekQuestionBinding;
import shared.app.core.features.caring.databinding.UcdFragmentPersonalCareBinding;
import shared.app.core.features.caring.databinding.UcdFragmentReceiptBinding;
import shared.app.core.features.caring.databinding.UcdFragmentReceiveWagesBinding;
import shared.app.core.features.caring.databinding.UcdFragmentReviewSubmitBinding;
import shared.app.core.features.caring.databinding.UcdFragmentSharedCarerQuestionBinding;
import shared.app.core.features.caring.databinding.UcdFragmentCommunicationBinding;
import shared.app.core.features.caring.databinding.EatingDrinkingBinding;
import shared.app.core.features.caring.databinding.DhsMobilityInfoBinding;
import shared.app.core.features.caring.databinding.FragmentPersonalHygieneBinding;
import shared.app.core.features.caring.databinding.FragmentSafetyBehaviourBinding;
import shared.app.core.features.caring.databinding.FragmentTreatmentBinding;
import shared.app.core.features.caring.databinding.UcdFragmentSharedCarerNameBinding;
import shared.app.core.features.caring.databinding.UcdFragmentKnowAddressBinding;
import shared.app.core.features.caring.databinding.UcdFragmentRapidAddressSearchBinding;
import shared.app.core.features.caring.databinding.UcdFragmentSharedCarerAddressBinding;
import shared.app.core.features.caring.databinding.UcdSearchItemBinding;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Data binding mapper of the update caring details layouts: maps each to its binding by the root tag.
 */
public class CaringDetailsBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYUPDATECARINGDETAIL = 1;
    private static final int LAYOUT_UCDFRAGMENTPERSONALCARE = 2;
    private static final int LAYOUT_UCDFRAGMENTREVIEWSUBMIT = 3;
    private static final int LAYOUT_DECLARATION = 4;
    private static final int LAYOUT_UCDFRAGMENTRECEIPT = 5;
    private static final int LAYOUT_UCDFRAGMENTRECEIVEWAGES = 6;
    private static final int LAYOUT_UCDFRAGMENTSHAREDCARERQUESTION = 7;
    private static final int LAYOUT_UCDFRAGMENTDAYSPERWEEKQUESTION = 8;
    private static final int LAYOUT_UCDFRAGMENTCATEGORIESOFCARE = 9;
    private static final int LAYOUT_DHSHOURSPERWEEKINFO = 10;
    private static final int LAYOUT_UCDFRAGMENTCOMMUNICATION = 11;
    private static final int LAYOUT_EATINGDRINKING = 12;
    private static final int LAYOUT_DHSMOBILITYINFO = 13;
    private static final int LAYOUT_FRAGMENTPERSONALHYGIENE = 14;
    private static final int LAYOUT_FRAGMENTSAFETYBEHAVIOUR = 15;
    private static final int LAYOUT_FRAGMENTTREATMENT = 16;
    private static final int LAYOUT_UCDFRAGMENTSHAREDCARERNAME = 17;
    private static final int LAYOUT_UCDFRAGMENTKNOWADDRESS = 18;
    private static final int LAYOUT_UCDFRAGMENTRAPIDADDRESSSEARCH = 19;
    private static final int LAYOUT_UCDFRAGMENTSHAREDCARERADDRESS = 20;
    private static final int LAYOUT_UCDSEARCHITEM = 21;
    private static final int LAYOUT_FRAGMENTHELPINFO = 22;
    private static final int LAYOUT_UCDHELPITEM = 23;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray();

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_caring_detail, LAYOUT_ACTIVITYUPDATECARINGDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ucd_fragment_personal_care, LAYOUT_UCDFRAGMENTPERSONALCARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ucd_fragment_review_submit, LAYOUT_UCDFRAGMENTREVIEWSUBMIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.declaration, LAYOUT_DECLARATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ucd_fragment_receipt, LAYOUT_UCDFRAGMENTRECEIPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ucd_fragment_receive_wages, LAYOUT_UCDFRAGMENTRECEIVEWAGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ucd_fragment_shared_carer_question, LAYOUT_UCDFRAGMENTSHAREDCARERQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ucd_fragment_days_per_week_question, LAYOUT_UCDFRAGMENTDAYSPERWEEKQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ucd_fragment_categories_of_care, LAYOUT_UCDFRAGMENTCATEGORIESOFCARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_hours_per_week_info, LAYOUT_DHSHOURSPERWEEKINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ucd_fragment_communication, LAYOUT_UCDFRAGMENTCOMMUNICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eating_drinking, LAYOUT_EATINGDRINKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_mobility_info, LAYOUT_DHSMOBILITYINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_hygiene, LAYOUT_FRAGMENTPERSONALHYGIENE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_safety_behaviour, LAYOUT_FRAGMENTSAFETYBEHAVIOUR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_treatment, LAYOUT_FRAGMENTTREATMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ucd_fragment_shared_carer_name, LAYOUT_UCDFRAGMENTSHAREDCARERNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ucd_fragment_know_address, LAYOUT_UCDFRAGMENTKNOWADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ucd_fragment_rapid_address_search, LAYOUT_UCDFRAGMENTRAPIDADDRESSSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ucd_fragment_shared_carer_address, LAYOUT_UCDFRAGMENTSHAREDCARERADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ucd_search_item, LAYOUT_UCDSEARCHITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_info, LAYOUT_FRAGMENTHELPINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ucd_help_item, LAYOUT_UCDHELPITEM);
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
                case LAYOUT_FRAGMENTHELPINFO:
                    if ("layout/fragment_help_info_0".equals(tag)) {
                        return new FragmentHelpInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_help_info is invalid. Received: " + tag);
                case LAYOUT_UCDHELPITEM:
                    if ("layout/ucd_help_item_0".equals(tag)) {
                        return new UcdHelpItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_help_item is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYUPDATECARINGDETAIL:
                    if ("layout/activity_update_caring_detail_0".equals(tag)) {
                        return new ActivityUpdateCaringDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_update_caring_detail is invalid. Received: " + tag);
                case LAYOUT_UCDFRAGMENTPERSONALCARE:
                    if ("layout/ucd_fragment_personal_care_0".equals(tag)) {
                        return new UcdFragmentPersonalCareBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_personal_care is invalid. Received: " + tag);
                case LAYOUT_UCDFRAGMENTREVIEWSUBMIT:
                    if ("layout/ucd_fragment_review_submit_0".equals(tag)) {
                        return new UcdFragmentReviewSubmitBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_review_submit is invalid. Received: " + tag);
                case LAYOUT_DECLARATION:
                    if ("layout/declaration_0".equals(tag)) {
                        return new DeclarationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for declaration is invalid. Received: " + tag);
                case LAYOUT_UCDFRAGMENTRECEIPT:
                    if ("layout/ucd_fragment_receipt_0".equals(tag)) {
                        return new UcdFragmentReceiptBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_receipt is invalid. Received: " + tag);
                case LAYOUT_UCDFRAGMENTRECEIVEWAGES:
                    if ("layout/ucd_fragment_receive_wages_0".equals(tag)) {
                        return new UcdFragmentReceiveWagesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_receive_wages is invalid. Received: " + tag);
                case LAYOUT_UCDFRAGMENTSHAREDCARERQUESTION:
                    if ("layout/ucd_fragment_shared_carer_question_0".equals(tag)) {
                        return new UcdFragmentSharedCarerQuestionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_shared_carer_question is invalid. Received: " + tag);
                case LAYOUT_UCDFRAGMENTDAYSPERWEEKQUESTION:
                    if ("layout/ucd_fragment_days_per_week_question_0".equals(tag)) {
                        return new UcdFragmentDaysPerWeekQuestionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_days_per_week_question is invalid. Received: " + tag);
                case LAYOUT_UCDFRAGMENTCATEGORIESOFCARE:
                    if ("layout/ucd_fragment_categories_of_care_0".equals(tag)) {
                        return new UcdFragmentCategoriesOfCareBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_categories_of_care is invalid. Received: " + tag);
                case LAYOUT_DHSHOURSPERWEEKINFO:
                    if ("layout/dhs_hours_per_week_info_0".equals(tag)) {
                        return new DhsHoursPerWeekInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dhs_hours_per_week_info is invalid. Received: " + tag);
                case LAYOUT_UCDFRAGMENTCOMMUNICATION:
                    if ("layout/ucd_fragment_communication_0".equals(tag)) {
                        return new UcdFragmentCommunicationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_communication is invalid. Received: " + tag);
                case LAYOUT_EATINGDRINKING:
                    if ("layout/eating_drinking_0".equals(tag)) {
                        return new EatingDrinkingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for eating_drinking is invalid. Received: " + tag);
                case LAYOUT_DHSMOBILITYINFO:
                    if ("layout/dhs_mobility_info_0".equals(tag)) {
                        return new DhsMobilityInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dhs_mobility_info is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTPERSONALHYGIENE:
                    if ("layout/fragment_personal_hygiene_0".equals(tag)) {
                        return new FragmentPersonalHygieneBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_personal_hygiene is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTSAFETYBEHAVIOUR:
                    if ("layout/fragment_safety_behaviour_0".equals(tag)) {
                        return new FragmentSafetyBehaviourBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_safety_behaviour is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTTREATMENT:
                    if ("layout/fragment_treatment_0".equals(tag)) {
                        return new FragmentTreatmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_treatment is invalid. Received: " + tag);
                case LAYOUT_UCDFRAGMENTSHAREDCARERNAME:
                    if ("layout/ucd_fragment_shared_carer_name_0".equals(tag)) {
                        return new UcdFragmentSharedCarerNameBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_shared_carer_name is invalid. Received: " + tag);
                case LAYOUT_UCDFRAGMENTKNOWADDRESS:
                    if ("layout/ucd_fragment_know_address_0".equals(tag)) {
                        return new UcdFragmentKnowAddressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_know_address is invalid. Received: " + tag);
                case LAYOUT_UCDFRAGMENTRAPIDADDRESSSEARCH:
                    if ("layout/ucd_fragment_rapid_address_search_0".equals(tag)) {
                        return new UcdFragmentRapidAddressSearchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_rapid_address_search is invalid. Received: " + tag);
                case LAYOUT_UCDFRAGMENTSHAREDCARERADDRESS:
                    if ("layout/ucd_fragment_shared_carer_address_0".equals(tag)) {
                        return new UcdFragmentSharedCarerAddressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_shared_carer_address is invalid. Received: " + tag);
                case LAYOUT_UCDSEARCHITEM:
                    if ("layout/ucd_search_item_0".equals(tag)) {
                        return new UcdSearchItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_search_item is invalid. Received: " + tag);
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
