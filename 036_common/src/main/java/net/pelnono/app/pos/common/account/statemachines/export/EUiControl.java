/*
 * Keeps a set of named values and enabled flags as bean properties of an AbstractEventSource: each
 * element has a val and a com entry, each with its own Boolean enabled flag, plus a few enabled
 * flags for whole groups. Each setter logs at debug level, stores its argument and hands old and
 * new value to the inherited pcs.firePropertyChange under the field's own name, so whatever is
 * registered on pcs hears of every write. init(host, port) runs the base-class init and then
 * writes false into every field ending in Enabled through that same fire path, leaving all value
 * fields as they were.
 */
package net.pelnono.app.pos.common.account.statemachines.export;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * This class holds the actual values for the controller and/or
 * other elements and fires a property change on every update.
 */
public class EUiControl extends AbstractEventSource {

	/**
	 * The logger name is the prefix "datacontrol." followed by this class's fully qualified name,
	 * built from literals rather than from getClass(), so a logging configuration can switch this
	 * debug output on through that prefix, and a subclass would still log under this same name.
	 */
	private Logger		log	= LoggerFactory.getLogger("datacontrol."
									+ "net.pelnono.app.pos.common.account.statemachines.export." + "EUiControl");

	/**
	 * Each element uses four fields in this order: the val String, its enabled flag, the com
	 * String and its enabled flag. The block repeats for every element below; each field is
	 * written by its own setter, and the Enabled ones are also written by init.
	 */
	private String		valFirma;
	/**
	 * Boolean wrappers rather than boolean, so an enabled flag is null until init or a setter
	 * writes it; a caller that unboxes a getter result before init gets a NullPointerException.
	 */
	private Boolean		valFirmaEnabled;
	/**
	 * The com field is a separate property from valFirma: writing one never changes or announces
	 * the other, since each setter fires only under its own name.
	 */
	private String		comFirma;
	private Boolean		comFirmaEnabled;

	private String		valBart;
	private Boolean		valBartEnabled;
	private String		comBart;
	private Boolean		comBartEnabled;

	private String		valBnummer;
	private Boolean		valBnummerEnabled;
	private String		comBnummer;
	private Boolean		comBnummerEnabled;

	private String		valReferenz;
	private Boolean		valReferenzEnabled;
	private String		comReferenz;
	private Boolean		comReferenzEnabled;

	private String		valBdatum;
	private Boolean		valBdatumEnabled;
	private String		comBdatum;
	private Boolean		comBdatumEnabled;

	private String		valBwaehrung;
	private Boolean		valBwaehrungEnabled;
	private String		comBwaehrung;
	private Boolean		comBwaehrungEnabled;

	/**
	 * valGrossflag holds a String like the other val fields; of all the value fields only
	 * valLocked and refreshhead are Boolean.
	 */
	private String		valGrossflag;
	private Boolean		valGrossflagEnabled;
	private String		comGrossflag;
	private Boolean		comGrossflagEnabled;

	private String		valBuchtext;
	private Boolean		valBuchtextEnabled;
	private String		comBuchtext;
	private Boolean		comBuchtextEnabled;

	private String		valArchiv;
	private Boolean		valArchivEnabled;
	private String		comArchiv;
	private Boolean		comArchivEnabled;

	private String		valPbuchschl;
	private Boolean		valPbuchschlEnabled;
	private String		comPbuchschl;
	private Boolean		comPbuchschlEnabled;

	private String		valPkonto;
	private Boolean		valPkontoEnabled;
	private String		comPkonto;
	private Boolean		comPkontoEnabled;

	private String		valPbetrag;
	private Boolean		valPbetragEnabled;
	private String		comPbetrag;
	private Boolean		comPbetragEnabled;

	private String		valPsteuerschl;
	private Boolean		valPsteuerschlEnabled;
	private String		comPsteuerschl;
	private Boolean		comPsteuerschlEnabled;

	private String		valPostext;
	private Boolean		valPostextEnabled;
	private String		comPostext;
	private Boolean		comPostextEnabled;

	private String		valOpnr;
	private Boolean		valOpnrEnabled;
	private String		comOpnr;
	private Boolean		comOpnrEnabled;

	private String		valOptext;
	private Boolean		valOptextEnabled;
	private String		comOptext;
	private Boolean		comOptextEnabled;

	private String		valZahlkondi;
	private Boolean		valZahlkondiEnabled;
	private String		comZahlkondi;
	private Boolean		comZahlkondiEnabled;

	private String		valZahlart;
	private Boolean		valZahlartEnabled;
	private String		comZahlart;
	private Boolean		comZahlartEnabled;

	private String		valSperreMahn;
	private Boolean		valSperreMahnEnabled;
	private String		comSperreMahn;
	private Boolean		comSperreMahnEnabled;

	private String		valSperreZahl;
	private Boolean		valSperreZahlEnabled;
	private String		comSperreZahl;
	private Boolean		comSperreZahlEnabled;

	private String		valKostenart;
	private Boolean		valKostenartEnabled;
	private String		comKostenart;
	private Boolean		comKostenartEnabled;

	private String		valKostenstelle;
	private Boolean		valKostenstelleEnabled;
	private String		comKostenstelle;
	private Boolean		comKostenstelleEnabled;

	/**
	 * valNettobetrag, valSteuerbetrag and valPbetrag are stored independently; nothing in this
	 * class computes one from another, so a caller that changes one must set the others itself.
	 */
	private String		valNettobetrag;
	private Boolean		valNettobetragEnabled;
	private String		comNettobetrag;
	private Boolean		comNettobetragEnabled;

	private String		valSteuerbetrag;
	private Boolean		valSteuerbetragEnabled;
	private String		comSteuerbetrag;
	private Boolean		comSteuerbetragEnabled;

	/**
	 * Unlike the other val fields, valLocked is a Boolean while its com partner comLocked stays a
	 * String, so the Locked pair carries two different value types in the same four-field layout.
	 */
	private Boolean		valLocked;
	private Boolean		valLockedEnabled;
	private String		comLocked;
	private Boolean		comLockedEnabled;

	// local autonomic elements:
	private Boolean		refreshhead;
	/**
	 * refreshhead above is a Boolean value with its own enabled flag and, unlike the element
	 * values, has no com partner; init resets only this flag, never refreshhead itself.
	 */
	private Boolean		refreshheadEnabled;

	/**
	 * These three, and the two below, are enabled flags with no value field of their own; they
	 * exist only as observable properties, and init sets each of them to false.
	 */
	private Boolean		todosgrpEnabled;
	private Boolean		donesgrpEnabled;
	private Boolean		datatblEnabled;

	private Boolean		waitgrpEnabled;
	private Boolean		posigrpEnabled;

	/**
	 * Returns the stored reference as is; because init leaves String fields alone, this is null
	 * until setValFirma is first called.
	 */
	public String getValFirma() {
		return valFirma;
	}

	/**
	 * Java evaluates the fire call's arguments left to right, so this.valFirma is read as the old
	 * value before the third argument assigns the parameter and yields it as the new value. The
	 * field therefore already holds the new text when listeners run, and a getter call from inside
	 * a listener sees it. Example: with "X" stored, setValFirma("Y") fires ("valFirma", "X", "Y")
	 * and leaves "Y" stored.
	 */
	public void setValFirma(String valFirma) {
		// SLF4J fills the two {} placeholders with the current and the requested value and only
		// builds the message when debug is enabled for this logger; since it runs before the
		// assignment, the first placeholder always shows the value being replaced.
		log.debug("firePropertyChange(valFirma,{},{}", this.valFirma, valFirma);
		// The literal property name is the only link between this event and the field; it matches
		// the field name, so renaming the field without changing the string would send events
		// under the old name with no compile error.
		pcs.firePropertyChange("valFirma", this.valFirma, this.valFirma = valFirma);
	}

	/**
	 * Returns null before init has run, false right after init, and from then on whatever
	 * setValFirmaEnabled last stored, including null if null was passed.
	 */
	public Boolean getValFirmaEnabled() {
		return valFirmaEnabled;
	}

	/**
	 * No comparison with the current flag happens here: each call overwrites the field and reaches
	 * pcs.firePropertyChange even when the argument equals the stored value, so any suppression of
	 * unchanged values is left to pcs.
	 */
	public void setValFirmaEnabled(Boolean valFirmaEnabled) {
		log.debug("firePropertyChange(\"valFirmaEnabled\",{},{}", this.valFirmaEnabled, valFirmaEnabled);
		// The old value passed is the flag before this call, which after init is false; enabling
		// the element right after init therefore produces ("valFirmaEnabled", false, true).
		pcs.firePropertyChange("valFirmaEnabled", this.valFirmaEnabled, this.valFirmaEnabled = valFirmaEnabled);
	}

	/**
	 * comFirma has no default and is not touched by init, so this stays null until setComFirma is
	 * called.
	 */
	public String getComFirma() {
		return comFirma;
	}

