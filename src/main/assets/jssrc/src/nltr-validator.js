/*
 * Tax non-lodgement: checks of the answers before they are sent. Error codes: 1010/1020 for the
 * customer's reason and lodging answer (+1 for the partner), 2001-2008 and 2102 for the customer's
 * amounts (+10 for the partner).
 */
var nltrValidator = {
    MAX_AMOUNT: 9999999,

    /** The amount as digits only ("$12,500" gives "12500"), or null when it is no whole amount. */
    amount: function (text) {
        var digits = String(text === null || text === undefined ? '' : text).replace(/[\s$,]/g, '');
        if (digits === '') {
            digits = '0';
        }
        if (!/^\d+$/.test(digits) || parseInt(digits, 10) > this.MAX_AMOUNT) {
            return null;
        }
        return String(parseInt(digits, 10));
    },

    amountMessage: 'Enter a whole dollar amount of $9,999,999 or less.',

    /** The lodging answers of one person: returns [code, message] or null. */
    lodging: function (person, partnerOffset) {
        if (person.lodgingTaxReturn !== true && person.lodgingTaxReturn !== false) {
            return [1020 + partnerOffset, 'Tell us whether you will lodge a tax return.'];
        }
        if (person.lodgingTaxReturn === false && !person.reasonNotLodging) {
            return [1010 + partnerOffset, 'Tell us why you will not lodge a tax return.'];
        }
        return null;
    }
};
