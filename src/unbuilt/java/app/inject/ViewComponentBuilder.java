/*
 * Builder contract: takes the View, then builds a ViewComponent.
 */
package app.inject;

import android.view.View;

import components.ViewComponent;

public interface ViewComponentBuilder
{

    ViewComponentBuilder setView(View view);

    ViewComponent build();
}
