package au.gov.welsarix.centrelinkexpressplus.library.common.model;

import android.text.TextUtils;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.io.Serializable;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * A customer reference number, validated on construction.
 */
public class CustomerReferenceNumber implements Comparable<CustomerReferenceNumber>, Serializable {

    /**
     * computeCheckDigit indexes this by the weighted digit sum modulo its length of 11.
     */
    public static final char[] CHECK_LETTERS = { 'X', 'V', 'T', 'S', 'L', 'K', 'J', 'H', 'C', 'B', 'A' };

    private String crn;
    private String formattedCrn;
    private String inputCrn;
    private boolean includesCheckDigit;
    private boolean valid;
    private String invalidReason;


    /**
     * Leaves every field unset. valid stays false because validate() never runs.
     */
    public CustomerReferenceNumber() {
    }

    /**
     * Takes the supplied CRN (without a check digit) and appends the check digit to the end.
     * Returns the result as a string.
     *
     * @param crn CRN to append check character onto.
     * @return CRN with check character.
     */
    public static String appendCheckDigit(@NotNull String crn) {
        char checkDigit = computeCheckDigit(crn);
        return crn + checkDigit;
    }

    /**
     * Creates a {@link CustomerReferenceNumber} from a CRN that includes its check digit.
     *
     * @param crn CRN including checkdigit.
     * @return A {@link CustomerReferenceNumber}
     */
    public static CustomerReferenceNumber parseWithCheckDigit(@NotNull String crn) {
        return new CustomerReferenceNumber(crn, true);
    }

    /**
     * Computes the check digit.
     *
     * @param crn CRN (without check digit)
     * @return Check digit
     */
    public static char computeCheckDigit(String crn) {
        // Only the first nine characters are read, so the input may carry a trailing check letter.
        // Each digit is shifted left by weights 9 down to 1, which multiplies it by 512 down to 2.
        // The sum modulo 11 picks the letter; for example, "000000001" gives 1<<1 = 2, so index 2
        // and 'T'. Fewer than nine characters throws StringIndexOutOfBoundsException, and a
        // non-digit throws RuntimeException.
        long sum = 0;

        try {
            for (int i = 0, weight = 9; weight > 0; i++, weight--) {
                sum += (Integer.parseInt(crn.substring(i,i+1)) << weight);
            }
            return CHECK_LETTERS[(int) (sum % CHECK_LETTERS.length)];
        }
        catch (NumberFormatException ex) {
            throw new RuntimeException(String.format("Encountered a NumberFormatException for CRN '%s'. This should never happen as we have already validated the CRN.", crn));
        }
    }

    /**
     * Checks whether the check digit of the CRN is wrong.
     *
     * @param crn the customer reference number to check, including its check digit
     * @return true if the CRN check digit is wrong.
     */
    public static boolean hasWrongCheckDigit(String crn)
    {
        char expectedCheckDigit = computeCheckDigit(crn);
        // Requires at least ten characters, since the check letter sits at index 9.
        char actualCheckDigit = crn.charAt(9);
        return actualCheckDigit != expectedCheckDigit;
    }

    /**
     * Validates the input CRN, setting the validity and the reason it is invalid.
     *
     * @return the validated CRN with check digit, or null if invalid
     */
    @SuppressWarnings("StringConcatenationMissingWhitespace")
    public final String validate() {
        // Checks run in order: emptiness, length, format, then check letter. The first failure
        // sets invalidReason and returns null.
        if (TextUtils.isEmpty(inputCrn)) {
            valid = false;
            invalidReason = "The CRN is empty";
            return null;
        }

        // Whitespace and case are normalised before any length check, so "123 456 789t" counts as
        // the ten characters "123456789T".
        String crn = inputCrn.replaceAll("\\s", "");
        crn = crn.toUpperCase(Locale.ENGLISH);

        if (isTooShort(crn.length())) {
            valid = false;
            invalidReason = "The CRN is too short";
            return null;
        }
        
        if (isTooLong(crn.length())) {
            valid = false;
            invalidReason = "The CRN is too long";
            return null;
        }

        // The length checks come first so that this check only sees nine or ten characters.
        if (isInvalidFormat(crn)) {
            valid = false;
            invalidReason = "The CRN is not in the correct format";
            return null;
        }

        if (includesCheckDigit && CustomerReferenceNumber.hasWrongCheckDigit(crn)) {
            valid = false;
            invalidReason = "Incorrect check digit in the CRN";
            return null;
        }

        valid = true;
        invalidReason = null;
        // Input without a check letter gets the computed one appended, so a valid result is always
        // ten characters.
        if (!includesCheckDigit) {
            crn = appendCheckDigit(crn);
        }
        return crn;
    }

