/* Income management: an expense as the expenses history rows read it (title, subtitle, date parts, content lines); an account's transactions as the history list reads them. */
var INM_MONTHS = ['Jan', 'Feb', 'Mar', 'Apr', 'May', 'Jun', 'Jul', 'Aug', 'Sep', 'Oct', 'Nov', 'Dec'];

function inmExpenseItem(expense) {
    var p = String(expense.DATE).split('-');
    return {
        title: String(expense.PAYEE),
        subtitle: inmMoney(expense.AMOUNT),
        date: {day: String(Number(p[2])), month: INM_MONTHS[Number(p[1]) - 1], year: p[0]},
        content: [{name: 'Category', value: String(expense.CATEGORY)}, {name: 'Reference', value: String(expense.REFERENCE)}]
    };
}

/* An account's transactions (DATE, DESCRIPTION, AMOUNT: money out is negative), newest first, in a group
   for each month; only those whose date, description or amount holds the filter text. */
function inmHistoryGroups(transactions, filter) {
    var text = String(filter === null || filter === undefined ? '' : filter).replace(/^\s+|\s+$/g, '').toLowerCase();
    var sorted = transactions.slice().sort(function (a, b) { return a.DATE < b.DATE ? 1 : a.DATE > b.DATE ? -1 : 0; });
    var groups = [];
    var month = null;
    for (var i = 0; i < sorted.length; i++) {
        var p = String(sorted[i].DATE).split('-');
        var amount = Number(sorted[i].AMOUNT);
        var item = {
            MONTH: String(INM_MONTHS[Number(p[1]) - 1] + ' ' + p[0]),
            DATE: String(Number(p[2]) + ' ' + INM_MONTHS[Number(p[1]) - 1] + ' ' + p[0]),
            DESCRIPTION: String(sorted[i].DESCRIPTION),
            AMOUNT: String((amount < 0 ? '-' : '') + inmMoney(Math.abs(amount)))
        };
        if (text !== '' && (item.DATE + ' ' + item.DESCRIPTION + ' ' + item.AMOUNT).toLowerCase().indexOf(text) < 0) {
            continue;
        }
        if (item.MONTH !== month) {
            groups.push([]);
            month = item.MONTH;
        }
        groups[groups.length - 1].push(item);
    }
    return groups;
}
