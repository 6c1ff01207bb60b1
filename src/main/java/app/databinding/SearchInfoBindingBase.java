/*
 * Abstract binding base for a scrolling info layout: it keeps the included markdown sub-binding,
 * its ScrollView and a bindable AbstractSearchInfoViewObservable that a concrete subclass supplies
 * and binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.tortaren.viewobservables.add.AbstractSearchInfoViewObservable;

public abstract class SearchInfoBindingBase extends ViewDataBinding {
    @NonNull
    public final MarkdownTextBinding infoSection;
    @NonNull
    public final ScrollView infoScroll;
    @Bindable
    public AbstractSearchInfoViewObservable mSearchInfo;

    /**
     * Stores the resolved views after ViewDataBinding has recorded the binding component, root and
     * local field count.
     */
    public SearchInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , MarkdownTextBinding infoSection, ScrollView infoScroll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoSection = infoSection;
        this.infoScroll = infoScroll;
    }
}
