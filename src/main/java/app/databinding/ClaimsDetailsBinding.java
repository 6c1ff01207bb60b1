/*
 * Abstract binding for a layout built around a RecyclerView, with one bindable claims-details
 * observable that is assigned through the abstract setter a concrete subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ccm.claimsdetails.ClaimsDetailsViewObservable;

public abstract class ClaimsDetailsBinding extends ViewDataBinding {
	/**
	 * Final and set once in the constructor, so the list view passed in at construction is the one
	 * this binding exposes.
	 */
	public final RecyclerView recyclerView;
	@Bindable
	public ClaimsDetailsViewObservable mClaimsDetailsObservable;

	public ClaimsDetailsBinding(Object bindingComponent, View root,
		int localFieldCount, RecyclerView recyclerView) {
		super(bindingComponent, root, localFieldCount);
		this.recyclerView = recyclerView;
	}

	public abstract void setClaimsDetailsObservable(ClaimsDetailsViewObservable ClaimsDetailsObservable);
}
