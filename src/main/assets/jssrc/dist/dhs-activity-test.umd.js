/*
 * The activity test's logic (library "dhs-activity-test"): the customer's recognised activities
 * (summary with the total hours a fortnight, the current activities, an activity's details), the
 * review, the declaration and the receipt. The app asks it to init, observes its properties (state,
 * isLoading, serviceHeading, showDoneButton, showDeclaration, declaration, receipt, stateVm.*), peeks
 * helpText and dispatches the customer's input to it. It reads and records the activities through
 * the activity test service (ZGEN_ACTIVITY_TEST_SRV).
 */
(function (global) {
    var NAME = 'dhs-activity-test';
    var SERVICE = '/sap/opu/odata/sap/ZGEN_ACTIVITY_TEST_SRV/';
    var lib = global[NAME] || (global[NAME] = {});

    // ---- the store: properties the app observes ----
    var store = {
        state: 'INITIALISING',
        isLoading: false,
        showDoneButton: false,
        showDeclaration: false,
        serviceHeading: 'Activity test',
        helpText: 'Tell us the activities you do each fortnight, such as work, study or training.',
        stateVm: {}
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

    // ---- the activity test service ----
    var session = null;

    function call(method, body, done) {
        var id = method + '-' + (++counter);
        requests[id] = done;
        set({ isLoading: true });
        var url = session.baseUrl + SERVICE + "ActivitySet(GSK='" + session.gsk + "')";
        if (method === 'get') {
            lib.onHttpGet(id, url);
        } else {
            lib.onHttpPost(id, url, JSON.stringify(body));
        }
    }

    lib.didCompleteHttpGet = lib.didCompleteHttpPost = function (id, text, status) {
        var done = requests[id];
        delete requests[id];
        var data = null;
        try { data = JSON.parse(JSON.parse(text).d.result).DATA; } catch (e) { data = null; }
        set({ isLoading: false });
        if (done) done(Number(status), data);
    };

    // ---- screens ----
    var types = [];
    var activities = [];
    var changed = false;
    var draft = null;

    function totalHours() {
        var total = 0;
        for (var i = 0; i < activities.length; i++) total += Number(activities[i].HOURS);
        return total;
    }

    function labelValues() {
        var list = [];
        for (var i = 0; i < activities.length; i++) {
            list.push({ label: activities[i].TYPE, value: activities[i].HOURS + ' hours a fortnight' });
        }
        return list;
    }

    function showSummary() {
        set({
            stateVm: {
                you: { label: 'You', hidden: false, onTapped: 'didSelectYou', value: labelValues(),
                    total: { label: 'Total hours a fortnight', value: String(totalHours()) } },
                partner: { hidden: true },
                youAddButton: { label: 'Add activity', onTapped: 'didSelectAddActivity', hidden: false },
                listOfActivityTypes: types,
                isCustomerEditIconVisible: activities.length > 0
            },
            showDoneButton: changed,
            state: 'SUMMARY'
        });
    }

    function showCurrentActivities(listShown) {
        var current = [];
        var values = labelValues();
        for (var i = 0; i < values.length; i++) {
            current.push({ label: values[i].label, value: values[i].value, onTapped: 'didSelectActivity' });
        }
        set({
            stateVm: {
                subHeading: 'Your current activities',
                currentActivities: current,
                addActivity: { label: 'Add activity', onTapped: 'didSelectAddActivity' },
                warningMessage: { message: 'You have no activities.', hidden: activities.length > 0 },
                activityList: { hidden: !listShown, activities: types, onTapped: 'didSelectActivityType', didDismiss: 'didDismissActivityList' },
                activityActions: { hidden: true }
            },
            showDoneButton: false,
            state: 'CURRENT_ACTIVITIES'
        });
    }

    function showDetails() {
        set({
            stateVm: {
                heading: draft.TYPE,
                inlineHelpText: 'When did you start, and how many hours a fortnight do you do it?',
                startDate: { label: 'Start date', value: draft.START_DATE, onChanged: 'didChangeStartDate' },
                endDate: { label: 'End date (if known)', value: draft.END_DATE, onChanged: 'didChangeEndDate' },
                hoursWorked: { label: 'Hours a fortnight', value: draft.HOURS, onFinishedEditing: 'didChangeHoursWorked' }
            },
            state: 'ACTIVITY_DETAILS'
        });
    }

    function showReview() {
        set({
            stateVm: {
                hasPartner: false,
                youActivities: labelValues(),
                youTotalHours: { label: 'Total hours a fortnight', value: String(totalHours()) }
            },
            showDoneButton: true,
            state: 'REVIEW_AND_SUBMIT'
        });
    }

    function submit() {
        call('post', { ACTIVITIES: activities }, function (status, data) {
            var ok = status === 200 && data !== null;
            if (ok) {
                changed = false;
                lib.onCreateHistory(data.RECEIPT_NO, data.TIMESTAMP, 'Activity test', 'Updated your activities');
            }
            set({
                receipt: ok
                    ? { heading: 'You have updated your activities', number: data.RECEIPT_NO, timestamp: data.TIMESTAMP,
                        bodyText: 'Your activities total ' + totalHours() + ' hours a fortnight.', isSuccessful: true }
                    : { heading: 'Your activities could not be updated', number: '', timestamp: '',
                        bodyText: 'Try again later.', isSuccessful: false },
                showDoneButton: true,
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
        call('get', null, function (status, data) {
            if (status !== 200 || data === null) {
                lib.onAlert('load', 'Activity test', 'Your activities are not available at the moment.');
                return;
            }
            types = data.ACTIVITY_TYPES;
            activities = data.ACTIVITIES;
            showSummary();
        });
    };

    lib.didDismissAlert = function (id) {
        if (id === 'load') lib.onReturnToDashboard();
    };

    lib.didSelectYou = function () {
        showCurrentActivities(false);
    };

    lib.didSelectAddActivity = function () {
        showCurrentActivities(true);
    };

    lib.didDismissActivityList = function () {
        showCurrentActivities(false);
    };

    lib.didSelectActivityType = function (index) {
        draft = { TYPE: types[index], START_DATE: '', END_DATE: '', HOURS: '' };
        showDetails();
    };

    lib.didChangeStartDate = function (date) {
        draft.START_DATE = date;
        showDetails();
    };

    lib.didChangeEndDate = function (date) {
        draft.END_DATE = date;
        showDetails();
    };

    lib.didChangeHoursWorked = function (hours) {
        draft.HOURS = hours;
        showDetails();
    };

    lib.didSelectDone = function () {
        if (store.state === 'ACTIVITY_DETAILS') {
            var hours = Number(draft.HOURS);
            if (draft.START_DATE === '' || draft.HOURS === '' || isNaN(hours) || hours <= 0) {
                lib.onAlert('details', 'Activity test', 'Enter the start date and the hours a fortnight.');
            } else if (draft.END_DATE !== '' && draft.END_DATE < draft.START_DATE) {
                lib.onAlert('details', 'Activity test', 'The end date must be after the start date.');
            } else {
                activities.push(draft);
                draft = null;
                changed = true;
                showCurrentActivities(false);
            }
        } else if (store.state === 'SUMMARY') {
            if (changed) showReview();
        } else if (store.state === 'REVIEW_AND_SUBMIT') {
            set({ declaration: { html: '<p>I declare that the information I have given is true and correct.</p>',
                acceptAction: 'didAcceptDeclaration', cancelAction: 'didCancelDeclaration' } });
            set({ showDeclaration: true });
        } else if (store.state === 'RECEIPT') {
            lib.onReturnToDashboard();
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
        if (store.state === 'ACTIVITY_DETAILS') {
            draft = null;
            showCurrentActivities(false);
        } else if (store.state === 'CURRENT_ACTIVITIES' || store.state === 'REVIEW_AND_SUBMIT') {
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
