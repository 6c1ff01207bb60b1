/*
 * Keeps the icon and label views of a clickable circumstance row alongside a bindable view model,
 * so a concrete data-binding subclass can push model values into those two views.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;

abstract public class ClickableCircumstanceBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView icon;

    public final TextView label;

    @Bindable
    public au.gov.welsarix.activitytest.viewmodels.ClickableCircumstanceViewModel viewModel;

    public ClickableCircumstanceBinding(final Object bindingComponent, android.view.View root, int index
        , ImageView icon
        , TextView label
    ) {
        super(bindingComponent, root, index);
        this.icon = icon;
        this.label = label;
    }
}
