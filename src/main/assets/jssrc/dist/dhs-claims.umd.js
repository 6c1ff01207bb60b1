/*
 * Claims: check eligibility for JobSeeker Payment and lodge a claim. The eligibility check asks
 * whether the customer is in Australia, is a citizen or permanent resident and has a partner; a
 * "no" to either of the first two ends it as not eligible. The claim asks about the customer
 * (relationship, income, children, accommodation, tax), shows the answers for review, takes the
 * declaration and lodges the claim with the answers to the customer's claims (ZGEN_CCM_SRV
 * ClaimSet), which gives the receipt.
 */
(function (root, factory) {
    root['dhs-claims'] = factory(root);
}(this, function (root) {
    var SERVICE = '/sap/opu/odata/sap/ZGEN_CCM_SRV/ClaimSet';
    var lib = {};
    var values = { state: 'INITIAL', isLoading: false };
    var observers = {};
    var nextId = 1;
    var session = null;
    var answers = {};
    var history = [];

    // The questions: the state, its options (label and the answer kept) and the next state for
    // each answer (a state name, or a function of the answer).
    var YES_NO = [{ label: 'Yes', value: true }, { label: 'No', value: false }];
    var questions = {};
    questions['ELIGIBILITY.IN_AUSTRALIA'] = { options: YES_NO, next: function (inAustralia) {
        return inAustralia ? 'ELIGIBILITY.CITIZENSHIP_STATUS' : notEligible(1);
    } };
    questions['ELIGIBILITY.CITIZENSHIP_STATUS'] = { options: YES_NO, next: function (resident) {
        return resident ? 'ELIGIBILITY.PARTNER' : notEligible(2);
    } };
    questions['ELIGIBILITY.PARTNER'] = { options: YES_NO, next: function (partnered) {
        set({ eligibilityIsPartnered: partnered });
        return 'ELIGIBILITY.ELIGIBILITY_RESULT';
    } };
    questions['CLAIM.CURRENT_RELATIONSHIP_STATUS'] = {
        options: [{ label: 'Single', value: 'SIN' }, { label: 'Married', value: 'MAR' },
            { label: 'De facto', value: 'DEF' }, { label: 'Separated', value: 'SEP' }],
        next: 'CLAIM.ANY_INCOME'
    };
    questions['CLAIM.ANY_INCOME'] = { options: YES_NO, next: 'CLAIM.CARE_FOR_CHILD' };
    questions['CLAIM.CARE_FOR_CHILD'] = { options: YES_NO, next: 'CLAIM.OWN_HOME' };
    questions['CLAIM.OWN_HOME'] = { options: YES_NO, next: 'CLAIM.TAX_DEDUCTED' };
    questions['CLAIM.TAX_DEDUCTED'] = { options: YES_NO, next: function () {
        showReview();
        return 'CLAIM.REVIEW_SUBMIT';
    } };
    // The claim's questions as the review groups them.
    var sections = [
        { label: 'Relationship', states: ['CLAIM.CURRENT_RELATIONSHIP_STATUS'] },
        { label: 'Income', states: ['CLAIM.ANY_INCOME'] },
        { label: 'Children', states: ['CLAIM.CARE_FOR_CHILD'] },
        { label: 'Accommodation', states: ['CLAIM.OWN_HOME'] },
        { label: 'Tax', states: ['CLAIM.TAX_DEDUCTED'] }
    ];
    var questionLabels = {
        'CLAIM.CURRENT_RELATIONSHIP_STATUS': 'Relationship status',
        'CLAIM.ANY_INCOME': 'Income from work',
        'CLAIM.CARE_FOR_CHILD': 'Care for a child',
        'CLAIM.OWN_HOME': 'Own your home',
        'CLAIM.TAX_DEDUCTED': 'Tax taken out of your payment'
    };

    // The states with no question and where next takes them.
    var following = {
        'ELIGIBILITY.INTRODUCTION': 'ELIGIBILITY.IN_AUSTRALIA',
        'ELIGIBILITY.ELIGIBILITY_RESULT': 'CLAIM.ABOUTME_INTRODUCTION',
        'CLAIM.ABOUTME_INTRODUCTION': 'CLAIM.CURRENT_RELATIONSHIP_STATUS'
    };

    function notify(changed) {
        for (var id in observers) {
            var o = observers[id];
            for (var key in o.props) {
                if (changed.hasOwnProperty(o.props[key])) {
                    o.callback(current(o.props));
                    break;
                }
            }
        }
    }

    function current(props) {
        var out = {};
        for (var key in props) {
            out[key] = values[props[key]];
        }
        return out;
    }

    function set(changes) {
        for (var key in changes) {
            values[key] = changes[key];
        }
        notify(changes);
    }

    function notEligible(code) {
        set({ 'ELIGIBILITY.NOT_ELIGIBLE.ineligibleCode': code });
        return 'ELIGIBILITY.NOT_ELIGIBLE';
    }

    // Publishes the state's options, the answer given marked as selected.
    function showOptions(state) {
        var question = questions[state];
        var options = [];
        for (var i = 0; i < question.options.length; i++) {
            options.push({
                label: question.options[i].label,
                selected: answers.hasOwnProperty(state) && answers[state] === question.options[i].value,
                onTapped: 'didSelectOption' + i
            });
        }
        var change = {};
        change[state + '.selectInput'] = { value: options };
        set(change);
    }

    function answerLabel(state) {
        var options = questions[state].options;
        for (var i = 0; i < options.length; i++) {
            if (options[i].value === answers[state]) {
                return options[i].label;
            }
        }
        return '';
    }

    // Publishes the answers given, by section, with the submit button.
    function showReview() {
        var headingSections = [];
        for (var i = 0; i < sections.length; i++) {
            var content = [];
            for (var j = 0; j < sections[i].states.length; j++) {
                var state = sections[i].states[j];
                content.push({ type: 'REVIEW_FIELD', label: questionLabels[state],
                    content: [{ type: 'TEXT', value: answerLabel(state) }] });
            }
            headingSections.push({ type: 'REVIEW_HEADING_SECTION', label: sections[i].label, content: content });
        }
        set({
            'CLAIM.REVIEW_SUBMIT.reviewInformation': { type: 'REVIEW_INFORMATION', headingSections: headingSections },
            'CLAIM.REVIEW_SUBMIT.submitButton': { label: 'Submit', onTapped: 'didSelectSubmit' }
        });
    }

    function goTo(state, back) {
        if (!back) {
            history.push(values.state);
        }
        if (questions.hasOwnProperty(state)) {
            showOptions(state);
        }
        set({ state: state });
    }

    function request(method, body, done) {
        var options = { method: method, headers: { 'Content-Type': 'application/json', 'Accept': 'application/json' } };
        if (body) {
            options.body = JSON.stringify(body);
        }
        dhsnative.fetch(session.baseUrl + SERVICE + "(GSK='" + session.gsk + "')", options, {
            resolve: function (response) {
                var data = null;
                if (response.ok) {
                    try {
                        data = JSON.parse(JSON.parse(response.text).d.result).DATA;
                    } catch (e) {
                        data = null;
                    }
                }
                done(data);
            },
            reject: function () {
                done(null);
            }
        });
    }

    function lodge() {
        set({ isLoading: true });
        var body = { ACTION: 'LODGE', TYPE: 'JobSeeker Payment', ANSWERS: {} };
        for (var state in answers) {
            body.ANSWERS[state] = answers[state];
        }
        request('POST', body, function (data) {
            var success = data !== null && !!data.RECEIPT_NO;
            set({
                isLoading: false,
                'CLAIM.RECEIPT.updateSuccess': success,
                'CLAIM.RECEIPT.receiptDetails': success
                    ? [{ label: 'Receipt number', value: data.RECEIPT_NO }, { label: 'Lodged', value: data.TIMESTAMP }]
                    : [],
                'CLAIM.RECEIPT.finish': { label: 'Finish', onTapped: 'didSelectFinish' },
                'CLAIM.RECEIPT.infoProvided': { label: 'Information you provided', hidden: true, onTapped: 'didSelectFinish' }
            });
            history = [];
            goTo('CLAIM.RECEIPT', true);
        });
    }

    var actions = {};
    actions.didSelectNext = function () {
        var state = values.state;
        if (following.hasOwnProperty(state)) {
            goTo(following[state]);
            return;
        }
        var question = questions[state];
        if (!question || !answers.hasOwnProperty(state)) {
            // nothing chosen yet: the question stays
            return;
        }
        goTo(typeof question.next === 'function' ? question.next(answers[state]) : question.next);
    };
    actions.didSelectSubmit = function () {
        goTo('CLAIM.DECLARATION');
    };
    actions.didSelectAccept = function () {
        lodge();
    };
    actions.didSelectCancel = function () {
        dhsnative.exit();
    };
    actions.didSelectFinish = function () {
        dhsnative.exit();
    };
    actions.didSelectBack = function () {
        if (history.length === 0 || values.state === 'CLAIM.RECEIPT' || history[history.length - 1] === 'INITIAL') {
            dhsnative.exit();
            return;
        }
        goTo(history.pop(), true);
    };

    lib.init = function () {
        set({
            'CLAIM.DECLARATION.acceptButton': { label: 'Accept', onTapped: 'didSelectAccept' },
            'CLAIM.DECLARATION.declineButton': { label: 'Decline', onTapped: 'didSelectCancel' }
        });
        lib.onGetSessionData();
    };

    lib.didGetSessionData = function (data) {
        session = data;
        goTo('ELIGIBILITY.INTRODUCTION');
    };

    lib.observe = function (callback, props) {
        var id = 'claims-' + (nextId++);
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
        var option = /^didSelectOption(\d+)$/.exec(name);
        if (option && questions.hasOwnProperty(values.state)) {
            answers[values.state] = questions[values.state].options[parseInt(option[1], 10)].value;
            showOptions(values.state);
        } else if (actions.hasOwnProperty(name)) {
            actions[name].apply(lib, args || []);
        }
    };

    return lib;
}));
