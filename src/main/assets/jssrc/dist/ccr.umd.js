/*
 * Carer review ("ccr"): the flow's state machine for CcrBridge. The native side reads ccr.vm
 * (state, loading, textLabels.title, show*Button, viewData), calls handler methods through
 * vm.handlerForState(), watches properties through observe/unobserve, and answers the HTTP calls.
 */
var ccr = (function () {
    var lib = {};
    var observers = [];
    var nextId = 1;
    var pending = {};
    var session = {};
    var review = null;
    var answers = {};
    var errors = {};
    var completed = {};

    var SECTIONS = ['CARER_DETAILS', 'CONFIRM_ADDRESS', 'CARER_ACTIVITES', 'CARER_ELIGIBILITY'];
    var TITLES = {
        LANDING: 'Carer review', EXTENSION_CONFIRMED: 'More time', SUMMARY: 'Your review',
        CARER_DETAILS: 'Carer details', CONFIRM_ADDRESS: 'Confirm address', ADDRESS_MANUAL: 'Your new address',
        CARER_ACTIVITES: 'Caring activities', CARER_ELIGIBILITY: 'Eligibility', REVIEW: 'Check your answers'
    };

    function icon(name) {
        return {iconName: name};
    }

    var vm = {
        state: 'INITIAL',
        loading: false,
        textLabels: {title: ''},
        showLeftButton: icon('NO_ICON'),
        showMiddleButton: icon('NO_ICON'),
        showRightButton: icon('NO_ICON'),
        viewData: {}
    };
    lib.vm = vm;

    function read(path) {
        var parts = String(path).replace(/\[(\w+)\]/g, '.$1').split('.');
        var value = vm;
        for (var i = 0; i < parts.length; i++) {
            if (value === null || value === undefined) {
                return null;
            }
            value = value[parts[i]];
        }
        return value === undefined ? null : value;
    }

    function notify() {
        var list = observers.slice();
        for (var i = 0; i < list.length; i++) {
            var value = read(list[i].path);
            var text = JSON.stringify(value);
            if (text !== list[i].last) {
                list[i].last = text;
                list[i].fn(value);
            }
        }
    }

    lib.observe = function (fn, path) {
        var observer = {id: 'ccr-' + nextId++, fn: fn, path: path, last: JSON.stringify(read(path))};
        observers.push(observer);
        fn(read(path));
        return observer.id;
    };

    lib.unobserve = function (ids) {
        for (var i = 0; i < ids.length; i++) {
            for (var j = observers.length - 1; j >= 0; j--) {
                if (observers[j].id === ids[i]) {
                    observers.splice(j, 1);
                }
            }
        }
    };

    lib.peek = function (path) {
        return read(path);
    };

    function url(path) {
        return String(session.baseUrl).replace(/\/$/, '') + '/review/ccr' + path + '?gsk=' + encodeURIComponent(session.gsk);
    }

    function request(method, address, body, done) {
        var id = 'http-' + nextId++;
        pending[id] = done;
        vm.loading = true;
        if (method === 'GET') {
            lib.onHttpGet(id, address);
        } else {
            lib.onHttpPost(id, address, body);
        }
    }

    function complete(id, body, status) {
        var done = pending[id];
        delete pending[id];
        vm.loading = false;
        if (done) {
            var ok = Number(status) >= 200 && Number(status) < 300;
            var data = null;
            try {
                data = JSON.parse(body);
            } catch (e) {
                data = null;
            }
            if (ok) {
                done(data);
            } else {
                lib.onAlert('error', 'Something went wrong', data && data.error ? data.error.message : 'Please try again later.');
            }
        }
        notify();
    }

    lib.didCompleteHttpGet = complete;
    lib.didCompleteHttpPost = complete;

    lib.didDismissAlert = function (id) {
        if (id === 'receipt') {
            lib.onLaunchHistorical(review.receipt, review.title);
        } else if (id === 'submitted') {
            lib.onReturnHome();
        }
    };

    lib.didDismissConfirm = function () {
    };

    function field(type, id, label, value, extra) {
        var f = {
            type: type, id: id, label: label, value: value === undefined ? null : value, visible: true, enabled: true,
            error: errors[id] || null, onEdit: {name: 'didUpdateField', id: id}
        };
        for (var key in extra) {
            f[key] = extra[key];
        }
        return f;
    }

    function fieldsFor(state) {
        if (state === 'CARER_DETAILS') {
            return [
                field('Label', 'carerName', 'Carer: ' + review.carerName),
                field('Text', 'caredPersonName', 'Name of the person you care for', answers.caredPersonName),
                field('Number', 'careHoursPerWeek', 'Hours of care each week', answers.careHoursPerWeek)
            ];
        }
        if (state === 'CONFIRM_ADDRESS') {
            var a = review.address;
            var moved = answers.sameAddress === 'No';
            return [
                field('Label', 'currentAddress', a.line1 + ', ' + a.suburb + ' ' + a.state + ' ' + a.postcode),
                field('Segmented', 'sameAddress', 'Do you still live at this address?', answers.sameAddress, {options: ['Yes', 'No']}),
                field('Text', 'newLine1', 'Street address', answers.newLine1, {visible: moved}),
                field('Text', 'newSuburb', 'Suburb', answers.newSuburb, {visible: moved}),
                field('Text', 'newPostcode', 'Postcode', answers.newPostcode, {visible: moved})
            ];
        }
        if (state === 'CARER_ACTIVITES') {
            return [
                field('Segmented', 'dailyCare', 'Do you give care every day?', answers.dailyCare, {options: ['Yes', 'No']}),
                field('Text', 'careTasks', 'What care do you give?', answers.careTasks)
            ];
        }
        return [
            field('Segmented', 'livesWithCaredPerson', 'Does the person you care for live with you?', answers.livesWithCaredPerson, {options: ['Yes', 'No']}),
            field('Segmented', 'otherCarer', 'Does anyone else get paid to care for this person?', answers.otherCarer, {options: ['Yes', 'No']})
        ];
    }

    function validate(state) {
        errors = {};
        var list = fieldsFor(state);
        for (var i = 0; i < list.length; i++) {
            var f = list[i];
            if (f.type !== 'Label' && f.visible && (f.value === null || f.value === '')) {
                errors[f.id] = 'This answer is required';
            }
        }
        if (state === 'CARER_DETAILS' && answers.careHoursPerWeek && !/^\d+$/.test(answers.careHoursPerWeek)) {
            errors.careHoursPerWeek = 'Enter the number of hours';
        }
        if (state === 'CONFIRM_ADDRESS' && answers.sameAddress === 'No' && answers.newPostcode && !/^\d{4}$/.test(answers.newPostcode)) {
            errors.newPostcode = 'Enter a 4 digit postcode';
        }
        for (var key in errors) {
            return false;
        }
        return true;
    }

    function allCompleted() {
        for (var i = 0; i < SECTIONS.length; i++) {
            if (!completed[SECTIONS[i]]) {
                return false;
            }
        }
        return true;
    }

    function reviewSections() {
        var sections = [];
        for (var i = 0; i < SECTIONS.length; i++) {
            var questions = [];
            var list = fieldsFor(SECTIONS[i]);
            for (var j = 0; j < list.length; j++) {
                if (list[j].type !== 'Label' && list[j].visible) {
                    questions.push({questionLabel: list[j].label, questionValue: list[j].value});
                }
            }
            sections.push({sectionName: TITLES[SECTIONS[i]], groups: [{groupName: TITLES[SECTIONS[i]], questions: questions}]});
        }
        return sections;
    }

    function show(state) {
        vm.state = state;
        vm.textLabels = {title: TITLES[state] || ''};
        render();
    }

    function render() {
        var state = vm.state;
        var back = icon('BACK_ARROW');
        var none = icon('NO_ICON');
        vm.showRightButton = none;
        if (state === 'LANDING') {
            vm.showLeftButton = icon('CROSS');
            vm.showMiddleButton = none;
            vm.viewData = {
                stateName: state, showNeedMoreTime: review.canExtend,
                textLabels: {
                    overview: 'It is time to review your carer payment.',
                    action: 'Complete your review by ' + review.dueDate + '.',
                    daysLeft: 'If you don\'t, your payment may stop on ' + review.suspendDate + '.',
                    continue_button: 'Start review', extension_button: 'I need more time'
                }
            };
        } else if (state === 'EXTENSION_CONFIRMED') {
            vm.showLeftButton = icon('CROSS');
            vm.showMiddleButton = icon('TICK');
            vm.viewData = {
                stateName: state,
                textLabels: {overview: 'Your due date is now ' + review.dueDate + '.', noExtension: 'You can\'t ask for more time again.', stopPayment: 'Your payment may stop if the review is not complete by then.'}
            };
        } else if (state === 'SUMMARY') {
            var sections = [];
            for (var i = 0; i < SECTIONS.length; i++) {
                sections.push({
                    title: TITLES[SECTIONS[i]], description: completed[SECTIONS[i]] ? 'Completed' : 'To do', completed: !!completed[SECTIONS[i]],
                    button: {label: completed[SECTIONS[i]] ? 'Change' : 'Start', action: {id: SECTIONS[i], name: 'didSelectSection'}}
                });
            }
            var canSubmit = allCompleted();
            vm.showLeftButton = icon('CROSS');
            vm.showMiddleButton = canSubmit ? icon('TICK') : none;
            vm.viewData = {stateName: state, sectionsToComplete: sections, canSubmit: canSubmit, textLabels: {reviewAndSubmit: 'Check your answers and submit'}};
        } else if (state === 'REVIEW') {
            vm.showLeftButton = back;
            vm.showMiddleButton = icon('TICK');
            vm.viewData = {stateName: state, textLabels: {title: TITLES.REVIEW}, reviewSections: reviewSections()};
        } else {
            vm.showLeftButton = back;
            vm.showMiddleButton = icon('TICK');
            vm.viewData = {stateName: state, textLabels: {title: TITLES[state]}, formFields: fieldsFor(state)};
        }
    }

    function submit() {
        var sent = {};
        for (var key in answers) {
            sent[key] = answers[key];
        }
        request('POST', url(''), JSON.stringify(sent), function (entry) {
            review.status = 'SUBMITTED';
            review.receipt = entry.receipt;
            vm.showLeftButton = icon('NO_ICON');
            vm.showMiddleButton = icon('NO_ICON');
            lib.onAlert('receipt', 'Review submitted', 'Your carer review is submitted. Your receipt number is ' + entry.receipt + '.');
        });
    }

    var handlers = {
        INITIAL: {
            didGetSessionData: function (data) {
                session = data;
                request('GET', url(''), null, function (data) {
                    review = data;
                    answers = {caredPersonName: review.caredPersonName, careHoursPerWeek: review.careHoursPerWeek};
                    if (review.status !== 'OPEN') {
                        lib.onAlert('submitted', 'Carer review', 'Your carer review is already submitted. Your receipt number is ' + review.receipt + '.');
                    } else if (session.isExtension && review.canExtend) {
                        handlers.LANDING.didSelectNeedMoreTime();
                    } else {
                        show('LANDING');
                    }
                });
            }
        },
        LANDING: {
            didSelectContinue: function () {
                show('SUMMARY');
            },
            didSelectNeedMoreTime: function () {
                request('POST', url('/extend'), '{}', function (data) {
                    review.dueDate = data.dueDate;
                    review.canExtend = data.canExtend;
                    show('EXTENSION_CONFIRMED');
                });
            },
            didSelectBack: function () {
                lib.onReturnHome();
            }
        },
        EXTENSION_CONFIRMED: {
            didSelectDone: function () {
                show('SUMMARY');
            },
            didSelectBack: function () {
                lib.onReturnHome();
            }
        },
        SUMMARY: {
            didSelectSection: function (section) {
                errors = {};
                show(section);
            },
            didSelectDone: function () {
                if (allCompleted()) {
                    show('REVIEW');
                }
            },
            didSelectBack: function () {
                lib.onReturnHome();
            }
        },
        REVIEW: {
            didSelectDone: function () {
                lib.onDeclaration('ccrDeclaration', 'Declaration',
                    'I declare that the information I have given is true and complete.', 'I agree');
            },
            didDismissDeclaration: function (id, accepted) {
                if (accepted === true || accepted === 'true') {
                    submit();
                }
            },
            didSelectBack: function () {
                show('SUMMARY');
            }
        },
        FORM: {
            didUpdateField: function (id, value) {
                answers[id] = value === undefined ? null : value;
                delete errors[id];
                render();
            },
            didSelectDone: function () {
                if (validate(vm.state)) {
                    completed[vm.state] = true;
                    show('SUMMARY');
                } else {
                    render();
                }
            },
            didSelectBack: function () {
                errors = {};
                show('SUMMARY');
            }
        }
    };

    var METHODS = ['didGetSessionData', 'didSelectContinue', 'didSelectNeedMoreTime', 'didSelectSection', 'didSelectDone',
        'didSelectBack', 'didUpdateField', 'didDismissDeclaration', 'didSelectAdd', 'didSelectHelp', 'didSelectReturnHome',
        'didSelectLogout', 'didUploadDocument', 'didSelectUploadDocument', 'didSelectHistory', 'didRetrieveSummary',
        'didRetrieveGetDetails', 'didSelectCustomerSummary', 'didSelectPartnerSummary'];

    var handler = {};
    for (var m = 0; m < METHODS.length; m++) {
        (function (name) {
            handler[name] = function () {
                var forState = handlers[vm.state] || handlers.FORM;
                if (name === 'didSelectReturnHome') {
                    lib.onReturnHome();
                } else if (name === 'didSelectLogout') {
                    lib.onLogout();
                } else if (forState[name]) {
                    forState[name].apply(forState, arguments);
                }
                notify();
            };
        })(METHODS[m]);
    }

    vm.handlerForState = function () {
        return handler;
    };

    lib.init = function () {
        lib.onGetSessionData();
    };

    return lib;
})();
