/*
 * Income management: adding a payment from the income management account. The user searches an
 * organisation (by name, ABN or CRN), picks one of the results, gives the customer reference the
 * organisation knows them by (in the form the organisation's own rules, read from the service, ask
 * for) and the amount, reviews and submits it. The organisation search's
 * errors carry the codes OrgSearchErrorCodes knows, the who and what entries' those of
 * EditWhoErrorCodes and EditWhatErrorCodes.
 */
var INM_ORG_SEARCH = 'ORG_SEARCH';
var INM_WHO_EDIT = 'WHO_EDIT';
var INM_WHAT_EDIT = 'WHAT_EDIT';
var INM_SUBMIT_PAYMENT = 'SUBMIT_DEDUCTION';

/* The search's error ({code, message}) or null. */
function inmOrgSearchError(type, term) {
    var text = String(term === null || term === undefined ? '' : term).replace(/^\s+|\s+$/g, '');
    var plain = text.replace(/\s/g, '');
    if (type === 'ABN') {
        if (plain === '') { return {code: 1002, message: 'Enter an ABN'}; }
        if (!/^\d{11}$/.test(plain)) { return {code: 1005, message: 'An ABN has 11 digits'}; }
    } else if (type === 'CRN') {
        if (plain === '') { return {code: 1003, message: 'Enter a CRN'}; }
        if (!/^\d{9}[A-Za-z]$/.test(plain)) { return {code: 1006, message: 'A CRN has 9 digits and a letter'}; }
    } else if (type === 'Name') {
        if (text === '') { return {code: 1001, message: 'Enter a name'}; }
        if (!/^[A-Za-z0-9 &'.,()-]+$/.test(text)) { return {code: 1004, message: 'Enter letters, numbers or & \' . , ( ) -'}; }
        if (text.length < 3) { return {code: 1007, message: 'Enter at least 3 characters of the name'}; }
    } else {
        return {code: 1000, message: 'Search by name, ABN or CRN'};
    }
    return null;
}

/* The typed amount of a payment, checked against what the account has available: {error} or {amount}. */
function inmPaymentAmount(text, summary) {
    var plain = String(text === null || text === undefined ? '' : text).replace(/[$,\s]/g, '');
    if (plain === '') { return {error: {code: 1001, message: 'Enter an amount'}}; }
    if (!/^\d+(\.\d{1,2})?$/.test(plain)) { return {error: {code: 1002, message: 'Enter an amount in dollars and cents'}}; }
    var amount = Number(plain);
    if (amount < 1) { return {error: {code: 1004, message: 'Pay at least $1.00'}}; }
    if (amount > Number(summary.IM_ACCOUNT.AVAILABLE_BALANCE_AMOUNT)) {
        return {error: {code: 1006, message: 'Your income management account has ' + inmMoney(summary.IM_ACCOUNT.AVAILABLE_BALANCE_AMOUNT) + ' available'}};
    }
    return {amount: amount};
}

