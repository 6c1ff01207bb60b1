/* Income management: a typed transfer amount, checked against what the account it comes from holds. The error's code and message, or null. */
function inmTransferError(text, fromBasicsCard, summary) {
    var plain = String(text === null || text === undefined ? '' : text).replace(/[$,\s]/g, '');
    if (plain === '') {
        return {code: INM_ERRORS.AMOUNT_MISSING, message: 'Enter an amount'};
    }
    if (!/^\d+(\.\d{1,2})?$/.test(plain)) {
        return {code: INM_ERRORS.AMOUNT_INVALID, message: 'Enter an amount in dollars and cents'};
    }
    var amount = Number(plain);
    if (amount < 1) {
        return {code: INM_ERRORS.TOO_SMALL_TRANSFER, message: 'Transfer at least $1.00'};
    }
    if (fromBasicsCard && amount > Number(summary.BASICS_CARD.CURRENT_BALANCE_AMOUNT)) {
        return {code: INM_ERRORS.INSUFFICIENT_BASICS_CARD_FUNDS, message: 'Your BasicsCard has ' + inmMoney(summary.BASICS_CARD.CURRENT_BALANCE_AMOUNT)};
    }
    if (!fromBasicsCard && amount > Number(summary.IM_ACCOUNT.AVAILABLE_BALANCE_AMOUNT)) {
        return {code: INM_ERRORS.INSUFFICIENT_INM_FUNDS, message: 'Your income management account has ' + inmMoney(summary.IM_ACCOUNT.AVAILABLE_BALANCE_AMOUNT) + ' available'};
    }
    return null;
}
