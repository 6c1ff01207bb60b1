/*
 * Abstract binding whose layout includes a TextInputBinding8, stored as the final included field,
 * with one bindable hours-worked observable left for a subclass to assign.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.roadblock.confirmemployment.hoursworked.RoadBlockHoursWorkedViewObservable;

public abstract class RoadBlockHoursWorkedBinding extends ViewDataBinding {
	public final TextInputBinding8 included;
	@Bindable
	public RoadBlockHoursWorkedViewObservable mHoursWorkedObservable;

	public RoadBlockHoursWorkedBinding(Object bindingComponent, View root,
		int localFieldCount, TextInputBinding8 included) {
		super(bindingComponent, root, localFieldCount);
		this.included = included;
	}
}
