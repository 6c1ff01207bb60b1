/*
 * Holds one TextView and a bindable label string for a layout binding; the constructor passes its
 * first three arguments to ViewDataBinding and keeps the view as given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding3 extends ViewDataBinding {

    @NonNull
    public final TextView labelView;

    @Bindable
    public String mLabel;

    public LabelBinding3(Object _bindingComponent, View _root, int _localFieldCount, TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
    }
}
