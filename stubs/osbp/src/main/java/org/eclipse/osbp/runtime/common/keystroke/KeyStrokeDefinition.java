// Stand-in for the platform's key stroke definition: a key code with its modifier keys.
package org.eclipse.osbp.runtime.common.keystroke;

public class KeyStrokeDefinition {
	private final String caption;
	private final int keyCode;
	private final int[] modifierKeys;

	public KeyStrokeDefinition(String caption, int keyCode, int[] modifierKeys) {
		this.caption = caption;
		this.keyCode = keyCode;
		this.modifierKeys = modifierKeys;
	}

	public String getCaption() {
		return caption;
	}

	public int getKeyCode() {
		return keyCode;
	}

	public int[] getModifierKeys() {
		return modifierKeys;
	}
}
