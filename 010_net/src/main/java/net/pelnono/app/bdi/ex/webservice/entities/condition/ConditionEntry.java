/*
 * One condition: its code, its description and the code of its condition type.
 */
package net.pelnono.app.bdi.ex.webservice.entities.condition;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

public class ConditionEntry implements BIDBaseEntry {
	public String ConditionCode;
	public String ConditionDescription;
	public String ConditionTypeCode;
}
