package lib.base.app.common.util

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

object FileUtils {

    /**
     * Copies the stream into the file, replacing its content, and closes the stream.
     */
    @JvmStatic
    fun copyToFile(inputStream: InputStream, destination: File) {
        inputStream.use { input ->
            FileOutputStream(destination).use { output -> input.copyTo(output) }
        }
    }
}
