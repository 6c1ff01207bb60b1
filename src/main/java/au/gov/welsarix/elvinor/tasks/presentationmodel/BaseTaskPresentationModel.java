package au.gov.welsarix.elvinor.tasks.presentationmodel;

import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import au.gov.welsarix.elvinor.common.utils.DateFormats;
import au.gov.welsarix.elvinor.tasks.model.DHSTask;
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ANBTaskPresentationModel;
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.CccPresentationModel;
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.CcsCtaTaskPresentationModel;
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.CcsEnrolmentTaskPresentationModel;
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ErdiDlsPresentationModel;
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ErdiPresentationModel;
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.FtbReqPresentationModel;
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.FtbUpPresentationModel;
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.QuanoLinPresentationModel;
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.RaiDlsPresentationModel;
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.RaiPresentationModel;
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ReiProvPresentationModel;
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ReiUsPresentationModel;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * What the task row and the task dialog share: the task, its due date (its description, or the RAI
 * model's due date, as the backend writes dates) and the whole days from that date to today,
 * positive once it has passed.
 */
public class BaseTaskPresentationModel extends BasePresentationModel {

    protected DHSTask task;
    protected Date dueDate;
    protected long daysUntilDue = Long.MIN_VALUE;
    protected int dueTextColor;

    protected Date computeDueDate() {
        Object payload = task.getPayload();
        String text = payload instanceof RaiPresentationModel
                ? ((RaiPresentationModel) payload).getDueDate() : task.getDescription();
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return DateFormats.INPUT_DATE_FORMAT.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    protected long computeDaysUntilDue() {
        if (dueDate == null) {
            return Long.MIN_VALUE;
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return Math.round((today.getTimeInMillis() - dueDate.getTime()) / (double) TimeUnit.DAYS.toMillis(1));
    }

    protected Date calculateDueDate() {
        dueDate = computeDueDate();
        daysUntilDue = computeDaysUntilDue();
        return dueDate;
    }

    /** Due tomorrow, today or overdue. */
    public boolean isDue() {
        return dueDate != null && daysUntilDue >= -1;
    }

    protected int calculateDueTextColor() {
        return isDue() ? 0xffd40821 : 0xff4a4a4a;
    }

    public String getDueDate() {
        return dueDate == null ? null : DateFormats.DISPLAY_DATE_FORMAT.format(dueDate);
    }

    public int getDueTextColor() {
        return dueTextColor;
    }

    /**
     * Title of the task, from its payload model for the types whose model gives one, after the
     * title table of the task row model (TaskPresentationModel) read
     * under this enum's names, or the title its twin task class gives
     * (expressplus/services/tasks/model/tasks); other types show the task's own title.
     */
    public String getTitle() {
        Object pl = task.getPayload();
        if (task.getType() != null) {
            switch (task.getType()) {
                case ACI_DLS: return getString(R.string.tasks_aci_dls_title);
                case ADD_CHILD: return ((ANBTaskPresentationModel) pl).getTitle();
                case CAQ: return getString(R.string.tasks_update_caring_details_title);
                case CCC: return ((CccPresentationModel) pl).getTitle();
                case CCS_CTA: return ((CcsCtaTaskPresentationModel) pl).getTitle();
                case CCS_ENROLMENT: return ((CcsEnrolmentTaskPresentationModel) pl).getTitle();
                case CLAIM_CCM: return getString(R.string.tasks_claims);
                case CLAIM_DLS: return getString(R.string.claim_dls_title);
                case CLAIM_OTHER: return getString(R.string.tasks_claims);
                case ERDI: return ((ErdiPresentationModel) pl).getTitle();
                case ERDI_DLS: return ((ErdiDlsPresentationModel) pl).getTitle();
                case FIE_REQUIRED: return ((FtbReqPresentationModel) pl).getTitle();
                case IMU_LINKED_ERROR: case IMU_NOT_LINKED:
                case IMU_NOT_MET: return getString(R.string.tasks_immunisation_requirements);
                case NLTR: return getString(R.string.tasks_nltr_title);
                case PCH: return getString(R.string.tasks_pch_title);
                case RAI: return ((RaiPresentationModel) pl).getTitle();
                case RAI_DLS: return ((RaiDlsPresentationModel) pl).getTitle();
                case REPORT: return getString(R.string.tasks_report);
                case REPORT_CNT_PROVIDER: return ((ReiProvPresentationModel) pl).getTitle();
                case REPORT_CNT_US: return ((ReiUsPresentationModel) pl).getTitle();
                case RFI: return getString(R.string.tasks_rfi_title);
                // The student wording for a Youth Allowance or Austudy customer (BENEFIT_TYPE YAL/AUS).
                case TRANSITION2JSP: return getString("YAL/AUS".equals(task.getData() == null ? null : task.getData().optString("BENEFIT_TYPE"))
                        ? R.string.tasks_trans_jobseeker_title_student : R.string.tasks_trans_jobseeker_title);
                case UPD_FIE: return ((FtbUpPresentationModel) pl).getTitle();
                case UPD_PAY_DEST: return getString(R.string.tasks_updateDortaVanTitle);
                case USD: return ((QuanoLinPresentationModel) pl).getTitle();
                default: break;
            }
        }
        return task.getTitle();
    }

    /**
     * Icon of the task's type, after the icon table of the task row model
     * (TaskPresentationModel), read under this enum's names; a type it leaves out has
     * no icon.
     */
    public Drawable getIcon() {
        int iconResource = 0;
        if (task.getType() != null) {
            switch (task.getType()) {
                case AAC_DLS: case ACI_DLS: case CCS_ENROLMENT: case ERDI: case FIE_REQUIRED: case RAI:
                case REPORT_CNT_US:
                    iconResource = R.drawable.ic_tasktype_task; break;
                case ADD_CHILD: iconResource = R.drawable.ic_tasktype_message; break;
                case BOOK_APPT: iconResource = R.drawable.ic_tasktype_call; break;
                case CAQ: case CLAIM_OTHER: case RFI: case UPD_FIE:
                    iconResource = R.drawable.ic_tasktype_document; break;
                case CART: iconResource = R.drawable.ic_tasktype_appointment; break;
                case CCC: case CCS_CTA: case IAA_DLS: iconResource = R.drawable.ic_tasktype_cashflow; break;
                case CHLD_SCH_DLS: case CLAIM_DLS: iconResource = R.drawable.ic_tasktype_school; break;
                case CLAIM_GRN: case RAI_DLS: iconResource = R.drawable.ic_tasktype_claim; break;
                case ERDI_DLS: iconResource = R.drawable.ic_tasktype_review; break;
                case ESTIMATE_REQUIRED: case FIE_ENR: case TRANSITION2JSP:
                    iconResource = R.drawable.ic_tasktype_income; break;
                case REPORT_CNT_PROVIDER: iconResource = R.drawable.ic_tasktype_sms; break;
                case UPD_PAY_DEST: iconResource = R.drawable.ic_tasktype_bank; break;
                default: break;
            }
        }
        return iconResource == 0 ? null : AppCompatResources.getDrawable(getContext(), iconResource);
    }
}
