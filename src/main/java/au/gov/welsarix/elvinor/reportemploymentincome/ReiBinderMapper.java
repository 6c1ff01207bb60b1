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
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == app.core.common.report.res.BindingIds.viewObservable ? "viewObservable" : null;
    }
}
