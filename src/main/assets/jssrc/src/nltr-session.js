/*
 * Tax non-lodgement: the session the native side hands over (JSON text) and the service addresses
 * built from it.
 */
function NltrSession(json) {
    var data = JSON.parse(json || '{}');
    this.customerId = data.customerId || '';
    this.gsk = data.gsk || '';
    this.baseUrl = (data.baseUrl || '').replace(/\/+$/, '');
    this.systemDate = data.systemDate || '';
    this.financialYear = data.financialYear || '';
    // from the task the flow was started with: whether to show the child care notice, and its date
    this.ccsWarningDisplay = /^(Y|X|true)$/i.test(data.ccsWarningDisplay || '');
    this.ccsBalanceDate = data.ccsBalanceDate || '';
}

NltrSession.prototype.url = function (set) {
    return this.baseUrl + '/sap/opu/odata/sap/ZGEN_NLTR_SRV/' + set;
};

NltrSession.prototype.yearsUrl = function () {
    return this.url('YearSet') + '?gsk=' + encodeURIComponent(this.gsk);
};
