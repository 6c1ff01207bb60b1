/*
 * View binding for a layout whose root is a FrameLayout, holding references to its action bar,
 * cancel button, overlay, list and two overlay options. inflate builds the view hierarchy and
 * defers to bind, which looks up each required child by id in a fixed order and wraps the nested
 * action bar in its own binding. If any child is absent, bind stops at the first one missing and
 * throws an exception naming that id; otherwise all references are captured once in final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class UpdateStudyCoursesBinding {
  public final FrameLayout root;

  public final ActionBarBinding actionBar;

  public final Button optionsCancel;

  public final LinearLayout updateStudyCourseChangeOverlay;

  public final ListView updateStudyCourses;

  public final TextView updateStudyOverlayFirstOption;

  public final TextView updateStudyOverlaySecondOption;

  /**
   * Only stores references; all lookups and null checks happen in bind before this constructor is
   * reached.
   */
  public UpdateStudyCoursesBinding(FrameLayout root, ActionBarBinding actionBar,
      Button optionsCancel, LinearLayout updateStudyCourseChangeOverlay,
      ListView updateStudyCourses, TextView updateStudyOverlayFirstOption,
      TextView updateStudyOverlaySecondOption) {
    this.root = root;
    this.actionBar = actionBar;
    this.optionsCancel = optionsCancel;
    this.updateStudyCourseChangeOverlay = updateStudyCourseChangeOverlay;
    this.updateStudyCourses = updateStudyCourses;
    this.updateStudyOverlayFirstOption = updateStudyOverlayFirstOption;
    this.updateStudyOverlaySecondOption = updateStudyOverlaySecondOption;
  }

  /**
   * Returns the same FrameLayout that was passed to bind.
   */
  public FrameLayout getRoot() {
    return root;
  }

  public static UpdateStudyCoursesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and then attached by hand, so parent must
    // be non-null whenever attachToParent is true or addView fails.
    View root = inflater.inflate(R.layout.fragment_update_study_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup records its id in id before searching, so when a view is missing the break leaves
   * the id of exactly that view for the message below.
   */
  public static UpdateStudyCoursesBinding bind(View rootView) {
    // The id of the first missing view is kept for the error message
    int id;
    missingId: {
      View actionBar;
      id = R.id.action_bar;
      actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The action bar is a nested layout, so it is wrapped in its own binding before the
      // remaining lookups run; if that inner bind fails, its exception propagates from here.
      ActionBarBinding binding_actionBar = ActionBarBinding.bind(actionBar);

      id = R.id.optionsCancel;
      Button optionsCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (optionsCancel == null) {
        break missingId;
      }

      id = R.id.update_study_course_change_overlay;
      LinearLayout updateStudyCourseChangeOverlay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (updateStudyCourseChangeOverlay == null) {
        break missingId;
      }

      id = R.id.update_study_courses;
      ListView updateStudyCourses = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (updateStudyCourses == null) {
        break missingId;
      }

      id = R.id.update_study_overlay_first_option;
      TextView updateStudyOverlayFirstOption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updateStudyOverlayFirstOption == null) {
        break missingId;
      }

      id = R.id.update_study_overlay_second_option;
      TextView updateStudyOverlaySecondOption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updateStudyOverlaySecondOption == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root view of any other type fails here with a
      // ClassCastException rather than the missing-view error.
      return new UpdateStudyCoursesBinding((FrameLayout) rootView, binding_actionBar, optionsCancel,
          updateStudyCourseChangeOverlay, updateStudyCourses, updateStudyOverlayFirstOption,
          updateStudyOverlaySecondOption);
    }
    // Reached only through a break; the resource name turns the numeric id into a readable
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
