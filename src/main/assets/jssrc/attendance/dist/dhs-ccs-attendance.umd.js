/*
 * The child care attendance's logic (library "dhs-ccs-attendance"): the child's attendance by week
 * with the absences counted for the financial year, one week's sessions, and a dispute of that
 * week with its reasons, after the declaration, then the receipt. The app asks it to init, observes
 * its properties (state, heading, isLoading, showDoneButton, childSelection, attendanceSummary,
 * attendanceDetails, reason, declaration, showDeclaration, receipt), peeks helpText and dispatches
 * the customer's input to it. It reads attendance and records disputes through the child care
 * service (ZGEN_CCS_SRV).
 */
(function (global) {
    var NAME = 'dhs-ccs-attendance';
    var SERVICE = '/sap/opu/odata/sap/ZGEN_CCS_SRV/';
    var MONTHS = ['Jan', 'Feb', 'Mar', 'Apr', 'May', 'Jun', 'Jul', 'Aug', 'Sep', 'Oct', 'Nov', 'Dec'];
    var DAYS = ['Sunday', 'Monday', 'Tuesday', 'Wednesday', 'Thursday', 'Friday', 'Saturday'];
    var lib = global[NAME] || (global[NAME] = {});

    // ---- the store: properties the app observes (no state until the first screen has its data) ----
    var store = {
        isLoading: false,
        showDoneButton: false,
        heading: 'Attendance',
        helpText: 'Your child care provider tells us when your child attends care and is absent. ' +
            'Check each week, and tell us if its details are incorrect.',
        declaration: {
            html: '<p>I declare that the information I have given is true and correct.</p>',
            acceptAction: 'didAcceptDeclaration',
            cancelAction: 'didCancelDeclaration'
        },
        showDeclaration: false
    };
    var observers = {};
    var requests = {};
    var counter = 0;

    function valueAt(path) {
        var parts = path.split('.');
        var value = store;
        for (var i = 0; i < parts.length; i++) {
            if (value === null || value === undefined) return undefined;
            value = value[parts[i]];
        }
        return value;
    }

    function notify(observer) {
        var values = {}, any = false;
        for (var key in observer.props) {
            var value = valueAt(observer.props[key]);
            if (value !== undefined) {
                values[key] = value;
                any = true;
            }
        }
        var text = JSON.stringify(values);
        if (!any || text === observer.last) return;
        observer.last = text;
        observer.fn(values);
    }

    function set(changes) {
        for (var key in changes) store[key] = changes[key];
        for (var id in observers) {
            if (observers[id]) notify(observers[id]);
        }
    }

    lib.observe = function (fn, props) {
        var id = NAME + '-' + (++counter);
        observers[id] = { fn: fn, props: props, last: null };
        notify(observers[id]);
        return id;
    };

    lib.unobserve = function (ids) {
        for (var i = 0; i < ids.length; i++) delete observers[ids[i]];
    };

    lib.peek = function (name) {
        return valueAt(name);
    };

    lib.dispatchAction = function (name, args) {
        var action = lib[name];
        return typeof action === 'function' ? action.apply(lib, args || []) : undefined;
    };

    // ---- the child care service ----
    var session = null;

    function call(method, path, body, done) {
        var id = method + '-' + (++counter);
        requests[id] = done;
        set({ isLoading: true });
        var url = session.baseUrl + SERVICE + path + (path.indexOf('?') < 0 ? '?' : '&') + 'gsk=' + encodeURIComponent(session.gsk);
        if (method === 'get') {
            lib.onHttpGet(id, url);
        } else {
            lib.onHttpPost(id, url, JSON.stringify(body));
        }
    }

    lib.didCompleteHttpGet = lib.didCompleteHttpPost = function (id, text, status) {
        var done = requests[id];
        delete requests[id];
        var body = null;
        try { body = JSON.parse(text); } catch (e) { body = null; }
        set({ isLoading: false });
        if (done) done(Number(status), body);
    };

    // ---- rules ----
    var REASONS = [
        { id: 'NOT_ATTENDED', label: 'My child did not attend a session shown' },
        { id: 'TIMES', label: 'The sign in or sign out times are wrong' },
        { id: 'ABSENCE', label: 'An absence is shown that did not happen' },
        { id: 'FEES', label: 'The fees are wrong' }
    ];

    function parseDate(iso) {
        var p = iso.split('-');
        return new Date(Number(p[0]), Number(p[1]) - 1, Number(p[2]));
    }

    /** "2026-12-07", "2026-12-13" -> "7 Dec - 13 Dec 2026" */
    function weekLabel(week) {
        var f = parseDate(week.weekStart), t = parseDate(week.weekEnd);
        return f.getDate() + ' ' + MONTHS[f.getMonth()] + ' - ' + t.getDate() + ' ' + MONTHS[t.getMonth()] + ' ' + t.getFullYear();
    }

    /** The financial year (from 1 July) a day falls in, by its starting year. */
    function financialYear(iso) {
        var d = parseDate(iso);
        return d.getMonth() >= 6 ? d.getFullYear() : d.getFullYear() - 1;
    }

    /** Absences in the weeks of the day's financial year, up to and including that week. */
    function absencesToDate(weeks, upTo) {
        var year = financialYear(upTo.weekStart), count = 0;
        for (var i = 0; i < weeks.length; i++) {
            if (financialYear(weeks[i].weekStart) !== year || weeks[i].weekStart > upTo.weekStart) continue;
            for (var j = 0; j < weeks[i].sessions.length; j++) {
                if (weeks[i].sessions[j].absent) count++;
            }
        }
        return count;
    }

    function money(amount) {
        var cents = Math.round(amount * 100);
        var part = String(cents % 100);
        return '$' + Math.floor(cents / 100) + '.' + (part.length < 2 ? '0' + part : part);
    }

    // ---- screens ----
    var children = [];
    var child = null;
    var weeks = [];
    var week = null;
    var reasons = [];

    function childName() {
        for (var i = 0; i < children.length; i++) {
            if (children[i].crn === child) return children[i].name;
        }
        return '';
    }

    function loadAttendance() {
        call('get', 'Attendance?childCrn=' + encodeURIComponent(child), null, function (status, body) {
            if (status !== 200 || body === null) {
                lib.onAlert('load', 'Attendance', 'Your child\'s attendance is not available at the moment.');
                return;
            }
            weeks = body.weeks;
            showSummary();
        });
    }

    function showChildren() {
        var rows = [];
        for (var i = 0; i < children.length; i++) rows.push({ title: children[i].name, onTapped: 'didSelectChild' });
        set({ childSelection: { children: rows }, state: 'ChildSelection' });
    }

    function showSummary() {
        var rows = [];
        for (var i = weeks.length - 1; i >= 0; i--) {
            var w = weeks[i], hours = 0, fees = 0, absent = 0;
            for (var j = 0; j < w.sessions.length; j++) {
                hours += w.sessions[j].hoursCharged;
                fees += w.sessions[j].fee;
                if (w.sessions[j].absent) absent++;
            }
            rows.push({
                week: weekLabel(w),
                details: [
                    { label: 'Hours charged', value: String(hours) },
                    { label: 'Fees', value: money(fees) },
                    { label: 'Absences', value: absent + ' this week, ' + absencesToDate(weeks, w) + ' this financial year' }
                ],
                onTapped: 'didSelectWeek'
            });
        }
        set({ attendanceSummary: { weeklySummary: rows }, state: 'AttendanceSummary' });
    }

    function showWeek() {
        var days = [];
        for (var i = 0; i < week.sessions.length; i++) {
            var s = week.sessions[i], d = parseDate(s.date);
            days.push({
                dayOfWeek: DAYS[d.getDay()],
                date: d.getDate() + ' ' + MONTHS[d.getMonth()],
                sessionTime: s.start + ' - ' + s.end,
                attendanceTime: s.absent ? 'Absent' : s.signIn + ' - ' + s.signOut,
                sessionFees: money(s.fee),
                hoursCharged: s.hoursCharged + ' hours'
            });
        }
        set({
            attendanceDetails: {
                childName: childName(),
                childCareName: week.provider.name,
                childCareType: week.provider.type,
                childCareAddress: week.provider.address,
                week: weekLabel(week),
                dailyData: days,
                disputeActionButton: { label: 'These details are incorrect', onTapped: 'didSelectDispute', hidden: week.disputed === true }
            },
            state: 'AttendanceDetails'
        });
    }

    function showReasons() {
        var options = [];
        for (var i = 0; i < REASONS.length; i++) {
            options.push({ id: REASONS[i].id, label: REASONS[i].label, selected: reasons.indexOf(REASONS[i].id) >= 0 });
        }
        set({ reason: { reasons: { onChanged: 'didSelectReason', value: options } }, state: 'Reason' });
    }

    function reasonLabels() {
        var labels = [];
        for (var i = 0; i < REASONS.length; i++) {
            if (reasons.indexOf(REASONS[i].id) >= 0) labels.push(REASONS[i].label);
        }
        return labels;
    }

    function submit() {
        call('post', 'Attendance', { childCrn: child, weekStart: week.weekStart, reasons: reasons }, function (status, body) {
            if (status !== 200 || body === null) {
                lib.onAlert('submit', 'Attendance', body && body.error ? body.error.message : 'Your dispute could not be sent at the moment.');
                return;
            }
            week.disputed = true;
            lib.onCreateHistory(body.receiptNumber, body.timestamp, 'Child care attendance', 'Disputed attendance for ' + weekLabel(week));
            set({
                receipt: {
                    isSuccessful: true,
                    heading: 'You have told us the attendance for ' + weekLabel(week) + ' is incorrect',
                    fullName: childName(),
                    crn: child,
                    providerName: week.provider.name,
                    number: body.receiptNumber,
                    timestamp: body.timestamp,
                    reasons: reasonLabels(),
                    withdrawnDispute: false,
                    message: 'We will ask your provider to check this week\'s attendance.',
                    returnToSummaryButton: { label: 'Return to attendance', onTapped: 'didSelectReturnToSummary' }
                },
                state: 'Receipt'
            });
        });
    }

    // ---- what the app calls ----
    lib.init = function () {
        lib.onGetSessionData();
    };

    lib.didGetSessionData = function (data) {
        session = data;
        call('get', 'Dashboard?asOf=' + encodeURIComponent(session.systemDate.substring(0, 10)), null, function (status, body) {
            children = status === 200 && body !== null ? body.children : [];
            if (session.childCrn) {
                child = session.childCrn;
                loadAttendance();
            } else {
                showChildren();
            }
        });
    };

    lib.didSelectChild = function (index) {
        child = children[index].crn;
        loadAttendance();
    };

    lib.didSelectWeek = function (index) {
        week = weeks[weeks.length - 1 - index];
        showWeek();
    };

    lib.didSelectDispute = function () {
        reasons = [];
        showReasons();
    };

    lib.didSelectReason = function (item) {
        var at = reasons.indexOf(item.id);
        if (item.selected && at < 0) reasons.push(item.id);
        if (!item.selected && at >= 0) reasons.splice(at, 1);
        showReasons();
    };

    lib.didSelectDone = function () {
        if (store.state !== 'Reason') return;
        if (reasons.length === 0) {
            lib.onAlert('reason', 'Attendance', 'Select what is incorrect about this week\'s attendance.');
        } else {
            set({ showDeclaration: true });
        }
    };

    lib.didAcceptDeclaration = function () {
        set({ showDeclaration: false });
        submit();
    };

    lib.didCancelDeclaration = function () {
        set({ showDeclaration: false });
    };

    lib.didSelectReturnToSummary = function () {
        showSummary();
    };

    lib.didSelectBack = function () {
        if (store.state === 'Reason') {
            showWeek();
        } else if (store.state === 'AttendanceDetails' || store.state === 'Receipt') {
            showSummary();
        } else if (store.state === 'AttendanceSummary' && !session.childCrn) {
            showChildren();
        } else {
            lib.onReturnToDashboard();
        }
    };

    lib.didSelectReturnHome = function () {
        lib.onReturnToDashboard();
    };

    lib.didSelectLogout = function () {
        lib.onLogout();
    };
})(this);
