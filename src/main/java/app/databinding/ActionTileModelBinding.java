/*
 * Abstract data-binding base that exposes one bindable ButtonModel field; its constructor only
 * passes the component, root view and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;

public abstract class ActionTileModelBinding extends ViewDataBinding {

    @Bindable
    public ButtonModel mModel;

    public ActionTileModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
