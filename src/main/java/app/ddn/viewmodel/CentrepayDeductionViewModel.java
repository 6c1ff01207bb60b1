/*
 * Binds one deduction being edited to a form. Its text getters derive tag, payer, payee, title,
 * detail, amount, frequency and dates from the current Deduction, and return empty strings while
 * none is set. Non-empty override strings replace title, amount and detail. Chosen start and end
 * DatePresentationModels take priority over the deduction's own dates. Save, delete and view flags
 * come from the EditCentrepayDeduction and from whether the user context marks the deduction as
 * new. setDeduction and setItem store their argument and fire binding notifications so bound views
 * re-read the getters.
 */
package app.ddn.viewmodel;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.expressplus.services.ddn.model.Deduction;
import au.gov.welsarix.elvinor.expressplus.services.ddn.model.DeductionReceipt;
import au.gov.welsarix.elvinor.ddn.model.DdnUserContext;
import au.gov.welsarix.elvinor.ddn.model.EditCentrepayDeduction;
import au.gov.welsarix.elvinor.ddn.presentationmodel.stickylist.DatePresentationModel;

import java.util.ArrayList;
import java.util.Locale;

public class CentrepayDeductionViewModel extends BaseObservable implements DeductionHolder, ItemHolder
{
	public final EditCentrepayDeduction	editDeduction;
	public final DdnUserContext userContext;

	public Deduction		deduction;
	public DatePresentationModel	startDate;
	public DatePresentationModel	endDate;

	/**
	 * A non-empty value is shown in place of the deduction's value; null or empty falls through to
	 * the deduction.
	 */
	public String		titleOverride;
	/**
	 * amountOverride and detailOverride have no setters and are written directly, and writing them
	 * sends no notification.
	 */
	public String		amountOverride;
	public String		detailOverride;

	/**
	 * Mirrors item != null and is kept in step only by setItem.
	 */
	public boolean		hasItem = false;

	public DeductionReceipt item;

	public CentrepayDeductionViewModel(DdnUserContext userContext, EditCentrepayDeduction editDeduction)
	{
		this.userContext = userContext;
		this.editDeduction = editDeduction;
	}

	public void setTitleOverride(String titleOverride)
	{
		this.titleOverride = titleOverride;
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
		else
		{
			// For example, an org category of "Food" is shown as "-Food-".
			return String.format(Locale.US, "-%s-", orgCategory);
		}
	}

	@Bindable
	public String getFromText()
	{
		if(deduction == null)
		{
			return "";
		}
		else
		{
			return String.format(Locale.US, "From: %s", deduction.getPaymentTypeLiteral());
		}
	}

	@Bindable
	public String getPayee()
	{
		if(deduction == null)
		{
			return "";
		}
		else
		{
			return deduction.getOrgName();
		}
	}

	@Bindable
	public DeductionReceipt getSelectedItem()
	{
		return item;
	}

	@Bindable
	public String getTitle()
	{
		// The override wins over the deduction, so a set title stays the same whichever deduction
		// is stored.
		if(!TextUtils.isEmpty(titleOverride))
		{
			return titleOverride;
		}
		if(deduction == null)
		{
			return "";
		}
		else
		{
			return deduction.getCustomer();
		}
	}

	@Bindable
	public String getDetail()
	{
		if(!TextUtils.isEmpty(detailOverride))
		{
			return detailOverride;
		}
		else if(deduction == null || !deduction.isDollarTarget())
		{
			return "";
		}
		else
		{
			return deduction.getTargetLiteral();
		}
	}

	@Bindable
	public String getAmount()
	{
		if(!TextUtils.isEmpty(amountOverride))
		{
			return amountOverride;
		}
		else if (deduction == null)
		{
			return "";
		}
		else
		{
			return deduction.getAmount();
		}
	}

	@Bindable
	public String getFrequency()
	{
		if (deduction == null)
		{
			return "";
		}
		else
		{
			return deduction.getFrequency();
		}
	}

	public ArrayList<DatePresentationModel> getEndDates()
	{
		// Builds a new list from the deduction's end dates on each call; deduction must already be
		// set.
		return DatePresentationModel.createList(deduction.getEndDates());
	}

	public ArrayList<DatePresentationModel> getStartDates()
	{
		return DatePresentationModel.createList(deduction.getStartDates());
	}

	@Bindable
	public String getStartDate()
	{
		// A date the user has chosen takes priority over the deduction's when date.
		if(startDate != null)
		{
			return startDate.getLiteral();
		}
		else
		{
			return deduction == null ? "" : deduction.getWhen().getLiteral();
		}
	}

	@Bindable
	public String getEndDateText()
	{
		if(endDate != null)
		{
			return endDate.getLiteral();
		}
		else if(deduction != null && deduction.isDateTarget())
		{
			return deduction.getTarget().getLiteral();
		}
		else
		{
			return "";
		}
	}

	public DatePresentationModel getStartDateModel()
	{
		return startDate;
	}

	public void setStartDate(DatePresentationModel startDate)
	{
		this.startDate = startDate;

		notifyPropertyChanged(467);
	}

	public DatePresentationModel getEndDateModel()
	{
		return endDate;
	}

	public void setEndDate(DatePresentationModel endDate)
	{
		this.endDate = endDate;

		notifyPropertyChanged(503);
	}

	@Bindable
	public boolean canSave()
	{
		// canSave and canDelete both need an amount target and split on whether the deduction is
		// new, so at most one of them is true.
		return editDeduction.isTargetAmount() && userContext.isNewDeduction();
	}

	@Bindable
	public boolean canDelete()
	{
		return editDeduction.isTargetAmount() && !userContext.isNewDeduction();
	}

	@Bindable
	public boolean isItemSet()
	{
		return hasItem;
	}

	@Bindable
	public boolean isTargetAmount()
	{
		return editDeduction.isTargetAmount();
	}

	@Bindable
	public boolean canView()
	{
		// Viewing depends only on a date target and ignores whether the deduction is new.
		return editDeduction.isTargetDate();
	}

	@Override
	public void setDeduction(Deduction deduction)
	{
		this.deduction = deduction;

		// deduction must be non-null here because the log line reads its customer. This method
		// does not clear startDate, endDate or the overrides, so earlier choices keep priority
		// over the new deduction's dates.
		DhsLogger.tag("ECDPM").debug("setDeduction: " + deduction.getCustomer());

		// Data binding property ids
		notifyPropertyChanged(393);
		notifyPropertyChanged(77);
		notifyPropertyChanged(419);
		notifyPropertyChanged(200);
		notifyPropertyChanged(29);
		notifyPropertyChanged(501);
		notifyPropertyChanged(503);
		notifyPropertyChanged(502);
		notifyPropertyChanged(165);
		notifyPropertyChanged(397);
		notifyPropertyChanged(504);
		notifyPropertyChanged(362);
		notifyPropertyChanged(467);
	}

	@Override
	public void setItem(DeductionReceipt item)
	{
		this.item = item;
		// A null item clears the selection and sets hasItem to false.
		hasItem = item != null;

		notifyPropertyChanged(407);
		notifyPropertyChanged(400);
	}
}
