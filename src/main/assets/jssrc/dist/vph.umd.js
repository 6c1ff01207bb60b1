/*
 * Payment history ("vph"): the customer's paid payments, read from the backend, listed newest first;
 * a selected payment's details (its components, gross, deductions and net amounts, and the accounts
 * it was paid into). The native side reads state, isLoading, helpHTML and currentViewModel.* through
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
    var model = {state: 'INITIALISING', isLoading: false, helpHTML: null, currentViewModel: {}};
    var observers = {};
    var nextObserverId = 1;
    var session = {};
    var payments = [];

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

    function showList() {
        var items = [];
        for (var i = 0; i < payments.length; i++) {
            var t = totals(payments[i]);
            items.push({id: payments[i].ID, deliveryDate: longDate(payments[i].DELIVERY_DATE),
                paymentTypeLiteral: payments[i].PAYMENT_TYPE, netAmount: money(t.net), grossAmount: money(t.gross)});
        }
        model.state = 'PAYMENTS_LIST_VIEW';
        model.currentViewModel = {
            payments: items,
            searchButton: {label: 'Search payments', hidden: true},
            searchResultsDoneButton: {label: 'Done', hidden: true},
            noResultsText: {label: 'You have no payments in your history', hidden: items.length > 0}
        };
    }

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

    var actions = {
        'PaymentsListViewModel.didSelectPayment': function (id) {
            for (var i = 0; i < payments.length; i++) {
                if (payments[i].ID === String(id)) showDetails(payments[i]);
            }
        },
        didSelectBack: function () {
            if (model.state === 'PAYMENTS_DETAIL_VIEW') {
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
