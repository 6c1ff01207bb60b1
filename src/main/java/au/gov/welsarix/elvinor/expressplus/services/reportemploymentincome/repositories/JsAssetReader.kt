package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.repositories

import android.content.Context

/** Allows you to read JavaScript assets and configuration files. */
interface JsAssetReader {
    /** Reads the contents of an asset as a string. */
    suspend fun readAsset(context: Context, filename: String): String

    /** Reads the contents of a JavaScript library asset. */
    suspend fun readLibraryScript(context: Context, libJavaScriptProjectName: String): String
}
