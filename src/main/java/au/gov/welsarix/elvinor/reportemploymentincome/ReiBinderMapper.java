package au.gov.welsarix.elvinor.reportemploymentincome;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.platform.client.features.reportincome.databinding.CamFragmentOnboardingBinding;
import app.platform.client.features.reportincome.databinding.ReiFragmentDatesBinding;
import app.platform.client.features.reportincome.databinding.ReiFragmentDeclarationBinding;
import app.platform.client.features.reportincome.databinding.ReiFragmentEmploymentDiaryMessageBinding;
import app.platform.client.features.reportincome.databinding.ReiFragmentIneligibleBinding;
import app.platform.client.features.reportincome.databinding.ReiFragmentOptionlistNextCancelBinding;
import app.platform.client.features.reportincome.databinding.ReiFragmentReceiptBinding;
import app.platform.client.features.reportincome.databinding.ReiFragmentPayDetailsBinding;
import app.platform.client.features.reportincome.databinding.ReiFragmentHoursWorkedBinding;
import app.platform.client.features.reportincome.databinding.ReiFragmentRoadblockStoppedWorkBinding;
import app.platform.client.features.reportincome.databinding.ReiFragmentRoadblockWillYouStartBinding;
import app.platform.client.features.reportincome.databinding.ReiFragmentRoadblockStartedWorkBinding;
import app.platform.client.features.reportincome.databinding.ReiFragmentRoadblockReturnToWorkStudyBinding;
import app.platform.client.features.reportincome.databinding.ReiFragmentRoadblockMutualObligationsBinding;
import app.platform.client.features.reportincome.databinding.ReiFragmentBackPayQuestionBinding;
import app.platform.client.features.reportincome.databinding.ReiFragmentSelectJobkeeperBinding;
import app.platform.client.features.reportincome.databinding.ReiFragmentRoadblockExcuseQuestionBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentSelectEmployerBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentMyhoursSummaryBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentMypaySummaryBinding;
import app.platform.client.features.reportincome.databinding.StpFragmentConfirmEmployerBinding;
import app.platform.client.features.reportincome.databinding.StpFragmentMatchEmployerBinding;
import app.platform.client.features.reportincome.databinding.StpFragmentStartDateBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentRoadblockCeasedEmploymentBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentRoadblockRespiteBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentPayPeriodBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentInstituteDetailsBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentEmployerNameBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentAddEmployerAbnBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentNotificationsWorkHoursBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentNotificationsReportedAmountBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentNotificationsPayAmountBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentWeek1Binding;
import app.platform.client.features.reportincome.databinding.CamFragmentNotificationWeeklyHoursBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentAddEmployerJobKeeperBinding;
import app.platform.client.features.reportincome.databinding.StpFragmentConfirmEmployerSummaryBinding;
import app.platform.client.features.reportincome.databinding.FragmentActivityDateBinding;
import app.platform.client.features.reportincome.databinding.FragmentFirstPayDateBinding;
import app.platform.client.features.reportincome.databinding.FragmentIncomeTypeBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentTransitionPreviouslyReportedBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentBackPayEditBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentCarerAddActivityBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentCarerSelectActivityBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentWeek2Binding;
import app.platform.client.features.reportincome.databinding.CamFragmentMyActivitiesBinding;
import app.databinding.RequirementsNotMetBinding2;
import app.databinding.ExternalStpPromptBinding2;
import app.databinding.ExternalStpPayPromptBinding2;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Data binding mapper of the income report's screens in the build: maps their layouts to their
 * bindings by the root tag. (The feature's own DataBinderMapperImpl names ~90 bindings that
 * stand nowhere.)
 */
