/*
 * Binds a layout holding one RecyclerView to a presenter and a field view model. The constructor
 * only stores the list view. mPresenter and mFieldViewModel are left for subclasses to fill
 * through the two abstract setters, and both setters are annotated to accept null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ccr.FormPresenter;
import au.gov.welsarix.elvinor.ccr.model.FormFieldViewModel;

public abstract class FormFieldListBinding extends ViewDataBinding {

    @Bindable
    public au.gov.welsarix.elvinor.ccr.FormPresenter mPresenter;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public FormFieldViewModel mFieldViewModel;

    public FormFieldListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setFieldViewModel(@Nullable FormFieldViewModel FieldViewModel);

    public abstract void setPresenter(@Nullable FormPresenter Presenter);
}
