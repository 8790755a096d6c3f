// Stand-in for the host platform's state machine work bean: it is given its machine, host and locale.
package org.eclipse.osbp.ui.api.statemachine;

import java.util.Locale;

public interface IStateMachineParticipant {

	void setStatemachine(IStateMachine statemachine);

	void init(String host, int port);

	void setLocale(Locale locale);
}
