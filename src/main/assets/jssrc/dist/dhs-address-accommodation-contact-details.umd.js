/*
 * Address, accommodation and contact details flow. The native side loads this file, registers its
 * callbacks on the library object below and calls init(); screens observe properties named
 * '<GROUP>.<SCREEN>.<field>' (and 'state', 'isLoading', 'title', 'helpHTML') and dispatch the
 * actions named in those properties. The customer's details come from the backend's ZGEN_AAC_SRV
 * service; the changes made (an Australian or overseas address, a postal address removed or the end of a temporary one
 * extended, the mobile, home, work and other phones, the e-mail address, owning a home or being homeless, someone
 * sharing the home, renting or paying board and lodging and how much) are submitted to it after the declaration.
 */
(function (global) {
    var NAME = 'dhs-address-accommodation-contact-details';
    var SERVICE = '/sap/opu/odata/sap/ZGEN_AAC_SRV/';
    var lib = {};
    global[NAME] = lib;

    var props = {};
    var observers = {};
    var observerCount = 0;
    var session = {};
    var details = null;
    var changes = {};
    var history = [];
    var receipt = null;
    var STATES = ['ACT', 'NSW', 'NT', 'QLD', 'SA', 'TAS', 'VIC', 'WA'];
    var ADDRESS_FIELDS = ['addressline1', 'addressline2', 'addressSuburbName', 'addressPostcode'];
    var ADDRESS_LABELS = { addressline1: 'Street address', addressline2: 'Address line 2 (optional)',
        addressSuburbName: 'Town or suburb', addressPostcode: 'Postcode' };
    var OVERSEAS_LABELS = { addressline1: 'Street address', addressline2: 'Address line 2 (optional)',
        addressSuburbName: 'Town or city', addressPostcode: 'Postcode (optional)' };
    var COUNTRIES = [{ code: 'CN', name: 'China' }, { code: 'IN', name: 'India' }, { code: 'NZ', name: 'New Zealand' },
        { code: 'PH', name: 'Philippines' }, { code: 'GB', name: 'United Kingdom' }, { code: 'US', name: 'United States' }];
    // The address being changed (its index in the backend's list) and what has been entered for it.
    var editing = null;
    // The answer to the e-mail reminders question ('X' yes, '' no) and its error.
    var emrAnswer = null;
    var emrError = '';
    // The answer to the silent number question ('X' yes, '' no) and its error.
    var silentAnswer = null;
    var silentError = '';
    // The answer to whether a new mobile number is in the customer's name ('X' yes, '' no) and its error.
    var nameAnswer = null;
    var nameError = '';
    // The phone being removed: its type, from when, whether the partner stops using it too, and the errors.
    var removing = null;
    // The answer to whether a new home phone is the partner's too ('X' yes, '' no) and its error.
    var partnerAnswer = null;
    var partnerError = '';
    // The accommodation being changed: the arrangement, where an emergency stay is, from when, and the errors.
    var accommodation = null;
    var ARRANGEMENTS = [{ code: 'OWN', label: 'I own or am buying my home' },
        { code: 'HML', label: 'I am homeless or in emergency accommodation' },
        { code: 'SHR', label: 'I share my home with someone who is not my partner' },
        { code: 'RNT', label: 'I rent my home' }, { code: 'BRD', label: 'I pay board and lodging' },
        { code: 'LIV', label: 'None of these' }];
    // Living circumstances (none of the arrangements above): with the person who rents the home, or rent free and where.
    var LIVING = [{ code: 'TNT', label: 'I live with the person who rents the home' }, { code: 'FRE', label: 'I live rent free' }];
    var FREE_KINDS = ['With family', 'With friends', 'In a home my employer provides'];
    // The living circumstances' own from-when screens: living rent free, and living with the person who rents the home without paying.
    var LIVING_DATES = { 'LIVING_CIRCUMSTANCES.DATE_STARTED_LIVING_HERE': 'When did you start living here rent free?',
        'LIVING_CIRCUMSTANCES.DATE_STARTED_LIVING_WITH_PRIMARY_TENANT': 'When did you start living with the person who rents the home?' };
    // What someone living with the person who rents the home pays for (more than one may be ticked); meals make it board.
    var PAYING_FOR = [{ code: 'RENT', label: 'Rent', lines: ['A share of the rent for the home'] },
        { code: 'MEALS', label: 'Meals', lines: ['Some or all of your meals'] },
        { code: 'BILLS', label: 'Household bills', lines: ['Such as power, water and internet'] }];
    // How someone sharing the home, not considered a couple, is related to the customer ('Other' is described).
    var RELATIONSHIPS = ['Friend', 'Family member', 'Flatmate', 'Other'];
    var FREQUENCIES = [{ code: 'W', label: 'Weekly', weeks: 1 }, { code: 'F', label: 'Fortnightly', weeks: 2 },
        { code: 'M', label: 'Monthly', weeks: 52 / 12 }];
    // The amount and how often screens: what each asks and where its answers are kept in the accommodation.
    var AMOUNT_SCREENS = {
        'PAYING_FOR_ACCOMMODATION.PAY_HOW_MUCH_AND_HOW_OFTEN': { label: 'How much rent do you pay?', amount: 'AMOUNT', frequency: 'FREQUENCY' },
        'PAYING_FOR_ACCOMMODATION.FOR_BOARD_LODGINGS_HOW_MUCH_AND_HOW_OFTEN': { label: 'How much do you pay for board and lodging?',
            amount: 'AMOUNT', frequency: 'FREQUENCY' },
        'PAYING_FOR_ACCOMMODATION.FOR_LODGINGS_HOW_MUCH_AND_HOW_OFTEN': { label: 'How much of this is for lodging only?',
            amount: 'LODGING_AMOUNT', frequency: 'LODGING_FREQUENCY' },
        'PAYING_FOR_ACCOMMODATION.TOTAL_AMOUNT_BEING_CHARGED': { label: 'What is the total rent charged for your home?',
            amount: 'TOTAL_AMOUNT', frequency: 'TOTAL_FREQUENCY', input: 'currencyInput' },
        'NEW_RENT_AMOUNT.TOTAL_AMOUNT_CHARGED': { label: 'How much rent are you charged now?', amount: 'TOTAL_AMOUNT', frequency: 'TOTAL_FREQUENCY',
            input: 'currencyInput' },
        'NEW_RENT_AMOUNT.NET_AMOUNT_CHARGED': { label: 'How much of this rent do you pay?', amount: 'AMOUNT', frequency: 'FREQUENCY',
            input: 'currencyInput' }
    };
    // The person sharing the home being told about: gender, whether they are a couple, when they moved in, and the errors.
    var sharer = null;
    // The people sharing the home told about in this change (each shown on the sharers summary), and the one shown in detail.
    var sharers = null;
    var shownSharer = null;
    var GENDERS = ['Female', 'Male', 'Another term'];
    // The questions about someone considered the customer's partner: what each asks, where its answer is kept.
    var SHARER_QUESTIONS = {
        'ADD_EDIT_SHARER_DETAILS.SHARE_PARENTING_WITH_SHARER': { field: 'SHARED_PARENTING', label: 'Do you share the care of a child with this person?' },
        'ADD_EDIT_SHARER_DETAILS.LIVED_AT_DIFFERENT_ADDRESS_WITH_SHARER': { field: 'LIVED_ELSEWHERE', label: 'Have you lived with this person at another address?' },
        'ADD_EDIT_SHARER_DETAILS.RELATIONSHIP_WITH_SHARER': { field: 'IN_RELATIONSHIP', label: 'Are you in a relationship with this person?' },
        'ADD_EDIT_SHARER_DETAILS.SHARER_S_RELATIONSHIP_WITH_OTHER': { field: 'OTHER_RELATIONSHIP', label: 'Is this person in a relationship with someone else?' },
        'ADD_EDIT_SHARER_DETAILS.JOINT_FINANCIAL_COMMITMENT': { field: 'JOINT_FINANCES', label: 'Do you and this person share any financial commitments?' },
        'ADD_EDIT_SHARER_DETAILS.CONCERNED_ABOUT_SAFETY': { field: 'SAFETY', label: 'Are you concerned about your safety if we contact this person?' }
    };
    var SITUATIONS = ['Crisis accommodation', 'Sleeping rough', 'Staying temporarily with others'];
    // Homeless now, or at risk of becoming homeless (asked before where the customer stays).
    var HOMELESSNESS = [{ code: 'NOW', label: 'I am homeless now', text: 'Homeless' },
        { code: 'RISK', label: 'I am at risk of becoming homeless', text: 'At risk of homelessness' }];
    // What a renter rents, and for government housing and retirement facilities which kind (asked on its own screen).
    var RENT_TYPES = [{ code: 'PRV', label: 'Private rental', state: 'LIVING_CIRCUMSTANCES.TYPE_OF_PRIVATE_ACCOMMODATION',
            question: 'What type of private accommodation do you rent?', kinds: ['House, unit or flat', 'Caravan or mobile home', 'Boarding house or hostel'],
            lines: [['From a landlord or a real estate agent'], ['Including the site in a caravan park'], ['A room with shared facilities']] },
        { code: 'GOV', label: 'Government housing', state: 'LIVING_CIRCUMSTANCES.TYPE_OF_GOVERNMENT_HOUSING',
            question: 'What type of government housing do you live in?', kinds: ['Public housing', 'Community housing', 'Defence housing'] },
        { code: 'RET', label: 'Retirement facility', state: 'LIVING_CIRCUMSTANCES.TYPE_OF_RETIREMENT_FACILITY',
            question: 'What type of retirement facility do you live in?', kinds: ['Retirement village', 'Granny flat'] }];

    function rentType(code) {
        return RENT_TYPES.filter(function (type) { return type.code === code; })[0];
    }

    // The yes or no questions of extending an address and of moving to a new location: what each asks, where its
    // answer is kept in the address being changed, and the screen after it (after a yes, and after a no where it differs).
    var YES_NO = {
        'ADDRESS_EXTEND_ADDRESS.AWAY_FROM_HOME': { field: 'away', next: 'ADDRESS_EXTEND_ADDRESS.DIFFERENT_EDUCATIONAL_PROVIDER', label: function () {
            return 'Will you still be away from home after ' + details.ADDRESSES.ADDRESSLIST[editing.INDEX].END_DATE + '?';
        } },
        'ADDRESS_EXTEND_ADDRESS.DIFFERENT_EDUCATIONAL_PROVIDER': { field: 'provider', next: 'ADDRESS_EXTEND_ADDRESS.FAMILY_HOME_ADDRESS', label: function () {
            return 'Will you be studying with a different education provider?';
        } },
        'ADDRESS_EXTEND_ADDRESS.FAMILY_HOME_ADDRESS': { field: 'familyHome', next: 'ADDRESS_EXTEND_ADDRESS.EXTEND_ADDRESS', label: function () {
            return 'Is your family home still ' + addressText(residentialAddress()) + '?';
        } },
        'ADDRESS_AAC.AWAY_FROM_HOME': { field: 'away', key: 'ADDRESS_EXTEND_ADDRESS.AWAY_FROM_HOME', next: 'ADDRESS_AAC.DIFFERENT_EDUCATION_PROVIDER',
            otherwise: 'ADDRESS_ADD_EDIT.ADDRESS_END_DATE',
            label: function () { return 'Will you be living away from home at this address?'; } },
        'ADDRESS_AAC.DIFFERENT_EDUCATION_PROVIDER': { field: 'provider', key: 'ADDRESS_EXTEND_ADDRESS.DIFFERENT_EDUCATIONAL_PROVIDER',
            next: 'ADDRESS_AAC.FAMILY_HOME_ADDRESS', label: function () { return 'Will you be studying with a different education provider?'; } },
        'ADDRESS_AAC.FAMILY_HOME_ADDRESS': { field: 'familyHome', key: 'ADDRESS_EXTEND_ADDRESS.FAMILY_HOME_ADDRESS', next: 'ADDRESS_ADD_EDIT.EXTEND_ADDRESS', label: function () {
            return 'Is your family home still ' + addressText(residentialAddress()) + '?';
        } },
        'ADDRESS_CONFIRM_MY_GOV.CONFIRM_ADDRESS': { field: 'mygov', label: function () { return 'Is this where you live now?'; } },
        'ADDRESS_CONFIRM_MY_GOV.IS_YOUR_PARTNER_MOVING_WITH_YOU': { field: 'partnerMoving', next: 'ADDRESS_ADD_EDIT.ADDRESS_START_DATE',
            label: function () { return 'Is ' + session.partnerFirstName + ' moving with you?'; } },
        'ADDRESS_MOVING_TO_A_NEW_LOCATION.FAMILY_MEMBER': { field: 'family', next: 'ADDRESS_MOVING_TO_A_NEW_LOCATION.FAMILY_MEMBER_START_DATE',
            otherwise: 'ADDRESS_MOVING_TO_A_NEW_LOCATION.JOB_ACTIVE', label: function () {
                return 'Are you moving to live with or care for a family member?';
            } },
        'ADDRESS_MOVING_TO_A_NEW_LOCATION.JOB_ACTIVE': { field: 'job', next: 'ADDRESS_MOVING_TO_A_NEW_LOCATION.EMPLOYMENT_DETAILS',
            otherwise: 'ADDRESS_MOVING_TO_A_NEW_LOCATION.PUBLIC_HOUSING_DETAILS', label: function () {
                return 'Are you moving to start a job?';
            } },
        'ADDRESS_MOVING_TO_A_NEW_LOCATION.JOB_ACTIVE_EVIDENCE': { field: 'evidence', label: function () {
            return 'Can you give us a letter from your employer about the job?';
        } },
        'ADDRESS_MOVING_TO_A_NEW_LOCATION.PUBLIC_HOUSING_DETAILS': { field: 'housing', otherwise: 'ADDRESS_MOVING_TO_A_NEW_LOCATION.MALEP_REASONS',
            label: function () { return 'Are you moving into public housing?'; } },
        'ADDRESS_MOVING_TO_A_NEW_LOCATION.SKILLS_EVIDENCE': { field: 'skillsEvidence', label: function () {
            return 'Can you give us evidence of your skills or qualifications?';
        } },
        'ADDRESS_MOVING_TO_A_NEW_LOCATION.REHABILITATION_OR_LABOUR_MARKET_JOB_ACTIVE': { field: 'referred',
            next: 'ADDRESS_MOVING_TO_A_NEW_LOCATION.REHABILITATION_OR_LABOUR_MARKET_PROGRAMME',
            otherwise: 'ADDRESS_MOVING_TO_A_NEW_LOCATION.REHABILITATION_OR_LABOUR_MARKET_PROGRAMME', label: function () {
                return 'Did your employment services provider refer you to the programme?';
            } }
    };

    // The yes or no questions about the home: what each asks, where its answer is kept in the accommodation, the screen after it
    // (after a yes, and after a no where it differs).
    var OWNER_QUESTIONS = {
        'LIVING_CIRCUMSTANCES.LIVE_WITH_PRIMARY_TENANT': { field: 'PRIMARY_TENANT', label: 'Does the person who rents the home live there with you?',
            next: 'LIVING_CIRCUMSTANCES.NAME_ON_RENTAL_CONTRACT' },
        'LIVING_CIRCUMSTANCES.NAME_ON_RENTAL_CONTRACT': { field: 'ON_CONTRACT', label: 'Is your name on the rental contract?',
            next: 'LIVING_CIRCUMSTANCES.PRIMARY_TENANT_PAYING_MARKET_RENT' },
        // A renter, after the paying for accommodation introduction (its screen is the living circumstances' one).
        'PAYING_FOR_ACCOMMODATION.NAME_ON_RENTAL_CONTRACT': { field: 'ON_CONTRACT', key: 'LIVING_CIRCUMSTANCES.NAME_ON_RENTAL_CONTRACT',
            label: 'Is your name on the rental contract?', next: 'UPDATE_ACCOMMODATION.OTHER_PEOPLE_LIVING_WITH_YOU' },
        // Not paying market rent: whether the customer's income was used to work out the rent.
        'LIVING_CIRCUMSTANCES.PRIMARY_TENANT_PAYING_MARKET_RENT': { field: 'MARKET_RENT', label: 'Does the person who rents the home pay market rent?',
            next: 'PAYING_FOR_ACCOMMODATION.PAY_TO_LIVE_AT_THIS_ADDRESS', otherwise: 'LIVING_CIRCUMSTANCES.HAVE_USED_INCOME_WHEN_CALCULATING_RENT' },
        'LIVING_CIRCUMSTANCES.HAVE_USED_INCOME_WHEN_CALCULATING_RENT': { field: 'INCOME_USED', label: 'Was your income used to work out the rent for the home?',
            next: 'PAYING_FOR_ACCOMMODATION.PAY_TO_LIVE_AT_THIS_ADDRESS' },
        // Not paying to live with the person who rents the home is living there rent free.
        'PAYING_FOR_ACCOMMODATION.PAY_TO_LIVE_AT_THIS_ADDRESS': { field: 'PAYING', label: 'Do you pay to live at this address?',
            next: 'PAYING_FOR_ACCOMMODATION.PAYING_FOR_WHAT', otherwise: 'LIVING_CIRCUMSTANCES.DATE_STARTED_LIVING_WITH_PRIMARY_TENANT' },
        'HOME_OWNERSHIP.LAND_SIZE': { field: 'LAND_OVER_2HA', label: 'Is your home on more than 2 hectares of land?', next: 'HOME_OWNERSHIP.MORE_THAN_ONE_TITLE' },
        'HOME_OWNERSHIP.MORE_THAN_ONE_TITLE': { field: 'MORE_TITLES', label: 'Is your home on more than one title?', next: 'HOME_OWNERSHIP.PAY_SITE_OR_MOORING_FEES' },
        'HOME_OWNERSHIP.PAY_SITE_OR_MOORING_FEES': { field: 'SITE_FEES', label: 'Do you pay site or mooring fees?',
            next: 'HOME_OWNERSHIP.OWNED_BY_PRIVATE_COMPANY' },
        'HOME_OWNERSHIP.OWNED_BY_PRIVATE_COMPANY': { field: 'COMPANY', label: 'Is your home owned by a private company or trust?',
            next: 'HOME_OWNERSHIP.USED_TO_PRODUCE_INCOME' },
        'HOME_OWNERSHIP.USED_TO_PRODUCE_INCOME': { field: 'INCOME', label: 'Is any part of your home used to produce income?',
            next: 'UPDATE_ACCOMMODATION.OTHER_PEOPLE_YOU_LIVE_WITH_OWN_THE_HOME' },
        'UPDATE_ACCOMMODATION.OTHER_PEOPLE_YOU_LIVE_WITH_OWN_THE_HOME': { field: 'CO_OWNED',
            label: 'Do you own or are you buying your home with anyone other than your partner?', next: 'HOME_OWNERSHIP.DATE_OF_PURCHASE' },
        'UPDATE_ACCOMMODATION.LIVE_ON_SAME_BLOCK_AS_PARENTS': { field: 'SAME_BLOCK',
            label: 'Is this address on the same block of land as your parents\' home?' },
        'UPDATE_ACCOMMODATION.NO_LONGER_OWN_FORMER_HOME': { field: 'FORMER_SOLD', label: 'Have you sold your home, or do you no longer own it?' },
        'UPDATE_ACCOMMODATION.PAY_SITE_OR_MOORING_FEES': { field: 'SITE_FEES',
            label: 'Do you own your caravan or mobile home and pay fees for its site or mooring?' },
        'UPDATE_ACCOMMODATION.OTHER_PEOPLE_LIVING_WITH_YOU': { field: 'OTHERS_LIVING', label: 'Do other people live in your home?',
            next: 'PAYING_FOR_ACCOMMODATION.TOTAL_AMOUNT_BEING_CHARGED', otherwise: 'PAYING_FOR_ACCOMMODATION.PAY_HOW_MUCH_AND_HOW_OFTEN' }
    };

    var CONTACT_TYPES = [
        { type: 'MOB', label: 'Mobile phone', state: 'ADD_EDIT_CONTACT_DETAILS.MOBILE_PHONE' },
        { type: 'EMAIL', label: 'Email address', state: 'ADD_EDIT_CONTACT_DETAILS.EMAIL_ADDRESS' },
        { type: 'HOME', label: 'Home phone', state: 'ADD_EDIT_CONTACT_DETAILS.HOME_PHONE' },
        { type: 'WORK', label: 'Work phone', state: 'ADD_EDIT_CONTACT_DETAILS.WORK_PHONE' },
        { type: 'OTH', label: 'Other phone', state: 'ADD_EDIT_CONTACT_DETAILS.OTHER_PHONE' },
        { type: 'FAX', label: 'Fax', state: 'ADD_EDIT_CONTACT_DETAILS.FAX' },
        { type: 'ISP', label: 'Internet service provider', state: 'ADD_EDIT_CONTACT_DETAILS.INTERNET_SERVICE_PROVIDER' }
    ];
    var TITLES = {
        'HOME.DASHBOARD': 'Address, accommodation and contact details',
        'CONTACT_SINGLE_SCREENS.CONTACT_DETAILS': 'Contact details',
        'ADD_EDIT_CONTACT_DETAILS.CONTACT_TYPE_SELECTION': 'Update contact details',
        'ADD_EDIT_CONTACT_DETAILS.MOBILE_PHONE': 'Mobile phone',
        'ADD_EDIT_CONTACT_DETAILS.EMAIL_ADDRESS': 'Email address',
        'ADD_EDIT_CONTACT_DETAILS.HOME_PHONE': 'Home phone',
        'ADD_EDIT_CONTACT_DETAILS.WORK_PHONE': 'Work phone',
        'ADD_EDIT_CONTACT_DETAILS.OTHER_PHONE': 'Other phone',
        'ADD_EDIT_CONTACT_DETAILS.FAX': 'Fax',
        'ADD_EDIT_CONTACT_DETAILS.INTERNET_SERVICE_PROVIDER': 'Internet service provider',
        'ADDRESS_REMOVE_ADDRESS.REMOVE_ADDRESS': 'Remove address',
        'ADDRESS_REMOVE_ADDRESS.MAILING_MESSAGES': 'Remove address',
        'ADDRESS_SINGLE_SCREENS.ADDRESS_SUMMARY': 'Address',
        'ACCOMMODATION_SINGLE_SCREENS.ACCOMMODATION_DETAILS': 'Accommodation',
        'UPDATE_ACCOMMODATION.CURRENT_ARRANGEMENT': 'Update accommodation',
        'LIVING_CIRCUMSTANCES.LIVING_SITUATION_EMERGENCY_ACCOMMODATION': 'Update accommodation',
        'UPDATE_ACCOMMODATION.DATE_STARTED_LIVING_HERE': 'Update accommodation',
        'PAYING_FOR_ACCOMMODATION.PAY_HOW_MUCH_AND_HOW_OFTEN': 'Rent',
        'PAYING_FOR_ACCOMMODATION.FOR_BOARD_LODGINGS_HOW_MUCH_AND_HOW_OFTEN': 'Board and lodging',
        'PAYING_FOR_ACCOMMODATION.ABLE_TO_SEPARATE_PAYMENTS': 'Board and lodging',
        'PAYING_FOR_ACCOMMODATION.FOR_LODGINGS_HOW_MUCH_AND_HOW_OFTEN': 'Board and lodging',
        'PAYING_FOR_ACCOMMODATION.DATE_STARTED_PAYING': 'Update accommodation',
        'HOME_OWNERSHIP.INTRODUCTION': 'Home ownership',
        'HOME_OWNERSHIP.LAND_SIZE': 'Home ownership',
        'HOME_OWNERSHIP.MORE_THAN_ONE_TITLE': 'Home ownership',
        'HOME_OWNERSHIP.PAY_SITE_OR_MOORING_FEES': 'Home ownership',
        'UPDATE_ACCOMMODATION.OTHER_PEOPLE_YOU_LIVE_WITH_OWN_THE_HOME': 'Home ownership',
        'HOME_OWNERSHIP.OWNED_BY_PRIVATE_COMPANY': 'Home ownership',
        'HOME_OWNERSHIP.USED_TO_PRODUCE_INCOME': 'Home ownership',
        'HOME_OWNERSHIP.DATE_OF_PURCHASE': 'Home ownership',
        'UPDATE_ACCOMMODATION.OTHER_PEOPLE_LIVING_WITH_YOU': 'Rent',
        'LIVING_CIRCUMSTANCES.TYPE_OF_ACCOMMODATION': 'Rent',
        'LIVING_CIRCUMSTANCES.INTRODUCTION': 'Update accommodation',
        'LIVING_CIRCUMSTANCES.LIVING_SITUATION': 'Update accommodation',
        'LIVING_CIRCUMSTANCES.LIVE_WITH_PRIMARY_TENANT': 'Update accommodation',
        'LIVING_CIRCUMSTANCES.NAME_ON_RENTAL_CONTRACT': 'Update accommodation',
        'LIVING_CIRCUMSTANCES.PRIMARY_TENANT_PAYING_MARKET_RENT': 'Update accommodation',
        'LIVING_CIRCUMSTANCES.HAVE_USED_INCOME_WHEN_CALCULATING_RENT': 'Update accommodation',
        'LIVING_CIRCUMSTANCES.TYPE_OF_FREE_ACCOMMODATION': 'Update accommodation',
        'LIVING_CIRCUMSTANCES.DATE_STARTED_LIVING_HERE': 'Update accommodation',
        'LIVING_CIRCUMSTANCES.DATE_STARTED_LIVING_WITH_PRIMARY_TENANT': 'Update accommodation',
        'PAYING_FOR_ACCOMMODATION.PAY_TO_LIVE_AT_THIS_ADDRESS': 'Update accommodation',
        'NEW_RENT_AMOUNT.INTRODUCTION': 'New rent amount',
        'NEW_RENT_AMOUNT.TOTAL_AMOUNT_CHARGED': 'New rent amount',
        'NEW_RENT_AMOUNT.NET_AMOUNT_CHARGED': 'New rent amount',
        'NEW_RENT_AMOUNT.DATE_RENT_STARTED': 'New rent amount',
        'LIVING_CIRCUMSTANCES.TYPE_OF_GOVERNMENT_HOUSING': 'Rent',
        'LIVING_CIRCUMSTANCES.TYPE_OF_PRIVATE_ACCOMMODATION': 'Rent',
        'PAYING_FOR_ACCOMMODATION.PAYING_FOR_WHAT': 'Update accommodation',
        'ADD_EDIT_SHARER_DETAILS.WHO_ARE_YOU_LIVING_WITH': 'Sharer details',
        'ADD_EDIT_SHARER_DETAILS.TYPE_OF_RELATIONSHIP_WITH_SHARER': 'Sharer details',
        'ADD_EDIT_SHARER_DETAILS.SHARER_DETAILS_SUMMARY': 'People you live with',
        'ADD_EDIT_SHARER_DETAILS.SHARER_DETAILS': 'Sharer details',
        'LIVING_CIRCUMSTANCES.TYPE_OF_RETIREMENT_FACILITY': 'Rent',
        'PAYING_FOR_ACCOMMODATION.TOTAL_AMOUNT_BEING_CHARGED': 'Rent',
        'PAYING_FOR_ACCOMMODATION.INTRODUCTION': 'Rent',
        'PAYING_FOR_ACCOMMODATION.NAME_ON_RENTAL_CONTRACT': 'Rent',
        'ADDRESS_ADD_EDIT.ADDRESS_LOCATION': 'New address',
        'ADDRESS_ADD_EDIT.AUSTRALIAN_ADDRESS_COLLECTION': 'New address',
        'ADDRESS_ADD_EDIT.OVERSEAS_ADDRESS_COLLECTION': 'New address',
        'ADDRESS_ADD_EDIT.ADDRESS_START_DATE': 'New address',
        'ADDRESS_ADD_EDIT.PARTNER_MOVING_DETAILS': 'New address',
        'ADDRESS_ADD_EDIT.MAILING_OPTIONS': 'New address',
        'ADDRESS_ADD_EDIT.RAPID_ADDRESS_COLLECTION': 'New address',
        'ADDRESS_AAC.AWAY_FROM_HOME': 'New address',
        'ADDRESS_CARING_FOR_SOMEONE.INTRODUCTION': 'Caring for someone',
        'ADDRESS_CARING_FOR_SOMEONE.CARING_FOR_SOMEONE': 'Caring for someone',
        'ADDRESS_CARING_FOR_SOMEONE.PEOPLE_NOT_MOVING_WITH_YOU': 'Caring for someone',
        'ADDRESS_AAC.DIFFERENT_EDUCATION_PROVIDER': 'New address',
        'ADDRESS_AAC.FAMILY_HOME_ADDRESS': 'New address',
        'ADDRESS_CONFIRM_MY_GOV.INTRODUCTION': 'Confirm your address',
        'ADDRESS_CONFIRM_MY_GOV.CONFIRM_ADDRESS': 'Confirm your address',
        'ADDRESS_CONFIRM_MY_GOV.IS_YOUR_PARTNER_MOVING_WITH_YOU': 'Confirm your address',
        'ADD_EDIT_CONTACT_DETAILS.SILENT_NUMBER': 'Mobile phone',
        'ADD_EDIT_CONTACT_DETAILS.SAME_FOR_PARTNER': 'Home phone',
        'ADD_EDIT_CONTACT_DETAILS.EMR_SUBSCRIBE': 'Email reminders',
        'ADD_EDIT_CONTACT_DETAILS.EMR_TERMS_AND_CONDITIONS': 'Email reminders',
        'ADDRESS_EXTEND_ADDRESS.AWAY_FROM_HOME': 'Extend address',
        'ADDRESS_ADD_EDIT.ADDRESS_END_DATE': 'Extend address',
        'ADDRESS_EXTEND_ADDRESS.DIFFERENT_EDUCATIONAL_PROVIDER': 'Extend address',
        'ADDRESS_EXTEND_ADDRESS.FAMILY_HOME_ADDRESS': 'Extend address',
        'ADDRESS_EXTEND_ADDRESS.MAILING_MESSAGES': 'Extend address',
        'ADDRESS_MOVING_TO_A_NEW_LOCATION.INTRODUCTION': 'Moving to a new location',
        'ADDRESS_MOVING_TO_A_NEW_LOCATION.FAMILY_MEMBER': 'Moving to a new location',
        'ADDRESS_MOVING_TO_A_NEW_LOCATION.FAMILY_MEMBER_START_DATE': 'Moving to a new location',
        'ADDRESS_MOVING_TO_A_NEW_LOCATION.JOB_ACTIVE': 'Moving to a new location',
        'ADDRESS_MOVING_TO_A_NEW_LOCATION.JOB_ACTIVE_EVIDENCE': 'Moving to a new location',
        'ADDRESS_MOVING_TO_A_NEW_LOCATION.PUBLIC_HOUSING_DETAILS': 'Moving to a new location',
        'ADD_EDIT_SHARER_DETAILS.SHARER_S_GENDER': 'Sharer details',
        'ADD_EDIT_SHARER_DETAILS.CONSIDERED_A_COUPLE': 'Sharer details',
        'ADD_EDIT_SHARER_DETAILS.SHARE_PARENTING_WITH_SHARER': 'Sharer details',
        'ADD_EDIT_SHARER_DETAILS.LIVED_AT_DIFFERENT_ADDRESS_WITH_SHARER': 'Sharer details',
        'ADD_EDIT_SHARER_DETAILS.DATE_SHARER_S_MOVED_IN': 'Sharer details',
        'ADD_EDIT_SHARER_DETAILS.RELATIONSHIP_WITH_SHARER': 'Sharer details',
        'ADD_EDIT_SHARER_DETAILS.SHARER_S_RELATIONSHIP_WITH_OTHER': 'Sharer details',
        'ADD_EDIT_CONTACT_DETAILS.IN_YOUR_NAME': 'Mobile phone',
        'REMOVE_CONTACT_DETAILS.REMOVE_DETAILS': 'Remove contact details',
        'REMOVE_CONTACT_DETAILS.END_DATE': 'Remove contact details',
        'REMOVE_CONTACT_DETAILS.PARTNER_ENDING': 'Remove contact details',
        'ACCOMMODATION_SINGLE_SCREENS.CONFIRM_HOMELESSNESS': 'Update accommodation',
        'ADD_EDIT_SHARER_DETAILS.CONCERNED_ABOUT_SAFETY': 'Sharer details',
        'HOME.REVIEW_SUBMIT': 'Review and submit',
        'HOME.DECLARATION': 'Declaration',
        'HOME.RECEIPT': 'Receipt',
        'HOME.INFORMATION_PROVIDED': 'Information provided'
    };

    // ---- observation ----

    function snapshot(spec) {
        var out = {};
        for (var key in spec) {
            if (spec.hasOwnProperty(key)) {
                out[key] = props[spec[key]];
            }
        }
        return out;
    }

    function publish() {
        for (var id in observers) {
            if (observers.hasOwnProperty(id)) {
                var observer = observers[id];
                var values = snapshot(observer.spec);
                var text = JSON.stringify(values);
                if (text !== observer.last) {
                    observer.last = text;
                    observer.callback(values);
                }
            }
        }
    }

    function set(values) {
        for (var key in values) {
            if (values.hasOwnProperty(key)) {
                props[key] = values[key];
            }
        }
        publish();
    }

    lib.observe = function (callback, spec) {
        var id = 'aac-' + (++observerCount);
        var values = snapshot(spec);
        observers[id] = { callback: callback, spec: spec, last: JSON.stringify(values) };
        callback(values);
        return id;
    };

    lib.unobserve = function () {
        for (var i = 0; i < arguments.length; i++) {
            delete observers[arguments[i]];
        }
    };

    lib.peek = function (name) {
        return props[name];
    };

    // ---- backend ----

    function request(path, options) {
        return new Promise(function (resolve, reject) {
            dhsnative.fetch(session.baseUrl + SERVICE + path + "(GSK='" + session.gsk + "')", options, {
                resolve: function (response) {
                    if (response.ok) {
                        resolve(JSON.parse(response.text));
                    } else {
                        reject(response.text || 'The service answered ' + response.status);
                    }
                },
                reject: reject
            });
        });
    }

    function showError(message) {
        return new Promise(function (resolve) {
            dhsnative.alert({ title: 'Something went wrong', message: String(message), buttonLabel: 'OK' }, { resolve: resolve });
        });
    }

    function loadDetails() {
        set({ isLoading: true });
        return request('DetailsSet', { method: 'GET' }).then(function (result) {
            details = result;
            buildDashboard();
            set({ isLoading: false });
        }, function (error) {
            set({ isLoading: false });
            return showError(error).then(function () { dhsnative.exit(); });
        });
    }

    // ---- the customer's details as the backend holds them, with the changes made ----

    function phoneNumber(type) {
        if (changes.removed && changes.removed.TYPE === type) {
            return '';
        }
        if (changes[type] !== undefined) {
            return changes[type];
        }
        var phones = details.TELEPHONES.TELEPHONELIST;
        for (var i = 0; i < phones.length; i++) {
            if (phones[i].TYPE.CODE === type) {
                return phones[i].NUMBER;
            }
        }
        return '';
    }

    function mobileNumber() {
        return phoneNumber('MOB');
    }

    function emailAddress() {
        return changes.EMAIL !== undefined ? changes.EMAIL : details.EMAIL.ADDRESS;
    }

    function contactValue(type) {
        if (type === 'ISP') {
            return changes.ISP !== undefined ? changes.ISP : details.EMAIL.ISP || '';
        }
        return type === 'EMAIL' ? emailAddress() : phoneNumber(type);
    }

    function addressText(address) {
        return [address.LINE1, address.LINE2, address.SUBURB, address.STATE.CODE, address.POSTCODE,
            address.COUNTRY.CODE === 'AU' ? '' : address.COUNTRY.LITERAL].filter(function (part) { return part; }).join(' ');
    }

    function newAddressText(change) {
        return [change.LINE1, change.LINE2, change.SUBURB, change.STATE, change.POSTCODE,
            change.COUNTRY === 'AU' ? '' : change.COUNTRY_NAME].filter(function (part) { return part; }).join(' ');
    }

    function rentText(living) {
        return living.RENTAMOUNT ? '$' + living.RENTAMOUNT + ' ' + living.RENTFREQUENCY.LITERAL.toLowerCase() : '';
    }

    /** The change kept for an address: its new address and start date, the date it is removed from or extended to. */
    function addressChangeText(change) {
        return change.REMOVE ? 'Removed from ' + change.DATE : change.EXTEND ? 'Extended to ' + change.DATE
            : newAddressText(change) + ' from ' + change.DATE + (change.UNTIL ? ' until ' + change.UNTIL : '');
    }

    function changeRows() {
        var rows = [];
        if (changes.address) {
            rows.push({ label: changes.address.LABEL, value: addressChangeText(changes.address) });
        }
        if (changes.address && changes.address.MAILING) {
            rows.push({ label: 'Letters sent to', value: changes.address.MAILING === 'HOM' ? 'New address' : 'Postal address' });
        }
        if (changes.address && changes.address.AWAY_FROM_HOME !== undefined) {
            rows.push({ label: 'Living away from home', value: yesNo(changes.address.AWAY_FROM_HOME) });
        }
        if (changes.address && changes.address.DIFFERENT_PROVIDER !== undefined) {
            rows.push({ label: 'Different education provider', value: changes.address.DIFFERENT_PROVIDER === 'X' ? 'Yes' : 'No' });
            rows.push({ label: 'Family home unchanged', value: changes.address.FAMILY_HOME === 'X' ? 'Yes' : 'No' });
        }
        if (changes.address && changes.address.MOVING_REASON) {
            rows.push({ label: 'Reason for moving', value: changes.address.MOVING_REASON });
        }
        if (changes.address && changes.address.CARE_NOT_MOVING !== undefined) {
            rows.push({ label: 'People you care for not moving with you', value: changes.address.CARE_NOT_MOVING || 'None' });
        }
        if (changes.address && changes.address.PARTNER_MOVING !== undefined) {
            rows.push({ label: 'Partner moving with you', value: changes.address.PARTNER_MOVING === 'X' ? 'Yes' : 'No' });
        }
        if (changes.accommodation) {
            rows.push({ label: 'Accommodation', value: accommodationText(changes.accommodation) + ' from ' + changes.accommodation.DATE });
            otherHomeRows(changes.accommodation, rows);
        }
        (changes.sharers || []).forEach(function (each) {
            rows.push({ label: 'Sharer', value: sharerText(each) });
        });
        CONTACT_TYPES.forEach(function (contact) {
            if (changes[contact.type] !== undefined) {
                rows.push({ label: contact.label, value: changes[contact.type] });
            }
        });
        if (changes.removed) {
            rows.push({ label: contactType(changes.removed.TYPE).label + ' removed', value: 'From ' + changes.removed.DATE
                + (changes.removed.PARTNER_ENDING !== undefined ? ', ' + session.partnerFirstName + ' too: ' + yesNo(changes.removed.PARTNER_ENDING) : '') });
        }
        if (changes.IN_YOUR_NAME !== undefined) {
            rows.push({ label: 'Mobile in your name', value: yesNo(changes.IN_YOUR_NAME) });
        }
        if (changes.SILENT !== undefined) {
            rows.push({ label: 'Silent number', value: changes.SILENT === 'X' ? 'Yes' : 'No' });
        }
        if (changes.HOME_PARTNER !== undefined) {
            rows.push({ label: 'Partner\'s home phone too', value: yesNo(changes.HOME_PARTNER) });
        }
        if (changes.EMR !== undefined) {
            rows.push({ label: 'Email reminders', value: changes.EMR === 'X' ? 'Yes' : 'No' });
        }
        return rows;
    }

    /** Someone sharing the home as the review shows them: name, gender, age, how they relate to the customer, since when. */
    function sharerText(each) {
        return each.FIRST_NAME + ' ' + each.SURNAME + ', ' + each.GENDER + ', ' + each.AGE + (each.COUPLE === 'X' ? ', considered a couple' : '')
            + (each.RELATIONSHIP ? ', ' + each.RELATIONSHIP.toLowerCase() : '')
            + (each.IN_RELATIONSHIP === 'X' ? ', in a relationship' : '') + (each.OTHER_RELATIONSHIP === 'X' ? ', in a relationship with someone else' : '') + (each.SAFETY === 'X' ? ', safety concern' : '')
            + (each.SHARED_PARENTING === 'X' ? ', shares parenting' : '') + (each.LIVED_ELSEWHERE === 'X' ? ', lived together before' : '')
            + (each.JOINT_FINANCES === 'X' ? ', joint financial commitments' : '') + ', moved in ' + each.DATE;
    }

    function payingForText(change) {
        return change.PAYING_FOR ? ' (paying for ' + change.PAYING_FOR.split(',').map(function (code) {
            return PAYING_FOR.filter(function (each) { return each.code === code; })[0].label.toLowerCase();
        }).join(', ') + ')' : '';
    }

    function yesNo(answer) {
        return answer === 'X' ? 'Yes' : 'No';
    }

    function frequencyLabel(code) {
        return FREQUENCIES.filter(function (frequency) { return frequency.code === code; })[0].label.toLowerCase();
    }

    function accommodationText(change) {
        if (change.ARRANGEMENT === 'RNT') {
            return 'Renting' + (change.PRIMARY_TENANT === undefined && change.ON_CONTRACT !== undefined
                ? ' (name on the rental contract: ' + yesNo(change.ON_CONTRACT) + ')' : '') + (change.PRIMARY_TENANT !== undefined ? ' (the tenant lives here: ' + yesNo(change.PRIMARY_TENANT)
                + ', name on the contract: ' + yesNo(change.ON_CONTRACT) + ', market rent: ' + yesNo(change.MARKET_RENT)
                + (change.MARKET_RENT === '' ? ', your income used: ' + yesNo(change.INCOME_USED) : '') + ')' : '') + payingForText(change) + (change.RENT_TYPE ? ' (' + (change.RENT_KIND || rentType(change.RENT_TYPE).label).toLowerCase() + ')' : '')
                + ', $' + change.AMOUNT + ' ' + frequencyLabel(change.FREQUENCY) + (change.TOTAL_AMOUNT
                ? ' (of $' + change.TOTAL_AMOUNT + ' ' + frequencyLabel(change.TOTAL_FREQUENCY) + ' for the home)' : '');
        }
        if (change.ARRANGEMENT === 'BRD') {
            return 'Board and lodging' + payingForText(change) + ', $' + change.AMOUNT + ' ' + frequencyLabel(change.FREQUENCY) + (change.LODGING_AMOUNT
                ? ' (lodging $' + change.LODGING_AMOUNT + ' ' + frequencyLabel(change.LODGING_FREQUENCY) + ')' : '');
        }
        if (change.ARRANGEMENT === 'OWN') {
            return 'Home owner (more than 2 hectares: ' + yesNo(change.LAND_OVER_2HA) + ', more than one title: ' + yesNo(change.MORE_TITLES)
                + ', site or mooring fees: ' + yesNo(change.SITE_FEES) + ', company or trust: ' + yesNo(change.COMPANY)
                + ', produces income: ' + yesNo(change.INCOME) + ', owned with others: ' + yesNo(change.CO_OWNED) + ', bought ' + change.BOUGHT + ')';
        }
        if (change.ARRANGEMENT === 'FRE') {
            return 'Rent free, ' + change.FREE_KIND.toLowerCase();
        }
        return HOMELESSNESS.filter(function (each) { return each.code === change.HOMELESSNESS; })[0].text + ', ' + change.SITUATION.toLowerCase();
    }

    function hasChanges() {
        return changeRows().length > 0;
    }

    function card(label, sublabel, description, onTapped) {
        return {
            label: label, sublabel: sublabel, description: description, status: '',
            statusMessage: { label: '' }, hidden: false, onTapped: onTapped
        };
    }

    function buildDashboard() {
        var addresses = details.ADDRESSES.ADDRESSLIST.map(function (address, index) {
            var changed = changes.address && changes.address.INDEX === index;
            return card(address.TYPE.LITERAL + ' address', changed ? addressChangeText(changes.address) : addressText(address),
                changed ? 'Changed, not yet submitted' : (address.START_DATE ? 'Since ' + address.START_DATE : ''),
                'didSelectAddress' + index);
        });
        // The myGov account holds another address than the residential one: the customer can confirm it.
        if (details.MYGOV_ADDRESS && !changes.address && addressText(details.MYGOV_ADDRESS) !== addressText(residentialAddress())) {
            addresses.push(card('myGov address', addressText(details.MYGOV_ADDRESS), 'Is this where you live now?', 'didSelectMyGovAddress'));
        }
        var living = details.LIVINGARRANGEMENTS;
        var accommodationCards = [changes.accommodation
            ? card('Accommodation', accommodationText(changes.accommodation), 'Changed, not yet submitted', 'didSelectHomeAccommodationReview')
            : card(living.ACCOMODATIONTYPE.LITERAL, living.RENTSITUATION || living.HOMEOWNERTYPE.LITERAL, rentText(living), 'didSelectAccommodation')];
        // The mobile and e-mail are always shown; the other phones once the customer has one.
        var contacts = CONTACT_TYPES.filter(function (contact) {
            return contact.type === 'MOB' || contact.type === 'EMAIL' || contactValue(contact.type);
        }).map(function (contact) {
            return card(contact.label, contactValue(contact.type) || 'Not provided',
                changes[contact.type] !== undefined ? 'Changed, not yet submitted' : '', 'didSelectContactDetails');
        });
        var rows = changeRows();
        set({
            'HOME.DASHBOARD.dashItems': {
                cart: {
                    hidden: rows.length === 0,
                    statusMessage: rows.length + (rows.length === 1 ? ' change' : ' changes') + ' not yet submitted',
                    message: { value: '' },
                    descriptionLabels: rows,
                    primaryButton: { label: 'Review and submit', onTapped: 'didSelectReviewSubmit' },
                    secondaryButton: { label: 'Discard changes', onTapped: 'didSelectDiscard' }
                },
                sections: [
                    { heading: 'Addresses', hidden: false, message: { value: '', hidden: true }, cards: addresses },
                    { heading: 'Accommodation', hidden: false, message: { value: '', hidden: true }, cards: accommodationCards },
                    { heading: 'Contact details', hidden: false, message: { value: '', hidden: true }, cards: contacts }
                ]
            }
        });
    }

    function reviewInformation(label, rows, editAction) {
        return {
            type: 'EDITABLE_REVIEW_INFORMATION',
            headingSections: [{
                type: 'EDITABLE_REVIEW_HEADING_SECTION', label: label, editAction: editAction,
                content: [{
                    type: 'TABLE',
                    rows: rows.map(function (row) {
                        return { type: 'DATA', cells: [{ value: row.label }, { value: row.value }] };
                    })
                }]
            }]
        };
    }

    // ---- screens ----

    function show(state) {
        var screen = {};
        if (state === 'CONTACT_SINGLE_SCREENS.CONTACT_DETAILS') {
            screen[state + '.reviewInfo'] = reviewInformation('Contact details', CONTACT_TYPES.map(function (contact) {
                return { label: contact.label, value: contactValue(contact.type) || 'Not provided' };
            }), 'didSelectEdit');
            screen[state + '.editButton'] = { label: 'Update contact details', onTapped: 'didSelectEdit' };
            screen[state + '.removeButton'] = { label: 'Remove contact details', hidden: heldPhones().length === 0, onTapped: 'didSelectRemoveContact' };
            screen[state + '.undoButton'] = { label: 'Undo changes', hidden: !hasChanges(), onTapped: 'didSelectDiscard' };
        } else if (state === 'ADDRESS_SINGLE_SCREENS.ADDRESS_SUMMARY') {
            var address = details.ADDRESSES.ADDRESSLIST[editing.INDEX];
            var summary = [{ label: 'Address', value: addressText(address) }, { label: 'Since', value: address.START_DATE }];
            if (changes.address && changes.address.INDEX === editing.INDEX) {
                summary.push({ label: changes.address.REMOVE ? 'Change' : 'New address', value: addressChangeText(changes.address) });
            }
            screen[state + '.reviewInfo'] = reviewInformation(address.TYPE.LITERAL + ' address', summary, 'didSelectEditAddress');
            screen[state + '.editButton'] = { label: 'Update address', onTapped: 'didSelectEditAddress' };
            // A temporary address (one with an end date) can be extended.
            screen[state + '.extendButton'] = { label: 'Extend address', hidden: !address.END_DATE, onTapped: 'didSelectExtendAddress' };
            // The residential address can only be changed; another address can also be removed.
            screen[state + '.removeButton'] = { label: 'Remove address', hidden: address.TYPE.CODE === 'HOM', onTapped: 'didSelectRemoveAddress' };
            screen[state + '.undoButton'] = { label: 'Undo changes', hidden: summary.length < 3, onTapped: 'didSelectDiscard' };
        } else if (state === 'ADDRESS_ADD_EDIT.AUSTRALIAN_ADDRESS_COLLECTION') {
            ADDRESS_FIELDS.forEach(function (field) {
                screen[state + '.' + field] = {
                    label: ADDRESS_LABELS[field], value: editing[field] || '', error: editing.errors[field] || '',
                    maxLength: field === 'addressPostcode' ? 4 : 40, onFinishedEditing: 'didEnter:' + field
                };
            });
            screen[state + '.addressStateCode'] = {
                label: 'State or territory', placeholder: 'Select', onChanged: 'didSelectState',
                error: editing.errors.addressStateCode || '',
                value: STATES.map(function (code) { return { label: code, selected: code === editing.addressStateCode }; })
            };
        } else if (state === 'ADDRESS_ADD_EDIT.ADDRESS_LOCATION') {
            screen[state + '.selectInput'] = {
                label: 'Where is your new address?', error: editing.errors.location || '',
                value: [{ label: 'In Australia', selected: editing.overseas === false, onTapped: 'didSelectInAustralia' },
                    { label: 'Overseas', selected: editing.overseas === true, onTapped: 'didSelectOverseas' }]
            };
        } else if (state === 'ADDRESS_ADD_EDIT.OVERSEAS_ADDRESS_COLLECTION') {
            ADDRESS_FIELDS.forEach(function (field) {
                screen[state + '.' + field] = {
                    label: OVERSEAS_LABELS[field], value: editing[field] || '', error: editing.errors[field] || '',
                    maxLength: field === 'addressPostcode' ? 10 : 40, onFinishedEditing: 'didEnter:' + field
                };
            });
            screen[state + '.countryCode'] = {
                label: 'Country', placeholder: 'Select', onChanged: 'didSelectCountry',
                error: editing.errors.countryCode || '',
                value: COUNTRIES.map(function (country) { return { label: country.name, selected: country.code === editing.countryCode }; })
            };
        } else if (state === 'ADDRESS_ADD_EDIT.PARTNER_MOVING_DETAILS') {
            screen[state + '.selectInput'] = {
                label: 'Is ' + session.partnerFirstName + ' moving with you?', error: editing.errors.partner || '',
                value: [{ label: 'Yes', selected: editing.partnerMoving === 'X', onTapped: 'didSelectPartnerMoving' },
                    { label: 'No', selected: editing.partnerMoving === '', onTapped: 'didSelectPartnerNotMoving' }]
            };
        } else if (state === 'ADDRESS_ADD_EDIT.ADDRESS_START_DATE') {
            screen[state + '.dateInput'] = {
                label: 'When did you start living at this address?', value: editing.date || '',
                error: editing.errors.date || '', onChanged: 'didSelectStartDate'
            };
        } else if (YES_NO[state]) {
            var question = YES_NO[state];
            screen[(question.key || state) + '.selectInput'] = {
                label: question.label(), error: editing.errors[question.field] || '',
                value: [{ label: 'Yes', selected: editing[question.field] === 'X', onTapped: 'didAnswerYes' },
                    { label: 'No', selected: editing[question.field] === '', onTapped: 'didAnswerNo' }]
            };
            if (state === 'ADDRESS_CONFIRM_MY_GOV.CONFIRM_ADDRESS') {
                screen[state + '.bannerMessage'] = { label: addressText(details.MYGOV_ADDRESS) };
            }
        } else if (state === 'ADDRESS_CARING_FOR_SOMEONE.CARING_FOR_SOMEONE') {
            screen[state + '.selectInput'] = {
                label: 'Is everyone you care for (' + careReceivers().join(', ') + ') moving with you?', error: editing.errors.caring || '',
                value: [{ label: 'Yes', selected: editing.caring === 'X', onTapped: 'didSelectCaringMoving' },
                    { label: 'No', selected: editing.caring === '', onTapped: 'didSelectCaringNotMoving' }]
            };
        } else if (state === 'ADDRESS_CARING_FOR_SOMEONE.PEOPLE_NOT_MOVING_WITH_YOU') {
            screen[state + '.selectInput'] = {
                label: 'Who is not moving with you?', error: editing.errors.notMoving || '',
                value: careReceivers().map(function (name, index) {
                    return { label: name, selected: editing.notMoving.indexOf(name) >= 0, onTapped: 'didSelectNotMoving' + index };
                })
            };
        } else if (state === 'ADDRESS_CONFIRM_MY_GOV.INTRODUCTION') {
            screen[state + '.informationText'] = 'Your myGov account has a different address from the one we hold:';
            screen[state + '.addressText'] = addressText(details.MYGOV_ADDRESS);
            screen[state + '.conclusionText'] = 'Tell us if this is where you live now.';
        } else if (state === 'ADDRESS_ADD_EDIT.MAILING_OPTIONS') {
            screen[state + '.selectInput'] = {
                label: 'Where should we send your letters?', error: editing.errors.mailing || '',
                value: [{ label: 'To my new address', selected: editing.mailing === 'HOM', onTapped: 'didSelectMailToNewAddress' },
                    { label: 'To my postal address ' + addressText(postalAddress()), selected: editing.mailing === 'POS', onTapped: 'didSelectMailToPostalAddress' }]
            };
        } else if (state === 'ADDRESS_ADD_EDIT.RAPID_ADDRESS_COLLECTION') {
            screen[state + '.screenTitle'] = 'New address';
            screen[state + '.addressInput'] = { label: 'Start typing your address', value: editing.search || '', onFinishedEditing: 'didSearchAddress' };
            screen[state + '.selectInput'] = {
                error: editing.errors.search || '',
                value: (editing.found || []).map(function (found, index) {
                    return { label: found.LINE1, sublabels: [found.SUBURB + ' ' + found.STATE + ' ' + found.POSTCODE],
                        selected: editing.picked === index, onTapped: 'didPickAddress' + index };
                })
            };
            screen[state + '.overseasAddressButton'] = { label: 'My address is overseas', onTapped: 'didSelectOverseasAddress' };
        } else if (state === 'ADDRESS_EXTEND_ADDRESS.MAILING_MESSAGES') {
            screen[state + '.elvinorMailSentText'] = 'We will keep sending your letters to ' + addressText(details.ADDRESSES.ADDRESSLIST[editing.INDEX])
                + ' until ' + editing.date + '.';
        } else if (state === 'ADDRESS_MOVING_TO_A_NEW_LOCATION.INTRODUCTION') {
            screen[state + '.introductionText'] = 'Your new address ' + newAddressText(newAddress()) + ' is in an area with fewer jobs.';
            screen[state + '.instructionalText'] = 'Tell us why you are moving there. Moving without a good reason may stop your payment for a while.';
        } else if (state === 'ADDRESS_MOVING_TO_A_NEW_LOCATION.FAMILY_MEMBER_START_DATE') {
            screen[state + '.dateInput'] = {
                label: 'When did your family member need you there?', value: editing.familyDate || '',
                error: editing.errors.familyDate || '', onChanged: 'didSelectFamilyDate'
            };
        } else if (state === 'ADDRESS_ADD_EDIT.ADDRESS_END_DATE') {
            screen[state + '.dateInput'] = {
                label: 'Until when will you use this address?', value: editing.endDate || '',
                error: editing.errors.endDate || '', onChanged: 'didSelectEndDate'
            };
        } else if (state === 'ADDRESS_EXTEND_ADDRESS.EXTEND_ADDRESS' || state === 'ADDRESS_ADD_EDIT.EXTEND_ADDRESS') {
            extendAddressScreen(state, screen);
        } else if (state === 'ADD_EDIT_SHARER_DETAILS.SHARER_S_GENDER') {
            screen[state + '.selectInput'] = {
                label: 'What is the gender of the person you share with?', error: sharer.errors.gender || '',
                value: GENDERS.map(function (gender, index) {
                    return { label: gender, selected: gender === sharer.GENDER, onTapped: 'didSelectGender' + index };
                })
            };
        } else if (state === 'ADD_EDIT_SHARER_DETAILS.WHO_ARE_YOU_LIVING_WITH') {
            screen[state + '.firstNameInput'] = { label: 'First name', value: sharer.FIRST_NAME || '', error: sharer.errors.firstName || '',
                maxLength: 40, onFinishedEditing: 'didEnterSharerFirstName' };
            screen[state + '.surnameInput'] = { label: 'Surname', value: sharer.SURNAME || '', error: sharer.errors.surname || '',
                maxLength: 40, onFinishedEditing: 'didEnterSharerSurname' };
        } else if (state === 'ADD_EDIT_SHARER_DETAILS.TYPE_OF_RELATIONSHIP_WITH_SHARER') {
            screen[state + '.selectInput'] = {
                label: 'How are you related to this person?', error: sharer.errors.relationship || '',
                value: RELATIONSHIPS.map(function (relationship, index) {
                    return { label: relationship, selected: relationship === sharer.RELATIONSHIP_KIND, onTapped: 'didSelectRelationship' + index };
                })
            };
            screen[state + '.textInput'] = { label: 'If other, describe your relationship', value: sharer.RELATIONSHIP_OTHER || '',
                error: sharer.errors.other || '', maxLength: 40, onFinishedEditing: 'didEnterRelationship' };
        } else if (state === 'ADD_EDIT_SHARER_DETAILS.SHARER_DETAILS_SUMMARY') {
            screen[state + '.cardData'] = sharers.map(function (each, index) {
                return { name: each.FIRST_NAME + ' ' + each.SURNAME, status: each.EDITED ? 'WARNING' : 'INFORMATION', label: 'View details',
                    hidden: false, onTapped: 'didSelectSharer' + index };
            });
            screen[state + '.addButton'] = { label: 'Add another person', hidden: false, onTapped: 'didSelectAddSharer' };
            screen[state + '.nextButton'] = { label: 'Next', hidden: false, onTapped: 'didSelectNext' };
        } else if (state === 'ADD_EDIT_SHARER_DETAILS.SHARER_DETAILS') {
            var shown = sharers[shownSharer];
            screen[state + '.reviewInfo'] = reviewInformation(shown.FIRST_NAME + ' ' + shown.SURNAME, [{ label: 'Details', value: sharerText(shown) }],
                'didSelectEditSharer');
            screen[state + '.editButton'] = { label: 'Edit', hidden: false, onTapped: 'didSelectEditSharer' };
            screen[state + '.removeButton'] = { label: 'Remove', hidden: false, onTapped: 'didSelectRemoveSharer' };
            screen[state + '.undoButton'] = { label: 'Undo changes', hidden: true, onTapped: '' };
        } else if (state === 'ADD_EDIT_SHARER_DETAILS.SHARER_S_AGE') {
            screen[state + '.ageInput'] = {
                label: 'How old is this person?', value: sharer.AGE || '', error: sharer.errors.age || '', maxLength: 3,
                onFinishedEditing: 'didEnterSharerAge'
            };
        } else if (state === 'ADD_EDIT_SHARER_DETAILS.CONSIDERED_A_COUPLE') {
            screen[state + '.selectInput'] = {
                label: 'Do others consider you and this person a couple?', error: sharer.errors.couple || '',
                value: [{ label: 'Yes', selected: sharer.COUPLE === 'X', onTapped: 'didSelectCoupleYes' },
                    { label: 'No', selected: sharer.COUPLE === '', onTapped: 'didSelectCoupleNo' }]
            };
        } else if (SHARER_QUESTIONS[state]) {
            var asked = SHARER_QUESTIONS[state];
            screen[state + '.selectInput'] = {
                label: asked.label, error: sharer.errors[asked.field] || '',
                value: [{ label: 'Yes', selected: sharer[asked.field] === 'X', onTapped: 'didAnswerSharerYes' },
                    { label: 'No', selected: sharer[asked.field] === '', onTapped: 'didAnswerSharerNo' }]
            };
        } else if (state === 'ADD_EDIT_SHARER_DETAILS.DATE_SHARER_S_MOVED_IN') {
            screen[state + '.dateInput'] = {
                label: 'When did this person move in?', value: sharer.DATE || '', error: sharer.errors.date || '',
                onChanged: 'didSelectSharerDate'
            };
        } else if (state === 'ADDRESS_REMOVE_ADDRESS.REMOVE_ADDRESS') {
            var removed = details.ADDRESSES.ADDRESSLIST[editing.INDEX];
            screen[state + '.banner'] = { value: 'Your ' + removed.TYPE.LITERAL.toLowerCase() + ' address ' + addressText(removed) + ' will be removed.' };
            screen[state + '.dateInput'] = {
                label: 'When did you stop using this address?', value: editing.date || '',
                error: editing.errors.date || '', onChanged: 'didSelectStartDate'
            };
        } else if (state === 'ADDRESS_REMOVE_ADDRESS.MAILING_MESSAGES') {
            screen[state + '.elvinorMailSentText'] = 'We will send your letters to your residential address, ' +
                addressText(residentialAddress()) + '.';
        } else if (state === 'ACCOMMODATION_SINGLE_SCREENS.ACCOMMODATION_DETAILS') {
            var living = details.LIVINGARRANGEMENTS;
            screen[state + '.subtext'] = living.ACCOMODATIONTYPE.LITERAL + ', ' + (living.RENTSITUATION || living.HOMEOWNERTYPE.LITERAL);
            screen[state + '.informationText'] = living.RENTAMOUNT ? 'You pay **' + rentText(living) + '** in rent.' : 'You pay no rent.';
            screen[state + '.editDetailsButton'] = { label: 'Update accommodation', hidden: false, onTapped: 'didSelectEditAccommodation' };
            screen[state + '.editRentButton'] = { label: 'Update rent', hidden: !living.RENTAMOUNT, onTapped: 'didSelectEditRent' };
            screen[state + '.undoButton'] = { label: 'Undo changes', hidden: !changes.accommodation, onTapped: 'didSelectDiscard' };
        } else if (state === 'UPDATE_ACCOMMODATION.CURRENT_ARRANGEMENT') {
            screen[state + '.selectInput'] = {
                label: 'Which best describes where you live now?', error: accommodation.errors.arrangement || '',
                value: ARRANGEMENTS.map(function (arrangement, index) {
                    return { label: arrangement.label, selected: arrangement.code === accommodation.ARRANGEMENT, onTapped: 'didSelectArrangement' + index };
                })
            };
        } else if (state === 'ACCOMMODATION_SINGLE_SCREENS.CONFIRM_HOMELESSNESS') {
            screen[state + '.selectInput'] = {
                label: 'Which describes you?', error: accommodation.errors.homelessness || '',
                value: HOMELESSNESS.map(function (each, index) {
                    return { label: each.label, selected: each.code === accommodation.HOMELESSNESS, onTapped: 'didSelectHomelessness' + index };
                })
            };
            screen[state + '.infoText'] = { value: 'If you have nowhere safe to stay, call us: a social worker can help you.' };
        } else if (state === 'LIVING_CIRCUMSTANCES.LIVING_SITUATION_EMERGENCY_ACCOMMODATION') {
            screen[state + '.selectInput'] = {
                label: 'Where are you staying?', error: accommodation.errors.situation || '',
                value: SITUATIONS.map(function (situation, index) {
                    return { label: situation, selected: situation === accommodation.SITUATION, onTapped: 'didSelectSituation' + index };
                })
            };
        } else if (state === 'LIVING_CIRCUMSTANCES.INTRODUCTION') {
            screen[state + '.instructionalText'] = 'We need to know how you live at';
            screen[state + '.address'] = addressText(residentialAddress());
        } else if (state === 'LIVING_CIRCUMSTANCES.LIVING_SITUATION') {
            screen[state + '.selectInput'] = {
                label: 'Which best describes your living situation?', error: accommodation.errors.living || '',
                value: LIVING.map(function (living, index) {
                    return { label: living.label, selected: living.code === accommodation.LIVING, onTapped: 'didSelectLiving' + index };
                })
            };
        } else if (state === 'LIVING_CIRCUMSTANCES.TYPE_OF_FREE_ACCOMMODATION') {
            screen[state + '.selectInput'] = {
                label: 'Where do you live rent free?', error: accommodation.errors.freeKind || '',
                value: FREE_KINDS.map(function (kind, index) {
                    return { label: kind, selected: kind === accommodation.FREE_KIND, onTapped: 'didSelectFreeKind' + index };
                })
            };
        } else if (state === 'LIVING_CIRCUMSTANCES.TYPE_OF_ACCOMMODATION') {
            screen[state + '.selectInput'] = {
                label: 'What type of accommodation do you rent?', error: accommodation.errors.rentType || '',
                value: RENT_TYPES.map(function (type, index) {
                    return { label: type.label, selected: type.code === accommodation.RENT_TYPE, onTapped: 'didSelectRentType' + index };
                })
            };
        } else if (rentType(accommodation && accommodation.RENT_TYPE) && rentType(accommodation.RENT_TYPE).state === state) {
            var rented = rentType(accommodation.RENT_TYPE);
            screen[state + '.selectInput'] = {
                label: rented.question, error: accommodation.errors.rentKind || '',
                value: rented.kinds.map(function (kind, index) {
                    var option = { label: kind, selected: kind === accommodation.RENT_KIND, onTapped: 'didSelectRentKind' + index };
                    if (rented.lines) {
                        option.sublabels = rented.lines[index];
                    }
                    return option;
                })
            };
        } else if (state === 'PAYING_FOR_ACCOMMODATION.PAYING_FOR_WHAT') {
            screen[state + '.selectInput'] = {
                label: 'What do you pay for?', error: accommodation.errors.payingFor || '',
                value: PAYING_FOR.map(function (each, index) {
                    return { label: each.label, sublabels: each.lines, selected: accommodation.PAYING_FOR.indexOf(each.code) >= 0,
                        onTapped: 'didSelectPayingFor' + index };
                })
            };
        } else if (AMOUNT_SCREENS[state]) {
            var asked = AMOUNT_SCREENS[state];
            screen[state + '.' + (asked.input || 'textInput')] = {
                label: asked.label, value: accommodation[asked.amount] || '', error: accommodation.errors.amount || '',
                maxLength: 7, onFinishedEditing: 'didEnterAmount'
            };
            screen[state + '.instructionalText'] = 'Do not include bond or rent paid in advance.';
            screen[state + '.selectInput'] = {
                label: 'How often?', placeholder: 'Select', onChanged: 'didSelectFrequency', error: accommodation.errors.frequency || '',
                value: FREQUENCIES.map(function (frequency) { return { label: frequency.label, selected: frequency.code === accommodation[asked.frequency] }; })
            };
        } else if (OWNER_QUESTIONS[state]) {
            var owner = OWNER_QUESTIONS[state];
            screen[(owner.key || state) + '.selectInput'] = {
                label: owner.label, error: accommodation.errors[owner.field] || '',
                value: [{ label: 'Yes', selected: accommodation[owner.field] === 'X', onTapped: 'didAnswerYes' },
                    { label: 'No', selected: accommodation[owner.field] === '', onTapped: 'didAnswerNo' }]
            };
        } else if (state === 'HOME_OWNERSHIP.INTRODUCTION') {
            screen[state + '.instructionalText'] = 'We need to know about the home you own or are buying at';
            screen[state + '.address'] = addressText(residentialAddress());
        } else if (state === 'PAYING_FOR_ACCOMMODATION.INTRODUCTION') {
            screen[state + '.instructionalText'] = 'We need to know about the rent you pay for the home at';
            screen[state + '.address'] = addressText(residentialAddress());
        } else if (state === 'PAYING_FOR_ACCOMMODATION.ABLE_TO_SEPARATE_PAYMENTS') {
            screen[state + '.selectInput'] = {
                label: 'Can you tell us how much you pay for lodging only?', error: accommodation.errors.separate || '',
                value: [{ label: 'Yes', selected: accommodation.SEPARATE === 'X', onTapped: 'didSelectSeparateYes' },
                    { label: 'No', selected: accommodation.SEPARATE === '', onTapped: 'didSelectSeparateNo' }]
            };
        } else if (state === 'NEW_RENT_AMOUNT.INTRODUCTION') {
            screen[state + '.instructionalText'] = 'Tell us about the new rent you pay for';
            screen[state + '.address'] = addressText(residentialAddress());
            screen[state + '.rent'] = { label: 'Your rent now', value: rentText(details.LIVINGARRANGEMENTS) };
        } else if (state === 'NEW_RENT_AMOUNT.DATE_RENT_STARTED') {
            screen[state + '.dateInput'] = {
                label: 'When did you start paying this rent?', value: accommodation.DATE || '', error: accommodation.errors.date || '',
                onChanged: 'didSelectAccommodationDate'
            };
        } else if (state === 'PAYING_FOR_ACCOMMODATION.DATE_STARTED_PAYING') {
            screen[state + '.dateInput'] = {
                label: 'When did you start paying this amount?', value: accommodation.DATE || '', error: accommodation.errors.date || '',
                onChanged: 'didSelectAccommodationDate'
            };
        } else if (state === 'HOME_OWNERSHIP.DATE_OF_PURCHASE') {
            screen[state + '.dateInput'] = {
                label: 'When did you buy your home?', value: accommodation.PURCHASE_DATE || '', error: accommodation.errors.purchase || '',
                onChanged: 'didSelectPurchaseDate'
            };
        } else if (LIVING_DATES[state]) {
            screen[state + '.dateInput'] = {
                label: LIVING_DATES[state], value: accommodation.DATE || '', error: accommodation.errors.date || '', onChanged: 'didSelectAccommodationDate'
            };
        } else if (state === 'UPDATE_ACCOMMODATION.DATE_STARTED_LIVING_HERE') {
            screen[state + '.dateInput'] = {
                label: accommodation.ARRANGEMENT === 'OWN' ? 'When did you start living in your home?' : 'When did this start?',
                value: accommodation.DATE || '', error: accommodation.errors.date || '', onChanged: 'didSelectAccommodationDate'
            };
        } else if (state === 'ADD_EDIT_CONTACT_DETAILS.CONTACT_TYPE_SELECTION') {
            screen[state + '.selectInput'] = {
                label: 'Which contact details do you want to update?',
                value: CONTACT_TYPES.map(function (contact) {
                    return { label: contact.label, selected: false, onTapped: 'didSelect' + contact.type };
                })
            };
        } else if (contactTypeOf(state) !== null && contactTypeOf(state) !== 'EMAIL') {
            var phone = contactTypeOf(state);
            screen[state + '.textInput'] = {
                label: phone === 'MOB' ? 'Mobile number' : phone === 'ISP' ? TITLES[state] : TITLES[state] + ' number',
                value: contactValue(phone), maxLength: phone === 'ISP' ? 40 : 10, error: '',
                onFinishedEditing: 'didEnter' + phone
            };
        } else if (state === 'ADD_EDIT_CONTACT_DETAILS.EMAIL_ADDRESS') {
            screen[state + '.textInput'] = {
                label: 'Email address', value: emailAddress(), error: '', onFinishedEditing: 'didEnterEMAIL'
            };
        } else if (state === 'REMOVE_CONTACT_DETAILS.REMOVE_DETAILS') {
            screen[state + '.selectInput'] = {
                label: 'Which contact details do you want to remove?', error: removing.errors.type || '',
                value: heldPhones().map(function (contact, index) {
                    return { label: contact.label + ' ' + contactValue(contact.type), selected: contact.type === removing.TYPE, onTapped: 'didSelectRemoved' + index };
                })
            };
            screen[state + '.subText'] = 'We will no longer contact you on the number you remove.';
        } else if (state === 'REMOVE_CONTACT_DETAILS.END_DATE') {
            screen[state + '.dateInput'] = {
                label: 'When did you stop using this number?', value: removing.DATE || '', error: removing.errors.date || '',
                onChanged: 'didSelectRemovedDate'
            };
        } else if (state === 'REMOVE_CONTACT_DETAILS.PARTNER_ENDING') {
            screen[state + '.selectInput'] = {
                label: 'Has ' + session.partnerFirstName + ' also stopped using this number?', error: removing.errors.partner || '',
                value: [{ label: 'Yes', selected: removing.PARTNER_ENDING === 'X', onTapped: 'didSelectPartnerEndingYes' },
                    { label: 'No', selected: removing.PARTNER_ENDING === '', onTapped: 'didSelectPartnerEndingNo' }]
            };
        } else if (state === 'ADD_EDIT_CONTACT_DETAILS.IN_YOUR_NAME') {
            screen[state + '.selectInput'] = {
                label: 'Is ' + mobileNumber() + ' in your name?', error: nameError,
                value: [{ label: 'Yes', selected: nameAnswer === 'X', onTapped: 'didSelectInYourNameYes' },
                    { label: 'No', selected: nameAnswer === '', onTapped: 'didSelectInYourNameNo' }]
            };
        } else if (state === 'ADD_EDIT_CONTACT_DETAILS.SILENT_NUMBER') {
            screen[state + '.selectInput'] = {
                label: 'Is ' + mobileNumber() + ' a silent number?', error: silentError,
                value: [{ label: 'Yes', selected: silentAnswer === 'X', onTapped: 'didSelectSilentYes' },
                    { label: 'No', selected: silentAnswer === '', onTapped: 'didSelectSilentNo' }]
            };
        } else if (state === 'ADD_EDIT_CONTACT_DETAILS.SAME_FOR_PARTNER') {
            screen[state + '.selectInput'] = {
                label: 'Is ' + contactValue('HOME') + ' also ' + session.partnerFirstName + '\'s home phone number?', error: partnerError,
                value: [{ label: 'Yes', selected: partnerAnswer === 'X', onTapped: 'didSelectPartnerSameYes' },
                    { label: 'No', selected: partnerAnswer === '', onTapped: 'didSelectPartnerSameNo' }]
            };
        } else if (state === 'ADD_EDIT_CONTACT_DETAILS.EMR_SUBSCRIBE') {
            screen[state + '.selectInput'] = {
                label: 'Do you want reminders sent to your email address?', error: emrError,
                value: [{ label: 'Yes', selected: emrAnswer === 'X', onTapped: 'didSelectEmrYes' },
                    { label: 'No', selected: emrAnswer === '', onTapped: 'didSelectEmrNo' }]
            };
        } else if (state === 'ADD_EDIT_CONTACT_DETAILS.EMR_TERMS_AND_CONDITIONS') {
            screen[state + '.stringValue'] = 'We will send reminders about your reporting and appointments to ' +
                emailAddress() + '. Read your reminders when you get them: they are part of your obligations.';
        } else if (state === 'HOME.REVIEW_SUBMIT') {
            screen[state + '.reviewInformation'] = reviewInformation('Contact details', changeRows(), 'didSelectBack');
            screen[state + '.button'] = { label: 'Submit', onTapped: 'didSelectSubmit' };
        } else if (state === 'HOME.DECLARATION') {
            screen[state + '.text'] = 'I declare that the information I have given is true and correct. ' +
                'I understand that giving false or misleading information is a serious offence.';
            screen[state + '.acceptButton'] = { label: 'I accept', onTapped: 'didAcceptDeclaration' };
            screen[state + '.declineButton'] = { label: 'I do not accept', onTapped: 'didSelectBack' };
        } else if (state === 'HOME.RECEIPT') {
            screen[state + '.title'] = 'Your details have been updated';
            screen[state + '.receiptDetails'] = [
                { label: 'Receipt number', value: receipt.RECEIPT_NUMBER },
                { label: 'Date submitted', value: receipt.SUBMITTED_DATE }
            ].concat(receipt.rows);
            screen[state + '.messageBlock'] = 'We have updated your details. Keep your receipt number for your records.';
            screen[state + '.finish'] = { label: 'Finish', onTapped: 'didSelectFinish' };
            screen[state + '.nextSteps'] = { label: 'Next steps', hidden: !receipt.tasks.length, onTapped: 'didSelectNextSteps' };
            screen[state + '.infoProvided'] = { label: 'Information provided', onTapped: 'didSelectInformationProvided' };
        } else if (state === 'HOME.NEXT_STEPS') {
            showNextSteps(state, screen);
        } else if (state === 'HOME.INFORMATION_PROVIDED') {
            screen[state + '.reviewInformation'] = reviewInformation('Your changes', receipt.rows, '');
        }
        malepScreen(state, screen);
        otherHomeScreen(state, screen);
        homeScreen(state, screen);
        screen.title = TITLES[state] || '';
        screen.state = state;
        set(screen);
    }

    function goTo(state) {
        if (props.state) {
            history.push(props.state);
        }
        show(state);
    }

    function toDashboard() {
        history = [];
        buildDashboard();
        show('HOME.DASHBOARD');
    }

    // ---- rules ----

    /** The error for a value of a contact type, or '' when it is valid. */
    function validate(type, value) {
        if (type === 'MOB') {
            return /^04\d{8}$/.test(value) ? '' : 'Enter a 10 digit mobile number starting with 04';
        }
        if (type === 'HOME' || type === 'WORK') {
            return /^0[2378]\d{8}$/.test(value) ? '' : 'Enter a 10 digit phone number starting with its area code';
        }
        if (type === 'FAX') {
            return /^0[2378]\d{8}$/.test(value) ? '' : 'Enter a 10 digit fax number starting with its area code';
        }
        if (type === 'ISP') {
            return /^.{1,40}$/.test(value) ? '' : 'Enter the name of your internet service provider';
        }
        if (type === 'OTH') {
            return /^0[23478]\d{8}$/.test(value) ? '' : 'Enter a 10 digit mobile number, or a phone number starting with its area code';
        }
        return /^[^@\s]+@[^@\s]+\.[^@\s]+$/.test(value) ? '' : 'Enter a valid email address';
    }

    var typed = {};

    /** The errors of an Australian address: each field's message, none when it is complete. */
    function addressErrors(address) {
        var errors = {};
        if (!address.addressline1) {
            errors.addressline1 = 'Enter the street address';
        }
        if (!address.addressSuburbName) {
            errors.addressSuburbName = 'Enter the town or suburb';
        }
        if (STATES.indexOf(address.addressStateCode) < 0) {
            errors.addressStateCode = 'Select a state or territory';
        }
        if (!/^\d{4}$/.test(address.addressPostcode || '')) {
            errors.addressPostcode = 'Enter a 4 digit postcode';
        }
        return errors;
    }

    /** The errors of an overseas address: a street, a town or city and a country. */
    function overseasErrors(address) {
        var errors = {};
        if (!address.addressline1) {
            errors.addressline1 = 'Enter the street address';
        }
        if (!address.addressSuburbName) {
            errors.addressSuburbName = 'Enter the town or city';
        }
        if (!address.countryCode) {
            errors.countryCode = 'Select a country';
        }
        return errors;
    }

    /** A dd/MM/yyyy date as yyyy-MM-dd, or null when it is no date. */
    function isoDate(date) {
        var parts = /^(\d{2})\/(\d{2})\/(\d{4})$/.exec(date || '');
        return parts ? parts[3] + '-' + parts[2] + '-' + parts[1] : null;
    }

    /** The error of a start date: it must be given, not after today and after the current address began. */
    function startDateError(date, address) {
        var iso = isoDate(date);
        if (!iso) {
            return 'Select the date you started living at this address';
        }
        if (iso > session.systemDate) {
            return 'The date cannot be in the future';
        }
        if (address.START_DATE && iso <= address.START_DATE) {
            return 'The date must be after ' + address.START_DATE;
        }
        return '';
    }

    function countryName(code) {
        return COUNTRIES.filter(function (country) { return country.code === code; })[0].name;
    }

    function residentialAddress() {
        return details.ADDRESSES.ADDRESSLIST.filter(function (address) { return address.TYPE.CODE === 'HOM'; })[0];
    }

    /** The error of the date an address is removed from: it must be given, after the address began and not after today. */
    function endDateError(date, address) {
        var iso = isoDate(date);
        if (!iso) {
            return 'Select the date you stopped using this address';
        }
        if (iso > session.systemDate) {
            return 'The date cannot be in the future';
        }
        if (iso <= address.START_DATE) {
            return 'The date must be after ' + address.START_DATE;
        }
        return '';
    }

    /** Whether the yes or no question on screen is answered; when it is not, it is shown again with its error. */
    function answered() {
        var field = YES_NO[props.state].field;
        editing.errors = {};
        if (editing[field] === undefined) {
            editing.errors[field] = 'Select yes or no';
            show(props.state);
        }
        return editing[field] !== undefined;
    }

    /**
     * Extends a temporary address: still away from home (no removes it), studying with a different education
     * provider, the family home still the residential address, then a new end date after the current one and
     * where letters go until then.
     */
    function extendNext() {
        var current = details.ADDRESSES.ADDRESSLIST[editing.INDEX];
        if (YES_NO[props.state]) {
            if (answered()) {
                // No longer away from home: the address is removed instead.
                goTo(props.state === 'ADDRESS_EXTEND_ADDRESS.AWAY_FROM_HOME' && editing.away === ''
                    ? 'ADDRESS_SINGLE_SCREENS.RETURN_HOME' : YES_NO[props.state].next);
            }
            return;
        }
        if (props.state === 'ADDRESS_EXTEND_ADDRESS.MAILING_MESSAGES') {
            changes.address = {
                INDEX: editing.INDEX, TYPE: current.TYPE.CODE, LABEL: current.TYPE.LITERAL + ' address',
                EXTEND: true, END_DATE: isoDate(editing.date), DATE: editing.date,
                DIFFERENT_PROVIDER: editing.provider, FAMILY_HOME: editing.familyHome
            };
            editing = null;
            toDashboard();
            return;
        }
        var iso = isoDate(editing.date);
        var error = !iso ? 'Select the date you will stop using this address'
            : iso <= current.END_DATE ? 'The date must be after ' + current.END_DATE : '';
        editing.errors = error ? { date: error } : {};
        if (error) {
            show(props.state);
            return;
        }
        goTo('ADDRESS_EXTEND_ADDRESS.MAILING_MESSAGES');
    }

    /** The new address being entered, as it is kept in the cart. */
    function newAddress() {
        return {
            LINE1: editing.addressline1, LINE2: editing.addressline2 || '', SUBURB: editing.addressSuburbName.toUpperCase(),
            STATE: editing.overseas ? '' : editing.addressStateCode, POSTCODE: editing.addressPostcode || '',
            COUNTRY: editing.overseas ? editing.countryCode : 'AU', COUNTRY_NAME: editing.overseas ? countryName(editing.countryCode) : 'Australia'
        };
    }

    /**
     * Asks why the customer moves to an area with fewer jobs: to a family member (from when), to a job (with
     * evidence of it or not), or into public housing; the reason goes with the new address.
     */
    function movingNext() {
        var state = props.state;
        if (malepNext(state)) {
            return;
        }
        if (state === 'ADDRESS_MOVING_TO_A_NEW_LOCATION.FAMILY_MEMBER_START_DATE') {
            var iso = isoDate(editing.familyDate);
            editing.errors = !iso ? { familyDate: 'Select the date' } : iso > session.systemDate ? { familyDate: 'The date cannot be in the future' } : {};
            if (iso && iso <= session.systemDate) {
                editing.reason = 'Family member from ' + editing.familyDate;
                addressNext();
            } else {
                show(state);
            }
        } else if (state === 'ADDRESS_MOVING_TO_A_NEW_LOCATION.INTRODUCTION') {
            goTo('ADDRESS_MOVING_TO_A_NEW_LOCATION.FAMILY_MEMBER');
        } else if (answered()) {
            var answer = editing[YES_NO[state].field];
            var reasons = { 'ADDRESS_MOVING_TO_A_NEW_LOCATION.JOB_ACTIVE_EVIDENCE': 'A job with ' + editing.employerName + ' ('
                    + editing.employerAddress + ', ' + editing.employerPhone + ') from ' + editing.employerDate + (answer === 'X' ? ', with evidence' : ', no evidence yet'),
                'ADDRESS_MOVING_TO_A_NEW_LOCATION.PUBLIC_HOUSING_DETAILS': answer === 'X' ? 'Public housing' : null,
                'ADDRESS_MOVING_TO_A_NEW_LOCATION.SKILLS_EVIDENCE': 'Skills: ' + editing.skill + (answer === 'X' ? ', with evidence' : ', no evidence yet') };
            if (reasons[state]) {
                editing.reason = reasons[state];
                addressNext();
            } else {
                goTo(answer === 'X' ? YES_NO[state].next : YES_NO[state].otherwise);
            }
        }
    }

    // ---- extending an address, and the end of a new temporary address ----

    /**
     * The extend address screen: in the extend address questions the new end date of a temporary address (the current one
     * on its banner), in a new temporary address until when the customer lives there away from home; both on the extend
     * address screen's own fields.
     */
    function extendAddressScreen(state, screen) {
        var current = details.ADDRESSES.ADDRESSLIST[editing.INDEX];
        var extending = state === 'ADDRESS_EXTEND_ADDRESS.EXTEND_ADDRESS';
        screen['ADDRESS_EXTEND_ADDRESS.EXTEND_ADDRESS.dateInput'] = {
            label: extending ? 'Until when will you use this address?' : 'Until when will you live away from home at this address?',
            value: (extending ? editing.date : editing.endDate) || '', error: editing.errors[extending ? 'date' : 'endDate'] || '',
            onChanged: extending ? 'didSelectStartDate' : 'didSelectEndDate'
        };
        screen['ADDRESS_EXTEND_ADDRESS.EXTEND_ADDRESS.bannerMessage'] = { value: 'Your ' + current.TYPE.LITERAL.toLowerCase()
            + ' address is held until **' + current.END_DATE + '**.', level: 'INFORMATION', hidden: false };
        TITLES[state] = extending ? 'Extend address' : 'New address';
    }

    /** Whether the end date of a new temporary address (on either end screen) is given and after its start; shown again if not. */
    function temporaryEndChecked(state) {
        if (state !== 'ADDRESS_ADD_EDIT.ADDRESS_END_DATE' && state !== 'ADDRESS_ADD_EDIT.EXTEND_ADDRESS') {
            return true;
        }
        var iso = isoDate(editing.endDate);
        var error = !iso ? 'Select the date you will stop using this address' : iso <= isoDate(editing.date) ? 'The date must be after ' + editing.date : '';
        editing.errors = error ? { endDate: error } : {};
        if (error) {
            show(state);
        }
        return !error;
    }

    // ---- update accommodation: the address it is for, living away from home, a former home, a caravan's site ----

    // Why the customer does not live at home, and who they live with there (the multi-line options carry their lines).
    var AWAY_REASONS = [{ label: 'To study', lines: ['At a school, college or university away from home'] },
        { label: 'To work', lines: ['Including an apprenticeship or traineeship'] },
        { label: 'It is unreasonable for me to live at home', lines: ['Such as family breakdown, violence or no home to live in'] }];
    var LIVE_WITH = ['Alone', 'With other people aged 16 or over', 'With my partner'];
    ['SELECT_ADDRESS', 'LIVE_ON_SAME_BLOCK_AS_PARENTS', 'REASON_FOR_NOT_LIVING_AT_HOME', 'WHO_DO_YOU_LIVE_WITH', 'NO_LONGER_OWN_FORMER_HOME',
        'DATE_LEAVING_OWN_HOME', 'PAY_SITE_OR_MOORING_FEES', 'PURCHASE_DATE_OF_YOUR_HOME']
        .forEach(function (name) { TITLES['UPDATE_ACCOMMODATION.' + name] = 'Update accommodation'; });

    /** The address the customer lives at away from home: a new one in the cart, else one the backend holds so; -1 for none. */
    function awayAddressIndex() {
        if (changes.address && !changes.address.REMOVE && !changes.address.EXTEND && changes.address.AWAY_FROM_HOME === 'X') {
            return changes.address.INDEX;
        }
        var list = details.ADDRESSES.ADDRESSLIST;
        for (var i = 0; i < list.length; i++) {
            if (list[i].AWAY_FROM_HOME === 'X' && list[i].TYPE.CODE !== 'HOM') {
                return i;
            }
        }
        return -1;
    }

    /** The addresses accommodation can be recorded for: the residential one and the one away from home (as changed in the cart). */
    function accommodationAddresses() {
        var home = details.ADDRESSES.ADDRESSLIST.indexOf(residentialAddress());
        var away = awayAddressIndex();
        return [home, away].map(function (index) {
            var changed = changes.address && changes.address.INDEX === index && !changes.address.REMOVE && !changes.address.EXTEND;
            var address = details.ADDRESSES.ADDRESSLIST[index];
            return { index: index, type: address.TYPE.CODE, text: changed ? newAddressText(changes.address) : addressText(address),
                label: index === home ? 'Where I live (my residential address)' : 'Where I live away from home' };
        });
    }

    function otherHomeScreen(state, screen) {
        if (accommodation === null || state.indexOf('UPDATE_ACCOMMODATION.') !== 0) {
            return;
        }
        var errors = accommodation.errors;
        if (state === 'UPDATE_ACCOMMODATION.SELECT_ADDRESS') {
            screen[state + '.selectInput'] = { label: 'Which address do you want to update the accommodation for?', error: errors.address || '',
                value: accommodationAddresses().map(function (each, index) {
                    return { id: each.type, label: each.label, sublabels: [each.text], selected: each.type === accommodation.ADDRESS_TYPE,
                        onTapped: 'didSelectAccommodationAddress' + index };
                }) };
        } else if (state === 'UPDATE_ACCOMMODATION.REASON_FOR_NOT_LIVING_AT_HOME') {
            screen[state + '.selectInput'] = { label: 'Why do you not live at home?', error: errors.awayReason || '',
                value: AWAY_REASONS.map(function (each, index) {
                    return { label: each.label, sublabels: each.lines, selected: each.label === accommodation.AWAY_REASON, onTapped: 'didSelectAwayReason' + index };
                }) };
        } else if (state === 'UPDATE_ACCOMMODATION.WHO_DO_YOU_LIVE_WITH') {
            screen[state + '.selectInput'] = { label: 'Who do you live with at this address?', error: errors.liveWith || '',
                value: LIVE_WITH.map(function (each, index) {
                    return { label: each, selected: each === accommodation.LIVE_WITH, onTapped: 'didSelectLiveWith' + index };
                }) };
        } else if (state === 'UPDATE_ACCOMMODATION.DATE_LEAVING_OWN_HOME') {
            screen[state + '.dateInput'] = { label: 'When did you leave your home?', value: accommodation.LEFT_DATE || '', error: errors.leftDate || '',
                onChanged: 'didPickHomeDate:LEFT_DATE' };
        } else if (state === 'UPDATE_ACCOMMODATION.PURCHASE_DATE_OF_YOUR_HOME') {
            screen[state + '.dateInput'] = { label: 'When did you buy your caravan or mobile home?', value: accommodation.PURCHASE_DATE || '',
                error: errors.purchase || '', onChanged: 'didPickHomeDate:PURCHASE_DATE' };
        }
    }

    function otherHomeAction(name, args) {
        var choice = /^didSelect(AccommodationAddress|AwayReason|LiveWith)(\d+)$/.exec(name);
        var date = /^didPickHomeDate:(\w+)$/.exec(name);
        if (choice) {
            var index = Number(choice[2]);
            if (choice[1] === 'AccommodationAddress') {
                accommodation.ADDRESS_TYPE = accommodationAddresses()[index].type;
            } else if (choice[1] === 'AwayReason') {
                accommodation.AWAY_REASON = AWAY_REASONS[index].label;
            } else {
                accommodation.LIVE_WITH = LIVE_WITH[index];
            }
            // The multi-line options show the choice as the flow gives it.
            show(props.state);
            return true;
        }
        if (date) {
            accommodation[date[1]] = args[0];
            return true;
        }
        return false;
    }

    /**
     * Next on the questions that come before the arrangement's own ones: the address (away from home: on the parents' block,
     * else why not at home and who with), a home owned till now (sold, else when it was left), a caravan's site fees (and
     * when it was bought); each answer required, dates not after today. Then the arrangement goes on as before.
     */
    function otherHomeNext(state) {
        var errors = {};
        var then = null;
        var resume = null;
        var owned = details.LIVINGARRANGEMENTS.HOMEOWNERTYPE.CODE === 'OWN';
        if (state === 'UPDATE_ACCOMMODATION.SELECT_ADDRESS') {
            errors = accommodation.ADDRESS_TYPE ? {} : { address: 'Select an address' };
            then = accommodation.ADDRESS_TYPE === 'HOM' ? 'UPDATE_ACCOMMODATION.CURRENT_ARRANGEMENT' : 'UPDATE_ACCOMMODATION.LIVE_ON_SAME_BLOCK_AS_PARENTS';
        } else if (state === 'UPDATE_ACCOMMODATION.LIVE_ON_SAME_BLOCK_AS_PARENTS') {
            errors = accommodation.SAME_BLOCK !== undefined ? {} : { SAME_BLOCK: 'Select yes or no' };
            // On the parents' block the customer is taken to live at home.
            then = accommodation.SAME_BLOCK === 'X' ? 'UPDATE_ACCOMMODATION.CURRENT_ARRANGEMENT' : 'UPDATE_ACCOMMODATION.REASON_FOR_NOT_LIVING_AT_HOME';
        } else if (state === 'UPDATE_ACCOMMODATION.REASON_FOR_NOT_LIVING_AT_HOME') {
            errors = accommodation.AWAY_REASON ? {} : { awayReason: 'Select an answer' };
            then = 'UPDATE_ACCOMMODATION.WHO_DO_YOU_LIVE_WITH';
        } else if (state === 'UPDATE_ACCOMMODATION.WHO_DO_YOU_LIVE_WITH') {
            errors = accommodation.LIVE_WITH ? {} : { liveWith: 'Select an answer' };
            then = 'UPDATE_ACCOMMODATION.CURRENT_ARRANGEMENT';
        } else if (state === 'UPDATE_ACCOMMODATION.CURRENT_ARRANGEMENT' && owned && accommodation.ARRANGEMENT
                && accommodation.ARRANGEMENT !== 'OWN' && accommodation.FORMER_SOLD === undefined) {
            then = 'UPDATE_ACCOMMODATION.NO_LONGER_OWN_FORMER_HOME';
        } else if (state === 'UPDATE_ACCOMMODATION.NO_LONGER_OWN_FORMER_HOME') {
            errors = accommodation.FORMER_SOLD !== undefined ? {} : { FORMER_SOLD: 'Select yes or no' };
            if (accommodation.FORMER_SOLD === '') {
                then = 'UPDATE_ACCOMMODATION.DATE_LEAVING_OWN_HOME';
            } else {
                resume = 'UPDATE_ACCOMMODATION.CURRENT_ARRANGEMENT';
            }
        } else if (state === 'UPDATE_ACCOMMODATION.DATE_LEAVING_OWN_HOME') {
            errors = malepDateError(accommodation.LEFT_DATE, true) ? { leftDate: malepDateError(accommodation.LEFT_DATE, true) } : {};
            resume = 'UPDATE_ACCOMMODATION.CURRENT_ARRANGEMENT';
        } else if (state === 'LIVING_CIRCUMSTANCES.TYPE_OF_PRIVATE_ACCOMMODATION' && accommodation.RENT_KIND === 'Caravan or mobile home') {
            then = 'UPDATE_ACCOMMODATION.PAY_SITE_OR_MOORING_FEES';
        } else if (state === 'UPDATE_ACCOMMODATION.PAY_SITE_OR_MOORING_FEES') {
            errors = accommodation.SITE_FEES !== undefined ? {} : { SITE_FEES: 'Select yes or no' };
            if (accommodation.SITE_FEES === 'X') {
                then = 'UPDATE_ACCOMMODATION.PURCHASE_DATE_OF_YOUR_HOME';
            } else {
                resume = 'LIVING_CIRCUMSTANCES.TYPE_OF_PRIVATE_ACCOMMODATION';
            }
        } else if (state === 'UPDATE_ACCOMMODATION.PURCHASE_DATE_OF_YOUR_HOME') {
            errors = malepDateError(accommodation.PURCHASE_DATE, true) ? { purchase: malepDateError(accommodation.PURCHASE_DATE, true) } : {};
            resume = 'LIVING_CIRCUMSTANCES.TYPE_OF_PRIVATE_ACCOMMODATION';
        } else {
            return false;
        }
        accommodation.errors = errors;
        if (Object.keys(errors).length > 0) {
            show(state);
        } else if (then !== null) {
            goTo(then);
        } else {
            accommodationNext(resume);
        }
        return true;
    }

    /** The answers that go with an accommodation change: which address, living away from home, a former home, a caravan's site. */
    function otherHomeChange(change, answers) {
        ['ADDRESS_TYPE', 'SAME_BLOCK', 'AWAY_REASON', 'LIVE_WITH', 'FORMER_SOLD', 'LEFT_DATE', 'LEFT', 'SITE_FEES', 'CARAVAN_BOUGHT']
            .forEach(function (field) {
                if (answers[field] !== undefined) {
                    change[field] = answers[field];
                }
            });
        if (answers.LEFT_DATE !== undefined && change.LEFT === undefined) {
            change.LEFT = answers.LEFT_DATE;
            change.LEFT_DATE = isoDate(answers.LEFT_DATE);
        }
        if (answers.RENT_KIND === 'Caravan or mobile home' && answers.SITE_FEES !== undefined && change.CARAVAN_BOUGHT === undefined) {
            change.SITE_FEES = answers.SITE_FEES;
            change.CARAVAN_BOUGHT = answers.SITE_FEES === 'X' ? answers.PURCHASE_DATE : '';
        }
        if (change.CARAVAN_BOUGHT && change.TYPE === 'ACCOMMODATION') {
            change.PURCHASE_DATE = isoDate(change.CARAVAN_BOUGHT);
        }
    }

    function otherHomeRows(change, rows) {
        if (change.ADDRESS_TYPE) {
            var address = accommodationAddresses().filter(function (each) { return each.type === change.ADDRESS_TYPE; })[0];
            rows.push({ label: 'Accommodation for', value: address ? address.text : change.ADDRESS_TYPE });
        }
        if (change.SAME_BLOCK !== undefined) {
            rows.push({ label: 'On your parents\' block', value: yesNo(change.SAME_BLOCK) });
        }
        if (change.AWAY_REASON) {
            rows.push({ label: 'Not living at home', value: change.AWAY_REASON + ', ' + change.LIVE_WITH.toLowerCase() });
        }
        if (change.FORMER_SOLD !== undefined) {
            rows.push({ label: 'Former home', value: change.FORMER_SOLD === 'X' ? 'Sold or no longer owned' : 'Still owned, left ' + change.LEFT });
        }
        if (change.CARAVAN_BOUGHT !== undefined) {
            rows.push({ label: 'Caravan or mobile home', value: change.SITE_FEES === 'X' ? 'Owned, bought ' + change.CARAVAN_BOUGHT + ', site fees paid' : 'Not owned' });
        }
    }

    // ---- moving to an area with fewer jobs: the other reasons (MALEP) ----

    // Why else the customer moves there: each reason's screen, or a reason of their own typed under the choice.
    var MALEP_REASONS = [{ label: 'To use my skills or qualifications in work there', state: 'ADDRESS_MOVING_TO_A_NEW_LOCATION.SKILLS_DETAILS' },
        { label: 'To take part in a rehabilitation or labour market programme',
            state: 'ADDRESS_MOVING_TO_A_NEW_LOCATION.REHABILITATION_OR_LABOUR_MARKET_JOB_ACTIVE' },
        { label: 'Because of extreme circumstances', state: 'ADDRESS_MOVING_TO_A_NEW_LOCATION.EXTREME_CIRCUMSTANCES' },
        { label: 'Another reason' }];
    var MALEP_SKILLS = ['A trade qualification', 'A professional qualification', 'Work experience in an industry there'];
    var MALEP_EXTREME = ['Family and domestic violence', 'A natural disaster', 'Serious illness or injury', 'Losing my home'];
    ['MALEP_REASONS', 'EMPLOYMENT_DETAILS', 'SKILLS_DETAILS', 'SKILLS_EVIDENCE', 'REHABILITATION_OR_LABOUR_MARKET_JOB_ACTIVE',
        'REHABILITATION_OR_LABOUR_MARKET_PROGRAMME', 'EXTREME_CIRCUMSTANCES', 'EXTREME_CIRCUMSTANCE_DETAILS', 'EXTREME_CIRCUMSTANCE_STATEMENT']
        .forEach(function (name) { TITLES['ADDRESS_MOVING_TO_A_NEW_LOCATION.' + name] = 'Moving to a new location'; });

    function malepOptions(labels, chosen, action) {
        return labels.map(function (label, index) { return { label: label, selected: label === chosen, onTapped: action + index }; });
    }

    function malepText(label, value, error, field, maxLength) {
        return { label: label, value: value || '', error: error || '', maxLength: maxLength, onFinishedEditing: 'didEnter:' + field };
    }

    function malepDate(label, value, error, field) {
        return { label: label, value: value || '', error: error || '', onChanged: 'didPickMalepDate:' + field };
    }

    /** The screens of the other reasons for moving (the yes or no ones are shown as the other questions of the address). */
    function malepScreen(state, screen) {
        var prefix = 'ADDRESS_MOVING_TO_A_NEW_LOCATION.';
        if (editing === null || state.indexOf(prefix) !== 0) {
            return;
        }
        var errors = editing.errors;
        if (state === prefix + 'MALEP_REASONS') {
            screen[state + '.selectInput'] = { label: 'Why are you moving to this area?', error: errors.malepReason || '',
                value: malepOptions(MALEP_REASONS.map(function (each) { return each.label; }), editing.malepReason, 'didSelectMalepReason') };
            screen[state + '.textInput'] = malepText('If another reason, tell us what it is', editing.malepOther, errors.malepOther, 'malepOther', 100);
        } else if (state === prefix + 'EMPLOYMENT_DETAILS') {
            screen[state + '.nameInput'] = malepText('Employer name', editing.employerName, errors.employerName, 'employerName', 40);
            screen[state + '.contactInput'] = malepText('Employer phone number', editing.employerPhone, errors.employerPhone, 'employerPhone', 10);
            screen[state + '.addressInput'] = malepText('Employer address', editing.employerAddress, errors.employerAddress, 'employerAddress', 80);
            screen[state + '.dateInput'] = malepDate('When do you start this job?', editing.employerDate, errors.employerDate, 'employerDate');
        } else if (state === prefix + 'SKILLS_DETAILS') {
            screen[state + '.selectInput'] = { label: 'Which skills will you use in work there?', error: errors.skill || '',
                value: malepOptions(MALEP_SKILLS, editing.skill, 'didSelectMalepSkill') };
        } else if (state === prefix + 'REHABILITATION_OR_LABOUR_MARKET_PROGRAMME') {
            screen[state + '.nameInput'] = malepText('Programme name', editing.programmeName, errors.programmeName, 'programmeName', 40);
            screen[state + '.addressInput'] = malepText('Programme address', editing.programmeAddress, errors.programmeAddress, 'programmeAddress', 80);
            screen[state + '.startDateInput'] = malepDate('Start date', editing.programmeStart, errors.programmeStart, 'programmeStart');
            screen[state + '.endDateInput'] = malepDate('End date', editing.programmeEnd, errors.programmeEnd, 'programmeEnd');
        } else if (state === prefix + 'EXTREME_CIRCUMSTANCES') {
            screen[state + '.introText'] = { value: 'You may have to move because of something you could not control.' };
            screen[state + '.selectInput'] = { label: 'What happened?', error: errors.extreme || '',
                value: malepOptions(MALEP_EXTREME, editing.extreme, 'didSelectMalepExtreme') };
        } else if (state === prefix + 'EXTREME_CIRCUMSTANCE_DETAILS') {
            screen[state + '.dateInput'] = malepDate('When did this happen?', editing.extremeDate, errors.extremeDate, 'extremeDate');
        } else if (state === prefix + 'EXTREME_CIRCUMSTANCE_STATEMENT') {
            screen[state + '.textInput'] = malepText('Tell us what happened and why you had to move', editing.extremeStatement,
                errors.extremeStatement, 'extremeStatement', 500);
        }
    }

    /** The error of a required date: given, and not after today where [past] is set. */
    function malepDateError(date, past) {
        var iso = isoDate(date);
        return !iso ? 'Select the date' : past && iso > session.systemDate ? 'The date cannot be in the future' : '';
    }

    /**
     * Next on the other reasons for moving: each screen's answers are checked (required; a phone number, a programme
     * ending after it starts, an event not after today); the last screen of a reason gives the reason kept with the address.
     */
    function malepNext(state) {
        var prefix = 'ADDRESS_MOVING_TO_A_NEW_LOCATION.';
        var errors = {};
        var reason = null;
        var then = null;
        if (state === prefix + 'MALEP_REASONS') {
            var chosen = MALEP_REASONS.filter(function (each) { return each.label === editing.malepReason; })[0];
            if (!chosen) {
                errors.malepReason = 'Select a reason';
            } else if (!chosen.state && !editing.malepOther) {
                errors.malepOther = 'Tell us your reason';
            } else if (chosen.state) {
                then = chosen.state;
            } else {
                reason = 'Another reason: ' + editing.malepOther;
            }
        } else if (state === prefix + 'EMPLOYMENT_DETAILS') {
            ['employerName', 'employerAddress'].forEach(function (field) {
                if (!editing[field]) {
                    errors[field] = 'Enter the ' + (field === 'employerName' ? 'employer\'s name' : 'employer\'s address');
                }
            });
            editing.employerPhone = (editing.employerPhone || '').replace(/\s/g, '');
            if (validate('OTH', editing.employerPhone)) {
                errors.employerPhone = validate('OTH', editing.employerPhone);
            }
            if (malepDateError(editing.employerDate, false)) {
                errors.employerDate = malepDateError(editing.employerDate, false);
            }
            then = prefix + 'JOB_ACTIVE_EVIDENCE';
        } else if (state === prefix + 'SKILLS_DETAILS') {
            errors = editing.skill ? {} : { skill: 'Select an answer' };
            then = prefix + 'SKILLS_EVIDENCE';
        } else if (state === prefix + 'REHABILITATION_OR_LABOUR_MARKET_PROGRAMME') {
            ['programmeName', 'programmeAddress'].forEach(function (field) {
                if (!editing[field]) {
                    errors[field] = 'Enter the programme\'s ' + (field === 'programmeName' ? 'name' : 'address');
                }
            });
            if (malepDateError(editing.programmeStart, false)) {
                errors.programmeStart = malepDateError(editing.programmeStart, false);
            }
            if (malepDateError(editing.programmeEnd, false) || isoDate(editing.programmeEnd) <= isoDate(editing.programmeStart)) {
                errors.programmeEnd = malepDateError(editing.programmeEnd, false) || 'The end date must be after the start date';
            }
            reason = 'A rehabilitation or labour market programme: ' + editing.programmeName + ', ' + editing.programmeAddress + ', '
                + editing.programmeStart + ' to ' + editing.programmeEnd + (editing.referred === 'X' ? ', referred by the provider' : ', not referred');
        } else if (state === prefix + 'EXTREME_CIRCUMSTANCES') {
            errors = editing.extreme ? {} : { extreme: 'Select what happened' };
            then = prefix + 'EXTREME_CIRCUMSTANCE_DETAILS';
        } else if (state === prefix + 'EXTREME_CIRCUMSTANCE_DETAILS') {
            errors = malepDateError(editing.extremeDate, true) ? { extremeDate: malepDateError(editing.extremeDate, true) } : {};
            then = prefix + 'EXTREME_CIRCUMSTANCE_STATEMENT';
        } else if (state === prefix + 'EXTREME_CIRCUMSTANCE_STATEMENT') {
            errors = editing.extremeStatement ? {} : { extremeStatement: 'Tell us what happened' };
            reason = 'Extreme circumstances: ' + editing.extreme + ' on ' + editing.extremeDate + ': ' + editing.extremeStatement;
        } else {
            return false;
        }
        editing.errors = errors;
        if (Object.keys(errors).length > 0) {
            show(state);
        } else if (reason !== null && then === null) {
            editing.reason = reason;
            addressNext();
        } else {
            goTo(then);
        }
        return true;
    }

    /** The choices and dates of the other reasons for moving; a choice is shown as the flow keeps it. */
    function malepAction(name, args) {
        var choice = /^didSelectMalep(Reason|Skill|Extreme)(\d+)$/.exec(name);
        var date = /^didPickMalepDate:(\w+)$/.exec(name);
        var typed = /^didEnter:(\w+)$/.exec(name);
        if (typed && editing !== null && props.state.indexOf('ADDRESS_MOVING_TO_A_NEW_LOCATION.') === 0) {
            // The typed text is given back to its field, so the screen keeps it when it is drawn again (a date picked).
            editing[typed[1]] = String(args[0]).trim();
            show(props.state);
            return true;
        }
        if (choice) {
            var index = Number(choice[2]);
            if (choice[1] === 'Reason') {
                editing.malepReason = MALEP_REASONS[index].label;
            } else if (choice[1] === 'Skill') {
                editing.skill = MALEP_SKILLS[index];
            } else {
                editing.extreme = MALEP_EXTREME[index];
            }
            return true;
        }
        if (date) {
            editing[date[1]] = args[0];
            return true;
        }
        return false;
    }

    /** Asks about the person sharing the home in turn; once answered, they wait in the cart. */
    function sharerNext() {
        var state = props.state;
        var name = /^[A-Za-z][A-Za-z' -]*$/;
        if (state === 'ADD_EDIT_SHARER_DETAILS.WHO_ARE_YOU_LIVING_WITH') {
            sharer.errors = {};
            if (!name.test(sharer.FIRST_NAME || '')) {
                sharer.errors.firstName = 'Enter their first name';
            }
            if (!name.test(sharer.SURNAME || '')) {
                sharer.errors.surname = 'Enter their surname';
            }
        } else if (state === 'ADD_EDIT_SHARER_DETAILS.TYPE_OF_RELATIONSHIP_WITH_SHARER') {
            sharer.errors = !sharer.RELATIONSHIP_KIND ? { relationship: 'Select an answer' }
                : sharer.RELATIONSHIP_KIND === 'Other' && !sharer.RELATIONSHIP_OTHER ? { other: 'Describe your relationship' } : {};
        } else if (state === 'ADD_EDIT_SHARER_DETAILS.SHARER_S_GENDER') {
            sharer.errors = sharer.GENDER ? {} : { gender: 'Select an answer' };
        } else if (state === 'ADD_EDIT_SHARER_DETAILS.SHARER_S_AGE') {
            sharer.errors = /^\d{1,3}$/.test(sharer.AGE || '') && Number(sharer.AGE) <= 120 ? {} : { age: 'Enter the age in years' };
        } else if (state === 'ADD_EDIT_SHARER_DETAILS.CONSIDERED_A_COUPLE') {
            sharer.errors = sharer.COUPLE !== undefined ? {} : { couple: 'Select yes or no' };
        } else if (SHARER_QUESTIONS[state]) {
            sharer.errors = {};
            if (sharer[SHARER_QUESTIONS[state].field] === undefined) {
                sharer.errors[SHARER_QUESTIONS[state].field] = 'Select yes or no';
            }
        } else {
            var iso = isoDate(sharer.DATE);
            sharer.errors = !iso ? { date: 'Select the date this person moved in' }
                : iso > session.systemDate ? { date: 'The date cannot be in the future' } : {};
        }
        if (Object.keys(sharer.errors).length > 0) {
            show(state);
        } else if (state === 'ADD_EDIT_SHARER_DETAILS.WHO_ARE_YOU_LIVING_WITH') {
            goTo('ADD_EDIT_SHARER_DETAILS.SHARER_S_GENDER');
        } else if (state === 'ADD_EDIT_SHARER_DETAILS.TYPE_OF_RELATIONSHIP_WITH_SHARER') {
            goTo('ADD_EDIT_SHARER_DETAILS.DATE_SHARER_S_MOVED_IN');
        } else if (state === 'ADD_EDIT_SHARER_DETAILS.SHARER_S_GENDER') {
            goTo('ADD_EDIT_SHARER_DETAILS.SHARER_S_AGE');
        } else if (state === 'ADD_EDIT_SHARER_DETAILS.SHARER_S_AGE') {
            goTo('ADD_EDIT_SHARER_DETAILS.CONSIDERED_A_COUPLE');
        } else if (state === 'ADD_EDIT_SHARER_DETAILS.CONSIDERED_A_COUPLE') {
            // Someone considered a couple with the customer: they say whether they are in a relationship, share parenting,
            // lived together before and fear for their safety if the person is contacted.
            // Someone else: how they are related to the customer.
            goTo(sharer.COUPLE === 'X' ? 'ADD_EDIT_SHARER_DETAILS.RELATIONSHIP_WITH_SHARER' : 'ADD_EDIT_SHARER_DETAILS.TYPE_OF_RELATIONSHIP_WITH_SHARER');
        } else if (state === 'ADD_EDIT_SHARER_DETAILS.RELATIONSHIP_WITH_SHARER') {
            goTo('ADD_EDIT_SHARER_DETAILS.SHARER_S_RELATIONSHIP_WITH_OTHER');
        } else if (state === 'ADD_EDIT_SHARER_DETAILS.SHARER_S_RELATIONSHIP_WITH_OTHER') {
            goTo('ADD_EDIT_SHARER_DETAILS.SHARE_PARENTING_WITH_SHARER');
        } else if (state === 'ADD_EDIT_SHARER_DETAILS.SHARE_PARENTING_WITH_SHARER') {
            goTo('ADD_EDIT_SHARER_DETAILS.LIVED_AT_DIFFERENT_ADDRESS_WITH_SHARER');
        } else if (state === 'ADD_EDIT_SHARER_DETAILS.LIVED_AT_DIFFERENT_ADDRESS_WITH_SHARER') {
            goTo('ADD_EDIT_SHARER_DETAILS.JOINT_FINANCIAL_COMMITMENT');
        } else if (state === 'ADD_EDIT_SHARER_DETAILS.JOINT_FINANCIAL_COMMITMENT') {
            goTo('ADD_EDIT_SHARER_DETAILS.CONCERNED_ABOUT_SAFETY');
        } else if (state === 'ADD_EDIT_SHARER_DETAILS.CONCERNED_ABOUT_SAFETY') {
            goTo('ADD_EDIT_SHARER_DETAILS.DATE_SHARER_S_MOVED_IN');
        } else {
            // Told about: the person joins (or, edited, replaces their entry in) the sharers summary.
            var couple = sharer.COUPLE === 'X';
            var entry = { FIRST_NAME: sharer.FIRST_NAME, SURNAME: sharer.SURNAME, GENDER: sharer.GENDER, COUPLE: sharer.COUPLE,
                MOVED_IN: isoDate(sharer.DATE), DATE: sharer.DATE, AGE: sharer.AGE, RELATIONSHIP_KIND: couple ? undefined : sharer.RELATIONSHIP_KIND,
                RELATIONSHIP_OTHER: couple ? undefined : sharer.RELATIONSHIP_OTHER,
                RELATIONSHIP: couple ? undefined : sharer.RELATIONSHIP_KIND === 'Other' ? sharer.RELATIONSHIP_OTHER : sharer.RELATIONSHIP_KIND,
                SHARED_PARENTING: couple ? sharer.SHARED_PARENTING : undefined, LIVED_ELSEWHERE: couple ? sharer.LIVED_ELSEWHERE : undefined,
                IN_RELATIONSHIP: couple ? sharer.IN_RELATIONSHIP : undefined, OTHER_RELATIONSHIP: couple ? sharer.OTHER_RELATIONSHIP : undefined, SAFETY: couple ? sharer.SAFETY : undefined,
                JOINT_FINANCES: couple ? sharer.JOINT_FINANCES : undefined, EDITED: sharer.index !== undefined };
            if (sharer.index !== undefined) {
                sharers[sharer.index] = entry;
            } else {
                sharers.push(entry);
            }
            sharer = null;
            toSharers();
        }
    }

    /** The sharers summary, reached after the questions about a person: back from it goes to before those questions. */
    function toSharers() {
        history = history.filter(function (each) { return each.indexOf('ADD_EDIT_SHARER_DETAILS.') !== 0; });
        goTo('ADD_EDIT_SHARER_DETAILS.SHARER_DETAILS_SUMMARY');
    }

    /** Done with the sharers summary: the people listed wait in the cart (nobody listed, no change). */
    function sharersNext() {
        if (sharers.length) {
            changes.sharers = sharers;
        } else {
            delete changes.sharers;
        }
        sharers = null;
        accommodation = null;
        toDashboard();
    }

    function removeNext() {
        var current = details.ADDRESSES.ADDRESSLIST[editing.INDEX];
        if (props.state === 'ADDRESS_REMOVE_ADDRESS.REMOVE_ADDRESS') {
            var error = endDateError(editing.date, current);
            editing.errors = error ? { date: error } : {};
            if (error) {
                show(props.state);
            } else {
                goTo('ADDRESS_REMOVE_ADDRESS.MAILING_MESSAGES');
            }
            return;
        }
        changes.address = {
            INDEX: editing.INDEX, TYPE: current.TYPE.CODE, LABEL: current.TYPE.LITERAL + ' address',
            REMOVE: true, END_DATE: isoDate(editing.date), DATE: editing.date
        };
        editing = null;
        toDashboard();
    }

    function weekly(amount, frequency) {
        return Number(amount) / FREQUENCIES.filter(function (each) { return each.code === frequency; })[0].weeks;
    }

    /**
     * The errors of an amount and how often: an amount in dollars and cents above nothing and a frequency;
     * lodging only cannot cost more than board and lodging.
     */
    function amountErrors(asked) {
        var errors = {};
        var amount = accommodation[asked.amount] || '';
        if (!/^\d+(\.\d{1,2})?$/.test(amount) || Number(amount) <= 0) {
            errors.amount = 'Enter an amount in dollars and cents';
        }
        if (!accommodation[asked.frequency]) {
            errors.frequency = 'Select how often you pay';
        }
        if (!errors.amount && !errors.frequency && asked.amount === 'LODGING_AMOUNT'
                && weekly(amount, accommodation.LODGING_FREQUENCY) > weekly(accommodation.AMOUNT, accommodation.FREQUENCY)) {
            errors.amount = 'Lodging only cannot cost more than board and lodging';
        }
        if (!errors.amount && !errors.frequency && asked.amount === 'AMOUNT' && (accommodation.OTHERS_LIVING === 'X' || accommodation.NEW_RENT)
                && weekly(amount, accommodation.FREQUENCY) > weekly(accommodation.TOTAL_AMOUNT, accommodation.TOTAL_FREQUENCY)) {
            errors.amount = 'Your rent cannot be more than the total rent for your home';
        }
        if (!errors.amount) {
            accommodation[asked.amount] = Number(amount).toFixed(2);
        }
        return errors;
    }

    /** Asks the accommodation questions in turn; once answered, the change waits in the cart. */
    function accommodationNext(from) {
        var state = from || props.state;
        if (!from && otherHomeNext(state)) {
            return;
        }
        if (state === 'UPDATE_ACCOMMODATION.CURRENT_ARRANGEMENT') {
            accommodation.errors = accommodation.ARRANGEMENT ? {} : { arrangement: 'Select where you live now' };
        } else if (state === 'ACCOMMODATION_SINGLE_SCREENS.CONFIRM_HOMELESSNESS') {
            accommodation.errors = accommodation.HOMELESSNESS ? {} : { homelessness: 'Select an answer' };
        } else if (state === 'LIVING_CIRCUMSTANCES.LIVING_SITUATION_EMERGENCY_ACCOMMODATION') {
            accommodation.errors = accommodation.SITUATION ? {} : { situation: 'Select where you are staying' };
        } else if (AMOUNT_SCREENS[state]) {
            accommodation.errors = amountErrors(AMOUNT_SCREENS[state]);
        } else if (OWNER_QUESTIONS[state]) {
            accommodation.errors = {};
            if (accommodation[OWNER_QUESTIONS[state].field] === undefined) {
                accommodation.errors[OWNER_QUESTIONS[state].field] = 'Select yes or no';
            }
        } else if (state === 'HOME_OWNERSHIP.INTRODUCTION' || state === 'NEW_RENT_AMOUNT.INTRODUCTION' || state === 'LIVING_CIRCUMSTANCES.INTRODUCTION'
                || state === 'PAYING_FOR_ACCOMMODATION.INTRODUCTION') {
            accommodation.errors = {};
        } else if (state === 'HOME_OWNERSHIP.DATE_OF_PURCHASE') {
            // The home may have been bought before the customer lived there, but not after today.
            var bought = isoDate(accommodation.PURCHASE_DATE);
            accommodation.errors = !bought ? { purchase: 'Select the date you bought your home' }
                : bought > session.systemDate ? { purchase: 'The date cannot be in the future' } : {};
        } else if (state === 'LIVING_CIRCUMSTANCES.LIVING_SITUATION') {
            accommodation.errors = accommodation.LIVING ? {} : { living: 'Select your living situation' };
        } else if (state === 'LIVING_CIRCUMSTANCES.TYPE_OF_FREE_ACCOMMODATION') {
            accommodation.errors = accommodation.FREE_KIND ? {} : { freeKind: 'Select an answer' };
        } else if (state === 'LIVING_CIRCUMSTANCES.TYPE_OF_ACCOMMODATION') {
            accommodation.errors = accommodation.RENT_TYPE ? {} : { rentType: 'Select what you rent' };
        } else if (state.indexOf('LIVING_CIRCUMSTANCES.TYPE_OF_') === 0) {
            accommodation.errors = accommodation.RENT_KIND ? {} : { rentKind: 'Select an answer' };
        } else if (state === 'PAYING_FOR_ACCOMMODATION.ABLE_TO_SEPARATE_PAYMENTS') {
            accommodation.errors = accommodation.SEPARATE !== undefined ? {} : { separate: 'Select yes or no' };
        } else if (state === 'PAYING_FOR_ACCOMMODATION.PAYING_FOR_WHAT') {
            accommodation.errors = accommodation.PAYING_FOR.length ? {} : { payingFor: 'Select what you pay for' };
        } else {
            // From when: not after today, and not before the customer began living at the residential address.
            var iso = isoDate(accommodation.DATE);
            var began = residentialAddress().START_DATE;
            var error = !iso ? 'Select the date this started' : iso > session.systemDate ? 'The date cannot be in the future'
                : iso < began ? 'The date cannot be before ' + began : '';
            accommodation.errors = error ? { date: error } : {};
        }
        if (Object.keys(accommodation.errors).length > 0) {
            show(state);
        } else if (state === 'UPDATE_ACCOMMODATION.CURRENT_ARRANGEMENT' && accommodation.ARRANGEMENT === 'SHR') {
            // Each person sharing the home is told about in turn (name first), then listed on the sharers summary.
            sharers = (changes.sharers || []).slice();
            sharer = { errors: {} };
            goTo('ADD_EDIT_SHARER_DETAILS.WHO_ARE_YOU_LIVING_WITH');
        } else if (state === 'UPDATE_ACCOMMODATION.CURRENT_ARRANGEMENT' && accommodation.ARRANGEMENT === 'HML') {
            goTo('ACCOMMODATION_SINGLE_SCREENS.CONFIRM_HOMELESSNESS');
        } else if (state === 'ACCOMMODATION_SINGLE_SCREENS.CONFIRM_HOMELESSNESS') {
            goTo('LIVING_CIRCUMSTANCES.LIVING_SITUATION_EMERGENCY_ACCOMMODATION');
        } else if (state === 'UPDATE_ACCOMMODATION.CURRENT_ARRANGEMENT' && accommodation.ARRANGEMENT === 'OWN') {
            goTo('HOME_OWNERSHIP.INTRODUCTION');
        } else if (state === 'HOME_OWNERSHIP.INTRODUCTION') {
            goTo('HOME_OWNERSHIP.LAND_SIZE');
        } else if (state === 'UPDATE_ACCOMMODATION.CURRENT_ARRANGEMENT' && accommodation.ARRANGEMENT === 'LIV') {
            goTo('LIVING_CIRCUMSTANCES.INTRODUCTION');
        } else if (state === 'LIVING_CIRCUMSTANCES.INTRODUCTION') {
            goTo('LIVING_CIRCUMSTANCES.LIVING_SITUATION');
        } else if (state === 'LIVING_CIRCUMSTANCES.LIVING_SITUATION') {
            goTo(accommodation.LIVING === 'TNT' ? 'LIVING_CIRCUMSTANCES.LIVE_WITH_PRIMARY_TENANT' : 'LIVING_CIRCUMSTANCES.TYPE_OF_FREE_ACCOMMODATION');
        } else if (state === 'LIVING_CIRCUMSTANCES.TYPE_OF_FREE_ACCOMMODATION') {
            goTo('LIVING_CIRCUMSTANCES.DATE_STARTED_LIVING_HERE');
        } else if (OWNER_QUESTIONS[state]) {
            var asked = OWNER_QUESTIONS[state];
            goTo(accommodation[asked.field] === '' && asked.otherwise ? asked.otherwise : asked.next);
        } else if (state === 'PAYING_FOR_ACCOMMODATION.PAYING_FOR_WHAT') {
            // Paying for meals is board and lodging; else the customer pays rent.
            goTo(accommodation.PAYING_FOR.indexOf('MEALS') >= 0 ? 'PAYING_FOR_ACCOMMODATION.FOR_BOARD_LODGINGS_HOW_MUCH_AND_HOW_OFTEN'
                : 'PAYING_FOR_ACCOMMODATION.PAY_HOW_MUCH_AND_HOW_OFTEN');
        } else if (state === 'UPDATE_ACCOMMODATION.CURRENT_ARRANGEMENT' && accommodation.ARRANGEMENT === 'RNT') {
            // A renter says what they rent (and which kind of government housing or retirement facility); living with
            // others, they tell the total rent for the home, then their part of it.
            goTo('LIVING_CIRCUMSTANCES.TYPE_OF_ACCOMMODATION');
        } else if (state === 'LIVING_CIRCUMSTANCES.TYPE_OF_ACCOMMODATION' && rentType(accommodation.RENT_TYPE).state) {
            goTo(rentType(accommodation.RENT_TYPE).state);
        } else if (state.indexOf('LIVING_CIRCUMSTANCES.TYPE_OF_') === 0) {
            goTo('PAYING_FOR_ACCOMMODATION.INTRODUCTION');
        } else if (state === 'PAYING_FOR_ACCOMMODATION.INTRODUCTION') {
            goTo('PAYING_FOR_ACCOMMODATION.NAME_ON_RENTAL_CONTRACT');
        } else if (state === 'PAYING_FOR_ACCOMMODATION.TOTAL_AMOUNT_BEING_CHARGED') {
            goTo('PAYING_FOR_ACCOMMODATION.PAY_HOW_MUCH_AND_HOW_OFTEN');
        } else if (state === 'NEW_RENT_AMOUNT.INTRODUCTION') {
            goTo('NEW_RENT_AMOUNT.TOTAL_AMOUNT_CHARGED');
        } else if (state === 'NEW_RENT_AMOUNT.TOTAL_AMOUNT_CHARGED') {
            goTo('NEW_RENT_AMOUNT.NET_AMOUNT_CHARGED');
        } else if (state === 'NEW_RENT_AMOUNT.NET_AMOUNT_CHARGED') {
            goTo('NEW_RENT_AMOUNT.DATE_RENT_STARTED');
        } else if (state === 'UPDATE_ACCOMMODATION.CURRENT_ARRANGEMENT' && accommodation.ARRANGEMENT === 'BRD') {
            goTo('PAYING_FOR_ACCOMMODATION.FOR_BOARD_LODGINGS_HOW_MUCH_AND_HOW_OFTEN');
        } else if (state === 'PAYING_FOR_ACCOMMODATION.FOR_BOARD_LODGINGS_HOW_MUCH_AND_HOW_OFTEN') {
            goTo('PAYING_FOR_ACCOMMODATION.ABLE_TO_SEPARATE_PAYMENTS');
        } else if (state === 'PAYING_FOR_ACCOMMODATION.ABLE_TO_SEPARATE_PAYMENTS' && accommodation.SEPARATE === 'X') {
            goTo('PAYING_FOR_ACCOMMODATION.FOR_LODGINGS_HOW_MUCH_AND_HOW_OFTEN');
        } else if (state.indexOf('PAYING_FOR_ACCOMMODATION.') === 0 && state !== 'PAYING_FOR_ACCOMMODATION.DATE_STARTED_PAYING') {
            goTo('PAYING_FOR_ACCOMMODATION.DATE_STARTED_PAYING');
        } else if (state !== 'UPDATE_ACCOMMODATION.DATE_STARTED_LIVING_HERE' && state !== 'PAYING_FOR_ACCOMMODATION.DATE_STARTED_PAYING'
                && state !== 'NEW_RENT_AMOUNT.DATE_RENT_STARTED' && !LIVING_DATES[state]) {
            goTo('UPDATE_ACCOMMODATION.DATE_STARTED_LIVING_HERE');
        } else {
            // Living with the person who rents the home is renting; else living rent free.
            var tenant = accommodation.ARRANGEMENT === 'LIV' && accommodation.LIVING === 'TNT' && accommodation.PAYING === 'X';
            var boards = tenant && accommodation.PAYING_FOR.indexOf('MEALS') >= 0;
            var arrangement = accommodation.ARRANGEMENT === 'LIV' ? (tenant ? (boards ? 'BRD' : 'RNT') : 'FRE') : accommodation.ARRANGEMENT;
            var paying = arrangement === 'RNT' || arrangement === 'BRD';
            var lodging = arrangement === 'BRD' && accommodation.SEPARATE === 'X';
            var shared = accommodation.ARRANGEMENT === 'RNT' && (accommodation.OTHERS_LIVING === 'X' || accommodation.NEW_RENT);
            changes.accommodation = {
                PRIMARY_TENANT: tenant ? accommodation.PRIMARY_TENANT : undefined, ON_CONTRACT: tenant || arrangement === 'RNT' ? accommodation.ON_CONTRACT : undefined,
                MARKET_RENT: tenant ? accommodation.MARKET_RENT : undefined,
                INCOME_USED: tenant && accommodation.MARKET_RENT === '' ? accommodation.INCOME_USED : undefined,
                PAYING_FOR: tenant ? PAYING_FOR.filter(function (each) { return accommodation.PAYING_FOR.indexOf(each.code) >= 0; })
                    .map(function (each) { return each.code; }).join(',') : undefined,
                FREE_KIND: arrangement === 'FRE' ? (accommodation.LIVING === 'TNT' ? 'With the person who rents the home' : accommodation.FREE_KIND) : undefined,
                ARRANGEMENT: arrangement, SITUATION: accommodation.ARRANGEMENT === 'HML' ? accommodation.SITUATION : '',
                HOMELESSNESS: accommodation.ARRANGEMENT === 'HML' ? accommodation.HOMELESSNESS : undefined,
                START_DATE: isoDate(accommodation.DATE), DATE: accommodation.DATE,
                AMOUNT: paying ? accommodation.AMOUNT : '', FREQUENCY: paying ? accommodation.FREQUENCY : '',
                LODGING_AMOUNT: lodging ? accommodation.LODGING_AMOUNT : '', LODGING_FREQUENCY: lodging ? accommodation.LODGING_FREQUENCY : '',
                LAND_OVER_2HA: accommodation.LAND_OVER_2HA, MORE_TITLES: accommodation.MORE_TITLES, SITE_FEES: accommodation.SITE_FEES,
                CO_OWNED: accommodation.CO_OWNED, PURCHASE_DATE: isoDate(accommodation.PURCHASE_DATE), BOUGHT: accommodation.PURCHASE_DATE, COMPANY: accommodation.COMPANY, INCOME: accommodation.INCOME, TOTAL_AMOUNT: shared ? accommodation.TOTAL_AMOUNT : '',
                RENT_TYPE: accommodation.RENT_TYPE || '', RENT_KIND: rentType(accommodation.RENT_TYPE) && rentType(accommodation.RENT_TYPE).state
                    ? accommodation.RENT_KIND : '',
                TOTAL_FREQUENCY: shared ? accommodation.TOTAL_FREQUENCY : ''
            };
            otherHomeChange(changes.accommodation, accommodation);
            accommodation = null;
            toDashboard();
        }
    }

    /**
     * The away from home questions of a new temporary address, then the address as before; the myGov address
     * confirmed (no leaves it), the partner moving too, then its start date as for any new address.
     */
    function questionNext() {
        var state = props.state;
        if (state === 'ADDRESS_CONFIRM_MY_GOV.INTRODUCTION') {
            goTo('ADDRESS_CONFIRM_MY_GOV.CONFIRM_ADDRESS');
        } else if (answered()) {
            if (state === 'ADDRESS_CONFIRM_MY_GOV.CONFIRM_ADDRESS') {
                if (editing.mygov !== 'X') {
                    editing = null;
                    toDashboard();
                } else {
                    goTo(session.partnerFirstName ? 'ADDRESS_CONFIRM_MY_GOV.IS_YOUR_PARTNER_MOVING_WITH_YOU' : 'ADDRESS_ADD_EDIT.ADDRESS_START_DATE');
                }
            } else if (YES_NO[state].next) {
                goTo(editing[YES_NO[state].field] === '' && YES_NO[state].otherwise ? YES_NO[state].otherwise : YES_NO[state].next);
            } else {
                addressNext();
            }
        }
    }

    /** The people the customer cares for, as the backend holds them. */
    function careReceivers() {
        return (details.CARE_RECEIVERS || []).map(function (each) { return each.NAME; });
    }

    /**
     * A customer caring for someone who moves their residential address says whether the people they care for move too
     * (an answer required) and, if not, who stays (at least one ticked); then the address goes on as before.
     */
    function caringNext() {
        var state = props.state;
        editing.errors = {};
        if (state === 'ADDRESS_CARING_FOR_SOMEONE.INTRODUCTION') {
            goTo('ADDRESS_CARING_FOR_SOMEONE.CARING_FOR_SOMEONE');
            return;
        }
        if (state === 'ADDRESS_CARING_FOR_SOMEONE.CARING_FOR_SOMEONE' && editing.caring === undefined) {
            editing.errors.caring = 'Select yes or no';
        } else if (state === 'ADDRESS_CARING_FOR_SOMEONE.PEOPLE_NOT_MOVING_WITH_YOU' && editing.notMoving.length === 0) {
            editing.errors.notMoving = 'Select who is not moving with you';
        }
        if (Object.keys(editing.errors).length > 0) {
            show(state);
        } else if (state === 'ADDRESS_CARING_FOR_SOMEONE.CARING_FOR_SOMEONE' && editing.caring === '') {
            goTo('ADDRESS_CARING_FOR_SOMEONE.PEOPLE_NOT_MOVING_WITH_YOU');
        } else {
            addressNext();
        }
    }

    function postalAddress() {
        return details.ADDRESSES.ADDRESSLIST.filter(function (address) { return address.TYPE.CODE === 'POS'; })[0];
    }

    /** Looks up the typed address at the backend: the addresses it finds are listed to pick from. */
    function searchAddress(text) {
        editing.search = String(text).trim();
        editing.picked = undefined;
        var url = session.baseUrl + SERVICE + "AddressSearchSet(GSK='" + session.gsk + "')?search=" + encodeURIComponent(editing.search);
        dhsnative.fetch(url, { method: 'GET' }, {
            resolve: function (response) {
                var found = response.ok ? JSON.parse(response.text).ADDRESSES : [];
                if (editing !== null && props.state === 'ADDRESS_ADD_EDIT.RAPID_ADDRESS_COLLECTION') {
                    editing.found = found;
                    editing.errors = found.length ? {} : { search: 'No address found' };
                    show(props.state);
                }
            },
            reject: function (error) { showError(error); }
        });
    }

    function addressNext() {
        var current = details.ADDRESSES.ADDRESSLIST[editing.INDEX];
        if (!temporaryEndChecked(props.state)) {
            return;
        }
        if (props.state === 'ADDRESS_ADD_EDIT.ADDRESS_LOCATION') {
            editing.errors = editing.overseas === undefined ? { location: 'Select where your new address is' } : {};
            if (editing.overseas === undefined) {
                show(props.state);
            } else {
                // An Australian address is first looked up; one not found is entered in full.
                goTo(editing.overseas ? 'ADDRESS_ADD_EDIT.OVERSEAS_ADDRESS_COLLECTION' : 'ADDRESS_ADD_EDIT.RAPID_ADDRESS_COLLECTION');
            }
            return;
        }
        if (props.state === 'ADDRESS_ADD_EDIT.RAPID_ADDRESS_COLLECTION') {
            goTo('ADDRESS_ADD_EDIT.AUSTRALIAN_ADDRESS_COLLECTION');
            return;
        }
        if (props.state === 'ADDRESS_ADD_EDIT.AUSTRALIAN_ADDRESS_COLLECTION' || props.state === 'ADDRESS_ADD_EDIT.OVERSEAS_ADDRESS_COLLECTION') {
            editing.errors = editing.overseas ? overseasErrors(editing) : addressErrors(editing);
            if (Object.keys(editing.errors).length > 0) {
                show(props.state);
                return;
            }
            goTo('ADDRESS_ADD_EDIT.ADDRESS_START_DATE');
            return;
        }
        if (props.state === 'ADDRESS_ADD_EDIT.ADDRESS_START_DATE') {
            var error = startDateError(editing.date, current);
            editing.errors = error ? { date: error } : {};
            if (error) {
                show(props.state);
                return;
            }
            // A partner lives at the residential address: the customer says whether they move too.
            if (current.TYPE.CODE === 'HOM' && session.partnerFirstName && editing.partnerMoving === undefined) {
                goTo('ADDRESS_ADD_EDIT.PARTNER_MOVING_DETAILS');
                return;
            }
        } else if (props.state === 'ADDRESS_ADD_EDIT.PARTNER_MOVING_DETAILS') {
            editing.errors = editing.partnerMoving === undefined ? { partner: 'Select yes or no' } : {};
            if (editing.partnerMoving === undefined) {
                show(props.state);
                return;
            }
        } else if (props.state === 'ADDRESS_ADD_EDIT.MAILING_OPTIONS') {
            editing.errors = editing.mailing === undefined ? { mailing: 'Select where we send your letters' } : {};
            if (editing.mailing === undefined) {
                show(props.state);
                return;
            }
        }
        // The customer cares for someone: they say whether the people they care for move with them.
        if (current.TYPE.CODE === 'HOM' && careReceivers().length && editing.caring === undefined) {
            editing.notMoving = [];
            goTo('ADDRESS_CARING_FOR_SOMEONE.INTRODUCTION');
            return;
        }
        // A temporary address (one with an end date) is where the customer lives away from home: they say how.
        if (current.END_DATE && editing.away === undefined) {
            goTo('ADDRESS_AAC.AWAY_FROM_HOME');
            return;
        }
        // The customer has a postal address too: they say where letters go once they move.
        if (current.TYPE.CODE === 'HOM' && postalAddress() && editing.mailing === undefined) {
            goTo('ADDRESS_ADD_EDIT.MAILING_OPTIONS');
            return;
        }
        // Moving the residential address to an area with fewer jobs (the backend's postcodes): the customer says why.
        if (editing.reason === undefined && current.TYPE.CODE === 'HOM' && !editing.overseas
                && (details.LOWER_EMPLOYMENT_POSTCODES || []).indexOf(editing.addressPostcode) >= 0) {
            goTo('ADDRESS_MOVING_TO_A_NEW_LOCATION.INTRODUCTION');
            return;
        }
        var address = newAddress();
        changes.address = {
            INDEX: editing.INDEX, TYPE: current.TYPE.CODE, LABEL: current.TYPE.LITERAL + ' address',
            LINE1: address.LINE1, LINE2: address.LINE2, SUBURB: address.SUBURB, STATE: address.STATE, POSTCODE: address.POSTCODE,
            COUNTRY: address.COUNTRY, COUNTRY_NAME: address.COUNTRY_NAME,
            START_DATE: isoDate(editing.date), DATE: editing.date, PARTNER_MOVING: editing.partnerMoving, MOVING_REASON: editing.reason,
            CARE_NOT_MOVING: editing.caring === undefined ? undefined : editing.notMoving.join(', '),
            MAILING: editing.mailing, AWAY_FROM_HOME: editing.away, DIFFERENT_PROVIDER: editing.provider, FAMILY_HOME: editing.familyHome,
            END_DATE: isoDate(editing.endDate) || undefined, UNTIL: editing.endDate
        };
        editing = null;
        toDashboard();
    }

    function contactType(type) {
        return CONTACT_TYPES.filter(function (contact) { return contact.type === type; })[0];
    }

    /** The phones the customer has (the mobile, home, work and other phones and the fax), which can be removed. */
    function heldPhones() {
        return CONTACT_TYPES.filter(function (contact) { return contact.type !== 'EMAIL' && contact.type !== 'ISP' && contactValue(contact.type); });
    }

    /**
     * Removes a phone: which one (an answer required), from when (not after today), and for a customer with a partner
     * whether the partner stopped using it too; the removal then waits in the cart.
     */
    function removeContactNext() {
        var state = props.state;
        if (state === 'REMOVE_CONTACT_DETAILS.REMOVE_DETAILS') {
            removing.errors = removing.TYPE ? {} : { type: 'Select the details to remove' };
        } else if (state === 'REMOVE_CONTACT_DETAILS.END_DATE') {
            var iso = isoDate(removing.DATE);
            removing.errors = !iso ? { date: 'Select the date you stopped using this number' }
                : iso > session.systemDate ? { date: 'The date cannot be in the future' } : {};
        } else {
            removing.errors = removing.PARTNER_ENDING !== undefined ? {} : { partner: 'Select yes or no' };
        }
        if (Object.keys(removing.errors).length > 0) {
            show(state);
        } else if (state === 'REMOVE_CONTACT_DETAILS.REMOVE_DETAILS') {
            goTo('REMOVE_CONTACT_DETAILS.END_DATE');
        } else if (state === 'REMOVE_CONTACT_DETAILS.END_DATE' && session.partnerFirstName) {
            goTo('REMOVE_CONTACT_DETAILS.PARTNER_ENDING');
        } else {
            delete changes[removing.TYPE];
            changes.removed = { TYPE: removing.TYPE, DATE: removing.DATE, END_DATE: isoDate(removing.DATE), PARTNER_ENDING: removing.PARTNER_ENDING };
            removing = null;
            toDashboard();
        }
    }

    function contactTypeOf(state) {
        for (var i = 0; i < CONTACT_TYPES.length; i++) {
            if (CONTACT_TYPES[i].state === state) {
                return CONTACT_TYPES[i].type;
            }
        }
        return null;
    }

    function emrNext() {
        if (props.state === 'ADD_EDIT_CONTACT_DETAILS.EMR_TERMS_AND_CONDITIONS') {
            changes.EMR = 'X';
            toDashboard();
            return;
        }
        emrError = emrAnswer === null ? 'Select yes or no' : '';
        if (emrError) {
            show(props.state);
        } else if (emrAnswer === 'X') {
            goTo('ADD_EDIT_CONTACT_DETAILS.EMR_TERMS_AND_CONDITIONS');
        } else {
            changes.EMR = '';
            toDashboard();
        }
    }

    function next() {
        if (homeNext()) {
            return;
        }
        if (removing !== null && props.state.indexOf('REMOVE_CONTACT_DETAILS.') === 0) {
            removeContactNext();
            return;
        }
        if (props.state === 'ADD_EDIT_CONTACT_DETAILS.IN_YOUR_NAME') {
            nameError = nameAnswer === null ? 'Select yes or no' : '';
            if (nameError) {
                show(props.state);
                return;
            }
            // A silent number is kept out of directories: the customer says whether the new number is one.
            changes.IN_YOUR_NAME = nameAnswer;
            silentAnswer = null;
            silentError = '';
            goTo('ADD_EDIT_CONTACT_DETAILS.SILENT_NUMBER');
            return;
        }
        if (props.state === 'ADD_EDIT_CONTACT_DETAILS.SILENT_NUMBER') {
            silentError = silentAnswer === null ? 'Select yes or no' : '';
            if (silentError) {
                show(props.state);
                return;
            }
            changes.SILENT = silentAnswer;
            toDashboard();
            return;
        }
        if (props.state === 'ADD_EDIT_CONTACT_DETAILS.SAME_FOR_PARTNER') {
            partnerError = partnerAnswer === null ? 'Select yes or no' : '';
            if (partnerError) {
                show(props.state);
                return;
            }
            changes.HOME_PARTNER = partnerAnswer;
            toDashboard();
            return;
        }
        if (props.state.indexOf('ADD_EDIT_CONTACT_DETAILS.EMR_') === 0) {
            emrNext();
            return;
        }
        if (accommodation !== null && (/^(UPDATE_ACCOMMODATION|LIVING_CIRCUMSTANCES|PAYING_FOR_ACCOMMODATION|HOME_OWNERSHIP|NEW_RENT_AMOUNT)\./.test(props.state)
                || props.state === 'ACCOMMODATION_SINGLE_SCREENS.CONFIRM_HOMELESSNESS')) {
            accommodationNext();
            return;
        }
        if (sharers !== null && props.state === 'ADD_EDIT_SHARER_DETAILS.SHARER_DETAILS_SUMMARY') {
            sharersNext();
            return;
        }
        if (sharer !== null && props.state.indexOf('ADD_EDIT_SHARER_DETAILS.') === 0) {
            sharerNext();
            return;
        }
        if (editing !== null && /^ADDRESS_EXTEND_ADDRESS\.\w+$/.test(props.state)) {
            extendNext();
            return;
        }
        if (editing !== null && /^ADDRESS_(AAC|CONFIRM_MY_GOV)\./.test(props.state)) {
            questionNext();
            return;
        }
        if (editing !== null && props.state.indexOf('ADDRESS_CARING_FOR_SOMEONE.') === 0) {
            caringNext();
            return;
        }
        if (editing !== null && props.state.indexOf('ADDRESS_MOVING_TO_A_NEW_LOCATION.') === 0) {
            movingNext();
            return;
        }
        if (editing !== null && props.state.indexOf('ADDRESS_REMOVE_ADDRESS.') === 0) {
            removeNext();
            return;
        }
        if (editing !== null && props.state.indexOf('ADDRESS_ADD_EDIT.') === 0) {
            addressNext();
            return;
        }
        var type = contactTypeOf(props.state);
        if (type === null) {
            return;
        }
        var value = typed[type] !== undefined ? typed[type] : contactValue(type);
        var error = validate(type, value);
        if (error) {
            var field = {};
            var current = props[props.state + '.textInput'];
            field[props.state + '.textInput'] = {
                label: current.label, value: value, maxLength: current.maxLength, error: error,
                onFinishedEditing: current.onFinishedEditing
            };
            set(field);
            return;
        }
        delete typed[type];
        if (value !== contactValue(type) || changes[type] !== undefined) {
            changes[type] = value;
        }
        if (type === 'EMAIL') {
            // Reminders go to the e-mail address: the customer is asked about them with every address.
            emrAnswer = null;
            emrError = '';
            goTo('ADD_EDIT_CONTACT_DETAILS.EMR_SUBSCRIBE');
            return;
        }
        if (type === 'HOME' && session.partnerFirstName) {
            // A customer with a partner says whether the new home phone is the partner's too.
            partnerAnswer = null;
            partnerError = '';
            goTo('ADD_EDIT_CONTACT_DETAILS.SAME_FOR_PARTNER');
            return;
        }
        if (type !== 'MOB') {
            toDashboard();
            return;
        }
        // The customer says whether the new mobile number is in their name.
        nameAnswer = null;
        nameError = '';
        goTo('ADD_EDIT_CONTACT_DETAILS.IN_YOUR_NAME');
    }

    function submit() {
        var body = { CHANGES: [] };
        if (changes.address && changes.address.REMOVE) {
            body.CHANGES.push({ TYPE: 'ADDRESS_REMOVE', ADDRESS_TYPE: changes.address.TYPE, END_DATE: changes.address.END_DATE });
        } else if (changes.address && changes.address.EXTEND) {
            body.CHANGES.push({ TYPE: 'ADDRESS_EXTEND', ADDRESS_TYPE: changes.address.TYPE, END_DATE: changes.address.END_DATE,
                DIFFERENT_PROVIDER: changes.address.DIFFERENT_PROVIDER, FAMILY_HOME: changes.address.FAMILY_HOME });
        } else if (changes.address) {
            var address = changes.address;
            body.CHANGES.push({ TYPE: 'ADDRESS', ADDRESS_TYPE: address.TYPE, LINE1: address.LINE1, LINE2: address.LINE2,
                SUBURB: address.SUBURB, STATE: address.STATE, POSTCODE: address.POSTCODE, COUNTRY: address.COUNTRY,
                COUNTRY_NAME: address.COUNTRY_NAME, START_DATE: address.START_DATE, PARTNER_MOVING: address.PARTNER_MOVING,
                MOVING_REASON: address.MOVING_REASON, CARE_NOT_MOVING: address.CARE_NOT_MOVING, MAILING: address.MAILING, AWAY_FROM_HOME: address.AWAY_FROM_HOME,
                DIFFERENT_PROVIDER: address.DIFFERENT_PROVIDER, FAMILY_HOME: address.FAMILY_HOME, END_DATE: address.END_DATE });
        }
        if (changes.accommodation) {
            body.CHANGES.push({ TYPE: 'ACCOMMODATION', ARRANGEMENT: changes.accommodation.ARRANGEMENT,
                SITUATION: changes.accommodation.SITUATION, HOMELESSNESS: changes.accommodation.HOMELESSNESS, START_DATE: changes.accommodation.START_DATE,
                AMOUNT: changes.accommodation.AMOUNT, FREQUENCY: changes.accommodation.FREQUENCY,
                LODGING_AMOUNT: changes.accommodation.LODGING_AMOUNT, LODGING_FREQUENCY: changes.accommodation.LODGING_FREQUENCY,
                LAND_OVER_2HA: changes.accommodation.LAND_OVER_2HA, MORE_TITLES: changes.accommodation.MORE_TITLES,
                SITE_FEES: changes.accommodation.SITE_FEES, CO_OWNED: changes.accommodation.CO_OWNED,
                PURCHASE_DATE: changes.accommodation.PURCHASE_DATE, COMPANY: changes.accommodation.COMPANY, INCOME: changes.accommodation.INCOME,
                TOTAL_AMOUNT: changes.accommodation.TOTAL_AMOUNT, TOTAL_FREQUENCY: changes.accommodation.TOTAL_FREQUENCY,
                RENT_TYPE: changes.accommodation.RENT_TYPE, RENT_KIND: changes.accommodation.RENT_KIND,
                PRIMARY_TENANT: changes.accommodation.PRIMARY_TENANT, ON_CONTRACT: changes.accommodation.ON_CONTRACT,
                MARKET_RENT: changes.accommodation.MARKET_RENT, INCOME_USED: changes.accommodation.INCOME_USED,
                FREE_KIND: changes.accommodation.FREE_KIND, PAYING_FOR: changes.accommodation.PAYING_FOR });
            otherHomeChange(body.CHANGES[body.CHANGES.length - 1], changes.accommodation);
        }
        (changes.sharers || []).forEach(function (each) {
            body.CHANGES.push({ TYPE: 'SHARER', FIRST_NAME: each.FIRST_NAME, SURNAME: each.SURNAME, GENDER: each.GENDER, COUPLE: each.COUPLE,
                MOVED_IN: each.MOVED_IN, RELATIONSHIP: each.RELATIONSHIP, SHARED_PARENTING: each.SHARED_PARENTING, LIVED_ELSEWHERE: each.LIVED_ELSEWHERE,
                IN_RELATIONSHIP: each.IN_RELATIONSHIP, OTHER_RELATIONSHIP: each.OTHER_RELATIONSHIP, SAFETY: each.SAFETY, AGE: each.AGE, JOINT_FINANCES: each.JOINT_FINANCES });
        });
        CONTACT_TYPES.forEach(function (contact) {
            if (changes[contact.type] !== undefined) {
                body.CHANGES.push({ TYPE: contact.type, VALUE: changes[contact.type] });
            }
        });
        if (changes.SILENT !== undefined) {
            body.CHANGES.push({ TYPE: 'SILENT', VALUE: changes.SILENT });
        }
        if (changes.removed) {
            body.CHANGES.push({ TYPE: 'PHONE_REMOVE', PHONE_TYPE: changes.removed.TYPE, END_DATE: changes.removed.END_DATE,
                PARTNER_ENDING: changes.removed.PARTNER_ENDING });
        }
        if (changes.IN_YOUR_NAME !== undefined) {
            body.CHANGES.push({ TYPE: 'IN_YOUR_NAME', VALUE: changes.IN_YOUR_NAME });
        }
        if (changes.EMR !== undefined) {
            body.CHANGES.push({ TYPE: 'EMR', VALUE: changes.EMR });
        }
        if (changes.HOME_PARTNER !== undefined) {
            body.CHANGES.push({ TYPE: 'HOME_PARTNER', VALUE: changes.HOME_PARTNER });
        }
        set({ isLoading: true });
        return request('SubmitSet', {
            method: 'POST', body: JSON.stringify(body), headers: { 'Content-Type': 'application/json' }
        }).then(function (result) {
            receipt = result;
            receipt.rows = changeRows();
            receipt.tasks = nextStepTasks();
            changes = {};
            return request('DetailsSet', { method: 'GET' }).then(function (reloaded) {
                details = reloaded;
                buildDashboard();
                history = [];
                set({ isLoading: false });
                show('HOME.RECEIPT');
            });
        }, function (error) {
            set({ isLoading: false });
            return showError(error);
        });
    }

    // ---- native entry points ----

    lib.init = function () {
        set({ state: 'INITIAL', isLoading: true, title: '', helpHTML: '' });
        lib.onGetSessionData();
    };

    lib.didGetSessionData = function (data) {
        session = data;
        loadDetails().then(function () {
            if (details) {
                show(homeFutureAddresses().length ? 'HOME.NOT_ELIGIBLE' : 'HOME.DASHBOARD');
            }
        });
    };

    lib.didSelectBack = function () {
        if (props.state === 'HOME.RECEIPT' || history.length === 0) {
            dhsnative.exit();
            return;
        }
        var previous = history.pop();
        if (previous === 'HOME.DASHBOARD') {
            buildDashboard();
        }
        show(previous);
    };

    var actions = {
        didSelectAccommodation: function () { goTo('ACCOMMODATION_SINGLE_SCREENS.ACCOMMODATION_DETAILS'); },
        didSelectContactDetails: function () { goTo('CONTACT_SINGLE_SCREENS.CONTACT_DETAILS'); },
        didSelectEdit: function () { goTo('ADD_EDIT_CONTACT_DETAILS.CONTACT_TYPE_SELECTION'); },
        didSelectMOB: function () { goTo('ADD_EDIT_CONTACT_DETAILS.MOBILE_PHONE'); },
        didSelectEMAIL: function () { goTo('ADD_EDIT_CONTACT_DETAILS.EMAIL_ADDRESS'); },
        didEnterMOB: function (value) { typed.MOB = String(value).replace(/\s/g, ''); },
        didEnterEMAIL: function (value) { typed.EMAIL = String(value).trim(); },
        didEnterHOME: function (value) { typed.HOME = String(value).replace(/\s/g, ''); },
        didEnterWORK: function (value) { typed.WORK = String(value).replace(/\s/g, ''); },
        didSelectHOME: function () { goTo('ADD_EDIT_CONTACT_DETAILS.HOME_PHONE'); },
        didSelectWORK: function () { goTo('ADD_EDIT_CONTACT_DETAILS.WORK_PHONE'); },
        didSelectOTH: function () { goTo('ADD_EDIT_CONTACT_DETAILS.OTHER_PHONE'); },
        didEnterOTH: function (value) { typed.OTH = String(value).replace(/\s/g, ''); },
        didEnterFAX: function (value) { typed.FAX = String(value).replace(/\s/g, ''); },
        didEnterISP: function (value) { typed.ISP = String(value).trim(); },
        didSelectFAX: function () { goTo('ADD_EDIT_CONTACT_DETAILS.FAX'); },
        didSelectISP: function () { goTo('ADD_EDIT_CONTACT_DETAILS.INTERNET_SERVICE_PROVIDER'); },
        didSelectRemoveAddress: function () {
            editing = { INDEX: editing.INDEX, errors: {} };
            goTo('ADDRESS_REMOVE_ADDRESS.REMOVE_ADDRESS');
        },
        didSelectNext: next,
        didSelectExtendAddress: function () {
            editing = { INDEX: editing.INDEX, errors: {} };
            goTo('ADDRESS_EXTEND_ADDRESS.AWAY_FROM_HOME');
        },
        didAnswerYes: function () { answer('X'); },
        didAnswerNo: function () { answer(''); },
        didSelectFamilyDate: function (date) { editing.familyDate = date; },
        didSelectCoupleYes: function () { sharer.COUPLE = 'X'; },
        didSelectCoupleNo: function () { sharer.COUPLE = ''; },
        didAnswerSharerYes: function () { sharer[SHARER_QUESTIONS[props.state].field] = 'X'; },
        didAnswerSharerNo: function () { sharer[SHARER_QUESTIONS[props.state].field] = ''; },
        didSelectSharerDate: function (date) { sharer.DATE = date; },
        didEnterSharerAge: function (value) { sharer.AGE = String(value).trim(); },
        didEnterSharerFirstName: function (value) { sharer.FIRST_NAME = String(value).trim(); },
        didEnterSharerSurname: function (value) { sharer.SURNAME = String(value).trim(); },
        didEnterRelationship: function (value) { sharer.RELATIONSHIP_OTHER = String(value).trim(); },
        didSelectAddSharer: function () { sharer = { errors: {} }; goTo('ADD_EDIT_SHARER_DETAILS.WHO_ARE_YOU_LIVING_WITH'); },
        didSelectEditSharer: function () {
            sharer = JSON.parse(JSON.stringify(sharers[shownSharer]));
            sharer.index = shownSharer;
            sharer.errors = {};
            goTo('ADD_EDIT_SHARER_DETAILS.WHO_ARE_YOU_LIVING_WITH');
        },
        didSelectRemoveSharer: function () {
            sharers.splice(shownSharer, 1);
            shownSharer = null;
            history.pop();
            show('ADD_EDIT_SHARER_DETAILS.SHARER_DETAILS_SUMMARY');
        },
        didSelectEditAddress: function () {
            editing = { INDEX: editing.INDEX, errors: {} };
            goTo('ADDRESS_ADD_EDIT.ADDRESS_LOCATION');
        },
        didSelectInAustralia: function () { editing.overseas = false; },
        didSearchAddress: searchAddress,
        didSelectOverseasAddress: function () { editing.overseas = true; goTo('ADDRESS_ADD_EDIT.OVERSEAS_ADDRESS_COLLECTION'); },
        didSelectMailToNewAddress: function () { editing.mailing = 'HOM'; },
        didSelectMailToPostalAddress: function () { editing.mailing = 'POS'; },
        didSelectMyGovAddress: function () {
            // The myGov address, if confirmed, becomes the new residential address.
            var mygov = details.MYGOV_ADDRESS;
            editing = { INDEX: details.ADDRESSES.ADDRESSLIST.indexOf(residentialAddress()), errors: {}, overseas: false,
                addressline1: mygov.LINE1, addressline2: mygov.LINE2, addressSuburbName: mygov.SUBURB,
                addressStateCode: mygov.STATE.CODE, addressPostcode: mygov.POSTCODE };
            goTo('ADDRESS_CONFIRM_MY_GOV.INTRODUCTION');
        },
        didSelectPartnerMoving: function () { editing.partnerMoving = 'X'; },
        didSelectCaringMoving: function () { editing.caring = 'X'; editing.notMoving = []; },
        didSelectCaringNotMoving: function () { editing.caring = ''; },
        didSelectPartnerNotMoving: function () { editing.partnerMoving = ''; },
        didSelectOverseas: function () { editing.overseas = true; },
        didSelectCountry: function (index) { editing.countryCode = COUNTRIES[index].code; },
        didSelectState: function (index) { editing.addressStateCode = STATES[index]; },
        didSelectStartDate: function (date) { editing.date = date; },
        didSelectEndDate: function (date) { editing.endDate = date; },
        didSelectCancel: function () { typed = {}; editing = null; removing = null; accommodation = null; sharer = null; sharers = null; toDashboard(); },
        didSelectEditAccommodation: function () {
            accommodation = { errors: {}, PAYING_FOR: [] };
            // A customer living away from home at another address first says which address the accommodation is for.
            goTo(awayAddressIndex() >= 0 ? 'UPDATE_ACCOMMODATION.SELECT_ADDRESS' : 'UPDATE_ACCOMMODATION.CURRENT_ARRANGEMENT');
        },
        didSelectAccommodationDate: function (date) { accommodation.DATE = date; },
        didSelectPurchaseDate: function (date) { accommodation.PURCHASE_DATE = date; },
        didSelectEditRent: function () {
            // The rent or board and lodging the customer pays now, at a new amount: a renter through the new rent amount screens.
            var board = details.LIVINGARRANGEMENTS.RENTTYPE.CODE === 'BRD';
            // A renter tells the rent charged for the home now, then their part of it.
            accommodation = { ARRANGEMENT: board ? 'BRD' : 'RNT', NEW_RENT: !board, errors: {} };
            goTo(board ? 'PAYING_FOR_ACCOMMODATION.FOR_BOARD_LODGINGS_HOW_MUCH_AND_HOW_OFTEN' : 'NEW_RENT_AMOUNT.INTRODUCTION');
        },
        didEnterAmount: function (value) { accommodation[AMOUNT_SCREENS[props.state].amount] = String(value).trim(); },
        didSelectFrequency: function (index) { accommodation[AMOUNT_SCREENS[props.state].frequency] = FREQUENCIES[index].code; },
        didSelectSeparateYes: function () { accommodation.SEPARATE = 'X'; },
        didSelectSeparateNo: function () { accommodation.SEPARATE = ''; },
        didSelectDiscard: function () { changes = {}; toDashboard(); },
        didSelectReviewSubmit: function () { goTo(homeContinueFirst() ? 'HOME.CONTINUE' : 'HOME.REVIEW_SUBMIT'); },
        didSelectSubmit: function () { goTo('HOME.DECLARATION'); },
        didAcceptDeclaration: submit,
        didSelectFinish: function () { dhsnative.exit(); },
        didSelectSilentYes: function () { silentAnswer = 'X'; },
        didSelectSilentNo: function () { silentAnswer = ''; },
        didSelectRemoveContact: function () { removing = { errors: {} }; goTo('REMOVE_CONTACT_DETAILS.REMOVE_DETAILS'); },
        didSelectRemovedDate: function (date) { removing.DATE = date; },
        didSelectPartnerEndingYes: function () { removing.PARTNER_ENDING = 'X'; },
        didSelectPartnerEndingNo: function () { removing.PARTNER_ENDING = ''; },
        didSelectInYourNameYes: function () { nameAnswer = 'X'; },
        didSelectInYourNameNo: function () { nameAnswer = ''; },
        didSelectPartnerSameYes: function () { partnerAnswer = 'X'; },
        didSelectPartnerSameNo: function () { partnerAnswer = ''; },
        didSelectEmrYes: function () { emrAnswer = 'X'; },
        didSelectEmrNo: function () { emrAnswer = ''; },
        didSelectInformationProvided: function () { goTo('HOME.INFORMATION_PROVIDED'); },
        didSelectBack: lib.didSelectBack
    };

    /** Keeps the answer to the yes or no question on screen: about the address being changed or the home owned. */
    function answer(value) {
        if (YES_NO[props.state]) {
            editing[YES_NO[props.state].field] = value;
        } else {
            accommodation[OWNER_QUESTIONS[props.state].field] = value;
        }
    }

    lib.dispatchAction = function (name, args) {
        if (malepAction(name, args || []) || otherHomeAction(name, args || [])) {
            return;
        }
        var action = actions[name];
        var address = /^didSelectAddress(\d+)$/.exec(name);
        var picked = /^didPickAddress(\d+)$/.exec(name);
        if (picked) {
            // The picked address fills the address fields, which are shown next to check.
            var found = editing.found[Number(picked[1])];
            editing.picked = Number(picked[1]);
            editing.addressline1 = found.LINE1;
            editing.addressSuburbName = found.SUBURB;
            editing.addressStateCode = found.STATE;
            editing.addressPostcode = found.POSTCODE;
            return;
        }
        var field = /^didEnter:(\w+)$/.exec(name);
        var choice = /^didSelect(Arrangement|Situation|Gender|RentType|RentKind|Living|FreeKind|PayingFor|Relationship|Sharer|Homelessness|Removed|NotMoving)(\d+)$/.exec(name);
        if (address) {
            editing = { INDEX: Number(address[1]), errors: {} };
            goTo('ADDRESS_SINGLE_SCREENS.ADDRESS_SUMMARY');
        } else if (choice && choice[1] === 'Arrangement') {
            accommodation.ARRANGEMENT = ARRANGEMENTS[Number(choice[2])].code;
        } else if (choice && choice[1] === 'Living') {
            accommodation.LIVING = LIVING[Number(choice[2])].code;
        } else if (choice && choice[1] === 'FreeKind') {
            accommodation.FREE_KIND = FREE_KINDS[Number(choice[2])];
        } else if (choice && choice[1] === 'Gender') {
            sharer.GENDER = GENDERS[Number(choice[2])];
        } else if (choice && choice[1] === 'RentType') {
            accommodation.RENT_TYPE = RENT_TYPES[Number(choice[2])].code;
            accommodation.RENT_KIND = '';
        } else if (choice && choice[1] === 'RentKind') {
            accommodation.RENT_KIND = rentType(accommodation.RENT_TYPE).kinds[Number(choice[2])];
            // The multi-line options show the choice as the flow gives it.
            show(props.state);
        } else if (choice && choice[1] === 'PayingFor') {
            // Each tap ticks or unticks what the customer pays for.
            var code = PAYING_FOR[Number(choice[2])].code;
            var at = accommodation.PAYING_FOR.indexOf(code);
            if (at >= 0) {
                accommodation.PAYING_FOR.splice(at, 1);
            } else {
                accommodation.PAYING_FOR.push(code);
            }
            show(props.state);
        } else if (choice && choice[1] === 'Relationship') {
            sharer.RELATIONSHIP_KIND = RELATIONSHIPS[Number(choice[2])];
        } else if (choice && choice[1] === 'NotMoving') {
            // Each tap ticks or unticks someone who stays.
            var name = careReceivers()[Number(choice[2])];
            var ticked = editing.notMoving.indexOf(name);
            if (ticked >= 0) {
                editing.notMoving.splice(ticked, 1);
            } else {
                editing.notMoving.push(name);
            }
            show(props.state);
        } else if (choice && choice[1] === 'Removed') {
            removing.TYPE = heldPhones()[Number(choice[2])].type;
        } else if (choice && choice[1] === 'Homelessness') {
            accommodation.HOMELESSNESS = HOMELESSNESS[Number(choice[2])].code;
        } else if (choice && choice[1] === 'Sharer') {
            shownSharer = Number(choice[2]);
            goTo('ADD_EDIT_SHARER_DETAILS.SHARER_DETAILS');
        } else if (choice) {
            accommodation.SITUATION = SITUATIONS[Number(choice[2])];
        } else if (field) {
            editing[field[1]] = String(args[0]).trim();
        } else if (action) {
            action.apply(null, args || []);
        }
    };

    // ---- next steps (after the receipt) ----

    TITLES['HOME.NEXT_STEPS'] = 'Next steps';
    actions.didSelectNextSteps = function () { goTo('HOME.NEXT_STEPS'); };

    /** What is left to do after the submitted changes: the backend's receipt tasks, and the care of the people a carer moving away leaves behind. */
    function nextStepTasks() {
        var tasks = homeTasks(), staying = receipt.CARER_TASK;
        return staying ? tasks.concat([{ title: 'Tell us about the care of ' + staying,
            description: 'You moved and ' + staying + ' did not move with you. Tell us who cares for them now, or if your care has ended.' }]) : tasks;
    }

    function showNextSteps(state, screen) {
        screen[state + '.informationText'] = 'Your details have been updated. There is more you need to do.';
        screen[state + '.instructionalText'] = { label: 'What you need to do', value: 'Complete these tasks within 14 days.' };
        screen[state + '.listOfTasks'] = receipt.tasks;
    }

    // ---- the flow's home screens: not eligible, continue, the accommodation review, return home ----

    TITLES['HOME.NOT_ELIGIBLE'] = 'Address, accommodation and contact details';
    TITLES['ADDRESS_SINGLE_SCREENS.RETURN_HOME'] = 'Extend address';
    TITLES['HOME.CONTINUE'] = 'Review and submit';
    TITLES['ACCOMMODATION_SINGLE_SCREENS.REVIEW_AND_SUBMIT'] = 'Accommodation';
    actions.didSelectHomeAccommodationReview = function () { goTo('ACCOMMODATION_SINGLE_SCREENS.REVIEW_AND_SUBMIT'); };

    /** A new residential address waits in the cart without an accommodation change: the customer is reminded before the review. */
    function homeContinueFirst() {
        return !!changes.address && changes.address.TYPE === 'HOM' && !changes.address.REMOVE && !changes.address.EXTEND && !changes.accommodation;
    }

    /** The addresses the backend holds from a date after today: changes already made that have not begun. */
    function homeFutureAddresses() {
        return details.ADDRESSES.ADDRESSLIST.filter(function (address) { return address.START_DATE > session.systemDate; });
    }

    /** Screen values of the home screens. */
    function homeScreen(state, screen) {
        if (state === 'HOME.NOT_ELIGIBLE') {
            // While an address change waits to begin, the details cannot be changed online.
            screen[state + '.instructionalText'] = 'You cannot update your address, accommodation or contact details online at the moment.';
            screen[state + '.reasonText'] = 'We already have an address change for you that has not started yet:';
            screen[state + '.addressDetailsCards'] = homeFutureAddresses().map(function (address) {
                return { heading: address.TYPE.LITERAL + ' address', startDateText: 'From ' + address.START_DATE, detailsText: addressText(address) };
            });
            screen[state + '.contactUsText'] = 'Call us if you need to change your details before then.';
            screen[state + '.closeButton'] = { label: 'Close', hidden: false, onTapped: 'didSelectFinish' };
        } else if (state === 'ADDRESS_SINGLE_SCREENS.RETURN_HOME') {
            var away = details.ADDRESSES.ADDRESSLIST[editing.INDEX];
            screen[state + '.instructionalText'] = 'You are no longer away from home, so we will stop using your ' + away.TYPE.LITERAL.toLowerCase()
                + ' address ' + addressText(away) + '. Your letters will go to ' + addressText(residentialAddress()) + '.';
        } else if (state === 'HOME.CONTINUE') {
            screen[state + '.instructionalText'] = 'You have told us about a new residential address. If your accommodation has changed too, '
                + 'go back and update it before you submit.';
        } else if (state === 'ACCOMMODATION_SINGLE_SCREENS.REVIEW_AND_SUBMIT') {
            // The accommodation change waiting in the cart, on the review screen: Edit asks the questions again.
            screen['HOME.REVIEW_SUBMIT.reviewInformation'] = reviewInformation('Accommodation', [{ label: 'Accommodation',
                value: accommodationText(changes.accommodation) + ' from ' + changes.accommodation.DATE }], 'didSelectEditAccommodation');
            screen['HOME.REVIEW_SUBMIT.button'] = { label: 'Review and submit', onTapped: 'didSelectReviewSubmit' };
        }
    }

    /** The tasks the backend's receipt gives, as the next steps list them. */
    function homeTasks() {
        return (receipt && receipt.TASKS || []).map(function (task) {
            return { title: task.TITLE, description: task.DESCRIPTION, getFormUrl: task.FORM_URL || '' };
        });
    }

    /** Continue on the return home screen: the temporary address is removed; on the continue screen: the review. */
    function homeNext() {
        if (props.state === 'ADDRESS_SINGLE_SCREENS.RETURN_HOME') {
            goTo('ADDRESS_REMOVE_ADDRESS.REMOVE_ADDRESS');
            return true;
        }
        if (props.state === 'HOME.CONTINUE') {
            goTo('HOME.REVIEW_SUBMIT');
            return true;
        }
        return false;
    }
})(this);
