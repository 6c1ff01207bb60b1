/*
 * Employment status ("res"), for NativeBridge. The native side registers its callbacks on the res
 * object (onGetSessionData, onHttpGet, onHttpPost, onAlert, onCreateHistory, onReturnHome, ...), calls
 * init and the did* methods, and watches the properties of each state through observe/unobserve:
 * state, showDoneButton, showDeclaration, employers, the search error
 * (employmentStatus.selectedEmployer.employer.error), the employer summary (employerName,
 * selectedDate, selectedDateError, minDate, maxDate, employmentPeriods), the period being edited
 * (selectedPeriod: a period card tapped opens it, its start date can be changed) and the
 * receipt (employmentStatus.receipt). Employers are read from and sent to ZGEN_RES_SRV.
 */
function createRes() {
    var lib = {};
    var observers = [];
    var nextId = 1;
    var pending = {};
    var session = {};
    var onRecord = [];
    var added = [];
    var found = null;
    var abn = '';
    var MONTHS = ['Jan', 'Feb', 'Mar', 'Apr', 'May', 'Jun', 'Jul', 'Aug', 'Sep', 'Oct', 'Nov', 'Dec'];

    var vm = {
        state: 'INITIAL',
        showDoneButton: false,
        showDeclaration: false,
        employers: [],
        employmentStatus: {selectedEmployer: {employer: {error: null}}, receipt: null},
        employerName: '',
        selectedDate: '',
        selectedDateError: '',
        minDate: '',
        maxDate: '',
        employmentPeriods: [],
        selectedPeriod: null
    };

    function read(path) {
        var parts = String(path).split('.');
        var value = vm;
        for (var i = 0; i < parts.length; i++) {
            if (value === null || value === undefined) {
                return null;
            }
            value = value[parts[i]];
        }
        return value === undefined ? null : value;
    }

    function valueOf(watched) {
        if (typeof watched === 'string') {
            return read(watched);
        }
        var value = {};
        for (var key in watched) {
            value[key] = read(watched[key]);
        }
        return value;
    }

    function notify() {
        var list = observers.slice();
        for (var i = 0; i < list.length; i++) {
            var value = valueOf(list[i].watched);
            var text = JSON.stringify(value);
            if (text !== list[i].last) {
                list[i].last = text;
                list[i].fn(value);
            }
        }
    }

    lib.observe = function (fn, watched) {
        if (typeof watched !== 'object') {
            watched = String(watched);
        }
        var value = valueOf(watched);
        var observer = {id: 'res-' + nextId++, fn: fn, watched: watched, last: JSON.stringify(value)};
        observers.push(observer);
        fn(value);
        return observer.id;
    };

    lib.unobserve = function (ids) {
        for (var i = 0; i < ids.length; i++) {
            for (var j = observers.length - 1; j >= 0; j--) {
                if (observers[j].id === String(ids[i])) {
                    observers.splice(j, 1);
                }
            }
        }
    };

    lib.peek = function (path) {
        return read(path);
    };

    /** 2026-12-14 as 14 Dec 2026, the form the date picker shows and gives back. */
    function display(iso) {
        var p = String(iso).split('-');
        return p[2] + ' ' + MONTHS[Number(p[1]) - 1] + ' ' + p[0];
    }

    /** 14 Dec 2026 (or 4 Dec 2026, 4 Sept 2026 as en-AU writes it) as 2026-12-14; null when it is no such date. */
    function iso(text) {
        var m = /^(\d{1,2}) ([A-Za-z]{3})[A-Za-z]?\.? (\d{4})$/.exec(String(text));
        var month = m ? MONTHS.indexOf(m[2].charAt(0).toUpperCase() + m[2].substring(1).toLowerCase()) : -1;
        if (month < 0) {
            return null;
        }
        return m[3] + '-' + (month < 9 ? '0' : '') + (month + 1) + '-' + (m[1].length < 2 ? '0' : '') + m[1];
    }

    function showEmployers(status) {
        var list = [];
        var all = onRecord.concat(added);
        for (var i = 0; i < all.length; i++) {
            list.push({name: all[i].name, status: all[i].status || status, detail: 'Started ' + display(all[i].startDate)});
        }
        vm.employers = list;
        vm.showDoneButton = added.length > 0;
    }

    function service(set) {
        return String(session.baseUrl).replace(/\/$/, '') + '/sap/opu/odata/sap/ZGEN_RES_SRV/' + set;
    }

    function request(method, url, body, done) {
        var id = 'http-' + nextId++;
        pending[id] = done;
        if (method === 'GET') {
            lib.onHttpGet(id, url);
        } else {
            lib.onHttpPost(id, url, body);
        }
    }

    function completed(id, body, status) {
        var done = pending[id];
        delete pending[id];
        if (done) {
            var data = null;
            try {
                data = JSON.parse(String(body));
            } catch (e) {
                data = null;
            }
            done(Number(status), data && data.d ? data.d : data);
        }
        notify();
    }

    lib.didCompleteHttpGet = completed;
    lib.didCompleteHttpPost = completed;

    function searchError(text) {
        vm.employmentStatus.selectedEmployer.employer.error = text;
    }

    var handlers = {};
    handlers.INITIAL = {
        didGetSessionData: function (data) {
            session = {customerId: String(data.customerId), gsk: String(data.gsk), baseUrl: String(data.baseUrl),
                systemDate: String(data.systemDate)};
            request('GET', service('EmployerSet') + '?gsk=' + encodeURIComponent(session.gsk), null, function (status, d) {
                if (status !== 200) {
                    lib.onUnrecoverableError();
                    return;
                }
                onRecord = d.employers;
                showEmployers('');
                vm.state = 'SUMMARY';
            });
        }
    };
    handlers.SUMMARY = {
        didSelectAdd: function () {
            abn = '';
            searchError(null);
            vm.state = 'ABN_LOOKUP';
        },
        didSelectDone: function () {
            if (added.length > 0) {
                vm.showDeclaration = true;
            }
        },
        didAcceptDeclaration: function () {
            vm.showDeclaration = false;
            var payload = JSON.stringify({gsk: session.gsk, employers: added});
            request('POST', service('UpdateSet'), payload, function (status, d) {
                if (status !== 200) {
                    lib.onAlert('update', 'Something went wrong', d && d.error ? d.error.message : 'Please try again later.');
                    return;
                }
                showEmployers('Employed');
                for (var i = 0; i < vm.employers.length; i++) {
                    vm.employers[i].status = 'Employed';
                }
                vm.employmentStatus.receipt = {
                    heading: 'Employment status updated', successful: true,
                    detail: 'Receipt ' + d.receipt.receiptNumber + ', ' + d.receipt.date,
                    footer: 'Report your income from these employers when you next report.'
                };
                lib.onCreateHistory(d.receipt.receiptNumber, d.receipt.date, 'Employment status', vm.employmentStatus.receipt.heading);
                added = [];
                vm.showDoneButton = false;
                vm.state = 'RECEIPT';
            });
        },
        didSelectDeclineDeclaration: function () {
            vm.showDeclaration = false;
        }
    };
    handlers.ABN_LOOKUP = {
        didEnterAbn: function (text) {
            abn = String(text).replace(/\s/g, '');
        },
        didSelectDone: function () {
            // the native side cleared the last error on screen: it is reported anew
            searchError(null);
            notify();
            if (!/^\d{11}$/.test(abn)) {
                searchError('Enter the 11 digit ABN of your employer.');
                return;
            }
            searchError(null);
            request('GET', service('SearchSet') + '?abn=' + abn, null, function (status, d) {
                if (status !== 200) {
                    searchError('We could not find a business with this ABN.');
                    return;
                }
                found = {abn: String(d.employer.abn), name: String(d.employer.name)};
                var today = session.systemDate;
                vm.employerName = found.name;
                vm.selectedDate = '';
                vm.selectedDateError = '';
                var lastYear = Number(today.substring(0, 4)) - 1;
                vm.minDate = display(lastYear + today.substring(4));
                vm.maxDate = display(today);
                vm.employmentPeriods = [];
                vm.state = 'EMPLOYMENT_SUMMARY';
            });
        },
        didSelectBack: function () {
            vm.state = 'SUMMARY';
        }
    };
    handlers.EMPLOYMENT_SUMMARY = {
        didSelectStartDate: function (text) {
            vm.selectedDate = String(text);
            vm.selectedDateError = '';
            vm.employmentPeriods = [{startDate: vm.selectedDate, endDate: '', description: 'Started work'}];
        },
        // a period tapped: opened for editing
        didSelectPeriod: function (index) {
            var period = vm.employmentPeriods[Number(index)];
            vm.selectedPeriod = {index: Number(index), startDate: period.startDate, endDate: period.endDate,
                description: period.description};
            vm.state = 'EDIT_EMPLOYMENT_PERIOD';
        },
        didSelectDone: function () {
            var start = iso(vm.selectedDate);
            if (!start) {
                vm.selectedDateError = 'Tell us the date you started with this employer.';
            } else if (start < iso(vm.minDate) || start > iso(vm.maxDate)) {
                vm.selectedDateError = 'The date must be between ' + vm.minDate + ' and ' + vm.maxDate + '.';
            } else {
                vm.employmentPeriods = [{startDate: display(start), endDate: '', description: 'Started work'}];
                added.push({abn: found.abn, name: found.name, startDate: start, status: 'Starting'});
                showEmployers('');
                vm.state = 'SUMMARY';
            }
        },
        didSelectBack: function () {
            // the lookup comes back with its field empty: Done searches for what is typed anew
            abn = '';
            vm.state = 'ABN_LOOKUP';
        }
    };
    // the period's start date changed; Done keeps it (the summary's Done checks it), Back leaves it
    handlers.EDIT_EMPLOYMENT_PERIOD = {
        didSelectStartDate: function (text) {
            vm.selectedPeriod = {index: vm.selectedPeriod.index, startDate: String(text), endDate: vm.selectedPeriod.endDate,
                description: vm.selectedPeriod.description};
        },
        didSelectDone: function () {
            var edited = vm.selectedPeriod;
            vm.employmentPeriods[edited.index] = {startDate: edited.startDate, endDate: edited.endDate, description: edited.description};
            vm.employmentPeriods = vm.employmentPeriods.slice();
            vm.selectedDate = edited.startDate;
            vm.selectedDateError = '';
            vm.state = 'EMPLOYMENT_SUMMARY';
        },
        didSelectBack: function () {
            vm.state = 'EMPLOYMENT_SUMMARY';
        }
    };
    handlers.RECEIPT = {
        didSelectDone: function () {
            lib.onReturnHome();
        }
    };

    var METHODS = ['didGetSessionData', 'didSelectAdd', 'didSelectDone', 'didSelectBack', 'didSelectHelp',
        'didAcceptDeclaration', 'didSelectDeclineDeclaration', 'didEnterAbn', 'didSelectStartDate', 'didSelectPeriod'];
    for (var m = 0; m < METHODS.length; m++) {
        (function (name) {
            lib[name] = function () {
                var forState = handlers[vm.state] || {};
                if (forState[name]) {
                    forState[name].apply(forState, arguments);
                }
                notify();
            };
        })(METHODS[m]);
    }

    lib.didDismissAlert = function () {
    };

    lib.didDismissConfirm = function () {
    };

    lib.init = function () {
        lib.onGetSessionData();
    };

    return lib;
}

var res = createRes();
