/*
 * Abstract binding base holding one bindable PillViewItem view model for subclasses; it declares
 * no views or logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.models.PillViewItem;

public abstract class HeaderBinding3 extends ViewDataBinding {

    @Bindable
    public PillViewItem viewModel;

    public HeaderBinding3(Object o, View root, int localFieldCount) {
        super(o, root, localFieldCount);
    }
}
