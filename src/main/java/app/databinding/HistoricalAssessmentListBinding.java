/*
 * View binding for the fragment_historical_assessment_list layout. inflate builds the view tree
 * and bind finds the action bar and list view by id, wrapping the action bar in its own
 * ActionBarBinding. A missing view raises an exception naming its id instead of returning a
 * partial binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBindings;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class HistoricalAssessmentListBinding {
  public final LinearLayout rootView;

  public final ActionBarBinding actionBar;

  public final ListView listView;

  public HistoricalAssessmentListBinding(LinearLayout rootView,
      ActionBarBinding actionBar, ListView listView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.listView = listView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static HistoricalAssessmentListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root can be added by hand. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_historical_assessment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HistoricalAssessmentListBinding bind(View rootView) {
    // The id of the first missing view is reported in the exception below.
    int id;
    // Each step sets id before its lookup, so breaking out leaves id at the first view not found.
    // For example, if only the list view is absent, the message names
    // update_studies_historical_list_listview.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      ActionBarBinding binding_actionBar = ActionBarBinding.bind(actionBar);

      id = R.id.update_studies_historical_list_listview;
      ListView listView = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new HistoricalAssessmentListBinding((LinearLayout) rootView, binding_actionBar,
          listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
