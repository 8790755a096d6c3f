// Stand-in for the RKSV library's hook through which it reads and keeps the application's security device configuration.
package net.pelnono.pos.rksv.ui;

import java.util.List;

public interface ISecurityDeviceConfigSynchronizer {

	/** The application's security device of the name. */
	Object getRksvSecurityDevice(String name);

	/** Deletes the application's security devices whose names are not in the list. */
	void deleteNonExistentDevices(List<?> names);

	/** Creates the application's configuration of the security device of the name. */
	void generateRksvSecurityDeviceConfig(String name);

	/** The id of the application's cash register of the number. */
	String getCashRegisterUUID(String cashRegisterNumber);
}
