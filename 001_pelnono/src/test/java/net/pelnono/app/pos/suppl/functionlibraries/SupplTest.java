package net.pelnono.app.pos.suppl.functionlibraries;

import static org.junit.Assert.assertFalse;

import java.util.Date;

import net.pelnono.app.pos.common.TestStateMachine;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.PositionSupplementTypeDto;
import net.pelnono.app.pos.common.dtos.WsResultReaction;

import org.junit.Test;

/** A supplement value is checked by the type's web service with the restricted columns as parameters. */
public class SupplTest {
	@Test(timeout = 10000)
	public void restrictedListsWithEmptyOrMissingEntriesAreWalkedToTheirEnd() {
		PositionSupplementTypeDto type = new PositionSupplementTypeDto();
		type.setReactionOnResult(WsResultReaction.STRICT);
		type.setRestrictedColumns(",date,tax");
		type.setRestrictedToValues("D,,D");
		CashSlipDto slip = new CashSlipDto();
		slip.setTaxDate(new Date());
		// no web service answers, so the strict type refuses
		assertFalse(Suppl.checkValueByWs(new TestStateMachine(), type, "42", null, slip));
		// columns without value sources send nothing more
		type.setRestrictedToValues(null);
		assertFalse(Suppl.checkValueByWs(new TestStateMachine(), type, "42", null, slip));
	}
}
