/* Income management: the DATA of an RFC response ({"d":{"result":"{\"DATA\":...}"}}), null when it has none; amounts as dollars. */
function inmParseData(response) {
    try {
        return JSON.parse(JSON.parse(String(response)).d.result).DATA || null;
    } catch (e) {
        return null;
    }
}

function inmMoney(value) {
    var parts = Number(value).toFixed(2).split('.');
    return String('$' + parts[0].replace(/\B(?=(\d{3})+(?!\d))/g, ',') + '.' + parts[1]);
}

/* A date (yyyy-MM-dd, or its digits) as the UTC time of its day; as words ("31 December 2026"). */
function inmDay(text) {
    var d = String(text).replace(/\D/g, '');
    return Date.UTC(Number(d.substring(0, 4)), Number(d.substring(4, 6)) - 1, Number(d.substring(6, 8)));
}

function inmDateLabel(text) {
    var day = new Date(inmDay(text));
    var months = ['January', 'February', 'March', 'April', 'May', 'June', 'July', 'August', 'September', 'October', 'November', 'December'];
    return String(day.getUTCDate() + ' ' + months[day.getUTCMonth()] + ' ' + day.getUTCFullYear());
}
