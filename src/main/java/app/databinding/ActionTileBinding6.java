/*
 * Abstract data binding base that holds one bindable tile view model for a concrete subclass to
 * fill; the constructor only forwards its arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel;

public abstract class ActionTileBinding6 extends ViewDataBinding {

	@Bindable
	public DhsActionTileViewModel mActionTileViewModel;

	public ActionTileBinding6(final Object bindingComponent, final View root, final int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}

}
