/*
 * Money you owe ("myo"): the view model behind MoneyYouOweActivity, through MyoServiceLocator.
 * myo.initViewModel(json) takes the session and makes the global vm; the screens call vm's did...
 * methods; the view model answers through the global callbacks (onViewModelStateDidChange,
 * onGetSummaryDataRequired, on...Changed, onHideShowChanged, onShowDoneButtonChanged) and asks the backend (ZGEN_MYO_SRV) through myo.onHttpPost.
 */
var vm = null;
var myo = (function () {
    var lib = {};
    var MONTHS = ['Jan', 'Feb', 'Mar', 'Apr', 'May', 'Jun', 'Jul', 'Aug', 'Sep', 'Oct', 'Nov', 'Dec'];
    var OPTIONS = [{code: 'Credit Card', label: 'Debit or credit card'}, {code: 'BPAY', label: 'BPAY'},
        {code: 'Post', label: 'Post Billpay'}];
    var PLAN_OPTIONS = [{code: 'Manual', label: 'I will make the repayments myself'}, {code: 'Direct Debit', label: 'Direct debit from my account'}];
    var PERIODS = {weekly: 52, fortnightly: 26, monthly: 12};
    var DECLARATION = 'I declare that I will make the repayments in this arrangement, and that I will tell you if I cannot.';
    var session = {};
    var data = null;
    var nextId = 1;
    var pending = {};

    function money(value) {
        var parts = Number(value).toFixed(2).split('.');
        return '$' + parts[0].replace(/\B(?=(\d{3})+(?!\d))/g, ',') + '.' + parts[1];
    }

    function url(set) {
        return String(session.baseUrl).replace(/\/$/, '') + '/sap/opu/odata/sap/ZGEN_MYO_SRV/' + set + "(GSK='" + session.gsk + "')";
    }

    function post(set, body, done) {
        var id = 'myo-' + nextId++;
        pending[id] = done;
        lib.onHttpPost(id, url(set), JSON.stringify(body));
    }

    lib.didCompleteHttpPost = function (id, body, status) {
        var done = pending[id];
        delete pending[id];
        if (!done) {
            return;
        }
        if (Number(status) >= 200 && Number(status) < 300) {
            done(JSON.parse(JSON.parse(body).d.result).DATA);
        } else {
            var message = 'Please try again later.';
            try {
                message = JSON.parse(body).error.message.value || message;
            } catch (e) {
            }
            lib.onAlert('myo-error', 'Something went wrong', message);
        }
    };

    lib.didDismissAlert = function () {
    };

    function update(newData) {
        data = newData;
        onOutstandingBalanceChanged(money(data.TOTAL_OUTSTANDING));
    }

    /** The summary's navigation items: history once something is repaid, make a payment and manage debt while a debt is owed. */
    function hideShow() {
        var owing = false;
        for (var i = 0; i < data.DEBTS.length; i++) {
            owing = owing || Number(data.DEBTS[i].DEBT_BALANCE) > 0;
        }
        onHideShowChanged(JSON.stringify({showHistory: data.REPAYMENTS.length > 0, showMakePayment: Number(data.TOTAL_OUTSTANDING) > 0,
            showManageDebt: owing}));
    }

    function go(state) {
        if (state === 'SUMMARY') {
            // before the state: the summary's bar is chosen when its page is built
            hideShow();
        }
        vm.state = state;
        onViewModelStateDidChange(state);
    }

    function errors(list) {
        onValidationError(JSON.stringify(list));
    }

    function history() {
        var byDebt = {};
        var order = [];
        var rows = data.REPAYMENTS.slice().sort(function (a, b) {
            return a.DATE < b.DATE ? 1 : a.DATE > b.DATE ? -1 : 0;
        });
        for (var i = 0; i < rows.length; i++) {
            var r = rows[i];
            if (!byDebt[r.DEBT_ID]) {
                byDebt[r.DEBT_ID] = {accountNumber: r.DEBT_ID, repayments: []};
                order.push(byDebt[r.DEBT_ID]);
            }
            var date = r.DATE.split('-');
            byDebt[r.DEBT_ID].repayments.push({day: String(Number(date[2])), month: MONTHS[Number(date[1]) - 1], year: date[0],
                text: r.TEXT, amount: money(r.AMOUNT), balance: money(r.BALANCE)});
        }
        return order;
    }

    /** The amount entered, or an error: a number of dollars and cents, at least $1.00 and at most what is owed. */
    function checkAmount(text) {
        var value = String(text === null || text === undefined ? '' : text).replace(/[$,\s]/g, '');
        if (!/^\d+(\.\d{1,2})?$/.test(value)) {
            return {error: {code: 'AMOUNT_INVALID', message: 'Enter an amount in dollars and cents'}};
        }
        if (Number(value) < 1) {
            return {error: {code: 'AMOUNT_TOO_LOW', message: 'Enter an amount of at least $1.00'}};
        }
        if (Number(value) > Number(data.TOTAL_OUTSTANDING)) {
            return {error: {code: 'AMOUNT_TOO_HIGH', message: 'Enter an amount of at most ' + money(data.TOTAL_OUTSTANDING)}};
        }
        return {amount: Number(value).toFixed(2)};
    }

    var BACK = {
        SUMMARY_MORE_INFO: 'SUMMARY', DEBT_MANAGEMENT: 'SUMMARY', REPAYMENT_HISTORY: 'SUMMARY', PAYMENT_OPTIONS: 'SUMMARY',
        AMOUNT: 'PAYMENT_OPTIONS', CARD_PAYMENT: 'AMOUNT', NEXT_STEPS: 'PAYMENT_OPTIONS', CARD_RECEIPT: 'SUMMARY',
        VIEW_PAYMENT_ARRANGEMENT: 'SUMMARY', PLAN_WHAT: 'PLAN_HOW', PLAN_WHEN: 'PLAN_WHAT', SET_UP_PAYMENT_PLAN: 'PLAN_WHEN',
        ARRANGEMENT_RECEIPT: 'SUMMARY', DIRECT_DEBIT: 'PLAN_HOW'
    };

    /** "2026/12/14" or "14/12/2026" as a date; null when it is no date. */
    function parseDate(text, dayFirst) {
        var m = dayFirst ? /^(\d{1,2})\/(\d{1,2})\/(\d{4})$/.exec(String(text)) : /^(\d{4})[\/-](\d{1,2})[\/-](\d{1,2})$/.exec(String(text));
        if (!m) {
            return null;
        }
        var y = Number(dayFirst ? m[3] : m[1]), mo = Number(m[2]) - 1, d = Number(dayFirst ? m[1] : m[3]);
        var date = new Date(y, mo, d);
        return date.getFullYear() === y && date.getMonth() === mo && date.getDate() === d ? date : null;
    }

    function addDays(date, days) {
        return new Date(date.getFullYear(), date.getMonth(), date.getDate() + days);
    }

    function two(n) {
        return (n < 10 ? '0' : '') + n;
    }

    function shown(date) {
        return two(date.getDate()) + '/' + two(date.getMonth() + 1) + '/' + date.getFullYear();
    }

    function iso(date) {
        return date.getFullYear() + '-' + two(date.getMonth() + 1) + '-' + two(date.getDate());
    }

    /** The least repayment per period that clears what is owed within a year. */
    function minimum(frequency) {
        return Math.ceil(Number(data.TOTAL_OUTSTANDING) * 100 / PERIODS[frequency]) / 100;
    }

    function firstDate() {
        return addDays(parseDate(session.systemDate, false), 1);
    }

    function sendArrangement(plan) {
        // a direct debit is taken from the account on file for it
        var debited = plan.paymentOption === 'Direct Debit' ? data.DIRECT_DEBIT_ACCOUNT : null;
        onPaymentArrangementChanged(JSON.stringify({
            paymentOption: plan.paymentOption || null, isWeekly: plan.frequency === 'weekly', isFortnightly: plan.frequency === 'fortnightly',
            isMonthly: plan.frequency === 'monthly', minWeeklyAmount: money(minimum('weekly')),
            minFortnightlyAmount: money(minimum('fortnightly')), minMonthlyAmount: money(minimum('monthly')),
            what: {amount: plan.amount ? money(plan.amount) : null}, when: {date: plan.date || null},
            minDate: shown(firstDate()), maxDate: shown(addDays(firstDate(), 27)),
            accountName: debited ? debited.ACCOUNT_NAME : null, accountBsb: debited ? debited.BSB : null, accountNumber: debited ? debited.ACCOUNT_NUMBER : null
        }));
    }

    /** The arrangement on file in the form the screens use. */
    function onFile() {
        var a = data.ARRANGEMENT;
        var start = parseDate(a.START_DATE, false);
        return {paymentOption: a.PAYMENT_OPTION, frequency: a.FREQUENCY, amount: a.AMOUNT, date: start ? shown(start) : a.START_DATE};
    }

    function ViewModel() {
        this.state = 'INITIAL';
        this.paymentOption = null;
        this.amount = null;
        this.plan = null;
    }

    ViewModel.prototype.didSelectPaymentPlan = function () {
        if (data.ARRANGEMENT) {
            sendArrangement(onFile());
            go('VIEW_PAYMENT_ARRANGEMENT');
        } else {
            this.plan = {action: 'ADD'};
            sendArrangement(this.plan);
            onPaymentOptionsChanged(JSON.stringify(PLAN_OPTIONS));
            go('PLAN_HOW');
        }
    };

    ViewModel.prototype.didSelectEdit = function () {
        this.plan = onFile();
        this.plan.action = 'EDIT';
        sendArrangement(this.plan);
        onPaymentOptionsChanged(JSON.stringify(PLAN_OPTIONS));
        go('PLAN_HOW');
    };

    ViewModel.prototype.didSelectFrequency = function (frequency) {
        this.plan.frequency = frequency;
        this.plan.amount = minimum(frequency).toFixed(2);
        sendArrangement(this.plan);
        onPaymentArrangementAmountChanged(money(this.plan.amount), frequency);
    };

    ViewModel.prototype.didSelectWhen = function (text) {
        this.plan.date = text;
    };

    ViewModel.prototype.didDismissDeclaration = function (accepted) {
        if (!accepted || this.state !== 'SET_UP_PAYMENT_PLAN') {
            return;
        }
        var plan = this.plan;
        var start = iso(parseDate(plan.date, true));
        post('ArrangementSet', {ACTION: plan.action, PAYMENT_OPTION: plan.paymentOption, AMOUNT: plan.amount, FREQUENCY: plan.frequency,
            START_DATE: start}, function (newData) {
            update(newData);
            onReceiptChanged(JSON.stringify({wasSuccessful: true, isManual: plan.paymentOption === 'Manual',
                isDirectDebit: plan.paymentOption === 'Direct Debit', timestamp: newData.RECEIPT.RECEIPT_NO, amount: money(plan.amount),
                startDate: plan.date, frequency: plan.frequency, type: plan.action}));
            go('ARRANGEMENT_RECEIPT');
            // the receipt is shown on the review's page, whose bar then offers Done
            onShowDoneButtonChanged(true);
        });
    };

    /** Done on a page of the arrangement: each page needs its answer before the next. */
    ViewModel.prototype.planDone = function () {
        var plan = this.plan;
        if (this.state === 'PLAN_HOW') {
            if (plan.paymentOption) {
                go(plan.paymentOption === 'Direct Debit' ? 'DIRECT_DEBIT' : 'PLAN_WHAT');
            } else {
                errors([{code: 'NO_OPTION', message: 'Select how you will make the repayments'}]);
            }
        } else if (this.state === 'DIRECT_DEBIT') {
            go('PLAN_WHAT');
        } else if (this.state === 'PLAN_WHAT') {
            if (plan.frequency) {
                go('PLAN_WHEN');
            } else {
                errors([{code: 'NO_FREQUENCY', message: 'Select how often you will repay'}]);
            }
        } else if (this.state === 'PLAN_WHEN') {
            var date = parseDate(plan.date, true);
            if (!date || date < firstDate() || date > addDays(firstDate(), 27)) {
                errors([{code: 'DATE_INVALID', message: 'Enter a date from ' + shown(firstDate()) + ' to ' + shown(addDays(firstDate(), 27))}]);
            } else {
                plan.date = shown(date);
                sendArrangement(plan);
                go('SET_UP_PAYMENT_PLAN');
            }
        } else if (this.state === 'SET_UP_PAYMENT_PLAN') {
            onShowDeclaration(DECLARATION);
        }
    };

    ViewModel.prototype.didInitialise = function () {
        onGetSummaryDataRequired(url('SummarySet'));
    };

    ViewModel.prototype.didGetSummaryDataWithResult = function (body) {
        update(JSON.parse(JSON.parse(body).d.result).DATA);
        if (this.state === 'INITIAL') {
            go('SUMMARY');
        }
    };

    /** What is owed in all and whether an arrangement is held; null before the summary data has come. */
    ViewModel.prototype.getSummary = function () {
        return data && {totalOutstanding: money(data.TOTAL_OUTSTANDING), arrangementExists: data.ARRANGEMENT ? 'X' : ''};
    };

    ViewModel.prototype.getCurrentDebts = function () {
        var debts = [];
        for (var i = 0; i < data.DEBTS.length; i++) {
            var d = data.DEBTS[i];
            if (Number(d.DEBT_BALANCE) > 0) {
                debts.push({DEBT_ID: d.DEBT_ID, DEBT_TITLE: d.DEBT_TITLE, DEBT_END_DATE: d.DEBT_END_DATE, DEBT_AMOUNT: money(d.DEBT_AMOUNT),
                    DEBT_BALANCE: money(d.DEBT_BALANCE), DEBT_TOTAL_AMOUNT: money(d.DEBT_TOTAL_AMOUNT), AMOUNT_PAID: money(d.AMOUNT_PAID)});
            }
        }
        return debts;
    };

    ViewModel.prototype.didToggleMoreInfo = function () {
        go(this.state === 'SUMMARY' ? 'SUMMARY_MORE_INFO' : 'SUMMARY');
    };

    ViewModel.prototype.didSelectDebtManagement = function () {
        go('DEBT_MANAGEMENT');
    };

    ViewModel.prototype.didSelectDebtDetails = function () {
        this.didSelectHistory();
    };

    ViewModel.prototype.didSelectHistory = function () {
        onPaymentHistoryChanged(JSON.stringify(history()));
        go('REPAYMENT_HISTORY');
    };

    ViewModel.prototype.didSelectMakePayment = function () {
        onPaymentOptionsChanged(JSON.stringify(OPTIONS));
        if (this.paymentOption) {
            onPaymentOptionSelected(this.paymentOption);
        }
        go('PAYMENT_OPTIONS');
    };

    ViewModel.prototype.didSelectPaymentOption = function (code) {
        if (this.state === 'PLAN_HOW') {
            this.plan.paymentOption = code;
            sendArrangement(this.plan);
            return;
        }
        this.paymentOption = code;
        onPaymentOptionSelected(code);
    };

    ViewModel.prototype.didEnterAmount = function (text) {
        this.amount = text;
    };

    ViewModel.prototype.didSelectDone = function () {
        if (this.state === 'PAYMENT_OPTIONS') {
            if (this.paymentOption === 'Credit Card') {
                onAmountChanged(this.amount === null ? '' : this.amount, money(data.TOTAL_OUTSTANDING), data.IPP_REFERENCE);
                go('AMOUNT');
            } else if (this.paymentOption === 'BPAY') {
                onNextStepsChanged(JSON.stringify({option: 'BPAY', code: data.BPAY.BILLER_CODE, reference: data.BPAY.REFERENCE}));
                go('NEXT_STEPS');
            } else if (this.paymentOption === 'Post') {
                onNextStepsChanged(JSON.stringify({option: 'Post Billpay', code: data.BILLPAY.CODE, reference: data.BPAY.REFERENCE,
                    barcode: data.BILLPAY.BARCODE, barcodeDisplay: data.BILLPAY.BARCODE}));
                go('NEXT_STEPS');
            } else {
                errors([{code: 'NO_OPTION', message: 'Select how you want to pay'}]);
            }
        } else if (this.state === 'AMOUNT') {
            var checked = checkAmount(this.amount);
            if (checked.error) {
                errors([checked.error]);
            } else {
                this.amount = checked.amount;
                onAmountChanged(money(checked.amount), money(data.TOTAL_OUTSTANDING), data.IPP_REFERENCE);
                go('CARD_PAYMENT');
            }
        } else if (this.state === 'NEXT_STEPS' || this.state === 'CARD_RECEIPT' || this.state === 'ARRANGEMENT_RECEIPT') {
            go('SUMMARY');
        } else {
            this.planDone();
        }
    };

    ViewModel.prototype.didProcessCreditCard = function (cardHolderName, maskedCard, expiryDate, receipt, dateTime) {
        var self = this;
        post('PaymentSet', {AMOUNT: self.amount, RECEIPT: String(receipt), METHOD: 'Card'}, function (newData) {
            update(newData);
            onCardReceiptChanged(JSON.stringify({wasSuccessful: true, receiptNumber: String(receipt), timestamp: String(dateTime),
                cardName: String(cardHolderName), cardNumber: String(maskedCard), cardExpiry: String(expiryDate)}));
            self.amount = null;
            go('CARD_RECEIPT');
        });
    };

    ViewModel.prototype.didFailCreditCard = function (cardHolderName, maskedCard, expiryDate, code) {
        onCardReceiptChanged(JSON.stringify({wasSuccessful: false, errorCode: String(code), cardName: String(cardHolderName),
            cardNumber: String(maskedCard), cardExpiry: String(expiryDate)}));
        go('CARD_RECEIPT');
    };

    ViewModel.prototype.didSelectBack = function () {
        if (this.state === 'SUMMARY') {
            lib.onReturnHome();
        } else if (this.state === 'PLAN_HOW') {
            go(this.plan.action === 'EDIT' ? 'VIEW_PAYMENT_ARRANGEMENT' : 'SUMMARY');
        } else if (BACK[this.state]) {
            go(BACK[this.state]);
        }
    };

    ViewModel.prototype.didDismissDPOWarning = function () {
    };

    lib.initViewModel = function (json) {
        session = JSON.parse(json).session;
        vm = new ViewModel();
    };

    return lib;
})();
