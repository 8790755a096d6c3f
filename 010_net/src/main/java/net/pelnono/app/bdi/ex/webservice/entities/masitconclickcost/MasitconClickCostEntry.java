/*
 * Click figures for one CustomerGLN, CPC and Date; Clicks, ClickCost and Impression are primitives
 * that default to 0 rather than null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.masitconclickcost;

import java.util.Date;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

public class MasitconClickCostEntry implements BIDBaseEntry {
	public String CustomerGLN;
	public String CPC;
	public Date Date;
	public int Clicks;
	public float ClickCost;
	public int Impression;
}
