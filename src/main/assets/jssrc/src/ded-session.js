/*
 * The signed-in customer's session as the app hands it to initViewModel.
 */
function DedSession(values) {
    this.customerId = String(values.customerId);
    this.gsk = String(values.gsk);
    this.systemDate = moment(String(values.systemDate), ['YYYY-MM-DD', 'YYYY/MM/DD', 'DD/MM/YYYY']);
    this.usageCount = Number(values.usageCount);
    this.customer = new DedCustomer(values.custInfo ? String(values.custInfo) : '');
}

DedSession.prototype.url = function (set, keys) {
    var parts = [];
    for (var key in keys) {
        parts.push(key + "='" + encodeURIComponent(keys[key]) + "'");
    }
    return DED_CONSTANTS.SERVICE + set + '(' + parts.join(',') + ')?$format=json';
};
