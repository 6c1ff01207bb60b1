/*
 * Adapts a yes/no question view's boolean callback into a call on a shared Listener. Each answer
 * is forwarded with the source id fixed at construction, so one Listener can tell senders apart.
 */
package android.databinding.generated.callback;

import au.gov.welsarix.elvinor.ccr.widgets.yesnoque.YesNoQuestionView;

public final class YesNoListener1 implements YesNoQuestionView.YesNoListener {
    final Listener mListener;
    final int mSourceId;
    public YesNoListener1(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    public interface Listener {
        void _internalCallbackOnChoiceMade12(int sourceId , boolean checked);
    }
    @Override
    public void onChoiceMade(boolean checked) {
        mListener._internalCallbackOnChoiceMade12(mSourceId, checked);
    }
}
