/*
 * My claims (circumstance change monitor): the customer's claims from the backend's ZGEN_CCM_SRV
 * ClaimSet (each with its id, type, status and status date), current ones listed first and finished
 * ones (withdrawn, cancelled, completed, rejected, expired) under previous claims. A claim's options
 * show its details and what can be done with it: a submitted or on-hold claim can be withdrawn, an
 * incomplete one cancelled (each after its declaration) or resumed online. The native side reads
 * state and isLoading and each screen's fields (MY_CLAIMS.*, CLAIM_OPTIONS.*, HISTORICAL_CLAIMS.*,
 * WITHDRAW_CLAIM_DECLARATION.*, CANCEL_CLAIM_DECLARATION.*, VIEW_APPOINTMENT.*) through observe; it registers
 * onGetSessionData, onLaunchDls, onResumeClaim and onBookAppointment on this object, the common functions (onCreateHistory)
 * on the global object and fetch, alert and exit on the global dhsnative object. A claim id in the session
 * opens that claim: its appointment to book when it is on hold (waiting for it), else its options; back from
 * the booking reads the claims again. A claim whose appointment may be a video chat (VIDEO_APPT) books it here
 * (VIDEO_APPT_*.*): before you start, the free times from the backend's ZGEN_APPT_BOOKING_SRV BookingSet
 * (none free: no appointments, a service centre), its overview, a day and a free time on it (the first one
 * picked; the times shown in the time zone picked (VIDEO_APPT_TIMEZONE)), to confirm, the booking posted, add to calendar and the receipt. A claim's details come from its record
 * (its benefits, messages, dates and TASKS): its task buttons list its required, supplementary or completed tasks
 * (TASK_LIST), an open task opens what it names (JSCI_TASK_DETAILS, VERIFY_RELATIONSHIP_STATUS, the document upload
 * through onLaunchDls, the booking; uploaded or booked, it is completed at the backend), and a claim's OUTCOME its payment details (GRANT_OUTCOME). An incomplete claim
 * with no required task left is ready to submit (its task lists say so, its details offer Submit claim): after its
 * declaration (SUBMIT_CLAIM_DECLARATION) it is submitted to the backend and my claims show its receipt.
 */
