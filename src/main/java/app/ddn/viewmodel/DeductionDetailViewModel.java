/*
 * Formats a deduction for a detail view using three flags that setDeduction derives. active gates
 * the tag, reference and title. paymentMode, true when the deduction has a value, switches amount,
 * until and paid text between real values and labels loaded from string resources. hasPeriod gates
 * the period date. Until setDeduction runs, the getters return empty strings or the default
 * labels. setItem tracks the selected receipt.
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

public class DeductionDetailViewModel extends BaseObservable implements DeductionHolder, ItemHolder
{
	/**
	 * These flags are cached from the deduction in setDeduction and stay false before it runs,
	 * which keeps the flag-gated getters from reading a null deduction.
	 */
	public boolean		active = false;
	public boolean		paymentMode = false;
	public boolean		hasPeriod = false;
	public boolean		hasItem = false;

	public String		whatToPayLabel;
	public String		zeroDollarsLabel;

	public Deduction		deduction;
	public DeductionReceipt	item;

	public DeductionDetailViewModel(Context context)
	{
		// The label texts are read once at construction and reused as the defaults for amount and
		// paid text.
		whatToPayLabel = context.getString(R.string.ddn_what_to_pay);
		zeroDollarsLabel = context.getString(R.string.ddn_zero_dollars);
	}

	@Bindable
	public String getDeductionTag()
	{
		if(!active)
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
	public String getReferenceText()
	{
		if(!active)
		{
			return "";
		}

		// For example, customer "123" becomes "Ref: 123".
		return String.format(Locale.US, "Ref: %s",deduction.getCustomer());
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
		if (active)
		{
			return deduction.getOrgName();
		}
		else
		{
			return "";
		}
	}

	@Bindable
	public DeductionReceipt getSelectedItem()
	{
		return item;
	}

	@Bindable
	public String getPeriodText()
	{
		if(!hasPeriod)
		{
			return "";
		}

		PaymentDateModel model = deduction.getWhen();
		// Joins day, month and year with single spaces; a missing when model gives an empty
		// string.
		return (model == null) ? "" : String.format(Locale.US, "%s %s %s", model.getDay(), model.getMonth(), model.getYear());
	}

	@Bindable
	public String getAmountText()
	{
		if(!paymentMode)
		{
			return whatToPayLabel;
		}
		else
		{
			if(deduction.isDollarTarget())
			{
				// For example, amount "$20" with target "$500" becomes "$20 / $500".
				return String.format(Locale.US, "%s / %s", deduction.getAmount(), deduction.getTargetLiteral());
			}
			else
			{
				return deduction.getAmount();
			}
		}
	}

	@Bindable
	public String getUntilText()
	{
		if(!paymentMode || deduction == null || !deduction.isDateTarget())
		{
			return "";
		}

		PaymentDateModel until = deduction.getTarget();
		return String.format(Locale.US, "until %s %s %s", until.getDay(), until.getMonth(), until.getYear());
	}

	@Bindable
	public String getPaidText()
	{
		if(!paymentMode)
		{
			return zeroDollarsLabel;
		}
		else
		{
			// Ongoing and one-off deductions show the frequency as it is; other deductions get a
			// "Paid " prefix, so "fortnightly" becomes "Paid fortnightly".
			if(deduction.isOngoing() || deduction.isOneOff())
			{
				return deduction.getFrequency();
			}
			else
			{
				return String.format(Locale.US, "Paid %s", deduction.getFrequency());
			}
		}
	}

	@Bindable
	public boolean isPaidUntil()
	{
		// paymentMode is true only after setDeduction has stored a deduction, so the deduction is
		// read only when present.
		return paymentMode && deduction.isDateTarget();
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

	@Bindable
	public boolean isActive()
	{
		return active;
	}

	@Override
	public void setDeduction(Deduction deduction)
	{
		this.deduction = deduction;
		// deduction must be non-null. All three flags are recomputed from each new deduction, so
		// no value carries over from the previous one.
		active = deduction.isActive();
		paymentMode = deduction.hasValue();
		hasPeriod = deduction.hasWhenValue();

		// Data binding property ids
		notifyPropertyChanged(362);
		notifyPropertyChanged(560);
		notifyPropertyChanged(393);
		notifyPropertyChanged(77);
		notifyPropertyChanged(123);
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
