/*
 * Tax non-lodgement (nltr): the view model the native screens read and drive. The steps: the
 * financial years still open (read from the backend), whether each person will lodge a tax return
 * (and if not, why), the incomes of those not lodging, a review, the declaration and the submission,
 * whose answer gives the receipt.
 */
function createNltr() {

    var ENTRY = {
        TAXABLE_INCOME: {field: 'taxableIncome', code: 2001, heading: 'Taxable income'},
        FRINGE_BENEFITS: {field: 'fringeBenefits', code: 2002, heading: 'Reportable fringe benefits'},
        EXEMPT_FRINGE_BENEFITS: {field: 'exemptFringeBenefits', code: 2102, heading: 'Exempt fringe benefits'},
        SUPER_CONTRIBUTIONS: {field: 'superContributions', code: 2003, heading: 'Reportable super contributions'},
        INVESTMENT_LOSSES: {field: 'investmentLosses', code: 2004, heading: 'Net investment losses'},
        PENSIONS_AND_BENEFITS: {field: 'pensionsAndBenefits', code: 2005, heading: 'Tax free pensions and benefits'},
        FOREIGN_INCOME: {field: 'foreignIncome', code: 2006, heading: 'Foreign income'},
        TAX_FREE_FOREIGN_INCOME: {field: 'taxFreeForeignIncome', code: 2007, heading: 'Tax exempt foreign income'},
        CHILD_SUPPORT_PAID: {field: 'childSupportPaid', code: 2008, heading: 'Child support paid'}
    };

    var HEADINGS = {
        INITIAL: 'Tax return non-lodgement',
        YEAR_SELECTION: 'Financial year',
        LODGING: 'Lodging a tax return',
        INCOME: 'Your income',
        PAID_TAX: 'Tax paid',
        CHILD_SUPPORT_RECEIVED: 'Child support received',
        REVIEW: 'Review and submit',
        RECEIPT: 'Receipt',
        LODGING_RECEIPT: 'Receipt'
    };

    var REASONS = ['I am not required to lodge a tax return', 'My income was below the tax-free threshold'];

    function person(values) {
        var result = {
            lodgingTaxReturn: null,
            reasonNotLodging: null,
            paidTax: false,
            paidTaxVisible: true,
            childSupportReceived: false
        };
        for (var state in ENTRY) {
            result[ENTRY[state].field] = '0';
        }
        for (var key in values) {
            result[key] = values[key];
        }
        return result;
    }

    function answers(p) {
        var result = {lodgingTaxReturn: p.lodgingTaxReturn, reasonNotLodging: p.reasonNotLodging || '',
            paidTax: p.paidTax, childSupportReceived: p.childSupportReceived};
        for (var state in ENTRY) {
            result[ENTRY[state].field] = p[ENTRY[state].field];
        }
        return result;
    }

    function results(body, name) {
        var d = JSON.parse(body).d;
        return d ? d[name] : null;
    }

    /** An answer that carries the backend's RFC error instead of its data: the service is not available. */
    function failed(body) {
        var d = JSON.parse(body).d;
        if (!d || d.error) {
            onUnrecoverableRfcError();
            return true;
        }
        return false;
    }

    function ViewModel(session) {
        this.session = session;
        this.state = 'INITIAL';
        this.years = [];
        this.financialYear = null;
        this.pending = {customer: null, partner: null};

        this.showCustomer = true;
        this.showPartner = false;
        this.customer = person({});
        this.partner = person({});
        this.preselectCustomerReasonForNonLodgement = false;
        this.preselectPartnerReasonForNonLodgement = false;

        this.help = nltrHelp;
        this.financialYearSelectionInlineHelp = '<p>Choose the financial year you will not lodge a tax return for.</p>';
        this.entryMessageText = '';
        this.broadeningDebtHTML = {title: 'Paying back what you owe',
            content: '<p>If your payments for the year were too high, we may recover the amount from your tax refund.</p>'};
        // the child care notice, shown over the lodging screen on the way in when the task asks for it
        this.ccsMessageHTML = session.ccsWarningDisplay ? {title: 'Child Care Subsidy',
            content: ['<p>We use the income you confirm here to balance your Child Care Subsidy',
                session.ccsBalanceDate ? ' by ' + session.ccsBalanceDate : '', '.</p>'].join('')} : null;
        this.roadblockMD = 'You need to lodge a tax return with the Australian Taxation Office.';
        this.declarationHTML = '<p>I declare that the information I have given is true and correct.</p>';

        this.incomesComplete = false;
        this.needNotLodgeConfirmed = false;
        this.hasExemptFringeBenefits = true;
        this.hasSuperContributions = true;
        this.hasTaxExemptForeignIncome = true;
        this.fringeBenefitsHeading = ENTRY.FRINGE_BENEFITS.heading;
        this.investmentLossesLabel = ENTRY.INVESTMENT_LOSSES.heading;
        this.prepopWarningHTML = '';
        this.incomeWarningHTML = '';

        this.currentStateHeading = HEADINGS.INITIAL;
        this.currentStateCustomerIncome = '';
        this.currentStatePartnerIncome = '';

        this.receiptOutcome = '';
        this.receiptBodyText = '';
        this.receiptData = {};
    }

    ViewModel.prototype.go = function (state) {
        var before = this.state;
        this.state = state;
        var entry = ENTRY[state];
        this.currentStateHeading = entry ? entry.heading : HEADINGS[state];
        this.currentStateCustomerIncome = entry ? this.customer[entry.field] : '';
        this.currentStatePartnerIncome = entry ? this.partner[entry.field] : '';
        // the pensions and benefits screen's notice (the native side shows it over that screen)
        this.incomeWarningHTML = entry === ENTRY.PENSIONS_AND_BENEFITS ? '<p>Include only the pensions and benefits ' +
            'that were tax free in ' + this.financialYear.label + '. Do not include the taxable payments we made.</p>' : '';
        this.pending = {customer: null, partner: null};
        nltrEvent.stateDidChange(state, before);
    };

    /** The people asked for their incomes: those shown who are not lodging a tax return. */
    ViewModel.prototype.notLodging = function () {
        var people = [];
        if (this.showCustomer && this.customer.lodgingTaxReturn === false) {
            people.push(this.customer);
        }
        if (this.showPartner && this.partner.lodgingTaxReturn === false) {
            people.push(this.partner);
        }
        return people;
    };

    ViewModel.prototype.payload = function () {
        return JSON.stringify({
            gsk: this.session.gsk,
            customerId: this.session.customerId,
            financialYear: this.financialYear.financialYear,
            customer: answers(this.customer),
            partner: this.showPartner ? answers(this.partner) : null,
            needNotLodgeConfirmed: this.needNotLodgeConfirmed
        });
    };

    // ---- from the native side ----

    ViewModel.prototype.didInitialise = function () {
        onRetrieveNonlodgementYears(this.session.yearsUrl());
    };

    ViewModel.prototype.didRetrieveNonlodgementYears = function (body) {
        if (failed(body)) {
            return;
        }
        this.years = results(body, 'results') || [];
        if (this.years.length === 0) {
            this.entryMessageText = '<p>You have no financial years to confirm your income for.</p>';
        }
        for (var i = 0; i < this.years.length; i++) {
            if (this.years[i].financialYear === this.session.financialYear) {
                this.didSelectFinancialYear(this.session.financialYear);
                return;
            }
        }
        this.go('YEAR_SELECTION');
    };

    ViewModel.prototype.getUpdateableObvaLin = function () {
        var labels = [];
        for (var i = 0; i < this.years.length; i++) {
            labels.push(this.years[i].label);
        }
        return labels;
    };

    ViewModel.prototype.didSelectFinancialYear = function (year) {
        for (var i = 0; i < this.years.length; i++) {
            if (this.years[i].label === year || this.years[i].financialYear === year) {
                this.financialYear = this.years[i];
                onRetrieveNonlodgementIncome(this.session.url('IncomeSet'),
                    JSON.stringify({gsk: this.session.gsk, financialYear: this.years[i].financialYear}));
                return;
            }
        }
    };

    ViewModel.prototype.didRetrieveNonlodgementIncome = function (body) {
        if (failed(body)) {
            return;
        }
        var income = results(body, 'income');
        // amounts the backend filled in from the ATO's records: the incomes screen says so
        this.prepopWarningHTML = income.prefilledFromAto ? '<p>We have filled in your income for ' + income.label +
            ' from the Australian Taxation Office\'s records. Check it and change anything that is not right.</p>' : '';
        this.customer = person(income.customer);
        this.showPartner = !!income.partner;
        this.partner = person(income.partner || {});
        this.needNotLodgeConfirmed = false;
        this.go('LODGING');
    };

    ViewModel.prototype.getServiceWarningHTML = function () {
        return this.financialYear ? 'You are confirming your income for ' + this.financialYear.label + '.' : '';
    };

    ViewModel.prototype.getReasonsForNotLodging = function () {
        return REASONS;
    };

    ViewModel.prototype.didInputCustomerLodgingTaxReturn = function (lodging) {
        this.customer.lodgingTaxReturn = lodging;
    };

    ViewModel.prototype.didInputPartnerLodgingTaxReturn = function (lodging) {
        this.partner.lodgingTaxReturn = lodging;
    };

    ViewModel.prototype.didInputCustomerReasonNotLodging = function (reason) {
        this.customer.reasonNotLodging = reason;
    };

    ViewModel.prototype.didInputPartnerReasonNotLodging = function (reason) {
        this.partner.reasonNotLodging = reason;
    };

    ViewModel.prototype.didInputCustomerIncome = function (text) {
        this.pending.customer = text;
    };

    ViewModel.prototype.didInputPartnerIncome = function (text) {
        this.pending.partner = text;
    };

    ViewModel.prototype.didInputCustomerPaidTax = function (paid) {
        this.customer.paidTax = paid;
    };

    ViewModel.prototype.didInputPartnerPaidTax = function (paid) {
        this.partner.paidTax = paid;
    };

    ViewModel.prototype.didInputCustomerChildSupportReceived = function (received) {
        this.customer.childSupportReceived = received;
    };

    ViewModel.prototype.didInputPartnerChildSupportReceived = function (received) {
        this.partner.childSupportReceived = received;
    };

    ViewModel.prototype.didSelectTaxableIncome = function () { this.go('TAXABLE_INCOME'); };
    ViewModel.prototype.didSelectFringeBenefits = function () { this.go('FRINGE_BENEFITS'); };
    ViewModel.prototype.didSelectExemptFringeBenefits = function () { this.go('EXEMPT_FRINGE_BENEFITS'); };
    ViewModel.prototype.didSelectSuperContributions = function () { this.go('SUPER_CONTRIBUTIONS'); };
    ViewModel.prototype.didSelectInvestmentLosses = function () { this.go('INVESTMENT_LOSSES'); };
    ViewModel.prototype.didSelectPensionsAndBenefits = function () { this.go('PENSIONS_AND_BENEFITS'); };
    ViewModel.prototype.didSelectForeignIncome = function () { this.go('FOREIGN_INCOME'); };
    ViewModel.prototype.didSelectTaxFreeForeignIncome = function () { this.go('TAX_FREE_FOREIGN_INCOME'); };
    ViewModel.prototype.didSelectChildSupportPaid = function () { this.go('CHILD_SUPPORT_PAID'); };
    ViewModel.prototype.didSelectChildSupportReceived = function () { this.go('CHILD_SUPPORT_RECEIVED'); };

    /**
     * Checks the amounts typed on the current entry screen; errors go to the native side. Returns
     * the amounts to keep (per person) when all are whole amounts, otherwise null.
     */
    ViewModel.prototype.validateCurrentState = function () {
        var entry = ENTRY[this.state];
        if (!entry) {
            return null;
        }
        var kept = {};
        var valid = true;
        // only the amounts of those asked for their incomes (shown and not lodging)
        var people = [['customer', 0, this.showCustomer && this.customer.lodgingTaxReturn === false],
            ['partner', 10, this.showPartner && this.partner.lodgingTaxReturn === false]];
        for (var i = 0; i < people.length; i++) {
            var name = people[i][0];
            if (!people[i][2]) {
                continue;
            }
            var typed = this.pending[name] !== null ? this.pending[name] : this[name][entry.field];
            kept[name] = nltrValidator.amount(typed);
            if (kept[name] === null) {
                valid = false;
                nltrEvent.errorDidOccur(entry.code + people[i][1], nltrValidator.amountMessage);
            }
        }
        return valid ? kept : null;
    };

    ViewModel.prototype.didTapNext = function () {
        var entry = ENTRY[this.state];
        if (entry) {
            var kept = this.validateCurrentState();
            if (kept) {
                var paidTax = false;
                for (var name in kept) {
                    this[name][entry.field] = kept[name];
                    paidTax = paidTax || (entry === ENTRY.TAXABLE_INCOME && this[name].paidTaxVisible && kept[name] !== '0');
                }
                // a taxable income: was tax taken out of it?
                this.go(paidTax ? 'PAID_TAX' : 'INCOME');
            }
            return;
        }
        switch (this.state) {
            case 'LODGING':
                var errors = [];
                if (this.showCustomer) {
                    errors.push(nltrValidator.lodging(this.customer, 0));
                }
                if (this.showPartner) {
                    errors.push(nltrValidator.lodging(this.partner, 1));
                }
                var failed = false;
                for (var i = 0; i < errors.length; i++) {
                    if (errors[i]) {
                        failed = true;
                        nltrEvent.errorDidOccur(errors[i][0], errors[i][1]);
                    }
                }
                if (!failed) {
                    if (this.notLodging().length === 0) {
                        onUpdateNonlodgementIncome(this.session.url('UpdateSet'), this.payload());
                    } else {
                        this.go('INCOME');
                    }
                }
                break;
            case 'PAID_TAX':
            case 'CHILD_SUPPORT_RECEIVED':
                this.go('INCOME');
                break;
            case 'INCOME':
                onValidateNonlodgementIncome(this.session.url('ValidationSet'), this.payload());
                break;
            case 'REVIEW':
                onShowUpdateDeclaration();
                break;
            case 'RECEIPT':
            case 'LODGING_RECEIPT':
                // done with the receipt: no next state ("undefined"), so the native side ends the flow
                onViewModelStateDidChange('undefined', this.state);
                break;
        }
    };

    ViewModel.prototype.didValidateNonlodgementIncome = function (body) {
        if (failed(body)) {
            return;
        }
        var errors = results(body, 'errors') || [];
        for (var i = 0; i < errors.length; i++) {
            nltrEvent.errorDidOccur(errors[i].code, errors[i].message);
        }
        // the backend's rules may find an income that needs a tax return: the person confirms they need not lodge one
        var rules = results(body, 'rulesResult');
        if (errors.length === 0 && rules && rules.needToLodge && !this.needNotLodgeConfirmed) {
            onShowConfirmNeedNotLodgeWithAto(rules.details);
        } else if (errors.length === 0) {
            this.go('REVIEW');
        }
    };

    ViewModel.prototype.didConfirmNeedNotLodgeWithAto = function () {
        this.needNotLodgeConfirmed = true;
        this.go('REVIEW');
    };

    ViewModel.prototype.didAcceptUpdateDeclaration = function () {
        onUpdateNonlodgementIncome(this.session.url('UpdateSet'), this.payload());
    };

    ViewModel.prototype.didUpdateNonlodgementIncome = function (body) {
        if (failed(body)) {
            return;
        }
        var receipt = results(body, 'receipt');
        this.receiptOutcome = receipt.outcome;
        if (receipt.outcome === 'SUCCESS') {
            var lodging = this.notLodging().length === 0;
            this.receiptBodyText = lodging
                ? 'You told us you will lodge a tax return for ' + this.financialYear.label + '. Lodge it with the Australian Taxation Office.'
                : 'We have your income for ' + this.financialYear.label + '. We will use it to balance your payments for that year.';
            this.receiptData = {receiptNumber: receipt.receiptNumber, date: receipt.date,
                message: this.receiptBodyText, title: 'Tax return non-lodgement'};
            onCreateHistory(receipt.receiptNumber, receipt.date, 'Tax return non-lodgement', this.receiptBodyText);
            this.years = this.years.filter(function (year) { return year !== this.financialYear; }, this);
            this.go(lodging ? 'LODGING_RECEIPT' : 'RECEIPT');
        } else {
            var lines = [];
            for (var i = 0; i < receipt.errors.length; i++) {
                lines.push(receipt.errors[i].message);
            }
            this.receiptBodyText = 'Your income for ' + this.financialYear.label + ' was not updated. ' + lines.join(' ');
            this.receiptData = {};
            this.go('RECEIPT');
        }
    };

    ViewModel.prototype.didTapBack = function () {
        if (ENTRY[this.state] || this.state === 'PAID_TAX' || this.state === 'CHILD_SUPPORT_RECEIVED') {
            this.go('INCOME');
        } else if (this.state === 'INCOME') {
            this.go('LODGING');
        } else if (this.state === 'REVIEW') {
            this.go(this.notLodging().length === 0 ? 'LODGING' : 'INCOME');
        } else if (this.state === 'LODGING') {
            this.go('YEAR_SELECTION');
        }
    };

    return {
        vm: null,

        initViewModel: function (json) {
            this.vm = new ViewModel(new NltrSession(json));
        }
    };
}

var nltr = createNltr();
