/*
 * Deductions: the backend service the flow reads and writes, the screens (states) of each
 * deduction type and the fields a validation error names.
 */
var DED_CONSTANTS = {
    SERVICE: 'sap/opu/odata/sap/ZGEN_DEDUCTIONS_SRV/',
    ERROR_DOMAIN: 'deductions',
    FIELD: {WHO: 1, WHAT: 2, WHEN: 3, REFERENCE: 4, SEARCH: 5, SUBMIT: 6},
    TYPES: {
        CENTREPAY: {summary: 'CENTREPAY_SUMMARY', add: 'CENTREPAY_DEDUCTION_ADD', what: 'CENTREPAY_WHAT_ADD',
            when: 'CENTREPAY_WHEN_ADD', title: 'Centrepay deduction added'},
        TAX: {summary: 'TAX_SUMMARY', add: 'TAX_DEDUCTION_ADD', what: 'TAX_WHAT_ADD', when: 'TAX_WHEN_ADD',
            title: 'Tax deduction added'},
        RENT: {summary: 'RENT_SUMMARY'},
        ARDS: {summary: 'ARDS_SUMMARY'},
        CSA: {summary: 'CSA_SUMMARY'}
    },
    FREQUENCIES: [
        {code: 'FORTNIGHTLY', literal: 'Each fortnight'},
        {code: 'TARGET', literal: 'Until an amount is paid'}
    ]
};