	/**
	 * Setting comFirma does not change comFirmaEnabled: value and enabled flag are independent
	 * properties, and disabling an element later leaves its text stored.
	 */
	public void setComFirma(String comFirma) {
		log.debug("firePropertyChange(comFirma,{},{}", this.comFirma, comFirma);
		pcs.firePropertyChange("comFirma", this.comFirma, this.comFirma = comFirma);
	}

	public Boolean getComFirmaEnabled() {
		return comFirmaEnabled;
	}

	public void setComFirmaEnabled(Boolean comFirmaEnabled) {
		log.debug("firePropertyChange(\"comFirmaEnabled\",{},{}", this.comFirmaEnabled, comFirmaEnabled);
		pcs.firePropertyChange("comFirmaEnabled", this.comFirmaEnabled, this.comFirmaEnabled = comFirmaEnabled);
	}

	public String getValBart() {
		return valBart;
	}

	/**
	 * Null is accepted without a check and stored as is; the event then carries null as the new
	 * value, so after setValBart("A") a later setValBart(null) fires ("valBart", "A", null).
	 */
	public void setValBart(String valBart) {
		log.debug("firePropertyChange(valBart,{},{}", this.valBart, valBart);
		pcs.firePropertyChange("valBart", this.valBart, this.valBart = valBart);
	}

	public Boolean getValBartEnabled() {
		return valBartEnabled;
	}

	/**
	 * Passing null stores null, which is neither true nor false; init is the only place in this
	 * class that writes a definite false into this flag.
	 */
	public void setValBartEnabled(Boolean valBartEnabled) {
		log.debug("firePropertyChange(\"valBartEnabled\",{},{}", this.valBartEnabled, valBartEnabled);
		pcs.firePropertyChange("valBartEnabled", this.valBartEnabled, this.valBartEnabled = valBartEnabled);
	}

	public String getComBart() {
		return comBart;
	}

	public void setComBart(String comBart) {
		log.debug("firePropertyChange(comBart,{},{}", this.comBart, comBart);
		pcs.firePropertyChange("comBart", this.comBart, this.comBart = comBart);
	}

	public Boolean getComBartEnabled() {
		return comBartEnabled;
	}

	public void setComBartEnabled(Boolean comBartEnabled) {
		log.debug("firePropertyChange(\"comBartEnabled\",{},{}", this.comBartEnabled, comBartEnabled);
		pcs.firePropertyChange("comBartEnabled", this.comBartEnabled, this.comBartEnabled = comBartEnabled);
	}

	public String getValBnummer() {
		return valBnummer;
	}

	/**
	 * Trace on a fresh object: setValBnummer("7") logs old null and new "7", assigns the field,
	 * then fires ("valBnummer", null, "7"); repeating the same call logs and fires ("valBnummer",
	 * "7", "7").
	 */
	public void setValBnummer(String valBnummer) {
		log.debug("firePropertyChange(valBnummer,{},{}", this.valBnummer, valBnummer);
		pcs.firePropertyChange("valBnummer", this.valBnummer, this.valBnummer = valBnummer);
	}

	public Boolean getValBnummerEnabled() {
		return valBnummerEnabled;
	}

	public void setValBnummerEnabled(Boolean valBnummerEnabled) {
		log.debug("firePropertyChange(\"valBnummerEnabled\",{},{}", this.valBnummerEnabled, valBnummerEnabled);
		pcs.firePropertyChange("valBnummerEnabled", this.valBnummerEnabled, this.valBnummerEnabled = valBnummerEnabled);
	}

	public String getComBnummer() {
		return comBnummer;
	}

	public void setComBnummer(String comBnummer) {
		log.debug("firePropertyChange(comBnummer,{},{}", this.comBnummer, comBnummer);
		pcs.firePropertyChange("comBnummer", this.comBnummer, this.comBnummer = comBnummer);
	}

	public Boolean getComBnummerEnabled() {
		return comBnummerEnabled;
	}

	public void setComBnummerEnabled(Boolean comBnummerEnabled) {
		log.debug("firePropertyChange(\"comBnummerEnabled\",{},{}", this.comBnummerEnabled, comBnummerEnabled);
		pcs.firePropertyChange("comBnummerEnabled", this.comBnummerEnabled, this.comBnummerEnabled = comBnummerEnabled);
	}

	public String getValReferenz() {
		return valReferenz;
	}

	public void setValReferenz(String valReferenz) {
		log.debug("firePropertyChange(valReferenz,{},{}", this.valReferenz, valReferenz);
		pcs.firePropertyChange("valReferenz", this.valReferenz, this.valReferenz = valReferenz);
	}

	public Boolean getValReferenzEnabled() {
		return valReferenzEnabled;
	}

	public void setValReferenzEnabled(Boolean valReferenzEnabled) {
		log.debug("firePropertyChange(\"valReferenzEnabled\",{},{}", this.valReferenzEnabled, valReferenzEnabled);
		pcs.firePropertyChange("valReferenzEnabled", this.valReferenzEnabled, this.valReferenzEnabled = valReferenzEnabled);
	}

	public String getComReferenz() {
		return comReferenz;
	}

	/**
	 * The assignment happens while the arguments are evaluated, before firePropertyChange is
	 * entered, so if an exception from a listener propagates out of that call, the new comReferenz
	 * is already stored.
	 */
	public void setComReferenz(String comReferenz) {
		log.debug("firePropertyChange(comReferenz,{},{}", this.comReferenz, comReferenz);
		pcs.firePropertyChange("comReferenz", this.comReferenz, this.comReferenz = comReferenz);
	}

	public Boolean getComReferenzEnabled() {
		return comReferenzEnabled;
	}

	public void setComReferenzEnabled(Boolean comReferenzEnabled) {
		log.debug("firePropertyChange(\"comReferenzEnabled\",{},{}", this.comReferenzEnabled, comReferenzEnabled);
		pcs.firePropertyChange("comReferenzEnabled", this.comReferenzEnabled, this.comReferenzEnabled = comReferenzEnabled);
	}

	public String getValBdatum() {
		return valBdatum;
	}

	public void setValBdatum(String valBdatum) {
		log.debug("firePropertyChange(valBdatum,{},{}", this.valBdatum, valBdatum);
		pcs.firePropertyChange("valBdatum", this.valBdatum, this.valBdatum = valBdatum);
	}

	public Boolean getValBdatumEnabled() {
		return valBdatumEnabled;
	}

	/**
	 * Example after init: setValBdatumEnabled(true) logs false and true, stores true and fires
	 * ("valBdatumEnabled", false, true); a following setValBdatumEnabled(false) fires
	 * ("valBdatumEnabled", true, false).
	 */
	public void setValBdatumEnabled(Boolean valBdatumEnabled) {
		log.debug("firePropertyChange(\"valBdatumEnabled\",{},{}", this.valBdatumEnabled, valBdatumEnabled);
		pcs.firePropertyChange("valBdatumEnabled", this.valBdatumEnabled, this.valBdatumEnabled = valBdatumEnabled);
	}

	public String getComBdatum() {
		return comBdatum;
	}

	public void setComBdatum(String comBdatum) {
		log.debug("firePropertyChange(comBdatum,{},{}", this.comBdatum, comBdatum);
		pcs.firePropertyChange("comBdatum", this.comBdatum, this.comBdatum = comBdatum);
	}

	public Boolean getComBdatumEnabled() {
		return comBdatumEnabled;
	}

	public void setComBdatumEnabled(Boolean comBdatumEnabled) {
		log.debug("firePropertyChange(\"comBdatumEnabled\",{},{}", this.comBdatumEnabled, comBdatumEnabled);
		pcs.firePropertyChange("comBdatumEnabled", this.comBdatumEnabled, this.comBdatumEnabled = comBdatumEnabled);
	}

	public String getValBwaehrung() {
		return valBwaehrung;
	}

	/**
	 * The parameter shadows the field, so the this. prefix is what tells the stored field apart
	 * from the argument in both the log call and the fire call; without it both positions would
	 * read the argument.
	 */
	public void setValBwaehrung(String valBwaehrung) {
		log.debug("firePropertyChange(valBwaehrung,{},{}", this.valBwaehrung, valBwaehrung);
		pcs.firePropertyChange("valBwaehrung", this.valBwaehrung, this.valBwaehrung = valBwaehrung);
	}

	public Boolean getValBwaehrungEnabled() {
		return valBwaehrungEnabled;
	}

	public void setValBwaehrungEnabled(Boolean valBwaehrungEnabled) {
		log.debug("firePropertyChange(\"valBwaehrungEnabled\",{},{}", this.valBwaehrungEnabled, valBwaehrungEnabled);
		pcs.firePropertyChange("valBwaehrungEnabled", this.valBwaehrungEnabled, this.valBwaehrungEnabled = valBwaehrungEnabled);
	}

	public String getComBwaehrung() {
		return comBwaehrung;
	}

