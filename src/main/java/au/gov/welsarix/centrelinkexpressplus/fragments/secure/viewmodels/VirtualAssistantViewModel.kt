/*
 * Runs a voice-print enrolment flow. It opens a session through the repository, records audio on a
 * background recorder thread, uploads each recording, and then ends the session, which can also
 * enrol the speaker id with an HTTP post. The session token and speaker id live in
 * sessionResponse, and uploading, ending and enrolling all read them, so beginVoicePrintSession
 * must succeed before recording is allowed. Upload outcomes become intent strings passed to
 * sendVoiceBioIntent, which sets the button state or dismisses the fragment and then forwards the
 * string to the message target. Busy state goes into processingSubject, which is throttled into
 * progress events, and the Rx subscriptions made here go into one CompositeDisposable that is
 * disposed in onCleared.
 */
package au.gov.welsarix.centrelinkexpressplus.fragments.secure.viewmodels

import android.Manifest
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import au.gov.welsarix.elvinor.core.utils.NetworkUtils
import au.gov.welsarix.elvinor.network.UpgradeException
import au.gov.welsarix.centrelinkexpressplus.fragments.secure.voicerecord.VoiceRecordFragment
import au.gov.welsarix.centrelinkexpressplus.fragments.secure.voicerecord.VoiceRecordViewObservable
import au.gov.welsarix.centrelinkexpressplus.library.va.handlers.VoiceBiometricsMessageHandler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import pub.devrel.easypermissions.EasyPermissions
import analytics.Analytics as AnalyticsTracker
import shared.app.core.data.audio.AnalyzerParameters
import shared.app.core.data.audio.AudioRecorderThread
import shared.app.core.data.audio.AudioUpdateListener
import shared.app.core.data.network.nuance.result.NuanceResult
import app.shared.feature.base.config.environment.EnvironmentConfig
import shared.app.core.feature.assistant.dialogs.ErrorDialogs
import au.gov.welsarix.centrelinkexpressplus.library.va.AbstractVirtualAssistantJavaScriptInterface as MessageTarget
import shared.app.core.feature.repository.NuanceRepository
import shared.app.core.feature.voiceprint.NuanceEndSessionResponse
import shared.app.core.feature.voiceprint.NuanceStartSessionResponse
import shared.app.core.feature.voiceprint.NuanceVoiceUploadResponse
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

class VirtualAssistantViewModel (application: Application): AndroidViewModel(application) {

    /**
     * Only one recorder exists at a time: startRecorder releases the old one first, and
     * releaseRecorder sets this back to null.
     */
    private var recorder: AudioRecorderThread? = null
    private var audioListener: AudioUpdateListener? = null
    private var voiceRecordFragment: VoiceRecordFragment? = null
    private var messageTarget: MessageTarget? = null
    val voiceRecordObservable = VoiceRecordViewObservable(application, this)

    /**
     * Counts accepted utterances in the current session. It names the analytics keys in
     * uploadVoiceAudio and is reset to 0 by endVoicePrintUpdateSession.
     */
    private var successCount = 0

    /**
     * Holds the token and speakerId of the open session; null means there is none. Failures clear
     * it, and endVoicePrintUpdateSession clears it after a finished end call.
     */
    private var sessionResponse: NuanceStartSessionResponse? = null
    /**
     * These two fields keep the latest result so the map step of each Single can emit it. A
     * Failure sets them to null.
     */
    private var uploadResponse: NuanceVoiceUploadResponse? = null
    private var endSessionResponse: NuanceEndSessionResponse? = null
    private val analyzerParameters = AnalyzerParameters(application.resources)
    private val disposables = CompositeDisposable()
    private val nuanceRepository = NuanceRepository()
    /**
     * Emits true while an upload or end-session call is running, and false once it completes or
     * fails.
     */
    private val processingSubject = BehaviorSubject.create<Boolean>()

    init {
        // throttleLatest emits the first value at once and the latest value at the end of each 400
        // ms window. For example, true followed by false 100 ms later emits true immediately and
        // false at the end of the window, so the final idle state is still posted.
        disposables.add(processingSubject
            .hide()
            .throttleLatest(400, TimeUnit.MILLISECONDS)
            .subscribe(ProgressEventPoster.instance))
    }

