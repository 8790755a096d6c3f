/*
 * Checks that the blips bundle, once started on the Platform, registers its three processes with
 * the BPM engine. It also checks that starting the empty process keeps the given workload object
 * and logs one protocol entry from its script task.
 */
package net.pelnono.app.tester.model.blips;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import net.pelnono.app.tester.model.dtos.UuidtestDto;

import org.eclipse.osbp.bpm.BlipProcessContext;
import org.eclipse.osbp.bpm.api.BPMServiceBinder;
import org.eclipse.osbp.bpm.api.IBPMEngine;
import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.standin.WorkbenchServices;
import org.junit.Test;

public class BlipsControllerTest {

	@Test
	public void theBlipsProcessesAreRegisteredAndAScriptTaskRunsItsFunction() {
		// The workbench services must be registered before the bundle starts so the engine is
		// there for BPMServiceBinder.
		WorkbenchServices.register(Platform.get());
		Platform.get().start("net.pelnono.app.tester.model.blips");
		IBPMEngine engine = BPMServiceBinder.getBpmEngine();

		// The list comparison also fixes the order in which the engine reports its process ids.
		assertEquals(Arrays.asList("EmptyProcess", "StartAllTimertasks", "EnableUsers"), engine.getProcessIds());
		UuidtestDto workload = new UuidtestDto();
		BlipProcessContext process = engine.startProcess("EmptyProcess", workload);
		assertEquals(workload, process.getWorkloadDto());
		assertEquals(Arrays.asList("just log ..."), process.getProtocol());
	}
}
