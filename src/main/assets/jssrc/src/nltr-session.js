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
}

NltrSession.prototype.url = function (set) {
    return this.baseUrl + '/sap/opu/odata/sap/ZGEN_NLTR_SRV/' + set;
};

NltrSession.prototype.yearsUrl = function () {
    return this.url('YearSet') + '?gsk=' + encodeURIComponent(this.gsk);
};
