/*
 * Abstract data binding base for a search screen. It pairs a bindable SearchPresenter and
 * SearchModel with the progress bar, card, results list and search view, and it declares abstract
 * setters for both variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ccr.SearchPresenter;
import au.gov.welsarix.elvinor.ccr.model.SearchModel;

public abstract class SearchBinding3 extends ViewDataBinding {

    @Bindable
    public SearchPresenter presenter;
    @Bindable
    public SearchModel model;

    public final ProgressBar progressBar;
    public final CardView cardView;
    public final RecyclerView resultsList;
    public final SearchView searchView;

    /**
     * Parameter order differs from field order: the card view comes last, after the results list
     * and search view, so callers must pass it in that position.
     */
    public SearchBinding3(Object _bindingComponent, View _root, int localFieldCount, ProgressBar progressBar, RecyclerView resultsList, SearchView searchView, CardView cardView) {
        super(_bindingComponent, _root, localFieldCount);

        this.progressBar = progressBar;
        this.cardView = cardView;
        this.resultsList = resultsList;
        this.searchView = searchView;
    }

    public abstract void setPresenter(SearchPresenter presenter);

    public abstract void setModel(SearchModel model);
}
