/*
 * On the owner's processor, runs prepare and then processes the captured config, in that order.
 */
package measurement;

import com.google.android.gms.measurement.internal.zzq;

public final class ConfigTaskRunnable implements Runnable {
    public final ServiceBinder owner;
    public final zzq config;

    public ConfigTaskRunnable(ServiceBinder owner, zzq config) {
        this.owner = owner;
        this.config = config;
    }

    @Override
    public final void run() {
        ServiceBinder.getProcessor(this.owner).prepare();
        ServiceBinder.getProcessor(this.owner).process(this.config);
    }
}
