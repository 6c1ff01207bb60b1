/*
 * A deduction being added or changed (one held has its id): who is paid (Centrepay), how much, from when; what the backend takes.
 */
function DedDeduction(type) {
    this.type = type;
    this.id = '';
    this.organisation = null;
    this.reference = '';
    this.amount = '';
    this.amountType = 'DOLLAR';
    this.startDate = '';
    // how long it runs: null (each fortnight), or {type: ONGOING, DOLLAR (value: dollars) or DATE (value: YYYY-MM-DD)}
    this.target = null;
    // the payment it comes from (a summary's PAYMENT_TYPES entry), null for one held
    this.payment = null;
}

DedDeduction.prototype.isComplete = function () {
    return (this.type !== 'CENTREPAY' || (this.organisation !== null && this.reference !== ''))
        && this.amount !== '' && this.startDate !== '';
};

DedDeduction.prototype.toRequest = function () {
    return {
        ID: this.id || '',
        TYPE: this.type,
        ORG_CRN: this.organisation ? this.organisation.CRN : '',
        REFERENCE: this.reference,
        AMOUNT: this.amount,
        AMOUNT_TYPE: this.amountType,
        START_DATE: this.startDate,
        TARGET_TYPE: this.target ? this.target.type : '',
        TARGET_AMOUNT: this.target && this.target.type === 'DOLLAR' ? this.target.value : '',
        TARGET_DATE: this.target && this.target.type === 'DATE' ? this.target.value : '',
        PAYMENT_TYPE: this.payment ? this.payment.CODE : ''
    };
};

DedDeduction.prototype.forView = function () {
    var view = {
        type: this.type,
        organisationName: this.organisation ? this.organisation.NAME : '',
        reference: this.reference,
        amount: this.amount,
        amountType: this.amountType,
        startDate: this.startDate,
        // What the add screens' rows show (ddn Deduction): who is paid, how much and how often.
        active: this.organisation !== null,
        who: {org: this.organisation, customer: this.reference},
        what: this.amount === '' ? {} : this.amountType === 'PERCENT'
            ? {percentage: {literal: this.amount}, frequency: {literal: DED_CONSTANTS.FREQUENCIES[0].literal}}
            : {amount: {literal: accounting.formatMoney(this.amount)}, frequency: {literal: DED_CONSTANTS.FREQUENCIES[0].literal}}
    };
    if (this.target) {
        // With a target the what screen opens on it (a frequency code that is not one-off).
        view.what.frequency.code = DED_CONSTANTS.FREQUENCIES[0].code;
        view.what.target = this.target.type === 'DATE' ? dedDate(moment(this.target.value, 'YYYY-MM-DD'))
            : {literal: this.target.type === 'DOLLAR' ? accounting.formatMoney(this.target.value) : 'Ongoing'};
        view.what.target.type = {code: this.target.type};
    }
    return view;
};

/* A date as the when screens show and send it: value YYYY-MM-DD, literal "21 Dec 2026". */
function dedDate(date) {
    return {value: date.format('YYYY-MM-DD'), literal: date.format('D MMM YYYY'), day: date.format('D'),
        month: date.format('MMM'), year: date.format('YYYY')};
}

/* The start dates the when screens offer: the session's date and the 13 days after it. */
function dedStartDates(today) {
    var dates = [];
    for (var i = 0; i < 14; i++) {
        dates.push(dedDate(moment(today).add(i, 'days')));
    }
    return dates;
}

/* The end dates the what screen offers: each fortnight from 4 weeks to a year after the start. */
function dedEndDates(start) {
    var dates = [];
    for (var i = 4; i <= 52; i += 2) {
        dates.push(dedDate(moment(start).add(i, 'weeks')));
    }
    return dates;
}

/* A deduction held (a summary's entry), to change. */
function dedHeldDeduction(held) {
    var d = new DedDeduction(String(held.TYPE));
    d.id = String(held.ID);
    d.organisation = held.ORG_CRN ? {CRN: held.ORG_CRN, NAME: held.ORG_NAME} : null;
    d.reference = held.REFERENCE || '';
    d.amount = String(held.AMOUNT);
    d.amountType = held.AMOUNT_TYPE || 'DOLLAR';
    d.startDate = String(held.START_DATE);
    d.target = held.TARGET_TYPE ? {type: held.TARGET_TYPE,
        value: held.TARGET_TYPE === 'DOLLAR' ? held.TARGET_AMOUNT : held.TARGET_TYPE === 'DATE' ? held.TARGET_DATE : undefined} : null;
    return d;
}
