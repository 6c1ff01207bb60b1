/*
 * Observable data-binding model for a receipt: a list of Employer objects, a heading, detail,
 * footer and a success flag. Each setter stores its value and then notifies that property's
 * binding id so bound views refresh; copyFrom instead writes every field from another model
 * directly and fires a single BR._all notification.
 */
package au.gov.welsarix.elvinor.res.receipt;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import app.core.base.data.binding.BR;
import app.summary.Employer;

import java.util.ArrayList;
import java.util.List;

public class ReceiptModel extends BaseObservable {
    public List<Employer> employers;
    public String heading;
    public boolean successful;
    public String detail;

    public String footer;

    public ReceiptModel() {
        super();
        // Starting with an empty list lets copyFrom clear and refill it without a null check.
        employers = new ArrayList<>();
    }

    /**
     * Constant true, so any view bound to this property never changes from it.
     */
    @Bindable
    public boolean isAvailable() {
        return true;
    }

    @Bindable
    public List<Employer> getEmployers() {
        return employers;
    }

    @Bindable
    public String getHeading() {
        return heading;
    }

    @Bindable
    public boolean isSuccessful() {
        return successful;
    }

    @Bindable
    public String getDetail() {
        return detail;
    }

    public void copyFrom(ReceiptModel model) {
        successful = model.isSuccessful();
        heading = model.getHeading();
        detail = model.getDetail();
        footer = model.getFooter();
        // Refills this model's own list rather than taking the other model's list, so the two
        // models keep separate lists holding the same Employer references.
        employers.clear();
        employers.addAll(model.getEmployers());
        // The direct field writes above fire no per-property events, so one _all notification
        // refreshes every bound property at once.
        notifyPropertyChanged(BR._all);

    }

    @Bindable
    public String getFooter() {
        return footer;
    }

    /**
     * Replaces the list reference itself, so a later copyFrom clears and refills this
     * caller-supplied list.
     */
    public void setEmployers(List<Employer> employers) {
        this.employers = employers;
        notifyPropertyChanged(BR.employers);
    }

    public void setHeading(String heading) {
        this.heading = heading;
        notifyPropertyChanged(BR.heading);

    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
        notifyPropertyChanged(BR.successful);
    }

    public void setDetail(String detail) {
        this.detail = detail;
        notifyPropertyChanged(BR.detail);
    }

    public void setFooter(String footer) {
        this.footer = footer;
        notifyPropertyChanged(BR.footer);
    }
}
