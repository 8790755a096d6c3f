/*
 * Generates one person row: sex and derived gender, names, email, a nested home address and
 * employer, and demographic fields. Sex is drawn first from the sex resource and selects the
 * first-name list. The template attributes are drawn after the parts they name. The entity
 * generators read lastName, firstName and home_address fields from this row by path.
 */
package net.pelnono.app.pos.backoffice.entitymock;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.osbp.xtext.entitymock.common.ABaseMockObject;
import org.eclipse.osbp.xtext.entitymock.common.ABaseMockResource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class entitymodelObjectPerson extends ABaseMockObject {
  
  private static Logger log = LoggerFactory.getLogger("mock");
  
  /**
   * Static sex table whose row keys, male and female, are the same keys firstName_items uses.
   */
  private static ABaseMockResource sex_resource = new entitymodelResourceResourceSex();
  
  /**
   * Twelve male and four female names, so the list used depends on the sex chosen for the row.
   */
  private static  Map firstName_items =  new HashMap<String, Object[]>(){{ put("male", new Object[] { "Andreas",  "Armin",  "Ernst",  "Hans",  "Hubert",  "Jens",  "Johan",  "Michael",  "Norbert",  "Oliver",  "Thorsten",  "Ulrich" }); put("female", new Object[] { "Andrea",  "Evelin",  "Jutta",  "Maria" }); }};
  
  private static  Object[] lastName_items =  new Object[] { "Abbott",  "Collins",  "Hammond",  "Maynard",  "Schultz",  "Swanson",  "Watson",  "Zimmerman" };
  
  private static  Object[] fullName_items =  new Object[] { "[firstName] [lastName]" };
  
  private static  Object[] mailProvider_items =  new Object[] { "gmail.de",  "yahoo.de",  "mail.de" };
  
  private static  Object[] privateEmail_items =  new Object[] { "[firstName].[lastName]@[mailProvider]" };
  
  private static  Object[] education_level_items =  new Object[] { "Bachelors Degree",  "Partial College",  "Graduate Degree",  "High School Degree" };
  
  private static  Object[] marital_status_items =  new Object[] { "S",  "M" };
  
  private static  int[] num_cars_owned_items =  new int[] { 3, 8, 11 };
  
  protected final void generateDataRow() {
    // Must come before the gender and firstName lines, which both read the chosen sex.
    generateAttribute("sex", sex_resource.getDataRows().toArray());
    // Fixed from the flag column of the chosen row: male gives M, female gives F.
    setFixAttribute("gender", sex_resource.getAttribute(getAttribute("sex").toString(), "flag"));
    generateAttribute("firstName", "sex", firstName_items);
    generateAttribute("lastName", lastName_items);
    // Drawn after firstName, lastName and mailProvider, the names inside the bracketed templates
    // here and in privateEmail.
    generateAttribute("fullName", fullName_items);
    generateAttribute("mailProvider", mailProvider_items);
    generateAttribute("privateEmail", privateEmail_items);
    // New Address and Company objects for each row, so every person gets separate home and
    // employer instances.
    generateAttribute("home_address", new entitymodelObjectAddress());
    generateAttribute("employer", new entitymodelObjectCompany());
    generateAttribute("education_level", education_level_items);
    generateAttribute("marital_status", marital_status_items);
    generateDateAttribute("birth_date", -50, -20);
    generateUnsignedAttribute("yearly_income", 2, 10000.0, 30000.0, 500.0);
    generateAttribute("num_cars_owned", num_cars_owned_items);
  }
}
