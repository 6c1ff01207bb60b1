/*
 * Abstract binding base that holds a progress bar, a recycler view, three included layout bindings
 * and a bindable BrileTixViewObservable. Its constructor passes the first three arguments to
 * ViewDataBinding and stores the rest in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.briletix.BrileTixViewObservable;

public abstract class BrileTixBinding3 extends ViewDataBinding
    {

	public final TextInputBinding headerInclude;
	public final SelectListBinding listInclude;
	public final TextMessageBinding2 stateInclude;
	public final ProgressBar progressBar;
	public final RecyclerView recyclerView;
	/**
	 * The constructor does not set this; it stays null until it is assigned elsewhere.
	 */
	@Bindable
	public BrileTixViewObservable Observable;
    public BrileTixBinding3(Object bindingComponent, View root, int localFieldCount, ProgressBar ProgressBar, RecyclerView RecyclerView, TextMessageBinding2 StateInclude, SelectListBinding ListInclude, TextInputBinding HeaderInclude)
        {
		super(bindingComponent, root, localFieldCount);
		this.progressBar = ProgressBar;
		this.recyclerView = RecyclerView;
		this.stateInclude = StateInclude;
		this.listInclude = ListInclude;
		this.headerInclude = HeaderInclude;
	}
}