	public void setComBwaehrung(String comBwaehrung) {
		log.debug("firePropertyChange(comBwaehrung,{},{}", this.comBwaehrung, comBwaehrung);
		pcs.firePropertyChange("comBwaehrung", this.comBwaehrung, this.comBwaehrung = comBwaehrung);
	}

	public Boolean getComBwaehrungEnabled() {
		return comBwaehrungEnabled;
	}

	public void setComBwaehrungEnabled(Boolean comBwaehrungEnabled) {
		log.debug("firePropertyChange(\"comBwaehrungEnabled\",{},{}", this.comBwaehrungEnabled, comBwaehrungEnabled);
		pcs.firePropertyChange("comBwaehrungEnabled", this.comBwaehrungEnabled, this.comBwaehrungEnabled = comBwaehrungEnabled);
	}

	public String getValGrossflag() {
		return valGrossflag;
	}

	public void setValGrossflag(String valGrossflag) {
		log.debug("firePropertyChange(valGrossflag,{},{}", this.valGrossflag, valGrossflag);
		pcs.firePropertyChange("valGrossflag", this.valGrossflag, this.valGrossflag = valGrossflag);
	}

	public Boolean getValGrossflagEnabled() {
		return valGrossflagEnabled;
	}

	public void setValGrossflagEnabled(Boolean valGrossflagEnabled) {
		log.debug("firePropertyChange(\"valGrossflagEnabled\",{},{}", this.valGrossflagEnabled, valGrossflagEnabled);
		pcs.firePropertyChange("valGrossflagEnabled", this.valGrossflagEnabled, this.valGrossflagEnabled = valGrossflagEnabled);
	}

	public String getComGrossflag() {
		return comGrossflag;
	}

	public void setComGrossflag(String comGrossflag) {
		log.debug("firePropertyChange(comGrossflag,{},{}", this.comGrossflag, comGrossflag);
		pcs.firePropertyChange("comGrossflag", this.comGrossflag, this.comGrossflag = comGrossflag);
	}

	public Boolean getComGrossflagEnabled() {
		return comGrossflagEnabled;
	}

	public void setComGrossflagEnabled(Boolean comGrossflagEnabled) {
		log.debug("firePropertyChange(\"comGrossflagEnabled\",{},{}", this.comGrossflagEnabled, comGrossflagEnabled);
		pcs.firePropertyChange("comGrossflagEnabled", this.comGrossflagEnabled, this.comGrossflagEnabled = comGrossflagEnabled);
	}

	public String getValBuchtext() {
		return valBuchtext;
	}

	/**
	 * Empty text and null are both accepted and stay different stored values; getValBuchtext
	 * returns exactly the reference that was passed.
	 */
	public void setValBuchtext(String valBuchtext) {
		log.debug("firePropertyChange(valBuchtext,{},{}", this.valBuchtext, valBuchtext);
		pcs.firePropertyChange("valBuchtext", this.valBuchtext, this.valBuchtext = valBuchtext);
	}

	public Boolean getValBuchtextEnabled() {
		return valBuchtextEnabled;
	}

	public void setValBuchtextEnabled(Boolean valBuchtextEnabled) {
		log.debug("firePropertyChange(\"valBuchtextEnabled\",{},{}", this.valBuchtextEnabled, valBuchtextEnabled);
		pcs.firePropertyChange("valBuchtextEnabled", this.valBuchtextEnabled, this.valBuchtextEnabled = valBuchtextEnabled);
	}

	public String getComBuchtext() {
		return comBuchtext;
	}

	public void setComBuchtext(String comBuchtext) {
		log.debug("firePropertyChange(comBuchtext,{},{}", this.comBuchtext, comBuchtext);
		pcs.firePropertyChange("comBuchtext", this.comBuchtext, this.comBuchtext = comBuchtext);
	}

	public Boolean getComBuchtextEnabled() {
		return comBuchtextEnabled;
	}

	public void setComBuchtextEnabled(Boolean comBuchtextEnabled) {
		log.debug("firePropertyChange(\"comBuchtextEnabled\",{},{}", this.comBuchtextEnabled, comBuchtextEnabled);
		pcs.firePropertyChange("comBuchtextEnabled", this.comBuchtextEnabled, this.comBuchtextEnabled = comBuchtextEnabled);
	}

	public String getValArchiv() {
		return valArchiv;
	}

	/**
	 * Each setter does two steps, log then fire, and the fire step both stores and announces;
	 * putting the log call after the fire call would make it print the new value in both
	 * placeholders.
	 */
	public void setValArchiv(String valArchiv) {
		log.debug("firePropertyChange(valArchiv,{},{}", this.valArchiv, valArchiv);
		pcs.firePropertyChange("valArchiv", this.valArchiv, this.valArchiv = valArchiv);
	}

	public Boolean getValArchivEnabled() {
		return valArchivEnabled;
	}

	public void setValArchivEnabled(Boolean valArchivEnabled) {
		log.debug("firePropertyChange(\"valArchivEnabled\",{},{}", this.valArchivEnabled, valArchivEnabled);
		pcs.firePropertyChange("valArchivEnabled", this.valArchivEnabled, this.valArchivEnabled = valArchivEnabled);
	}

	public String getComArchiv() {
		return comArchiv;
	}

	public void setComArchiv(String comArchiv) {
		log.debug("firePropertyChange(comArchiv,{},{}", this.comArchiv, comArchiv);
		pcs.firePropertyChange("comArchiv", this.comArchiv, this.comArchiv = comArchiv);
	}

	public Boolean getComArchivEnabled() {
		return comArchivEnabled;
	}

	public void setComArchivEnabled(Boolean comArchivEnabled) {
		log.debug("firePropertyChange(\"comArchivEnabled\",{},{}", this.comArchivEnabled, comArchivEnabled);
		pcs.firePropertyChange("comArchivEnabled", this.comArchivEnabled, this.comArchivEnabled = comArchivEnabled);
	}

	public String getValPbuchschl() {
		return valPbuchschl;
	}

	public void setValPbuchschl(String valPbuchschl) {
		log.debug("firePropertyChange(valPbuchschl,{},{}", this.valPbuchschl, valPbuchschl);
		pcs.firePropertyChange("valPbuchschl", this.valPbuchschl, this.valPbuchschl = valPbuchschl);
	}

	public Boolean getValPbuchschlEnabled() {
		return valPbuchschlEnabled;
	}

	public void setValPbuchschlEnabled(Boolean valPbuchschlEnabled) {
		log.debug("firePropertyChange(\"valPbuchschlEnabled\",{},{}", this.valPbuchschlEnabled, valPbuchschlEnabled);
		pcs.firePropertyChange("valPbuchschlEnabled", this.valPbuchschlEnabled, this.valPbuchschlEnabled = valPbuchschlEnabled);
	}

	public String getComPbuchschl() {
		return comPbuchschl;
	}

	public void setComPbuchschl(String comPbuchschl) {
		log.debug("firePropertyChange(comPbuchschl,{},{}", this.comPbuchschl, comPbuchschl);
		pcs.firePropertyChange("comPbuchschl", this.comPbuchschl, this.comPbuchschl = comPbuchschl);
	}

	public Boolean getComPbuchschlEnabled() {
		return comPbuchschlEnabled;
	}

	public void setComPbuchschlEnabled(Boolean comPbuchschlEnabled) {
		log.debug("firePropertyChange(\"comPbuchschlEnabled\",{},{}", this.comPbuchschlEnabled, comPbuchschlEnabled);
		pcs.firePropertyChange("comPbuchschlEnabled", this.comPbuchschlEnabled, this.comPbuchschlEnabled = comPbuchschlEnabled);
	}

	public String getValPkonto() {
		return valPkonto;
	}

	/**
	 * Writing valPkonto fires exactly one event, for valPkonto; no other property, such as
	 * valPkontoEnabled, is recalculated or announced as a side effect.
	 */
	public void setValPkonto(String valPkonto) {
		log.debug("firePropertyChange(valPkonto,{},{}", this.valPkonto, valPkonto);
		pcs.firePropertyChange("valPkonto", this.valPkonto, this.valPkonto = valPkonto);
	}

	public Boolean getValPkontoEnabled() {
		return valPkontoEnabled;
	}

	public void setValPkontoEnabled(Boolean valPkontoEnabled) {
		log.debug("firePropertyChange(\"valPkontoEnabled\",{},{}", this.valPkontoEnabled, valPkontoEnabled);
		pcs.firePropertyChange("valPkontoEnabled", this.valPkontoEnabled, this.valPkontoEnabled = valPkontoEnabled);
	}

	public String getComPkonto() {
		return comPkonto;
	}

	public void setComPkonto(String comPkonto) {
		log.debug("firePropertyChange(comPkonto,{},{}", this.comPkonto, comPkonto);
		pcs.firePropertyChange("comPkonto", this.comPkonto, this.comPkonto = comPkonto);
	}

