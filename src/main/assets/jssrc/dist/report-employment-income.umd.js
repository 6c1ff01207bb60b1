/*
 * Report employment income: the flow's logic, run by the app's script engine (library
 * "report-employment-income"). The native side reads the flow's properties through observe(),
 * hands the customer's taps and entries to dispatchAction(), gives the session to
 * didGetSessionData() and makes the backend calls through dhsnative.fetch().
 *
 * Started for the employment diary, it shows the diary's message, which the customer closes.
 * The report: the current reporting period and the customer's employers are read from the
 * backend and listed on the select employer screen; for an employer chosen there the customer
 * gives the hours worked (no hours: the stopped-work roadblock asks whether the customer has
 * stopped working there), sees them on the hours summary (edit goes back to them), then gives the
 * gross pay and the date it was paid and sees them on the pay summary, which returns to the list
 * with the employer reported. A full-time fortnight's hours ask whether the work is now full
 * time (and since when); an employer that pays other than fortnightly is asked, after the pay,
 * which period the pay was for and whether it included back pay (each amount and its period).
 * Income reported before for the period (an employer's PREVIOUS_INCOMES) is confirmed after the
 * pay summary (or the amount reported given), and the adjustment to it is shown and sent.
 * A customer paid JobKeeper is asked of each employer added or confirmed from payroll whether it
 * paid JobKeeper and, before the declaration when none did, which employer paid it.
 * Once each employer is reported, Next on the list shows the
 * declaration, which sends the report; the receipt shows the backend's answer.
 * An employer not listed is added from the list (or from the manage employers screen, which shows
 * the employers and their ABNs): its name, its ABN (11 digits, when known) and the date the
 * customer started there (not in the future); it is listed to be reported with the others and
 * sent with the report, and the backend keeps it.
 * Employers that report the customer's pay through payroll (STP) and are not confirmed yet are
 * shown first: for each the customer says whether they work there (yes: since when, not in the
 * future; it is then reported with the others) or, if not, which of their listed employers it
 * is (or none); the answers are sent with the report.
 * Roadblocks: an employer whose payroll says the employment ended (END_DATE) is asked about first
 * (has the customer stopped working there); a customer who has stopped working for an employer
 * (there, or on no hours) is asked whether they received all of their pay. No hours for an
 * employer added in this report ask whether work has started: yes asks the hours worked since,
 * no whether the customer will be starting there (no drops the employer from the report). Once
 * each employer is reported, a customer with mutual obligation requirements for the period is
 * asked whether they met them (no: whether they had a valid reason), and a customer away from
 * work or study (RETURN_TO) whether they have returned; then the declaration. Each answer is sent
 * with the report.
 * Started for previous reports, it lists the reports sent (from the backend); one chosen shows its
 * period, hours and pay.
 * A notification reporter (the backend's classification NCR or NOT, nothing due for the period,
 * not a stimulus reporter) tells of new income instead: its type (employment: full or part time),
 * when the activity started, the first pay date, how often it is paid, the amount of that pay and
 * the hours a week (or a fortnight, when paid fortnightly), then the declaration sends the
 * notification and the receipt shows the backend's answer.
 */
