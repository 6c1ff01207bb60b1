/*
 * Holds five independent yes/no answers about parental leave pay, each a nullable Boolean that
 * starts null and changes only through its own setter. Nothing here checks that the answers agree
 * with one another, and a getter can return null, so unboxing its result into boolean without a
 * check throws NullPointerException.
 */
package au.gov.welsarix.elvinor.anb.model;

import java.io.Serializable;

public class ParentalLeavePayDetails implements Serializable
{
    private Boolean childForAdoptionOrSurrogacyArrangement;
    private Boolean childRemovedFromYourCare;
    private Boolean claimingParentalLeavePay;
    private Boolean intendToClaimParentalLeavePay;
    private Boolean partnerThePrimaryCarer;

    public Boolean getChildForAdoptionOrSurrogacyArrangement()
    {
        return this.childForAdoptionOrSurrogacyArrangement;
    }

    public Boolean getChildRemovedFromYourCare()
    {
        return this.childRemovedFromYourCare;
    }

    public Boolean getClaimingParentalLeavePay()
    {
        return this.claimingParentalLeavePay;
    }

    public Boolean getIntendToClaimParentalLeavePay()
    {
        return this.intendToClaimParentalLeavePay;
    }

    public Boolean getPartnerThePrimaryCarer()
    {
        return this.partnerThePrimaryCarer;
    }

    public void setChildForAdoptionOrSurrogacyArrangement(Boolean f)
    {
        this.childForAdoptionOrSurrogacyArrangement = f;
    }

    public void setChildRemovedFromYourCare(Boolean f)
    {
        this.childRemovedFromYourCare = f;
    }

    public void setClaimingParentalLeavePay(Boolean f)
    {
        this.claimingParentalLeavePay = f;
    }

    public void setIntendToClaimParentalLeavePay(Boolean f)
    {
        this.intendToClaimParentalLeavePay = f;
    }

    public void setPartnerThePrimaryCarer(Boolean f)
    {
        this.partnerThePrimaryCarer = f;
    }
}