	public Boolean getComPkontoEnabled() {
		return comPkontoEnabled;
	}

	public void setComPkontoEnabled(Boolean comPkontoEnabled) {
		log.debug("firePropertyChange(\"comPkontoEnabled\",{},{}", this.comPkontoEnabled, comPkontoEnabled);
		pcs.firePropertyChange("comPkontoEnabled", this.comPkontoEnabled, this.comPkontoEnabled = comPkontoEnabled);
	}

	public String getValPbetrag() {
		return valPbetrag;
	}

	/**
	 * Held as a String like every val field except valLocked; the class neither parses nor
	 * formats, so whatever text the caller passes is what is stored and what listeners receive.
	 */
	public void setValPbetrag(String valPbetrag) {
		log.debug("firePropertyChange(valPbetrag,{},{}", this.valPbetrag, valPbetrag);
		pcs.firePropertyChange("valPbetrag", this.valPbetrag, this.valPbetrag = valPbetrag);
	}

	public Boolean getValPbetragEnabled() {
		return valPbetragEnabled;
	}

	public void setValPbetragEnabled(Boolean valPbetragEnabled) {
		log.debug("firePropertyChange(\"valPbetragEnabled\",{},{}", this.valPbetragEnabled, valPbetragEnabled);
		pcs.firePropertyChange("valPbetragEnabled", this.valPbetragEnabled, this.valPbetragEnabled = valPbetragEnabled);
	}

	public String getComPbetrag() {
		return comPbetrag;
	}

	public void setComPbetrag(String comPbetrag) {
		log.debug("firePropertyChange(comPbetrag,{},{}", this.comPbetrag, comPbetrag);
		pcs.firePropertyChange("comPbetrag", this.comPbetrag, this.comPbetrag = comPbetrag);
	}

	public Boolean getComPbetragEnabled() {
		return comPbetragEnabled;
	}

	public void setComPbetragEnabled(Boolean comPbetragEnabled) {
		log.debug("firePropertyChange(\"comPbetragEnabled\",{},{}", this.comPbetragEnabled, comPbetragEnabled);
		pcs.firePropertyChange("comPbetragEnabled", this.comPbetragEnabled, this.comPbetragEnabled = comPbetragEnabled);
	}

	public String getValPsteuerschl() {
		return valPsteuerschl;
	}

	/**
	 * Since String is immutable, the stored text cannot be altered through the caller's reference
	 * after this call; only another call to this setter changes what getValPsteuerschl returns.
	 */
	public void setValPsteuerschl(String valPsteuerschl) {
		log.debug("firePropertyChange(valPsteuerschl,{},{}", this.valPsteuerschl, valPsteuerschl);
		pcs.firePropertyChange("valPsteuerschl", this.valPsteuerschl, this.valPsteuerschl = valPsteuerschl);
	}

	public Boolean getValPsteuerschlEnabled() {
		return valPsteuerschlEnabled;
	}

	public void setValPsteuerschlEnabled(Boolean valPsteuerschlEnabled) {
		log.debug("firePropertyChange(\"valPsteuerschlEnabled\",{},{}", this.valPsteuerschlEnabled, valPsteuerschlEnabled);
		pcs.firePropertyChange("valPsteuerschlEnabled", this.valPsteuerschlEnabled, this.valPsteuerschlEnabled = valPsteuerschlEnabled);
	}

	public String getComPsteuerschl() {
		return comPsteuerschl;
	}

	public void setComPsteuerschl(String comPsteuerschl) {
		log.debug("firePropertyChange(comPsteuerschl,{},{}", this.comPsteuerschl, comPsteuerschl);
		pcs.firePropertyChange("comPsteuerschl", this.comPsteuerschl, this.comPsteuerschl = comPsteuerschl);
	}

	public Boolean getComPsteuerschlEnabled() {
		return comPsteuerschlEnabled;
	}

	public void setComPsteuerschlEnabled(Boolean comPsteuerschlEnabled) {
		log.debug("firePropertyChange(\"comPsteuerschlEnabled\",{},{}", this.comPsteuerschlEnabled, comPsteuerschlEnabled);
		pcs.firePropertyChange("comPsteuerschlEnabled", this.comPsteuerschlEnabled, this.comPsteuerschlEnabled = comPsteuerschlEnabled);
	}

	public String getValPostext() {
		return valPostext;
	}

	public void setValPostext(String valPostext) {
		log.debug("firePropertyChange(valPostext,{},{}", this.valPostext, valPostext);
		pcs.firePropertyChange("valPostext", this.valPostext, this.valPostext = valPostext);
	}

	public Boolean getValPostextEnabled() {
		return valPostextEnabled;
	}

	public void setValPostextEnabled(Boolean valPostextEnabled) {
		log.debug("firePropertyChange(\"valPostextEnabled\",{},{}", this.valPostextEnabled, valPostextEnabled);
		pcs.firePropertyChange("valPostextEnabled", this.valPostextEnabled, this.valPostextEnabled = valPostextEnabled);
	}

	public String getComPostext() {
		return comPostext;
	}

	public void setComPostext(String comPostext) {
		log.debug("firePropertyChange(comPostext,{},{}", this.comPostext, comPostext);
		pcs.firePropertyChange("comPostext", this.comPostext, this.comPostext = comPostext);
	}

	public Boolean getComPostextEnabled() {
		return comPostextEnabled;
	}

	public void setComPostextEnabled(Boolean comPostextEnabled) {
		log.debug("firePropertyChange(\"comPostextEnabled\",{},{}", this.comPostextEnabled, comPostextEnabled);
		pcs.firePropertyChange("comPostextEnabled", this.comPostextEnabled, this.comPostextEnabled = comPostextEnabled);
	}

	public String getValOpnr() {
		return valOpnr;
	}

	public void setValOpnr(String valOpnr) {
		log.debug("firePropertyChange(valOpnr,{},{}", this.valOpnr, valOpnr);
		pcs.firePropertyChange("valOpnr", this.valOpnr, this.valOpnr = valOpnr);
	}

	public Boolean getValOpnrEnabled() {
		return valOpnrEnabled;
	}

	public void setValOpnrEnabled(Boolean valOpnrEnabled) {
		log.debug("firePropertyChange(\"valOpnrEnabled\",{},{}", this.valOpnrEnabled, valOpnrEnabled);
		pcs.firePropertyChange("valOpnrEnabled", this.valOpnrEnabled, this.valOpnrEnabled = valOpnrEnabled);
	}

	public String getComOpnr() {
		return comOpnr;
	}

	public void setComOpnr(String comOpnr) {
		log.debug("firePropertyChange(comOpnr,{},{}", this.comOpnr, comOpnr);
		pcs.firePropertyChange("comOpnr", this.comOpnr, this.comOpnr = comOpnr);
	}

	public Boolean getComOpnrEnabled() {
		return comOpnrEnabled;
	}

	public void setComOpnrEnabled(Boolean comOpnrEnabled) {
		log.debug("firePropertyChange(\"comOpnrEnabled\",{},{}", this.comOpnrEnabled, comOpnrEnabled);
		pcs.firePropertyChange("comOpnrEnabled", this.comOpnrEnabled, this.comOpnrEnabled = comOpnrEnabled);
	}

	public String getValOptext() {
		return valOptext;
	}

	public void setValOptext(String valOptext) {
		log.debug("firePropertyChange(valOptext,{},{}", this.valOptext, valOptext);
		pcs.firePropertyChange("valOptext", this.valOptext, this.valOptext = valOptext);
	}

	public Boolean getValOptextEnabled() {
		return valOptextEnabled;
	}

	public void setValOptextEnabled(Boolean valOptextEnabled) {
		log.debug("firePropertyChange(\"valOptextEnabled\",{},{}", this.valOptextEnabled, valOptextEnabled);
		pcs.firePropertyChange("valOptextEnabled", this.valOptextEnabled, this.valOptextEnabled = valOptextEnabled);
	}

	public String getComOptext() {
		return comOptext;
	}

	public void setComOptext(String comOptext) {
		log.debug("firePropertyChange(comOptext,{},{}", this.comOptext, comOptext);
		pcs.firePropertyChange("comOptext", this.comOptext, this.comOptext = comOptext);
	}

	public Boolean getComOptextEnabled() {
		return comOptextEnabled;
	}

	public void setComOptextEnabled(Boolean comOptextEnabled) {
		log.debug("firePropertyChange(\"comOptextEnabled\",{},{}", this.comOptextEnabled, comOptextEnabled);
		pcs.firePropertyChange("comOptextEnabled", this.comOptextEnabled, this.comOptextEnabled = comOptextEnabled);
	}

	public String getValZahlkondi() {
		return valZahlkondi;
	}

	public void setValZahlkondi(String valZahlkondi) {
		log.debug("firePropertyChange(valZahlkondi,{},{}", this.valZahlkondi, valZahlkondi);
		pcs.firePropertyChange("valZahlkondi", this.valZahlkondi, this.valZahlkondi = valZahlkondi);
	}

