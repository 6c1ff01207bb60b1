/*
 * Manage appointments: the customer's upcoming appointments, read from the backend for the landing
 * page's appointments panel. The native side reads summary.response (the backend's answer, handed on
 * to the appointments screens), summary.currentAppointments ({id, title, dateAndTime, location}) and
 * summary.receivedRfcError through observe; it registers onGetSessionData on this object and its
 * fetch on the global dhsnative object.
 * Opened with a claim, it books the claim's appointment with the backend's booking service: what is
 * booked (PRE_BOOKING_INFO), who attends (ATTENDEE, when more than one may), the date and time
 * (TIME_SLOT, the backend's free times), the number to call for a phone appointment (PHONE), the
 * booking to confirm (CONFIRMATION) and its receipt (RECEIPT).
 * Opened with one of the listed appointments, it shows it (APPOINTMENT_DETAILS); reschedule books another
 * time for its claim and change phone number books the same time with another number, either taking the
 * place of the appointment shown; cancel appointment sends its cancellation and leaves the flow. The steps' screens read state,
 * serviceHeading, isLoading, helpText, nextButton, cancelButton and each step's own fields.
 */
(function (root, factory) {
    root['dhs-manage-appointments'] = factory(root);
}(this, function (app) {
    var SERVICE = '/sap/opu/odata/sap/ZGEN_APPOINTMENTS_SRV;v=1/AppointmentSet';
    var BOOKING = '/sap/opu/odata/sap/ZGEN_APPT_BOOKING_SRV/BookingSet';
    var HEADINGS = {APPOINTMENT_DETAILS: 'Appointment details', PRE_BOOKING_INFO: 'Book an appointment', ATTENDEE: 'Who will attend', TIME_SLOT: 'Date and time',
        PHONE: 'Phone number', CONFIRMATION: 'Confirm appointment', RECEIPT: 'Appointment booked'};
    var HELP = {APPOINTMENT_DETAILS: 'Reschedule to choose another time, change the number we call you on, or cancel the appointment.',
        PRE_BOOKING_INFO: 'Read what the appointment is for, then choose Next.',
        ATTENDEE: 'Choose who will attend the appointment.',
        TIME_SLOT: 'Choose a date, then one of the times free on it.',
        PHONE: 'Choose the number we will call you on, or enter another one.',
        CONFIRMATION: 'Check the details, then confirm the booking.', RECEIPT: 'Keep the receipt number.'};
    var MONTHS = ['January', 'February', 'March', 'April', 'May', 'June', 'July', 'August', 'September',
        'October', 'November', 'December'];

    var flow = {};
    var model = {summary: {}};
    var observers = {};
    var nextObserverId = 1;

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

    /** "2026-12-22T10:30" as "22 December 2026, 10:30 am". */
    function dateAndTime(start) {
        var m = /^(\d{4})-(\d{2})-(\d{2})T(\d{2}):(\d{2})/.exec(start || '');
        if (!m) return start || '';
        var hour = parseInt(m[4], 10);
        var clock = (hour % 12 === 0 ? 12 : hour % 12) + ':' + m[5] + (hour < 12 ? ' am' : ' pm');
        return parseInt(m[3], 10) + ' ' + MONTHS[parseInt(m[2], 10) - 1] + ' ' + m[1] + ', ' + clock;
    }

    /** The appointments from the system date on, soonest first. */
    function upcoming(appointments, systemDate) {
        var list = [];
        for (var i = 0; i < appointments.length; i++) {
            if (appointments[i].START.substring(0, 10) >= systemDate) list.push(appointments[i]);
        }
        list.sort(function (a, b) { return a.START < b.START ? -1 : a.START > b.START ? 1 : 0; });
        var items = [];
        for (var j = 0; j < list.length; j++) {
            items.push({id: list[j].APPOINTMENT_ID, title: list[j].TITLE, dateAndTime: dateAndTime(list[j].START),
                location: list[j].LOCATION});
        }
        return items;
    }

    function failed() {
        model.summary.receivedRfcError = true;
        publish();
    }

    function received(text, systemDate) {
        var appointments;
        try {
            appointments = JSON.parse(JSON.parse(text).d.result).DATA.APPOINTMENTS;
        } catch (e) {
            failed();
            return;
        }
        model.summary.response = text;
        model.summary.currentAppointments = upcoming(appointments, systemDate);
        publish();
    }


    // ---- booking an appointment for a claim ----

    var session;
    var appointment;
    var booking;
    var choice = {};
    var steps = [];

    /** "2026-12-22T10:30" as "10:30 am". */
    function clock(start) {
        var hour = parseInt(start.substring(11, 13), 10);
        return (hour % 12 === 0 ? 12 : hour % 12) + ':' + start.substring(14, 16) + (hour < 12 ? ' am' : ' pm');
    }

    /** "2026-12-22T10:30" as "22 December 2026". */
    function longDate(start) {
        return parseInt(start.substring(8, 10), 10) + ' ' + MONTHS[parseInt(start.substring(5, 7), 10) - 1] + ' ' +
            start.substring(0, 4);
    }

    function millis(start, minutes) {
        return new Date(parseInt(start.substring(0, 4), 10), parseInt(start.substring(5, 7), 10) - 1,
            parseInt(start.substring(8, 10), 10), parseInt(start.substring(11, 13), 10),
            parseInt(start.substring(14, 16), 10) + minutes).getTime();
    }

    function button(label, onTapped, hidden) {
        return {label: label, onTapped: onTapped, hidden: !!hidden};
    }

    function isPhone() {
        return booking.CHANNEL === 'PHONE';
    }

    function phone() {
        return choice.phone === 'other' ? (choice.otherPhone || '') : (choice.phone || '');
    }

    /** One option list: each option dispatches its own action, which records the option's value. */
    function options(values, selected, prefix, pick) {
        var list = [];
        for (var i = 0; i < values.length; i++) {
            (function (value, name) {
                flow[name] = function () { pick(value); render(); };
                list.push({label: value.label || value, selected: selected === (value.key || value), onTapped: name});
            }(values[i], prefix + i));
        }
        return {value: list};
    }

    /** Lays the fields of the step on screen out of the choices made so far. */
    function render() {
        var state = model.state;
        model.serviceHeading = {title: HEADINGS[state]};
        model.helpText = HELP[state];
        model.nextButton = button('Next', 'didSelectNext', state === 'PHONE' && choice.phone === 'other');
        model.cancelButton = button('Cancel', 'didSelectCancel');
        if (state === 'APPOINTMENT_DETAILS') {
            var phoneCall = appointment.CHANNEL === 'PHONE';
            var movable = appointment.START.substring(0, 10) > session.systemDate;
            model.details = {date: longDate(appointment.START), time: clock(appointment.START),
                description: appointment.TITLE, channel: phoneCall ? 'PHONE' : 'ZOF',
                channelMessage: phoneCall ? 'Phone appointment: we will call you on ' + appointment.PHONE : 'In person',
                nominee: appointment.ATTENDEE, interpreter: '', location: appointment.LOCATION,
                whatIsAppointmentAbout: {isVisible: false}, whatToBring: [],
                startDateInMilliseconds: millis(appointment.START, 0), endDateInMilliseconds: millis(appointment.START, 30),
                isRescheduleAllowed: movable,
                rescheduleButton: button('Reschedule', 'didSelectReschedule', !movable),
                changePhoneNumberButton: button('Change phone number', 'didSelectChangePhone', !movable || !phoneCall),
                cancelAppointmentButton: button('Cancel appointment', 'didCancelAppointment', !movable)};
            model.nextButton.hidden = true;
        } else if (state === 'PRE_BOOKING_INFO') {
            model.preBookingInfo = {isPhoneAppointment: isPhone(), isInterpreterRequired: !!booking.INTERPRETER,
                whatYouAreBooking: booking.TYPE,
                channel: isPhone() ? 'Phone appointment: we will call you' : 'In person at ' + booking.LOCATION,
                contextMessage: 'This appointment is for your claim ' + booking.CLAIM_ID + '.',
                warningMessage: booking.SLOTS.length === 0 ? 'There are no times free. Please try again later.' : '',
                closeButton: button('Close', 'didSelectCancel', true)};
            model.nextButton.hidden = booking.SLOTS.length === 0;
        } else if (state === 'ATTENDEE') {
            model.attendee = {whoWillAttend: options(booking.ATTENDEES, choice.attendee, 'didSelectAttendee',
                function (name) { choice.attendee = name; })};
        } else if (state === 'TIME_SLOT') {
            var slots = [];
            for (var i = 0; i < booking.SLOTS.length; i++) {
                var start = booking.SLOTS[i];
                if (start.substring(0, 10) !== choice.date) continue;
                (function (start, name) {
                    flow[name] = function () { choice.slot = start; render(); };
                    slots.push({label: clock(start), value: name, selected: choice.slot === start});
                }(start, 'didSelectTimeSlot' + i));
            }
            model.timeSlot = {
                date: {dateStart: booking.SLOTS[0].substring(0, 10),
                    dateEnd: booking.SLOTS[booking.SLOTS.length - 1].substring(0, 10),
                    value: choice.date, dateKey: 'didSelectDate'},
                hasNoTimeSlots: slots.length === 0,
                timeSlots: {value: slots}};
        } else if (state === 'PHONE') {
            var numbers = booking.PHONES.concat([{label: 'Another number', key: 'other'}]);
            model.phoneNumber = {
                phoneNumbersSelection: options(numbers, choice.phone, 'didSelectPhone',
                    function (number) { choice.phone = number.key || number; }),
                otherPhoneTextInput: {label: 'Phone number', value: choice.otherPhone || '', hidden: choice.phone !== 'other',
                    error: choice.phoneError || '', onFinishedEditing: 'didEnterPhone'},
                doneButton: button('Done', 'didSelectNext', choice.phone !== 'other')};
        } else if (state === 'CONFIRMATION') {
            model.confirmation = {description: booking.TYPE + ' for your claim ' + booking.CLAIM_ID,
                attendee: choice.attendee, date: longDate(choice.slot), time: clock(choice.slot),
                phoneNumber: isPhone() ? phone() : '', confirmButton: button('Confirm', 'didConfirm')};
        }
    }

    function go(state) {
        steps.push(model.state);
        model.state = state;
        render();
    }

    /** The step after the one on screen, once its choice is made. */
    function next() {
        var state = model.state;
        if (state === 'PRE_BOOKING_INFO') {
            if (booking.ATTENDEES.length > 1) go('ATTENDEE'); else { choice.attendee = booking.ATTENDEES[0]; go('TIME_SLOT'); }
        } else if (state === 'ATTENDEE' && choice.attendee) {
            go('TIME_SLOT');
        } else if (state === 'TIME_SLOT' && choice.slot) {
            go(isPhone() ? 'PHONE' : 'CONFIRMATION');
        } else if (state === 'PHONE' && /^[0-9 ]{8,}$/.test(phone())) {
            go('CONFIRMATION');
        } else if (state === 'PHONE' && choice.phone === 'other') {
            choice.phoneError = 'Enter a phone number of at least 8 digits.';
            render();
        }
    }

    function bookingUrl() {
        return session.baseUrl + BOOKING + "(GSK='" + session.gsk + "',CLAIM_ID='" + session.claimId + "')";
    }

    function startBooking(first) {
        model.isLoading = true;
        app.dhsnative.fetch(bookingUrl(), {method: 'GET'}, {
            resolve: function (response) {
                model.isLoading = false;
                if (!response.ok) {
                    app.dhsnative.exit();
                    return;
                }
                booking = JSON.parse(JSON.parse(response.text).d.result).DATA;
                choice.date = booking.SLOTS.length ? booking.SLOTS[0].substring(0, 10) : '';
                go(first || 'PRE_BOOKING_INFO');
                publish();
            },
            reject: function () { app.dhsnative.exit(); }
        });
    }

    function showReceipt(answer) {
        var result = answer ? JSON.parse(answer).d.result : null;
        var data = result ? JSON.parse(result).DATA : null;
        model.receipt = data ? {isSuccessful: true, timestamp: data.TIMESTAMP.replace('T', ' '),
                receiptNumber: data.RECEIPT_NUMBER, appointmentType: booking.TYPE, attendee: choice.attendee,
                phoneNumber: isPhone() ? phone() : '', date: longDate(choice.slot), time: clock(choice.slot),
                startDateInMilliseconds: millis(choice.slot, 0), endDateInMilliseconds: millis(choice.slot, 30),
                finishButton: button('Finish', 'didFinish'), closeButton: button('Close', 'didFinish', true)}
            : {isSuccessful: false, finishButton: button('Finish', 'didFinish'), closeButton: button('Close', 'didFinish', true)};
        go('RECEIPT');
    }

    flow.didSelectNext = next;

    flow.didSelectDate = function (date) {
        choice.date = date;
        render();
    };

    flow.didEnterPhone = function (number) {
        choice.otherPhone = number;
        choice.phoneError = '';
        render();
    };

    flow.didConfirm = function () {
        model.isLoading = true;
        app.dhsnative.fetch(bookingUrl(), {method: 'POST', body: JSON.stringify({START: choice.slot,
            ATTENDEE: choice.attendee, PHONE: isPhone() ? phone() : '',
            REPLACES: appointment ? appointment.APPOINTMENT_ID : ''})}, {
            resolve: function (response) {
                model.isLoading = false;
                showReceipt(response.ok ? response.text : null);
                publish();
            },
            reject: function () {
                model.isLoading = false;
                showReceipt(null);
                publish();
            }
        });
    };

    flow.didSelectReschedule = function () {
        session.claimId = appointment.CLAIM_ID;
        startBooking();
    };

    /** The same time and attendee, another number: straight to the phone step. */
    flow.didSelectChangePhone = function () {
        session.claimId = appointment.CLAIM_ID;
        choice = {attendee: appointment.ATTENDEE, slot: appointment.START, phone: 'other', otherPhone: appointment.PHONE};
        startBooking('PHONE');
    };

    /** Sends the cancellation of the appointment shown to the booking service, then leaves the flow. */
    flow.didCancelAppointment = function () {
        session.claimId = appointment.CLAIM_ID;
        model.isLoading = true;
        app.dhsnative.fetch(bookingUrl(), {method: 'POST', body: JSON.stringify({CANCELS: appointment.APPOINTMENT_ID})}, {
            resolve: function () { app.dhsnative.exit(); },
            reject: function () { app.dhsnative.exit(); }
        });
    };

    flow.didSelectCancel = function () {
        app.dhsnative.exit();
    };

    flow.didFinish = function () {
        app.dhsnative.exit();
    };

    /** Back goes to the step before; from the first step (or the receipt) it leaves the flow. */
    flow.didSelectBack = function () {
        var previous = steps.pop();
        if (!previous || previous === 'INITIALISING' || model.state === 'RECEIPT') {
            app.dhsnative.exit();
            return;
        }
        model.state = previous;
        render();
    };

    flow.init = function () {
        model.state = 'INITIALISING';
        flow.onGetSessionData();
    };

    flow.didGetSessionData = function (data) {
        session = data;
        if (session.claimId) {
            startBooking();
            return;
        }
        if (session.appointmentId && session.appointmentsSummary) {
            var listed = JSON.parse(JSON.parse(session.appointmentsSummary).d.result).DATA.APPOINTMENTS;
            for (var i = 0; i < listed.length; i++) {
                if (listed[i].APPOINTMENT_ID === session.appointmentId) appointment = listed[i];
            }
            if (appointment) go('APPOINTMENT_DETAILS'); else app.dhsnative.exit();
            return;
        }
        if (session.appointmentsSummary) {
            received(session.appointmentsSummary, session.systemDate);
            return;
        }
        app.dhsnative.fetch(session.baseUrl + SERVICE + "(GSK='" + session.gsk + "')", {method: 'GET'}, {
            resolve: function (response) {
                if (response.ok) received(response.text, session.systemDate); else failed();
            },
            reject: failed
        });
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
