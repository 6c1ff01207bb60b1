package app.base.core.files

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Gives the Uri under which a file of the app is handed to another app.
 */
class FileUriProvider {

    fun getUri(context: Context, file: File): Uri = Uri.fromFile(file)

    companion object {
        @JvmStatic
        val instance = FileUriProvider()
    }
}
