/*
 * Abstract data-binding base that holds one bindable cards.DashCard field and leaves setting it to
 * subclasses through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseInputBinding extends ViewDataBinding {

    @Bindable
    public cards.DashCard model_viewModel;

    public BaseInputBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable cards.DashCard viewModel);
}
