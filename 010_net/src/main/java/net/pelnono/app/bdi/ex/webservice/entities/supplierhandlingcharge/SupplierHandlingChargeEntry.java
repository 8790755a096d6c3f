/*
 * Holds one handling charge row, pairing a supplier id with an order value and a charge amount,
 * both stored as float.
 */
package net.pelnono.app.bdi.ex.webservice.entities.supplierhandlingcharge;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

public class SupplierHandlingChargeEntry implements BIDBaseEntry{
    
    public int SupplierId;
    public float OrderValue;
    public float ChargeAmount;
    
}
