/*
 * The receipt of a stored deduction (DeductionSet's answer).
 */
function dedReceipt(data, title) {
    return {
        title: title,
        timestamp: String(data.RECEIPT_DATE),
        number: String(data.RECEIPT_NO),
        hasError: false
    };
}
