/*
 * Adapts a spinner question view's choice callback into a call on a shared Listener. Each selected
 * string is forwarded along with the source id given at construction, so one Listener can tell
 * senders apart.
 */
package android.databinding.generated.callback;

import au.gov.welsarix.elvinor.prao.widgets.SpinnerQuestionView;

public final class SpinnerQuestionListener1 implements SpinnerQuestionView.SpinnerQuestionListener {
    final Listener mListener;
    final int mSourceId;
    public SpinnerQuestionListener1(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    public interface Listener {
        void _internalCallbackOnChoiceMade1234(int sourceId , String choice);
    }
    @Override
    public void onChoiceMade(String choice) {
        mListener._internalCallbackOnChoiceMade1234(mSourceId, choice);
    }
}
