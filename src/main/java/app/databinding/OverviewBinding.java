/*
 * Abstract binding for a layout inside a ScrollView, which it holds as a final field. It also
 * carries one bindable overview observable for a subclass to assign; construction only forwards to
 * ViewDataBinding and stores the view.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.overview.OverviewViewObservable;

public abstract class OverviewBinding extends ViewDataBinding {
	public final ScrollView scrollView;
	@Bindable
	public OverviewViewObservable mOverviewObservable;

	public OverviewBinding(Object bindingComponent, View root, int localFieldCount,
		ScrollView scrollView) {
		super(bindingComponent, root, localFieldCount);
		this.scrollView = scrollView;
	}
}
