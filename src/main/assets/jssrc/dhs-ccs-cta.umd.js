/*
 * The child care subsidy call to action's logic (library "dhs-ccs-cta"): a dashboard of what the
 * customer must check before the move to Child Care Subsidy (the family income estimate, tax file
 * numbers, the children's schooling, their enrolments and the activity test), each section's screen,
 * the review, the declaration and the receipt. The app asks it to init, observes its properties
 * (state, isLoading, dashboard, tfn, enr, fie, csd, act, review, receipt), peeks the help texts and
 * dispatches the customer's input to it. It reads and records the details through the child care
 * call to action service (ZGEN_CCS_CTA_SRV).
 */
(function (global) {
    var NAME = 'dhs-ccs-cta';
    var SERVICE = '/sap/opu/odata/sap/ZGEN_CCS_CTA_SRV/';
    var lib = global[NAME] || (global[NAME] = {});

    // ---- the store: properties the app observes ----
    var store = {
        state: 'INITIALISING',
        isLoading: false,
        helpText: 'Check each section, then submit your details.',
        dashboard: { modules: [] },
        tfn: { helpText: 'A tax file number has 9 digits. You can find it on your tax return or notice of assessment.' },
        enr: { helpText: 'Tell us whether each enrolment your provider has recorded is correct.', stateVm: { enrolments: [] } },
        fie: { state: 'SUMMARY', loading: false, helpHtml: 'Your family income estimate is the income you and your partner expect this financial year.' },
        csd: { state: 'SUMMARY', loading: false, helpText: 'These are the schooling details we have for your children.', stateVm: { cards: [] } },
        gnp: { state: 'SUMMARY', helpText: '' },
        act: { state: 'SUMMARY', showDoneButton: true, helpText: 'The hours of recognised activity you and your partner do each fortnight.', stateVm: {} },
        review: { data: [], declaration: { hidden: true } }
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

    // ---- the call to action service ----
    var session = null;

    function call(method, body, done) {
        var id = method + '-' + (++counter);
        requests[id] = done;
        set({ isLoading: true });
        var url = session.baseUrl + SERVICE + 'Transition?gsk=' + encodeURIComponent(session.gsk);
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
    var TFN_WEIGHTS = [1, 4, 3, 7, 5, 8, 6, 9, 10];

    /** A tax file number: 9 digits (spaces allowed) whose weighted sum is a multiple of 11. */
    function validTfn(text) {
        var digits = String(text || '').replace(/\s/g, '');
        if (!/^\d{9}$/.test(digits)) return false;
        var sum = 0;
        for (var i = 0; i < 9; i++) sum += Number(digits.charAt(i)) * TFN_WEIGHTS[i];
        return sum % 11 === 0;
    }

    function money(amount) {
        var whole = String(Math.round(Number(amount)));
        return '$' + whole.replace(/\B(?=(\d{3})+(?!\d))/g, ',');
    }

    // ---- the customer's details and answers ----
    var details = null;
    var answers = { customerTfn: '', partnerTfn: '', enrolments: {} };
    var done = { FIE: false, TFN: false, CSD: false, ENROLMENTS: false, ACTIVITY_TEST: false };
    var MODULES = [
        { id: 'FIE', name: 'Family income estimate', action: 'didSelectFie' },
        { id: 'TFN', name: 'Tax file numbers', action: 'didSelectTfn' },
        { id: 'CSD', name: 'Child schooling details', action: 'didSelectSchooling' },
        { id: 'ENROLMENTS', name: 'Enrolments', action: 'didSelectEnrolments' },
        { id: 'ACTIVITY_TEST', name: 'Activity test', action: 'didSelectActivityTest' }
    ];

    function showDashboard() {
        var modules = [];
        for (var i = 0; i < MODULES.length; i++) {
            var m = MODULES[i];
            modules.push({ number: String(i + 1), name: m.name, complete: done[m.id],
                status: done[m.id] ? 'Complete' : 'To do', onTapped: m.action });
        }
        set({ dashboard: { modules: modules }, state: 'DASHBOARD' });
    }

    function tfnInputs() {
        return {
            helpText: store.tfn.helpText,
            customerTfnInput: { label: 'Your tax file number', value: answers.customerTfn, onChanged: 'didChangeCustomerTfn' },
            partnerTfnInput: { label: details.partnerName ? details.partnerName + '\'s tax file number' : '',
                hidden: !details.partnerName, value: answers.partnerTfn, onChanged: 'didChangePartnerTfn' }
        };
    }

    function enrolmentViews() {
        var views = [];
        for (var i = 0; i < details.enrolments.length; i++) {
            var e = details.enrolments[i];
            views.push({ title: e.childName + ' at ' + e.provider, detail: e.sessions,
                confirmInput: { label: 'These details are correct', value: answers.enrolments[e.id] === true,
                    onChanged: 'didConfirmEnrolment' + i } });
        }
        return views;
    }

    function enrolmentAction(index) {
        return function (value) {
            answers.enrolments[details.enrolments[index].id] = value === true;
            set({ enr: { helpText: store.enr.helpText, stateVm: { enrolments: enrolmentViews() } } });
        };
    }

    function showFie() {
        var fie = details.incomeEstimate;
        var incomes = [{ label: 'Your income', amount: money(fie.customerIncome) }];
        var total = Number(fie.customerIncome);
        if (details.partnerName) {
            incomes.push({ label: details.partnerName + '\'s income', amount: money(fie.partnerIncome) });
            total += Number(fie.partnerIncome);
        }
        set({ fie: { state: 'SUMMARY', loading: false, helpHtml: store.fie.helpHtml, financialYear: fie.financialYear,
            totalIncome: money(total), customerAndPartnerIncomeSummary: incomes, customerAndPartnerIncome: incomes,
            showAllOtherIncomeTypesMessage: false, showImportFromCalculatorButton: false }, state: 'FIE' });
    }

    function showSchooling() {
        var cards = [];
        for (var i = 0; i < details.children.length; i++) {
            var c = details.children[i];
            cards.push({ name: c.name, crn: c.crn, dob: c.dateOfBirth, educationLevel: c.educationLevel,
                complete: true, canEdit: false, onTapped: '' });
        }
        set({ csd: { state: 'SUMMARY', loading: false, helpText: store.csd.helpText, stateVm: { cards: cards } }, state: 'CSD' });
    }

    function person(label, activities, onTapped) {
        var rows = [], hours = 0;
        for (var i = 0; i < activities.length; i++) {
            rows.push({ label: activities[i].name, value: activities[i].hours + ' hours' });
            hours += Number(activities[i].hours);
        }
        return { label: label, hidden: false, onTapped: onTapped, value: rows,
            total: { label: 'Total a fortnight', value: hours + ' hours' } };
    }

    function showActivityTest() {
        var act = { state: 'SUMMARY', showDoneButton: true, helpText: store.act.helpText, stateVm: {
            listOfActivityTypes: ['Work', 'Study', 'Volunteering', 'Looking for work'],
            you: person('You', details.activities, ''),
            partner: details.partnerName ? person(details.partnerName, details.partnerActivities, '') : { hidden: true }
        } };
        set({ act: act, state: 'ACTIVITY_TEST' });
    }

    function reviewData() {
        var enrolments = [];
        for (var i = 0; i < details.enrolments.length; i++) {
            var e = details.enrolments[i];
            enrolments.push({ label: e.childName + ' at ' + e.provider, value: answers.enrolments[e.id] ? 'Correct' : 'Not correct' });
        }
        var tfns = [{ label: 'Your tax file number', value: 'Provided' }];
        if (details.partnerName) tfns.push({ label: details.partnerName + '\'s tax file number', value: 'Provided' });
        return [
            { heading: 'Family income estimate', items: [{ label: details.incomeEstimate.financialYear, value: store.fie.totalIncome }] },
            { heading: 'Tax file numbers', items: tfns },
            { heading: 'Enrolments', items: enrolments }
        ];
    }

    function showReceipt(receipt) {
        set({ receipt: { heading: 'You have moved to Child Care Subsidy', isSuccessful: true,
            claimId: receipt.receiptNo, crn: session.customerId, timestamp: receipt.timestamp }, state: 'RECEIPT' });
    }

    function allDone() {
        for (var key in done) if (!done[key]) return false;
        return true;
    }

    function submit() {
        var enrolments = [];
        for (var i = 0; i < details.enrolments.length; i++) {
            enrolments.push({ id: details.enrolments[i].id, correct: answers.enrolments[details.enrolments[i].id] === true });
        }
        call('post', { customerTfn: answers.customerTfn.replace(/\s/g, ''), partnerTfn: answers.partnerTfn.replace(/\s/g, ''),
            incomeEstimateConfirmed: done.FIE, enrolments: enrolments }, function (status, data) {
            if (status !== 200 || data === null) {
                lib.onAlert('submit', 'Transition to Child Care Subsidy', (data && data.error && data.error.message) || 'Your details could not be submitted. Try again later.');
                return;
            }
            lib.onCreateHistory(data.receiptNo, data.timestamp, 'Transition to Child Care Subsidy', 'Details submitted');
            showReceipt(data);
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
                lib.onAlert('load', 'Transition to Child Care Subsidy', 'Your details are not available at the moment.');
                return;
            }
            details = data;
            for (var i = 0; i < details.enrolments.length; i++) lib['didConfirmEnrolment' + i] = enrolmentAction(i);
            if (details.submitted) {
                showReceipt(details.submitted);
            } else {
                showDashboard();
            }
        });
    };

    lib.didDismissAlert = function (id) {
        if (id === 'load') lib.onReturnHome();
    };

    lib.didSelectFie = showFie;
    lib.didSelectSchooling = showSchooling;
    lib.didSelectActivityTest = showActivityTest;

    lib.didSelectTfn = function () {
        set({ tfn: tfnInputs(), state: 'TFN' });
    };

    lib.didSelectEnrolments = function () {
        set({ enr: { helpText: store.enr.helpText, stateVm: { enrolments: enrolmentViews() } }, state: 'ENROLMENTS' });
    };

    lib.didChangeCustomerTfn = function (value) {
        answers.customerTfn = value;
    };

    lib.didChangePartnerTfn = function (value) {
        answers.partnerTfn = value;
    };

    function finish(module) {
        done[module] = true;
        showDashboard();
    }

    lib.didSelectDone = function () {
        var state = store.state;
        if (state === 'DASHBOARD') {
            if (!allDone()) {
                lib.onAlert('incomplete', 'Transition to Child Care Subsidy', 'Check each section before you continue.');
            } else {
                set({ review: { data: reviewData(), declaration: { hidden: true } }, state: 'REVIEW' });
            }
        } else if (state === 'TFN') {
            if (!validTfn(answers.customerTfn)) {
                lib.onAlert('tfn', 'Tax file numbers', 'Enter a valid tax file number for yourself.');
            } else if (details.partnerName && !validTfn(answers.partnerTfn)) {
                lib.onAlert('tfn', 'Tax file numbers', 'Enter a valid tax file number for ' + details.partnerName + '.');
            } else {
                finish('TFN');
            }
        } else if (state === 'FIE') {
            finish('FIE');
        } else if (state === 'CSD') {
            finish('CSD');
        } else if (state === 'ENROLMENTS') {
            finish('ENROLMENTS');
        } else if (state === 'ACTIVITY_TEST') {
            finish('ACTIVITY_TEST');
        } else if (state === 'REVIEW') {
            set({ review: { data: store.review.data, declaration: { hidden: false,
                html: '<p>I declare that the information I have given is true and correct.</p>',
                onAccept: 'didAcceptDeclaration', onCancel: 'didCancelDeclaration' } } });
        }
    };

    lib.didAcceptDeclaration = function () {
        set({ review: { data: store.review.data, declaration: { hidden: true } } });
        submit();
    };

    lib.didCancelDeclaration = function () {
        set({ review: { data: store.review.data, declaration: { hidden: true } } });
    };

    lib.didSelectBack = function () {
        var state = store.state;
        if (state === 'DASHBOARD' || state === 'RECEIPT' || state === 'INITIALISING') {
            lib.onReturnHome();
        } else {
            showDashboard();
        }
    };

    lib.didSelectReturnHome = function () {
        lib.onReturnHome();
    };

    lib.didSelectLogout = function () {
        lib.onLogout();
    };
})(this);
