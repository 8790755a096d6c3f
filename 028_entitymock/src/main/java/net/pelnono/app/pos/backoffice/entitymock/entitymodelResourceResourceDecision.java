/*
 * Resource table with no attribute columns and three row keys, yes, no and maybe, so it holds keys
 * without column values.
 */
package net.pelnono.app.pos.backoffice.entitymock;

import org.eclipse.osbp.xtext.entitymock.common.ABaseMockResource;

@SuppressWarnings("all")
public class entitymodelResourceResourceDecision extends ABaseMockResource {
  
  public entitymodelResourceResourceDecision() {
    setAttributes(new String[] { 
      });
    addDataRow("yes", new String[] { 
        });
      addDataRow("no", new String[] { 
        });
      addDataRow("maybe", new String[] { 
        });
  }
}
