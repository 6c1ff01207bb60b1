/*
 * Holds one DeductionReceipt for binding; setItem accepts null, has no separate flag to set, and
 * notifies a single property id.
 */
package app.ddn.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.expressplus.services.ddn.model.DeductionReceipt;

public class ReviewViewModel2 extends BaseObservable
{
	public DeductionReceipt	item;

	@Bindable
	public DeductionReceipt getItem()
	{
		return item;
	}

	public void setItem(DeductionReceipt item)
	{
		this.item = item;
		notifyPropertyChanged(400);
	}
}
