/*
 * Generates one company row with its own nested address plus name, email and position title. The
 * name and email templates contain bracketed names that match the companyName, companySuffix,
 * companyEmail and companyDomain attributes drawn just before them.
 */
package net.pelnono.app.pos.backoffice.entitymock;

import org.eclipse.osbp.xtext.entitymock.common.ABaseMockObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class entitymodelObjectCompany extends ABaseMockObject {
  
  private static Logger log = LoggerFactory.getLogger("mock");
  
  private static  Object[] companyDomain_items =  new Object[] { "com",  "org" };
  
  private static  Object[] companyName_items =  new Object[] { "Alist",  "Beans",  "Klein" };
  
  private static  Object[] companySuffix_items =  new Object[] { "AG",  "GmbH",  "KoKG" };
  
  private static  Object[] companyEmail_items =  new Object[] { "info",  "kontakt" };
  
  private static  Object[] name_items =  new Object[] { "[companyName] [companySuffix]" };
  
  private static  Object[] email_items =  new Object[] { "[companyEmail]@[companyName].[companyDomain]" };
  
  private static  Object[] position_title_items =  new Object[] { "Store Manager",  "HQ Finance",  "Store Permanent Checker" };
  
  protected final void generateDataRow() {
    // A new Address object is created for each row, so each company has its own address instance.
    generateAttribute("company_address", new entitymodelObjectAddress());
    generateAttribute("companyDomain", companyDomain_items);
    generateAttribute("companyName", companyName_items);
    generateAttribute("companySuffix", companySuffix_items);
    generateAttribute("companyEmail", companyEmail_items);
    // Placed after the four part attributes that its template and the email template name in
    // brackets.
    generateAttribute("name", name_items);
    generateAttribute("email", email_items);
    generateAttribute("position_title", position_title_items);
  }
}
