// Stand-in for the action DSL's organization chart actions: the BUTTON_ID an organization handler sends.
package org.eclipse.osbp.xtext.action;

public enum OrganizationActionEnum {
	ZOOM, ZOOM_IN, ZOOM_OUT, ZOOM_ACTUAL, SAVE, PRINT, POSTER_PRINT
}
