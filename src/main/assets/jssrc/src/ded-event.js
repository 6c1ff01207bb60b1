/*
 * What the script tells the app: state changes, errors, warnings and the data it needs fetched
 * or sent (through the functions the app puts in the script's scope).
 */
var dedEvent = {
    stateChanged: function (newState, oldState) {
        onViewModelStateDidChange(newState, oldState);
    },
    error: function (field, message) {
        onErrorDidOccur(field[0], field[1], {message: message});
    },
    warning: function (message) {
        onWarning(message, 'OK');
    }
};
