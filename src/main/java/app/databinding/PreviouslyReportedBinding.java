/*
 * Ties a scrolling layout to a PreviouslyReportedViewObservable. The header and footer are held as
 * bindings of their own rather than as plain views, so their views and variables are reached
 * through headerView and footerView. scrollView is a plain ScrollView, and the constructor only
 * stores these three.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.transition.PreviouslyReportedViewObservable;

public abstract class PreviouslyReportedBinding extends ViewDataBinding {

    @Bindable
    public PreviouslyReportedViewObservable mObservable;
    @NonNull
    public final IndexOptionsBinding3 headerView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final SearchBindingBase footerView;

    public PreviouslyReportedBinding(Object _bindingComponent, View _root, int _localFieldCount, IndexOptionsBinding3 headerView, ScrollView scrollView, SearchBindingBase footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.scrollView = scrollView;
        this.footerView = footerView;
    }
}
