/*
 * Wraps a toolbar view with a bindable title string for a concrete subclass to apply; the
 * constructor only stores the toolbar.
 */
package app.databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;

abstract public class ToolbarBinding extends androidx.databinding.ViewDataBinding {

    public final Toolbar toolbar;

    @Bindable
    public String title;

    public ToolbarBinding(final Object bindingComponent, android.view.View root, int index
        , Toolbar toolbar
    ) {
        super(bindingComponent, root, index);
        this.toolbar = toolbar;
    }
}
