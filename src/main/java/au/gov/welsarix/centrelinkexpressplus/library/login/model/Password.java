/*
 * Holds a password as escaped bytes together with its Type, whose minimum and maximum lengths
 * drive the checks. The private constructor records the type, and encode then checks the raw
 * length, truncates to the maximum and HTML-escapes five characters before storing the bytes.
 * ofElvinor is the sole factory. toString prints only a mask, and equals and hashCode work on the
 * type and the stored bytes.
 */
package au.gov.welsarix.centrelinkexpressplus.library.login.model;

import java.util.Arrays;

public class Password {

    /**
     * The two arrays pair by index, and & comes first so later replacements are not escaped again:
     * "<" gives "&lt;", whereas escaping & last would turn it into "&amp;lt;".
     */
    private static final String[] plainChars = new String[] { "&", "'", "\"", "<", ">" };
    private static final String[] escapedChars = new String[] { "&amp;", "&#x27;", "&quot;", "&lt;", "&gt;" };

    private final Type type;
    private final byte[] value;
    /**
     * Set once, by encode, during construction. It is true for null input and for input shorter
     * than the type's minimum.
     */
    private boolean tooShort;

    public enum Type {
        /**
         * ELVINOR allows 6 to 8 characters and MY_GOV 7 to 20. The minimum decides tooShort and
         * the maximum sets the cut in truncate.
         */
        ELVINOR(6, 8),
        MY_GOV(7, 20);

        private final int minLength;
        private final int maxLength;

        Type(int minLength, int maxLength) {
            this.minLength = minLength;
            this.maxLength = maxLength;
        }

        public int getMinLength() {
            return minLength;
        }

        public int getMaxLength() {
            return maxLength;
        }
    }

    private Password(Type type, String value) {
        // type must be assigned before encode runs, because encode and truncate read its lengths.
        // In the other order type would still be null and they would throw NullPointerException.
        this.type = type;
        this.value = encode(value);
    }

    public static Password ofElvinor(String value) {
        return new Password(Type.ELVINOR, value);
    }

    private byte[] encode(String plain) {
        byte[] value;

        // A null input stores no bytes and is always reported as too short.
        if (plain == null) {
            value = null;
            tooShort = true;
        } else {
            // Length is checked before truncation and escaping. For example, a 5-character
            // Elvinor value is too short, while a 10-character one passes and is cut to 8.
            tooShort = (plain.length() < type.getMinLength());

            // Truncation happens before escaping, so the stored value can exceed the maximum; for
            // example, "<" becomes the four characters "&lt;".
            value = escape(truncate(plain)).getBytes();
        }

        return value;
    }

    private String truncate(String plain) {
        String truncated;

        // Cuts to exactly maxLength characters. Input at or under the limit is returned as is; for
        // example, 8 characters stay whole for ELVINOR.
        if (plain.length() > type.getMaxLength()) {
            truncated = plain.substring(0, type.getMaxLength());
        } else {
            truncated = plain;
        }

        return truncated;
    }

    private String escape(String unescaped) {
        String escaped = unescaped;
        for (int i = 0; i < plainChars.length; i++)  {
            escaped = escaped.replace(plainChars[i], escapedChars[i]);
        }
        return escaped;
    }

    public String getValue() {
        // Decodes with the platform default charset, the same one getBytes used in encode, and
        // returns the truncated, escaped text rather than the raw input.
        return new String(value);
    }

    public boolean isTooShort() {
        return tooShort;
    }

    @Override
    public String toString() {
        String repr;
        if (value == null) {
            repr = "<null>";
        } else {
            String mask = "********************";
            // The mask length is the stored byte count capped at 20, so a 5-byte escaped value
            // prints "*****" and a 25-byte value prints twenty asterisks. A null value prints
            // "<null>".
            int pugs = Math.min(value.length, mask.length());

            repr = mask.substring(0, pugs);
        }
        return repr;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal;

        if (obj != this) {
            if (!(obj instanceof Password)) {
                equal = false;
            } else {
                Password password = (Password) obj;

                // Both type and bytes must match, so the same text under different types is
                // unequal. Two null values compare equal because Arrays.equals treats two nulls as
                // equal.
                equal = (type == password.type && Arrays.equals(value, password.value));
            }
        } else {
            equal = true;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields equals uses, so equal passwords hash alike. A null value
        // adds 0 through Arrays.hashCode.
        int hashCode = 17;
        hashCode = 31 * hashCode + type.hashCode();
        hashCode = 31 * hashCode + Arrays.hashCode(value);
        return hashCode;
    }
}
