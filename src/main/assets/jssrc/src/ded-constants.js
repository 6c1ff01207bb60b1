/*
 * Deductions: the backend service the flow reads and writes, the screens (states) of each
 * deduction type and the fields a validation error names: each under the domain and code that the
 * screen showing it reads (ORG_SEARCH: 1000 the search, 1004-1006 name, ABN, CRN; CENTREPAY_WHO_EDIT:
 * 1001 the reference; WHAT_EDIT: 1001 the amount, 1006 the percentage, 1003 the dollar target, 1012
 * the end date, 1021 how long it runs; EDIT_WHEN: 1001 the start date).
 */
var DED_CONSTANTS = {
    SERVICE: 'sap/opu/odata/sap/ZGEN_DEDUCTIONS_SRV/',
    FIELD: {SEARCH: ['ORG_SEARCH', 1000], Name: ['ORG_SEARCH', 1004], ABN: ['ORG_SEARCH', 1005],
        CRN: ['ORG_SEARCH', 1006], WHO: ['CENTREPAY_WHO_EDIT', 1001], WHAT: ['WHAT_EDIT', 1001],
        PERCENT: ['WHAT_EDIT', 1006], WHEN: ['EDIT_WHEN', 1001], TARGET: ['WHAT_EDIT', 1003],
        END_DATE: ['WHAT_EDIT', 1012], HOW_LONG: ['WHAT_EDIT', 1021]},
    TYPES: {
        CENTREPAY: {summary: 'CENTREPAY_SUMMARY', add: 'CENTREPAY_DEDUCTION_ADD', what: 'CENTREPAY_WHAT_ADD',
            when: 'CENTREPAY_WHEN_ADD', title: 'Centrepay deduction added', edit: 'EDIT_CENTREPAY',
            changed: 'Centrepay deduction changed'},
        TAX: {summary: 'TAX_SUMMARY', add: 'TAX_DEDUCTION_ADD', what: 'TAX_WHAT_ADD', when: 'TAX_WHEN_ADD',
            title: 'Tax deduction added', edit: 'TAX_DEDUCTION_EDIT', changed: 'Tax deduction changed'},
        RENT: {summary: 'RENT_SUMMARY'},
        ARDS: {summary: 'ARDS_SUMMARY'},
        CSA: {summary: 'CSA_SUMMARY'}
    },
    FREQUENCIES: [
        {code: 'FORTNIGHTLY', literal: 'Each fortnight'},
        {code: 'TARGET', literal: 'Until an amount is paid'}
    ]
};
