/*
 * View binding for a LinearLayout root holding an included action bar and a ListView of previous
 * courses. inflate creates the layout and delegates to bind. bind looks up each required child by
 * id, builds the nested ActionBarBinding, and throws with the resource name of the first child it
 * cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class PreviousStudyListBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ActionBarBinding actionBar;

  @NonNull
  public final ListView previousCoursesList;

  public PreviousStudyListBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarBinding actionBar, @NonNull ListView previousCoursesList) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.previousCoursesList = previousCoursesList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviousStudyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params; the view is added
    // below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_previous_study_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviousStudyListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this block leaves id naming the first
    // missing view.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      ActionBarBinding binding_actionBar = ActionBarBinding.bind(actionBar);

      id = R.id.previous_courses_list;
      ListView previousCoursesList = ViewBindings.findChildViewById(rootView, id);
      if (previousCoursesList == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws.
      return new PreviousStudyListBinding((LinearLayout) rootView, binding_actionBar,
          previousCoursesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
