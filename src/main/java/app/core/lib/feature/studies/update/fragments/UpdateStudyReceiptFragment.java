package app.core.lib.feature.studies.update.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;

import app.core.lib.feature.studies.update.data.UpdateStudiesSession;
import app.quanolin.network.QuanoLinService;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager;
import au.gov.welsarix.elvinor.library.updatestudies.model.Assessment;
import bolts.Task;

/**
 * The receipt of a submitted study review, read back from the study review service: receipt
 * number, name, CRN, date and time, the outcome and what to do next.
 */
public class UpdateStudyReceiptFragment extends Fragment {

    private static final String ARG_REVIEW_ID = "reviewId";
    private static final String ARG_REVIEW_GUID = "reviewGuid";
    private static final String ARG_CRN = "crn";
    private static final String ARG_HISTORICAL = "historical";

    private View view;

    public static UpdateStudyReceiptFragment newInstance(String reviewId, String reviewGuid, String crn, boolean historical) {
        UpdateStudyReceiptFragment fragment = new UpdateStudyReceiptFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_REVIEW_ID, reviewId);
        arguments.putString(ARG_REVIEW_GUID, reviewGuid);
        arguments.putString(ARG_CRN, crn);
        arguments.putBoolean(ARG_HISTORICAL, historical);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.us_receipt_fragment, container, false);
        view.findViewById(R.id.us_receipt_done).setOnClickListener(v -> requireActivity().finish());
        Bundle arguments = requireArguments();
        new QuanoLinService(new HttpConnectionManager())
                .submitReview(UpdateStudiesSession.getInstance().serviceSession(), arguments.getString(ARG_REVIEW_ID),
                        arguments.getString(ARG_CRN), arguments.getString(ARG_REVIEW_GUID))
                .continueWith(task -> {
                    if (task.isFaulted()) {
                        DhsLogger.tag("STUDENTS").error(task.getError(), "problem running task");
                        text(R.id.us_receipt_outcome, getString(R.string.us_load_failed));
                    } else {
                        showAssessment(task.getResult().createAssessment());
                    }
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
        return view;
    }

    private void text(int id, CharSequence value) {
        TextView textView = view.findViewById(id);
        textView.setText(value);
        textView.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
    }

    private void showAssessment(Assessment assessment) {
        text(R.id.us_receipt_id, assessment.getReceiptId());
        text(R.id.us_receipt_name, assessment.getFullName());
        text(R.id.us_receipt_crn, assessment.getCrn());
        text(R.id.us_receipt_date, assessment.getDateAndTime(requireContext()));
        text(R.id.us_receipt_outcome, outcomeText(assessment));
        text(R.id.us_receipt_next_steps, nextStepsText(assessment));
        text(R.id.us_receipt_info, assessment.getInformationMessage());
    }

    // A missing or unknown outcome code gives no text.
    private CharSequence outcomeText(Assessment assessment) {
        String code = assessment.getOutcomeCode();
        if (code == null) {
            return "";
        }
        String html;
        switch (code) {
            case "CAN":
                html = getString(R.string.us_outcome_can, assessment.getAllowanceType(), assessment.getFormattedCancellationDate());
                break;
            case "CANDEBT":
                html = getString(R.string.us_outcome_candebt, assessment.getAllowanceType(), assessment.getFormattedCancellationDate(), assessment.getDebt());
                break;
            case "NORES":
                html = getString(R.string.us_outcome_nores, assessment.getFormattedLetterDate(), assessment.getAllowanceType());
                break;
            case "JSKDEBT":
                html = getString(R.string.us_outcome_jskdebt, assessment.getDebt());
                break;
            case "JSK":
                html = getString(R.string.us_outcome_jsk);
                break;
            case "CUR":
                html = getString(R.string.us_outcome_cur);
                break;
            case "DEBT":
                html = getString(R.string.us_outcome_debt, assessment.getDebt());
                break;
            case "MFU":
                html = getString(R.string.us_outcome_mfu);
                break;
            default:
                return "";
        }
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    private CharSequence nextStepsText(Assessment assessment) {
        String code = assessment.getNextStepsCode();
        if ("DOC".equals(code) && assessment.getDocument() != null) {
            return HtmlCompat.fromHtml(getString(R.string.us_next_steps_upload, TextUtils.htmlEncode(assessment.getDocument())), HtmlCompat.FROM_HTML_MODE_LEGACY);
        } else if ("DEBT".equals(code)) {
            return HtmlCompat.fromHtml(getString(R.string.us_next_steps_debt, assessment.getTotalDebt()), HtmlCompat.FROM_HTML_MODE_LEGACY);
        } else if ("RSR".equals(code)) {
            return HtmlCompat.fromHtml(getString(R.string.us_next_steps_rsr), HtmlCompat.FROM_HTML_MODE_LEGACY);
        }
        return "";
    }
}
