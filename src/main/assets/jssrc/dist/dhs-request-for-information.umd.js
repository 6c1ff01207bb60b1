/*
 * Request for information: the documents a review asks the customer for (by its due date), each sent
 * through the upload documents screen, and the receipt once none is outstanding. The native side
 * reads state, documentList ({onTapped, items: [{id, displayText}]}), emptyDocumentListText ({text,
 * hidden}), serviceHeading, dueDate, titleString, receiptText and finishButton ({text, hidden,
 * onTapped}) through observe; it registers onGetSessionData, onSelectDocument and onReturnHome on this
 * object and fetch on the global dhsnative object, and calls didFinishUploadingDocument when a
 * document was uploaded.
 */
(function (root, factory) {
    root['dhs-request-for-information'] = factory(root);
}(this, function (app) {
    var SERVICE = '/sap/opu/odata/sap/ZGEN_RFI_SRV/RequestSet';

    var flow = {};
    var model = {};
    var session = null;
    var selected = null;
    var observers = {};
    var nextObserverId = 1;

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

    var MONTHS = ['January', 'February', 'March', 'April', 'May', 'June', 'July', 'August', 'September',
        'October', 'November', 'December'];

    /** The task's due date "2026-12-24" as "24 December 2026"; another form is shown as given. */
    function longDate(date) {
        var m = /^(\d{4})-(\d{2})-(\d{2})$/.exec(date || '');
        return m ? parseInt(m[3], 10) + ' ' + MONTHS[parseInt(m[2], 10) - 1] + ' ' + m[1] : (date || '');
    }

    function url() {
        return session.baseUrl + SERVICE + "(GSK='" + session.gsk + "',ReviewID='" + session.reviewID + "')";
    }

    function failed() {
        flow.onAlert('rfi-failed', 'Request for information', 'Your documents could not be loaded. Please try again later.');
    }

    /** The backend's answer: the documents still to send, or the receipt once none is. */
    function received(response) {
        var request;
        try {
            request = JSON.parse(JSON.parse(response.text).d.result).DATA;
        } catch (e) {
            failed();
            return;
        }
        var items = [];
        for (var i = 0; i < request.DOCUMENTS.length; i++) {
            var document = request.DOCUMENTS[i];
            if (!document.RECEIVED) items.push({id: document.ID, displayText: document.NAME});
        }
        model.documents = request.DOCUMENTS;
        if (items.length === 0 && request.RECEIPT_NO) {
            model.titleString = 'Documents received';
            model.receiptText = 'We received the documents you sent for this request on ' + request.RECEIVED_DATE +
                '. Your receipt number is ' + request.RECEIPT_NO + '.';
            model.finishButton = {text: 'Finish', hidden: false, onTapped: 'didSelectFinish'};
            model.state = 'RECEIPT';
        } else {
            model.documentList = {onTapped: 'didSelectDocument', items: items};
            model.emptyDocumentListText = {text: 'No documents are needed for this request.', hidden: items.length > 0};
            model.state = 'DOCUMENT_LIST';
        }
        publish();
    }

    function call(options) {
        app.dhsnative.fetch(url(), options, {
            resolve: function (response) {
                if (response.ok) received(response); else failed();
            },
            reject: failed
        });
    }

    flow.init = function () {
        model.state = 'INITIALISING';
        flow.onGetSessionData();
    };

    flow.didGetSessionData = function (data) {
        session = data;
        model.serviceHeading = 'Documents we need from you';
        model.dueDate = 'Please send them by ' + longDate(data.dueDate);
        call({method: 'GET'});
    };

    flow.didSelectDocument = function (id) {
        for (var i = 0; i < model.documents.length; i++) {
            if (model.documents[i].ID === id) selected = model.documents[i];
        }
        flow.onSelectDocument(session.reviewID, session.reviewGUID, selected.ID, selected.DOC_TYPE);
    };

    flow.didFinishUploadingDocument = function (receiptNumber, timestamp) {
        call({method: 'POST', body: JSON.stringify({ID: selected.ID, RECEIPT_NO: receiptNumber, TIMESTAMP: timestamp})});
    };

    flow.didSelectFinish = function () {
        flow.onReturnHome();
    };

    flow.didDismissAlert = function () {
    };

    // ---- what the native side calls to read the flow ----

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
