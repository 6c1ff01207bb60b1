/*
 * Abstract binding whose only bound value is the entry-warning presenter, assigned through the
 * abstract setPresenter that a concrete subclass implements; construction only forwards to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.pch.entrywarning.EntryWarningContract;

public abstract class EntryWarningBinding extends ViewDataBinding {

	@Bindable
	public EntryWarningContract.Presenter mPresenter;

	public EntryWarningBinding(final Object bindingComponent, final View root, final int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}

	public abstract void setPresenter(EntryWarningContract.Presenter presenter);

}
