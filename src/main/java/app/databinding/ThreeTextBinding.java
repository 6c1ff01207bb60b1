/*
 * Abstract binding holder for a three-text row. It stores the container and the title, value and
 * subtitle TextViews given to its constructor, and exposes a bindable TapInputFieldModel that
 * concrete subclasses bind into those views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TapInputFieldModel;

public abstract class ThreeTextBinding extends ViewDataBinding {

    /**
     * The field is public and not final, so it can be replaced at any time, and assigning it sends
     * no change notification by itself.
     */
    @Bindable
    public TapInputFieldModel model;

    public final LinearLayout container;
    public final TextView titleView;
    public final TextView valueView;
    public final TextView subtitleView;

    public ThreeTextBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout container, TextView titleView, TextView valueView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);

        this.container = container;
        this.titleView = titleView;
        this.valueView = valueView;
        this.subtitleView = subtitleView;
    }

}
