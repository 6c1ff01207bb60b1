package au.gov.welsarix.centrelinkexpressplus.fragments.secure.voicerecord

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.fragments.secure.viewmodels.VirtualAssistantViewModel
import shared.app.core.data.audio.AudioUpdateListener

/**
 * The voiceprint recording screen the assistant opens over itself: it shows the
 * [VoiceRecordViewObservable] of the activity's [VirtualAssistantViewModel], whose button drives
 * the recording, and closes when the view model dismisses it.
 */
class VoiceRecordFragment : Fragment() {

    private lateinit var viewModel: VirtualAssistantViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(VirtualAssistantViewModel::class.java)
        viewModel.setVoiceRecordFragment(this)
        viewModel.setSuccessCount(arguments?.getInt("successCountKey", 0) ?: 0)
        viewModel.setAudioListener(object : AudioUpdateListener {
            override fun onAudioLevel(level: Float) {}
            override fun onRecordingStopped() {
                viewModel.voiceRecordObservable.onRecordingStopped()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bm_fragment_voice_record, container, false)
        val observable = viewModel.voiceRecordObservable.bindLifecycle(viewLifecycleOwner)
        showText(observable.headingText, observable.headingVisibility, view.findViewById(R.id.voice_record_heading))
        showText(observable.smallHeadingText, observable.smallHeadingVisibility, view.findViewById(R.id.voice_record_small_heading))
        showText(observable.messageText, observable.messageVisibility, view.findViewById(R.id.voice_record_message))
        showText(observable.bottomText, observable.bottomVisibility, view.findViewById(R.id.voice_record_bottom_text))
        val countdown = view.findViewById<TextView>(R.id.voice_record_countdown)
        observable.countdownText.observe(viewLifecycleOwner) { countdown.text = it }
        observable.extraVisibility.observe(viewLifecycleOwner) { countdown.visibility = it }
        val button = view.findViewById<Button>(R.id.voice_record_button)
        observable.buttonLabel.observe(viewLifecycleOwner) { button.text = it }
        observable.buttonColor.observe(viewLifecycleOwner) { button.setBackgroundColor(it) }
        observable.buttonClickable.observe(viewLifecycleOwner) { button.isClickable = it }
        button.setOnClickListener { observable.handleButtonClick() }
        return view
    }

    private fun showText(text: LiveData<out CharSequence?>, visibility: LiveData<Int>, view: TextView) {
        text.observe(viewLifecycleOwner) { view.text = it }
        visibility.observe(viewLifecycleOwner) { view.visibility = it }
    }

    /** Closes this screen, back to the assistant. */
    fun dismissFragment() {
        if (isAdded) {
            parentFragmentManager.popBackStack()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.setVoiceRecordFragment(null)
    }
}
