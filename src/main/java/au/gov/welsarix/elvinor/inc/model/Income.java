/*
 * An observable, parcelable record of one income entry, with its amount and dates held as text.
 * Setters of bound properties notify their binding ids, while financial year, id and type change
 * without notice. Parcelling writes the enums by label, or by name for who, and writes a default
 * for any null enum, so an income read back from a parcel has its frequency, who and type set.
 */
package au.gov.welsarix.elvinor.inc.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import generated.app.base.module.common.util.DateFormatHolder;
import generated.app.base.module.resources.BindingIds;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;

public class Income extends BaseObservable implements Parcelable {

    private static final String TAG = "Income";

    private long id;

    private String financialYear;

    private String title;

    private String amount;

    private String amountPerDay;

    private FrequencyEnum frequency;

    private String startDate;

    private String endDate;

    private WhoEnum who;

    private IncomeTypeEnum incomeType;

    public static final SimpleDateFormat DATE_FORMAT = DateFormatHolder.DATE_FORMAT;

    public Income() {
    }

    @Bindable
    public String getAmount() {
        return amount;
    }

    /**
     * A null or empty amount gives 0.
     */
    public double getAmountAsDouble() {
        double amt = 0;
        if(!TextUtils.isEmpty(amount)) {
            // The dollar sign is stripped from the stored amount itself, not only for this result:
            // "$12.50" becomes "12.50" and gives 12.5; other non-numeric text throws
            // NumberFormatException.
            if(amount.startsWith("$")) {
                amount = amount.substring(1);
            }
            amt = Double.parseDouble(amount);
        }
        return amt;
    }

    @Bindable
    public String getAmountPerDay() {
        return amountPerDay;
    }

    @Bindable
    public String getEndDate() {
        return endDate;
    }

    public String getFinancialYear() {
        return financialYear;
    }

    @Bindable
    public String getFormattedAmount() {
        // longValue drops any fraction, so "12.99" shows as "$12"; text BigDecimal cannot parse,
        // such as "$5", throws NumberFormatException.
        String value = TextUtils.isEmpty(amount) ? "0" : amount;

        BigDecimal money = new BigDecimal(value);
        money.setScale(2, BigDecimal.ROUND_HALF_EVEN);

        return "$" + money.longValue();
    }

    @Bindable
    public FrequencyEnum getFrequency() {
        return frequency;
    }

    public long getId() {
        return id;
    }

    public IncomeTypeEnum getIncomeType() {
        return incomeType;
    }

    @Bindable
    public String getStartDate() {
        return startDate;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    @Bindable
    public WhoEnum getWho() {
        return who;
    }

    public void setAmount(String amount) {
        // The formatted amount is derived from the amount, so both binding ids are notified.
        this.amount = amount;
        notifyPropertyChanged(BindingIds.amount); // amount
        notifyPropertyChanged(BindingIds.formattedAmount); // formattedAmount
    }

    public void setAmountPerDay(String amountPerDay) {
        this.amountPerDay = amountPerDay;
        notifyPropertyChanged(BindingIds.amountPerDay); // amountPerDay
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
        notifyPropertyChanged(BindingIds.endDate); // endDate
    }

    /**
     * Set without notifying, since no bound getter exposes it.
     */
    public void setFinancialYear(String financialYear) {
        this.financialYear = financialYear;
    }

    public void setFrequency(FrequencyEnum frequency) {
        this.frequency = frequency;
        notifyPropertyChanged(BindingIds.frequency); // frequency
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIncomeType(IncomeTypeEnum type) {
        this.incomeType = type;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
        notifyPropertyChanged(BindingIds.startDate); // startDate
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BindingIds.title); // title
    }

    public void setWho(WhoEnum who) {
        this.who = who;
        notifyPropertyChanged(BindingIds.who); // who
    }


    /**
     * A single amount reads "received on" its start date; other frequencies read "received from",
     * a line break and "start to end". Any who other than Self, null included, reads as the
     * partner.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("\n");

        sb.append(title + "\n");
        sb.append(getFormattedAmount() + " / " + (frequency == null ? "" : frequency.getValue()) + "\n");
        sb.append((who == WhoEnum.Self ? "You " : "Your partner "));
        sb.append("received ");
        boolean singleAmount = frequency == FrequencyEnum.SINGLE_AMOUNT;
        sb.append(singleAmount ? "on " : "from ");
        if (!singleAmount) {
            sb.append("\n");
        }

        sb.append(startDate);
        if (!singleAmount) {
            sb.append(" to " + endDate);
        }

        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(financialYear);
        dest.writeString(title);
        dest.writeString(amount);
        dest.writeString(amountPerDay);
        // Null enums are written as defaults, so reading back gives Single Amount, Self or taxable
        // income instead of null.
        dest.writeString(frequency == null ? FrequencyEnum.SINGLE_AMOUNT.getValue() : frequency.getValue());
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(who == null ? WhoEnum.Self.name() : who.name());
        dest.writeString(incomeType == null ? IncomeTypeEnum.TAXABLE_INCOME.getValue() : incomeType.getValue());
    }

    /**
     * Called from the CREATOR argument.
     *
     * @param in the parcelled in object.
     */
    public Income(Parcel in) {
        // Fields must be read in exactly the order writeToParcel writes them, or every later field
        // is misread.
        id = in.readLong();
        financialYear = in.readString();
        title = in.readString();
        amount = in.readString();
        amountPerDay = in.readString();
        // Labels are matched exactly, so a label fromValue does not know throws.
        frequency = FrequencyEnum.fromValue(in.readString());
        startDate = in.readString();
        endDate = in.readString();
        // who is written by its constant name, not a label, and read back with valueOf.
        who = WhoEnum.valueOf(in.readString());
        incomeType = IncomeTypeEnum.fromValue(in.readString());
    }

    public static final Creator<Income> CREATOR = new Creator<Income>() {

        @Override
        public Income createFromParcel(Parcel in) {
            return new Income(in);
        }

        @Override
        public Income[] newArray(int size) {
            return new Income[size];
        }
    };
}
