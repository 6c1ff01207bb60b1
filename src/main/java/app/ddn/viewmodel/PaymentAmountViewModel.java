/*
 * Shows either a deduction's amount or its percentage, never both: amountVisible decides which
 * getter returns text, and setDeduction sets it from the deduction.
 */
package app.ddn.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.expressplus.services.ddn.model.Deduction;

public class PaymentAmountViewModel extends BaseObservable implements DeductionHolder
{
	public Deduction	deduction;
	public boolean	amountVisible;

	@Bindable
	public String getAmount()
	{
		if(amountVisible && deduction != null && deduction.hasAmount())
		{
			return deduction.getAmount();
		}
		else
		{
			return "";
		}
	}

	@Bindable
	public String getAlternateAmount()
	{
		if(!amountVisible && deduction != null && deduction.hasPercentage())
		{
			return deduction.getPercentage();
		}
		else
		{
			return "";
		}
	}

	@Bindable
	public boolean isAmountVisible()
	{
		return amountVisible;
	}

	public void setAmountVisible(boolean amountVisible)
	{
		this.amountVisible = amountVisible;
		notifyPropertyChanged(151);
	}

	@Override
	public void setDeduction(Deduction deduction)
	{
		this.deduction = deduction;

		if(deduction != null)
		{
			// The amount stays visible when the deduction has no value at all or has an amount;
			// only a deduction with a value but no amount switches to the percentage. A null
			// deduction leaves amountVisible as it was.
			setAmountVisible(!deduction.hasValue() || deduction.hasAmount());
		}

		// Data binding property ids
		notifyPropertyChanged(29);
		notifyPropertyChanged(368);
		notifyPropertyChanged(151);
	}
}
