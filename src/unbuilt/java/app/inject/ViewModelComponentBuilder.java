/*
 * Builder contract: takes a SavedStateHandle, then builds a ViewModelComponent for it.
 */
package app.inject;

import androidx.lifecycle.SavedStateHandle;

import components.ViewModelComponent;

public interface ViewModelComponentBuilder
{

    ViewModelComponentBuilder setSavedStateHandle(SavedStateHandle handle);
    ViewModelComponent build();
}
