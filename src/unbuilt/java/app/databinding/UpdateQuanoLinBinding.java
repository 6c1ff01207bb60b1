/*
 * View binding for a layout whose root is a LinearLayout holding an included action bar and a list
 * view. inflate creates the view tree and delegates to bind, which looks up each required child by
 * id and throws naming the first one missing.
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

public final class UpdateQuanoLinBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ActionBarBinding actionBar;

  @NonNull
  public final ListView updateQuanoLinData;

  public UpdateQuanoLinBinding(@NonNull LinearLayout rootView, @NonNull ActionBarBinding actionBar,
      @NonNull ListView updateQuanoLinData) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.updateQuanoLinData = updateQuanoLinData;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static UpdateQuanoLinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout parameters but not attached, so attaching stays under
    // attachToParent; parent must be non-null when that flag is true.
    View root = inflater.inflate(R.layout.fragment_update_study_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateQuanoLinBinding bind(@NonNull View rootView) {
    // The id of the first required view that is missing is reported in the exception.
    int id;
    missingId: {
      // Each lookup sets id first, so after a break it names the view that was not found.
      id = R.ViewIds.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, R.ViewIds.action_bar);
      if (actionBar == null) {
        break missingId;
      }
      ActionBarBinding binding_actionBar = ActionBarBinding.bind(actionBar);

      id = R.ViewIds.update_study_review_data;
      ListView updateQuanoLinData = ViewBindings.findChildViewById(rootView, R.ViewIds.update_study_review_data);
      if (updateQuanoLinData == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout or this cast fails.
      return new UpdateQuanoLinBinding((LinearLayout) rootView, binding_actionBar,
          updateQuanoLinData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
