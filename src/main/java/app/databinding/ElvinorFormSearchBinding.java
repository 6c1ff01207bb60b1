/*
 * Keeps the views of a search layout, set once in the constructor, with three nullable bindable
 * values. These views are the panels, the card, the result list, the nested toolbar binding and
 * the empty and error texts. Subclasses must implement the setters for the search observable and
 * the query. mMessage, a TextMessageViewModel, has no abstract setter here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.widget.models.TextMessageViewModel;
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.ElvinorFormSearchViewObservable;

import com.google.android.material.card.MaterialCardView;

public abstract class ElvinorFormSearchBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final FrameLayout leftPanel, rightPanel;
    @NonNull
    public final MaterialCardView cardContainer;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final TextInputBinding toolbar;
    public final TextView emptyText, errorText;
    @Bindable
    @Nullable
    public ElvinorFormSearchViewObservable mSearchObservable;
    @Bindable
    @Nullable
    public String mQuery;
    @Bindable
    @Nullable
    public TextMessageViewModel mMessage;


    /**
     * Views are stored in the order passed, so callers must keep this parameter order. leftPanel
     * and rightPanel share the FrameLayout type, and emptyText and errorText share TextView, so a
     * swap would still compile.
     */
    public ElvinorFormSearchBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount,
                                          FrameLayout leftPanel,
                                          FrameLayout rightPanel,
                                          MaterialCardView cardContainer,
                                          RecyclerView resultList,
                                          TextInputBinding toolbar,
                                          TextView emptyText,
                                          TextView errorText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.cardContainer = cardContainer;
        this.resultList = resultList;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
        this.errorText = errorText;
    }


    public abstract void setSearchObservable(
            @Nullable au.gov.welsarix.elvinor.uploaddocuments.viewobservables.ElvinorFormSearchViewObservable searchObservable);

    public abstract void setQuery(@Nullable String query);
}
