/*
 * Serializable result of an add-newborn submission: claim number, DLS code, evidence type,
 * submission date and a success flag. AddNewborn.submitAddNewborn takes an instance from the
 * service, then sets the submission date and evidence type on it. ReceiptScreen reads it to build
 * the receipt text, the confirm dialog and the follow-up task.
 */
package au.gov.welsarix.elvinor.anb.model.portal;

import au.gov.welsarix.elvinor.anb.presentationmodel.AddNewborn;
import au.gov.welsarix.elvinor.tasks.model.EvidenceTypeEnum;

import java.io.Serializable;
import java.util.Date;

public class Outcome implements Serializable {
    private String claimNumber;
    private String dlsCode;
    private EvidenceTypeEnum evidenceType;
    private Date submissionDate;
    private boolean successful;

    public String getClaimNumber() {
        return claimNumber;
    }
    public String getDlsCode() {
        return dlsCode;
    }
    public EvidenceTypeEnum getEvidenceType() {
        return evidenceType;
    }
    /**
     * Formats with the shared AddNewborn.DATE_FORMAT, giving a two-digit day, an abbreviated
     * English month name and a four-digit year. submissionDate must have been set before this is
     * called, because formatting a null Date throws.
     */
    public String getFormattedSubmissionDate() {
        return AddNewborn.DATE_FORMAT.format(submissionDate);
    }
    public boolean isSuccessful() {
        return successful;
    }

    public void setClaimNumber(String claimNumber) {
        this.claimNumber = claimNumber;
    }
    public void setDlsCode(String dlsCode) {
        this.dlsCode = dlsCode;
    }
    public void setEvidenceType(EvidenceTypeEnum evidenceType) {
        this.evidenceType = evidenceType;
    }
    public void setSubmissionDate(Date submissionDate) {
        this.submissionDate = submissionDate;
    }
    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }


}
