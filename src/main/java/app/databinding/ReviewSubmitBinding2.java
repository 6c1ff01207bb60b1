/*
 * Exposes a layout's recycler view and a nullable bindable review-submit observable for subclasses
 * to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.lib.updatecaringdetails.view.reviewsubmit.ReviewSubmitViewObservable;

public abstract class ReviewSubmitBinding2 extends ViewDataBinding {

    public final RecyclerView recyclerView;

    /**
     * The recycler view is the only view stored; localFieldCount is handed to ViewDataBinding as
     * is.
     */
    public ReviewSubmitBinding2(Object dataBindingComponent, View root, int localFieldCount
                               , RecyclerView recyclerView
                               ) {
        super(dataBindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;

    }

    @Nullable
    @Bindable
    public ReviewSubmitViewObservable viewObservable;
}
