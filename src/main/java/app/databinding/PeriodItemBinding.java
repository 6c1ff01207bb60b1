/*
 * Abstract binding base for a single period row: it holds the row's titleText view and a bindable
 * DateClaimField, and leaves setModel to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.form.bindings.DateClaimField;

public abstract class PeriodItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @Bindable
    public DateClaimField mDateModel;

    public PeriodItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    /**
     * Left abstract; implementations must accept null, as the annotation allows.
     */
    public abstract void setModel(@Nullable DateClaimField DateModel);
}
