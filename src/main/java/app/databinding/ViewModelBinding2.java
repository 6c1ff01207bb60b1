/*
 * Abstract data binding with no view references, only a bindable ReviewViewModel2 variable that
 * stays null until assigned.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ddn.viewmodel.ReviewViewModel2;

public abstract class ViewModelBinding2 extends ViewDataBinding {

    // region Data binding attributes

    @Bindable
    public ReviewViewModel2 viewModel;

    // endregion

    public ViewModelBinding2(Object parent, View view, int layoutId) {
        super(parent, view, layoutId);
    }
}
