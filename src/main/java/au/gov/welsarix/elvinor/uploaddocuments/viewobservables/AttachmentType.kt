package au.gov.welsarix.elvinor.uploaddocuments.viewobservables

/**
 * Marks whether an attachment is an image or a PDF.
 */
enum class AttachmentType {
    IMAGE,
    PDF
}
