/*
 * Abstract binding for a search screen that pairs a FormFieldInputListener presenter and a
 * SearchModel with a ProgressBar, a results RecyclerView, an AppCompat SearchView and a CardView.
 * Both variables have abstract setters, so a concrete subclass decides how new values are stored
 * and rebound. The constructor forwards its first three arguments to ViewDataBinding and keeps the
 * four views in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model3.FormFieldInputListener;
import au.gov.welsarix.elvinor.prao.model.SearchModel;

public abstract class SearchBinding4 extends ViewDataBinding {

    @Bindable
    public FormFieldInputListener presenter;
    @Bindable
    public SearchModel model;

    public SearchBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar, RecyclerView resultsList, SearchView searchView, CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.resultsList = resultsList;
        this.searchView = searchView;
        this.cardView = cardView;
    }
    public final ProgressBar progressBar;
    public final RecyclerView resultsList;
    public final SearchView searchView;
    public final CardView cardView;
    public abstract void setPresenter(FormFieldInputListener presenter);
    public abstract void setModel(SearchModel model);

}
