/* Income management: the expenses paid from the income management account, newest first. */
function inmExpensesHistory(data) {
    var list = [];
    var expenses = data.EXPENSES.slice().sort(function (a, b) { return a.DATE < b.DATE ? 1 : a.DATE > b.DATE ? -1 : 0; });
    for (var i = 0; i < expenses.length; i++) {
        list.push(inmExpenseItem(expenses[i]));
    }
    return list;
}
