/*
 * JUnit entry points: each builds a datamart, sets an Administrator user and runs its query test,
 * which reads the persistence service from DatamartsServiceBinder.
 */
package net.pelnono.app.pos.entrance.model.datamarts;

import org.eclipse.osbp.user.User;
import org.junit.Test;

public class DatamartsTestClass {


	@Test
	public void testMDEntrance() {
		MDEntranceDatamart dm = new MDEntranceDatamart();
		dm.setUser(new User("Administrator"));
		dm.TestMDEntrance();
	}
	@Test
	public void testMdRegistration() {
		MdRegistrationDatamart dm = new MdRegistrationDatamart();
		dm.setUser(new User("Administrator"));
		dm.TestMdRegistration();
	}
}
