/*
 * Observable record of one employer's employment and earnings, as shown on a summary card. Most
 * getters return the stored value unchanged. getBanner, getChangeSummary and getGrossAmount derive
 * what they return. Setters only store values and raise no change notification themselves.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.erdi.bridge.callbacks.AbstractErdiCallback;
import au.gov.welsarix.elvinor.erdi.model.Banner;
import au.gov.welsarix.elvinor.erdi.model.Button;

import java.util.List;

/**
 * EmploymentSummary holds these in an ObservableArrayList and compares them by position through
 * hasUpdatedEarnings.
 */
public class EmployerModel extends BaseObservable implements AbstractErdiCallback.ViewModel {

    /**
     * EmploymentSummary matches employers by list index and never reads this id.
     */
    private String id;
    private String ceasedDate;
    private String earnings;
    private String earningsAmountDescription;
    private String earningsChangeDescription;
    private String earningsEndDate;
    private String earningsStartDate;
    private String employerAbn;
    private String employerName;
    private String employmentStatus;
    private String frequency;
    private String grossAmount;
    private boolean hasUpdatedEarnings;
    /**
     * Held as text; nothing here converts it to a number.
     */
    private String hoursPerFortnight;
    private String lumpSum;
    /**
     * No default, so the getter returns null when nothing was set.
     */
    private List<String> summaryDescription;
    private String updateDescription;
    private String updateReasonText;
    /**
     * May stay null; getBanner handles that case.
     */
    private Banner banner;
    private List<Button> buttons;

    /**
     * When no banner is stored, each call builds a new empty Banner and never keeps it, so two
     * calls return different objects and changes made to the returned default are lost.
     */
    public Banner getBanner() {
        return banner == null ? new Banner() : banner;
    }

    /**
     * Unlike getBanner, this returns null as-is when no buttons were set.
     */
    public List<Button> getButtons() {
        return buttons;
    }

    @Bindable
    public String getCeasedDate() {
        return ceasedDate;
    }

    /**
     * TextUtils.isEmpty treats null and empty alike, so the result is the change description if it
     * has text, else the update reason, else an empty string, and never null; e.g. change
     * description "" with reason "Ceased" gives "Ceased".
     */
    public String getChangeSummary() {
        return !TextUtils.isEmpty(this.earningsChangeDescription) ?
                this.earningsChangeDescription : !TextUtils.isEmpty(this.updateReasonText) ? this.updateReasonText : "";
    }

    public String getEarnings() {
        return earnings;
    }

    @Bindable
    public String getEarningsAmountDescription() {
        return earningsAmountDescription;
    }

    @Bindable
    public String getEarningsChangeDescription() {
        return earningsChangeDescription;
    }

    @Bindable
    public String getEarningsEndDate() {
        return earningsEndDate;
    }

    public String getEarningsStartDate() {
        return earningsStartDate;
    }

    @Bindable
    public String getEmployerAbn() {
        return employerAbn;
    }

    public String getEmployerName() {
        return employerName;
    }

    public String getEmploymentStatus() {
        return employmentStatus;
    }

    @Bindable
    public String getFrequency() {
        return frequency;
    }

    @Bindable
    public String getGrossAmount() {
        // The match ignores case, so "never worked" also yields an empty amount; the literal is
        // the receiver, so a null reason text just fails the match; otherwise the stored amount is
        // returned, which may be null.
        return "Never worked".equalsIgnoreCase(getUpdateReasonText()) ? "" : grossAmount;
    }

    public String getHoursPerFortnight() {
        return hoursPerFortnight;
    }

    public String getId() {
        return id;
    }

    @Bindable
    public String getLumpSum() {
        return lumpSum;
    }

    public List<String> getSummaryDescription() {
        return summaryDescription;
    }

    public String getUpdateDescription() {
        return updateDescription;
    }

    @Bindable
    public String getUpdateReasonText() {
        return updateReasonText;
    }

    public boolean hasUpdatedEarnings() {
        return hasUpdatedEarnings;
    }

    @Bindable
    public boolean isHasUpdatedEarnings() {
        return hasUpdatedEarnings;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    public void setButtons(List<Button> buttons) {
        this.buttons = buttons;
    }

    public void setCeasedDate(String ceasedDate) {
        this.ceasedDate = ceasedDate;
    }

    public void setEarnings(String earnings) {
        this.earnings = earnings;
    }

    public void setEarningsAmountDescription(String earningsAmountDescription) {
        this.earningsAmountDescription = earningsAmountDescription;
    }

    public void setEarningsChangeDescription(String earningsChangeDescription) {
        this.earningsChangeDescription = earningsChangeDescription;
    }

    public void setEarningsEndDate(String earningsEndDate) {
        this.earningsEndDate = earningsEndDate;
    }

    public void setEarningsStartDate(String earningsStartDate) {
        this.earningsStartDate = earningsStartDate;
    }

    public void setEmployerAbn(String employerAbn) {
        this.employerAbn = employerAbn;
    }

    public void setEmployerName(String employerName) {
        this.employerName = employerName;
    }

    public void setEmploymentStatus(String employmentStatus) {
        this.employmentStatus = employmentStatus;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setGrossAmount(String grossAmount) {
        this.grossAmount = grossAmount;
    }

    public void setHasUpdatedEarnings(boolean hasUpdatedEarnings) {
        this.hasUpdatedEarnings = hasUpdatedEarnings;
    }

    public void setHoursPerFortnight(String hoursPerFortnight) {
        this.hoursPerFortnight = hoursPerFortnight;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLumpSum(String lumpSum) {
        this.lumpSum = lumpSum;
    }

    public void setSummaryDescription(List<String> summaryDescription) {
        this.summaryDescription = summaryDescription;
    }

    public void setUpdateDescription(String updateDescription) {
        this.updateDescription = updateDescription;
    }

    public void setUpdateReasonText(String updateReasonText) {
        this.updateReasonText = updateReasonText;
    }
}
