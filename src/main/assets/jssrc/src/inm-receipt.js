/* Income management: the receipt of a done transfer or card setting, as the native side reads it (title, number, date, message). */
function inmTransferReceipt(result, fromBasicsCard, amount) {
    return {
        title: 'Transfer successful',
        number: String(result.RECEIPT_NO),
        date: String(result.TIMESTAMP),
        message: String(inmMoney(amount) + (fromBasicsCard ? ' moved from your BasicsCard to your income management account.'
            : ' moved from your income management account to your BasicsCard.'))
    };
}

function inmCardReceipt(result) {
    return {
        title: 'BasicsCard updated',
        number: String(result.RECEIPT_NO),
        date: String(result.TIMESTAMP),
        message: result.BASICS_CARD.PRINT_BALANCE_ON_EFTPOS_RECEIPT_IND === 'Y'
            ? 'Your balance will be printed on EFTPOS receipts.' : 'Your balance will not be printed on EFTPOS receipts.'
    };
}
