/*
 * Abstract base with only a protected no-argument constructor, which passes null for both
 * superclass arguments.
 */
package au.gov.welsarix.addressaccommodationcontact.viewobservable

abstract class AbstractEditRemoveUndoButtonViewObservable protected constructor() : AbstractAacViewObservable(null, null)
