/*
 * Maps the submission API's reply, an ASSESSMENT_RESULTS block and a SERVICE_REASON_SUMMARY block,
 * into nested Gson classes, and createAssessment flattens them into one Assessment model. Outcome
 * and Receipt supply codes, dates and amounts, and the dates pass through
 * DateDisplay.fromServerDate on the way. Next steps and the information message supply text
 * literals. The code getters unwrap a nested CODE object and return null when it is absent, so
 * only the blocks that createAssessment dereferences directly must be present.
 */
package au.gov.welsarix.elvinor.library.updatestudies.model.portal;

import au.gov.welsarix.elvinor.library.updatestudies.model.Assessment;

import app.lib.base.core.studies.labels.format.DateDisplay;

import java.util.List;

/**
 * The response from the submission API.
 */
public class SubmissionResponse {
    public static class AssessmentResult {
        @com.google.gson.annotations.SerializedName("INFORMATION_MESSAGE")
        public InformationMessage informationMessage;

        @com.google.gson.annotations.SerializedName("NEXT_STEPS")
        public List<NextSteps> nextSteps;

        @com.google.gson.annotations.SerializedName("OUTCOME")
        public Outcome outcome;

        @com.google.gson.annotations.SerializedName("RECEIPT")
        public Receipt receipt;

        /**
         * Joins the LITERAL of every next step's document class with three newlines between them,
         * skipping steps whose document, class or literal is missing. With steps A, one lacking a
         * document, and C, the result is "A\n\n\nC". The separator goes in only once something has
         * been appended, so there is no leading gap.
         */
        public String getDocumentLiteral() {
            if (nextSteps != null && nextSteps.size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (NextSteps nextStep : nextSteps) {
                    if (nextStep.document != null
                            && nextStep.document.documentClass != null
                            && nextStep.document.documentClass.literal != null) {
                        if (builder.length() > 0) {
                            builder.append("\n\n\n");
                        }
                        builder.append(nextStep.document.documentClass.literal);
                    }
                }
                // Returns null, not a blank string, when no step contributed a literal; this also
                // covers a missing list or one with no items.
                if (builder.length() > 0) {
                    return builder.toString();
                }
            }
            return null;
        }

        public String getInformationMessageLiteral() {
            return (informationMessage == null) ? null : informationMessage.literal;
        }

        public static class InformationMessage {
            @com.google.gson.annotations.SerializedName("LITERAL")
            public String literal;
        }

        /**
         * Each document is wrapped in DOCUMENT, then DOC_CLASS, then LITERAL; getDocumentLiteral
         * walks that chain.
         */
        public static class NextSteps {
            public static class Document {
                public static class DocumentClass {
                    @com.google.gson.annotations.SerializedName("LITERAL")
                    public String literal;

                }

                @com.google.gson.annotations.SerializedName("DOC_CLASS")
                public DocumentClass documentClass;
            }

            @com.google.gson.annotations.SerializedName("DOCUMENT")
            public Document document;
        }

        public static class Outcome {
            @com.google.gson.annotations.SerializedName("AMOUNT_OWING")
            public String amountOwing;

            public static class NextStepsCode {
                @com.google.gson.annotations.SerializedName("CODE")
                public String code;
            }

            @com.google.gson.annotations.SerializedName("NEXT_STEPS_CODE")
            public NextStepsCode nextStepsCode;

            @com.google.gson.annotations.SerializedName("OUTCOME_CODE")
            public OutcomeCode outcomeCode;

            public static class OutcomeCode {
                @com.google.gson.annotations.SerializedName("CODE")
                public String code;
            }

            @com.google.gson.annotations.SerializedName("REVIEW_CREATION_DATE")
            public String reviewDate;

            @com.google.gson.annotations.SerializedName("TOTAL_CUSTOMER_DEBT")
            public String totalCustomerDebt;

            /**
             * These format methods pass raw strings through DateDisplay.fromServerDate; the unformatted fields stay
             * available.
             */
            public String formatReviewDate() {
                return DateDisplay.fromServerDate(reviewDate);
            }

            /**
             * Returns null when NEXT_STEPS_CODE was absent, so createAssessment can pass a missing
             * code along without failing.
             */
            public String getNextStepsCode() {
                return (nextStepsCode == null ? null : nextStepsCode.code);
            }

            public String getOutcomeCode() {
                return (outcomeCode == null ? null : outcomeCode.code);
            }
        }

        /**
         * The date and dateOfEffect fields have formatting helpers, while time, id and name are
         * passed on raw.
         */
        public static class Receipt {
            @com.google.gson.annotations.SerializedName("CRN")
            public String crn; // The customer's reference number.

            @com.google.gson.annotations.SerializedName("DATE")
            public String date;

            @com.google.gson.annotations.SerializedName("DATE_OF_EFFECT")
            public String dateOfEffect;

            @com.google.gson.annotations.SerializedName("RECEIPT_ID")
            public String id;

            @com.google.gson.annotations.SerializedName("FULL_NAME")
            public String name;

            @com.google.gson.annotations.SerializedName("TIME")
            public String time;

            public String formatDate() {
                return DateDisplay.fromServerDate(date);
            }

            public String formatDateOfEffect() {
                return DateDisplay.fromServerDate(dateOfEffect);
            }
        }
    }

    /**
     * The SERVICE_REASON LITERAL text lands in allowanceType, which createAssessment passes on.
     */
    public static class ServiceReasonSummary {
        public static class ServiceReason {
            @com.google.gson.annotations.SerializedName("LITERAL")
            public String allowanceType;
        }

        @com.google.gson.annotations.SerializedName("SERVICE_REASON")
        public ServiceReason serviceReason;
    }

    @com.google.gson.annotations.SerializedName("ASSESSMENT_RESULTS")
    public AssessmentResult assessmentResult;

    @com.google.gson.annotations.SerializedName("SERVICE_REASON_SUMMARY")
    public ServiceReasonSummary serviceReasonSummary;

    /**
     * Needs assessmentResult, its outcome and receipt, serviceReasonSummary and its serviceReason
     * all present in the reply, because each is dereferenced without a check; the document and
     * information literals may be null.
     */
    public Assessment createAssessment() {
        AssessmentResult.Outcome outcome = assessmentResult.outcome;
        AssessmentResult.Receipt receipt = assessmentResult.receipt;
        // Arguments must follow the order of the Assessment constructor. The receipt date, date of
        // effect and review date are formatted here, while the time, ids, codes and amounts go
        // through unchanged.
        Assessment assessment = new Assessment(receipt.formatDate(), receipt.time, receipt.id, outcome.getOutcomeCode(), outcome.getNextStepsCode(), receipt.name, receipt.crn, serviceReasonSummary.serviceReason.allowanceType, receipt.formatDateOfEffect(), outcome.formatReviewDate(), outcome.amountOwing, outcome.totalCustomerDebt, assessmentResult.getDocumentLiteral(), assessmentResult.getInformationMessageLiteral());
        return assessment;
    }
}
