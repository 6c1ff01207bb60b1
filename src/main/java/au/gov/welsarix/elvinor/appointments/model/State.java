/*
 * Four enum constants named ADD, BOOK, CANCEL and REMOVE, in that declaration order.
 */
package au.gov.welsarix.elvinor.appointments.model;

public enum State {
  ADD, BOOK, CANCEL, REMOVE;
}
