/*
 * Payment destination (bank details). The native side takes UPD.createViewModelWithJSON(session)
 * as the flow's view model and calls its did.../get... functions; the view model asks the native
 * side for the payment destination service's calls (UPD_BRIDGE.onNeeds...) and reports what it
 * found through UPD_BRIDGE's other callbacks.
 */
var UPD = {
    SERVICE: '/sap/opu/odata/sap/ZGEN_PAYMENT_DEST_SRV/',

    createViewModelWithJSON: function (json) {
        var session = JSON.parse(json);
        var customerName = '';
        var paymentTypes = [];
        var literals = {};
        var selectedPaymentTypes = [];
        var accountName = '';
        var bsb = '';
        var accountNumber = '';

        function url(entitySet) {
            return session.baseUrl + UPD.SERVICE + entitySet + "(GSK='" + session.gsk + "')";
        }

        function strings(array) {
            var list = [];
            for (var i = 0; i < array.length; i++) {
                list.push(String(array[i]));
            }
            return list;
        }

        /* The DATA of an RFC response ({"d":{"result":"{\"DATA\":...}"}}); null when it has none. */
        function data(response) {
            try {
                return JSON.parse(JSON.parse(response).d.result).DATA || null;
            } catch (e) {
                return null;
            }
        }

        /* A single payment type is linked whatever was selected. */
        function linkedPaymentTypes() {
            return paymentTypes.length === 1 ? paymentTypes.slice() : selectedPaymentTypes.slice();
        }

        function bankDetails() {
            return JSON.stringify({
                DIRECT_CREDIT_ACT_TITLE: accountName,
                BSB_NUM: bsb,
                DIRECT_CREDIT_ACT_NUM: accountNumber,
                PAYMENT_TYPES: linkedPaymentTypes()
            });
        }

        /* Each field's result is its error, or '' when it is right; true when all are right. */
        function validate() {
            var errors = {
                name: accountName.trim() === '' ? 'Enter the account name' : '',
                bsb: /^\d{6}$/.test(bsb) ? '' : 'Enter a BSB of 6 digits',
                number: /^\d{5,9}$/.test(accountNumber) ? '' : 'Enter an account number of 5 to 9 digits',
                types: linkedPaymentTypes().length === 0 ? 'Answer is required' : ''
            };
            UPD_BRIDGE.onAccountNameValidationResult(errors.name);
            UPD_BRIDGE.onBsbValidationResult(errors.bsb);
            UPD_BRIDGE.onAccountNumberValidationResult(errors.number);
            UPD_BRIDGE.onPaymentTypesValidationResult(errors.types);
            return !(errors.name || errors.bsb || errors.number || errors.types);
        }

        return {
            didRequestDataLoad: function () {
                UPD_BRIDGE.onNeedsRetrieve(url('RetrieveSet'));
            },

            didGetRetrieveResponseString: function (response) {
                var result = data(response);
                if (result === null) {
                    UPD_BRIDGE.onDidReceiveSystemError(String(response));
                    return;
                }
                customerName = result.CUSTOMER_NAME || '';
                paymentTypes = [];
                var destinations = result.PAYMENT_DESTINATION || [];
                for (var i = 0; i < destinations.length; i++) {
                    if (destinations[i].ELIGIBLE_FOR_UPDATE_IND === 'X') {
                        paymentTypes.push(destinations[i].BENEFIT_TYPE_CODE.LITERAL);
                        literals[destinations[i].BENEFIT_TYPE_CODE.CODE] = destinations[i].BENEFIT_TYPE_CODE.LITERAL;
                    }
                }
                UPD_BRIDGE.onDataLoaded();
            },

            /* The profile names a payment by its code; the screen and the update by its literal. */
            didSelectProfilePaymentDestination: function (types) {
                selectedPaymentTypes = strings(types).map(function (type) { return literals[type] || type; });
            },

            didSetSelectedPaymentTypes: function (types) {
                selectedPaymentTypes = strings(types);
            },

            didSetAccountName: function (value) {
                accountName = String(value);
            },

            didSetBSB: function (value) {
                bsb = String(value).replace(/[\s-]/g, '');
            },

            didSetAccountNumber: function (value) {
                accountNumber = String(value).replace(/\s/g, '');
            },

            getAccountName: function () {
                return accountName;
            },

            getCustomerName: function () {
                return customerName;
            },

            getBSB: function () {
                return bsb;
            },

            getAccountNumber: function () {
                return accountNumber;
            },

            getPaymentTypes: function () {
                return paymentTypes;
            },

            getSelectedPaymentTypes: function () {
                return linkedPaymentTypes();
            },

            didSelectDone: function () {
                if (validate()) {
                    UPD_BRIDGE.onNeedsValidate(url('ValidateSet'), bankDetails());
                }
            },

            /* The service's errors go to their fields; bank details it accepts are sent as the update. */
            didGetValidateResponseString: function (response) {
                var result = data(response);
                if (result === null) {
                    UPD_BRIDGE.onDidReceiveSystemError(String(response));
                    return;
                }
                var errors = result.ERRORS || [];
                for (var i = 0; i < errors.length; i++) {
                    if (errors[i].FIELD === 'BSB_NUM') {
                        UPD_BRIDGE.onBsbValidationResult(errors[i].MESSAGE);
                    } else if (errors[i].FIELD === 'PAYMENT_TYPES') {
                        UPD_BRIDGE.onPaymentTypesValidationResult(errors[i].MESSAGE);
                    }
                }
                if (errors.length === 0) {
                    UPD_BRIDGE.onNeedsUpdate(url('UpdateSet'), bankDetails());
                }
            },

            didGetUpdateResponseString: function (response) {
                var result = data(response);
                if (result === null) {
                    UPD_BRIDGE.onDidReceiveSystemError(String(response));
                    return;
                }
                var errors = result.ERRORS || [];
                if (errors.length > 0 || !result.RECEIPT) {
                    var messages = [];
                    for (var i = 0; i < errors.length; i++) {
                        messages.push(errors[i].MESSAGE);
                    }
                    UPD_BRIDGE.onUpdatedWithError(messages.join('\n'));
                    return;
                }
                var receipt = result.RECEIPT;
                UPD_BRIDGE.onUpdatedWithReceipt(receipt.RECEIPT_NO, receipt.RECEIPT_DATE + ' ' + receipt.RECEIPT_TIME,
                    'Bank details updated', 'Successful');
            }
        };
    }
};
