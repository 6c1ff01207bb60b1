/*
 * Holds the address validation service's reply as Gson maps it from the LS_ADDR, LS_BNDRY and
 * VALIDATIONRESULT keys: the echoed address, a boundary confidence flag and a validated flag. Both
 * flags arrive as text and are read as true only when they equal lowercase "true" exactly, so
 * "TRUE" or "X" count as false.
 */
package au.gov.welsarix.elvinor.library.updatestudies.model.portal;

import au.gov.welsarix.elvinor.library.updatestudies.model.CodeLiterals;

/**
 * A validation result from the address validation service.
 */
public class AddressValidationResponse {
    @com.google.gson.annotations.SerializedName("LS_ADDR")
    private Address address;
    @com.google.gson.annotations.SerializedName("LS_BNDRY")
    private BoundaryResult boundaryResult;
    @com.google.gson.annotations.SerializedName("VALIDATIONRESULT")
    private ValidationResult validationResult;

    /**
     * Validity rests only on the boundary confidence, not on validationResult; a reply without
     * LS_BNDRY counts as invalid rather than throwing.
     */
    public boolean isAddressValid() {
        return boundaryResult != null && boundaryResult.hasConfidence();
    }

    public static class BoundaryResult {
        @com.google.gson.annotations.SerializedName("CONFIDENCE_IND")
        private String indicator;
        public boolean hasConfidence() {
            return "true".equals(indicator);
        }
    }

    public static class ValidationResult {
        @com.google.gson.annotations.SerializedName("ISVALIDATED")
        private String validated;
        public boolean isValidated() {
            return "true".equals(validated);
        }
    }

    /**
     * Country and state arrive as key-value pairs, the other address parts as plain text.
     */
    public static class Address {
        @com.google.gson.annotations.SerializedName("COUNTRY")
        private CodeLiterals.KeyValue country;
        @com.google.gson.annotations.SerializedName("LINE1")
        private String line1;
        @com.google.gson.annotations.SerializedName("LINE2")
        private String line2;
        @com.google.gson.annotations.SerializedName("POSTCODE")
        private String postcode;
        @com.google.gson.annotations.SerializedName("STATE")
        private CodeLiterals.KeyValue state;
        @com.google.gson.annotations.SerializedName("SUBURB")
        private String suburb;
    }
}
