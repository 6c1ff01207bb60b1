/*
 * Claim documents ("aci"): the documents a claim still needs, for AciBridge. The native side reads
 * aci.vm (state, loading, textLabels.title, show*Button, dlsViewData, showHistorical), calls handler
 * methods through vm.handlerForState(), watches properties through observe/unobserve, and answers
 * the HTTP calls. A document is lodged through the document lodgement screens (onLaunchDls); once
 * every document is in, the claim's receipt opens in the review history.
 */
var aci = (function () {
    var lib = {};
    var observers = [];
    var nextId = 1;
    var pending = {};
    var session = {};
    var claim = null;
    var selected = null;

    function icon(name) {
        return {iconName: name};
    }

    var vm = {
        state: 'INITIAL',
        loading: false,
        textLabels: {title: ''},
        showLeftButton: icon('NO_ICON'),
        showMiddleButton: icon('NO_ICON'),
        showRightButton: icon('NO_ICON'),
        dlsViewData: null,
        showHistorical: null
    };
    lib.vm = vm;

    function read(path) {
        if (path !== null && typeof path === 'object') {
            var values = {};
            for (var key in path) {
                values[key] = read(path[key]);
            }
            return values;
        }
        var parts = String(path).replace(/\[(\w+)\]/g, '.$1').split('.');
        var value = vm;
        for (var i = 0; i < parts.length; i++) {
            if (value === null || value === undefined) {
                return null;
            }
            value = value[parts[i]];
        }
        return value === undefined ? null : value;
    }

    // The state goes last: the native side draws a state's screen from the data that the other
    // observers already hold.
    function notify() {
        var list = observers.slice();
        for (var pass = 0; pass < 2; pass++) {
            for (var i = 0; i < list.length; i++) {
                if ((list[i].path === 'state') !== (pass === 1)) {
                    continue;
                }
                var value = read(list[i].path);
                var text = JSON.stringify(value);
                if (text !== list[i].last) {
                    list[i].last = text;
                    list[i].fn(value);
                }
            }
        }
    }

    lib.observe = function (fn, path) {
        var observer = {id: 'aci-' + nextId++, fn: fn, path: path, last: JSON.stringify(read(path))};
        observers.push(observer);
        fn(read(path));
        return observer.id;
    };

    lib.unobserve = function (ids) {
        for (var i = 0; i < ids.length; i++) {
            for (var j = observers.length - 1; j >= 0; j--) {
                if (observers[j].id === ids[i]) {
                    observers.splice(j, 1);
                }
            }
        }
    };

    lib.peek = function (path) {
        return read(path);
    };

    function url(path) {
        return String(session.baseUrl).replace(/\/$/, '') + '/review/aci' + path + '?gsk=' + encodeURIComponent(session.gsk);
    }

    function request(method, address, body, done) {
        var id = 'http-' + nextId++;
        pending[id] = done;
        vm.loading = true;
        if (method === 'GET') {
            lib.onHttpGet(id, address);
        } else {
            lib.onHttpPost(id, address, body);
        }
    }

    function complete(id, body, status) {
        var done = pending[id];
        delete pending[id];
        vm.loading = false;
        if (done) {
            var data = null;
            try {
                data = JSON.parse(body);
            } catch (e) {
                data = null;
            }
            if (Number(status) >= 200 && Number(status) < 300) {
                done(data);
            } else {
                lib.onAlert('error', 'Something went wrong', data && data.error ? data.error.message : 'Please try again later.');
            }
        }
        notify();
    }

    lib.didCompleteHttpGet = complete;
    lib.didCompleteHttpPost = complete;

    lib.didDismissAlert = function () {
    };

    lib.didDismissConfirm = function () {
    };

    function outstanding() {
        var count = 0;
        for (var i = 0; i < claim.documents.length; i++) {
            if (!claim.documents[i].completed) {
                count++;
            }
        }
        return count;
    }

    function show() {
        var documents = [];
        for (var i = 0; i < claim.documents.length; i++) {
            var d = claim.documents[i];
            documents.push({
                title: d.title, description: d.completed ? 'Provided' : d.description, isCompleted: !!d.completed,
                button: {label: 'Upload', action: {id: d.id, name: 'didSelectUploadDocument'}}
            });
        }
        var left = outstanding();
        vm.state = 'DLS';
        vm.textLabels = {title: claim.title};
        vm.showLeftButton = icon('BACK_ARROW');
        vm.dlsViewData = {
            textLabels: {
                title: claim.title,
                description: left === 0 ? 'We have all the documents for your claim.' : 'We need ' + left + ' more document' + (left === 1 ? '' : 's') + ' for claim ' + claim.claimId + '.'
            },
            documents: documents
        };
    }

    function load() {
        request('GET', url(''), null, function (data) {
            claim = data;
            if (claim.status !== 'OPEN') {
                vm.showHistorical = {reviewGuid: claim.receipt, title: claim.title};
            } else {
                show();
            }
        });
    }

    var handlers = {
        INITIAL: {
            didGetSessionData: function (data) {
                session = data;
                load();
            }
        },
        DLS: {
            didSelectUploadDocument: function (documentId) {
                for (var i = 0; i < claim.documents.length; i++) {
                    if (claim.documents[i].id === documentId && !claim.documents[i].completed) {
                        selected = claim.documents[i];
                        lib.onLaunchDls(claim.claimGuid, claim.claimId, selected.id, selected.category);
                    }
                }
            },
            didUploadDocument: function () {
                if (selected === null) {
                    return;
                }
                // The list is read again: the screen is drawn afresh when the state comes back to DLS.
                // INITIAL is told before the request, whose answer may come back on another thread
                // before this handler's own notify().
                vm.state = 'INITIAL';
                notify();
                request('POST', url('/' + encodeURIComponent(selected.id)), '{}', function (data) {
                    selected = null;
                    claim = data;
                    if (outstanding() > 0) {
                        show();
                        return;
                    }
                    var provided = {};
                    for (var i = 0; i < claim.documents.length; i++) {
                        provided[claim.documents[i].title] = 'Provided';
                    }
                    request('POST', url(''), JSON.stringify(provided), function (entry) {
                        claim.status = 'SUBMITTED';
                        claim.receipt = entry.receipt;
                        show();
                        vm.showHistorical = {reviewGuid: entry.receipt, title: claim.title};
                    });
                });
            },
            didSelectBack: function () {
                lib.onReturnHome();
            }
        }
    };

    var METHODS = ['didGetSessionData', 'didSelectUploadDocument', 'didUploadDocument', 'didSelectBack', 'didSelectDone',
        'didSelectAdd', 'didSelectHelp', 'didSelectReturnHome', 'didSelectLogout'];

    var handler = {};
    for (var m = 0; m < METHODS.length; m++) {
        (function (name) {
            handler[name] = function () {
                var forState = handlers[vm.state] || {};
                if (name === 'didSelectReturnHome') {
                    lib.onReturnHome();
                } else if (name === 'didSelectLogout') {
                    lib.onLogout();
                } else if (forState[name]) {
                    forState[name].apply(forState, arguments);
                }
                notify();
            };
        })(METHODS[m]);
    }

    vm.handlerForState = function () {
        return handler;
    };

    lib.init = function () {
        lib.onGetSessionData();
    };

    return lib;
})();
