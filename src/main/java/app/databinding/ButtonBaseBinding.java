/*
 * Abstract data-binding base for a layout rooted in a CardView. It keeps the card view and a
 * bindable ButtonModel in the item field, and leaves setSummary for a subclass to implement as the
 * way a new model is supplied.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;

public abstract class ButtonBaseBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @Bindable
    public ButtonModel item;

    public ButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }

    public abstract void setSummary(@Nullable ButtonModel item);

}
