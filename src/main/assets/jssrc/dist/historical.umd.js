/*
 * My reviews ("historical"): the submitted reviews and the receipt of one, for
 * HistoricalAssessmentBridge. The native side reads historical.vm (state, loading,
 * textLabels.title, show*Button, showRightNavbarButton, viewData), calls handler methods through
 * vm.handlerForState(), watches properties through observe/unobserve, and answers the HTTP calls.
 */
var historical = (function () {
    var lib = {};
    var observers = [];
    var nextId = 1;
    var pending = {};
    var session = {};
    var assessments = [];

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
        showRightNavbarButton: icon('NO_ICON'),
        viewData: {}
    };
    lib.vm = vm;

    function read(path) {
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

    function notify() {
        var list = observers.slice();
        for (var i = 0; i < list.length; i++) {
            var value = read(list[i].path);
            var text = JSON.stringify(value);
            if (text !== list[i].last) {
                list[i].last = text;
                list[i].fn(value);
            }
        }
    }

    lib.observe = function (fn, path) {
        var observer = {id: 'historical-' + nextId++, fn: fn, path: path, last: JSON.stringify(read(path))};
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

    function get(path, done) {
        var id = 'http-' + nextId++;
        pending[id] = done;
        vm.loading = true;
        lib.onHttpGet(id, String(session.baseUrl).replace(/\/$/, '') + '/review/history' + path + '?gsk=' + encodeURIComponent(session.gsk));
    }

    lib.didCompleteHttpGet = function (id, body, status) {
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
    };

    lib.didDismissAlert = function () {
    };

    lib.didDismissConfirm = function () {
    };

    function showList() {
        var list = [];
        for (var i = 0; i < assessments.length; i++) {
            var a = assessments[i];
            list.push({
                reviewGuid: a.reviewGuid, description: a.title, status: 'Submitted', dateSubmitted: a.submitted,
                receiptNumber: a.receipt, isSelectable: true, action: {id: a.reviewGuid, name: 'didSelectReceipt'},
                buttons: [{label: 'View receipt', action: {id: a.reviewGuid, name: 'didSelectReceipt'}}]
            });
        }
        vm.state = 'HISTORICAL_LIST';
        vm.textLabels = {title: 'My reviews'};
        vm.showLeftButton = icon('NO_ICON');
        vm.viewData = {stateName: 'HISTORICAL_LIST', assessments: list};
    }

    /** The questions of the reviews' answers (check your details, carer review, earnings review) and of their list items' fields. */
    var QUESTIONS = {
        CONTACT_TYPE: 'Which contact detail do you want to change?', phone: 'Mobile number', email: 'Email address',
        sameAddress: 'Do you still live at this address?', newLine1: 'Street address', newSuburb: 'Suburb', newPostcode: 'Postcode',
        movedDate: 'When did you move?', ACCOMMODATION_TYPE: 'What type of home do you live in?',
        livesWithOthers: 'Does anyone else live with you?', sharers: 'Who lives with you', RENT_TYPE: 'Who do you pay rent to?',
        rentAmount: 'How much rent do you pay each fortnight?', rentStart: 'When did you start paying this rent?', rentShared: 'Do you share the rent?',
        caredPersonName: 'Name of the person you care for', careHoursPerWeek: 'Hours of care each week',
        dailyCare: 'Do you give care every day?', careTasks: 'What care do you give?',
        livesWithCaredPerson: 'Does the person you care for live with you?', otherCarer: 'Does anyone else get paid to care for this person?',
        selfEmployed: 'Are you self-employed?', businessName: 'Business name', employers: 'Employer',
        name: 'Their full name', relationship: 'How are they related to you?', employerName: 'Employer name', employerAbn: 'Employer ABN',
        grossAmount: 'Gross pay each fortnight', hoursPerFortnight: 'Hours worked each fortnight', ceasedDate: 'Last day of work'
    };

    /** An answer as the receipt shows it: a list item's fields one to a line, each after its question. */
    function answerText(value) {
        if (typeof value !== 'object') {
            return String(value);
        }
        var lines = [];
        for (var key in value) {
            if (key !== 'id' && value[key] !== null && value[key] !== '') {
                lines.push((QUESTIONS[key] || key) + ': ' + value[key]);
            }
        }
        return lines.join('\n');
    }

    function showReceipt(entry) {
        var cards = [];
        for (var key in entry.answers) {
            var values = [].concat(entry.answers[key]);
            for (var i = 0; i < values.length; i++) {
                if (values[i] !== null && values[i] !== '') {
                    cards.push({title: QUESTIONS[key] || key, amount: answerText(values[i]), date: entry.submitted});
                }
            }
        }
        vm.state = 'RECEIPT';
        vm.textLabels = {title: entry.title};
        vm.showLeftButton = icon('BACK_ARROW');
        vm.viewData = {
            stateName: 'RECEIPT', hideReceiptBlock: false, itemCards: cards,
            textLabels: {
                name: entry.title, subtitle: 'Submitted', description: 'We have your review.', crn: session.customerId,
                receiptNumber: entry.receipt, dateTime: entry.submitted
            }
        };
    }

    var handlers = {
        INITIAL: {
            didGetSessionData: function (data) {
                session = data;
                if (session.reviewGuid) {
                    get('/' + encodeURIComponent(session.reviewGuid), showReceipt);
                } else {
                    get('', function (data) {
                        assessments = data.assessments;
                        showList();
                    });
                }
            }
        },
        HISTORICAL_LIST: {
            didSelectReceipt: function (guid) {
                for (var i = 0; i < assessments.length; i++) {
                    if (assessments[i].reviewGuid === guid) {
                        showReceipt(assessments[i]);
                    }
                }
            },
            didSelectBack: function () {
                lib.onReturnHome();
            }
        },
        RECEIPT: {
            didSelectBack: function () {
                get('', function (data) {
                    assessments = data.assessments;
                    showList();
                });
            }
        }
    };

    var METHODS = ['didGetSessionData', 'didSelectReceipt', 'didSelectBack', 'didSelectDone', 'didSelectRightNavbar',
        'didSelectReturnHome', 'didSelectLogout'];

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
