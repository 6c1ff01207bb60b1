/*
 * Binds a RecyclerView layout to a presenter and a field view model. It has the same shape as
 * FormFieldListBinding but uses the reviewforms package's own FormPresenter and FormFieldViewModel
 * types. The constructor stores only the list, and both abstract setters accept null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.reviewforms.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.viewmodel.FormFieldViewModel;

public abstract class ReviewFormBinding4 extends ViewDataBinding {

    @Bindable
    public FormPresenter mPresenter;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public FormFieldViewModel mFieldViewModel;

    public ReviewFormBinding4(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setFieldViewModel(@Nullable FormFieldViewModel FieldViewModel);

    public abstract void setPresenter(@Nullable FormPresenter Presenter);

    /**
     * Returns whatever was last stored in mPresenter, or null if no presenter has been set.
     */
    @Nullable
    public FormPresenter getPresenter() {
        return mPresenter;
    }
}
