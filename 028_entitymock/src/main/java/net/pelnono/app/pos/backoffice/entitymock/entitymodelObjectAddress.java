/*
 * Generates one postal address row whose country-specific fields all follow one chosen country
 * key. The key is drawn from the countries resource first. Street, state or province, city, phone
 * number and alphabet are then each drawn from the list stored under that key, and the country
 * name is looked up from the same resource row. Person and Company create a new instance of this
 * object for each row.
 */
package net.pelnono.app.pos.backoffice.entitymock;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.osbp.xtext.entitymock.common.ABaseMockObject;
import org.eclipse.osbp.xtext.entitymock.common.ABaseMockResource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class entitymodelObjectAddress extends ABaseMockObject {
  
  private static Logger log = LoggerFactory.getLogger("mock");
  
  /**
   * Static countries table whose row keys DE, FR and US are the keys each map below is indexed by.
   */
  private static ABaseMockResource iso3166_resource = new entitymodelResourceResourceCountries();
  
  /**
   * One candidate array per country key; FR and US have a single street each, so those streets
   * never vary for them.
   */
  private static  Map street_items =  new HashMap<String, Object[]>(){{ put("DE", new Object[] { "Berlinerplatz ##",  "Münchnerstr. ##",  "[never]EverStrasse 9" }); put("FR", new Object[] { "Arc de Truimphe ##" }); put("US", new Object[] { "Burgerstreet ##" }); }};
  
  private static  Map state_province_items =  new HashMap<String, Object[]>(){{ put("DE", new Object[] { "Baden-Württemberg",  "Rheinland-Pfalz" }); put("FR", new Object[] { "Paris" }); put("US", new Object[] { "New York" }); }};
  
  /**
   * Not keyed by country: every address draws from this one pattern whatever iso3166 is.
   */
  private static  Object[] postalcode_items =  new Object[] { "#####" };
  
  private static  Map city_items =  new HashMap<String, Object[]>(){{ put("DE", new Object[] { "Berlin",  "Buxtehude",  "Darmstadt",  "Karlsruhe",  "München" }); put("FR", new Object[] { "Paris" }); put("US", new Object[] { "New York",  "Los Angeles" }); }};
  
  private static  Map phonenumber_items =  new HashMap<String, Object[]>(){{ put("DE", new Object[] { "+49 (###) ####-###" }); put("FR", new Object[] { "+33 (###) ####-###" }); put("US", new Object[] { "+1 (###) ####-###" }); }};
  
  private static  Map alphabet_items =  new HashMap<String, Object[]>(){{ put("DE", new Object[] { "abcdefghijklmnopqrstuvwxyzäöüß" }); put("FR", new Object[] { "abcdefghijklmnopqrstuvwxyzáàâéè" }); put("US", new Object[] { "abcdefghijklmnopqrstuvwxyz" }); }};
  
  protected final void generateDataRow() {
    // Must run first, because the keyed attributes and the country lookup below read the iso3166
    // value chosen here.
    generateAttribute("iso3166", iso3166_resource.getDataRows().toArray());
    generateAttribute("street", "iso3166", street_items);
    generateAttribute("state_province", "iso3166", state_province_items);
    generateAttribute("postalcode", postalcode_items);
    generateAttribute("city", "iso3166", city_items);
    // Fixed, not drawn: the name_native column of the chosen row, e.g. DE gives Deutschland and US
    // gives USA.
    setFixAttribute("country", iso3166_resource.getAttribute(getAttribute("iso3166").toString(), "name_native"));
    generateAttribute("phonenumber", "iso3166", phonenumber_items);
    generateAttribute("alphabet", "iso3166", alphabet_items);
  }
}
