/*
 * Exposes a ready flag and three deduction-type enabled flags to data binding for the main
 * deductions activity. Each enabled flag needs ready plus the matching deduction-exists flag on
 * the activity's user context, so all of them read false until the activity reaches READY.
 */
package app.ddn.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.ddn.activities.DeductionsMainActivity;
import au.gov.welsarix.elvinor.ddn.states.StateEnum;

public class ActivityStateViewModel extends BaseObservable
{
	public final DeductionsMainActivity activity;
	public boolean                 ready = false;

	public ActivityStateViewModel(DeductionsMainActivity activity)
	{
		this.activity = activity;
	}

	@Bindable
	public boolean isSecondaryEnabled()
	{
		return ready && activity.getUserContext().isChildSupportDeductionExists();
	}

	@Bindable
	public boolean isTertiaryEnabled()
	{
		return ready && activity.getUserContext().isRentDeductionExists();
	}

	@Bindable
	public boolean isReady()
	{
		return ready;
	}

	@Bindable
	public boolean isPrimaryEnabled()
	{
		return ready && activity.getUserContext().isArdsDeductionExists();
	}

	/**
	 * Once ready is true this does nothing, so a later non-READY state does not clear it; only
	 * setReady(false) can.
	 */
	public void updateReadyState()
	{
		if(!ready)
		{
			setReady(StateEnum.READY.equals(activity.getCurrentState()));
		}
	}

	public final void setReady(boolean readyState)
	{
		// Returning early on an unchanged value means observers are notified only on a real
		// change.
		if(ready == readyState)
		{
			return;
		}

		ready = readyState;

		// Data binding property ids
		notifyPropertyChanged(398);
		notifyPropertyChanged(422);
		notifyPropertyChanged(45);
		notifyPropertyChanged(88);
	}
}
