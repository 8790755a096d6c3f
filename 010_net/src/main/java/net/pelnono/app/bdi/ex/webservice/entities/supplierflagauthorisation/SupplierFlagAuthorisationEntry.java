/*
 * Carries one supplier flag authorisation row in public fields, linking a customer and a supplier
 * to a flag code and a flag type.
 */
package net.pelnono.app.bdi.ex.webservice.entities.supplierflagauthorisation;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

public class SupplierFlagAuthorisationEntry implements BIDBaseEntry{
    
    /**
     * Primitive int ids default to 0 when never set, so an unset id looks the same as id 0.
     */
    public int CustomerId;
    public String CustomerGLN;
    public int SupplierId;
    public String SupplierFlagCode;
    public String FlagTypeCode;
    
}
