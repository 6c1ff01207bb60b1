package app.core.lib.feature.studies.update.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.core.lib.feature.studies.update.data.UpdateStudiesSession;
import app.quanolin.network.QuanoLinService;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager;
import au.gov.welsarix.elvinor.library.updatestudies.activities.HistoricalAssessmentListActivity;
import au.gov.welsarix.elvinor.library.updatestudies.activities.UpdateStudyCoursesActivity;
import au.gov.welsarix.elvinor.library.updatestudies.model.portal.CurrentAssessmentResponse;
import au.gov.welsarix.elvinor.library.updatestudies.model.portal.HistoricalAssessmentsResponse;
import bolts.Task;

import java.util.Arrays;

/**
 * The first update studies screen: reads the study review that is due from the study review
 * service and, once the customer accepts the declaration, opens their courses; the assessments
 * already made are listed from here, and straight away when no review is due.
 */
public class UpdateStudyIntroFragment extends Fragment {

    private static final String ARG_CRN = "crn";

    private TextView introText;
    private View introButton;
    private View historicalButton;
    private HistoricalAssessmentsResponse historicalAssessments;
    private String reviewId;
    private String reviewGuid;
    private boolean loadOnResume;

    public static UpdateStudyIntroFragment newInstance(String crn) {
        UpdateStudyIntroFragment fragment = new UpdateStudyIntroFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_CRN, crn);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.us_intro_fragment, container, false);
        introText = view.findViewById(R.id.us_intro_text);
        introButton = view.findViewById(R.id.us_intro_button);
        introButton.setOnClickListener(v -> showDeclaration());
        historicalButton = view.findViewById(R.id.us_intro_historical);
        historicalButton.setOnClickListener(v -> openHistoricalAssessments());
        loadOnResume = true;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (loadOnResume) {
            loadOnResume = false;
            loadAssessment();
        }
    }

    private void loadAssessment() {
        introButton.setVisibility(View.GONE);
        historicalButton.setVisibility(View.GONE);
        QuanoLinService service = new QuanoLinService(new HttpConnectionManager());
        Task<HistoricalAssessmentsResponse> historicalTask = service.historicalAssessments(UpdateStudiesSession.getInstance().serviceSession());
        Task<CurrentAssessmentResponse> currentTask = service.currentAssessment(UpdateStudiesSession.getInstance().serviceSession());
        Task.whenAll(Arrays.asList(historicalTask, currentTask))
                .continueWith(task -> {
                    if (task.isFaulted()) {
                        DhsLogger.tag("STUDENTS").error(task.getError(), "problem running task");
                        introText.setText(R.string.us_load_failed);
                    } else {
                        historicalAssessments = historicalTask.getResult();
                        showReview(currentTask.getResult());
                    }
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    // Without a review due, there is nothing to update: the assessments made are shown.
    private void showReview(CurrentAssessmentResponse current) {
        reviewId = current.getReviewId();
        reviewGuid = current.getReviewGUID();
        String dueDate = current.formatDueDate();
        if (dueDate == null || dueDate.isEmpty()) {
            introText.setText(R.string.us_intro_none_due);
            openHistoricalAssessments();
            return;
        }
        introText.setText(getString(R.string.us_intro_due, getString(current.isStarted()
                ? R.string.us_intro_continue : R.string.us_intro_start), dueDate));
        ((TextView) introButton).setText(current.isStarted() ? R.string.us_intro_continue : R.string.us_intro_start);
        introButton.setVisibility(View.VISIBLE);
        historicalButton.setVisibility(historicalAssessments != null && historicalAssessments.hasHistoricalAssessments()
                ? View.VISIBLE : View.GONE);
    }

    private void openHistoricalAssessments() {
        startActivity(HistoricalAssessmentListActivity.newIntent(requireContext(),
                historicalAssessments == null ? null : historicalAssessments.getResults()));
    }

    // Only yes moves on to the courses.
    private void showDeclaration() {
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.us_declaration_title)
                .setMessage(R.string.us_declaration_text)
                .setPositiveButton(R.string.us_declaration_yes, (dialog, which) -> startActivity(
                        UpdateStudyCoursesActivity.newIntent(requireContext(), reviewId, reviewGuid,
                                getArguments() == null ? null : getArguments().getString(ARG_CRN))))
                .setNegativeButton(R.string.us_declaration_no, null)
                .show();
    }
}
