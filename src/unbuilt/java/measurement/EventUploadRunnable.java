/*
 * Asks the remote service to bundle one event for a package, and hands the resulting bytes to the
 * callback. A missing service and a RemoteException are both logged, and the callback still gets
 * null.
 */
package measurement;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.measurement.internal.zzaw;

public final class EventUploadRunnable implements Runnable {
    public final RemoteServiceProxy owner;
    public final zzaw event;
    public final String packageName;
    public final h1_2 callback;

    public EventUploadRunnable(RemoteServiceProxy owner, zzaw event, String packageName, h1_2 callback) {
        this.owner = owner;
        this.event = event;
        this.packageName = packageName;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Stays null unless bundleEvent returns, so failed paths report null.
        byte[] bArr = null;
        try {
            RemoteServiceProxy proxy = this.owner;
            RemoteMeasurementService service = RemoteServiceProxy.getService(proxy);
            // With no service bound, the event is logged as discarded, not retried.
            if (service == null) {
                proxy.runtime.getLog().error().log("Discarding data. Failed to send event to service to bundle");
            } else {
                bArr = service.bundleEvent(this.event, this.packageName);
                RemoteServiceProxy.afterServiceCall(proxy);
            }
        } catch (RemoteException e) {
            this.owner.runtime.getLog().error().log("Failed to send event to the service to bundle", e);
        } finally {
            // The finally block passes bArr to the callback on each path, so the caller always
            // gets a reply, possibly null.
            this.owner.runtime.getUtils().sendBytes(this.callback, bArr);
        }
    }
}
