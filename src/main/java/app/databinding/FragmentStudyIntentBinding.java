package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import au.gov.welsarix.elvinor.common.views.DateQuestion;
import au.gov.welsarix.centrelinkexpressplus.R;

/** Use static `inflate` and `bind` methods to instantiate. */
public final class FragmentStudyIntentBinding {
  @NonNull
  public final ActionBarBinding actionBar;

  @NonNull
  public final DateQuestion studyIntentStartDate;

  @NonNull
  public final LinearLayout root;

  public FragmentStudyIntentBinding(@NonNull LinearLayout root,
      @NonNull ActionBarBinding actionBar, @NonNull DateQuestion studyIntentStartDate) {
    this.root = root;
    this.actionBar = actionBar;
    this.studyIntentStartDate = studyIntentStartDate;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates a new instance of this view and inserts it into the provided {@code parent}.
   * @param inflater A layout inflater.
   * @param parent The parent to insert the inflated view into.
   * @param attachToParent If {@code true}, {@code parent} will receive the inflated view via
   * {@link ViewGroup#addView}. If {@code false}, the parent is only used to generate
   * correct {@link LayoutParams}.
   *
   * @see #bind(View)
   */
  @NonNull
  public static FragmentStudyIntentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so the parent only supplies layout params, and it is
    // then added by hand. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_study_intent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided root view to this instance.
   *
   * @see #inflate(LayoutInflater, ViewGroup, boolean)
   */
  @NonNull
  public static FragmentStudyIntentBinding bind(@NonNull View view) {
    int id;
    // Breaking out leaves id set to the view that was not found, so the exception names that view.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(view, id);
      if (actionBar == null) {
        break missingId;
      }
      // The action bar is bound in turn, and a missing child inside it throws from
      // ActionBarBinding.bind.
      ActionBarBinding binding_actionBar = ActionBarBinding.bind(actionBar);

      id = R.id.study_intent_start_date;
      DateQuestion studyIntentStartDate = ViewBindings.findChildViewById(view, id);
      if (studyIntentStartDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new FragmentStudyIntentBinding((LinearLayout) view, binding_actionBar,
          studyIntentStartDate);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
