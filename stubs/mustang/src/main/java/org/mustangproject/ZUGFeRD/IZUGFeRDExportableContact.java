// Stand-in for the e-invoice library interface IZUGFeRDExportableContact, written from its callers.
package org.mustangproject.ZUGFeRD;

public interface IZUGFeRDExportableContact {
	String getID();

	String getName();

	String getPhone();

	String getEMail();

	String getFax();

	String getStreet();

	String getAdditionalAddress();

	String getZIP();

	String getLocation();

	String getCountry();

	String getVATID();
}
