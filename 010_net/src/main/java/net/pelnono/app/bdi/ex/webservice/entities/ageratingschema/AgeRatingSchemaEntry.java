/*
 * One age rating, a schema name paired with an int value that defaults to 0.
 */
package net.pelnono.app.bdi.ex.webservice.entities.ageratingschema;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

public class AgeRatingSchemaEntry implements BIDBaseEntry {
	public String Schema;
	public int Value;
}
