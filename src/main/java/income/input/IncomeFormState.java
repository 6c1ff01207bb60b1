/*
 * Holds an error message for each income form field and tells data binding when the amount,
 * frequency or date message changes, so bound views can show it. A null or empty message means the
 * field has no error, and hasAnyValue reports whether any field still has one.
 */
package income.input;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class IncomeFormState extends BaseObservable
{
    public String amountError;
    public String frequencyError;
    public String dateError;

    public boolean hasAnyValue() {
        if (!TextUtils.isEmpty(frequencyError))
            return true;

        if (!TextUtils.isEmpty(amountError))
            return true;

        if (!TextUtils.isEmpty(dateError))
            return true;

        return false;
    }

    public void setAmount(String text)
    {
        amountError = text;
        notifyPropertyChanged(29);
    }

    @Bindable
    public String getAmount()
    {
        return amountError;
    }

    public void setFrequency(String text)
    {
        frequencyError = text;
        notifyPropertyChanged(200);
    }

    @Bindable
    public String getFrequency()
    {
        return frequencyError;
    }

    public void setDateError(String text)
    {
        dateError = text;
        notifyPropertyChanged(128);
    }
}
