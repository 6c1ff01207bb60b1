/*
 * Holds Medicare and health-record answers as nullable Boolean flags, a String origin value and
 * two MedicareCard objects, one for the child and one for the customer. It only stores and returns
 * what it is given, with no validation or cross-field rule, so checks such as
 * MedicareCard.isValidMedicareNumber must be called on the cards themselves. Every field starts
 * null, so a Boolean getter may return null and unboxing it into boolean throws
 * NullPointerException.
 */
package au.gov.welsarix.elvinor.anb.model;

import java.io.Serializable;

public class MedicareDetails implements Serializable
{
    private Boolean addToSafetyNet;
    /**
     * Stored by reference, so later edits made through the same MedicareCard object show up here;
     * null until setChildCard is called.
     */
    private MedicareCard childCard;
    private Boolean childEligibleForMedicare;
    private Boolean childEnrolledForMedicare;
    private Boolean childOnMedicareCard;
    private MedicareCard customerCard;
    private Boolean enrolChildForMedicare;
    /**
     * Kept as a plain String: setIndigenousOrigin stores whatever text it receives without
     * checking it, and getIndigenousOrigin returns it unchanged.
     */
    private String indigenousOrigin;
    private Boolean notWantEHealthForChild;
    private Boolean registerForEHealth;
    /**
     * The consent flags are independent; setting one never changes another, so any rule that ties
     * them together has to be enforced by the caller.
     */
    private Boolean uploadAllMedicareInformationConsent;
    private Boolean uploadClaimsUnderMedicareConsent;
    private Boolean uploadClaimsUnderPbsConsent;
    private Boolean uploadImmunisationDetailsConsent;


    public void setUploadClaimsUnderPbsConsent(Boolean f)
    {
        this.uploadClaimsUnderPbsConsent = f;
    }

    public void setUploadImmunisationDetailsConsent(Boolean f)
    {
        this.uploadImmunisationDetailsConsent = f;
    }

    public Boolean getAddToSafetyNet()
    {
        return this.addToSafetyNet;
    }

    public MedicareCard getChildCard()
    {
        return this.childCard;
    }

    public Boolean getChildEligibleForMedicare()
    {
        return this.childEligibleForMedicare;
    }

    public Boolean getChildEnrolledForMedicare()
    {
        return this.childEnrolledForMedicare;
    }

    public Boolean getChildOnMedicareCard()
    {
        return this.childOnMedicareCard;
    }

    public MedicareCard getCustomerCard()
    {
        return this.customerCard;
    }

    public Boolean getEnrolChildForMedicare()
    {
        return this.enrolChildForMedicare;
    }

    public String getIndigenousOrigin()
    {
        return this.indigenousOrigin;
    }

    public Boolean getNotWantEHealthForChild()
    {
        return this.notWantEHealthForChild;
    }

    public Boolean getRegisterForEHealth()
    {
        return this.registerForEHealth;
    }

    public Boolean getUploadAllMedicareInformationConsent()
    {
        return this.uploadAllMedicareInformationConsent;
    }

    public Boolean getUploadClaimsUnderMedicareConsent()
    {
        return this.uploadClaimsUnderMedicareConsent;
    }

    public Boolean getUploadClaimsUnderPbsConsent()
    {
        return this.uploadClaimsUnderPbsConsent;
    }

    public Boolean getUploadImmunisationDetailsConsent()
    {
        return this.uploadImmunisationDetailsConsent;
    }


    public void setAddToSafetyNet(Boolean f)
    {
        this.addToSafetyNet = f;
    }

    /**
     * Passing null removes the child card, so code that reads getChildCard has to handle null.
     */
    public void setChildCard(MedicareCard childCard)
    {
        this.childCard = childCard;
    }

    public void setChildEligibleForMedicare(Boolean f)
    {
        this.childEligibleForMedicare = f;
    }

    public void setChildEnrolledForMedicare(Boolean f)
    {
        this.childEnrolledForMedicare = f;
    }

    public void setChildOnMedicareCard(Boolean f)
    {
        this.childOnMedicareCard = f;
    }

    public void setCustomerCard(MedicareCard customerCard)
    {
        this.customerCard = customerCard;
    }

    public void setEnrolChildForMedicare(Boolean f)
    {
        this.enrolChildForMedicare = f;
    }

    public void setIndigenousOrigin(String indigenousOrigin)
    {
        this.indigenousOrigin = indigenousOrigin;
    }

    public void setNotWantEHealthForChild(Boolean f)
    {
        this.notWantEHealthForChild = f;
    }

    public void setRegisterForEHealth(Boolean f)
    {
        this.registerForEHealth = f;
    }

    public void setUploadAllMedicareInformationConsent(Boolean f)
    {
        this.uploadAllMedicareInformationConsent = f;
    }

    public void setUploadClaimsUnderMedicareConsent(Boolean f)
    {
        this.uploadClaimsUnderMedicareConsent = f;
    }
}