    /**
     * The first nine characters must be digits that parse as an int, and a tenth, if present, must be one of
     * CHECK_LETTERS. Any exception, such as one from a string shorter than nine, is logged and
     * counts as invalid.
     */
    public final boolean isInvalidFormat(String crn) {
        boolean invalid = true;
        try {
            Integer.parseInt(crn.substring(0, 9));
            if (!Character.isDigit(crn.charAt(0))) {
                return invalid;
            }
            if (crn.length() == 9) {
                // No check digit to verify
                invalid = false;
            } else {
                char possibleChecksum = crn.charAt(9);
                for (char c : CHECK_LETTERS) {
                    if (c == possibleChecksum) {
                        invalid = false;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Logger.tag("CRN").warn(e, "Incorrect CRN format " + crn);
        }
        return invalid;
    }

    /**
     * The expected length is 10 with a check letter and 9 without.
     */
    public final boolean isTooShort(int length) {
        return length < (includesCheckDigit ? 10 : 9);
    }

    public final boolean isTooLong(int length) {
        return length > (includesCheckDigit ? 10 : 9);
    }

    /**
     * Compares two {@link CustomerReferenceNumber} objects by their validated crn fields,
     * falling back to the inputCrn fields when neither is valid.
     *
     * @param o the object to compare with this instance.
     * @return true if both are the same otherwise false
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CustomerReferenceNumber)) {
            return false;
        }
        CustomerReferenceNumber crn = (CustomerReferenceNumber) o;
        // Valid instances compare by normalised crn, and two invalid ones by raw input, where
        // spacing and case matter. A valid and an invalid instance are never equal.
        if (this.crn == null && crn.crn == null) {
            return inputCrn == null && crn.inputCrn == null || inputCrn != null && inputCrn.equals(crn.inputCrn);
        } else if (this.crn == null || crn.crn == null) {
            return false;
        }
        return this.crn.equals(crn.crn);
    }

    /**
     * Compares two {@link CustomerReferenceNumber} objects, whether valid or not.
     *
     * @return 0 if both CRNs are the same, otherwise a negative or positive value.
     */
    @Override
    public int compareTo(@NotNull CustomerReferenceNumber crn) {
        // Instances without a crn sort before those with one. Among those without, a null input
        // sorts first.
        if (this.crn == null && crn.crn == null) {
            if (inputCrn == null && crn.inputCrn == null) {
                return 0;
            } else if (inputCrn == null) {
                return -1;
            } else if (crn.inputCrn == null) {
                return 1;
            }

            return inputCrn.compareTo(crn.inputCrn);
        } else if (this.crn == null) {
            return -1;
        } else if (crn.crn == null) {
            return 1;
        } else {
            return this.crn.compareTo(crn.crn);
        }
    }

    /**
     * Takes a validated {@link CustomerReferenceNumber} and formats it.
     *
     * @return CRN formatted CRN string
     */
    public String getFormattedCrn() {
        // Only valid instances are formatted, and the result is cached; for example, "123456789T"
        // becomes "123 456 789T".
        if (!valid) {
            return null;
        }
        if (formattedCrn != null) {
            return formattedCrn;
        }
        StringBuilder sb = new StringBuilder(11);
        sb.append(crn.substring(0, 3));
        sb.append(' ');
        sb.append(crn.substring(3, 6));
        sb.append(' ');
        sb.append(crn.substring(6));
        formattedCrn = sb.toString();
        return formattedCrn;
    }

    /**
     * Hashes the internal validated CRN field if the CRN is valid;
     * otherwise the internal inputCrn field.
     *
     * @return the hash code
     */
    @Override
    public int hashCode() {
        // Kept consistent with equals: hashes crn when set, else the raw input, else falls back to
        // a constant.
        if (crn != null) {
            return crn.hashCode();
        } else if (inputCrn != null) {
            return inputCrn.hashCode();
        }
        return 0;
    }

    /**
     * Converts CRN object to a String of internal validated CRN field if the CRN is valid;
     * otherwise returns the internal inputCrn field.
     *
     * @return the CRN as a String
     */
    @Override
    @NotNull
    public String toString() {
        return crn != null ? crn : inputCrn;
    }

    /**
     * Validation runs here, so crn is non-null exactly when the input was valid.
     */
    public CustomerReferenceNumber(String inputCrn, boolean includesCheckDigit) {
        this.inputCrn = inputCrn;
        this.includesCheckDigit = includesCheckDigit;
        crn = validate();
    }

}
