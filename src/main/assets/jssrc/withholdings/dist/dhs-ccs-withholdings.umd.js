/*
 * The child care subsidy withholding's logic (library "dhs-ccs-withholdings"): the withholding in
 * force and those to come, the change (new percentage, ongoing or until an end date, start date),
 * its reason, the disclaimer, the declaration and the receipt. The app asks it to init, observes its
 * properties (state, serviceHeading, isLoading, helpText, declaration, summary, update, reasons,
 * disclaimer, receipt) and dispatches the customer's input to it. It reads and records withholdings
 * through the child care service (ZGEN_CCS_SRV).
 */
(function (global) {
    var NAME = 'dhs-ccs-withholdings';
    var SERVICE = '/sap/opu/odata/sap/ZGEN_CCS_SRV/';
    var lib = global[NAME] || (global[NAME] = {});

    // ---- the store: properties the app observes (no state until the first screen has its data) ----
    var store = {
        isLoading: false,
        serviceHeading: 'Child Care Subsidy withholding',
        helpText: 'We withhold part of your Child Care Subsidy until your family income is known after the ' +
            'financial year. A higher withholding lowers the chance of a debt when your payments are balanced.',
        declaration: { isVisible: false, html: '', acceptAction: 'didAcceptDeclaration', cancelAction: 'didCancelDeclaration' }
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
        { id: 'INCOME', label: 'My family income estimate may be too low' },
        { id: 'DEBT', label: 'I want to lower the chance of a debt' },
        { id: 'PAYMENT', label: 'I want more of my subsidy paid now' }
    ];

    /** "2027-01-31" -> "31/01/2027" */
    function shown(iso) {
        if (!iso) return '';
        var p = iso.split('-');
        return p[2] + '/' + p[1] + '/' + p[0];
    }

    /** "31/01/2027" -> "2027-01-31"; anything else -> null */
    function iso(text) {
        var m = /^(\d{1,2})\/(\d{1,2})\/(\d{4})$/.exec(text || '');
        if (!m) return null;
        var day = Number(m[1]), month = Number(m[2]), year = Number(m[3]);
        var date = new Date(year, month - 1, day);
        if (date.getFullYear() !== year || date.getMonth() !== month - 1 || date.getDate() !== day) return null;
        return year + '-' + (month < 10 ? '0' : '') + month + '-' + (day < 10 ? '0' : '') + day;
    }

    /** The new percentage's error, or null when it can be asked for. */
    function percentError(text, current) {
        if (!/^\d{1,3}$/.test(text) || Number(text) > 100) return 'Enter a whole percentage from 0 to 100.';
        if (Number(text) === current) return 'This is the withholding you have now. Enter a different percentage.';
        return null;
    }

    /** The change's error (dates), or null. */
    function datesError(change, today) {
        if (change.startDate === null) return 'Enter a valid start date.';
        if (change.startDate < today) return 'The start date cannot be in the past.';
        if (!change.ongoing) {
            if (change.endDate === null) return 'Enter a valid end date.';
            if (change.endDate <= change.startDate) return 'The end date must be after the start date.';
        }
        return null;
    }

    // ---- screens ----
    var withholding = null;
    var change = null;

    function today() {
        return session.systemDate.substring(0, 10);
    }

    function alert(message) {
        lib.onAlert('invalid', 'Check your answers', message);
    }

    function load() {
        call('get', 'Withholding?asOf=' + encodeURIComponent(today()), null, function (status, body) {
            if (status !== 200 || body === null) {
                alert('Your withholding is not available at the moment.');
                return;
            }
            withholding = body;
            showSummary();
        });
    }

    function showSummary() {
        var current = withholding.current;
        var cards = [];
        for (var i = 0; i < withholding.future.length; i++) {
            var f = withholding.future[i];
            cards.push({ percent: f.percent + '%', dates: 'From ' + shown(f.startDate) + (f.endDate ? ' to ' + shown(f.endDate) : '') });
        }
        set({
            summary: {
                currentPercent: current.percent + '%',
                currentStartDate: 'From ' + shown(current.startDate),
                currentEndDate: current.endDate ? 'To ' + shown(current.endDate) : 'Ongoing',
                numberOfChangesRemaining: String(withholding.changesRemaining),
                futureWithholdingCards: cards,
                updateButton: { label: 'Update withholding', onTapped: 'didSelectUpdate', hidden: withholding.changesRemaining <= 0 }
            },
            state: 'SUMMARY'
        });
    }

    function showUpdate() {
        set({
            update: {
                currentPercentage: withholding.current.percent + '%',
                newWithholdingPercent: { label: 'New withholding (%)', value: change.percent, error: change.percentError, onFinishedEditing: 'didChangePercent' },
                ongoingSwitch: { label: 'Ongoing', value: change.ongoing, onChanged: 'didChangeOngoing' },
                startDate: { value: change.startText, onChanged: 'didChangeStartDate' },
                endDate: { value: change.endText, onChanged: 'didChangeEndDate' },
                showEndDate: !change.ongoing
            },
            state: 'UPDATE_WITHHOLDING'
        });
    }

    function showReasons() {
        var options = [];
        for (var i = 0; i < REASONS.length; i++) {
            options.push({ id: REASONS[i].id, label: REASONS[i].label, selected: change.reason === REASONS[i].id });
        }
        set({ reasons: { reasons: { onChanged: 'didSelectReason', value: options } }, state: 'UPDATE_REASON' });
    }

    function showDisclaimer() {
        set({
            disclaimer: {
                content: 'Your withholding changes to ' + change.percent + '% from ' + change.startText +
                    (change.ongoing ? '.' : ' until ' + change.endText + '.') +
                    '\nA lower withholding means more of your subsidy is paid now, and a higher chance of a debt when your payments are balanced.',
                iUnderstand: { label: 'I understand', value: change.understood, onChanged: 'didChangeUnderstanding' }
            },
            state: 'DISCLAIMER'
        });
    }

    function submit() {
        call('post', 'Withholding', {
            percent: Number(change.percent),
            startDate: change.startDate,
            endDate: change.ongoing ? '' : change.endDate,
            reason: change.reason
        }, function (status, body) {
            if (status !== 200 || body === null) {
                alert(body && body.error ? body.error.message : 'Your withholding could not be changed at the moment.');
                return;
            }
            lib.onCreateHistory(body.receiptNumber, body.timestamp, 'Child Care Subsidy withholding',
                'Withholding changed to ' + change.percent + '%');
            set({
                receipt: {
                    isSuccessful: true,
                    heading: 'Your withholding will change to ' + change.percent + '% from ' + change.startText,
                    number: body.receiptNumber,
                    timestamp: body.timestamp
                },
                state: 'RECEIPT'
            });
        });
    }

    // ---- what the app calls ----
    lib.init = function () {
        lib.onGetSessionData();
    };

    lib.didGetSessionData = function (data) {
        session = data;
        load();
    };

    lib.didSelectUpdate = function () {
        change = {
            percent: '', percentError: null, ongoing: true,
            startDate: today(), startText: shown(today()), endDate: null, endText: '',
            reason: null, understood: false
        };
        showUpdate();
    };

    lib.didChangePercent = function (value) {
        change.percent = String(value);
        change.percentError = percentError(change.percent, withholding.current.percent);
        showUpdate();
    };

    lib.didChangeOngoing = function (ongoing) {
        change.ongoing = ongoing === true;
        showUpdate();
    };

    lib.didChangeStartDate = function (text) {
        change.startText = text;
        change.startDate = iso(text);
        showUpdate();
    };

    lib.didChangeEndDate = function (text) {
        change.endText = text;
        change.endDate = iso(text);
        showUpdate();
    };

    lib.didSelectReason = function (item) {
        change.reason = item.id;
        showReasons();
    };

    lib.didChangeUnderstanding = function (value) {
        change.understood = value === true;
        showDisclaimer();
    };

    lib.didSelectDone = function () {
        if (store.state === 'UPDATE_WITHHOLDING') {
            var error = percentError(change.percent, withholding.current.percent) || datesError(change, today());
            if (error) {
                alert(error);
            } else {
                showReasons();
            }
        } else if (store.state === 'UPDATE_REASON') {
            if (change.reason === null) {
                alert('Select why you are changing your withholding.');
            } else {
                showDisclaimer();
            }
        } else if (store.state === 'DISCLAIMER') {
            if (!change.understood) {
                alert('Confirm that you understand what changing your withholding means.');
            } else {
                set({ declaration: { isVisible: true, html: '<p>I declare that the information I have given is true and correct.</p>',
                    acceptAction: 'didAcceptDeclaration', cancelAction: 'didCancelDeclaration' } });
            }
        }
    };

    lib.didAcceptDeclaration = function () {
        set({ declaration: { isVisible: false, html: '', acceptAction: 'didAcceptDeclaration', cancelAction: 'didCancelDeclaration' } });
        submit();
    };

    lib.didCancelDeclaration = function () {
        set({ declaration: { isVisible: false, html: '', acceptAction: 'didAcceptDeclaration', cancelAction: 'didCancelDeclaration' } });
    };

    lib.didSelectBack = function () {
        if (store.state === 'UPDATE_WITHHOLDING') {
            showSummary();
        } else if (store.state === 'UPDATE_REASON') {
            showUpdate();
        } else if (store.state === 'DISCLAIMER') {
            showReasons();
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
