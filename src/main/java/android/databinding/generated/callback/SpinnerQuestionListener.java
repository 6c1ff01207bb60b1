/*
 * Adapts a spinner question view's choice callback into a call on a shared Listener. Each selected
 * string is forwarded along with the source id given at construction, so one Listener can tell
 * senders apart.
 */
package android.databinding.generated.callback;

import au.gov.welsarix.elvinor.ccr.widgets.SpinnerQuestionView;

public final class SpinnerQuestionListener implements SpinnerQuestionView.SpinnerQuestionListener {
    final Listener mListener;
    final int mSourceId;
    public SpinnerQuestionListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    public interface Listener {
        void _internalCallbackOnChoiceMade123(int sourceId , String choice);
    }
    @Override
    public void onChoiceMade(String choice) {
        mListener._internalCallbackOnChoiceMade123(mSourceId, choice);
    }
}
