/*
 * Represents one income entry: its amount, frequency, dates, whose income it is and its category.
 * Getters feed data binding, and the setters of bound fields raise change notifications, while id,
 * financialYear and incomeType change without any. The entry is passed between Android components
 * as a Parcelable, and toString builds the multi-line text that describes it.
 */
package au.gov.welsarix.elvinor.expressplus.services.inc.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DateFormats;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;

public class Income extends BaseObservable implements Parcelable {

    private static final String TAG = "Income";
    public static final SimpleDateFormat DATE_FORMAT = DateFormats.DATE_FORMAT;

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

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public Income() {
    }

    @Bindable
    public String getAmount() {
        return amount;
    }

    /**
     * Removes one leading "$" and writes the stripped text back into amount before parsing, so
     * "$12.50" leaves amount as "12.50" and returns 12.5. Null or empty gives 0. Any other text
     * that is not a decimal number makes parseDouble throw NumberFormatException.
     */
    public double getAmountAsDouble() {
        double amount = 0;
        if (!TextUtils.isEmpty(this.amount)) {
            if (this.amount.startsWith("$")) {
                this.amount = this.amount.substring(1);
            }
            amount = Double.parseDouble(this.amount);
        }

        return amount;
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
        return this.financialYear;
    }

    @Bindable
    public String getFormattedAmount() {
        DhsLogger.tag(TAG).log("getFormattedAmount: Amount:" + amount);
        // BigDecimal accepts only plain numeric text, so amount must be empty or a number without
        // a currency sign here.
        final String amount = TextUtils.isEmpty(this.amount) ? "0" : this.amount;
        final BigDecimal bigDecimal = new BigDecimal(amount);
        // Rounds to two places half-even, then longValue drops the fraction: "12.756" becomes
        // 12.76 and is shown as "$12".
        return "$" + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_EVEN).longValue();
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
        this.amount = amount;
        notifyPropertyChanged(29);
        notifyPropertyChanged(195);
    }

    public void setAmountPerDay(String amountPerDay) {
        this.amountPerDay = amountPerDay;
        notifyPropertyChanged(35);

    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
        notifyPropertyChanged(172);

    }

    public void setFinancialYear(String financialYear) {
        this.financialYear = financialYear;
    }

    public void setFrequency(FrequencyEnum frequency) {
        this.frequency = frequency;
        notifyPropertyChanged(200);
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIncomeType(IncomeTypeEnum incomeType) {
        this.incomeType = incomeType;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
        notifyPropertyChanged(467);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(522);
    }

    public void setWho(WhoEnum who) {
        this.who = who;
        notifyPropertyChanged(559);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("\n");
        sb.append(title);
        sb.append("\n");
        sb.append(getFormattedAmount());
        sb.append(" / ");
        sb.append(frequency == null ? "" : frequency.getValue());
        sb.append("\n");

        // Any value other than Self, including null, is described as the partner.
        sb.append(who == WhoEnum.Self ? "You " : "Your partner ");
        sb.append("received ");
        // A single amount reads "received on <start>" with no end date. Every other frequency,
        // including null, reads "received from", then a line break, then "<start> to <end>".
        boolean singleAmount = frequency == FrequencyEnum.SINGLE_AMOUNT;
        sb.append(singleAmount ? "on " : "from ");
        if (!singleAmount) sb.append("\n");
        sb.append(startDate);
        if (!singleAmount) {
            sb.append(" to ");
            sb.append(endDate);
        }

        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Fields are written in the same order the Parcel constructor reads them; reordering
        // either side would shift every later field.
        parcel.writeLong(id);
        parcel.writeString(financialYear);
        parcel.writeString(title);
        parcel.writeString(amount);
        parcel.writeString(amountPerDay);
        // Null enums are written as SINGLE_AMOUNT, Self and TAXABLE_INCOME because fromValue and
        // valueOf on the reading side throw on null. After a round trip, a null enum therefore
        // comes back as that default.
        parcel.writeString((frequency == null ? FrequencyEnum.SINGLE_AMOUNT : frequency).getValue());
        parcel.writeString(startDate);
        parcel.writeString(endDate);
        parcel.writeString((who == null ? WhoEnum.Self : who).name());
        parcel.writeString((incomeType == null ? IncomeTypeEnum.TAXABLE_INCOME : incomeType).getValue());
    }

    public Income(Parcel parcel) {
        this.id = parcel.readLong();
        this.financialYear = parcel.readString();
        this.title = parcel.readString();
        this.amount = parcel.readString();
        this.amountPerDay = parcel.readString();
        // frequency and incomeType are restored from their stored labels and who from its constant
        // name, matching how writeToParcel wrote them.
        this.frequency = FrequencyEnum.fromValue(parcel.readString());
        this.startDate = parcel.readString();
        this.endDate = parcel.readString();
        this.who = WhoEnum.valueOf(parcel.readString());
        this.incomeType = IncomeTypeEnum.fromValue(parcel.readString());
    }
}
