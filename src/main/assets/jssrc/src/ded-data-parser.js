/*
 * Reads a backend answer: the RFC result is JSON text inside the OData envelope, {"d":{"result":
 * "{\"DATA\":...}"}}. Gives its DATA.
 */
function dedParseResult(text) {
    var outer = JSON.parse(String(text));
    return JSON.parse(outer.d.result).DATA;
}
