/*
 * Deductions: the view model the native screens read and drive. The customer picks a deduction
 * type, sees its deductions (read from the backend), and may add one: for Centrepay who is paid
 * (from the most paid organisations or a search, with the customer's reference, which the
 * organisation checks), what (an amount) and when (a start date); for tax what (dollars or a
 * percentage) and when. Done sends it; the backend's answer gives the receipt. A Centrepay or tax
 * deduction held may be changed (its summary row's edit): once something differs, Done reviews
 * the change and sends it. History lists the changes made. The first visit opens with the first-use
 * overlay; a customer paid more than one payment a deduction may come from chooses the one a new
 * deduction comes from, which is sent with it.
 */
var ded = {
    vm: null,
    initViewModel: function (root) {
        ded.vm = dedViewModel(new DedSession(root.session));
    }
};

function dedViewModel(session) {
    // The app reads the view model's own properties, so its functions are set on it, not on a prototype.
    var vm = {
        session: session,
        state: 'INITIAL',
        previous: [],
        type: null,
        summary: new DedSummary({}),
        history: [],
        top5: [],
        searchResults: [],
        deduction: null,
        receipt: null
    };

    vm.moveTo = function (state, remember) {
        var old = vm.state;
        if (remember) {
            vm.previous.push(old);
        }
        vm.state = state;
        dedEvent.stateChanged(state, old);
    };

    vm.screens = function () {
        return DED_CONSTANTS.TYPES[vm.type];
    };

    // ---- start, type, summary and history ----

    vm.didInitialise = function () {
        if (vm.state === 'INITIAL') {
            vm.moveTo('READY', false);
            // The first visit (the host's first-use flag: usageCount 0) opens the first-use overlay over the types.
            if (vm.session.usageCount === 0) {
                vm.moveTo('FIRST_USE', false);
            }
        }
    };

    vm.selectType = function (type) {
        vm.type = type;
        vm.pending = 'summary';
        onGetSummaryDataRequired(vm.session.url('SummarySet', {GSK: vm.session.gsk, Type: type}));
    };

    vm.didSelectCentrepay = function () { vm.selectType('CENTREPAY'); };
    vm.didSelectTax = function () { vm.selectType('TAX'); };
    vm.didSelectRent = function () { vm.selectType('RENT'); };
    vm.didSelectArds = function () { vm.selectType('ARDS'); };
    vm.didSelectChildSupport = function () { vm.selectType('CSA'); };

    vm.didGetSummaryDataWithResult = function (text) {
        vm.summary = new DedSummary(dedParseResult(text));
        vm.previous = ['READY'];
        vm.moveTo(vm.screens().summary, false);
    };

    // The summary screen lists groups of deductions: here one group, the chosen type's.
    vm.getSummaryData = function () {
        return [{TYPE: vm.type, DEDUCTIONS: vm.summary.deductions, ADD_ALLOWED: vm.summary.addAllowed}];
    };

    vm.isAddAllowed = function () {
        return vm.type !== null && vm.summary.addAllowed && !!vm.screens().add;
    };

    vm.isRentDeductionExists = function () { return vm.summary.has('RENT'); };
    vm.isArdsDeductionExists = function () { return vm.summary.has('ARDS'); };
    vm.isChildSupportDeductionExists = function () { return vm.summary.has('CSA'); };

    vm.didSelectHistory = function () {
        onGetHistoricalDataRequired(vm.session.url('HistorySet', {GSK: vm.session.gsk}));
    };

    vm.didGetHistoricalDataWithResult = function (text) {
        vm.history = dedHistory(dedParseResult(text));
        vm.moveTo('HISTORY', true);
    };

    vm.getHistoricalDeductions = function () {
        return vm.history;
    };

    // ---- adding a deduction ----

    vm.didSelectDeductionAdd = function () {
        if (!vm.isAddAllowed()) {
            dedEvent.warning('You cannot add another deduction of this type.');
            return;
        }
        // A customer with more than one payment a deduction of this type may come from chooses one.
        if (vm.summary.paymentTypes.length > 1) {
            vm.moveTo('SELECT_PAYMENT', false);
            return;
        }
        vm.deduction = new DedDeduction(vm.type);
        vm.deduction.payment = vm.summary.paymentTypes[0] || null;
        vm.receipt = null;
        vm.moveTo(vm.screens().add, true);
    };

    // ---- the payment a deduction comes from (SELECT_PAYMENT, over the summary) ----

    vm.didSelectPaymentType = function (code) {
        var payment = _.find(vm.summary.paymentTypes, function (p) { return p.CODE === String(code); });
        if (vm.state !== 'SELECT_PAYMENT' || !payment) {
            return;
        }
        vm.deduction = new DedDeduction(vm.type);
        vm.deduction.payment = payment;
        vm.receipt = null;
        vm.previous.push(vm.screens().summary);
        vm.moveTo(vm.screens().add, false);
    };

    // The when screens read the dates to offer (paymentType.startDates, named by the payment the
    // deduction comes from) and the date chosen (when).
    vm.getSelectedDeductionData = function () {
        if (!vm.deduction) {
            return null;
        }
        var view = vm.deduction.forView();
        var payment = vm.deduction.payment || vm.summary.paymentTypes[0];
        view.paymentType = {LITERAL: payment ? payment.LITERAL : '', startDates: dedStartDates(vm.session.systemDate),
            endDates: vm.type === 'CENTREPAY' ? vm.endDates() : []};
        if (vm.deduction.startDate) {
            view.when = dedDate(moment(vm.deduction.startDate, 'YYYY-MM-DD'));
        }
        return view;
    };

    vm.getViewableDeductionDetails = function () {
        return vm.getSelectedDeductionData();
    };

    vm.isReadyToSubmit = function () {
        return vm.deduction !== null && vm.deduction.isComplete();
    };

    // A deduction held (being changed) has its id.
    vm.isNewDeduction = function () {
        return vm.deduction !== null && !vm.deduction.id;
    };

    vm.isTargetAmountEditable = function () {
        return false;
    };

    vm.getDeductionEditCancellationMessage = function () {
        return 'Your changes to this deduction will not be saved.';
    };

    vm.getPaymentFrequencies = function () {
        return DED_CONSTANTS.FREQUENCIES;
    };

    vm.getContextPaymentTypes = function () {
        return vm.summary.paymentTypes;
    };

    // who (Centrepay)

    vm.didSelectWho = function () {
        onGetTop5DataRequired(vm.session.url('Top5Set', {GSK: vm.session.gsk}));
    };

    vm.didGetTop5DataWithResult = function (text) {
        vm.top5 = dedOrganisations(dedParseResult(text));
        vm.searchResults = vm.top5;
        vm.moveTo('TOP_5', true);
    };

    vm.getTop5 = function () {
        return vm.top5;
    };

    vm.getSelectedTop5OrganisationServiceReasons = function () {
        return vm.deduction && vm.deduction.organisation ? [vm.deduction.organisation.CATEGORY] : [];
    };

    vm.didSelectOrganisationSearch = function () {
        vm.moveTo('ORG_SEARCH', true);
    };

    vm.didSelectChangeOrganisation = function () {
        vm.deduction.organisation = null;
        vm.deduction.reference = '';
        vm.moveTo('ORG_SEARCH', true);
    };

    vm.didSearchOrganisation = function (label, identifier) {
        var error = dedValidation.searchTerm(identifier);
        if (error) {
            dedEvent.error(DED_CONSTANTS.FIELD.SEARCH, error);
            return;
        }
        vm.searchLabel = String(label);
        onGetOrgSearchResultsRequired(vm.session.url('OrganisationSet', dedOrgSearchKeys(label, identifier)));
    };

    vm.didGetOrgSearchResultsWithResult = function (text) {
        vm.searchResults = dedOrganisations(dedParseResult(text));
        if (vm.searchResults.length === 0) {
            dedEvent.error(DED_CONSTANTS.FIELD[vm.searchLabel] || DED_CONSTANTS.FIELD.Name, 'No organisation matches your search.');
            return;
        }
        vm.moveTo('ORG_SEARCH_RESULT', true);
    };

    vm.getOrganisationSearchResults = function () {
        return vm.searchResults;
    };

    /** The organisation chosen from the list shown (search results or the most paid): its CRN or place. */
    vm.didSelectOrganisationSearchResult = function (selected) {
        var key = String(selected);
        var org = _.find(vm.searchResults, function (o) { return o.CRN === key; }) || vm.searchResults[Number(key)];
        if (!org) {
            dedEvent.error(DED_CONSTANTS.FIELD.SEARCH, 'Choose an organisation.');
            return;
        }
        vm.deduction.organisation = org;
        vm.deduction.reference = '';
        vm.moveTo('CENTREPAY_WHO_ADD', true);
    };

    /** A row of the most paid organisations (TopFiveFragment sends its CRN). */
    vm.didSelectTop5Organisation = function (crn) {
        vm.searchResults = vm.top5;
        vm.didSelectOrganisationSearchResult(crn);
    };

    vm.didEnterCustomerReferenceNumber = function (reference) {
        var text = String(reference === null || reference === undefined ? '' : reference).replace(/^\s+|\s+$/g, '');
        if (text === '') {
            dedEvent.error(DED_CONSTANTS.FIELD.WHO, 'Enter your reference with ' + vm.deduction.organisation.NAME + '.');
            return;
        }
        vm.pendingReference = text;
        vm.checkingReference = (vm.checkingReference || 0) + 1;
        onGetOrgValidationDataRequired(vm.session.url('ReferenceSet',
            {Crn: vm.deduction.organisation.CRN, Reference: text}));
    };

    vm.didGetOrgValidationDataWithResult = function (text) {
        var data = dedParseResult(text);
        // Each reference sent is checked; a Done held waits for the last answer.
        vm.checkingReference -= 1;
        var done = vm.doneAfterCheck && !vm.checkingReference;
        vm.doneAfterCheck = vm.doneAfterCheck && !done;
        if (data.VALID !== 'X') {
            vm.doneAfterCheck = false;
            dedEvent.error(DED_CONSTANTS.FIELD.WHO, String(data.MESSAGE || 'The reference is not valid.'));
            return;
        }
        vm.deduction.reference = vm.pendingReference;
        if (vm.isEditing()) {
            vm.editChanged();
            if (done) {
                vm.didSelectDone();
            }
            return;
        }
        vm.backTo(vm.screens().add);
    };

    // what

    vm.didSelectWhat = function () {
        vm.moveTo(vm.screens().what, true);
    };

    // The end dates offered, worked out once for each start date.
    vm.endDates = function () {
        var start = vm.deduction.startDate;
        if (!vm.ends || vm.ends.start !== start) {
            vm.ends = {start: start, dates: dedEndDates(start ? moment(start, 'YYYY-MM-DD') : vm.session.systemDate)};
        }
        return vm.ends.dates;
    };

    /** The amount, and with the target literal how long it runs: ONGOING, DOLLAR (the total) or DATE (one offered). */
    vm.didEnterWhat = function (amount, literal, type, value) {
        var error = dedValidation.amount(amount);
        if (error) {
            dedEvent.error(DED_CONSTANTS.FIELD.WHAT, error);
            return;
        }
        var dollars = Number(String(amount).replace(/[$,\s]/g, '')).toFixed(2);
        var target = String(literal) !== DED_CONSTANTS.FREQUENCIES[1].literal ? null
            : dedValidation.target(type, value, dollars, vm.endDates());
        if (target && target.field) {
            dedEvent.error(DED_CONSTANTS.FIELD[target.field], target.message);
            return;
        }
        vm.deduction.amount = dollars;
        vm.deduction.amountType = 'DOLLAR';
        vm.deduction.target = target;
        vm.backTo(vm.screens().add);
    };

    vm.didEnterTaxWhat = function (kind, value) {
        var percent = String(kind) === 'PERCENT';
        var error = percent ? dedValidation.percentage(value) : dedValidation.amount(value);
        if (error) {
            dedEvent.error(percent ? DED_CONSTANTS.FIELD.PERCENT : DED_CONSTANTS.FIELD.WHAT, error);
            return;
        }
        vm.deduction.amountType = percent ? 'PERCENT' : 'DOLLAR';
        vm.deduction.amount = percent ? String(Number(value)) : Number(String(value).replace(/[$,\s]/g, '')).toFixed(2);
        vm.backTo(vm.screens().add);
    };

    // when

    vm.didSelectWhen = function () {
        vm.moveTo(vm.screens().when, true);
    };

    vm.didEnterWhen = function (date) {
        var error = dedValidation.startDate(date, vm.session.systemDate);
        if (error) {
            dedEvent.error(DED_CONSTANTS.FIELD.WHEN, error);
            return;
        }
        vm.deduction.startDate = moment(String(date), ['YYYY-MM-DD', 'DD/MM/YYYY'], true).format('YYYY-MM-DD');
        vm.backTo(vm.screens().add);
    };

    // ---- changing a deduction held ----

    /** The summary row's edit: the deduction (its id) opens on its type's edit screen. */
    vm.didSelectDeductionEdit = function (id) {
        var held = _.find(vm.summary.deductions, function (d) { return String(d.ID) === String(id); });
        if (!held || !vm.screens().edit) {
            return;
        }
        vm.deduction = dedHeldDeduction(held);
        vm.original = JSON.stringify(vm.deduction.toRequest());
        vm.receipt = null;
        vm.moveTo(vm.editState(), true);
    };

    // The edit state shows how long it runs (Centrepay; tax has one edit state); once anything differs from what is held it may be submitted.
    vm.editState = function () {
        var t = vm.deduction.target;
        var state = vm.screens().edit + (vm.type === 'TAX' ? '' : !t || t.type === 'ONGOING' ? '_WITHOUT_TARGET'
            : t.type === 'DOLLAR' ? '_WITH_TARGET_AMOUNT' : '_WITH_TARGET_DATE');
        return JSON.stringify(vm.deduction.toRequest()) === vm.original ? state : state + '_SUBMITTABLE';
    };

    vm.editChanged = function () {
        vm.moveTo(vm.editState(), false);
    };

    // The edit screen sends its fields as they lose focus, also as it closes: they count only on it.
    vm.isEditing = function () {
        return !!vm.screens() && !!vm.screens().edit && vm.state.indexOf(vm.screens().edit) === 0;
    };

    vm.didChangeDeductionValue = function (amount) {
        if (!vm.isEditing()) {
            return;
        }
        var error = dedValidation.amount(amount);
        if (error) {
            // The screen holds no amount to submit until a valid one is sent.
            vm.deduction.amount = '';
            dedEvent.error(DED_CONSTANTS.FIELD.WHAT, error);
            return;
        }
        vm.deduction.amount = Number(String(amount).replace(/[$,\s]/g, '')).toFixed(2);
        vm.editChanged();
    };

    vm.didChangeCustomerReferenceNumber = function (reference) {
        if (!vm.isEditing()) {
            return;
        }
        vm.didEnterCustomerReferenceNumber(reference);
    };

    vm.didChangeDeductionDateOfEffect = function (date) {
        if (!vm.isEditing()) {
            return;
        }
        var error = dedValidation.startDate(date, vm.session.systemDate);
        if (error) {
            dedEvent.error(DED_CONSTANTS.FIELD.WHEN, error);
            return;
        }
        vm.deduction.startDate = moment(String(date), ['YYYY-MM-DD', 'DD/MM/YYYY'], true).format('YYYY-MM-DD');
        vm.editChanged();
    };

    vm.changeTarget = function (type, value) {
        if (!vm.isEditing()) {
            return;
        }
        var target = dedValidation.target(type, value, vm.deduction.amount, vm.endDates());
        if (target.field) {
            dedEvent.error(DED_CONSTANTS.FIELD[target.field], target.message);
            return;
        }
        vm.deduction.target = target;
        vm.editChanged();
    };

    vm.didChangeDeductionTargetAmount = function (value) {
        vm.changeTarget('DOLLAR', value);
    };

    vm.didChangeDeductionTargetDate = function (value) {
        vm.changeTarget('DATE', value);
    };

    /** The tax edit screen's value: dollars or a percentage (the mode showing), checked as the tax what screen's. */
    vm.didChangeTaxDeductionValue = function (kind, value) {
        if (!vm.isEditing()) {
            return;
        }
        var percent = String(kind) === 'PERCENT';
        var error = percent ? dedValidation.percentage(value) : dedValidation.amount(value);
        if (error) {
            dedEvent.error(percent ? DED_CONSTANTS.FIELD.PERCENT : DED_CONSTANTS.FIELD.WHAT, error);
            return;
        }
        vm.deduction.amountType = percent ? 'PERCENT' : 'DOLLAR';
        vm.deduction.amount = percent ? String(Number(value)) : Number(String(value).replace(/[$,\s]/g, '')).toFixed(2);
        vm.editChanged();
    };

    // done, review, receipt

    vm.submit = function () {
        onUpdateDataRequired(vm.session.url('DeductionSet', {GSK: vm.session.gsk}),
            JSON.stringify(vm.deduction.toRequest()));
    };

    vm.didSelectDone = function () {
        // The first-use overlay's done: the types again.
        if (vm.state === 'FIRST_USE') {
            vm.moveTo('READY', false);
            return;
        }
        if (vm.state === 'REVIEW') {
            vm.submit();
            return;
        }
        // The edit screen's Done waits for the references it sent first to be checked.
        if (vm.isEditing() && vm.checkingReference) {
            vm.doneAfterCheck = true;
            return;
        }
        if (/_SUBMITTABLE$/.test(vm.state) && vm.isReadyToSubmit()) {
            vm.moveTo('REVIEW', true);
            return;
        }
        if (vm.state !== vm.screens().add) {
            return;
        }
        if (!vm.isReadyToSubmit()) {
            var d = vm.deduction;
            var field = d.type === 'CENTREPAY' && !d.reference ? 'WHO' : (d.amount === '' ? 'WHAT' : 'WHEN');
            dedEvent.error(DED_CONSTANTS.FIELD[field], 'Complete who, what and when before you submit.');
            return;
        }
        vm.submit();
    };

    vm.didUpdateDataWithResult = function (text) {
        var data = dedParseResult(text);
        var id = vm.deduction.id;
        vm.receipt = dedReceipt(data, id ? vm.screens().changed : vm.screens().title);
        var held = _.map(vm.summary.deductions, function (d) { return String(d.ID); });
        vm.summary.deductions[id ? _.indexOf(held, id) : held.length] = data.DEDUCTION;
        vm.previous = ['READY'];
        vm.moveTo('RECEIPT', false);
    };

    vm.getLatestReceipt = function () {
        return vm.receipt;
    };

    // ---- back ----

    vm.backTo = function (state) {
        while (vm.previous.length > 0 && vm.previous[vm.previous.length - 1] !== state) {
            vm.previous.pop();
        }
        vm.previous.pop();
        vm.moveTo(state, false);
    };

    vm.didSelectBack = function () {
        if (vm.state === 'RECEIPT') {
            vm.moveTo(vm.screens().summary, false);
            return;
        }
        if (vm.previous.length > 0) {
            vm.moveTo(vm.previous.pop(), false);
        }
    };

    vm.didDismissWarning = function () {
        // The payments dismissed: the summary under them again.
        if (vm.state === 'SELECT_PAYMENT') {
            vm.moveTo(vm.screens().summary, false);
        }
    };

    // ---- leaving a change (CONFIRM_CANCEL_EDIT) ----

    // Back (or the edit screen's cancel) once something differs asks first: Done there drops the
    // change and returns to the summary; Back there returns to the edit screen, the change kept.
    var backWithoutAsking = vm.didSelectBack;
    vm.didSelectBack = function () {
        if (/_SUBMITTABLE$/.test(vm.state) && vm.isEditing()) {
            vm.moveTo('CONFIRM_CANCEL_EDIT', true);
            return;
        }
        backWithoutAsking();
    };

    var doneWithoutAsking = vm.didSelectDone;
    vm.didSelectDone = function () {
        if (vm.state === 'CONFIRM_CANCEL_EDIT') {
            vm.deduction = null;
            vm.backTo(vm.screens().summary);
            return;
        }
        doneWithoutAsking();
    };

    return vm;
}
