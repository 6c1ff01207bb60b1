/* Income management: an expense as the expenses history rows read it (title, subtitle, date parts, content lines). */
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
