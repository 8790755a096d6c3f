/*
 * Data row for one VAT entry. The rate is held as a string, like the code and description fields.
 */
package net.pelnono.app.bdi.ex.webservice.entities.vat;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

public class VATEntry implements BIDBaseEntry {

    public String VATCountryCode;
    public String VATID;
    public String VATRate;
    public String VATDescription;

}
