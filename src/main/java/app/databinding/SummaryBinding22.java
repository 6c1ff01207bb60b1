/*
 * Binds a summary list layout to a SummaryViewModel and a SummaryContract presenter. The
 * constructor stores only the RecyclerView. Subclasses fill the two bindable fields through the
 * abstract setters, and both setters accept null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ccr.views.summary.SummaryContract;
import au.gov.welsarix.elvinor.ccr.views.summary.SummaryViewModel;

public abstract class SummaryBinding22 extends ViewDataBinding {

    @Bindable
    public SummaryViewModel mSummaryViewModel;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public SummaryContract.Presenter mPresenter;

    public SummaryBinding22(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setSummaryViewModel(@Nullable SummaryViewModel SummaryViewModel);

    public abstract void setPresenter(@Nullable SummaryContract.Presenter Presenter);
}
