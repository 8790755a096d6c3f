// Stand-in for the host platform's UI session, as views get it from their context.
package org.eclipse.osbp.runtime.common.session;

public interface ISession {
}
