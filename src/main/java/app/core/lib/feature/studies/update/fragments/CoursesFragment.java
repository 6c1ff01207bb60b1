package app.core.lib.feature.studies.update.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.lib.feature.studies.update.data.UpdateStudiesSession;
import app.quanolin.network.QuanoLinService;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager;
import au.gov.welsarix.elvinor.library.updatestudies.activities.AddCourseActivity;
import au.gov.welsarix.elvinor.library.updatestudies.activities.IntentToStudyActivity;
import au.gov.welsarix.elvinor.library.updatestudies.activities.UpdateQuanoLinActivity;
import au.gov.welsarix.elvinor.library.updatestudies.activities.UpdateStudyUpdateCourseActivity;
import au.gov.welsarix.elvinor.library.updatestudies.model.CourseInformation;
import au.gov.welsarix.elvinor.library.updatestudies.model.CourseUpdate;
import au.gov.welsarix.elvinor.library.updatestudies.model.CoursesInformation;
import bolts.Task;

/**
 * The customer's courses as the study review service holds them, and whether those details are
 * correct; next goes to the review. While they are not correct, a future study intention can be
 * added, and each course on record updated or ceased.
 */
public class CoursesFragment extends Fragment {

    private static final String ARG_REVIEW_ID = "reviewId";
    private static final String ARG_REVIEW_GUID = "reviewGuid";
    private static final String ARG_CRN = "crn";

    private LinearLayout list;
    private RadioGroup detailsCorrect;
    private View next;
    private View addIntent;
    private View addCourse;
    private CoursesInformation courses;

    public static CoursesFragment newInstance(String reviewId, String reviewGuid, String crn) {
        CoursesFragment fragment = new CoursesFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_REVIEW_ID, reviewId);
        arguments.putString(ARG_REVIEW_GUID, reviewGuid);
        arguments.putString(ARG_CRN, crn);
        fragment.setArguments(arguments);
        return fragment;
    }

    /** Nothing of its own to step back through: the activity goes back. */
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.us_courses_fragment, container, false);
        list = view.findViewById(R.id.us_courses_list);
        detailsCorrect = view.findViewById(R.id.us_details_correct);
        next = view.findViewById(R.id.us_courses_next);
        addIntent = view.findViewById(R.id.us_courses_add_intent);
        addCourse = view.findViewById(R.id.us_courses_add_course);
        detailsCorrect.setOnCheckedChangeListener((group, checkedId) -> {
            courses.setAreDetailsCorrect(checkedId == R.id.us_details_correct_yes);
            addIntent.setVisibility(checkedId == R.id.us_details_correct_no ? View.VISIBLE : View.GONE);
            addCourse.setVisibility(addIntent.getVisibility());
            list.removeAllViews();
            showCourseLines();
            next.setEnabled(true);
        });
        addIntent.setOnClickListener(v -> startActivity(IntentToStudyActivity.newIntent(requireContext())));
        addCourse.setOnClickListener(v -> startActivity(AddCourseActivity.newIntent(requireContext())));
        next.setOnClickListener(v -> {
            startActivity(UpdateQuanoLinActivity.newIntent(requireContext(), argument(ARG_REVIEW_ID),
                    argument(ARG_REVIEW_GUID), argument(ARG_CRN)));
        });
        loadStudies();
        return view;
    }

    /** A course added on another screen shows on return. */
    @Override
    public void onResume() {
        super.onResume();
        if (courses != null) {
            list.removeAllViews();
            showCourseLines();
        }
    }

    private String argument(String key) {
        return requireArguments().getString(key);
    }

    private void loadStudies() {
        next.setEnabled(false);
        detailsCorrect.setVisibility(View.GONE);
        new QuanoLinService(new HttpConnectionManager())
                .studies(UpdateStudiesSession.getInstance().serviceSession(), argument(ARG_REVIEW_ID),
                        argument(ARG_REVIEW_GUID), argument(ARG_CRN))
                .continueWith(task -> {
                    if (task.isFaulted()) {
                        DhsLogger.tag("STUDENTS").error(task.getError(), "problem running task");
                        addLine(getString(R.string.us_load_failed));
                    } else {
                        showCourses(task.getResult().createCoursesInformation());
                    }
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    private void showCourses(CoursesInformation loaded) {
        courses = loaded;
        UpdateStudiesSession.getInstance().setCoursesInformation(loaded);
        showCourseLines();
        if (loaded.getAreDetailsCorrect() != null) {
            detailsCorrect.check(loaded.getAreDetailsCorrect() ? R.id.us_details_correct_yes : R.id.us_details_correct_no);
        }
        detailsCorrect.setVisibility(View.VISIBLE);
    }

    private void showCourseLines() {
        int row = 0;
        for (CourseInformation course : courses.getCurrentAndFutureCourses()) {
            addLine(course.isStudyIntention()
                    ? getString(R.string.us_course_intent_line, course.formatStartDate())
                    : getString(R.string.us_course_line, course.getCourseName(), course.getInstitution(),
                    course.formatStartDate(), course.formatEndDate(), course.getStudyLoadString()));
            // A course on record is updated or ceased while the details are not correct; a changed
            // one is undone or edited (B's course row).
            if (row < courses.getCurrentCourses().size() && Boolean.FALSE.equals(courses.getAreDetailsCorrect())
                    && course.canMakeChanges() && !course.isStudyIntention() && (course.hasUpdates() || !course.isModification())) {
                LinearLayout actions = new LinearLayout(requireContext());
                if (course.hasUpdates()) {
                    Button undo = new Button(requireContext());
                    undo.setText(R.string.update_studies_courses_button_undo);
                    undo.setOnClickListener(v -> {
                        course.undoUpdate();
                        list.removeAllViews();
                        showCourseLines();
                    });
                    actions.addView(undo);
                    addCourseAction(actions, R.string.update_studies_courses_button_edit, course.getUpdate().getType(), row);
                } else {
                    addCourseAction(actions, R.string.update_studies_courses_button_update, CourseUpdate.Type.UPDATE_STUDY, row);
                    addCourseAction(actions, R.string.update_studies_courses_button_cease, CourseUpdate.Type.CEASE_STUDY, row);
                }
                list.addView(actions);
            }
            row++;
        }
    }

    private void addCourseAction(LinearLayout actions, int label, CourseUpdate.Type type, int row) {
        Button button = new Button(requireContext());
        button.setText(label);
        button.setOnClickListener(v -> startActivity(UpdateStudyUpdateCourseActivity.newIntent(requireContext(), type, row)));
        actions.addView(button);
    }

    private void addLine(String text) {
        TextView line = new TextView(requireContext());
        line.setText(text);
        line.setPadding(0, 8, 0, 8);
        list.addView(line);
    }
}
