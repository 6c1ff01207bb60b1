/*
 * The update contact address flow's logic (library "dhs-update-contact-address"): the customer's
 * new Australian home address (street, suburb, state, postcode), the date they moved there, the
 * reason they moved (from a list, or in their own words), their accommodation there (owning it: the
 * land's size and titles, since when; renting: to whom, the kind of home, its total rent, how much of it and how often, from when; paying board and
 * lodging: how much, and lodging alone when they can tell), the people they share it with (name,
 * sex, age, how they are related, from when), whether the people they care for move too, the review, the declaration and the receipt. The app asks it to init, observes its properties (state,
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
    var answers = { line1: '', line2: '', suburb: '', postcode: '', state: '', startDate: '',
        ownHome: '', landSize: '', titles: '', ownStartDate: '', rentType: '', rentKind: '', rentTotal: '', rentTotalFrequency: '', rentAmount: '', rentFrequency: '', rentStartDate: '',
        rentLodging: '', lodgingAmount: '', lodgingFrequency: '',
        shared: '', sharers: [], caring: [], moveReason: '', moveOther: '' };
    var sharer = {};
    var RENT_TYPES = [['PRV', 'Private landlord'], ['GOV', 'Government housing'], ['BRD', 'Board and lodging']];
    var FREQUENCIES = [['W', 'Weekly'], ['F', 'Fortnightly'], ['M', 'Monthly']];
    var RENT_KINDS = [['HSE', 'House or flat'], ['CAR', 'Caravan or mobile home'], ['BHS', 'Boarding house or hostel'],
        ['RET', 'Retirement village']];
    var MOVE_REASONS = [['JOB', 'To start a job'], ['FAM', 'To live near family'], ['HOU', 'Into public housing'],
        ['OTH', 'Another reason']];
    var RELATIONSHIPS = [['FRI', 'Friend or flatmate'], ['FAM', 'Family member'], ['BOA', 'Boarder or lodger'], ['OTH', 'Other']];
    var SEXES = [['M', 'Male'], ['F', 'Female'], ['X', 'Non-binary']];
    var history = [];
    var errors = {};

    function button(label, action) {
        return { label: label, onTapped: action, hidden: false };
    }

    function input(label, value, action, error) {
        return { label: label, value: value, onFinishedEditing: action, error: error || '' };
    }

    // a list of [code, label] pairs as options, the one with the code [chosen] selected
    function choice(label, pairs, chosen, action, error) {
        var options = [];
        for (var i = 0; i < pairs.length; i++) {
            options.push({ id: pairs[i][0], label: pairs[i][1], selected: pairs[i][0] === chosen });
        }
        return { label: label, value: options, onChanged: action, error: error || '' };
    }

    function yesNo(label, chosen, action, error) {
        return choice(label, [['Y', 'Yes'], ['N', 'No']], chosen, action, error);
    }

    // the code of a chosen option (given as {id, label}) among [code, label] pairs
    function codeOf(item, pairs) {
        for (var i = 0; i < pairs.length; i++) {
            if (pairs[i][0] === item.id || pairs[i][1] === item.label) return pairs[i][0];
        }
        return '';
    }

    function labelOf(code, pairs) {
        for (var i = 0; i < pairs.length; i++) {
            if (pairs[i][0] === code) return pairs[i][1];
        }
        return '';
    }

    // shows a page and remembers it for back
    function go(page) {
        errors = {};
        history.push(page);
        page();
    }

    function buttons(next) {
        return { nextButtonInput: button('Next', next), cancelButtonInput: button('Cancel', 'didSelectCancel') };
    }

    function page(name, vm, heading, percent, state) {
        var changes = { heading: heading, completionPercent: percent, state: state };
        changes[name] = vm;
        set(changes);
    }

    function withButtons(vm, next) {
        var b = buttons(next);
        vm.nextButtonInput = b.nextButtonInput;
        vm.cancelButtonInput = b.cancelButtonInput;
        return vm;
    }

    function showNewLocation() {
        page('movingToANewLocationViewModel', withButtons({
            bodyText: 'Tell us why you moved there. Moving without a good reason may stop your payment for a while.',
            moveReasonInput: choice('Why did you move?', MOVE_REASONS, answers.moveReason, 'didSelectMoveReason', errors.moveReason)
        }, 'didSelectMoveReasonNext'), 'Why you moved', 0.52, 'MOVING_TO_A_NEW_LOCATION');
    }

    function showMovingOther() {
        page('movingOtherReasonViewModel', withButtons({ moveOtherReasonInput: input('Tell us why you moved',
            answers.moveOther, 'didEnterMoveOtherReason', errors.moveOther) }, 'didSelectMoveOtherNext'), 'Why you moved', 0.53, 'MOVING_OTHER_REASON');
    }

    // the reason the customer moved, as they chose or wrote it
    function moveReasonText() {
        return answers.moveReason === 'OTH' ? answers.moveOther : labelOf(answers.moveReason, MOVE_REASONS);
    }

    function showOwnHome() {
        page('addDoYouOwnAHomeViewModel', withButtons({ doYouOwnAHomeInput: yesNo('Do you own or are you buying this home?',
            answers.ownHome, 'didSelectOwnHome', errors.ownHome) }, 'didSelectOwnHomeNext'), 'Your accommodation', 0.55, 'ACCOMMODATION_DO_YOU_OWN_A_HOME');
    }

    function showHomeSize() {
        page('homeOwnerSizeViewModel', withButtons({ homeSizeInput: yesNo('Is your home on more than 2 hectares of land?',
            answers.landSize, 'didSelectHomeSize', errors.landSize) }, 'didSelectHomeSizeNext'), 'Your home', 0.6, 'HOME_OWNER_SIZE');
    }

    function showHomeTitle() {
        page('homeOwnerTitleViewModel', withButtons({ homeTitleInput: yesNo('Is your home on more than one title?',
            answers.titles, 'didSelectHomeTitle', errors.titles) }, 'didSelectHomeTitleNext'), 'Your home', 0.62, 'HOME_OWNER_TITLE');
    }

    function showOwnStartDate() {
        page('accommodationStartDateViewModel', withButtons({ accommodationStartDateInput: { label: 'When did you start owning or buying this home?',
            value: answers.ownStartDate, onChanged: 'didEnterOwnStartDate', error: errors.ownStartDate || '' } },
            'didSelectOwnStartDateNext'), 'Your home', 0.64, 'ACCOMMODATION_START_DATE');
    }

    function showRentType() {
        page('rentTypeViewModel', withButtons({ rentTypeInput: choice('Who do you pay rent to, or do you pay board and lodging?', RENT_TYPES,
            answers.rentType, 'didSelectRentType', errors.rentType) }, 'didSelectRentTypeNext'), 'Your rent', 0.6, 'RENT_TYPE');
    }

    function showRentAmount() {
        page('rentAmountViewModel', withButtons({
            rentAmountInput: input('How much of this rent do you pay?', answers.rentAmount, 'didEnterRentAmount', errors.rentAmount),
            rentAmountFrequencyInput: choice('How often', FREQUENCIES, answers.rentFrequency, 'didSelectRentFrequency', errors.rentFrequency)
        }, 'didSelectRentAmountNext'), 'Your rent', 0.62, 'RENT_AMOUNT');
    }

    function showRentKind() {
        page('rentAccommodationTypeViewModel', withButtons({ rentAccommodationTypeInput: choice('What kind of home do you rent?', RENT_KINDS,
            answers.rentKind, 'didSelectRentKind', errors.rentKind) }, 'didSelectRentKindNext'), 'Your rent', 0.605, 'RENT_ACCOMMODATION_TYPE');
    }

    function showRentTotal() {
        page('rentTotalViewModel', withButtons({
            rentTotalInput: input('What is the total rent charged for your home?', answers.rentTotal, 'didEnterRentTotal', errors.rentTotal),
            rentTotalFrequencyInput: choice('How often', FREQUENCIES, answers.rentTotalFrequency, 'didSelectRentTotalFrequency', errors.rentTotalFrequency)
        }, 'didSelectRentTotalNext'), 'Your rent', 0.61, 'RENT_TOTAL');
    }

    // an amount paid that often, as a weekly amount
    function weekly(amount, frequency) {
        return Number(amount) * (frequency === 'F' ? 0.5 : frequency === 'M' ? 12 / 52 : 1);
    }

    function showBoardAmount() {
        page('rentBoardAndLodgingViewModel', withButtons({
            rentBoardAndLodgingAmountInput: input('How much do you pay for board and lodging?', answers.rentAmount, 'didEnterRentAmount', errors.rentAmount),
            rentLodgingAmountFrequencyInput: choice('How often', FREQUENCIES, answers.rentFrequency, 'didSelectBoardFrequency', errors.rentFrequency)
        }, 'didSelectBoardAmountNext'), 'Your board and lodging', 0.62, 'RENT_BOARD_AND_LODGING_AMOUNT');
    }

    function showRentSeparate() {
        page('rentSeparateViewModel', withButtons({ rentSeparateInput: yesNo('Can you tell us how much of this you pay for lodging only?',
            answers.rentLodging, 'didSelectRentSeparate', errors.rentLodging) }, 'didSelectRentSeparateNext'), 'Your board and lodging', 0.63,
            'RENT_SEPARATE_BOARD_AND_LODGINGS');
    }

    function showLodgingAmount() {
        page('rentLodgingAmountViewModel', withButtons({
            rentLodgingAmountInput: input('How much do you pay for lodging only?', answers.lodgingAmount, 'didEnterLodgingAmount', errors.lodgingAmount),
            rentLodgingAmountFrequencyInput: choice('How often', FREQUENCIES, answers.lodgingFrequency, 'didSelectLodgingFrequency', errors.lodgingFrequency)
        }, 'didSelectLodgingAmountNext'), 'Your board and lodging', 0.635, 'RENT_LODGING_AMOUNT');
    }

    // an amount in dollars and cents above nothing
    function amountValid(amount) {
        return /^\d+(\.\d{1,2})?$/.test(amount) && Number(amount) > 0;
    }

    function showRentStartDate() {
        page('rentStartDateViewModel', withButtons({ rentStartDateInput: { label: 'When did you start paying this rent?',
            value: answers.rentStartDate, onChanged: 'didEnterRentStartDate', error: errors.rentStartDate || '' } },
            'didSelectRentStartDateNext'), 'Your rent', 0.64, 'RENT_START_DATE');
    }

    function showShared() {
        page('accommodationSharedViewModel', withButtons({ sharedAccommodationInput: yesNo(
            'Do you share your home with anyone other than your partner?', answers.shared, 'didSelectShared', errors.shared) },
            'didSelectSharedNext'), 'Who you live with', 0.66, 'ACCOMMODATION_SHARED');
    }

    function showSharerName() {
        page('sharerAddNameViewModel', withButtons({
            sharerFirstNameInput: input('First name', sharer.firstName || '', 'didEnterSharerFirstName', errors.firstName),
            sharerLastNameInput: input('Last name', sharer.lastName || '', 'didEnterSharerLastName', errors.lastName)
        }, 'didSelectSharerNameNext'), 'Who you live with', 0.68, 'SHARER_ADD_NAME');
    }

    function showSharerSex() {
        page('sharerAddSexViewModel', withButtons({ sharerSexInput: choice('What is ' + sharer.firstName + '\'s sex?', SEXES,
            sharer.sex, 'didSelectSharerSex', errors.sex) }, 'didSelectSharerSexNext'), 'Who you live with', 0.7, 'SHARER_ADD_SEX');
    }

    function showSharerAge() {
        page('sharerAddAgeViewModel', withButtons({ sharerAgeInput: input('How old is ' + sharer.firstName + '?', sharer.age || '',
            'didEnterSharerAge', errors.age) }, 'didSelectSharerAgeNext'), 'Who you live with', 0.72, 'SHARER_ADD_AGE');
    }

    function showSharerRelationship() {
        page('sharerRelationshipViewModel', withButtons({ sharerRelationshipInput: choice('How is ' + sharer.firstName + ' related to you?',
            RELATIONSHIPS, sharer.relationship, 'didSelectSharerRelationship', errors.relationship) }, 'didSelectSharerRelationshipNext'),
            'Who you live with', 0.73, 'SHARER_RELATIONSHIP');
    }

    function showSharerMoveDate() {
        page('sharerAddMoveInDateViewModel', withButtons({ sharerMoveInDateInput: { label: 'When did ' + sharer.firstName + ' start living with you?',
            value: sharer.moveInDate || '', onChanged: 'didEnterSharerMoveInDate', error: errors.moveInDate || '' } },
            'didSelectSharerMoveInDateNext'), 'Who you live with', 0.735, 'SHARER_ADD_MOVE_IN_DATE');
    }

    function sharerText(person) {
        return person.firstName + ' ' + person.lastName + ', ' + labelOf(person.sex, SEXES) + ', ' + person.age + ', ' +
            labelOf(person.relationship, RELATIONSHIPS).toLowerCase() + ', from ' + person.moveInDate;
    }

    function showSharerSummary() {
        var people = [];
        for (var i = 0; i < answers.sharers.length; i++) {
            people.push({ id: 'S' + i, label: sharerText(answers.sharers[i]), selected: false });
        }
        page('sharerSummaryViewModel', withButtons({
            sharerListInput: { label: 'People you live with', value: people },
            address: addressHtml(),
            addSharerButton: button('Add another person', 'didSelectAddSharer')
        }, 'didSelectSharerSummaryNext'), 'Who you live with', 0.74, 'SHARER_SUMMARY');
    }

    function showCaring() {
        var questions = [];
        for (var i = 0; i < current.CARE_RECEIVERS.length; i++) {
            questions.push(choice('Is ' + current.CARE_RECEIVERS[i].NAME + ' moving with you?', [['Y' + i, 'Yes'], ['N' + i, 'No']],
                answers.caring[i] === undefined ? '' : (answers.caring[i] ? 'Y' : 'N') + i, 'didSelectCareReceiverMoving', errors['caring' + i]));
        }
        page('caringForSomeone', withButtons({
            title: 'The people you care for',
            bodyText: 'Tell us whether the people you care for are moving with you.',
            showQuestionBooleanInputs: questions,
            backButtonInput: button('Back', 'didSelectBack')
        }, 'didSelectCaringNext'), 'People you care for', 0.78, 'CARING_FOR_SOMEONE');
    }

    // after the moving date: the accommodation, the people the customer shares with, those they care for
    function afterShared() {
        go(current.CARE_RECEIVERS.length ? showCaring : showReview);
    }

    function accommodationHtml() {
        var text = answers.ownHome === 'Y'
            ? '<b>Home</b> You own or are buying it' + (answers.landSize === 'Y' ? ', on more than 2 hectares' : '') + (answers.titles === 'Y' ? ', on more than one title' : '') + ', since ' + answers.ownStartDate
            : answers.rentType === 'BRD' ? '<b>Board and lodging</b> $' + answers.rentAmount + ' ' + labelOf(answers.rentFrequency, FREQUENCIES).toLowerCase() +
                (answers.rentLodging === 'Y' ? ', lodging only $' + answers.lodgingAmount + ' ' + labelOf(answers.lodgingFrequency, FREQUENCIES).toLowerCase() : '') +
                ', from ' + answers.rentStartDate
            : '<b>Rent</b> $' + answers.rentAmount + ' ' + labelOf(answers.rentFrequency, FREQUENCIES).toLowerCase() + ' to a ' +
                labelOf(answers.rentType, RENT_TYPES).toLowerCase() + ' for a ' + labelOf(answers.rentKind, RENT_KINDS).toLowerCase() + ' (of $' +
                answers.rentTotal + ' ' + labelOf(answers.rentTotalFrequency, FREQUENCIES).toLowerCase() + ' for the home), from ' + answers.rentStartDate;
        var people = [];
        for (var i = 0; i < answers.sharers.length; i++) people.push(sharerText(answers.sharers[i]));
        return text + '<br/><b>You share with</b> ' + (people.length ? people.join('; ') : 'no one');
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
                addressSummary: '<b>New home address</b><br/>' + addressHtml() + '<br/><b>From</b> ' + answers.startDate +
                    '<br/><b>Why you moved</b> ' + moveReasonText() + '<br/>' + accommodationHtml(),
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
            POSTCODE: answers.postcode, START_DATE: answers.startDate, MOVING_REASON: moveReasonText(),
            ACCOMMODATION: answers.ownHome === 'Y'
                ? { OWN_HOME: 'X', START_DATE: answers.ownStartDate, LAND_OVER_2HA: answers.landSize === 'Y' ? 'X' : '', MORE_TITLES: answers.titles === 'Y' ? 'X' : '' }
                : { OWN_HOME: '', RENT_TYPE: answers.rentType, RENT_KIND: answers.rentType === 'BRD' ? '' : labelOf(answers.rentKind, RENT_KINDS),
                    TOTAL_AMOUNT: answers.rentType === 'BRD' ? '' : answers.rentTotal, TOTAL_FREQUENCY: answers.rentType === 'BRD' ? '' : answers.rentTotalFrequency,
                    RENT_AMOUNT: answers.rentAmount, RENT_FREQUENCY: answers.rentFrequency,
                    RENT_START_DATE: answers.rentStartDate, LODGING_AMOUNT: answers.rentLodging === 'Y' ? answers.lodgingAmount : '',
                    LODGING_FREQUENCY: answers.rentLodging === 'Y' ? answers.lodgingFrequency : '' },
            SHARERS: answers.sharers.map(function (person) {
                return { FIRST_NAME: person.firstName, LAST_NAME: person.lastName, SEX: person.sex, AGE: person.age,
                    RELATIONSHIP: person.relationship, MOVE_IN_DATE: person.moveInDate };
            }),
            CARE_RECEIVERS_MOVING: current.CARE_RECEIVERS.map(function (person, i) {
                return { NAME: person.NAME, MOVING: answers.caring[i] ? 'X' : '' };
            })
        }, function (status, data) {
            if (status !== 200 || data === null) {
                showOutcome(false, 'Your address could not be updated', 'Try again later.');
                return;
            }
            lib.onCreateHistory(data.RECEIPT_NO, data.TIMESTAMP, 'Update address', 'Home address updated');
            showOutcome(true, 'You have updated your address',
                'Your new home address is ' + addressHtml() + ', where you moved: ' + moveReasonText() + '.<br/>' + accommodationHtml() + '<br/>Receipt number ' + data.RECEIPT_NO + ', ' + data.TIMESTAMP);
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
            current.CARE_RECEIVERS = current.CARE_RECEIVERS || [];
            go(showAddress);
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
        go(showStartDate);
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
            go(showNewLocation);
        }
    };

    lib.didSelectMoveReason = function (item) { answers.moveReason = codeOf(item, MOVE_REASONS); showNewLocation(); };
    lib.didEnterMoveOtherReason = function (value) { answers.moveOther = String(value).trim(); };
    lib.didSelectMoveReasonNext = function () {
        if (required(answers.moveReason, 'moveReason', 'Select why you moved.', showNewLocation)) {
            go(answers.moveReason === 'OTH' ? showMovingOther : showOwnHome);
        }
    };
    lib.didSelectMoveOtherNext = function () {
        if (required(answers.moveOther, 'moveOther', 'Tell us why you moved.', showMovingOther)) go(showOwnHome);
    };

    lib.didSelectOwnHome = function (item) { answers.ownHome = codeOf(item, [['Y', 'Yes'], ['N', 'No']]); showOwnHome(); };
    lib.didSelectHomeSize = function (item) { answers.landSize = codeOf(item, [['Y', 'Yes'], ['N', 'No']]); showHomeSize(); };
    lib.didSelectHomeTitle = function (item) { answers.titles = codeOf(item, [['Y', 'Yes'], ['N', 'No']]); showHomeTitle(); };
    lib.didSelectRentType = function (item) { answers.rentType = codeOf(item, RENT_TYPES); showRentType(); };
    lib.didSelectRentFrequency = function (item) { answers.rentFrequency = codeOf(item, FREQUENCIES); showRentAmount(); };
    lib.didEnterRentAmount = function (value) { answers.rentAmount = String(value).replace(/[$,\s]/g, ''); };
    lib.didEnterRentStartDate = function (value) { answers.rentStartDate = isoDate(String(value)); showRentStartDate(); };
    lib.didSelectShared = function (item) { answers.shared = codeOf(item, [['Y', 'Yes'], ['N', 'No']]); showShared(); };
    lib.didEnterSharerFirstName = function (value) { sharer.firstName = String(value).trim(); };
    lib.didEnterSharerLastName = function (value) { sharer.lastName = String(value).trim(); };
    lib.didSelectSharerSex = function (item) { sharer.sex = codeOf(item, SEXES); showSharerSex(); };
    lib.didEnterSharerAge = function (value) { sharer.age = String(value).trim(); };
    lib.didSelectCareReceiverMoving = function (item) {
        var index = Number(String(item.id).substring(1));
        answers.caring[index] = String(item.id).charAt(0) === 'Y';
        showCaring();
    };

    // a required answer: the page stays and says why when it is missing
    function required(value, key, message, page) {
        errors = {};
        if (value === '' || value === undefined) {
            errors[key] = message;
            page();
            return false;
        }
        return true;
    }

    lib.didSelectOwnHomeNext = function () {
        if (required(answers.ownHome, 'ownHome', 'Select yes or no.', showOwnHome)) go(answers.ownHome === 'Y' ? showHomeSize : showRentType);
    };
    lib.didSelectHomeSizeNext = function () {
        if (required(answers.landSize, 'landSize', 'Select yes or no.', showHomeSize)) go(showHomeTitle);
    };
    lib.didSelectHomeTitleNext = function () {
        if (required(answers.titles, 'titles', 'Select yes or no.', showHomeTitle)) go(showOwnStartDate);
    };
    lib.didEnterOwnStartDate = function (value) { answers.ownStartDate = isoDate(String(value)); showOwnStartDate(); };
    // a date, not after today
    lib.didSelectOwnStartDateNext = function () {
        errors = {};
        if (answers.ownStartDate === '') errors.ownStartDate = 'Enter the date you started owning or buying this home.';
        else if (answers.ownStartDate > session.systemDate) errors.ownStartDate = 'The date can not be in the future.';
        if (errors.ownStartDate) {
            showOwnStartDate();
        } else {
            go(showShared);
        }
    };
    lib.didSelectRentTypeNext = function () {
        if (required(answers.rentType, 'rentType', 'Select who you pay rent to.', showRentType)) go(answers.rentType === 'BRD' ? showBoardAmount : showRentKind);
    };
    lib.didSelectRentKind = function (item) { answers.rentKind = codeOf(item, RENT_KINDS); showRentKind(); };
    lib.didSelectRentKindNext = function () {
        if (required(answers.rentKind, 'rentKind', 'Select the kind of home you rent.', showRentKind)) go(showRentTotal);
    };
    lib.didEnterRentTotal = function (value) { answers.rentTotal = String(value).replace(/[$,\s]/g, ''); };
    lib.didSelectRentTotalFrequency = function (item) { answers.rentTotalFrequency = codeOf(item, FREQUENCIES); showRentTotal(); };
    lib.didSelectRentTotalNext = function () {
        errors = {};
        if (!amountValid(answers.rentTotal)) errors.rentTotal = 'Enter an amount in dollars and cents.';
        if (answers.rentTotalFrequency === '') errors.rentTotalFrequency = 'Select how often it is charged.';
        if (errors.rentTotal || errors.rentTotalFrequency) {
            showRentTotal();
        } else {
            go(showRentAmount);
        }
    };
    // the customer's rent, not more than the home's total rent
    lib.didSelectRentAmountNext = function () {
        errors = {};
        if (!/^\d+(\.\d{1,2})?$/.test(answers.rentAmount) || Number(answers.rentAmount) <= 0) errors.rentAmount = 'Enter an amount in dollars and cents.';
        else if (answers.rentFrequency !== '' && weekly(answers.rentAmount, answers.rentFrequency) > weekly(answers.rentTotal, answers.rentTotalFrequency)) {
            errors.rentAmount = 'Your rent can not be more than the total rent for your home.';
        }
        if (answers.rentFrequency === '') errors.rentFrequency = 'Select how often you pay.';
        if (errors.rentAmount || errors.rentFrequency) {
            showRentAmount();
        } else {
            go(showRentStartDate);
        }
    };
    lib.didSelectBoardFrequency = function (item) { answers.rentFrequency = codeOf(item, FREQUENCIES); showBoardAmount(); };
    lib.didSelectRentSeparate = function (item) { answers.rentLodging = codeOf(item, [['Y', 'Yes'], ['N', 'No']]); showRentSeparate(); };
    lib.didEnterLodgingAmount = function (value) { answers.lodgingAmount = String(value).replace(/[$,\s]/g, ''); };
    lib.didSelectLodgingFrequency = function (item) { answers.lodgingFrequency = codeOf(item, FREQUENCIES); showLodgingAmount(); };
    lib.didSelectBoardAmountNext = function () {
        errors = {};
        if (!amountValid(answers.rentAmount)) errors.rentAmount = 'Enter an amount in dollars and cents.';
        if (answers.rentFrequency === '') errors.rentFrequency = 'Select how often you pay.';
        if (errors.rentAmount || errors.rentFrequency) {
            showBoardAmount();
        } else {
            go(showRentSeparate);
        }
    };
    lib.didSelectRentSeparateNext = function () {
        if (required(answers.rentLodging, 'rentLodging', 'Select yes or no.', showRentSeparate)) go(answers.rentLodging === 'Y' ? showLodgingAmount : showRentStartDate);
    };
    // lodging alone, paid as often, can not cost more than board and lodging
    lib.didSelectLodgingAmountNext = function () {
        errors = {};
        if (!amountValid(answers.lodgingAmount)) errors.lodgingAmount = 'Enter an amount in dollars and cents.';
        else if (answers.lodgingFrequency === answers.rentFrequency && Number(answers.lodgingAmount) > Number(answers.rentAmount)) {
            errors.lodgingAmount = 'Lodging only can not cost more than board and lodging.';
        }
        if (answers.lodgingFrequency === '') errors.lodgingFrequency = 'Select how often you pay.';
        if (errors.lodgingAmount || errors.lodgingFrequency) {
            showLodgingAmount();
        } else {
            go(showRentStartDate);
        }
    };
    lib.didSelectRentStartDateNext = function () {
        errors = {};
        if (answers.rentStartDate === '') {
            errors.rentStartDate = 'Enter the date you started paying this rent.';
        } else if (answers.rentStartDate > session.systemDate) {
            errors.rentStartDate = 'The date can not be in the future.';
        } else if (answers.rentStartDate < answers.startDate) {
            errors.rentStartDate = 'The date can not be before you started living at this address.';
        }
        if (errors.rentStartDate) {
            showRentStartDate();
        } else {
            go(showShared);
        }
    };
    lib.didSelectSharedNext = function () {
        if (!required(answers.shared, 'shared', 'Select yes or no.', showShared)) return;
        if (answers.shared === 'N') {
            answers.sharers = [];
            afterShared();
        } else {
            go(answers.sharers.length ? showSharerSummary : showSharerName);
        }
    };
    lib.didSelectSharerNameNext = function () {
        errors = {};
        if (!sharer.firstName) errors.firstName = 'Enter their first name.';
        if (!sharer.lastName) errors.lastName = 'Enter their last name.';
        if (errors.firstName || errors.lastName) {
            showSharerName();
        } else {
            go(showSharerSex);
        }
    };
    lib.didSelectSharerSexNext = function () {
        if (required(sharer.sex, 'sex', 'Select their sex.', showSharerSex)) go(showSharerAge);
    };
    lib.didSelectSharerAgeNext = function () {
        errors = {};
        if (!/^\d{1,3}$/.test(sharer.age || '')) {
            errors.age = 'Enter their age in years.';
            showSharerAge();
            return;
        }
        go(showSharerRelationship);
    };
    lib.didSelectSharerRelationship = function (item) { sharer.relationship = codeOf(item, RELATIONSHIPS); showSharerRelationship(); };
    lib.didSelectSharerRelationshipNext = function () {
        if (required(sharer.relationship, 'relationship', 'Select how they are related to you.', showSharerRelationship)) go(showSharerMoveDate);
    };
    lib.didEnterSharerMoveInDate = function (value) { sharer.moveInDate = isoDate(String(value)); showSharerMoveDate(); };
    // a date, not after today
    lib.didSelectSharerMoveInDateNext = function () {
        errors = {};
        if (!sharer.moveInDate) {
            errors.moveInDate = 'Enter the date they started living with you.';
        } else if (sharer.moveInDate > session.systemDate) {
            errors.moveInDate = 'The date can not be in the future.';
        }
        if (errors.moveInDate) {
            showSharerMoveDate();
            return;
        }
        answers.sharers.push(sharer);
        sharer = {};
        go(showSharerSummary);
    };
    lib.didSelectAddSharer = function () {
        sharer = {};
        go(showSharerName);
    };
    lib.didSelectSharerSummaryNext = function () {
        afterShared();
    };
    lib.didSelectCaringNext = function () {
        errors = {};
        for (var i = 0; i < current.CARE_RECEIVERS.length; i++) {
            if (answers.caring[i] === undefined) errors['caring' + i] = 'Select yes or no.';
        }
        for (var key in errors) {
            showCaring();
            return;
        }
        go(showReview);
    };

    lib.didSelectEditAddress = function () {
        history = [];
        go(showAddress);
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
        if (history.length > 1 && store.state !== 'ADD_SUCCESS' && store.state !== 'ADD_FAILURE') {
            if (history.pop() === showSharerSummary && history[history.length - 1] === showSharerMoveDate) {
                // back to the last person's move-in date: they are not added yet
                sharer = answers.sharers.pop();
            }
            errors = {};
            history[history.length - 1]();
        } else {
            lib.onReturnHome();
        }
    };

    lib.didSelectCancel = lib.didSelectFinish = function () {
        lib.onReturnHome();
    };
})(this);
