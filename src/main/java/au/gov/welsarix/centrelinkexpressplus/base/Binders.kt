/*
 * Declares Binders as an empty singleton object with no members or state.
 */
package au.gov.welsarix.centrelinkexpressplus.base

object Binders
