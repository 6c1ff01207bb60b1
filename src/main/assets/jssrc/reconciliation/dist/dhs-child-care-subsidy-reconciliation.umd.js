/*
 * Child care payment balancing (library "dhs-child-care-subsidy-reconciliation"). The activity asks
 * it to init and observes state, isLoading and helpHtml; its screens observe currentViewModel.* and
 * dispatch the customer's taps. It reads the family's balancing results by financial year from the
 * child care service (ZGEN_CCS_SRV) and works out each year's outcome: the subsidy the family was
 * entitled to on its actual income against what was paid, a top up or a debt.
 */
(function (global) {
    var NAME = 'dhs-child-care-subsidy-reconciliation';
    var SERVICE = '/sap/opu/odata/sap/ZGEN_CCS_SRV/';
    var MONTHS = ['Jan', 'Feb', 'Mar', 'Apr', 'May', 'Jun', 'Jul', 'Aug', 'Sep', 'Oct', 'Nov', 'Dec'];
    var lib = global[NAME] || (global[NAME] = {});

    // ---- the store: properties the app observes ----
    var store = {
        state: 'INITIALISING',
        isLoading: false,
        helpHtml: '<p>Each financial year we balance the Child Care Subsidy you were paid against the subsidy ' +
            'you were entitled to, using your family\'s actual income.</p>',
        currentViewModel: {}
    };
    var observers = {};
    var requests = {};
    var counter = 0;

    function valueAt(path) {
        var parts = path.split('.');
        var value = store;
        for (var i = 0; i < parts.length; i++) {
            if (value === null || value === undefined) return undefined;
            value = value[parts[i]];
        }
        return value;
    }

    function notify(observer) {
        var values = {}, any = false;
        for (var key in observer.props) {
            var value = valueAt(observer.props[key]);
            if (value !== undefined) {
                values[key] = value;
                any = true;
            }
        }
        var text = JSON.stringify(values);
        if (!any || text === observer.last) return;
        observer.last = text;
        observer.fn(values);
    }

    function set(changes) {
        for (var key in changes) store[key] = changes[key];
        for (var id in observers) {
            if (observers[id]) notify(observers[id]);
        }
    }

    lib.observe = function (fn, props) {
        var id = NAME + '-' + (++counter);
        observers[id] = { fn: fn, props: props, last: null };
        notify(observers[id]);
        return id;
    };

    lib.unobserve = function (ids) {
        for (var i = 0; i < ids.length; i++) delete observers[ids[i]];
    };

    lib.peek = function (name) {
        return valueAt(name);
    };

    lib.dispatchAction = function (name, args) {
        var action = lib[name];
        return typeof action === 'function' ? action.apply(lib, args || []) : undefined;
    };

    // ---- the child care service ----
    var session = null;

    function get(path, done) {
        var id = 'get-' + (++counter);
        requests[id] = done;
        set({ isLoading: true });
        lib.onHttpGet(id, session.baseUrl + SERVICE + path);
    }

    lib.didCompleteHttpGet = function (id, text, status) {
        var done = requests[id];
        delete requests[id];
        var body = null;
        try { body = JSON.parse(text); } catch (e) { body = null; }
        set({ isLoading: false });
        if (done) done(Number(status), body);
    };

    // ---- rules ----

    /** 1234.5 -> "$1,234.50" */
    function money(amount) {
        var cents = Math.round(Math.abs(amount) * 100);
        var whole = String(Math.floor(cents / 100)).replace(/\B(?=(\d{3})+(?!\d))/g, ',');
        var part = String(cents % 100);
        return '$' + whole + '.' + (part.length < 2 ? '0' + part : part);
    }

    /** "2025-09-14" -> "14 Sep 2025" */
    function longDate(iso) {
        var p = iso.split('-');
        return Number(p[2]) + ' ' + MONTHS[Number(p[1]) - 1] + ' ' + p[0];
    }

    /** A debt is due 28 days after the year is balanced. */
    function dueDate(iso) {
        var p = iso.split('-');
        var day = new Date(Date.UTC(Number(p[0]), Number(p[1]) - 1, Number(p[2]) + 28));
        return day.getUTCDate() + ' ' + MONTHS[day.getUTCMonth()] + ' ' + day.getUTCFullYear();
    }

    /** "2024-25" -> "2024–25 financial year" */
    function yearTitle(year) {
        return year.financialYear + ' financial year';
    }

    /** What the year's balancing came to: entitled on actual income less what was paid. */
    function outcome(year) {
        var difference = Math.round((year.entitlement - year.paid) * 100) / 100;
        if (difference > 0) {
            return { hidden: false, outcomeTitle: 'Top up', outcomeText: 'We paid you less subsidy than you were entitled to. We will pay the top up to your bank account.',
                outcomeAmount: { value: money(difference), type: 'TOP_UP' } };
        }
        if (difference < 0) {
            return { hidden: false, outcomeTitle: 'Debt', outcomeText: 'We paid you more subsidy than you were entitled to. You need to repay the difference.',
                outcomeAmount: { value: money(difference), type: 'DEBT' }, dueDate: { value: dueDate(year.balancedOn) } };
        }
        return { hidden: false, outcomeTitle: 'Balanced', outcomeText: 'You were paid the right amount of subsidy.',
            outcomeAmount: { value: money(0), type: 'NIL' } };
    }

    // ---- screens ----
    var years = [];
    var selected = -1;

    function load() {
        get('Reconciliation?gsk=' + encodeURIComponent(session.gsk), function (status, body) {
            if (status !== 200 || body === null) {
                lib.onAlert('load', 'Payment balancing', 'Your balancing results are not available at the moment.');
                return;
            }
            years = body.years;
            selected = -1;
            showYears('');
        });
    }

    function showYears(error) {
        var options = [];
        for (var i = 0; i < years.length; i++) {
            options.push({ label: years[i].financialYear, selected: i === selected });
        }
        set({
            currentViewModel: {
                years: { label: 'Select a financial year', options: options, selectedIndex: selected, error: error, onChanged: 'didSelectYear' },
                nextButton: { label: 'Next', onTapped: 'didSelectNext' },
                cancelButton: { label: 'Cancel', onTapped: 'didSelectCancel' }
            },
            state: 'YEAR_SELECT'
        });
    }

    function showNoBalancing(year) {
        set({
            currentViewModel: {
                heading: yearTitle(year),
                pendingAssessmentText: { label: 'Your ' + year.financialYear + ' payments have not been balanced yet. ' +
                    'We balance them once you, and your partner if you have one, have lodged a tax return or told us you don\'t need to.' },
                closeButton: { label: 'Close', onTapped: 'didSelectClose' }
            },
            state: 'NO_PAYMENT_BALANCING'
        });
    }

    function showDetail(year) {
        var periods = [];
        for (var i = 0; i < year.incomePeriods.length; i++) {
            var p = year.incomePeriods[i];
            periods.push({ label: longDate(p.from) + ' to ' + longDate(p.to), value: money(p.income) });
        }
        set({
            currentViewModel: {
                historicalDateTitle: yearTitle(year),
                historicalBalancedOn: { label: 'Balanced on', value: longDate(year.balancedOn) },
                historicalAssessmentText: { hidden: year.actualIncome === year.estimatedIncome,
                    label: 'Your family\'s actual income was ' + money(year.actualIncome) + '. Your estimate was ' + money(year.estimatedIncome) + '.' },
                historicalOutcomeData: outcome(year),
                historicalFamilyIncomePeriodsTitle: 'Family income',
                historicalFamilyIncomePeriods: periods,
                historicalBalanceData: {
                    rows: [
                        { label: 'Entitlement', value: money(year.entitlement) },
                        { label: 'Paid to your providers', value: money(year.paid) },
                        { label: 'Withheld', value: money(year.withheld) }
                    ]
                },
                historicalCloseButton: { label: 'Close', onTapped: 'didSelectClose' }
            },
            state: 'HISTORICAL_DETAIL'
        });
    }

    // ---- what the app calls ----
    lib.init = function () {
        lib.onGetSessionData();
    };

    lib.didGetSessionData = function (data) {
        session = data;
        load();
    };

    lib.didSelectYear = function (index) {
        selected = Number(index);
        showYears('');
    };

    lib.didSelectNext = function () {
        if (selected < 0 || selected >= years.length) {
            showYears('Select a financial year');
            return;
        }
        var year = years[selected];
        if (year.balancedOn) {
            showDetail(year);
        } else {
            showNoBalancing(year);
        }
    };

    lib.didSelectCancel = function () {
        lib.onReturnHome();
    };

    lib.didSelectClose = function () {
        lib.onReturnHome();
    };

    lib.didSelectBack = function () {
        if (store.state === 'HISTORICAL_DETAIL' || store.state === 'NO_PAYMENT_BALANCING') {
            showYears('');
        }
    };
})(this);
