/*
 * Form presenter that also handles touches, search query text and focus changes for a search
 * screen.
 */
package au.gov.welsarix.elvinor.ccr;

import android.view.View;

import androidx.appcompat.widget.SearchView;

public interface SearchPresenter<T> extends FormPresenter<T>, View.OnTouchListener,
        SearchView.OnQueryTextListener, View.OnFocusChangeListener {

}
