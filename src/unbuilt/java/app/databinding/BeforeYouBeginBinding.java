/*
 * Pairs a title text view with a bindable BeforeYouBeginObservable. The constructor keeps only the
 * title view. The observable arrives through the abstract setObservable, which accepts null, and
 * mObservable is null until then.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.ppe.ui.beforeyoubegin.BeforeYouBeginObservable;

public abstract class BeforeYouBeginBinding extends ViewDataBinding {

    @Bindable
    public BeforeYouBeginObservable mObservable;
    @NonNull
    public final TextView titleText;

    public BeforeYouBeginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setObservable(@Nullable BeforeYouBeginObservable Observable);
}
