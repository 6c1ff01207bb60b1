/*
 * Family tax benefit balancing (library "dhs-ftb-balancing"). The activity asks it to init and
 * observes state, isLoading and helpHTML; the information screen observes InformationState.* and
 * the letters screen EntitlementLetterState.listOfLetters. It reads the customer's balanced years
 * from the balancing service, tells the latest year's outcome (what the family was entitled to on its
 * actual income less what was paid: a top up or an amount owed) and lists the years' entitlement letters.
 */
(function (root, factory) {
    root['dhs-ftb-balancing'] = factory(root);
}(this, function (app) {
    var SERVICE = '/ftb/balancing';

    var flow = {};
    var model = {
        state: 'InitialisingState',
        isLoading: false,
        helpHTML: '<p>After the end of each financial year we balance the Family Tax Benefit you were paid ' +
            'against what you were entitled to, using your family\'s actual income.</p>',
        InformationState: {},
        EntitlementLetterState: {listOfLetters: []}
    };
    var observers = {};
    var nextObserverId = 1;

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
            var values = snapshot(observer.properties);
            var text = JSON.stringify(values);
            if (text !== observer.last) {
                observer.last = text;
                observer.callback(values);
            }
        }
    }

    /** 1234.5 -> "$1,234.50" */
    function money(amount) {
        var cents = Math.round(Math.abs(amount) * 100);
        var whole = String(Math.floor(cents / 100)).replace(/\B(?=(\d{3})+(?!\d))/g, ',');
        var part = String(cents % 100);
        return '$' + whole + '.' + (part.length < 2 ? '0' + part : part);
    }

    /** The latest balanced year's outcome. */
    function outcomeText(year) {
        var difference = Math.round((year.entitlement - year.paid) * 100) / 100;
        var text = 'We have balanced your **Family Tax Benefit** for the ' + year.financialYear + ' financial year. ';
        if (difference > 0) return text + 'We paid you less than you were entitled to: we will pay you a top up of ' + money(difference) + '.';
        if (difference < 0) return text + 'We paid you more than you were entitled to: you owe us ' + money(difference) + '.';
        return text + 'We paid you the right amount.';
    }

    function showInformation(years) {
        var letters = [];
        for (var i = 0; years !== null && i < years.length; i++) {
            if (years[i].letter) {
                letters.push({id: years[i].letter.letterId, label: years[i].letter.label, createdDate: years[i].letter.createdDate});
            }
        }
        model.EntitlementLetterState.listOfLetters = letters;
        model.InformationState = {
            informationText: years === null ? 'Your balancing results are not available at the moment.'
                : years.length > 0 ? outcomeText(years[years.length - 1])
                : 'We have not balanced your **Family Tax Benefit** yet. We will send you an entitlement letter once we have.',
            entitlementButton: {label: 'View entitlement letters', onTapped: 'didSelectEntitlementLetters',
                hidden: letters.length === 0},
            topupButton: {label: 'View payment history', hidden: false},
            moneyYouOweButton: {label: 'View money you owe', hidden: false}
        };
        model.isLoading = false;
        model.state = 'InformationState';
        publish();
    }

    flow.init = function () {
        model.state = 'InitialisingState';
        flow.onGetSessionData();
    };

    flow.didGetSessionData = function (session) {
        model.isLoading = true;
        publish();
        app.dhsnative.fetch(session.baseUrl + SERVICE + '?gsk=' + encodeURIComponent(session.gsk), {method: 'GET'}, {
            resolve: function (response) {
                var years = null;
                if (response.ok) {
                    try { years = JSON.parse(response.text).years; } catch (e) { years = null; }
                }
                showInformation(years);
            },
            reject: function () { showInformation(null); }
        });
    };

    flow.didSelectEntitlementLetters = function () {
        model.state = 'EntitlementLetterState';
    };

    flow.didSelectBack = function () {
        if (model.state === 'EntitlementLetterState') model.state = 'InformationState';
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
        var action = flow[name];
        if (typeof action !== 'function') return null;
        var result = action.apply(flow, args || []);
        publish();
        return result === undefined ? null : result;
    };

    return flow;
}));
