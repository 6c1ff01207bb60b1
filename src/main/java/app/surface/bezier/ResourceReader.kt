/*
 * Reads a raw resource as text line by line and rejoins the lines with '\n', so any non-empty
 * result ends with a newline.
 */
package app.surface.bezier

import android.content.Context
import androidx.annotation.RawRes
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object ResourceReader {
  fun readRawResource(context: Context, @RawRes resId: Int): String? {
    val inputStream = context.resources.openRawResource(resId)
    val bufferedReader = BufferedReader(InputStreamReader(inputStream))
    val result = StringBuilder()
    try {
      while (true) {
        val line = bufferedReader.readLine() ?: break
        result.append(line).append('\n')
      }
    } catch (ex: IOException) {
      // A read failure returns null rather than partial text; a missing resource id throws from
      // openRawResource, before the try.
      return null
    } finally {
      try {
        bufferedReader.close()
      } catch (ignored: IOException) {
      }
    }
    return result.toString()
  }
}
