package au.gov.welsarix.elvinor.library.updatestudies.model.portal;

import au.gov.welsarix.elvinor.library.updatestudies.model.CodeLiterals;

/**
 * A validation result from the address validation service.
 */
public class AddressValidationResponse {
    @h.c.c.g.c("LS_ADDR")
    private Address address;
    @h.c.c.g.c("LS_BNDRY")
    private BoundaryResult boundaryResult;
    @h.c.c.g.c("VALIDATIONRESULT")
    private ValidationResult validationResult;

    /**
     * Valid only when a boundary result is present with indicator exactly "true"; validationResult
     * is not consulted.
     */
    public boolean isAddressValid() {
        return boundaryResult != null && boundaryResult.hasConfidence();
    }

    public static class BoundaryResult {
        @h.c.c.g.c("CONFIDENCE_IND")
        private String indicator;
        public boolean hasConfidence() {
            // Case-sensitive and null-tolerant: "TRUE", "X" or a missing indicator all give false.
            return "true".equals(indicator);
        }
    }

    public static class ValidationResult {
        @h.c.c.g.c("ISVALIDATED")
        private String validated;
        public boolean isValidated() {
            // Same rule as hasConfidence: only the exact string "true" counts.
            return "true".equals(validated);
        }
    }

    public static class Address {
        @h.c.c.g.c("COUNTRY")
        private CodeLiterals.KeyValue country;
        @h.c.c.g.c("LINE1")
        private String line1;
        @h.c.c.g.c("LINE2")
        private String line2;
        @h.c.c.g.c("POSTCODE")
        private String postcode;
        @h.c.c.g.c("STATE")
        private CodeLiterals.KeyValue state;
        @h.c.c.g.c("SUBURB")
        private String suburb;
    }
}
