/*
 * Provides a sample state-machine operation and guard, each taking an IStateMachine and returning
 * true without consulting it or any other state.
 */
package net.pelnono.app.pos.backoffice.sample.functionlibraries;

import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SampleStatemachine implements IFunctionLibraryGroup {

  private static Logger log = LoggerFactory.getLogger("functiongroup." + SampleStatemachine.class.getName());

  public static final boolean sampleOperation(IStateMachine stateMachine) {
    return true;
  }

  public static final boolean sampleGuard(IStateMachine sm) {
    return true;
  }

}
