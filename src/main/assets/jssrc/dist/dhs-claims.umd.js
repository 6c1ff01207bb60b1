/*
 * Claims: check eligibility for JobSeeker Payment and lodge a claim. The eligibility check asks
 * whether the customer is in Australia, is a citizen or permanent resident and has a partner; a
 * "no" to either of the first two ends it as not eligible. The claim asks about the customer
 * (country of birth, picked from a list, and for one born overseas the visa's subclass and grant date; relationship and its date, the partner's name and date of birth where the
 * customer has a partner, income (the employers and what each paid, and the partner's), savings and investment accounts, children (each child's
 * name, date of birth and gender), accommodation (the people sharing it), the payment's bank account, the tax file numbers, tax (an amount or a
 * percentage taken out)), shows the answers for review, takes the
 * declaration and lodges the claim with the answers to the customer's claims (ZGEN_CCM_SRV
 * ClaimSet), which gives the receipt.
 */
(function (root, factory) {
    root['dhs-claims'] = factory(root);
}(this, function (root) {
    var SERVICE = '/sap/opu/odata/sap/ZGEN_CCM_SRV/ClaimSet';
    var PAYMENT_SERVICE = '/sap/opu/odata/sap/ZGEN_PAYMENT_DEST_SRV/RetrieveSet';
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
        if (!partnered) {
            delete answers['CLAIM.MEMBER_OF_COUPLE'];
            dropPartner();
        }
        return 'ELIGIBILITY.COVID_AFFECTED';
    } };
    questions['ELIGIBILITY.COVID_AFFECTED'] = { options: YES_NO, next: 'ELIGIBILITY.INTERPRETER' };
    questions['ELIGIBILITY.INTERPRETER'] = { options: YES_NO, next: 'ELIGIBILITY.PRINCIPAL_CARER' };
    // a principal carer is asked about sharing the child's care; one with a partner about the partner's earnings
    questions['ELIGIBILITY.PRINCIPAL_CARER'] = { options: YES_NO, next: function (carer) {
        if (carer) {
            return 'ELIGIBILITY.SHARE_CARE';
        }
        delete answers['ELIGIBILITY.SHARE_CARE'];
        return afterCare();
    } };
    questions['ELIGIBILITY.SHARE_CARE'] = { options: YES_NO, next: afterCare };
    // a partner earning more than the income limit: not eligible
    questions['ELIGIBILITY.PARTNER_EARNING'] = { options: YES_NO, next: function (over) {
        return over ? notEligible(0) : 'ELIGIBILITY.SELF_EMPLOYED';
    } };
    questions['ELIGIBILITY.SELF_EMPLOYED'] = { options: YES_NO, next: 'ELIGIBILITY.PAID_LEAVE' };
    questions['ELIGIBILITY.PAID_LEAVE'] = { options: YES_NO, next: 'ELIGIBILITY.INCOME_REDUCED' };
    questions['ELIGIBILITY.INCOME_REDUCED'] = { options: YES_NO, next: 'ELIGIBILITY.OTHER_INCOME' };
    questions['ELIGIBILITY.OTHER_INCOME'] = { options: YES_NO, next: 'ELIGIBILITY.ELIGIBILITY_RESULT' };
    function afterCare() {
        if (values.eligibilityIsPartnered) {
            return 'ELIGIBILITY.PARTNER_EARNING';
        }
        delete answers['ELIGIBILITY.PARTNER_EARNING'];
        return 'ELIGIBILITY.SELF_EMPLOYED';
    }
    questions['CLAIM.CURRENT_RELATIONSHIP_STATUS'] = {
        options: [{ label: 'Single', value: 'SIN' }, { label: 'Married', value: 'MAR' },
            { label: 'De facto', value: 'DEF' }, { label: 'Separated', value: 'SEP' },
            { label: 'Divorced', value: 'DIV' }, { label: 'Widowed', value: 'WID' }],
        next: function (status) {
            // only the chosen status's date is kept
            for (var s in RELATIONSHIP_DATES) {
                if (RELATIONSHIP_DATES[s] !== RELATIONSHIP_DATES[status]) {
                    delete answers[RELATIONSHIP_DATES[s]];
                }
            }
            if (status === 'SIN') {
                return memberOfCouple();
            }
            delete answers['CLAIM.MEMBER_OF_COUPLE'];
            if (status === 'MAR' || status === 'DEF') {
                set({ 'CLAIM.RELATIONSHIP_START_DATE.relationshipType': status === 'MAR' ? 'married' : 'de facto' });
            }
            return dateQuestion(RELATIONSHIP_DATES[status]);
        }
    };
    var RELATIONSHIP_DATES = { MAR: 'CLAIM.RELATIONSHIP_START_DATE', DEF: 'CLAIM.RELATIONSHIP_START_DATE',
        SEP: 'CLAIM.DATE_OF_SEPERATION', DIV: 'CLAIM.DATE_OF_DIVORCE', WID: 'CLAIM.DATE_OF_PARTNERS_DEATH' };
    // one who told the check they have a partner but is not married or de facto: a member of a couple?
    function memberOfCouple() {
        return values.eligibilityIsPartnered ? 'CLAIM.MEMBER_OF_COUPLE' : 'CLAIM.ANY_INCOME';
    }
    var PARTNER_ANSWERS = ['CLAIM.PARTNER_NAME', 'CLAIM.TITLE_SELECT', 'CLAIM.PARTNER_DOB', 'CLAIM.PARTNER_SEX', 'CLAIM.PARTNER_CRN',
        'CLAIM.SITUATION', 'CLAIM.SITUATION_DATE', 'CLAIM.LIVING_AWAY_REASON', 'CLAIM.PERSON_IN_CARE', 'CLAIM.LIVING_AWAY_PERIOD',
        'CLAIM.LIVING_COMMENCEMENT_DATE', 'CLAIM.PARTNER_ANY_INCOME', 'CLAIM.PARTNER_EMPLOYERS', 'CLAIM.PARTNER_RECORD_TFN',
        'CLAIM.PARTNER_TFN_ON_RECORD', 'CLAIM.PARTNER_TFN_NO_PERMISSION'];
    // no partner on the claim: the partner's answers go, and the questions name no partner
    function dropPartner() {
        for (var i = 0; i < PARTNER_ANSWERS.length; i++) {
            delete answers[PARTNER_ANSWERS[i]];
        }
        partnerEmployers = [];
        set({ partnerName: undefined });
    }
    questions['CLAIM.MEMBER_OF_COUPLE'] = { options: YES_NO, next: function (couple) {
        if (couple) {
            return 'CLAIM.PARTNER_NAME';
        }
        dropPartner();
        return 'CLAIM.ANY_INCOME';
    } };
    var SEXES = [{ label: 'Female', value: 'F' }, { label: 'Male', value: 'M' }];
    questions['CLAIM.PARTNER_SEX'] = { options: SEXES, next: 'CLAIM.PARTNER_CRN' };
    // a partner living apart: why, who is in care, for how long and since when
    questions['CLAIM.SITUATION'] = { options: [{ label: 'We live together', value: 'TOG' }, { label: 'We live apart', value: 'APA' }],
        next: function (situation) {
            if (situation === 'APA') {
                delete answers['CLAIM.SITUATION_DATE'];
                return 'CLAIM.LIVING_AWAY_REASON';
            }
            delete answers['CLAIM.LIVING_AWAY_REASON'];
            delete answers['CLAIM.PERSON_IN_CARE'];
            delete answers['CLAIM.LIVING_AWAY_PERIOD'];
            delete answers['CLAIM.LIVING_COMMENCEMENT_DATE'];
            set({ 'CLAIM.SITUATION_DATE.situation': 'we live together' });
            return dateQuestion('CLAIM.SITUATION_DATE');
        } };
    questions['CLAIM.LIVING_AWAY_REASON'] = { options: [{ label: 'Illness', value: 'ILL' }, { label: 'In care', value: 'CAR' },
        { label: 'Work', value: 'WRK' }, { label: 'Other', value: 'OTH' }], next: function (reason) {
        if (reason === 'CAR') {
            return 'CLAIM.PERSON_IN_CARE';
        }
        delete answers['CLAIM.PERSON_IN_CARE'];
        return 'CLAIM.LIVING_AWAY_PERIOD';
    } };
    questions['CLAIM.PERSON_IN_CARE'] = { options: [{ label: 'Me', value: 'ME' }, { label: 'My partner', value: 'PTR' }],
        next: 'CLAIM.LIVING_AWAY_PERIOD' };
    questions['CLAIM.LIVING_AWAY_PERIOD'] = { options: [{ label: 'Less than 12 months', value: 'LT12' },
        { label: '12 months or more', value: 'GE12' }], next: function () {
        return dateQuestion('CLAIM.LIVING_COMMENCEMENT_DATE');
    } };
    // an employer's work: its type, the same wages each pay or the hours a week
    questions['CLAIM.TYPE_OF_WORK'] = { options: [{ label: 'Full time', value: 'FT' }, { label: 'Part time', value: 'PT' },
        { label: 'Casual', value: 'CAS' }], next: 'CLAIM.SAME_WAGES' };
    questions['CLAIM.SAME_WAGES'] = { options: YES_NO, next: function (same) {
        if (same) {
            delete answers['CLAIM.HOURS_WORKED'];
            return 'CLAIM.AMOUNT_EARNED';
        }
        return 'CLAIM.HOURS_WORKED';
    } };
    // an account based outside Australia: its country and currency
    questions['CLAIM.BASED_OUTSIDE_AUSTRALIA'] = { options: YES_NO, next: function (overseas) {
        account.overseas = overseas;
        if (overseas) {
            return 'CLAIM.COUNTRY_OF_INVESTMENT';
        }
        delete account.country;
        delete account.currency;
        delete account.currencyLabel;
        return afterOverseas();
    } };
    // accommodation: fees for a home owned; rent or board (with meals) and since when for one not owned
    questions['CLAIM.PAYING_FEES'] = { options: YES_NO, next: function (pays) {
        if (pays) {
            set({ 'CLAIM.FEES_PAID.feesType': 'fees' });
            return 'CLAIM.FEES_PAID';
        }
        delete answers['CLAIM.FEES_PAID'];
        return toPayment();
    } };
    questions['CLAIM.PAY_FOR_ACCOMMODATION'] = { options: YES_NO, next: function (pays) {
        if (pays) {
            return 'CLAIM.TYPE_OF_FEES';
        }
        delete answers['CLAIM.TYPE_OF_FEES'];
        delete answers['CLAIM.TOTAL_AMOUNT_CHARGED'];
        delete answers['CLAIM.AMOUNT_PAID_FOR_MEALS'];
        delete answers['CLAIM.DATE_STARTED_PAYING'];
        return 'CLAIM.SHARING_WITH_NON_FAMILY';
    } };
    questions['CLAIM.TYPE_OF_FEES'] = { options: [{ label: 'Rent', value: 'RNT' }, { label: 'Board and lodging', value: 'BRD' }],
        next: function (type) {
            set({ 'CLAIM.TOTAL_AMOUNT_CHARGED.feesType': type === 'RNT' ? 'rent' : 'board and lodging' });
            return 'CLAIM.TOTAL_AMOUNT_CHARGED';
        } };
    // a person sharing the home: sex, age, when they moved in and how they are related
    questions['CLAIM.SHARER_S_GENDER'] = { options: SEXES, next: 'CLAIM.SHARER_S_AGE' };
    questions['CLAIM.TYPE_OF_RELATIONSHIP_WITH_SHARER'] = { options: [{ label: 'Friend', value: 'FRI' },
        { label: 'Flatmate', value: 'FLA' }, { label: 'Landlord', value: 'LAN' }], next: function (relationship) {
        sharers.push({ name: answers['CLAIM.SHARER_NAME'].firstName + ' ' + answers['CLAIM.SHARER_NAME'].familyName,
            gender: optionLabel('CLAIM.SHARER_S_GENDER', answers['CLAIM.SHARER_S_GENDER']), age: answers['CLAIM.SHARER_S_AGE'].age,
            movedIn: answers['CLAIM.DATE_SHARER_S_MOVED_IN'],
            relationship: optionLabel('CLAIM.TYPE_OF_RELATIONSHIP_WITH_SHARER', relationship) });
        var keys = ['CLAIM.SHARER_NAME', 'CLAIM.SHARER_S_GENDER', 'CLAIM.SHARER_S_AGE', 'CLAIM.DATE_SHARER_S_MOVED_IN',
            'CLAIM.TYPE_OF_RELATIONSHIP_WITH_SHARER'];
        for (var k = 0; k < keys.length; k++) {
            delete answers[keys[k]];
        }
        showSharers();
        backTo('CLAIM.SHARER_DETAILS_SUMMARY');
        return null;
    } };
    // the bank account the customer's payments go to now (from the backend): held by them, paid into it?
    var accountOnRecord = null;
    function toPayment() {
        if (!accountOnRecord) {
            return 'CLAIM.PAYMENT_LOCATION';
        }
        set({ 'CLAIM.CONFIRM_ACCOUNT.accountType': accountOnRecord.name + ', BSB ' + accountOnRecord.bsb + ', account ' + accountOnRecord.number });
        return 'CLAIM.CONFIRM_ACCOUNT';
    }
    questions['CLAIM.CONFIRM_ACCOUNT'] = { options: YES_NO, next: function (held) {
        if (held) {
            answers['CLAIM.PAYMENT_LOCATION'] = { name: accountOnRecord.name, bsb: accountOnRecord.bsb, number: accountOnRecord.number };
            return afterPayment();
        }
        delete answers['CLAIM.PAYMENT_LOCATION'];
        return 'CLAIM.PAYMENT_LOCATION';
    } };
    // a child on the customer's claim before: still in care (kept) or not (removed)
    questions['CLAIM.CHILD_STILL_IN_CARE'] = { options: YES_NO, next: function (inCare) {
        children[shownChild].status = inCare ? 'NONE' : 'REMOVED';
        delete answers['CLAIM.CHILD_STILL_IN_CARE'];
        showChildren();
        backTo('CLAIM.DEPENDENT_CHILDREN_SUMMARY');
        return null;
    } };
    // a tax file number on record without permission to use it for this claim
    questions['CLAIM.TFN_NO_PERMISSION'] = { options: YES_NO, next: function (permits) {
        if (permits) {
            delete answers['CLAIM.RECORD_TFN'];
            return afterTfn();
        }
        return 'CLAIM.RECORD_TFN';
    } };
    questions['CLAIM.PARTNER_TFN_NO_PERMISSION'] = { options: YES_NO, next: function (permits) {
        if (permits) {
            delete answers['CLAIM.PARTNER_RECORD_TFN'];
            return 'CLAIM.TAX_DEDUCTED';
        }
        return 'CLAIM.PARTNER_RECORD_TFN';
    } };
    questions['CLAIM.TYPE_OF_VISA'] = { options: [{ label: 'Australian citizen', value: 'CIT' },
        { label: 'Permanent resident', value: 'PR' }], next: function (status) {
        // a citizen gives the date of citizenship; a permanent resident the country of citizenship and the visa
        if (status !== 'PR') {
            delete answers['CLAIM.COUNTRY_OF_CITIZENSHIP'];
            delete answers['CLAIM.DETAILS_OF_VISA'];
            return dateQuestion('CLAIM.DATE_OF_CITIZENSHIP');
        }
        delete answers['CLAIM.DATE_OF_CITIZENSHIP'];
        return 'CLAIM.COUNTRY_OF_CITIZENSHIP';
    } };
    questions['CLAIM.ANY_INCOME'] = { options: YES_NO, next: function (works) {
        if (works) {
            showEmployers();
            return 'CLAIM.CUSTOMER_EMPLOYER_SUMMARY';
        }
        employers = [];
        delete answers['CLAIM.EMPLOYERS'];
        return afterIncome();
    } };
    questions['CLAIM.PARTNER_ANY_INCOME'] = { options: YES_NO, next: function (works) {
        if (works) {
            showEmployers('CLAIM.PARTNER_EMPLOYER_SUMMARY');
            return 'CLAIM.PARTNER_EMPLOYER_SUMMARY';
        }
        partnerEmployers = [];
        delete answers['CLAIM.PARTNER_EMPLOYERS'];
        showSavings();
        return 'CLAIM.SAVINGS_SUMMARY';
    } };
    questions['CLAIM.TYPE_OF_ACCOUNT'] = {
        options: [{ label: 'Bank account', value: 'BAN' }, { label: 'Term deposit', value: 'TER' },
            { label: 'Shares', value: 'SHA' }, { label: 'Loan', value: 'LON' }],
        next: function (type) {
            account.type = type;
            set({ 'CLAIM.BASED_OUTSIDE_AUSTRALIA.accountType': type === 'LON' ? 'LON' : (type === 'SHA' ? 'OTH' : 'SAV') });
            return 'CLAIM.BASED_OUTSIDE_AUSTRALIA';
        }
    };
    questions['CLAIM.CARE_FOR_CHILD'] = { options: YES_NO, next: function (cares) {
        if (!cares) {
            children = [];
            delete answers['CLAIM.CHILDREN'];
            return 'CLAIM.OWN_HOME';
        }
        if (children.length === 0) {
            // the children on the claim before, each to be confirmed
            for (var c = 0; c < childrenOnRecord.length; c++) {
                children.push({ name: childrenOnRecord[c].name, dob: childrenOnRecord[c].dob, gender: childrenOnRecord[c].gender,
                    status: 'UPDATE_REQUIRED' });
            }
        }
        showChildren();
        return 'CLAIM.DEPENDENT_CHILDREN_SUMMARY';
    } };
    questions['CLAIM.CHILD_GENDER'] = { options: [{ label: 'Female', value: 'F' }, { label: 'Male', value: 'M' }],
        next: function (gender) {
            var name = answers['CLAIM.CHILD_NAME'];
            children.push({ name: name.givenName + ' ' + name.lastName, dob: answers['CLAIM.CHILD_DOB'],
                gender: gender === 'F' ? 'Female' : 'Male' });
            delete answers['CLAIM.CHILD_NAME'];
            delete answers['CLAIM.CHILD_DOB'];
            delete answers['CLAIM.CHILD_GENDER'];
            showChildren();
            backTo('CLAIM.DEPENDENT_CHILDREN_SUMMARY');
            return null;
        } };
    questions['CLAIM.OWN_HOME'] = { options: YES_NO, next: function (owns) {
        var other = owns ? ['CLAIM.SHARING_WITH_NON_FAMILY', 'CLAIM.SHARERS', 'CLAIM.PAY_FOR_ACCOMMODATION', 'CLAIM.TYPE_OF_FEES',
            'CLAIM.TOTAL_AMOUNT_CHARGED', 'CLAIM.AMOUNT_PAID_FOR_MEALS', 'CLAIM.DATE_STARTED_PAYING'] : ['CLAIM.PAYING_FEES', 'CLAIM.FEES_PAID'];
        for (var i = 0; i < other.length; i++) {
            delete answers[other[i]];
        }
        if (owns) {
            sharers = [];
        }
        return owns ? 'CLAIM.PAYING_FEES' : 'CLAIM.PAY_FOR_ACCOMMODATION';
    } };
    questions['CLAIM.SHARING_WITH_NON_FAMILY'] = { options: YES_NO, next: function (shares) {
        if (!shares) {
            sharers = [];
            delete answers['CLAIM.SHARERS'];
            return toPayment();
        }
        showSharers();
        return 'CLAIM.SHARER_DETAILS_SUMMARY';
    } };
    // tax taken out of the payment: an amount or a percentage of it
    questions['CLAIM.TAX_DEDUCTED'] = { options: YES_NO, next: function (deducted) {
        if (deducted) {
            return 'CLAIM.TAX_METHOD';
        }
        delete answers['CLAIM.TAX_METHOD'];
        delete answers['CLAIM.TAX_AMOUNT'];
        delete answers['CLAIM.TAX_PERCENTAGE'];
        showReview();
        return 'CLAIM.REVIEW_SUBMIT';
    } };
    questions['CLAIM.TAX_METHOD'] = { options: [{ label: 'An amount', value: 'AMT' }, { label: 'A percentage', value: 'PCT' }],
        next: function (method) {
            delete answers[method === 'AMT' ? 'CLAIM.TAX_PERCENTAGE' : 'CLAIM.TAX_AMOUNT'];
            return method === 'AMT' ? 'CLAIM.TAX_AMOUNT' : 'CLAIM.TAX_PERCENTAGE';
        } };
    // The claim's questions as the review groups them.
    var sections = [
        { label: 'Eligibility', states: ['ELIGIBILITY.COVID_AFFECTED', 'ELIGIBILITY.INTERPRETER', 'ELIGIBILITY.PRINCIPAL_CARER',
            'ELIGIBILITY.SHARE_CARE', 'ELIGIBILITY.PARTNER_EARNING', 'ELIGIBILITY.SELF_EMPLOYED', 'ELIGIBILITY.PAID_LEAVE',
            'ELIGIBILITY.INCOME_REDUCED', 'ELIGIBILITY.OTHER_INCOME'] },
        { label: 'About you', states: ['CLAIM.COUNTRY_OF_BIRTH', 'CLAIM.DATE_STARTED_LIVING', 'CLAIM.TYPE_OF_VISA',
            'CLAIM.DATE_OF_CITIZENSHIP', 'CLAIM.COUNTRY_OF_CITIZENSHIP', 'CLAIM.DETAILS_OF_VISA'] },
        { label: 'Relationship', states: ['CLAIM.CURRENT_RELATIONSHIP_STATUS', 'CLAIM.RELATIONSHIP_START_DATE',
            'CLAIM.DATE_OF_SEPERATION', 'CLAIM.DATE_OF_DIVORCE', 'CLAIM.DATE_OF_PARTNERS_DEATH', 'CLAIM.MEMBER_OF_COUPLE', 'CLAIM.PARTNER_NAME',
            'CLAIM.TITLE_SELECT', 'CLAIM.PARTNER_DOB', 'CLAIM.PARTNER_SEX', 'CLAIM.PARTNER_CRN', 'CLAIM.SITUATION', 'CLAIM.SITUATION_DATE', 'CLAIM.LIVING_AWAY_REASON',
            'CLAIM.PERSON_IN_CARE', 'CLAIM.LIVING_AWAY_PERIOD', 'CLAIM.LIVING_COMMENCEMENT_DATE'] },
        { label: 'Income', states: ['CLAIM.ANY_INCOME', 'CLAIM.EMPLOYERS', 'CLAIM.PARTNER_ANY_INCOME', 'CLAIM.PARTNER_EMPLOYERS'] },
        { label: 'Savings and investments', states: ['CLAIM.SAVINGS'] },
        { label: 'Children', states: ['CLAIM.CARE_FOR_CHILD', 'CLAIM.CHILDREN'] },
        { label: 'Accommodation', states: ['CLAIM.OWN_HOME', 'CLAIM.PAYING_FEES', 'CLAIM.FEES_PAID', 'CLAIM.PAY_FOR_ACCOMMODATION',
            'CLAIM.TYPE_OF_FEES', 'CLAIM.TOTAL_AMOUNT_CHARGED', 'CLAIM.AMOUNT_PAID_FOR_MEALS', 'CLAIM.DATE_STARTED_PAYING',
            'CLAIM.SHARING_WITH_NON_FAMILY', 'CLAIM.SHARERS'] },
        { label: 'Payment', states: ['CLAIM.CONFIRM_ACCOUNT', 'CLAIM.PAYMENT_LOCATION'] },
        { label: 'Tax', states: ['CLAIM.TFN_NO_PERMISSION', 'CLAIM.RECORD_TFN', 'CLAIM.TFN_ON_RECORD', 'CLAIM.PARTNER_TFN_NO_PERMISSION',
            'CLAIM.PARTNER_RECORD_TFN', 'CLAIM.PARTNER_TFN_ON_RECORD', 'CLAIM.TAX_DEDUCTED', 'CLAIM.TAX_METHOD',
            'CLAIM.TAX_AMOUNT', 'CLAIM.TAX_PERCENTAGE'] }
    ];
    var questionLabels = {
        'ELIGIBILITY.COVID_AFFECTED': 'Affected by coronavirus',
        'ELIGIBILITY.INTERPRETER': 'Needs an interpreter',
        'ELIGIBILITY.PRINCIPAL_CARER': 'Principal carer of a child',
        'ELIGIBILITY.SHARE_CARE': "Shares the child's care",
        'ELIGIBILITY.PARTNER_EARNING': 'Partner earns more than the limit',
        'ELIGIBILITY.SELF_EMPLOYED': 'Self-employed',
        'ELIGIBILITY.PAID_LEAVE': 'Paid leave',
        'ELIGIBILITY.INCOME_REDUCED': 'Income reduced',
        'ELIGIBILITY.OTHER_INCOME': 'Other income',
        'CLAIM.DATE_OF_DIVORCE': 'Divorced on',
        'CLAIM.DATE_STARTED_LIVING': 'Living in Australia since',
        'CLAIM.DATE_OF_CITIZENSHIP': 'Citizen since',
        'CLAIM.COUNTRY_OF_CITIZENSHIP': 'Country of citizenship',
        'CLAIM.TITLE_SELECT': "Partner's title",
        'CLAIM.DATE_OF_PARTNERS_DEATH': 'Partner died on',
        'CLAIM.PARTNER_SEX': "Partner's sex",
        'CLAIM.PARTNER_CRN': "Partner's Customer Reference Number",
        'CLAIM.SITUATION': 'Situation',
        'CLAIM.LIVING_AWAY_REASON': 'Living apart because of',
        'CLAIM.PERSON_IN_CARE': 'In care',
        'CLAIM.LIVING_AWAY_PERIOD': 'Living apart for',
        'CLAIM.LIVING_COMMENCEMENT_DATE': 'Living apart since',
        'CLAIM.PAYING_FEES': 'Pay fees for where you live',
        'CLAIM.FEES_PAID': 'Fees',
        'CLAIM.PAY_FOR_ACCOMMODATION': 'Pay for accommodation',
        'CLAIM.TYPE_OF_FEES': 'Pay',
        'CLAIM.TOTAL_AMOUNT_CHARGED': 'Amount charged',
        'CLAIM.AMOUNT_PAID_FOR_MEALS': 'Meals',
        'CLAIM.DATE_STARTED_PAYING': 'Paying since',
        'CLAIM.TFN_ON_RECORD': 'Your tax file number',
        'CLAIM.MEMBER_OF_COUPLE': 'Member of a couple',
        'CLAIM.SITUATION_DATE': 'Living together since',
        'CLAIM.CONFIRM_ACCOUNT': 'Paid into the account on record',
        'CLAIM.TFN_NO_PERMISSION': 'Permission to use your tax file number',
        'CLAIM.PARTNER_TFN_NO_PERMISSION': "Permission to use your partner's tax file number",
        'CLAIM.PARTNER_TFN_ON_RECORD': "Partner's tax file number",
        'CLAIM.COUNTRY_OF_BIRTH': 'Country of birth',
        'CLAIM.TYPE_OF_VISA': 'Citizenship',
        'CLAIM.DETAILS_OF_VISA': 'Visa',
        'CLAIM.EMPLOYERS': 'Employers',
        'CLAIM.SHARING_WITH_NON_FAMILY': 'Share with someone not family',
        'CLAIM.SHARERS': 'Shares with',
        'CLAIM.PARTNER_ANY_INCOME': "Partner's income from work",
        'CLAIM.PARTNER_EMPLOYERS': "Partner's employers",
        'CLAIM.CHILDREN': 'Children',
        'CLAIM.TAX_METHOD': 'Tax taken out as',
        'CLAIM.TAX_AMOUNT': 'Tax amount',
        'CLAIM.TAX_PERCENTAGE': 'Tax percentage',
        'CLAIM.CURRENT_RELATIONSHIP_STATUS': 'Relationship status',
        'CLAIM.RELATIONSHIP_START_DATE': 'Relationship started',
        'CLAIM.DATE_OF_SEPERATION': 'Separated on',
        'CLAIM.SAVINGS': 'Accounts',
        'CLAIM.ANY_INCOME': 'Income from work',
        'CLAIM.PARTNER_NAME': "Partner's name",
        'CLAIM.PARTNER_DOB': "Partner's date of birth",
        'CLAIM.CARE_FOR_CHILD': 'Care for a child',
        'CLAIM.PAYMENT_LOCATION': 'Bank account',
        'CLAIM.RECORD_TFN': 'Your tax file number',
        'CLAIM.PARTNER_RECORD_TFN': "Partner's tax file number",
        'CLAIM.OWN_HOME': 'Own your home',
        'CLAIM.TAX_DEDUCTED': 'Tax taken out of your payment'
    };

    // The states with no question and where next takes them.
    var following = {
        'ELIGIBILITY.INTRODUCTION': 'ELIGIBILITY.IN_AUSTRALIA',
        'ELIGIBILITY.ELIGIBILITY_RESULT': 'CLAIM.ABOUTME_INTRODUCTION',
        'CLAIM.ABOUTME_INTRODUCTION': 'CLAIM.COUNTRY_OF_BIRTH',
        'CLAIM.TFN_ON_RECORD': afterTfn,
        'CLAIM.PARTNER_TFN_ON_RECORD': 'CLAIM.TAX_DEDUCTED'
    };
    // The tax file numbers given with the customer's claims before (the customer's, and each partner's by
    // name): permitted to use while such a claim stands (not withdrawn or cancelled).
    var tfnOnRecord = null;
    var partnerTfns = {};
    var childrenOnRecord = [];

    // The customer's (or the partner's) tax file number: on record, on record without permission, or asked.
    function tfnStep(record, keys) {
        var step = !record ? keys[0] : (record.permitted ? keys[1] : keys[2]);
        for (var i = 0; i < keys.length; i++) {
            if (keys[i] !== step) {
                delete answers[keys[i]];
            }
        }
        if (step === keys[1]) {
            answers[step] = 'On record';
        }
        return step;
    }

    function afterPayment() {
        return tfnStep(tfnOnRecord, ['CLAIM.RECORD_TFN', 'CLAIM.TFN_ON_RECORD', 'CLAIM.TFN_NO_PERMISSION']);
    }

    function afterTfn() {
        if (!answers.hasOwnProperty('CLAIM.PARTNER_NAME')) {
            return 'CLAIM.TAX_DEDUCTED';
        }
        return tfnStep(partnerTfns[partnerKey(answers['CLAIM.PARTNER_NAME'])],
            ['CLAIM.PARTNER_RECORD_TFN', 'CLAIM.PARTNER_TFN_ON_RECORD', 'CLAIM.PARTNER_TFN_NO_PERMISSION']);
    }

    function partnerKey(name) {
        return (name.givenName + ' ' + name.lastName).toLowerCase();
    }

    // Reads the records from the customer's claims before.
    function readRecords(list) {
        for (var i = 0; i < list.length; i++) {
            var given = list[i].ANSWERS;
            if (!given) {
                continue;
            }
            var permitted = list[i].STATUS !== 'Withdrawn' && list[i].STATUS !== 'Cancelled';
            if (given['CLAIM.RECORD_TFN'] || given['CLAIM.TFN_ON_RECORD'] || given['CLAIM.TFN_NO_PERMISSION'] === true) {
                tfnOnRecord = { permitted: permitted || (tfnOnRecord !== null && tfnOnRecord.permitted) };
            }
            if (given['CLAIM.PARTNER_NAME'] && (given['CLAIM.PARTNER_RECORD_TFN'] || given['CLAIM.PARTNER_TFN_ON_RECORD']
                    || given['CLAIM.PARTNER_TFN_NO_PERMISSION'] === true)) {
                var key = partnerKey(given['CLAIM.PARTNER_NAME']);
                partnerTfns[key] = { permitted: permitted || (partnerTfns.hasOwnProperty(key) && partnerTfns[key].permitted) };
            }
            if (given['CLAIM.CHILDREN']) {
                childrenOnRecord = [];
                for (var c = 0; c < given['CLAIM.CHILDREN'].length; c++) {
                    if (given['CLAIM.CHILDREN'][c].status !== 'REMOVED') {
                        childrenOnRecord.push(given['CLAIM.CHILDREN'][c]);
                    }
                }
            }
        }
    }

    // The label of an option of a question (or of a list of options).
    function optionLabel(state, value) {
        var options = typeof state === 'string' ? questions[state].options : state;
        for (var i = 0; i < options.length; i++) {
            if (options[i].value === value) {
                return options[i].label;
            }
        }
        return '';
    }

    // The amounts asked with how often they are paid, and where each goes next.
    var FREQUENCIES = [{ label: 'Weekly', value: 'W' }, { label: 'Fortnightly', value: 'F' }, { label: 'Monthly', value: 'M' }];
    var amounts = {
        'CLAIM.FEES_PAID': toPayment,
        'CLAIM.TOTAL_AMOUNT_CHARGED': function () {
            if (answers['CLAIM.TYPE_OF_FEES'] === 'BRD') {
                return 'CLAIM.AMOUNT_PAID_FOR_MEALS';
            }
            delete answers['CLAIM.AMOUNT_PAID_FOR_MEALS'];
            return dateQuestion('CLAIM.DATE_STARTED_PAYING');
        },
        'CLAIM.AMOUNT_PAID_FOR_MEALS': function () {
            return dateQuestion('CLAIM.DATE_STARTED_PAYING');
        }
    };

    function showAmount(state, error) {
        var entry = answers[state] || {};
        var options = [];
        for (var i = 0; i < FREQUENCIES.length; i++) {
            options.push({ label: FREQUENCIES[i].label, selected: entry.frequency === FREQUENCIES[i].value,
                onTapped: 'didSelectFrequency' + i });
        }
        var change = {};
        change[state + '.selectInput'] = { value: options };
        change[state + '.textInput'] = field('', entry.amount, 'didEnterAmount', error);
        set(change);
    }

    function amountError(entry) {
        if (!/^\d+$/.test(entry.amount || '')) {
            return 'Enter the amount in whole dollars';
        }
        return entry.frequency ? '' : 'Select how often';
    }

    // The questions answered by picking from a list (the native side filters it as the customer types).
    var searches = {
        'CLAIM.COUNTRY_OF_BIRTH': { items: ['Australia', 'China', 'India', 'New Zealand', 'Philippines',
            'United Kingdom', 'Viet Nam'], next: function (country) {
            // one born overseas is asked how they became a citizen or resident
            if (country === 'Australia') {
                var overseas = ['CLAIM.DATE_STARTED_LIVING', 'CLAIM.TYPE_OF_VISA', 'CLAIM.DATE_OF_CITIZENSHIP',
                    'CLAIM.COUNTRY_OF_CITIZENSHIP', 'CLAIM.DETAILS_OF_VISA'];
                for (var i = 0; i < overseas.length; i++) {
                    delete answers[overseas[i]];
                }
                return 'CLAIM.CURRENT_RELATIONSHIP_STATUS';
            }
            return dateQuestion('CLAIM.DATE_STARTED_LIVING');
        } },
        'CLAIM.COUNTRY_OF_CITIZENSHIP': { items: ['China', 'India', 'New Zealand', 'Philippines', 'United Kingdom', 'Viet Nam'],
            next: function () {
                return 'CLAIM.DETAILS_OF_VISA';
            } },
        'CLAIM.TITLE_SELECT': { items: ['Dr', 'Miss', 'Mr', 'Mrs', 'Ms', 'Mx'], next: function () {
            return dateQuestion('CLAIM.PARTNER_DOB');
        } },
        'CLAIM.COUNTRY_OF_INVESTMENT': { items: ['China', 'India', 'New Zealand', 'Philippines', 'United Kingdom',
            'United States', 'Viet Nam'], next: function (country) {
            account.country = country;
            return 'CLAIM.CURRENCY';
        } },
        'CLAIM.CURRENCY': { items: ['Chinese Yuan (CNY)', 'Euro (EUR)', 'Indian Rupee (INR)', 'New Zealand Dollar (NZD)',
            'Pound Sterling (GBP)', 'US Dollar (USD)'], next: function (currency) {
            account.currencyLabel = currency;
            account.currency = /\((\w+)\)$/.exec(currency)[1];
            return afterOverseas();
        } }
    };

    // After where the account is based: who a loan is paid to, or an account's details.
    function afterOverseas() {
        if (account.type === 'LON') {
            answers['CLAIM.LOAN_RECIPIENT'] = { recipient: account.recipient };
            return 'CLAIM.LOAN_RECIPIENT';
        }
        showAccountFields();
        return 'CLAIM.ACCOUNT_DETAILS';
    }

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
        'CLAIM.RELATIONSHIP_START_DATE': function () {
            // a customer with a partner gives the partner's details
            return values.eligibilityIsPartnered ? 'CLAIM.PARTNER_NAME' : 'CLAIM.ANY_INCOME';
        },
        'CLAIM.DATE_OF_SEPERATION': memberOfCouple,
        'CLAIM.SITUATION_DATE': 'CLAIM.ANY_INCOME',
        'CLAIM.PARTNER_DOB': 'CLAIM.PARTNER_SEX',
        'CLAIM.DATE_STARTED_LIVING': 'CLAIM.TYPE_OF_VISA',
        'CLAIM.DATE_OF_CITIZENSHIP': 'CLAIM.CURRENT_RELATIONSHIP_STATUS',
        'CLAIM.DATE_OF_DIVORCE': memberOfCouple,
        'CLAIM.DATE_OF_PARTNERS_DEATH': memberOfCouple,
        'CLAIM.LIVING_COMMENCEMENT_DATE': 'CLAIM.ANY_INCOME',
        'CLAIM.DATE_STARTED_PAYING': 'CLAIM.SHARING_WITH_NON_FAMILY',
        'CLAIM.DATE_SHARER_S_MOVED_IN': 'CLAIM.TYPE_OF_RELATIONSHIP_WITH_SHARER',
        'CLAIM.CHILD_DOB': 'CLAIM.CHILD_GENDER'
    };

    // The questions answered in text boxes: each box's property and the answer's key, the errors of
    // the entries (by key; none: can go on) and the next state.
    function nameErrors(entry, whose) {
        var errors = {};
        if (!entry.givenName) {
            errors.givenName = 'Enter ' + whose + ' given name';
        }
        if (!entry.lastName) {
            errors.lastName = 'Enter ' + whose + ' last name';
        }
        return errors;
    }
    function tfnErrors(entry) {
        return /^\d{8,9}$/.test(entry.tfn || '') ? {} : { tfn: 'A tax file number has 8 or 9 digits' };
    }
    var NAME_FIELDS = { givenNameInput: 'givenName', middleNameInput: 'middleName', lastNameInput: 'lastName' };
    var forms = {
        'CLAIM.PARTNER_NAME': { fields: NAME_FIELDS, errors: function (entry) {
            return nameErrors(entry, "your partner's");
        }, next: function (entry) {
            set({ partnerName: entry.givenName });
            return 'CLAIM.TITLE_SELECT';
        } },
        'CLAIM.CHILD_NAME': { fields: NAME_FIELDS, errors: function (entry) {
            return nameErrors(entry, "the child's");
        }, next: function (entry) {
            set({ 'CLAIM.CHILD_DOB.childName': entry.givenName, 'CLAIM.CHILD_GENDER.childName': entry.givenName });
            return dateQuestion('CLAIM.CHILD_DOB');
        } },
        'CLAIM.DETAILS_OF_VISA': { fields: { visaSubclassInput: 'subclass', visaDateInput: 'granted' },
            errors: function (entry) {
                var errors = {};
                if (!/^\d{3}$/.test(entry.subclass || '')) {
                    errors.subclass = 'A visa subclass has 3 digits';
                }
                if (dateError(entry.granted)) {
                    errors.granted = dateError(entry.granted);
                }
                return errors;
            }, next: 'CLAIM.CURRENT_RELATIONSHIP_STATUS' },
        'CLAIM.EMPLOYER_NAME': { fields: { textInput: 'name' }, errors: function (entry) {
            return entry.name ? {} : { name: "Enter the employer's name" };
        }, next: 'CLAIM.TYPE_OF_WORK' },
        'CLAIM.HOURS_WORKED': { fields: { textInput: 'hours' }, errors: function (entry) {
            var hours = parseInt(entry.hours, 10);
            return /^\d+$/.test(entry.hours || '') && hours >= 1 && hours <= 168 ? {} : { hours: 'Enter the hours from 1 to 168' };
        }, next: 'CLAIM.AMOUNT_EARNED' },
        'CLAIM.PARTNER_CRN': { fields: { textInput: 'crn' }, errors: function (entry) {
            return /^\d{9}[A-Za-z]$/.test(entry.crn || '') ? {} : { crn: 'A Customer Reference Number has 9 digits and a letter' };
        }, next: 'CLAIM.SITUATION' },
        'CLAIM.SHARER_S_AGE': { fields: { ageInput: 'age' }, errors: function (entry) {
            return /^\d{1,3}$/.test(entry.age || '') ? {} : { age: 'Enter the age in years' };
        }, next: function () {
            return dateQuestion('CLAIM.DATE_SHARER_S_MOVED_IN');
        } },
        'CLAIM.LOAN_RECIPIENT': { fields: { textInput: 'recipient' }, errors: function (entry) {
            return entry.recipient ? {} : { recipient: 'Enter who the loan is paid to' };
        }, next: function (entry) {
            account.recipient = entry.recipient;
            showBalance();
            return 'CLAIM.ACCOUNT_BALANCE';
        } },
        'CLAIM.AMOUNT_EARNED': { fields: { textInput: 'amount' }, errors: function (entry) {
            return /^\d+(\.\d{1,2})?$/.test(entry.amount || '') ? {} : { amount: 'Enter the amount in dollars and cents' };
        }, next: function (entry) {
            employerList(employerSummary).push({ name: answers['CLAIM.EMPLOYER_NAME'].name, amount: entry.amount,
                work: optionLabel('CLAIM.TYPE_OF_WORK', answers['CLAIM.TYPE_OF_WORK']), sameWages: answers['CLAIM.SAME_WAGES'],
                hours: answers['CLAIM.SAME_WAGES'] ? '' : answers['CLAIM.HOURS_WORKED'].hours });
            var done = ['CLAIM.EMPLOYER_NAME', 'CLAIM.TYPE_OF_WORK', 'CLAIM.SAME_WAGES', 'CLAIM.HOURS_WORKED', 'CLAIM.AMOUNT_EARNED'];
            for (var d = 0; d < done.length; d++) {
                delete answers[done[d]];
            }
            showEmployers(employerSummary);
            backTo(employerSummary);
            return null;
        } },
        'CLAIM.SHARER_NAME': { fields: { firstNameInput: 'firstName', familyNameInput: 'familyName' },
            errors: function (entry) {
                var errors = {};
                if (!entry.firstName) {
                    errors.firstName = "Enter the person's first name";
                }
                if (!entry.familyName) {
                    errors.familyName = "Enter the person's family name";
                }
                return errors;
            }, next: 'CLAIM.SHARER_S_GENDER' },
        'CLAIM.PAYMENT_LOCATION': { fields: { accountNameInput: 'name', bsbNumberInput: 'bsb', accountNumberInput: 'number' },
            errors: function (entry) {
                var errors = {};
                if (!entry.name) {
                    errors.name = 'Enter the account name';
                }
                if (!/^\d{6}$/.test(entry.bsb || '')) {
                    errors.bsb = 'A BSB has 6 digits';
                }
                if (!/^\d{6,9}$/.test(entry.number || '')) {
                    errors.number = 'An account number has 6 to 9 digits';
                }
                return errors;
            }, next: afterPayment },
        'CLAIM.RECORD_TFN': { fields: { textInput: 'tfn' }, errors: tfnErrors, next: afterTfn },
        'CLAIM.PARTNER_RECORD_TFN': { fields: { textInput: 'tfn' }, errors: tfnErrors, next: 'CLAIM.TAX_DEDUCTED' },
        'CLAIM.TAX_AMOUNT': { fields: { textInput: 'amount' }, errors: function (entry) {
            return /^\d+(\.\d{1,2})?$/.test(entry.amount || '') && parseFloat(entry.amount) > 0 ? {} : { amount: 'Enter the amount in dollars and cents' };
        }, next: toReview },
        'CLAIM.TAX_PERCENTAGE': { fields: { textInput: 'percentage' }, errors: function (entry) {
            var percentage = parseInt(entry.percentage, 10);
            return /^\d+$/.test(entry.percentage || '') && percentage >= 1 && percentage <= 100 ? {}
                : { percentage: 'Enter a percentage from 1 to 100' };
        }, next: toReview }
    };

    // Publishes the form's boxes with the entries given and their errors.
    function showForm(state, errors) {
        var entry = answers[state] || {};
        var change = {};
        for (var prop in forms[state].fields) {
            var key = forms[state].fields[prop];
            change[state + '.' + prop] = field('', entry[key], 'didEnter' + prop, (errors || {})[key]);
            if (/DateInput$/.test(prop)) {
                // a date field hands on the date picked
                change[state + '.' + prop].onChanged = 'didEnter' + prop;
            }
        }
        if (state === 'CLAIM.PARTNER_NAME') {
            // the title card: the title picked after the name; a tap goes on to the titles
            change[state + '.titleCard'] = { value: answers['CLAIM.TITLE_SELECT'] || 'Select a title', onTapped: 'didSelectNext' };
        }
        set(change);
    }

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
    var ACCOUNT_TYPES = { BAN: 'Bank account', TER: 'Term deposit', SHA: 'Shares', LON: 'Loan' };
    var ACCOUNT_QUESTIONS = ['CLAIM.TYPE_OF_ACCOUNT', 'CLAIM.BASED_OUTSIDE_AUSTRALIA', 'CLAIM.COUNTRY_OF_INVESTMENT', 'CLAIM.CURRENCY',
        'CLAIM.LOAN_RECIPIENT'];

    function accountName(a) {
        return a.institution || a.recipient;
    }

    function balanceLabel(a) {
        return (a.currency ? a.currency + ' ' : '$') + a.balance;
    }

    function field(label, value, action, error, hidden) {
        return { label: label, value: value || '', onFinishedEditing: action, error: error || '', hidden: !!hidden };
    }

    // The employers added (the customer's and the partner's) and what each paid, the summary an
    // employer is being added from, the children and the people sharing the home.
    var employers = [];
    var partnerEmployers = [];
    var employerSummary = 'CLAIM.CUSTOMER_EMPLOYER_SUMMARY';
    var children = [];
    var sharers = [];

    function employerList(summary) {
        return summary === 'CLAIM.PARTNER_EMPLOYER_SUMMARY' ? partnerEmployers : employers;
    }

    // Publishes a summary's cards and keeps its list as the answer.
    function showCards(summary, key, list, card) {
        var cards = [];
        for (var i = 0; i < list.length; i++) {
            var c = card(list[i], i);
            c.status = c.status || 'NEWLY_ADDED';
            c.onTapped = 'didSelectCard' + i;
            cards.push(c);
        }
        answers[key] = list.slice();
        var change = {};
        change[summary + '.cardList'] = cards;
        set(change);
    }

    function showEmployers(summary) {
        summary = summary || 'CLAIM.CUSTOMER_EMPLOYER_SUMMARY';
        showCards(summary, summary === 'CLAIM.PARTNER_EMPLOYER_SUMMARY' ? 'CLAIM.PARTNER_EMPLOYERS' : 'CLAIM.EMPLOYERS',
            employerList(summary), function (e) {
                return { name: e.name, label: '$' + e.amount };
            });
    }

    var shownChild = -1;
    function showChildren() {
        showCards('CLAIM.DEPENDENT_CHILDREN_SUMMARY', 'CLAIM.CHILDREN', children, function (c, i) {
            return { name: c.name, label: c.dob, description: c.gender, status: c.status };
        });
    }

    function showSharers() {
        showCards('CLAIM.SHARER_DETAILS_SUMMARY', 'CLAIM.SHARERS', sharers, function (s) {
            return { name: s.name, label: s.relationship, description: s.gender + ', ' + s.age };
        });
    }

    // A card's details (an employer, a child, a person sharing): its rows, with remove.
    var shownItem = -1;
    var DETAILS = {
        'CLAIM.CUSTOMER_EMPLOYER_SUMMARY': 'CLAIM.EMPLOYER_DETAILS', 'CLAIM.PARTNER_EMPLOYER_SUMMARY': 'CLAIM.EMPLOYER_DETAILS',
        'CLAIM.DEPENDENT_CHILDREN_SUMMARY': 'CLAIM.DEPENDENT_CHILDREN_DETAIL', 'CLAIM.SHARER_DETAILS_SUMMARY': 'CLAIM.SHARER_DETAILS'
    };
    function showDetail(summary, index) {
        var rows;
        var item;
        if (DETAILS[summary] === 'CLAIM.EMPLOYER_DETAILS') {
            employerSummary = summary;
            item = employerList(summary)[index];
            rows = [['Type of work', item.work], ['Paid', '$' + item.amount], ['Hours a week', item.hours]];
        } else if (summary === 'CLAIM.DEPENDENT_CHILDREN_SUMMARY') {
            item = children[index];
            rows = [['Date of birth', item.dob], ['Gender', item.gender]];
        } else {
            item = sharers[index];
            rows = [['Sex', item.gender], ['Age', item.age], ['Moved in', item.movedIn], ['Relationship', item.relationship]];
        }
        var content = [];
        for (var r = 0; r < rows.length; r++) {
            if (rows[r][1]) {
                content.push({ type: 'REVIEW_FIELD', label: rows[r][0], content: [{ type: 'TEXT', value: rows[r][1] }] });
            }
        }
        shownItem = index;
        var state = DETAILS[summary];
        var change = {};
        change[state + '.reviewInformation'] = { type: 'REVIEW_INFORMATION', headingSections: [
            { type: 'REVIEW_HEADING_SECTION', label: item.name, content: content }] };
        change[state + '.editButton'] = { label: '', hidden: true, onTapped: 'didSelectEdit' };
        change[state + '.removeButton'] = { label: 'Remove', onTapped: 'didSelectRemove' };
        set(change);
        goTo(state);
    }

    // A summary's steps are done: back to the summary, and back from it to where it came from.
    function backTo(summary) {
        while (history.length > 0 && history[history.length - 1] !== summary) {
            history.pop();
        }
        goTo(history.pop(), true);
    }

    // After the customer's income: the partner's, for a customer with a partner.
    function afterIncome() {
        if (answers.hasOwnProperty('CLAIM.PARTNER_NAME')) {
            return 'CLAIM.PARTNER_ANY_INCOME';
        }
        showSavings();
        return 'CLAIM.SAVINGS_SUMMARY';
    }

    function toReview() {
        showReview();
        return 'CLAIM.REVIEW_SUBMIT';
    }

    function showSavings() {
        var cards = [];
        for (var i = 0; i < accounts.length; i++) {
            cards.push({ name: accountName(accounts[i]), label: ACCOUNT_TYPES[accounts[i].type],
                description: balanceLabel(accounts[i]), status: 'NEWLY_ADDED', onTapped: 'didSelectCard' + i });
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
            'CLAIM.ACCOUNT_BALANCE.currencyCode': account.currency || 'AUD',
            'CLAIM.ACCOUNT_BALANCE.textInput': field('Balance', account.balance, 'didChangeText', error)
        });
    }

    function showOwnership(errors) {
        errors = errors || {};
        set({
            'CLAIM.SHARE_OF_OWNERSHIP.customerInput': field('', account.share, 'didChangeShare', errors.share),
            'CLAIM.SHARE_OF_OWNERSHIP.partnerInput': field('', account.partnerShare, 'didChangePartnerShare',
                errors.partnerShare, !answers.hasOwnProperty('CLAIM.PARTNER_NAME'))
        });
    }

    function showAccount(index) {
        var a = accounts[index];
        var rows = [['Type', ACCOUNT_TYPES[a.type]], ['Financial institution', a.institution], ['Loan paid to', a.recipient],
            ['Account number', a.number], ['Country', a.country], ['Balance', balanceLabel(a)],
            ['Your share', a.share + '%']];
        var content = [];
        for (var r = 0; r < rows.length; r++) {
            if (rows[r][1]) {
                content.push({ type: 'REVIEW_FIELD', label: rows[r][0], content: [{ type: 'TEXT', value: rows[r][1] }] });
            }
        }
        shown = index;
        set({
            'CLAIM.SAVINGS_DETAIL.reviewInformation': { type: 'REVIEW_INFORMATION', headingSections: [
                { type: 'REVIEW_HEADING_SECTION', label: accountName(a), content: content }] },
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
            var partnerShare = answers.hasOwnProperty('CLAIM.PARTNER_NAME') ? parseInt(account.partnerShare || '0', 10) : 0;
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
            for (var q = 0; q < ACCOUNT_QUESTIONS.length; q++) {
                delete answers[ACCOUNT_QUESTIONS[q]];
            }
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
        if (state === 'CLAIM.EMPLOYERS' || state === 'CLAIM.PARTNER_EMPLOYERS') {
            var paid = [];
            var list = answers[state];
            for (var e = 0; e < list.length; e++) {
                paid.push(list[e].name + ' ' + list[e].work + ' $' + list[e].amount + (list[e].hours ? ' ' + list[e].hours + ' hours a week' : ''));
            }
            return paid.length ? paid.join(', ') : 'None';
        }
        if (state === 'CLAIM.CHILDREN') {
            var kids = [];
            for (var k = 0; k < children.length; k++) {
                kids.push(children[k].name + ' ' + children[k].dob + ' ' + children[k].gender
                    + (children[k].status === 'REMOVED' ? ' (no longer in care)' : ''));
            }
            return kids.length ? kids.join(', ') : 'None';
        }
        if (state === 'CLAIM.SHARERS') {
            var people = [];
            for (var p = 0; p < sharers.length; p++) {
                people.push(sharers[p].name + ' ' + sharers[p].gender + ' ' + sharers[p].age + ' ' + sharers[p].movedIn + ' ' + sharers[p].relationship);
            }
            return people.length ? people.join(', ') : 'None';
        }
        if (state === 'CLAIM.SAVINGS') {
            var names = [];
            for (var n = 0; n < accounts.length; n++) {
                names.push(accountName(accounts[n]) + ' ' + balanceLabel(accounts[n]) + (accounts[n].country ? ' ' + accounts[n].country : ''));
            }
            return names.length ? names.join(', ') : 'None';
        }
        if (amounts.hasOwnProperty(state)) {
            return '$' + answers[state].amount + ' ' + optionLabel(FREQUENCIES, answers[state].frequency);
        }
        if (forms.hasOwnProperty(state)) {
            var parts = [];
            for (var prop in forms[state].fields) {
                if (answers[state][forms[state].fields[prop]]) {
                    parts.push(answers[state][forms[state].fields[prop]]);
                }
            }
            return parts.join(' ');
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

    // The answers given, by section; on the review each section's edit link goes back to its questions.
    function reviewInformation(editable) {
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
            headingSections.push({ type: 'REVIEW_HEADING_SECTION', label: sections[i].label, content: content,
                editAction: editable && content.length > 0 ? 'didSelectEditSection' + i : '' });
        }
        return { type: 'REVIEW_INFORMATION', headingSections: headingSections };
    }

    // Publishes the answers given, by section, with the submit button.
    function showReview() {
        set({
            'CLAIM.REVIEW_SUBMIT.reviewInformation': reviewInformation(true),
            'CLAIM.REVIEW_SUBMIT.submitButton': { label: 'Submit', onTapped: 'didSelectSubmit' }
        });
    }

    // A section's edit link: its first question answered (the accounts: their summary), the answers kept.
    function editSection(section) {
        for (var s = 0; s < section.states.length; s++) {
            if (answers.hasOwnProperty(section.states[s])) {
                goTo(section.states[s] === 'CLAIM.SAVINGS' ? 'CLAIM.SAVINGS_SUMMARY' : section.states[s]);
                return;
            }
        }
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
        if (forms.hasOwnProperty(state)) {
            showForm(state);
        }
        if (amounts.hasOwnProperty(state)) {
            showAmount(state);
        }
        if (state === 'CLAIM.ACCOUNT_DETAILS' || state === 'CLAIM.ACCOUNT_BALANCE') {
            // the account's entries so far (shown again on the way back)
            (state === 'CLAIM.ACCOUNT_DETAILS' ? showAccountFields : showBalance)();
        }
        set({ state: state });
    }

    function request(method, body, done, service) {
        var options = { method: method, headers: { 'Content-Type': 'application/json', 'Accept': 'application/json' } };
        if (body) {
            options.body = JSON.stringify(body);
        }
        dhsnative.fetch(session.baseUrl + (service || SERVICE) + "(GSK='" + session.gsk + "')", options, {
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

    var MONTHS = ['January', 'February', 'March', 'April', 'May', 'June', 'July', 'August', 'September', 'October', 'November', 'December'];

    /** The lodging's time (YYYY-MM-DDTHH:MM:SS) as the receipt shows it: 18 December 2026 10:32 PM. */
    function lodgedAt(timestamp) {
        var t = /^(\d{4})-(\d{2})-(\d{2})T(\d{2}):(\d{2})/.exec(timestamp || '');
        if (!t) {
            return timestamp;
        }
        var hour = parseInt(t[4], 10);
        return parseInt(t[3], 10) + ' ' + MONTHS[parseInt(t[2], 10) - 1] + ' ' + t[1] + ' '
            + ((hour + 11) % 12 + 1) + ':' + t[5] + (hour < 12 ? ' AM' : ' PM');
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
                    ? [{ label: 'Receipt number', value: data.RECEIPT_NO }, { label: 'Lodged', value: lodgedAt(data.TIMESTAMP) }]
                    : [],
                'CLAIM.RECEIPT.finish': { label: 'Finish', onTapped: 'didSelectFinish' },
                'CLAIM.RECEIPT.infoProvided': { label: 'Information you provided', hidden: !success, onTapped: 'didSelectInformationProvided' },
                'CLAIM.INFORMATION_PROVIDED.reviewInformation': reviewInformation(false)
            });
            history = [];
            goTo('CLAIM.RECEIPT', true);
        });
    }

    var actions = {};
    actions.didSelectNext = function () {
        var state = values.state;
        if (following.hasOwnProperty(state)) {
            goTo(typeof following[state] === 'function' ? following[state]() : following[state]);
            return;
        }
        if (amounts.hasOwnProperty(state)) {
            var amount = answers[state] || {};
            answers[state] = amount;
            var wrong = amountError(amount);
            if (wrong) {
                showAmount(state, wrong);
                return;
            }
            goTo(amounts[state]());
            return;
        }
        if (DATE_FOLLOWING.hasOwnProperty(state)) {
            var error = dateError(answers[state]);
            var change = {};
            change[state + '.dateInput'] = { label: 'Date (DD/MM/YYYY)', value: answers[state] || '', onChanged: 'didChangeDate', error: error };
            set(change);
            if (!error) {
                goTo(typeof DATE_FOLLOWING[state] === 'function' ? DATE_FOLLOWING[state]() : DATE_FOLLOWING[state]);
            }
            return;
        }
        if (forms.hasOwnProperty(state)) {
            var entry = answers[state] || {};
            answers[state] = entry;
            var formErrors = forms[state].errors(entry);
            for (var failed in formErrors) {
                showForm(state, formErrors);
                return;
            }
            var after = typeof forms[state].next === 'function' ? forms[state].next(entry) : forms[state].next;
            if (after) {
                goTo(after);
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
                goTo(searches[state].next(answers[state]));
            }
            return;
        }
        if (state === 'CLAIM.SAVINGS_SUMMARY') {
            goTo('CLAIM.CARE_FOR_CHILD');
            return;
        }
        if (state === 'CLAIM.CUSTOMER_EMPLOYER_SUMMARY') {
            goTo(afterIncome());
            return;
        }
        if (state === 'CLAIM.PARTNER_EMPLOYER_SUMMARY') {
            showSavings();
            goTo('CLAIM.SAVINGS_SUMMARY');
            return;
        }
        if (state === 'CLAIM.DEPENDENT_CHILDREN_SUMMARY') {
            goTo('CLAIM.OWN_HOME');
            return;
        }
        if (state === 'CLAIM.SHARER_DETAILS_SUMMARY') {
            goTo(toPayment());
            return;
        }
        if (state === 'CLAIM.SAVINGS_DETAIL' || state === 'CLAIM.EMPLOYER_DETAILS' || state === 'CLAIM.DEPENDENT_CHILDREN_DETAIL'
                || state === 'CLAIM.SHARER_DETAILS') {
            goTo(history.pop(), true);
            return;
        }
        var question = questions[state];
        if (!question || !answers.hasOwnProperty(state)) {
            // nothing chosen yet: the question stays
            return;
        }
        var to = typeof question.next === 'function' ? question.next(answers[state]) : question.next;
        if (to) {
            goTo(to);
        }
    };
    actions.didEnterAmount = function (text) {
        answers[values.state] = answers[values.state] || {};
        answers[values.state].amount = text;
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
        if (values.state === 'CLAIM.CUSTOMER_EMPLOYER_SUMMARY' || values.state === 'CLAIM.PARTNER_EMPLOYER_SUMMARY') {
            employerSummary = values.state;
            set({ isEditingPartnerEmployer: employerSummary === 'CLAIM.PARTNER_EMPLOYER_SUMMARY' });
            goTo('CLAIM.EMPLOYER_NAME');
            return;
        }
        if (values.state === 'CLAIM.DEPENDENT_CHILDREN_SUMMARY') {
            goTo('CLAIM.CHILD_NAME');
            return;
        }
        if (values.state === 'CLAIM.SHARER_DETAILS_SUMMARY') {
            goTo('CLAIM.SHARER_NAME');
            return;
        }
        account = {};
        editing = -1;
        for (var q = 0; q < ACCOUNT_QUESTIONS.length; q++) {
            delete answers[ACCOUNT_QUESTIONS[q]];
        }
        goTo('CLAIM.TYPE_OF_ACCOUNT');
    };
    actions.didSelectEdit = function () {
        account = {};
        for (var key in accounts[shown]) {
            account[key] = accounts[shown][key];
        }
        editing = shown;
        answers['CLAIM.TYPE_OF_ACCOUNT'] = account.type;
        answers['CLAIM.BASED_OUTSIDE_AUSTRALIA'] = !!account.overseas;
        if (account.overseas) {
            answers['CLAIM.COUNTRY_OF_INVESTMENT'] = account.country;
            answers['CLAIM.CURRENCY'] = account.currencyLabel;
        }
        goTo('CLAIM.TYPE_OF_ACCOUNT');
    };
    actions.didSelectRemove = function () {
        if (values.state === 'CLAIM.EMPLOYER_DETAILS') {
            employerList(employerSummary).splice(shownItem, 1);
            showEmployers(employerSummary);
        } else if (values.state === 'CLAIM.DEPENDENT_CHILDREN_DETAIL') {
            children.splice(shownItem, 1);
            showChildren();
        } else if (values.state === 'CLAIM.SHARER_DETAILS') {
            sharers.splice(shownItem, 1);
            showSharers();
        } else {
            accounts.splice(shown, 1);
            showSavings();
        }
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
            'CLAIM.DECLARATION.declineButton': { label: 'Decline', onTapped: 'didSelectCancel' },
            // the relationship with a sharer is one of the options: no text box under them
            'CLAIM.TYPE_OF_RELATIONSHIP_WITH_SHARER.textInput': { hidden: true }
        });
        lib.onGetSessionData();
    };

    lib.didGetSessionData = function (data) {
        session = data;
        // the customer's claims on record: a tax file number given with one is on record
        request('GET', null, function (claims) {
            readRecords((claims && claims.CLAIMS) || []);
            // the bank account the customer's payments go to now
            request('GET', null, function (finances) {
                var destinations = (finances && finances.PAYMENT_DESTINATION) || [];
                if (destinations.length > 0) {
                    accountOnRecord = { name: destinations[0].DIRECT_CREDIT_ACT_TITLE, bsb: destinations[0].BSB_NUM,
                        number: destinations[0].DIRECT_CREDIT_ACT_NUM };
                }
                goTo('ELIGIBILITY.INTRODUCTION');
            }, PAYMENT_SERVICE);
        });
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
        var entered = /^didEnter(\w+)$/.exec(name);
        var frequency = /^didSelectFrequency(\d+)$/.exec(name);
        var edit = /^didSelectEditSection(\d+)$/.exec(name);
        if (entered && forms.hasOwnProperty(values.state)) {
            answers[values.state] = answers[values.state] || {};
            answers[values.state][forms[values.state].fields[entered[1]]] = (args || [])[0];
        } else if (item && searches.hasOwnProperty(values.state)) {
            answers[values.state] = searches[values.state].items[parseInt(item[1], 10)];
            var picked = {};
            picked[values.state + '.selectInput'] = { label: answers[values.state], value: [] };
            set(picked);
        } else if (card && values.state === 'CLAIM.DEPENDENT_CHILDREN_SUMMARY' && children[parseInt(card[1], 10)].status) {
            // a child from the claim before is confirmed on a tap
            shownChild = parseInt(card[1], 10);
            goTo('CLAIM.CHILD_STILL_IN_CARE');
        } else if (card && DETAILS.hasOwnProperty(values.state)) {
            showDetail(values.state, parseInt(card[1], 10));
        } else if (card && values.state === 'CLAIM.SAVINGS_SUMMARY') {
            showAccount(parseInt(card[1], 10));
            goTo('CLAIM.SAVINGS_DETAIL');
        } else if (frequency && amounts.hasOwnProperty(values.state)) {
            answers[values.state] = answers[values.state] || {};
            answers[values.state].frequency = FREQUENCIES[parseInt(frequency[1], 10)].value;
            showAmount(values.state);
        } else if (option && questions.hasOwnProperty(values.state)) {
            answers[values.state] = questions[values.state].options[parseInt(option[1], 10)].value;
            showOptions(values.state);
        } else if (edit && values.state === 'CLAIM.REVIEW_SUBMIT') {
            editSection(sections[parseInt(edit[1], 10)]);
        } else if (actions.hasOwnProperty(name)) {
            actions[name].apply(lib, args || []);
        }
    };

    return lib;
}));
