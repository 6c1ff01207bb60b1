/*
 * Builder contract: takes the hosting Activity, then builds an ActivityComponent.
 */
package app.inject;

import android.app.Activity;

import components.ActivityComponent;

public interface ActivityComponentBuilder
{

    ActivityComponentBuilder setActivity(Activity activity);

    ActivityComponent build();
}
