/*
 * Transition to JobSeeker: a customer whose payment ends (the backend's ZGEN_JSP_TRANSITION_SRV
 * TransitionSet: the payment, its end date, the relationship status, a claim already lodged) is told
 * when it stops, says whether they need financial help and what they will do, and lodges a JobSeeker
 * claim; the claim's appointment is then booked in My claims. The native side reads state, isLoading
 * and helpHTML, and each screen's fields (information.*, quabeZa.*, noFurtherAssistance.*,
 * jobSeekerPayment.*, paymentFinder.*, nextSteps.*, relationshipStatus.*, bookAppointment.*,
 * updateTortaRen.*, zenleZa.*) through observe; it registers onGetSessionData, onLaunchCCM and
 * onLaunchTortaRen on this object and fetch, alert and exit on the global dhsnative object.
 */
(function (root, factory) {
    root['dhs-transition-to-job-seeker'] = factory(root);
}(this, function (app) {
    var SERVICE = '/sap/opu/odata/sap/ZGEN_JSP_TRANSITION_SRV/TransitionSet';
    var MONTHS = ['January', 'February', 'March', 'April', 'May', 'June', 'July', 'August', 'September',
        'October', 'November', 'December'];

    var flow = {};
    var model = {
        state: 'INITIALISING',
        isLoading: false,
        helpHTML: '<p>JobSeeker Payment is financial help while you look for work.</p>'
    };
    var observers = {};
    var nextObserverId = 1;
    var session = null;
    var transition = null;
    var history = [];
    var activity = null;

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

    function button(label, action) {
        return {label: label, hidden: false, onTapped: action};
    }

    function options(list) {
        var value = [];
        for (var i = 0; i < list.length; i++) value.push({label: list[i][0], onTapped: list[i][1], selected: false});
        return {value: value};
    }

    /** Moves to a screen; back returns to the one before. */
    function show(state) {
        if (model.state !== 'INITIALISING') history.push(model.state);
        model.state = state;
    }

    function fail(message) {
        model.isLoading = false;
        publish();
        app.dhsnative.alert({title: 'JobSeeker Payment', message: message, buttonLabel: 'OK'}, {resolve: function () {}});
    }

    function call(method, body, done) {
        var url = session.baseUrl + SERVICE + "(GSK='" + session.gsk + "')";
        var options = {method: method};
        if (body) options.body = JSON.stringify(body);
        model.isLoading = true;
        publish();
        app.dhsnative.fetch(url, options, {
            resolve: function (response) {
                var data = null;
                try {
                    data = JSON.parse(JSON.parse(response.text).d.result).DATA;
                } catch (e) {
                    data = null;
                }
                if (!response.ok || data === null) {
                    fail(method === 'GET' ? 'Your payment details are not available at the moment. Try again later.'
                        : 'We could not lodge your claim. Try again later.');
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

    function screens() {
        var payment = transition.PAYMENT_NAME;
        var ends = longDate(transition.PAYMENT_END_DATE);
        model.information = {
            content: 'Your **' + payment + '** will stop on **' + ends + '** because your youngest child turns ' +
                transition.CHILD_AGE + '.\n\nYou may be able to get JobSeeker Payment instead.',
            continueButton: button('Continue', 'didTapContinue')
        };
        model.quabeZa = {
            selectInput: options([['Yes, I need financial help', 'didNeedAssistance'],
                ['No, I don\'t need financial help', 'didNotNeedAssistance']])
        };
        model.noFurtherAssistance = {
            content: 'Your ' + payment + ' will stop on ' + ends + '. You don\'t need to do anything else.',
            infoBox: {value: 'If your circumstances change, you can claim a payment at any time.'},
            finishButton: button('Finish', 'didTapFinish')
        };
        model.jobSeekerPayment = {
            infoBox: {value: 'JobSeeker Payment is for people aged 22 to Age Pension age who are looking for work.'},
            selectInput: options([['I will look for work', 'didChooseLookForWork'], ['I am studying', 'didChooseStudy'],
                ['Something else', 'didChooseSomethingElse']])
        };
        model.paymentFinder = {
            content: 'Another payment may suit you better.',
            infoBox: {value: 'Use the Payment and Service Finder to see what you can get.'},
            finishButton: button('Finish', 'didTapFinish')
        };
        model.zenleZa = {
            selectInput: options([['My study ends before ' + ends, 'didChooseStudyEnds'],
                ['My study continues after ' + ends, 'didChooseStudyContinues']])
        };
        model.updateTortaRen = {
            content: 'You may be able to get a student payment. Update your study details so we can work it out.',
            finishButton: button('Update study details', 'didTapUpdateStudy')
        };
        model.nextSteps = {
            content: 'We will move you to **JobSeeker Payment** from **' + ends + '**.\n\nSubmit your claim now. ' +
                'You will then book an appointment with us.',
            nextButton: button('Submit', 'didTapSubmit')
        };
        model.relationshipStatus = {
            content: 'Your relationship status is **' + transition.RELATIONSHIP_STATUS_TEXT + '**. We need to talk to you ' +
                'about it before you can claim JobSeeker Payment. Call us on 132 850.',
            subtext: ''
        };
    }

    function lodged() {
        model.bookAppointment = {
            content: 'We\'ve received your claim for JobSeeker Payment.\n\nYour receipt number is **' + transition.CLAIM_ID +
                '**, lodged on ' + longDate(transition.LODGED_DATE) + '.\n\nBook an appointment to finish your claim.',
            appointmentButton: button('Book appointment', 'didTapBookAppointment')
        };
    }

    flow.init = function () {
        model.isLoading = true;
        flow.onGetSessionData();
    };

    flow.didGetSessionData = function (data) {
        session = data;
        call('GET', null, function (data) {
            transition = data;
            screens();
            if (transition.CLAIM_ID) {
                lodged();
                model.state = 'BOOK_APPOINTMENT';
            } else {
                model.state = 'INFORMATION';
            }
        });
    };

    flow.didTapContinue = function () {
        show('FINANCIAL_ASSISTANCE');
    };

    flow.didNotNeedAssistance = function () {
        show('NO_FURTHER_ASSISTANCE');
    };

    flow.didNeedAssistance = function () {
        // A relationship that is not settled has to be talked through before a claim.
        show(transition.RELATIONSHIP_STATUS === 'SEPARATED_UNDER_ONE_ROOF' ? 'RELATIONSHIP_STATUS' : 'JOBSEEKER_PAYMENT');
    };

    flow.didChooseLookForWork = function () {
        activity = 'LOOKING_FOR_WORK';
        show('NEXT_STEPS');
    };

    flow.didChooseStudy = function () {
        show('STUDY_END_DATE');
    };

    flow.didChooseSomethingElse = function () {
        show('PAYMENT_FINDER');
    };

    flow.didChooseStudyEnds = function () {
        activity = 'STUDY_ENDING';
        show('NEXT_STEPS');
    };

    flow.didChooseStudyContinues = function () {
        show('UPDATE_STUDY_DETAILS');
    };

    flow.didTapUpdateStudy = function () {
        flow.onLaunchTortaRen();
    };

    flow.didTapSubmit = function () {
        call('POST', {ACTIVITY: activity}, function (data) {
            transition = data;
            lodged();
            history = [];
            model.state = 'BOOK_APPOINTMENT';
        });
    };

    flow.didTapBookAppointment = function () {
        flow.onLaunchCCM(transition.CLAIM_ID);
    };

    flow.didTapFinish = function () {
        app.dhsnative.exit();
    };

    flow.didSelectBack = function () {
        if (model.isLoading) return;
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

    flow.dispatchAction = function (name, args) {
        var action = flow[name];
        if (typeof action !== 'function') return null;
        var result = action.apply(flow, args || []);
        publish();
        return result === undefined ? null : result;
    };

    return flow;
}));
