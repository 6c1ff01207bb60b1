package app.core.lib.feature.studies.update.fragments;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.lib.feature.studies.update.data.UpdateStudiesSession;
import app.quanolin.network.QuanoLinService;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager;
import au.gov.welsarix.elvinor.library.updatestudies.activities.UpdateStudyReceiptActivity;
import au.gov.welsarix.elvinor.library.updatestudies.model.CourseInformation;
import au.gov.welsarix.elvinor.library.updatestudies.model.CoursesInformation;
import bolts.Task;

/**
 * Reviews the courses and the customer's answers, and submits the study review; the receipt
 * follows.
 */
public class UpdateStudyReviewFragment extends Fragment {

    private static final String ARG_REVIEW_ID = "reviewId";
    private static final String ARG_REVIEW_GUID = "reviewGuid";
    private static final String ARG_CRN = "crn";

    private View submit;
    private TextView error;

    public static UpdateStudyReviewFragment newInstance(String reviewId, String reviewGuid, String crn) {
        UpdateStudyReviewFragment fragment = new UpdateStudyReviewFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_REVIEW_ID, reviewId);
        arguments.putString(ARG_REVIEW_GUID, reviewGuid);
        arguments.putString(ARG_CRN, crn);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.us_review_fragment, container, false);
        LinearLayout list = view.findViewById(R.id.us_review_list);
        submit = view.findViewById(R.id.us_review_submit);
        error = view.findViewById(R.id.us_review_error);
        CoursesInformation courses = UpdateStudiesSession.getInstance().getCoursesInformation();
        for (CourseInformation course : courses.getCurrentAndFutureCourses()) {
            addLine(list, course.getCourseName());
            for (Pair<Integer, String> answer : course.getQuestionsAndAnswers(requireContext())) {
                addLine(list, getString(answer.first) + ": " + answer.second);
            }
        }
        addLine(list, getString(R.string.us_details_correct) + " "
                + getString(Boolean.TRUE.equals(courses.getAreDetailsCorrect()) ? R.string.us_declaration_yes : R.string.us_declaration_no));
        submit.setOnClickListener(v -> submitReview(courses));
        return view;
    }

    private void addLine(LinearLayout list, String text) {
        TextView line = new TextView(requireContext());
        line.setText(text);
        list.addView(line);
    }

    private void submitReview(CoursesInformation courses) {
        submit.setEnabled(false);
        error.setVisibility(View.GONE);
        new QuanoLinService(new HttpConnectionManager())
                .saveReview(UpdateStudiesSession.getInstance().serviceSession(),
                        courses.getOriginalResponse().createObjectForRequest(courses, false))
                .continueWith(task -> {
                    if (task.isFaulted()) {
                        DhsLogger.tag("STUDENTS").error(task.getError(), "problem running task");
                        error.setVisibility(View.VISIBLE);
                        submit.setEnabled(true);
                    } else {
                        Bundle arguments = requireArguments();
                        startActivity(UpdateStudyReceiptActivity.newIntent(requireContext(),
                                arguments.getString(ARG_REVIEW_ID), arguments.getString(ARG_REVIEW_GUID),
                                arguments.getString(ARG_CRN), false));
                    }
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }
}
