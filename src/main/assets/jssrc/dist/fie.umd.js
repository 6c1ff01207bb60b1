/*
 * Income estimate ("fie"), for FieJSContext. The native side attaches its callbacks (onGetSessionData,
 * onGetRetrieveFie, onValidateFie, onUpdateFie, onAlert, onCreateHistory, onReturnToDashboard, ...)
 * to the global fie object, calls init and the did* methods, and watches the properties of fie.vm
 * through observe/unobserve: state, loading, showDeclaration/declarationHtml, financialYearOptions,
 * the income summary (customerAndPartnerIncome[Summary], totalIncome), incomeBeingEdited, the decrease
 * reasons and the receipt. The estimate is read from and sent to ZGEN_FIE_SRV.
 */
function createFie() {
    var lib = {};
    var observers = [];
    var nextId = 1;
    var session = {};
    var estimate = null;
    var original = 0;
    var submitted = false;

    var TYPES = [
        ['taxableIncome', 'Taxable income'],
        ['fringeBenefitUnadjusted', 'Reportable fringe benefits'],
        ['exemptReportableFringeBenefits', 'Exempt reportable fringe benefits'],
        ['reportableSuperContribution', 'Reportable super contributions'],
        ['netInvestmentLoss', 'Net investment losses'],
        ['taxFreePensionBenefit', 'Tax free pensions or benefits'],
        ['foreignIncome', 'Foreign income'],
        ['taxExemptForeignIncome', 'Tax exempt foreign income'],
        ['childMaintenanceExpenditureUnadjusted', 'Child support paid']
    ];

    var vm = {
        state: 'INITIAL',
        loading: true,
        showDeclaration: false,
        declarationHtml: '<p>I declare that the information I have given is true and correct, and I will tell you' +
            ' if our income changes from this estimate.</p>',
        financialYearOptions: [],
        financialYear: '',
        totalIncome: '',
        showAllOtherIncomeTypesMessage: false,
        customerAndPartnerIncome: [],
        customerAndPartnerIncomeSummary: [],
        showBroadeningDebtMessage: false,
        broadeningDebtHtml: {title: 'Paying back what you owe', content: '<p>If your payments for the year were too' +
            ' high, we may recover what you owe from your tax refund.</p>'},
        showImportFromCalculatorButton: false,
        incomeBeingEdited: null,
        incomeDecreaseReasons: ['My hours of work have gone down', 'I have stopped work', 'My partner\'s income has gone down',
            'My business income has gone down', 'Another reason'],
        selectedIncomeDecreaseReason: '',
        messages: [],
        receipt: null
    };
    lib.vm = vm;

    function read(path) {
        var fields = null;
        var brace = path.indexOf('{');
        if (brace >= 0) {
            fields = path.substring(brace + 1, path.indexOf('}')).split(/\s*,\s*/);
            path = path.substring(0, brace);
        }
        var value = vm[path];
        if (fields && value) {
            var list = [];
            for (var i = 0; i < value.length; i++) {
                var item = {};
                for (var f = 0; f < fields.length; f++) {
                    item[fields[f]] = value[i][fields[f]];
                }
                list.push(item);
            }
            value = list;
        }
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
            var value = valueOf(list[i].watched);
            var text = JSON.stringify(value);
            if (text !== list[i].last) {
                list[i].last = text;
                list[i].fn(value);
            }
        }
    }

    lib.observe = function (fn, watched) {
        if (typeof watched !== 'object') {
            watched = String(watched);
        }
        var value = valueOf(watched);
        var observer = {id: 'fie-' + nextId++, fn: fn, watched: watched, last: JSON.stringify(value)};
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

    function money(amount) {
        var digits = String(Math.round(amount));
        var out = '';
        while (digits.length > 3) {
            out = ',' + digits.substring(digits.length - 3) + out;
            digits = digits.substring(0, digits.length - 3);
        }
        return '$' + digits + out;
    }

    function isAmount(text) {
        return /^\d{1,7}$/.test(text);
    }

    /** One person's adjusted taxable income: all their amounts less the child support they paid. */
    function sum(who) {
        var total = 0;
        for (var i = 0; i < TYPES.length; i++) {
            var amount = Number(estimate[who][TYPES[i][0]]);
            total += TYPES[i][0] === 'childMaintenanceExpenditureUnadjusted' ? -amount : amount;
        }
        return total;
    }

    function combinedTotal() {
        return sum('customer') + (estimate.hasPartner ? sum('partner') : 0);
    }

    /** One row per income type: the customer's and partner's amounts, their total and any error. */
    function refresh() {
        var rows = [];
        for (var i = 0; i < TYPES.length; i++) {
            var type = TYPES[i][0];
            var customer = estimate.customer[type];
            var partner = estimate.hasPartner ? estimate.partner[type] : '0';
            rows.push({
                type: type, label: TYPES[i][1], hasPartner: estimate.hasPartner,
                customer: isAmount(customer) ? money(Number(customer)) : customer,
                partner: isAmount(partner) ? money(Number(partner)) : partner,
                total: isAmount(customer) && isAmount(partner) ? money(Number(customer) + Number(partner)) : '',
                customerError: isAmount(customer) ? '' : 'Enter a whole dollar amount.',
                partnerError: isAmount(partner) ? '' : 'Enter a whole dollar amount.'
            });
        }
        var othersNil = true;
        for (var t = 1; t < TYPES.length; t++) {
            othersNil = othersNil && estimate.customer[TYPES[t][0]] === '0' &&
                (!estimate.hasPartner || estimate.partner[TYPES[t][0]] === '0');
        }
        vm.showAllOtherIncomeTypesMessage = othersNil;
        vm.customerAndPartnerIncome = rows;
        vm.customerAndPartnerIncomeSummary = rows;
        vm.totalIncome = money(combinedTotal());
    }

    function serviceUrl(set) {
        return String(session.baseUrl).replace(/\/$/, '') + '/sap/opu/odata/sap/ZGEN_FIE_SRV/' + set;
    }

    function fetchEstimate() {
        vm.loading = true;
        lib.onGetRetrieveFie(serviceUrl('EstimateSet') + '?gsk=' + encodeURIComponent(session.gsk) +
            '&financialYear=' + encodeURIComponent(estimate.financialYear));
    }

    function payload() {
        return JSON.stringify({
            gsk: session.gsk, financialYear: estimate.financialYear, customer: estimate.customer,
            partner: estimate.hasPartner ? estimate.partner : null, reason: vm.selectedIncomeDecreaseReason
        });
    }

    /** The financial year that the date falls in, named by the year it ends: July 2026 to June 2027 is 2027. */
    function yearOf(date) {
        var parts = String(date).split('-');
        return Number(parts[0]) + (Number(parts[1]) >= 7 ? 1 : 0);
    }

    function label(ending) {
        return (ending - 1) + '-' + String(ending).substring(2);
    }

    function selectYear(ending) {
        estimate = {financialYear: String(ending)};
        vm.financialYear = label(ending);
        submitted = false;
        vm.selectedIncomeDecreaseReason = '';
        vm.receipt = null;
        fetchEstimate();
    }

    function importCalculator() {
        var years = [];
        try {
            years = JSON.parse(session.calculatorData);
        } catch (e) {
            years = [];
        }
        for (var i = 0; i < years.length; i++) {
            if (String(years[i].financialYear) === estimate.financialYear) {
                for (var t = 0; t < TYPES.length; t++) {
                    var type = TYPES[t][0];
                    if (years[i].self && years[i].self[type] !== undefined) {
                        estimate.customer[type] = String(years[i].self[type]);
                    }
                    if (estimate.hasPartner && years[i].partner && years[i].partner[type] !== undefined) {
                        estimate.partner[type] = String(years[i].partner[type]);
                    }
                }
            }
        }
        refresh();
    }

    function hasCalculatorYear() {
        return String(session.calculatorData || '').indexOf('"financialYear":"' + estimate.financialYear + '"') >= 0;
    }

    function edited(who, amount) {
        var type = vm.incomeBeingEdited.type;
        estimate[who][type] = String(amount).replace(/[$,\s]/g, '');
        refresh();
        for (var i = 0; i < vm.customerAndPartnerIncome.length; i++) {
            if (vm.customerAndPartnerIncome[i].type === type) {
                vm.incomeBeingEdited = vm.customerAndPartnerIncome[i];
            }
        }
    }

    function hasErrors() {
        for (var i = 0; i < vm.customerAndPartnerIncome.length; i++) {
            if (vm.customerAndPartnerIncome[i].customerError || vm.customerAndPartnerIncome[i].partnerError) {
                return true;
            }
        }
        return false;
    }

    var handlers = {};
    handlers.INITIAL = {
        didGetSessionData: function (data) {
            session = {
                customerId: String(data.customerId), gsk: String(data.gsk), baseUrl: String(data.baseUrl),
                systemDate: String(data.systemDate), calculatorData: String(data.calculatorData || ''),
                year: String(data.didEnterViaCalculatorForYear || ''),
                paymentChoices: data.isEligibleForPaymentChoice === true
            };
            var current = yearOf(session.systemDate);
            // once (until the native side clears its preference), within the fly-up period only: both bounds exclusive
            vm.showBroadeningDebtMessage = data.broadeningDebtMessage === true && String(data.flyUpStartDate || '') !== '' &&
                String(data.flyUpStartDate) < session.systemDate && session.systemDate < String(data.flyUpEndDate || '');
            vm.financialYearOptions = [label(current), label(current + 1)];
            if (/^\d{4}$/.test(session.year)) {
                selectYear(Number(session.year));
            } else {
                vm.loading = false;
                vm.state = 'FINANCIAL_YEAR';
            }
        },
        didSelectBack: function () {
            lib.onReturnToDashboard();
        }
    };
    handlers.FINANCIAL_YEAR = {
        didSelectFinancialYear: function (year) {
            selectYear(Number(String(year).substring(0, 4)) + 1);
        },
        didSelectBack: function () {
            lib.onReturnToDashboard();
        }
    };
    handlers.SUMMARY = {
        didSelectDone: function () {
            vm.showBroadeningDebtMessage = false;
            vm.state = 'EDIT';
        },
        didSelectImportCalculator: function () {
            vm.showBroadeningDebtMessage = false;
            importCalculator();
            vm.state = 'EDIT';
        },
        didSelectBack: function () {
            vm.showBroadeningDebtMessage = false;
            vm.state = 'FINANCIAL_YEAR';
        }
    };
    handlers.EDIT = {
        didSelectEditIncomeComponent: function (name) {
            for (var i = 0; i < vm.customerAndPartnerIncome.length; i++) {
                if (vm.customerAndPartnerIncome[i].label === String(name)) {
                    vm.incomeBeingEdited = vm.customerAndPartnerIncome[i];
                    vm.state = 'INPUT';
                }
            }
        },
        didSelectImportCalculator: function () {
            importCalculator();
        },
        didSelectDone: function () {
            if (hasErrors()) {
                lib.onAlert('errors', 'Check your estimate', 'Enter each income as a whole dollar amount.');
                return;
            }
            vm.loading = true;
            lib.onValidateFie(serviceUrl('ValidationSet'), payload());
        },
        didSelectBack: function () {
            vm.state = 'SUMMARY';
        }
    };
    handlers.INPUT = {
        didEditCustomerIncome: function (amount) {
            edited('customer', amount);
        },
        didEditPartnerIncome: function (amount) {
            edited('partner', amount);
        },
        didSelectDone: function () {
            if (vm.incomeBeingEdited.customerError || vm.incomeBeingEdited.partnerError) {
                return;
            }
            vm.state = 'EDIT';
        },
        didSelectBack: function () {
            vm.state = 'EDIT';
        }
    };
    handlers.REASON_DECREASED = {
        didSelectIncomeDecreaseReason: function (reason) {
            vm.selectedIncomeDecreaseReason = String(reason);
        },
        didSelectDone: function () {
            if (!vm.selectedIncomeDecreaseReason) {
                lib.onAlert('reason', 'Reason needed', 'Tell us why your income estimate has gone down.');
                return;
            }
            vm.state = 'REVIEW';
        },
        didSelectBack: function () {
            vm.state = 'EDIT';
        }
    };
    handlers.REVIEW = {
        didSelectDone: function () {
            // Back or Options closes the declaration on screen without telling the script: shown anew
            vm.showDeclaration = false;
            notify();
            vm.showDeclaration = true;
        },
        didDismissDeclaration: function (accepted) {
            vm.showDeclaration = false;
            if (accepted) {
                vm.loading = true;
                lib.onUpdateFie(serviceUrl('UpdateSet'), payload());
            }
        },
        didSelectBack: function () {
            vm.state = combinedTotal() < original ? 'REASON_DECREASED' : 'EDIT';
        }
    };
    handlers.RECEIPT = {
        didSelectDone: function () {
            lib.onReturnToDashboard();
        },
        didSelectBack: function () {
            lib.onReturnToDashboard();
        }
    };

    /** The year's estimate as the service holds it: on the first read the summary, after an update the receipt. */
    lib.didGetRetrieveFie = function (body) {
        var held = JSON.parse(String(body)).d.estimate;
        var year = estimate.financialYear;
        estimate = {financialYear: year, hasPartner: held.hasPartner === true, customer: {}, partner: {}};
        for (var i = 0; i < TYPES.length; i++) {
            estimate.customer[TYPES[i][0]] = String(held.customer[TYPES[i][0]]);
            estimate.partner[TYPES[i][0]] = held.partner ? String(held.partner[TYPES[i][0]]) : '0';
        }
        refresh();
        vm.loading = false;
        vm.showImportFromCalculatorButton = hasCalculatorYear();
        if (submitted && held.receipt) {
            vm.receipt = {
                success: true, title: 'Income estimate updated', number: held.receipt.receiptNumber,
                timestamp: held.receipt.date,
                nextStepsMessages: ['We will use your new estimate of ' + vm.totalIncome + ' for ' + vm.financialYear + '.'],
                entitlementMessages: [], generalInfoMessage: '', pendingReviewMessage: ''
            };
            lib.onCreateHistory(held.receipt.receiptNumber, held.receipt.date, 'Income estimate',
                'Updated your income estimate for ' + vm.financialYear);
            vm.state = 'RECEIPT';
            if (session.paymentChoices) {
                // where payment choices are open to the customer, the year's choices are read: see didGetRetrievePch
                lib.onGetRetrievePch(String(session.baseUrl).replace(/\/$/, '') +
                    '/sap/opu/odata/sap/ZGEN_PCH_SRV/PaymentChoices?gsk=' + encodeURIComponent(session.gsk) +
                    '&year=' + encodeURIComponent(vm.financialYear));
            }
        } else {
            original = combinedTotal();
            vm.state = 'SUMMARY';
        }
        notify();
    };

    /** The customer's payment choices for the year: one who has any is offered them for the new estimate. */
    lib.didGetRetrievePch = function (body) {
        var types = JSON.parse(String(body)).paymentTypes || [];
        if (vm.state === 'RECEIPT' && types.length > 0) {
            lib.onConfirm('paymentChoices', 'Payment choices', 'Your income estimate has changed. You can choose to ' +
                'have some of your family payments paid after the end of the financial year, so you are less likely ' +
                'to have a debt. Review your payment choices now?');
        }
    };

    lib.didValidateFie = function () {
        vm.loading = false;
        vm.selectedIncomeDecreaseReason = combinedTotal() < original ? vm.selectedIncomeDecreaseReason : '';
        vm.state = combinedTotal() < original ? 'REASON_DECREASED' : 'REVIEW';
        var change = combinedTotal() - original;
        vm.messages = change === 0 ? [] : ['Your new estimate of ' + vm.totalIncome + ' is ' +
            money(Math.abs(change)) + (change > 0 ? ' more' : ' less') + ' than the one we hold, so your payments may go ' +
            (change > 0 ? 'down.' : 'up.')];
        notify();
    };

    lib.didUpdateFie = function () {
        submitted = true;
        fetchEstimate();
        notify();
    };

    lib.didDismissAlert = function () {
    };

    lib.didDismissConfirm = function (id, confirmed) {
        if (String(id) === 'paymentChoices' && String(confirmed) === 'true') {
            lib.onGoToPaymentChoices();
        }
    };

    lib.didCompleteCountdown = function () {
    };

    var METHODS = ['didGetSessionData', 'didSelectFinancialYear', 'didSelectDone', 'didSelectBack',
        'didSelectImportCalculator', 'didSelectEditIncomeComponent', 'didEditCustomerIncome', 'didEditPartnerIncome',
        'didSelectIncomeDecreaseReason', 'didDismissDeclaration'];
    for (var m = 0; m < METHODS.length; m++) {
        (function (name) {
            lib[name] = function () {
                var forState = handlers[vm.state] || {};
                if (forState[name]) {
                    forState[name].apply(forState, arguments);
                }
                notify();
            };
        })(METHODS[m]);
    }

    lib.didSelectReturnHome = function () {
        lib.onReturnHome();
    };

    lib.didSelectLogout = function () {
        lib.onLogout();
    };

    lib.init = function () {
        lib.onGetSessionData();
    };

    return lib;
}

var fie = createFie();
