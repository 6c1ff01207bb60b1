/*
 * Builds the ten Bezier segments for the renderer. run computes the per-vertex samples on whatever
 * thread executes it, then queues segment creation through the renderer's surfaceView, where the
 * GL buffers are made. The queued step creates five colour pairs of curves from one sample buffer
 * and replaces renderer.segments. It then hands the replaced array, which may be null, to
 * onCompleted.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.surface

import android.graphics.Color

import app.surface.bezier.ColourConverter

class BezierSurfaceBuilder(
    val mBezierRenderer: BezierRenderer,
    val onCompleted: (Array<BezierSegmentBuffer>?) -> Unit
) : Runnable {

    override fun run() {
        val tData = createSamples()
        mBezierRenderer.surfaceView.queueEvent {
            buildSegments(this@BezierSurfaceBuilder, tData)
        }
    }

    private fun createSamples(): FloatArray {
        // The count is in floats, three per triangle. With vertexCount 2 it is 6, giving [0, 0.5,
        // -1, 0.5, 1, -1].
        val vertexCount = mBezierRenderer.vertexCount * 3
        val samples = FloatArray(vertexCount)
        var i = 0
        // Three values per triangle: start and end parameter, then -1.
        while (i < vertexCount) {
            samples[i] = i.toFloat() / vertexCount.toFloat()
            samples[i + 1] = (i + 3).toFloat() / vertexCount.toFloat()
            samples[i + 2] = -1f
            i += 3
        }
        return samples
    }

    // Once progress is non-zero every segment uses the faded colour.
    fun pickColours(color: FloatArray): FloatArray {
        // progress is read as each segment is built, so later changes do not recolour existing
        // segments.
        return if (mBezierRenderer.progress == 0f) color else faded
    }

    companion object {
        /**
         * The palette colours are given alpha 0, while faded has alpha 120.
         */
        private val yellow = ColourConverter.toFloats(Color.argb(0, 255, 255, 0))
        private val purple = ColourConverter.toFloats(Color.argb(0, 128, 0, 128))
        private val red = ColourConverter.toFloats(Color.argb(0, 255, 0, 0))
        private val green = ColourConverter.toFloats(Color.argb(0, 171, 248, 0))
        private val orange = ColourConverter.toFloats(Color.argb(0, 255, 240, 10))

        private val faded = ColourConverter.toFloats(Color.argb(120, 255, 255, 255))


        private fun buildSegments(builder: BezierSurfaceBuilder, data: FloatArray) {
            val renderer = builder.mBezierRenderer
            // Captured before the replacement so it can be passed to onCompleted.
            val previous = renderer.segments
            // All ten segments share this data, and each copies it into its own VBO.
            val buffer = VertexBufferFactory.create(data, renderer.vertexCount)

            // Each colour is two curves joined at a shared point. Yellow runs from (-1, 0) to
            // (-0.610, 0.244), then on to (1, 0).
            @Suppress("LocalVariableName")
            val curve_0 = BezierSegmentBuffer(
                renderer, buffer,
                -1f, 0f, -0.610f, 0.244f,
                -0.800f, 0f, -0.75f, 0.244f,
                builder.pickColours(yellow)
            )
            @Suppress("LocalVariableName")
            val curve_1 = BezierSegmentBuffer(
                renderer, buffer,
                -0.610f, 0.244f, 1f, 0f,
                -0.400f, 0.244f, -0.35f, 0f,
                builder.pickColours(yellow)
            )
            @Suppress("LocalVariableName")
            val curve_2 = BezierSegmentBuffer(
                renderer, buffer,
                -1f, 0f, -0.305f, 0.360f,
                -0.650f, 0f, -0.4f, 0.360f,
                builder.pickColours(purple)
            )
            @Suppress("LocalVariableName")
            val curve_3 = BezierSegmentBuffer(
                renderer, buffer,
                -0.305f, 0.360f, 1f, 0f,
                -0.200f, 0.360f, -0.05f, 0f,
                builder.pickColours(purple)
            )
            // Both red curves end at the apex (0, 0.488), one starting from (-1, 0) and one from
            // (1, 0).
            @Suppress("LocalVariableName")
            val curve_4 = BezierSegmentBuffer(
                renderer, buffer,
                -1f, 0f, 0f, 0.488f,
                -0.300f, 0f, -0.3f, 0.488f,
                builder.pickColours(red)
            )
            @Suppress("LocalVariableName")
            val curve_5 = BezierSegmentBuffer(
                renderer, buffer,
                1f, 0f, 0f, 0.488f,
                0.300f, 0f, 0.3f, 0.488f,
                builder.pickColours(red)
            )
            // Green mirrors purple in x: every coordinate of curve_2 and curve_3 has its x
            // negated.
            @Suppress("LocalVariableName")
            val curve_6 = BezierSegmentBuffer(
                renderer, buffer,
                1f, 0f, 0.305f, 0.360f,
                0.650f, 0f, 0.4f, 0.360f,
                builder.pickColours(green)
            )
            @Suppress("LocalVariableName")
            val curve_7 = BezierSegmentBuffer(
                renderer, buffer,
                0.305f, 0.360f, -1f, 0f,
                0.200f, 0.360f, 0.05f, 0f,
                builder.pickColours(green)
            )
            // Orange mirrors yellow in x in the same way.
            @Suppress("LocalVariableName")
            val curve_8 = BezierSegmentBuffer(
                renderer, buffer,
                1f, 0f, 0.610f, 0.244f,
                0.800f, 0f, 0.75f, 0.244f,
                builder.pickColours(orange)
            )
            @Suppress("LocalVariableName")
            val curve_9 = BezierSegmentBuffer(
                renderer, buffer,
                0.610f, 0.244f, -1f, 0f,
                0.400f, 0.244f, 0.35f, 0f,
                builder.pickColours(orange)
            )

            // The array is swapped in one assignment, so the renderer sees either the old set or
            // the new one.
            renderer.segments = arrayOf(
                curve_0, curve_1, curve_2, curve_3, curve_4,
                curve_5, curve_6, curve_7, curve_8, curve_9
            )
            // Runs inside the queued event, after the new segments are in place.
            builder.onCompleted(previous)
        }
    }
}
