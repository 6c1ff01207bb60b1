/*
 * Lets a view pick a deduction's start date. setDeduction seeds the chosen date from the
 * deduction's when value, getStartDates offers the deduction's options, and setStartDateModel
 * records the user's choice. The description is the deduction's payment type literal, or empty
 * when no deduction is set.
 */
package app.ddn.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.expressplus.services.ddn.model.Deduction;
import au.gov.welsarix.elvinor.ddn.presentationmodel.stickylist.DatePresentationModel;

import java.util.ArrayList;

public class StartDateViewModel extends BaseObservable implements DeductionHolder
{
	public Deduction			deduction;
	public DatePresentationModel	startDate;

	@Bindable
	public String getDescription()
	{
		if(deduction == null)
		{
			return "";
		}
		else
		{
			return deduction.getPaymentTypeLiteral();
		}
	}

	@Bindable
	public String getStartDate()
	{
		if(startDate != null)
		{
			return startDate.getLiteral();
		}
		return "";
	}

	public ArrayList<DatePresentationModel> getStartDates()
	{
		// Builds a new list on each call; deduction must already be set.
		return (DatePresentationModel.createList(deduction.getStartDates()));
	}

	public DatePresentationModel getStartDateModel()
	{
		return startDate;
	}

	public void setStartDateModel(DatePresentationModel startDate)
	{
		this.startDate = startDate;

		notifyPropertyChanged(467);
	}

	@Override
	public void setDeduction(Deduction deduction)
	{
		this.deduction = deduction;

		// deduction must be non-null. When the new deduction has no when value, the previously
		// chosen start date is kept rather than cleared.
		if(deduction.hasWhenValue())
		{
			startDate = new DatePresentationModel(deduction.getWhen());
		}

		notifyPropertyChanged(362);
		notifyPropertyChanged(467);
	}
}
