/*
 * Builds the review page's label/value rows from the AddNewborn stored in the application's
 * session store. Each list method reads one group of detail objects and adds a row for each
 * question that has an answer, so questions left null produce no row. Labels come from string
 * resources, and some are formatted with the child's or the partner's first name; yes/no answers
 * are rendered by yesNo. ReceiptScreen extends this class and inherits the stored-object lookup
 * and getChildName.
 */
package au.gov.welsarix.elvinor.anb.presentationmodel;

import android.text.TextUtils;

import au.gov.welsarix.elvinor.anb.model.CareDetails;
import au.gov.welsarix.elvinor.anb.model.ChildDetails;
import au.gov.welsarix.elvinor.anb.model.MedicareDetails;
import au.gov.welsarix.elvinor.anb.model.ParentalLeavePayDetails;
import au.gov.welsarix.elvinor.anb.model.portal.PrepopDetails;
import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.events.FragmentEvent;
import au.gov.welsarix.elvinor.common.model.KeyValue;

import de.greenrobot.event.EventBus;

import mobile.shared.app.feature.core.R;
import app.common.core.lib.base.events.EventBusHolder;
import mobile.shared.app.feature.framework.screen.BaseScreen;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReviewAndSubmitScreen extends BaseScreen implements Serializable {

    private EventBus eventBus;
    /**
     * Worked out once in the constructor, so labels built later keep the name as it was at
     * construction.
     */
    private String childName;
    /**
     * A field initializer runs before the constructor body, so the lookup is already done when the
     * constructor calls getChildName. An AddNewborn must be stored under "AddNewborn" before this
     * screen is created.
     */
    private AddNewborn addNewborn = (AddNewborn) DHSApplication.getInstance().getStoredObject("AddNewborn");

    public ReviewAndSubmitScreen() {
        eventBus = EventBusHolder.getInstance().getEventBus();
        childName = getChildName();
    }

    /**
     * Rows are added in this order: care questions, parental leave pay claims, then return to
     * work. The list order follows the order of the checks.
     */
    public List<KeyValue> getCareDetailsItems() {
        CareDetails careDetails = addNewborn.getCareDetails();
        List<KeyValue> items = new ArrayList<KeyValue>();

        if (careDetails.getDateEnteredCare() != null) {
            // The care start date is formatted against the child's date of birth, which is passed
            // in.
            items.add(new KeyValue(String.format(getString(R.string.REVIEW_WHENCANESTART), childName), careDetails.formatDateEnteredCare(addNewborn.getChildDetails().getDateOfBirth())));
        }
        if (careDetails.getSharedCare() != null) {
            // yesNo takes a primitive boolean, so each answer is unboxed only after its null
            // check.
            items.add(new KeyValue(getString(R.string.REVIEW_CARESHARED), yesNo(careDetails.getSharedCare())));
        }
        if (careDetails.getInContinuousCare() != null) {
            items.add(new KeyValue(getString(R.string.REVIEW_CARECONTINUOUS), yesNo(careDetails.getInContinuousCare())));
        }
        if (careDetails.getBirthMotherPreviouslyGivenBirth() != null) {
            items.add(new KeyValue(getString(R.string.REVIEW_CAREPREVIOUS), yesNo(careDetails.getBirthMotherPreviouslyGivenBirth())));
        }
        if (careDetails.getPreviouslyAdopted() != null) {
            items.add(new KeyValue(getString(R.string.REVIEW_PREVIOUSLYADOPTED), yesNo(careDetails.getPreviouslyAdopted())));
        }
        if (careDetails.getPreviousChildEntrustedIntoCare() != null) {
            items.add(new KeyValue(getString(R.string.REVIEW_CAREENTRUSTED), yesNo(careDetails.getPreviousChildEntrustedIntoCare())));
        }

        ParentalLeavePayDetails parentalLeavePayDetails = addNewborn.getParentalLeavePayDetails();
        if (parentalLeavePayDetails.getClaimingParentalLeavePay() != null) {
            items.add(new KeyValue(getString(R.string.COMMON_CLAIMINGPPL), yesNo(parentalLeavePayDetails.getClaimingParentalLeavePay())));
        }
        if (parentalLeavePayDetails.getIntendToClaimParentalLeavePay() != null) {
            items.add(new KeyValue(getString(R.string.COMMON_CLAIMINGANTICIPATED), yesNo(parentalLeavePayDetails.getIntendToClaimParentalLeavePay())));
        }


        if (careDetails.getReturnedToWork() != null) {
            items.add(new KeyValue(String.format(getString(R.string.REVIEW_RETURNEDTOWORK), childName), yesNo(careDetails.getReturnedToWork())));

        }
        if (careDetails.getDateReturnedToWork() != null) {
            items.add(new KeyValue(getString(R.string.REVIEW_WHENRETURNEDTOWORK), careDetails.formatDateReturnedToWork()));
        }
        // The reason row appears only when the return-to-work answer is explicitly true, so a
        // reason kept while the answer is No is not listed.
        if (Boolean.TRUE.equals(careDetails.getReturnedToWork()) && careDetails.getWhyWork() != null) {
            items.add(new KeyValue(getString(R.string.REVIEW_WHYRETURNEDTOWORK), careDetails.getWhyWork()));
        }
        return items;
    }

    /**
     * First and middle names are added only when non-null. Last name, gender, living status and
     * hospital form number are always added.
     */
    public List<KeyValue> getChildItems() {
        ChildDetails childDetails = addNewborn.getChildDetails();

        List<KeyValue> items = new ArrayList<KeyValue>();
        if (childDetails.getFirstName() != null) {
            items.add(new KeyValue(getString(R.string.ADDNEWBORN_FIRSTNAME), childDetails.getFirstName()));
        }
        if (childDetails.getMiddleName() != null) {
            items.add(new KeyValue(getString(R.string.ADDNEWBORN_MIDDLE), childDetails.getMiddleName()));
        }
        items.add(new KeyValue(getString(R.string.ADDNEWBORN_LASTNAME), childDetails.getLastName()));
        // Any gender other than exactly "M", including null, is shown as "Girl".
        items.add(new KeyValue(getString(R.string.REVIEW_GENDER), "M".equals(childDetails.getGender()) ? "Boy" : "Girl"));
        items.add(new KeyValue(getString(R.string.REVIEW_ALIVE), yesNo(childDetails.getIsLiving())));
        items.add(new KeyValue(getString(R.string.REVIEW_HOSPITALNUMBER), childDetails.getHospitalFormSerialNumber()));

        return items;
    }

    /**
     * A null or empty first name falls back to the REVIEW_CHILDSA resource text.
     */
    public String getChildName() {
        String name;
        if (TextUtils.isEmpty(addNewborn.getChildDetails().getFirstName())) {
            name = getString(R.string.REVIEW_CHILDSA);
        } else {
            name = addNewborn.getChildDetails().getFirstName();
        }
        return name;
    }

    public List<KeyValue> getMedicareItems() {
        MedicareDetails medicareDetails = addNewborn.getMedicareDetails();
        PrepopDetails prepopDetails = addNewborn.getPrepopDetails();
        List<KeyValue> items = new ArrayList<KeyValue>();

        if (medicareDetails.getChildOnMedicareCard() != null) {
            items.add(new KeyValue(getString((R.string.REVIEW_CHILDONMEDICARECARD)), yesNo(medicareDetails.getChildOnMedicareCard())));
        }
        if (medicareDetails.getChildEnrolledForMedicare() != null) {
            items.add(new KeyValue(getString(R.string.REVIEW_ISCHILDENROLLED), yesNo(medicareDetails.getChildEnrolledForMedicare())));
        }

        if (medicareDetails.getIndigenousOrigin() != null) {
            items.add(new KeyValue(getString(R.string.REVIEW_ABORIGINAL), medicareDetails.getIndigenousOrigin()));
        }

        if (medicareDetails.getChildCard() != null) {
            if (medicareDetails.getChildCard().getNumber() != null) {
                // The child card row joins the number and the IRN with a single space, and is
                // added whenever the number is non-null.
                items.add(new KeyValue(getString(R.string.ADDNEWBORN_CARDNUMBER), medicareDetails.getChildCard().getNumber() + " " + medicareDetails.getChildCard().getIrn()));
            }
        }

        if (medicareDetails.getEnrolChildForMedicare() != null) {
            items.add(new KeyValue(getString(R.string.REVIEW_CHILDENROLLED), yesNo(medicareDetails.getEnrolChildForMedicare())));
        }

        if (medicareDetails.getChildEligibleForMedicare() != null) {
            items.add(new KeyValue(getString(R.string.REVIEW_CHILDELIGIBLE), yesNo(medicareDetails.getChildEligibleForMedicare())));
        }

        if (medicareDetails.getCustomerCard() != null) {
            // The customer card needs a non-empty number, whereas the child card above needs only
            // a non-null one.
            if (!TextUtils.isEmpty(medicareDetails.getCustomerCard().getNumber())) {
                items.add(new KeyValue(getString(R.string.REVIEW_FIRSTPARENTCARD), medicareDetails.getCustomerCard().getNumber()));
            }
        }

        if (medicareDetails.getAddToSafetyNet() != null) {
            items.add(new KeyValue(getString(R.string.REVIEW_ADDTOSAFETYNET), yesNo(medicareDetails.getAddToSafetyNet())));
        }

        // Only an explicit false opt-out flag shows the eHealth and consent rows; true or null
        // takes the else branch. prepopDetails must be loaded.
        if (Boolean.FALSE.equals(prepopDetails.getDigitalHealthOptOutLego())) {
            if (medicareDetails.getRegisterForEHealth() != null) {
                items.add(new KeyValue(getString(R.string.REVIEW_ISACTIVATE), yesNo(medicareDetails.getRegisterForEHealth())));
            }

            if (medicareDetails.getUploadAllMedicareInformationConsent() != null) {
                items.add(new KeyValue(getString(R.string.REVIEW_POLICYCONSENT_MEDICARE), yesNo(medicareDetails.getUploadAllMedicareInformationConsent())));

                // When the overall consent is No, the three per-category consents are listed too.
                // Each is unboxed by yesNo, so all three must be set in that case.
                if (!medicareDetails.getUploadAllMedicareInformationConsent()) {
                    items.add(new KeyValue(getString(R.string.REVIEW_POLICYCONSENT_PBS), yesNo(medicareDetails.getUploadClaimsUnderPbsConsent())));
                    items.add(new KeyValue(getString(R.string.REVIEW_POLICYCONSENT_EACHCLAIM), yesNo(medicareDetails.getUploadClaimsUnderMedicareConsent())));
                    items.add(new KeyValue(getString(R.string.REVIEW_POLICYCONSENT_IMMUNISATION), yesNo(medicareDetails.getUploadImmunisationDetailsConsent())));
                }
            }

        } else {
            if (medicareDetails.getNotWantEHealthForChild() != null) {
                items.add(new KeyValue(getString(R.string.REVIEW_OPTEDIN), describeWantOne(medicareDetails.getNotWantEHealthForChild())));
            }
        }

        return items;
    }

    public List<KeyValue> getParentalLeaveItems() {
        List<KeyValue> items = new ArrayList<KeyValue>();
        ParentalLeavePayDetails parentalLeavePayDetails = addNewborn.getParentalLeavePayDetails();

        if (parentalLeavePayDetails.getPartnerThePrimaryCarer() != null) {
            // The partner-primary label is formatted with the partner's first name from the
            // prefill data, so prepopDetails must be loaded.
            String partnerName = addNewborn.getPrepopDetails().getPartnerFirstName();
            items.add(new KeyValue(String.format(getString(R.string.REVIEW_PARTNERISPRIMARY), partnerName), yesNo(parentalLeavePayDetails.getPartnerThePrimaryCarer())));
        }

        if (parentalLeavePayDetails.getChildForAdoptionOrSurrogacyArrangement() != null) {
            items.add(new KeyValue(getString(R.string.REVIEW_CHILDADOPTION), yesNo(parentalLeavePayDetails.getChildForAdoptionOrSurrogacyArrangement())));
        }
        if (parentalLeavePayDetails.getChildRemovedFromYourCare() != null) {
            items.add(new KeyValue(getString(R.string.REVIEW_CHILDREMOVED), yesNo(parentalLeavePayDetails.getChildRemovedFromYourCare())));
        }
        return items;
    }

    /**
     * The customer's relationship row is always added and labelled with the child's name. Every
     * other row needs a value, and a passport adds two rows: document number and issuing country.
     */
    public List<KeyValue> getChildDetailItems() {
        ChildDetails childDetails = addNewborn.getChildDetails();
        List<KeyValue> items = new ArrayList<KeyValue>();

        items.add(new KeyValue(String.format(getString(R.string.REVIEW_CUSTOMERRELATION), childName), childDetails.getCustomerRelationship()));
        if (childDetails.getPartnerRelationship() != null) {
            items.add(new KeyValue(String.format(getString(R.string.REVIEW_PARTNERRELATION), addNewborn.getPrepopDetails().getPartnerFirstName(), childName), childDetails.getPartnerRelationship()));
        }

        if (childDetails.getCountryOfBirth() != null) {
            items.add(new KeyValue(getString(R.string.REVIEW_COUNTRYOFBIRTH), childDetails.getCountryOfBirth()));
        }
        if (childDetails.getHospitalIdentifier() != null) {
            items.add(new KeyValue(getString(R.string.REVIEW_HOSPITALIDENTIFIER), childDetails.getHospitalIdentifier()));
        }
        if (childDetails.getBirthRegistered() != null) {
            items.add(new KeyValue(getString(R.string.REVIEW_BIRTHREGISTERED), yesNo(childDetails.getBirthRegistered())));
        }
        if (childDetails.getDisabled() != null) {
            items.add(new KeyValue(getString(R.string.REVIEW_DISABLED), yesNo(childDetails.getDisabled())));
        }
        if (childDetails.getBeenOverseas() != null) {
            items.add(new KeyValue(getString(R.string.COMMON_OVERSEAS), yesNo(childDetails.getBeenOverseas())));
        }
        if (childDetails.getPassport() != null) {
            items.add(new KeyValue(getString(R.string.ADDNEWBORN_CHILDPASSPORTNUMBER), childDetails.getPassport().getDocumentNumber()));
            items.add(new KeyValue(getString(R.string.ADDNEWBORN_CHILDPASSPORTCOUNTRY), childDetails.getPassport().getCountryOfIssue()));
        }
        return items;
    }

    /**
     * Posts navigation to the declaration fragment with an enter animation and a pop-exit
     * animation; the other two animation slots are 0.
     */
    public void openDeclaration() {
        eventBus.post(new FragmentEvent("DeclarationFragment", true, false, true, R.anim.declaration_enter,
                0, 0, R.anim.declaration_pop_exit));
    }

    //To check whether a boolean field is true/false
    // Returns a string either Yes or No
    public final String yesNo(boolean question) {
        return question ? "Yes" : "No";
    }

    /**
     * The argument is the "does not want" answer, so true gives the refusal text.
     */
    public final String describeWantOne(boolean want) {
        return (want) ? "I do not want one" : "I do want one";
    }
}
