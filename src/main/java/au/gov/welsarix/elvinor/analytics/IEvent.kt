package au.gov.welsarix.elvinor.analytics

/**
 * Base interface for analytics events.
 */
interface IEvent
