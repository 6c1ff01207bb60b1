/*
 * Payment history ("vph"): the customer's paid payments, read from the backend, listed newest first;
 * a selected payment's details (its components, gross, deductions and net amounts, and the accounts
 * it was paid into); a search by keyword, date, payment type and amount, and its results. The native side reads state, isLoading, helpHTML and currentViewModel.* through
 * observe, calls init and didGetSessionData, dispatches PaymentsListViewModel.didSelectPayment and
 * didSelectBack, and registers onGetSessionData on this object and fetch on the global dhsnative object.
 */
(function (root, factory) {
    root['vph'] = factory(root);
}(this, function (app) {
    var SERVICE = '/sap/opu/odata/sap/ZGEN_PAYMENT_HISTORY_SRV/PaymentSet';
    var MONTHS = ['January', 'February', 'March', 'April', 'May', 'June', 'July', 'August', 'September',
        'October', 'November', 'December'];

    var flow = {};
    var model = {state: 'INITIALISING', isLoading: false, currentViewModel: {},
        helpHTML: '<p>Your payments are listed newest first. Select a payment to see what it was made up of and the' +
            ' accounts it was paid into, or search your payments by keyword, date, payment type and amount.</p>'};
    var observers = {};
    var nextObserverId = 1;
    var session = {};
    var payments = [];
    var DATE_OPTIONS = [{label: 'Any date', days: null}, {label: 'Last 30 days', days: 30}, {label: 'Last 90 days', days: 90}];
    var AMOUNT_OPTIONS = [{label: 'Any amount', below: null, from: null}, {label: 'Under $100', below: 10000, from: null},
        {label: '$100 or more', below: null, from: 10000}];
    var criteria = {keyword: '', from: '', to: '', date: 0, amount: 0, type: 0};

    function valueAt(path) {
        var parts = path.split('.');
        var value = model;
        for (var i = 0; i < parts.length; i++) {
            if (value === null || value === undefined) return null;
            value = value[parts[i]];
        }
        return value === undefined ? null : value;
    }

    function snapshot(properties) {
        var values = {};
        for (var key in properties) {
            if (properties.hasOwnProperty(key)) values[key] = valueAt(properties[key]);
        }
        return values;
    }

    function publish() {
        for (var id in observers) {
            if (!observers.hasOwnProperty(id)) continue;
            var observer = observers[id];
            if (!observer) continue;
            var values = snapshot(observer.properties);
            var text = JSON.stringify(values);
            if (text !== observer.last) {
                observer.last = text;
                observer.callback(values);
            }
        }
    }

    /** "2026-12-10" as "10 December 2026". */
    function longDate(date) {
        var m = /^(\d{4})-(\d{2})-(\d{2})/.exec(date || '');
        return m ? parseInt(m[3], 10) + ' ' + MONTHS[parseInt(m[2], 10) - 1] + ' ' + m[1] : (date || '');
    }

    function cents(amount) {
        return Math.round(parseFloat(amount) * 100);
    }

    function money(cents) {
        var sign = cents < 0 ? '-' : '';
        cents = Math.abs(cents);
        var dollars = String(Math.floor(cents / 100)).replace(/\B(?=(\d{3})+(?!\d))/g, ',');
        var rest = String(cents % 100);
        return sign + '$' + dollars + '.' + (rest.length < 2 ? '0' + rest : rest);
    }

    /** Gross is the sum of the components that are no deduction, net is gross less the deductions. */
    function totals(payment) {
        var gross = 0, deductions = 0;
        for (var i = 0; i < payment.COMPONENTS.length; i++) {
            var component = payment.COMPONENTS[i];
            if (component.DEDUCTION) deductions += cents(component.AMOUNT); else gross += cents(component.AMOUNT);
        }
        return {gross: gross, deductions: deductions, net: gross - deductions};
    }

    function listItems(list) {
        var items = [];
        for (var i = 0; i < list.length; i++) {
            var t = totals(list[i]);
            items.push({id: list[i].ID, deliveryDate: longDate(list[i].DELIVERY_DATE),
                paymentTypeLiteral: list[i].PAYMENT_TYPE, netAmount: money(t.net), grossAmount: money(t.gross)});
        }
        return items;
    }

    function showList() {
        model.state = 'PAYMENTS_LIST_VIEW';
        model.currentViewModel = {
            payments: listItems(payments),
            searchButton: {label: 'Search payments', hidden: payments.length === 0, onTapped: 'PaymentsListViewModel.didSelectSearch'},
            searchResultsDoneButton: {label: 'Done', hidden: true},
            noResultsText: {label: 'You have no payments in your history', hidden: payments.length > 0}
        };
    }

    /** The payment types in the history, in the order they first appear. */
    function paymentTypes() {
        var types = ['All payment types'];
        for (var i = 0; i < payments.length; i++) {
            if (types.indexOf(payments[i].PAYMENT_TYPE) < 0) types.push(payments[i].PAYMENT_TYPE);
        }
        return types;
    }

    function options(labels, selected, action) {
        var value = [];
        for (var i = 0; i < labels.length; i++) value.push({label: labels[i], selected: i === selected});
        return {value: value, onChanged: action};
    }

    function labels(list) {
        var result = [];
        for (var i = 0; i < list.length; i++) result.push(list[i].label);
        return result;
    }

    function showSearch() {
        model.state = 'PAYMENTS_LIST_SEARCH_VIEW';
        model.currentViewModel = {
            dateQuickSelect: options(labels(DATE_OPTIONS), criteria.date, 'didSelectDate'),
            amountQuickSelect: options(labels(AMOUNT_OPTIONS), criteria.amount, 'didSelectAmount'),
            typeSelect: options(paymentTypes(), criteria.type, 'didSelectType'),
            keywordSearchInput: {value: criteria.keyword, placeholder: 'Keyword', onFinishedEditing: 'didEnterKeyword'},
            fromAmountInput: {value: criteria.from, placeholder: 'From amount', onFinishedEditing: 'didEnterFromAmount'},
            toAmountInput: {value: criteria.to, placeholder: 'To amount', onFinishedEditing: 'didEnterToAmount'},
            searchButton: {label: 'Search', onTapped: 'didSelectSearchPayments'}
        };
    }

    function daysBefore(date, days) {
        var m = /^(\d{4})-(\d{2})-(\d{2})/.exec(date || '');
        var d = new Date(Date.UTC(parseInt(m[1], 10), parseInt(m[2], 10) - 1, parseInt(m[3], 10) - days));
        return d.toISOString().substring(0, 10);
    }

    /** The payments that meet every criterion entered: keyword (in the type or a component), type, date and amounts. */
    function matches(payment) {
        var net = totals(payment).net;
        var keyword = criteria.keyword.toLowerCase();
        if (keyword) {
            var text = payment.PAYMENT_TYPE;
            for (var i = 0; i < payment.COMPONENTS.length; i++) text += ' ' + payment.COMPONENTS[i].LABEL;
            if (text.toLowerCase().indexOf(keyword) < 0) return false;
        }
        if (criteria.type > 0 && payment.PAYMENT_TYPE !== paymentTypes()[criteria.type]) return false;
        var days = DATE_OPTIONS[criteria.date].days;
        if (days !== null && payment.DELIVERY_DATE < daysBefore(session.systemDate, days)) return false;
        var amount = AMOUNT_OPTIONS[criteria.amount];
        if (amount.below !== null && net >= amount.below) return false;
        if (amount.from !== null && net < amount.from) return false;
        if (criteria.from !== '' && net < cents(criteria.from)) return false;
        if (criteria.to !== '' && net > cents(criteria.to)) return false;
        return true;
    }

    function showResults() {
        var found = [];
        for (var i = 0; i < payments.length; i++) {
            if (matches(payments[i])) found.push(payments[i]);
        }
        model.state = 'ADVANCE_SEARCH_RESULTS_VIEW';
        model.currentViewModel = {
            payments: listItems(found),
            searchButton: {label: 'Search payments', hidden: true},
            searchResultsDoneButton: {label: 'Done', hidden: false, onTapped: 'didSelectDone'},
            noResultsText: {label: 'No payments match your search', hidden: found.length > 0}
        };
    }

    /** The screen the details were opened from, where back returns. */
    var detailsFrom = null;

    function showDetails(payment) {
        var t = totals(payment);
        var components = [];
        for (var i = 0; i < payment.COMPONENTS.length; i++) {
            var component = payment.COMPONENTS[i];
            components.push({label: component.LABEL, value: (component.DEDUCTION ? '-' : '') + money(cents(component.AMOUNT)),
                isDeduction: component.DEDUCTION === true});
        }
        var accounts = [];
        for (var j = 0; j < payment.PAID_INTO.length; j++) {
            var account = payment.PAID_INTO[j];
            accounts.push({accountName: account.ACCOUNT_NAME, bsb: 'BSB ' + account.BSB,
                accountNumber: 'Account ' + account.ACCOUNT_NUMBER, amount: money(cents(account.AMOUNT))});
        }
        detailsFrom = model.state;
        model.state = 'PAYMENTS_DETAIL_VIEW';
        model.currentViewModel = {
            title: payment.PAYMENT_TYPE,
            date: longDate(payment.DELIVERY_DATE),
            total: money(t.net),
            paymentComponents: components,
            totalPaymentAmounts: [{label: 'Gross amount', value: money(t.gross)},
                {label: 'Deductions', value: money(t.deductions)}, {label: 'Net amount', value: money(t.net)}],
            paidInto: {hidden: accounts.length === 0, label: 'Paid into', items: accounts}
        };
    }

    function failed() {
        payments = [];
        showList();
        model.currentViewModel.noResultsText = {label: 'Your payments could not be read. Please try again later.', hidden: false};
        model.isLoading = false;
        publish();
    }

    function received(text) {
        var list;
        try {
            list = JSON.parse(JSON.parse(text).d.result).DATA.PAYMENTS;
        } catch (e) {
            failed();
            return;
        }
        list.sort(function (a, b) { return a.DELIVERY_DATE < b.DELIVERY_DATE ? 1 : a.DELIVERY_DATE > b.DELIVERY_DATE ? -1 : 0; });
        payments = list;
        model.isLoading = false;
        showList();
        publish();
    }

    flow.init = function () {
        model.state = 'INITIALISING';
        model.isLoading = true;
        flow.onGetSessionData();
    };

    flow.didGetSessionData = function (data) {
        session = data;
        var url = String(session.baseUrl).replace(/\/$/, '') + SERVICE + "(GSK='" + session.gsk + "',SYSTEM_DATE='" +
            session.systemDate + "')";
        app.dhsnative.fetch(url, {method: 'GET'}, {
            resolve: function (response) {
                if (response.ok) received(response.text); else failed();
            },
            reject: failed
        });
    };

    flow.didSelectDate = function (index) { criteria.date = Number(index); };
    flow.didSelectAmount = function (index) { criteria.amount = Number(index); };
    flow.didSelectType = function (index) { criteria.type = Number(index); };
    flow.didEnterKeyword = function (text) { criteria.keyword = String(text).replace(/^\s+|\s+$/g, ''); };
    flow.didEnterFromAmount = function (text) { criteria.from = isNaN(parseFloat(text)) ? '' : String(text); };
    flow.didEnterToAmount = function (text) { criteria.to = isNaN(parseFloat(text)) ? '' : String(text); };
    flow.didSelectSearchPayments = showResults;
    flow.didSelectDone = showList;

    var actions = {
        'PaymentsListViewModel.didSelectSearch': showSearch,
        'PaymentsListViewModel.didSelectPayment': function (id) {
            for (var i = 0; i < payments.length; i++) {
                if (payments[i].ID === String(id)) showDetails(payments[i]);
            }
        },
        didSelectBack: function () {
            if (model.state === 'ADVANCE_SEARCH_RESULTS_VIEW') {
                showSearch();
            } else if (model.state === 'PAYMENTS_DETAIL_VIEW' && detailsFrom === 'ADVANCE_SEARCH_RESULTS_VIEW') {
                showResults();
            } else if (model.state === 'PAYMENTS_DETAIL_VIEW' || model.state === 'PAYMENTS_LIST_SEARCH_VIEW') {
                showList();
            } else {
                model.state = 'DONE';
            }
        }
    };

    // ---- what the native side calls to read the flow ----

    flow.observe = function (callback, properties) {
        var id = 'observer' + nextObserverId++;
        var values = snapshot(properties);
        observers[id] = {callback: callback, properties: properties, last: JSON.stringify(values)};
        callback(values);
        return id;
    };

    flow.unobserve = function (ids) {
        for (var i = 0; i < ids.length; i++) delete observers[ids[i]];
    };

    flow.peek = function (name) {
        return valueAt(name);
    };

    flow.dispatchAction = function (name, args) {
        var action = actions[name] || flow[name];
        if (typeof action !== 'function') return null;
        var result = action.apply(flow, args || []);
        publish();
        return result === undefined ? null : result;
    };

    return flow;
}));
