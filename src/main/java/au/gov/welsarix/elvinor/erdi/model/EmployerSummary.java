/*
 * Holds two EmploymentSummary values, one under partner and one under primary, with plain getters
 * and setters; both stay null until set.
 */
package au.gov.welsarix.elvinor.erdi.model;

import au.gov.welsarix.elvinor.erdi.views.earnings.EmploymentSummary;

public class EmployerSummary {

    private EmploymentSummary partner;
    private EmploymentSummary primary;

    public EmploymentSummary getPartner() {
        return partner;
    }

    public EmploymentSummary getPrimary() {
        return primary;
    }

    public void setPartner(EmploymentSummary partner) {
        this.partner = partner;
    }

    public void setPrimary(EmploymentSummary primary) {
        this.primary = primary;
    }
}
