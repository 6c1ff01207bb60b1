/*
 * Summarises a deduction much as DeductionDetailViewModel does, but without an active gate, and
 * every text getter checks for a null deduction. payable, true when the deduction has a value,
 * selects real amount, paid and by-date text over resource defaults. hasPeriod gates the period
 * date. Amount text shows a percentage when the deduction has one.
 */
package app.ddn.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.expressplus.services.ddn.model.Deduction;
import au.gov.welsarix.elvinor.expressplus.services.ddn.model.DeductionReceipt;
import au.gov.welsarix.elvinor.expressplus.services.ddn.model.PaymentDateModel;

import java.util.Locale;

public class DeductionSummaryViewModel extends BaseObservable implements DeductionHolder, ItemHolder
{
	public boolean		payable = false;
	public boolean		hasPeriod = false;
	public boolean		hasItem = false;
	/**
	 * These defaults are read from string resources once and shown while the deduction is not
	 * payable.
	 */
	public String		defaultAmount;
	public String		defaultPaidText;

	public Deduction		deduction;
	public DeductionReceipt	item;

	public DeductionSummaryViewModel(Context context)
	{
		defaultAmount = context.getString(R.string.ddn_what_to_pay);
		defaultPaidText = context.getString(R.string.ddn_zero_dollars);
	}

	@Bindable
	public String getDeductionTag()
	{
		if(deduction == null)
		{
			return "";
		}

		String orgCategory = deduction.getOrgCategory();

		if(TextUtils.isEmpty(orgCategory))
		{
			return "";
		}

		return String.format(Locale.US, "-%s-", orgCategory);
	}

	@Bindable
	public String getDeductionName()
	{
		if(deduction == null)
		{
			return "";
		}

		return deduction.getPaymentTypeLiteral();
	}

	@Bindable
	public String getDeductionTitle()
	{
		if(deduction == null)
		{
			return "";
		}

		return deduction.getOrgName();
	}

	@Bindable
	public DeductionReceipt getSelectedItem()
	{
		return item;
	}

	@Bindable
	public String getPeriodText()
	{
		if(!hasPeriod || deduction == null)
		{
			return "";
		}

		// hasPeriod alone is not enough, because the when model can still be null.
		PaymentDateModel when = deduction.getWhen();
		if(when == null)
		{
			return "";
		}
		return String.format(Locale.US, "%s %s %s", when.getDay(), when.getMonth(), when.getYear());
	}

	@Bindable
	public String getAmountText()
	{
		if(!payable || deduction == null)
		{
			return defaultAmount;
		}

		if(deduction.hasPercentage())
		{
			// "%%" emits a literal percent sign, so a percentage of "10" is shown as "10%".
			return String.format(Locale.ENGLISH, "%s%%", deduction.getPercentage());
		}
		else
		{
			return deduction.getAmount();
		}
	}

	@Bindable
	public String getByText()
	{
		if(!payable || deduction == null || !deduction.isDateTarget())
		{
			return "";
		}

		PaymentDateModel when = deduction.getTarget();
		// Shown only for payable, date-targeted deductions, for example as "By" followed by day,
		// month and year.
		return String.format(Locale.US, "By %s %s %s", when.getDay(), when.getMonth(), when.getYear());
	}

	@Bindable
	public String getPaidText()
	{
		if(!payable || deduction == null)
		{
			return defaultPaidText;
		}

		// Ongoing and one-off deductions show the bare frequency; others are prefixed with "Paid
		// ".
		if(deduction.isOngoing() || deduction.isOneOff())
		{
			return deduction.getFrequency();
		}
		else
		{
			return String.format(Locale.US, "Paid %s", deduction.getFrequency());
		}
	}

	@Bindable
	public boolean isPaidUntil()
	{
		// payable becomes true only in setDeduction, so deduction is set whenever this reads it.
		return payable && deduction.isDateTarget();
	}

	@Bindable
	public boolean isItemSelected()
	{
		return hasItem;
	}

	@Bindable
	public boolean isPeriodSet()
	{
		return hasPeriod;
	}

	@Override
	public void setDeduction(Deduction deduction)
	{
		this.deduction = deduction;
		// deduction must be non-null. Both flags are recomputed for every deduction passed in.
		payable = deduction.hasValue();
		hasPeriod = deduction.hasWhenValue();

		// Data binding property ids
		notifyPropertyChanged(393);
		notifyPropertyChanged(362);

		notifyPropertyChanged(393);
		notifyPropertyChanged(77);
		notifyPropertyChanged(129);
		notifyPropertyChanged(552);
		notifyPropertyChanged(554);
		notifyPropertyChanged(553);
		notifyPropertyChanged(557);
		notifyPropertyChanged(446);
	}

	@Override
	public void setItem(DeductionReceipt item)
	{
		this.item = item;
		hasItem = item != null;
		notifyPropertyChanged(400);
		notifyPropertyChanged(407);
	}
}
