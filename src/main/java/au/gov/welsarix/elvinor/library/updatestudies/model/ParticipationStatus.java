/*
 * Maps a code to a constant by exact, case-sensitive name; null or any code that matches no
 * constant yields OTHER.
 */
package au.gov.welsarix.elvinor.library.updatestudies.model;

public enum ParticipationStatus {
    C25,
    C66,
    FTS,
    O50,
    U50,
    U25,
    INT,
    OTHER;

    public static ParticipationStatus fromCode(String code) {
        if (code != null) {
            try {
                return ParticipationStatus.valueOf(code);
            } catch (IllegalArgumentException ignore) {
            }
        }
        return OTHER;
    }
}
