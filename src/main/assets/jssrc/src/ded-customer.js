/*
 * The customer's deduction info (ZGEN_DEDUCTION_CUST_INFO_SRV), read when the flow starts; empty
 * when it could not be read.
 */
function DedCustomer(custInfo) {
    var data = custInfo ? dedParseResult(custInfo) : {};
    this.incomeManaged = String(data.INCOME_MANAGED || '').toUpperCase() === 'X';
}
