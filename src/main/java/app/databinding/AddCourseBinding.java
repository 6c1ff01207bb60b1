/*
 * Plain view binding for the add-course screen. inflate builds the view tree and passes its root
 * to bind. bind finds the action bar and four question widgets by id and wraps them in one
 * immutable object. The action bar child is bound again through ActionBarBinding, so one binding
 * is nested in this one. The class holds no observable state: every field is fixed at
 * construction, and getRoot returns the LinearLayout that bind was given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import au.gov.welsarix.elvinor.common.views.OptionsQuestion;
import au.gov.welsarix.elvinor.common.views.SwitchQuestion;
import au.gov.welsarix.centrelinkexpressplus.R;

public final class AddCourseBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ActionBarBinding actionBar;

  @NonNull
  public final OptionsQuestion campusesQuestion;

  @NonNull
  public final SwitchQuestion checkboxQuestion;

  @NonNull
  public final OptionsQuestion institutionQuestion;

  @NonNull
  public final OptionsQuestion stateQuestion;

  public AddCourseBinding(@NonNull LinearLayout rootView, @NonNull ActionBarBinding actionBar,
      @NonNull OptionsQuestion campusesQuestion, @NonNull SwitchQuestion checkboxQuestion,
      @NonNull OptionsQuestion institutionQuestion, @NonNull OptionsQuestion stateQuestion) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.campusesQuestion = campusesQuestion;
    this.checkboxQuestion = checkboxQuestion;
    this.institutionQuestion = institutionQuestion;
    this.stateQuestion = stateQuestion;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which is the view bind has to search; parent is still passed so the root gets layout params
    // from it.
    View root = inflater.inflate(R.layout.fragment_add_course, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCourseBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id so the error can name it.
    int id;
    // Lookups run in a fixed order, starting with the action bar, so when several children are
    // absent only the first missing one is reported.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      ActionBarBinding binding_actionBar = ActionBarBinding.bind(actionBar);

      id = R.id.add_course_campuses_question;
      OptionsQuestion campusesQuestion = ViewBindings.findChildViewById(rootView, id);
      if (campusesQuestion == null) {
        break missingId;
      }

      id = R.id.add_course_checkbox;
      SwitchQuestion checkboxQuestion = ViewBindings.findChildViewById(rootView, id);
      if (checkboxQuestion == null) {
        break missingId;
      }

      id = R.id.add_course_institution_question;
      OptionsQuestion institutionQuestion = ViewBindings.findChildViewById(rootView, id);
      if (institutionQuestion == null) {
        break missingId;
      }

      id = R.id.add_course_state_question;
      OptionsQuestion stateQuestion = ViewBindings.findChildViewById(rootView, id);
      if (stateQuestion == null) {
        break missingId;
      }

      // Reached only when all five children were found; the cast requires the layout root to be a
      // LinearLayout, otherwise a ClassCastException is thrown.
      return new AddCourseBinding((LinearLayout) rootView, binding_actionBar, campusesQuestion,
          checkboxQuestion, institutionQuestion, stateQuestion);
    }
    // Turns the numeric id into its full resource name for a readable message; a missing view is
    // always thrown as a NullPointerException, never returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
