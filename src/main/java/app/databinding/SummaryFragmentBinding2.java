/*
 * Gives typed access to a summary screen: a scroll view, a header binding, two recycler views and
 * a footer binding, with a bindable summary observable. The header and footer are nested bindings,
 * so their own variables are set on headerBinding and footerBinding rather than here.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.tortaren.viewobservables.summary.SummaryViewObservable;

public abstract class SummaryFragmentBinding2 extends ViewDataBinding {

    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final WidgetModelBinding2 headerBinding;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final RecyclerView secondListView;
    /**
     * Like the header, the footer is passed in through the constructor and is final and non-null.
     */
    @NonNull
    public final ModelBinding5 footerBinding;
    @Bindable
    public SummaryViewObservable mViewObservable;

    public SummaryFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull ScrollView scrollView, @NonNull WidgetModelBinding2 headerBinding,
        @NonNull RecyclerView listView, @NonNull RecyclerView secondListView,
        @NonNull ModelBinding5 footerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.headerBinding = headerBinding;
        this.listView = listView;
        this.secondListView = secondListView;
        this.footerBinding = footerBinding;
    }
}
