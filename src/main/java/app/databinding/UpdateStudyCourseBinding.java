/*
 * Holds typed references to the question views and the included action bar of one fragment layout
 * whose root is a LinearLayout. inflate builds the view tree and hands it to bind. bind looks up
 * each view by id in a fixed order and builds the holder only when all of them are found. The
 * first view it cannot find ends the lookup and is reported by its resource name. The fields are
 * set once in the constructor and never change afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import au.gov.welsarix.elvinor.common.views.DateQuestion;
import au.gov.welsarix.elvinor.common.views.OptionsQuestion;
import au.gov.welsarix.elvinor.library.updatestudies.views.YesNoQuestion;
import au.gov.welsarix.centrelinkexpressplus.R;

public final class UpdateStudyCourseBinding {
  @NonNull
  public final ActionBarBinding actionBar;

  @NonNull
  public final YesNoQuestion atLeast66Percent;

  @NonNull
  public final DateQuestion date;

  @NonNull
  public final YesNoQuestion disability;

  @NonNull
  public final OptionsQuestion disabilityType;

  @NonNull
  public final YesNoQuestion enrolment;

  @NonNull
  public final YesNoQuestion furtherIncome;

  @NonNull
  public final YesNoQuestion halfYearFullTimeLoad;

  @NonNull
  public final OptionsQuestion newLoad;

  @NonNull
  public final OptionsQuestion reason;

  @NonNull
  public final YesNoQuestion reenrolment;

  @NonNull
  public final YesNoQuestion specialCircumstance;

  @NonNull
  public final YesNoQuestion studyIn2012;

  @NonNull
  public final YesNoQuestion undertaking75Percent;

  @NonNull
  public final YesNoQuestion y12Completed;

  /**
   * The layout root returned by getRoot. bind casts the view it is given to LinearLayout, so a
   * root of any other type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Stores each view as given with no checks; the bind method is the path that confirms every view
   * exists before calling this.
   */
  public UpdateStudyCourseBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarBinding actionBar, @NonNull YesNoQuestion atLeast66Percent,
      @NonNull DateQuestion date, @NonNull YesNoQuestion disability,
      @NonNull OptionsQuestion disabilityType, @NonNull YesNoQuestion enrolment,
      @NonNull YesNoQuestion furtherIncome, @NonNull YesNoQuestion halfYearFullTimeLoad,
      @NonNull OptionsQuestion newLoad, @NonNull OptionsQuestion reason,
      @NonNull YesNoQuestion reenrolment, @NonNull YesNoQuestion specialCircumstance,
      @NonNull YesNoQuestion studyIn2012, @NonNull YesNoQuestion undertaking75Percent,
      @NonNull YesNoQuestion y12Completed) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.atLeast66Percent = atLeast66Percent;
    this.date = date;
    this.disability = disability;
    this.disabilityType = disabilityType;
    this.enrolment = enrolment;
    this.furtherIncome = furtherIncome;
    this.halfYearFullTimeLoad = halfYearFullTimeLoad;
    this.newLoad = newLoad;
    this.reason = reason;
    this.reenrolment = reenrolment;
    this.specialCircumstance = specialCircumstance;
    this.studyIn2012 = studyIn2012;
    this.undertaking75Percent = undertaking75Percent;
    this.y12Completed = y12Completed;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateStudyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false so that the returned view is the layout root
    // rather than the parent, then adds it by hand when asked. A null parent with attachToParent
    // set to true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_update_study_update_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root, so a layout that lacks one of the ids fails here as well.
    return bind(root);
  }

  @NonNull
  public static UpdateStudyCourseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that was not
    // found. For example, if the date view is absent, id equals R.id.date when control leaves the
    // block.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The action bar is an included layout, so its root view is wrapped in its own
      // ActionBarBinding instead of being stored as a plain view.
      ActionBarBinding binding_actionBar = ActionBarBinding.bind(actionBar);

      id = R.id.at_least_66_percent;
      // findChildViewById returns the view through a generic cast. A view that has the right id
      // but the wrong class therefore fails with ClassCastException at this assignment instead of
      // breaking out.
      YesNoQuestion atLeast66Percent = ViewBindings.findChildViewById(rootView, id);
      if (atLeast66Percent == null) {
        break missingId;
      }

      id = R.id.date;
      DateQuestion date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.disability;
      YesNoQuestion disability = ViewBindings.findChildViewById(rootView, id);
      if (disability == null) {
        break missingId;
      }

      id = R.id.disability_type;
      OptionsQuestion disabilityType = ViewBindings.findChildViewById(rootView, id);
      if (disabilityType == null) {
        break missingId;
      }

      id = R.id.enrolment;
      YesNoQuestion enrolment = ViewBindings.findChildViewById(rootView, id);
      if (enrolment == null) {
        break missingId;
      }

      id = R.id.further_income;
      YesNoQuestion furtherIncome = ViewBindings.findChildViewById(rootView, id);
      if (furtherIncome == null) {
        break missingId;
      }

      id = R.id.half_year_full_time_load;
      YesNoQuestion halfYearFullTimeLoad = ViewBindings.findChildViewById(rootView, id);
      if (halfYearFullTimeLoad == null) {
        break missingId;
      }

      id = R.id.new_load;
      OptionsQuestion newLoad = ViewBindings.findChildViewById(rootView, id);
      if (newLoad == null) {
        break missingId;
      }

      id = R.id.reason;
      OptionsQuestion reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.reenrolment;
      YesNoQuestion reenrolment = ViewBindings.findChildViewById(rootView, id);
      if (reenrolment == null) {
        break missingId;
      }

      id = R.id.special_circumstance;
      YesNoQuestion specialCircumstance = ViewBindings.findChildViewById(rootView, id);
      if (specialCircumstance == null) {
        break missingId;
      }

      id = R.id.study_in_2012;
      YesNoQuestion studyIn2012 = ViewBindings.findChildViewById(rootView, id);
      if (studyIn2012 == null) {
        break missingId;
      }

      id = R.id.undertaking_75_percent;
      YesNoQuestion undertaking75Percent = ViewBindings.findChildViewById(rootView, id);
      if (undertaking75Percent == null) {
        break missingId;
      }

      id = R.id.y12_completed;
      YesNoQuestion y12Completed = ViewBindings.findChildViewById(rootView, id);
      if (y12Completed == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root itself is cast here, not looked
      // up.
      return new UpdateStudyCourseBinding((LinearLayout) rootView, binding_actionBar,
          atLeast66Percent, date, disability, disabilityType, enrolment, furtherIncome,
          halfYearFullTimeLoad, newLoad, reason, reenrolment, specialCircumstance, studyIn2012,
          undertaking75Percent, y12Completed);
    }
    // Turns the id left from the failed lookup into its full resource name so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message ends with that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
