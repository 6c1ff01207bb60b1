/*
 * Binds a two-text-view item, a title and a value, to a nullable tappable-label model kept in the
 * bindable itemModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TappableLabelModel;

public abstract class ItemBinding10 extends ViewDataBinding {

    public final TextView titleText;

    public final TextView valueText;

    /**
     * The two views arrive already resolved, so the constructor only stores them after passing
     * localFieldCount on unchanged.
     */
    public ItemBinding10(Object dataBindingComponent, View root, int localFieldCount
                        , TextView titleText, TextView valueText) {
        super(dataBindingComponent, root, localFieldCount);
        this.titleText = titleText;

        this.valueText = valueText;

    }

    @Nullable
    @Bindable
    public TappableLabelModel itemModel;
}
