package app.shared.base.modules.childcare;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.function.BiFunction;

import app.shared.base.modules.childcare.databinding.AddChildBinding;
import common.app.core.lib.childcare.databinding.AdultSupervisionBinding;
import au.gov.welsarix.lib.sellanor.databinding.MedicareDetailsBinding;
import app.core.lib.childcare.addchild.databinding.FragmentChildcaresubsidyAddchildReviewBinding;
import common.app.core.lib.reconciliation.databinding.HistoricalSelectBinding;
import common.app.core.lib.reconciliation.databinding.NoPaymentBalancingBinding;
import common.app.core.lib.reconciliation.databinding.YearSelectBinding;
import au.gov.welsarix.lib.sellanor.databinding.FragmentLeftAloneBinding;
import au.gov.welsarix.lib.sellanor.databinding.FragmentTelreDorBinding;
import shared.mobile.core.childcare.subsidy.databinding.StudyExemptionBinding;
import app.common.core.lib.childcare.databinding.EditOrRemoveBinding;
import app.common.core.lib.childcare.databinding.DisabilityBinding;
import shared.app.lib.subsidy.ui.databinding.StudyExemptionPeriodBinding;
import shared.app.lib.subsidy.ui.databinding.StudyExemptionReasonBinding;
import app.common.core.lib.childcare.databinding.EnrolmentDetailsBinding;
import au.gov.welsarix.lib.sellanor.databinding.LevelOfStudyBinding;
import app.core.shared.library.childcare.databinding.FragmentFinancialHardshipBinding;
import app.core.lib.childcare.ui.databinding.FragmentStudyStartDateBinding;
import app.core.lib.childcare.addchild.databinding.FragmentChildcaresubsidyAddchildSecondaryStartDateBinding;
import app.shared.common.childcare.subsidy.databinding.PrimaryStartDateFragmentBinding;
import app.core.lib.childcare.ui.databinding.FragmentTransitionToWorkBinding;
import app.shared.common.childcare.subsidy.databinding.NoEnrolmentsFragmentBinding;
import common.app.base.features.appointments.databinding.AppointmentItemBinding;
import common.app.base.features.appointments.databinding.LandingPageFragmentBinding;
import au.gov.welsarix.centrelinkexpressplus.R;
import app.modules.base.lib.ccs.databinding.ActivityCcsDashboardBinding;
import generated.app.base.lib.childcare.databinding.ActivityCcsEnrolmentBinding;
import generated.app.base.lib.childcare.databinding.ActivityCcsAttendanceBinding;
import generated.app.base.lib.childcare.databinding.CcwUpdateWithholdingBinding;
import generated.app.base.lib.childcare.databinding.ActivityCcsWithholdingsBinding;
import generated.app.base.lib.childcare.databinding.ActivityCcsIncomeReviewBinding;
import generated.app.base.lib.childcare.databinding.CenListItemSessionBinding;
import generated.app.base.lib.childcare.databinding.CenSessionGroupBinding;
import generated.app.base.lib.childcare.databinding.CcsViewClaimDashboardDataBinding;
import generated.app.base.lib.childcare.databinding.CcsViewClaimDashboardFooterBinding;
import generated.app.base.lib.childcare.databinding.CcsViewClaimDashboardHeaderBinding;
import generated.app.base.lib.childcare.databinding.CcsViewProviderDashboardDataBinding;
import generated.app.base.lib.childcare.databinding.CcsViewProviderDashboardFooterBinding;
import generated.app.base.lib.childcare.databinding.CcsViewProviderDashboardHeaderBinding;
import generated.app.base.lib.childcare.databinding.CcsViewSessionDetailsDataBinding;
import generated.app.base.lib.childcare.databinding.CcsViewSessionDetailsFooterBinding;
import generated.app.base.lib.childcare.databinding.CcsViewSessionDetailsHeaderBinding;
import generated.app.base.lib.childcare.databinding.CcsViewSessionDetailsHeading1Binding;
import generated.app.base.lib.childcare.databinding.CcsViewSessionDetailsHeading2Binding;
import generated.app.base.lib.childcare.databinding.CcsViewSessionDetailsSubHeadingBinding;
import generated.app.base.lib.childcare.databinding.CcsViewStartClaimDataBinding;
import generated.app.base.lib.childcare.databinding.CcsViewStartClaimFooterBinding;
import generated.app.base.lib.childcare.databinding.CcsViewStartClaimHeaderBinding;