	public Boolean getValZahlkondiEnabled() {
		return valZahlkondiEnabled;
	}

	public void setValZahlkondiEnabled(Boolean valZahlkondiEnabled) {
		log.debug("firePropertyChange(\"valZahlkondiEnabled\",{},{}", this.valZahlkondiEnabled, valZahlkondiEnabled);
		pcs.firePropertyChange("valZahlkondiEnabled", this.valZahlkondiEnabled, this.valZahlkondiEnabled = valZahlkondiEnabled);
	}

	public String getComZahlkondi() {
		return comZahlkondi;
	}

	public void setComZahlkondi(String comZahlkondi) {
		log.debug("firePropertyChange(comZahlkondi,{},{}", this.comZahlkondi, comZahlkondi);
		pcs.firePropertyChange("comZahlkondi", this.comZahlkondi, this.comZahlkondi = comZahlkondi);
	}

	public Boolean getComZahlkondiEnabled() {
		return comZahlkondiEnabled;
	}

	public void setComZahlkondiEnabled(Boolean comZahlkondiEnabled) {
		log.debug("firePropertyChange(\"comZahlkondiEnabled\",{},{}", this.comZahlkondiEnabled, comZahlkondiEnabled);
		pcs.firePropertyChange("comZahlkondiEnabled", this.comZahlkondiEnabled, this.comZahlkondiEnabled = comZahlkondiEnabled);
	}

	public String getValZahlart() {
		return valZahlart;
	}

	public void setValZahlart(String valZahlart) {
		log.debug("firePropertyChange(valZahlart,{},{}", this.valZahlart, valZahlart);
		pcs.firePropertyChange("valZahlart", this.valZahlart, this.valZahlart = valZahlart);
	}

	public Boolean getValZahlartEnabled() {
		return valZahlartEnabled;
	}

	public void setValZahlartEnabled(Boolean valZahlartEnabled) {
		log.debug("firePropertyChange(\"valZahlartEnabled\",{},{}", this.valZahlartEnabled, valZahlartEnabled);
		pcs.firePropertyChange("valZahlartEnabled", this.valZahlartEnabled, this.valZahlartEnabled = valZahlartEnabled);
	}

	public String getComZahlart() {
		return comZahlart;
	}

	public void setComZahlart(String comZahlart) {
		log.debug("firePropertyChange(comZahlart,{},{}", this.comZahlart, comZahlart);
		pcs.firePropertyChange("comZahlart", this.comZahlart, this.comZahlart = comZahlart);
	}

	public Boolean getComZahlartEnabled() {
		return comZahlartEnabled;
	}

	public void setComZahlartEnabled(Boolean comZahlartEnabled) {
		log.debug("firePropertyChange(\"comZahlartEnabled\",{},{}", this.comZahlartEnabled, comZahlartEnabled);
		pcs.firePropertyChange("comZahlartEnabled", this.comZahlartEnabled, this.comZahlartEnabled = comZahlartEnabled);
	}

	public String getValSperreMahn() {
		return valSperreMahn;
	}

	public void setValSperreMahn(String valSperreMahn) {
		log.debug("firePropertyChange(valSperreMahn,{},{}", this.valSperreMahn, valSperreMahn);
		pcs.firePropertyChange("valSperreMahn", this.valSperreMahn, this.valSperreMahn = valSperreMahn);
	}

	public Boolean getValSperreMahnEnabled() {
		return valSperreMahnEnabled;
	}

	public void setValSperreMahnEnabled(Boolean valSperreMahnEnabled) {
		log.debug("firePropertyChange(\"valSperreMahnEnabled\",{},{}", this.valSperreMahnEnabled, valSperreMahnEnabled);
		pcs.firePropertyChange("valSperreMahnEnabled", this.valSperreMahnEnabled, this.valSperreMahnEnabled = valSperreMahnEnabled);
	}

	public String getComSperreMahn() {
		return comSperreMahn;
	}

	/**
	 * Example: with comSperreMahn null, setComSperreMahn("x") logs null and "x", stores "x" and
	 * fires ("comSperreMahn", null, "x"); getComSperreMahn then returns "x" until the next call.
	 */
	public void setComSperreMahn(String comSperreMahn) {
		log.debug("firePropertyChange(comSperreMahn,{},{}", this.comSperreMahn, comSperreMahn);
		pcs.firePropertyChange("comSperreMahn", this.comSperreMahn, this.comSperreMahn = comSperreMahn);
	}

	public Boolean getComSperreMahnEnabled() {
		return comSperreMahnEnabled;
	}

	public void setComSperreMahnEnabled(Boolean comSperreMahnEnabled) {
		log.debug("firePropertyChange(\"comSperreMahnEnabled\",{},{}", this.comSperreMahnEnabled, comSperreMahnEnabled);
		pcs.firePropertyChange("comSperreMahnEnabled", this.comSperreMahnEnabled, this.comSperreMahnEnabled = comSperreMahnEnabled);
	}

	public String getValSperreZahl() {
		return valSperreZahl;
	}

	public void setValSperreZahl(String valSperreZahl) {
		log.debug("firePropertyChange(valSperreZahl,{},{}", this.valSperreZahl, valSperreZahl);
		pcs.firePropertyChange("valSperreZahl", this.valSperreZahl, this.valSperreZahl = valSperreZahl);
	}

	public Boolean getValSperreZahlEnabled() {
		return valSperreZahlEnabled;
	}

	public void setValSperreZahlEnabled(Boolean valSperreZahlEnabled) {
		log.debug("firePropertyChange(\"valSperreZahlEnabled\",{},{}", this.valSperreZahlEnabled, valSperreZahlEnabled);
		pcs.firePropertyChange("valSperreZahlEnabled", this.valSperreZahlEnabled, this.valSperreZahlEnabled = valSperreZahlEnabled);
	}

	public String getComSperreZahl() {
		return comSperreZahl;
	}

	public void setComSperreZahl(String comSperreZahl) {
		log.debug("firePropertyChange(comSperreZahl,{},{}", this.comSperreZahl, comSperreZahl);
		pcs.firePropertyChange("comSperreZahl", this.comSperreZahl, this.comSperreZahl = comSperreZahl);
	}

	public Boolean getComSperreZahlEnabled() {
		return comSperreZahlEnabled;
	}

	public void setComSperreZahlEnabled(Boolean comSperreZahlEnabled) {
		log.debug("firePropertyChange(\"comSperreZahlEnabled\",{},{}", this.comSperreZahlEnabled, comSperreZahlEnabled);
		pcs.firePropertyChange("comSperreZahlEnabled", this.comSperreZahlEnabled, this.comSperreZahlEnabled = comSperreZahlEnabled);
	}

	public String getValKostenart() {
		return valKostenart;
	}

	public void setValKostenart(String valKostenart) {
		log.debug("firePropertyChange(valKostenart,{},{}", this.valKostenart, valKostenart);
		pcs.firePropertyChange("valKostenart", this.valKostenart, this.valKostenart = valKostenart);
	}

	public Boolean getValKostenartEnabled() {
		return valKostenartEnabled;
	}

	public void setValKostenartEnabled(Boolean valKostenartEnabled) {
		log.debug("firePropertyChange(\"valKostenartEnabled\",{},{}", this.valKostenartEnabled, valKostenartEnabled);
		pcs.firePropertyChange("valKostenartEnabled", this.valKostenartEnabled, this.valKostenartEnabled = valKostenartEnabled);
	}

	public String getComKostenart() {
		return comKostenart;
	}

	public void setComKostenart(String comKostenart) {
		log.debug("firePropertyChange(comKostenart,{},{}", this.comKostenart, comKostenart);
		pcs.firePropertyChange("comKostenart", this.comKostenart, this.comKostenart = comKostenart);
	}

	public Boolean getComKostenartEnabled() {
		return comKostenartEnabled;
	}

	public void setComKostenartEnabled(Boolean comKostenartEnabled) {
		log.debug("firePropertyChange(\"comKostenartEnabled\",{},{}", this.comKostenartEnabled, comKostenartEnabled);
		pcs.firePropertyChange("comKostenartEnabled", this.comKostenartEnabled, this.comKostenartEnabled = comKostenartEnabled);
	}

	public String getValKostenstelle() {
		return valKostenstelle;
	}

	public void setValKostenstelle(String valKostenstelle) {
		log.debug("firePropertyChange(valKostenstelle,{},{}", this.valKostenstelle, valKostenstelle);
		pcs.firePropertyChange("valKostenstelle", this.valKostenstelle, this.valKostenstelle = valKostenstelle);
	}

	public Boolean getValKostenstelleEnabled() {
		return valKostenstelleEnabled;
	}

