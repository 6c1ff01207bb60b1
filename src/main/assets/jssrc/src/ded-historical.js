/*
 * The changes made to the customer's deductions (HistorySet), newest first.
 */
function dedHistory(data) {
    return _.sortBy(data.HISTORY || [], 'DATE').reverse();
}
