/*
 * Data row that pairs a unit code with its description, both kept as strings.
 */
package net.pelnono.app.bdi.ex.webservice.entities.unitiso;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

public class UnitISOEntry implements BIDBaseEntry {

    public String UnitCode;
    public String UnitDescription;

}