    override fun onCleared() {
        // Disposing stops pending session, upload and end callbacks from changing state after the
        // view model is cleared. releaseRecorder then stops and joins the recording thread.
        disposables.dispose()
        releaseRecorder()
        super.onCleared()
    }

    // region logging functions
    private fun logAndReportError(throwable: Throwable?, message: String) {
        // Logs with the exception when a throwable is given, otherwise logs the message alone.
        throwable?.apply {
            Logger.tag("VirtualAssistantViewModel").exception(this, message)
        }?: run {
            Logger.tag("VirtualAssistantViewModel").error(message)
        }
        // An UpgradeException additionally shows a blocking upgrade message to the user.
        if (throwable is UpgradeException) {
            ErrorDialogs.showError("You must upgrade this app to continue using it.")
        }
    }
    //endregion

    fun setAudioListener(audioUpdateListener: AudioUpdateListener) {
        this.audioListener = audioUpdateListener
    }

    fun setSuccessCount(count: Int){
        this.successCount = count
    }

    fun setMessageTarget(target: MessageTarget?){
        this.messageTarget = target
    }

    fun setVoiceRecordFragment(fragment: VoiceRecordFragment?) {
        this.voiceRecordFragment = fragment
    }

    /**
     * Emits the new sessionResponse. A Failure result and a stream error both clear it. RxJava 2
     * turns a null from map into an error, so a failure reaches the subscriber's error callback.
     */
    fun startVoiceSession() = nuanceRepository.startSession().doOnSuccess { response ->
        when (response) {
            is NuanceResult.Success -> {
                Logger.tag("VirtualAssistantViewModel")
                    .debug("startNuanceSession NuanceStartSessionResponseResult.Success")
                sessionResponse = response.data
            }
            is NuanceResult.Failure -> {
                logAndReportError(response.throwable, "startNuanceSession is failed.")
                AnalyticsTracker.trackEvent("voiceBioSuccess", mapOf("vbResult" to "false","vbReason" to "start session failed","speakerId" to sessionResponse?.speakerId.toString())) // Analytic
                sessionResponse = null
            }
        }
    }.doOnError {
        logAndReportError(it, "startNuanceSession is failed.")
        AnalyticsTracker.trackEvent("voiceBioSuccess", mapOf("vbResult" to "false","vbReason" to "start session failed","speakerId" to sessionResponse?.speakerId.toString())) // Analytic
        // doOnError only records the failure; the error still travels on to the subscriber.
        sessionResponse = null
    }.map{ sessionResponse }

