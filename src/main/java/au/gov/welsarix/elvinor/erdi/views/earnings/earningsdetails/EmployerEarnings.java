/*
 * Declares an empty class with no fields or methods.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings.earningsdetails;

public class EmployerEarnings {
}
