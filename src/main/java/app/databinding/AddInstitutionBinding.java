/*
 * Holds typed references to the views of the add-institution form: an included action bar, two
 * floating-hint text inputs and a state options question. inflate builds the layout without
 * attaching it, adds it to the parent itself if asked, then passes the new view to bind. bind
 * looks up each view by id in a fixed order. It either returns a fully populated binding or throws
 * naming the first id it could not find, so callers never get a partly filled instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import au.gov.welsarix.elvinor.common.views.FloatingHintEditText;
import au.gov.welsarix.elvinor.common.views.OptionsQuestion;
import au.gov.welsarix.centrelinkexpressplus.R;

public final class AddInstitutionBinding {

  public final LinearLayout root;
  // views
  public final ActionBarBinding actionBar;
  public final FloatingHintEditText campusInput;
  public final FloatingHintEditText institutionInput;
  public final OptionsQuestion stateQuestion;

  public AddInstitutionBinding(LinearLayout root, ActionBarBinding actionBar
    , FloatingHintEditText campusInput
    , FloatingHintEditText institutionInput
    , OptionsQuestion stateQuestion
  ) {
    this.root = root;
    this.actionBar = actionBar;
    this.campusInput = campusInput;
    this.institutionInput = institutionInput;
    this.stateQuestion = stateQuestion;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static AddInstitutionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflating with attach set to false returns the new layout view rather than the parent, which
    // is the view bind needs; attaching is then done by hand below.
    View view = inflater.inflate(R.layout.fragment_add_institution, root, false);
    if (attachToRoot) {
      // root must be non-null whenever attachToRoot is true, or this call throws.
      root.addView(view);
    }
    return bind(view);
  }

  public static AddInstitutionBinding bind(View view) {
    // id holds the view that was looked up last, for the error message
    int id;
    // Each missing view breaks out of this block to the shared error path, so reaching the return
    // means all four lookups succeeded.
    missingId: {
      id = R.id.action_bar;
      ActionBarBinding actionBar;
      View viewactionBar = ViewBindings.findChildViewById(view, id);
      if (viewactionBar != null) {
        // The action bar is an included layout, so its view is wrapped in its own binding rather
        // than stored directly.
        actionBar = ActionBarBinding.bind(viewactionBar);
      }
      else {
        break missingId;
      }
      id = R.id.add_institution_campus;
      FloatingHintEditText campusInput = ViewBindings.findChildViewById(view, id);
      if (campusInput == null) {
        break missingId;
      }

      id = R.id.add_institution_institution;
      FloatingHintEditText institutionInput = ViewBindings.findChildViewById(view, id);
      if (institutionInput == null) {
        break missingId;
      }

      id = R.id.add_institution_state;
      OptionsQuestion stateQuestion = ViewBindings.findChildViewById(view, id);
      if (stateQuestion == null) {
        break missingId;
      }

      // The view handed to bind must itself be a LinearLayout, or this cast throws
      // ClassCastException.
      return new AddInstitutionBinding((LinearLayout) view
      , actionBar, campusInput, institutionInput, stateQuestion
      );
    }
    String missingIdName = view.getResources().getResourceName(id);
    // The id was set just before the lookup that failed, so the resource name in the message is
    // that of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
