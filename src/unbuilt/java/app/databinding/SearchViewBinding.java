/*
 * Abstract binding base for a search screen. It keeps a header search panel, a search button, a
 * results list, a filter panel and an empty view, each passed in by the subclass constructor. It
 * also holds two bindable variables: the SearchViewObservable and a ButtonModel for the filter.
 * Subclasses supply setViewObservable, and no setter for mFilterSearch is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.search.SearchViewObservable;

public abstract class SearchViewBinding extends ViewDataBinding {
    @Bindable
    public SearchViewObservable mViewObservable;
    @Bindable
    public ButtonModel mFilterSearch;
    public final SearchBinding headerSearchPanel;
    public final Button searchButton;
    public final SearchBinding2 resultsList;
    public final SearchFilterBinding filterSearch;
    /**
     * The empty view is typed as the TextInputFieldBase binding, not as a plain View.
     */
    public final TextInputFieldBase emptyView;
    public SearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SearchBinding headerSearchPanel, Button searchButton, SearchBinding2 resultsList, SearchFilterBinding filterSearch, TextInputFieldBase emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerSearchPanel = headerSearchPanel;
        this.searchButton = searchButton;
        this.resultsList = resultsList;
        this.filterSearch = filterSearch;
        this.emptyView = emptyView;
    }
    public abstract void setViewObservable(@Nullable SearchViewObservable viewObservable);

}
