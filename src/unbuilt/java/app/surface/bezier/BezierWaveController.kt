/*
 * Drives an OpenGL ES 2 bar animation. The constructor checks the device's GL ES version, then
 * attaches a BezierRenderer to the GLSurfaceView and sets it to redraw continuously. After that,
 * setAmplitudes reduces each amplitude array to five scaled bar heights for the renderer.
 */
package app.surface.bezier

import android.app.ActivityManager
import android.content.Context.ACTIVITY_SERVICE
import android.opengl.GLSurfaceView
import androidx.annotation.ColorInt
import androidx.annotation.MainThread
import au.gov.welsarix.elvinor.expressplus.libs.widget.surface.BezierRenderer
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.math.abs

class BezierWaveController(glSurfaceView: GLSurfaceView, @ColorInt backgroundColor : Int, @MainThread mainDispatcher : CoroutineDispatcher) {
    companion object
    private val renderer : BezierRenderer

    init {
        val context = glSurfaceView.context
        val am = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val info = am.deviceConfigurationInfo
        // Below this version the constructor throws, so no instance exists without a renderer.
        if (info.reqGlEsVersion >= 0x20000) {
            glSurfaceView.setEGLContextClientVersion(2); //specifically needs the ES2 renderer

            renderer = BezierRenderer(glSurfaceView, backgroundColor, mainDispatcher)
            glSurfaceView.setRenderer(renderer)
            glSurfaceView.renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY

        } else {
            throw UnsupportedOperationException();
        }
    }

    fun computeBarHeights(amplitudes : DoubleArray) : FloatArray {
        // Folds the amplitudes into 5 bars and scales them by twice the largest magnitude

        //reduce the number of bars;
        val xweighted = DoubleArray(5)
        val n = amplitudes.size
        for (i in 0 until n) {
            //note the bars are circularly spaced
            xweighted[i % 5] += amplitudes[i]
        }

        //normalise heights
        val normalized = xweighted.fold(Double.MIN_VALUE) { m, y -> maxOf(m, abs(y)) }.coerceAtLeast(1.0) * 2 //non-zero min

        // Example: amplitudes 1 to 7 fold to [7, 9, 3, 4, 5]. The maximum is 9, so the divisor is
        // 18 and the bars come out near [0.39, 0.5, 0.17, 0.22, 0.28].
        for (i in 0 until 5) {
            xweighted[i] /= normalized
        }

        return xweighted.map { it.toFloat() }.toFloatArray()
    }

    fun setAlpha(alpha : Float) {
        renderer.setAlpha(alpha)
    }

    fun setAmplitudes(amps : DoubleArray) {
        //update underlying bar heights
        val audible = computeBarHeights(amps)
        renderer.setBarHeights(audible)
    }
}
