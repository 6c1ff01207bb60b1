/*
 * Renders an animated Bezier wave effect with OpenGL ES 2.0 on a GLSurfaceView. onSurfaceCreated
 * sets the camera and links the shader program, and onSurfaceChanged sets the viewport and
 * perspective projection and then starts vertex generation. onDrawFrame records frame timing and
 * then draws. Drawing is skipped while generatingVerticesData is true, a flag raised whenever
 * generation starts (on surface change or a new alphaLevel) and cleared by the generator's
 * completion callback. Each drawn frame clears to a colour picked from mode and alphaLevel,
 * uploads model-view and MVP matrices, sets blending, and passes one amplitude per vertex entry.
 */
package au.gov.welsarix.elvinor.views.surface

import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import common.lib.core.ui.bezier.render.BezierVertices
import common.lib.core.ui.bezier.render.BezierVerticesGenerator
import common.lib.core.ui.bezier.render.gl.BgColorProvider
import common.lib.core.ui.bezier.render.gl.ShaderCompiler
import common.lib.core.ui.bezier.render.gl.ShaderSourceLoader
import common.lib.core.ui.res.ShaderResources
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * OpenGL ES 2.0 renderer for a [GLSurfaceView].
 */
class BezierRenderer(var glSurfaceView: GLSurfaceView, private val mode: Int) : GLSurfaceView.Renderer {

    /**
     * Each array is a 4x4 column-major matrix as used by android.opengl.Matrix. tempMatrix
     * receives products because multiplyMM results must not overlap its inputs; each product is
     * then copied into place.
     */
    private val modelMatrix = FloatArray(16)
    private val viewMatrix = FloatArray(16)
    private val projectionMatrix = FloatArray(16)
    private val mvMatrix = FloatArray(16)
    private val tempMatrix = FloatArray(16)
    private val accumulatedMatrix = FloatArray(16)
    private val rotationMatrix = FloatArray(16)

    var verticesData: Array<BezierVertices>? = null
    private var mvpMatrixLocation = 0
    private var mvMatrixLocation = 0
    var bzDataLocation = 0
        private set
    var bzDataCtrlLocation = 0
        private set
    var tDataLocation = 0
        private set
    private var program = 0
    var colorLocation = 0
        private set
    private var ampLocation = 0
    private var bgColorLocation = 0
    /**
     * Setting the same value is ignored. Any new value restarts vertex generation, which blanks
     * drawing until the generator completes.
     */
    var alphaLevel: Float = 0f
        set(alpha) {
            Logger.forTag("BezierRenderer").log("alphaLevel: $alpha")
            if (field == alpha) {
                return
            }
            field = alpha
            generateVerticesData()
        }

    private var frameCount = 0
    private var lastFpsTimeNanos: Long = 0
    private var frameTimeMs: Long = 0
    /**
     * The public getter lets other code read the size; only this class can change it.
     */
    var bufferSize = 256
        private set
    /**
     * Starts true, so no frame is drawn before the first generation finishes.
     */
    private var generatingVerticesData = true
    /**
     * Five default amplitudes, matching draw's lookup of one amplitude for each pair of vertex
     * entries.
     */
    private var amplitudes = floatArrayOf(0.1f, 0.1f, 0.1f, 0.1f, 0.1f)

    fun updateAmplitudes(amps: FloatArray) {
        // Keeps the caller's array itself, so later writes by the caller into it show up on the
        // next frame.
        amplitudes = amps
    }

    /**
     * Measures elapsed time since lastFpsTimeNanos and restarts the frame count once a second has
     * passed. lastFpsTimeNanos starts at 0, so the very first call sees a huge interval and resets
     * straight away.
     */
    fun updateFps() {
        frameCount++
        frameTimeMs = (System.nanoTime() - lastFpsTimeNanos) / 1000000
        if (frameTimeMs >= 1000) {
            frameCount = 0
            lastFpsTimeNanos = System.nanoTime()
        }
    }

    private fun generateVerticesData(){
        Logger.forTag("BezierRenderer").log("generateVerticesData started.")
        // The flag is raised before the launch so draw stops at once, even though the generator
        // runs later on the main dispatcher.
        generatingVerticesData = true
        GlobalScope.launch(Dispatchers.Main) {
            BezierVerticesGenerator(this@BezierRenderer) {
                Logger.forTag("BezierRenderer").log("generateVerticesData completed.")
                generatingVerticesData = false
                releaseVertices(it)
            }.run()
        }
    }

