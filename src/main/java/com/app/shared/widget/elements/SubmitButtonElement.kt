package com.app.shared.widget.elements

import app.core.common.widget.items.ButtonItem

/**
 * The script's submit button as a row of a list; a tap hands its action on.
 */
class SubmitButtonElement(button: Map<String, Any>, onTapped: (String) -> Unit) : ButtonItem(button, null, onTapped)
