package au.gov.welsarix.elvinor.expressplus.libs.network

object ServiceNameResolver {

    /**
     * @param sapUrl
     *
     * returns "<service>-<entity>" for a url of the form "<service>;<options>/<entity>(...)",
     * otherwise the path name of the url
     */
    fun parseSapUrl(sapUrl: String): String {
        // Example: "svc;v=1/Items(1)" gives "svc-Items". Without "(", the entity group runs to the
        // end, query string included.
        val regex = "^([^;]+);[^/]+/([^(]+).*\$"
        val match = Regex(regex).find(sapUrl)
        if (match == null) return extractPathName(sapUrl)

        val groups = match.groupValues
        if (groups.size != 3) return extractPathName(sapUrl)

        return groups[1] + "-" + groups[2]
    }

    /**
     * @param urlString
     *
     * returns "<null>" for a null or blank url, the parsed SAP OData service name for SAP OData urls,
     * otherwise the path name of the url
     */
    fun getServiceName(urlString: String?): String {
        if (urlString == null || urlString.isBlank()) {
            return "<null>"
        }

        // Length of the OData marker, 18; added to its position to get the index just past it.
        val apiStartIndex = "sap/opu/odata/sap/".length

        val apiEndIndex = urlString.indexOf("sap/opu/odata/sap/")
        if (apiEndIndex < 0) return extractPathName(urlString)

        val pagingIndex = apiEndIndex + apiStartIndex

        return parseSapUrl(urlString.substring(pagingIndex))
    }

    fun extractPathName(urlString: String): String {
        var urlString = urlString
        val schemeExtractIndex = urlString.indexOf("://")
        urlString = if (schemeExtractIndex >= 0) urlString.substring(schemeExtractIndex + 3) else urlString // 3 for "://"
        val apiStartIndex = urlString.indexOf("/")
        urlString = if (apiStartIndex >= 0) urlString.substring(apiStartIndex + 1) else urlString
        val queryParamIndex = urlString.indexOf("?")
        urlString = if (queryParamIndex >= 0) urlString.substring(0, queryParamIndex) else urlString
        return urlString
    }
}