(function (root, factory) {
    root['dhs-circumstance-change-monitor'] = factory(root);
}(this, function (app) {
    var SERVICE = '/sap/opu/odata/sap/ZGEN_CCM_SRV/ClaimSet';
    var BOOKING = '/sap/opu/odata/sap/ZGEN_APPT_BOOKING_SRV/BookingSet';
    var FINISHED = ['withdrawn', 'cancelled', 'completed', 'rejected', 'expired'];
    var MONTHS = ['January', 'February', 'March', 'April', 'May', 'June', 'July', 'August', 'September',
        'October', 'November', 'December'];

    var flow = {};
    var model = {state: 'INITIALISING', isLoading: false};
    var observers = {};
    var nextObserverId = 1;
    var session = null;
    var claims = [];
    var selected = null;
    var history = [];
    var video = null;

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

    /** "2027-01-20" as "20 January 2027". */
    function longDate(date) {
        var m = /^(\d{4})-(\d{2})-(\d{2})/.exec(date || '');
        return m ? parseInt(m[3], 10) + ' ' + MONTHS[parseInt(m[2], 10) - 1] + ' ' + m[1] : (date || '');
    }

    function button(label, action, hidden) {
        return {label: label, hidden: !!hidden, onTapped: action};
    }

    function finished(claim) {
        return FINISHED.indexOf(String(claim.STATUS).toLowerCase()) >= 0;
    }

    function item(claim) {
        return {claimId: claim.CLAIM_ID, status: claim.STATUS, type: claim.TYPE, statusDate: longDate(claim.STATUS_DATE),
            onTapped: 'didSelectClaim:' + claim.CLAIM_ID};
    }

    function show(state) {
        if (model.state !== 'INITIALISING') history.push(model.state);
        model.state = state;
    }

    function fail(message) {
        model.isLoading = false;
        publish();
        app.dhsnative.alert({title: 'My claims', message: message, buttonLabel: 'OK'}, {resolve: function () {}});
    }

    function call(method, body, done, url) {
        var options = {method: method};
        if (body) options.body = JSON.stringify(body);
        model.isLoading = true;
        publish();
        app.dhsnative.fetch(url || session.baseUrl + SERVICE + "(GSK='" + session.gsk + "')", options, {
            resolve: function (response) {
                var data = null;
                try {
                    data = JSON.parse(JSON.parse(response.text).d.result).DATA;
                } catch (e) {
                    data = null;
                }
                if (!response.ok || data === null) {
                    fail(method === 'GET' ? 'Your claims are not available at the moment. Try again later.'
                        : 'We could not update your claim. Try again later.');
                    if (method === 'GET') app.dhsnative.exit();
                    return;
                }
                model.isLoading = false;
                done(data);
                publish();
            },
            reject: function () {
                fail('Something went wrong. Check your connection and try again.');
            }
        });
    }

    /** The claims lists from the backend's claims. */
    function lists(data) {
        claims = data.CLAIMS || [];
        var current = [];
        var previous = [];
        for (var i = 0; i < claims.length; i++) (finished(claims[i]) ? previous : current).push(item(claims[i]));
        model.MY_CLAIMS = model.MY_CLAIMS || {};
        model.MY_CLAIMS.currentClaims = current;
        model.MY_CLAIMS.historyButton = button('Previous claims', 'didTapHistory', previous.length === 0);
        model.HISTORICAL_CLAIMS = {historicalClaims: previous};
    }

    function find(claimId) {
        for (var i = 0; i < claims.length; i++) if (claims[i].CLAIM_ID === claimId) return claims[i];
        return null;
    }

    function options(claim) {
        var status = String(claim.STATUS).toLowerCase();
        selected = claim;
        model.CLAIM_OPTIONS = {
            name: claim.TYPE,
            claimId: claim.CLAIM_ID,
            status: claim.STATUS,
            statusDate: {label: 'Status date', value: longDate(claim.STATUS_DATE)},
            viewButton: button('View claim', 'didTapView'),
            withdrawButton: button('Withdraw claim', 'didTapWithdraw', status !== 'submitted' && status !== 'on hold'),
            cancelButton: button('Cancel claim', 'didTapCancel', status !== 'incomplete'),
            resumeClaimButton: button('Resume claim online', 'didTapResume', status !== 'incomplete')
        };
    }

    function declaration(state, action) {
        model[state] = {declarationText: 'I declare that I want to ' + action + ' my claim for **' + selected.TYPE +
            '** (' + selected.CLAIM_ID + ').\n\nOnce ' + (action === 'withdraw' ? 'withdrawn' : 'cancelled') +
            ', we will stop assessing it. To get this payment later, you will need to make a new claim.'};
        show(state);
    }

    flow.init = function () {
        model.isLoading = true;
        flow.onGetSessionData();
    };

    flow.didGetSessionData = function (data) {
        session = data;
        call('GET', null, function (data) {
            lists(data);
            var claim = session.claimId ? find(session.claimId) : null;
            model.state = 'MY_CLAIMS';
            if (claim) {
                options(claim);
                if (String(claim.STATUS).toLowerCase() === 'on hold') {
                    model.VIEW_APPOINTMENT = {text: 'Your claim for **' + claim.TYPE + '** (' + claim.CLAIM_ID +
                        ') is on hold until you talk with us. Book an appointment to finish your claim.',
                        bookButton: button(claim.VIDEO_APPT ? 'Book video chat appointment' : 'Book appointment', 'didTapBook')};
                    show('VIEW_APPOINTMENT');
                } else {
                    show('CLAIM_OPTIONS');
                }
            }
        });
    };

    flow.didSelectClaim = function (claimId) {
        var claim = find(claimId);
        if (claim === null) return;
        options(claim);
        show('CLAIM_OPTIONS');
    };

    var SUB_HEADINGS = {REQUIRED: 'Required', SUPPLEMENTARY: 'Supplementary', COMPLETED: 'Completed'};

    function tasksOf(claim, status) {
        var tasks = [];
        var all = claim.TASKS || [];
        for (var i = 0; i < all.length; i++) if (all[i].STATUS === status) tasks.push(all[i]);
        return tasks;
    }

    /** An incomplete claim with no required task left. */
    function ready(claim) {
        return String(claim.STATUS).toLowerCase() === 'incomplete' && tasksOf(claim, 'REQUIRED').length === 0;
    }

    function taskButton(claim, status, name) {
        var count = tasksOf(claim, status).length;
        return button(name + ' (' + count + ')', 'didTapTasks:' + status, count === 0);
    }

    /** A benefit's outcome, as the backend gives it. */
    function outcome(benefit, status) {
        return String(benefit.STATUS || '').toLowerCase() === status;
    }

    /**
     * The selected claim's details: its stage (the status the flags give; a finished claim whose benefits have an
     * outcome takes theirs), its benefits, messages, id and dates, and its tasks by kind (required, supplementary,
     * completed); a claim with a grant outcome shows its payment details.
     */
    flow.didTapView = function () {
        var status = String(selected.STATUS).toLowerCase();
        var benefits = [];
        var decided = false;
        var all = selected.BENEFITS || [];
        for (var i = 0; i < all.length; i++) {
            var approved = outcome(all[i], 'approved');
            var rejected = outcome(all[i], 'rejected');
            decided = decided || approved || rejected;
            benefits.push({name: all[i].NAME, detailedText: all[i].DETAIL || '', isApproved: approved, isRejected: rejected});
        }
        var withOutcome = finished(selected) && decided;
        var required = tasksOf(selected, 'REQUIRED');
        var due = null;
        for (var j = 0; j < required.length; j++) if (required[j].DUE_DATE && (due === null || required[j].DUE_DATE < due)) due = required[j].DUE_DATE;
        model.CLAIM_DETAILS = {
            claimName: selected.TYPE,
            isNotLodged: status === 'incomplete',
            isProcessing: status === 'submitted',
            isOnHold: status === 'on hold',
            isApproved: status === 'approved',
            isRejected: status === 'rejected',
            isCompletedWithOutcome: withOutcome,
            isCompletedPendingOutcome: finished(selected) && !withOutcome && status !== 'approved' && status !== 'rejected',
            benefitList: benefits,
            nextStepsText: required.length > 0 ? 'Complete your **required tasks** so we can assess your claim.' : null,
            messages: selected.MESSAGES || [],
            claimId: selected.CLAIM_ID,
            submittedDate: status === 'submitted' ? longDate(selected.STATUS_DATE) : null,
            dueDate: due === null ? null : longDate(due),
            expiryDate: selected.EXPIRY_DATE ? longDate(selected.EXPIRY_DATE) : null,
            estimatedCompletionDate: selected.ESTIMATED_COMPLETION_DATE ? longDate(selected.ESTIMATED_COMPLETION_DATE) : null,
            requiredTaskButton: taskButton(selected, 'REQUIRED', 'Required tasks'),
            supplementaryTaskButton: taskButton(selected, 'SUPPLEMENTARY', 'Supplementary tasks'),
            completedTaskButton: taskButton(selected, 'COMPLETED', 'Completed tasks'),
            submitButton: ready(selected) ? button('Submit claim', 'didTapSubmit')
                : button('View payment details', 'didTapOutcome', !selected.OUTCOME)
        };
        show('CLAIM_DETAILS');
    };

    /** The claim's tasks of one kind; an open one opens on a tap, a completed one is only listed. */
    flow.didTapTasks = function (status) {
        var tasks = [];
        var all = tasksOf(selected, status);
        for (var i = 0; i < all.length; i++) {
            var type = all[i].TYPE;
            tasks.push({label: all[i].DESCRIPTION, isDls: type === 'DLS', isAppointment: type === 'APPOINTMENT',
                isJsci: type === 'JSCI', isPartnerDetailsDocument: type === 'PARTNER_DETAILS',
                isVerifyRelationship: type === 'VERIFY_RELATIONSHIP',
                onTapped: status === 'COMPLETED' ? '' : 'didSelectTask:' + all[i].ID});
        }
        model.TASK_LIST = {subHeading: SUB_HEADINGS[status], tasks: tasks, canSubmit: ready(selected)};
        show('TASK_LIST');
    };

    /** A task opens what it names: the JSCI's details, the relationship to verify, the documents to upload, the booking. */
    flow.didSelectTask = function (taskId) {
        var task = null;
        var all = selected.TASKS || [];
        for (var i = 0; i < all.length; i++) if (all[i].ID === taskId) task = all[i];
        if (task === null) return;
        // uploaded or booked: the task is done at the backend; the claim's details again, read anew
        var done = {resolve: function (ok) {
            if (String(ok) !== 'true') return;
            call('POST', {CLAIM_ID: selected.CLAIM_ID, ACTION: 'COMPLETE_TASK', TASK_ID: task.ID}, function (data) {
                lists(data);
                selected = find(selected.CLAIM_ID);
                model.state = history.pop();
                model.state = history.pop();
                flow.didTapView();
            });
        }};
        if (task.TYPE === 'JSCI') {
            model.JSCI_TASK_DETAILS = {text: 'You need to complete the **Job Seeker Classification Instrument** for your claim for ' +
                selected.TYPE + '. It asks about your circumstances so we can work out the help you need to find work.' +
                (task.DUE_DATE ? '\n\nComplete it by **' + longDate(task.DUE_DATE) + '**.' : '')};
            show('JSCI_TASK_DETAILS');
        } else if (task.TYPE === 'VERIFY_RELATIONSHIP' || task.TYPE === 'PARTNER_DETAILS') {
            model.VERIFY_RELATIONSHIP_STATUS = {details: {type: task.TYPE, referenceNumber: task.REFERENCE_NUMBER,
                accessCode: task.ACCESS_CODE}};
            show('VERIFY_RELATIONSHIP_STATUS');
        } else if (task.TYPE === 'DLS') {
            flow.onLaunchDls(task.ID, selected.CLAIM_ID, task.DESCRIPTION, task.TYPE, done);
        } else if (task.TYPE === 'APPOINTMENT') {
            flow.onBookAppointment(selected.CLAIM_ID, done);
        }
    };

    /** The claim's grant outcome: when it was granted, the first and the regular payment and what they are made of. */
    flow.didTapOutcome = function () {
        var given = selected.OUTCOME;
        var components = [];
        for (var i = 0; i < (given.COMPONENTS || []).length; i++) {
            var part = given.COMPONENTS[i];
            components.push({name: part.NAME, amount: part.AMOUNT, isDeduction: !!part.DEDUCTION});
        }
        model.GRANT_OUTCOME = {grantDate: longDate(given.GRANT_DATE),
            firstPayment: given.FIRST_PAYMENT ? {amount: given.FIRST_PAYMENT.AMOUNT, date: longDate(given.FIRST_PAYMENT.DATE)} : null,
            regularPaymentAmount: given.REGULAR_AMOUNT || null,
            regularPaymentStartDate: given.REGULAR_START ? longDate(given.REGULAR_START) : null,
            payComponents: components};
        show('GRANT_OUTCOME');
    };

    flow.didTapHistory = function () {
        show('HISTORICAL_CLAIMS');
    };

    flow.didTapWithdraw = function () {
        declaration('WITHDRAW_CLAIM_DECLARATION', 'withdraw');
    };

    flow.didTapCancel = function () {
        declaration('CANCEL_CLAIM_DECLARATION', 'cancel');
    };

    flow.didTapSubmit = function () {
        model.SUBMIT_CLAIM_DECLARATION = {declarationText: 'I declare that the information I have given in my claim for **' +
            selected.TYPE + '** (' + selected.CLAIM_ID + ') is true and complete.\n\nOnce submitted, we will assess it.'};
        show('SUBMIT_CLAIM_DECLARATION');
    };

    flow.didTapResume = function () {
        flow.onResumeClaim(selected.CLAIM_ID);
    };

    flow.didTapBook = function () {
        if (selected.VIDEO_APPT) {
            show('VIDEO_APPT_BEFORE_YOU_START');
            return;
        }
        flow.onBookAppointment(selected.CLAIM_ID, {resolve: function () {
            call('GET', null, function (data) {
                lists(data);
                history = [];
                model.state = 'MY_CLAIMS';
            });
        }});
    };

    /** The time zones a video chat's times may be shown in (the backend's free times are Sydney time), and their offsets. */
    var ZONES = [
        {id: 'AEDT', name: 'Sydney, Melbourne, Canberra, Hobart (AEDT)', offset: 660},
        {id: 'AEST', name: 'Brisbane (AEST)', offset: 600},
        {id: 'ACDT', name: 'Adelaide (ACDT)', offset: 630},
        {id: 'ACST', name: 'Darwin (ACST)', offset: 570},
        {id: 'AWST', name: 'Perth (AWST)', offset: 480}
    ];

    /**
     * "2026-12-17T09:00" (Sydney time) in the zone picked: its date, its time ("9:00 am", with the zone on "time")
     * and ISO form with the zone's offset.
     */
    function videoTime(start) {
        var zone = video && video.zone ? video.zone : ZONES[0];
        var m = /^(\d{4})-(\d{2})-(\d{2})T(\d{2}):(\d{2})/.exec(start);
        var at = new Date(Date.UTC(parseInt(m[1], 10), parseInt(m[2], 10) - 1, parseInt(m[3], 10), parseInt(m[4], 10),
            parseInt(m[5], 10)) + (zone.offset - ZONES[0].offset) * 60000);
        function two(n) { return (n < 10 ? '0' : '') + n; }
        function iso(date) {
            return date.getUTCFullYear() + '-' + two(date.getUTCMonth() + 1) + '-' + two(date.getUTCDate()) + 'T' +
                two(date.getUTCHours()) + ':' + two(date.getUTCMinutes()) + ':00+' +
                two(Math.floor(zone.offset / 60)) + two(zone.offset % 60);
        }
        var hour = at.getUTCHours();
        var clock = ((hour + 11) % 12 + 1) + ':' + two(at.getUTCMinutes()) + (hour < 12 ? ' am' : ' pm');
        return {date: longDate(iso(at)), clock: clock, time: clock + ' (' + zone.id + ')',
            start: iso(at), end: iso(new Date(at.getTime() + 30 * 60000))};
    }

    function bookingUrl() {
        return session.baseUrl + BOOKING + "(GSK='" + session.gsk + "',CLAIM_ID='" + selected.CLAIM_ID + "')";
    }

    /** The days from the first to the last free time, the free times on the day picked; Next once one of them is picked. */
    function dateTime() {
        var slots = [];
        for (var i = 0; i < video.slots.length; i++) {
            var start = video.slots[i];
            if (start.substring(0, 10) !== video.date) continue;
            slots.push({label: videoTime(start).clock, value: 'didSelectVideoTime:' + start, selected: start === video.start});
        }
        model.VIDEO_APPT_SELECT_DATE_TIME = {
            dates: {dateStart: video.slots[0].substring(0, 10), dateEnd: video.slots[video.slots.length - 1].substring(0, 10),
                value: video.date, dateKey: 'didSelectVideoDate'},
            timeSlots: {value: slots},
            timezone: {value: [{label: 'Times shown in ' + video.zone.name, selected: true}], onTapped: 'didTapTimezone'},
            nextButton: button('Next', 'didSelectNext', video.start.substring(0, 10) !== video.date)};
    }

    flow.didSelectVideoDate = function (date) {
        video.date = String(date);
        dateTime();
    };

    flow.didSelectVideoTime = function (start) {
        video.start = String(start);
        video.at = videoTime(video.start);
        dateTime();
    };

    /** The time zones, the one in use selected; one picked shows the times in it. */
    flow.didTapTimezone = function () {
        var zones = [];
        for (var i = 0; i < ZONES.length; i++) {
            zones.push({label: ZONES[i].name, selected: ZONES[i] === video.zone, onTapped: 'didSelectTimezone:' + ZONES[i].id});
        }
        model.VIDEO_APPT_TIMEZONE = {timezones: {value: zones}};
        show('VIDEO_APPT_TIMEZONE');
    };

    flow.didSelectTimezone = function (id) {
        for (var i = 0; i < ZONES.length; i++) if (ZONES[i].id === String(id)) video.zone = ZONES[i];
        video.at = videoTime(video.start);
        dateTime();
        model.state = history.pop();
    };

    /** Next: the free times read (the first one picked); none free: a service centre. */
    flow.didSelectNext = function () {
        if (model.state === 'VIDEO_APPT_BEFORE_YOU_START') {
            call('GET', null, function (data) {
                if (!data.SLOTS || data.SLOTS.length === 0) {
                    show('VIDEO_APPT_NO_APPOINTMENTS');
                    return;
                }
                video = {reason: data.TYPE, slots: data.SLOTS, start: data.SLOTS[0], zone: ZONES[0],
                    date: data.SLOTS[0].substring(0, 10), attendee: (data.ATTENDEES || [''])[0]};
                video.at = videoTime(video.start);
                model.VIDEO_APPT_OVERVIEW = {appointmentReason: video.reason};
                show('VIDEO_APPT_OVERVIEW');
            }, bookingUrl());
        } else if (model.state === 'VIDEO_APPT_OVERVIEW') {
            dateTime();
            show('VIDEO_APPT_SELECT_DATE_TIME');
        } else if (model.state === 'VIDEO_APPT_SELECT_DATE_TIME') {
            model.VIDEO_APPT_CONFIRM = {date: video.at.date, time: video.at.time};
            show('VIDEO_APPT_CONFIRM');
        } else if (model.state === 'VIDEO_APPT_CONFIRM') {
            call('POST', {START: video.start, ATTENDEE: video.attendee, PHONE: '', CHANNEL: 'VIDEO',
                LOCATION: 'Video chat'}, function (data) {
                app.onCreateHistory(data.RECEIPT_NUMBER, data.TIMESTAMP, 'My claims', 'Video chat appointment booked');
                model.VIDEO_APPT_ADD_TO_CALENDAR = {appointmentDate: video.at.date, appointmentTime: video.at.time,
                    appointmentReason: video.reason, appointmentStartDateTimeISO: video.at.start,
                    appointmentEndDateTimeISO: video.at.end};
                model.VIDEO_APPT_RECEIPT = {crn: session.customerId, appointmentReason: video.reason,
                    appointmentDate: video.at.date, appointmentTime: video.at.time};
                history = [];
                model.state = 'VIDEO_APPT_ADD_TO_CALENDAR';
            }, bookingUrl());
        } else if (model.state === 'VIDEO_APPT_ADD_TO_CALENDAR') {
            model.state = 'VIDEO_APPT_RECEIPT';
        }
    };

    flow.didSelectCancel = function () {
        flow.didSelectBack();
    };

    /** Finished: my claims, read again. */
    flow.didSelectFinish = function () {
        call('GET', null, function (data) {
            lists(data);
            history = [];
            model.state = 'MY_CLAIMS';
        });
    };

    flow.didAcceptDeclaration = function () {
        var action = model.state === 'WITHDRAW_CLAIM_DECLARATION' ? 'WITHDRAW'
            : model.state === 'SUBMIT_CLAIM_DECLARATION' ? 'SUBMIT' : 'CANCEL';
        call('POST', {CLAIM_ID: selected.CLAIM_ID, ACTION: action}, function (data) {
            lists(data);
            var done = {WITHDRAW: 'withdrawn', CANCEL: 'cancelled', SUBMIT: 'submitted'}[action];
            app.onCreateHistory(data.RECEIPT_NO, data.TIMESTAMP, 'My claims', selected.TYPE + ' claim ' + done);
            model.MY_CLAIMS.infoText = {text: 'Your claim for **' + selected.TYPE + '** has been ' + done +
                '. Your receipt number is **' + data.RECEIPT_NO + '**.'};
            history = [];
            model.state = 'MY_CLAIMS';
        });
    };

    flow.didSelectBack = function () {
        // once booked, the video chat appointment's screens lead on only (Next, Finish)
        if (model.isLoading || model.state === 'VIDEO_APPT_ADD_TO_CALENDAR' || model.state === 'VIDEO_APPT_RECEIPT') return;
        if (history.length === 0) {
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

    /** An action may carry its argument after a colon ("didSelectClaim:C-1"). */
    flow.dispatchAction = function (name, args) {
        var split = String(name).indexOf(':');
        if (split > 0) {
            args = [String(name).substring(split + 1)];
            name = String(name).substring(0, split);
        }
        var action = flow[name];
        if (typeof action !== 'function') return null;
        var result = action.apply(flow, args || []);
        publish();
        return result === undefined ? null : result;
    };

    return flow;
}));
