/*
 * The child care enrolment's logic (library "dhs-ccs-enrolment"): a child's enrolments, one
 * enrolment's details and sessions, and the customer's answer: confirmed, or disputed with a
 * reason, each after the declaration, then the receipt. The app asks it to init, observes its
 * properties (state, serviceHeading, isLoading, showDoneButton, stateVm.*, declaration,
 * showDeclaration, receipt), peeks helpText and dispatches the customer's input to it. It reads
 * enrolments and records answers through the child care service (ZGEN_CCS_SRV).
 */
(function (global) {
    var NAME = 'dhs-ccs-enrolment';
    var SERVICE = '/sap/opu/odata/sap/ZGEN_CCS_SRV/';
    var lib = global[NAME] || (global[NAME] = {});

    // ---- the store: properties the app observes (no state until the first screen has its data) ----
    var store = {
        isLoading: false,
        showDoneButton: false,
        serviceHeading: 'Enrolments',
        helpText: 'Your child care provider tells us about your child\'s enrolment. Check its details and ' +
            'sessions, and confirm it or tell us what is incorrect.',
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

    /** An action may name its enrolment after a colon: "didSelectEnrolment:EN-4101". */
    lib.dispatchAction = function (name, args) {
        var colon = name.indexOf(':');
        var action = lib[colon < 0 ? name : name.substring(0, colon)];
        var list = colon < 0 ? (args || []) : [name.substring(colon + 1)].concat(args || []);
        return typeof action === 'function' ? action.apply(lib, list) : undefined;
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
    var STATUS = { PENDING: 'Waiting for you to confirm', CONFIRMED: 'Confirmed', DISPUTED: 'You told us it is incorrect' };
    var REASONS = [
        { id: 'NOT_ENROLLED', label: 'My child is not enrolled with this provider' },
        { id: 'DATES', label: 'The start or end date is wrong' },
        { id: 'SESSIONS', label: 'The sessions or fees are wrong' }
    ];

    function shown(iso) {
        if (!iso) return '';
        var p = iso.split('-');
        return p[2] + '/' + p[1] + '/' + p[0];
    }

    function money(amount) {
        var cents = Math.round(amount * 100);
        var part = String(cents % 100);
        return '$' + Math.floor(cents / 100) + '.' + (part.length < 2 ? '0' + part : part);
    }

    function sessionsOf(enrolment, casual) {
        var list = [];
        for (var i = 0; i < enrolment.sessions.length; i++) {
            if (enrolment.sessions[i].casual === casual) list.push(enrolment.sessions[i]);
        }
        return list;
    }

    // ---- screens ----
    var enrolments = [];
    var enrolment = null;
    var answer = null;
    var startedForOne = false;

    function find(enrolId) {
        for (var i = 0; i < enrolments.length; i++) {
            if (enrolments[i].enrolId === enrolId) return enrolments[i];
        }
        return null;
    }

    function load(then) {
        call('get', 'Enrolments?childCrn=' + encodeURIComponent(session.childCrn || ''), null, function (status, body) {
            if (status !== 200 || body === null) {
                lib.onAlert('load', 'Enrolments', 'Your child\'s enrolments are not available at the moment.');
                return;
            }
            enrolments = body.enrolments;
            then();
        });
    }

    function showSummary() {
        var rows = [];
        for (var i = 0; i < enrolments.length; i++) {
            var e = enrolments[i];
            rows.push({ detail: e.providerName + '\nFrom ' + shown(e.startDate), status: STATUS[e.status], onTapped: 'didSelectEnrolment:' + e.enrolId });
        }
        var child = enrolments.length > 0 ? enrolments[0].childName : 'your child';
        set({
            stateVm: {
                headingLabel: { label: 'Enrolments for ' + child },
                noEnrolmentMessage: { label: enrolments.length > 0 ? '' : 'There are no enrolments for this child.' },
                enrolments: rows
            },
            state: 'SUMMARY'
        });
    }

    function showEnrolment() {
        var e = enrolment;
        var regular = sessionsOf(e, false), casual = sessionsOf(e, true);
        var pending = e.status === 'PENDING';
        set({
            stateVm: {
                childName: e.childName,
                providerName: e.providerName,
                providerType: e.providerType,
                providerAddress: e.providerAddress,
                educatorName: '',
                enrolmentStartDate: shown(e.startDate),
                enrolmentEndDate: shown(e.endDate),
                enrolmentStatus: STATUS[e.status],
                hasSessionData: e.sessions.length > 0,
                hasRegularSessions: regular.length > 0,
                hasCasualSessions: casual.length > 0,
                regularSessionGroups: regular.length === 0 ? [] : [{ label: 'Regular sessions (' + regular.length + ')', onTapped: 'didSelectSessionGroup' }],
                casualSessionGroup: { label: 'Casual sessions (' + casual.length + ')', onTapped: 'didSelectCasualSessions' },
                confirmInput: { label: 'Are these details correct?', value: answer.correct, hidden: !pending, onChanged: 'didChangeCorrect' },
                enrolmentCorrectInCorrectButton: {
                    label: answer.correct === 'false' ? 'Next' : 'Confirm enrolment',
                    hidden: !pending || answer.correct === '',
                    onTapped: 'didSelectCorrectIncorrect'
                }
            },
            state: 'ENROLMENT_SUMMARY'
        });
    }

    function showSessions(casual) {
        var list = sessionsOf(enrolment, casual), rows = [];
        for (var i = 0; i < list.length; i++) {
            rows.push({ title: list[i].day, subtitle: list[i].start + ' - ' + list[i].end, fee: money(list[i].fee), feeUnit: 'a session' });
        }
        set({ stateVm: { label: casual ? 'Casual sessions' : 'Regular sessions', sessions: rows }, state: 'CONFIRM_SESSIONS' });
    }

    function showReasons() {
        var options = [];
        for (var i = 0; i < REASONS.length; i++) {
            options.push({ id: REASONS[i].id, label: REASONS[i].label, selected: answer.reason === REASONS[i].id });
        }
        set({
            stateVm: { messages: 'Tell us what is incorrect. We will let ' + enrolment.providerName + ' know.', reasons: { onChanged: 'didSelectReason', value: options } },
            state: 'REASON'
        });
    }

    function submit() {
        var status = answer.correct === 'true' ? 'CONFIRMED' : 'DISPUTED';
        call('post', 'Enrolments', { enrolId: enrolment.enrolId, status: status, reason: status === 'DISPUTED' ? answer.reason : '' }, function (code, body) {
            if (code !== 200 || body === null) {
                lib.onAlert('submit', 'Enrolments', body && body.error ? body.error.message : 'Your answer could not be sent at the moment.');
                return;
            }
            enrolment.status = status;
            lib.onCreateHistory(body.receiptNumber, body.timestamp, 'Child care enrolment',
                (status === 'CONFIRMED' ? 'Confirmed enrolment with ' : 'Disputed enrolment with ') + enrolment.providerName);
            set({
                receipt: {
                    isSuccessful: true,
                    heading: status === 'CONFIRMED' ? 'You have confirmed this enrolment' : 'You have told us this enrolment is incorrect',
                    message: status === 'CONFIRMED' ? '' : 'Contact ' + enrolment.providerName + ' to have the enrolment corrected.',
                    number: body.receiptNumber,
                    timestamp: body.timestamp,
                    emailAddress: status === 'CONFIRMED' ? '' : enrolment.providerEmail,
                    phoneNumber: status === 'CONFIRMED' ? '' : enrolment.providerPhone
                },
                state: 'RECEIPT'
            });
        });
    }

    function open(enrolId) {
        enrolment = find(enrolId);
        answer = { correct: '', reason: null };
        showEnrolment();
    }

    // ---- what the app calls ----
    lib.init = function () {
        lib.onGetSessionData();
    };

    lib.didGetSessionData = function (data) {
        session = data;
        load(function () {
            startedForOne = !!session.enrolmentId && find(session.enrolmentId) !== null;
            if (startedForOne) {
                open(session.enrolmentId);
            } else {
                showSummary();
            }
        });
    };

    lib.didSelectEnrolment = function (enrolId) {
        open(enrolId);
    };

    lib.didSelectSessionGroup = function () {
        showSessions(false);
    };

    lib.didSelectCasualSessions = function () {
        showSessions(true);
    };

    lib.didChangeCorrect = function (value) {
        answer.correct = String(value);
        showEnrolment();
    };

    lib.didSelectCorrectIncorrect = function () {
        if (answer.correct === 'true') {
            set({ showDeclaration: true });
        } else if (answer.correct === 'false') {
            showReasons();
        }
    };

    lib.didSelectReason = function (item) {
        answer.reason = item.id;
        showReasons();
    };

    lib.didSelectDone = function () {
        if (store.state !== 'REASON') return;
        if (answer.reason === null) {
            lib.onAlert('reason', 'Enrolments', 'Select what is incorrect about this enrolment.');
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

    lib.didSelectBack = function () {
        if (store.state === 'CONFIRM_SESSIONS' || store.state === 'REASON') {
            showEnrolment();
        } else if (store.state === 'ENROLMENT_SUMMARY' && !startedForOne) {
            showSummary();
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
