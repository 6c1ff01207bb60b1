/*
 * Tax non-lodgement: what the view model tells the native side. The native functions are global.
 */
var nltrEvent = {
    DOMAIN: 'NLTR',

    stateDidChange: function (after, before) {
        onViewModelStateDidChange(after, before);
    },

    errorDidOccur: function (code, message) {
        onErrorDidOccur(this.DOMAIN, code, {message: message});
    }
};
