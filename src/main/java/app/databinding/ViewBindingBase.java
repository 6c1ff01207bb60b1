/*
 * Abstract binding base that keeps six views passed in by the subclass constructor and declares a
 * bindable DhsOptionsListViewModel. The views are a search layout, title, subtitle and footer
 * DhsTextViews, a divider, and an IndexOptionsListMultiTextView.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListMultiTextView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsOptionsListViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

public abstract class ViewBindingBase extends ViewDataBinding {
    public final View searchLayout;
    public final DhsTextView titleView;
    public final IndexOptionsListMultiTextView optionsListView;
    public final View dividerView;
    public final DhsTextView footerView;
    public final DhsTextView subtitleView;

    public ViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            View searchLayout, DhsTextView titleView, IndexOptionsListMultiTextView optionsListView,
            View dividerView, DhsTextView footerView, DhsTextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchLayout = searchLayout;
        this.titleView = titleView;
        this.optionsListView = optionsListView;
        this.dividerView = dividerView;
        this.footerView = footerView;
        this.subtitleView = subtitleView;
    }

    /**
     * Subclasses implement this to store the model and decide how it reaches the views. Assigning
     * the public observable field directly runs none of that logic.
     */
    public abstract void setObservable(DhsOptionsListViewModel Observable);

    @Bindable
    public DhsOptionsListViewModel observable;


}
