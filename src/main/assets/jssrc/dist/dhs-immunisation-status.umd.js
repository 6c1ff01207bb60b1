/*
 * Immunisation status flow: links a child's Medicare card to their record (or gives the reason the
 * child has none), on the native screens of ImmunisationActivity. The native side reads the screen
 * values below through observe/peek, sends taps and entries through dispatchAction, registers
 * onGetSessionData on this object and its common functions (onHttpPost, onCreateHistory,
 * onReturnHome, ...) as globals.
 */
(function (root, factory) {
    root['dhs-immunisation-status'] = factory(root);
}(this, function (app) {
    var SERVICE = '/sap/opu/odata/sap/ZGEN_IMMUNISATION_SRV;v=1/MedicareDetailsSet';
    var REASONS = ['NOT_ENROLLED', 'NOT_ELIGIBLE'];

    var flow = {};
    var model = {};
    var observers = {};
    var nextObserverId = 1;
    var session = {};
    var entries = {medicareNumber: '', referenceNumber: '', reason: -1};
    var history = [];

    function valueAt(path) {
        var parts = path.split('.');
        var value = model;
        for (var i = 0; i < parts.length; i++) {
            if (value === null || value === undefined) return null;
            value = value[parts[i]];
        }
        return value === undefined ? null : value;
    }

    function snapshot(properties) {
        var values = {};
        for (var key in properties) {
            if (properties.hasOwnProperty(key)) values[key] = valueAt(properties[key]);
        }
        return values;
    }

    /** Tells each observer whose values changed since it was last told. */
    function publish() {
        for (var id in observers) {
            if (!observers.hasOwnProperty(id)) continue;
            var observer = observers[id];
            var values = snapshot(observer.properties);
            var text = JSON.stringify(values);
            if (text !== observer.last) {
                observer.last = text;
                observer.callback(values);
            }
        }
    }

    function button(label, action, hidden) {
        return {label: label, onTapped: action, hidden: !!hidden};
    }

    function goTo(state) {
        model.state = state;
        publish();
    }

    function cardScreen() {
        var name = session.childName || '';
        model.childMedicareCardDetailsViewModel = {
            childName: name,
            childDOB: session.childDOB || '',
            medicareNumberEntry: {
                label: 'Medicare card number', placeholder: 'Medicare card number', value: entries.medicareNumber,
                inputType: 'NUMERIC', maxLength: 10, error: entries.medicareNumberError || null,
                onFinishedEditing: 'didEnterMedicareNumber'
            },
            referenceNumberEntry: {
                label: 'Individual reference number', placeholder: 'Reference number next to ' + name, value: entries.referenceNumber,
                inputType: 'NUMERIC', maxLength: 1, error: entries.referenceNumberError || null,
                onFinishedEditing: 'didEnterReferenceNumber'
            },
            submitButton: button('Next', 'didSubmitCard'),
            noMedicareNumberButton: button('My child does not have a Medicare card', 'didSelectNoCard')
        };
    }

    function reasonScreen() {
        var labels = ['My child is not enrolled in Medicare', 'My child is not eligible for Medicare'];
        var options = [];
        for (var i = 0; i < labels.length; i++) {
            options.push({label: labels[i], selected: entries.reason === i, onTapped: 'didSelectReason' + i});
        }
        model.noMedicareCardViewModel = {
            selector: {value: options, error: entries.reasonError || null},
            submitChildDetailsButton: button('Next', 'didSubmitReason')
        };
    }

    function text(value) {
        return {type: 'TEXT', value: value};
    }

    function reviewScreen() {
        var card = entries.reason < 0
            ? {type: 'REVIEW_HEADING_SECTION', label: 'Medicare card',
                content: [text('Card number ' + entries.medicareNumber), text('Reference number ' + entries.referenceNumber)]}
            : {type: 'REVIEW_HEADING_SECTION', label: 'Why your child has no Medicare card',
                content: [text(model.noMedicareCardViewModel.selector.value[entries.reason].label)]};
        model.reviewAndSubmitViewModel = {
            reviewInformation: {type: 'REVIEW_INFORMATION', headingSections: [
                {type: 'REVIEW_HEADING_SECTION', label: 'Your child',
                    content: [text(session.childName || ''), text('Born ' + (session.childDOB || ''))]},
                card
            ]},
            submitButton: button('Next', 'didSubmitReview')
        };
        model.declarationViewModel = {submitButton: button('I agree', 'didAcceptDeclaration')};
    }

    function receiptScreen(successful, receipt) {
        var details = [];
        var submission = [];
        if (successful) {
            details.push({label: 'Receipt number', value: receipt.RECEIPT_NUMBER});
            details.push({label: 'Date', value: receipt.RECEIPT_DATE});
            submission.push({label: 'Child', value: session.childName || ''});
            submission.push(entries.reason < 0
                ? {label: 'Medicare card', value: entries.medicareNumber + ' / ' + entries.referenceNumber}
                : {label: 'No Medicare card', value: REASONS[entries.reason]});
        }
        model.receiptViewModel = {
            isSuccessful: successful,
            additionalTextSource: successful
                ? 'We will update ' + (session.childName || 'your child') + '\'s immunisation record.'
                : 'We could not update the immunisation record. Try again later.',
            receiptDetailList: details,
            submissionDetailList: submission,
            finishButton: button('Finish', 'didSelectFinish'),
            retryButton: button('Try again', 'didSelectRetry', successful)
        };
    }

    function submit() {
        model.isLoading = true;
        publish();
        var request = {
            GSK: session.gsk, CRN: session.customerId, CHILD_CRN: session.childCRN, LINK_TYPE: session.linkType,
            MEDICARE_NUMBER: entries.reason < 0 ? entries.medicareNumber : '',
            IRN: entries.reason < 0 ? entries.referenceNumber : '',
            REASON: entries.reason < 0 ? '' : REASONS[entries.reason]
        };
        app.onHttpPost('submit', session.baseUrl + SERVICE + "(GSK='" + session.gsk + "')", JSON.stringify(request));
    }

    flow.init = function () {
        model.state = 'INITIAL';
        model.isLoading = true;
        flow.onGetSessionData();
    };

    flow.didGetSessionData = function (data) {
        session = data;
        cardScreen();
        reasonScreen();
        model.isLoading = false;
        history = ['CHILD_MEDICARE_CARD_DETAILS'];
        goTo('CHILD_MEDICARE_CARD_DETAILS');
    };

    flow.didCompleteHttpPost = function (id, body, status) {
        var code = parseInt(status, 10);
        var answer = null;
        try { answer = JSON.parse(JSON.parse(body).d.result).DATA; } catch (e) { answer = null; }
        var successful = code >= 200 && code < 300 && answer !== null && !!answer.RECEIPT_NUMBER;
        receiptScreen(successful, answer);
        if (successful) {
            app.onCreateHistory(answer.RECEIPT_NUMBER, answer.RECEIPT_DATE, 'Immunisation details', 'Submitted');
        }
        model.isLoading = false;
        if (model.state !== 'RECEIPT') history.push('RECEIPT');
        goTo('RECEIPT');
    };

    // ---- screen actions ----

    flow.didEnterMedicareNumber = function (value) {
        entries.medicareNumber = value || '';
        entries.medicareNumberError = null;
        cardScreen();
    };

    flow.didEnterReferenceNumber = function (value) {
        entries.referenceNumber = value || '';
        entries.referenceNumberError = null;
        cardScreen();
    };

    flow.didSubmitCard = function () {
        entries.medicareNumberError = /^[0-9]{10}$/.test(entries.medicareNumber) ? null
            : 'Enter the 10 digit number on the Medicare card';
        entries.referenceNumberError = /^[1-9]$/.test(entries.referenceNumber) ? null
            : 'Enter the number next to your child\'s name on the card';
        cardScreen();
        if (entries.medicareNumberError || entries.referenceNumberError) return;
        entries.reason = -1;
        reviewScreen();
        history.push('REVIEW_AND_SUBMIT');
        goTo('REVIEW_AND_SUBMIT');
    };

    flow.didSelectNoCard = function () {
        reasonScreen();
        history.push('NO_MEDICARE_CARD');
        goTo('NO_MEDICARE_CARD');
    };

    flow.didSelectReason0 = function () { entries.reason = 0; entries.reasonError = null; reasonScreen(); };
    flow.didSelectReason1 = function () { entries.reason = 1; entries.reasonError = null; reasonScreen(); };

    flow.didSubmitReason = function () {
        if (entries.reason < 0) {
            entries.reasonError = 'Choose why your child has no Medicare card';
            reasonScreen();
            return;
        }
        reviewScreen();
        history.push('REVIEW_AND_SUBMIT');
        goTo('REVIEW_AND_SUBMIT');
    };

    flow.didSubmitReview = function () {
        history.push('DECLARATION');
        goTo('DECLARATION');
    };

    flow.didAcceptDeclaration = function () {
        submit();
    };

    flow.didDeclineDeclaration = function () {
        app.onReturnHome();
    };

    flow.didSelectRetry = function () {
        submit();
    };

    flow.didSelectCancel = function () {
        app.onReturnHome();
    };

    flow.didSelectFinish = function () {
        app.onReturnHome();
    };

    flow.didSelectBack = function () {
        if (model.isLoading) return;
        if (history.length <= 1 || model.state === 'RECEIPT') {
            app.onReturnHome();
            return;
        }
        history.pop();
        var previous = history[history.length - 1];
        if (previous === 'CHILD_MEDICARE_CARD_DETAILS') entries.reason = -1;
        goTo(previous);
    };

    // ---- what the native side calls to read and drive the flow ----

    flow.observe = function (callback, properties) {
        var id = 'observer' + nextObserverId++;
        var values = snapshot(properties);
        observers[id] = {callback: callback, properties: properties, last: JSON.stringify(values)};
        callback(values);
        return id;
    };

    flow.unobserve = function (ids) {
        for (var i = 0; i < ids.length; i++) delete observers[ids[i]];
    };

    flow.peek = function (name) {
        return valueAt(name);
    };

    flow.dispatchAction = function (name, args) {
        var action = flow[name];
        if (typeof action !== 'function') return null;
        var result = action.apply(flow, args || []);
        publish();
        return result === undefined ? null : result;
    };

    return flow;
}));
