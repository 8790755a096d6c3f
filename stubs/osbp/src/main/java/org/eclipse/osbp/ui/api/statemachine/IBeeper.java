// Stand-in for the host platform's beeper, handed to the peripheral service when the devices are initialized.
package org.eclipse.osbp.ui.api.statemachine;

public interface IBeeper {
}
