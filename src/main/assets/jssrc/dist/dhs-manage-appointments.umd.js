/*
 * Manage appointments: the customer's upcoming appointments, read from the backend for the landing
 * page's appointments panel. The native side reads summary.response (the backend's answer, handed on
 * to the appointments screens), summary.currentAppointments ({id, title, dateAndTime, location}) and
 * summary.receivedRfcError through observe; it registers onGetSessionData on this object and its
 * fetch on the global dhsnative object.
 */
(function (root, factory) {
    root['dhs-manage-appointments'] = factory(root);
}(this, function (app) {
    var SERVICE = '/sap/opu/odata/sap/ZGEN_APPOINTMENTS_SRV;v=1/AppointmentSet';
    var MONTHS = ['January', 'February', 'March', 'April', 'May', 'June', 'July', 'August', 'September',
        'October', 'November', 'December'];

    var flow = {};
    var model = {summary: {}};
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

    /** "2026-12-22T10:30" as "22 December 2026, 10:30 am". */
    function dateAndTime(start) {
        var m = /^(\d{4})-(\d{2})-(\d{2})T(\d{2}):(\d{2})/.exec(start || '');
        if (!m) return start || '';
        var hour = parseInt(m[4], 10);
        var clock = (hour % 12 === 0 ? 12 : hour % 12) + ':' + m[5] + (hour < 12 ? ' am' : ' pm');
        return parseInt(m[3], 10) + ' ' + MONTHS[parseInt(m[2], 10) - 1] + ' ' + m[1] + ', ' + clock;
    }

    /** The appointments from the system date on, soonest first. */
    function upcoming(appointments, systemDate) {
        var list = [];
        for (var i = 0; i < appointments.length; i++) {
            if (appointments[i].START.substring(0, 10) >= systemDate) list.push(appointments[i]);
        }
        list.sort(function (a, b) { return a.START < b.START ? -1 : a.START > b.START ? 1 : 0; });
        var items = [];
        for (var j = 0; j < list.length; j++) {
            items.push({id: list[j].APPOINTMENT_ID, title: list[j].TITLE, dateAndTime: dateAndTime(list[j].START),
                location: list[j].LOCATION});
        }
        return items;
    }

    function failed() {
        model.summary.receivedRfcError = true;
        publish();
    }

    function received(text, systemDate) {
        var appointments;
        try {
            appointments = JSON.parse(JSON.parse(text).d.result).DATA.APPOINTMENTS;
        } catch (e) {
            failed();
            return;
        }
        model.summary.response = text;
        model.summary.currentAppointments = upcoming(appointments, systemDate);
        publish();
    }

    flow.init = function () {
        model.state = 'INITIALISING';
        flow.onGetSessionData();
    };

    flow.didGetSessionData = function (session) {
        if (session.appointmentsSummary) {
            received(session.appointmentsSummary, session.systemDate);
            return;
        }
        app.dhsnative.fetch(session.baseUrl + SERVICE + "(GSK='" + session.gsk + "')", {method: 'GET'}, {
            resolve: function (response) {
                if (response.ok) received(response.text, session.systemDate); else failed();
            },
            reject: failed
        });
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
