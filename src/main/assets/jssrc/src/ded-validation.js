/*
 * The checks on what the customer enters; each gives the message to show, or null.
 */
var dedValidation = {
    amount: function (value) {
        var text = String(value === null || value === undefined ? '' : value).replace(/[$,\s]/g, '');
        if (text === '') {
            return 'Enter an amount.';
        }
        if (!/^\d+(\.\d{1,2})?$/.test(text) || Number(text) <= 0) {
            return 'Enter an amount more than $0.00, in dollars and cents.';
        }
        return null;
    },
    percentage: function (value) {
        var text = String(value === null || value === undefined ? '' : value);
        if (!/^\d+(\.\d{1,2})?$/.test(text) || Number(text) <= 0 || Number(text) > 100) {
            return 'Enter a percentage more than 0 and up to 100.';
        }
        return null;
    },
    startDate: function (value, today) {
        var date = moment(String(value === null || value === undefined ? '' : value), ['YYYY-MM-DD', 'DD/MM/YYYY'], true);
        if (!date.isValid()) {
            return 'Choose a start date.';
        }
        if (date.isBefore(today, 'day')) {
            return 'The start date cannot be in the past.';
        }
        return null;
    },
    searchTerm: function (value) {
        return String(value === null || value === undefined ? '' : value).replace(/\s/g, '') === ''
            ? 'Enter an organisation name or number.' : null;
    }
};
