package au.gov.welsarix.centrelinkexpressplus.generated.callback;

/**
 * Hands a click to the binding that owns it, tagged with the source id it was built with.
 */
public final class BindingClickListener implements android.view.View.OnClickListener {
    public final ClickCallbackOwner owner;
    public final int sourceId;

    public BindingClickListener(ClickCallbackOwner owner, int sourceId) {
        this.owner = owner;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        owner.handleClick(sourceId, view);
    }

    public interface ClickCallbackOwner {
        void handleClick(int sourceId, android.view.View view);
    }
}
