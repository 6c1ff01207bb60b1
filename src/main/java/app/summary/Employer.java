/*
 * Observable holder for one employer's status, detail and name. Each setter stores its value and
 * then raises its own data-binding property id, so bound views refresh.
 */
package app.summary;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class Employer extends BaseObservable {

    /**
     * Writing these public fields directly skips notifyPropertyChanged, so bound views are not
     * told of the change.
     */
    public String status;
    public String detail;
    public String name;

    @Bindable
    public String getStatus() {
        return status;
    }

    @Bindable
    public String getDetail() {
        return detail;
    }

    public void setStatus(final String status) {
        this.status = status;
        // Each id must match the one the generated binding code uses for the matching getter.
        notifyPropertyChanged(30);
    }

    public void setDetail(final String detail) {
        this.detail = detail;
        notifyPropertyChanged(233);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
        notifyPropertyChanged(311);
    }
}
