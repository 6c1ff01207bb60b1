/*
 * Partner permitted to enquire: whether the customer's partner may ask about the customer's
 * payments. The customer's permission is read from ZGEN_PPE_SRV; the customer gives or withdraws it
 * and the update is submitted there, which gives a receipt.
 */
(function (root, factory) {
    root['dhs-partner-permitted-to-enquire'] = factory(root);
}(this, function (root) {
    var SERVICE = '/sap/opu/odata/sap/ZGEN_PPE_SRV/';
    var lib = {};
    var values = { state: 'INITIALISING', isLoading: true };
    var observers = {};
    var nextId = 1;
    var session = null;
    var permission = null;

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

    function request(method, path, body, done) {
        var options = { method: method, headers: { 'Content-Type': 'application/json', 'Accept': 'application/json' } };
        if (body) {
            options.body = JSON.stringify(body);
        }
        dhsnative.fetch(session.baseUrl + SERVICE + path, options, {
            resolve: function (response) {
                var data = null;
                if (response.ok) {
                    try {
                        data = JSON.parse(response.text).d;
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

    function key() {
        return "(GSK='" + session.gsk + "')";
    }

    function showPermission() {
        var name = permission.PartnerName;
        set({
            updatePermissionBodyText: permission.Permitted
                ? name + ' **can** currently ask us about your payments and circumstances.'
                : name + ' **cannot** currently ask us about your payments and circumstances.',
            safetyConcernsText: 'If you are worried about your safety, call us before you change this permission.',
            modifyPermissionButton: {
                label: permission.Permitted ? 'Withdraw permission' : 'Give permission',
                onTapped: 'didSelectModifyPermission'
            }
        });
    }

    var actions = {
        didSelectNext: function () {
            showPermission();
            set({ state: 'UPDATE_PERMISSION' });
        },
        didSelectModifyPermission: function () {
            set({ isLoading: true });
            request('POST', 'PermissionSet', { GSK: session.gsk, Permitted: !permission.Permitted }, function (data) {
                var success = data !== null && data.ReceiptNumber;
                if (success) {
                    permission.Permitted = data.Permitted;
                }
                set({
                    isLoading: false,
                    receiptData: {
                        status: success ? 'SUCCESS' : 'FAIL',
                        receiptNumber: success ? data.ReceiptNumber : '',
                        timestamp: success ? data.Timestamp : ''
                    },
                    receiptInformation: {},
                    finishButton: { label: 'Finish', onTapped: 'didSelectFinish' },
                    closeButton: { label: 'Try again', hidden: !!success, onTapped: 'didSelectBack' }
                });
                set({ state: 'RECEIPT' });
            });
        },
        didSelectFinish: function () {
            dhsnative.exit();
        },
        didSelectBack: function () {
            if (values.state === 'UPDATE_PERMISSION') {
                set({ state: 'BEFORE_YOU_BEGIN' });
            } else if (values.state === 'RECEIPT' && values.receiptData.status === 'FAIL') {
                showPermission();
                set({ state: 'UPDATE_PERMISSION' });
            } else if (values.state !== 'INITIALISING') {
                dhsnative.exit();
            }
        }
    };

    lib.init = function () {
        lib.onGetSessionData();
    };

    lib.didGetSessionData = function (data) {
        session = data;
        request('GET', 'PermissionSet' + key(), null, function (data) {
            permission = data;
            if (data === null || !data.PartnerName || data.SafetyConcern) {
                set({
                    isLoading: false,
                    safetyConcernsText: data === null
                        ? 'We can\'t show your partner permission right now. Call us to change it.'
                        : 'You can\'t change this permission online. Call us to change it.'
                });
                set({ state: 'UNABLE_TO_UPDATE' });
                return;
            }
            set({
                isLoading: false,
                beforeYouBeginText: 'You can let **' + data.PartnerName + '** ask us about your payments and circumstances, or withdraw that permission.',
                nextButton: { label: 'Next', onTapped: 'didSelectNext' }
            });
            set({ state: 'BEFORE_YOU_BEGIN' });
        });
    };

    lib.observe = function (callback, props) {
        var id = 'ppe-' + (nextId++);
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
        if (actions.hasOwnProperty(name)) {
            actions[name].apply(lib, args || []);
        }
    };

    return lib;
}));
