/*
 * Abstract data-binding base that holds one LinearLayout and a bindable TelleTiaItem model, stored
 * once by the constructor after ViewDataBinding is initialised.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model2.TelleTiaItem;

public abstract class ListItemBinding4 extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @Bindable
    public TelleTiaItem mViewModel;

    public ListItemBinding4(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
    }

    /**
     * Subclasses must implement this setter, and since the parameter is nullable, implementations
     * have to cope with clearing the model.
     */
    public abstract void setViewModel(@Nullable TelleTiaItem viewModel);
}
