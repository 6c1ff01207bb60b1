package au.gov.welsarix.centrelinkexpressplus.fragments.secure.viewmodels

import android.app.Application
import android.webkit.WebView
import common.app.core.feature.va.bot.VirtualAssistantJavaScriptInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import shared.app.core.feature.voiceprint.NuanceVoiceUploadResponse
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VirtualAssistantViewModelTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private lateinit var webView: WebView
    private lateinit var viewModel: VirtualAssistantViewModel

    @Before
    fun setUp() {
        webView = WebView(application)
        viewModel = VirtualAssistantViewModel(application)
        viewModel.setMessageTarget(VirtualAssistantJavaScriptInterface(webView, "http://localhost", null))
    }

    private fun upload(status: String?, result: String?, reason: String?, quality: String? = null, error: String? = null) =
        NuanceVoiceUploadResponse(status, result, reason, quality, error)

    /** The intent the assistant page was last told about. */
    private fun lastIntent(): String {
        ShadowLooper.idleMainLooper()
        return shadowOf(webView).lastEvaluatedJavascript ?: ""
    }

    @Test
    fun anAcceptedUtteranceIsCountedShownAndReportedToTheAssistant() {
        viewModel.handleVoicePrintUploaded(upload("MoreData", "success", null))

        assertEquals(1, viewModel.getSuccessCount())
        assertTrue(lastIntent(), lastIntent().contains("\"intent\":\"vpSuccessRecord\""))
        assertEquals("Recording 1 of 3\nSuccessful", viewModel.voiceRecordObservable.smallHeadingText.value)
    }

    @Test
    fun aRejectedUtteranceReportsItsReasonAndIsNotCounted() {
        viewModel.handleVoicePrintUploaded(upload("MoreData", "Failure", "WrongPhrase"))
        assertTrue(lastIntent().contains("vpFailedWrongPhrase"))

        viewModel.handleVoicePrintUploaded(upload("MoreData", "Failure", "AudioQuality", "AudioTooLoud"))
        assertTrue(lastIntent().contains("vpFailedTooLoud"))

        // a success result that still carries a reason is a failure
        viewModel.handleVoicePrintUploaded(upload("MoreData", "Success", "SyntheticSpeechDetected"))
        assertTrue(lastIntent().contains("vpFailedSyntheticSpeech"))

        assertEquals(0, viewModel.getSuccessCount())
    }

    @Test
    fun aServerErrorFailsTheRecordingScreenWhateverTheStatus() {
        viewModel.handleVoicePrintUploaded(upload("Trained", "Success", null, error = "boom"))

        assertTrue(lastIntent().contains("vpFailedGeneric"))
        assertEquals(0, viewModel.getSuccessCount())
        assertEquals("Error", viewModel.voiceRecordObservable.buttonLabel.value)
    }

    /** A recording that is not there fails the upload through its error path, rather than throwing at the caller. */
    @Test
    fun aMissingRecordingFailsTheUpload() {
        val upload = viewModel.uploadVoiceAudio(File(application.cacheDir, "missing.wav").path, "token-1").test()

        upload.await(10, TimeUnit.SECONDS)
        upload.assertError(FileNotFoundException::class.java)
    }
}
