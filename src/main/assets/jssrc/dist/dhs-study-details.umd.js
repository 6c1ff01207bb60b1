/*
 * Study details: the customer's courses (read from ZGEN_STUDY_SRV) and adding a course: the
 * institution and the course searched on the backend (or the name typed for a course not listed), the course dates, the campus, a study plan
 * (for Youth Allowance and JobSeeker), a Student Start-up Loan for the course's open study periods
 * (Youth Allowance), the home address while studying (the one on record or
 * another, placed on the map), review (the course and the address with its pin), declaration; the new course is submitted there, which gives
 * a receipt. A course on the summary opens its details; a future course can be removed (the reason,
 * review and submit, receipt) and a course's end date changed (review and submit, receipt); the
 * courses that have ended are listed on their own screen. Each
 * screen's fields stand under its state's name.
 */
(function (root, factory) {
    root['dhs-study-details'] = factory(root);
}(this, function (root) {
    var SERVICE = '/sap/opu/odata/sap/ZGEN_STUDY_SRV/';
    var TERRITORIES = ['ACT', 'NSW', 'NT', 'QLD', 'SA', 'TAS', 'VIC', 'WA'];
    var ORDER = ['SUMMARY', 'ADD_COURSE_INSTITUTION', 'ADD_COURSE_COURSE_NAME', 'ADD_COURSE_COURSE_NAME_TEXT_INPUT', 'ADD_COURSE_COURSE_DATES',
        'ADD_COURSE_CAMPUS_DETAILS', 'YAL_JSK_STUDY_PLAN', 'STUDENT_START_UP_LOAN_CLAIM_OPTIONS',
        'STUDENT_START_UP_LOAN_STUDY_PERIODS_QUESTION', 'STUDENT_START_UP_LOAN_PERIOD_SELECT', 'HOME_ADDRESS_IN_AUSTRALIA', 'HOME_ADDRESS_PREFILL',
        'HOME_ADDRESS_FIELD_ENTRY', 'HOME_ADDRESS_FIND_ON_MAP', 'REVIEW_AND_SUBMIT_ADD_COURSE', 'REVIEW_AND_SUBMIT_DECLARATION', 'RECEIPT'];
    var TITLES = {
        SUMMARY: 'Study details', ADD_COURSE_INSTITUTION: 'Institution', ADD_COURSE_COURSE_NAME: 'Course', ADD_COURSE_COURSE_NAME_TEXT_INPUT: 'Course',
        ADD_COURSE_COURSE_DATES: 'Course dates', ADD_COURSE_CAMPUS_DETAILS: 'Campus',
        YAL_JSK_STUDY_PLAN: 'Study plan', STUDENT_START_UP_LOAN_CLAIM_OPTIONS: 'Student Start-up Loan',
        STUDENT_START_UP_LOAN_STUDY_PERIODS_QUESTION: 'Student Start-up Loan',
        STUDENT_START_UP_LOAN_PERIOD_SELECT: 'Student Start-up Loan', STUDENT_START_UP_LOAN_CLOSED_DETAILS: 'Closed study periods', HOME_ADDRESS_IN_AUSTRALIA: 'Home address', HOME_ADDRESS_PREFILL: 'Home address',
        HOME_ADDRESS_FIELD_ENTRY: 'Home address', HOME_ADDRESS_FIND_ON_MAP: 'Home address',
        REVIEW_AND_SUBMIT_ADD_COURSE: 'Review', REVIEW_AND_SUBMIT_DECLARATION: 'Declaration', RECEIPT: 'Receipt',
        COURSE_DETAILS_CURRENT: 'Current course', COURSE_DETAILS_FUTURE: 'Future course', COURSE_DETAILS_PREVIOUS: 'Previous courses',
        REMOVE_FUTURE_COURSE: 'Remove course', REVIEW_AND_SUBMIT_REMOVE_COURSE: 'Review',
        EDIT_COURSE_DATES: 'Course end date', REVIEW_AND_SUBMIT_EDIT: 'Review'
    };
    var REMOVE_REASONS = ['I am no longer starting this course', 'I have deferred this course'];
    var lib = {};
    var values = { state: 'INITIAL', isLoading: true, helpHTML: '' };
    var observers = {};
    var nextId = 1;
    var session = null;
    var courses = [];
    var profile = {};
    var add = null;
    var change = null;
    var history = [];
    var actions = {};

    function read(path) {
        var parts = path.split('.');
        var v = values;
        for (var i = 0; i < parts.length && v !== undefined && v !== null; i++) {
            v = v[parts[i]];
        }
        return v;
    }

    function current(props) {
        var out = {};
        for (var key in props) {
            out[key] = read(props[key]);
        }
        return out;
    }

    // Sets fields of one screen (or the globals when screen is null) and tells their observers.
    function set(screen, changes) {
        if (screen && !values[screen]) {
            values[screen] = {};
        }
        var target = screen ? values[screen] : values;
        var changed = [];
        for (var key in changes) {
            target[key] = changes[key];
            changed.push(screen ? screen + '.' + key : key);
        }
        for (var id in observers) {
            var o = observers[id];
            if (!o) {
                continue;
            }
            for (var p in o.props) {
                if (changed.indexOf(o.props[p]) >= 0) {
                    o.callback(current(o.props));
                    break;
                }
            }
        }
    }

    function button(label, action, hidden) {
        return { label: label, onTapped: action, hidden: !!hidden };
    }

    function input(value, name) {
        actions['change_' + name] = function (v) {
            var text = v === undefined || v === null ? '' : String(v);
            if (add[name] === text) {
                return;
            }
            add[name] = text;
            changed(name);
        };
        return { value: value, onChanged: 'change_' + name, onFinishedEditing: 'change_' + name };
    }

    function choice(name, labels, selected) {
        var options = [];
        for (var i = 0; i < labels.length; i++) {
            options.push({ label: labels[i], selected: selected === i, onTapped: 'select_' + name + '_' + i });
            actions['select_' + name + '_' + i] = selector(name, i);
        }
        return { value: options };
    }

    function selector(name, index) {
        return function () {
            add[name] = index;
            changed(name);
        };
    }

    // A date as the picker gives it (dd/MM/yyyy or yyyy-MM-dd), as yyyymmdd to compare, or NaN.
    function day(text) {
        var m = /^(\d{1,2})\/(\d{1,2})\/(\d{4})$/.exec(text || '');
        if (m) {
            return parseInt(m[3], 10) * 10000 + parseInt(m[2], 10) * 100 + parseInt(m[1], 10);
        }
        m = /^(\d{4})-(\d{2})-(\d{2})/.exec(text || '');
        return m ? parseInt(m[1], 10) * 10000 + parseInt(m[2], 10) * 100 + parseInt(m[3], 10) : NaN;
    }

    function request(method, path, body, done) {
        var options = { method: method, headers: { 'Content-Type': 'application/json', 'Accept': 'application/json' } };
        if (body) {
            options.body = JSON.stringify(body);
        }
        set(null, { isLoading: true });
        dhsnative.fetch(session.baseUrl + SERVICE + path, options, {
            resolve: function (response) {
                var data = null;
                if (response.ok) {
                    try {
                        data = JSON.parse(response.text).d;
                    } catch (e) {
                        data = null;
                    }
                }
                set(null, { isLoading: false });
                done(data);
            },
            reject: function () {
                set(null, { isLoading: false });
                done(null);
            }
        });
    }

    function quote(value) {
        return encodeURIComponent(String(value).replace(/'/g, "''"));
    }

    function valid(state) {
        switch (state) {
            case 'ADD_COURSE_INSTITUTION': return add.institution !== undefined;
            case 'ADD_COURSE_COURSE_NAME': return add.course !== undefined;
            case 'ADD_COURSE_COURSE_NAME_TEXT_INPUT': return add.courseName.trim() !== '';
            case 'ADD_COURSE_COURSE_DATES': {
                var start = day(add.startDate);
                var end = day(add.endDate);
                return !isNaN(start) && !isNaN(end) && end > start;
            }
            case 'ADD_COURSE_CAMPUS_DETAILS':
                return add.campus !== undefined &&
                    (add.campus < add.campuses.length || /^\d{4}$/.test(add.otherCampusCode));
            case 'YAL_JSK_STUDY_PLAN': return add.studyPlan !== undefined;
            case 'STUDENT_START_UP_LOAN_CLAIM_OPTIONS': return add.sslClaim !== undefined;
            case 'STUDENT_START_UP_LOAN_STUDY_PERIODS_QUESTION': return add.sslChoose !== undefined;
            case 'STUDENT_START_UP_LOAN_PERIOD_SELECT': return claimedPeriods().length > 0;
            case 'HOME_ADDRESS_IN_AUSTRALIA': return add.inAustralia === 0;
            case 'HOME_ADDRESS_PREFILL': return add.usePrefill !== undefined;
            case 'HOME_ADDRESS_FIELD_ENTRY':
                return add.addressLine1.trim() !== '' && add.townSuburb.trim() !== '' &&
                    add.stateOrTerritory !== undefined && /^\d{4}$/.test(add.postcode);
            default: return true;
        }
    }

    function following(state) {
        switch (state) {
            case 'ADD_COURSE_COURSE_NAME':
                return add.course < add.courses.length ? 'ADD_COURSE_COURSE_DATES' : 'ADD_COURSE_COURSE_NAME_TEXT_INPUT';
            case 'ADD_COURSE_CAMPUS_DETAILS':
                return profile.Payment === 'YAL' || profile.Payment === 'JSK' ? 'YAL_JSK_STUDY_PLAN' : loanOrAddress();
            case 'YAL_JSK_STUDY_PLAN': return loanOrAddress();
            case 'STUDENT_START_UP_LOAN_CLAIM_OPTIONS':
                return add.sslClaim === 0 ? 'STUDENT_START_UP_LOAN_STUDY_PERIODS_QUESTION' : 'HOME_ADDRESS_IN_AUSTRALIA';
            case 'STUDENT_START_UP_LOAN_STUDY_PERIODS_QUESTION':
                return add.sslChoose === 0 ? 'STUDENT_START_UP_LOAN_PERIOD_SELECT' : 'HOME_ADDRESS_IN_AUSTRALIA';
            case 'STUDENT_START_UP_LOAN_PERIOD_SELECT': return 'HOME_ADDRESS_IN_AUSTRALIA';
            case 'HOME_ADDRESS_IN_AUSTRALIA': return profile.HomeAddress ? 'HOME_ADDRESS_PREFILL' : 'HOME_ADDRESS_FIELD_ENTRY';
            case 'HOME_ADDRESS_PREFILL': return add.usePrefill === 0 ? 'HOME_ADDRESS_FIND_ON_MAP' : 'HOME_ADDRESS_FIELD_ENTRY';
            case 'HOME_ADDRESS_FIELD_ENTRY': return 'HOME_ADDRESS_FIND_ON_MAP';
            default: {
                var i = ORDER.indexOf(state);
                return i >= 0 && i < ORDER.length - 1 ? ORDER[i + 1] : null;
            }
        }
    }

    // A Student Start-up Loan is claimed by Youth Allowance students for the course's study periods
    // (half years) that have not started yet; the periods already started are closed to claims.
    function loanOrAddress() {
        return profile.Payment === 'YAL' && openPeriods().length > 0 ? 'STUDENT_START_UP_LOAN_CLAIM_OPTIONS' : 'HOME_ADDRESS_IN_AUSTRALIA';
    }

    function periods() {
        var start = day(add.startDate);
        var end = day(add.endDate);
        var today = day(session.systemDate);
        var list = [];
        for (var year = Math.floor(start / 10000); year <= Math.floor(end / 10000); year++) {
            var halves = [[year * 10000 + 101, year * 10000 + 630, 'Study period 1 ' + year],
                [year * 10000 + 701, year * 10000 + 1231, 'Study period 2 ' + year]];
            for (var i = 0; i < halves.length; i++) {
                if (halves[i][1] >= start && halves[i][0] <= end) {
                    list.push({ year: String(year), label: halves[i][2], closed: halves[i][0] < today });
                }
            }
        }
        return list;
    }

    function openPeriods() {
        return periods().filter(function (p) { return !p.closed; });
    }

    function claimedPeriods() {
        if (add.sslClaim !== 0) {
            return [];
        }
        var open = openPeriods();
        if (add.sslChoose !== 0) {
            return open.length > 0 ? [open[0].label] : [];
        }
        return open.filter(function (p) { return add.sslSelected[p.label]; }).map(function (p) { return p.label; });
    }

    function recordedAddress() {
        var a = profile.HomeAddress;
        return [a.Line1, a.Line2, a.Suburb, a.State, a.Postcode].filter(function (s) { return s; }).join(', ');
    }

    function summaryCourse(c, index) {
        return {
            title: c.CourseName,
            subtitle: c.Institution,
            onTapped: 'view_course_' + index,
            courseDetailsList: [
                { label: 'Campus', value: c.Campus },
                { label: 'Start date', value: c.StartDate },
                { label: 'End date', value: c.EndDate }
            ]
        };
    }

    function showSummary() {
        var currentList = [];
        var futureList = [];
        var previousList = [];
        for (var i = 0; i < courses.length; i++) {
            var when = period(courses[i]);
            (when === 'FUTURE' ? futureList : when === 'CURRENT' ? currentList : previousList).push(summaryCourse(courses[i], i));
            actions['view_course_' + i] = viewer(i);
        }
        set('SUMMARY', {
            currentCourses: currentList,
            futureCourses: futureList,
            addCourseButton: button('Add a course', 'didSelectAddCourse'),
            viewPreviousCoursesButton: button('Previous courses', 'didSelectPreviousCourses', previousList.length === 0)
        });
        set('COURSE_DETAILS_PREVIOUS', { titleText: 'Courses you have finished', courseDetailsCards: previousList });
        history = [];
        add = null;
        change = null;
        show('SUMMARY', true);
    }

    // Whether a course has yet to start, is going on, or has ended, at the session's date.
    function period(c) {
        var today = day(session.systemDate);
        return day(c.StartDate) > today ? 'FUTURE' : day(c.EndDate) >= today ? 'CURRENT' : 'PREVIOUS';
    }

    // A course on the summary opens its details; its end date can be changed from there, and a
    // future one removed.
    function viewer(index) {
        return function () {
            var c = courses[index];
            var when = period(c);
            var details = { courseDetailsList: summaryCourse(c, index).courseDetailsList, editButton: button('Change the end date', 'didSelectEditCourse') };
            change = { course: c, endDate: '' };
            if (when === 'FUTURE') {
                details.removeButton = button('Remove this course', 'didSelectRemoveCourse');
            }
            set('COURSE_DETAILS_' + when, details);
            show('COURSE_DETAILS_' + when);
        };
    }

    function show(state, back) {
        if (!back && values.state !== 'INITIAL') {
            history.push(values.state);
        }
        set(state, { title: TITLES[state], progress: ORDER.indexOf(state) / (ORDER.length - 1) });
        set(null, { state: state });
        refresh(state);
    }

    function results(list, field) {
        var labels = [];
        for (var i = 0; i < list.length; i++) {
            labels.push(list[i][field]);
        }
        return labels;
    }

    function campusLabels() {
        var labels = [];
        for (var i = 0; i < add.campuses.length; i++) {
            labels.push(add.campuses[i].Name);
        }
        labels.push('My campus is not listed');
        return labels;
    }

    // The course found by the search, or the name typed for one not listed.
    function courseName() {
        return add.course < add.courses.length ? add.courses[add.course].Name : add.courseName;
    }

    function campusName() {
        return add.campus < add.campuses.length ? add.campuses[add.campus].Name : 'Campus code ' + add.otherCampusCode;
    }

    function address() {
        if (add.usePrefill === 0) {
            return recordedAddress();
        }
        return [add.addressLine1, add.addressLine2, add.townSuburb, TERRITORIES[add.stateOrTerritory], add.postcode]
            .filter(function (s) { return s; }).join(', ');
    }

    function reviewItems() {
        var items = [
            { label: 'Institution', value: add.institutions[add.institution].Name },
            { label: 'Course', value: courseName() },
            { label: 'Start date', value: add.startDate },
            { label: 'End date', value: add.endDate },
            { label: 'Campus', value: campusName() }
        ];
        if (add.studyPlan !== undefined) {
            items.push({ label: 'Approved study plan', value: add.studyPlan === 0 ? 'Yes' : 'No' });
        }
        if (add.sslClaim !== undefined) {
            items.push({ label: 'Student Start-up Loan', value: claimedPeriods().join(', ') || 'Not claimed' });
        }
        items.push({ label: 'Address', value: address() });
        items.push({ label: 'Location', value: add.latitude + ', ' + add.longitude });
        return items;
    }

    function reviewSection(label, items, extra) {
        var section = { type: 'REVIEW_HEADING_SECTION', label: label, content: [{ type: 'TABLE', rows: items.map(function (item) {
            return { type: 'DATA', cells: [{ value: item.label }, { value: item.value }] };
        }) }] };
        for (var key in extra || {}) {
            section[key] = extra[key];
        }
        return section;
    }

    // Puts the fields of the screen shown for the answers given so far.
    function refresh(state) {
        if (change && ['REMOVE_FUTURE_COURSE', 'REVIEW_AND_SUBMIT_REMOVE_COURSE', 'EDIT_COURSE_DATES', 'REVIEW_AND_SUBMIT_EDIT'].indexOf(state) >= 0) {
            refreshChange(state);
            return;
        }
        if (!add) {
            return;
        }
        var next = button('Next', 'didSelectNext', !valid(state));
        var cancel = button('Cancel', 'didSelectCancel');
        switch (state) {
            case 'ADD_COURSE_INSTITUTION':
                set(state, {
                    searchTextInput: input(add.institutionSearch, 'institutionSearch'),
                    optionSelect: choice('institution', results(add.institutions, 'Name'), add.institution),
                    nextButton: next, cancelButton: cancel
                });
                break;
            case 'ADD_COURSE_COURSE_NAME':
                set(state, {
                    searchTextInput: input(add.courseSearch, 'courseSearch'),
                    optionSelect: choice('course', results(add.courses, 'Name').concat(add.courseSearch ? ['My course is not listed'] : []), add.course),
                    nextButton: next, cancelButton: cancel
                });
                break;
            case 'ADD_COURSE_COURSE_NAME_TEXT_INPUT':
                set(state, { textInput: input(add.courseName, 'courseName'), nextButton: next, cancelButton: cancel });
                break;
            case 'ADD_COURSE_COURSE_DATES':
                var endDate = input(add.endDate, 'endDate');
                endDate.label = 'End date (dd/mm/yyyy)';
                endDate.error = !isNaN(day(add.startDate)) && !isNaN(day(add.endDate)) && !valid(state)
                    ? 'The end date must be after the start date.' : '';
                var startDate = input(add.startDate, 'startDate');
                startDate.label = 'Start date (dd/mm/yyyy)';
                set(state, { startDatePicker: startDate, endDatePicker: endDate, nextButton: next, cancelButton: cancel });
                break;
            case 'ADD_COURSE_CAMPUS_DETAILS':
                set(state, {
                    optionSelect: choice('campus', campusLabels(), add.campus),
                    otherCodeTextInput: input(add.otherCampusCode, 'otherCampusCode'),
                    nextButton: next, cancelButton: cancel
                });
                break;
            case 'YAL_JSK_STUDY_PLAN':
                set(state, {
                    banner: { message: 'Your study plan is agreed with your employment services provider.', type: 'info' },
                    optionSelect: choice('studyPlan', ['Yes', 'No'], add.studyPlan),
                    nextButton: next, cancelButton: cancel
                });
                break;
            case 'STUDENT_START_UP_LOAN_CLAIM_OPTIONS':
                set(state, {
                    questionText: 'Do you want to claim a Student Start-up Loan for this course?',
                    universityNameText: add.institutions[add.institution].Name,
                    degreeText: courseName(),
                    datesLabel: { label: 'Course dates', value: add.startDate + ' to ' + add.endDate },
                    optionSelect: choice('sslClaim', ['Yes', 'No'], add.sslClaim),
                    nextButton: next, cancelButton: cancel
                });
                break;
            case 'STUDENT_START_UP_LOAN_STUDY_PERIODS_QUESTION': {
                var closed = periods().length - openPeriods().length;
                set(state, {
                    optionSelect: choice('sslChoose', ['Choose the study periods', 'Only ' + openPeriods()[0].label], add.sslChoose),
                    messageBox: closed > 0 ? { message: closed + ' study period(s) of this course are closed to claims.', type: 'info' } : null,
                    closedPeriodsButton: button('Closed study periods', 'didSelectClosedPeriods', closed === 0),
                    nextButton: next, cancelButton: cancel
                });
                break;
            }
            case 'STUDENT_START_UP_LOAN_PERIOD_SELECT': {
                var open = openPeriods();
                var inputs = [];
                for (var k = 0; k < open.length; k++) {
                    inputs.push({ label: open[k].label, value: !!add.sslSelected[open[k].label], onChanged: 'toggle_period_' + k });
                    actions['toggle_period_' + k] = toggler(open[k].label);
                }
                set(state, {
                    headingText: 'Which study periods do you want to claim for?',
                    inputs: inputs,
                    closedPeriodsButton: button('Closed study periods', 'didSelectClosedPeriods', open.length === periods().length),
                    nextButton: next, cancelButton: cancel
                });
                break;
            }
            case 'STUDENT_START_UP_LOAN_CLOSED_DETAILS': {
                var sections = [];
                var all = periods();
                for (var j = 0; j < all.length; j++) {
                    if (!all[j].closed) {
                        continue;
                    }
                    if (sections.length === 0 || sections[sections.length - 1].title !== all[j].year) {
                        sections.push({ title: all[j].year, items: [] });
                    }
                    sections[sections.length - 1].items.push({ label: all[j].label, value: 'Closed: the study period has started' });
                }
                set(state, { headerText: 'You can no longer claim for these study periods.', yearSections: sections });
                break;
            }
            case 'HOME_ADDRESS_PREFILL':
                set(state, {
                    question: 'Will you live at this address while you study?',
                    address: [{ label: 'Home address', value: recordedAddress() }],
                    optionSelect: choice('usePrefill', ['Yes', 'No'], add.usePrefill),
                    nextButton: next, cancelButton: cancel
                });
                break;
            case 'HOME_ADDRESS_FIND_ON_MAP':
                set(state, {
                    coordinates: { latitude: add.mapLatitude, longitude: add.mapLongitude },
                    addMapButton: button('Confirm location', 'didConfirmLocation'),
                    cancelButton: cancel
                });
                break;
            case 'HOME_ADDRESS_IN_AUSTRALIA':
                set(state, {
                    question: 'Will you live in Australia while you study?',
                    optionSelect: choice('inAustralia', ['Yes', 'No'], add.inAustralia),
                    messageBoxes: add.inAustralia === 1
                        ? [{ message: 'You need to live in Australia to get paid while you study. Call us to talk about your study.' }]
                        : [],
                    nextButton: next, cancelButton: cancel
                });
                break;
            case 'HOME_ADDRESS_FIELD_ENTRY':
                set(state, {
                    addressLine1: input(add.addressLine1, 'addressLine1'),
                    addressLine2: input(add.addressLine2, 'addressLine2'),
                    townSuburb: input(add.townSuburb, 'townSuburb'),
                    postcode: input(add.postcode, 'postcode'),
                    stateSelect: choice('stateOrTerritory', TERRITORIES, add.stateOrTerritory),
                    nextButton: next, cancelButton: cancel
                });
                break;
            case 'REVIEW_AND_SUBMIT_ADD_COURSE': {
                // Two sections: the course, then the home address with its pin (the screen maps the last section's position).
                var items = reviewItems();
                set(state, {
                    submitText: 'Check the details of your new course.',
                    editableReviewInformation: { type: 'REVIEW_INFORMATION', headingSections: [
                        reviewSection('Your new course', items.slice(0, items.length - 2)),
                        reviewSection('Home address while studying', items.slice(items.length - 2),
                            { latitude: add.latitude, longitude: add.longitude })] },
                    submitButton: button('Next', 'didSelectNext'),
                    cancelButton: cancel
                });
                break;
            }
            case 'REVIEW_AND_SUBMIT_DECLARATION':
                set(state, {
                    text: 'I declare that the information I have given is true and correct.',
                    nextButton: button('Submit', 'didSelectSubmit'),
                    cancelButton: cancel
                });
                break;
            default:
                break;
        }
    }

    function refreshChange(state) {
        var c = change.course;
        if (state === 'REMOVE_FUTURE_COURSE') {
            var options = [];
            for (var i = 0; i < REMOVE_REASONS.length; i++) {
                options.push({ label: REMOVE_REASONS[i], selected: change.reason === i, onTapped: 'remove_reason_' + i });
                actions['remove_reason_' + i] = removeReason(i);
            }
            set(state, {
                banner: { message: 'You are removing ' + c.CourseName + ' at ' + c.Institution + '.', type: 'info' },
                optionSelect: { value: options },
                nextButton: button('Next', 'didSelectNext', change.reason === undefined),
                cancelButton: button('Cancel', 'didSelectCancel')
            });
            return;
        }
        // The new end date comes after the start date and differs from the one on record.
        var endValid = day(change.endDate) > day(c.StartDate) && day(change.endDate) !== day(c.EndDate);
        if (state === 'EDIT_COURSE_DATES') {
            actions.change_endDate = function (v) {
                change.endDate = v === undefined || v === null ? '' : String(v);
                refresh(values.state);
            };
            set(state, {
                startDateLabel: 'Start date: ' + c.StartDate,
                dateInput: { value: change.endDate, label: 'New end date (dd/mm/yyyy)', onChanged: 'change_endDate', onFinishedEditing: 'change_endDate',
                    error: isNaN(day(change.endDate)) || endValid ? '' : day(change.endDate) === day(c.EndDate)
                        ? 'This is the end date we have for your course.' : 'The end date must be after the start date.' },
                nextButton: button('Next', 'didSelectNext', !endValid),
                cancelButton: button('Cancel', 'didSelectCancel')
            });
            return;
        }
        var edit = state === 'REVIEW_AND_SUBMIT_EDIT';
        var rows = [['Institution', c.Institution], ['Course', c.CourseName], ['Start date', c.StartDate],
            edit ? ['New end date', change.endDate] : ['Reason', REMOVE_REASONS[change.reason]]].map(function (r) {
            return { type: 'DATA', cells: [{ value: r[0] }, { value: r[1] }] };
        });
        set(state, {
            submitText: 'I declare that the information I have given is true and correct.',
            editableReviewInformation: { type: 'REVIEW_INFORMATION', headingSections: [
                { type: 'REVIEW_HEADING_SECTION', label: edit ? 'Course to change' : 'Course to remove', content: [{ type: 'TABLE', rows: rows }] }] },
            submitButton: button('Submit', edit ? 'didSelectSubmitEdit' : 'didSelectSubmitRemoval'),
            cancelButton: button('Cancel', 'didSelectCancel')
        });
    }

    function removeReason(index) {
        return function () {
            change.reason = index;
            refresh(values.state);
        };
    }

    // What changes when an answer changes: searches run on the backend, the screen is refreshed.
    function changed(name) {
        var state = values.state;
        if (name === 'institutionSearch') {
            add.institution = undefined;
            request('GET', "InstitutionSet?search=" + encodeURIComponent(add.institutionSearch), null, function (data) {
                add.institutions = data === null ? [] : data.results;
                refresh(state);
            });
            return;
        }
        if (name === 'courseSearch') {
            add.course = undefined;
            request('GET', "CourseNameSet(Institution='" + quote(add.institutions[add.institution].Code) + "')?search=" +
                encodeURIComponent(add.courseSearch), null, function (data) {
                add.courses = data === null ? [] : data.results;
                refresh(state);
            });
            return;
        }
        refresh(state);
    }

    function loadCourses() {
        request('GET', "CourseSet(GSK='" + quote(session.gsk) + "')", null, function (data) {
            if (data === null) {
                dhsnative.serviceNotAvailable({
                    title: 'Service not available',
                    message: 'We can\'t show your study details right now.',
                    buttonLabel: 'OK'
                }, { resolve: function () { dhsnative.exit(); } });
                return;
            }
            courses = data.results;
            request('GET', "ProfileSet(GSK='" + quote(session.gsk) + "')", null, function (data) {
                profile = data === null ? {} : data;
                showSummary();
            });
        });
    }

    actions.didSelectAddCourse = function () {
        add = {
            institutionSearch: '', institutions: [], courseSearch: '', courses: [], courseName: '', startDate: '', endDate: '',
            campuses: [], otherCampusCode: '', sslSelected: {}, addressLine1: '', addressLine2: '', townSuburb: '', postcode: ''
        };
        show('ADD_COURSE_INSTITUTION');
    };

    actions.didSelectNext = function () {
        var state = values.state;
        if (state === 'REMOVE_FUTURE_COURSE' && change && change.reason !== undefined) {
            show('REVIEW_AND_SUBMIT_REMOVE_COURSE');
            return;
        }
        if (state === 'EDIT_COURSE_DATES' && change && day(change.endDate) > day(change.course.StartDate) &&
            day(change.endDate) !== day(change.course.EndDate)) {
            show('REVIEW_AND_SUBMIT_EDIT');
            return;
        }
        if (!add || !valid(state)) {
            return;
        }
        var next = following(state);
        if (next === 'HOME_ADDRESS_FIND_ON_MAP') {
            var postcode = add.usePrefill === 0 ? profile.HomeAddress.Postcode : add.postcode;
            request('GET', "LocationSet(Postcode='" + quote(postcode) + "')", null, function (data) {
                add.mapLatitude = data === null ? '' : data.Latitude;
                add.mapLongitude = data === null ? '' : data.Longitude;
                show(next);
            });
            return;
        }
        if (next === 'ADD_COURSE_CAMPUS_DETAILS') {
            var institution = add.institutions[add.institution];
            request('GET', "CampusSet(Institution='" + quote(institution.Code) + "')", null, function (data) {
                add.campuses = data === null ? [] : data.results;
                add.campus = undefined;
                show(next);
            });
            return;
        }
        show(next);
    };

    function toggler(label) {
        return function () {
            add.sslSelected[label] = !add.sslSelected[label];
            refresh(values.state);
        };
    }

    actions.didSelectClosedPeriods = function () {
        show('STUDENT_START_UP_LOAN_CLOSED_DETAILS');
    };

    // The map's pin, placed at the address's postcode and moved by the customer.
    actions.didConfirmLocation = function (latitude, longitude) {
        if (values.state !== 'HOME_ADDRESS_FIND_ON_MAP' || !latitude || !longitude) {
            return;
        }
        add.latitude = String(latitude);
        add.longitude = String(longitude);
        show('REVIEW_AND_SUBMIT_ADD_COURSE');
    };

    actions.didSelectSubmit = function () {
        if (values.state !== 'REVIEW_AND_SUBMIT_DECLARATION') {
            return;
        }
        var body = {
            GSK: session.gsk,
            Institution: add.institutions[add.institution].Name,
            CourseCode: (add.course < add.courses.length ? add.courses[add.course].Code : ''),
            CourseName: courseName(),
            StartDate: add.startDate,
            EndDate: add.endDate,
            Campus: campusName(),
            HomeAddress: address(),
            Latitude: add.latitude,
            Longitude: add.longitude,
            StudyPlan: add.studyPlan === undefined ? '' : add.studyPlan === 0 ? 'Y' : 'N',
            StartUpLoanPeriods: claimedPeriods().join(', ')
        };
        request('POST', 'SubmitSet', body, function (data) {
            showReceipt(data, 'Your new course has been added to your study details.', 'Your course could not be added. Please try again later.');
        });
    };

    function showReceipt(data, done, failed) {
        var success = data !== null && !!data.ReceiptNumber;
        set('RECEIPT', {
            receiptSuccess: success,
            receiptDetailList: success
                ? [{ label: 'Receipt number', value: data.ReceiptNumber }, { label: 'Date', value: data.Timestamp }]
                : [],
            message: success ? done : failed,
            finishButton: button('Finish', 'didSelectFinish')
        });
        history = [];
        show('RECEIPT', true);
    }

    actions.didSelectPreviousCourses = function () {
        show('COURSE_DETAILS_PREVIOUS');
    };

    actions.didSelectRemoveCourse = function () {
        if (values.state === 'COURSE_DETAILS_FUTURE' && change) {
            show('REMOVE_FUTURE_COURSE');
        }
    };

    actions.didSelectEditCourse = function () {
        if (change && values.state.indexOf('COURSE_DETAILS_') === 0) {
            show('EDIT_COURSE_DATES');
        }
    };

    actions.didSelectSubmitEdit = function () {
        if (values.state !== 'REVIEW_AND_SUBMIT_EDIT') {
            return;
        }
        request('POST', 'EditSet', { GSK: session.gsk, CourseCode: change.course.CourseCode, EndDate: change.endDate }, function (data) {
            showReceipt(data, 'Your course end date has been changed.', 'Your course could not be changed. Please try again later.');
        });
    };

    actions.didSelectSubmitRemoval = function () {
        if (values.state !== 'REVIEW_AND_SUBMIT_REMOVE_COURSE') {
            return;
        }
        var body = { GSK: session.gsk, CourseCode: change.course.CourseCode, Reason: REMOVE_REASONS[change.reason] };
        request('POST', 'RemoveSet', body, function (data) {
            showReceipt(data, 'The course has been removed from your study details.', 'The course could not be removed. Please try again later.');
        });
    };

    actions.didSelectCancel = function () {
        showSummary();
    };

    actions.didSelectFinish = function () {
        loadCourses();
    };

    lib.didSelectBack = function () {
        if (values.state === 'INITIAL' || values.state === 'SUMMARY') {
            dhsnative.exit();
            return;
        }
        if (values.state === 'RECEIPT') {
            loadCourses();
            return;
        }
        show(history.pop() || 'SUMMARY', true);
    };

    lib.init = function () {
        lib.onGetSessionData();
    };

    lib.didGetSessionData = function (data) {
        session = data;
        loadCourses();
    };

    lib.observe = function (callback, props) {
        var id = 'study-' + (nextId++);
        observers[id] = { callback: callback, props: props };
        callback(current(props));
        return id;
    };

    lib.unobserve = function (ids) {
        for (var i = 0; i < ids.length; i++) {
            delete observers[ids[i]];
        }
    };

    lib.dispatchAction = function (name, args) {
        if (actions.hasOwnProperty(name)) {
            actions[name].apply(lib, args || []);
        }
    };

    return lib;
}));
