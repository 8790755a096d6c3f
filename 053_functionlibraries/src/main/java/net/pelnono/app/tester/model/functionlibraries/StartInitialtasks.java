/*
 * Function group with a single static action, justLog, that only writes the fixed text "just log
 * ..." for the given kcontext through appendProcessProtocol inherited from BlipBaseFunctionGroup.
 */
package net.pelnono.app.tester.model.functionlibraries;

import org.eclipse.osbp.bpm.BlipBaseFunctionGroup;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class StartInitialtasks extends BlipBaseFunctionGroup implements IFunctionLibraryGroup { 
	private static Logger log = LoggerFactory.getLogger("functiongroup." + StartInitialtasks.class.getName());
	
	
	public static final void justLog (Object kcontext) { // NOSONAR 
		appendProcessProtocol(kcontext, "just log ...");
	}

}