(function (root) {
    'use strict';

    var SERVICE = '/sap/opu/odata/sap/ZGEN_REI_SRV/ReportSet';
    var MAX_HOURS = 336; // hours in a fortnight

    var lib = {};
    var store = {};
    var observers = {};
    var observerCount = 0;
    var history = [];
    var session = {};
    var report = { employers: [] };
    var notification = null;
    var INCOME_TYPES = ['Employment income', 'Self-employment income'];
    var WORK_TYPES = ['Full time', 'Part time'];
    var PAYMENT_FREQUENCIES = ['Weekly', 'Fortnightly'];
    var MAX_WEEKLY_HOURS = 168; // hours in a week
    var current = 0;
    var adding = null; // the employer being added
    var stp = []; // payroll-reported employers to confirm
    var stpIndex = 0;

    // ---- observable store ----

    function valueAt(path) {
        var parts = String(path).split('.');
        var value = store;
        for (var i = 0; i < parts.length; i++) {
            if (value === null || value === undefined) {
                return undefined;
            }
            value = value[parts[i]];
        }
        return value;
    }

    function valuesOf(properties) {
        var values = {};
        for (var key in properties) {
            var value = valueAt(properties[key]);
            if (value !== undefined) {
                values[key] = value;
            }
        }
        return values;
    }

    function notify() {
        for (var id in observers) {
            var observer = observers[id];
            if (!observer) {
                continue;
            }
            var values = valuesOf(observer.properties);
            var text = JSON.stringify(values);
            if (text !== observer.last) {
                observer.last = text;
                observer.callback(values);
            }
        }
    }

    function set(changes) {
        for (var key in changes) {
            store[key] = changes[key];
        }
        notify();
    }

    lib.observe = function (callback, properties) {
        var id = 'rei-' + (++observerCount);
        var values = valuesOf(properties);
        observers[id] = { callback: callback, properties: properties, last: JSON.stringify(values) };
        callback(values);
        return id;
    };

    lib.unobserve = function (ids) {
        for (var i = 0; ids && i < ids.length; i++) {
            delete observers[String(ids[i])];
        }
    };

    // ---- backend ----

    function call(method, url, body, done, failed) {
        store.isLoading = true;
        notify();
        var promise = {
            resolve: function (response) {
                store.isLoading = false;
                var data = null;
                try {
                    data = JSON.parse(JSON.parse(String(response.text)).d.result).DATA;
                } catch (e) {
                    data = null;
                }
                if (response.ok && data) {
                    done(data);
                } else {
                    var message = null;
                    try {
                        message = JSON.parse(String(response.text)).error.message;
                    } catch (e) {
                        message = null;
                    }
                    failed(message);
                }
            },
            reject: function () {
                store.isLoading = false;
                failed(null);
            }
        };
        var options = { method: method };
        if (body) {
            options.body = JSON.stringify(body);
            options.headers = { 'Content-Type': 'application/json' };
        }
        dhsnative.fetch(url, options, promise);
    }

    function serviceUrl() {
        return session.baseUrl + SERVICE + "(GSK='" + encodeURIComponent(session.gsk) + "')";
    }

    function serviceNotAvailable(message) {
        dhsnative.serviceNotAvailable({
            title: 'Service not available',
            message: message || 'We could not reach the reporting service. Please try again later.',
            buttonLabel: 'OK'
        }, { resolve: function () { notify(); } });
    }

    // ---- rules ----

    function isNumber(text, decimals) {
        var pattern = decimals > 0 ? new RegExp('^\\d+(\\.\\d{1,' + decimals + '})?$') : /^\d+$/;
        return pattern.test(text);
    }

    function hoursError(text) {
        if (text === '') {
            return 'Enter the hours you worked.';
        }
        if (!isNumber(text, 2)) {
            return 'Enter the hours as a number, with up to 2 decimal places.';
        }
        if (parseFloat(text) > MAX_HOURS) {
            return 'You cannot have worked more than ' + MAX_HOURS + ' hours in the period.';
        }
        return '';
    }

    function amountError(text, hours) {
        if (text === '') {
            return 'Enter your gross pay.';
        }
        if (!isNumber(text, 2)) {
            return 'Enter the amount in dollars and cents.';
        }
        if (parseFloat(text) > 0 && parseFloat(hours) === 0) {
            return 'You were paid for this period, so enter the hours you worked.';
        }
        return '';
    }

    // A date as the app's date picker gives it (dd/MM/yyyy) in the backend's form (yyyy-MM-dd).
    function isoDate(text) {
        var parts = /^(\d{2})\/(\d{2})\/(\d{4})$/.exec(text);
        return parts ? parts[3] + '-' + parts[2] + '-' + parts[1] : text;
    }

    function dateError(text) {
        if (text === '') {
            return 'Enter the date you were paid.';
        }
        if (!/^\d{4}-\d{2}-\d{2}$/.test(text)) {
            return 'Enter a valid date.';
        }
        if (text < report.startDate) {
            return 'The date you were paid must be within the reporting period.';
        }
        if (text > session.systemDate) {
            return 'The date you were paid cannot be in the future.';
        }
        return '';
    }

    // ---- screens ----

    function employer() {
        return report.employers[current];
    }

    function showState(state) {
        if (store.state && store.state !== 'INITIALISING' && store.state !== state) {
            history.push({ state: store.state, employer: current });
        }
        store.state = state;
        notify();
    }

    function showIneligible(text) {
        store.INELIGIBLE = { message: [{ text: text }] };
        showState('INELIGIBLE');
    }

    function showHours() {
        var e = employer();
        store.HOURS_WORKED = {
            employerName: e.name,
            hoursInput: { value: e.hours, error: e.hoursError || '', onFinishedEditing: 'didEnterHours' }
        };
        showState('HOURS_WORKED');
    }

    function showMyHours() {
        var e = employer();
        store.MY_HOURS = {
            employerName: e.name,
            employerABN: e.abn,
            hoursWorked: e.hours,
            editButton: { onTapped: 'didSelectEditHours' },
            deleteButton: { onTapped: 'didSelectDelete' }
        };
        showState('MY_HOURS');
    }

    function showSelectEmployer(error) {
        var entries = [];
        for (var i = 0; i < report.employers.length; i++) {
            var e = report.employers[i];
            entries.push({
                label: e.name,
                sublabels: [e.reported ? 'Reported' : 'Not reported yet'],
                selected: false,
                onTapped: 'didSelectEmployer' + i
            });
        }
        store.SELECT_EMPLOYER = {
            employerList: { value: entries, error: error || '' },
            addEmployerButton: { onTapped: 'didSelectAddEmployer' },
            manageEmployersButton: { onTapped: 'didSelectManageEmployers' }
        };
        // The list is where the report starts again: back from it leaves.
        store.state = 'SELECT_EMPLOYER';
        history = [];
        notify();
    }

    function showManageEmployers() {
        var list = [];
        for (var i = 0; i < report.employers.length; i++) {
            list.push({ name: report.employers[i].name, abn: report.employers[i].abn, action: 'didSelectEmployer' + i });
        }
        store.MANAGE_EMPLOYER = { isCarer: false, employerList: list, addEmployerButton: { onTapped: 'didSelectAddEmployer' } };
        showState('MANAGE_EMPLOYER');
    }

    function showEmployerName() {
        store.ADD_EMPLOYER_NAME = {
            employerNameInput: { value: adding.name, error: adding.nameError || '', onFinishedEditing: 'didEnterEmployerName' }
        };
        showState('ADD_EMPLOYER_NAME');
    }

    function showEmployerAbn() {
        store.ADD_EMPLOYER_ABN = {
            employerABNInput: { value: adding.abn, error: adding.abnError || '', onFinishedEditing: 'didEnterEmployerAbn' }
        };
        showState('ADD_EMPLOYER_ABN');
    }

    function showEmployerStartDate() {
        store.ADD_EMPLOYER_START_DATE = {
            employerName: adding.name,
            employerStartDateInput: { value: pickerDate(adding.startDate), error: adding.startDateError || '', onChanged: 'didSelectEmployerStartDate' }
        };
        showState('ADD_EMPLOYER_START_DATE');
    }

    /** Next on an add employer screen: its answer checked, then the next screen or, last, the list. */
    function addEmployerNext() {
        var a = adding;
        if (store.state === 'ADD_EMPLOYER_NAME') {
            a.nameError = a.name === '' ? 'Enter the name of your employer.' : '';
            a.nameError ? showEmployerName() : showEmployerAbn();
        } else if (store.state === 'ADD_EMPLOYER_ABN') {
            a.abnError = a.abn !== '' && !/^\d{11}$/.test(a.abn) ? 'An ABN has 11 digits.' : '';
            a.abnError ? showEmployerAbn() : showEmployerStartDate();
        } else {
            a.startDateError = a.startDate === '' ? 'Enter the date you started working there.'
                : a.startDate > session.systemDate ? 'The date you started cannot be in the future.' : '';
            if (a.startDateError) {
                showEmployerStartDate();
                return;
            }
            if (report.jobKeeper) {
                showAddEmployerJobKeeper();
                return;
            }
            report.employers.push({ id: '', name: a.name, abn: a.abn, startDate: a.startDate, hours: '', grossPay: '', paidDate: '' });
            adding = null;
            showSelectEmployer();
        }
    }

    // ---- payroll-reported (STP) employers ----

    function stpEmployer() {
        return stp[stpIndex];
    }

    function showStpSummary() {
        var names = [];
        for (var i = 0; i < stp.length; i++) {
            names.push(stp[i].NAME);
        }
        store.STP_CONFIRM_EMPLOYER_SUMMARY = { employerNames: names };
        showState('STP_CONFIRM_EMPLOYER_SUMMARY');
    }

    function showStpConfirm() {
        var s = stpEmployer();
        store.STP_CONFIRM_EMPLOYER = {
            employer: { NAME: s.NAME, ABN: s.ABN },
            altNames: s.ALT_NAMES || [],
            selectInput: {
                value: [
                    { label: 'Yes', selected: s.confirmed === true, onTapped: 'didConfirmStpEmployer' },
                    { label: 'No', selected: s.confirmed === false, onTapped: 'didRejectStpEmployer' }
                ],
                error: s.confirmError || ''
            }
        };
        showState('STP_CONFIRM_EMPLOYER');
    }

    function showStpStartDate() {
        var s = stpEmployer();
        store.STP_START_DATE = {
            employer: { NAME: s.NAME },
            dateInput: { value: pickerDate(s.startDate || ''), error: s.startDateError || '', onChanged: 'didSelectStpStartDate' }
        };
        showState('STP_START_DATE');
    }

    function showStpMatch() {
        var s = stpEmployer();
        var entries = [];
        for (var i = 0; i < report.employers.length; i++) {
            if (report.employers[i].id && !report.employers[i].stp) {
                entries.push({ label: report.employers[i].name, selected: s.matchedId === report.employers[i].id, onTapped: 'didSelectStpMatch' + i });
            }
        }
        entries.push({ label: 'None of the above', selected: s.matchedId === '', onTapped: 'didSelectStpMatchNone' });
        store.STP_EMPLOYER_MATCH = { employer: { NAME: s.NAME, ABN: s.ABN }, selectInput: { value: entries, error: s.matchError || '' } };
        showState('STP_EMPLOYER_MATCH');
    }

    /** The next payroll employer to confirm or, after the last, the list with the confirmed ones on it. */
    function nextStpEmployer() {
        stpIndex++;
        if (stpIndex < stp.length) {
            showStpConfirm();
            return;
        }
        for (var i = 0; i < stp.length; i++) {
            if (stp[i].confirmed) {
                report.employers.push({ id: stp[i].ID, stp: true, name: stp[i].NAME, abn: stp[i].ABN, startDate: stp[i].startDate, hours: '', grossPay: '', paidDate: '' });
            }
        }
        startEmployerList();
    }

    function stpNext() {
        var s = stpEmployer();
        if (store.state === 'STP_CONFIRM_EMPLOYER_SUMMARY') {
            stpIndex = 0;
            showStpConfirm();
        } else if (store.state === 'STP_CONFIRM_EMPLOYER') {
            s.confirmError = s.confirmed === undefined ? 'Tell us if you work for this employer.' : '';
            s.confirmError ? showStpConfirm() : s.confirmed ? showStpStartDate() : showStpMatch();
        } else if (store.state === 'STP_START_DATE') {
            s.startDateError = !s.startDate ? 'Enter the date you started working there.'
                : s.startDate > session.systemDate ? 'The date you started cannot be in the future.' : '';
            s.startDateError ? showStpStartDate() : report.jobKeeper ? showStpJobKeeper() : nextStpEmployer();
        } else {
            s.matchError = s.matchedId === undefined ? 'Tell us which of your employers this is.' : '';
            s.matchError ? showStpMatch() : nextStpEmployer();
        }
    }

    function showMyPay() {
        var e = employer();
        store.MY_PAY = {
            employerName: e.name,
            employerABN: e.abn,
            paidAmount: money(parseFloat(e.grossPay)),
            paidDate: e.paidDate,
            editButton: { onTapped: 'didSelectEditPay' },
            deleteButton: { onTapped: 'didSelectDelete' }
        };
        showState('MY_PAY');
    }

    function showPay() {
        var e = employer();
        store.PAY_DETAILS = {
            employerName: e.name,
            paidAmountInput: { value: e.grossPay, error: e.grossPayError || '', onFinishedEditing: 'didEnterPaidAmount' },
            paidDateInput: { value: e.paidDate.replace(/^(\d{4})-(\d{2})-(\d{2})$/, '$3/$2/$1'), error: e.paidDateError || '', onChanged: 'didSelectPaidDate' }
        };
        showState('PAY_DETAILS');
    }

    function showStoppedWork() {
        var e = employer();
        store.ROADBLOCK_STOPPED_WORK = {
            selectInput: {
                value: [
                    { label: 'Yes', selected: e.ceased === true, onTapped: 'didSelectStoppedWork' },
                    { label: 'No', selected: e.ceased === false, onTapped: 'didSelectStillWorking' }
                ],
                error: e.ceasedError || ''
            }
        };
        showState('ROADBLOCK_STOPPED_WORK');
    }

    function answerStoppedWork(ceased) {
        var e = employer();
        e.ceased = ceased;
        e.ceasedError = '';
        showStoppedWork();
    }

    // An employer added in this report with no hours: has the work started?
    function showStartedWork() {
        var e = employer();
        store.ROADBLOCK_CONFIRM_EMPLOYMENT_STARTED_WORK = {
            employerName: e.name,
            selectInput: {
                value: [
                    { label: 'Yes', selected: e.startedWork === true, onTapped: 'didSelectStartedWork' },
                    { label: 'No', selected: e.startedWork === false, onTapped: 'didSelectNotStartedWork' }
                ],
                error: e.startedWorkError || ''
            }
        };
        showState('ROADBLOCK_CONFIRM_EMPLOYMENT_STARTED_WORK');
    }

    function answerStartedWork(started) {
        var e = employer();
        e.startedWork = started;
        e.startedWorkError = '';
        showStartedWork();
    }

    function showDeclaration() {
        store.DECLARATION = {
            acceptButton: { onTapped: 'didAcceptDeclaration' },
            declineButton: { onTapped: 'didDeclineDeclaration' }
        };
        showState('DECLARATION');
    }

    function money(amount) {
        var parts = amount.toFixed(2).split('.');
        return '$' + parts[0].replace(/\B(?=(\d{3})+(?!\d))/g, ',') + '.' + parts[1];
    }

    function showReceipt(data) {
        var lines = [];
        for (var i = 0; i < report.employers.length; i++) {
            var e = report.employers[i];
            lines.push({ text: e.name + ': ' + e.hours + ' hours, ' + money(parseFloat(e.grossPay)) + ' gross pay' + (e.ceased === true ? ', stopped working' : '') });
        }
        if (notification) {
            lines = [{ text: notification.incomeType + (notification.workType ? ' (' + notification.workType.toLowerCase() + ')' : '')
                + ' from ' + notification.activityDate + ': first paid ' + notification.firstPayDate + ', paid '
                + notification.paymentFrequency.toLowerCase() + ', ' + notification.hours + ' hours a ' + (weekly() ? 'week' : 'fortnight') }];
        }
        lines.push({ text: 'Total gross pay: ' + money(parseFloat(data.TOTAL_GROSS_PAY)) });
        history = [];
        store.RECEIPT = {
            updateResult: 'SUCCESS',
            receipt: {
                timestamp: { params: [data.DATE, data.TIME] },
                id: { params: [data.RECEIPT_ID] },
                crn: { params: [String(session.customerId)] }
            },
            customerReport: { name: data.NAME, nextReportingDate: data.NEXT_REPORTING_DATE },
            responseMessages: lines,
            finishButton: { onTapped: 'didSelectFinish' }
        };
        store.state = 'RECEIPT';
        notify();
    }

    // ---- full-time work, pay period and back pay ----
    // An employer's hours of a full-time fortnight (38 hours a week) or more ask whether the work
    // is now full time (and since when). An employer that pays other than fortnightly (its
    // PAY_FREQUENCY) is asked after the pay which period that pay was for (this reporting period or
    // another: its dates) and whether it included back pay (each amount and the period it was
    // for, before this reporting period); the answers go with the employer in the report.

    var FULL_TIME_HOURS = 76;
    var YES_NO = ['Yes', 'No'];
    var PAY_PERIODS = ['This reporting period', 'Another period'];

    function employerPayFrequency(e) {
        for (var i = 0; report.data && i < report.data.length; i++) {
            if (e.id && report.data[i].ID === e.id) {
                return report.data[i].PAY_FREQUENCY || '';
            }
        }
        return '';
    }

    function choice(names, chosen, action, error) {
        var entries = [];
        for (var i = 0; i < names.length; i++) {
            entries.push({ label: names[i], selected: chosen === names[i], onTapped: action + i });
        }
        return { value: entries, error: error || '' };
    }

    /** After the hours: the full-time question for a full-time fortnight's hours, else the summary. */
    function afterHours() {
        var e = employer();
        if (parseFloat(e.hours) >= FULL_TIME_HOURS) {
            showFullTime();
        } else {
            e.fullTime = undefined;
            showMyHours();
        }
    }

    function showFullTime() {
        var e = employer();
        store.FULL_TIME_EMPLOYMENT = {
            employerName: e.name,
            fullTimeEmploymentInput: choice(YES_NO, e.fullTime === true ? 'Yes' : e.fullTime === false ? 'No' : '', 'didSelectFullTime', e.fullTimeError)
        };
        showState('FULL_TIME_EMPLOYMENT');
    }

    function showFullTimeStart() {
        var e = employer();
        store.FULL_TIME_EMPLOYMENT_START_DATE = {
            startDateInput: { value: pickerDate(e.fullTimeStartDate || ''), error: e.fullTimeStartDateError || '', onChanged: 'didSelectFullTimeStartDate' }
        };
        showState('FULL_TIME_EMPLOYMENT_START_DATE');
    }

    /** After the pay: an employer not paid fortnightly is asked the pay's period; else the summary. */
    function afterPayDetails() {
        var e = employer();
        var frequency = employerPayFrequency(e);
        if (frequency && frequency !== 'FORTNIGHTLY') {
            showPayPeriod();
        } else {
            e.payPeriod = undefined;
            e.backPays = undefined;
            showMyPay();
        }
    }

    function showPayPeriod() {
        var e = employer();
        store.PAY_PERIOD = {
            showBackPayText: (e.backPays || []).length > 0,
            payPeriodInput: choice(PAY_PERIODS, e.payPeriod, 'didSelectPayPeriod', e.payPeriodError)
        };
        showState('PAY_PERIOD');
    }

    function showPayPeriodDates() {
        var e = employer();
        store.PAY_PERIOD_DATES = {
            periodStartInput: { value: pickerDate(e.periodStart || ''), error: e.periodStartError || '', onChanged: 'didSelectPayPeriodStart' },
            periodEndInput: { value: pickerDate(e.periodEnd || ''), error: e.periodEndError || '', onChanged: 'didSelectPayPeriodEnd' }
        };
        showState('PAY_PERIOD_DATES');
    }

    function showBackPayQuestion() {
        var e = employer();
        store.BACK_PAY_QUESTION = {
            backPaySelectInput: choice(YES_NO, e.backPay === true ? 'Yes' : e.backPay === false ? 'No' : '', 'didSelectBackPay', e.backPayError)
        };
        showState('BACK_PAY_QUESTION');
    }

    function showBackPaySummary() {
        var e = employer();
        var cards = [];
        for (var i = 0; i < e.backPays.length; i++) {
            cards.push({ paidAmount: money(parseFloat(e.backPays[i].amount)), periodStartDate: e.backPays[i].startDate,
                periodEndDate: e.backPays[i].endDate, onTapped: 'didSelectBackPayCard' + i });
        }
        store.BACK_PAY_SUMMARY = { backPayCards: cards, addBackPayButton: { onTapped: 'didSelectAddBackPay' } };
        showState('BACK_PAY_SUMMARY');
    }

    var backPay = null; // the back pay being added or edited
    var backPayIndex = -1;

    function showBackPayEdit() {
        store.BACK_PAY_EDIT = {
            isEditing: backPayIndex >= 0,
            paidAmountInput: { value: backPay.amount, error: backPay.amountError || '', onFinishedEditing: 'didEnterBackPayAmount' },
            startDateInput: { value: pickerDate(backPay.startDate), error: backPay.startDateError || '', onChanged: 'didSelectBackPayStart' },
            endDateInput: { value: pickerDate(backPay.endDate), error: backPay.endDateError || '', onChanged: 'didSelectBackPayEnd' },
            doneButton: { onTapped: 'didSelectNext' },
            deleteButton: { onTapped: 'didSelectDeleteBackPay', hidden: backPayIndex < 0 }
        };
        showState('BACK_PAY_EDIT');
    }

    function periodDateError(date, what) {
        return date === '' ? 'Enter the date ' + what + '.' : date > session.systemDate ? 'The date ' + what + ' cannot be in the future.' : '';
    }

    /** Next on one of these screens (true), or false for the others. */
    function incomeDetailsNext() {
        var e = employer();
        var state = store.state;
        if (state === 'FULL_TIME_EMPLOYMENT') {
            e.fullTimeError = e.fullTime === undefined ? 'Tell us if you work full time for this employer.' : '';
            e.fullTimeError ? showFullTime() : e.fullTime ? showFullTimeStart() : showMyHours();
        } else if (state === 'FULL_TIME_EMPLOYMENT_START_DATE') {
            e.fullTimeStartDateError = periodDateError(e.fullTimeStartDate || '', 'you started working full time');
            e.fullTimeStartDateError ? showFullTimeStart() : showMyHours();
        } else if (state === 'PAY_PERIOD') {
            e.payPeriodError = e.payPeriod ? '' : 'Tell us which period this pay was for.';
            e.payPeriodError ? showPayPeriod() : e.payPeriod === PAY_PERIODS[1] ? showPayPeriodDates() : showBackPayQuestion();
        } else if (state === 'PAY_PERIOD_DATES') {
            e.periodStartError = periodDateError(e.periodStart || '', 'the pay period started');
            e.periodEndError = periodDateError(e.periodEnd || '', 'the pay period ended')
                || (!e.periodStartError && e.periodEnd < e.periodStart ? 'The pay period cannot end before it starts.' : '')
                || (e.periodEnd > e.paidDate ? 'The pay period cannot end after the day you were paid.' : '');
            e.periodStartError || e.periodEndError ? showPayPeriodDates() : showBackPayQuestion();
        } else if (state === 'BACK_PAY_QUESTION') {
            e.backPayError = e.backPay === undefined ? 'Tell us if your pay included back pay.' : '';
            if (e.backPayError) {
                showBackPayQuestion();
            } else if (!e.backPay) {
                e.backPays = [];
                showMyPay();
            } else if ((e.backPays || []).length > 0) {
                showBackPaySummary();
            } else {
                e.backPays = [];
                editBackPay(-1);
            }
        } else if (state === 'BACK_PAY_EDIT') {
            var total = parseFloat(backPay.amount);
            for (var i = 0; i < e.backPays.length; i++) {
                total += i === backPayIndex ? 0 : parseFloat(e.backPays[i].amount);
            }
            backPay.amountError = backPay.amount === '' ? 'Enter the amount of back pay.'
                : !isNumber(backPay.amount, 2) || parseFloat(backPay.amount) === 0 ? 'Enter the amount in dollars and cents.'
                : total > parseFloat(e.grossPay) ? 'Your back pay cannot be more than your gross pay.' : '';
            backPay.startDateError = backPay.startDate === '' ? 'Enter the date the back pay period started.' : '';
            backPay.endDateError = backPay.endDate === '' ? 'Enter the date the back pay period ended.'
                : backPay.endDate < backPay.startDate ? 'The back pay period cannot end before it starts.'
                : backPay.endDate >= report.startDate ? 'Back pay is for work before this reporting period.' : '';
            if (backPay.amountError || backPay.startDateError || backPay.endDateError) {
                showBackPayEdit();
                return true;
            }
            var entry = { amount: backPay.amount, startDate: backPay.startDate, endDate: backPay.endDate };
            backPayIndex >= 0 ? e.backPays[backPayIndex] = entry : e.backPays.push(entry);
            showBackPaySummary();
        } else if (state === 'BACK_PAY_SUMMARY') {
            showMyPay();
        } else {
            return false;
        }
        return true;
    }

    function editBackPay(index) {
        backPayIndex = index;
        var from = index >= 0 ? employer().backPays[index] : { amount: '', startDate: '', endDate: '' };
        backPay = { amount: from.amount, startDate: from.startDate, endDate: from.endDate };
        showBackPayEdit();
    }

    /** What the report sends of these answers for employer [e], put on its line [line]. */
    function addIncomeDetails(line, e) {
        if (e.fullTime !== undefined) {
            line.FULL_TIME = String(e.fullTime);
            line.FULL_TIME_START_DATE = e.fullTime ? e.fullTimeStartDate : '';
        }
        if (e.backPays) {
            line.PAY_PERIOD_START = e.payPeriod === PAY_PERIODS[1] ? e.periodStart : report.startDate;
            line.PAY_PERIOD_END = e.payPeriod === PAY_PERIODS[1] ? e.periodEnd : report.endDate;
            line.BACK_PAYS = [];
            for (var i = 0; i < e.backPays.length; i++) {
                line.BACK_PAYS.push({ AMOUNT: e.backPays[i].amount, START_DATE: e.backPays[i].startDate, END_DATE: e.backPays[i].endDate });
            }
        }
        if (jobKeeperOf(e) !== undefined) {
            line.JOBKEEPER = String(jobKeeperOf(e));
        }
        if (e.previouslyReported !== undefined) {
            line.PREVIOUSLY_REPORTED = String(e.previouslyReported);
            line.REPORTED_AMOUNT = e.reportedAmount;
            line.ADJUSTMENT = adjustment(e).toFixed(2);
        }
    }

    // ---- income reported before for the period (transition) ----
    // An employer for which income was reported before for this period (its PREVIOUS_INCOMES, each
    // DATE and AMOUNT) is asked after the pay summary whether that is the income reported (if not,
    // how much was reported); the difference from the pay given now is shown as the adjustment and
    // sent with the employer.

    function previousIncomes(e) {
        for (var i = 0; report.data && i < report.data.length; i++) {
            if (e.id && report.data[i].ID === e.id) {
                return report.data[i].PREVIOUS_INCOMES || [];
            }
        }
        return [];
    }

    function signedMoney(amount) {
        return (amount < 0 ? '-' : '') + money(Math.abs(amount));
    }

    /** After the pay summary: the income reported before, where there is some; else the list. */
    function afterMyPay() {
        var e = employer();
        if (previousIncomes(e).length > 0) {
            showPreviouslyReported();
        } else {
            e.previouslyReported = undefined;
            e.reported = true;
            showSelectEmployer();
        }
    }

    function showPreviouslyReported() {
        var e = employer();
        var incomes = [];
        var earlier = previousIncomes(e);
        for (var i = 0; i < earlier.length; i++) {
            incomes.push({ date: earlier[i].DATE, amount: money(parseFloat(earlier[i].AMOUNT)) });
        }
        store.TRANSITION_PREVIOUSLY_REPORTED = {
            employerName: e.name,
            isCustomer: true,
            previousIncomes: incomes,
            previouslyReportedSelectInput: choice(YES_NO, e.previouslyReported === true ? 'Yes' : e.previouslyReported === false ? 'No' : '',
                'didSelectPreviouslyReported', e.previouslyReportedError)
        };
        showState('TRANSITION_PREVIOUSLY_REPORTED');
    }

    function showReportedAmount() {
        var e = employer();
        store.TRANSITION_REPORTED_AMOUNT = {
            reportedAmountInput: { value: e.reportedAmount || '', error: e.reportedAmountError || '', onFinishedEditing: 'didEnterReportedAmount' }
        };
        showState('TRANSITION_REPORTED_AMOUNT');
    }

    function showAdjustedAmount() {
        var e = employer();
        var backPays = [];
        for (var i = 0; e.backPays && i < e.backPays.length; i++) {
            backPays.push({ datePaid: e.paidDate, adjustedAmount: money(parseFloat(e.backPays[i].amount)) });
        }
        store.TRANSITION_ADJUSTED_AMOUNT = {
            employerName: e.name,
            adjustmentAmount: signedMoney(adjustment(e)),
            adjustedBackpays: backPays,
            adjustedPays: [{ datePaid: e.paidDate, adjustedAmount: money(parseFloat(e.grossPay)) }]
        };
        showState('TRANSITION_ADJUSTED_AMOUNT');
    }

    /** The pay given now less the income reported before. */
    function adjustment(e) {
        return Math.round((parseFloat(e.grossPay) - parseFloat(e.reportedAmount)) * 100) / 100;
    }

    /** Next on one of these screens (true), or false for the others. */
    function transitionNext() {
        var e = employer();
        if (store.state === 'TRANSITION_PREVIOUSLY_REPORTED') {
            e.previouslyReportedError = e.previouslyReported === undefined ? 'Tell us if this is the income you reported.' : '';
            if (e.previouslyReportedError) {
                showPreviouslyReported();
            } else if (e.previouslyReported) {
                var total = 0;
                var earlier = previousIncomes(e);
                for (var i = 0; i < earlier.length; i++) {
                    total += parseFloat(earlier[i].AMOUNT);
                }
                e.reportedAmount = total.toFixed(2);
                showAdjustedAmount();
            } else {
                e.reportedAmount = '';
                showReportedAmount();
            }
        } else if (store.state === 'TRANSITION_REPORTED_AMOUNT') {
            e.reportedAmountError = e.reportedAmount === '' ? 'Enter the amount you reported.'
                : !isNumber(e.reportedAmount, 2) ? 'Enter the amount in dollars and cents.' : '';
            e.reportedAmountError ? showReportedAmount() : showAdjustedAmount();
        } else if (store.state === 'TRANSITION_ADJUSTED_AMOUNT') {
            e.reported = true;
            showSelectEmployer();
        } else {
            return false;
        }
        return true;
    }

    // ---- JobKeeper ----
    // A customer paid JobKeeper (the backend's JOBKEEPER) is asked of an employer added, and of a
    // payroll employer confirmed, whether it paid JobKeeper; before the declaration, when no
    // employer is marked so, which employer paid it. Each employer's answer goes with the report.

    function yesNo(flag) {
        return flag === true ? 'Yes' : flag === false ? 'No' : '';
    }

    function showAddEmployerJobKeeper() {
        store.ADD_EMPLOYER_JOBKEEPER = {
            employerName: adding.name,
            jobkeeperEmployerSelectInput: choice(YES_NO, yesNo(adding.jobKeeper), 'didSelectAddedJobKeeper', adding.jobKeeperError)
        };
        showState('ADD_EMPLOYER_JOBKEEPER');
    }

    function showStpJobKeeper() {
        var s = stpEmployer();
        store.STP_JOBKEEPER = {
            employerName: s.NAME,
            jobkeeperSelectInput: choice(YES_NO, yesNo(s.jobKeeper), 'didSelectStpJobKeeper', s.jobKeeperError)
        };
        showState('STP_JOBKEEPER');
    }

    function showSelectJobKeeper(error) {
        var entries = [];
        for (var i = 0; i < report.employers.length; i++) {
            entries.push({ label: report.employers[i].name, selected: report.employers[i].jobKeeper === true, onTapped: 'didSelectJobKeeperEmployer' + i });
        }
        store.SELECT_JOBKEEPER = {
            employerList: { value: entries, error: error || '' },
            saveButton: { onTapped: 'didSelectSaveJobKeeper' },
            cancelButton: { onTapped: 'didSelectCancel' }
        };
        showState('SELECT_JOBKEEPER');
    }

    function jobKeeperEmployer() {
        for (var i = 0; i < report.employers.length; i++) {
            if (jobKeeperOf(report.employers[i]) === true) {
                return report.employers[i];
            }
        }
        return null;
    }

    /** Employer [e]'s JobKeeper answer (a payroll employer's given when it was confirmed). */
    function jobKeeperOf(e) {
        for (var i = 0; e.stp && e.jobKeeper === undefined && i < stp.length; i++) {
            if (stp[i].ID === e.id) {
                return stp[i].jobKeeper;
            }
        }
        return e.jobKeeper;
    }

    /** Next on the JobKeeper questions (true), or false for the other screens. */
    function jobKeeperNext() {
        if (store.state === 'ADD_EMPLOYER_JOBKEEPER') {
            adding.jobKeeperError = adding.jobKeeper === undefined ? 'Tell us if this employer paid you JobKeeper.' : '';
            if (adding.jobKeeperError) {
                showAddEmployerJobKeeper();
                return true;
            }
            report.employers.push({ id: '', name: adding.name, abn: adding.abn, startDate: adding.startDate, jobKeeper: adding.jobKeeper, hours: '', grossPay: '', paidDate: '' });
            adding = null;
            showSelectEmployer();
        } else if (store.state === 'STP_JOBKEEPER') {
            var s = stpEmployer();
            s.jobKeeperError = s.jobKeeper === undefined ? 'Tell us if this employer paid you JobKeeper.' : '';
            s.jobKeeperError ? showStpJobKeeper() : nextStpEmployer();
        } else if (store.state === 'SELECT_JOBKEEPER') {
            jobKeeperEmployer() ? beforeDeclaration() : showSelectJobKeeper('Tell us which employer paid you JobKeeper.');
        } else {
            return false;
        }
        return true;
    }

    // ---- notification reporters ----

    function showIncomeType() {
        var entries = [];
        for (var i = 0; i < INCOME_TYPES.length; i++) {
            entries.push({ label: INCOME_TYPES[i], selected: notification.incomeType === INCOME_TYPES[i], onTapped: 'didSelectIncomeType' + i });
        }
        store.NOTIFICATION_INCOME_TYPE = { selectInput: { value: entries, error: notification.incomeTypeError || '' } };
        showState('NOTIFICATION_INCOME_TYPE');
    }

    function pickerDate(date) {
        return date.replace(/^(\d{4})-(\d{2})-(\d{2})$/, '$3/$2/$1');
    }

    /** An option question of a notification: [names]'s entries, [chosen] selected, each tapped as [action] + index. */
    function showOptions(state, names, chosen, action) {
        var entries = [];
        for (var i = 0; i < names.length; i++) {
            entries.push({ label: names[i], selected: chosen === names[i], onTapped: action + i });
        }
        store[state] = { selectInput: { value: entries, error: '' } };
        showState(state);
    }

    function weekly() {
        return notification.carer || notification.paymentFrequency === PAYMENT_FREQUENCIES[0];
    }

    function showActivityDate() {
        store.NOTIFICATION_ACTIVITY_DATE = {
            dateInput: { value: pickerDate(notification.activityDate), error: notification.activityDateError || '', onChanged: 'didSelectActivityDate' }
        };
        showState('NOTIFICATION_ACTIVITY_DATE');
    }

    function showFirstPayDate() {
        store.NOTIFICATION_FIRST_PAY_DATE = {
            editingToggle: false,
            dateInput: { value: pickerDate(notification.firstPayDate), error: notification.firstPayDateError || '', onChanged: 'didSelectFirstPayDate' }
        };
        showState('NOTIFICATION_FIRST_PAY_DATE');
    }

    function showPayAmount() {
        store.NOTIFICATION_PAY_AMOUNT = {
            paidDate: notification.firstPayDate,
            textInput: { value: notification.payAmount, error: notification.payAmountError || '', onFinishedEditing: 'didEnterPayAmount' }
        };
        showState('NOTIFICATION_PAY_AMOUNT');
    }

    function showWorkHours() {
        store.NOTIFICATION_WORK_HOURS = {
            weeklyToggle: weekly(),
            textInput: { value: notification.hours, error: notification.hoursError || '', onFinishedEditing: 'didEnterWorkHours' }
        };
        showState('NOTIFICATION_WORK_HOURS');
    }

    function notificationNext() {
        var n = notification;
        if (store.state === 'NOTIFICATION_INCOME_TYPE') {
            n.incomeTypeError = n.incomeType ? '' : 'Tell us the type of income.';
            if (n.incomeTypeError) {
                showIncomeType();
            } else if (n.incomeType === INCOME_TYPES[0]) {
                showOptions('NOTIFICATION_WORK_TYPE', WORK_TYPES, n.workType, 'didSelectWorkType');
            } else {
                n.workType = '';
                showActivityDate();
            }
        } else if (store.state === 'NOTIFICATION_WORK_TYPE') {
            n.workType ? showActivityDate() : showOptions('NOTIFICATION_WORK_TYPE', WORK_TYPES, n.workType, 'didSelectWorkType');
        } else if (store.state === 'NOTIFICATION_ACTIVITY_DATE') {
            n.activityDateError = n.activityDate === '' ? 'Enter the date the activity started.'
                : n.activityDate > session.systemDate ? 'The date the activity started cannot be in the future.' : '';
            n.activityDateError ? showActivityDate() : showFirstPayDate();
        } else if (store.state === 'NOTIFICATION_FIRST_PAY_DATE') {
            n.firstPayDateError = n.firstPayDate === '' ? 'Enter the date you are first paid.'
                : n.firstPayDate < n.activityDate ? 'You cannot be paid before the activity started.' : '';
            n.firstPayDateError ? showFirstPayDate() : showOptions('NOTIFICATION_PAYMENT_FREQUENCY', PAYMENT_FREQUENCIES, n.paymentFrequency, 'didSelectPaymentFrequency');
        } else if (store.state === 'NOTIFICATION_PAYMENT_FREQUENCY') {
            n.paymentFrequency ? showPayAmount() : showOptions('NOTIFICATION_PAYMENT_FREQUENCY', PAYMENT_FREQUENCIES, n.paymentFrequency, 'didSelectPaymentFrequency');
        } else if (store.state === 'NOTIFICATION_PAY_AMOUNT') {
            n.payAmountError = n.payAmount === '' ? 'Enter your gross pay.'
                : !isNumber(n.payAmount, 2) ? 'Enter the amount in dollars and cents.' : '';
            n.payAmountError ? showPayAmount() : n.carer ? showWeeklyHours() : showWorkHours();
        } else if (store.state === 'NOTIFICATION_WEEKLY_HOURS') {
            n.hours = String(Math.round(weekMinutes(n.week) * 100 / 60) / 100);
            weekValid(n.week) ? showDeclaration() : showWeeklyHours();
        } else if (store.state === 'NOTIFICATION_WORK_HOURS') {
            var most = weekly() ? MAX_WEEKLY_HOURS : MAX_HOURS;
            var period = weekly() ? 'week' : 'fortnight';
            n.hoursError = n.hours === '' ? 'Enter the hours you work each ' + period + '.'
                : !isNumber(n.hours, 2) ? 'Enter the hours as a number, with up to 2 decimal places.'
                : parseFloat(n.hours) > most ? 'You cannot work more than ' + most + ' hours a ' + period + '.' : '';
            n.hoursError ? showWorkHours() : showDeclaration();
        }
    }

    // ---- previous reports ----

    var previousReports = [];

    function showPreviousReport(index) {
        var r = previousReports[index];
        var hours = 0;
        for (var i = 0; i < r.EMPLOYERS.length; i++) {
            hours += parseFloat(r.EMPLOYERS[i].HOURS);
        }
        store.PREVIOUS_REPORT_DETAIL = {
            reportingPeriodStartDate: r.START_DATE,
            reportingPeriodEndDate: r.END_DATE,
            customerDetails: { name: r.NAME, earned: money(parseFloat(r.TOTAL_GROSS_PAY)), hours: String(hours) }
        };
        showState('PREVIOUS_REPORT_DETAIL');
    }

    function loadPreviousReports() {
        call('GET', serviceUrl() + '/PreviousReports', null, function (data) {
            previousReports = data.REPORTS;
            if (previousReports.length === 0) {
                showIneligible('You have not reported any income yet.');
                return;
            }
            var entries = [];
            for (var i = 0; i < previousReports.length; i++) {
                entries.push({
                    reportingDate: previousReports[i].DATE,
                    reportingPeriodStartDate: previousReports[i].START_DATE,
                    reportingPeriodEndDate: previousReports[i].END_DATE,
                    onTapped: 'didSelectPreviousReport' + i
                });
            }
            store.PREVIOUS_REPORTS = { entries: entries };
            showState('PREVIOUS_REPORTS');
        }, serviceNotAvailable);
    }

    // ---- the report ----

    function loadReport() {
        call('GET', serviceUrl(), null, function (data) {
            report.startDate = data.START_DATE;
            report.endDate = data.END_DATE;
            report.employers = [];
            for (var i = 0; i < data.EMPLOYERS.length; i++) {
                report.employers.push({ id: data.EMPLOYERS[i].ID, name: data.EMPLOYERS[i].NAME, abn: data.EMPLOYERS[i].ABN || '', hours: '', grossPay: '', paidDate: '' });
            }
            report.data = data.EMPLOYERS;
            report.jobKeeper = data.JOBKEEPER === 'true';
            stp = data.STP_EMPLOYERS || [];
            readRoadblocks(data);
            store.currentPeriodStartDate = report.startDate;
            store.currentPeriodEndDate = report.endDate;
            store.isCustomerNotificationReporter = (data.REPORTER_CLASSIFICATION === 'NCR' || data.REPORTER_CLASSIFICATION === 'NOT')
                && !data.DUE_DATE && data.STIMULUS_REPORTER_INDICATOR !== 'true';
            if (store.isCustomerNotificationReporter) {
                notification = { incomeType: '', workType: '', activityDate: '', firstPayDate: '', paymentFrequency: '', payAmount: '', hours: '' };
                notification.carer = data.CARER === 'true';
                notification.week = {};
                showIncomeType();
            } else if (data.IS_REPORTED === 'true') {
                showIneligible('You have already reported your income for this period.');
            } else if (data.CARER === 'true') {
                startCarer(data);
            } else if (stp.length > 0) {
                showStpSummary();
            } else if (report.employers.length === 0) {
                showIneligible('You have no employers to report for. Call us on %s to add your employer.');
            } else {
                startEmployerList();
            }
        }, serviceNotAvailable);
    }

    function submit() {
        if (notification) {
            call('POST', serviceUrl(), { NOTIFICATION: {
                INCOME_TYPE: notification.incomeType, ACTIVITY_DATE: notification.activityDate, FIRST_PAY_DATE: notification.firstPayDate,
                WORK_TYPE: notification.workType, PAYMENT_FREQUENCY: notification.paymentFrequency, PAY_AMOUNT: notification.payAmount,
                WEEKLY_HOURS: weekly() ? notification.hours : String(Math.round(parseFloat(notification.hours) * 50) / 100)
            } }, showReceipt, function (message) {
                showDeclaration();
                serviceNotAvailable(message);
            });
            return;
        }
        var body = { START_DATE: report.startDate, END_DATE: report.endDate, EMPLOYERS: [], STP_EMPLOYERS: [] };
        for (var j = 0; j < stp.length; j++) {
            body.STP_EMPLOYERS.push(stp[j].confirmed ? { ID: stp[j].ID, CONFIRMED: 'true', START_DATE: stp[j].startDate }
                : { ID: stp[j].ID, CONFIRMED: 'false', MATCHED_ID: stp[j].matchedId });
        }
        for (var i = 0; i < report.employers.length; i++) {
            var e = report.employers[i];
            body.EMPLOYERS.push({ ID: e.id, HOURS: e.hours, GROSS_PAY: e.grossPay, PAID_DATE: e.paidDate, CEASED: String(e.ceased === true) });
            addIncomeDetails(body.EMPLOYERS[i], e);
            if (!e.id) {
                // an employer added in this report
                body.EMPLOYERS[i].NAME = e.name;
                body.EMPLOYERS[i].ABN = e.abn;
                body.EMPLOYERS[i].START_DATE = e.startDate;
                if (e.startedWork !== undefined) {
                    body.EMPLOYERS[i].STARTED_WORK = String(e.startedWork);
                }
            }
        }
        addRoadblockAnswers(body);
        call('POST', serviceUrl(), body, showReceipt, function (message) {
            showDeclaration();
            serviceNotAvailable(message);
        });
    }

    var actions = {
        didEnterHours: function (value) {
            var e = employer();
            e.hours = String(value).trim();
            e.hoursError = '';
            showHours();
        },
        didEnterPaidAmount: function (value) {
            var e = employer();
            e.grossPay = String(value).trim();
            e.grossPayError = '';
            showPay();
        },
        didSelectPaidDate: function (value) {
            var e = employer();
            e.paidDate = isoDate(String(value).trim());
            e.paidDateError = '';
            showPay();
        },
        didSelectNext: function () {
            if (notification) {
                notificationNext();
                return;
            }
            if (jobKeeperNext()) {
                return;
            }
            if (String(store.state).indexOf('STP_') === 0) {
                stpNext();
                return;
            }
            if (String(store.state).indexOf('ADD_EMPLOYER_') === 0) {
                addEmployerNext();
                return;
            }
            if (roadblockNext() || incomeDetailsNext() || transitionNext()) {
                return;
            }
            var e = employer();
            if (store.state === 'HOURS_WORKED') {
                e.hoursError = hoursError(e.hours);
                if (e.hoursError) {
                    showHours();
                } else if (parseFloat(e.hours) === 0 && !e.id) {
                    showStartedWork();
                } else if (parseFloat(e.hours) === 0) {
                    showStoppedWork();
                } else {
                    e.ceased = undefined;
                    e.startedWork = undefined;
                    afterHours();
                }
            } else if (store.state === 'ROADBLOCK_STOPPED_WORK') {
                if (e.ceased === undefined) {
                    e.ceasedError = 'Tell us if you have stopped working for this employer.';
                    showStoppedWork();
                } else if (e.ceased) {
                    afterPay = showMyHours;
                    showReceivedAllPay();
                } else {
                    showMyHours();
                }
            } else if (store.state === 'ROADBLOCK_CONFIRM_EMPLOYMENT_STARTED_WORK') {
                if (e.startedWork === undefined) {
                    e.startedWorkError = 'Tell us if you have started work with this employer.';
                    showStartedWork();
                } else if (e.startedWork) {
                    showConfirmHours();
                } else {
                    showWillYouStart();
                }
            } else if (store.state === 'MY_HOURS') {
                showPay();
            } else if (store.state === 'PAY_DETAILS') {
                e.grossPayError = amountError(e.grossPay, e.hours);
                e.paidDateError = dateError(e.paidDate);
                if (e.grossPayError || e.paidDateError) {
                    showPay();
                } else {
                    afterPayDetails();
                }
            } else if (store.state === 'MY_PAY') {
                afterMyPay();
            } else if (store.state === 'SELECT_EMPLOYER') {
                for (var i = 0; i < report.employers.length; i++) {
                    if (!report.employers[i].reported) {
                        showSelectEmployer('Report your hours and pay for each of your employers.');
                        return;
                    }
                }
                report.jobKeeper && !jobKeeperEmployer() ? showSelectJobKeeper() : beforeDeclaration();
            }
        },
        didSelectBack: function () {
            var previous = history.pop();
            if (!previous) {
                dhsnative.exit();
                return;
            }
            current = previous.employer;
            store.state = previous.state;
            notify();
        },
        didSelectCancel: function () {
            dhsnative.confirm({
                title: 'Cancel your report?',
                message: 'Your income report has not been sent.',
                trueLabel: 'Yes',
                falseLabel: 'No'
            }, {
                resolve: function (confirmed) {
                    if (confirmed) {
                        dhsnative.exit();
                    }
                }
            });
        },
        didSelectEditHours: showHours,
        didSelectEditPay: showPay,
        didSelectDelete: function () {
            // What was entered for the employer is dropped; it is to be reported again.
            report.employers[current] = { id: employer().id, name: employer().name, abn: employer().abn, startDate: employer().startDate, hours: '', grossPay: '', paidDate: '' };
            showSelectEmployer();
        },
        didSelectAddEmployer: function () {
            adding = { name: '', abn: '', startDate: '' };
            showEmployerName();
        },
        didSelectManageEmployers: showManageEmployers,
        didConfirmStpEmployer: function () {
            stpEmployer().confirmed = true;
            stpEmployer().confirmError = '';
            showStpConfirm();
        },
        didRejectStpEmployer: function () {
            stpEmployer().confirmed = false;
            stpEmployer().confirmError = '';
            showStpConfirm();
        },
        didSelectStpStartDate: function (value) {
            stpEmployer().startDate = isoDate(String(value).trim());
            stpEmployer().startDateError = '';
            showStpStartDate();
        },
        didSelectStpMatchNone: function () {
            stpEmployer().matchedId = '';
            stpEmployer().matchError = '';
            showStpMatch();
        },
        didEnterEmployerName: function (value) {
            adding.name = String(value).trim();
            adding.nameError = '';
            showEmployerName();
        },
        didEnterEmployerAbn: function (value) {
            adding.abn = String(value).replace(/\s/g, '');
            adding.abnError = '';
            showEmployerAbn();
        },
        didSelectEmployerStartDate: function (value) {
            adding.startDate = isoDate(String(value).trim());
            adding.startDateError = '';
            showEmployerStartDate();
        },
        didSelectActivityDate: function (value) {
            notification.activityDate = isoDate(String(value).trim());
            notification.activityDateError = '';
            showActivityDate();
        },
        didSelectFirstPayDate: function (value) {
            notification.firstPayDate = isoDate(String(value).trim());
            notification.firstPayDateError = '';
            showFirstPayDate();
        },
        didEnterPayAmount: function (value) {
            notification.payAmount = String(value).trim();
            notification.payAmountError = '';
            showPayAmount();
        },
        didEnterWorkHours: function (value) {
            notification.hours = String(value).trim();
            notification.hoursError = '';
            showWorkHours();
        },
        didSelectStoppedWork: function () {
            answerStoppedWork(true);
        },
        didSelectStillWorking: function () {
            answerStoppedWork(false);
        },
        didSelectStartedWork: function () {
            answerStartedWork(true);
        },
        didSelectNotStartedWork: function () {
            answerStartedWork(false);
        },
        didAcceptDeclaration: submit,
        didDeclineDeclaration: function () {
            dhsnative.exit();
        },
        didSelectExit: function () {
            dhsnative.exit();
        },
        didSelectClose: function () {
            dhsnative.exit();
        },
        didSelectFinish: function () {
            dhsnative.exit();
        },
        didFinishTutorial: function () {
            // The report starts as it does without the tutorial (which is not gone back to).
            store.state = 'INITIALISING';
            loadReport();
        }
    };

    // the full-time, pay period and back pay answers
    function answer(field, names, show) {
        return function (index) {
            return function () {
                var e = employer();
                e[field] = names === YES_NO ? index === 0 : names[index];
                e[field + 'Error'] = '';
                show();
            };
        };
    }
    var fullTimeAnswer = answer('fullTime', YES_NO, showFullTime);
    var payPeriodAnswer = answer('payPeriod', PAY_PERIODS, showPayPeriod);
    var backPayAnswer = answer('backPay', YES_NO, showBackPayQuestion);
    for (var k = 0; k < 2; k++) {
        actions['didSelectFullTime' + k] = fullTimeAnswer(k);
        actions['didSelectPayPeriod' + k] = payPeriodAnswer(k);
        actions['didSelectBackPay' + k] = backPayAnswer(k);
    }
    function dateAnswer(set, show) {
        return function (value) {
            set(isoDate(String(value).trim()));
            show();
        };
    }
    actions.didSelectFullTimeStartDate = dateAnswer(function (d) { employer().fullTimeStartDate = d; employer().fullTimeStartDateError = ''; }, showFullTimeStart);
    actions.didSelectPayPeriodStart = dateAnswer(function (d) { employer().periodStart = d; employer().periodStartError = ''; }, showPayPeriodDates);
    actions.didSelectPayPeriodEnd = dateAnswer(function (d) { employer().periodEnd = d; employer().periodEndError = ''; }, showPayPeriodDates);
    actions.didSelectBackPayStart = dateAnswer(function (d) { backPay.startDate = d; backPay.startDateError = ''; }, showBackPayEdit);
    actions.didSelectBackPayEnd = dateAnswer(function (d) { backPay.endDate = d; backPay.endDateError = ''; }, showBackPayEdit);
    actions.didEnterBackPayAmount = function (value) {
        backPay.amount = String(value).trim();
        backPay.amountError = '';
        showBackPayEdit();
    };
    actions.didSelectAddBackPay = function () {
        editBackPay(-1);
    };
    actions.didSelectDeleteBackPay = function () {
        employer().backPays.splice(backPayIndex, 1);
        showBackPaySummary();
    };
    actions.didSelectPreviouslyReported0 = answer('previouslyReported', YES_NO, showPreviouslyReported)(0);
    actions.didSelectPreviouslyReported1 = answer('previouslyReported', YES_NO, showPreviouslyReported)(1);
    actions.didEnterReportedAmount = function (value) {
        employer().reportedAmount = String(value).trim();
        employer().reportedAmountError = '';
        showReportedAmount();
    };
    actions.didSelectAddedJobKeeper0 = function () { adding.jobKeeper = true; adding.jobKeeperError = ''; showAddEmployerJobKeeper(); };
    actions.didSelectAddedJobKeeper1 = function () { adding.jobKeeper = false; adding.jobKeeperError = ''; showAddEmployerJobKeeper(); };
    actions.didSelectStpJobKeeper0 = function () { stpEmployer().jobKeeper = true; stpEmployer().jobKeeperError = ''; showStpJobKeeper(); };
    actions.didSelectStpJobKeeper1 = function () { stpEmployer().jobKeeper = false; stpEmployer().jobKeeperError = ''; showStpJobKeeper(); };
    actions.didSelectSaveJobKeeper = function () {
        lib.dispatchAction('didSelectNext');
    };
    for (var j = 0; j < 20; j++) {
        actions['didSelectJobKeeperEmployer' + j] = (function (index) {
            return function () {
                for (var i = 0; i < report.employers.length; i++) {
                    report.employers[i].jobKeeper = i === index;
                }
                showSelectJobKeeper();
            };
        })(j);
    }
    for (var c = 0; c < 20; c++) {
        actions['didSelectBackPayCard' + c] = (function (index) {
            return function () { editBackPay(index); };
        })(c);
    }

    // ---- roadblocks ----

    var roadblocks = {};
    var afterPay = null; // where the received-all-pay question goes on to
    var EXCUSES = ['Yes, I was sick', 'Yes, I was injured', 'Yes, I had another valid reason', 'No'];
    var EXCUSE_CODES = ['SICK', 'INJURED', 'OTHER', 'NONE'];

    function readRoadblocks(data) {
        roadblocks = { obligations: data.MUTUAL_OBLIGATIONS || '', returnTo: data.RETURN_TO || '' };
        for (var i = 0; i < report.employers.length; i++) {
            report.employers[i].endDate = data.EMPLOYERS[i].END_DATE || '';
        }
    }

    function roadblockYesNo(answer, action, error) {
        return {
            value: [
                { label: 'Yes', selected: answer === true, onTapped: action + 'Yes' },
                { label: 'No', selected: answer === false, onTapped: action + 'No' }
            ],
            error: error || ''
        };
    }

    /** Employers whose payroll says the employment ended are asked about first, then the list. */
    function startEmployerList() {
        for (var i = 0; i < report.employers.length; i++) {
            if (report.employers[i].endDate && report.employers[i].ended === undefined) {
                current = i;
                showCeasedEmployment();
                return;
            }
        }
        showSelectEmployer();
    }

    function showCeasedEmployment() {
        var e = employer();
        store.ROADBLOCK_CEASED_EMPLOYMENT = { employerName: e.name, multiSelect: false, selectInput: roadblockYesNo(e.endedAnswer, 'didSelectEnded', e.endedError) };
        showState('ROADBLOCK_CEASED_EMPLOYMENT');
    }

    function showReceivedAllPay() {
        var e = employer();
        store.ROADBLOCK_RECEIVED_ALL_PAY = { selectInput: roadblockYesNo(e.receivedAllPay, 'didSelectReceivedAllPay', e.receivedAllPayError) };
        showState('ROADBLOCK_RECEIVED_ALL_PAY');
    }

    function showConfirmHours() {
        var e = employer();
        store.ROADBLOCK_CONFIRM_EMPLOYMENT_HOURS_WORKED = {
            textInput: { value: e.hours === '0' ? '' : e.hours, error: e.hoursError || '', onFinishedEditing: 'didEnterStartedHours' }
        };
        showState('ROADBLOCK_CONFIRM_EMPLOYMENT_HOURS_WORKED');
    }

    function showWillYouStart() {
        var e = employer();
        store.ROADBLOCK_CONFIRM_EMPLOYMENT_WILL_YOU_START = {
            displayInfoMessage: e.willStart === true,
            selectInput: roadblockYesNo(e.willStart, 'didSelectWillStart', e.willStartError)
        };
        showState('ROADBLOCK_CONFIRM_EMPLOYMENT_WILL_YOU_START');
    }

    function showObligations() {
        store.ROADBLOCK_MUTUAL_OBLIGATIONS = {
            messages: 'Your requirements for this period: ' + roadblocks.obligations + '.',
            selectInput: roadblockYesNo(roadblocks.met, 'didSelectMetObligations', roadblocks.metError)
        };
        showState('ROADBLOCK_MUTUAL_OBLIGATIONS');
    }

    function showExcuse() {
        var entries = [];
        for (var i = 0; i < EXCUSES.length; i++) {
            entries.push({ label: EXCUSES[i], selected: roadblocks.excuse === EXCUSE_CODES[i], onTapped: 'didSelectExcuse' + i });
        }
        store.ROADBLOCK_EXCUSE_QUESTION = {
            displaySickMessage: roadblocks.excuse === 'SICK',
            displayInjuryMessage: roadblocks.excuse === 'INJURED',
            selectInput: { value: entries, error: roadblocks.excuseError || '' }
        };
        showState('ROADBLOCK_EXCUSE_QUESTION');
    }

    function showReturnTo() {
        store.ROADBLOCK_RETURN_TO_WORK_STUDY = {
            displayWork: roadblocks.returnTo === 'WORK',
            selectInput: roadblockYesNo(roadblocks.returned, 'didSelectReturned', roadblocks.returnedError)
        };
        showState('ROADBLOCK_RETURN_TO_WORK_STUDY');
    }

    /** After the employer list (and JobKeeper): the mutual obligations, then the declaration. */
    function beforeDeclaration() {
        roadblocks.obligations ? showObligations() : afterObligations();
    }

    function afterObligations() {
        roadblocks.returnTo ? showReturnTo() : showDeclaration();
    }

    /** Next on one of these roadblocks: its answer required, then where it leads; false for other states. */
    function roadblockNext() {
        var e = employer();
        var r = roadblocks;
        var state = store.state;
        if (state === 'ROADBLOCK_CEASED_EMPLOYMENT') {
            e.endedError = e.endedAnswer === undefined ? 'Tell us if you have stopped working for this employer.' : '';
            if (e.endedError) {
                showCeasedEmployment();
            } else if (e.endedAnswer) {
                e.ended = true;
                afterPay = startEmployerList;
                showReceivedAllPay();
            } else {
                e.ended = false;
                startEmployerList();
            }
        } else if (state === 'ROADBLOCK_RECEIVED_ALL_PAY') {
            e.receivedAllPayError = e.receivedAllPay === undefined ? 'Tell us if you have received all of your pay.' : '';
            e.receivedAllPayError ? showReceivedAllPay() : afterPay();
        } else if (state === 'ROADBLOCK_CONFIRM_EMPLOYMENT_HOURS_WORKED') {
            e.hoursError = hoursError(e.hours) || (parseFloat(e.hours) === 0 ? 'You have started work, so enter the hours you worked.' : '');
            e.hoursError ? showConfirmHours() : showMyHours();
        } else if (state === 'ROADBLOCK_CONFIRM_EMPLOYMENT_WILL_YOU_START') {
            e.willStartError = e.willStart === undefined ? 'Tell us if you will be starting work with this employer.' : '';
            if (e.willStartError) {
                showWillYouStart();
            } else if (e.willStart) {
                showMyHours();
            } else {
                // Not an employer of the customer (yet): it is not reported.
                report.employers.splice(current, 1);
                current = 0;
                showSelectEmployer();
            }
        } else if (state === 'ROADBLOCK_MUTUAL_OBLIGATIONS') {
            r.metError = r.met === undefined ? 'Tell us if you have met your requirements.' : '';
            r.metError ? showObligations() : r.met ? afterObligations() : showExcuse();
        } else if (state === 'ROADBLOCK_EXCUSE_QUESTION') {
            r.excuseError = r.excuse ? '' : 'Tell us if you had a valid reason.';
            r.excuseError ? showExcuse() : afterObligations();
        } else if (state === 'ROADBLOCK_RETURN_TO_WORK_STUDY') {
            r.returnedError = r.returned === undefined ? 'Tell us if you have returned.' : '';
            r.returnedError ? showReturnTo() : showDeclaration();
        } else {
            return false;
        }
        return true;
    }

    /** The roadblocks' answers, added to the report's [body]. */
    function addRoadblockAnswers(body) {
        for (var i = 0; i < report.employers.length; i++) {
            var e = report.employers[i];
            if (e.ended === true) {
                body.EMPLOYERS[i].CEASED = 'true';
            }
            if ((e.ended === true || e.ceased === true) && e.receivedAllPay !== undefined) {
                body.EMPLOYERS[i].RECEIVED_ALL_PAY = String(e.receivedAllPay);
            }
            if (!e.id && e.startedWork === false) {
                body.EMPLOYERS[i].WILL_START = String(e.willStart);
            }
        }
        if (roadblocks.obligations) {
            body.MUTUAL_OBLIGATIONS_MET = String(roadblocks.met);
            body.EXCUSE = roadblocks.met ? '' : roadblocks.excuse;
        }
        if (roadblocks.returnTo) {
            body.RETURNED_TO_WORK_STUDY = String(roadblocks.returned);
        }
    }

    /** A tapped option of a roadblock: [set] takes it and the roadblock is shown with it. */
    function roadblockAnswer(set) {
        return function () {
            set();
            var shows = {
                ROADBLOCK_CEASED_EMPLOYMENT: showCeasedEmployment, ROADBLOCK_RECEIVED_ALL_PAY: showReceivedAllPay,
                ROADBLOCK_CONFIRM_EMPLOYMENT_WILL_YOU_START: showWillYouStart, ROADBLOCK_MUTUAL_OBLIGATIONS: showObligations,
                ROADBLOCK_EXCUSE_QUESTION: showExcuse, ROADBLOCK_RETURN_TO_WORK_STUDY: showReturnTo
            };
            shows[store.state]();
        };
    }

    function yesNoActions(name, set) {
        actions[name + 'Yes'] = roadblockAnswer(function () { set(true); });
        actions[name + 'No'] = roadblockAnswer(function () { set(false); });
    }

    yesNoActions('didSelectEnded', function (value) { employer().endedAnswer = value; employer().endedError = ''; });
    yesNoActions('didSelectReceivedAllPay', function (value) { employer().receivedAllPay = value; employer().receivedAllPayError = ''; });
    yesNoActions('didSelectWillStart', function (value) { employer().willStart = value; employer().willStartError = ''; });
    yesNoActions('didSelectMetObligations', function (value) { roadblocks.met = value; roadblocks.metError = ''; });
    yesNoActions('didSelectReturned', function (value) { roadblocks.returned = value; roadblocks.returnedError = ''; });
    // A deleted entry keeps the answers about the employment itself.
    var dropEntry = actions.didSelectDelete;
    actions.didSelectDelete = function () {
        var e = employer();
        dropEntry();
        var again = employer();
        again.endDate = e.endDate;
        again.ended = e.ended;
        again.endedAnswer = e.endedAnswer;
        again.receivedAllPay = e.receivedAllPay;
    };
    actions.didEnterStartedHours = function (value) {
        employer().hours = String(value).trim();
        employer().hoursError = '';
        showConfirmHours();
    };
    for (var x = 0; x < EXCUSES.length; x++) {
        actions['didSelectExcuse' + x] = (function (code) {
            return roadblockAnswer(function () { roadblocks.excuse = code; roadblocks.excuseError = ''; });
        })(EXCUSE_CODES[x]);
    }

    lib.dispatchAction = function (name, args) {
        var chosen = /^didSelectPreviousReport(\d+)$/.exec(String(name));
        if (chosen) {
            showPreviousReport(parseInt(chosen[1], 10));
            return;
        }
        chosen = /^didSelectIncomeType(\d+)$/.exec(String(name));
        if (chosen) {
            notification.incomeType = INCOME_TYPES[parseInt(chosen[1], 10)];
            notification.incomeTypeError = '';
            showIncomeType();
            return;
        }
        chosen = /^didSelect(WorkType|PaymentFrequency)(\d+)$/.exec(String(name));
        if (chosen && chosen[1] === 'WorkType') {
            notification.workType = WORK_TYPES[parseInt(chosen[2], 10)];
            showOptions('NOTIFICATION_WORK_TYPE', WORK_TYPES, notification.workType, 'didSelectWorkType');
            return;
        } else if (chosen) {
            notification.paymentFrequency = PAYMENT_FREQUENCIES[parseInt(chosen[2], 10)];
            showOptions('NOTIFICATION_PAYMENT_FREQUENCY', PAYMENT_FREQUENCIES, notification.paymentFrequency, 'didSelectPaymentFrequency');
            return;
        }
        chosen = /^didSelectStpMatch(\d+)$/.exec(String(name));
        if (chosen) {
            stpEmployer().matchedId = report.employers[parseInt(chosen[1], 10)].id;
            stpEmployer().matchError = '';
            showStpMatch();
            return;
        }
        chosen = /^didSelectEmployer(\d+)$/.exec(String(name));
        if (chosen) {
            current = parseInt(chosen[1], 10);
            showHours();
            return;
        }
        var action = actions[String(name)];
        if (action) {
            action.apply(null, args ? Array.prototype.slice.call(args) : []);
        }
    };

    // ---- a carer's activities ----
    // A carer (the backend's CARER) reports activities instead of employers: the carer's
    // activities (paid work, volunteer work, study or training: the backend's CARER_ACTIVITIES)
    // are listed, and for one chosen the customer gives the hours and minutes of work (required, 0
    // if none) and of travel of each week of the period, seen on its summary (edit goes back to the
    // weeks, delete drops the entries), which returns to the list with the activity reported. An
    // activity not listed is added (its type and name). Activities of more than 50 hours in the
    // fortnight, travel included (100 hours in 4 weeks), ask whether the person cared for was in
    // respite care meanwhile; then the declaration sends the activities with the report.
    // A carer who is a notification reporter gives, for the new income, the work and travel time of
    // its first week (in place of the hours a week or fortnight), sent as the weekly hours.

    var ACTIVITY_TYPES = ['Paid work', 'Volunteer work', 'Study', 'Training'];
    var CARER_LIMIT_MINUTES = 50 * 60;
    var TIME_KEYS = ['workHours', 'workMinutes', 'travelHours', 'travelMinutes'];
    var carer = null;

    function activity() {
        return carer.activities[carer.index];
    }

    function addDays(date, days) {
        var p = String(date).split('-');
        var d = new Date(Date.UTC(parseInt(p[0], 10), parseInt(p[1], 10) - 1, parseInt(p[2], 10) + days));
        function two(n) { return (n < 10 ? '0' : '') + n; }
        return d.getUTCFullYear() + '-' + two(d.getUTCMonth() + 1) + '-' + two(d.getUTCDate());
    }

    function weekOf(n) {
        return n === 1 ? { start: report.startDate, end: addDays(report.startDate, 6) }
            : { start: addDays(report.startDate, 7), end: report.endDate };
    }

    function newActivity(id, name, type, abn) {
        return { id: id, name: name, type: type, abn: abn || '', weeks: [{}, {}] };
    }

    function startCarer(data) {
        carer = { activities: [], index: 0, respite: undefined };
        var list = data.CARER_ACTIVITIES || [];
        for (var i = 0; i < list.length; i++) {
            carer.activities.push(newActivity(list[i].ID, list[i].NAME, list[i].TYPE, list[i].ABN));
        }
        showSelectActivity();
    }

    function showSelectActivity(error) {
        var entries = [];
        for (var i = 0; i < carer.activities.length; i++) {
            var a = carer.activities[i];
            entries.push({ label: a.name, sublabels: [a.reported ? 'Reported' : 'Not reported yet'], selected: false, onTapped: 'didSelectActivity' + i });
        }
        store.SELECT_CARER_ACTIVITY = {
            isEmployer: false,
            carerActivitySelectInput: { value: entries, error: error || '' },
            addCarerActivityButton: { onTapped: 'didSelectAddActivity' },
            manageCarerActivitiesButton: { onTapped: 'didSelectManageActivities' }
        };
        store.state = 'SELECT_CARER_ACTIVITY';
        history = [];
        notify();
    }

    function showManageActivities() {
        var list = [];
        for (var i = 0; i < carer.activities.length; i++) {
            list.push({ name: carer.activities[i].name, abn: carer.activities[i].abn, action: 'didSelectActivity' + i });
        }
        store.MANAGE_EMPLOYER = { isCarer: true, employerList: list, addEmployerButton: { onTapped: 'didSelectAddActivity' } };
        showState('MANAGE_EMPLOYER');
    }

    function showAddActivity() {
        store.ADD_CARER_ACTIVITY = {
            carerActivityTypeSelectInput: choice(ACTIVITY_TYPES, adding.type, 'didSelectActivityType', adding.typeError)
        };
        showState('ADD_CARER_ACTIVITY');
    }

    function showWeek(n) {
        var a = activity();
        var w = a.weeks[n - 1];
        var dates = weekOf(n);
        var fields = {
            isNotificationReporter: false,
            activityName: a.name,
            activityType: a.type,
            weekStartDate: dates.start,
            weekEndDate: dates.end
        };
        for (var i = 0; i < TIME_KEYS.length; i++) {
            var key = TIME_KEYS[i];
            fields[key + 'Input'] = { value: w[key] || '', error: w[key + 'Error'] || '',
                onFinishedEditing: 'didEnterWeek' + n + key.charAt(0).toUpperCase() + key.substring(1) };
        }
        store['CARER_ACTIVITY_WEEK' + n] = fields;
        showState('CARER_ACTIVITY_WEEK' + n);
    }

    function weekMinutes(w) {
        function n(key) { return parseInt(w[key] || '0', 10); }
        return (n('workHours') + n('travelHours')) * 60 + n('workMinutes') + n('travelMinutes');
    }

    /** Checks a week's entries, each error kept with its field; true when they stand. */
    function weekValid(w) {
        var valid = true;
        for (var i = 0; i < TIME_KEYS.length; i++) {
            var key = TIME_KEYS[i];
            var text = w[key] || '';
            w[key + 'Error'] = key === 'workHours' && text === '' ? 'Enter your hours of work, 0 if none.'
                : text !== '' && !/^\d{1,2}$/.test(text) ? 'Enter a whole number.'
                : key.indexOf('Minutes') > 0 && parseInt(text, 10) > 59 ? 'Enter up to 59 minutes.' : '';
            valid = valid && !w[key + 'Error'];
        }
        if (valid && weekMinutes(w) > 7 * 24 * 60) {
            w.workHoursError = 'A week has 168 hours.';
            valid = false;
        }
        return valid;
    }

    function showMyActivity() {
        var a = activity();
        var w1 = weekOf(1);
        var w2 = weekOf(2);
        store.MY_ACTIVITY = {
            activityName: a.name,
            activityABN: a.abn,
            activityType: a.type,
            week1StartDate: w1.start,
            week1EndDate: w1.end,
            week2StartDate: w2.start,
            week2EndDate: w2.end,
            week1Hours: String(Math.floor(weekMinutes(a.weeks[0]) / 60)),
            week1Minutes: String(weekMinutes(a.weeks[0]) % 60),
            week2Hours: String(Math.floor(weekMinutes(a.weeks[1]) / 60)),
            week2Minutes: String(weekMinutes(a.weeks[1]) % 60),
            editButton: { onTapped: 'didSelectEditActivity' },
            deleteButton: { onTapped: 'didSelectDeleteActivity' }
        };
        showState('MY_ACTIVITY');
    }

    /** A carer notification reporter's first week of the new activity: its work and travel time. */
    function showWeeklyHours() {
        var n = notification;
        var fields = {
            isNotificationReporter: true,
            activityName: n.incomeType,
            activityType: n.workType || n.incomeType,
            weekStartDate: n.activityDate,
            weekEndDate: addDays(n.activityDate, 6)
        };
        for (var i = 0; i < TIME_KEYS.length; i++) {
            var key = TIME_KEYS[i];
            fields[key + 'Input'] = { value: n.week[key] || '', error: n.week[key + 'Error'] || '',
                onFinishedEditing: 'didEnterWeekly' + key.charAt(0).toUpperCase() + key.substring(1) };
        }
        store.NOTIFICATION_WEEKLY_HOURS = fields;
        showState('NOTIFICATION_WEEKLY_HOURS');
    }

    function carerMinutes() {
        var total = 0;
        for (var i = 0; i < carer.activities.length; i++) {
            total += weekMinutes(carer.activities[i].weeks[0]) + weekMinutes(carer.activities[i].weeks[1]);
        }
        return total;
    }

    function showRespite() {
        store.ROADBLOCK_RESPITE = {
            reportingPeriodStartDate: report.startDate,
            reportingPeriodEndDate: report.endDate,
            selectInput: roadblockYesNo(carer.respite, 'didSelectRespite', carer.respiteError)
        };
        showState('ROADBLOCK_RESPITE');
    }

    /** Next on a carer's screen; false for the others. */
    function carerNext() {
        var state = store.state;
        if (state === 'SELECT_CARER_ACTIVITY') {
            for (var i = 0; i < carer.activities.length; i++) {
                if (!carer.activities[i].reported) {
                    showSelectActivity('Report your hours for each of your activities.');
                    return true;
                }
            }
            carer.respite = undefined;
            carerMinutes() > CARER_LIMIT_MINUTES ? showRespite() : showDeclaration();
        } else if (state === 'ADD_CARER_ACTIVITY') {
            adding.typeError = adding.type ? '' : 'Choose the type of activity.';
            adding.typeError ? showAddActivity() : showEmployerName();
        } else if (state === 'ADD_EMPLOYER_NAME') {
            adding.nameError = adding.name === '' ? 'Enter the name of your activity.' : '';
            if (adding.nameError) {
                showEmployerName();
                return true;
            }
            carer.activities.push(newActivity('', adding.name, adding.type, ''));
            adding = null;
            showSelectActivity();
        } else if (state === 'CARER_ACTIVITY_WEEK1' || state === 'CARER_ACTIVITY_WEEK2') {
            var week = state === 'CARER_ACTIVITY_WEEK1' ? 1 : 2;
            if (!weekValid(activity().weeks[week - 1])) {
                showWeek(week);
            } else {
                week === 1 ? showWeek(2) : showMyActivity();
            }
        } else if (state === 'MY_ACTIVITY') {
            activity().reported = true;
            showSelectActivity();
        } else if (state === 'ROADBLOCK_RESPITE') {
            carer.respiteError = carer.respite === undefined ? 'Tell us if the person you care for was in respite care.' : '';
            carer.respiteError ? showRespite() : showDeclaration();
        } else {
            return false;
        }
        return true;
    }

    function carerAction(name, args) {
        var weekly = /^didEnterWeekly(\w+)$/.exec(name);
        if (weekly && notification) {
            var field = weekly[1].charAt(0).toLowerCase() + weekly[1].substring(1);
            notification.week[field] = String(args && args.length ? args[0] : '').trim();
            notification.week[field + 'Error'] = '';
            showWeeklyHours();
            return true;
        } else if (!carer) {
            return false;
        }
        var chosen = /^didSelectActivity(\d+)$/.exec(name);
        var typed = /^didEnterWeek([12])(\w+)$/.exec(name);
        var type = /^didSelectActivityType(\d+)$/.exec(name);
        if (chosen) {
            carer.index = parseInt(chosen[1], 10);
            showWeek(1);
        } else if (typed) {
            var w = activity().weeks[parseInt(typed[1], 10) - 1];
            var key = typed[2].charAt(0).toLowerCase() + typed[2].substring(1);
            w[key] = String(args && args.length ? args[0] : '').trim();
            w[key + 'Error'] = '';
            showWeek(parseInt(typed[1], 10));
        } else if (type) {
            adding.type = ACTIVITY_TYPES[parseInt(type[1], 10)];
            adding.typeError = '';
            showAddActivity();
        } else if (name === 'didSelectAddActivity') {
            adding = { type: '', name: '', abn: '', startDate: '' };
            showAddActivity();
        } else if (name === 'didSelectManageActivities') {
            showManageActivities();
        } else if (name === 'didSelectEditActivity') {
            showWeek(1);
        } else if (name === 'didSelectDeleteActivity') {
            activity().weeks = [{}, {}];
            activity().reported = false;
            showSelectActivity();
        } else if (name === 'didSelectRespiteYes' || name === 'didSelectRespiteNo') {
            carer.respite = name === 'didSelectRespiteYes';
            carer.respiteError = '';
            showRespite();
        } else if (name === 'didAcceptDeclaration') {
            submitCarer();
        } else {
            return name === 'didSelectNext' && carerNext();
        }
        return true;
    }

    function submitCarer() {
        var body = { START_DATE: report.startDate, END_DATE: report.endDate, EMPLOYERS: [], STP_EMPLOYERS: [], CARER_ACTIVITIES: [] };
        var lines = [];
        for (var i = 0; i < carer.activities.length; i++) {
            var a = carer.activities[i];
            var line = { ID: a.id, NAME: a.name, TYPE: a.type };
            for (var n = 1; n <= 2; n++) {
                var w = a.weeks[n - 1];
                line['WEEK' + n] = { WORK_HOURS: w.workHours || '0', WORK_MINUTES: w.workMinutes || '0',
                    TRAVEL_HOURS: w.travelHours || '0', TRAVEL_MINUTES: w.travelMinutes || '0' };
            }
            body.CARER_ACTIVITIES.push(line);
            var minutes = weekMinutes(a.weeks[0]) + weekMinutes(a.weeks[1]);
            lines.push({ text: a.name + ': ' + Math.floor(minutes / 60) + ' hours ' + (minutes % 60) + ' minutes' });
        }
        if (carer.respite !== undefined) {
            body.RESPITE = String(carer.respite);
        }
        call('POST', serviceUrl(), body, function (data) {
            showReceipt(data);
            store.RECEIPT.responseMessages = lines;
            notify();
        }, function (message) {
            showDeclaration();
            serviceNotAvailable(message);
        });
    }

    var employerDispatch = lib.dispatchAction;
    lib.dispatchAction = function (name, args) {
        if ((carer || notification) && carerAction(String(name), args)) {
            return;
        }
        employerDispatch(name, args);
    };

    // ---- start ----

    lib.didGetSessionData = function (data) {
        session = {
            baseUrl: String(data.baseUrl),
            gsk: String(data.gsk),
            customerId: String(data.customerId),
            systemDate: String(data.systemDate)
        };
        if (String(data.toEmploymentDiary) === 'true') {
            // The employment diary (timesheet) start: its message, which the customer closes.
            store.EMPLOYMENT_DIARY_MESSAGE = { closeButton: { onTapped: 'didSelectClose' } };
            showState('EMPLOYMENT_DIARY_MESSAGE');
            return;
        }
        if (String(data.toPreviousReports) === 'true') {
            loadPreviousReports();
            return;
        }
        if (String(data.toOnboardingTutorial) === 'true') {
            // The tutorial, until the customer has been through it once.
            showState('ONBOARDING_TUTORIAL');
            return;
        }
        loadReport();
    };

    lib.init = function () {
        store.state = 'INITIALISING';
        store.isLoading = true;
        // Registered by the app on this object once the script has loaded.
        lib.onGetSessionData();
    };

    root['report-employment-income'] = lib;
})(this);
