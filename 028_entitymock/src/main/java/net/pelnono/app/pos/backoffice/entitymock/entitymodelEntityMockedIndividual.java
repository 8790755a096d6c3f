/*
 * Produces McustomerDto rows the same way the customer entity generator does, from the same Person
 * template and the same five dotted paths. generateEntity calls generateData, passes the DTO and
 * map to the owning generator, and copies postal code, country, last name, first name and city
 * onto the DTO.
 */
package net.pelnono.app.pos.backoffice.entitymock;

import net.pelnono.app.pos.common.dtos.McustomerDto;

import org.eclipse.osbp.xtext.entitymock.common.ABaseMockEntity;
import org.eclipse.osbp.xtext.entitymock.common.ABaseMockObject;
import org.eclipse.osbp.xtext.entitymock.common.AEntityMockDataGenerator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class entitymodelEntityMockedIndividual extends ABaseMockEntity {
  
  private static Logger log = LoggerFactory.getLogger("mock");
  
  public entitymodelEntityMockedIndividual(final AEntityMockDataGenerator mockDataGenerator) {
    super(mockDataGenerator, "businessdata");
  }
  
  /**
   * Static: one Person template is shared by all instances of this class and all their rows.
   */
  private static ABaseMockObject customer_template = new entitymodelObjectPerson();
  
  protected final void generateDataRow() {
    // Must precede the path attributes, which read into the customer value, e.g.
    // customer.home_address.postalcode.
    generateAttribute("customer", customer_template);
    generateAttribute("postal_code", "customer.home_address.postalcode");
    generateAttribute("country", "customer.home_address.country");
    generateAttribute("lname", "customer.lastName");
    generateAttribute("fname", "customer.firstName");
    generateAttribute("city", "customer.home_address.city");
  }
  
  public final Object generateEntity(final Object dataRow) {
    reset();
    McustomerDto e = new McustomerDto();
    entity = e;
    generateData();
    mockDataGenerator.addDtoMockData(e, getMockData());
    // Any setter exception ends the copying, gets logged with its cause, and the DTO is returned
    // with only the fields set so far.
    try {
      e.setPostal_code(
        (java.lang.String)asString(getMockData().get("postal_code")));
      e.setCountry(
        (java.lang.String)asString(getMockData().get("country")));
      e.setLname(
        (java.lang.String)asString(getMockData().get("lname")));
      e.setFname(
        (java.lang.String)asString(getMockData().get("fname")));
      e.setCity(
        (java.lang.String)asString(getMockData().get("city")));
    }
    catch (Exception ex) {
       log.error(ex.getLocalizedMessage() + ex.getCause());
    } 
    return entity;
  }
}
