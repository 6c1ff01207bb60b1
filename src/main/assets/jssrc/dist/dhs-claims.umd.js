/*
 * Claims: check eligibility for JobSeeker Payment and lodge a claim. The eligibility check asks
 * whether the customer is in Australia, is a citizen or permanent resident and has a partner; a
 * "no" to either of the first two ends it as not eligible. The claim asks about the customer
 * (country of birth, picked from a list; relationship and its date, income, savings and investment accounts, children, accommodation,
 * tax), shows the answers for review, takes the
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
        next: function (status) {
            if (status === 'SIN') {
                delete answers['CLAIM.RELATIONSHIP_START_DATE'];
                delete answers['CLAIM.DATE_OF_SEPERATION'];
                return 'CLAIM.ANY_INCOME';
            }
            if (status === 'SEP') {
                return dateQuestion('CLAIM.DATE_OF_SEPERATION');
            }
            set({ 'CLAIM.RELATIONSHIP_START_DATE.relationshipType': status === 'MAR' ? 'married' : 'de facto' });
            return dateQuestion('CLAIM.RELATIONSHIP_START_DATE');
        }
    };
    questions['CLAIM.ANY_INCOME'] = { options: YES_NO, next: function () {
        showSavings();
        return 'CLAIM.SAVINGS_SUMMARY';
    } };
    questions['CLAIM.TYPE_OF_ACCOUNT'] = {
        options: [{ label: 'Bank account', value: 'BAN' }, { label: 'Term deposit', value: 'TER' },
            { label: 'Shares', value: 'SHA' }],
        next: function (type) {
            account.type = type;
            showAccountFields();
            return 'CLAIM.ACCOUNT_DETAILS';
        }
    };
    questions['CLAIM.CARE_FOR_CHILD'] = { options: YES_NO, next: 'CLAIM.OWN_HOME' };
    questions['CLAIM.OWN_HOME'] = { options: YES_NO, next: 'CLAIM.TAX_DEDUCTED' };
    questions['CLAIM.TAX_DEDUCTED'] = { options: YES_NO, next: function () {
        showReview();
        return 'CLAIM.REVIEW_SUBMIT';
    } };
    // The claim's questions as the review groups them.
    var sections = [
        { label: 'About you', states: ['CLAIM.COUNTRY_OF_BIRTH'] },
        { label: 'Relationship', states: ['CLAIM.CURRENT_RELATIONSHIP_STATUS', 'CLAIM.RELATIONSHIP_START_DATE',
            'CLAIM.DATE_OF_SEPERATION'] },
        { label: 'Income', states: ['CLAIM.ANY_INCOME'] },
        { label: 'Savings and investments', states: ['CLAIM.SAVINGS'] },
        { label: 'Children', states: ['CLAIM.CARE_FOR_CHILD'] },
        { label: 'Accommodation', states: ['CLAIM.OWN_HOME'] },
        { label: 'Tax', states: ['CLAIM.TAX_DEDUCTED'] }
    ];
    var questionLabels = {
        'CLAIM.COUNTRY_OF_BIRTH': 'Country of birth',
        'CLAIM.CURRENT_RELATIONSHIP_STATUS': 'Relationship status',
        'CLAIM.RELATIONSHIP_START_DATE': 'Relationship started',
        'CLAIM.DATE_OF_SEPERATION': 'Separated on',
        'CLAIM.SAVINGS': 'Accounts',
        'CLAIM.ANY_INCOME': 'Income from work',
        'CLAIM.CARE_FOR_CHILD': 'Care for a child',
        'CLAIM.OWN_HOME': 'Own your home',
        'CLAIM.TAX_DEDUCTED': 'Tax taken out of your payment'
    };

    // The states with no question and where next takes them.
    var following = {
        'ELIGIBILITY.INTRODUCTION': 'ELIGIBILITY.IN_AUSTRALIA',
        'ELIGIBILITY.ELIGIBILITY_RESULT': 'CLAIM.ABOUTME_INTRODUCTION',
        'CLAIM.ABOUTME_INTRODUCTION': 'CLAIM.COUNTRY_OF_BIRTH'
    };

    // The questions answered by picking from a list (the native side filters it as the customer types).
    var searches = {
        'CLAIM.COUNTRY_OF_BIRTH': { items: ['Australia', 'China', 'India', 'New Zealand', 'Philippines',
            'United Kingdom', 'Viet Nam'], next: 'CLAIM.CURRENT_RELATIONSHIP_STATUS' }
    };

    function showSearch(state) {
        var items = [];
        for (var i = 0; i < searches[state].items.length; i++) {
            items.push({ label: searches[state].items[i], selected: answers[state] === searches[state].items[i],
                onTapped: 'didSelectItem' + i });
        }
        var change = {};
        change[state + '.selectInput'] = { label: answers[state] || '', value: items };
        change[state + '.searchTextInput'] = { value: '' };
        set(change);
    }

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

    // The date questions: the date entered (DD/MM/YYYY, not in the future) is the answer.
    var DATE_FOLLOWING = {
        'CLAIM.RELATIONSHIP_START_DATE': 'CLAIM.ANY_INCOME',
        'CLAIM.DATE_OF_SEPERATION': 'CLAIM.ANY_INCOME'
    };

    function dateQuestion(state) {
        var change = {};
        change[state + '.dateInput'] = { label: 'Date (DD/MM/YYYY)', value: answers[state] || '', onChanged: 'didChangeDate' };
        set(change);
        return state;
    }

    function dateError(text) {
        var parts = /^(\d{2})\/(\d{2})\/(\d{4})$/.exec(text || '');
        if (!parts) {
            return 'Enter a date as DD/MM/YYYY';
        }
        var date = new Date(parseInt(parts[3], 10), parseInt(parts[2], 10) - 1, parseInt(parts[1], 10));
        if (date.getDate() !== parseInt(parts[1], 10) || date.getMonth() !== parseInt(parts[2], 10) - 1) {
            return 'Enter a date as DD/MM/YYYY';
        }
        if (date.getTime() > new Date().getTime()) {
            return 'The date can not be in the future';
        }
        return '';
    }

    // The savings and investment accounts: the one being entered, the ones added, and the one shown.
    var accounts = [];
    var account = null;
    var editing = -1;
    var shown = -1;
    var ACCOUNT_TYPES = { BAN: 'Bank account', TER: 'Term deposit', SHA: 'Shares' };

    function field(label, value, action, error, hidden) {
        return { label: label, value: value || '', onFinishedEditing: action, error: error || '', hidden: !!hidden };
    }

    function showSavings() {
        var cards = [];
        for (var i = 0; i < accounts.length; i++) {
            cards.push({ name: accounts[i].institution, label: ACCOUNT_TYPES[accounts[i].type],
                description: '$' + accounts[i].balance, status: 'NEWLY_ADDED', onTapped: 'didSelectCard' + i });
        }
        answers['CLAIM.SAVINGS'] = accounts.slice();
        set({ 'CLAIM.SAVINGS_SUMMARY.cardList': cards });
    }

    function showAccountFields(errors) {
        errors = errors || {};
        var bank = account.type === 'BAN' || account.type === 'TER';
        set({
            'CLAIM.ACCOUNT_DETAILS.financialInstituteInput': field('', account.institution, 'didChangeInstitution', errors.institution),
            'CLAIM.ACCOUNT_DETAILS.bsbInput': field('', account.bsb, 'didChangeBsb', errors.bsb, !bank),
            'CLAIM.ACCOUNT_DETAILS.accountInput': field('', account.number, 'didChangeAccountNumber', errors.number)
        });
    }

    function showBalance(error) {
        set({
            'CLAIM.ACCOUNT_BALANCE.currencyCode': 'AUD',
            'CLAIM.ACCOUNT_BALANCE.textInput': field('Balance', account.balance, 'didChangeText', error)
        });
    }

    function showOwnership(errors) {
        errors = errors || {};
        set({
            'CLAIM.SHARE_OF_OWNERSHIP.customerInput': field('', account.share, 'didChangeShare', errors.share),
            'CLAIM.SHARE_OF_OWNERSHIP.partnerInput': field('', account.partnerShare, 'didChangePartnerShare',
                errors.partnerShare, !values.eligibilityIsPartnered)
        });
    }

    function showAccount(index) {
        var a = accounts[index];
        var content = [
            { type: 'REVIEW_FIELD', label: 'Type', content: [{ type: 'TEXT', value: ACCOUNT_TYPES[a.type] }] },
            { type: 'REVIEW_FIELD', label: 'Financial institution', content: [{ type: 'TEXT', value: a.institution }] },
            { type: 'REVIEW_FIELD', label: 'Account number', content: [{ type: 'TEXT', value: a.number }] },
            { type: 'REVIEW_FIELD', label: 'Balance', content: [{ type: 'TEXT', value: '$' + a.balance }] },
            { type: 'REVIEW_FIELD', label: 'Your share', content: [{ type: 'TEXT', value: a.share + '%' }] }
        ];
        shown = index;
        set({
            'CLAIM.SAVINGS_DETAIL.reviewInformation': { type: 'REVIEW_INFORMATION', headingSections: [
                { type: 'REVIEW_HEADING_SECTION', label: a.institution, content: content }] },
            'CLAIM.SAVINGS_DETAIL.editButton': { label: 'Edit', onTapped: 'didSelectEdit' },
            'CLAIM.SAVINGS_DETAIL.removeButton': { label: 'Remove', onTapped: 'didSelectRemove' }
        });
    }

    // Checks the account's entries at each of its steps: the errors by field (none: can go on).
    function accountErrors(state) {
        var errors = {};
        var found = false;
        if (state === 'CLAIM.ACCOUNT_DETAILS') {
            if (!account.institution) {
                errors.institution = 'Enter the financial institution';
            }
            if ((account.type === 'BAN' || account.type === 'TER') && !/^\d{6}$/.test(account.bsb || '')) {
                errors.bsb = 'A BSB has 6 digits';
            }
            if (!/^\d{6,9}$/.test(account.number || '')) {
                errors.number = 'An account number has 6 to 9 digits';
            }
        } else if (state === 'CLAIM.ACCOUNT_BALANCE') {
            if (!/^\d+$/.test(account.balance || '')) {
                errors.balance = 'Enter the balance in whole dollars';
            }
        } else if (state === 'CLAIM.SHARE_OF_OWNERSHIP') {
            var share = parseInt(account.share, 10);
            var partnerShare = values.eligibilityIsPartnered ? parseInt(account.partnerShare || '0', 10) : 0;
            if (!/^\d+$/.test(account.share || '') || share < 1 || share > 100) {
                errors.share = 'Enter a percentage from 1 to 100';
            } else if (share + partnerShare > 100) {
                errors.partnerShare = 'The shares can not add up to more than 100';
            }
        }
        for (var key in errors) {
            found = true;
        }
        return found ? errors : null;
    }

    var ACCOUNT_FOLLOWING = {
        'CLAIM.ACCOUNT_DETAILS': function () {
            showBalance();
            return 'CLAIM.ACCOUNT_BALANCE';
        },
        'CLAIM.ACCOUNT_BALANCE': function () {
            showOwnership();
            return 'CLAIM.SHARE_OF_OWNERSHIP';
        },
        'CLAIM.SHARE_OF_OWNERSHIP': function () {
            if (editing >= 0) {
                accounts[editing] = account;
            } else {
                accounts.push(account);
            }
            account = null;
            editing = -1;
            showSavings();
            // the account's steps are done: back from the summary goes to where the summary came from
            while (history.length > 0 && history[history.length - 1] !== 'CLAIM.SAVINGS_SUMMARY') {
                history.pop();
            }
            goTo(history.pop(), true);
            return null;
        }
    };

    function answerLabel(state) {
        if (state === 'CLAIM.SAVINGS') {
            var names = [];
            for (var n = 0; n < accounts.length; n++) {
                names.push(accounts[n].institution + ' $' + accounts[n].balance);
            }
            return names.length ? names.join(', ') : 'None';
        }
        if (!questions.hasOwnProperty(state)) {
            return answers[state] || '';
        }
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
                if (!answers.hasOwnProperty(state)) {
                    continue;
                }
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
        if (searches.hasOwnProperty(state)) {
            showSearch(state);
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
                'CLAIM.RECEIPT.infoProvided': { label: 'Information you provided', hidden: !success, onTapped: 'didSelectInformationProvided' },
                'CLAIM.INFORMATION_PROVIDED.reviewInformation': values['CLAIM.REVIEW_SUBMIT.reviewInformation']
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
        if (DATE_FOLLOWING.hasOwnProperty(state)) {
            var error = dateError(answers[state]);
            var change = {};
            change[state + '.dateInput'] = { label: 'Date (DD/MM/YYYY)', value: answers[state] || '', onChanged: 'didChangeDate', error: error };
            set(change);
            if (!error) {
                goTo(DATE_FOLLOWING[state]);
            }
            return;
        }
        if (ACCOUNT_FOLLOWING.hasOwnProperty(state)) {
            var errors = accountErrors(state);
            if (errors) {
                if (state === 'CLAIM.ACCOUNT_DETAILS') {
                    showAccountFields(errors);
                } else if (state === 'CLAIM.ACCOUNT_BALANCE') {
                    showBalance(errors.balance);
                } else {
                    showOwnership(errors);
                }
                return;
            }
            var next = ACCOUNT_FOLLOWING[state]();
            if (next) {
                goTo(next);
            }
            return;
        }
        if (searches.hasOwnProperty(state)) {
            if (answers.hasOwnProperty(state)) {
                goTo(searches[state].next);
            }
            return;
        }
        if (state === 'CLAIM.SAVINGS_SUMMARY') {
            goTo('CLAIM.CARE_FOR_CHILD');
            return;
        }
        if (state === 'CLAIM.SAVINGS_DETAIL') {
            goTo(history.pop(), true);
            return;
        }
        var question = questions[state];
        if (!question || !answers.hasOwnProperty(state)) {
            // nothing chosen yet: the question stays
            return;
        }
        goTo(typeof question.next === 'function' ? question.next(answers[state]) : question.next);
    };
    actions.didChangeDate = function (date) {
        answers[values.state] = date;
    };
    actions.didChangeInstitution = function (text) {
        account.institution = text;
    };
    actions.didChangeBsb = function (text) {
        account.bsb = text;
    };
    actions.didChangeAccountNumber = function (text) {
        account.number = text;
    };
    actions.didChangeText = function (text) {
        account.balance = text;
    };
    actions.didChangeShare = function (text) {
        account.share = text;
    };
    actions.didChangePartnerShare = function (text) {
        account.partnerShare = text;
    };
    actions.didSelectAdd = function () {
        account = {};
        editing = -1;
        delete answers['CLAIM.TYPE_OF_ACCOUNT'];
        goTo('CLAIM.TYPE_OF_ACCOUNT');
    };
    actions.didSelectEdit = function () {
        account = {};
        for (var key in accounts[shown]) {
            account[key] = accounts[shown][key];
        }
        editing = shown;
        answers['CLAIM.TYPE_OF_ACCOUNT'] = account.type;
        goTo('CLAIM.TYPE_OF_ACCOUNT');
    };
    actions.didSelectRemove = function () {
        accounts.splice(shown, 1);
        showSavings();
        goTo(history.pop(), true);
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
    actions.didSelectInformationProvided = function () {
        goTo('CLAIM.INFORMATION_PROVIDED');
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
        var card = /^didSelectCard(\d+)$/.exec(name);
        var item = /^didSelectItem(\d+)$/.exec(name);
        if (item && searches.hasOwnProperty(values.state)) {
            answers[values.state] = searches[values.state].items[parseInt(item[1], 10)];
            var picked = {};
            picked[values.state + '.selectInput'] = { label: answers[values.state], value: [] };
            set(picked);
        } else if (card) {
            showAccount(parseInt(card[1], 10));
            goTo('CLAIM.SAVINGS_DETAIL');
        } else if (option && questions.hasOwnProperty(values.state)) {
            answers[values.state] = questions[values.state].options[parseInt(option[1], 10)].value;
            showOptions(values.state);
        } else if (actions.hasOwnProperty(name)) {
            actions[name].apply(lib, args || []);
        }
    };

    return lib;
}));
