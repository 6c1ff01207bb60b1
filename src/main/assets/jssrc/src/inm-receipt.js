/* Income management: the receipt of a done transfer, as the native side reads it (title, number, date, message). */
function inmTransferReceipt(result, fromBasicsCard, amount) {
    return {
        title: 'Transfer successful',
        number: String(result.RECEIPT_NO),
        date: String(result.TIMESTAMP),
        message: String(inmMoney(amount) + (fromBasicsCard ? ' moved from your BasicsCard to your income management account.'
            : ' moved from your income management account to your BasicsCard.'))
    };
}
