/*
 * Wraps the add-course-information layout so callers can reach each form input through a typed
 * field instead of looking views up one by one. A caller either calls inflate, which builds the
 * layout and passes it to bind, or calls bind on a view it already has. bind looks up every
 * required child by resource id in a fixed order, wraps the nested action bar in its own
 * ActionBarBinding, and passes everything to the constructor. If any child is missing, no binding
 * is built and a NullPointerException names the first id that was not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import au.gov.welsarix.elvinor.common.views.DateQuestion;
import au.gov.welsarix.elvinor.common.views.FloatingHintEditText;
import au.gov.welsarix.elvinor.common.views.OptionsQuestion;
import au.gov.welsarix.elvinor.library.updatestudies.views.YesNoQuestion;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Every field is final and set once in the constructor, so a binding always refers to the view
 * tree it was built from; a newly inflated tree needs a new binding.
 */
public final class FragmentAddCourseInformationBinding {
    /**
     * bind casts the view it is given to LinearLayout, so the layout's top element must be a
     * LinearLayout or that cast throws ClassCastException.
     */
    public final LinearLayout rootView;
    /**
     * Holds a binding object, not a raw view: bind wraps the child found under R.id.action_bar
     * with ActionBarBinding.bind.
     */
    public final ActionBarBinding actionBar;
    /**
     * Each input field below is the child found under the matching add_course_information id; when
     * the binding comes from bind, none of them is null.
     */
    public final FloatingHintEditText addCourseInformationContactHours;
    public final FloatingHintEditText addCourseInformationCourseCode;
    public final FloatingHintEditText addCourseInformationCourseTitle;
    public final DateQuestion addCourseInformationEndDate;
    public final YesNoQuestion addCourseInformationSpecialCircumstance;
    public final DateQuestion addCourseInformationStartDate;
    public final FloatingHintEditText addCourseInformationStudentId;
    public final YesNoQuestion addCourseInformationStudyIn2012;
    public final OptionsQuestion addCourseInformationStudyLevel;
    public final OptionsQuestion addCourseInformationStudyLoad;
    public final YesNoQuestion addCourseInformationY12;

