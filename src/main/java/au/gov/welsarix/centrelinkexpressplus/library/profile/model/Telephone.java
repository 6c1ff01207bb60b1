package au.gov.welsarix.centrelinkexpressplus.library.profile.model;

import au.gov.welsarix.elvinor.common.model.Option;

import java.util.List;

/**
 * One telephone number of the profile's contact details, as ContactDetails.fromJson reads it.
 */
public class Telephone {
    private String type;
    private String phoneNumber;
    private String dateRange;
    private boolean inFuture;
    private List<Option> options;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getDateRange() {
        return dateRange;
    }

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public boolean isInFuture() {
        return inFuture;
    }

    public void setInFuture(boolean inFuture) {
        this.inFuture = inFuture;
    }

    public List<Option> getOptions() {
        return options;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }
}
