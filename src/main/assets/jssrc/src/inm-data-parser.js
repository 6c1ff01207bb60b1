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
