/*
 * Holds the LiveData that a voice print recording screen binds to, and moves that screen through
 * VoicePrintButtonState values. A tap goes to onButtonClick, which acts on the current
 * buttonState, usually by calling the view model or starting a countdown. setButtonState then
 * records the new state and posts button, heading, message, error and audio-layout values through
 * the set helpers. Timed steps, which are countdown ticks and 3000 ms delays before moving on or
 * closing, run as coroutines in the given scope, and the latest one is kept in job. Every update
 * uses postValue, so it may come from any thread, and several posts to one field before the main
 * thread runs leave only the last.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.secure.voicerecord

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.viewmodels.VirtualAssistantViewModel
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.voicerecord.VoicePrintButtonState.*
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.va.handlers.VoiceBiometricsOutcomeEnum
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.getColorCompat
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.iconify.IconValue
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The context is used only while the properties below are initialised, to read strings and
 * colours; it is not stored. Property initialisers run in declaration order, so whiteColor,
 * heading, message and startText must stay above the LiveData that take them as initial values, or
 * those LiveData would start with null or 0.
 */
class VoiceRecordViewObservable(
    context: Context,
    val viewModel: VirtualAssistantViewModel,
    val scope: CoroutineScope
) {

    companion object {
        private const val LOG_TAG = "VoiceRecordViewObservable"
    }

    /**
     * Latest coroutine launched by countDown or by the SUCCESS, FATAL_ERROR and
     * FATAL_ERROR_COUNTDOWN timers. Each launch overwrites it, so removeCallbacks can cancel only
     * the most recent one.
     */
    var job: Job? = null

    val heading = context.getString(R.string.voice_print_heading)
    val message = buildPromptMessage(context)
    val trainedMessage = buildTrainedMessage(context)
    val countFormat = context.getString(R.string.voice_print_count)
    val redirectionMessage = context.getString(R.string.voice_print_redirection_msg)

    val savedText = context.getString(R.string.Saved)
    val successText = context.getString(R.string.successful)
    val nextText = context.getString(R.string.next)
    val retryText = context.getString(R.string.retry)
    val proceedText = context.getString(R.string.tap_next_to_proceed)
    val completeText = context.getString(R.string.complete)
    val errorText = context.getString(R.string.error)
    val closeWindowText = context.getString(R.string.this_window_will_close)
    val problemText = context.getString(R.string.there_was_a_problem)
    val startText = context.getString(R.string.start)
    val stopText = context.getString(R.string.voice_print_stop)
    val startRecordingText = context.getString(R.string.start_recording)
    val thanksText = context.getString(R.string.thanks)

    val whiteColor = getColorCompat(context, R.color.bt_white)
    val redColor = getColorCompat(context, R.color.bt_red)

    /**
     * Current state; onButtonClick branches on it, and setButtonState writes it before posting any
     * view changes.
     */
    var buttonState = NONE

    /**
     * Each private-style Data field is the writable side and the LiveData next to it is the same
     * object typed read-only for binding. Visibility values are View.VISIBLE or View.GONE.
     */
    val headingVisibilityData = MutableLiveData(View.VISIBLE)
    val headingVisibility: LiveData<Int> = headingVisibilityData
    val headingTextData = MutableLiveData(heading)
    val headingText: LiveData<String> = headingTextData
    val smallHeadingVisibilityData = MutableLiveData(View.GONE)
    val smallHeadingVisibility: LiveData<Int> = smallHeadingVisibilityData
    val smallHeadingTextData = MutableLiveData<String>()
    val smallHeadingText: LiveData<String> = smallHeadingTextData
    val msgVisibilityData = MutableLiveData(View.VISIBLE)
    val msgVisibility: LiveData<Int> = msgVisibilityData
    val msgTextData = MutableLiveData(message)
    val msgText: LiveData<Spannable> = msgTextData
    val secondaryVisibilityData = MutableLiveData(View.GONE)
    val secondaryVisibility: LiveData<Int> = secondaryVisibilityData
    val audioVisibilityData = MutableLiveData(View.GONE)
    val audioVisibility: LiveData<Int> = audioVisibilityData
    val lineVisibilityData = MutableLiveData(View.GONE)
    val lineVisibility: LiveData<Int> = lineVisibilityData
    val dividerVisibilityData = MutableLiveData(View.GONE)
    val dividerVisibility: LiveData<Int> = dividerVisibilityData
    /**
     * Has no initial value; it is set only through setAudioLayout.
     */
    val alphaData = MutableLiveData<Float>()
    val alpha: LiveData<Float> = alphaData
    val iconData = MutableLiveData(R.string.fa_circle)
    val icon: LiveData<Int> = iconData
    val buttonColorData = MutableLiveData(whiteColor)
    val buttonColor: LiveData<Int> = buttonColorData
    val buttonLabelData = MutableLiveData(startText)
    val buttonLabel: LiveData<String> = buttonLabelData
    val countdownTextData = MutableLiveData<String>()
    val countdownText: LiveData<String> = countdownTextData
    val faIconData = MutableLiveData<String>()
    val faIcon: LiveData<String> = faIconData
    val clickableData = MutableLiveData(true)
    val clickable: LiveData<Boolean> = clickableData
    val errorMsgData = MutableLiveData<String>()
    val errorMsg: LiveData<String> = errorMsgData
    val errorVisibilityData = MutableLiveData(View.GONE)
    val errorVisibility: LiveData<Int> = errorVisibilityData
    val retryVisibilityData = MutableLiveData(View.GONE)
    val retryVisibility: LiveData<Int> = retryVisibilityData


    /**
     * Puts the screen back to its starting look: a white Start button with a circle icon, no
     * heading, the prompt message, no error, and the audio, line and divider hidden. It does not
     * change buttonState; setButtonState(NONE) and reset do that.
     */
    fun resetViews() {
        setButton(whiteColor, startText, null, true)
        setHeading(null)
        setMessage(message)
        setErrorMessage(null)
        secondaryVisibilityData.postValue(View.GONE)
        retryVisibilityData.postValue(View.GONE)
        setAudioLayout(View.GONE, View.GONE)
    }

    // Only NONE, NEXT and FATAL_ERROR may run a countdown
    fun isTerminalState(state: VoicePrintButtonState): Boolean {
        // Starts as true, so every state other than the three listed, such as ERROR or RECORDING,
        // makes countDown return at once.
        var isTerminal = true

        when (state) {
            NONE, NEXT, FATAL_ERROR -> {
                isTerminal = false
            }
            else -> {
                // no op
            }
        }

        return isTerminal
    }

    /**
     * The view is used only for its context, which is passed on to recording and countdown calls.
     */
    fun onButtonClick(v: View) {
        when (buttonState) {
            NONE -> {
                // During the start countdown buttonState is still NONE, so without this check a
                // second tap would start another session and a second countdown. The check also
                // blocks taps while any other job is still running.
                if (job?.isActive == true) {
                    return
                }

                viewModel.startVoicePrintSession()
                setHeading(null)
                setMessage(null)
                setErrorMessage(null)

                setAudioLayout(View.GONE, View.VISIBLE)
                secondaryVisibilityData.postValue(View.VISIBLE)
                retryVisibilityData.postValue(View.VISIBLE)
                // Shows 3, 2 and 1 about a second apart, then calls startRecording; buttonState
                // stays NONE until startRecording sets RECORDING or NOT_RECORDING.
                countDown(v.context, NONE, 3)

            }
            NOT_RECORDING -> {
                startRecording(v.context)
            }
            RECORDING -> {
                // The state is set before the recording is stopped, so the button shows a blank
                // white label while stopRecordingAudio runs, and a further tap falls into the
                // no-op branch below.
                setButtonState(STOPPING_RECORDING)
                stopRecording(v.context)
            }
            STOPPING_RECORDING -> {
                // no op
            }
            WAITING -> {
                // startRecording sets RECORDING or NOT_RECORDING from the result of
                // startRecordingAudio.
                startRecording(v.context)
            }
            SUCCESS -> {
                // Skips the rest of the 3000 ms SUCCESS delay; the delay job, if it still runs,
                // sets NEXT again when it ends.
                setButtonState(NEXT)
            }
            NEXT -> {
                setHeading(null)
                secondaryVisibilityData.postValue(View.VISIBLE)
                retryVisibilityData.postValue(View.VISIBLE)
                // Counts down 3, 2, 1 and then records the next sample through startRecording.
                countDown(v.context, NEXT, 3)
            }
            SUCCESSFUL_ENROLLMENT -> {
                viewModel.dismissVoiceRecord()
            }
            ERROR -> {
                setHeading(null)
                setMessage(null)
                secondaryVisibilityData.postValue(View.VISIBLE)
                retryVisibilityData.postValue(View.VISIBLE)
                setAudioLayout(View.VISIBLE, View.GONE, 0.5f)
                // Counts down with NEXT rather than ERROR, because isTerminalState(ERROR) is true
                // and countDown would return without doing anything.
                countDown(v.context, NEXT, 3)
            }
            FATAL_ERROR -> {
                // no op
            }
            else -> {
                // no op
            }


        }

    }

    /**
     * Join runs after cancel, so the caller resumes only once the job has finished. A cancelled
     * countdown tick or timer therefore cannot post values or change state after this returns.
     */
    suspend fun removeCallbacks() {
        DhsLogger.tag(LOG_TAG).debug("removeCallBacks")
        job?.cancel()
        job?.join()
    }

    /**
     * Cancelling first matters: a tick still pending could otherwise call startRecording or
     * dismissVoiceRecord after the screen has been reset to NONE.
     */
    suspend fun reset() {
        removeCallbacks()
        setButtonState(NONE)
        resetViews()
    }

    /**
     * The alpha parameter is posted unchanged and defaults to 0.0f. The RECORDING, WAITING,
     * SUCCESS and ERROR paths pass 0.5f or 0.4f to show the audio area dimmed.
     */
    fun setAudioLayout(
        audioVisibility: Int,
        lineVisibility: Int,
        alpha: Float = 0.0f
    ) {
        // The divider follows the other two. For example, (GONE, VISIBLE) from the NONE tap still
        // shows it, while (GONE, GONE) hides it.
        if (audioVisibility == View.VISIBLE || lineVisibility == View.VISIBLE) {
            dividerVisibilityData.postValue(View.VISIBLE)
        } else {
            dividerVisibilityData.postValue(View.GONE)

        }

        audioVisibilityData.postValue(audioVisibility)
        lineVisibilityData.postValue(lineVisibility)
        alphaData.postValue(alpha)
    }

    /**
     * The icon is chosen from the colour alone: redColor, used only by RECORDING, gives fa_square,
     * and any other colour gives fa_circle.
     */
    fun setButton(
        buttonColor: Int,
        label: String?,
        buttonFA: String?,
        clickable: Boolean
    ) {
        if (buttonColor == redColor) {
            iconData.postValue(R.string.fa_square)
        } else {
            iconData.postValue(R.string.fa_circle)
        }

        buttonColorData.postValue(buttonColor)
        buttonLabelData.postValue(label)
        // Clearing the countdown text means any running countdown digit is replaced by the new
        // label as soon as the button changes.
        countdownTextData.postValue(null)
        faIconData.postValue(buttonFA)
        clickableData.postValue(clickable)

    }

    /**
     * The error text is used only by ERROR, FATAL_ERROR and FATAL_ERROR_COUNTDOWN; a null error
     * gives an empty message, which hides the message view.
     */
    fun setButtonState(state: VoicePrintButtonState, error: String? = null) {
        DhsLogger.tag(LOG_TAG).debug("setVoicePrintButtonState:$state")
        // The previous state is kept so that some branches can act only on a real change of state.
        val w = buttonState
        buttonState = state
        when (state) {

            NONE -> {
                resetViews()
            }
            NOT_RECORDING -> {
                // Coming from NONE, the views were already set by the NONE tap and its countdown,
                // so they are left as they are; from any other state the start screen is restored.
                if (w != NONE) {
                    resetViews()
                }
            }
            RECORDING -> {
                setButton(redColor, stopText, null, true)
                setHeading(null)
                setMessage(null)
                setErrorMessage(null)
                secondaryVisibilityData.postValue(View.VISIBLE)
                retryVisibilityData.postValue(View.VISIBLE)
                setAudioLayout(View.VISIBLE, View.GONE)
            }
            STOPPING_RECORDING -> {
                setButton(whiteColor, "", null, true)
                setHeading(null)
                setMessage(null)
                setErrorMessage(null)
                secondaryVisibilityData.postValue(View.VISIBLE)
                retryVisibilityData.postValue(View.VISIBLE)
                setAudioLayout(View.VISIBLE, View.GONE)

            }
            WAITING -> {
                setButton(whiteColor, startRecordingText, null, true)
                setHeading(null)
                setMessage(null)
                setErrorMessage(null)
                secondaryVisibilityData.postValue(View.VISIBLE)
                retryVisibilityData.postValue(View.VISIBLE)
                setAudioLayout(View.VISIBLE, View.GONE)
            }
            SUCCESS -> {
                setButton(
                    whiteColor,
                    savedText,
                    IconValue.fa_check.character().toString(),
                    false
                )
                // countFormat is filled with the view model's successCount, and the success text
                // goes on a second line. Passing true puts both lines in the small heading and
                // hides the large one.
                val heading =
                    String.format(countFormat, viewModel.successCount)
                setHeading(
                    heading + "\n" + successText,
                    true
                )
                setMessage(null)
                setErrorMessage(redirectionMessage)
                secondaryVisibilityData.postValue(View.GONE)
                setAudioLayout(View.VISIBLE, View.GONE)

                // Repeating SUCCESS does not start a second 3000 ms timer. After the delay the
                // state moves to NEXT on its own.
                if (w != SUCCESS) {
                    job = scope.launch {
                        delay(3000)
                        setButtonState(NEXT)
                    }
                }
            }
            NEXT -> {
                setButton(
                    whiteColor,
                    nextText,
                    IconValue.fa_angle_right.character().toString(),
                    true
                )
                setHeading(
                    proceedText,
                    true
                )
                setMessage(null)
                setErrorMessage(null)
                secondaryVisibilityData.postValue(View.GONE)
                setAudioLayout(View.VISIBLE, View.GONE, 0.4f)
            }
            SUCCESSFUL_ENROLLMENT -> {
                setButton(
                    whiteColor,
                    completeText,
                    IconValue.fa_check.character().toString(),
                    true
                )
                setHeading(thanksText)
                setMessage(trainedMessage)
                setErrorMessage(null)
                secondaryVisibilityData.postValue(View.GONE)
                retryVisibilityData.postValue(View.GONE)
                setAudioLayout(View.GONE, View.GONE)
            }
            ERROR -> {
                // The button is first posted with nextText, but the retryText post further down
                // comes later, so only Retry reaches observers.
                setButton(whiteColor, nextText, IconValue.fa_angle_right.character().toString(), true)
                setHeading(null)
                setMessage(SpannableString(error ?: ""))
                setErrorMessage(null)
                buttonLabelData.postValue(retryText)
                secondaryVisibilityData.postValue(View.GONE)
                retryVisibilityData.postValue(View.GONE)

                setAudioLayout(View.GONE, View.GONE)
            }
            FATAL_ERROR -> {
                setButton(whiteColor, errorText, IconValue.fa_exclamation.character().toString(), false)
                setHeading(null)
                setAudioLayout(View.GONE, View.GONE)
                setMessage(SpannableString(error ?: ""))
                setErrorMessage(closeWindowText)
                secondaryVisibilityData.postValue(View.GONE)
                retryVisibilityData.postValue(View.GONE)

                // This timer is launched every time the state is set and is not guarded by the
                // previous state. After 3000 ms it reports FAILED_MAX_ATTEMPTS to the view model.
                job = scope.launch {
                    delay(3000)
                    viewModel.sendBotResult(VoiceBiometricsOutcomeEnum.FAILED_MAX_ATTEMPTS)
                }
            }
            FATAL_ERROR_COUNTDOWN -> {
                setButton(
                    whiteColor,
                    errorText,
                    IconValue.fa_exclamation.character().toString(),
                    false
                )
                // The count shown is one above successCount; for example, 2 when successCount is
                // 1.
                val heading = String.format(countFormat, viewModel.successCount + 1)
                setHeading(
                    heading + "\n" + problemText,
                    true
                )
                setAudioLayout(View.VISIBLE, View.GONE, 0.5f)
                setMessage(SpannableString(error ?: ""))
                setErrorMessage(closeWindowText)
                secondaryVisibilityData.postValue(View.GONE)
                retryVisibilityData.postValue(View.GONE)

                // Coming from ERROR, no dismiss timer is started, so the screen stays open; from
                // any other state it closes after 3000 ms.
                if (w != ERROR) {
                    job = scope.launch {
                        delay(3000)
                        viewModel.dismissVoiceRecord()
                    }
                }
            }
            else -> {

            }

        }


    }

    /**
     * With small true the text goes to the small heading, and the large heading is posted empty
     * and GONE. For example, setHeading("x", true) shows "x" small only, while setHeading("x")
     * shows "x" large and hides the small one.
     */
    fun setHeading(label: String?, small: Boolean = false) {
        DhsLogger.tag(LOG_TAG).debug("setVoicePrintHeading: $label small: $small")
        var newLabel = label
        if (small) {
            setSmallHeading(newLabel)
            newLabel = null
        } else {
            setSmallHeading(null)
        }

        headingTextData.postValue(newLabel ?: "")
        val visible = toVisibility(newLabel)
        headingVisibilityData.postValue(visible)
    }

    /**
     * Null becomes an empty Spannable, so observers never receive null, and the empty text maps to
     * GONE.
     */
    fun setMessage(msg: Spannable?) {
        DhsLogger.tag(LOG_TAG).debug("setVoicePrintMsg: $msg")
        val newVal = msg ?: SpannableString("")
        msgTextData.postValue(newVal)
        val visible = toVisibility(newVal.toString())
        msgVisibilityData.postValue(visible)
    }

    fun setSmallHeading(label: String?) {
        DhsLogger.tag(LOG_TAG).debug("setVoicePrintSmallHeading: $label")
        smallHeadingTextData.postValue(label ?: "")
        val visible = toVisibility(label)
        smallHeadingVisibilityData.postValue(visible)
    }

    fun startRecording(context: Context) {
        // Passes a callback that stops the recording with the same context. The returned flag
        // picks RECORDING or NOT_RECORDING, so a recording that fails to start leaves the button
        // ready for another tap.
        val started: Boolean = viewModel.startRecordingAudio(context) { stopRecording(context) }
        if (started) {
            setButtonState(RECORDING)
        } else {
            setButtonState(NOT_RECORDING)
        }

    }

    /**
     * Passes true with the view model's access token; onStop makes the same call with false.
     */
    fun stopRecording(context: Context) {

        viewModel.stopRecordingAudio(context, true, viewModel.accessToken)

    }

    /**
     * Both null and "" give GONE; any other text, even a single space, gives VISIBLE.
     */
    fun toVisibility(s: String?): Int {
        return when {
            s == null || s.isEmpty() -> {
                View.GONE
            }
            else -> {
                View.VISIBLE
            }
        }
    }

    /**
     * Posts "" for null so the text field never holds null, and the view is hidden in the same
     * step.
     */
    fun setErrorMessage(msg: String?) {
        errorMsgData.postValue(msg ?: "")
        val vis = toVisibility(msg)
        errorVisibilityData.postValue(vis)
    }

    /**
     * Each call either acts, when count is 0 or less, or shows count and schedules itself with
     * count − 1 after 1000 ms. A start of 3 shows "3", "2" and "1", then acts about three seconds
     * later. Each tick replaces job, so removeCallbacks stops the chain at whichever tick is
     * pending.
     */
    fun countDown(context: Context, state: VoicePrintButtonState, count: Int) {

        // Checked on every tick, so a state outside NONE, NEXT and FATAL_ERROR never shows a digit
        // or schedules a tick.
        if (isTerminalState(state)) {
            return
        }

        DhsLogger.tag(LOG_TAG).debug("doCountDown count: $count")
        // NONE and NEXT both start recording; FATAL_ERROR closes the voice record screen.
        if (count <= 0) {
            when (state) {
                NONE -> {
                    startRecording(context)
                }
                NEXT -> {
                    startRecording(context)
                }
                FATAL_ERROR -> {
                    viewModel.dismissVoiceRecord()
                }
                else -> {
                    DhsLogger.tag(LOG_TAG).warn("doCountDown not expected state: $state")
                }
            }
        } else {
            countdownTextData.postValue(count.toString())
            // The icon is cleared so the countdown digit is not shown together with the check or
            // arrow icon.
            faIconData.postValue(null)

            job = scope.launch {
                delay(1000)
                countDown(context, state, count - 1)
            }

        }
    }

    /**
     * Moving out of RECORDING goes through NOT_RECORDING, whose previous state is then not NONE,
     * so the start screen is restored. Audio is stopped whatever the state was.
     */
    fun onStop(context: Context) {
        if (buttonState == RECORDING) {
            setButtonState(NOT_RECORDING)
        }
        viewModel.stopRecordingAudio(context, false, viewModel.accessToken)
    }

    /**
     * Builds, in order: part 0, bold part 1 with a space on each side, part 2 and a line break,
     * bold part 3, then four line breaks and part 4.
     */
    fun buildPromptMessage(context: Context): Spannable {
        val sb = SpannableStringBuilder()
            .append(context.getString(R.string.voice_print_msg_0))

        var style = StyleSpan(android.graphics.Typeface.BOLD)
        var s = sb.length
        sb.append(" " + context.getString(R.string.voice_print_msg_1) + " ")
        // INCLUSIVE_EXCLUSIVE means text added at the span's end is not bold, so the plain text
        // appended next stays plain.
        sb.setSpan(style, s, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        sb.append(context.getString(R.string.voice_print_msg_2) + "\n")

        style = StyleSpan(android.graphics.Typeface.BOLD)
        s = sb.length
        sb.append(context.getString(R.string.voice_print_msg_3))
        sb.setSpan(style, s, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // Four line breaks leave three blank lines before the last part.
        sb.append("\n\n\n\n" + context.getString(R.string.voice_print_msg_4))
        return sb

    }

    /**
     * The bold span starts at 0 and covers trained part 0 only; part 1 is appended after it and
     * stays plain.
     */
    fun buildTrainedMessage(context: Context): Spannable {
        val sb = SpannableStringBuilder()

        val style = StyleSpan(android.graphics.Typeface.BOLD)
        val s = sb.length
        sb.append(context.getString(R.string.voice_print_trained_msg_0))
        sb.setSpan(style, s, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        sb.append(context.getString(R.string.voice_print_trained_msg_1))
        return sb

    }


}
