/*
 * Abstract data-binding holder for a layout with an icon and title and subtitle text views, plus a
 * bindable view-model field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.activitytest.viewmodels.ClickableActivityViewModel;

public abstract class ClickableActivityBinding extends ViewDataBinding {

    public final ImageView icon;

    public final TextView subtitleText;

    public final TextView titleText;

    @Bindable
    public ClickableActivityViewModel mViewModel;

    /**
     * The constructor takes titleText before subtitleText, the reverse of the field order, so
     * callers must pass the views in this order.
     */
    public ClickableActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
