package shared.base.core.storage

import android.content.Context
import java.io.File

/**
 * Where the app keeps downloaded documents: a "documents" folder in its private files.
 */
object FileStorage {

    /** The file of that name in the documents folder, which is created when missing. */
    @JvmStatic
    fun getFile(context: Context, fileName: String): File {
        val folder = File(context.filesDir, "documents")
        folder.mkdirs()
        return File(folder, fileName)
    }
}
