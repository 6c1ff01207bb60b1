/*
 * Turns a code into a constant by exact name; null or an unmatched code gives OTHER.
 */
package au.gov.welsarix.elvinor.library.updatestudies.model;

public enum InstitutionType {
    Q, U, H, OTHER;

    public static InstitutionType fromCode(String code) {
        if (code != null) {
            try {
                return InstitutionType.valueOf(code);
            } catch (IllegalArgumentException ignore) {
            }
        }
        return OTHER;
    }
}