	public void setValKostenstelleEnabled(Boolean valKostenstelleEnabled) {
		log.debug("firePropertyChange(\"valKostenstelleEnabled\",{},{}", this.valKostenstelleEnabled, valKostenstelleEnabled);
		// The fire call is split over two lines, but evaluation order is unchanged: the old flag
		// is read first, then the third argument assigns and supplies the new one.
		pcs.firePropertyChange("valKostenstelleEnabled", this.valKostenstelleEnabled,
				this.valKostenstelleEnabled = valKostenstelleEnabled);
	}

	public String getComKostenstelle() {
		return comKostenstelle;
	}

	public void setComKostenstelle(String comKostenstelle) {
		log.debug("firePropertyChange(comKostenstelle,{},{}", this.comKostenstelle, comKostenstelle);
		pcs.firePropertyChange("comKostenstelle", this.comKostenstelle, this.comKostenstelle = comKostenstelle);
	}

	public Boolean getComKostenstelleEnabled() {
		return comKostenstelleEnabled;
	}

	public void setComKostenstelleEnabled(Boolean comKostenstelleEnabled) {
		log.debug("firePropertyChange(\"comKostenstelleEnabled\",{},{}", this.comKostenstelleEnabled, comKostenstelleEnabled);
		pcs.firePropertyChange("comKostenstelleEnabled", this.comKostenstelleEnabled,
				this.comKostenstelleEnabled = comKostenstelleEnabled);
	}

	public String getValNettobetrag() {
		return valNettobetrag;
	}

	public void setValNettobetrag(String valNettobetrag) {
		log.debug("firePropertyChange(valNettobetrag,{},{}", this.valNettobetrag, valNettobetrag);
		pcs.firePropertyChange("valNettobetrag", this.valNettobetrag, this.valNettobetrag = valNettobetrag);
	}

	public Boolean getValNettobetragEnabled() {
		return valNettobetragEnabled;
	}

	public void setValNettobetragEnabled(Boolean valNettobetragEnabled) {
		log.debug("firePropertyChange(\"valNettobetragEnabled\",{},{}", this.valNettobetragEnabled, valNettobetragEnabled);
		pcs.firePropertyChange("valNettobetragEnabled", this.valNettobetragEnabled,
				this.valNettobetragEnabled = valNettobetragEnabled);
	}

	public String getComNettobetrag() {
		return comNettobetrag;
	}

	public void setComNettobetrag(String comNettobetrag) {
		log.debug("firePropertyChange(comNettobetrag,{},{}", this.comNettobetrag, comNettobetrag);
		pcs.firePropertyChange("comNettobetrag", this.comNettobetrag, this.comNettobetrag = comNettobetrag);
	}

	public Boolean getComNettobetragEnabled() {
		return comNettobetragEnabled;
	}

	public void setComNettobetragEnabled(Boolean comNettobetragEnabled) {
		log.debug("firePropertyChange(\"comNettobetragEnabled\",{},{}", this.comNettobetragEnabled, comNettobetragEnabled);
		pcs.firePropertyChange("comNettobetragEnabled", this.comNettobetragEnabled,
				this.comNettobetragEnabled = comNettobetragEnabled);
	}

	public String getValSteuerbetrag() {
		return valSteuerbetrag;
	}

	public void setValSteuerbetrag(String valSteuerbetrag) {
		log.debug("firePropertyChange(valSteuerbetrag,{},{}", this.valSteuerbetrag, valSteuerbetrag);
		pcs.firePropertyChange("valSteuerbetrag", this.valSteuerbetrag, this.valSteuerbetrag = valSteuerbetrag);
	}

	public Boolean getValSteuerbetragEnabled() {
		return valSteuerbetragEnabled;
	}

	public void setValSteuerbetragEnabled(Boolean valSteuerbetragEnabled) {
		log.debug("firePropertyChange(\"valSteuerbetragEnabled\",{},{}", this.valSteuerbetragEnabled, valSteuerbetragEnabled);
		pcs.firePropertyChange("valSteuerbetragEnabled", this.valSteuerbetragEnabled,
				this.valSteuerbetragEnabled = valSteuerbetragEnabled);
	}

	public String getComSteuerbetrag() {
		return comSteuerbetrag;
	}

	public void setComSteuerbetrag(String comSteuerbetrag) {
		log.debug("firePropertyChange(comSteuerbetrag,{},{}", this.comSteuerbetrag, comSteuerbetrag);
		pcs.firePropertyChange("comSteuerbetrag", this.comSteuerbetrag, this.comSteuerbetrag = comSteuerbetrag);
	}

	public Boolean getComSteuerbetragEnabled() {
		return comSteuerbetragEnabled;
	}

	public void setComSteuerbetragEnabled(Boolean comSteuerbetragEnabled) {
		log.debug("firePropertyChange(\"comSteuerbetragEnabled\",{},{}", this.comSteuerbetragEnabled, comSteuerbetragEnabled);
		pcs.firePropertyChange("comSteuerbetragEnabled", this.comSteuerbetragEnabled,
				this.comSteuerbetragEnabled = comSteuerbetragEnabled);
	}

	public Boolean getValLocked() {
		return valLocked;
	}

	/**
	 * Takes a Boolean, so this event carries Boolean old and new values, unlike the String events
	 * of the other val setters; after setValLocked(true), calling setValLocked(false) fires
	 * ("valLocked", true, false).
	 */
	public void setValLocked(Boolean valLocked) {
		log.debug("firePropertyChange(valLocked,{},{}", this.valLocked, valLocked);
		pcs.firePropertyChange("valLocked", this.valLocked, this.valLocked = valLocked);
	}

	public Boolean getValLockedEnabled() {
		return valLockedEnabled;
	}

	/**
	 * valLockedEnabled and valLocked are two independent Booleans with separate setters; each
	 * setter fires only its own name, so changing one never announces the other.
	 */
	public void setValLockedEnabled(Boolean valLockedEnabled) {
		log.debug("firePropertyChange(\"valLockedEnabled\",{},{}", this.valLockedEnabled, valLockedEnabled);
		pcs.firePropertyChange("valLockedEnabled", this.valLockedEnabled, this.valLockedEnabled = valLockedEnabled);
	}

	public String getComLocked() {
		return comLocked;
	}

	public void setComLocked(String comLocked) {
		log.debug("firePropertyChange(comLocked,{},{}", this.comLocked, comLocked);
		pcs.firePropertyChange("comLocked", this.comLocked, this.comLocked = comLocked);
	}

	public Boolean getComLockedEnabled() {
		return comLockedEnabled;
	}

	public void setComLockedEnabled(Boolean comLockedEnabled) {
		log.debug("firePropertyChange(\"comLockedEnabled\",{},{}", this.comLockedEnabled, comLockedEnabled);
		pcs.firePropertyChange("comLockedEnabled", this.comLockedEnabled, this.comLockedEnabled = comLockedEnabled);
	}

	public Boolean getRefreshhead() {
		return refreshhead;
	}

	/**
	 * init never writes refreshhead, so after init getRefreshhead still returns null unless this
	 * setter has run; a caller that needs a definite value has to set it here.
	 */
	public void setRefreshhead(Boolean refreshhead) {
		log.debug("firePropertyChange(refreshhead,{},{}", this.refreshhead, refreshhead);
		pcs.firePropertyChange("refreshhead", this.refreshhead, this.refreshhead = refreshhead);
	}

	public Boolean getRefreshheadEnabled() {
		return refreshheadEnabled;
	}

	public void setRefreshheadEnabled(Boolean refreshheadEnabled) {
		log.debug("firePropertyChange(\"refreshheadEnabled\",{},{}", this.refreshheadEnabled, refreshheadEnabled);
		pcs.firePropertyChange("refreshheadEnabled", this.refreshheadEnabled, this.refreshheadEnabled = refreshheadEnabled);
	}

	public Boolean getTodosgrpEnabled() {
		return todosgrpEnabled;
	}

	public void setTodosgrpEnabled(Boolean todosgrpEnabled) {
		log.debug("firePropertyChange(\"todosgrpEnabled\",{},{}", this.todosgrpEnabled, todosgrpEnabled);
		pcs.firePropertyChange("todosgrpEnabled", this.todosgrpEnabled, this.todosgrpEnabled = todosgrpEnabled);
	}

	public Boolean getDonesgrpEnabled() {
		return donesgrpEnabled;
	}

	public void setDonesgrpEnabled(Boolean donesgrpEnabled) {
		log.debug("firePropertyChange(\"donesgrpEnabled\",{},{}", this.donesgrpEnabled, donesgrpEnabled);
		pcs.firePropertyChange("donesgrpEnabled", this.donesgrpEnabled, this.donesgrpEnabled = donesgrpEnabled);
	}

	public Boolean getDatatblEnabled() {
		return datatblEnabled;
	}

	public void setDatatblEnabled(Boolean datatblEnabled) {
		log.debug("firePropertyChange(\"datatblEnabled\",{},{}", this.datatblEnabled, datatblEnabled);
		pcs.firePropertyChange("datatblEnabled", this.datatblEnabled, this.datatblEnabled = datatblEnabled);
	}

