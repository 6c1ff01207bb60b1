/*
 * Distinguishes the Self and Partner sides of an entry.
 */
package au.gov.welsarix.elvinor.inc.model;

public enum WhoEnum {
    Self,
    Partner
}
