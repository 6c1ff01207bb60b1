/*
 * The update contact address flow's logic (library "dhs-update-contact-address"): the customer's
 * new Australian home address (street, suburb, state, postcode), the date they moved there, the
 * review, the declaration and the receipt. The app asks it to init, observes its properties (state,
 * heading, isLoading, completionPercent, helpText, declaration and each page's view model) and
 * dispatches the customer's input to it. It reads the current address and records the new one
 * through the update contact address service (ZGEN_UCA_SRV).
 */
(function (global) {
    var NAME = 'dhs-update-contact-address';
    var SERVICE = '/sap/opu/odata/sap/ZGEN_UCA_SRV/';
    var STATES = [['ACT', 'Australian Capital Territory'], ['NSW', 'New South Wales'], ['NT', 'Northern Territory'],
        ['QLD', 'Queensland'], ['SA', 'South Australia'], ['TAS', 'Tasmania'], ['VIC', 'Victoria'], ['WA', 'Western Australia']];
    var lib = global[NAME] || (global[NAME] = {});

    // ---- the store: properties the app observes ----
    var store = {
        state: 'INITIALISING',
        heading: 'Update your address',
        isLoading: false,
        completionPercent: 0,
        helpText: 'Tell us your new home address and the date you started living there.'
    };
    var observers = {};
    var requests = {};
    var counter = 0;

    function valueAt(path) {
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

    // ---- the update contact address service ----
    var session = null;

    function call(method, path, body, done) {
        var id = method + '-' + (++counter);
        requests[id] = done;
        set({ isLoading: true });
        var url = session.baseUrl + SERVICE + path + "(GSK='" + session.gsk + "')";
        if (method === 'get') {
            lib.onHttpGet(id, url);
        } else {
            lib.onHttpPost(id, url, JSON.stringify(body));
        }
    }

    lib.didCompleteHttpGet = lib.didCompleteHttpPost = function (id, text, status) {
        var done = requests[id];
        delete requests[id];
        var data = null;
        try { data = JSON.parse(JSON.parse(text).d.result).DATA; } catch (e) { data = null; }
        set({ isLoading: false });
        if (done) done(Number(status), data);
    };

    // ---- the customer's answers ----
    var current = null;
    var answers = { line1: '', line2: '', suburb: '', postcode: '', state: '', startDate: '' };
    var errors = {};

    function button(label, action) {
        return { label: label, onTapped: action, hidden: false };
    }

    function input(label, value, action, error) {
        return { label: label, value: value, onFinishedEditing: action, error: error || '' };
    }

    function addressHtml() {
        return answers.line1 + (answers.line2 ? '<br/>' + answers.line2 : '') + '<br/>' +
            answers.suburb + ' ' + answers.state + ' ' + answers.postcode;
    }

    // dd/MM/yyyy (the date picker's form) or yyyy-MM-dd, as yyyy-MM-dd; '' when it is neither
    function isoDate(text) {
        var m = /^(\d{2})\/(\d{2})\/(\d{4})$/.exec(text);
        if (m) return m[3] + '-' + m[2] + '-' + m[1];
        return /^\d{4}-\d{2}-\d{2}$/.test(text) ? text : '';
    }

    function showAddress() {
        var options = [];
        for (var i = 0; i < STATES.length; i++) {
            options.push({ id: STATES[i][0], label: STATES[i][1], selected: STATES[i][0] === answers.state });
        }
        set({
            addDomesticAddress: {
                streetInput1: input('Street address', answers.line1, 'didEnterStreet', errors.line1),
                streetInput2: input('Street address line 2 (optional)', answers.line2, 'didEnterStreet2'),
                suburbInput: input('Suburb or town', answers.suburb, 'didEnterSuburb', errors.suburb),
                postcodeInput: input('Postcode', answers.postcode, 'didEnterPostcode', errors.postcode),
                stateOrTerritoryInput: { label: 'State or territory', value: options, onChanged: 'didEnterStateOrTerritory', error: errors.state || '' },
                nextButtonInput: button('Next', 'didSelectAddressNext'),
                cancelButtonInput: button('Cancel', 'didSelectCancel')
            },
            heading: 'Your new address',
            completionPercent: 0.25,
            state: 'ADD_DOMESTIC_ADDRESS'
        });
    }

    function showStartDate() {
        set({
            addAddressStartDateViewModel: {
                address: addressHtml(),
                addressEditButton: button('Edit address', 'didSelectEditAddress'),
                startDateInput: { label: 'When did you start living at this address?', value: answers.startDate, onChanged: 'didEnterStartDate', error: errors.startDate || '' },
                nextButtonInput: button('Next', 'didSelectStartDateNext'),
                cancelButtonInput: button('Cancel', 'didSelectCancel')
            },
            heading: 'Date you moved',
            completionPercent: 0.5,
            state: 'ADD_ADDRESS_START_DATE'
        });
    }

    function showReview() {
        set({
            addReviewViewModel: {
                addressSummary: '<b>New home address</b><br/>' + addressHtml() + '<br/><b>From</b> ' + answers.startDate,
                addressEditButton: button('Edit', 'didSelectEditAddress'),
                submitButton: button('Submit', 'didSelectSubmit'),
                cancelButtonInput: button('Cancel', 'didSelectCancel')
            },
            heading: 'Review',
            completionPercent: 0.75,
            state: 'ADD_REVIEW'
        });
    }

    function showOutcome(success, title, body) {
        var vm = { title: title, bodyText: body, finishButtonInput: button('Finish', 'didSelectFinish') };
        set(success ? { addSuccessViewModel: vm, heading: 'Receipt', completionPercent: 1, state: 'ADD_SUCCESS' }
            : { addFailureViewModel: vm, heading: 'Receipt', completionPercent: 1, state: 'ADD_FAILURE' });
    }

    function submit() {
        call('post', 'SubmitSet', {
            LINE1: answers.line1, LINE2: answers.line2, SUBURB: answers.suburb, STATE: answers.state,
            POSTCODE: answers.postcode, START_DATE: answers.startDate
        }, function (status, data) {
            if (status !== 200 || data === null) {
                showOutcome(false, 'Your address could not be updated', 'Try again later.');
                return;
            }
            lib.onCreateHistory(data.RECEIPT_NO, data.TIMESTAMP, 'Update address', 'Home address updated');
            showOutcome(true, 'You have updated your address',
                'Your new home address is ' + addressHtml() + '.<br/>Receipt number ' + data.RECEIPT_NO + ', ' + data.TIMESTAMP);
        });
    }

    // ---- what the app calls ----
    lib.init = function () {
        lib.onGetSessionData();
    };

    lib.didGetSessionData = function (data) {
        session = data;
        call('get', 'AddressSet', null, function (status, data) {
            if (status !== 200 || data === null) {
                showOutcome(false, 'Your address is not available', 'Try again later.');
                return;
            }
            current = data;
            showAddress();
        });
    };

    lib.didEnterStreet = function (value) { answers.line1 = String(value).trim(); };
    lib.didEnterStreet2 = function (value) { answers.line2 = String(value).trim(); };
    lib.didEnterSuburb = function (value) { answers.suburb = String(value).trim().toUpperCase(); };
    lib.didEnterPostcode = function (value) { answers.postcode = String(value).trim(); };

    lib.didEnterStateOrTerritory = function (item) {
        for (var i = 0; i < STATES.length; i++) {
            if (STATES[i][0] === item.id || STATES[i][1] === item.label) answers.state = STATES[i][0];
        }
        showAddress();
    };

    lib.didSelectAddressNext = function () {
        errors = {};
        if (answers.line1 === '') errors.line1 = 'Enter your street address.';
        if (answers.suburb === '') errors.suburb = 'Enter your suburb or town.';
        if (!/^\d{4}$/.test(answers.postcode)) errors.postcode = 'Enter a 4 digit postcode.';
        if (answers.state === '') errors.state = 'Select your state or territory.';
        for (var key in errors) {
            showAddress();
            return;
        }
        showStartDate();
    };

    lib.didEnterStartDate = function (value) {
        answers.startDate = isoDate(String(value));
        showStartDate();
    };

    lib.didSelectStartDateNext = function () {
        errors = {};
        if (answers.startDate === '') {
            errors.startDate = 'Enter the date you started living at this address.';
        } else if (answers.startDate > session.systemDate) {
            errors.startDate = 'The date can not be in the future.';
        } else if (answers.startDate <= current.START_DATE) {
            errors.startDate = 'The date must be after you started living at your current address.';
        }
        if (errors.startDate) {
            showStartDate();
        } else {
            showReview();
        }
    };

    lib.didSelectEditAddress = function () {
        showAddress();
    };

    lib.didSelectSubmit = function () {
        set({ declaration: { isVisible: true, html: '<p>I declare that the information I have given is true and correct.</p>',
            acceptAction: 'didAcceptDeclaration', cancelAction: 'didCancelDeclaration' } });
    };

    lib.didAcceptDeclaration = function () {
        set({ declaration: { isVisible: false } });
        submit();
    };

    lib.didCancelDeclaration = function () {
        set({ declaration: { isVisible: false } });
    };

    lib.didSelectBack = function () {
        if (store.state === 'ADD_ADDRESS_START_DATE') {
            showAddress();
        } else if (store.state === 'ADD_REVIEW') {
            showStartDate();
        } else {
            lib.onReturnHome();
        }
    };

    lib.didSelectCancel = lib.didSelectFinish = function () {
        lib.onReturnHome();
    };
})(this);