/* Adds the add-payment functions to the view model; summary() gives the account's last summary. */
function inmAddPayment(vm, session, summary, failed, setSummary, setReceipt) {
    var payment = null;
    var results = [];

    function str(value) { return String(value === null || value === undefined ? '' : value); }
    function error(domain, e) { onErrorDidOccur(domain, e.code, {message: String(e.message)}); }

    vm.didSelectMakePayment = function () {
        payment = {org: null, customer: null, amount: null};
        results = [];
        inmChangeState(vm, 'ADD_PAYMENT');
    };
    vm.getPaymentData = function () {
        var org = payment === null || payment.org === null ? {} : payment.org;
        return {
            who: {org: {NAME: str(org.NAME), CATEGORY: str(org.CATEGORY), CRN: str(org.CRN)}, customer: str(payment && payment.customer)},
            what: {amount: {literal: payment && payment.amount !== null ? inmMoney(payment.amount).substring(1) : ''}}
        };
    };
    vm.isReadyToSubmit = function () {
        return payment !== null && payment.org !== null && payment.customer !== null && payment.amount !== null;
    };

    vm.didSelectWho = function () { inmChangeState(vm, 'ORG_SEARCH'); };
    vm.didSearchOrganisation = function (type, term) {
        var e = inmOrgSearchError(String(type), term);
        if (e !== null) {
            error(INM_ORG_SEARCH, e);
            return;
        }
        onGetOrgSearchResultsRequired(String(session.url('OrgSet') + '?TYPE=' + encodeURIComponent(String(type))
            + '&TERM=' + encodeURIComponent(String(term).replace(/^\s+|\s+$/g, ''))));
    };
    vm.didGetOrgSearchResultsWithResult = function (response) {
        var data = inmParseData(response);
        if (data === null) {
            failed(response);
            return;
        }
        if (data.ERROR_CODE) {
            error(INM_ORG_SEARCH, {code: Number(data.ERROR_CODE), message: data.MESSAGE});
            return;
        }
        if (data.ORGANISATIONS.length === 0) {
            error(INM_ORG_SEARCH, {code: 1009, message: 'No organisation matches your search'});
            return;
        }
        results = data.ORGANISATIONS;
        inmChangeState(vm, 'ORG_SEARCH_RESULT');
    };
    vm.getOrganisationSearchResults = function () {
        var list = [];
        for (var i = 0; i < results.length; i++) {
            list.push({NAME: str(results[i].NAME), CRN: str(results[i].CRN), CATEGORY: str(results[i].CATEGORY), ADDRESS: str(results[i].ADDRESS)});
        }
        return list;
    };
    vm.didSelectOrganisationSearchResult = function (crn, category) {
        for (var i = 0; i < results.length; i++) {
            if (results[i].CRN === String(crn) && results[i].CATEGORY === String(category)) {
                payment.org = results[i];
                payment.customer = null;
                payment.rules = null;
                onGetOrgValidationDataRequired(String(session.url('OrgValidationSet') + '?CRN=' + encodeURIComponent(String(crn))
                    + '&CATEGORY=' + encodeURIComponent(String(category))));
                return;
            }
        }
    };
    vm.didGetOrgValidationDataWithResult = function (response) {
        var data = inmParseData(response);
        if (data === null) {
            failed(response);
            return;
        }
        payment.rules = data.REFERENCE;
        inmChangeState(vm, 'ADD_PAYMENT_WHO');
    };
    vm.didEnterCustomerReferenceNumber = function (reference) {
        var text = str(reference).replace(/^\s+|\s+$/g, '');
        payment.customer = null;
        if (text === '') {
            error(INM_WHO_EDIT, {code: 1001, message: 'Enter your customer reference number'});
        } else if (!/^[A-Za-z0-9-]{1,20}$/.test(text)) {
            error(INM_WHO_EDIT, {code: 1002, message: 'Enter letters, numbers or -'});
        } else if (payment.rules && !new RegExp(payment.rules.PATTERN).test(text)) {
            error(INM_WHO_EDIT, {code: 1002, message: String(payment.org.NAME + ' customer references are ' + payment.rules.FORMAT)});
        } else {
            payment.customer = text;
        }
    };

    vm.didSelectWhat = function () { inmChangeState(vm, 'ADD_PAYMENT_WHAT'); };
    vm.didEnterWhat = function (text) {
        var checked = inmPaymentAmount(text, summary());
        payment.amount = null;
        if (checked.error) {
            error(INM_WHAT_EDIT, checked.error);
        } else {
            payment.amount = checked.amount;
        }
    };

    vm.getMakePaymentCancellationMessage = function () { return 'Cancel this payment? What you entered will not be kept.'; };

    /* Done and back on the add-payment screens; false when the state is none of them. */
    vm.addPaymentDone = function () {
        switch (vm.state) {
            case 'ADD_PAYMENT':
                if (vm.isReadyToSubmit()) { inmChangeState(vm, 'ADD_PAYMENT_REVIEW'); }
                return true;
            case 'ADD_PAYMENT_REVIEW':
                onUpdatePaymentDataRequired(session.url('PaymentSet'), {json: JSON.stringify({
                    ORG_CRN: String(payment.org.CRN), CATEGORY: String(payment.org.CATEGORY),
                    CUSTOMER_REFERENCE: String(payment.customer), AMOUNT: payment.amount.toFixed(2)})});
                return true;
            case 'CONFIRM_CANCEL_ADD':
            case 'ADD_PAYMENT_RECEIPT':
                payment = null;
                inmChangeState(vm, 'SUMMARY');
                return true;
        }
        return false;
    };
    vm.addPaymentBack = function () {
        switch (vm.state) {
            case 'ADD_PAYMENT':
                inmChangeState(vm, payment.org === null && payment.amount === null ? 'SUMMARY' : 'CONFIRM_CANCEL_ADD');
                return true;
            case 'ORG_SEARCH':
            case 'ORG_SEARCH_RESULT':
            case 'ADD_PAYMENT_WHO':
            case 'ADD_PAYMENT_WHAT':
            case 'ADD_PAYMENT_REVIEW':
            case 'CONFIRM_CANCEL_ADD':
                inmChangeState(vm, 'ADD_PAYMENT');
                return true;
            case 'ADD_PAYMENT_RECEIPT':
                payment = null;
                inmChangeState(vm, 'SUMMARY');
                return true;
        }
        return false;
    };

    vm.didUpdatePaymentDataWithResult = function (response) {
        var data = inmParseData(response);
        if (data === null) {
            failed(response);
            return;
        }
        if (data.ERROR_CODE) {
            error(INM_SUBMIT_PAYMENT, {code: Number(data.ERROR_CODE), message: data.MESSAGE});
            inmChangeState(vm, 'ADD_PAYMENT');
            return;
        }
        setSummary(data);
        setReceipt({
            title: 'Payment added',
            number: String(data.RECEIPT_NO),
            date: String(data.TIMESTAMP),
            message: String(inmMoney(payment.amount) + ' will be paid to ' + payment.org.NAME + ' (reference ' + payment.customer + ').')
        });
        inmChangeState(vm, 'ADD_PAYMENT_RECEIPT');
    };
}
