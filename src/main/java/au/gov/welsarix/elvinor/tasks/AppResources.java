package au.gov.welsarix.elvinor.tasks;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Resource ids of the task screens under the names their models use; each equals the R field it names. */
public final class AppResources {

    public static final class StringResources {
        public static final int bm_task_remove = R.string.bm_task_remove;
        public static final int bm_task_start = R.string.bm_task_start;
        public static final int claim_dls_title = R.string.claim_dls_title;
        public static final int documents_cancel_button = R.string.documents_cancel_button;
        public static final int taskLabel = R.string.taskLabel;
        public static final int task_confirm_button = R.string.task_confirm_button;
        public static final int tasks_Ccc = R.string.tasks_Ccc;
        public static final int tasks_CccConfirmExtend = R.string.tasks_CccConfirmExtend;
        public static final int tasks_CccDescription = R.string.tasks_CccDescription;
        public static final int tasks_CccNeedMoreTime = R.string.tasks_CccNeedMoreTime;
        public static final int tasks_Do_it_later = R.string.tasks_Do_it_later;
        public static final int tasks_Done = R.string.tasks_Done;
        public static final int tasks_Erdi = R.string.tasks_Erdi;
        public static final int tasks_ErdiDLS = R.string.tasks_ErdiDLS;
        public static final int tasks_ErdiDLSDescription = R.string.tasks_ErdiDLSDescription;
        public static final int tasks_ErdiDescription = R.string.tasks_ErdiDescription;
        public static final int tasks_ErdiNeedMoreTime = R.string.tasks_ErdiNeedMoreTime;
        public static final int tasks_Financial_Year = R.string.tasks_Financial_Year;
        public static final int tasks_For = R.string.tasks_For;
        public static final int tasks_GotIt = R.string.tasks_GotIt;
        public static final int tasks_Okay = R.string.tasks_Okay;
        public static final int tasks_Prao = R.string.tasks_Prao;
        public static final int tasks_PraoDLS = R.string.tasks_PraoDLS;
        public static final int tasks_PraoDLSDescription = R.string.tasks_PraoDLSDescription;
        public static final int tasks_PraoDescription = R.string.tasks_PraoDescription;
        public static final int tasks_PraoDescriptionSuspend = R.string.tasks_PraoDescriptionSuspend;
        public static final int tasks_ProofOfAdoptionDescription = R.string.tasks_ProofOfAdoptionDescription;
        public static final int tasks_ProofOfBirthDescription = R.string.tasks_ProofOfBirthDescription;
        public static final int tasks_ProofOfEntryIntoCareDescription = R.string.tasks_ProofOfEntryIntoCareDescription;
        public static final int tasks_ReiProvDescription = R.string.tasks_ReiProvDescription;
        public static final int tasks_ReiUsDescription = R.string.tasks_ReiUsDescription;
        public static final int tasks_Update = R.string.tasks_Update;
        public static final int tasks_UsdText = R.string.tasks_UsdText;
        public static final int tasks_aac_dls_button = R.string.tasks_aac_dls_button;
        public static final int tasks_cancelled = R.string.tasks_cancelled;
        public static final int tasks_ccs_cta_task_description = R.string.tasks_ccs_cta_task_description;
        public static final int tasks_ccs_cta_task_title = R.string.tasks_ccs_cta_task_title;
        public static final int tasks_chldSchDlsButton = R.string.tasks_chldSchDlsButton;
        public static final int tasks_claimDLSDescription = R.string.tasks_claimDLSDescription;
        public static final int tasks_update_caring_details_description = R.string.tasks_update_caring_details_description;
        public static final int tasks_claimOtherPrefix = R.string.tasks_claimOtherPrefix;
        public static final int tasks_confirm_childs_enrolment = R.string.tasks_confirm_childs_enrolment;
        public static final int tasks_confirm_enrolment_title = R.string.tasks_confirm_enrolment_title;
        public static final int tasks_do_it_now = R.string.tasks_do_it_now;
        public static final int tasks_estimateRequiredTitle = R.string.tasks_estimateRequiredTitle;
        public static final int tasks_fieButton = R.string.tasks_fieButton;
        public static final int tasks_ftbReqDescription = R.string.tasks_ftbReqDescription;
        public static final int tasks_ftbReqTitle = R.string.tasks_ftbReqTitle;
        public static final int tasks_ftbUpDescription = R.string.tasks_ftbUpDescription;
        public static final int tasks_ftbUpTitle = R.string.tasks_ftbUpTitle;
        public static final int tasks_reiButton = R.string.tasks_reiButton;
        public static final int tasks_reiProvTitle = R.string.tasks_reiProvTitle;
        public static final int tasks_reiUsTitle = R.string.tasks_reiUsTitle;
        public static final int tasks_stopped = R.string.tasks_stopped;
        public static final int tasks_usdButton = R.string.tasks_usdButton;
        public static final int tasks_usdTitle = R.string.tasks_usdTitle;

        public static final int YES = R.string.YES;
        public static final int No = R.string.No;
        public static final int tasks_ImmunisationNotLinkedDescription = R.string.tasks_ImmunisationNotLinkedDescription;
        public static final int tasks_ImmunisationNotMetDescription = R.string.tasks_ImmunisationNotMetDescription;
        public static final int tasks_IncomeEstiamteDescription = R.string.tasks_IncomeEstiamteDescription;
        public static final int tasks_PleaseUpdateToday = R.string.tasks_PleaseUpdateToday;
        public static final int tasks_ReportDescription = R.string.tasks_ReportDescription;
        public static final int tasks_TaxReturnLodgementDescription = R.string.tasks_TaxReturnLodgementDescription;
        public static final int tasks_UpdatePaymentChoicesDescription = R.string.tasks_UpdatePaymentChoicesDescription;
        public static final int tasks_claim_description = R.string.tasks_claim_description;
        public static final int tasks_rfi_description = R.string.tasks_rfi_description;
        public static final int tasks_rfi_payment = R.string.tasks_rfi_payment;
        public static final int tasks_trans_jobseeker_description = R.string.tasks_trans_jobseeker_description;
        public static final int tasks_aci_dls_description = R.string.tasks_aci_dls_description;
        public static final int tasks_updateDortaVanDescription = R.string.tasks_updateDortaVanDescription;

        private StringResources() {
        }
    }

    public static final class StyleResources {
        public static final int Theme_BmDialog = R.style.Theme_BmDialog;

        private StyleResources() {
        }
    }

    public static final class LayoutResources {
        public static final int bm_task_modal = R.layout.bm_task_modal;

        private LayoutResources() {
        }
    }

    private AppResources() {
    }
}
