package app.image.compression

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageCompressorTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aLargePhotoIsWrittenAsASampledDownJpegInFilesDir() {
        val photo = File(context.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(4096, 3072, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = Uri.fromFile(photo)

        val result = ImageCompressor().compressAsync(context, uri).blockingGet()

        assertNotEquals(uri, result)
        val out = File(result.path!!)
        assertEquals(context.filesDir, out.parentFile)
        assertTrue(out.name.endsWith(".JPEG"))
        val bounds = android.graphics.BitmapFactory.Options().apply { inJustDecodeBounds = true }
        android.graphics.BitmapFactory.decodeFile(out.path, bounds)
        assertEquals(listOf(2048, 1536), listOf(bounds.outWidth, bounds.outHeight))
    }

    @Test
    fun withoutAContextOrAPathTheOriginalUriIsKept() {
        val uri = Uri.fromFile(File(context.cacheDir, "photo.jpg"))
        val noPath = Uri.parse("content:")

        assertEquals(uri, ImageCompressor().compressAsync(null, uri).blockingGet())
        assertEquals(noPath, ImageCompressor().compressAsync(context, noPath).blockingGet())
    }
}
