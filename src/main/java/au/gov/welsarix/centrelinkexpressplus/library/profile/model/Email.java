package au.gov.welsarix.centrelinkexpressplus.library.profile.model;

import au.gov.welsarix.elvinor.common.model.Option;

import java.util.List;

/**
 * One email address of the profile's contact details, as ContactDetails.fromJson reads it.
 */
public class Email {
    private String email;
    private String dateRange;
    private List<Option> options;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDateRange() {
        return dateRange;
    }

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public List<Option> getOptions() {
        return options;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }
}
