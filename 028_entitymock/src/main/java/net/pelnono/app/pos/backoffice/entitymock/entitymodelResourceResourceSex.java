/*
 * One column, flag, with rows male and female holding M and F; Person reads flag to set gender.
 */
package net.pelnono.app.pos.backoffice.entitymock;

import org.eclipse.osbp.xtext.entitymock.common.ABaseMockResource;

@SuppressWarnings("all")
public class entitymodelResourceResourceSex extends ABaseMockResource {
  
  public entitymodelResourceResourceSex() {
    setAttributes(new String[] { 
  "flag"});
    addDataRow("male", new String[] { 
        "M"
        });
      addDataRow("female", new String[] { 
        "F"
        });
  }
}
