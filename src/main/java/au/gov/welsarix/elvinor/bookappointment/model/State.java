/*
 * Lists the six states carried by StateChangeEvent; each constant is built with no data.
 */
package au.gov.welsarix.elvinor.bookappointment.model;

public enum State {

    INITIAL(),

    SUMMARY(),

    WHO(),

    HOW(),

    WHEN(),

    OTHER_PHONE();
}
