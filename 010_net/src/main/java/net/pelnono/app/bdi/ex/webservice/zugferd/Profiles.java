package net.pelnono.app.bdi.ex.webservice.zugferd;

/**
 * The Factur-X/ZUGFeRD profiles; the ID is what an invoice names in its guideline parameter.
 */
public enum Profiles {
	MINIMUM("urn:factur-x.eu:1p0:minimum"),
	BASICWL("urn:factur-x.eu:1p0:basicwl"),
	BASIC("urn:cen.eu:en16931:2017#compliant#urn:factur-x.eu:1p0:basic"),
	EN16931("urn:cen.eu:en16931:2017"),
	EXTENDED("urn:cen.eu:en16931:2017#conformant#urn:factur-x.eu:1p0:extended"),
	XRECHNUNG("urn:cen.eu:en16931:2017#compliant#urn:xeinkauf.de:kosit:xrechnung_3.0");

	private final String id;

	Profiles(String id) {
		this.id = id;
	}

	public String getID() {
		return id;
	}

	/** The profile of the name, e.g. "EN16931", in any letter case. */
	public static Profiles getByName(String name) {
		return valueOf(name.toUpperCase());
	}
}
