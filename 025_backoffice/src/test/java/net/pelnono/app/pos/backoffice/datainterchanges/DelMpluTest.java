/*
 * Wraps the real interchange service in a proxy whose open call always throws, then runs the PLU
 * deletion export once against it and expects an exception. It then puts the real service back and
 * checks that the same worker object completes a second run without failure.
 */
package net.pelnono.app.pos.backoffice.datainterchanges;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.junit.BeforeClass;
import org.junit.Test;

/** The PLU deletion's run whose smooks configuration fails to load. */
public class DelMpluTest {

	@BeforeClass
	public static void setUp() throws Exception {
		InterchangeTestSetup.start();
	}

	@Test
	public void aRunWhoseConfigurationFailedToLoadRunsAgain() {
		IDataInterchange service = WorkerThreadServiceBinder.getDataInterchangeService();
		IDataInterchange broken = (IDataInterchange) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IDataInterchange.class },
				(proxy, method, args) -> {
					if (method.getName().equals("open")) {
						throw new IOException("smooks/DelMplu-export.xml is broken");
					}
					try {
						// Every call other than open goes to the real service. Unwrapping
						// InvocationTargetException rethrows the service's own exception instead
						// of the reflection wrapper.
						return method.invoke(service, args);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				});
		DelMplu delMplu = new DelMplu();
		delMplu.setDirection(IDataInterchange.Direction.EXPORT);
		delMplu.setDataInterchange(broken);
		try {
			delMplu.run();
			fail("a broken configuration ends the run with an exception");
		} catch (RuntimeException expected) {
		}
		// The second run uses the same DelMplu object, so nothing the failed run left behind may
		// keep it from running.
		delMplu.setDataInterchange(service);
		delMplu.run();
		assertTrue(delMplu.isExecutionDone());
		assertFalse(delMplu.isExecutionFailed());
	}
}
