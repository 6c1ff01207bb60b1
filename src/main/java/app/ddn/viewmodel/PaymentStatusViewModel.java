/*
 * Exposes the selected receipt and whether one is set; setItem updates both together and notifies
 * binding.
 */
package app.ddn.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.expressplus.services.ddn.model.DeductionReceipt;

public class PaymentStatusViewModel extends BaseObservable implements ItemHolder
{
	public DeductionReceipt	item;
	public boolean		hasItem;

	@Bindable
	public DeductionReceipt getItem()
	{
		return item;
	}

	@Bindable
	public boolean isItemSet()
	{
		return hasItem;
	}

	@Override
	public void setItem(DeductionReceipt item)
	{
		this.item = item;
		// hasItem is derived here, so it stays in step with item only when item changes through
		// setItem.
		hasItem = item != null;
		notifyPropertyChanged(400);
		notifyPropertyChanged(407);
	}
}
