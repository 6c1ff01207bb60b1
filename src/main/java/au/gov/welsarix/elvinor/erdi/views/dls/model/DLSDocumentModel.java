/*
 * Carries one document's task id, pass status, employer name and type code; all four are set
 * together through the single constructor and can be replaced afterwards through the setters.
 */
package au.gov.welsarix.elvinor.erdi.views.dls.model;

import au.gov.welsarix.elvinor.core.model.json.CodeLiteral;

public class DLSDocumentModel {

    /**
     * A boxed Boolean, so it can be null as well as true or false; a caller that unboxes a null
     * value gets a NullPointerException.
     */
    private Boolean docStatusPass;
    private CodeLiteral docType;
    private String employerName;
    private String taskGuid;

    /**
     * Arguments come in a different order from the fields: task id, status, employer name, then
     * type.
     */
    public DLSDocumentModel(String taskGuid, Boolean docStatusPass, String employerName, CodeLiteral docType) {
        this.taskGuid = taskGuid;
        this.docStatusPass = docStatusPass;
        this.employerName = employerName;
        this.docType = docType;
    }

    public Boolean getDocStatusPass() {
        return docStatusPass;
    }

    public CodeLiteral getDocType() {
        return docType;
    }

    public String getEmployerName() {
        return employerName;
    }

    public String getTaskGuid() {
        return taskGuid;
    }

    public void setDocStatusPass(Boolean docStatusPass) {
        this.docStatusPass = docStatusPass;
    }

    public void setDocType(CodeLiteral docType) {
        this.docType = docType;
    }

    public void setEmployerName(String employerName) {
        this.employerName = employerName;
    }

    public void setTaskGuid(String taskGuid) {
        this.taskGuid = taskGuid;
    }
}
