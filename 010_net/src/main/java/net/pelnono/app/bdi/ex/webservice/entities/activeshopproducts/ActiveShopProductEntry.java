/*
 * Flat record of one active shop product; its primitive int, boolean and float fields start at 0
 * or false, so a value that was never set reads like a real zero.
 */
package net.pelnono.app.bdi.ex.webservice.entities.activeshopproducts;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

public class ActiveShopProductEntry implements BIDBaseEntry {
	public String CPC;
	public String CustomerGLN;
	public String Deeplink;
	public int LocalStock;
	public int AvailabilityCentralWarehouse;
	public boolean Online;
	public String PromotionID;
	public float Price;
}