	public Boolean getWaitgrpEnabled() {
		return waitgrpEnabled;
	}

	public void setWaitgrpEnabled(Boolean waitgrpEnabled) {
		log.debug("firePropertyChange(\"waitgrpEnabled\",{},{}", this.waitgrpEnabled, waitgrpEnabled);
		pcs.firePropertyChange("waitgrpEnabled", this.waitgrpEnabled, this.waitgrpEnabled = waitgrpEnabled);
	}

	public Boolean getPosigrpEnabled() {
		return posigrpEnabled;
	}

	public void setPosigrpEnabled(Boolean posigrpEnabled) {
		log.debug("firePropertyChange(\"posigrpEnabled\",{},{}", this.posigrpEnabled, posigrpEnabled);
		pcs.firePropertyChange("posigrpEnabled", this.posigrpEnabled, this.posigrpEnabled = posigrpEnabled);
	}

	@Override
	public void init(String host, int port) {
		// Runs the base-class init first, passing host and port through unchanged; the resets
		// below follow it, so whatever the base class prepares in init is in place before the
		// first of these events is fired.
		super.init(host, port);
		// Both placeholders receive the current flag, because the reset to false only happens in
		// the third argument of the next call; the log therefore shows the value being replaced.
		log.debug("firePropertyChange(\"valFirmaEnabled\",{},{}", this.valFirmaEnabled, this.valFirmaEnabled);
		// Writes the field directly instead of calling setValFirmaEnabled, but with the same
		// argument order, so the event carries the previous flag as old value and false as new. On
		// a fresh object that is ("valFirmaEnabled", null, false); on a repeated init it is
		// ("valFirmaEnabled", false, false).
		pcs.firePropertyChange("valFirmaEnabled", this.valFirmaEnabled, this.valFirmaEnabled = false);
		log.debug("firePropertyChange(\"comFirmaEnabled\",{},{}", this.comFirmaEnabled, this.comFirmaEnabled);
		pcs.firePropertyChange("comFirmaEnabled", this.comFirmaEnabled, this.comFirmaEnabled = false);

		// The resets follow field declaration order, element by element with the val flag before
		// the com flag, so the disabling events arrive in that fixed sequence.
		log.debug("firePropertyChange(\"valBartEnabled\",{},{}", this.valBartEnabled, this.valBartEnabled);
		// The literal false is autoboxed to Boolean.FALSE, the shared cached instance, so after
		// init every reset flag refers to that same object.
		pcs.firePropertyChange("valBartEnabled", this.valBartEnabled, this.valBartEnabled = false);
		log.debug("firePropertyChange(\"comBartEnabled\",{},{}", this.comBartEnabled, this.comBartEnabled);
		pcs.firePropertyChange("comBartEnabled", this.comBartEnabled, this.comBartEnabled = false);

		log.debug("firePropertyChange(\"valBnummerEnabled\",{},{}", this.valBnummerEnabled, this.valBnummerEnabled);
		pcs.firePropertyChange("valBnummerEnabled", this.valBnummerEnabled, this.valBnummerEnabled = false);
		log.debug("firePropertyChange(\"comBnummerEnabled\",{},{}", this.comBnummerEnabled, this.comBnummerEnabled);
		pcs.firePropertyChange("comBnummerEnabled", this.comBnummerEnabled, this.comBnummerEnabled = false);

		log.debug("firePropertyChange(\"valReferenzEnabled\",{},{}", this.valReferenzEnabled, this.valReferenzEnabled);
		pcs.firePropertyChange("valReferenzEnabled", this.valReferenzEnabled, this.valReferenzEnabled = false);
		log.debug("firePropertyChange(\"comReferenzEnabled\",{},{}", this.comReferenzEnabled, this.comReferenzEnabled);
		pcs.firePropertyChange("comReferenzEnabled", this.comReferenzEnabled, this.comReferenzEnabled = false);

		log.debug("firePropertyChange(\"valBdatumEnabled\",{},{}", this.valBdatumEnabled, this.valBdatumEnabled);
		pcs.firePropertyChange("valBdatumEnabled", this.valBdatumEnabled, this.valBdatumEnabled = false);
		log.debug("firePropertyChange(\"comBdatumEnabled\",{},{}", this.comBdatumEnabled, this.comBdatumEnabled);
		pcs.firePropertyChange("comBdatumEnabled", this.comBdatumEnabled, this.comBdatumEnabled = false);

		log.debug("firePropertyChange(\"valBwaehrungEnabled\",{},{}", this.valBwaehrungEnabled, this.valBwaehrungEnabled);
		pcs.firePropertyChange("valBwaehrungEnabled", this.valBwaehrungEnabled, this.valBwaehrungEnabled = false);
		log.debug("firePropertyChange(\"comBwaehrungEnabled\",{},{}", this.comBwaehrungEnabled,
				this.comBwaehrungEnabled);
		pcs.firePropertyChange("comBwaehrungEnabled", this.comBwaehrungEnabled, this.comBwaehrungEnabled = false);

		log.debug("firePropertyChange(\"valGrossflagEnabled\",{},{}", this.valGrossflagEnabled,
				this.valGrossflagEnabled);
		pcs.firePropertyChange("valGrossflagEnabled", this.valGrossflagEnabled, this.valGrossflagEnabled = false);
		log.debug("firePropertyChange(\"comGrossflagEnabled\",{},{}", this.comGrossflagEnabled,
				this.comGrossflagEnabled);
		pcs.firePropertyChange("comGrossflagEnabled", this.comGrossflagEnabled, this.comGrossflagEnabled = false);

		log.debug("firePropertyChange(\"valBuchtextEnabled\",{},{}", this.valBuchtextEnabled, this.valBuchtextEnabled);
		pcs.firePropertyChange("valBuchtextEnabled", this.valBuchtextEnabled, this.valBuchtextEnabled = false);
		log.debug("firePropertyChange(\"comBuchtextEnabled\",{},{}", this.comBuchtextEnabled, this.comBuchtextEnabled);
		pcs.firePropertyChange("comBuchtextEnabled", this.comBuchtextEnabled, this.comBuchtextEnabled = false);

		log.debug("firePropertyChange(\"valArchivEnabled\",{},{}", this.valArchivEnabled, this.valArchivEnabled);
		pcs.firePropertyChange("valArchivEnabled", this.valArchivEnabled, this.valArchivEnabled = false);
		log.debug("firePropertyChange(\"comArchivEnabled\",{},{}", this.comArchivEnabled, this.comArchivEnabled);
		pcs.firePropertyChange("comArchivEnabled", this.comArchivEnabled, this.comArchivEnabled = false);

		log.debug("firePropertyChange(\"valPbuchschlEnabled\",{},{}", this.valPbuchschlEnabled, this.valPbuchschlEnabled);
		pcs.firePropertyChange("valPbuchschlEnabled", this.valPbuchschlEnabled, this.valPbuchschlEnabled = false);
		log.debug("firePropertyChange(\"comPbuchschlEnabled\",{},{}", this.comPbuchschlEnabled,
				this.comPbuchschlEnabled);
		pcs.firePropertyChange("comPbuchschlEnabled", this.comPbuchschlEnabled, this.comPbuchschlEnabled = false);

		log.debug("firePropertyChange(\"valPkontoEnabled\",{},{}", this.valPkontoEnabled, this.valPkontoEnabled);
		pcs.firePropertyChange("valPkontoEnabled", this.valPkontoEnabled, this.valPkontoEnabled = false);
		log.debug("firePropertyChange(\"comPkontoEnabled\",{},{}", this.comPkontoEnabled, this.comPkontoEnabled);
		pcs.firePropertyChange("comPkontoEnabled", this.comPkontoEnabled, this.comPkontoEnabled = false);

		log.debug("firePropertyChange(\"valPbetragEnabled\",{},{}", this.valPbetragEnabled, this.valPbetragEnabled);
		pcs.firePropertyChange("valPbetragEnabled", this.valPbetragEnabled, this.valPbetragEnabled = false);
		log.debug("firePropertyChange(\"comPbetragEnabled\",{},{}", this.comPbetragEnabled, this.comPbetragEnabled);
		pcs.firePropertyChange("comPbetragEnabled", this.comPbetragEnabled, this.comPbetragEnabled = false);

		log.debug("firePropertyChange(\"valPsteuerschlEnabled\",{},{}", this.valPsteuerschlEnabled,
				this.valPsteuerschlEnabled);
		// Split over two lines like a few others, with the same left-to-right evaluation: the old
		// flag is read before false is assigned.
		pcs.firePropertyChange("valPsteuerschlEnabled", this.valPsteuerschlEnabled,
				this.valPsteuerschlEnabled = false);
		log.debug("firePropertyChange(\"comPsteuerschlEnabled\",{},{}", this.comPsteuerschlEnabled,
				this.comPsteuerschlEnabled);
		pcs.firePropertyChange("comPsteuerschlEnabled", this.comPsteuerschlEnabled, this.comPsteuerschlEnabled = false);

		log.debug("firePropertyChange(\"valPostextEnabled\",{},{}", this.valPostextEnabled, this.valPostextEnabled);
		pcs.firePropertyChange("valPostextEnabled", this.valPostextEnabled, this.valPostextEnabled = false);
		log.debug("firePropertyChange(\"comPostextEnabled\",{},{}", this.comPostextEnabled, this.comPostextEnabled);
		pcs.firePropertyChange("comPostextEnabled", this.comPostextEnabled, this.comPostextEnabled = false);

		log.debug("firePropertyChange(\"valOpnrEnabled\",{},{}", this.valOpnrEnabled, this.valOpnrEnabled);
		pcs.firePropertyChange("valOpnrEnabled", this.valOpnrEnabled, this.valOpnrEnabled = false);
		log.debug("firePropertyChange(\"comOpnrEnabled\",{},{}", this.comOpnrEnabled, this.comOpnrEnabled);
		pcs.firePropertyChange("comOpnrEnabled", this.comOpnrEnabled, this.comOpnrEnabled = false);

		log.debug("firePropertyChange(\"valOptextEnabled\",{},{}", this.valOptextEnabled, this.valOptextEnabled);
		pcs.firePropertyChange("valOptextEnabled", this.valOptextEnabled, this.valOptextEnabled = false);
		log.debug("firePropertyChange(\"comOptextEnabled\",{},{}", this.comOptextEnabled, this.comOptextEnabled);
		pcs.firePropertyChange("comOptextEnabled", this.comOptextEnabled, this.comOptextEnabled = false);

		log.debug("firePropertyChange(\"valZahlkondiEnabled\",{},{}", this.valZahlkondiEnabled, this.valZahlkondiEnabled);
		pcs.firePropertyChange("valZahlkondiEnabled", this.valZahlkondiEnabled, this.valZahlkondiEnabled = false);
		log.debug("firePropertyChange(\"comZahlkondiEnabled\",{},{}", this.comZahlkondiEnabled, this.comZahlkondiEnabled);
		pcs.firePropertyChange("comZahlkondiEnabled", this.comZahlkondiEnabled, this.comZahlkondiEnabled = false);

		log.debug("firePropertyChange(\"valZahlartEnabled\",{},{}", this.valZahlartEnabled, this.valZahlartEnabled);
		pcs.firePropertyChange("valZahlartEnabled", this.valZahlartEnabled, this.valZahlartEnabled = false);
		log.debug("firePropertyChange(\"comZahlartEnabled\",{},{}", this.comZahlartEnabled, this.comZahlartEnabled);
		pcs.firePropertyChange("comZahlartEnabled", this.comZahlartEnabled, this.comZahlartEnabled = false);

		log.debug("firePropertyChange(\"valSperreMahnEnabled\",{},{}", this.valSperreMahnEnabled,
				this.valSperreMahnEnabled);
		pcs.firePropertyChange("valSperreMahnEnabled", this.valSperreMahnEnabled, this.valSperreMahnEnabled = false);
		log.debug("firePropertyChange(\"comSperreMahnEnabled\",{},{}", this.comSperreMahnEnabled,
				this.comSperreMahnEnabled);
		pcs.firePropertyChange("comSperreMahnEnabled", this.comSperreMahnEnabled, this.comSperreMahnEnabled = false);

		log.debug("firePropertyChange(\"valSperreZahlEnabled\",{},{}", this.valSperreZahlEnabled,
				this.valSperreZahlEnabled);
		pcs.firePropertyChange("valSperreZahlEnabled", this.valSperreZahlEnabled, this.valSperreZahlEnabled = false);
		log.debug("firePropertyChange(\"comSperreZahlEnabled\",{},{}", this.comSperreZahlEnabled,
				this.comSperreZahlEnabled);
		pcs.firePropertyChange("comSperreZahlEnabled", this.comSperreZahlEnabled, this.comSperreZahlEnabled = false);

		log.debug("firePropertyChange(\"valKostenartEnabled\",{},{}", this.valKostenartEnabled,
				this.valKostenartEnabled);
		pcs.firePropertyChange("valKostenartEnabled", this.valKostenartEnabled, this.valKostenartEnabled = false);
		log.debug("firePropertyChange(\"comKostenartEnabled\",{},{}", this.comKostenartEnabled,
				this.comKostenartEnabled);
		pcs.firePropertyChange("comKostenartEnabled", this.comKostenartEnabled, this.comKostenartEnabled = false);

		log.debug("firePropertyChange(\"valKostenstelleEnabled\",{},{}", this.valKostenstelleEnabled,
				this.valKostenstelleEnabled);
		pcs.firePropertyChange("valKostenstelleEnabled", this.valKostenstelleEnabled,this.valKostenstelleEnabled = false);
		log.debug("firePropertyChange(\"comKostenstelleEnabled\",{},{}", this.comKostenstelleEnabled, this.comKostenstelleEnabled);
		pcs.firePropertyChange("comKostenstelleEnabled", this.comKostenstelleEnabled, this.comKostenstelleEnabled = false);

		log.debug("firePropertyChange(\"valNettobetragEnabled\",{},{}", this.valNettobetragEnabled, this.valNettobetragEnabled);
		pcs.firePropertyChange("valNettobetragEnabled", this.valNettobetragEnabled,this.valNettobetragEnabled = false);
		log.debug("firePropertyChange(\"comNettobetragEnabled\",{},{}", this.comNettobetragEnabled,this.comNettobetragEnabled);
		pcs.firePropertyChange("comNettobetragEnabled", this.comNettobetragEnabled,this.comNettobetragEnabled = false);

		log.debug("firePropertyChange(\"valSteuerbetragEnabled\",{},{}", this.valSteuerbetragEnabled,this.valSteuerbetragEnabled);
		pcs.firePropertyChange("valSteuerbetragEnabled", this.valSteuerbetragEnabled,this.valSteuerbetragEnabled = false);
		log.debug("firePropertyChange(\"comSteuerbetragEnabled\",{},{}", this.comSteuerbetragEnabled, this.comSteuerbetragEnabled);
		pcs.firePropertyChange("comSteuerbetragEnabled", this.comSteuerbetragEnabled,this.comSteuerbetragEnabled = false);

		// The Locked flags are reset like the others, but valLocked itself is not written, so a
		// value set earlier with setValLocked survives init.
		log.debug("firePropertyChange(\"valLockedEnabled\",{},{}", this.valLockedEnabled, this.valLockedEnabled);
		pcs.firePropertyChange("valLockedEnabled", this.valLockedEnabled, this.valLockedEnabled = false);
		log.debug("firePropertyChange(\"comLockedEnabled\",{},{}", this.comLockedEnabled, this.comLockedEnabled);
		pcs.firePropertyChange("comLockedEnabled", this.comLockedEnabled, this.comLockedEnabled = false);

		// local autonomic elements:
		log.debug("firePropertyChange(\"refreshheadEnabled\",{},{}", this.refreshheadEnabled, this.refreshheadEnabled);
		// Of the refreshhead pair, init touches only this enabled flag; the refreshhead value
		// keeps whatever setRefreshhead last stored, or null.
		pcs.firePropertyChange("refreshheadEnabled", this.refreshheadEnabled, this.refreshheadEnabled = false);

		log.debug("firePropertyChange(\"todosgrpEnabled\",{},{}", this.todosgrpEnabled, this.todosgrpEnabled);
		pcs.firePropertyChange("todosgrpEnabled", this.todosgrpEnabled, this.todosgrpEnabled = false);
		log.debug("firePropertyChange(\"donesgrpEnabled\",{},{}", this.donesgrpEnabled, this.donesgrpEnabled);
		pcs.firePropertyChange("donesgrpEnabled", this.donesgrpEnabled, this.donesgrpEnabled = false);
		log.debug("firePropertyChange(\"datatblEnabled\",{},{}", this.datatblEnabled, this.datatblEnabled);
		pcs.firePropertyChange("datatblEnabled", this.datatblEnabled, this.datatblEnabled = false);

		log.debug("firePropertyChange(\"waitgrpEnabled\",{},{}", this.waitgrpEnabled, this.waitgrpEnabled);
		pcs.firePropertyChange("waitgrpEnabled", this.waitgrpEnabled, this.waitgrpEnabled = false);
		log.debug("firePropertyChange(\"posigrpEnabled\",{},{}", this.posigrpEnabled, this.posigrpEnabled);
		// Last step of init; once it returns, every field ending in Enabled is false and no value
		// field, String or Boolean, has been changed.
		pcs.firePropertyChange("posigrpEnabled", this.posigrpEnabled, this.posigrpEnabled = false);

	}
}