public class ReiBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_REIFRAGMENTDECLARATION = 1;
    private static final int LAYOUT_REIFRAGMENTINELIGIBLE = 2;
    private static final int LAYOUT_REIFRAGMENTOPTIONLISTNEXTCANCEL = 3;
    private static final int LAYOUT_REIFRAGMENTRECEIPT = 6;
    private static final int LAYOUT_REIFRAGMENTDATES = 7;
    private static final int LAYOUT_REIFRAGMENTEMPLOYMENTDIARYMESSAGE = 8;
    private static final int LAYOUT_REIFRAGMENTPAYDETAILS = 5;
    private static final int LAYOUT_REIFRAGMENTHOURSWORKED = 4;
    private static final int LAYOUT_REIFRAGMENTROADBLOCKSTOPPEDWORK = 9;
    private static final int LAYOUT_REIFRAGMENTROADBLOCKWILLYOUSTART = 11;
    private static final int LAYOUT_REIFRAGMENTROADBLOCKSTARTEDWORK = 10;
    private static final int LAYOUT_REIFRAGMENTROADBLOCKRETURNTOWORKSTUDY = 12;
    private static final int LAYOUT_REIFRAGMENTROADBLOCKMUTUALOBLIGATIONS = 13;

    private static final int LAYOUT_REIFRAGMENTBACKPAYQUESTION = 14;

    private static final int LAYOUT_REIFRAGMENTSELECTJOBKEEPER = 15;

    private static final int LAYOUT_REIFRAGMENTROADBLOCKEXCUSEQUESTION = 16;

    private static final int LAYOUT_CAMFRAGMENTONBOARDING = 17;

    private static final int LAYOUT_CAMFRAGMENTSELECTEMPLOYER = 18;

    private static final int LAYOUT_CAMFRAGMENTMYHOURSSUMMARY = 19;

    private static final int LAYOUT_CAMFRAGMENTMYPAYSUMMARY = 20;

    private static final int LAYOUT_STPFRAGMENTCONFIRMEMPLOYER = 21;

    private static final int LAYOUT_STPFRAGMENTMATCHEMPLOYER = 22;

    private static final int LAYOUT_STPFRAGMENTSTARTDATE = 23;

    private static final int LAYOUT_CAMFRAGMENTROADBLOCKCEASEDEMPLOYMENT = 24;

    private static final int LAYOUT_CAMFRAGMENTROADBLOCKRESPITE = 25;

    private static final int LAYOUT_CAMFRAGMENTPAYPERIOD = 26;

    private static final int LAYOUT_CAMFRAGMENTINSTITUTEDETAILS = 27;

    private static final int LAYOUT_CAMFRAGMENTEMPLOYERNAME = 28;

    private static final int LAYOUT_CAMFRAGMENTADDEMPLOYERABN = 29;

    private static final int LAYOUT_CAMFRAGMENTNOTIFICATIONSWORKHOURS = 30;

    private static final int LAYOUT_CAMFRAGMENTNOTIFICATIONSREPORTEDAMOUNT = 31;

    private static final int LAYOUT_CAMFRAGMENTNOTIFICATIONSPAYAMOUNT = 32;

    private static final int LAYOUT_CAMFRAGMENTWEEK1 = 33;

    private static final int LAYOUT_CAMFRAGMENTNOTIFICATIONWEEKLYHOURS = 34;

    private static final int LAYOUT_CAMFRAGMENTADDEMPLOYERJOBKEEPER = 35;

    private static final int LAYOUT_STPFRAGMENTCONFIRMEMPLOYERSUMMARY = 36;

    private static final int LAYOUT_FRAGMENTACTIVITYDATE = 37;

    private static final int LAYOUT_FRAGMENTFIRSTPAYDATE = 38;

    private static final int LAYOUT_FRAGMENTINCOMETYPE = 39;

    private static final int LAYOUT_CAMFRAGMENTTRANSITIONPREVIOUSLYREPORTED = 40;

    private static final int LAYOUT_CAMFRAGMENTBACKPAYEDIT = 41;

    private static final int LAYOUT_CAMFRAGMENTCARERADDACTIVITY = 42;

    private static final int LAYOUT_CAMFRAGMENTCARERSELECTACTIVITY = 43;

    private static final int LAYOUT_CAMFRAGMENTWEEK2 = 44;

    private static final int LAYOUT_CAMFRAGMENTMYACTIVITIES = 45;

    private static final int LAYOUT_REIFRAGMENTREQUIREMENTSNOTMET = 46;

    private static final int LAYOUT_STPFRAGMENTEXTERNALPROMPT = 47;

    private static final int LAYOUT_STPFRAGMENTEXTERNALPAYPROMPT = 48;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray();

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rei_fragment_declaration, LAYOUT_REIFRAGMENTDECLARATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rei_fragment_ineligible, LAYOUT_REIFRAGMENTINELIGIBLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rei_fragment_optionlist_next_cancel, LAYOUT_REIFRAGMENTOPTIONLISTNEXTCANCEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rei_fragment_receipt, LAYOUT_REIFRAGMENTRECEIPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rei_fragment_dates, LAYOUT_REIFRAGMENTDATES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rei_fragment_employment_diary_message, LAYOUT_REIFRAGMENTEMPLOYMENTDIARYMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rei_fragment_pay_details, LAYOUT_REIFRAGMENTPAYDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rei_fragment_hours_worked, LAYOUT_REIFRAGMENTHOURSWORKED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rei_fragment_roadblock_stopped_work, LAYOUT_REIFRAGMENTROADBLOCKSTOPPEDWORK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rei_fragment_roadblock_will_you_start, LAYOUT_REIFRAGMENTROADBLOCKWILLYOUSTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rei_fragment_roadblock_started_work, LAYOUT_REIFRAGMENTROADBLOCKSTARTEDWORK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rei_fragment_roadblock_return_to_work_study, LAYOUT_REIFRAGMENTROADBLOCKRETURNTOWORKSTUDY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rei_fragment_roadblock_mutual_obligations, LAYOUT_REIFRAGMENTROADBLOCKMUTUALOBLIGATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rei_fragment_back_pay_question, LAYOUT_REIFRAGMENTBACKPAYQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rei_fragment_select_jobkeeper, LAYOUT_REIFRAGMENTSELECTJOBKEEPER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rei_fragment_roadblock_excuse_question, LAYOUT_REIFRAGMENTROADBLOCKEXCUSEQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cam_fragment_onboarding, LAYOUT_CAMFRAGMENTONBOARDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cam_fragment_select_employer, LAYOUT_CAMFRAGMENTSELECTEMPLOYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cam_fragment_myhours_summary, LAYOUT_CAMFRAGMENTMYHOURSSUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cam_fragment_mypay_summary, LAYOUT_CAMFRAGMENTMYPAYSUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stp_fragment_confirm_employer, LAYOUT_STPFRAGMENTCONFIRMEMPLOYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stp_fragment_match_employer, LAYOUT_STPFRAGMENTMATCHEMPLOYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stp_fragment_start_date, LAYOUT_STPFRAGMENTSTARTDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cam_fragment_roadblock_ceased_employment, LAYOUT_CAMFRAGMENTROADBLOCKCEASEDEMPLOYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cam_fragment_roadblock_respite, LAYOUT_CAMFRAGMENTROADBLOCKRESPITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cam_fragment_pay_period, LAYOUT_CAMFRAGMENTPAYPERIOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cam_fragment_institute_details, LAYOUT_CAMFRAGMENTINSTITUTEDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cam_fragment_employer_name, LAYOUT_CAMFRAGMENTEMPLOYERNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cam_fragment_add_employer_abn, LAYOUT_CAMFRAGMENTADDEMPLOYERABN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cam_fragment_notifications_work_hours, LAYOUT_CAMFRAGMENTNOTIFICATIONSWORKHOURS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cam_fragment_notifications_reported_amount, LAYOUT_CAMFRAGMENTNOTIFICATIONSREPORTEDAMOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cam_fragment_notifications_pay_amount, LAYOUT_CAMFRAGMENTNOTIFICATIONSPAYAMOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cam_fragment_week_1, LAYOUT_CAMFRAGMENTWEEK1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cam_fragment_notification_weekly_hours, LAYOUT_CAMFRAGMENTNOTIFICATIONWEEKLYHOURS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cam_fragment_add_employer_job_keeper, LAYOUT_CAMFRAGMENTADDEMPLOYERJOBKEEPER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stp_fragment_confirm_employer_summary, LAYOUT_STPFRAGMENTCONFIRMEMPLOYERSUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_date, LAYOUT_FRAGMENTACTIVITYDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_first_pay_date, LAYOUT_FRAGMENTFIRSTPAYDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_income_type, LAYOUT_FRAGMENTINCOMETYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cam_fragment_transition_previously_reported, LAYOUT_CAMFRAGMENTTRANSITIONPREVIOUSLYREPORTED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cam_fragment_back_pay_edit, LAYOUT_CAMFRAGMENTBACKPAYEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cam_fragment_carer_add_activity, LAYOUT_CAMFRAGMENTCARERADDACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cam_fragment_carer_select_activity, LAYOUT_CAMFRAGMENTCARERSELECTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cam_fragment_week_2, LAYOUT_CAMFRAGMENTWEEK2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cam_fragment_my_activities, LAYOUT_CAMFRAGMENTMYACTIVITIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rei_fragment_requirements_not_met, LAYOUT_REIFRAGMENTREQUIREMENTSNOTMET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stp_fragment_external_prompt, LAYOUT_STPFRAGMENTEXTERNALPROMPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stp_fragment_external_pay_prompt, LAYOUT_STPFRAGMENTEXTERNALPAYPROMPT);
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
                case LAYOUT_REIFRAGMENTDECLARATION:
                    if ("layout/rei_fragment_declaration_0".equals(tag)) {
                        return new ReiFragmentDeclarationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rei_fragment_declaration is invalid. Received: " + tag);
                case LAYOUT_REIFRAGMENTINELIGIBLE:
                    if ("layout/rei_fragment_ineligible_0".equals(tag)) {
                        return new ReiFragmentIneligibleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rei_fragment_ineligible is invalid. Received: " + tag);
                case LAYOUT_REIFRAGMENTOPTIONLISTNEXTCANCEL:
                    if ("layout/rei_fragment_optionlist_next_cancel_0".equals(tag)) {
                        return new ReiFragmentOptionlistNextCancelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rei_fragment_optionlist_next_cancel is invalid. Received: " + tag);
                case LAYOUT_REIFRAGMENTRECEIPT:
                    if ("layout/rei_fragment_receipt_0".equals(tag)) {
                        return new ReiFragmentReceiptBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rei_fragment_receipt is invalid. Received: " + tag);
                case LAYOUT_REIFRAGMENTDATES:
                    if ("layout/rei_fragment_dates_0".equals(tag)) {
                        return new ReiFragmentDatesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rei_fragment_dates is invalid. Received: " + tag);
                case LAYOUT_REIFRAGMENTEMPLOYMENTDIARYMESSAGE:
                    if ("layout/rei_fragment_employment_diary_message_0".equals(tag)) {
                        return new ReiFragmentEmploymentDiaryMessageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rei_fragment_employment_diary_message is invalid. Received: " + tag);
                case LAYOUT_REIFRAGMENTPAYDETAILS:
                    if ("layout/rei_fragment_pay_details_0".equals(tag)) {
                        return new ReiFragmentPayDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rei_fragment_pay_details is invalid. Received: " + tag);
                case LAYOUT_REIFRAGMENTHOURSWORKED:
                    if ("layout/rei_fragment_hours_worked_0".equals(tag)) {
                        return new ReiFragmentHoursWorkedBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rei_fragment_hours_worked is invalid. Received: " + tag);
                case LAYOUT_REIFRAGMENTROADBLOCKSTOPPEDWORK:
                    if ("layout/rei_fragment_roadblock_stopped_work_0".equals(tag)) {
                        return new ReiFragmentRoadblockStoppedWorkBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rei_fragment_roadblock_stopped_work is invalid. Received: " + tag);
                case LAYOUT_REIFRAGMENTROADBLOCKWILLYOUSTART:
                    if ("layout/rei_fragment_roadblock_will_you_start_0".equals(tag)) {
                        return new ReiFragmentRoadblockWillYouStartBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rei_fragment_roadblock_will_you_start is invalid. Received: " + tag);
                case LAYOUT_REIFRAGMENTROADBLOCKSTARTEDWORK:
                    if ("layout/rei_fragment_roadblock_started_work_0".equals(tag)) {
                        return new ReiFragmentRoadblockStartedWorkBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rei_fragment_roadblock_started_work is invalid. Received: " + tag);
                case LAYOUT_REIFRAGMENTROADBLOCKRETURNTOWORKSTUDY:
                    if ("layout/rei_fragment_roadblock_return_to_work_study_0".equals(tag)) {
                        return new ReiFragmentRoadblockReturnToWorkStudyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rei_fragment_roadblock_return_to_work_study is invalid. Received: " + tag);
                case LAYOUT_REIFRAGMENTROADBLOCKMUTUALOBLIGATIONS:
                    if ("layout/rei_fragment_roadblock_mutual_obligations_0".equals(tag)) {
                        return new ReiFragmentRoadblockMutualObligationsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rei_fragment_roadblock_mutual_obligations is invalid. Received: " + tag);
                case LAYOUT_REIFRAGMENTBACKPAYQUESTION:
                    if ("layout/rei_fragment_back_pay_question_0".equals(tag)) {
                        return new ReiFragmentBackPayQuestionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rei_fragment_back_pay_question is invalid. Received: " + tag);
                case LAYOUT_REIFRAGMENTSELECTJOBKEEPER:
                    if ("layout/rei_fragment_select_jobkeeper_0".equals(tag)) {
                        return new ReiFragmentSelectJobkeeperBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rei_fragment_select_jobkeeper is invalid. Received: " + tag);
                case LAYOUT_REIFRAGMENTROADBLOCKEXCUSEQUESTION:
                    if ("layout/rei_fragment_roadblock_excuse_question_0".equals(tag)) {
                        return new ReiFragmentRoadblockExcuseQuestionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rei_fragment_roadblock_excuse_question is invalid. Received: " + tag);
                case LAYOUT_CAMFRAGMENTONBOARDING:
                    if ("layout/cam_fragment_onboarding_0".equals(tag)) {
                        return new CamFragmentOnboardingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cam_fragment_onboarding is invalid. Received: " + tag);
                case LAYOUT_CAMFRAGMENTSELECTEMPLOYER:
                    if ("layout/cam_fragment_select_employer_0".equals(tag)) {
                        return new CamFragmentSelectEmployerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cam_fragment_select_employer is invalid. Received: " + tag);
                case LAYOUT_CAMFRAGMENTMYHOURSSUMMARY:
                    if ("layout/cam_fragment_myhours_summary_0".equals(tag)) {
                        return new CamFragmentMyhoursSummaryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cam_fragment_myhours_summary is invalid. Received: " + tag);
                case LAYOUT_CAMFRAGMENTMYPAYSUMMARY:
                    if ("layout/cam_fragment_mypay_summary_0".equals(tag)) {
                        return new CamFragmentMypaySummaryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cam_fragment_mypay_summary is invalid. Received: " + tag);
                case LAYOUT_STPFRAGMENTCONFIRMEMPLOYER:
                    if ("layout/stp_fragment_confirm_employer_0".equals(tag)) {
                        return new StpFragmentConfirmEmployerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for stp_fragment_confirm_employer is invalid. Received: " + tag);
                case LAYOUT_STPFRAGMENTMATCHEMPLOYER:
                    if ("layout/stp_fragment_match_employer_0".equals(tag)) {
                        return new StpFragmentMatchEmployerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for stp_fragment_match_employer is invalid. Received: " + tag);
                case LAYOUT_STPFRAGMENTSTARTDATE:
                    if ("layout/stp_fragment_start_date_0".equals(tag)) {
                        return new StpFragmentStartDateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for stp_fragment_start_date is invalid. Received: " + tag);
                case LAYOUT_CAMFRAGMENTROADBLOCKCEASEDEMPLOYMENT:
                    if ("layout/cam_fragment_roadblock_ceased_employment_0".equals(tag)) {
                        return new CamFragmentRoadblockCeasedEmploymentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cam_fragment_roadblock_ceased_employment is invalid. Received: " + tag);
                case LAYOUT_CAMFRAGMENTROADBLOCKRESPITE:
                    if ("layout/cam_fragment_roadblock_respite_0".equals(tag)) {
                        return new CamFragmentRoadblockRespiteBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cam_fragment_roadblock_respite is invalid. Received: " + tag);
                case LAYOUT_CAMFRAGMENTPAYPERIOD:
                    if ("layout/cam_fragment_pay_period_0".equals(tag)) {
                        return new CamFragmentPayPeriodBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cam_fragment_pay_period is invalid. Received: " + tag);
                case LAYOUT_CAMFRAGMENTINSTITUTEDETAILS:
                    if ("layout/cam_fragment_institute_details_0".equals(tag)) {
                        return new CamFragmentInstituteDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cam_fragment_institute_details is invalid. Received: " + tag);
                case LAYOUT_CAMFRAGMENTEMPLOYERNAME:
                    if ("layout/cam_fragment_employer_name_0".equals(tag)) {
                        return new CamFragmentEmployerNameBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cam_fragment_employer_name is invalid. Received: " + tag);
                case LAYOUT_CAMFRAGMENTADDEMPLOYERABN:
                    if ("layout/cam_fragment_add_employer_abn_0".equals(tag)) {
                        return new CamFragmentAddEmployerAbnBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cam_fragment_add_employer_abn is invalid. Received: " + tag);
                case LAYOUT_CAMFRAGMENTNOTIFICATIONSWORKHOURS:
                    if ("layout/cam_fragment_notifications_work_hours_0".equals(tag)) {
                        return new CamFragmentNotificationsWorkHoursBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cam_fragment_notifications_work_hours is invalid. Received: " + tag);
                case LAYOUT_CAMFRAGMENTNOTIFICATIONSREPORTEDAMOUNT:
                    if ("layout/cam_fragment_notifications_reported_amount_0".equals(tag)) {
                        return new CamFragmentNotificationsReportedAmountBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cam_fragment_notifications_reported_amount is invalid. Received: " + tag);
                case LAYOUT_CAMFRAGMENTNOTIFICATIONSPAYAMOUNT:
                    if ("layout/cam_fragment_notifications_pay_amount_0".equals(tag)) {
                        return new CamFragmentNotificationsPayAmountBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cam_fragment_notifications_pay_amount is invalid. Received: " + tag);
                case LAYOUT_CAMFRAGMENTWEEK1:
                    if ("layout/cam_fragment_week_1_0".equals(tag)) {
                        return new CamFragmentWeek1Binding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cam_fragment_week_1 is invalid. Received: " + tag);
                case LAYOUT_CAMFRAGMENTNOTIFICATIONWEEKLYHOURS:
                    if ("layout/cam_fragment_notification_weekly_hours_0".equals(tag)) {
                        return new CamFragmentNotificationWeeklyHoursBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cam_fragment_notification_weekly_hours is invalid. Received: " + tag);
                case LAYOUT_CAMFRAGMENTADDEMPLOYERJOBKEEPER:
                    if ("layout/cam_fragment_add_employer_job_keeper_0".equals(tag)) {
                        return new CamFragmentAddEmployerJobKeeperBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cam_fragment_add_employer_job_keeper is invalid. Received: " + tag);
                case LAYOUT_STPFRAGMENTCONFIRMEMPLOYERSUMMARY:
                    if ("layout/stp_fragment_confirm_employer_summary_0".equals(tag)) {
                        return new StpFragmentConfirmEmployerSummaryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for stp_fragment_confirm_employer_summary is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTACTIVITYDATE:
                    if ("layout/fragment_activity_date_0".equals(tag)) {
                        return new FragmentActivityDateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_activity_date is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTFIRSTPAYDATE:
                    if ("layout/fragment_first_pay_date_0".equals(tag)) {
                        return new FragmentFirstPayDateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_first_pay_date is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTINCOMETYPE:
                    if ("layout/fragment_income_type_0".equals(tag)) {
                        return new FragmentIncomeTypeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_income_type is invalid. Received: " + tag);
                case LAYOUT_CAMFRAGMENTTRANSITIONPREVIOUSLYREPORTED:
                    if ("layout/cam_fragment_transition_previously_reported_0".equals(tag)) {
                        return new CamFragmentTransitionPreviouslyReportedBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cam_fragment_transition_previously_reported is invalid. Received: " + tag);
                case LAYOUT_CAMFRAGMENTBACKPAYEDIT:
                    if ("layout/cam_fragment_back_pay_edit_0".equals(tag)) {
                        return new CamFragmentBackPayEditBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cam_fragment_back_pay_edit is invalid. Received: " + tag);
                case LAYOUT_CAMFRAGMENTCARERADDACTIVITY:
                    if ("layout/cam_fragment_carer_add_activity_0".equals(tag)) {
                        return new CamFragmentCarerAddActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cam_fragment_carer_add_activity is invalid. Received: " + tag);
                case LAYOUT_CAMFRAGMENTCARERSELECTACTIVITY:
                    if ("layout/cam_fragment_carer_select_activity_0".equals(tag)) {
                        return new CamFragmentCarerSelectActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cam_fragment_carer_select_activity is invalid. Received: " + tag);
                case LAYOUT_CAMFRAGMENTWEEK2:
                    if ("layout/cam_fragment_week_2_0".equals(tag)) {
                        return new CamFragmentWeek2Binding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cam_fragment_week_2 is invalid. Received: " + tag);
                case LAYOUT_CAMFRAGMENTMYACTIVITIES:
                    if ("layout/cam_fragment_my_activities_0".equals(tag)) {
                        return new CamFragmentMyActivitiesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cam_fragment_my_activities is invalid. Received: " + tag);
                case LAYOUT_REIFRAGMENTREQUIREMENTSNOTMET:
                    if ("layout/rei_fragment_requirements_not_met_0".equals(tag)) {
                        return new RequirementsNotMetBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rei_fragment_requirements_not_met is invalid. Received: " + tag);
                case LAYOUT_STPFRAGMENTEXTERNALPROMPT:
                    if ("layout/stp_fragment_external_prompt_0".equals(tag)) {
                        return new ExternalStpPromptBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for stp_fragment_external_prompt is invalid. Received: " + tag);
                case LAYOUT_STPFRAGMENTEXTERNALPAYPROMPT:
                    if ("layout/stp_fragment_external_pay_prompt_0".equals(tag)) {
                        return new ExternalStpPayPromptBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for stp_fragment_external_pay_prompt is invalid. Received: " + tag);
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
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/cam_fragment_onboarding_0":
                return R.layout.cam_fragment_onboarding;
            case "layout/rei_fragment_declaration_0":
                return R.layout.rei_fragment_declaration;
            case "layout/rei_fragment_ineligible_0":
                return R.layout.rei_fragment_ineligible;
            case "layout/rei_fragment_optionlist_next_cancel_0":
                return R.layout.rei_fragment_optionlist_next_cancel;
            case "layout/rei_fragment_receipt_0":
                return R.layout.rei_fragment_receipt;
            case "layout/rei_fragment_dates_0":
                return R.layout.rei_fragment_dates;
            case "layout/rei_fragment_employment_diary_message_0":
                return R.layout.rei_fragment_employment_diary_message;
            case "layout/rei_fragment_pay_details_0":
                return R.layout.rei_fragment_pay_details;
            case "layout/rei_fragment_hours_worked_0":
                return R.layout.rei_fragment_hours_worked;
            case "layout/rei_fragment_roadblock_stopped_work_0":
                return R.layout.rei_fragment_roadblock_stopped_work;
            case "layout/rei_fragment_roadblock_will_you_start_0":
                return R.layout.rei_fragment_roadblock_will_you_start;
            case "layout/rei_fragment_roadblock_started_work_0":
                return R.layout.rei_fragment_roadblock_started_work;
            case "layout/rei_fragment_roadblock_return_to_work_study_0":
                return R.layout.rei_fragment_roadblock_return_to_work_study;
            case "layout/rei_fragment_roadblock_mutual_obligations_0":
                return R.layout.rei_fragment_roadblock_mutual_obligations;
            case "layout/rei_fragment_back_pay_question_0":
                return R.layout.rei_fragment_back_pay_question;
            case "layout/rei_fragment_select_jobkeeper_0":
                return R.layout.rei_fragment_select_jobkeeper;
            case "layout/rei_fragment_roadblock_excuse_question_0":
                return R.layout.rei_fragment_roadblock_excuse_question;
            case "layout/cam_fragment_select_employer_0":
                return R.layout.cam_fragment_select_employer;
            case "layout/cam_fragment_myhours_summary_0":
                return R.layout.cam_fragment_myhours_summary;
            case "layout/cam_fragment_mypay_summary_0":
                return R.layout.cam_fragment_mypay_summary;
            case "layout/stp_fragment_confirm_employer_0":
                return R.layout.stp_fragment_confirm_employer;
            case "layout/stp_fragment_match_employer_0":
                return R.layout.stp_fragment_match_employer;
            case "layout/stp_fragment_start_date_0":
                return R.layout.stp_fragment_start_date;
            case "layout/cam_fragment_roadblock_ceased_employment_0":
                return R.layout.cam_fragment_roadblock_ceased_employment;
            case "layout/cam_fragment_roadblock_respite_0":
                return R.layout.cam_fragment_roadblock_respite;
            case "layout/cam_fragment_pay_period_0":
                return R.layout.cam_fragment_pay_period;
            case "layout/cam_fragment_institute_details_0":
                return R.layout.cam_fragment_institute_details;
            case "layout/cam_fragment_employer_name_0":
                return R.layout.cam_fragment_employer_name;
            case "layout/cam_fragment_add_employer_abn_0":
                return R.layout.cam_fragment_add_employer_abn;
            case "layout/cam_fragment_notifications_work_hours_0":
                return R.layout.cam_fragment_notifications_work_hours;
            case "layout/cam_fragment_notifications_reported_amount_0":
                return R.layout.cam_fragment_notifications_reported_amount;
            case "layout/cam_fragment_notifications_pay_amount_0":
                return R.layout.cam_fragment_notifications_pay_amount;
            case "layout/cam_fragment_week_1_0":
                return R.layout.cam_fragment_week_1;
            case "layout/cam_fragment_notification_weekly_hours_0":
                return R.layout.cam_fragment_notification_weekly_hours;
            case "layout/cam_fragment_add_employer_job_keeper_0":
                return R.layout.cam_fragment_add_employer_job_keeper;
            case "layout/stp_fragment_confirm_employer_summary_0":
                return R.layout.stp_fragment_confirm_employer_summary;
            case "layout/fragment_activity_date_0":
                return R.layout.fragment_activity_date;
            case "layout/fragment_first_pay_date_0":
                return R.layout.fragment_first_pay_date;
            case "layout/fragment_income_type_0":
                return R.layout.fragment_income_type;
            case "layout/cam_fragment_transition_previously_reported_0":
                return R.layout.cam_fragment_transition_previously_reported;
            case "layout/cam_fragment_back_pay_edit_0":
                return R.layout.cam_fragment_back_pay_edit;
            case "layout/cam_fragment_carer_add_activity_0":
                return R.layout.cam_fragment_carer_add_activity;
            case "layout/cam_fragment_carer_select_activity_0":
                return R.layout.cam_fragment_carer_select_activity;
            case "layout/cam_fragment_week_2_0":
                return R.layout.cam_fragment_week_2;
            case "layout/cam_fragment_my_activities_0":
                return R.layout.cam_fragment_my_activities;
            case "layout/rei_fragment_requirements_not_met_0":
                return R.layout.rei_fragment_requirements_not_met;
            case "layout/stp_fragment_external_prompt_0":
                return R.layout.stp_fragment_external_prompt;
            case "layout/stp_fragment_external_pay_prompt_0":
                return R.layout.stp_fragment_external_pay_prompt;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == app.core.common.report.res.BindingIds.viewObservable ? "viewObservable" : null;
    }
}
