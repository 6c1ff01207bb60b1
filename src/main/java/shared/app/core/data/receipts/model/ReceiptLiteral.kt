package shared.app.core.data.receipts.model

/**
 * A stored receipt literal (row id and text) waiting to be sent to the portal.
 */
class ReceiptLiteral(val id: Long, val receiptLiteral: String)
