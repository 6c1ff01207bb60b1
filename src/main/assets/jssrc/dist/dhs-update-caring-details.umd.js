/*
 * Update caring details: the customer reviews the care given to each person they care for (the
 * carees read from ZGEN_UCD_SRV): personal care, wages, whether another carer shares the care (their
 * name and address), the days and hours of care by category, review, declaration; the update is
 * submitted there, which gives a receipt.
 */
(function (root, factory) {
    root['dhs-update-caring-details'] = factory(root);
}(this, function (root) {
    var SERVICE = '/sap/opu/odata/sap/ZGEN_UCD_SRV/';
    var CATEGORIES = [
        { key: 'mobility', state: 'HOURS_MOBILITY', label: 'Mobility' },
        { key: 'hygiene', state: 'HOURS_HYGIENE', label: 'Personal hygiene' },
        { key: 'eatingAndDrinking', state: 'HOURS_EATING_AND_DRINKING', label: 'Eating and drinking' },
        { key: 'communication', state: 'HOURS_COMMUNICATION', label: 'Communication' },
        { key: 'treatment', state: 'HOURS_TREATMENT', label: 'Treatment' },
        { key: 'safetyAndBehaviour', state: 'HOURS_SAFETY_AND_BEHAVIOUR', label: 'Safety and behaviour' }
    ];
    var STATES_TITLES = {
        DASHBOARD: 'Update caring details', PERSONAL_CARE: 'Personal care', RECEIVE_WAGES: 'Wages',
        SHARED_CARE: 'Shared care', SHARED_CARER_NAME: 'Other carer', KNOW_ADDRESS: 'Other carer',
        RAPID_ADDRESS_ENTRY: 'Other carer\'s address', SHARED_CARER_ADDRESS: 'Other carer\'s address', CATEGORIES_OF_CARE: 'Categories of care',
        DAYS_PER_WEEK: 'Days of care', HOURS_PER_WEEK: 'Hours of care', HOURS_DASHBOARD: 'Hours of care',
        REVIEW_AND_SUBMIT: 'Review', DECLARATION: 'Declaration', RECEIPT: 'Receipt'
    };
    // The help screen's topics and, by state, the topics of that step (read as JSON text).
    var HELP = {
        topics: {
            caring: { title: 'Who you care for', content: 'These are the people you get Carer Payment or Carer Allowance for. Select one to update the care you give them.', keywords: ['person', 'carer payment', 'carer allowance'] },
            personalCare: { title: 'Personal care', content: 'Personal care is help with things like bathing, dressing, eating, moving around and taking medicine.', keywords: ['bathing', 'dressing', 'medicine'] },
            wages: { title: 'Being paid to care', content: 'Tell us if you get wages or another payment for the care you give.', keywords: ['wages', 'paid', 'income'] },
            sharedCare: { title: 'Sharing care', content: 'If another person also cares for them, tell us who they are and where they live.', keywords: ['other carer', 'address'] },
            hours: { title: 'Days and hours of care', content: 'Count the days and hours you spend caring in a usual week, up to 24 hours a day.', keywords: ['days', 'hours', 'week'] },
            review: { title: 'Checking your answers', content: 'Check your answers before you submit. Select edit to change them.', keywords: ['review', 'submit'] }
        },
        contexts: {
            DASHBOARD: { helpTopics: ['caring'] },
            PERSONAL_CARE: { helpTopics: ['personalCare'] },
            RECEIVE_WAGES: { helpTopics: ['wages'] },
            SHARED_CARE: { helpTopics: ['sharedCare'] },
            SHARED_CARER_NAME: { helpTopics: ['sharedCare'] },
            DAYS_PER_WEEK: { helpTopics: ['hours'] },
            HOURS_PER_WEEK: { helpTopics: ['hours'] },
            CATEGORIES_OF_CARE: { helpTopics: ['hours'] },
            HOURS_DASHBOARD: { helpTopics: ['hours'] },
            REVIEW_AND_SUBMIT: { helpTopics: ['review'] }
        }
    };
    var lib = {};
    var values = {
        state: 'INITIALISING', isLoading: true, percentCompleted: 0, screenTitle: { title: '' }, helpText: JSON.stringify(HELP),
        dashboardVM: {}, initialQuestionsVM: {}, sharedCarerVM: {}, hoursVM: {}, reviewAndSubmitVM: {}
    };
    var observers = {};
    var nextId = 1;
    var session = null;
    var carees = [];
    var caree = null;
    var answers = null;
    var history = [];
    var actions = {};

    function read(path) {
        var parts = path.split('.');
        var v = values;
        for (var i = 0; i < parts.length && v !== undefined && v !== null; i++) {
            v = v[parts[i]];
        }
        return v;
    }

    function current(props) {
        var out = {};
        for (var key in props) {
            out[key] = read(props[key]);
        }
        return out;
    }

    // Sets the values under one view model (or the globals when vm is null) and tells the observers
    // of those paths.
    function set(vm, changes) {
        var target = vm ? values[vm] : values;
        var changed = [];
        for (var key in changes) {
            target[key] = changes[key];
            changed.push(vm ? vm + '.' + key : key);
        }
        for (var id in observers) {
            var o = observers[id];
            if (!o) {
                continue;
            }
            for (var p in o.props) {
                if (changed.indexOf(o.props[p]) >= 0) {
                    o.callback(current(o.props));
                    break;
                }
            }
        }
    }

    function button(label, action, hidden) {
        return { label: label, onTapped: action, hidden: !!hidden };
    }

    // A text field: typed text reaches the answer when it changes and when editing ends.
    function text(value, onChanged) {
        return { value: value, onChanged: onChanged, onFinishedEditing: onChanged };
    }

    // A single choice: each option dispatches its own action, the chosen one is selected; a
    // spinner sends the chosen index to onSelected instead.
    function choice(name, labels, selected) {
        var options = [];
        for (var i = 0; i < labels.length; i++) {
            options.push({ label: labels[i], selected: selected === i, onTapped: 'select_' + name + '_' + i });
            actions['select_' + name + '_' + i] = select(name, i);
        }
        actions['select_' + name] = function (index) {
            select(name, Number(index))();
        };
        return { value: options, onSelected: 'select_' + name };
    }

    function select(name, index) {
        return function () {
            answers[name] = index;
            refresh();
        };
    }

    function number(value) {
        var s = String(value === undefined || value === null ? '' : value).replace(/\s/g, '');
        return /^\d+(\.\d+)?$/.test(s) ? parseFloat(s) : NaN;
    }

    function totalHours() {
        var total = 0;
        for (var i = 0; i < CATEGORIES.length; i++) {
            var h = number(answers.hours[CATEGORIES[i].key]);
            total += isNaN(h) ? 0 : h;
        }
        return total;
    }

    // The hours a week, with why they can't be taken: not a number above nil, or more than 24 a day.
    function hoursPerWeekInput() {
        var input = text(answers.hoursPerWeek, textAction('hoursPerWeek'));
        var h = number(answers.hoursPerWeek);
        if (answers.days !== undefined && String(answers.hoursPerWeek).trim() !== '' && !valid('HOURS_PER_WEEK')) {
            input.error = isNaN(h) || h <= 0 ? 'Enter the number of hours you care, above 0.'
                : 'Enter no more than ' + (answers.days + 1) * 24 + ' hours: up to 24 for each day you care.';
        }
        return input;
    }

    // Whether the current screen's answers let the customer go on.
    function valid(state) {
        switch (state) {
            case 'PERSONAL_CARE': return answers.personalCare !== undefined;
            case 'RECEIVE_WAGES': return answers.wages !== undefined;
            case 'SHARED_CARE': return answers.sharedCare !== undefined;
            case 'SHARED_CARER_NAME': return answers.firstName.trim() !== '' && answers.lastName.trim() !== '';
            case 'KNOW_ADDRESS': return answers.knowsAddress !== undefined;
            case 'RAPID_ADDRESS_ENTRY': return answers.rapidAddress.trim() !== '';
            case 'SHARED_CARER_ADDRESS':
                return answers.address1.trim() !== '' && answers.suburb.trim() !== '' &&
                    answers.stateOrTerritory !== undefined && /^\d{4}$/.test(answers.postcode);
            case 'DAYS_PER_WEEK': return answers.days !== undefined;
            case 'HOURS_PER_WEEK': {
                var h = number(answers.hoursPerWeek);
                return !isNaN(h) && h > 0 && h <= (answers.days + 1) * 24;
            }
            case 'HOURS_DASHBOARD': {
                var t = totalHours();
                return t > 0 && t <= WEEK;
            }
            default: {
                var category = categoryOf(state);
                if (category) {
                    var c = number(answers.hours[category.key]);
                    return answers.hours[category.key] === '' || (!isNaN(c) && c <= WEEK);
                }
                return true;
            }
        }
    }

    function categoryOf(state) {
        for (var i = 0; i < CATEGORIES.length; i++) {
            if (CATEGORIES[i].state === state) {
                return CATEGORIES[i];
            }
        }
        return null;
    }

    var YES_NO = ['Yes', 'No'];
    var WEEK = 168;
    var EVERY_DAY = 6;
    var DAYS = ['1', '2', '3', '4', '5', '6', '7'];
    var TERRITORIES = ['ACT', 'NSW', 'NT', 'QLD', 'SA', 'TAS', 'VIC', 'WA'];
    var TITLES = ['Mr', 'Mrs', 'Ms', 'Miss', 'Dr'];

    function textAction(name) {
        actions['change_' + name] = function (value) {
            answers[name] = value === undefined || value === null ? '' : String(value);
            refresh();
        };
        return 'change_' + name;
    }

    // Puts the screens' values for the answers given so far.
    function refresh() {
        if (!answers) {
            return;
        }
        var state = values.state;
        var next = button('Next', 'didSelectNext', !valid(state));
        var cancel = button('Cancel', 'didSelectCancel');
        set('initialQuestionsVM', {
            personalCareLabel: { label: 'Do you give **' + caree.Name + '** daily personal care?' },
            personalCareText: { label: 'Personal care is help with things like moving about, hygiene, eating and medication.' },
            personalCareSelect: choice('personalCare', YES_NO, answers.personalCare),
            receivesWagesLabel: { label: 'Are you paid wages to care for **' + caree.Name + '**?' },
            receiveWagesSelect: choice('wages', YES_NO, answers.wages),
            sharedCareLabel: { label: 'Does someone else also care for **' + caree.Name + '**?' },
            sharedCareSelect: choice('sharedCare', YES_NO, answers.sharedCare),
            nextButton: next,
            cancelButton: cancel
        });
        set('sharedCarerVM', {
            titleSelect: choice('title', TITLES, answers.title),
            firstNameTextInput: text(answers.firstName, textAction('firstName')),
            middleNameTextInput: text(answers.middleName, textAction('middleName')),
            lastNameTextInput: text(answers.lastName, textAction('lastName')),
            knowsAddressLabel: 'Do you know the other carer\'s address?',
            knowsAddressSublabel: 'We may contact them about the care they give.',
            knowsAddressSelect: choice('knowsAddress', YES_NO, answers.knowsAddress),
            addressLine1TextInput: text(answers.address1, textAction('address1')),
            addressLine2TextInput: text(answers.address2, textAction('address2')),
            townSuburbTextInput: text(answers.suburb, textAction('suburb')),
            stateOrTerritorySelect: choice('stateOrTerritory', TERRITORIES, answers.stateOrTerritory),
            postcodeTextInput: text(answers.postcode, textAction('postcode')),
            brileTixInput: text(answers.rapidAddress, textAction('rapidAddress')),
            nextButton: next,
            cancelButton: cancel
        });
        var hoursFields = {
            categoriesOfCareText: 'Tell us how many hours a week you spend on each kind of care for ' + caree.Name + '.',
            daysPerWeekSelect: choice('days', DAYS, answers.days),
            hoursPerWeekLabel: { label: 'How many hours a week do you care for **' + caree.Name + '**?' },
            hoursPerWeekTextInput: hoursPerWeekInput(),
            hoursInputSublabel: 'Hours a week',
            personalCareTotal: {
                label: 'Total hours',
                value: String(totalHours()),
                error: totalHours() > WEEK
            },
            personalCareActivities: { elements: activities() },
            nextButton: next,
            cancelButton: cancel
        };
        for (var i = 0; i < CATEGORIES.length; i++) {
            var c = CATEGORIES[i];
            hoursFields[c.key + 'InputLabel'] = { label: 'Hours a week of help with ' + c.label.toLowerCase() };
            hoursFields[c.key + 'TextInput'] = text(answers.hours[c.key], hoursAction(c.key));
        }
        hoursFields.daysPerWeekSelect.label = 'How many days a week do you care for ' + caree.Name + '?';
        set('hoursVM', hoursFields);
        if (state === 'REVIEW_AND_SUBMIT' || state === 'DECLARATION') {
            set('reviewAndSubmitVM', {
                reviewHeading: 'Check the care you give ' + caree.Name,
                reviewItems: reviewItems(),
                reviewHoursItems: reviewHoursItems(),
                submitButton: state === 'DECLARATION' ? button('Submit', 'didSelectSubmit') : button('Continue', 'didSelectNext'),
                cancelButton: cancel,
                editButton: button('Edit', 'didSelectEdit'),
                acceptButton: button('Submit', 'didSelectSubmit'),
                declarationHeading: 'Declaration',
                declarationText: 'I declare that the information I have given is true and correct.'
            });
        }
    }

    function hoursAction(key) {
        actions['change_hours_' + key] = function (value) {
            answers.hours[key] = value === undefined || value === null ? '' : String(value);
            refresh();
        };
        return 'change_hours_' + key;
    }

    function activities() {
        var list = [];
        for (var i = 0; i < CATEGORIES.length; i++) {
            var c = CATEGORIES[i];
            var h = answers.hours[c.key];
            list.push({ label: c.label, sublabel: (h === '' ? '0' : h) + ' hours', onTapped: 'edit_' + c.key });
            actions['edit_' + c.key] = goTo(c.state);
        }
        return list;
    }

    function goTo(state) {
        return function () {
            show(state);
        };
    }

    function yesNo(index) {
        return index === 0 ? 'Yes' : 'No';
    }

    function reviewItems() {
        var items = [
            { label: 'Person you care for', value: caree.Name },
            { label: 'Gives daily personal care', value: yesNo(answers.personalCare) }
        ];
        if (answers.personalCare === 0) {
            items.push({ label: 'Paid wages to care', value: yesNo(answers.wages) });
        }
        if (answers.personalCare === 0 && answers.wages === 1) {
            items.push({ label: 'Care shared with another carer', value: yesNo(answers.sharedCare) });
            if (answers.sharedCare === 0) {
                items.push({ label: 'Other carer', value: otherCarerName() });
                if (answers.knowsAddress === 0) {
                    items.push({ label: 'Other carer\'s address', value: address() });
                }
            }
            items.push({ label: 'Days of care a week', value: DAYS[answers.days] });
            if (answers.days !== EVERY_DAY) {
                items.push({ label: 'Hours of care a week', value: answers.hoursPerWeek });
            }
        }
        return items;
    }

    function otherCarerName() {
        var parts = [];
        if (answers.title !== undefined) {
            parts.push(TITLES[answers.title]);
        }
        parts.push(answers.firstName);
        if (answers.middleName) {
            parts.push(answers.middleName);
        }
        parts.push(answers.lastName);
        return parts.join(' ');
    }

    function address() {
        return [answers.address1, answers.address2, answers.suburb, TERRITORIES[answers.stateOrTerritory], answers.postcode]
            .filter(function (s) { return s; }).join(', ');
    }

    function reviewHoursItems() {
        if (answers.personalCare !== 0 || answers.wages !== 1 || answers.days !== EVERY_DAY) {
            return [];
        }
        var items = [];
        for (var i = 0; i < CATEGORIES.length; i++) {
            items.push({ label: CATEGORIES[i].label, value: String(number(answers.hours[CATEGORIES[i].key]) || 0) });
        }
        items.push({ label: 'Total hours', value: String(totalHours()) });
        return items;
    }

    var ORDER = ['DASHBOARD', 'PERSONAL_CARE', 'RECEIVE_WAGES', 'SHARED_CARE', 'SHARED_CARER_NAME', 'KNOW_ADDRESS',
        'RAPID_ADDRESS_ENTRY', 'SHARED_CARER_ADDRESS', 'DAYS_PER_WEEK', 'CATEGORIES_OF_CARE', 'HOURS_PER_WEEK', 'HOURS_DASHBOARD',
        'REVIEW_AND_SUBMIT', 'DECLARATION', 'RECEIPT'];

    function show(state, back) {
        if (!back && values.state !== 'INITIALISING') {
            history.push(values.state);
        }
        var i = ORDER.indexOf(state);
        set(null, { state: state });
        set(null, {
            screenTitle: { title: STATES_TITLES[state] || 'Hours of care' },
            percentCompleted: i < 0 ? values.percentCompleted : i / (ORDER.length - 1)
        });
        refresh();
    }

    // The screen after the current one, from the answers.
    function following(state) {
        var category = categoryOf(state);
        if (category) {
            var i = CATEGORIES.indexOf(category);
            return answers.categoriesDone || i === CATEGORIES.length - 1 ? 'HOURS_DASHBOARD' : CATEGORIES[i + 1].state;
        }
        switch (state) {
            case 'PERSONAL_CARE': return answers.personalCare === 0 ? 'RECEIVE_WAGES' : 'REVIEW_AND_SUBMIT';
            case 'RECEIVE_WAGES': return answers.wages === 0 ? 'REVIEW_AND_SUBMIT' : 'SHARED_CARE';
            case 'SHARED_CARE': return answers.sharedCare === 0 ? 'SHARED_CARER_NAME' : 'DAYS_PER_WEEK';
            case 'SHARED_CARER_NAME': return 'KNOW_ADDRESS';
            case 'KNOW_ADDRESS': return answers.knowsAddress === 0 ? 'RAPID_ADDRESS_ENTRY' : 'DAYS_PER_WEEK';
            case 'RAPID_ADDRESS_ENTRY': return 'SHARED_CARER_ADDRESS';
            case 'SHARED_CARER_ADDRESS': return 'DAYS_PER_WEEK';
            case 'DAYS_PER_WEEK':
                if (answers.days !== EVERY_DAY) {
                    return 'HOURS_PER_WEEK';
                }
                return answers.categoriesDone ? 'HOURS_DASHBOARD' : 'CATEGORIES_OF_CARE';
            case 'CATEGORIES_OF_CARE': return CATEGORIES[0].state;
            case 'HOURS_PER_WEEK': return 'REVIEW_AND_SUBMIT';
            case 'HOURS_DASHBOARD': return 'REVIEW_AND_SUBMIT';
            case 'REVIEW_AND_SUBMIT': return 'DECLARATION';
            default: return null;
        }
    }

    function request(method, path, body, done) {
        var options = { method: method, headers: { 'Content-Type': 'application/json', 'Accept': 'application/json' } };
        if (body) {
            options.body = JSON.stringify(body);
        }
        set(null, { isLoading: true });
        dhsnative.fetch(session.baseUrl + SERVICE + path, options, {
            resolve: function (response) {
                var data = null;
                if (response.ok) {
                    try {
                        data = JSON.parse(response.text).d;
                    } catch (e) {
                        data = null;
                    }
                }
                set(null, { isLoading: false });
                done(data);
            },
            reject: function () {
                set(null, { isLoading: false });
                done(null);
            }
        });
    }

    function showDashboard() {
        var cards = [];
        for (var i = 0; i < carees.length; i++) {
            var c = carees[i];
            cards.push({
                label: c.Name,
                secondaryLabel: 'Update due by ' + c.DueDate,
                tertiaryLabel: c.Status === 'UPDATED' ? 'Updated' : 'Update required',
                onTapped: 'didSelectCaree_' + i
            });
            actions['didSelectCaree_' + i] = startUpdate(i);
        }
        set('dashboardVM', {
            careeCards: cards,
            helpText: 'Select a person you care for to update the care you give them.'
        });
        history = [];
        show('DASHBOARD', true);
    }

    function startUpdate(index) {
        return function () {
            caree = carees[index];
            answers = {
                firstName: '', middleName: '', lastName: '', rapidAddress: '', address1: '', address2: '', suburb: '', postcode: '',
                hoursPerWeek: '', hours: {}
            };
            for (var i = 0; i < CATEGORIES.length; i++) {
                answers.hours[CATEGORIES[i].key] = '';
            }
            show('PERSONAL_CARE');
        };
    }

    function loadCarees(then) {
        request('GET', 'CareeSet' + "(GSK='" + session.gsk + "')", null, function (data) {
            if (data === null) {
                dhsnative.serviceNotAvailable({
                    title: 'Service not available',
                    message: 'We can\'t show the people you care for right now.',
                    buttonLabel: 'OK'
                }, { resolve: function () { dhsnative.exit(); } });
                return;
            }
            carees = data.results;
            then();
        });
    }

    function submit() {
        var cares = answers.personalCare === 0 && answers.wages === 1;
        var body = {
            GSK: session.gsk,
            CareeId: caree.CareeId,
            PersonalCare: answers.personalCare === 0,
            Wages: answers.personalCare === 0 && answers.wages === 0,
            SharedCare: cares && answers.sharedCare === 0,
            OtherCarer: cares && answers.sharedCare === 0 ? otherCarerName() : '',
            OtherCarerAddress: cares && answers.sharedCare === 0 && answers.knowsAddress === 0 ? address() : '',
            DaysPerWeek: cares ? answers.days + 1 : 0,
            HoursPerWeek: !cares ? 0 : answers.days === EVERY_DAY ? totalHours() : number(answers.hoursPerWeek),
            Hours: reviewHoursItems()
        };
        request('POST', 'UpdateSet', body, function (data) {
            if (data === null || !data.ReceiptNumber) {
                dhsnative.alert({
                    title: 'Update not sent',
                    message: 'Your update could not be sent. Please try again.',
                    buttonLabel: 'OK'
                }, { resolve: function () {} });
                return;
            }
            caree.Status = 'UPDATED';
            var further = false;
            for (var i = 0; i < carees.length; i++) {
                if (carees[i].Status !== 'UPDATED') {
                    further = true;
                }
            }
            set('reviewAndSubmitVM', {
                receiptData: { furtherUpdatesRequired: further, timestamp: data.Timestamp, receiptNumber: data.ReceiptNumber },
                finishButton: button(further ? 'Update the next person' : 'Finish', 'didSelectFinish')
            });
            history = [];
            show('RECEIPT', true);
        });
    }

    actions.didSelectNext = function () {
        var state = values.state;
        if (!valid(state)) {
            return;
        }
        var next = following(state);
        if (next === 'HOURS_DASHBOARD') {
            answers.categoriesDone = true;
        }
        if (next === 'SHARED_CARER_ADDRESS' && answers.address1 === '') {
            answers.address1 = answers.rapidAddress;
        }
        if (next) {
            show(next);
        }
    };

    actions.didSelectSubmit = function () {
        if (values.state === 'DECLARATION') {
            submit();
        }
    };

    actions.didSelectEdit = function () {
        history = ['DASHBOARD'];
        show('PERSONAL_CARE', true);
    };

    actions.didSelectCancel = function () {
        answers = null;
        showDashboard();
    };

    actions.didSelectFinish = function () {
        for (var i = 0; i < carees.length; i++) {
            if (carees[i].Status !== 'UPDATED') {
                loadCarees(showDashboard);
                return;
            }
        }
        dhsnative.exit();
    };

    actions.didSelectBack = function () {
        if (values.state === 'INITIALISING' || values.state === 'DASHBOARD' || values.state === 'RECEIPT') {
            dhsnative.exit();
            return;
        }
        var previous = history.pop();
        show(previous || 'DASHBOARD', true);
    };

    lib.init = function () {
        lib.onGetSessionData();
    };

    lib.didGetSessionData = function (data) {
        session = data;
        loadCarees(showDashboard);
    };

    lib.observe = function (callback, props) {
        var id = 'ucd-' + (nextId++);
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
        if (actions.hasOwnProperty(name)) {
            actions[name].apply(lib, args || []);
        }
    };

    return lib;
}));
