// Stand-in for the host platform's base of a state machine's work beans: the machine, the locale and the bound properties.
package org.eclipse.osbp.abstractstatemachine;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Locale;

import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.osbp.ui.api.statemachine.IStateMachineParticipant;

public abstract class AbstractEventSource implements IStateMachineParticipant {
	protected final PropertyChangeSupport pcs = new PropertyChangeSupport(this);
	protected IStateMachine statemachine;
	protected Locale locale;

	@Override
	public void setStatemachine(IStateMachine statemachine) {
		this.statemachine = statemachine;
	}

	public IStateMachine getStatemachine() {
		return statemachine;
	}

	@Override
	public void init(String host, int port) {
	}

	@Override
	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		pcs.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		pcs.removePropertyChangeListener(listener);
	}
}
