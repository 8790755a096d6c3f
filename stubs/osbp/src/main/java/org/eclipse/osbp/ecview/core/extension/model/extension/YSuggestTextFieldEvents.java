// Stand-in for the ECView UI model's events of a suggest text field: open or clear its pop-up, or a suggestion selected.
package org.eclipse.osbp.ecview.core.extension.model.extension;

public enum YSuggestTextFieldEvents {
	OPEN_POPUP, CLEAR, SELECTED
}
