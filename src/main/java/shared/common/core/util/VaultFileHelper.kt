package shared.common.core.util

import android.content.Context
import android.net.Uri
import app.core.shared.integration.FileShareHelper
import au.gov.welsarix.elvinor.common.utils.FileUtils
import java.io.File

/** Where downloaded letters are kept in the vault, and how they are shared with other apps. */
class VaultFileHelper {

    fun getVaultFile(context: Context, fileName: String): File =
        File(File(FileUtils.createTempFolderPath(FileUtils.Folder.Letters, context)).parentFile, fileName)

    fun getFileUri(context: Context, path: String): Uri = FileShareHelper.getShareableUri(context, path)

    companion object {
        @JvmStatic
        val instance = VaultFileHelper()
    }
}
