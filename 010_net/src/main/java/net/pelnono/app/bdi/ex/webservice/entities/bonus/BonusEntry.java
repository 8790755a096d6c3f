/*
 * One bonus, given as a code with its description text.
 */
package net.pelnono.app.bdi.ex.webservice.entities.bonus;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

public class BonusEntry implements BIDBaseEntry {
	public String BonusCode;
	public String BonusDescription;
}
