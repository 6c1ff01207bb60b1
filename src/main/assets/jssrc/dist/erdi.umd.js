/*
 * Earnings review ("erdi"): the flow's state machine for ErdiBridge. The native side reads erdi.vm
 * (state, loading, textLabels.title, show*Button, viewData), calls handler methods through
 * vm.handlerForState(), watches properties through observe/unobserve, and answers the HTTP calls.
 */
var erdi = (function () {
    var lib = {};
    var observers = [];
    var nextId = 1;
    var pending = {};
    var session = {};
    var review = null;
    var employer = null;
    var errors = {};
    var selfEmployment = {};
    var done = {};
    var selected = null;

    var TITLES = {
        EARNINGS_SUMMARY: 'Earnings review', EMPLOYER_LIST: 'Your employers', EMPLOYER_DETAILS: 'Employer details',
        EARNINGS_DETAILS: 'Earnings', CEASE_EMPLOYMENT: 'Stopped working', SELF_EMPLOYMENT: 'Self-employment',
        EXTENSION_CONFIRMED: 'More time', UPDATE_REASON: 'What has changed?', PREVIOUS_EMPLOYER: 'Add an employer',
        DLS: 'Upload documents'
    };

    var REASONS = [
        {id: 'DETAILS', label: 'My employer\'s details or my pay'},
        {id: 'CEASED', label: 'I stopped working here'},
        {id: 'NONE', label: 'Nothing has changed'}
    ];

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
        showHelp: false,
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
        var observer = {id: 'erdi-' + nextId++, fn: fn, path: path, last: JSON.stringify(read(path))};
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
        return String(session.baseUrl).replace(/\/$/, '') + '/review/erdi' + path + '?gsk=' + encodeURIComponent(session.gsk);
    }

    function request(method, address, body, next) {
        var id = 'http-' + nextId++;
        pending[id] = next;
        vm.loading = true;
        if (method === 'GET') {
            lib.onHttpGet(id, address);
        } else {
            lib.onHttpPost(id, address, body);
        }
    }

    function complete(id, body, status) {
        var next = pending[id];
        delete pending[id];
        vm.loading = false;
        if (next) {
            var data = null;
            try {
                data = JSON.parse(body);
            } catch (e) {
                data = null;
            }
            if (Number(status) >= 200 && Number(status) < 300) {
                next(data);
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
        if (state === 'EMPLOYER_DETAILS') {
            return [
                field('Text', 'employerName', 'Employer name', employer.employerName),
                field('Text', 'employerAbn', 'Employer ABN', employer.employerAbn)
            ];
        }
        if (state === 'EARNINGS_DETAILS') {
            return [
                field('Currency', 'grossAmount', 'Gross pay each fortnight', employer.grossAmount),
                field('Number', 'hoursPerFortnight', 'Hours worked each fortnight', employer.hoursPerFortnight)
            ];
        }
        if (state === 'CEASE_EMPLOYMENT') {
            return [field('Text', 'ceasedDate', 'Last day of work (YYYY-MM-DD)', employer.ceasedDate)];
        }
        var business = selfEmployment.selfEmployed === 'Yes';
        return [
            field('Segmented', 'selfEmployed', 'Are you self-employed?', selfEmployment.selfEmployed, {options: ['Yes', 'No']}),
            field('Text', 'businessName', 'Business name', selfEmployment.businessName, {visible: business})
        ];
    }

    function validate(state) {
        errors = {};
        var list = fieldsFor(state);
        for (var i = 0; i < list.length; i++) {
            if (list[i].visible && (list[i].value === null || list[i].value === '')) {
                errors[list[i].id] = 'This answer is required';
            }
        }
        if (state === 'EMPLOYER_DETAILS' && employer.employerAbn && !/^\d{11}$/.test(employer.employerAbn.replace(/\s/g, ''))) {
            errors.employerAbn = 'An ABN has 11 digits';
        }
        if (state === 'EARNINGS_DETAILS' && employer.grossAmount && !/^\d+(\.\d{1,2})?$/.test(employer.grossAmount)) {
            errors.grossAmount = 'Enter an amount in dollars';
        }
        if (state === 'CEASE_EMPLOYMENT' && employer.ceasedDate && !/^\d{4}-\d{2}-\d{2}$/.test(employer.ceasedDate)) {
            errors.ceasedDate = 'Enter the date as YYYY-MM-DD';
        }
        for (var key in errors) {
            return false;
        }
        return true;
    }

    function findEmployer(id) {
        for (var i = 0; i < review.employers.length; i++) {
            if (review.employers[i].id === id) {
                return review.employers[i];
            }
        }
        return null;
    }

    function allVerified() {
        for (var i = 0; i < review.employers.length; i++) {
            if (!review.employers[i].verified) {
                return false;
            }
        }
        return true;
    }

    function employerModels() {
        var list = [];
        for (var i = 0; i < review.employers.length; i++) {
            var e = review.employers[i];
            var earnings = e.ceasedDate ? 'Stopped on ' + e.ceasedDate : '$' + e.grossAmount + ' a fortnight';
            list.push({
                id: e.id, employerName: e.employerName, employerAbn: e.employerAbn, grossAmount: e.grossAmount,
                hoursPerFortnight: e.hoursPerFortnight, employmentStatus: e.ceasedDate ? 'CEASED' : 'CURRENT', ceasedDate: e.ceasedDate,
                earningsAmountDescription: earnings, summaryDescription: [e.employerName, earnings],
                hasUpdatedEarnings: !!e.verified,
                buttons: [
                    {label: 'Check details', action: {id: e.id, name: 'didSelectEmployer'}},
                    {label: 'Stopped working here', action: {id: e.id, name: 'didSelectCeased'}}
                ]
            });
        }
        return list;
    }

    function show(state) {
        vm.state = state;
        vm.textLabels = {title: TITLES[state] || ''};
        render();
    }

    function render() {
        var state = vm.state;
        var none = icon('NO_ICON');
        vm.showRightButton = none;
        vm.showLeftButton = icon('BACK_ARROW');
        vm.showMiddleButton = icon('TICK');
        if (state === 'EARNINGS_SUMMARY') {
            var canSubmit = !!(done.EMPLOYER_LIST && done.SELF_EMPLOYMENT);
            vm.showLeftButton = icon('CROSS');
            vm.showMiddleButton = canSubmit ? icon('TICK') : none;
            vm.viewData = {
                stateName: state, reviewAndSubmit: canSubmit,
                textLabels: {title: TITLES[state], dueDate: 'Complete your review by ' + review.dueDate + '.'},
                employerCards: [
                    {
                        title: 'Employers', description: review.employers.length + ' employer' + (review.employers.length === 1 ? '' : 's'),
                        actionDescription: done.EMPLOYER_LIST ? 'Checked' : 'Check your employers', isCompleted: !!done.EMPLOYER_LIST,
                        hasEmployers: review.employers.length > 0, employers: employerModels(),
                        summaryAction: {id: 'EMPLOYER_LIST', name: 'didSelectSection'}
                    },
                    {
                        title: 'Self-employment', description: selfEmployment.selfEmployed === 'Yes' ? selfEmployment.businessName : 'No business',
                        actionDescription: done.SELF_EMPLOYMENT ? 'Checked' : 'Tell us about self-employment', isCompleted: !!done.SELF_EMPLOYMENT,
                        hasEmployers: false, employers: [], summaryAction: {id: 'SELF_EMPLOYMENT', name: 'didSelectSection'}
                    }
                ]
            };
        } else if (state === 'EMPLOYER_LIST') {
            vm.showRightButton = icon('ADD_PLUS');
            vm.viewData = {
                stateName: state, employers: employerModels(), employerCount: review.employers.length, isPrimary: true,
                allEmployersVerified: allVerified(), textLabels: {title: TITLES[state], header: 'Check each employer and your earnings from them.'}
            };
        } else if (state === 'UPDATE_REASON') {
            vm.showMiddleButton = none;
            var reasons = [];
            for (var r = 0; r < REASONS.length; r++) {
                reasons.push({label: REASONS[r].label, action: {id: REASONS[r].id, name: 'didSelectReason'}});
            }
            var question = 'What has changed for ' + employer.employerName + '?';
            vm.viewData = {stateName: state, label: question, selections: reasons, updateReasons: reasons,
                textLabels: {title: TITLES[state], description: question}};
        } else if (state === 'PREVIOUS_EMPLOYER') {
            vm.showMiddleButton = none;
            var previous = [];
            for (var p = 0; p < review.previousEmployers.length; p++) {
                var pe = review.previousEmployers[p];
                previous.push({label: pe.employerName, description: 'Stopped on ' + pe.ceasedDate, selected: false, action: {id: pe.id, name: 'didSelectPreviousEmployer'}});
            }
            previous.push({label: 'A new employer', selected: false, action: {id: 'NEW', name: 'didSelectPreviousEmployer'}});
            var asked = 'Have you gone back to an employer you had before?';
            vm.viewData = {stateName: state, label: asked, selections: previous, previousEmployers: previous,
                textLabels: {title: TITLES[state], description: asked}};
        } else if (state === 'EXTENSION_CONFIRMED') {
            vm.showLeftButton = icon('CROSS');
            vm.viewData = {
                stateName: state,
                textLabels: {title: TITLES[state], dueDate: review.dueDate, extensionOutcome: 'Your due date is now ' + review.dueDate + '.', noExtension: 'You can\'t ask for more time again.', stopPayment: 'Your payment may stop if the review is not complete by then.'}
            };
        } else if (state === 'DLS') {
            vm.showMiddleButton = none;
            var cards = [];
            for (var d = 0; d < review.documents.length; d++) {
                var doc = review.documents[d];
                cards.push({taskGuid: doc.id, documentName: 'Employment separation certificate', employerName: doc.employerName,
                    employerAbn: doc.employerAbn, dateValue: doc.ceasedDate, dateDescription: 'Stopped working on ' + doc.ceasedDate,
                    isCompleted: !!doc.completed, actionDescription: doc.completed ? 'Provided' : 'Upload'});
            }
            vm.viewData = {stateName: state, primaryCards: cards, partnerCards: [],
                textLabels: {title: TITLES[state], uploadInstruction: 'Upload a separation certificate for each employer you stopped working for.'}};
        } else {
            vm.viewData = {stateName: state, textLabels: {title: TITLES[state]}, formFields: fieldsFor(state)};
        }
    }

    function submit() {
        var sent = {selfEmployed: selfEmployment.selfEmployed, businessName: selfEmployment.businessName || null, employers: []};
        for (var i = 0; i < review.employers.length; i++) {
            var e = review.employers[i];
            sent.employers.push({id: e.id, employerName: e.employerName, employerAbn: e.employerAbn, grossAmount: e.grossAmount,
                hoursPerFortnight: e.hoursPerFortnight, ceasedDate: e.ceasedDate || null});
        }
        request('POST', url(''), JSON.stringify(sent), function (entry) {
            review.status = 'SUBMITTED';
            review.receipt = entry.receipt;
            review.entry = entry;
            review.documents = entry.documents || [];
            if (outstanding() > 0) {
                show('DLS');
            } else {
                showReceipt();
            }
        });
    }

    function outstanding() {
        var count = 0;
        for (var i = 0; i < review.documents.length; i++) {
            if (!review.documents[i].completed) {
                count++;
            }
        }
        return count;
    }

    function showReceipt() {
        var entry = review.entry;
        vm.viewData = {
            stateName: 'RECEIPT',
            receipt: {number: entry.receipt, timestamp: entry.submitted, crn: session.customerId, outcomeTitle: 'Review submitted',
                outcome: 'We have your earnings review.', outcomeTitleColor: '#E8F5E9', outcomeTextColor: '#1A1A1A', outcomeBgColor: '#FFFFFF', success: true},
            textLabels: {title: 'Receipt', outcome: 'Outcome', receiptNumber: 'Receipt number', dateTime: 'Submitted', crn: 'Customer reference number', name: 'Name'}
        };
        vm.showLeftButton = icon('NO_ICON');
        vm.showMiddleButton = icon('NO_ICON');
        lib.onAlert('receipt', 'Review submitted', 'Your earnings review is submitted. Your receipt number is ' + entry.receipt + '.');
    }

    var formHandlers = {
        didUpdateField: function (id, value) {
            var target = vm.state === 'SELF_EMPLOYMENT' ? selfEmployment : employer;
            target[id] = value === undefined ? null : value;
            delete errors[id];
            render();
        },
        didSelectDone: function () {
            var state = vm.state;
            if (!validate(state)) {
                render();
                return;
            }
            if (state === 'SELF_EMPLOYMENT') {
                done.SELF_EMPLOYMENT = true;
                show('EARNINGS_SUMMARY');
            } else if (state === 'EMPLOYER_DETAILS') {
                show('EARNINGS_DETAILS');
            } else {
                employer.verified = true;
                var stored = findEmployer(employer.id);
                if (stored) {
                    for (var key in employer) {
                        stored[key] = employer[key];
                    }
                } else {
                    review.employers.push(employer);
                    for (var p = review.previousEmployers.length - 1; p >= 0; p--) {
                        if (review.previousEmployers[p].id === employer.previousEmployerId) {
                            review.previousEmployers.splice(p, 1);
                        }
                    }
                }
                employer = null;
                show('EMPLOYER_LIST');
            }
        },
        didSelectBack: function () {
            errors = {};
            if (vm.state === 'SELF_EMPLOYMENT') {
                show('EARNINGS_SUMMARY');
            } else {
                employer = null;
                show('EMPLOYER_LIST');
            }
        }
    };

    function editable(e) {
        var copy = {};
        for (var key in e) {
            copy[key] = e[key];
        }
        return copy;
    }

    var handlers = {
        INITIAL: {
            didGetSessionData: function (data) {
                session = data;
                request('GET', url(''), null, function (data) {
                    review = data;
                    review.previousEmployers = review.previousEmployers || [];
                    if (review.status !== 'OPEN') {
                        lib.onAlert('submitted', 'Earnings review', 'Your earnings review is already submitted. Your receipt number is ' + review.receipt + '.');
                    } else if (session.isExtension && review.canExtend) {
                        request('POST', url('/extend'), '{}', function (data) {
                            review.dueDate = data.dueDate;
                            review.canExtend = data.canExtend;
                            show('EXTENSION_CONFIRMED');
                        });
                    } else {
                        show('EARNINGS_SUMMARY');
                    }
                });
            }
        },
        EXTENSION_CONFIRMED: {
            didSelectDone: function () {
                show('EARNINGS_SUMMARY');
            },
            didSelectBack: function () {
                lib.onReturnHome();
            }
        },
        EARNINGS_SUMMARY: {
            didSelectSection: function (section) {
                errors = {};
                show(section);
            },
            didSelectDone: function () {
                if (done.EMPLOYER_LIST && done.SELF_EMPLOYMENT) {
                    var names = [];
                    for (var i = 0; i < review.employers.length; i++) {
                        names.push(review.employers[i].employerName);
                    }
                    // title, declaration text, person's name (the session gives none), employers' names
                    lib.onDeclaration('Declaration', 'I declare that the information I have given is true and complete.',
                        null, names.join(', '));
                }
            },
            didDismissDeclaration: function (id, accepted) {
                if (accepted === true || accepted === 'true') {
                    submit();
                }
            },
            didSelectBack: function () {
                lib.onReturnHome();
            }
        },
        EMPLOYER_LIST: {
            didSelectEmployer: function (id) {
                employer = editable(findEmployer(id));
                errors = {};
                show('UPDATE_REASON');
            },
            didSelectCeased: function (id) {
                employer = editable(findEmployer(id));
                errors = {};
                show('CEASE_EMPLOYMENT');
            },
            didAddEmployer: function () {
                employer = {id: 'E' + (review.employers.length + 1)};
                errors = {};
                show(review.previousEmployers.length > 0 ? 'PREVIOUS_EMPLOYER' : 'EMPLOYER_DETAILS');
            },
            didSelectDone: function () {
                if (allVerified()) {
                    done.EMPLOYER_LIST = true;
                    show('EARNINGS_SUMMARY');
                } else {
                    lib.onAlert('unchecked', 'Check every employer', 'Check the details of each employer before you go on.');
                }
            },
            didSelectBack: function () {
                show('EARNINGS_SUMMARY');
            }
        },
        DLS: {
            didSelectUploadDocument: function (id) {
                for (var i = 0; i < review.documents.length; i++) {
                    if (review.documents[i].id === id && !review.documents[i].completed) {
                        selected = review.documents[i];
                        lib.onLaunchDls(review.receipt, review.receipt, selected.category, selected.id);
                    }
                }
            },
            didUploadDocument: function () {
                if (selected === null) {
                    return;
                }
                request('POST', url('/' + encodeURIComponent(selected.id)), '{}', function (data) {
                    selected = null;
                    review.documents = data.documents;
                    if (outstanding() > 0) {
                        render();
                    } else {
                        showReceipt();
                    }
                });
            },
            didSelectBack: function () {
                lib.onReturnHome();
            }
        },
        UPDATE_REASON: {
            didSelectReason: function (id) {
                if (id === 'DETAILS') {
                    show('EMPLOYER_DETAILS');
                } else if (id === 'CEASED') {
                    show('CEASE_EMPLOYMENT');
                } else {
                    findEmployer(employer.id).verified = true;
                    employer = null;
                    show('EMPLOYER_LIST');
                }
            },
            didSelectBack: formHandlers.didSelectBack
        },
        PREVIOUS_EMPLOYER: {
            didSelectPreviousEmployer: function (id) {
                for (var p = 0; p < review.previousEmployers.length; p++) {
                    var pe = review.previousEmployers[p];
                    if (pe.id === id) {
                        employer.employerName = pe.employerName;
                        employer.employerAbn = pe.employerAbn;
                        employer.previousEmployerId = pe.id;
                    }
                }
                show('EMPLOYER_DETAILS');
            },
            didSelectBack: formHandlers.didSelectBack
        },
        CEASE_EMPLOYMENT: {
            didUpdateField: formHandlers.didUpdateField,
            didSelectBack: formHandlers.didSelectBack,
            didSelectDone: function () {
                if (!validate('CEASE_EMPLOYMENT')) {
                    render();
                    return;
                }
                var stored = findEmployer(employer.id);
                stored.ceasedDate = employer.ceasedDate;
                stored.verified = true;
                employer = null;
                show('EMPLOYER_LIST');
            }
        }
    };

    var METHODS = ['didGetSessionData', 'didSelectSection', 'didSelectEmployer', 'didSelectCeased', 'didAddEmployer',
        'didSelectReason', 'didSelectPreviousEmployer',
        'didSelectDone', 'didSelectBack', 'didUpdateField', 'didDismissDeclaration', 'didSelectHelp', 'didSelectReturnHome',
        'didSelectLogout', 'didUploadDocument', 'didSelectUploadDocument', 'didSelectHistory', 'didSelectNeedMoreTime',
        'didRetrieveSummary', 'didRetrieveGetDetails', 'didSelectCustomerSummary', 'didSelectPartnerSummary'];

    var handler = {};
    for (var m = 0; m < METHODS.length; m++) {
        (function (name) {
            handler[name] = function () {
                var forState = handlers[vm.state] || formHandlers;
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
