/*
 * Empty marker class with no fields and no supertype, so its type alone is its meaning.
 */
package au.gov.welsarix.elvinor.uploaddocuments.events

class AttachmentTooLargeEvent
