/*
 * The customer's deductions of one type (SummarySet), and whether one more may be added.
 */
function DedSummary(data) {
    this.deductions = data.DEDUCTIONS || [];
    this.addAllowed = data.ADD_ALLOWED === 'X';
    this.paymentTypes = data.PAYMENT_TYPES || [];
}

DedSummary.prototype.has = function (type) {
    for (var i = 0; i < this.deductions.length; i++) {
        if (this.deductions[i].TYPE === type && this.deductions[i].STATUS === 'ACTIVE') {
            return true;
        }
    }
    return false;
};
