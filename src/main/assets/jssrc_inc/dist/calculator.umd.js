/*
 * Income calculator ("calculator"), for QuanoLiaContext. The native side registers its callbacks on
 * the calculator object (onGetSessionData, onHttpGet, onUnrecoverableError, ...), calls init,
 * didGetSessionData, didCompleteHttpGet and didWantValidateFie (the stored incomes of a year, as
 * [{financialYear, self: {...}, partner: {...}}]), and watches the whole summary (observe ".") :
 * currentFinancialYear and nextFinancialYear (financialYear, incomeTypes, total, projectedTotal,
 * isProjectedTotalGreaterThanTotal), isDualYear, isEligible and hasPartner. The projected total is
 * the income estimate on record (ZGEN_FIE_SRV) and the income types those in it; the total is the
 * adjusted taxable income of the stored incomes.
 */
function createCalculator() {
    var lib = {};
    var observers = [];
    var nextId = 1;
    var pending = {};
    var session = {};
    var TYPES = ['taxableIncome', 'fringeBenefitUnadjusted', 'exemptReportableFringeBenefits',
        'reportableSuperContribution', 'netInvestmentLoss', 'taxFreePensionBenefit', 'foreignIncome',
        'taxExemptForeignIncome', 'childMaintenanceExpenditureUnadjusted'];

    var vm = {};
    // the native side reads the root's vm when it registers its callbacks
    lib.vm = vm;
    // the estimate on record of each year (by the year it ends), shown once the native side has handed
    // over that year's stored incomes too: until then the summary asks for them (projected total empty)
    var estimates = {};
    var incomesRead = {};

    function read(path) {
        if (path === '.' || path === '') {
            return vm;
        }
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

    function notify() {
        var list = observers.slice();
        for (var i = 0; i < list.length; i++) {
            var text = JSON.stringify(read(list[i].path));
            if (text !== list[i].last) {
                list[i].last = text;
                list[i].fn(JSON.parse(text));
            }
        }
    }

    lib.observe = function (fn, path) {
        var text = JSON.stringify(read(path));
        var observer = {id: 'calculator-' + nextId++, fn: fn, path: String(path), last: text};
        observers.push(observer);
        fn(JSON.parse(text));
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

    lib.init = function () {
        lib.onGetSessionData();
    };

    function number(value) {
        var n = Number(String(value === null || value === undefined ? '' : value).replace(/[$,\s]/g, ''));
        return isNaN(n) ? 0 : n;
    }

    function money(n) {
        var whole = String(Math.round(Math.abs(n)));
        var text = '';
        while (whole.length > 3) {
            text = ',' + whole.substring(whole.length - 3) + text;
            whole = whole.substring(0, whole.length - 3);
        }
        return (n < 0 ? '-' : '') + whole + text;
    }

    /** The adjusted taxable income of one person's amounts: all of them less the child support paid. */
    function adjusted(amounts) {
        if (!amounts) {
            return 0;
        }
        var total = 0;
        for (var i = 0; i < TYPES.length; i++) {
            var n = number(amounts[TYPES[i]]);
            total += TYPES[i] === 'childMaintenanceExpenditureUnadjusted' ? -n : n;
        }
        return total;
    }

    /** A year ending in endYear (2027 for 1 July 2026 to 30 June 2027). */
    function year(endYear) {
        return {financialYear: (endYear - 1) + '-' + endYear, incomeTypes: [], total: '',
            projectedTotal: '', isProjectedTotalBeingCalculated: true, isProjectedTotalGreaterThanTotal: false};
    }

    function yearEnding(endYear) {
        var list = [vm.currentFinancialYear, vm.nextFinancialYear];
        for (var i = 0; i < list.length; i++) {
            if (list[i] && list[i].financialYear.split('-')[1] === String(endYear)) {
                return list[i];
            }
        }
        return null;
    }

    function showEstimate(summary, endYear) {
        if (estimates[endYear] !== undefined && incomesRead[endYear]) {
            summary.projectedTotal = estimates[endYear];
            summary.isProjectedTotalBeingCalculated = false;
        }
        compare(summary);
    }

    function compare(summary) {
        summary.isProjectedTotalGreaterThanTotal = summary.total !== '' && summary.projectedTotal !== ''
            && number(summary.projectedTotal) > number(summary.total);
    }

    function service(set) {
        return String(session.baseUrl).replace(/\/$/, '') + '/sap/opu/odata/sap/ZGEN_FIE_SRV/' + set;
    }

    function request(url, done) {
        var id = 'http-' + nextId++;
        pending[id] = done;
        lib.onHttpGet(id, url);
    }

    lib.didCompleteHttpGet = function (id, body, status) {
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
    };

    /** Reads the estimate on record for the year ending in endYear: its projected total. */
    function readEstimate(endYear) {
        var url = service('EstimateSet') + '?gsk=' + encodeURIComponent(session.gsk) + '&financialYear=' + endYear;
        request(url, function (status, d) {
            var summary = yearEnding(endYear);
            if (!summary) {
                return;
            }
            if (status !== 200 || !d || !d.estimate) {
                lib.onUnrecoverableError();
                return;
            }
            var estimate = d.estimate;
            vm.hasPartner = estimate.hasPartner === true;
            var total = adjusted(estimate.customer) + (vm.hasPartner ? adjusted(estimate.partner) : 0);
            estimates[endYear] = money(total);
            summary.incomeTypes = [];
            for (var i = 0; i < TYPES.length; i++) {
                if (number(estimate.customer && estimate.customer[TYPES[i]]) !== 0
                        || (vm.hasPartner && number(estimate.partner && estimate.partner[TYPES[i]]) !== 0)) {
                    summary.incomeTypes.push(TYPES[i]);
                }
            }
            showEstimate(summary, endYear);
        });
    }

    lib.didGetSessionData = function (data) {
        session = {customerId: String(data.customerId), gsk: String(data.gsk), baseUrl: String(data.baseUrl),
            systemDate: String(data.systemDate)};
        var parts = session.systemDate.split('-');
        var endYear = Number(parts[1]) >= 7 ? Number(parts[0]) + 1 : Number(parts[0]);
        vm = {currentFinancialYear: year(endYear), nextFinancialYear: year(endYear + 1), isDualYear: true,
            isEligible: true, hasPartner: false};
        lib.vm = vm;
        notify();
        readEstimate(endYear);
        readEstimate(endYear + 1);
    };

    /** The stored incomes of one or two years: each year's total is their adjusted taxable income. */
    lib.didWantValidateFie = function (json) {
        var years = JSON.parse(String(json));
        for (var i = 0; i < years.length; i++) {
            var summary = yearEnding(years[i].financialYear);
            if (!summary) {
                continue;
            }
            incomesRead[years[i].financialYear] = true;
            var total = adjusted(years[i].self) + (vm.hasPartner ? adjusted(years[i].partner) : 0);
            summary.total = years[i].self || years[i].partner ? money(total) : '';
            showEstimate(summary, years[i].financialYear);
        }
        notify();
    };

    return lib;
}

var calculator = createCalculator();
