// Stand-in for the action DSL's dialog actions: the BUTTON_ID a dialog handler sends with its ACTION event.
package org.eclipse.osbp.xtext.action;

public enum DialogActionEnum {
	DIALOG_ACTION_NEW, DIALOG_ACTION_SAVE, DIALOG_ACTION_SAVE_AS_NEW, DIALOG_ACTION_SAVE_AND_NEW, DIALOG_ACTION_DELETE, DIALOG_ACTION_CANCEL
}
