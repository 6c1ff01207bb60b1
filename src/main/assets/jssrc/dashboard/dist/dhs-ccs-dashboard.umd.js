/*
 * The child care subsidy dashboard's logic (library "dhs-ccs-dashboard"). The dashboard asks it to
 * init, observes its properties (state, serviceHeading, isLoading, summary, childDetails,
 * breakdown, covid), peeks helpText and dispatches the customer's taps to it. It reads the customer's
 * children from the child care service (ZGEN_CCS_SRV) and asks the app to open the other child care
 * flows through the dashboard's callbacks (onLaunch*).
 */
(function (global) {
    var NAME = 'dhs-ccs-dashboard';
    var SERVICE = '/sap/opu/odata/sap/ZGEN_CCS_SRV/';
    var MONTHS = ['Jan', 'Feb', 'Mar', 'Apr', 'May', 'Jun', 'Jul', 'Aug', 'Sep', 'Oct', 'Nov', 'Dec'];
    var lib = global[NAME] || (global[NAME] = {});

    // ---- the store: properties the app observes ----
    var store = {
        state: 'INITIALISING',
        isLoading: false,
        serviceHeading: 'Child Care Subsidy',
        helpText: 'Your children, the subsidy paid for their care last week and your family\'s withholding. ' +
            'Select a child to see their details, enrolments and attendance.'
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

    function get(path, done) {
        var id = 'get-' + (++counter);
        requests[id] = done;
        set({ isLoading: true });
        lib.onHttpGet(id, session.baseUrl + SERVICE + path);
    }

    lib.didCompleteHttpGet = function (id, text, status) {
        var done = requests[id];
        delete requests[id];
        var body = null;
        try { body = JSON.parse(text); } catch (e) { body = null; }
        set({ isLoading: false });
        if (done) done(Number(status), body);
    };

    // ---- rules ----

    /** 1234.5 -> "$1,234.50" */
    function money(amount) {
        var cents = Math.round(amount * 100);
        var whole = String(Math.floor(cents / 100)).replace(/\B(?=(\d{3})+(?!\d))/g, ',');
        var part = String(cents % 100);
        return '$' + whole + '.' + (part.length < 2 ? '0' + part : part);
    }

    function parseDate(iso) {
        var p = iso.split('-');
        return { year: Number(p[0]), month: Number(p[1]), day: Number(p[2]) };
    }

    /** Whole years from the birth date to the day (both yyyy-MM-dd). */
    function ageOn(dateOfBirth, day) {
        var b = parseDate(dateOfBirth), d = parseDate(day);
        var age = d.year - b.year;
        if (d.month < b.month || (d.month === b.month && d.day < b.day)) age--;
        return age;
    }

    /** "2026-12-07", "2026-12-13" -> "7 Dec - 13 Dec 2026" */
    function weekLabel(from, to) {
        var f = parseDate(from), t = parseDate(to);
        return f.day + ' ' + MONTHS[f.month - 1] + ' - ' + t.day + ' ' + MONTHS[t.month - 1] + ' ' + t.year;
    }

    function totalSubsidy(providers) {
        var total = 0;
        for (var i = 0; i < providers.length; i++) total += providers[i].subsidy;
        return total;
    }

    // ---- screens ----
    var dashboard = null;
    var child = null;

    function today() {
        return session.systemDate;
    }

    function load() {
        get('Dashboard?gsk=' + encodeURIComponent(session.gsk) + '&asOf=' + encodeURIComponent(today()), function (status, body) {
            if (status !== 200 || body === null) {
                lib.onAlert('load', 'Child Care Subsidy', 'Your child care details are not available at the moment.');
                return;
            }
            dashboard = body;
            showSummary();
        });
    }

    function showSummary() {
        var children = [];
        for (var i = 0; i < dashboard.children.length; i++) {
            var c = dashboard.children[i];
            // The summary hands back only a child's onTapped, so each child has its own action.
            children.push({ name: c.name, age: ageOn(c.dateOfBirth, today()), onTapped: 'didSelectChild' + i });
            lib['didSelectChild' + i] = selectChild(i);
        }
        var claims = [];
        for (var j = 0; j < dashboard.claims.length; j++) {
            var claim = dashboard.claims[j];
            claims.push({ title: claim.childName, subtitle: 'Add a child: ' + claim.status, detail: 'Receipt ' + claim.receiptNumber, rows: [], onTapped: '' });
        }
        var activityTestHours = { you: dashboard.activityTest.you, hidden: false, onTapped: 'didSelectActivityTest' };
        if (dashboard.activityTest.partner !== undefined) activityTestHours.partner = dashboard.activityTest.partner;
        set({
            summary: {
                children: children,
                incomeEstimate: dashboard.incomeEstimate ? {
                    financialYear: dashboard.incomeEstimate.financialYear,
                    income: money(dashboard.incomeEstimate.income),
                    onTapped: 'didSelectIncomeEstimate',
                    hidden: false
                } : { financialYear: '', income: '', hidden: true },
                activityTestHours: activityTestHours,
                claims: claims,
                addChildButton: { label: 'Add a child', onTapped: 'didSelectAddChild', hidden: !dashboard.addChild },
                withholdingButton: {
                    label: dashboard.withholdingPercent + '%',
                    onTapped: 'didSelectWithholding',
                    hidden: children.length === 0
                },
                paymentBalancingButton: { label: 'Payment balancing by financial year', onTapped: 'didSelectPaymentBalancing', hidden: children.length === 0 },
                covidExtraHours: { hidden: !dashboard.covid || dashboard.covid.applied, onTapped: 'didSelectCovidExtraHours' }
            },
            state: 'SUMMARY'
        });
    }

    function showChild(c) {
        child = c;
        var providers = c.lastWeek ? c.lastWeek.providers : [];
        var waiting = c.enrolmentsToConfirm;
        set({
            childDetails: {
                name: c.name,
                age: ageOn(c.dateOfBirth, today()),
                crn: c.crn,
                subsidyType: c.subsidyType,
                subsidyCap: c.subsidyCap,
                absences: c.absencesUsed + ' of ' + c.absencesAllowed + ' days used',
                subsidyRate: c.subsidyRate + '%',
                subsidisedHours: c.subsidisedHours,
                immunisationStatus: c.immunisationStatus,
                enrolmentButton: {
                    hidden: false,
                    label: 'Enrolments',
                    subLabel: waiting === 0 ? '' : waiting + (waiting === 1 ? ' enrolment to confirm' : ' enrolments to confirm'),
                    onTapped: 'didSelectEnrolments'
                },
                attendance: { hidden: false, label: 'Attendance', onTapped: 'didSelectAttendance' },
                schoolingDetails: { hidden: !c.schoolAge, label: 'Schooling details', subLabel: '', onTapped: 'didSelectSchooling' },
                exemptionsButton: { hidden: true, label: '', onTapped: '' },
                lastSubsidisedWeek: providers.length === 0 ? null : {
                    label: 'Last week\'s subsidy',
                    amount: money(totalSubsidy(providers)),
                    week: weekLabel(c.lastWeek.from, c.lastWeek.to),
                    onTapped: 'didSelectLastWeek'
                }
            },
            state: 'CHILD_DETAILS'
        });
    }

    function showBreakdown() {
        var providers = child.lastWeek.providers;
        var rows = [];
        for (var i = 0; i < providers.length; i++) {
            rows.push({ provider: providers[i].provider, fee: money(providers[i].fee), subsidy: money(providers[i].subsidy), wasCCS: providers[i].wasCCS });
        }
        set({
            breakdown: {
                week: weekLabel(child.lastWeek.from, child.lastWeek.to),
                subsidyType: child.subsidyType,
                totalSubsidy: money(totalSubsidy(providers)),
                breakdown: rows,
                shouldHideBreakdown: rows.length === 0
            },
            state: 'SUBSIDY_BREAKDOWN'
        });
    }

    // ---- extra hours (COVID-19): two questions, review, declaration, the application, receipt ----
    var covid = {};

    function post(path, payload, done) {
        var id = 'post-' + (++counter);
        requests[id] = done;
        set({ isLoading: true });
        lib.onHttpPost(id, session.baseUrl + SERVICE + path, JSON.stringify(payload));
    }

    lib.didCompleteHttpPost = lib.didCompleteHttpGet;

    function yesNo(answer, yes, no, error) {
        return {
            value: [
                { label: 'Yes', selected: answer === true, onTapped: yes },
                { label: 'No', selected: answer === false, onTapped: no }
            ],
            error: error || ''
        };
    }

    function showCovid(state, error) {
        set({
            covid: {
                hasPartner: dashboard.covid.hasPartner,
                Question1Select: yesNo(covid.careHoursGoneDown, 'didSelectCareHoursGoneDown', 'didSelectCareHoursNotGoneDown',
                    state === 'COVID_CARE_HOURS_GONE_DOWN' ? error : ''),
                Question2Select: yesNo(covid.activityHours, 'didSelectActivityHours', 'didSelectNoActivityHours',
                    state === 'COVID_ACTIVITY_HOURS_MORE_THAN_ZERO' ? error : ''),
                reviewInformation: {
                    type: 'REVIEW_INFORMATION',
                    headingSections: [{
                        type: 'REVIEW_HEADING_SECTION', label: 'Extra hours of subsidised care', content: [{ type: 'TABLE', rows: [
                            { type: 'DATA', cells: [{ value: 'Care hours have gone down' }, { value: covid.careHoursGoneDown ? 'Yes' : 'No' }] },
                            { type: 'DATA', cells: [{ value: 'Activity hours more than zero' }, { value: covid.activityHours ? 'Yes' : 'No' }] }
                        ] }]
                    }]
                },
                receipt: covid.receipt
            },
            state: state
        });
    }

    function answer(key, value, state) {
        return function () {
            covid[key] = value;
            showCovid(state);
        };
    }

    lib.didSelectCovidExtraHours = function () {
        covid = {};
        showCovid('COVID_EXTRA_HOURS');
    };
    lib.didSelectCareHoursGoneDown = answer('careHoursGoneDown', true, 'COVID_CARE_HOURS_GONE_DOWN');
    lib.didSelectCareHoursNotGoneDown = answer('careHoursGoneDown', false, 'COVID_CARE_HOURS_GONE_DOWN');
    lib.didSelectActivityHours = answer('activityHours', true, 'COVID_ACTIVITY_HOURS_MORE_THAN_ZERO');
    lib.didSelectNoActivityHours = answer('activityHours', false, 'COVID_ACTIVITY_HOURS_MORE_THAN_ZERO');

    /** Each question needs an answer; a No to either means no extra hours. */
    lib.didSelectNext = function () {
        var key = store.state === 'COVID_CARE_HOURS_GONE_DOWN' ? 'careHoursGoneDown' : 'activityHours';
        if (store.state === 'COVID_EXTRA_HOURS') {
            showCovid('COVID_CARE_HOURS_GONE_DOWN');
        } else if (store.state === 'COVID_REVIEW_AND_SUBMIT') {
            showCovid('COVID_DECLARATION');
        } else if (covid[key] === undefined) {
            showCovid(store.state, 'Select an answer');
        } else if (covid[key] === false) {
            showCovid('COVID_NOT_ELIGIBLE');
        } else {
            showCovid(key === 'careHoursGoneDown' ? 'COVID_ACTIVITY_HOURS_MORE_THAN_ZERO' : 'COVID_REVIEW_AND_SUBMIT');
        }
    };

    lib.didAcceptDeclaration = function () {
        post('CovidExtraHours?gsk=' + encodeURIComponent(session.gsk), { careHoursGoneDown: covid.careHoursGoneDown, activityHoursMoreThanZero: covid.activityHours }, function (status, body) {
            covid.receipt = status === 200 && body !== null
                ? { updateSuccess: true, receiptNumber: body.receiptNumber, timestamp: body.timestamp, crn: session.customerId }
                : { updateSuccess: false, receiptNumber: '', timestamp: '', crn: '' };
            showCovid('COVID_RECEIPT');
        });
    };

    lib.didSelectCancel = lib.didSelectClose = function () {
        showSummary();
    };

    lib.didSelectFinish = function () {
        load();
    };

    var COVID_BACK = {
        COVID_EXTRA_HOURS: null,
        COVID_CARE_HOURS_GONE_DOWN: 'COVID_EXTRA_HOURS',
        COVID_ACTIVITY_HOURS_MORE_THAN_ZERO: 'COVID_CARE_HOURS_GONE_DOWN',
        COVID_REVIEW_AND_SUBMIT: 'COVID_ACTIVITY_HOURS_MORE_THAN_ZERO',
        COVID_DECLARATION: 'COVID_REVIEW_AND_SUBMIT'
    };

    // ---- what the app calls ----
    lib.init = function () {
        lib.onGetSessionData();
    };

    lib.didGetSessionData = function (data) {
        session = data;
        load();
    };

    lib.refreshCcsDashboard = function () {
        if (session !== null) load();
    };

    lib.didSelectChild = function (index) {
        showChild(dashboard.children[index]);
    };

    function selectChild(index) {
        return function () {
            lib.didSelectChild(index);
        };
    }

    lib.didSelectActivityTest = function () {
        lib.onLaunchActivityTest();
    };

    lib.didSelectIncomeEstimate = function () {
        lib.onLaunchFie();
    };

    lib.didSelectAddChild = function () {
        lib.onLaunchAddChild(dashboard.addChild.claimId, dashboard.addChild.claimGuid);
    };

    lib.didSelectLastWeek = function () {
        showBreakdown();
    };

    lib.didSelectEnrolments = function () {
        lib.onLaunchEnrolments(child.crn);
    };

    lib.didSelectAttendance = function () {
        lib.onLaunchAttendance(child.crn);
    };

    lib.didSelectSchooling = function () {
        lib.onLaunchChildSchooling(child.crn);
    };

    lib.didSelectWithholding = function () {
        lib.onLaunchWithholding();
    };

    lib.didSelectPaymentBalancing = function () {
        lib.onLaunchPaymentBalancing();
    };

    lib.didSelectReturnHome = function () {
        showSummary();
    };

    lib.didSelectBack = function () {
        if (COVID_BACK.hasOwnProperty(store.state)) {
            if (COVID_BACK[store.state] === null) showSummary(); else showCovid(COVID_BACK[store.state]);
        } else if (store.state === 'COVID_NOT_ELIGIBLE') {
            showCovid(covid.careHoursGoneDown === false ? 'COVID_CARE_HOURS_GONE_DOWN' : 'COVID_ACTIVITY_HOURS_MORE_THAN_ZERO');
        } else if (store.state === 'COVID_RECEIPT') {
            load();
        } else if (store.state === 'SUBSIDY_BREAKDOWN') {
            set({ state: 'CHILD_DETAILS' });
        } else if (store.state === 'CHILD_DETAILS') {
            showSummary();
        } else {
            lib.onReturnHome();
        }
    };
})(this);