/**
 * Data binding mapper of the child care screens and the appointments landing page: maps their layouts to their bindings by the root tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_SELLANORADDCHILDACTIVITY = 1;
    private static final int LAYOUT_APPOINTMENTSFRAGMENTLANDINGPAGE = 2;
    private static final int LAYOUT_APPOINTMENTSLANDINGPAGEAPPOINTMENTITEM = 3;
    private static final int LAYOUT_ACTIVITYCCSINCOMEREVIEW = 4;
    private static final int LAYOUT_ACTIVITYCCSWITHHOLDINGS = 5;
    private static final int LAYOUT_CCWUPDATEWITHHOLDING = 6;
    private static final int LAYOUT_ACTIVITYCCSATTENDANCE = 7;
    private static final int LAYOUT_ACTIVITYCCSENROLMENT = 8;
    private static final int LAYOUT_ACTIVITYCCSDASHBOARD = 9;
    private static final int LAYOUT_CENLISTITEMSESSION = 10;
    private static final int LAYOUT_CENSESSIONGROUP = 11;
    private static final int LAYOUT_CCSADDCHILDFRAGMENTDISABILITY = 12;
    private static final int LAYOUT_CCSADDCHILDFRAGMENTEDITORREMOVE = 13;
    private static final int LAYOUT_CCSADDCHILDFRAGMENTSTUDYEXEMPTION = 14;
    private static final int LAYOUT_CCSADDCHILDFRAGMENTINCORRECTDETAILS = 15;
    private static final int LAYOUT_CCSADDCHILDFRAGMENTLEFTALONE = 16;
    private static final int LAYOUT_CCSADDCHILDFRAGMENTNOENROLMENTS = 17;
    private static final int LAYOUT_CCSADDCHILDFRAGMENTTRANSITIONTOWORK = 18;
    private static final int LAYOUT_CCSADDCHILDFRAGMENTPRIMARYSTARTDATE = 19;
    private static final int LAYOUT_FRAGMENTSELLANORADDCHILDSECONDARYSTARTDATE = 20;
    private static final int LAYOUT_CCSADDCHILDFRAGMENTSTUDYSTARTDATE = 21;
    private static final int LAYOUT_CCSADDCHILDFRAGMENTFINANCIALHARDSHIP = 22;
    private static final int LAYOUT_LEVELOFSTUDY = 23;
    private static final int LAYOUT_CCSADDCHILDFRAGMENTENROLMENTDETAILS = 24;
    private static final int LAYOUT_CCSADDCHILDFRAGMENTSTUDYEXEMPTIONREASON = 25;
    private static final int LAYOUT_CCSADDCHILDFRAGMENTSTUDYEXEMPTIONPERIOD = 26;
    private static final int LAYOUT_FRAGMENTYEARSELECT = 27;
    private static final int LAYOUT_FRAGMENTNOPAYMENTBALANCING = 28;
    private static final int LAYOUT_HISTORICALSELECT = 29;
    private static final int LAYOUT_CCSADDCHILDFRAGMENTADULTSUPERVISION = 30;
    private static final int LAYOUT_MEDICAREDETAILS = 31;
    private static final int LAYOUT_FRAGMENTSELLANORADDCHILDREVIEW = 32;
    private static final int LAYOUT_ACTIVITYCCSCALLTOACTION = 33;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray();

    /** The add-child start claim, claim and provider dashboard, session details and initial screens and their rows; the dashboard's absences screens. */
    private static final SparseArray<BiFunction<DataBindingComponent, View, ViewDataBinding>> ADD_CHILD_SCREENS = new SparseArray<>();

    static {
        ADD_CHILD_SCREENS.put(R.layout.ccs_add_child_view_start_claim_header, CcsViewStartClaimHeaderBinding::new);
        ADD_CHILD_SCREENS.put(R.layout.ccs_add_child_view_start_claim_data, CcsViewStartClaimDataBinding::new);
        ADD_CHILD_SCREENS.put(R.layout.ccs_add_child_view_start_claim_footer, CcsViewStartClaimFooterBinding::new);
        ADD_CHILD_SCREENS.put(R.layout.ccs_add_child_view_claim_dashboard_header, CcsViewClaimDashboardHeaderBinding::new);
        ADD_CHILD_SCREENS.put(R.layout.ccs_add_child_view_claim_dashboard_data, CcsViewClaimDashboardDataBinding::new);
        ADD_CHILD_SCREENS.put(R.layout.ccs_add_child_view_claim_dashboard_footer, CcsViewClaimDashboardFooterBinding::new);
        ADD_CHILD_SCREENS.put(R.layout.ccs_add_child_fragment_provider_dashboard, app.core.common.childcare.subsidy.databinding.ProviderDashboardBinding::new);
        ADD_CHILD_SCREENS.put(R.layout.ccs_add_child_view_provider_dashboard_header, CcsViewProviderDashboardHeaderBinding::new);
        ADD_CHILD_SCREENS.put(R.layout.ccs_add_child_view_provider_dashboard_data, CcsViewProviderDashboardDataBinding::new);
        ADD_CHILD_SCREENS.put(R.layout.ccs_add_child_view_provider_dashboard_footer, CcsViewProviderDashboardFooterBinding::new);
        ADD_CHILD_SCREENS.put(R.layout.ccs_add_child_fragment_session_details, app.shared.core.lib.childcare.databinding.SessionDetailsBinding::new);
        ADD_CHILD_SCREENS.put(R.layout.ccs_add_child_view_session_details_header, CcsViewSessionDetailsHeaderBinding::new);
        ADD_CHILD_SCREENS.put(R.layout.ccs_add_child_view_session_details_heading_1, CcsViewSessionDetailsHeading1Binding::new);
        ADD_CHILD_SCREENS.put(R.layout.ccs_add_child_view_session_details_heading_2, CcsViewSessionDetailsHeading2Binding::new);
        ADD_CHILD_SCREENS.put(R.layout.ccs_add_child_view_session_details_sub_heading, CcsViewSessionDetailsSubHeadingBinding::new);
        ADD_CHILD_SCREENS.put(R.layout.ccs_add_child_view_session_details_data, CcsViewSessionDetailsDataBinding::new);
        ADD_CHILD_SCREENS.put(R.layout.ccs_add_child_view_session_details_footer, CcsViewSessionDetailsFooterBinding::new);
        ADD_CHILD_SCREENS.put(R.layout.ccs_add_child_fragment_initial, au.gov.welsarix.lib.sellanor.databinding.FragmentInitialBinding::new);
        ADD_CHILD_SCREENS.put(R.layout.ccs_absences_view_year_select, app.databinding.AbsencesYearsBindingImpl::new);
        ADD_CHILD_SCREENS.put(R.layout.ccs_absences_view_absences_details, app.databinding.AbsencesDetailsBinding2::new);
    }

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sellanor_add_child_activity, LAYOUT_SELLANORADDCHILDACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appointments_fragment_landing_page, LAYOUT_APPOINTMENTSFRAGMENTLANDINGPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appointments_landing_page_appointment_item, LAYOUT_APPOINTMENTSLANDINGPAGEAPPOINTMENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ccs_income_review, LAYOUT_ACTIVITYCCSINCOMEREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ccs_withholdings, LAYOUT_ACTIVITYCCSWITHHOLDINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ccw_update_withholding, LAYOUT_CCWUPDATEWITHHOLDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ccs_attendance, LAYOUT_ACTIVITYCCSATTENDANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ccs_enrolment, LAYOUT_ACTIVITYCCSENROLMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ccs_dashboard, LAYOUT_ACTIVITYCCSDASHBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cen_list_item_session, LAYOUT_CENLISTITEMSESSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cen_session_group, LAYOUT_CENSESSIONGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ccs_add_child_fragment_disability, LAYOUT_CCSADDCHILDFRAGMENTDISABILITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ccs_add_child_fragment_edit_or_remove, LAYOUT_CCSADDCHILDFRAGMENTEDITORREMOVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ccs_add_child_fragment_study_exemption, LAYOUT_CCSADDCHILDFRAGMENTSTUDYEXEMPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ccs_add_child_fragment_incorrect_details, LAYOUT_CCSADDCHILDFRAGMENTINCORRECTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ccs_add_child_fragment_left_alone, LAYOUT_CCSADDCHILDFRAGMENTLEFTALONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ccs_add_child_fragment_no_enrolments, LAYOUT_CCSADDCHILDFRAGMENTNOENROLMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ccs_add_child_fragment_transition_to_work, LAYOUT_CCSADDCHILDFRAGMENTTRANSITIONTOWORK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ccs_add_child_fragment_primary_start_date, LAYOUT_CCSADDCHILDFRAGMENTPRIMARYSTARTDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sellanor_addchild_secondary_start_date, LAYOUT_FRAGMENTSELLANORADDCHILDSECONDARYSTARTDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ccs_add_child_fragment_study_start_date, LAYOUT_CCSADDCHILDFRAGMENTSTUDYSTARTDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ccs_add_child_fragment_financial_hardship, LAYOUT_CCSADDCHILDFRAGMENTFINANCIALHARDSHIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.level_of_study, LAYOUT_LEVELOFSTUDY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ccs_add_child_fragment_enrolment_details, LAYOUT_CCSADDCHILDFRAGMENTENROLMENTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ccs_add_child_fragment_study_exemption_reason, LAYOUT_CCSADDCHILDFRAGMENTSTUDYEXEMPTIONREASON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ccs_add_child_fragment_study_exemption_period, LAYOUT_CCSADDCHILDFRAGMENTSTUDYEXEMPTIONPERIOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_year_select, LAYOUT_FRAGMENTYEARSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_payment_balancing, LAYOUT_FRAGMENTNOPAYMENTBALANCING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.historical_select, LAYOUT_HISTORICALSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ccs_add_child_fragment_adult_supervision, LAYOUT_CCSADDCHILDFRAGMENTADULTSUPERVISION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medicare_details, LAYOUT_MEDICAREDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sellanor_addchild_review, LAYOUT_FRAGMENTSELLANORADDCHILDREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ccs_call_to_action, LAYOUT_ACTIVITYCCSCALLTOACTION);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        BiFunction<DataBindingComponent, View, ViewDataBinding> addChildScreen = ADD_CHILD_SCREENS.get(layoutId);
        if (addChildScreen != null) {
            String tag = "layout/" + view.getResources().getResourceEntryName(layoutId) + "_0";
            if (!tag.equals(view.getTag())) {
                throw new IllegalArgumentException("The tag for " + tag + " is invalid. Received: " + view.getTag());
            }
            return addChildScreen.apply(component, view);
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_SELLANORADDCHILDACTIVITY:
                    if ("layout/sellanor_add_child_activity_0".equals(tag)) {
                        return new AddChildBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sellanor_add_child_activity is invalid. Received: " + tag);
                case LAYOUT_APPOINTMENTSFRAGMENTLANDINGPAGE:
                    if ("layout/appointments_fragment_landing_page_0".equals(tag)) {
                        return new LandingPageFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for appointments_fragment_landing_page is invalid. Received: " + tag);
                case LAYOUT_APPOINTMENTSLANDINGPAGEAPPOINTMENTITEM:
                    if ("layout/appointments_landing_page_appointment_item_0".equals(tag)) {
                        return new AppointmentItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for appointments_landing_page_appointment_item is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYCCSINCOMEREVIEW:
                    if ("layout/activity_ccs_income_review_0".equals(tag)) {
                        return new ActivityCcsIncomeReviewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_ccs_income_review is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYCCSWITHHOLDINGS:
                    if ("layout/activity_ccs_withholdings_0".equals(tag)) {
                        return new ActivityCcsWithholdingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_ccs_withholdings is invalid. Received: " + tag);
                case LAYOUT_CCWUPDATEWITHHOLDING:
                    if ("layout/ccw_update_withholding_0".equals(tag)) {
                        return new CcwUpdateWithholdingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ccw_update_withholding is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYCCSATTENDANCE:
                    if ("layout/activity_ccs_attendance_0".equals(tag)) {
                        return new ActivityCcsAttendanceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_ccs_attendance is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYCCSENROLMENT:
                    if ("layout/activity_ccs_enrolment_0".equals(tag)) {
                        return new ActivityCcsEnrolmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_ccs_enrolment is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYCCSDASHBOARD:
                    if ("layout/activity_ccs_dashboard_0".equals(tag)) {
                        return new ActivityCcsDashboardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_ccs_dashboard is invalid. Received: " + tag);
                case LAYOUT_CENLISTITEMSESSION:
                    if ("layout/cen_list_item_session_0".equals(tag)) {
                        return new CenListItemSessionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cen_list_item_session is invalid. Received: " + tag);
                case LAYOUT_CENSESSIONGROUP:
                    if ("layout/cen_session_group_0".equals(tag)) {
                        return new CenSessionGroupBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cen_session_group is invalid. Received: " + tag);
                case LAYOUT_CCSADDCHILDFRAGMENTDISABILITY:
                    if ("layout/ccs_add_child_fragment_disability_0".equals(tag)) {
                        return new DisabilityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ccs_add_child_fragment_disability is invalid. Received: " + tag);
                case LAYOUT_CCSADDCHILDFRAGMENTLEFTALONE:
                    if ("layout/ccs_add_child_fragment_left_alone_0".equals(tag)) {
                        return new FragmentLeftAloneBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ccs_add_child_fragment_left_alone is invalid. Received: " + tag);
                case LAYOUT_CCSADDCHILDFRAGMENTINCORRECTDETAILS:
                    if ("layout/ccs_add_child_fragment_incorrect_details_0".equals(tag)) {
                        return new FragmentTelreDorBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ccs_add_child_fragment_incorrect_details is invalid. Received: " + tag);
                case LAYOUT_CCSADDCHILDFRAGMENTSTUDYEXEMPTION:
                    if ("layout/ccs_add_child_fragment_study_exemption_0".equals(tag)) {
                        return new StudyExemptionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ccs_add_child_fragment_study_exemption is invalid. Received: " + tag);
                case LAYOUT_CCSADDCHILDFRAGMENTEDITORREMOVE:
                    if ("layout/ccs_add_child_fragment_edit_or_remove_0".equals(tag)) {
                        return new EditOrRemoveBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ccs_add_child_fragment_edit_or_remove is invalid. Received: " + tag);
                case LAYOUT_CCSADDCHILDFRAGMENTNOENROLMENTS:
                    if ("layout/ccs_add_child_fragment_no_enrolments_0".equals(tag)) {
                        return new NoEnrolmentsFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ccs_add_child_fragment_no_enrolments is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTSELLANORADDCHILDREVIEW:
                    if ("layout/fragment_sellanor_addchild_review_0".equals(tag)) {
                        return new FragmentChildcaresubsidyAddchildReviewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sellanor_addchild_review is invalid. Received: " + tag);
                case LAYOUT_MEDICAREDETAILS:
                    if ("layout/medicare_details_0".equals(tag)) {
                        return new MedicareDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for medicare_details is invalid. Received: " + tag);
                case LAYOUT_CCSADDCHILDFRAGMENTADULTSUPERVISION:
                    if ("layout/ccs_add_child_fragment_adult_supervision_0".equals(tag)) {
                        return new AdultSupervisionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ccs_add_child_fragment_adult_supervision is invalid. Received: " + tag);
                case LAYOUT_CCSADDCHILDFRAGMENTTRANSITIONTOWORK:
                    if ("layout/ccs_add_child_fragment_transition_to_work_0".equals(tag)) {
                        return new FragmentTransitionToWorkBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ccs_add_child_fragment_transition_to_work is invalid. Received: " + tag);
                case LAYOUT_CCSADDCHILDFRAGMENTPRIMARYSTARTDATE:
                    if ("layout/ccs_add_child_fragment_primary_start_date_0".equals(tag)) {
                        return new PrimaryStartDateFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ccs_add_child_fragment_primary_start_date is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTSELLANORADDCHILDSECONDARYSTARTDATE:
                    if ("layout/fragment_sellanor_addchild_secondary_start_date_0".equals(tag)) {
                        return new FragmentChildcaresubsidyAddchildSecondaryStartDateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sellanor_addchild_secondary_start_date is invalid. Received: " + tag);
                case LAYOUT_CCSADDCHILDFRAGMENTSTUDYSTARTDATE:
                    if ("layout/ccs_add_child_fragment_study_start_date_0".equals(tag)) {
                        return new FragmentStudyStartDateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ccs_add_child_fragment_study_start_date is invalid. Received: " + tag);
                case LAYOUT_CCSADDCHILDFRAGMENTFINANCIALHARDSHIP:
                    if ("layout/ccs_add_child_fragment_financial_hardship_0".equals(tag)) {
                        return new FragmentFinancialHardshipBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ccs_add_child_fragment_financial_hardship is invalid. Received: " + tag);
                case LAYOUT_LEVELOFSTUDY:
                    if ("layout/level_of_study_0".equals(tag)) {
                        return new LevelOfStudyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for level_of_study is invalid. Received: " + tag);
                case LAYOUT_CCSADDCHILDFRAGMENTENROLMENTDETAILS:
                    if ("layout/ccs_add_child_fragment_enrolment_details_0".equals(tag)) {
                        return new EnrolmentDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ccs_add_child_fragment_enrolment_details is invalid. Received: " + tag);
                case LAYOUT_CCSADDCHILDFRAGMENTSTUDYEXEMPTIONREASON:
                    if ("layout/ccs_add_child_fragment_study_exemption_reason_0".equals(tag)) {
                        return new StudyExemptionReasonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ccs_add_child_fragment_study_exemption_reason is invalid. Received: " + tag);
                case LAYOUT_CCSADDCHILDFRAGMENTSTUDYEXEMPTIONPERIOD:
                    if ("layout/ccs_add_child_fragment_study_exemption_period_0".equals(tag)) {
                        return new StudyExemptionPeriodBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ccs_add_child_fragment_study_exemption_period is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTYEARSELECT:
                    if ("layout/fragment_year_select_0".equals(tag)) {
                        return new YearSelectBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_year_select is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTNOPAYMENTBALANCING:
                    if ("layout/fragment_no_payment_balancing_0".equals(tag)) {
                        return new NoPaymentBalancingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_no_payment_balancing is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYCCSCALLTOACTION:
                    if ("layout/activity_ccs_call_to_action_0".equals(tag)) {
                        return new au.gov.welsarix.ccscalltoaction.databinding.ActivityCcsCallToActionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_ccs_call_to_action is invalid. Received: " + tag);
                case LAYOUT_HISTORICALSELECT:
                    if ("layout/historical_select_0".equals(tag)) {
                        return new HistoricalSelectBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for historical_select is invalid. Received: " + tag);
            }
        }
        return null;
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
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(18, "data");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>();

        static {
            sKeys.put("layout/sellanor_add_child_activity_0", R.layout.sellanor_add_child_activity);
            sKeys.put("layout/appointments_fragment_landing_page_0", R.layout.appointments_fragment_landing_page);
            sKeys.put("layout/appointments_landing_page_appointment_item_0", R.layout.appointments_landing_page_appointment_item);
            sKeys.put("layout/activity_ccs_income_review_0", R.layout.activity_ccs_income_review);
            sKeys.put("layout/activity_ccs_withholdings_0", R.layout.activity_ccs_withholdings);
            sKeys.put("layout/ccw_update_withholding_0", R.layout.ccw_update_withholding);
            sKeys.put("layout/activity_ccs_attendance_0", R.layout.activity_ccs_attendance);
            sKeys.put("layout/activity_ccs_enrolment_0", R.layout.activity_ccs_enrolment);
            sKeys.put("layout/activity_ccs_dashboard_0", R.layout.activity_ccs_dashboard);
            sKeys.put("layout/cen_list_item_session_0", R.layout.cen_list_item_session);
            sKeys.put("layout/cen_session_group_0", R.layout.cen_session_group);
            sKeys.put("layout/ccs_add_child_fragment_disability_0", R.layout.ccs_add_child_fragment_disability);
            sKeys.put("layout/ccs_add_child_fragment_left_alone_0", R.layout.ccs_add_child_fragment_left_alone);
            sKeys.put("layout/ccs_add_child_fragment_incorrect_details_0", R.layout.ccs_add_child_fragment_incorrect_details);
            sKeys.put("layout/ccs_add_child_fragment_study_exemption_0", R.layout.ccs_add_child_fragment_study_exemption);
            sKeys.put("layout/ccs_add_child_fragment_edit_or_remove_0", R.layout.ccs_add_child_fragment_edit_or_remove);
            sKeys.put("layout/ccs_add_child_fragment_no_enrolments_0", R.layout.ccs_add_child_fragment_no_enrolments);
            sKeys.put("layout/ccs_add_child_fragment_transition_to_work_0", R.layout.ccs_add_child_fragment_transition_to_work);
            sKeys.put("layout/ccs_add_child_fragment_adult_supervision_0", R.layout.ccs_add_child_fragment_adult_supervision);
            sKeys.put("layout/medicare_details_0", R.layout.medicare_details);
            sKeys.put("layout/fragment_sellanor_addchild_review_0", R.layout.fragment_sellanor_addchild_review);
            sKeys.put("layout/ccs_add_child_fragment_primary_start_date_0", R.layout.ccs_add_child_fragment_primary_start_date);
            sKeys.put("layout/fragment_sellanor_addchild_secondary_start_date_0", R.layout.fragment_sellanor_addchild_secondary_start_date);
            sKeys.put("layout/ccs_add_child_fragment_study_start_date_0", R.layout.ccs_add_child_fragment_study_start_date);
            sKeys.put("layout/ccs_add_child_fragment_financial_hardship_0", R.layout.ccs_add_child_fragment_financial_hardship);
            sKeys.put("layout/level_of_study_0", R.layout.level_of_study);
            sKeys.put("layout/ccs_add_child_fragment_enrolment_details_0", R.layout.ccs_add_child_fragment_enrolment_details);
            sKeys.put("layout/ccs_add_child_fragment_study_exemption_reason_0", R.layout.ccs_add_child_fragment_study_exemption_reason);
            sKeys.put("layout/ccs_add_child_fragment_study_exemption_period_0", R.layout.ccs_add_child_fragment_study_exemption_period);
            sKeys.put("layout/fragment_year_select_0", R.layout.fragment_year_select);
            sKeys.put("layout/fragment_no_payment_balancing_0", R.layout.fragment_no_payment_balancing);
            sKeys.put("layout/historical_select_0", R.layout.historical_select);
            sKeys.put("layout/activity_ccs_call_to_action_0", R.layout.activity_ccs_call_to_action);
            sKeys.put("layout/ccs_add_child_view_start_claim_header_0", R.layout.ccs_add_child_view_start_claim_header);
            sKeys.put("layout/ccs_add_child_view_start_claim_data_0", R.layout.ccs_add_child_view_start_claim_data);
            sKeys.put("layout/ccs_add_child_view_start_claim_footer_0", R.layout.ccs_add_child_view_start_claim_footer);
            sKeys.put("layout/ccs_add_child_view_claim_dashboard_header_0", R.layout.ccs_add_child_view_claim_dashboard_header);
            sKeys.put("layout/ccs_add_child_view_claim_dashboard_data_0", R.layout.ccs_add_child_view_claim_dashboard_data);
            sKeys.put("layout/ccs_add_child_view_claim_dashboard_footer_0", R.layout.ccs_add_child_view_claim_dashboard_footer);
            sKeys.put("layout/ccs_add_child_fragment_provider_dashboard_0", R.layout.ccs_add_child_fragment_provider_dashboard);
            sKeys.put("layout/ccs_add_child_view_provider_dashboard_header_0", R.layout.ccs_add_child_view_provider_dashboard_header);
            sKeys.put("layout/ccs_add_child_view_provider_dashboard_data_0", R.layout.ccs_add_child_view_provider_dashboard_data);
            sKeys.put("layout/ccs_add_child_view_provider_dashboard_footer_0", R.layout.ccs_add_child_view_provider_dashboard_footer);
            sKeys.put("layout/ccs_add_child_fragment_session_details_0", R.layout.ccs_add_child_fragment_session_details);
            sKeys.put("layout/ccs_add_child_view_session_details_header_0", R.layout.ccs_add_child_view_session_details_header);
            sKeys.put("layout/ccs_add_child_view_session_details_heading_1_0", R.layout.ccs_add_child_view_session_details_heading_1);
            sKeys.put("layout/ccs_add_child_view_session_details_heading_2_0", R.layout.ccs_add_child_view_session_details_heading_2);
            sKeys.put("layout/ccs_add_child_view_session_details_sub_heading_0", R.layout.ccs_add_child_view_session_details_sub_heading);
            sKeys.put("layout/ccs_add_child_view_session_details_data_0", R.layout.ccs_add_child_view_session_details_data);
            sKeys.put("layout/ccs_add_child_view_session_details_footer_0", R.layout.ccs_add_child_view_session_details_footer);
            sKeys.put("layout/ccs_add_child_fragment_initial_0", R.layout.ccs_add_child_fragment_initial);
            sKeys.put("layout/ccs_absences_view_year_select_0", R.layout.ccs_absences_view_year_select);
            sKeys.put("layout/ccs_absences_view_absences_details_0", R.layout.ccs_absences_view_absences_details);
        }
    }
}
