/*
 * Declares the fields of a reason-screen binding: three included sub-bindings, the ScrollView that
 * holds them and a bindable ReasonViewObservable, with all binding work left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.views.reason.ReasonViewObservable;

public abstract class ReasonViewBinding extends ViewDataBinding {

    @NonNull
    public final ListItemBinding2 contentBinding;

    @NonNull
    public final ValueInputBinding footerBinding;

    @NonNull
    public final IndexOptionsBinding3 actionBinding;

    @NonNull
    public final ScrollView scrollContainer;

    @Bindable
    public ReasonViewObservable mViewObservable;

    /**
     * Passes the first three arguments to ViewDataBinding and keeps the other four, in parameter
     * order.
     */
    public ReasonViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ListItemBinding2 contentBinding, ValueInputBinding footerBinding, IndexOptionsBinding3 actionBinding, ScrollView scrollContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentBinding = contentBinding;
        this.footerBinding = footerBinding;
        this.actionBinding = actionBinding;
        this.scrollContainer = scrollContainer;
    }
}
