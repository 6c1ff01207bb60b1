/*
 * Two fixed relationship constants, BIO and ADT, with no extra data.
 */
package au.gov.welsarix.elvinor.anb.model;

public enum ChildRelationshipsEnum
{
    BIO,
    ADT
}
