// Stand-in for the action DSL's user interface actions: the BUTTON_ID of the database info action.
package org.eclipse.osbp.xtext.action;

public enum UIActionEnum {
	DATABASE_INFO
}
