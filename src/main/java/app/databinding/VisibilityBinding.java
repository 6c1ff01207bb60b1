/*
 * Abstract binding base holding one FrameLayout container and a bindable Boolean visibility flag;
 * setVisible is left for a subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class VisibilityBinding extends ViewDataBinding {

    @Bindable
    public Boolean mVisible;
    public final FrameLayout container;

    public VisibilityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setVisible(Boolean Visible);
}
