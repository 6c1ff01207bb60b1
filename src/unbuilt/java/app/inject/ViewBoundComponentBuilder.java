/*
 * Builder contract: takes the bound View, then builds a ViewBoundComponent.
 */
package app.inject;

import android.view.View;

import components.ViewBoundComponent;

public interface ViewBoundComponentBuilder
{
    ViewBoundComponentBuilder setView(View view);

    ViewBoundComponent build();
}
