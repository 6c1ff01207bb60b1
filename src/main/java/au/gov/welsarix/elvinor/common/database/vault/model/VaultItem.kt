/*
 * VaultItem holds one vault entry's metadata and can be passed between Android components as a
 * Parcelable. getPdfText copies the entry's stored file into the app's temp folder through
 * FileUtils, reads it with PDFBox, caches the extracted text in the private text field and then
 * deletes the copy. writeToParcel and CREATOR must keep the same field order. getStatusCamelCase
 * turns the status enum name into a display label.
 */
package au.gov.welsarix.elvinor.common.database.vault.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import au.gov.welsarix.elvinor.common.database.vault.db.VaultDBHelper
import au.gov.welsarix.elvinor.common.utils.FileUtils
import shared.app.common.ui.util.helpers.DateFormatHolder
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.text.PDFTextStripper
import java.io.File
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VaultItem(
    var id: Long = 0,
    var title: String? = null,
    var date: Date,
    var status: VaultDBHelper.Status,
    var type: VaultDBHelper.Type,
    var filePath: String? = null,
    var taskId: Long = 0,
    var whom: String? = null,
    var letterId: String? = null,
    private var text: String? = null
) : Parcelable {

    /**
     * Evaluated once at construction, so assigning id later does not change it.
     */
    private val existsInVault = id > 0

    /**
     * For example, "PENDING" becomes "Pending". A null or empty input returns "". Locale.ENGLISH
     * keeps the lowercasing the same whatever the device locale is.
     */
    private fun convertUpperCaseToCamel(uppercaseWord: String?): String {
        var camelCaseString = ""

        if (uppercaseWord?.isNotEmpty() == true) {
            camelCaseString = uppercaseWord[0].toString() + uppercaseWord.substring(1).lowercase(Locale.ENGLISH)
        }

        return camelCaseString
    }

    private fun getDocumentContent(document: PDDocument?): String {
        if (document == null) {
            return ""
        }

        // A null document yields "" rather than an exception.
        return PDFTextStripper().getText(document).orEmpty()
    }

    // Decrypts the stored file into the temp folder, extracts its text and caches it in 'text'.
    suspend fun getPdfText(): String? {
        return withContext(Dispatchers.IO) {
            Logger.tag(TAG).i("getPdfText() called for $id - $title")

            // Once text is non-null, which includes an empty extraction result or a value restored
            // from a Parcel, later calls skip the file work entirely.
            if (text != null) {
                Logger.tag(TAG).d("$id: getPdfText() - returning early with 'text' property")
                return@withContext text
            }

            var doc: PDDocument? = null
            var decryptedFile: File? = null
            try {
                val instance = FileUtils.createInstance()

                val tempFilePath = instance.getFolderPath(FileUtils.Folder.Temp)
                // When filePath is null, nothing is loaded, text stays null and the call returns
                // "".
                filePath?.let {
                    Logger.tag(TAG).d("$id: getPdfText() - decrypting file...")
                    instance.copyFileWithCrypto(it, tempFilePath, true, false)

                    val tempFile = File(tempFilePath)
                    decryptedFile = tempFile

                    Logger.tag(TAG).d("$id: getPdfText() - file decrypted. Loading PDDocument...")
                    doc = PDDocument.load(tempFile)

                    Logger.tag(TAG).d("$id: getPdfText() - PDDocument loaded. Grabbing content...")
                    text = getDocumentContent(doc)
                }
            } catch (e: Exception) {
                // A failure is only logged. text keeps its previous null value, so the caller gets
                // "" and the next call tries again.
                Logger.tag(TAG).e(e, "Error extracting text from PDF")
            } finally {
                // Closing here releases the loaded document and removes the decrypted copy whether
                // or not extraction succeeded.
                doc?.close()
                decryptedFile?.delete()
            }

            Logger.tag(TAG).d("$id: getPdfText() - finished loading PDF content")
            // Only the returned value is made non-null. The field itself stays null after a
            // failure.
            return@withContext text ?: ""
        }
    }

    /**
     * A non-empty enum name is camel-cased, for example "COMPLETED" becomes "Completed". The fixed
     * labels depend on whether type is DOCUMENT.
     */
    fun getStatusCamelCase(): String {
        return if (TextUtils.isEmpty(status.name)) {
            if (type === VaultDBHelper.Type.DOCUMENT) {
                "My Statements"
            } else {
                "My Letters"
            }
        } else convertUpperCaseToCamel(status.name)
    }

    companion object {
        private val TAG = VaultItem::class.java.simpleName

        /**
         * Exposed as a static Java field so Java callers can use VaultItem.DATE_FORMAT directly.
         */
        @JvmField
        val DATE_FORMAT = DateFormatHolder.DATE_FORMAT

        @JvmField
        val CREATOR: Parcelable.Creator<VaultItem> = object : Parcelable.Creator<VaultItem> {
            override fun createFromParcel(parcel: Parcel): VaultItem {
                // Reads happen in exactly the order writeToParcel writes them. Status and type
                // travel as enum names, so valueOf throws if a name is missing or unknown.
                return VaultItem(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readSerializable() as Date,
                    VaultDBHelper.Status.valueOf(parcel.readString()!!),
                    VaultDBHelper.Type.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<VaultItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeSerializable(date)
        parcel.writeString(status.name)
        parcel.writeString(type.name)
        parcel.writeString(filePath)
        parcel.writeLong(taskId)
        parcel.writeString(whom)
        parcel.writeString(letterId)
        // Writing the cached text means a received copy can return getPdfText without decrypting
        // the file again.
        parcel.writeString(text)
    }
}
