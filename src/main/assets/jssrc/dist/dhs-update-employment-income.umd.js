/*
 * Update employment income: the customer tells us about their (or their partner's) employers and
 * earnings. The native side reads state, isLoading, helpText, isStatementReporter and
 * reportingPeriod, the state's own properties as "<STATE>.<name>" and the state's object itself;
 * it calls init, didGetSessionData and dispatchAction, and registers onGetSessionData on this
 * object and fetch/exit on dhsnative.
 *
 * The customer's employers come from the backend (ZGEN_UEI_SRV EmploymentSet): a customer who
 * can't update here ends on the ineligible message. The dashboard lists each employer; one is
 * added (for you or your partner, its name, whether the work is ongoing, with earnings that vary,
 * or self-employment, its earnings and how often they are paid, the hours worked and the date it
 * started), an employer's earnings are updated, or its work is stopped (from a date). A customer
 * with a job plan (or a ParentsNext plan) is asked whether their new work is part of it (work that
 * isn't ends on its message); work with earnings that vary is asked when it happens; a carer is
 * asked the hours and minutes they work there a week (in place of the fortnight's hours), whether
 * they care for someone while at work and, if so, for how long a day (a carer who doesn't and
 * works more than 25 hours a week ends on the caring circumstances message).
 * Next with no
 * changes ends on the no changes message; otherwise the changes are reviewed, declared and sent,
 * and the receipt shows the backend's answer.
 */
