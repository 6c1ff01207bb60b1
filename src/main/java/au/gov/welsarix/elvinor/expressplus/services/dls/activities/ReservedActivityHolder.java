/*
 * Declares an empty final class with no fields, methods or constructors of its own.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.activities;

public final class ReservedActivityHolder {
}
