package app.shared.core.io

import android.content.Context
import au.gov.welsarix.elvinor.common.utils.FileUtils
import java.io.File

/** Where documents saved to the vault are stored (encrypted) on the device. */
object VaultFileStore {

    @JvmStatic
    fun getFile(context: Context, fileName: String): File =
        File(File(FileUtils.createTempFolderPath(FileUtils.Folder.Documents, context)).parentFile, fileName)
}