    /**
     * Only stores the references and checks nothing, so a caller that uses this constructor
     * directly instead of bind must supply non-null views itself.
     */
    public FragmentAddCourseInformationBinding(LinearLayout rootView, ActionBarBinding actionBar, FloatingHintEditText addCourseInformationContactHours, FloatingHintEditText addCourseInformationCourseCode, FloatingHintEditText addCourseInformationCourseTitle, DateQuestion addCourseInformationEndDate, YesNoQuestion addCourseInformationSpecialCircumstance, DateQuestion addCourseInformationStartDate, FloatingHintEditText addCourseInformationStudentId, YesNoQuestion addCourseInformationStudyIn2012, OptionsQuestion addCourseInformationStudyLevel, OptionsQuestion addCourseInformationStudyLoad, YesNoQuestion addCourseInformationY12) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.addCourseInformationContactHours = addCourseInformationContactHours;
        this.addCourseInformationCourseCode = addCourseInformationCourseCode;
        this.addCourseInformationCourseTitle = addCourseInformationCourseTitle;
        this.addCourseInformationEndDate = addCourseInformationEndDate;
        this.addCourseInformationSpecialCircumstance = addCourseInformationSpecialCircumstance;
        this.addCourseInformationStartDate = addCourseInformationStartDate;
        this.addCourseInformationStudentId = addCourseInformationStudentId;
        this.addCourseInformationStudyIn2012 = addCourseInformationStudyIn2012;
        this.addCourseInformationStudyLevel = addCourseInformationStudyLevel;
        this.addCourseInformationStudyLoad = addCourseInformationStudyLoad;
        this.addCourseInformationY12 = addCourseInformationY12;
    }

    /**
     * Returns the root stored at construction; every other field is a descendant of this view.
     */
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The layout is always inflated with attachment turned off, so parent only supplies layout
     * params; attaching happens explicitly below. When attachToParent is true, parent must not be
     * null or addView throws.
     */
    public static FragmentAddCourseInformationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_add_course_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so the same child lookups happen whether or not the root
        // was added to parent.
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order, storing its id in id before the lookup so
     * that the throw at the end can name exactly the lookup that failed. Example: if the course
     * code field is absent, id holds R.id.add_course_information_course_code when control falls
     * through to the throw.
     */
    public static FragmentAddCourseInformationBinding bind(View rootView) {
        int id = R.id.action_bar;
        View actionBar2 = ViewBindings.findChildViewById(rootView, R.id.action_bar);
        if (actionBar2 != null) {
            // The raw action bar view becomes its own binding before any other lookup; an
            // exception raised inside ActionBarBinding.bind leaves this method at that point.
            ActionBarBinding actionBar3 = ActionBarBinding.bind(actionBar2);
            id = R.id.add_course_information_contact_hours;
            FloatingHintEditText addCourseInformationContactHours = (FloatingHintEditText) ViewBindings.findChildViewById(rootView, R.id.add_course_information_contact_hours);
            if (addCourseInformationContactHours != null) {
                id = R.id.add_course_information_course_code;
                FloatingHintEditText addCourseInformationCourseCode = (FloatingHintEditText) ViewBindings.findChildViewById(rootView, R.id.add_course_information_course_code);
                if (addCourseInformationCourseCode != null) {
                    id = R.id.add_course_information_course_title;
                    FloatingHintEditText addCourseInformationCourseTitle = (FloatingHintEditText) ViewBindings.findChildViewById(rootView, R.id.add_course_information_course_title);
                    if (addCourseInformationCourseTitle != null) {
                        id = R.id.add_course_information_end_date;
                        DateQuestion addCourseInformationEndDate = (DateQuestion) ViewBindings.findChildViewById(rootView, R.id.add_course_information_end_date);
                        if (addCourseInformationEndDate != null) {
                            id = R.id.add_course_information_special_circumstance;
                            YesNoQuestion addCourseInformationSpecialCircumstance = (YesNoQuestion) ViewBindings.findChildViewById(rootView, R.id.add_course_information_special_circumstance);
                            if (addCourseInformationSpecialCircumstance != null) {
                                id = R.id.add_course_information_start_date;
                                DateQuestion addCourseInformationStartDate = (DateQuestion) ViewBindings.findChildViewById(rootView, R.id.add_course_information_start_date);
                                if (addCourseInformationStartDate != null) {
                                    id = R.id.add_course_information_student_id;
                                    FloatingHintEditText addCourseInformationStudentId = (FloatingHintEditText) ViewBindings.findChildViewById(rootView, R.id.add_course_information_student_id);
                                    if (addCourseInformationStudentId != null) {
                                        id = R.id.add_course_information_study_in_2012;
                                        YesNoQuestion addCourseInformationStudyIn2012 = (YesNoQuestion) ViewBindings.findChildViewById(rootView, R.id.add_course_information_study_in_2012);
                                        if (addCourseInformationStudyIn2012 != null) {
                                            id = R.id.add_course_information_study_level;
                                            OptionsQuestion addCourseInformationStudyLevel = (OptionsQuestion) ViewBindings.findChildViewById(rootView, R.id.add_course_information_study_level);
                                            if (addCourseInformationStudyLevel != null) {
                                                id = R.id.add_course_information_study_load;
                                                OptionsQuestion addCourseInformationStudyLoad = (OptionsQuestion) ViewBindings.findChildViewById(rootView, R.id.add_course_information_study_load);
                                                if (addCourseInformationStudyLoad != null) {
                                                    id = R.id.add_course_information_y12;
                                                    YesNoQuestion addCourseInformationY12 = (YesNoQuestion) ViewBindings.findChildViewById(rootView, R.id.add_course_information_y12);
                                                    if (addCourseInformationY12 != null) {
                                                        // Reached only when all twelve lookups, action bar
                                                        // included, returned non-null views; the cast of the
                                                        // root to LinearLayout happens here, after every
                                                        // child lookup.
                                                        return new FragmentAddCourseInformationBinding((LinearLayout) rootView, actionBar3, addCourseInformationContactHours, addCourseInformationCourseCode, addCourseInformationCourseTitle, addCourseInformationEndDate, addCourseInformationSpecialCircumstance, addCourseInformationStartDate, addCourseInformationStudentId, addCourseInformationStudyIn2012, addCourseInformationStudyLevel, addCourseInformationStudyLoad, addCourseInformationY12);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup drops out of the nesting to this line; getResourceName turns the stored
        // id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
