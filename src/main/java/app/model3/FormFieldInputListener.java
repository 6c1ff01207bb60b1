/*
 * Bundles the form-field callbacks with touch, query-text and focus-change listeners in one type.
 */
package app.model3;

import android.view.View;

import androidx.appcompat.widget.SearchView;

public interface FormFieldInputListener<T> extends FormFieldListener<T>, View.OnTouchListener, SearchView.OnQueryTextListener, View.OnFocusChangeListener {

}
