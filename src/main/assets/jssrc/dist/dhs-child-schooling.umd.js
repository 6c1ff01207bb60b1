/*
 * The child schooling details' logic (library "dhs-child-schooling"): the child's study level, then
 * the course details (start date; disability, left alone, suitable care), the declaration, the
 * receipt and, when the change of study level asks for proof of enrolment, the next steps that upload
 * it. The app asks it to init, observes its properties (state, loading, serviceHeading, showReceipt,
 * receipt, declaration, stateVm.*), peeks helpText and dispatches the customer's input to it. It reads
 * and records the details through the child schooling service (ZGEN_CHILD_SCHOOLING_SRV).
 */
(function (global) {
    var NAME = 'dhs-child-schooling';
    var SERVICE = '/sap/opu/odata/sap/ZGEN_CHILD_SCHOOLING_SRV/';
    var lib = global[NAME] || (global[NAME] = {});

    // ---- the store: properties the app observes ----
    var store = {
        state: 'INITIALISING',
        loading: false,
        showReceipt: false,
        serviceHeading: 'Child schooling details',
        helpText: 'Tell us the level of schooling your child is at and when it started.',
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

    // ---- the child schooling service ----
    var session = null;

    function call(method, path, body, done) {
        var id = method + '-' + (++counter);
        requests[id] = done;
        set({ loading: true });
        var url = session.baseUrl + SERVICE + path;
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
        set({ loading: false });
        if (done) done(Number(status), data);
    };

    function keys() {
        return "(GSK='" + session.gsk + "',ChildCrn='" + session.childCrn + "')";
    }

    // ---- screens ----
    var child = null;
    var answers = { level: '', startDate: '', disabled: '', leftAlone: '', suitableCare: '' };
    var tasks = [];

    function showStudyLevel() {
        var options = [];
        for (var i = 0; i < child.STUDY_LEVELS.length; i++) {
            var level = child.STUDY_LEVELS[i];
            options.push({ id: String(i), label: level, selected: level === answers.level });
        }
        set({ stateVm: { fullName: child.NAME, studyLevelSelectInput: { label: 'What level of schooling is ' + child.NAME + ' at?', onChanged: 'didSelectStudyLevel', value: options } }, state: 'STUDY_LEVEL' });
    }

    function radio(label, value, action) {
        return { label: label, value: value, onChanged: action };
    }

    function showCourseDetails() {
        set({
            stateVm: {
                fullName: child.NAME,
                startDateInput: { label: 'When did ' + child.NAME + ' start ' + answers.level.toLowerCase() + '?', value: answers.startDate, onChanged: 'didChangeStartDate' },
                hasDisabilityBooleanInput: radio('Does ' + child.NAME + ' have a disability?', answers.disabled, 'didChangeDisabled'),
                leftAloneBooleanInput: radio('Can ' + child.NAME + ' be left alone?', answers.leftAlone, 'didChangeLeftAlone'),
                suitableCareBooleanInput: radio('Is there other suitable care for ' + child.NAME + '?', answers.suitableCare, 'didChangeSuitableCare')
            },
            state: 'COURSE_DETAILS'
        });
    }

    var lastReceipt = null;

    function showReceipt(outcome, heading, description, id, timestamp) {
        lastReceipt = [outcome, heading, description, id, timestamp];
        var receipt = { outcome: outcome, heading: heading, description: description, id: id, timestamp: timestamp };
        set({
            receipt: receipt,
            showReceipt: true,
            stateVm: {
                outcome: outcome, heading: heading, description: description, id: id, timestamp: timestamp,
                nextStepsButton: { label: 'Next steps', onTapped: 'didSelectNextSteps', hidden: tasks.length === 0 }
            },
            state: 'RECEIPT'
        });
    }

    function showNextSteps() {
        var cards = [];
        for (var i = 0; i < tasks.length && i < 2; i++) {
            cards.push({ label: tasks[i].LABEL, description: 'Upload proof of ' + child.NAME + '\'s enrolment.',
                isCompleted: tasks[i].done === true, onTapped: 'didSelectTask' + i });
        }
        set({ stateVm: { subHeading: 'What you need to do next', tasks: cards }, state: 'NEXT_STEPS' });
    }

    function submit() {
        call('post', 'DetailsSet' + keys(), {
            CHILD_CRN: session.childCrn, STUDY_LEVEL: answers.level, START_DATE: answers.startDate,
            DISABLED: answers.disabled, LEFT_ALONE: answers.leftAlone, SUITABLE_CARE: answers.suitableCare
        }, function (status, data) {
            if (status !== 200 || data === null) {
                tasks = [];
                showReceipt('FAIL', 'Your child\'s schooling details could not be updated', 'Try again later.', '', '');
                return;
            }
            tasks = data.TASKS;
            child.STUDY_LEVEL = answers.level;
            lib.onCreateHistory(data.RECEIPT_NO, data.TIMESTAMP, 'Child schooling details', 'Updated schooling for ' + child.NAME);
            showReceipt('SUCCESS', 'You have updated ' + child.NAME + '\'s schooling details',
                tasks.length > 0 ? 'We need proof of enrolment for the new study level.' : '', data.RECEIPT_NO, data.TIMESTAMP);
        });
    }

    // ---- what the app calls ----
    lib.init = function () {
        lib.onGetSessionData();
    };

    lib.didGetSessionData = function (data) {
        session = data;
        call('get', 'ChildSet' + keys(), null, function (status, data) {
            if (status !== 200 || data === null) {
                lib.onAlert('load', 'Child schooling details', 'Your child\'s schooling details are not available at the moment.');
                return;
            }
            child = data;
            answers.level = data.STUDY_LEVEL || '';
            answers.startDate = data.START_DATE || '';
            answers.disabled = data.DISABLED || '';
            answers.leftAlone = data.LEFT_ALONE || '';
            answers.suitableCare = data.SUITABLE_CARE || '';
            showStudyLevel();
        });
    };

    lib.didDismissAlert = function (id) {
        if (id === 'load') lib.onReturnToDashboard();
    };

    lib.didSelectStudyLevel = function (item) {
        if (item.selected) answers.level = item.label;
        showStudyLevel();
    };

    lib.didChangeStartDate = function (date) {
        answers.startDate = date;
        showCourseDetails();
    };

    lib.didChangeDisabled = function (value) {
        answers.disabled = value;
        showCourseDetails();
    };

    lib.didChangeLeftAlone = function (value) {
        answers.leftAlone = value;
        showCourseDetails();
    };

    lib.didChangeSuitableCare = function (value) {
        answers.suitableCare = value;
        showCourseDetails();
    };

    lib.didSelectDone = function () {
        if (store.state === 'STUDY_LEVEL') {
            if (answers.level === '') {
                lib.onAlert('level', 'Child schooling details', 'Select your child\'s study level.');
            } else {
                showCourseDetails();
            }
        } else if (store.state === 'COURSE_DETAILS') {
            if (answers.startDate === '' || answers.disabled === '' || answers.leftAlone === '' || answers.suitableCare === '') {
                lib.onAlert('details', 'Child schooling details', 'Answer each question.');
            } else {
                set({ declaration: { isVisible: true, html: '<p>I declare that the information I have given is true and correct.</p>',
                    acceptAction: 'didAcceptDeclaration', cancelAction: 'didCancelDeclaration' } });
            }
        } else if (store.state === 'RECEIPT' || store.state === 'NEXT_STEPS') {
            lib.onReturnToDashboard();
        }
    };

    lib.didAcceptDeclaration = function () {
        set({ declaration: { isVisible: false } });
        submit();
    };

    lib.didCancelDeclaration = function () {
        set({ declaration: { isVisible: false } });
    };

    lib.didSelectNextSteps = function () {
        showNextSteps();
    };

    var startedTask = -1;

    function startTask(index) {
        startedTask = index;
        var task = tasks[index];
        lib.onStartDls(task.ID, task.TASK_GUID, task.ACTION_ID, task.SOA_GUID);
    }

    lib.didSelectTask0 = function () { startTask(0); };
    lib.didSelectTask1 = function () { startTask(1); };

    lib.didFinishDls = function () {
        if (startedTask >= 0) tasks[startedTask].done = true;
        startedTask = -1;
        showNextSteps();
    };

    lib.didSelectBack = function () {
        if (store.state === 'COURSE_DETAILS') {
            showStudyLevel();
        } else if (store.state === 'NEXT_STEPS') {
            showReceipt.apply(null, lastReceipt);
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
