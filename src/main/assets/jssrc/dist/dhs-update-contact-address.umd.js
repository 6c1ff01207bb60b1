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

    function call(method, path, body, done, query) {
        var id = method + '-' + (++counter);
        requests[id] = done;
        set({ isLoading: true });
        var url = session.baseUrl + SERVICE + path + "(GSK='" + session.gsk + "')" + (query || '');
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
        shared: '', sharers: [], caring: [], moveReason: '', moveOther: '',
        sold: '', living: '', tenantLivesHere: '', onContract: '', marketRent: '', incomeUsed: '', agreementDate: '',
        freeKind: '', freeDetails: '', freeStartDate: '', homeIncome: '', company: '', siteFees: '', othersOwn: '',
        over16: '', shareReason: '', selfContained: '', mygov: '', search: '', picked: false, partnerMoving: '' };
    var found = [];
    var foreign = { line1: '', line2: '', town: '', postcode: '', country: '' };
    var CANT_FIND = 'I can\'t find my address.';
    var COUNTRIES = [['NZ', 'New Zealand'], ['GB', 'United Kingdom'], ['US', 'United States'], ['IN', 'India'], ['PH', 'Philippines']];
    var sharer = {};
    var RENT_TYPES = [['PRV', 'Private landlord'], ['GOV', 'Government housing'], ['BRD', 'Board and lodging']];
    var FREQUENCIES = [['W', 'Weekly'], ['F', 'Fortnightly'], ['M', 'Monthly']];
    var RENT_KINDS = [['HSE', 'House or flat'], ['CAR', 'Caravan or mobile home'], ['BHS', 'Boarding house or hostel'],
        ['RET', 'Retirement village']];
    var MOVE_REASONS = [['JOB', 'To start a job'], ['FAM', 'To live near family'], ['HOU', 'Into public housing'],
        ['OTH', 'Another reason']];
    var RELATIONSHIPS = [['FRI', 'Friend or flatmate'], ['FAM', 'Family member'], ['BOA', 'Boarder or lodger'], ['OTH', 'Other']];
    var LIVING = [['REN', 'I pay rent or board and lodging'], ['TEN', 'I live with the person who rents the home'], ['FRE', 'I live rent free']];
    var FREE_KINDS = [['FAM', 'With family'], ['FRI', 'With friends'], ['OTH', 'Somewhere else']];
    var YES_NO = [['Y', 'Yes'], ['N', 'No']];
    var SHARE_REASONS = [['CST', 'To share the costs'], ['FAM', 'They are family'], ['CAR', 'To care for someone or be cared for'], ['OTH', 'Another reason']];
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

    // the yes or no questions, each on its own page: the page's view model, its input, the question, the answer's key,
    // the heading, the progress and the state (the answer is required; each goes on as its Next handler says)
    var QUESTIONS = {
        sold: ['accommodationHaveYouRecentlySoldYourHomeViewModel', 'haveYouRecentlySoldYourHomeInput', 'Have you sold a home in the last 12 months?',
            'Your accommodation', 0.56, 'ACCOMMODATION_HAVE_YOU_RECENTLY_SOLD_YOUR_HOME'],
        // the screens of these two states read each other's view model names
        tenantLivesHere: ['livingCircumstancesPrimaryTenantViewModel', 'livingCircumstancesPrimaryTenantInput',
            'Does the person who rents the home live there with you?', 'Your accommodation', 0.58, 'LIVING_CIRCUMSTANCES_LIVE_WITH_PRIMARY_TENANT'],
        onContract: ['livingCircumstancesLiveWithPrimaryTenantViewModel', 'livingCircumstancesLiveWithPrimaryTenantInput',
            'Is your name on the rental contract?', 'Your accommodation', 0.59, 'LIVING_CIRCUMSTANCES_PRIMARY_TENANT'],
        marketRent: ['livingCircumstancesMarketRateViewModel', 'livingCircumstancesMarketRateInput',
            'Does the person who rents the home pay market rent?', 'Your accommodation', 0.6, 'LIVING_CIRCUMSTANCES_MARKET_RATE'],
        incomeUsed: ['livingCircumstancesTakenIncomeViewModel', 'livingCircumstancesTakenIncomeInput',
            'Was your income used to work out the rent for the home?', 'Your accommodation', 0.61, 'LIVING_CIRCUMSTANCES_TAKEN_INCOME'],
        homeIncome: ['homeOwnerIncomeViewModel', 'homeIncomeInput', 'Do you get any income from your home, such as rent from a room?',
            'Your home', 0.625, 'HOME_OWNER_INCOME'],
        company: ['homeOwnerPrivateCompanyViewModel', 'homePrivateCompanyInput', 'Is your home owned by a private company or trust?',
            'Your home', 0.63, 'HOME_OWNER_PRIVATE_COMPANY_OR_TRUST'],
        siteFees: ['accommodationSiteFeesViewModel', 'siteFeesInput', 'Do you pay site or mooring fees?', 'Your home', 0.635, 'ACCOMMODATION_SITE_FEES'],
        over16: ['accommodationOver16ViewModel', 'over16Input', 'Is anyone you share your home with 16 or older?', 'Who you live with', 0.665,
            'ACCOMMODATION_OVER_16'],
        selfContained: ['accommodationSelfContainedViewModel', 'selfContainedInput',
            'Do you live in a self-contained part of the home, such as a granny flat?', 'Who you live with', 0.667, 'ACCOMMODATION_SELF_CONTAINED'],
        othersOwn: ['accommodationDoOthersOwnViewModel', 'doOthersOwnInput', 'Does anyone other than you and your partner own part of the home?',
            'Your home', 0.638, 'ACCOMMODATION_DO_OTHERS_OWN_THE_HOME']
    };

    function question(key) {
        var q = QUESTIONS[key];
        return function () {
            var vm = {};
            vm[q[1]] = yesNo(q[2], answers[key], 'didAnswer_' + key, errors[key]);
            page(q[0], withButtons(vm, 'didAnswerNext_' + key), q[3], q[4], q[5]);
        };
    }

    var PAGES = {};
    for (var key in QUESTIONS) PAGES[key] = question(key);

    function showShareReason() {
        page('accommodationReasonViewModel', withButtons({ reasonInput: choice('Why do you share your home?', SHARE_REASONS,
            answers.shareReason, 'didSelectShareReason', errors.shareReason) }, 'didSelectShareReasonNext'), 'Who you live with', 0.666, 'ACCOMMODATION_REASON');
    }

    // the yes or no questions about the person being added: their answers are kept with them
    PAGES.lived = function () {
        page('sharerLivedTogetherViewModel', withButtons({ title: 'Before you lived here',
            dotPoints: ['at another address', 'as a couple, or sharing your money'],
            sharerLivedTogetherInput: yesNo('Have you and ' + sharer.firstName + ' lived together before?', sharer.lived, 'didAnswerSharer_lived', errors.lived)
        }, 'didAnswerSharerNext_lived'), 'Who you live with', 0.736, 'SHARER_LIVED_TOGETHER');
    };
    PAGES.safety = function () {
        page('sharerSafetyViewModel', withButtons({ sharerSafetyInput: yesNo('Are you worried about your safety if we contact ' + sharer.firstName + '?',
            sharer.safety, 'didAnswerSharer_safety', errors.safety) }, 'didAnswerSharerNext_safety'), 'Who you live with', 0.737, 'SHARER_SAFETY');
    };

    function showSharerDetails() {
        page('sharerDetailsViewModel', withButtons({ sharerDetails: input('How is ' + sharer.firstName + ' related to you?', sharer.details || '',
            'didEnterSharerDetails', errors.details) }, 'didSelectSharerDetailsNext'), 'Who you live with', 0.732, 'SHARER_DETAILS');
    }

    function showSharerReview() {
        set({ sharerAddReviewSubmitViewModel: { sharerName: sharer.firstName + ' ' + sharer.lastName, sharerSex: labelOf(sharer.sex, SEXES),
            sharerAge: sharer.age, sharerRelationship: relationshipText(sharer),
            bodyText: 'Lived together before: ' + yesNoText(sharer.lived) + '. Worried about your safety if we contact them: ' + yesNoText(sharer.safety) + '.',
            submitSharerButton: button('Add ' + sharer.firstName, 'didSubmitSharer'), cancelSharerButton: button('Cancel', 'didCancelSharer') },
            heading: 'Who you live with', completionPercent: 0.738, state: 'SHARER_REVIEW' });
    }
    var showSold = PAGES.sold;

    function showLivingType() {
        page('livingCircumstancesTypeViewModel', withButtons({ livingCircumstancesInput: choice('Which best describes where you live?', LIVING,
            answers.living, 'didSelectLiving', errors.living) }, 'didSelectLivingNext'), 'Your accommodation', 0.57, 'LIVING_CIRCUMSTANCES_TYPE');
    }

    // its screen reads its Next and Cancel from the living circumstances type's view model
    function showFreeKind() {
        var b = buttons('didSelectFreeKindNext');
        set({ livingCircumstancesNoRentViewModel: { livingCircumstancesNoRentInput: choice('Where do you live rent free?', FREE_KINDS,
            answers.freeKind, 'didSelectFreeKind', errors.freeKind) }, livingCircumstancesTypeViewModel: b,
            heading: 'Your accommodation', completionPercent: 0.58, state: 'LIVING_CIRCUMSTANCES_NO_RENT' });
    }

    function showFreeDetails() {
        page('livingCircumstancesDetailsViewModel', withButtons({ livingCircumstancesDetailsInput: input('Tell us where you live rent free',
            answers.freeDetails, 'didEnterFreeDetails', errors.freeDetails) }, 'didSelectFreeDetailsNext'), 'Your accommodation', 0.59,
            'LIVING_CIRCUMSTANCES_DETAILS');
    }

    function showFreeStartDate() {
        page('livingCircumstancesStartDateViewModel', withButtons({ livingCircumstancesStartDateInput: { label: 'When did you start living here rent free?',
            value: answers.freeStartDate, onChanged: 'didEnterFreeStartDate', error: errors.freeStartDate || '' } },
            'didSelectFreeStartDateNext'), 'Your accommodation', 0.6, 'LIVING_CIRCUMSTANCES_START_DATE');
    }

    function showAgreementDate() {
        page('livingCircumstancesAgreementDateViewModel', withButtons({ livingCircumstancesAgreementDateInput: {
            label: 'When did you start living with the person who rents the home?', value: answers.agreementDate,
            onChanged: 'didEnterAgreementDate', error: errors.agreementDate || '' } }, 'didSelectAgreementDateNext'), 'Your accommodation', 0.62,
            'LIVING_CIRCUMSTANCES_AGREEMENT_DATE');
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

    function relationshipText(person) {
        return person.relationship === 'OTH' ? person.details : labelOf(person.relationship, RELATIONSHIPS);
    }

    function sharerText(person) {
        return person.firstName + ' ' + person.lastName + ', ' + labelOf(person.sex, SEXES) + ', ' + person.age + ', ' +
            relationshipText(person).toLowerCase() + ', from ' + person.moveInDate + (person.lived === 'Y' ? ', lived together before' : '') +
            (person.safety === 'Y' ? ', not to be contacted' : '');
    }

    function showSharerSummary() {
        var people = [];
        for (var i = 0; i < answers.sharers.length; i++) {
            people.push({ id: 'S' + i, label: sharerText(answers.sharers[i]), selected: false });
        }
        page('sharerSummaryViewModel', withButtons({
            sharerListInput: { label: 'People you live with', value: people, onChanged: 'didSelectSharer' },
            address: addressHtml(),
            addSharerButton: button('Add another person', 'didSelectAddSharer')
        }, 'didSelectSharerSummaryNext'), 'Who you live with', 0.74, 'SHARER_SUMMARY');
    }

    // one person the customer lives with, to edit or delete
    var shown = 0;
    // the person being edited (-1: a new one), and the last one added or edited (back from the summary asks about them again)
    var editing = -1, lastIndex = -1, lastNew = false;
    function showSharerInformation() {
        var person = answers.sharers[shown];
        set({ sharerInformationViewModel: { sharerName: person.firstName + ' ' + person.lastName, sharerSex: labelOf(person.sex, SEXES),
            sharerAge: person.age, sharerRelationship: relationshipText(person), bodyText: sharerText(person),
            editSharerButton: button('Edit', 'didSelectEditSharer'), deleteSharerButton: button('Delete', 'didSelectDeleteSharer') },
            heading: 'Who you live with', completionPercent: 0.74, state: 'SHARER_INFORMATION' });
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
            ? '<b>Home</b> You own or are buying it' + (answers.landSize === 'Y' ? ', on more than 2 hectares' : '') + (answers.titles === 'Y' ? ', on more than one title' : '') +
                (answers.homeIncome === 'Y' ? ', with income from it' : '') + (answers.company === 'Y' ? ', owned by a private company or trust' : '') +
                (answers.siteFees === 'Y' ? ', paying site or mooring fees' : '') + (answers.othersOwn === 'Y' ? ', owned in part by others' : '') + ', since ' + answers.ownStartDate
            : (answers.living === 'TEN' ? '<b>Living with the person who rents the home</b> They live there: ' + yesNoText(answers.tenantLivesHere) +
                ', your name on the rental contract: ' + yesNoText(answers.onContract) + ', market rent: ' + yesNoText(answers.marketRent) +
                (answers.marketRent === 'N' ? ', your income used for the rent: ' + yesNoText(answers.incomeUsed) : '') + ', from ' + answers.agreementDate
            : answers.living === 'FRE' ? '<b>Rent free</b> ' + (answers.freeKind === 'OTH' ? answers.freeDetails : labelOf(answers.freeKind, FREE_KINDS)) +
                ', from ' + answers.freeStartDate
            : answers.rentType === 'BRD' ? '<b>Board and lodging</b> $' + answers.rentAmount + ' ' + labelOf(answers.rentFrequency, FREQUENCIES).toLowerCase() +
                (answers.rentLodging === 'Y' ? ', lodging only $' + answers.lodgingAmount + ' ' + labelOf(answers.lodgingFrequency, FREQUENCIES).toLowerCase() : '') +
                ', from ' + answers.rentStartDate
            : '<b>Rent</b> $' + answers.rentAmount + ' ' + labelOf(answers.rentFrequency, FREQUENCIES).toLowerCase() + ' to a ' +
                labelOf(answers.rentType, RENT_TYPES).toLowerCase() + ' for a ' + labelOf(answers.rentKind, RENT_KINDS).toLowerCase() + ' (of $' +
                answers.rentTotal + ' ' + labelOf(answers.rentTotalFrequency, FREQUENCIES).toLowerCase() + ' for the home), from ' + answers.rentStartDate) +
                (answers.sold === 'Y' ? '<br/>You sold a home in the last 12 months' : '');
        var people = [];
        for (var i = 0; i < answers.sharers.length; i++) people.push(sharerText(answers.sharers[i]));
        var sharing = answers.shared !== 'Y' ? '' : ' (' + (answers.over16 === 'Y' ? labelOf(answers.shareReason, SHARE_REASONS).toLowerCase() : 'no one 16 or older') +
            (answers.selfContained === 'Y' ? ', you live in a self-contained part of the home' : '') + ')';
        return text + '<br/><b>You share with</b> ' + (people.length ? people.join('; ') : 'no one') + sharing;
    }

    function partnerHtml() {
        return current.PARTNER_FIRST_NAME ? '<br/><b>' + current.PARTNER_FIRST_NAME + ' moving with you</b> ' + yesNoText(answers.partnerMoving) : '';
    }

    // whether each person the customer cares for moves too
    function caringHtml() {
        return current.CARE_RECEIVERS.map(function (person, i) {
            return '<br/><b>' + person.NAME + ' moving with you</b> ' + (answers.caring[i] ? 'yes' : 'no');
        }).join('');
    }

    function yesNoText(code) {
        return code === 'Y' ? 'yes' : 'no';
    }

    function flag(code) {
        return code === 'Y' ? 'X' : '';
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

    // the address the customer's myGov account holds, when it is not their current home address
    function showConfirmAddress() {
        var held = current.MYGOV_ADDRESS;
        set({ confirmAddress: { title: 'Your myGov address', bodyText: 'Your myGov account has this address.',
            address: held.LINE1 + (held.LINE2 ? '<br/>' + held.LINE2 : '') + '<br/>' + held.SUBURB + ' ' + held.STATE.CODE + ' ' + held.POSTCODE,
            accommodationTypeInput: choice('Is this your new home address?', [['Y', 'Yes, I live here now'], ['N', 'No, I will give my new address']],
                answers.mygov, 'didSelectMyGov', errors.mygov),
            nextButtonInput: button('Next', 'didSelectMyGovNext'), cancelButtonInput: button('Cancel', 'didSelectCancel') },
            heading: 'Your new address', completionPercent: 0.1, state: 'CONFIRM_ADDRESS' });
    }

    // the address found as the customer types, or their own entry when it can't be found, or an overseas one
    function showAutoAddress() {
        var list = [];
        for (var i = 0; i < found.length; i++) {
            list.push({ id: 'A' + i, label: found[i].LINE1 + ', ' + found[i].SUBURB + ' ' + found[i].STATE + ' ' + found[i].POSTCODE });
        }
        list.push({ id: 'NONE', label: CANT_FIND });
        set({ addAutoAddress: { fieldLabel: 'Your new home address', bodyTextLabel: 'Start typing your address, then choose it from the list.',
            fullAddressInput: { label: 'Address', value: answers.search, error: errors.search || '', onChanged: 'didTypeAddress',
                selections: { value: list, onChanged: 'didSelectFoundAddress' } },
            foreignAddressButtonInput: button('My new address is overseas', 'didSelectForeignAddress'),
            nextButtonInput: button('Next', 'didSelectAutoAddressNext'), cancelButtonInput: button('Cancel', 'didSelectCancel') },
            heading: 'Your new address', completionPercent: 0.2, state: 'ADD_AUTO_ADDRESS' });
    }

    function showForeignAddress() {
        set({ addForeignAddress: { streetInput1: input('Street address', foreign.line1, 'didEnterForeignStreet', errors.foreignLine1),
            streetInput2: input('Street address line 2 (optional)', foreign.line2, 'didEnterForeignStreet2'),
            suburbInput: input('Town or city', foreign.town, 'didEnterForeignTown', errors.foreignTown),
            postcodeInput: input('Postcode (optional)', foreign.postcode, 'didEnterForeignPostcode'),
            countrySelectInput: choice('Country', COUNTRIES, foreign.country, 'didSelectCountry', errors.country),
            nextButtonInput: button('Next', 'didSelectForeignNext'), cancelButtonInput: button('Cancel', 'didSelectCancel') },
            heading: 'Your new address', completionPercent: 0.25, state: 'ADD_FOREIGN_ADDRESS' });
    }

    function showIneligible() {
        set({ ineligibleViewModel: { title: 'You can\'t update an overseas address here',
            bodyText: 'Your new address in ' + labelOf(foreign.country, COUNTRIES) + ' is overseas. Call us before you leave Australia: moving overseas can change your payments.',
            backButtonInput: button('Back', 'didSelectBack') }, heading: 'Your new address', completionPercent: 0.25, state: 'INELIGIBLE' });
    }

    function showConfirmPartner() {
        page('confirmPartner', withButtons({ partnerMovingBooleanInput: yesNo('Is ' + current.PARTNER_FIRST_NAME + ' moving with you?',
            answers.partnerMoving, 'didSelectPartnerMoving', errors.partnerMoving) }, 'didSelectPartnerNext'), 'Your partner', 0.4, 'CONFIRM_PARTNER');
    }

    // after the new address: whether the partner who lives with the customer moves too, then the date
    function afterAddress() {
        go(current.PARTNER_FIRST_NAME ? showConfirmPartner : showStartDate);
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
                    partnerHtml() + caringHtml() +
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
            PARTNER_MOVING: current.PARTNER_FIRST_NAME ? flag(answers.partnerMoving) : null,
            ACCOMMODATION: answers.ownHome === 'Y'
                ? { OWN_HOME: 'X', START_DATE: answers.ownStartDate, LAND_OVER_2HA: answers.landSize === 'Y' ? 'X' : '', MORE_TITLES: answers.titles === 'Y' ? 'X' : '',
                    HOME_INCOME: flag(answers.homeIncome), COMPANY_OR_TRUST: flag(answers.company), SITE_FEES: flag(answers.siteFees), OTHERS_OWN: flag(answers.othersOwn) }
                : answers.living === 'TEN' ? { OWN_HOME: '', LIVING: 'TEN', SOLD_HOME: flag(answers.sold), TENANT_LIVES_HERE: flag(answers.tenantLivesHere),
                    ON_CONTRACT: flag(answers.onContract), MARKET_RENT: flag(answers.marketRent), INCOME_USED: answers.marketRent === 'N' ? flag(answers.incomeUsed) : '',
                    START_DATE: answers.agreementDate }
                : answers.living === 'FRE' ? { OWN_HOME: '', LIVING: 'FRE', SOLD_HOME: flag(answers.sold), FREE_KIND: labelOf(answers.freeKind, FREE_KINDS),
                    FREE_DETAILS: answers.freeKind === 'OTH' ? answers.freeDetails : '', START_DATE: answers.freeStartDate }
                : { OWN_HOME: '', LIVING: 'REN', SOLD_HOME: flag(answers.sold), RENT_TYPE: answers.rentType, RENT_KIND: answers.rentType === 'BRD' ? '' : labelOf(answers.rentKind, RENT_KINDS),
                    TOTAL_AMOUNT: answers.rentType === 'BRD' ? '' : answers.rentTotal, TOTAL_FREQUENCY: answers.rentType === 'BRD' ? '' : answers.rentTotalFrequency,
                    RENT_AMOUNT: answers.rentAmount, RENT_FREQUENCY: answers.rentFrequency,
                    RENT_START_DATE: answers.rentStartDate, LODGING_AMOUNT: answers.rentLodging === 'Y' ? answers.lodgingAmount : '',
                    LODGING_FREQUENCY: answers.rentLodging === 'Y' ? answers.lodgingFrequency : '' },
            SHARERS: answers.sharers.map(function (person) {
                return { FIRST_NAME: person.firstName, LAST_NAME: person.lastName, SEX: person.sex, AGE: person.age,
                    RELATIONSHIP: person.relationship, RELATIONSHIP_DETAILS: person.relationship === 'OTH' ? person.details : '',
                    MOVE_IN_DATE: person.moveInDate, LIVED_TOGETHER: flag(person.lived), SAFETY_CONCERN: flag(person.safety) };
            }),
            SHARING: answers.shared !== 'Y' ? null : { OVER_16: flag(answers.over16), REASON: answers.over16 === 'Y' ? labelOf(answers.shareReason, SHARE_REASONS) : '',
                SELF_CONTAINED: flag(answers.selfContained) },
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
                'Your new home address is ' + addressHtml() + ', where you moved: ' + moveReasonText() + '.' + partnerHtml() + caringHtml() + '<br/>' + accommodationHtml() + '<br/>Receipt number ' + data.RECEIPT_NO + ', ' + data.TIMESTAMP);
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
            var held = current.MYGOV_ADDRESS;
            go(held && held.LINE1 && (held.LINE1 !== current.LINE1 || held.POSTCODE !== current.POSTCODE) ? showConfirmAddress : showAutoAddress);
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
        afterAddress();
    };

    lib.didSelectMyGov = function (item) { answers.mygov = codeOf(item, [['Y', 'Yes, I live here now'], ['N', 'No, I will give my new address']]); showConfirmAddress(); };
    lib.didSelectMyGovNext = function () {
        if (!required(answers.mygov, 'mygov', 'Select yes or no.', showConfirmAddress)) return;
        if (answers.mygov === 'Y') {
            var held = current.MYGOV_ADDRESS;
            answers.line1 = held.LINE1; answers.line2 = held.LINE2 || ''; answers.suburb = held.SUBURB;
            answers.state = held.STATE.CODE; answers.postcode = held.POSTCODE;
            afterAddress();
        } else {
            go(showAutoAddress);
        }
    };
    // each change of the typed address looks the address up (from three letters on)
    lib.didTypeAddress = function (text) {
        answers.search = String(text);
        answers.picked = false;
        if (answers.search.trim().length < 3) {
            found = [];
            showAutoAddress();
            return;
        }
        call('get', 'AddressSearchSet', null, function (status, data) {
            found = status === 200 && data && data.ADDRESSES ? data.ADDRESSES : [];
            showAutoAddress();
        }, '?search=' + encodeURIComponent(answers.search.trim()));
    };
    lib.didSelectFoundAddress = function (item) {
        if (item.label === CANT_FIND) {
            go(showAddress);
            return;
        }
        var chosen = found[Number(String(item.id).substring(1))];
        answers.line1 = chosen.LINE1; answers.line2 = ''; answers.suburb = chosen.SUBURB; answers.state = chosen.STATE; answers.postcode = chosen.POSTCODE;
        answers.search = item.label;
        answers.picked = true;
        errors = {};
        showAutoAddress();
    };
    lib.didSelectAutoAddressNext = function () {
        errors = {};
        if (!answers.picked) {
            errors.search = 'Choose your address from the list.';
            showAutoAddress();
            return;
        }
        afterAddress();
    };
    lib.didSelectForeignAddress = function () { go(showForeignAddress); };
    lib.didEnterForeignStreet = function (value) { foreign.line1 = String(value).trim(); };
    lib.didEnterForeignStreet2 = function (value) { foreign.line2 = String(value).trim(); };
    lib.didEnterForeignTown = function (value) { foreign.town = String(value).trim(); };
    lib.didEnterForeignPostcode = function (value) { foreign.postcode = String(value).trim(); };
    lib.didSelectCountry = function (item) { foreign.country = codeOf(item, COUNTRIES); showForeignAddress(); };
    lib.didSelectForeignNext = function () {
        errors = {};
        if (foreign.line1 === '') errors.foreignLine1 = 'Enter your street address.';
        if (foreign.town === '') errors.foreignTown = 'Enter your town or city.';
        if (foreign.country === '') errors.country = 'Select your country.';
        if (errors.foreignLine1 || errors.foreignTown || errors.country) {
            showForeignAddress();
        } else {
            go(showIneligible);
        }
    };
    lib.didSelectPartnerMoving = function (item) { answers.partnerMoving = codeOf(item, YES_NO); showConfirmPartner(); };
    lib.didSelectPartnerNext = function () {
        if (required(answers.partnerMoving, 'partnerMoving', 'Select yes or no.', showConfirmPartner)) go(showStartDate);
    };

    lib.didEnterStartDate = function (value) {
        answers.startDate = isoDate(String(value));
        delete errors.startDate;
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
    lib.didSelectRentFrequency = function (item) { answers.rentFrequency = codeOf(item, FREQUENCIES); delete errors.rentFrequency; showRentAmount(); };
    lib.didEnterRentAmount = function (value) { answers.rentAmount = String(value).replace(/[$,\s]/g, ''); };
    lib.didEnterRentStartDate = function (value) { answers.rentStartDate = isoDate(String(value)); delete errors.rentStartDate; showRentStartDate(); };
    lib.didSelectShared = function (item) { answers.shared = codeOf(item, [['Y', 'Yes'], ['N', 'No']]); showShared(); };
    lib.didEnterSharerFirstName = function (value) { sharer.firstName = String(value).trim(); };
    lib.didEnterSharerLastName = function (value) { sharer.lastName = String(value).trim(); };
    lib.didSelectSharerSex = function (item) { sharer.sex = codeOf(item, SEXES); showSharerSex(); };
    lib.didEnterSharerAge = function (value) { sharer.age = String(value).trim(); };
    lib.didSelectCareReceiverMoving = function (item) {
        var index = Number(String(item.id).substring(1));
        answers.caring[index] = String(item.id).charAt(0) === 'Y';
        delete errors['caring' + index];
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
        if (required(answers.ownHome, 'ownHome', 'Select yes or no.', showOwnHome)) go(answers.ownHome === 'Y' ? showHomeSize : showSold);
    };
    lib.didSelectHomeSizeNext = function () {
        if (required(answers.landSize, 'landSize', 'Select yes or no.', showHomeSize)) go(showHomeTitle);
    };
    lib.didSelectHomeTitleNext = function () {
        if (required(answers.titles, 'titles', 'Select yes or no.', showHomeTitle)) go(PAGES.homeIncome);
    };
    // after each yes or no question: the page that follows its answer
    var AFTER = {
        sold: function () { return showLivingType; },
        tenantLivesHere: function () { return PAGES.onContract; },
        onContract: function () { return PAGES.marketRent; },
        marketRent: function (answer) { return answer === 'Y' ? showAgreementDate : PAGES.incomeUsed; },
        incomeUsed: function () { return showAgreementDate; },
        homeIncome: function () { return PAGES.company; },
        company: function () { return PAGES.siteFees; },
        siteFees: function () { return PAGES.othersOwn; },
        othersOwn: function () { return showOwnStartDate; },
        over16: function (answer) { return answer === 'Y' ? showShareReason : PAGES.selfContained; },
        selfContained: function () { return answers.over16 !== 'Y' ? afterShared : answers.sharers.length ? showSharerSummary : showSharerName; },
        lived: function () { return PAGES.safety; },
        safety: function () { return showSharerReview; }
    };
    for (var name in QUESTIONS) {
        (function (key) {
            lib['didAnswer_' + key] = function (item) { answers[key] = codeOf(item, YES_NO); PAGES[key](); };
            lib['didAnswerNext_' + key] = function () {
                if (required(answers[key], key, 'Select yes or no.', PAGES[key])) go(AFTER[key](answers[key]));
            };
        })(name);
    }
    lib.didSelectShareReason = function (item) { answers.shareReason = codeOf(item, SHARE_REASONS); showShareReason(); };
    lib.didSelectShareReasonNext = function () {
        if (required(answers.shareReason, 'shareReason', 'Select why you share your home.', showShareReason)) go(PAGES.selfContained);
    };
    for (var asked in { lived: 0, safety: 0 }) {
        (function (key) {
            lib['didAnswerSharer_' + key] = function (item) { sharer[key] = codeOf(item, YES_NO); PAGES[key](); };
            lib['didAnswerSharerNext_' + key] = function () {
                if (required(sharer[key], key, 'Select yes or no.', PAGES[key])) go(AFTER[key]());
            };
        })(asked);
    }
    lib.didEnterSharerDetails = function (value) { sharer.details = String(value).trim(); };
    lib.didSelectSharerDetailsNext = function () {
        if (required(sharer.details || '', 'details', 'Tell us how they are related to you.', showSharerDetails)) go(showSharerMoveDate);
    };
    lib.didSelectSharer = function (item) {
        shown = Number(String(item.id).substring(1));
        if (isNaN(shown) || !answers.sharers[shown]) {
            for (var i = 0; i < answers.sharers.length; i++) if (sharerText(answers.sharers[i]) === item.label) shown = i;
        }
        if (answers.sharers[shown]) go(showSharerInformation);
    };
    // editing asks about the person again, their answers shown; deleting takes them off the list
    lib.didSelectEditSharer = function () {
        editing = shown;
        sharer = JSON.parse(JSON.stringify(answers.sharers[shown]));
        go(showSharerName);
    };
    lib.didSelectDeleteSharer = function () {
        answers.sharers.splice(shown, 1);
        go(answers.sharers.length ? showSharerSummary : showShared);
    };
    lib.didSubmitSharer = function () {
        lastNew = editing < 0;
        lastIndex = lastNew ? answers.sharers.length : editing;
        answers.sharers[lastIndex] = sharer;
        sharer = {};
        editing = -1;
        go(showSharerSummary);
    };
    lib.didCancelSharer = function () {
        sharer = {};
        editing = -1;
        go(answers.sharers.length ? showSharerSummary : showShared);
    };
    lib.didSelectLiving = function (item) { answers.living = codeOf(item, LIVING); showLivingType(); };
    lib.didSelectLivingNext = function () {
        if (required(answers.living, 'living', 'Select where you live.', showLivingType)) {
            go(answers.living === 'REN' ? showRentType : answers.living === 'TEN' ? PAGES.tenantLivesHere : showFreeKind);
        }
    };
    lib.didSelectFreeKind = function (item) { answers.freeKind = codeOf(item, FREE_KINDS); showFreeKind(); };
    lib.didSelectFreeKindNext = function () {
        if (required(answers.freeKind, 'freeKind', 'Select where you live rent free.', showFreeKind)) go(answers.freeKind === 'OTH' ? showFreeDetails : showFreeStartDate);
    };
    lib.didEnterFreeDetails = function (value) { answers.freeDetails = String(value).trim(); };
    lib.didSelectFreeDetailsNext = function () {
        if (required(answers.freeDetails, 'freeDetails', 'Tell us where you live.', showFreeDetails)) go(showFreeStartDate);
    };
    // a date given, not after today
    function pastDate(key, message, page) {
        errors = {};
        if (answers[key] === '') errors[key] = message;
        else if (answers[key] > session.systemDate) errors[key] = 'The date can not be in the future.';
        if (errors[key]) page();
        return !errors[key];
    }
    lib.didEnterFreeStartDate = function (value) { answers.freeStartDate = isoDate(String(value)); delete errors.freeStartDate; showFreeStartDate(); };
    lib.didSelectFreeStartDateNext = function () {
        if (pastDate('freeStartDate', 'Enter the date you started living here rent free.', showFreeStartDate)) go(showShared);
    };
    lib.didEnterAgreementDate = function (value) { answers.agreementDate = isoDate(String(value)); delete errors.agreementDate; showAgreementDate(); };
    lib.didSelectAgreementDateNext = function () {
        if (pastDate('agreementDate', 'Enter the date you started living with them.', showAgreementDate)) go(showShared);
    };
    lib.didEnterOwnStartDate = function (value) { answers.ownStartDate = isoDate(String(value)); delete errors.ownStartDate; showOwnStartDate(); };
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
    lib.didSelectRentTotalFrequency = function (item) { answers.rentTotalFrequency = codeOf(item, FREQUENCIES); delete errors.rentTotalFrequency; showRentTotal(); };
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
    lib.didSelectBoardFrequency = function (item) { answers.rentFrequency = codeOf(item, FREQUENCIES); delete errors.rentFrequency; showBoardAmount(); };
    lib.didSelectRentSeparate = function (item) { answers.rentLodging = codeOf(item, [['Y', 'Yes'], ['N', 'No']]); showRentSeparate(); };
    lib.didEnterLodgingAmount = function (value) { answers.lodgingAmount = String(value).replace(/[$,\s]/g, ''); };
    lib.didSelectLodgingFrequency = function (item) { answers.lodgingFrequency = codeOf(item, FREQUENCIES); delete errors.lodgingFrequency; showLodgingAmount(); };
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
            go(PAGES.over16);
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
        if (required(sharer.relationship, 'relationship', 'Select how they are related to you.', showSharerRelationship)) {
            go(sharer.relationship === 'OTH' ? showSharerDetails : showSharerMoveDate);
        }
    };
    lib.didEnterSharerMoveInDate = function (value) { sharer.moveInDate = isoDate(String(value)); delete errors.moveInDate; showSharerMoveDate(); };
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
        go(PAGES.lived);
    };
    lib.didSelectAddSharer = function () {
        sharer = {};
        editing = -1;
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
            if (history.pop() === showSharerSummary && history[history.length - 1] === showSharerReview) {
                // back to the last person's review: they are not added yet
                sharer = answers.sharers[lastIndex];
                editing = lastNew ? -1 : lastIndex;
                if (lastNew) answers.sharers.splice(lastIndex, 1);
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
