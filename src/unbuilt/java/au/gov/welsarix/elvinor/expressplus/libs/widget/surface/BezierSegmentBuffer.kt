/*
 * One cubic Bezier curve drawn with OpenGL ES 2.0. Construction uploads the per-vertex floats into
 * a new GL buffer. draw sets the renderer's colour, endpoint and control uniforms from this
 * segment, then draws triangles from that buffer. All calls need the GL thread with a current
 * context, and release frees the buffer.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.surface

import android.opengl.GLES20

import java.nio.FloatBuffer

class BezierSegmentBuffer(
    val renderer: BezierRenderer,
    vboBuffer: FloatBuffer,
    p0x: Float, p0y: Float, p3x: Float, p3y: Float,
    p1x: Float, p1y: Float, p2x: Float, p2y: Float,
    val colors: FloatArray
) {
    /**
     * The constructor takes the endpoints (P0, P3) before the controls (P1, P2), and they are
     * stored in that order.
     */
    val endpoints = floatArrayOf(p0x, p0y, p3x, p3y)
    val controls = floatArrayOf(p1x, p1y, p2x, p2y)
    val vbo: Int

    init {
        val buffers = IntArray(1)
        GLES20.glGenBuffers(1, buffers, 0)
        val vboId = buffers[0]
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboId)
        // The size is capacity times 4 bytes per float, covering the whole buffer. glBufferData
        // copies the data, so the same FloatBuffer can feed other segments.
        GLES20.glBufferData(
            GLES20.GL_ARRAY_BUFFER,
            vboBuffer.capacity() * 4,
            vboBuffer,
            GLES20.GL_STATIC_DRAW
        )
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
        vbo = vboId
    }

    fun release() {
        // After this call, draw must not be used on this segment.
        val buffers = intArrayOf(vbo)
        GLES20.glDeleteBuffers(1, buffers, 0)
    }

    fun draw(flipY: Boolean) {
        // flipY negates only the y coordinates of the endpoints and controls.
        val multiplier = if (flipY) -1f else 1f

        GLES20.glUniform4f(
            renderer.colorLocation,
            colors[0], colors[1], colors[2], colors[3]
        )

        GLES20.glUniform4f(
            renderer.endpointsLocation,
            endpoints[0], endpoints[1] * multiplier, endpoints[2], endpoints[3] * multiplier
        )
        GLES20.glUniform4f(
            renderer.controlsLocation,
            controls[0], controls[1] * multiplier, controls[2], controls[3] * multiplier
        )

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vbo)
        GLES20.glEnableVertexAttribArray(renderer.positionLocation)
        // Each vertex is a single float with a 4-byte stride. The pointer captures the bound
        // buffer, so unbinding before drawing is fine.
        GLES20.glVertexAttribPointer(renderer.positionLocation, 1, GLES20.GL_FLOAT, false, 4, 0)
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
        // Draws vertexCount * 3 vertices, so the buffer must hold at least that many floats.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, renderer.vertexCount * 3)
    }
}
