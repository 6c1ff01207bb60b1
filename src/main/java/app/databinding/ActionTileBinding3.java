/*
 * Abstract data-binding class for a layout whose only bound state is one DhsActionTileViewModel; a
 * concrete subclass supplies setViewModel and all binding work.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel;

public abstract class ActionTileBinding3 extends ViewDataBinding {

    @Bindable
    public DhsActionTileViewModel viewModel;

    /**
     * No view fields are captured, so the constructor only forwards the component, the root view
     * and the count of observed slots to ViewDataBinding.
     */
    public ActionTileBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable DhsActionTileViewModel viewModel);
}
