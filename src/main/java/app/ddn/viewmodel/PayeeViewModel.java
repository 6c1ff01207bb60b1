/*
 * Holds payee name, ABN and CRN text plus which identifier kind is selected. The three select
 * methods leave exactly one flag true and notify binding. getIdentifier and getIdentifierLabel
 * report the selected value and its label, falling back to the name when neither ABN nor CRN is
 * chosen.
 */
package app.ddn.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class PayeeViewModel extends BaseObservable
{
	public String	name;
	public String	abn;
	public String	crn;

	public boolean	isUnspecified = true;
	public boolean	isAbnSelected = false;
	public boolean	isCrnSelected = false;

	@Bindable
	public String getAbn()
	{
		return abn;
	}

	@Bindable
	public String getCrn()
	{
		return crn;
	}

	@Bindable
	public String getName()
	{
		return name;
	}

	/**
	 * These setters store the value without notifying, so bound views are not told of the change.
	 */
	public void setAbn(String value)
	{
		abn = value;
	}

	public void setCrn(String value)
	{
		crn = value;
	}

	public void setName(String value)
	{
		name = value;
	}

	public String getIdentifier()
	{
		// ABN is checked before CRN, so if both public flags are set directly, ABN wins. A null
		// value comes back as an empty string.
		if(isAbnSelected)
		{
			return abn != null ? abn : "";
		}
		else if(isCrnSelected)
		{
			return crn != null ? crn : "";
		}
		else // If just name alone is specified, use that
		{
			return name != null ? name : "";
		}
	}

	public String getIdentifierLabel()
	{
		// The label follows the same order as getIdentifier, so the label and the value always
		// match.
		if(isAbnSelected)
		{
			return "ABN";
		}
		else if(isCrnSelected)
		{
			return "CRN";
		}
		else // If just name alone is specified, use that
		{
			return "Name";
		}
	}

	@Bindable
	public boolean isUnspecified()
	{
		return isUnspecified;
	}

	@Bindable
	public boolean isAbnSelected()
	{
		return isAbnSelected;
	}

	@Bindable
	public boolean isCrnSelected()
	{
		return isCrnSelected;
	}

	public void selectAbn()
	{
		// The three select methods keep the flags mutually exclusive and notify the same three
		// ids, which leaves the text values unchanged.
		isUnspecified = false;
		isAbnSelected = true;
		isCrnSelected = false;
		notifyPropertyChanged(312);
		notifyPropertyChanged(2);
		notifyPropertyChanged(111);
	}

	public void selectCrn()
	{
		isUnspecified = false;
		isAbnSelected = false;
		isCrnSelected = true;
		notifyPropertyChanged(312);
		notifyPropertyChanged(2);
		notifyPropertyChanged(111);
	}

	public void selectUnspecified()
	{
		isUnspecified = true;
		isAbnSelected = false;
		isCrnSelected = false;
		notifyPropertyChanged(312);
		notifyPropertyChanged(2);
		notifyPropertyChanged(111);
	}
}
