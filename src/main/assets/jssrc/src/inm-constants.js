/* Income management: the service, and the error codes the native side knows (TransferFundsErrorCodes, UpdateBorErrorCodes). */
var INM_SERVICE = '/sap/opu/odata/sap/ZGEN_INM_SRV/';
var INM_TRANSFER_FUNDS = 'TRANSFER_FUNDS';
var INM_UPDATE_BOR = 'UPDATE_BOR';
var INM_ERRORS = {
    AMOUNT_MISSING: 1000,
    AMOUNT_INVALID: 1001,
    INSUFFICIENT_INM_FUNDS: 2002,
    INSUFFICIENT_BASICS_CARD_FUNDS: 2003,
    TOO_SMALL_TRANSFER: 2006,
    UPDATE_FAILED: 3000
};
var INM_CARD_EXPIRY_WARNING_DAYS = 30;
