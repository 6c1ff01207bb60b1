/*
 * Holds the views of the campus selection layout: a nested action bar binding, a scroll view, the
 * campus list and the cannot-find-campus button. inflate builds the layout and hands it to bind,
 * which looks up the four children in a fixed order and fails on the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class SelectCampusesBinding  {

    public final LinearLayout rootView;
    public final ActionBarBinding actionBar;
    public final ScrollView scrollView;
    public final ListView campusList;
    public final Button cannotFindCampusButton;


    public SelectCampusesBinding(LinearLayout rootView, ActionBarBinding actionBar, ScrollView scrollView, ListView campusList, Button cannotFindCampusButton) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.scrollView = scrollView;
        this.campusList = campusList;
        this.cannotFindCampusButton = cannotFindCampusButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SelectCampusesBinding bind(View rootView) {

        // id of the view currently looked up, reported if it is missing
        int id = R.id.action_bar;
        // Each lookup runs only if the one before succeeded, so a missing view leaves its own id
        // in id for the error below; for example, a missing list reports
        // update_studies_select_campuses even when the button is also absent.
        View actionBar = ViewBindings.findChildViewById(rootView, id);
        if (actionBar != null) {
            ActionBarBinding actionBarBinding = ActionBarBinding.bind(actionBar);
            // The scroll view is found under the framework id android.R.id.empty, not an app id.
            id = android.R.id.empty;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView != null) {
                id = R.id.update_studies_select_campuses;
                ListView campusList = ViewBindings.findChildViewById(rootView, id);
                if (campusList != null) {
                    id = R.id.update_studies_select_campuses_cannot_find_campus;
                    Button cannotFindCampusButton = ViewBindings.findChildViewById(rootView, id);
                    if (cannotFindCampusButton != null) {
                        return new SelectCampusesBinding((LinearLayout) rootView, actionBarBinding, scrollView, campusList, cannotFindCampusButton);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SelectCampusesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

            // Inflates without attaching and adds the view afterward only when asked, so parent
            // must be non-null when attachToParent is true; bind runs on the view either way.
            View root = inflater.inflate(R.layout.fragment_select_campuses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
