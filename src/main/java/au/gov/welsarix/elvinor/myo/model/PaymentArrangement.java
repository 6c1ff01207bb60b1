/*
 * Declares an empty type with no fields or behaviour.
 */
package au.gov.welsarix.elvinor.myo.model;

public class PaymentArrangement {
}
