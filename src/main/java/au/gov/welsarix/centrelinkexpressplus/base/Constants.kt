/*
 * Holds one mutable, process-wide integer named code, starting at 4435.
 */
package au.gov.welsarix.centrelinkexpressplus.base

object Constants {
    var code: Int = 4435;
}
