/* Income management: the signed-in customer ({session: {customerId, gsk, baseUrl, systemDate, custInfo}}) and the addresses of the service's calls. */
function inmSession(args) {
    var session = args.session;
    return {
        gsk: String(session.gsk),
        systemDate: String(session.systemDate),
        url: function (entitySet) {
            return String(String(session.baseUrl).replace(/\/+$/, '') + INM_SERVICE + entitySet + "(GSK='" + session.gsk + "')");
        }
    };
}
