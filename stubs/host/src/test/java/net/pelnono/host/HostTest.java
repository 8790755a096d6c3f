package net.pelnono.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.eclipse.osbp.standin.Platform;
import org.junit.Test;

import com.vaadin.ui.VerticalLayout;

public class HostTest {

	@Test
	public void startsTheBundlesAndOpensAViewAsTheWorkbench() throws Exception {
		Host host = Host.start();
		assertNotNull(net.pelnono.app.common.pos.cube.Activator.getDefault());
		assertNotNull(net.pelnono.app.pos.common.dialog.Activator.INSTANCE);
		assertTrue(Platform.get().getActivators().size() >= 4);

		List<Class<?>> views = Host.views();
		assertTrue(views.contains(net.pelnono.app.pos.entrance.model.perspectives.EntrancePerspective.class));
		Object view = host.open(net.pelnono.app.pos.entrance.model.perspectives.EntrancePerspective.class, new VerticalLayout());
		assertEquals(net.pelnono.app.pos.entrance.model.perspectives.EntrancePerspective.class, view.getClass());
		assertEquals(3, host.menus().size());
		assertEquals(18, Host.stateMachines().size());
	}
}
