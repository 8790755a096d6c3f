// Stand-in for the RKSV library's holder of the application's configuration synchronizer.
package net.pelnono.pos.rksv.ui;

public final class SecurityDeviceConfigSynchronizerWrapper {
	public static ISecurityDeviceConfigSynchronizer synchronizer;

	private SecurityDeviceConfigSynchronizerWrapper() {
	}
}
