/*
 * Flexible Paid Parental Leave: a customer with a Parental Leave Pay claim (the backend's ZGEN_PPL_SRV
 * FlexibleDaysSet: each claim's child, flexible days, the days already claimed, paid and given to the
 * other parent) claims flexible days, changes or removes ones not yet paid, gives days to the other
 * parent or keeps the leave connected, reviews the changes, accepts the declaration and submits them.
 * The native side reads state, isLoading and helpText, and each state's fields (<STATE>.<field>)
 * through observe; it registers onGetSessionData on this object and fetch, alert and exit on the
 * global dhsnative object.
 */
(function (root, factory) {
    root['dhs-flexible-paid-parental-leave'] = factory(root);
}(this, function (app) {
    var SERVICE = '/sap/opu/odata/sap/ZGEN_PPL_SRV/FlexibleDaysSet';
    var MONTHS = ['Jan', 'Feb', 'Mar', 'Apr', 'May', 'Jun', 'Jul', 'Aug', 'Sep', 'Oct', 'Nov', 'Dec'];
    var TITLE = 'Flexible Paid Parental Leave';

    var flow = {};
    var model = {
        state: 'INITIALISING',
        isLoading: false,
        helpText: '<p>Flexible Paid Parental Leave days can be taken any time before your child turns two.</p>'
    };
    var observers = {};
    var nextObserverId = 1;
    var session = null;
    var claims = [];
    var claim = null;
    var changes = null;
    var editing = null;
    var history = [];

    function valueAt(path) {
        var parts = path.split('.');
        var value = model;
        for (var i = 0; i < parts.length; i++) {
            if (value === null || value === undefined) return null;
            value = value[parts[i]];
        }
        return value === undefined ? null : value;
    }

    function snapshot(properties) {
        var values = {};
        for (var key in properties) {
            if (properties.hasOwnProperty(key)) values[key] = valueAt(properties[key]);
        }
        return values;
    }

    function publish() {
        for (var id in observers) {
            if (!observers.hasOwnProperty(id)) continue;
            var observer = observers[id];
            var values = snapshot(observer.properties);
            var text = JSON.stringify(values);
            if (text !== observer.last) {
                observer.last = text;
                observer.callback(values);
            }
        }
    }

    /** "2026-12-02" or "2/12/2026" as a date (null when it is neither). */
    function parseDate(text) {
        var m = /^(\d{4})-(\d{1,2})-(\d{1,2})$/.exec(text || '');
        if (m) return new Date(parseInt(m[1], 10), parseInt(m[2], 10) - 1, parseInt(m[3], 10));
        m = /^(\d{1,2})\/(\d{1,2})\/(\d{4})$/.exec(text || '');
        if (m) return new Date(parseInt(m[3], 10), parseInt(m[2], 10) - 1, parseInt(m[1], 10));
        return null;
    }

    function isoDate(date) {
        function two(n) { return (n < 10 ? '0' : '') + n; }
        return date.getFullYear() + '-' + two(date.getMonth() + 1) + '-' + two(date.getDate());
    }

    function shortDate(iso) {
        var date = parseDate(iso);
        return date ? date.getDate() + ' ' + MONTHS[date.getMonth()] + ' ' + date.getFullYear() : iso;
    }

    /** Weekdays from start to end, both included. */
    function weekdays(start, end) {
        var count = 0;
        for (var d = new Date(start.getTime()); d <= end; d.setDate(d.getDate() + 1)) {
            if (d.getDay() !== 0 && d.getDay() !== 6) count++;
        }
        return count;
    }

    function button(label, action, hidden) {
        return {label: label, hidden: !!hidden, onTapped: action};
    }

    function alert(message) {
        app.dhsnative.alert({title: TITLE, message: message, buttonLabel: 'OK'}, {resolve: function () {}});
    }

    function show(state) {
        if (model.state !== 'INITIALISING') history.push(model.state);
        model.state = state;
    }

    function call(method, body, done) {
        var url = session.baseUrl + SERVICE + "(GSK='" + session.gsk + "')";
        var options = {method: method};
        if (body) options.body = JSON.stringify(body);
        model.isLoading = true;
        publish();
        app.dhsnative.fetch(url, options, {
            resolve: function (response) {
                var envelope = null;
                try {
                    envelope = JSON.parse(JSON.parse(response.text).d.result);
                } catch (e) {
                    envelope = null;
                }
                model.isLoading = false;
                if (!response.ok || envelope === null || !envelope.DATA) {
                    publish();
                    if (method === 'GET') {
                        alert('Your Paid Parental Leave details are not available at the moment. Try again later.');
                        app.dhsnative.exit();
                    } else {
                        alert(envelope && envelope.MESSAGE ? envelope.MESSAGE : 'We could not submit your changes. Try again later.');
                    }
                    return;
                }
                done(envelope.DATA);
                publish();
            },
            reject: function () {
                model.isLoading = false;
                publish();
                alert('Something went wrong. Check your connection and try again.');
            }
        });
    }

    // ---- the claim and the changes made to it ----

    /** The days the claim's periods take once the changes are made (removed periods take none). */
    function periodsAfterChanges() {
        var periods = [];
        var i;
        for (i = 0; i < claim.PERIODS.length; i++) {
            var period = claim.PERIODS[i];
            var change = changes.edited[period.ID];
            periods.push({ID: period.ID, START: change ? change.START : period.START, END: change ? change.END : period.END,
                STATUS: change ? change.STATUS : '', PAID: period.PAID});
        }
        for (i = 0; i < changes.added.length; i++) {
            periods.push({ID: null, START: changes.added[i].START, END: changes.added[i].END, STATUS: 'NEW', PAID: false});
        }
        return periods;
    }

    function daysOf(period) {
        return period.STATUS === 'REMOVED' ? 0 : weekdays(parseDate(period.START), parseDate(period.END));
    }

    function daysClaimed() {
        var total = 0;
        var periods = periodsAfterChanges();
        for (var i = 0; i < periods.length; i++) total += daysOf(periods[i]);
        return total;
    }

    function granted() {
        return changes.granted === null ? claim.DAYS_GRANTED : changes.granted;
    }

    function daysLeft() {
        return claim.FLEXI_DAYS_TOTAL - daysClaimed() - granted();
    }

    function hasChanges() {
        for (var id in changes.edited) {
            if (changes.edited.hasOwnProperty(id)) return true;
        }
        return changes.added.length > 0 || changes.granted !== null || changes.connectedDate !== null;
    }

    function describe(period) {
        var days = weekdays(parseDate(period.START), parseDate(period.END));
        return shortDate(period.START) + ' to ' + shortDate(period.END) + ' (' + days + (days === 1 ? ' day)' : ' days)');
    }

    function refresh() {
        var i;
        var left = daysLeft();
        model.PPL_CLAIMS_LIST = {PPLClaims: []};
        for (i = 0; i < claims.length; i++) {
            model.PPL_CLAIMS_LIST.PPLClaims.push({title: 'Parental Leave Pay for ' + claims[i].CHILD_NAME,
                description: 'Claim ' + claims[i].CLAIM_ID, onTapped: 'didSelectClaim' + i});
        }
        if (!claim) return;
        model.DASHBOARD = {
            LabelValues: [
                {label: 'Flexible days', value: String(claim.FLEXI_DAYS_TOTAL), hidden: false},
                {label: 'Days claimed', value: String(daysClaimed()), hidden: false},
                {label: 'Days given to the other parent', value: String(granted()), hidden: false},
                {label: 'Days left', value: String(left), hidden: false}
            ],
            Cards: [
                {hidden: false, title: '', description: '**Claim flexible days**\n\nTell us the days you will take.',
                    onTapped: 'didSelectFlexiDays'},
                {hidden: claim.OTHER_PARENT_ELIGIBLE !== true, title: '',
                    description: '**Give days to the other parent**\n\nThey can claim the days you give them.',
                    onTapped: 'didSelectGrantDays'},
                {hidden: claim.CONNECTED_LEAVE !== true, title: '',
                    description: '**Connected leave**\n\nTell us the day you return to work.', onTapped: 'didSelectConnectedLeave'}
            ]
        };
        var periods = periodsAfterChanges();
        var future = [];
        var paid = [];
        for (i = 0; i < periods.length; i++) {
            if (periods[i].PAID) {
                paid.push({hidden: false, label: describe(periods[i]), value: 'Paid'});
            } else {
                future.push({description: describe(periods[i]), status: periods[i].STATUS, onTapped: 'didSelectPeriod' + i});
                if (!flow['didSelectPeriod' + i]) flow['didSelectPeriod' + i] = selectPeriod(i);
            }
        }
        model.CLAIMED_FLEXI_DAYS = {
            daysLeftToClaim: left + (left === 1 ? ' flexible day' : ' flexible days') + ' left to claim',
            FutureFlexiDays: future,
            FlexiDaysPaid: paid,
            isNextAndCancelVisible: hasChanges(),
            addFlexiDaysButton: button('Add flexible days', 'didSelectAddDays', left <= 0)
        };
        if (editing) {
            var start = parseDate(editing.START);
            model.ADD_EDIT_FLEXIBLE_DAYS = {
                title: editing.index === null ? 'Add flexible days' : 'Change flexible days',
                showActionRemoved: editing.STATUS === 'REMOVED',
                showDateInThePastWarning: start !== null && isoDate(start) < isoDate(new Date()),
                startDateLabel: {label: 'First day', hidden: false},
                endDateLabel: {label: 'Last day', hidden: false},
                dateInputStart: {label: 'First day', value: editing.START, onChanged: 'didChangeStartDate'},
                dateInputEnd: {label: 'Last day', value: editing.END, onChanged: 'didChangeEndDate'},
                doneButton: button('Done', 'didSelectDone'),
                removeButton: button('Remove these days', 'didSelectRemove', editing.index === null || editing.STATUS === 'REMOVED'),
                undoButton: button('Undo', 'didSelectUndo', editing.STATUS !== 'REMOVED')
            };
        }
        model.DAYS_GRANTED_TO_OTHERS = {
            textInput: {label: 'Days to give', value: String(granted()), inputType: 'NUMERIC', onFinishedEditing: 'didChangeGrantDays'}
        };
        model.CLAIM_CONNECTED_LEAVE_DAYS = {
            weekdaysUsed: 'Your Parental Leave Pay period ends on **' + shortDate(claim.PPL_END_DATE) +
                '**. Tell us the day you return to work so your leave stays connected.',
            dateInput: {label: 'Return to work', value: changes.connectedDate || claim.RETURN_TO_WORK || '',
                onChanged: 'didChangeConnectedDate'}
        };
        var rows = [];
        for (i = 0; i < periods.length; i++) {
            if (periods[i].STATUS !== '') {
                rows.push({type: 'DATA', cells: [{value: describe(periods[i])}, {value: periods[i].STATUS}]});
            }
        }
        var sections = [];
        if (rows.length > 0) {
            sections.push({type: 'EDITABLE_REVIEW_HEADING_SECTION', label: 'Flexible days', editAction: 'didSelectFlexiDays',
                content: [{type: 'TABLE', rows: rows}]});
        }
        if (changes.granted !== null) {
            sections.push({type: 'EDITABLE_REVIEW_HEADING_SECTION', label: 'Days given to the other parent',
                editAction: 'didSelectGrantDays', content: [{type: 'TEXT', value: String(changes.granted)}]});
        }
        if (changes.connectedDate !== null) {
            sections.push({type: 'EDITABLE_REVIEW_HEADING_SECTION', label: 'Return to work', editAction: 'didSelectConnectedLeave',
                content: [{type: 'TEXT', value: shortDate(changes.connectedDate)}]});
        }
        model.REVIEW_SUBMIT = {
            reviewInformation: {type: 'REVIEW_INFORMATION', headingSections: sections},
            button: button('Next', 'didSelectNext')
        };
        model.DECLARATION = {
            displayWorkAndPrimaryCareDetails: rows.length > 0,
            acceptButton: button('I accept', 'didAcceptDeclaration'),
            declineButton: button('Cancel', 'didSelectCancel')
        };
    }

    function openClaim(index) {
        claim = claims[index];
        changes = {edited: {}, added: [], granted: null, connectedDate: null};
        editing = null;
        refresh();
    }

    function addClaimChoices() {
        for (var i = 0; i < claims.length; i++) {
            (function (index) {
                flow['didSelectClaim' + index] = function () {
                    openClaim(index);
                    show('DASHBOARD');
                };
            }(i));
        }
    }

    flow.init = function () {
        model.isLoading = true;
        flow.onGetSessionData();
    };

    flow.didGetSessionData = function (data) {
        session = data;
        call('GET', null, function (data) {
            claims = data.CLAIMS || [];
            addClaimChoices();
            if (claims.length === 1) {
                openClaim(0);
                model.state = 'DASHBOARD';
            } else {
                refresh();
                model.state = 'PPL_CLAIMS_LIST';
            }
        });
    };

    flow.didSelectFlexiDays = function () {
        show('CLAIMED_FLEXI_DAYS');
    };

    flow.didSelectGrantDays = function () {
        show('DAYS_GRANTED_TO_OTHERS');
    };

    flow.didSelectConnectedLeave = function () {
        show('CLAIM_CONNECTED_LEAVE_DAYS');
    };

    flow.didSelectAddDays = function () {
        editing = {index: null, START: '', END: '', STATUS: 'NEW'};
        refresh();
        show('ADD_EDIT_FLEXIBLE_DAYS');
    };

    /** A period not yet paid opens to be changed or removed. */
    function selectPeriod(index) {
        return function () {
            var period = periodsAfterChanges()[index];
            if (!period || period.PAID) return;
            editing = {index: index, START: period.START, END: period.END, STATUS: period.STATUS};
            refresh();
            show('ADD_EDIT_FLEXIBLE_DAYS');
        };
    }

    function typedDate(value) {
        var date = parseDate(value);
        return date ? isoDate(date) : (value || '');
    }

    flow.didChangeStartDate = function (value) {
        editing.START = typedDate(value);
        refresh();
    };

    flow.didChangeEndDate = function (value) {
        editing.END = typedDate(value);
        refresh();
    };

    /** Keeps the period being added or changed in the changes. */
    function keepEditing() {
        var claimPeriods = claim.PERIODS.length;
        if (editing.index === null) {
            changes.added.push({START: editing.START, END: editing.END});
        } else if (editing.index < claimPeriods) {
            var original = claim.PERIODS[editing.index];
            if (editing.STATUS === 'REMOVED') {
                changes.edited[original.ID] = {START: original.START, END: original.END, STATUS: 'REMOVED'};
            } else if (editing.START === original.START && editing.END === original.END) {
                delete changes.edited[original.ID];
            } else {
                changes.edited[original.ID] = {START: editing.START, END: editing.END, STATUS: 'EDITED'};
            }
        } else if (editing.STATUS === 'REMOVED') {
            changes.added.splice(editing.index - claimPeriods, 1);
        } else {
            changes.added[editing.index - claimPeriods] = {START: editing.START, END: editing.END};
        }
    }

    flow.didSelectDone = function () {
        var start = parseDate(editing.START);
        var end = parseDate(editing.END);
        if (editing.STATUS !== 'REMOVED') {
            if (!start || !end) {
                alert('Enter the first and last day of your flexible days.');
                return;
            }
            if (end < start) {
                alert('The last day must be on or after the first day.');
                return;
            }
            if (weekdays(start, end) === 0) {
                alert('Flexible days must include at least one weekday.');
                return;
            }
            if (claim.CHILD_SECOND_BIRTHDAY && isoDate(end) >= claim.CHILD_SECOND_BIRTHDAY) {
                alert('Flexible days must be taken before ' + shortDate(claim.CHILD_SECOND_BIRTHDAY) + '.');
                return;
            }
        }
        var before = {edited: JSON.parse(JSON.stringify(changes.edited)), added: changes.added.slice(0)};
        keepEditing();
        if (daysLeft() < 0) {
            changes.edited = before.edited;
            changes.added = before.added;
            alert('You only have ' + daysLeft() + ' flexible days left to claim.');
            return;
        }
        editing = null;
        refresh();
        model.state = history.pop();
    };

    flow.didSelectRemove = function () {
        editing.STATUS = 'REMOVED';
        refresh();
    };

    flow.didSelectUndo = function () {
        var period = periodsAfterChanges()[editing.index];
        editing.STATUS = period && period.STATUS !== 'REMOVED' ? period.STATUS : 'EDITED';
        refresh();
    };

    flow.didChangeGrantDays = function (value) {
        var days = /^\d+$/.test(value || '') ? parseInt(value, 10) : NaN;
        changes.granted = isNaN(days) ? -1 : days;
        refresh();
    };

    flow.didChangeConnectedDate = function (value) {
        changes.connectedDate = typedDate(value);
        refresh();
    };

    flow.didSelectNext = function () {
        var state = model.state;
        if (state === 'DAYS_GRANTED_TO_OTHERS') {
            if (changes.granted === null || changes.granted < 0) {
                alert('Enter the number of days to give.');
                return;
            }
            if (daysLeft() < 0) {
                alert('You can give at most ' + (daysLeft() + changes.granted) + ' days.');
                return;
            }
        } else if (state === 'CLAIM_CONNECTED_LEAVE_DAYS') {
            if (!parseDate(changes.connectedDate)) {
                alert('Enter the day you return to work.');
                return;
            }
        } else if (state === 'REVIEW_SUBMIT') {
            show('DECLARATION');
            return;
        } else if (state === 'RECEIPT') {
            app.dhsnative.exit();
            return;
        }
        if (!hasChanges()) return;
        show('REVIEW_SUBMIT');
    };

    flow.didSelectCancel = function () {
        changes = {edited: {}, added: [], granted: null, connectedDate: null};
        editing = null;
        refresh();
        history = claims.length > 1 ? ['PPL_CLAIMS_LIST'] : [];
        model.state = 'DASHBOARD';
    };

    flow.didAcceptDeclaration = function () {
        var periods = periodsAfterChanges();
        var submitted = [];
        for (var i = 0; i < periods.length; i++) {
            if (periods[i].STATUS !== '') {
                submitted.push({ID: periods[i].ID, START: periods[i].START, END: periods[i].END, STATUS: periods[i].STATUS});
            }
        }
        call('POST', {CLAIM_ID: claim.CLAIM_ID, PERIODS: submitted, DAYS_GRANTED: changes.granted,
            RETURN_TO_WORK: changes.connectedDate}, function (data) {
            claims = data.CLAIMS;
            for (var i = 0; i < claims.length; i++) {
                if (claims[i].CLAIM_ID === data.RECEIPT.CLAIM_ID) openClaim(i);
            }
            model.RECEIPT = {
                outcome: 'SUCCESS',
                title: 'Your changes have been submitted',
                additionalInfo: 'Keep your receipt number for your records.',
                receiptDetails: [
                    {label: 'Receipt number', value: data.RECEIPT.RECEIPT_ID, hidden: false},
                    {label: 'Date submitted', value: shortDate(data.RECEIPT.DATE), hidden: false},
                    {label: 'Flexible days claimed', value: String(daysClaimed()), hidden: false}
                ]
            };
            history = [];
            model.state = 'RECEIPT';
        });
    };

    flow.didSelectBack = function () {
        if (model.isLoading) return;
        if (model.state === 'ADD_EDIT_FLEXIBLE_DAYS') editing = null;
        if (history.length === 0 || model.state === 'RECEIPT') {
            app.dhsnative.exit();
        } else {
            model.state = history.pop();
        }
    };

    // ---- what the native side calls to read the flow ----

    flow.observe = function (callback, properties) {
        var id = 'observer' + nextObserverId++;
        var values = snapshot(properties);
        observers[id] = {callback: callback, properties: properties, last: JSON.stringify(values)};
        callback(values);
        return id;
    };

    flow.unobserve = function (ids) {
        for (var i = 0; i < ids.length; i++) delete observers[ids[i]];
    };

    flow.peek = function (name) {
        return valueAt(name);
    };

    flow.dispatchAction = function (name, args) {
        var action = flow[name];
        if (typeof action !== 'function') return null;
        var result = action.apply(flow, args || []);
        publish();
        return result === undefined ? null : result;
    };

    return flow;
}));
