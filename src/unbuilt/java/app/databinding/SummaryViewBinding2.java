/*
 * Abstract binding that holds a RecyclerView and a bindable SummaryViewObservable, and passes the
 * component, root and local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.views.summary.SummaryViewObservable;

public abstract class SummaryViewBinding2 extends ViewDataBinding {

    public final RecyclerView recyclerView;

    /**
     * Nothing in this class assigns it; the constructor sets only recyclerView.
     */
    @Bindable
    public SummaryViewObservable mSummaryView;

    public SummaryViewBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
