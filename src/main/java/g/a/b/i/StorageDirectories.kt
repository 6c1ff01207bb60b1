package g.a.b.i

import android.content.Context
import au.gov.welsarix.elvinor.common.utils.FileUtils
import java.io.File

/**
 * Folders the app keeps files in. Decrypted copies of vault documents go to the app's temporary
 * folder, where the vault's text search decrypts them too.
 */
class StorageDirectories {
    companion object {
        fun getDecryptedFilesDir(context: Context): File =
            File(FileUtils.createTempFolderPath(FileUtils.Folder.Temp, context)).parentFile!!
    }
}
