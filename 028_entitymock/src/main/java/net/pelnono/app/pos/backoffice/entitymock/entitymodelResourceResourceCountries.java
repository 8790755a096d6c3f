/*
 * Country lookup table with columns iso3166, name_native and name_english, with one row each under
 * keys DE, FR and US. Each value array follows the column order, and Address draws its key from
 * these rows.
 */
package net.pelnono.app.pos.backoffice.entitymock;

import org.eclipse.osbp.xtext.entitymock.common.ABaseMockResource;

@SuppressWarnings("all")
public class entitymodelResourceResourceCountries extends ABaseMockResource {
  
  public entitymodelResourceResourceCountries() {
    setAttributes(new String[] { 
  "iso3166", 
  "name_native", 
  "name_english"});
    addDataRow("DE", new String[] { 
        "de",       "Deutschland",       "Germany"
        });
      addDataRow("FR", new String[] { 
        "fr",       "France",       "France"
        });
      addDataRow("US", new String[] { 
        "us",       "USA",       "USA"
        });
  }
}
