// Stand-in for the platform's commands provider service: adds an application's commands, handlers and key bindings to the e4 application model at start.
package org.eclipse.osbp.ui.api.contextfunction;

import org.eclipse.e4.ui.model.application.MApplication;

public interface ICommandsProvider {
	void init(MApplication application);
}
