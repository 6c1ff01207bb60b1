/*
 * Says whether an income belongs to self or to the partner.
 */
package au.gov.welsarix.elvinor.expressplus.services.inc.model;

public enum WhoEnum {
    Self, Partner
}
