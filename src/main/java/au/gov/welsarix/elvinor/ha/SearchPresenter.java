/*
 * Combines a form presenter with the touch, query-text and focus listeners that a search screen
 * needs.
 */
package au.gov.welsarix.elvinor.ha;

import android.view.View;

import androidx.appcompat.widget.SearchView;

public interface SearchPresenter<T> extends FormPresenter<T>,
        View.OnTouchListener, SearchView.OnQueryTextListener, View.OnFocusChangeListener {
}
