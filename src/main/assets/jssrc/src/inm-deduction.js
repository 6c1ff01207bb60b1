/* Income management: a transfer between the income management account and the BasicsCard, as the service takes it. */
function inmTransferRequest(fromBasicsCard, amount) {
    return {json: JSON.stringify({FROM: fromBasicsCard ? 'CARD' : 'IM', AMOUNT: amount.toFixed(2)})};
}
