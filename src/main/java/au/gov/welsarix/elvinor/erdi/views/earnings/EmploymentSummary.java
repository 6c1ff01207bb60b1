/*
 * Builds an employment summary from a string-keyed map by a Gson round trip through JSON, like
 * JalraNoModel. It holds an observable employer list that setEmployers refills in place and
 * findUpdatedEmployerPosition patches one row at a time. employerCount remembers the last size
 * seen, so setEmployers can decide when a full refresh is needed.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import au.gov.welsarix.elvinor.erdi.BR;
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.AbstractErdiCallback;
import au.gov.welsarix.elvinor.erdi.utils.CustomV8Gson;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class EmploymentSummary extends BaseObservable implements AbstractErdiCallback.ViewModel {

    /**
     * Filled from the input key employerCards, or from employers when that alternate name is used.
     */
    @SerializedName(alternate = "employers", value = "employerCards")
    private ObservableArrayList<EmployerModel> employers = new ObservableArrayList<>();
    /**
     * Left null when absent, while isSelected defaults to false.
     */
    private Boolean isPrimary;
    private Boolean isSelected = false;
    /**
     * Filled from the input key verifiedEmployers.
     */
    @SerializedName("verifiedEmployers")
    private boolean allEmployersVerified = false;
    private Map<String, String> textLabels;
    /**
     * Size from the last setEmployers call; it starts at 0 and is not updated when Gson fills the
     * list.
     */
    private int employerCount = 0;

    public static EmploymentSummary getInstance(Map<String, ?> map){
        Gson gson = CustomV8Gson.getGson();
        return  gson.fromJson(gson.toJson(map), EmploymentSummary.class);
    }

    /**
     * Compares the flag position by position; the first mismatch replaces that stored row with the
     * new one and returns its index, else -1. Example: stored flags [false,false,true] and updated
     * [false,true,true] replace row 1 and return 1. The stored list must be at least as long as
     * updatedEmployers, or get(i) throws IndexOutOfBoundsException; rows after the first mismatch
     * are not looked at.
     */
    public int findUpdatedEmployerPosition(List<EmployerModel> updatedEmployers) {

        for (int i = 0; i < updatedEmployers.size(); i++) {
            EmployerModel needle = updatedEmployers.get(i);
            EmployerModel hay = employers.get(i);

            if (needle.hasUpdatedEarnings() != hay.hasUpdatedEarnings()) {
                // Remove and then add on the ObservableArrayList raise two list callbacks, a
                // removal and an insertion, at index i.
                employers.remove(i);
                employers.add(i, needle);
                return i;
            }
        }
        return -1;
    }

    @Bindable
    public Boolean getAllEmployersVerified() {
        return allEmployersVerified;
    }

    public ObservableArrayList<EmployerModel> getEmployers() {
        return employers;
    }

    public Boolean getPrimary() {
        return isPrimary;
    }

    @Bindable
    public Boolean getSelected() {
        return isSelected;
    }

    public Map<String, String> getTextLabels() {
        return textLabels;
    }

    public boolean hasEmployers() {
        // Tolerates a null list, which Gson can leave when the input holds an explicit null.
        return employers != null && employers.size() > 0;
    }

    /**
     * Unboxed into a primitive field, so passing null throws NullPointerException.
     */
    public void setAllEmployersVerified(Boolean allEmployersVerified) {
        this.allEmployersVerified = allEmployersVerified;
    }


    /**
     * A null list leaves everything unchanged. Otherwise the contents are copied into the existing
     * list object, so observers attached to that list stay attached.
     */
    public void setEmployers(ObservableArrayList<EmployerModel> employers, boolean updateAll) {
        if(employers == null) { return; }

        this.employers.clear();
        this.employers.addAll(employers);

        // A full refresh runs when the caller asks for one or when the list shrank, e.g. count 3
        // and new size 2; growth without updateAll relies on the list's own callbacks.
        if (updateAll || employerCount > employers.size()) {
            notifyPropertyChanged(BR._all);
        }
        employerCount = employers.size();
    }

    public void setPrimary(Boolean primary) {
        this.isPrimary = primary;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public void setTextLabels(Map<String, String> textLabels) {
        this.textLabels = textLabels;
    }
}
