/*
 * Runs the DrawerAnalysis machine for the shared business day and checks that an analysis record
 * for that day is saved and that the safe's drawer is logged as ok with no problem reported. The
 * class setup only ensures the shared platform, store, safe and back office data.
 */
package net.pelnono.app.pos.draweranalysis.statemachines.draweranalysis;

import static net.pelnono.app.pos.Machines.key;
import static net.pelnono.app.pos.Machines.open;
import static net.pelnono.app.pos.Machines.set;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import net.pelnono.app.pos.Machines;
import net.pelnono.app.pos.common.dtos.DrawerAnalysisDto;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.junit.BeforeClass;
import org.junit.Test;

/** Analysing the drawers of the store for a business day. */
public class DrawerAnalysisTest {

	@BeforeClass
	public static void start() {
		Machines.start();
		Machines.store();
		Machines.backoffice();
	}

	@Test
	public void theDrawersOfTheDayAreAnalysed() {
		DrawerAnalysis machine = open(new DrawerAnalysis(), "backoffice1");
		set(machine, "valCrit2", Machines.DAY);
		// F9 starts the analysis for the business day set as valCrit2 just before.
		key(machine, "F9");
		// the analysis runs drawer by drawer and returns to the selection
		long end = System.currentTimeMillis() + 10000;
		// Spins until the machine is back in SELE or ten seconds pass, because settle alone
		// returns at once if the analysis is not yet busy.
		while (!"SELE".equals(machine.getCurrentState()) && System.currentTimeMillis() < end) {
			Thread.yield();
		}
		Machines.settle(machine);

		// The record is looked up by businessDay equal to Machines.DAY.
		DrawerAnalysisDto analysis = DtoServiceAccess.getService(DrawerAnalysisDto.class)
				.getFirst(new Query(new LCompare.Equal("businessDay", Machines.DAY)));
		assertNotNull(analysis);
		// every drawer of the store is analysed, the safe too
		String log = String.valueOf(machine.get("arealog"));
		// 900 is the safe's drawer number from Machines.store.
		assertTrue(log.contains("drawer 900 ok"));
		assertFalse(log.contains("some problem"));
	}
}
