/*
 * Static JPA metamodel for the CC_Attributes entity, in which each public static field is a typed
 * handle to one persistent single-valued attribute. Criteria queries can use these handles instead
 * of attribute-name strings. The persistence provider fills the fields when the persistence unit
 * starts, so they are null before that. They are volatile so that the assigned values are visible
 * to other threads.
 */
package net.pelnono.app.bdi.ex.model.cc.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * The Class CC_Attributes_.
 */
@StaticMetamodel(CC_Attributes.class)
public abstract class CC_Attributes_ {
	/**
	 * Each attribute in this class has the value type String, so criteria expressions built from
	 * these handles select and compare String values; the order of the fields has no effect.
	 */
	public static volatile SingularAttribute<CC_Attributes, String> cc_2_Nachschub_mdmn020;
	public static volatile SingularAttribute<CC_Attributes, String> cc_Abbuchung_Lieferschein;
	public static volatile SingularAttribute<CC_Attributes, String> cc_Abbuchung_Lieferschkon;
	public static volatile SingularAttribute<CC_Attributes, String> cc_Abbrech_Konsignation;
	public static volatile SingularAttribute<CC_Attributes, String> cc_1_Einlagern_mdmn020;
	public static volatile SingularAttribute<CC_Attributes, String> cc_Abbuchung_Packschein;
	public static volatile SingularAttribute<CC_Attributes, String> cc_Abbuchung_Kasse;
	public static volatile SingularAttribute<CC_Attributes, String> cc_Abbuchung_Angebot;
	public static volatile SingularAttribute<CC_Attributes, String> cc_Abbuchung_Lagerschein;
	public static volatile SingularAttribute<CC_Attributes, String> cc_Abbildungs_Ausgabe;
	public static volatile SingularAttribute<CC_Attributes, String> cc_A4_Schild;
	public static volatile SingularAttribute<CC_Attributes, String> cc_A4_Schild_anz;
	/**
	 * Unlike every other field here, id has no cc_ prefix; its value type is String, the same as
	 * the id attribute in BaseUUID_.
	 */
	public static volatile SingularAttribute<CC_Attributes, String> id;
	public static volatile SingularAttribute<CC_Attributes, String> cc_Abbuchung_Auftragsbtng;
	public static volatile SingularAttribute<CC_Attributes, String> cc_6_Schnelllaeufer_mdmn020;
	public static volatile SingularAttribute<CC_Attributes, String> cc_Abbuchung_Faktura;
	public static volatile SingularAttribute<CC_Attributes, String> cc_0_zurueck_mdmn020;
	public static volatile SingularAttribute<CC_Attributes, String> cc_3_Zuteilung_mdmn020;
	public static volatile SingularAttribute<CC_Attributes, String> cc_4_Staplerkommissionierung_mdmn020;
	public static volatile SingularAttribute<CC_Attributes, String> cc_Abbildungsverzeichnis_dodf;
	public static volatile SingularAttribute<CC_Attributes, String> cc_5_Umlagerung_mdmn020;
	public static volatile SingularAttribute<CC_Attributes, String> cc_7_Mengen_WE_mdmn020;
	public static volatile SingularAttribute<CC_Attributes, String> cc_A4_Druck_Filiale;
	public static volatile SingularAttribute<CC_Attributes, String> cc_Abbuchung_Rechnungskon;
	public static volatile SingularAttribute<CC_Attributes, String> cc_Abbuchung_Bestellung;
}