    private fun draw() {
        if(generatingVerticesData) {
            Logger.forTag("BezierRenderer").log("drawGl verticesDataGeneratorInProgress: $generatingVerticesData")
            return
        }

        val color = BgColorProvider.getColor(mode, alphaLevel)
        GLES20.glClearColor(color[0], color[1], color[2], color[3])
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        GLES20.glUseProgram(program)

        // Locations are looked up again on every frame from the program linked in
        // onSurfaceCreated. In GL a missing name yields -1, and uniform calls made with -1 are
        // ignored.
        mvpMatrixLocation = GLES20.glGetUniformLocation(program, "u_MVPMatrix")
        mvMatrixLocation = GLES20.glGetUniformLocation(program, "u_MVMatrix")
        colorLocation = GLES20.glGetUniformLocation(program, "u_Color")
        ampLocation = GLES20.glGetUniformLocation(program, "u_Amp")
        bzDataLocation = GLES20.glGetUniformLocation(program, "u_BzData")
        bzDataCtrlLocation = GLES20.glGetUniformLocation(program, "u_BzDataCtrl")
        bgColorLocation = GLES20.glGetUniformLocation(program, "u_BgColor")
        tDataLocation = GLES20.glGetAttribLocation(program, "a_TData")

        Matrix.setIdentityM(modelMatrix, 0)
        // Moving the model to z = 5 places it in front of the camera, which looks along +z. It
        // also sits inside the frustum's near 1 and far 10 planes.
        Matrix.translateM(modelMatrix, 0, 0.0f, 0.0f, 5f)

        Matrix.setIdentityM(rotationMatrix, 0)

        Matrix.multiplyMM(tempMatrix, 0, rotationMatrix, 0, accumulatedMatrix, 0)
        System.arraycopy(tempMatrix, 0, accumulatedMatrix, 0, 16)

        // The model-view product is uploaded first, because the next steps overwrite mvMatrix with
        // the full projection × model-view product.
        Matrix.multiplyMM(mvMatrix, 0, viewMatrix, 0, modelMatrix, 0)
        GLES20.glUniformMatrix4fv(mvMatrixLocation, 1, false, mvMatrix, 0)
        // This multiplies the model-view matrix by the projection matrix and stores the result in the MVP matrix.
        Matrix.multiplyMM(tempMatrix, 0, projectionMatrix, 0, mvMatrix, 0)
        System.arraycopy(tempMatrix, 0, mvMatrix, 0, 16)
        GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, mvMatrix, 0)

        GLES20.glEnable(GLES20.GL_BLEND)
        // The blend setup depends on whether alphaLevel is exactly 0.0.
        if (alphaLevel == 0.0f) {
            GLES20.glBlendFuncSeparate(
                GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_COLOR,
                GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA
            )
        } else {
            GLES20.glBlendFuncSeparate(
                GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_COLOR, // RGB
                GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA // Alpha
            )
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        }
        GLES20.glBlendEquationSeparate(GLES20.GL_FUNC_ADD, GLES20.GL_FUNC_ADD)
        // The shader receives the same colour array that was used to clear the screen.
        GLES20.glUniform4fv(bgColorLocation, 1, color, 0)

        verticesData?.run {
            indices.forEach {
                val vertices = get(it)
                // Entries 0 and 1 both use amplitudes[0], and entries 2 and 3 use amplitudes[1].
                // In this way the five amplitudes cover ten entries.
                val amp = amplitudes[it / 2]
                GLES20.glUniform1f(ampLocation, amp)
                vertices.clearWaveDrawnState(false)
                vertices.clearWaveDrawnState(true)
            }
        }
    }

    private fun releaseVertices(vd: Array<BezierVertices>?) {
        // A null array is ignored; otherwise release is called on every entry.
        vd?.forEach { it.release() }
    }

    override fun onDrawFrame(gl: GL10) {
        // Timing is updated before draw, so frames skipped during generation are still counted.
        updateFps()
        draw()
    }

    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
        Logger.forTag("BezierRenderer").log("onSurfaceChanged.")
        GLES20.glViewport(0, 0, width, height)

        // For example, with a 1080×1920 surface the ratio is 0.5625 and bottom/top become about
        // ∓0.356. The vertical extent grows as the surface gets taller, and the horizontal extent
        // stays fixed at ±0.2.
        val ratio = width.toFloat() / height
        val left = -0.2f
        val right = 0.2f
        val bottom = left / ratio
        val top = right / ratio
        val near = 1f
        val far = 10f

        Matrix.frustumM(projectionMatrix, 0, left, right, bottom, top, near, far)
        // Vertices are rebuilt on every size change, such as a rotation, after the new projection
        // is in place.
        generateVerticesData()
    }

    override fun onSurfaceCreated(gl: GL10, eglConfig: EGLConfig) {

        GLES20.glDisable(GLES20.GL_CULL_FACE)

        // Position the eye at the origin.
        val eyeX = 0.0f
        val eyeY = 0.0f
        val eyeZ = 0.0f

        // We are looking toward the distance
        val lookX = 0.0f
        val lookY = 0.0f
        val lookZ = 1.0f

        // Set our up vector. This is where our head would be pointing were we holding the camera.
        val upX = 0f
        val upY = 1f
        val upZ = 0f

        // The eye sits at the origin and looks along +z with +y up, which matches the model's +z
        // translation in draw.
        Matrix.setLookAtM(viewMatrix, 0, eyeX, eyeY, eyeZ, lookX, lookY, lookZ, upX, upY, upZ)

        // Set up the shaders
        val vertexSource = ShaderSourceLoader.loadSource(glSurfaceView.context, ShaderResources.vertexShader)
        val fragmentSource = ShaderSourceLoader.loadSource(glSurfaceView.context, ShaderResources.fragmentShader)

        val vertexShader = ShaderCompiler.compileShader(GLES20.GL_VERTEX_SHADER, vertexSource)
        val fragmentShader = ShaderCompiler.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource)
        program = ShaderCompiler.linkProgram(vertexShader, fragmentShader, arrayOf("a_BzData", "a_BzDataCtrl", "a_TData"))

        // The accumulated rotation starts as identity before the first draw multiplies into it.
        Matrix.setIdentityM(accumulatedMatrix, 0)
    }
}
