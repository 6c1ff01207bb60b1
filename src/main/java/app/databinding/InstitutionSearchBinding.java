/*
 * View-binding holder for the institution search fragment layout. inflate builds the layout and
 * may attach it to a parent. bind looks up the cannot-find button, the list view and the search
 * field by id. If any lookup returns null, bind throws with the resource name of that id;
 * otherwise the root LinearLayout and its three children are kept in final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBindings;

import au.gov.welsarix.elvinor.common.views.FloatingHintEditText;
import au.gov.welsarix.centrelinkexpressplus.R;

public final class InstitutionSearchBinding
{
	public final Button cannotFindButton;
	public final ListView institutionList;
	public final LinearLayout root;
	public final FloatingHintEditText searchText;



	public InstitutionSearchBinding(LinearLayout linearLayout, Button button, ListView listView,
			FloatingHintEditText floatingHintEditText) {
		this.root = linearLayout;
		this.cannotFindButton = button;
		this.institutionList = listView;
		this.searchText = floatingHintEditText;
	}

	
	public static InstitutionSearchBinding bind(View view) {
		// i always holds the id currently being looked up, so the exception can name the view that
		// was not found.
		int i = R.id.institution_search_cannot_find_institution;
		Button button = (Button) ViewBindings.findChildViewById(view, R.id.institution_search_cannot_find_institution);
		if (button != null) {
			i = R.id.institution_search_listview;
			ListView listView = (ListView) ViewBindings.findChildViewById(view, R.id.institution_search_listview);
			if (listView != null) {
				i = R.id.institution_search_text;
				FloatingHintEditText floatingHintEditText = (FloatingHintEditText) ViewBindings.findChildViewById(view,
						R.id.institution_search_text);
				if (floatingHintEditText != null) {
					return new InstitutionSearchBinding((LinearLayout) view, button, listView, floatingHintEditText);
				}
			}
		}
		// Reached only when a lookup returned null. For example, if the list view is absent, i
		// holds institution_search_listview and that name is put in the message.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
	}


	public LinearLayout getRoot() {
		return this.root;
	}

	public static InstitutionSearchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
		// Inflates with attachToRoot false, so whether the view is added depends only on z. When z
		// is true, viewGroup must not be null because addView is called on it.
		View inflate = layoutInflater.inflate(R.layout.fragment_institution_search, viewGroup, false);
		if (z) {
			viewGroup.addView(inflate);
		}
		return bind(inflate);
	}
}