(function (root) {
    'use strict';

    var SERVICE = '/sap/opu/odata/sap/ZGEN_UEI_SRV/EmploymentSet';
    var WORK_TYPES = {
        ONGOING: 'Ongoing work',
        VARIABLE: 'Work with earnings that vary',
        SELF: 'Self-employment'
    };
    var FREQUENCIES = { WEEKLY: 'Weekly', FORTNIGHTLY: 'Fortnightly', MONTHLY: 'Monthly' };
    var TIMINGS = {
        REGULAR: 'Regular shifts each fortnight',
        IRREGULAR: 'Irregular or casual shifts',
        SEASONAL: 'Seasonal work'
    };
    var YES_NO = { YES: 'Yes', NO: 'No' };
    var CARE_AT_WORK = { YES: 'I care for someone while at work', NO: 'I don\'t care for anyone while at work' };
    /** A carer may work up to 100 hours in 4 weeks without caring for someone at work. */
    var CARER_FORTNIGHT_HOURS = 50;

    var lib = {};
    var store = { helpText: 'Tell us about changes to your employment income.' };
    var observers = {};
    var observerCount = 0;
    var session = {};
    var employers = [];
    var employer = null;
    var stopping = false;
    var plans = { jobPlan: false, parentsNext: false, carer: false };

    // ---- observable store ----

    function valueAt(path) {
        var parts = String(path).split('.');
        var value = store;
        for (var i = 0; i < parts.length; i++) {
            if (value === null || value === undefined) return undefined;
            value = value[parts[i]];
        }
        return value;
    }

    function valuesOf(properties) {
        var values = {};
        for (var key in properties) {
            var value = valueAt(properties[key]);
            if (value !== undefined) values[key] = value;
        }
        return values;
    }

    function notify() {
        for (var id in observers) {
            var observer = observers[id];
            var values = valuesOf(observer.properties);
            var text = JSON.stringify(values);
            if (text !== observer.last) {
                observer.last = text;
                observer.callback(values);
            }
        }
    }

    function show(state, data) {
        data = data || {};
        data.reportingPeriod = store.reportingPeriod;
        store[state] = data;
        store.state = state;
        notify();
    }

    lib.observe = function (callback, properties) {
        var id = 'uei-' + (++observerCount);
        var values = valuesOf(properties);
        observers[id] = { callback: callback, properties: properties, last: JSON.stringify(values) };
        callback(values);
        return id;
    };

    lib.unobserve = function (ids) {
        for (var i = 0; ids && i < ids.length; i++) delete observers[String(ids[i])];
    };

    lib.peek = function (name) {
        var value = valueAt(name);
        return value === undefined ? null : value;
    };

    // ---- backend ----

    function call(method, body, done) {
        store.isLoading = true;
        notify();
        var options = { method: method };
        if (body) {
            options.body = JSON.stringify(body);
            options.headers = { 'Content-Type': 'application/json' };
        }
        var url = session.baseUrl + SERVICE + "(GSK='" + encodeURIComponent(session.gsk) + "')";
        dhsnative.fetch(url, options, {
            resolve: function (response) {
                store.isLoading = false;
                var data = null;
                try {
                    data = JSON.parse(JSON.parse(String(response.text)).d.result).DATA;
                } catch (e) {
                    data = null;
                }
                done(response.ok ? data : null);
            },
            reject: function () {
                store.isLoading = false;
                done(null);
            }
        });
    }

    function yes(value) {
        return String(value) === 'true';
    }

    // ---- screens ----

    function whoName(who) {
        return who === 'PARTNER' ? session.partnerFirstName : 'You';
    }

    function money(amount) {
        return '$' + Number(amount).toFixed(2);
    }

    function earningsText(e) {
        if (e.STOPPED) return 'Stopped work on ' + e.END_DATE;
        return money(e.AMOUNT) + ' ' + FREQUENCIES[e.FREQUENCY].toLowerCase() + ', ' + e.HOURS + ' hours a fortnight';
    }

    function dashboard() {
        var tiles = [];
        for (var i = 0; i < employers.length; i++) {
            var e = employers[i];
            tiles.push({ title: e.NAME, subtitle: whoName(e.WHO) + ': ' + WORK_TYPES[e.WORK_TYPE],
                description: earningsText(e), onTapped: 'didSelectEmployer' + i });
        }
        show('DashboardState', {
            employerList: tiles,
            ableToDisplayPartner: session.partnered,
            addButton: { label: 'Add employer', hidden: false, onTapped: 'didSelectAdd' },
            nextButton: { label: 'Next', hidden: false, onTapped: 'didSelectNext' }
        });
    }

    function options(choices, selected) {
        var value = [];
        for (var key in choices) {
            value.push({ label: choices[key], selected: key === selected, onTapped: 'didSelect_' + key });
        }
        return { value: value };
    }

    function field(label, value, action, error) {
        return { label: label, value: value === undefined || value === null ? '' : String(value),
            error: error || '', onChanged: action };
    }

    function frequencies(selected) {
        var value = [{ label: 'How often are you paid?', selected: false }];
        for (var key in FREQUENCIES) {
            value.push({ label: FREQUENCIES[key], selected: key === selected, onTapped: 'didSelect_' + key });
        }
        return { value: value };
    }

    function earnings(error) {
        var question = employer.WORK_TYPE === 'VARIABLE'
            ? 'On average, how much do you earn from ' + employer.NAME + ' before tax?'
            : employer.WORK_TYPE === 'SELF'
                ? 'How much do you expect to earn from ' + employer.NAME + ' before tax?'
                : 'How much do you earn from ' + employer.NAME + ' before tax?';
        show('EarningsState', {
            questionText: question,
            amountInput: field('Amount', employer.AMOUNT, 'didChangeAmount', error),
            frequencyInput: frequencies(employer.FREQUENCY)
        });
    }

    function hours(error) {
        show('HoursWorkedState', {
            textInput: field('Hours worked each fortnight at ' + employer.NAME, employer.HOURS, 'didChangeHours', error)
        });
    }

    /** A carer's own work: the hours and minutes a week (the fortnight's hours follow from them). */
    function workHours(error) {
        show('WorkHoursState', {
            employerName: employer.NAME,
            textInput: field('Hours a week', employer.WORK_HOURS, 'didChangeWorkHours', error),
            textInput2: field('Minutes', employer.WORK_MINUTES, 'didChangeWorkMinutes')
        });
    }

    function carer() {
        return employer.WHO === 'CUSTOMER' && plans.carer;
    }

    function date(error) {
        show('StartDateState', {
            textInput: field(stopping ? 'Date you stopped work' : 'Date you started work',
                stopping ? employer.END_DATE : employer.START_DATE, 'didChangeDate', error)
        });
    }

    function row(label, value) {
        return { type: 'REVIEW_FIELD', label: label, content: [{ type: 'TEXT', value: value }] };
    }

    function details(e) {
        var rows = [row('Who', whoName(e.WHO)), row('Type of work', WORK_TYPES[e.WORK_TYPE])];
        if (e.JOB_PLAN) rows.push(row(plans.parentsNext ? 'Part of your participation plan' : 'Part of your job plan', YES_NO[e.JOB_PLAN]));
        if (e.TIMING) rows.push(row('When the work happens', TIMINGS[e.TIMING]));
        if (e.WORK_HOURS) rows.push(row('Hours worked', e.WORK_HOURS + ' hours and ' + e.WORK_MINUTES + ' minutes a week'));
        if (e.CARE_AT_WORK) {
            rows.push(row('Caring while at work', e.CARE_AT_WORK === 'YES'
                ? e.CARING_HOURS + ' hours and ' + e.CARING_MINUTES + ' minutes a day' : 'No'));
        }
        rows.push(row(e.STOPPED ? 'Stopped work' : 'Earnings', earningsText(e)));
        return rows;
    }

    function workType() {
        show('WorkTypeState', { selectInput: options(WORK_TYPES, employer.WORK_TYPE) });
    }

    function caringTime(error) {
        show('CaringTimeState', {
            hours: employer.CARING_HOURS, minutes: employer.CARING_MINUTES,
            textInput: field('Hours', employer.CARING_HOURS, 'didChangeCaringHours', error),
            textInput2: field('Minutes', employer.CARING_MINUTES, 'didChangeCaringMinutes')
        });
    }

    /** After the work type: the job plan question, when the work happens, then the earnings. */
    function afterWorkType() {
        if (employer.WHO === 'CUSTOMER' && (plans.jobPlan || plans.parentsNext) && !employer.JOB_PLAN) {
            show('JobPlanState', { selectInput: options(YES_NO, employer.JOB_PLAN), customerPNX: plans.parentsNext });
        } else if (employer.WORK_TYPE === 'VARIABLE' && !employer.TIMING) {
            show('VariableTimingState', { selectInput: options(TIMINGS, employer.TIMING) });
        } else {
            earnings();
        }
    }

    function changed() {
        var list = [];
        for (var i = 0; i < employers.length; i++) {
            if (employers[i].CHANGED) list.push(employers[i]);
        }
        return list;
    }

    function review() {
        var list = changed();
        var sections = [];
        for (var i = 0; i < list.length; i++) {
            sections.push({ type: 'REVIEW_HEADING_SECTION', label: list[i].NAME, content: details(list[i]) });
        }
        show('ReviewState', {
            reviewInformation: { type: 'REVIEW_INFORMATION', headingSections: sections },
            submitButton: { label: 'Submit', hidden: false, onTapped: 'didSelectSubmit' }
        });
    }

    function receipt(data) {
        show('ReceiptState', {
            isSuccessful: data !== null && yes(data.IS_SUCCESSFUL),
            receiptNumber: data ? String(data.RECEIPT_NUMBER || '') : '',
            timestamp: data ? String(data.TIMESTAMP || '') : '',
            isFTB: data !== null && yes(data.IS_FTB),
            nextReportingDate: data ? String(data.NEXT_REPORTING_DATE || '') : '',
            displayMessages: data && data.MESSAGES ? data.MESSAGES : [],
            reviewInformation: store.ReviewState.reviewInformation,
            finishButton: { label: 'Finish', hidden: false, onTapped: 'didSelectFinish' }
        });
    }

    function copy(e) {
        return { ID: String(e.ID || ''), NAME: String(e.NAME), WHO: String(e.WHO), WORK_TYPE: String(e.WORK_TYPE),
            AMOUNT: String(e.AMOUNT), FREQUENCY: String(e.FREQUENCY), HOURS: String(e.HOURS),
            START_DATE: String(e.START_DATE || ''), STOPPED: false, END_DATE: '', JOB_PLAN: String(e.JOB_PLAN || ''),
            TIMING: String(e.TIMING || ''), CARE_AT_WORK: String(e.CARE_AT_WORK || ''),
            CARING_HOURS: String(e.CARING_HOURS || ''), CARING_MINUTES: String(e.CARING_MINUTES || ''),
            WORK_HOURS: String(e.WORK_HOURS || ''), WORK_MINUTES: String(e.WORK_MINUTES || '') };
    }

    function start(data) {
        if (!data || !yes(data.ELIGIBLE)) {
            store.isStatementReporter = data !== null && yes(data.STATEMENT_REPORTER);
            show('IneligibleState', {});
            return;
        }
        store.isStatementReporter = yes(data.STATEMENT_REPORTER);
        store.reportingPeriod = String(data.REPORTING_PERIOD || '');
        plans = { jobPlan: yes(data.JOB_PLAN), parentsNext: yes(data.PARENTS_NEXT), carer: yes(data.CARER) };
        employers = [];
        for (var i = 0; data.EMPLOYERS && i < data.EMPLOYERS.length; i++) employers.push(copy(data.EMPLOYERS[i]));
        show('PreambleState', { canAddForPartner: session.partnered, isCarer: false, isDisability: false });
    }

    function number(value) {
        var text = String(value === undefined || value === null ? '' : value);
        return /^\d+(\.\d{1,2})?$/.test(text) ? Number(text) : null;
    }

    function validDate(text) {
        var m = /^(\d{2})\/(\d{2})\/(\d{4})$/.exec(String(text || ''));
        if (!m) return false;
        var d = new Date(Number(m[3]), Number(m[2]) - 1, Number(m[1]));
        return d.getDate() === Number(m[1]) && d.getMonth() === Number(m[2]) - 1;
    }

    // ---- actions ----

    var next = {
        PreambleState: dashboard,
        DashboardState: function () {
            if (changed().length) {
                review();
            } else {
                show('NoChangesIneligibleState', {});
            }
        },
        AddEmployerPreambleState: function () {
            if (session.partnered) {
                show('PaidToState', { selectInput: options({ CUSTOMER: 'You', PARTNER: session.partnerFirstName }, employer.WHO) });
            } else {
                employer.WHO = 'CUSTOMER';
                show('EmployerNameState', { textInput: field('Employer name', employer.NAME, 'didChangeName') });
            }
        },
        PaidToState: function () {
            if (employer.WHO) show('EmployerNameState', { textInput: field('Employer name', employer.NAME, 'didChangeName') });
        },
        EmployerNameState: function () {
            if (String(employer.NAME).replace(/\s/g, '') === '') {
                show('EmployerNameState', { textInput: field('Employer name', employer.NAME, 'didChangeName', 'Enter the employer\'s name') });
            } else {
                workType();
            }
        },
        WorkTypeState: function () {
            if (employer.WORK_TYPE) afterWorkType();
        },
        JobPlanState: function () {
            if (employer.JOB_PLAN === 'NO') {
                show('JobPlanIneligibleState', { customerPNX: plans.parentsNext });
            } else if (employer.JOB_PLAN) {
                afterWorkType();
            }
        },
        JobPlanIneligibleState: dashboard,
        VariableTimingState: function () {
            if (employer.TIMING) earnings();
        },
        CarerPreambleState: function () {
            workHours();
        },
        WorkHoursState: function () {
            var h = /^\d{1,3}$/.test(employer.WORK_HOURS) ? Number(employer.WORK_HOURS) : -1;
            var m = /^\d{1,2}$/.test(employer.WORK_MINUTES) ? Number(employer.WORK_MINUTES) : -1;
            if (h < 0 || m < 0 || m > 59 || h * 60 + m > 7 * 24 * 60 || h + m === 0) {
                workHours('Enter the hours (0 to 168) and minutes (0 to 59) you work a week');
                return;
            }
            employer.HOURS = String(Math.round((h * 60 + m) * 2 / 60 * 100) / 100);
            if (employer.ID && employer.START_DATE) {
                employer.CHANGED = true;
                dashboard();
            } else {
                show('CareAtWorkState', { selectInput: options(CARE_AT_WORK, employer.CARE_AT_WORK) });
            }
        },
        CareAtWorkState: function () {
            if (employer.CARE_AT_WORK === 'YES') {
                caringTime();
            } else if (employer.CARE_AT_WORK === 'NO' && number(employer.HOURS) > CARER_FORTNIGHT_HOURS) {
                show('CaringCircumstancesIneligibleState', {});
            } else if (employer.CARE_AT_WORK === 'NO') {
                date();
            }
        },
        CaringTimeState: function () {
            var h = /^\d{1,2}$/.test(employer.CARING_HOURS) ? Number(employer.CARING_HOURS) : -1;
            var m = /^\d{1,2}$/.test(employer.CARING_MINUTES) ? Number(employer.CARING_MINUTES) : -1;
            if (h < 0 || h > 23 || m < 0 || m > 59 || h + m === 0) {
                caringTime('Enter hours (0 to 23) and minutes (0 to 59) a day');
            } else {
                date();
            }
        },
        CaringCircumstancesIneligibleState: dashboard,
        EarningsState: function () {
            if (number(employer.AMOUNT) === null) {
                earnings('Enter an amount in dollars and cents');
            } else if (employer.FREQUENCY && carer()) {
                if (employer.ID && employer.START_DATE) workHours(); else show('CarerPreambleState', { employerName: employer.NAME });
            } else if (employer.FREQUENCY) {
                hours();
            }
        },
        HoursWorkedState: function () {
            var h = number(employer.HOURS);
            if (h === null || h > 336) {
                hours('Enter the hours worked in a fortnight');
            } else if (employer.ID && employer.START_DATE) {
                employer.CHANGED = true;
                dashboard();
            } else {
                date();
            }
        },
        StartDateState: function () {
            var value = stopping ? employer.END_DATE : employer.START_DATE;
            if (!validDate(value)) {
                date('Enter a date as DD/MM/YYYY');
                return;
            }
            employer.STOPPED = stopping;
            employer.CHANGED = true;
            if (employers.indexOf(employer) < 0) employers.push(employer);
            dashboard();
        },
        NoChangesIneligibleState: dashboard,
        IneligibleState: function () { dhsnative.exit(); }
    };

    var actions = {
        didSelectNext: function () {
            var step = next[store.state];
            if (step) step();
        },
        didSelectAdd: function () {
            employer = { ID: '', NAME: '', WHO: '', WORK_TYPE: '', AMOUNT: '', FREQUENCY: '', HOURS: '', START_DATE: '',
                STOPPED: false, END_DATE: '', JOB_PLAN: '', TIMING: '', CARE_AT_WORK: '', CARING_HOURS: '', CARING_MINUTES: '',
                WORK_HOURS: '', WORK_MINUTES: '' };
            stopping = false;
            show('AddEmployerPreambleState', { canAddForPartner: session.partnered });
        },
        didSelectEdit: function () {
            stopping = false;
            earnings();
        },
        didSelectStopped: function () {
            stopping = true;
            date();
        },
        didChangeName: function (value) { employer.NAME = String(value); },
        didChangeAmount: function (value) { employer.AMOUNT = String(value); },
        didChangeHours: function (value) { employer.HOURS = String(value); },
        didChangeWorkHours: function (value) { employer.WORK_HOURS = String(value); },
        didChangeWorkMinutes: function (value) { employer.WORK_MINUTES = String(value); },
        didChangeCaringHours: function (value) {
            employer.CARING_HOURS = String(value);
            store.CaringTimeState.hours = employer.CARING_HOURS;
        },
        didChangeCaringMinutes: function (value) {
            employer.CARING_MINUTES = String(value);
            store.CaringTimeState.minutes = employer.CARING_MINUTES;
        },
        didChangeDate: function (value) {
            if (stopping) employer.END_DATE = String(value); else employer.START_DATE = String(value);
        },
        didSelectSubmit: function () {
            show('DeclarationState', {
                acceptButton: { label: 'I accept', hidden: false, onTapped: 'didSelectAccept' },
                declineButton: { label: 'Decline', hidden: false, onTapped: 'didSelectDecline' }
            });
        },
        didSelectDecline: function () {
            store.state = 'ReviewState';
        },
        didSelectAccept: function () {
            var list = changed();
            var body = { EMPLOYERS: [] };
            for (var i = 0; i < list.length; i++) {
                var e = list[i];
                body.EMPLOYERS.push({ ID: e.ID, NAME: e.NAME, WHO: e.WHO, WORK_TYPE: e.WORK_TYPE, AMOUNT: e.AMOUNT,
                    FREQUENCY: e.FREQUENCY, HOURS: e.HOURS, START_DATE: e.START_DATE, STOPPED: e.STOPPED,
                    END_DATE: e.END_DATE, JOB_PLAN: e.JOB_PLAN, TIMING: e.TIMING, CARE_AT_WORK: e.CARE_AT_WORK,
                    CARING_HOURS: e.CARING_HOURS, CARING_MINUTES: e.CARING_MINUTES,
                    WORK_HOURS: e.WORK_HOURS, WORK_MINUTES: e.WORK_MINUTES });
            }
            call('POST', body, receipt);
        },
        didSelectCancel: function () { dhsnative.exit(); },
        didSelectFinish: function () { dhsnative.exit(); }
    };

    lib.dispatchAction = function (name, args) {
        name = String(name);
        var values = args ? Array.prototype.slice.call(args) : [];
        var picked = /^didSelect_(\w+)$/.exec(name);
        var tile = /^didSelectEmployer(\d+)$/.exec(name);
        if (picked) {
            var key = picked[1];
            if (store.state === 'PaidToState') employer.WHO = key;
            if (store.state === 'WorkTypeState') employer.WORK_TYPE = key;
            if (store.state === 'EarningsState') employer.FREQUENCY = key;
            if (store.state === 'JobPlanState') employer.JOB_PLAN = key;
            if (store.state === 'VariableTimingState') employer.TIMING = key;
            if (store.state === 'CareAtWorkState') employer.CARE_AT_WORK = key;
        } else if (tile) {
            employer = employers[Number(tile[1])];
            show('EmployerDetailsState', {
                reviewInfo: { type: 'REVIEW_INFORMATION',
                    headingSections: [{ type: 'REVIEW_HEADING_SECTION', label: employer.NAME, content: details(employer) }] },
                unableToEdit: employer.STOPPED,
                editButton: { label: 'Update earnings', hidden: employer.STOPPED, onTapped: 'didSelectEdit' },
                deleteButton: { label: 'Stopped work', hidden: employer.STOPPED || !employer.ID, onTapped: 'didSelectStopped' },
                undoButton: { label: 'Undo', hidden: true, onTapped: '' }
            });
        } else if (actions[name]) {
            actions[name].apply(null, values);
        }
        notify();
    };

    // ---- start ----

    lib.didGetSessionData = function (data) {
        session = {
            baseUrl: String(data.baseUrl),
            gsk: String(data.gsk),
            partnerFirstName: String(data.partnerFirstName || ''),
            partnered: String(data.partnerFirstName || '') !== ''
        };
        call('GET', null, start);
    };

    lib.init = function () {
        store.state = 'InitialisingState';
        store.isLoading = true;
        lib.onGetSessionData();
    };

    root['dhs-update-employment-income'] = lib;
})(this);
