package au.gov.welsarix.centrelinkexpressplus.library.profile.model;

import au.gov.welsarix.elvinor.common.model.Option;

import java.util.List;

/**
 * One address of the profile's contact details, as ContactDetails.fromJson reads it.
 */
public class Address {
    private String type;
    private String address;
    private String dateRange;
    private boolean incomeManaged;
    private boolean inFuture;
    private List<Option> options;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDateRange() {
        return dateRange;
    }

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public boolean isIncomeManaged() {
        return incomeManaged;
    }

    public void setIncomeManaged(boolean incomeManaged) {
        this.incomeManaged = incomeManaged;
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