    // region Recording audio functions
    fun startRecordingIfPermitted(): Boolean {
        Logger.tag("VirtualAssistantViewModel").debug("startRecordingAudio")
        // Both RECORD_AUDIO and WRITE_EXTERNAL_STORAGE must be granted. Otherwise this returns
        // false and starts nothing.
        if (!EasyPermissions.hasPermissions(getApplication<Application>(), Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            return false
        } else {
            return startRecordingAfterPermission()
        }
    }

    fun startRecordingAfterPermission(): Boolean {
        Logger.tag("VirtualAssistantViewModel").debug("startRecordingAudioAfterPermission nuanceStartSessionResponse: ${sessionResponse?.toString()}")
        // Recording needs an open session, so this returns false until beginVoicePrintSession has
        // stored a response.
        if (sessionResponse != null) {
            startRecorder(analyzerParameters)
            return true
        } else {
            return false
        }
    }

    fun beginVoicePrintSession() {
        // Does nothing while a session with both a token and a speakerId exists, so repeated calls
        // do not open a second session.
        if (isSessionMissing()){
            val disposable = startVoiceSession().subscribe( {
                processingSubject.onNext(false)
                voiceRecordObservable.setButtonState(VoiceRecordViewObservable.VoicePrintButtonState.INITIALIZE)
            },{
                // When the session fails, any running recorder is stopped and the button shows the
                // generic error.
                releaseRecorder()
                failGenerically()
            })
            disposables.add(disposable)
        }
    }

    fun stopRecording(doUpload : Boolean = true) {
        Logger.tag("VirtualAssistantViewModel").debug("stopRecordingAudio")

        // Stop recording and release the recording services for next usage
        val handle: String? = recorder?.outputFilePath()
        // The path must be read before this call, because releaseRecorder sets recorder to null.
        releaseRecorder()
        // With doUpload false, or when no recorder was running, the recording is discarded and
        // nothing is uploaded.
        if (doUpload && handle != null) {
            uploadAudioFile(handle)
        }

        Logger.tag("VirtualAssistantViewModel").debug("stopRecordingAudio:$handle")

    }

    private fun releaseRecorder() {
        recorder?.let {
            // requestStop asks the thread to finish, and join blocks the caller until it has
            // ended, so the thread has stopped before stopRecording uploads its file.
            it.requestStop()
            try {
                recorder?.join()
            } catch (e: InterruptedException) {
                // An interrupt is printed and ignored; the recorder is still set to null below.
                e.printStackTrace()
            }
            recorder = null
        }
    }

    fun uploadAudioFile(filePath: String){
        Logger.tag("VirtualAssistantViewModel").debug("uploadAudioFile:$filePath")

        val token = sessionResponse?.token
        // Without a token no upload is attempted, and the user sees the generic failure state.
        if (token == null){
            Logger.tag("VirtualAssistantViewModel").debug("upload failed as no token.")
            sendVoiceBioIntent("vpFailedGeneric")
        } else {
            processingSubject.onNext(true)
            val disposable = uploadVoiceAudio(filePath, token)
                .subscribe({
                    handleVoicePrintUploaded(it)
                }, {
                    // failGenerically also sets busy back to false, matching the true set above.
                    failGenerically()
                })
            disposables.add(disposable)
        }
    }

    fun uploadVoiceAudio(filePath: String, svcToken: String): Single<NuanceVoiceUploadResponse> {
        Logger.tag("VirtualAssistantViewModel").debug("uploadRecordedVoiceAudioFile filePath: $filePath")
        // A Failure result leaves uploadResponse null. The map below then errors under RxJava 2,
        // so uploadAudioFile takes its error path.
        return nuanceRepository.uploadAudio(svcToken , filePath).doOnSuccess {
            when (it) {
                is NuanceResult.Success -> {
                    Logger.tag("VirtualAssistantViewModel").debug("uploadRecordedVoiceAudioFile: $it")
                    // Keys are numbered from the utterance about to be counted. For example,
                    // successCount 2 gives utterance3VoiceprintStatus, utterance3AudioResult and
                    // utterance3Reason; missing values are sent as empty strings.
                    val count = successCount + 1
                    val upload = mapOf(
                        "utterance${count}VoiceprintStatus" to (it.data.voiceprintStatus ?: ""),
                        "utterance${count}AudioResult" to (it.data.audioResult ?: ""),
                        "utterance${count}Reason" to (it.data.reason ?: ""))
                    AnalyticsTracker.trackEvent("VoiceBioUtterance", upload)
                    uploadResponse = it.data
                }
                is NuanceResult.Failure -> {
                    logAndReportError(it.throwable, "uploadRecordedVoiceAudioFile is failed.")
                    uploadResponse = null
                }
            }
        }.doOnError {
            uploadResponse = null
            logAndReportError(it, "uploadRecordedVoiceAudioFile is failed.")
        }.map{
            uploadResponse
        }
    }

    fun handleVoicePrintUploaded(uploadResponse: NuanceVoiceUploadResponse) {
        // Busy is cleared first because every branch below either finishes the upload or starts
        // the end-session request, which sets busy again.
        processingSubject.onNext(false)
        Logger.tag("VirtualAssistantViewModel").debug("voicePrintUploadSuccessful: $uploadResponse")
        when {
            // A server error ends the session without enrolling.
            uploadResponse.error != null -> {
                failGenerically()
                endVoicePrintUpdateSession()
            }
            else -> {
                when(uploadResponse.voiceprintStatus) {
                    "Trained" -> {
                        successCount++
                        sendVoiceBioIntent("vpSuccessTrain")
                        // Passing true enrols the speakerId once the end-session call reports
                        // success.
                        endVoicePrintUpdateSession(true)
                        voiceRecordObservable.setButtonState(VoiceRecordViewObservable.VoicePrintButtonState.TRAINED)
                    }
                    "MoreData" -> handleUploadOutcome(uploadResponse)
                }
            }
        }
    }

    /**
     * Clears busy and, through sendVoiceBioIntent, sets the ERROR button state and notifies the
     * message target.
     */
    fun failGenerically() {
        processingSubject.onNext(false)
        sendVoiceBioIntent("vpFailedGeneric")
    }

    fun enrolVoicePrint(speakerId: String){
        // Runs in GlobalScope, outside the CompositeDisposable, so onCleared does not cancel it.
        GlobalScope.launch {
            val baseUrl = EnvironmentConfig.getInstance().baseUrl
            val url = baseUrl + "/sso/sps/apiauthsvc/policy/mobileivrenrolment"

            // The body has the form {"action":"enrol","payload":{"voiceID":speakerId}}.
            val jsonBody = JSONObject()
            jsonBody.put("action", "enrol")
            val jsonInnerBody = JSONObject()
            jsonInnerBody.put("voiceID", speakerId)
            jsonBody.put("payload", jsonInnerBody)

            val bodyString = jsonBody.toString()

            val jsonObject: JSONObject? = NetworkUtils.instance.isamHttpPost(url, bodyString)

            // A non-null response counts as success; the result is used only for analytics.
            if (jsonObject != null) {
                AnalyticsTracker.trackEvent("voiceBioSuccess", mapOf("vbResult" to "true","speakerId" to speakerId)) // Analytic
            } else {
                AnalyticsTracker.trackEvent("voiceBioSuccess", mapOf("vbResult" to "false","vbReason" to "voice print enrol failed","speakerId" to speakerId)) // Analytic
            }
        }
    }

    fun dismissVoiceRecord() {
        Logger.tag("VirtualAssistantViewModel").debug("dismissVoiceRecord")
        // Both steps are null-safe or local, so this can be called when no fragment is set.
        voiceRecordFragment?.dismissFragment()
        voiceRecordObservable.removeCallbacks()
    }

    fun endVoiceSession(svcToken: String): Single<NuanceEndSessionResponse?> {
        Logger.tag("VirtualAssistantViewModel").debug("endNuanceSession")
        // Same pattern as startVoiceSession: a Failure result or a stream error leaves
        // endSessionResponse null, and map then turns that into an error.
        return nuanceRepository.endSession(svcToken).doOnSuccess {
            when (it) {
                is NuanceResult.Success -> {
                    Logger.tag("VirtualAssistantViewModel")
                        .debug("endNuanceSession NuanceStartSessionResponseResult.Success: ${it.data.success}")
                    endSessionResponse = it.data
                }
                is NuanceResult.Failure -> {
                    logAndReportError(it.throwable, "endNuanceSession is failed.")
                    AnalyticsTracker.trackEvent("voiceBioSuccess", mapOf("vbResult" to "false","vbReason" to "end session failed","speakerId" to sessionResponse?.speakerId.toString())) // Analytic
                    endSessionResponse = null
                }
            }
        }.doOnError {
            endSessionResponse = null
            logAndReportError(it, "startNuanceSession is failed.")
            AnalyticsTracker.trackEvent("voiceBioSuccess", mapOf("vbResult" to "false","vbReason" to "end session failed","speakerId" to sessionResponse?.speakerId.toString())) // Analytic
        }.map{ endSessionResponse }
    }

    fun endVoicePrintUpdateSession(enrol: Boolean = false) {
        Logger.tag("VirtualAssistantViewModel").debug("endVoicePrintUpdateSession")
        // The count is reset before the token check, so it restarts even when no end request is
        // sent.
        successCount = 0
        val token = sessionResponse?.token
        if (token == null){
            Logger.tag("VirtualAssistantViewModel").debug("endVoicePrintUpdateSession failed as no token.")
            sendVoiceBioIntent("vpFailedGeneric")
        } else {
            processingSubject.onNext(true)
            val disposable = endVoiceSession(token)
                .subscribe({ it ->
                    val speakerId = sessionResponse?.speakerId
                    // Enrolment needs all three conditions: a successful end, a known speakerId
                    // and enrol set to true. Any other combination is reported as a failed voice
                    // upload.
                    if (it?.success == true && speakerId != null && enrol) {
                        enrolVoicePrint(speakerId)
                    } else {
                        AnalyticsTracker.trackEvent("voiceBioSuccess", mapOf("vbResult" to "false","vbReason" to "voice upload failed","speakerId" to sessionResponse?.speakerId.toString())) // Analytic
                    }
                    // Clearing the session makes isSessionMissing true, so the next
                    // beginVoicePrintSession opens a new one. On error sessionResponse is kept.
                    sessionResponse = null
                    processingSubject.onNext(false)
                }, {
                    failGenerically()
                })
            disposables.add(disposable)
        }
    }

    fun getSuccessCount(): Int = successCount

    fun getMessageTarget(): MessageTarget? = messageTarget

    fun startRecorder(analyzerParameters: AnalyzerParameters) {
        // Any earlier thread is stopped and joined first, so two recorders never run together.
        releaseRecorder()
        // Without an audioListener, recorder stays null and nothing is recorded.
        recorder = audioListener?.let {
            AudioRecorderThread(params = analyzerParameters, listener = it, context = getApplication()).also { recorder ->
                recorder.prepare()
                recorder.start()
            }
        }
    }

    private fun handleAudioQualityError(uploadResponse: NuanceVoiceUploadResponse){
        // Reason strings are matched exactly. An unknown or null reason falls back to the generic
        // failure.
        when (uploadResponse.audioQualityReason) {
            "AudioTooShort" -> {
                sendVoiceBioIntent("vpFailedTooShort")
            }
            "AudioTooLoud" -> {
                sendVoiceBioIntent("vpFailedTooLoud")
            }
            "AudioTooSoft" -> {
                sendVoiceBioIntent("vpFailedTooSoft")
            }
            "AudioTooNoisy" -> {
                sendVoiceBioIntent("vpFailedTooNoisy")
            }
            "InconsistentAudio" -> {
                sendVoiceBioIntent("vpFailedInconsistentAudio")
            }
            else -> {
                sendVoiceBioIntent("vpFailedGeneric")
            }
        }
    }

    fun handleUploadOutcome(uploadResponse: NuanceVoiceUploadResponse) {
        // Success needs audioResult equal to "Success" in any letter case, plus a null or empty
        // reason. For example, "SUCCESS" with reason "" passes, while "Success" with reason
        // "WrongPhrase" goes to the wrong-phrase failure.
        if (uploadResponse.audioResult.equals("Success", true) && uploadResponse.reason.isNullOrEmpty()) {
            successCount++
            sendVoiceBioIntent("vpSuccessRecord")
            voiceRecordObservable.setButtonState(VoiceRecordViewObservable.VoicePrintButtonState.SUCCESS)
        } else {
            // Each specific rejection dismisses the recorder via sendVoiceBioIntent; only the
            // generic case keeps it open in the ERROR state.
            when (uploadResponse.reason) {
                "WrongPhrase" -> {
                    sendVoiceBioIntent("vpFailedWrongPhrase")
                }
                "FraudsterDetected" -> {
                    sendVoiceBioIntent("vpFailedFraudster")
                }
                "SyntheticSpeechDetected" -> {
                    sendVoiceBioIntent("vpFailedSyntheticSpeech")
                }
                "AudioQuality" -> {
                    handleAudioQualityError(uploadResponse)
                }
                else -> {
                    sendVoiceBioIntent("vpFailedGeneric")
                }
            }
        }
    }

    /**
     * True when there is no session, or when either the token or the speakerId is null.
     */
    fun isSessionMissing(): Boolean = sessionResponse?.token == null || sessionResponse?.speakerId == null

    fun sendVoiceBioIntent(intent: String){
        // Success intents change nothing locally, the generic failure keeps the recorder open in
        // the ERROR state, and every other intent dismisses it.
        when (intent){
            "vpSuccessRecord","vpSuccessTrain" -> {}
            "vpFailedGeneric" -> {
                voiceRecordObservable.setButtonState(VoiceRecordViewObservable.VoicePrintButtonState.ERROR)
            }
            else -> {
                dismissVoiceRecord()
            }
        }
        // Every intent is forwarded when a message target is set; with none set, only the local
        // effect above happens.
        messageTarget?.let { VoiceBiometricsMessageHandler.postMessageToVirtualAssistant(it, intent) }
    }
}
