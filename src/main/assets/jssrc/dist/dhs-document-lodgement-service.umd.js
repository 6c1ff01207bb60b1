/*
 * The upload documents flow (UploadDocumentsViewModel's script). It keeps the flow's state and the
 * values each screen observes, answers the screens' actions, and reads the document lodgement
 * service (categories, forms, form code check, the customer's lodged documents) through
 * dhsnative.fetch. The files themselves are uploaded, merged and submitted by the native side,
 * which reports uploadSuccessful or uploadFailed.
 */
(function (global) {
    var SERVICE = '/sap/opu/odata/sap/Z_DLS_SRV;v=2/';

    var flow = {};
    var values = {};
    var observers = {};
    var observerCount = 0;
    var backStack = [];
    var session = {};
    var categories = null;
    var forms = null;
    var formIndex = -1;
    var documentIndex = -1;
    var documents = [];
    var lodgedDocuments = [];
    var chosen = null;

    var nextButton = { label: 'Next', onTapped: 'next' };
    var cancelButton = { label: 'Cancel', onTapped: 'cancel' };

    function set(path, value) {
        values[path] = value;
    }

    /** Calls each observer whose values changed since it was last called. */
    function notify() {
        var ids = Object.keys(observers);
        for (var i = 0; i < ids.length; i++) {
            var observer = observers[ids[i]];
            if (!observer) continue;
            var result = {};
            for (var key in observer.properties) {
                result[key] = values[observer.properties[key]];
            }
            var text = JSON.stringify(result);
            if (text !== observer.last) {
                observer.last = text;
                observer.callback(result);
            }
        }
    }

    function show(state) {
        if (values.state && values.state !== state) backStack.push(values.state);
        set('state', state);
    }

    function home() {
        backStack = [];
        set('state', 'DASHBOARD');
    }

    /** Reads a service entity set; the RFC answer's DATA goes to done, a failure to the failed screen. */
    function read(entitySet, done) {
        set('isLoading', true);
        notify();
        dhsnative.fetch(session.baseUrl + SERVICE + entitySet, { method: 'GET' }, {
            resolve: function (response) {
                set('isLoading', false);
                if (response.ok) {
                    done(JSON.parse(JSON.parse(String(response.text)).d.result).DATA);
                } else {
                    failed('close');
                }
                notify();
            },
            reject: function () {
                set('isLoading', false);
                failed('close');
                notify();
            }
        });
    }

    /** The failed screen; trying again runs the retry action (the upload, or reading the dashboard again). */
    function failed(retry) {
        set('failed.retryButton', { label: 'Try again', onTapped: retry });
        set('failed.closeButton', { label: 'Close', onTapped: 'close' });
        show('FAILED');
    }

    function loadDashboard() {
        read('HistorySet?gsk=' + encodeURIComponent(session.gsk), function (lodged) {
            lodgedDocuments = lodged.slice().reverse();
            var task = session.documentDetails;
            set('dashboard.tasks', task ? [{ label: task.description || 'Upload your document', onTapped: 'selectTask' }] : []);
            set('dashboard.isHistorySectionVisible', true);
            set('dashboard.viewHistoryButton', { label: 'View all', onTapped: 'viewHistory' });
            set('dashboard.recentDocuments', lodgedDocuments.slice(0, 3).map(function (entry) {
                return { description: entry.name, timestamp: entry.date };
            }));
            set('dashboard.uploadOtherButton', { label: 'Upload other documents', onTapped: 'uploadOther' });
            home();
        });
    }

    function chooseForm(form) {
        set('elvinorOption.isFormInvalid', false);
        set('elvinorOption.selectedForm', { title: form.TITLE, code: form.CODE, hidden: false });
        chosen = { name: form.TITLE || form.CODE, type: form.CODE };
    }

    function showFormSelection() {
        set('formSelection.selectedFormCode', chosen ? chosen.type : '');
        set('formSelection.list', { value: forms.map(function (form, i) {
            return { label: form.CODE + ' ' + form.TITLE, selected: i === formIndex, onTapped: 'pickForm:' + i };
        }) });
        show('ELVINOR_FORM_SELECTION');
    }

    function showOtherDocuments() {
        set('otherDocuments.list', { value: documents.map(function (item, i) {
            return { label: item.TITLE, selected: i === documentIndex, onTapped: 'pickDocument:' + i };
        }) });
        set('otherDocuments.selectedFormCode', documentIndex < 0 ? null : documents[documentIndex].CODE);
        show('OTHER_DOCUMENT');
    }

    /** The documents of the category tree that can be picked, groups opened up. */
    function pickable(tree) {
        var list = [];
        tree.forEach(function (item) {
            if (item.TYPE === 'GROUP') list = list.concat(pickable(item.ITEMS || []));
            else list.push(item);
        });
        return list;
    }

    function showAttachments() {
        set('attachments.documentName', chosen.name);
        set('attachments.submitButton', nextButton);
        show('ATTACHMENTS');
    }

    function startUpload() {
        var task = session.documentDetails || {};
        set('uploading.documentDescription', chosen.name);
        set('uploading.documentType', chosen.type);
        set('uploading.taskGuid', chosen.task ? task.taskGuid || '' : '');
        set('uploading.claimGuid', chosen.task ? task.claimGuid || '' : '');
        set('uploading.itemGuid', '');
        show('UPLOADING');
    }

    /** yyyyMMddHHmmss as dd/MM/yyyy HH:mm. */
    function receiptTime(stamp) {
        stamp = String(stamp);
        if (stamp.length < 12) return stamp;
        return stamp.substr(6, 2) + '/' + stamp.substr(4, 2) + '/' + stamp.substr(0, 4) + ' ' +
            stamp.substr(8, 2) + ':' + stamp.substr(10, 2);
    }

    var actions = {
        selectTask: function () {
            var task = session.documentDetails;
            chosen = { name: task.description || '', type: task.type || '', task: true };
            showAttachments();
        },
        viewHistory: function () {
            set('history.historyItems', lodgedDocuments.map(function (entry) {
                return { category: entry.category, name: entry.name, source: entry.source, date: entry.date, documentId: entry.documentId };
            }));
            show('HISTORY');
        },
        uploadOther: function () {
            chosen = null;
            set('category.elvinorFormButton', { label: 'A form', onTapped: 'chooseForm' });
            set('category.otherDocumentButton', { label: 'Another document', onTapped: 'chooseOther' });
            set('cancelButton', cancelButton);
            show('DOCUMENT_CATEGORY');
        },
        chooseForm: function () {
            chosen = null;
            formIndex = -1;
            set('elvinorOption.isFormInvalid', false);
            set('elvinorOption.selectedForm', { title: '', code: '', hidden: false });
            set('elvinorOption.scanBarcodeButton', { label: 'Scan barcode', onTapped: 'scanBarcode', hidden: !session.isBarcodeScanningAllowed });
            set('elvinorOption.enterCodeButton', { label: 'Enter code', onTapped: 'enterCode' });
            show('ELVINOR_OPTION');
        },
        scanBarcode: function () {
        },
        didScanBarcode: function (args) {
            var code = String(args && args.length ? args[0] : '').trim();
            chosen = null;
            read('CategoryCheckSet?code=' + encodeURIComponent(code), function (check) {
                if (check.EV_FLAG) {
                    chooseForm({ CODE: code, TITLE: check.EV_TITLE || '' });
                } else {
                    set('elvinorOption.isFormInvalid', true);
                    set('elvinorOption.selectedForm', { title: '', code: code, hidden: true });
                }
            });
        },
        enterCode: function () {
            if (forms) {
                showFormSelection();
            } else {
                read('FormSet', function (list) {
                    forms = list;
                    showFormSelection();
                });
            }
        },
        pickForm: function (index) {
            formIndex = Number(index);
            set('formSelection.list', { value: forms.map(function (form, i) {
                return { label: form.CODE + ' ' + form.TITLE, selected: i === formIndex, onTapped: 'pickForm:' + i };
            }) });
        },
        chooseOther: function () {
            documentIndex = -1;
            if (categories) {
                showOtherDocuments();
            } else {
                read('CategorySet', function (tree) {
                    categories = tree;
                    documents = pickable(tree);
                    showOtherDocuments();
                });
            }
        },
        pickDocument: function (index) {
            documentIndex = Number(index);
            var item = documents[documentIndex];
            chosen = { name: item.TITLE, type: item.CODE || item.TYPE };
            set('otherDocuments.list', { value: documents.map(function (entry, i) {
                return { label: entry.TITLE, selected: i === documentIndex, onTapped: 'pickDocument:' + i };
            }) });
            set('otherDocuments.selectedFormCode', item.CODE);
        },
        next: function () {
            switch (values.state) {
                case 'ELVINOR_OPTION':
                    // A form code the service doesn't know, or no form yet, goes no further.
                    if (chosen && !values['elvinorOption.isFormInvalid']) showAttachments();
                    break;
                case 'ELVINOR_FORM_SELECTION':
                    if (formIndex >= 0) {
                        chooseForm(forms[formIndex]);
                        backStack.pop();
                        set('state', 'ELVINOR_OPTION');
                    }
                    break;
                case 'OTHER_DOCUMENT':
                    if (chosen) showAttachments();
                    break;
                case 'ATTACHMENTS':
                    set('declaration.declarationText', 'I declare that the documents I am uploading are true copies of the originals and that the information in them is true and correct.');
                    set('declaration.acceptButton', { label: 'Accept', onTapped: 'accept' });
                    set('declaration.declineButton', { label: 'Decline', onTapped: 'cancel' });
                    show('DECLARATION');
                    break;
            }
        },
        accept: startUpload,
        retry: function () {
            set('state', 'UPLOADING');
        },
        uploadSuccessful: function (args) {
            flow.onSuccessfulUpload(String(args[0]), String(args[1]));
            set('receipt.receiptNumber', String(args[0]));
            set('receipt.dateAndTime', receiptTime(args[1]));
            set('receipt.finishButton', { label: 'Finish', onTapped: 'finish' });
            show('RECEIPT');
        },
        uploadFailed: function () {
            failed('retry');
        },
        finish: loadDashboard,
        close: loadDashboard,
        cancel: function () {
            home();
        }
    };

    flow.init = function () {
        set('state', 'INITIALISING');
        set('serviceHeading', { title: 'Upload documents' });
        set('isLoading', false);
        set('cancelButton', cancelButton);
        set('nextButton', nextButton);
        flow.onGetSessionData();
        loadDashboard();
    };

    flow.didGetSessionData = function (data) {
        session = data;
    };

    flow.observe = function (callback, properties) {
        var id = 'upload-' + (++observerCount);
        var observer = { callback: callback, properties: properties, last: null };
        observers[id] = observer;
        var result = {};
        for (var key in properties) {
            result[key] = values[properties[key]];
        }
        observer.last = JSON.stringify(result);
        callback(result);
        return id;
    };

    flow.unobserve = function (ids) {
        for (var i = 0; i < ids.length; i++) {
            delete observers[ids[i]];
        }
    };

    /** An action name may carry its argument after a colon (pickForm:2). */
    flow.dispatchAction = function (name, args) {
        name = String(name);
        var colon = name.indexOf(':');
        var action = actions[colon < 0 ? name : name.substring(0, colon)];
        if (action) {
            action(colon < 0 ? args : name.substring(colon + 1));
            notify();
        }
    };

    flow.didSelectBack = function () {
        var state = values.state;
        if (state === 'UPLOADING' || state === 'INITIALISING') return;
        if (state === 'RECEIPT' || state === 'FAILED') {
            loadDashboard();
        } else {
            set('state', backStack.length ? backStack.pop() : 'DASHBOARD');
        }
        notify();
    };

    global['dhs-document-lodgement-service'] = flow;
})(this);
