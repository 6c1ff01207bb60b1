/*
 * Future reporting dates: the customer's coming reporting periods and when each report is due, read
 * from the backend (ZGEN_REI_DATES_SRV PeriodSet). The native side reads state, isLoading, helpText,
 * summary (isNotEligibleForReporting, isSuspended, isCancelled, isOn4Or12WeekReportingCycle) and
 * summary.periods ({title, startDate, endDate, dueDate, isCurrent}) through observe; it registers
 * onGetSessionData on this object and fetch, alert and exit on the global dhsnative object.
 */
(function (root, factory) {
    root['dhs-future-reporting-dates'] = factory(root);
}(this, function (app) {
    var SERVICE = '/sap/opu/odata/sap/ZGEN_REI_DATES_SRV/PeriodSet';
    var MONTHS = ['January', 'February', 'March', 'April', 'May', 'June', 'July', 'August', 'September',
        'October', 'November', 'December'];

    var flow = {};
    var model = {
        state: 'INITIALISING',
        isLoading: false,
        helpText: 'These are the dates you need to report your income by. Report on or after the last day of each period.'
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

    /** "2026-12-14" as "14 December 2026". */
    function longDate(date) {
        var m = /^(\d{4})-(\d{2})-(\d{2})/.exec(date || '');
        return m ? parseInt(m[3], 10) + ' ' + MONTHS[parseInt(m[2], 10) - 1] + ' ' + m[1] : (date || '');
    }

    function periodItem(period, index) {
        return {
            title: index === 0 && period.IS_CURRENT === 'true' ? 'Current period' : 'Period ' + (index + 1),
            startDate: longDate(period.START_DATE),
            endDate: longDate(period.END_DATE),
            dueDate: longDate(period.DUE_DATE),
            isCurrent: period.IS_CURRENT === 'true'
        };
    }

    function failed() {
        model.isLoading = false;
        publish();
        app.dhsnative.alert({title: 'Reporting dates', message: 'Your reporting dates are not available at the moment. Try again later.',
            buttonLabel: 'OK'}, {resolve: function () { app.dhsnative.exit(); }});
    }

    function received(text) {
        var data;
        try {
            data = JSON.parse(JSON.parse(text).d.result).DATA;
        } catch (e) {
            failed();
            return;
        }
        var periods = [];
        var list = data.PERIODS || [];
        for (var i = 0; i < list.length; i++) periods.push(periodItem(list[i], i));
        model.summary = {
            isNotEligibleForReporting: data.NOT_ELIGIBLE === 'true',
            isSuspended: data.PAYMENT_STATUS === 'SUSPENDED',
            isCancelled: data.PAYMENT_STATUS === 'CANCELLED',
            isOn4Or12WeekReportingCycle: data.CYCLE_WEEKS === 4 || data.CYCLE_WEEKS === 12,
            periods: periods
        };
        model.isLoading = false;
        model.state = 'SUMMARY';
        publish();
    }

    flow.init = function () {
        model.isLoading = true;
        flow.onGetSessionData();
    };

    flow.didGetSessionData = function (session) {
        app.dhsnative.fetch(session.baseUrl + SERVICE + "(GSK='" + session.gsk + "')", {method: 'GET'}, {
            resolve: function (response) {
                if (response.ok) received(response.text); else failed();
            },
            reject: failed
        });
    };

    flow.didSelectBack = function () {
        app.dhsnative.exit();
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
