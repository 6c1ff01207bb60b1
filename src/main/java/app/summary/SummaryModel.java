/*
 * Observable employer list for the summary screen. setEmployers refills the list in place and
 * raises two property ids.
 */
package app.summary;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.ArrayList;
import java.util.List;

public class SummaryModel extends BaseObservable {

    /**
     * This list instance is kept for the model's lifetime, and setEmployers copies into it rather
     * than replacing it.
     */
    public List<Employer> employers = new ArrayList<>();

    @Bindable
    public boolean isReady() {
        return true;
    }

    @Bindable
    public List<Employer> getEmployers() {
        return employers;
    }

    public void setEmployers(final List<Employer> e) {
        employers.clear();
        // A null argument leaves the list empty.
        if(e != null) {
            employers.addAll(e);
        }
        notifyPropertyChanged(170);
        notifyPropertyChanged(143);
    }
}
