/*
 * Check your details ("prao"): the flow's state machine for PraoBridge. The native side reads
 * prao.vm (state, showLeftButton/showMiddleButton/showRightButton, showHelp, validationErrors,
 * viewData for the summary, single-choice and form screens), calls handler methods through
 * vm.handlerForState(), watches properties through observe/unobserve, and answers the HTTP calls.
 * The person checks their contact details (the contact list, a contact type, its update), address, home
 * (accommodation, living circumstances and the people who live with them) and rent (then the documents
 * the backend asks for, lodged through the document lodgement screens); the answers are reviewed, then
 * submitted once declared, and the receipt opens in my reviews.
 */
var prao = (function () {
    var lib = {};
    var observers = [];
    var nextId = 1;
    var pending = {};
    var session = {};
    var review = null;
    var answers = {};
    var errors = {};
    var completed = {};
    var section = null;
    var sharers = [];
    var found = [];
    var selected = null;

    /** Each section's review groups: a group's name, then the states whose answers it shows. */
    var SECTIONS = [
        {id: 'CONTACT', title: 'Your contact details', first: 'CONTACT_LIST', last: 'CONTACT_LIST',
            groups: [['Contact details', 'CONTACT_UPDATE_PHONE', 'CONTACT_UPDATE_EMAIL']]},
        {id: 'ADDRESS', title: 'Your address', first: 'ADDRESS_DETAILS', last: 'ADDRESS_DETAILS',
            groups: [['Address', 'ADDRESS_DETAILS']]},
        {id: 'HOME', title: 'Your home', first: 'ACCOMMODATION_TYPE', last: 'LIVING_CIRCUMSTANCES',
            groups: [['Accommodation', 'ACCOMMODATION_TYPE'], ['Who lives with you', 'LIVING_CIRCUMSTANCES']]},
        {id: 'RENT', title: 'Your rent', first: 'RENT_TYPE', last: 'RENT_DETAILS',
            groups: [['Rent', 'RENT_TYPE', 'RENT_DETAILS']]}
    ];
    var CHOICES = {
        CONTACT_TYPE: {label: 'Which contact detail do you want to change?',
            next: {'Mobile number': 'CONTACT_UPDATE_PHONE', 'Email address': 'CONTACT_UPDATE_EMAIL'},
            options: ['Mobile number', 'Email address']},
        ACCOMMODATION_TYPE: {label: 'What type of home do you live in?', next: 'LIVING_CIRCUMSTANCES',
            options: ['Renting', 'Boarding', 'Own home', 'Other']},
        RENT_TYPE: {label: 'Who do you pay rent to?', next: 'RENT_DETAILS',
            options: ['Private landlord', 'Real estate agent', 'Public housing']}
    };

    function icon(name) {
        return {iconName: name};
    }

    var vm = {
        state: 'INITIAL',
        loading: false,
        showLeftButton: icon('NO_ICON'),
        showMiddleButton: icon('NO_ICON'),
        showRightButton: icon('NO_ICON'),
        showHelp: false,
        validationErrors: [],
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
        var observer = {id: 'prao-' + nextId++, fn: fn, path: path, last: JSON.stringify(read(path))};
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

    function url() {
        return String(session.baseUrl).replace(/\/$/, '') + '/review/prao?gsk=' + encodeURIComponent(session.gsk);
    }

    /** The backend's addresses that match the typed text. */
    function addressUrl(text) {
        return String(session.baseUrl).replace(/\/$/, '') + '/review/prao/addresses?gsk=' + encodeURIComponent(session.gsk) +
            '&q=' + encodeURIComponent(text);
    }

    /** One of the review's documents, marked provided once lodged. */
    function documentUrl(id) {
        return String(session.baseUrl).replace(/\/$/, '') + '/review/prao/' + encodeURIComponent(id) + '?gsk=' + encodeURIComponent(session.gsk);
    }

    function request(method, body, done, target) {
        var id = 'http-' + nextId++;
        pending[id] = done;
        vm.loading = true;
        if (method === 'GET') {
            lib.onHttpGet(id, target || url());
        } else {
            lib.onHttpPost(id, target || url(), body);
        }
    }

    function complete(id, body, status) {
        var done = pending[id];
        delete pending[id];
        vm.loading = false;
        if (done) {
            var data = null;
            try {
                data = JSON.parse(body);
            } catch (e) {
                data = null;
            }
            if (Number(status) >= 200 && Number(status) < 300) {
                done(data);
            } else {
                lib.onAlert('error', 'Something went wrong', data && data.error ? data.error.message : 'Please try again later.');
            }
        }
        notify();
    }

    lib.didCompleteHttpGet = complete;
    lib.didCompleteHttpPost = complete;

    lib.didDismissAlert = function () {
    };

    lib.didDismissConfirm = function () {
    };

    function renting() {
        return answers.ACCOMMODATION_TYPE === 'Renting' || answers.ACCOMMODATION_TYPE === 'Boarding';
    }

    /** The rent section is asked only of those who rent or board. */
    function sections() {
        var list = [];
        for (var i = 0; i < SECTIONS.length; i++) {
            if (SECTIONS[i].id !== 'RENT' || renting()) {
                list.push(SECTIONS[i]);
            }
        }
        return list;
    }

    function allCompleted() {
        var list = sections();
        for (var i = 0; i < list.length; i++) {
            if (!completed[list[i].id]) {
                return false;
            }
        }
        return true;
    }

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

    var YES_NO = {options: ['Yes', 'No']};

    function fieldsFor(state) {
        if (state === 'CONTACT_UPDATE_PHONE') {
            return [field('Text', 'phone', 'Mobile number', answers.phone)];
        }
        if (state === 'CONTACT_UPDATE_EMAIL') {
            return [field('Text', 'email', 'Email address', answers.email)];
        }
        if (state === 'ADDRESS_DETAILS') {
            var a = review.address;
            var moved = {visible: answers.sameAddress === 'No'};
            return [
                field('Segmented', 'sameAddress', 'Do you still live at ' + a.line1 + ', ' + a.suburb + ' ' + a.state + ' ' + a.postcode + '?',
                    answers.sameAddress, YES_NO),
                field('Text', 'newLine1', 'Street address', answers.newLine1, moved),
                field('Text', 'newSuburb', 'Suburb', answers.newSuburb, moved),
                field('Text', 'newPostcode', 'Postcode', answers.newPostcode, moved),
                field('Date', 'movedDate', 'When did you move?', answers.movedDate, moved)
            ];
        }
        if (state === 'LIVING_CIRCUMSTANCES') {
            return [
                field('Segmented', 'livesWithOthers', 'Does anyone else live with you?', answers.livesWithOthers, YES_NO)
            ];
        }
        if (state === 'SHARER_PERSONAL_DETAILS') {
            return [
                field('Text', 'sharerName', 'Their full name', answers.sharerName),
                field('Text', 'sharerRelationship', 'How are they related to you?', answers.sharerRelationship)
            ];
        }
        return [
            field('Currency', 'rentAmount', 'How much rent do you pay each fortnight?', answers.rentAmount),
            field('Date', 'rentStart', 'When did you start paying this rent?', answers.rentStart),
            field('Segmented', 'rentShared', 'Do you share the rent?', answers.rentShared, YES_NO)
        ];
    }

    /** A date as the form gives it (dd/mm/yyyy), as a comparable yyyy-mm-dd, or null. */
    function isoDate(text) {
        var m = /^(\d{2})\/(\d{2})\/(\d{4})$/.exec(text || '');
        if (!m || Number(m[2]) < 1 || Number(m[2]) > 12 || Number(m[1]) < 1 || Number(m[1]) > 31) {
            return null;
        }
        return m[3] + '-' + m[2] + '-' + m[1];
    }

    function validate(state) {
        errors = {};
        var list = fieldsFor(state);
        for (var i = 0; i < list.length; i++) {
            var f = list[i];
            if (f.visible && (f.value === null || f.value === '')) {
                errors[f.id] = 'This answer is required';
            } else if (f.type === 'Date' && f.visible) {
                var date = isoDate(f.value);
                if (date === null) {
                    errors[f.id] = 'Enter the date as dd/mm/yyyy';
                } else if (date > String(session.systemDate)) {
                    errors[f.id] = 'The date can\'t be in the future';
                }
            }
        }
        if (state === 'CONTACT_UPDATE_PHONE' && answers.phone && !/^04\d{8}$/.test(answers.phone.replace(/\s/g, ''))) {
            errors.phone = 'Enter a 10 digit mobile number';
        }
        if (state === 'CONTACT_UPDATE_EMAIL' && answers.email && !/^[^@\s]+@[^@\s]+\.[^@\s]+$/.test(answers.email)) {
            errors.email = 'Enter a valid email address';
        }
        if (state === 'ADDRESS_DETAILS' && answers.sameAddress === 'No' && answers.newPostcode && !/^\d{4}$/.test(answers.newPostcode)) {
            errors.newPostcode = 'Enter a 4 digit postcode';
        }
        if (state === 'RENT_DETAILS' && answers.rentAmount && !(Number(answers.rentAmount) > 0)) {
            errors.rentAmount = 'Enter the rent you pay';
        }
        var list2 = [];
        for (var key in errors) {
            list2.push({code: key, message: errors[key]});
        }
        vm.validationErrors = list2;
        return list2.length === 0;
    }

    function buttons(left, middle) {
        vm.showLeftButton = icon(left);
        vm.showMiddleButton = icon(middle);
    }

    function showSummary() {
        var list = sections();
        var shown = [];
        for (var i = 0; i < list.length; i++) {
            shown.push({
                title: list[i].title, completed: !!completed[list[i].id],
                description: completed[list[i].id] ? 'Done' : 'To check',
                button: {label: list[i].title, action: {id: list[i].id, name: 'didSelectSection'}}
            });
        }
        section = null;
        vm.state = 'SUMMARY';
        buttons('CROSS', allCompleted() ? 'TICK' : 'NO_ICON');
        vm.viewData = {
            stateName: 'SUMMARY', sectionsToComplete: shown, canSubmit: allCompleted(),
            textLabels: {title: review.title, reviewAndSubmit: 'You have checked everything. Tap done to review your answers.'}
        };
    }

    /** The answers of a state as review questions (label and value); the people listed follow living circumstances. */
    function answered(state) {
        var list = [];
        if (CHOICES[state]) {
            list.push({questionLabel: CHOICES[state].label, questionValue: answers[state]});
            return list;
        }
        var fields = fieldsFor(state);
        for (var i = 0; i < fields.length; i++) {
            if (fields[i].visible) {
                var value = fields[i].type === 'Currency' && fields[i].value ? '$' + fields[i].value : fields[i].value;
                list.push({questionLabel: fields[i].label, questionValue: value});
            }
        }
        if (state === 'LIVING_CIRCUMSTANCES' && answers.livesWithOthers === 'Yes') {
            for (var j = 0; j < sharers.length; j++) {
                list.push({questionLabel: sharers[j].name, questionValue: sharers[j].relationship});
            }
        }
        return list;
    }

    /** The review: every checked section's answers, by group, before the declaration. */
    function showReview() {
        var list = sections();
        var reviewQuestions = [];
        for (var i = 0; i < list.length; i++) {
            var groups = [];
            for (var g = 0; g < list[i].groups.length; g++) {
                var questions = [];
                for (var k = 1; k < list[i].groups[g].length; k++) {
                    questions = questions.concat(answered(list[i].groups[g][k]));
                }
                groups.push({groupName: list[i].groups[g][0], questions: questions});
            }
            reviewQuestions.push({sectionName: list[i].title, groups: groups});
        }
        vm.state = 'REVIEW';
        buttons('BACK_ARROW', 'TICK');
        vm.viewData = {
            stateName: 'REVIEW', reviewQuestions: reviewQuestions,
            textLabels: {title: review.title, description: 'Check your answers, then tap done to submit them.'}
        };
    }

    function showForm(state) {
        vm.state = state;
        buttons('BACK_ARROW', 'TICK');
        vm.viewData = {stateName: state, formFields: fieldsFor(state), textLabels: {title: section.title}};
    }

    /** The people who live with the customer, each a card with its remove button. */
    function showSharers() {
        var cards = [];
        for (var i = 0; i < sharers.length; i++) {
            cards.push({
                cardTitle: sharers[i].name, cardSubtitle: sharers[i].relationship,
                buttons: [{label: 'Remove', action: {id: String(i), name: 'didRemoveSharer'}}]
            });
        }
        vm.state = 'SHARER_LIST';
        buttons('BACK_ARROW', 'TICK');
        vm.viewData = {
            stateName: 'SHARER_LIST', sharers: cards,
            textLabels: {title: section.title, description: 'Who lives with you? Tap here to add someone.'}
        };
    }

    /** The customer's contact details, each a card; a tap on the list picks one to change. */
    function showContacts() {
        vm.state = 'CONTACT_LIST';
        buttons('BACK_ARROW', 'TICK');
        vm.viewData = {
            stateName: 'CONTACT_LIST', showAddContact: true,
            contacts: [{cardTitle: 'Mobile number', cardSubtitle: answers.phone}, {cardTitle: 'Email address', cardSubtitle: answers.email}],
            textLabels: {title: section.title, description: 'Are these your contact details? Tap here to change one.'}
        };
    }

    function outstandingDocuments() {
        var count = 0;
        for (var i = 0; i < review.documents.length; i++) {
            if (!review.documents[i].completed) {
                count++;
            }
        }
        return count;
    }

    /** The documents the backend asks for with the rent, each lodged through the document lodgement screens. */
    function showDocuments() {
        var documents = [];
        for (var i = 0; i < review.documents.length; i++) {
            var d = review.documents[i];
            documents.push({
                document: {taskGuid: d.id}, isCompleted: !!d.completed, title: d.title,
                description: d.completed ? 'Provided' : d.description, buttonText: d.completed ? '' : 'Upload'
            });
        }
        var left = outstandingDocuments();
        vm.state = 'DLS';
        buttons('BACK_ARROW', 'TICK');
        vm.viewData = {
            stateName: 'DLS', documents: documents,
            textLabels: {
                title: section.title,
                description: left === 0 ? 'We have the documents we need.' : 'We need ' + left + ' more document' + (left === 1 ? '' : 's') + ' about your rent.'
            }
        };
    }

    /** The address search: the typed text's matches, each a suggestion to pick. */
    function showSearch() {
        var suggestions = [];
        for (var i = 0; i < found.length; i++) {
            suggestions.push({
                type: 'Suggestion', id: 'suggestion' + i, visible: true, enabled: true, description: '',
                label: found[i].line1 + ', ' + found[i].suburb + ' ' + found[i].state + ' ' + found[i].postcode,
                action: {name: 'didSelectAddress', id: String(i)}
            });
        }
        vm.state = 'ADDRESS_RAPID_ADDRESS';
        buttons('BACK_ARROW', 'NO_ICON');
        vm.viewData = {
            stateName: 'ADDRESS_RAPID_ADDRESS', suggestions: suggestions, showSuggestions: suggestions.length > 0, showSpinner: false,
            searchField: {
                type: 'Text', id: 'addressSearch', label: 'Start typing your new address', visible: true, enabled: true,
                onEdit: {name: 'didSearchAddress', id: 'addressSearch'}
            },
            textLabels: {title: section.title}
        };
    }

    function showChoice(state) {
        var choice = CHOICES[state];
        var selections = [];
        for (var i = 0; i < choice.options.length; i++) {
            selections.push({label: choice.options[i], selected: answers[state] === choice.options[i], action: {id: state, name: 'didSelectChoice'}});
        }
        vm.state = state;
        buttons('BACK_ARROW', 'NO_ICON');
        vm.viewData = {stateName: state, label: choice.label, selections: selections};
    }

    function show(state) {
        errors = {};
        vm.validationErrors = [];
        if (CHOICES[state]) {
            showChoice(state);
        } else {
            showForm(state);
        }
    }

    function submit() {
        vm.state = 'INITIAL';
        var sent = {};
        for (var key in answers) {
            sent[key] = answers[key];
        }
        delete sent.sharerName;
        delete sent.sharerRelationship;
        sent.sharers = answers.livesWithOthers === 'Yes' ? sharers : [];
        if (!renting()) {
            delete sent.RENT_TYPE;
            delete sent.rentAmount;
            delete sent.rentStart;
            delete sent.rentShared;
        }
        request('POST', JSON.stringify(sent), function (entry) {
            review.status = 'SUBMITTED';
            review.receipt = entry.receipt;
            lib.onLaunchHistorical(entry.receipt, review.title);
        });
    }

    var form = {
        didUpdateField: function (id, value) {
            id = String(id);
            answers[id] = value === null || value === undefined ? null : String(value);
            if (errors[id]) {
                delete errors[id];
            }
            vm.viewData = {stateName: vm.state, formFields: fieldsFor(vm.state), textLabels: {title: section.title}};
        },
        didSelectDone: function () {
            if (vm.state === 'ADDRESS_DETAILS' && answers.sameAddress === 'No' && !answers.newLine1) {
                found = [];
                showSearch();
                return;
            }
            if (!validate(vm.state)) {
                vm.viewData = {stateName: vm.state, formFields: fieldsFor(vm.state), textLabels: {title: section.title}};
                return;
            }
            if (vm.state === 'LIVING_CIRCUMSTANCES' && answers.livesWithOthers === 'Yes') {
                showSharers();
                return;
            }
            if (vm.state === 'RENT_DETAILS' && review.documents && review.documents.length > 0) {
                showDocuments();
                return;
            }
            completed[section.id] = true;
            showSummary();
        },
        didSelectBack: function () {
            showSummary();
        }
    };

    var contactList = {
        didSelectAdd: function () {
            show('CONTACT_TYPE');
        },
        didSelectDone: function () {
            completed[section.id] = true;
            showSummary();
        },
        didSelectBack: function () {
            showSummary();
        }
    };

    var contactUpdate = {
        didUpdateField: form.didUpdateField,
        didSelectDone: function () {
            if (!validate(vm.state)) {
                vm.viewData = {stateName: vm.state, formFields: fieldsFor(vm.state), textLabels: {title: section.title}};
                return;
            }
            showContacts();
        },
        didSelectBack: function () {
            showContacts();
        }
    };

    var documents = {
        didSelectUploadDocument: function (documentId) {
            for (var i = 0; i < review.documents.length; i++) {
                var d = review.documents[i];
                if (d.id === String(documentId) && !d.completed) {
                    selected = d;
                    lib.onLaunchDls(review.claimGuid, review.claimId, d.category, d.id);
                }
            }
        },
        didUploadDocument: function () {
            if (selected === null) {
                return;
            }
            request('POST', '{}', function (data) {
                selected = null;
                review.documents = data.documents;
                showDocuments();
            }, documentUrl(selected.id));
        },
        didSelectDone: function () {
            if (outstandingDocuments() > 0) {
                lib.onAlert('error', 'Your rent', 'Upload the documents we need, then tap done.');
                return;
            }
            completed[section.id] = true;
            showSummary();
        },
        didSelectBack: function () {
            show('RENT_DETAILS');
        }
    };

    var sharerList = {
        didSelectAdd: function () {
            answers.sharerName = null;
            answers.sharerRelationship = null;
            show('SHARER_PERSONAL_DETAILS');
        },
        didRemoveSharer: function (index) {
            sharers.splice(Number(index), 1);
            showSharers();
        },
        didSelectDone: function () {
            if (sharers.length === 0) {
                lib.onAlert('error', 'Who lives with you', 'Add the people who live with you, or answer no.');
                return;
            }
            completed[section.id] = true;
            showSummary();
        },
        didSelectBack: function () {
            show('LIVING_CIRCUMSTANCES');
        }
    };

    var search = {
        didSearchAddress: function (id, text) {
            request('GET', null, function (data) {
                found = data.addresses || [];
                showSearch();
            }, addressUrl(String(text)));
        },
        didSelectAddress: function (index) {
            var address = found[Number(index)];
            answers.newLine1 = address.line1;
            answers.newSuburb = address.suburb;
            answers.newPostcode = address.postcode;
            show('ADDRESS_DETAILS');
        },
        didSelectBack: function () {
            show('ADDRESS_DETAILS');
        }
    };

    var sharerDetails = {
        didUpdateField: form.didUpdateField,
        didSelectDone: function () {
            if (!validate(vm.state)) {
                vm.viewData = {stateName: vm.state, formFields: fieldsFor(vm.state), textLabels: {title: section.title}};
                return;
            }
            sharers.push({name: answers.sharerName, relationship: answers.sharerRelationship});
            showSharers();
        },
        didSelectBack: function () {
            showSharers();
        }
    };

    var choice = {
        didSelectChoice: function (state, label) {
            state = String(state);
            answers[state] = String(label);
            var next = CHOICES[state].next;
            show(typeof next === 'string' ? next : next[answers[state]]);
        },
        didSelectBack: function () {
            if (vm.state === 'CONTACT_TYPE') {
                showContacts();
            } else {
                showSummary();
            }
        }
    };

    var handlers = {
        INITIAL: {
            didGetSessionData: function (data) {
                session = data;
                request('GET', null, function (data) {
                    review = data;
                    if (review.status !== 'OPEN') {
                        lib.onLaunchHistorical(review.receipt, review.title);
                        return;
                    }
                    answers.phone = review.phone;
                    answers.email = review.email;
                    sharers = review.sharers ? review.sharers.slice() : [];
                    showSummary();
                });
            }
        },
        SUMMARY: {
            didSelectSection: function (id) {
                for (var i = 0; i < SECTIONS.length; i++) {
                    if (SECTIONS[i].id === String(id)) {
                        section = SECTIONS[i];
                        if (section.first === 'CONTACT_LIST') {
                            showContacts();
                        } else {
                            show(section.first);
                        }
                    }
                }
            },
            didSelectDone: function () {
                if (allCompleted()) {
                    showReview();
                }
            },
            didSelectBack: function () {
                lib.onReturnHome();
            }
        },
        REVIEW: {
            didSelectDone: function () {
                lib.onDeclaration('Declaration', 'I agree', 'Cancel',
                    'I declare that the details I have given are true and complete.');
            },
            didDismissDeclaration: function (confirm, confirmed) {
                if (confirmed) {
                    submit();
                }
            },
            didSelectBack: function () {
                showSummary();
            }
        },
        CONTACT_LIST: contactList,
        CONTACT_TYPE: choice,
        CONTACT_UPDATE_PHONE: contactUpdate,
        CONTACT_UPDATE_EMAIL: contactUpdate,
        DLS: documents,
        ADDRESS_DETAILS: form,
        LIVING_CIRCUMSTANCES: form,
        RENT_DETAILS: form,
        SHARER_LIST: sharerList,
        ADDRESS_RAPID_ADDRESS: search,
        SHARER_PERSONAL_DETAILS: sharerDetails,
        ACCOMMODATION_TYPE: choice,
        RENT_TYPE: choice
    };

    var METHODS = ['didGetSessionData', 'didSelectSection', 'didSelectChoice', 'didUpdateField', 'didSelectDone',
        'didSelectBack', 'didDismissDeclaration', 'didSelectAdd', 'didSelectHelp', 'didSelectReturnHome',
        'didSelectLogout', 'didSelectUploadDocument', 'didUploadDocument', 'didRemoveSharer', 'didSearchAddress', 'didSelectAddress'];

    var handler = {};
    for (var m = 0; m < METHODS.length; m++) {
        (function (name) {
            handler[name] = function () {
                var forState = handlers[vm.state] || {};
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
