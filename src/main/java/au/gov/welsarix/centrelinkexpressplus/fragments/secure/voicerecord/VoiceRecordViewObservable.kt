/*
 * Drives the voice print recording screen as a small state machine: a button state field decides
 * what each tap does, and each state change posts a fixed set of heading, message, button,
 * audio-layout and bottom-text values to LiveData fields that the view observes. Taps go through
 * handleButtonClick, which either changes state directly or asks the view model to start, stop or
 * dismiss recording. The view model and screen report back through setButtonState and
 * onRecordingStopped. Timed steps, such as the three-second countdowns and the automatic moves out
 * of SUCCESS and ERROR, are chained through one Handler. Strings, colours and the two styled
 * messages are read from resources once, at construction.
 */
package au.gov.welsarix.centrelinkexpressplus.fragments.secure.voicerecord

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.fragments.secure.viewmodels.VirtualAssistantViewModel
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.shared.core.ui.utils.ContextUtils
import au.gov.welsarix.widget.helpers.iconify.IconValue
import bridge.observer.JsObservable

/**
 * The context is not kept as a property; it is only read by the field initializers below.
 */
class VoiceRecordViewObservable(
        context: Context,
        private val virtualAssistantViewModel: VirtualAssistantViewModel) : JsObservable {

    private val heading = context.getString(R.string.voice_print_heading)
    private val message = buildVoicePrintMessage(context)
    private val trainedMessage = buildTrainedMessage(context)
    /**
     * Format string filled with the view model's success count; used for the first line of the
     * SUCCESS and ERROR headings.
     */
    private val countFormat = context.getString(R.string.voice_print_count)
    private val redirectionMessage = context.getString(R.string.voice_print_redirection_msg)

    // text values used for the button
    private val savedText = context.getString(R.string.Saved)
    private val successText = context.getString(R.string.successful)
    private val nextText = context.getString(R.string.next)
    private val tapNextText = context.getString(R.string.tap_next_to_proceed)
    private val completeText = context.getString(R.string.complete)
    private val errorText = context.getString(R.string.error)
    private val closeWindowText = context.getString(R.string.this_window_will_close)
    private val problemText = context.getString(R.string.there_was_a_problem)
    private val startText = context.getString(R.string.start)
    private val recordingText = context.getString(R.string.recording)
    private val startRecordingText = context.getString(R.string.start_recording)
    private val thanksText = context.getString(R.string.thanks)
    private val whiteColor = ContextUtils.getColor(context, R.color.bt_white)
    private val redColor = ContextUtils.getColor(context, R.color.bt_red)

    /**
     * Handler() binds to the looper of the thread that creates this object, so every delayed step
     * below runs on that thread.
     */
    private val handler = Handler()

    // initial state of the screen
    private var buttonState: VoicePrintButtonState = VoicePrintButtonState.NONE

    // heading for the screen
    private val headingVisibilityMutable = MutableLiveData(View.VISIBLE)
    val headingVisibility: LiveData<Int> = headingVisibilityMutable
    private val headingTextMutable = MutableLiveData(heading)
    val headingText: LiveData<String> = headingTextMutable

    // small heading for the screen
    private val smallHeadingVisibilityMutable = MutableLiveData(View.GONE)
    val smallHeadingVisibility: LiveData<Int> = smallHeadingVisibilityMutable
    private val smallHeadingTextMutable = MutableLiveData<String>()
    val smallHeadingText: LiveData<String> = smallHeadingTextMutable

    // text message in the screen
    private val messageVisibilityMutable = MutableLiveData(View.VISIBLE)
    val messageVisibility: LiveData<Int> = messageVisibilityMutable
    private val messageTextMutable = MutableLiveData(message)
    val messageText: LiveData<Spannable> = messageTextMutable

    // Visible for not Success, Next, Trained and Error  states
    private val extraVisibilityMutable = MutableLiveData(View.GONE)
    val extraVisibility: LiveData<Int> = extraVisibilityMutable

    private val audioVisibilityMutable = MutableLiveData(View.GONE)
    val audioVisibility: LiveData<Int> = audioVisibilityMutable
    private val lineVisibilityMutable = MutableLiveData(View.GONE)
    val lineVisibility: LiveData<Int> = lineVisibilityMutable
    private val dividerVisibilityMutable = MutableLiveData(View.GONE)
    val dividerVisibility: LiveData<Int> = dividerVisibilityMutable
    /**
     * Has no initial value, so observers get nothing until updateAudioLayout first posts, which
     * sends 0 unless a state passes its own alpha.
     */
    private val alphaMutable = MutableLiveData<Float>()
    val alpha: LiveData<Float> = alphaMutable

    // button click state
    private val buttonColorMutable = MutableLiveData(whiteColor)
    val buttonColor: LiveData<Int> = buttonColorMutable
    private val buttonLabelMutable = MutableLiveData(startText)
    val buttonLabel: LiveData<String> = buttonLabelMutable
    /**
     * Holds the digit shown during a countdown; setButton posts null here on every state change,
     * which clears it.
     */
    private val countdownTextMutable = MutableLiveData<String?>()
    val countdownText: LiveData<String?> = countdownTextMutable
    private val buttonIconMutable = MutableLiveData<String?>()
    val buttonIcon: LiveData<String?> = buttonIconMutable
    private val buttonClickableMutable = MutableLiveData(true)
    val buttonClickable: LiveData<Boolean> = buttonClickableMutable

    // text at the bottom of the screen
    private val bottomTextMutable = MutableLiveData<String>()
    val bottomText: LiveData<String> = bottomTextMutable
    private val bottomVisibilityMutable = MutableLiveData(View.GONE)
    val bottomVisibility: LiveData<Int> = bottomVisibilityMutable

    /**
     * Acts on the current buttonState. In NONE the state itself is not changed: the screen
     * switches to the recording layout, the button is disabled, and after a three-second countdown
     * syncRecordingState picks RECORDING or NOT_RECORDING. ERROR, and any state not listed, ignore
     * the tap.
     */
    fun handleButtonClick() {
        when (buttonState) {
            VoicePrintButtonState.NONE -> {
                // kick start the voice print session
                virtualAssistantViewModel.beginVoicePrintSession()
                setHeading(null)
                setMessage(null)
                setBottomText(null)
                updateAudioLayout(View.GONE, View.VISIBLE)
                extraVisibilityMutable.postValue(View.VISIBLE)
                buttonClickableMutable.postValue(false)
                countDown(VoicePrintButtonState.NONE, 3) // do count down and sync the recording state
            }
            VoicePrintButtonState.INITIALIZE -> syncRecordingState()
            VoicePrintButtonState.RECORDING -> {
                // stop the voice print recording
                setButtonState(VoicePrintButtonState.NOT_RECORDING)
                virtualAssistantViewModel.stopRecording()
            }
            VoicePrintButtonState.NOT_RECORDING -> syncRecordingState()
            VoicePrintButtonState.SUCCESS -> setButtonState(VoicePrintButtonState.NEXT)
            VoicePrintButtonState.NEXT -> {
                setHeading(null)
                extraVisibilityMutable.postValue(View.VISIBLE)
                // Counts 3, 2, 1 one second apart, then the view model dismisses the screen; the
                // main heading is hidden meanwhile.
                countDown(VoicePrintButtonState.NEXT, 3) // do count down and dismiss
            }
            VoicePrintButtonState.TRAINED -> virtualAssistantViewModel.dismissVoiceRecord()
            else -> {}
        }
    }

    /**
     * Schedules r on the handler after l milliseconds; countDown and the SUCCESS and ERROR timers
     * all go through here.
     */
    fun postDelayed(r: (() -> Unit)?, l: Long) {
        handler.postDelayed(r, l)
    }

    /**
     * Only update the UI if the previous state is still recording.
     */
    fun onRecordingStopped() {
        if (buttonState == VoicePrintButtonState.RECORDING) {
            setButtonState(VoicePrintButtonState.NOT_RECORDING)
        }
        // The view model is told to stop in every state, whether or not the UI changed above.
        virtualAssistantViewModel.stopRecording(false)
    }

    /**
     * The divider is shown whenever either the audio view or the line view is visible: RECORDING
     * passes (VISIBLE, GONE) and shows it, TRAINED passes (GONE, GONE) and hides it. alpha
     * defaults to 0 unless a state passes one, as NEXT does with 0.4.
     */
    private fun updateAudioLayout(dv: Int, lv: Int, alpha: Float = 0f) {
        if (dv != View.VISIBLE && lv != View.VISIBLE) {
            dividerVisibilityMutable.postValue(View.GONE)
        } else {
            dividerVisibilityMutable.postValue(View.VISIBLE)
        }

        audioVisibilityMutable.postValue(dv)
        lineVisibilityMutable.postValue(lv)
        alphaMutable.postValue(alpha)
    }

    /**
     * Stores the new state and posts that state's whole layout, so each branch sets button,
     * heading, message, bottom text and audio layout together. fromState lets INITIALIZE, SUCCESS
     * and ERROR act differently depending on the state they are entered from.
     */
    fun setButtonState(state: VoicePrintButtonState) {
        Logger.withTag("VoiceRecordViewObservable").debug("setVoicePrintButtonState:$state")
        val fromState = buttonState
        buttonState = state
        when (state) {
            VoicePrintButtonState.NONE -> resetHeadingVisibility()
            VoicePrintButtonState.INITIALIZE -> {
                // From NONE nothing is posted, so whatever layout the NONE tap put up stays on
                // screen.
                if (fromState != VoicePrintButtonState.NONE) {
                    resetHeadingVisibility()
                }
            }
            VoicePrintButtonState.RECORDING -> {
                setButton(redColor, recordingText, null, true)
                setHeading(null)
                setMessage(null)
                setBottomText(null)
                extraVisibilityMutable.postValue(View.VISIBLE)
                updateAudioLayout(View.VISIBLE, View.GONE)
            }
            VoicePrintButtonState.SUCCESS -> {
                setButton(whiteColor, savedText, IconValue.fa_check.character().toString(), false)
                // The formatted count and the success text are joined by a newline; isSmallHeading
                // sends them to the small heading and hides the main one.
                setHeading("${countFormat.format(virtualAssistantViewModel.getSuccessCount())}\n$successText", true)
                setMessage(null)
                setBottomText(redirectionMessage)
                extraVisibilityMutable.postValue(View.GONE)
                updateAudioLayout(View.VISIBLE, View.GONE)
                // Only an entry from another state schedules the three-second move to NEXT, so
                // setting SUCCESS again does not queue a second timer.
                if (fromState != VoicePrintButtonState.SUCCESS) {
                    postDelayed({ setButtonState(VoicePrintButtonState.NEXT) }, 3000L)
                }
            }
            VoicePrintButtonState.NOT_RECORDING -> {
                setButton(whiteColor, startRecordingText, null, true)
                setHeading(null)
                setMessage(null)
                setBottomText(null)
                extraVisibilityMutable.postValue(View.VISIBLE)
                updateAudioLayout(View.VISIBLE, View.GONE)
            }
            VoicePrintButtonState.NEXT -> {
                setButton(whiteColor, nextText, IconValue.fa_angle_right.character().toString(), true)
                setHeading(tapNextText, true)
                setMessage(null)
                setBottomText(null)
                extraVisibilityMutable.postValue(View.GONE)
                // The audio view stays visible but is drawn at 0.4 alpha.
                updateAudioLayout(View.VISIBLE, View.GONE, 0.4f)
            }
            VoicePrintButtonState.TRAINED -> {
                setButton(whiteColor, completeText, IconValue.fa_check.character().toString(), true)
                setHeading(thanksText)
                setMessage(trainedMessage)
                setBottomText(null)
                extraVisibilityMutable.postValue(View.GONE)
                updateAudioLayout(View.GONE, View.GONE)
            }
            VoicePrintButtonState.ERROR -> {
                setButton(whiteColor, errorText, IconValue.fa_exclamation.character().toString(), false)
                setHeading("${countFormat.format(virtualAssistantViewModel.getSuccessCount())}\n$problemText", true)
                setMessage(null)
                setBottomText(closeWindowText)
                extraVisibilityMutable.postValue(View.GONE)
                updateAudioLayout(View.VISIBLE, View.GONE, 0.5f)
                // As with SUCCESS, only an entry from another state schedules the dismissal three
                // seconds later; the button is not clickable here and handleButtonClick ignores
                // ERROR.
                if (fromState != VoicePrintButtonState.ERROR) {
                    postDelayed({ virtualAssistantViewModel.dismissVoiceRecord() }, 3000L)
                }
            }
        }
    }

    private fun syncRecordingState() {
        // startRecordingIfPermitted reports whether recording began; a false result leaves the
        // screen in NOT_RECORDING, where the next tap tries again.
        if (virtualAssistantViewModel.startRecordingIfPermitted()) {
            setButtonState(VoicePrintButtonState.RECORDING)
        } else {
            setButtonState(VoicePrintButtonState.NOT_RECORDING)
        }
    }

    private fun setSmallHeading(text: String?) {
        Logger.withTag("VoiceRecordViewObservable").debug("setVoicePrintSmallHeading: $text")
        // Null posts an empty string and hides the view.
        smallHeadingTextMutable.postValue(text ?: "")
        smallHeadingVisibilityMutable.postValue(text.toVisibility())
    }

    /**
     * Only one of the two headings is shown at a time. With isSmallHeading the text goes to the
     * small heading and the main heading is emptied and hidden; otherwise the small heading is
     * cleared. Passing null with the default hides both.
     */
    private fun setHeading(text: String?, isSmallHeading: Boolean = false) {
        Logger.withTag("VoiceRecordViewObservable").debug("setVoicePrintHeading: $text small: $isSmallHeading")
        var headingText: String?
        if (isSmallHeading) {
            setSmallHeading(text)
            headingText = null
        } else {
            setSmallHeading(null)
            headingText = text
        }
        headingTextMutable.postValue(headingText ?: "")
        headingVisibilityMutable.postValue(headingText.toVisibility())
    }

    private fun setMessage(txt: Spannable?) {
        Logger.withTag("VoiceRecordViewObservable").debug("setVoicePrintMsg: $txt")
        val text = txt ?: SpannableString("")
        messageTextMutable.postValue(text)
        // Visibility is judged on the plain text, so an empty spannable hides the message.
        messageVisibilityMutable.postValue(text.toString().toVisibility())
    }

    private fun setBottomText(text: String?) {
        bottomTextMutable.postValue(text ?: "")
        bottomVisibilityMutable.postValue(text.toVisibility())
    }

    /**
     * Every call also clears the countdown text, so any state change removes a countdown digit
     * from the button.
     */
    private fun setButton(color: Int, buttonText: String, buttonFA: String?, isClickable: Boolean) {
        buttonColorMutable.postValue(color)
        buttonLabelMutable.postValue(buttonText)
        countdownTextMutable.postValue(null)
        buttonIconMutable.postValue(buttonFA)
        buttonClickableMutable.postValue(isClickable)
    }

    /**
     * Recursive timer: with count 3 it posts "3", then "2" and "1" one second apart, and about
     * three seconds after the first call, at count 0, it acts on nextState. NONE and INITIALIZE
     * lead to syncRecordingState, NEXT leads to dismissal, and other states are only logged. The
     * icon is cleared at each tick so the digit shows alone.
     */
    private fun countDown(nextState: VoicePrintButtonState, count: Int) {
        Logger.withTag("VoiceRecordViewObservable").debug("doCountDown count: $count")
        if (count <= 0) {
            when (nextState) {
                VoicePrintButtonState.NONE,
                VoicePrintButtonState.INITIALIZE -> syncRecordingState()
                VoicePrintButtonState.NEXT -> virtualAssistantViewModel.dismissVoiceRecord()
                else -> Logger.withTag("VoiceRecordViewObservable").error("doCountDown not expected state: $nextState")
            }
        } else {
            countdownTextMutable.postValue(count.toString())
            buttonIconMutable.postValue(null)
            postDelayed({ countDown(nextState, count - 1) }, 1000L)
        }
    }

    /**
     * Returns the screen to its start. Entering NONE posts the initial layout through
     * resetHeadingVisibility, and the same layout is posted once more afterwards.
     */
    fun reset() {
        removeCallbacks()
        setButtonState(VoicePrintButtonState.NONE)
        resetHeadingVisibility()
    }

    fun removeCallbacks() {
        Logger.withTag("VoiceRecordViewObservable").debug("removeCallBacks")
    }

    /**
     * Posts the start layout: a white Start button, the main heading and the full styled message,
     * with the bottom text, extra views and audio views hidden.
     */
    private fun resetHeadingVisibility() {
        setButton(whiteColor, startText, null, true)
        setHeading(heading, false)
        setMessage(message)
        setBottomText(null)
        extraVisibilityMutable.postValue(View.GONE)
        updateAudioLayout(View.GONE, View.GONE)
    }

    /**
     * Registers this object with the owner's lifecycle and returns it, so the call can be chained
     * after construction.
     */
    fun bindLifecycle(lifecycleOwner: LifecycleOwner): VoiceRecordViewObservable {
        lifecycleOwner.lifecycle.addObserver(this)
        return this
    }

    /**
     * Joins five resource strings. The second and fourth are bold, a space is added after the
     * third and before the fifth, and the rest are joined as they are.
     */
    private fun buildVoicePrintMessage(context: Context): Spannable {
        return SpannableStringBuilder()
                .append(context.getString(R.string.voice_print_msg_0))
                .append(context.getString(R.string.voice_print_msg_1), StyleSpan(Typeface.BOLD), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                .append(context.getString(R.string.voice_print_msg_2) + " ")
                .append(context.getString(R.string.voice_print_msg_3), StyleSpan(Typeface.BOLD), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                .append(" " + context.getString(R.string.voice_print_msg_4))
    }

    /**
     * A bold first part followed by a plain second part; shown in TRAINED.
     */
    private fun buildTrainedMessage(context: Context): Spannable {
        return SpannableStringBuilder()
                .append(context.getString(R.string.voice_print_trained_msg_0), StyleSpan(Typeface.BOLD), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                .append(context.getString(R.string.voice_print_trained_msg_1))
    }

    /**
     * Null or empty text maps to GONE; anything else maps to VISIBLE.
     */
    private fun String?.toVisibility(): Int {
        return if (isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * NONE is also the state while the first countdown runs, since the NONE tap does not change
     * it. A tap in TRAINED dismisses the screen.
     */
    enum class VoicePrintButtonState {
        NONE, // start state
        INITIALIZE, // this will sync the state with virtual assistant
        RECORDING,
        NOT_RECORDING,
        SUCCESS,
        NEXT,
        TRAINED,
        ERROR,
    }

}
