/*
 * The child care subsidy add-child logic (library "dhs-child-care-subsidy-add-child"). The flow's
 * screens observe its state, progress, helpText, isLoading and the current state's properties
 * ("STATE.name") and dispatch the customer's answers to it. It reads the child the claim is for
 * from the child care service (ZGEN_CCS_SRV) and, once the declaration is accepted, submits the
 * answers there, records the receipt in the history and returns to the dashboard.
 */
(function (global) {
    var NAME = 'dhs-child-care-subsidy-add-child';
    var SERVICE = '/sap/opu/odata/sap/ZGEN_CCS_SRV/';
    var lib = global[NAME] || (global[NAME] = {});

    // ---- the store: properties the app observes ----
    var store = {
        state: 'INITIALISING',
        isLoading: false,
        progress: 0,
        helpText: 'Tell us about the child you want to add to your Child Care Subsidy claim: their care, ' +
            'their schooling and your circumstances.'
    };
    var observers = {};
    var requests = {};
    var counter = 0;

    function valueAt(path) {
        if (store.hasOwnProperty(path)) return store[path];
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

    /** The app's common functions (HTTP, alerts, history, return home) are registered globally. */
    function app(name) {
        var args = Array.prototype.slice.call(arguments, 1);
        return (typeof lib[name] === 'function' ? lib[name] : global[name]).apply(lib, args);
    }

    // ---- the child care service ----
    var session = null;

    function call(method, path, body, done) {
        var id = method + '-' + (++counter);
        requests[id] = done;
        set({ isLoading: true });
        var url = session.baseUrl + SERVICE + path + (path.indexOf('?') < 0 ? '?' : '&') + 'gsk=' + encodeURIComponent(session.gsk);
        if (method === 'get') {
            app('onHttpGet', id, url);
        } else {
            app('onHttpPost', id, url, JSON.stringify(body));
        }
    }

    lib.didCompleteHttpGet = lib.didCompleteHttpPost = function (id, text, status) {
        var done = requests[id];
        delete requests[id];
        var body = null;
        try { body = JSON.parse(text); } catch (e) { body = null; }
        set({ isLoading: false });
        if (done) done(Number(status), body);
    };

    function alert(message) {
        app('onAlert', 'add-child', 'Add a child', message);
    }

    // ---- rules ----
    var SCHOOL_AGE = 6;
    var LEVELS = ['Primary school', 'Secondary school', 'Not at school'];
    var INCORRECT = ['The dates', 'The provider', 'The type of care'];

    /** "2027-02-01" -> "01/02/2027" */
    function shown(iso) {
        var p = iso.split('-');
        return p[2] + '/' + p[1] + '/' + p[0];
    }

    /** "01/02/2027" -> "2027-02-01" */
    function iso(text) {
        var p = text.split('/');
        return p[2] + '-' + p[1] + '-' + p[0];
    }

    /** Whole years from the birth date to the day (both yyyy-MM-dd). */
    function ageOn(dateOfBirth, day) {
        var b = dateOfBirth.split('-'), d = day.split('-');
        var age = Number(d[0]) - Number(b[0]);
        if (Number(d[1]) < Number(b[1]) || (Number(d[1]) === Number(b[1]) && Number(d[2]) < Number(b[2]))) age--;
        return age;
    }

    function options(labels, picked, action, question) {
        var value = [];
        for (var i = 0; i < labels.length; i++) {
            value.push({ label: labels[i], selected: picked === i, onTapped: action + i });
        }
        return { label: question || '', value: value };
    }

    function yesNo(picked, action, question) {
        return options(['Yes', 'No'], picked === true ? 0 : picked === false ? 1 : -1, action, question);
    }

    // ---- the claim and the answers ----
    var claim = null;
    var answers = {};
    var trail = [];

    function firstName() {
        return claim.child.name.split(' ')[0];
    }

    function childAge() {
        return ageOn(claim.child.dateOfBirth, session.systemDate);
    }

    function show(state, progress, values) {
        var changes = { state: state, progress: progress };
        for (var key in values) changes[state + '.' + key] = values[key];
        if (trail[trail.length - 1] !== state) trail.push(state);
        set(changes);
    }

    var screens = {
        INTRODUCTION: function () {
            show('INTRODUCTION', 0.1, {});
        },
        FINANCIAL_HARDSHIP: function () {
            show('FINANCIAL_HARDSHIP', 0.2, { isSingle: claim.single, question: yesNo(answers.hardship, 'didSelectHardship') });
        },
        FINANCIAL_HARDSHIP_MESSAGE: function () {
            show('FINANCIAL_HARDSHIP_MESSAGE', 0.25, {});
        },
        TRANSITION_TO_WORK: function () {
            show('TRANSITION_TO_WORK', 0.3, { question: yesNo(answers.transitionToWork, 'didSelectTransitionToWork', 'Are you moving from income support to work?'), showMessageBox: answers.transitionToWork === true });
        },
        START_CLAIM: function () {
            show('START_CLAIM', 0.32, { children: [{ name: claim.child.name, dateOfBirth: shown(claim.child.dateOfBirth) }] });
        },
        CLAIM_DASHBOARD: function () {
            show('CLAIM_DASHBOARD', 0.82, { children: [{
                name: claim.child.name, dateOfBirth: shown(claim.child.dateOfBirth), crn: claim.child.crn || '',
                status: answers.childDone ? 'COMPLETED' : 'NOT_CLAIMED', onTapped: 'didSelectChild'
            }] });
        },
        MEDICARE_DETAILS: function () {
            show('MEDICARE_DETAILS', 0.35, {
                childName: firstName(),
                isMandatory: claim.child.medicareRequired === true,
                cardNumber: { value: answers.cardNumber || '', onFinishedEditing: 'didChangeCardNumber' },
                referenceNumber: { value: answers.referenceNumber || '', onFinishedEditing: 'didChangeReferenceNumber' }
            });
        },
        DISABILITY: function () {
            show('DISABILITY', 0.4, { yesOrNoQuestion: yesNo(answers.disability, 'didSelectDisability', 'Does ' + firstName() + ' have a disability?') });
        },
        PROVIDER_DASHBOARD: function () {
            show('PROVIDER_DASHBOARD', 0.45, {
                firstName: firstName(),
                providers: [{ name: claim.enrolment.centreName, status: answers.sessionsCorrect === true, onTapped: 'didSelectProvider' }]
            });
        },
        SESSION_DETAILS: function () {
            var e = claim.enrolment, sessions = e.sessions || {};
            show('SESSION_DETAILS', 0.52, {
                providerName: e.centreName,
                childCareType: e.childCareType,
                regularEducatorName: e.regularEducatorName,
                week1: sessions.week1 || [],
                week2: sessions.week2 || [],
                casualSessions: sessions.casual || [],
                isThisCorrect: yesNo(answers.sessionsCorrect, 'didSelectSessionsCorrect')
            });
        },
        ENROLMENT_DETAILS: function () {
            var e = claim.enrolment;
            show('ENROLMENT_DETAILS', 0.5, {
                centreName: e.centreName,
                regularEducatorName: e.regularEducatorName,
                address: e.address,
                startDate: shown(e.startDate),
                endDate: e.endDate ? shown(e.endDate) : 'Ongoing',
                childCareType: e.childCareType,
                isThisCorrect: yesNo(answers.enrolmentCorrect, 'didSelectEnrolmentCorrect')
            });
        },
        INCORRECT_REASONS: function () {
            show('INCORRECT_REASONS', 0.55, { incorrectAboutEnrolment: options(INCORRECT, answers.incorrect, 'didSelectIncorrect') });
        },
        NO_ENROLMENTS: function () {
            show('NO_ENROLMENTS', 0.5, { childName: firstName() });
        },
        LEVEL_OF_STUDY: function () {
            show('LEVEL_OF_STUDY', 0.6, { firstName: firstName(), childAge: childAge(), levels: options(LEVELS, answers.level, 'didSelectLevel') });
        },
        PRIMARY_SCHOOL_START_DATE: function () {
            show('PRIMARY_SCHOOL_START_DATE', 0.7, { startDate: { label: 'When did ' + firstName() + ' start primary school?', value: answers.schoolStart || '', onChanged: 'didChangeStartDate' } });
        },
        SECONDARY_SCHOOL_START_DATE: function () {
            show('SECONDARY_SCHOOL_START_DATE', 0.7, { startDate: { label: 'When did ' + firstName() + ' start secondary school?', value: answers.schoolStart || '', onChanged: 'didChangeStartDate' } });
        },
        ADULT_SUPERVISION: function () {
            show('ADULT_SUPERVISION', 0.75, { yesOrNoQuestion: yesNo(answers.adultSupervision, 'didSelectAdultSupervision', 'Is ' + firstName() + ' supervised by an adult while in care?') });
        },
        LEFT_ALONE: function () {
            show('LEFT_ALONE', 0.8, { yesOrNoQuestion: yesNo(answers.leftAlone, 'didSelectLeftAlone', 'Can ' + firstName() + ' be left alone at home?') });
        },
        REVIEW: function () {
            show('REVIEW', 0.85, { reviewInformation: review() });
        },
        DECLARATION: function () {
            show('DECLARATION', 0.9, {});
        }
    };

    function go(state) {
        screens[state]();
    }

    /** After the enrolment: a school age child's schooling, else the child is done. */
    function afterEnrolment() {
        if (childAge() >= SCHOOL_AGE) go('LEVEL_OF_STUDY'); else childAdded();
    }

    /** The child's questions are answered: back to the claim's children. */
    function childAdded() {
        answers.childDone = true;
        go('CLAIM_DASHBOARD');
    }

    function needs(answer) {
        if (answer === undefined || answer === '') {
            alert('Answer the question to continue.');
            return false;
        }
        return true;
    }

    var next = {
        INTRODUCTION: function () { go('FINANCIAL_HARDSHIP'); },
        FINANCIAL_HARDSHIP: function () {
            if (needs(answers.hardship)) go(answers.hardship ? 'FINANCIAL_HARDSHIP_MESSAGE' : 'TRANSITION_TO_WORK');
        },
        TRANSITION_TO_WORK: function () {
            if (needs(answers.transitionToWork)) go('START_CLAIM');
        },
        MEDICARE_DETAILS: function () {
            if (medicareGiven()) go('DISABILITY');
        },
        DISABILITY: function () {
            if (needs(answers.disability)) go(claim.enrolment ? 'PROVIDER_DASHBOARD' : 'NO_ENROLMENTS');
        },
        ENROLMENT_DETAILS: function () {
            if (needs(answers.enrolmentCorrect)) {
                go(answers.enrolmentCorrect ? 'SESSION_DETAILS' : 'INCORRECT_REASONS');
            }
        },
        SESSION_DETAILS: function () {
            if (needs(answers.sessionsCorrect)) go(answers.sessionsCorrect ? 'PROVIDER_DASHBOARD' : 'INCORRECT_REASONS');
        },
        PROVIDER_DASHBOARD: function () {
            if (answers.sessionsCorrect === true || answers.incorrect !== undefined) {
                afterEnrolment();
            } else {
                alert('Check the enrolment with ' + claim.enrolment.centreName + ' to continue.');
            }
        },
        INCORRECT_REASONS: function () {
            if (needs(answers.incorrect)) afterEnrolment();
        },
        NO_ENROLMENTS: afterEnrolment,
        LEVEL_OF_STUDY: function () {
            if (needs(answers.level)) {
                go(answers.level === 0 ? 'PRIMARY_SCHOOL_START_DATE' : answers.level === 1 ? 'SECONDARY_SCHOOL_START_DATE' : 'ADULT_SUPERVISION');
            }
        },
        PRIMARY_SCHOOL_START_DATE: schoolStarted,
        SECONDARY_SCHOOL_START_DATE: schoolStarted,
        ADULT_SUPERVISION: function () {
            if (needs(answers.adultSupervision)) go('LEFT_ALONE');
        },
        LEFT_ALONE: function () {
            if (needs(answers.leftAlone)) childAdded();
        },
        REVIEW: function () {
            go('DECLARATION');
        }
    };

    /**
     * The child's Medicare card (10 digits) and reference (1 to 9): needed where the child's record
     * asks for them, else both may be left out.
     */
    function medicareGiven() {
        var card = answers.cardNumber || '', reference = answers.referenceNumber || '';
        if (card === '' && reference === '') {
            if (claim.child.medicareRequired !== true) return true;
            alert('Enter ' + firstName() + '\'s Medicare card number and reference number.');
            return false;
        }
        if (!/^[0-9]{10}$/.test(card)) {
            alert('The Medicare card number has 10 digits.');
            return false;
        }
        if (!/^[1-9]$/.test(reference)) {
            alert('The reference number is the digit (1 to 9) beside the child\'s name.');
            return false;
        }
        return true;
    }

    function yesOrNo(answer) {
        return answer === undefined ? '' : answer ? 'Yes' : 'No';
    }

    /** The answers as review rows (label, answer); rows not asked are left out. */
    function section(label, editAction, rows) {
        var data = [];
        for (var i = 0; i < rows.length; i++) {
            if (rows[i][1] !== '') data.push({ type: 'DATA', cells: [{ value: rows[i][0] }, { value: rows[i][1] }] });
        }
        return { type: 'EDITABLE_REVIEW_HEADING_SECTION', label: label, editAction: editAction, content: [{ type: 'TABLE', rows: data }] };
    }

    function review() {
        return {
            type: 'REVIEW_INFORMATION',
            headingSections: [
                section('Your circumstances', 'didSelectEditCircumstances', [
                    ['Financial hardship', yesOrNo(answers.hardship)],
                    ['Moving to work', yesOrNo(answers.transitionToWork)]
                ]),
                section(firstName() + '\'s details', 'didSelectEditChild', [
                    ['Medicare card', answers.cardNumber ? answers.cardNumber + ' (' + answers.referenceNumber + ')' : ''],
                    ['Disability', yesOrNo(answers.disability)],
                    ['Enrolment correct', claim.enrolment ? yesOrNo(answers.enrolmentCorrect) : ''],
                    ['Sessions correct', claim.enrolment ? yesOrNo(answers.sessionsCorrect) : ''],
                    ['What is wrong', answers.enrolmentCorrect === false ? INCORRECT[answers.incorrect] : ''],
                    ['Level of study', answers.level === undefined ? '' : LEVELS[answers.level]],
                    ['School start date', answers.schoolStart || ''],
                    ['Supervised by an adult', yesOrNo(answers.adultSupervision)],
                    ['Can be left alone', yesOrNo(answers.leftAlone)]
                ])
            ]
        };
    }

    /** A school start date is needed, and not after today. */
    function schoolStarted() {
        if (!needs(answers.schoolStart)) return;
        if (iso(answers.schoolStart) > session.systemDate) {
            alert('The school start date can\'t be in the future.');
            return;
        }
        go('ADULT_SUPERVISION');
    }

    function submit() {
        call('post', 'AddChild', {
            claimId: session.claimId,
            financialHardship: answers.hardship,
            transitionToWork: answers.transitionToWork,
            medicareCardNumber: answers.cardNumber || '',
            medicareReferenceNumber: answers.referenceNumber || '',
            disability: answers.disability,
            enrolmentCorrect: claim.enrolment ? answers.enrolmentCorrect : null,
            sessionsCorrect: claim.enrolment && answers.sessionsCorrect !== undefined ? answers.sessionsCorrect : null,
            enrolmentIncorrect: answers.enrolmentCorrect === false ? INCORRECT[answers.incorrect] : '',
            levelOfStudy: answers.level === undefined ? '' : LEVELS[answers.level],
            schoolStartDate: answers.schoolStart ? iso(answers.schoolStart) : '',
            adultSupervision: answers.adultSupervision === undefined ? null : answers.adultSupervision,
            canBeLeftAlone: answers.leftAlone === undefined ? null : answers.leftAlone
        }, function (status, body) {
            if (status !== 200 || body === null) {
                alert(body && body.error ? body.error.message : 'Your child could not be added at the moment.');
                return;
            }
            app('onCreateHistory', body.receiptNumber, body.timestamp, 'Child Care Subsidy: add a child',
                claim.child.name + ' added to your claim');
            app('onReturnHome');
        });
    }

    // ---- what the app calls ----
    lib.init = function () {
        lib.onGetSessionData();
    };

    lib.didGetSessionData = function (data) {
        session = data;
        call('get', 'AddChild?claimId=' + encodeURIComponent(session.claimId), null, function (status, body) {
            if (status !== 200 || body === null) {
                alert('The child for this claim could not be found.');
                return;
            }
            claim = body;
            go('INTRODUCTION');
        });
    };

    lib.didSelectNext = function () {
        var step = next[store.state];
        if (step) step();
    };

    lib.didSelectCancel = lib.didSelectBack = function () {
        trail.pop();
        if (trail.length === 0) {
            app('onReturnHome');
        } else {
            go(trail.pop());
        }
    };

    lib.didSelectReturnToSummary = function () {
        go('TRANSITION_TO_WORK');
    };

    lib.didSelectProvider = function () {
        go('ENROLMENT_DETAILS');
    };

    lib.didSelectStartClaim = function () {
        go('CLAIM_DASHBOARD');
    };

    lib.didSelectChild = function () {
        go('MEDICARE_DETAILS');
    };

    lib.didSelectReviewAndConfirm = function () {
        if (answers.childDone) go('REVIEW'); else alert('Tell us about ' + firstName() + ' to continue.');
    };

    lib.didSelectConfirmCancelClaim = function () {
        app('onReturnHome');
    };

    lib.didSelectAcceptDeclaration = submit;

    lib.didSelectDeclineDeclaration = function () {
        app('onReturnHome');
    };

    lib.didSelectEditCircumstances = function () {
        go('FINANCIAL_HARDSHIP');
    };

    lib.didSelectEditChild = function () {
        go('CLAIM_DASHBOARD');
    };

    lib.didChangeCardNumber = function (value) {
        answers.cardNumber = value;
    };

    lib.didChangeReferenceNumber = function (value) {
        answers.referenceNumber = value;
    };

    lib.didChangeStartDate = function (date) {
        answers.schoolStart = date;
        go(store.state);
    };

    function answer(action, key, count, value) {
        for (var i = 0; i < count; i++) {
            lib[action + i] = (function (index) {
                return function () {
                    answers[key] = value(index);
                    go(store.state);
                };
            })(i);
        }
    }

    function yes(index) { return index === 0; }
    function same(index) { return index; }

    answer('didSelectHardship', 'hardship', 2, yes);
    answer('didSelectSessionsCorrect', 'sessionsCorrect', 2, yes);
    answer('didSelectTransitionToWork', 'transitionToWork', 2, yes);
    answer('didSelectDisability', 'disability', 2, yes);
    answer('didSelectEnrolmentCorrect', 'enrolmentCorrect', 2, yes);
    answer('didSelectIncorrect', 'incorrect', INCORRECT.length, same);
    answer('didSelectLevel', 'level', LEVELS.length, same);
    answer('didSelectAdultSupervision', 'adultSupervision', 2, yes);
    answer('didSelectLeftAlone', 'leftAlone', 2, yes);
})(this);
