// Stand-in for the host platform's cash recycler (changer) device service.
package org.eclipse.osbp.ui.api.pos;

public interface ICashChangerService {

	boolean open(String url, String uuid, String username, String password);

	void close(String url);
}
