/*
 * Plain holder of a document's task GUID, type and status; status is a boxed Boolean, so besides
 * true and false it may be null when never set.
 */
package au.gov.welsarix.elvinor.aci.model;

public class DLSDocument {
	private String taskGuid;
	private String documentType;
	private Boolean documentStatus;
	
	public Boolean getDocumentStatus() {
		return documentStatus;
	}
	public String getDocumentType() {
		return documentType;
	}
	public String getTaskGuid() {
		return taskGuid;
	}
	public void setDocumentStatus(Boolean documentStatus) {
		this.documentStatus = documentStatus;
	}
	public void setDocumentType(String documentType) {
		this.documentType = documentType;
	}
	public void setTaskGuid(String taskGuid) {
		this.taskGuid = taskGuid;
	}
}
