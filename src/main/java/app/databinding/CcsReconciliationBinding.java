/*
 * Abstract binding base that holds a frame container, a toolbar and a bindable CCS state view
 * model field, for subclasses to set and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.sellanor.reconcilliation.view.CcsStateViewModel;

public abstract class CcsReconciliationBinding extends ViewDataBinding
{
	public final FrameLayout container;
	@Bindable
	public CcsStateViewModel viewModel5;

	public CcsReconciliationBinding(Object obj, View view, int i, FrameLayout frameLayout, Toolbar toolbar) {
		super(obj, view, i);
		this.container = frameLayout;
		this.toolbar = toolbar;
	}

	public final Toolbar toolbar;



}
