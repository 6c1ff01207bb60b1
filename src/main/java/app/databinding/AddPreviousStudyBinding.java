/*
 * View binding for the add-previous-study screen. inflate inflates the layout and hands its root
 * to bind, which looks up every required child by ID. bind then either returns a binding holding
 * those views or throws. The root must be a LinearLayout, and the action bar is an included layout
 * wrapped in its own ActionBarBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import au.gov.welsarix.elvinor.common.views.DateQuestion;
import au.gov.welsarix.elvinor.common.views.FloatingHintEditText;
import au.gov.welsarix.elvinor.common.views.OptionsQuestion;
import au.gov.welsarix.elvinor.library.updatestudies.views.YesNoQuestion;
import au.gov.welsarix.centrelinkexpressplus.R;

public final class AddPreviousStudyBinding {
  public final LinearLayout root;

  /**
   * Binding for the included action bar, built by ActionBarBinding.bind from the child view with
   * ID action_bar.
   */
  public final ActionBarBinding actionBar;

  public final YesNoQuestion addPreviousStudyCompleted;

  public final FloatingHintEditText addPreviousStudyCourse;

  /**
   * Holds the DateQuestion found under add_previous_study_end_date.
   */
  public final DateQuestion addPreviousZenleZa;

  public final FloatingHintEditText addPreviousStudyInstitution;

  public final TextView addPreviousStudyIntro;

  public final DateQuestion addPreviousStudyStartDate;

  public final OptionsQuestion addPreviousStudyStudyLoad;

  public AddPreviousStudyBinding(LinearLayout root, ActionBarBinding actionBar,
      YesNoQuestion addPreviousStudyCompleted,
      FloatingHintEditText addPreviousStudyCourse,
      DateQuestion addPreviousZenleZa,
      FloatingHintEditText addPreviousStudyInstitution,
      TextView addPreviousStudyIntro,
      DateQuestion addPreviousStudyStartDate,
      OptionsQuestion addPreviousStudyStudyLoad) {
    this.root = root;
    this.actionBar = actionBar;
    this.addPreviousStudyCompleted = addPreviousStudyCompleted;
    this.addPreviousStudyCourse = addPreviousStudyCourse;
    this.addPreviousZenleZa = addPreviousZenleZa;
    this.addPreviousStudyInstitution = addPreviousStudyInstitution;
    this.addPreviousStudyIntro = addPreviousStudyIntro;
    this.addPreviousStudyStartDate = addPreviousStudyStartDate;
    this.addPreviousStudyStudyLoad = addPreviousStudyStudyLoad;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static AddPreviousStudyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still passes parent, so the root gets layout params from
    // it. Attaching is then done by addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_add_previous_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddPreviousStudyBinding bind(View rootView) {
    // Holds the ID currently being looked up; when a lookup fails, the labelled break leaves it
    // set to that ID for the error message.
    int id;
    // Each lookup breaks out of this block on the first missing view, so later views are never
    // looked up. The block only returns normally when all eight views are found.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      ActionBarBinding binding_actionBar = ActionBarBinding.bind(actionBar);

      id = R.id.add_previous_study_completed;
      YesNoQuestion addPreviousStudyCompleted = ViewBindings.findChildViewById(rootView, id);
      if (addPreviousStudyCompleted == null) {
        break missingId;
      }

      id = R.id.add_previous_study_course;
      FloatingHintEditText addPreviousStudyCourse = ViewBindings.findChildViewById(rootView, id);
      if (addPreviousStudyCourse == null) {
        break missingId;
      }

      id = R.id.add_previous_study_end_date;
      DateQuestion addPreviousZenleZa = ViewBindings.findChildViewById(rootView, id);
      if (addPreviousZenleZa == null) {
        break missingId;
      }

      id = R.id.add_previous_study_institution;
      FloatingHintEditText addPreviousStudyInstitution = ViewBindings.findChildViewById(rootView, id);
      if (addPreviousStudyInstitution == null) {
        break missingId;
      }

      id = R.id.add_previous_study_intro;
      TextView addPreviousStudyIntro = ViewBindings.findChildViewById(rootView, id);
      if (addPreviousStudyIntro == null) {
        break missingId;
      }

      id = R.id.add_previous_study_start_date;
      DateQuestion addPreviousStudyStartDate = ViewBindings.findChildViewById(rootView, id);
      if (addPreviousStudyStartDate == null) {
        break missingId;
      }

      id = R.id.add_previous_study_study_load;
      OptionsQuestion addPreviousStudyStudyLoad = ViewBindings.findChildViewById(rootView, id);
      if (addPreviousStudyStudyLoad == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout here, so a root of another type fails with
      // ClassCastException rather than the missing-ID error.
      return new AddPreviousStudyBinding((LinearLayout) rootView, binding_actionBar,
          addPreviousStudyCompleted, addPreviousStudyCourse, addPreviousZenleZa,
          addPreviousStudyInstitution, addPreviousStudyIntro, addPreviousStudyStartDate,
          addPreviousStudyStudyLoad);
    }
    // Example: if add_previous_study_course is absent, id still equals
    // R.id.add_previous_study_course at the break, so the message ends with that ID's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
