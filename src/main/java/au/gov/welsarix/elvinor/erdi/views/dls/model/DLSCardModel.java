/*
 * Plain data holder for one card's display text, employer details, completion flag, linked
 * document and navigation action, with no logic beyond getters and setters; JalraNoModel keeps
 * these in its primary and partner card lists.
 */
package au.gov.welsarix.elvinor.erdi.views.dls.model;

import au.gov.welsarix.elvinor.erdi.model.ViewAction;

/**
 * Holds one DLS card. JalraNoModel.getInstance fills its fields through Gson by reflection, not
 * through these setters, so fields that are missing from the input keep their null/false defaults.
 */
public class DLSCardModel {

    /**
     * The getter hands back this same ViewAction reference, so a caller that changes it changes
     * the card's action too.
     */
    private ViewAction action;
    private String actionDescription;
    private String dateDescription;
    /**
     * Kept as received text; nothing in this class parses or checks it as a date.
     */
    private String dateValue;
    private String documentName;
    private String employerAbn;
    private String employerName;
    /**
     * Gson reads and writes the field itself, so the accessor names isCompleted and setCompleted
     * have no bearing on which input key fills this flag.
     */
    private boolean isCompleted;
    /**
     * Nested document record, built by Gson from the matching input object when the card is read.
     */
    private DLSDocumentModel rfcDocument;
    private String taskGuid;

    public ViewAction getAction() {
        return action;
    }

    public String getActionDescription() {
        return actionDescription;
    }

    public String getDateDescription() {
        return dateDescription;
    }

    public String getDateValue() {
        return dateValue;
    }

    public String getDocumentName() {
        return documentName;
    }

    public String getEmployerAbn() {
        return employerAbn;
    }

    public String getEmployerName() {
        return employerName;
    }

    public DLSDocumentModel getRfcDocument() {
        return rfcDocument;
    }

    public String getTaskGuid() {
        return taskGuid;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public void setAction(ViewAction action) {
        this.action = action;
    }

    public void setActionDescription(String actionDescription) {
        this.actionDescription = actionDescription;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public void setDateDescription(String dateDescription) {
        this.dateDescription = dateDescription;
    }

    public void setDateValue(String dateValue) {
        this.dateValue = dateValue;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void setEmployerAbn(String employerAbn) {
        this.employerAbn = employerAbn;
    }

    public void setEmployerName(String employerName) {
        this.employerName = employerName;
    }

    public void setRfcDocument(DLSDocumentModel rfcDocument) {
        this.rfcDocument = rfcDocument;
    }

    public void setTaskGuid(String taskGuid) {
        this.taskGuid = taskGuid;
    }
}
