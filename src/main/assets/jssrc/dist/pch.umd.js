/*
 * Payment choices ("pch"), for PchJsContexts. The native side registers its callbacks in the global
 * scope (onGetSessionData, onRetrievePaymentChoices, onUpdatePaymentChoices, onCreateHistory,
 * onReturnHome, onLogout, onLog, ...), calls init and the did* methods on the global pch object, and
 * its state functions (pch/model/State) watch pch's properties through observe/unobserve: state,
 * loading, showDoneButton, backIsCancel, financialYearOptions, financialYear and paymentTypes,
 * showReadyToSubmit/declarationHtml, showEntryWarning, the broadening debt message,
 * selectedPaymentType, showImportantInfo, ccbChoiceReasons and the receipt. The choices are read
 * from and sent to ZGEN_PCH_SRV.
 */
var pch = (function () {
    var lib = {};
    var observers = [];
    var nextId = 1;
    var session = {};
    var types = [];
    var selected = null;

    var vm = {
        state: 'INITIAL',
        loading: true,
        showDoneButton: false,
        backIsCancel: true,
        financialYearOptions: [],
        financialYear: '',
        paymentTypes: [],
        showReadyToSubmit: false,
        declarationHtml: '<p>I declare that the information I have given is true and correct, and I understand' +
            ' that the choices I have made change how my payments are paid for the financial year.</p>',
        showEntryWarning: false,
        showBroadeningDebtMessage: false,
        broadeningDebtHtml: {title: 'Paying back what you owe', content: '<p>If your payments for the year that has' +
            ' just ended were too high, we may recover what you owe from your payments or your tax refund.</p>'},
        selectedPaymentType: null,
        showImportantInfo: false,
        ccbChoiceReasons: [],
        receipt: null,
        helpHtml: '<p>Choose the financial year, then the payment whose choice you want to change.</p>'
    };

    function read(path) {
        var value = vm[path];
        return value === undefined ? null : value;
    }

    function valueOf(watched) {
        if (typeof watched === 'string') {
            return read(watched);
        }
        var value = {};
        for (var key in watched) {
            value[key] = read(String(watched[key]));
        }
        return value;
    }

    function notify() {
        var list = observers.slice();
        for (var i = 0; i < list.length; i++) {
            if (observers.indexOf(list[i]) < 0) {
                continue;
            }
            var value = valueOf(list[i].watched);
            var text = JSON.stringify(value);
            if (text !== list[i].last) {
                list[i].last = text;
                list[i].fn(value);
            }
        }
    }

    function set(changes) {
        for (var key in changes) {
            vm[key] = changes[key];
        }
        notify();
    }

    lib.observe = function (fn, watched) {
        if (typeof watched !== 'object') {
            watched = String(watched);
        }
        var value = valueOf(watched);
        var observer = {id: 'pch-' + nextId++, fn: fn, watched: watched, last: JSON.stringify(value)};
        observers.push(observer);
        fn(value);
        return observer.id;
    };

    lib.unobserve = function (ids) {
        for (var i = 0; i < ids.length; i++) {
            for (var j = observers.length - 1; j >= 0; j--) {
                if (observers[j].id === String(ids[i])) {
                    observers.splice(j, 1);
                }
            }
        }
    };

    lib.peek = function (path) {
        return read(String(path));
    };

    function url() {
        return session.baseUrl.replace(/\/$/, '') + '/sap/opu/odata/sap/ZGEN_PCH_SRV/PaymentChoices?gsk=' +
            encodeURIComponent(session.gsk) + '&year=' + encodeURIComponent(vm.financialYear);
    }

    function choiceOf(type, code) {
        for (var i = 0; i < type.choices.length; i++) {
            if (type.choices[i].code === code) {
                return type.choices[i];
            }
        }
        return type.choices[0];
    }

    function summary(type) {
        return {
            payment: type.payment,
            selectedChoiceLabel: choiceOf(type, type.chosen).label,
            selectedIsRecommended: type.chosen === type.recommended
        };
    }

    function detail(type) {
        var choices = [];
        for (var i = 0; i < type.choices.length; i++) {
            var code = type.choices[i].code;
            choices.push({
                code: code,
                label: type.choices[i].label,
                isRecommended: code === type.recommended,
                isCurrentChoice: code === type.currentChoice,
                isSelected: code === type.chosen
            });
        }
        return {
            payment: type.payment,
            selectedChoiceReason: type.reason || '',
            selectedChoiceLabel: choiceOf(type, type.chosen).label,
            selectedIsRecommended: type.chosen === type.recommended,
            changed: type.chosen !== type.currentChoice,
            choices: choices
        };
    }

    function changedTypes() {
        var changed = [];
        for (var i = 0; i < types.length; i++) {
            if (types[i].chosen !== types[i].currentChoice) {
                changed.push(types[i]);
            }
        }
        return changed;
    }

    function showTypes() {
        var list = [];
        for (var i = 0; i < types.length; i++) {
            list.push(summary(types[i]));
        }
        set({paymentTypes: list, showDoneButton: changedTypes().length > 0, backIsCancel: false,
            selectedPaymentType: null, showImportantInfo: false, state: 'PAYMENT_TYPES', loading: false});
    }

    lib.init = function () {
        onLog('pch.init');
        onGetSessionData();
    };

    /*
     * The current financial year (from 1 July of the system date's year or the year before) and the next;
     * within the fly-up period (both bounds exclusive) the year that has just ended and the current one,
     * and the payment types then tell of the broadening debt recovery, unless it was shown before.
     */
    lib.didGetSessionData = function (crn, gsk, baseUrl, systemDate, flyUpStartDate, flyUpEndDate, broadeningDebtMessage) {
        session = {crn: String(crn), gsk: String(gsk), baseUrl: String(baseUrl), systemDate: String(systemDate)};
        var year = parseInt(session.systemDate.substring(0, 4), 10);
        var month = parseInt(session.systemDate.substring(5, 7), 10);
        var flyUp = String(flyUpStartDate || '') !== '' && String(flyUpStartDate) < session.systemDate &&
            session.systemDate < String(flyUpEndDate || '');
        var start = (month >= 7 ? year : year - 1) - (flyUp ? 1 : 0);
        vm.showBroadeningDebtMessage = flyUp && String(broadeningDebtMessage) !== 'false';
        var options = [];
        for (var i = 0; i < 2; i++) {
            options.push(String(start + i) + '-' + String(start + i + 1).substring(2));
        }
        set({financialYearOptions: options, backIsCancel: true, state: 'FINANCIAL_YEAR', loading: false});
    };

    lib.didSelectFinancialYear = function (financialYear) {
        set({financialYear: String(financialYear), loading: true});
        onRetrievePaymentChoices(url());
    };

    lib.didRetrievePaymentChoices = function (json) {
        var data = JSON.parse(String(json));
        types = data.paymentTypes || [];
        for (var i = 0; i < types.length; i++) {
            types[i].chosen = types[i].currentChoice;
            types[i].reason = '';
        }
        vm.showEntryWarning = data.entryWarning === true;
        showTypes();
    };

    lib.didSelectPaymentType = function (payment) {
        for (var i = 0; i < types.length; i++) {
            if (types[i].payment === String(payment)) {
                selected = types[i];
            }
        }
        set({selectedPaymentType: detail(selected), ccbChoiceReasons: [], showImportantInfo: selected.importantInformation === true,
            state: 'PAYMENT_CHOICES'});
    };

    lib.didDismissEntryWarning = function () {
        set({showEntryWarning: false});
    };

    lib.didDismissImportantInformation = function () {
        set({showImportantInfo: false});
    };

    lib.didShowBroadeningDebtMessage = function () {
        set({showBroadeningDebtMessage: false});
    };

    /* A changed child care choice asks why (CCB reasons); any other choice goes back to the payments. */
    lib.didSelectPaymentChoice = function (code) {
        selected.chosen = String(code);
        selected.reason = '';
        if (selected.reasons && selected.chosen !== selected.currentChoice) {
            set({selectedPaymentType: detail(selected), ccbChoiceReasons: selected.reasons, state: 'CCB_REASON'});
        } else {
            showTypes();
        }
    };

    lib.didSelectCcbReason = function (reason) {
        selected.reason = String(reason);
        showTypes();
    };

    lib.didSelectDone = function () {
        if (changedTypes().length > 0) {
            set({showReadyToSubmit: true});
        }
    };

    lib.didDismissDeclaration = function (accepted) {
        set({showReadyToSubmit: false});
        if (!accepted) {
            return;
        }
        var changes = [];
        var list = changedTypes();
        for (var i = 0; i < list.length; i++) {
            changes.push({payment: list[i].payment, choice: list[i].chosen, reason: list[i].reason});
        }
        set({loading: true});
        onUpdatePaymentChoices(url(), JSON.stringify({financialYear: vm.financialYear, changes: changes}));
    };

    lib.didUpdatePaymentChoices = function (json) {
        var result = JSON.parse(String(json));
        var updates = [];
        var list = changedTypes();
        for (var i = 0; i < list.length; i++) {
            updates.push(list[i].payment + ': ' + choiceOf(list[i], list[i].chosen).label);
        }
        var receipt = {
            number: result.receiptNumber,
            timestamp: result.timestamp,
            literal: 'Receipt',
            title: 'Your payment choices for ' + vm.financialYear + ' have been updated',
            updateMessagesAsString: updates.join('\n'),
            nextStepsMessagesAsString: 'We will pay you by the choices you have made.',
            success: true
        };
        // the bar's flags first: the receipt's own bar, which the state sets, is the last one set
        set({showDoneButton: false, backIsCancel: true});
        set({receipt: receipt, state: 'RECEIPT', loading: false});
        onCreateHistory(receipt.number, receipt.timestamp, receipt.title, receipt.updateMessagesAsString);
        onRefreshTaskEngine();
    };

    lib.didSelectBack = function () {
        if (vm.state === 'PAYMENT_TYPES') {
            set({backIsCancel: true, showDoneButton: false, state: 'FINANCIAL_YEAR'});
        } else if (vm.state === 'PAYMENT_CHOICES') {
            showTypes();
        } else if (vm.state === 'CCB_REASON') {
            // no reason given: the choice stays as it was
            selected.chosen = selected.currentChoice;
            selected.reason = '';
            set({selectedPaymentType: detail(selected), state: 'PAYMENT_CHOICES'});
        } else {
            onReturnHome();
        }
    };

    lib.didSelectReturnHome = function () {
        onReturnHome();
    };

    lib.didSelectLogout = function () {
        onLogout();
    };

    lib.didDismissAlert = function (id) {
    };

    lib.didDismissConfirm = function (id, confirmed) {
    };

    return lib;
})();
