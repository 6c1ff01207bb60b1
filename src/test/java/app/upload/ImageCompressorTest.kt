package app.upload

import android.graphics.BitmapFactory
import android.net.Uri
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ImageCompressorTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun aLargePhotoIsSampledDownAsAJpegInTheAppFiles() {
        val photo = folder.newFile("photo.png").also { ImageIO.write(BufferedImage(4096, 2048, BufferedImage.TYPE_INT_RGB), "png", it) }

        val compressed = ImageCompressor().compress(context, Uri.fromFile(photo)).blockingGet()

        assertNotEquals(Uri.fromFile(photo), compressed)
        val file = File(compressed.path!!)
        assertEquals(context.filesDir.path, file.parent)
        assertTrue(file.name.endsWith(".JPEG"))
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        assertEquals(listOf(2048, 1024), listOf(bounds.outWidth, bounds.outHeight))
    }

    @Test
    fun withoutAContextThePhotoIsLeftAsItIs() {
        val photo = Uri.fromFile(folder.newFile("photo.png"))

        assertEquals(photo, ImageCompressor().compress(null, photo).blockingGet())
    }
}
