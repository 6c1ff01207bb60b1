/*
 * Update employment status: the customer (and partner) tell us they have started or stopped work.
 * The native side reads state, isLoading and helpText, the state's own properties as
 * "<STATE>.<name>" and the state's object itself; it calls init, didGetSessionData and
 * dispatchAction, and registers onGetSessionData on this object and fetch/exit on dhsnative.
 *
 * The customer's circumstances come from the backend (ZGEN_UES_SRV StatusSet): an update still in
 * progress, circumstances that don't allow an update (ineligible, the same earnings each week) or
 * reporting that must be done first (an outstanding report, ParentsNext, Mutual Obligation
 * Requirements) end the flow on their message. Otherwise each person (you, your partner or both)
 * is asked: if not working, whether they have started ongoing work, whether its earnings vary and
 * whether it is self-employment; if working, whether they have stopped work for all employers.
 * The answers are reviewed, declared and sent; the receipt shows the backend's answer.
 */
(function (root) {
    'use strict';

    var SERVICE = '/sap/opu/odata/sap/ZGEN_UES_SRV/StatusSet';
    var QUESTIONS = {
        ON_GOING: 'started ongoing work',
        VARIABLE_EARNING: 'earnings vary each fortnight',
        SELF_EMPLOYMENT: 'self-employed',
        STOPPED_WORK: 'stopped work for all employers'
    };

    var lib = {};
    var store = { helpText: 'Tell us when you or your partner start or stop work.' };
    var observers = {};
    var observerCount = 0;
    var session = {};
    var status = {};
    var people = [];
    var current = 0;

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
        store[state] = data || {};
        store.state = state;
        notify();
    }

    lib.observe = function (callback, properties) {
        var id = 'ues-' + (++observerCount);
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

    // ---- the questions ----

    function person() {
        return people[current];
    }

    function options(selected) {
        return {
            value: [
                { label: 'Yes', selected: selected === true, onTapped: 'didSelectYes' },
                { label: 'No', selected: selected === false, onTapped: 'didSelectNo' }
            ]
        };
    }

    function ask(question) {
        var p = person();
        p.question = question;
        show(p.who + '_' + question, { YesOrNoQuestion: options(p.answers[question]) });
    }

    function firstQuestion() {
        if (current >= people.length) {
            review();
        } else {
            ask(person().working ? 'STOPPED_WORK' : 'ON_GOING');
        }
    }

    function nextPerson() {
        current++;
        firstQuestion();
    }

    function answered() {
        var p = person();
        var answer = p.answers[p.question];
        if (answer === undefined) return;
        if (p.question === 'ON_GOING' && answer) {
            ask('VARIABLE_EARNING');
        } else if (p.question === 'VARIABLE_EARNING') {
            ask('SELF_EMPLOYMENT');
        } else {
            nextPerson();
        }
    }

    function review() {
        var sections = [];
        for (var i = 0; i < people.length; i++) {
            var p = people[i];
            var fields = [];
            for (var q in QUESTIONS) {
                if (p.answers[q] !== undefined) {
                    fields.push({ type: 'REVIEW_FIELD', label: (p.answers[q] ? '' : 'Not ') + QUESTIONS[q],
                        content: [{ type: 'TEXT', value: p.answers[q] ? 'Yes' : 'No' }] });
                }
            }
            sections.push({ type: 'REVIEW_HEADING_SECTION', label: p.who === 'CUSTOMER' ? 'You' : status.partnersName,
                content: fields });
        }
        show('REVIEW', {
            reviewInformation: { type: 'REVIEW_INFORMATION', headingSections: sections },
            submitButton: { label: 'Submit', hidden: false, onTapped: 'didSelectSubmit' }
        });
    }

    function update(p) {
        return {
            STARTED: p.answers.ON_GOING === true,
            VARIABLE: p.answers.VARIABLE_EARNING === true,
            SELF_EMPLOYED: p.answers.SELF_EMPLOYMENT === true,
            STOPPED: p.answers.STOPPED_WORK === true
        };
    }

    function receipt(data) {
        var flags = { customerPartnerBoth: people.length === 2 ? 2 : (people[0].who === 'PARTNER' ? 1 : 0) };
        for (var i = 0; i < people.length; i++) {
            var ptr = people[i].who === 'PARTNER' ? 'Ptr' : '';
            var result = data ? data[people[i].who] : null;
            if (!result) {
                flags['manualAction' + ptr] = true;
                continue;
            }
            if (result.REPORTING_ENABLED !== undefined && result.REPORTING_ENABLED !== '') {
                flags['reportingEnabled' + ptr] = yes(result.REPORTING_ENABLED);
            }
            flags['date' + ptr] = result.DATE || '';
            flags['startDate' + ptr] = result.START_DATE || '';
            flags['isChanged' + ptr] = yes(result.IS_CHANGED);
            flags['unableToUseService' + ptr] = yes(result.UNABLE_TO_USE_SERVICE);
            flags['isFTB' + ptr] = yes(result.IS_FTB);
            flags['isCCS' + ptr] = yes(result.IS_CCS);
        }
        show('RECEIPT', {
            isSuccessful: data !== null && yes(data.IS_SUCCESSFUL),
            isPartnered: !!status.partnersName,
            receiptFlags: flags,
            timestamp: data ? String(data.TIMESTAMP || '') : '',
            receiptNumber: data ? String(data.RECEIPT_NUMBER || '') : '',
            reviewInformation: store.REVIEW.reviewInformation
        });
    }

    function start(data) {
        if (!data) {
            show('CONTACT_US', { partnersName: null, isIneligible: true });
            return;
        }
        status = {
            partnersName: data.PARTNER_NAME ? String(data.PARTNER_NAME) : null,
            isIneligible: yes(data.INELIGIBLE),
            hasContinuousEarnings: yes(data.CONTINUOUS_EARNINGS),
            isParentsNext: yes(data.PARENTS_NEXT),
            reportOutstanding: yes(data.REPORT_OUTSTANDING),
            hasMutualObligations: yes(data.MUTUAL_OBLIGATIONS),
            inProgress: yes(data.UPDATE_IN_PROGRESS),
            customerWorking: data.CUSTOMER && yes(data.CUSTOMER.WORKING),
            partnerWorking: data.PARTNER && yes(data.PARTNER.WORKING)
        };
        show('PREAMBLE', { partnersName: status.partnersName });
    }

    function choose(who) {
        people = [];
        for (var i = 0; i < who.length; i++) {
            people.push({ who: who[i], working: who[i] === 'CUSTOMER' ? status.customerWorking : status.partnerWorking, answers: {} });
        }
        current = 0;
    }

    // ---- actions ----

    var actions = {
        didSelectNext: function () {
            var state = store.state;
            if (state === 'PREAMBLE') {
                if (status.inProgress) {
                    show('UPDATE_IN_PROGRESS', status);
                } else if (status.isIneligible || status.hasContinuousEarnings) {
                    show('CONTACT_US', status);
                } else if (status.reportOutstanding || status.isParentsNext || status.hasMutualObligations) {
                    show('REPORTING', status);
                } else if (status.partnersName) {
                    show('WHO_IS_THIS_FOR', { youOrPartner: { value: [
                        { label: 'You', selected: false, onTapped: 'didSelectCustomer' },
                        { label: status.partnersName, selected: false, onTapped: 'didSelectPartner' },
                        { label: 'Both', selected: false, onTapped: 'didSelectBoth' }] } });
                } else {
                    choose(['CUSTOMER']);
                    firstQuestion();
                }
            } else if (state === 'WHO_IS_THIS_FOR') {
                if (people.length) firstQuestion();
            } else if (person() && state === person().who + '_' + person().question) {
                answered();
            }
        },
        didSelectCustomer: function () { choose(['CUSTOMER']); },
        didSelectPartner: function () { choose(['PARTNER']); },
        didSelectBoth: function () { choose(['CUSTOMER', 'PARTNER']); },
        didSelectYes: function () { person().answers[person().question] = true; },
        didSelectNo: function () { person().answers[person().question] = false; },
        didSelectSubmit: function () {
            show('DECLARATION', {
                acceptButton: { label: 'I accept', hidden: false, onTapped: 'didSelectAccept' },
                declineButton: { label: 'Decline', hidden: false, onTapped: 'didSelectDecline' }
            });
        },
        didSelectDecline: function () {
            store.state = 'REVIEW';
            notify();
        },
        didSelectAccept: function () {
            var body = {};
            for (var i = 0; i < people.length; i++) body[people[i].who] = update(people[i]);
            call('POST', body, receipt);
        },
        didSelectCancel: function () { dhsnative.exit(); },
        didSelectFinish: function () { dhsnative.exit(); }
    };

    lib.dispatchAction = function (name, args) {
        var action = actions[String(name)];
        if (action) {
            action.apply(null, args ? Array.prototype.slice.call(args) : []);
            notify();
        }
    };

    // ---- start ----

    lib.didGetSessionData = function (data) {
        session = { baseUrl: String(data.baseUrl), gsk: String(data.gsk) };
        call('GET', null, start);
    };

    lib.init = function () {
        store.state = 'INITIALISING';
        store.isLoading = true;
        lib.onGetSessionData();
    };

    root['dhs-update-employment-status'] = lib;
})(this);
