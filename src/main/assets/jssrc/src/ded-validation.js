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
    /** How long a deduction of the amount runs, as stored, or the field and message of what is wrong. */
    target: function (type, value, amount, endDates) {
        var kind = String(type === null || type === undefined ? '' : type);
        var text = String(value === null || value === undefined ? '' : value);
        if (kind === 'ONGOING') {
            return {type: kind};
        }
        if (kind === 'DOLLAR') {
            var dollars = text.replace(/[$,\s]/g, '');
            return dedValidation.amount(text) ? {field: 'TARGET', message: dedValidation.amount(text)}
                : Number(dollars) < Number(amount) ? {field: 'TARGET', message: 'The total to pay cannot be less than the amount each fortnight.'}
                : {type: kind, value: Number(dollars).toFixed(2)};
        }
        if (kind === 'DATE') {
            return _.some(endDates, function (d) { return d.value === text; }) ? {type: kind, value: text}
                : {field: 'END_DATE', message: 'Choose an end date from those offered.'};
        }
        return {field: 'HOW_LONG', message: 'Choose how long the deduction runs.'};
    },
    searchTerm: function (value) {
        return String(value === null || value === undefined ? '' : value).replace(/\s/g, '') === ''
            ? 'Enter an organisation name or number.' : null;
    }
};
