/*
 * Plain holder for an assessment's historical details: a reference number, plus the assessment
 * type and status as CodeLiteral values. AssessmentModel keeps one of these. The fields are public
 * and also have accessors that store and return values without checking them.
 */
package au.gov.welsarix.elvinor.ha.views.asssessments;

import au.gov.welsarix.elvinor.core.model.json.CodeLiteral;

public class HistoricalEntry {
    public String referenceNumber;
    public CodeLiteral assessmentType;
    public CodeLiteral status;

    public CodeLiteral getAssessmentType() {
        return assessmentType;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public CodeLiteral getStatus() {
        return status;
    }

    public void setAssessmentType(CodeLiteral assessmentType) {
        this.assessmentType = assessmentType;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public void setStatus(CodeLiteral status) {
        this.status = status;
    }
}
