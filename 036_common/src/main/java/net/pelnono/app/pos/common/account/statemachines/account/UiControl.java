/*
 * Holds the observable state of a form as paired properties: mostly String value and com
 * properties for a series of named items, a Boolean enabled flag beside each of them, two Date
 * properties, a Boolean refreshhead, and enabled flags for several groups and a table. Every
 * setter logs the old and new value, stores the new one and passes the change to the inherited pcs
 * under a name equal to the field name, so code holding this object can observe each property
 * separately. Values come in only through setters and go out only through getters, and no property
 * is computed from another. init first runs the base class's init with host and port, then drives
 * every enabled flag to false with one pcs call per flag, and leaves all value properties as they
 * were.
 */
package net.pelnono.app.pos.common.account.statemachines.account;

import java.util.Date;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * No constructor and no field initial values are declared, so every property starts as null,
 * including the Boolean flags. Until init runs, getValFirmaEnabled() and its siblings return null,
 * and unboxing such a result to boolean throws NullPointerException. All change notification goes
 * through pcs, a field inherited from AbstractEventSource, whose firePropertyChange is called with
 * a name, the old value and the new value.
 */
public class UiControl extends AbstractEventSource {
	
	/**
	 * The logger is looked up by a fixed name string rather than by class, so log configuration
	 * must target that exact name. It is an instance field, so each UiControl does its own lookup
	 * when constructed. Setters write to it at debug level with {} placeholders, which SLF4J fills
	 * in only when debug is enabled for this name.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.account.statemachines.account.UiControl");

	/**
	 * No setter validates or normalises text, so null, an empty string and padded text are all
	 * stored exactly as passed.
	 */
	private String valFirma;

	/**
	 * Returns the stored reference as is; String is immutable, so callers cannot alter the stored
	 * value through it.
	 */
	public String getValFirma() {
		return this.valFirma;
	}

	/**
	 * Java evaluates the three arguments left to right, so the old value is read before the
	 * assignment in the third argument runs. Example: the field holds "A" and setValFirma("B") is
	 * called; the old value read is "A", "B" is stored, and the assignment expression yields "B",
	 * so pcs gets ("valFirma", "A", "B"). The field already holds "B" when pcs is called, so a
	 * listener calling getValFirma() sees the new value, and the store stands even if pcs or a
	 * listener throws.
	 */
	public void setValFirma(String valFirma) {
		// Both placeholders are filled from values read before the store, so the log line shows
		// old then new, matching the pair the event will carry.
		log.debug("firePropertyChange(valFirma,{},{}", this.valFirma, valFirma);
		// The event name is a plain string literal that nothing checks against the field, so
		// renaming the field or this method still sends events as "valFirma" until the literal is
		// changed too.
		pcs.firePropertyChange("valFirma", this.valFirma, this.valFirma = valFirma);
	}
	/**
	 * A boxed Boolean with three states: null until init or a setter runs, Boolean.FALSE after
	 * init, or whatever a caller later sets, including null again.
	 */
	private Boolean valFirmaEnabled;

	/**
	 * Returns the boxed flag itself, so callers must handle null before init. After init it is
	 * Boolean.FALSE until a setter changes it.
	 */
	public Boolean getValFirmaEnabled() {
		return this.valFirmaEnabled;
	}

	/**
	 * Accepts null, which puts the flag back to its state before init, and the event then carries
	 * null as its new value. Example: after init the flag is false, and setValFirmaEnabled(true)
	 * sends old false and new true.
	 */
	public void setValFirmaEnabled(Boolean valFirmaEnabled) {
		// Unlike the value setters, the log text quotes the property name with escaped quotes;
		// only the log output differs.
		log.debug("firePropertyChange(\"valFirmaEnabled\",{},{}", this.valFirmaEnabled, valFirmaEnabled);
		pcs.firePropertyChange("valFirmaEnabled", this.valFirmaEnabled, this.valFirmaEnabled = valFirmaEnabled);
	}
	/**
	 * comFirma is a String property separate from valFirma, with its own event name, so setting
	 * one neither changes nor reports the other.
	 */
	private String comFirma;

	public String getComFirma() {
		return this.comFirma;
	}

	/**
	 * To update both valFirma and comFirma, callers must call both setters. Listeners then see two
	 * events, one per name, in the order the calls are made.
	 */
	public void setComFirma(String comFirma) {
		log.debug("firePropertyChange(comFirma,{},{}", this.comFirma, comFirma);
		pcs.firePropertyChange("comFirma", this.comFirma, this.comFirma = comFirma);
	}
	/**
	 * init resets this flag to false along with valFirmaEnabled, so the two start equal, but each
	 * changes afterwards only through its own setter.
	 */
	private Boolean comFirmaEnabled;

	public Boolean getComFirmaEnabled() {
		return this.comFirmaEnabled;
	}

	/**
	 * Example: after init the flag is false. setComFirmaEnabled(true) reads false, stores true and
	 * hands pcs old false and new true. A second identical call hands pcs true and true.
	 */
	public void setComFirmaEnabled(Boolean comFirmaEnabled) {
		log.debug("firePropertyChange(\"comFirmaEnabled\",{},{}", this.comFirmaEnabled, comFirmaEnabled);
		pcs.firePropertyChange("comFirmaEnabled", this.comFirmaEnabled, this.comFirmaEnabled = comFirmaEnabled);
	}
	/**
	 * valBart follows the same pattern as valFirma: a String stored as given and reported under
	 * its own field name.
	 */
	private String valBart;

	public String getValBart() {
		return this.valBart;
	}

	/**
	 * With the field at null, setValBart("x") sends old null and new "x". A later setValBart(null)
	 * sends old "x" and new null, and the field is null again.
	 */
	public void setValBart(String valBart) {
		log.debug("firePropertyChange(valBart,{},{}", this.valBart, valBart);
		pcs.firePropertyChange("valBart", this.valBart, this.valBart = valBart);
	}
	/**
	 * No setter checks any enabled flag, so valBart can still receive a value through setValBart
	 * while valBartEnabled is false.
	 */
	private Boolean valBartEnabled;

	public Boolean getValBartEnabled() {
		return this.valBartEnabled;
	}

	/**
	 * Touches only its own field: setting it to false does not clear valBart, and setting it back
	 * to true restores nothing.
	 */
	public void setValBartEnabled(Boolean valBartEnabled) {
		log.debug("firePropertyChange(\"valBartEnabled\",{},{}", this.valBartEnabled, valBartEnabled);
		pcs.firePropertyChange("valBartEnabled", this.valBartEnabled, this.valBartEnabled = valBartEnabled);
	}
	/**
	 * comBart is the String partner of valBart; its setter leaves valBart and both Bart flags
	 * untouched.
	 */
	private String comBart;

	public String getComBart() {
		return this.comBart;
	}

	/**
	 * Takes any String, including null; a null argument clears the field, and the event carries
	 * null as its new value.
	 */
	public void setComBart(String comBart) {
		log.debug("firePropertyChange(comBart,{},{}", this.comBart, comBart);
		pcs.firePropertyChange("comBart", this.comBart, this.comBart = comBart);
	}
	/**
	 * init resets this flag right after valBartEnabled, in declaration order, so listeners see the
	 * Bart pair reset val first, then com.
	 */
	private Boolean comBartEnabled;

	public Boolean getComBartEnabled() {
		return this.comBartEnabled;
	}

	public void setComBartEnabled(Boolean comBartEnabled) {
		log.debug("firePropertyChange(\"comBartEnabled\",{},{}", this.comBartEnabled, comBartEnabled);
		pcs.firePropertyChange("comBartEnabled", this.comBartEnabled, this.comBartEnabled = comBartEnabled);
	}
	/**
	 * Typed String like the other val fields; the setter applies no parsing, so any text is stored
	 * and reported.
	 */
	private String valBnummer;

	public String getValBnummer() {
		return this.valBnummer;
	}

	/**
	 * Repeating the same argument still calls pcs, and any suppression of equal old and new values
	 * is left to pcs. Example: two calls with "7" give pcs ("valBnummer", null, "7") and then
	 * ("valBnummer", "7", "7").
	 */
	public void setValBnummer(String valBnummer) {
		log.debug("firePropertyChange(valBnummer,{},{}", this.valBnummer, valBnummer);
		pcs.firePropertyChange("valBnummer", this.valBnummer, this.valBnummer = valBnummer);
	}
	/**
	 * No method here branches on this flag; it is only stored, returned, reported and reset by
	 * init.
	 */
	private Boolean valBnummerEnabled;

	public Boolean getValBnummerEnabled() {
		return this.valBnummerEnabled;
	}

	/**
	 * Passing null returns the flag to its state before init. A later init then sets it back to
	 * false, with null as the old value.
	 */
	public void setValBnummerEnabled(Boolean valBnummerEnabled) {
		log.debug("firePropertyChange(\"valBnummerEnabled\",{},{}", this.valBnummerEnabled, valBnummerEnabled);
		pcs.firePropertyChange("valBnummerEnabled", this.valBnummerEnabled, this.valBnummerEnabled = valBnummerEnabled);
	}
	/**
	 * The String partner of valBnummer, with its own getter, setter and event name.
	 */
	private String comBnummer;

	public String getComBnummer() {
		return this.comBnummer;
	}

	/**
	 * If a listener handling this event calls setComBnummer again, the nested call reads the
	 * field, which already holds the outer new value, as its old value.
	 */
	public void setComBnummer(String comBnummer) {
		log.debug("firePropertyChange(comBnummer,{},{}", this.comBnummer, comBnummer);
		pcs.firePropertyChange("comBnummer", this.comBnummer, this.comBnummer = comBnummer);
	}
	private Boolean comBnummerEnabled;

	public Boolean getComBnummerEnabled() {
		return this.comBnummerEnabled;
	}

	public void setComBnummerEnabled(Boolean comBnummerEnabled) {
		log.debug("firePropertyChange(\"comBnummerEnabled\",{},{}", this.comBnummerEnabled, comBnummerEnabled);
		pcs.firePropertyChange("comBnummerEnabled", this.comBnummerEnabled, this.comBnummerEnabled = comBnummerEnabled);
	}
	/**
	 * Holds the text most recently given to setValReferenz, or null if none was given.
	 */
	private String valReferenz;

	public String getValReferenz() {
		return this.valReferenz;
	}

	/**
	 * The debug line is written before the store, so it appears in the log even if pcs then fails.
	 */
	public void setValReferenz(String valReferenz) {
		log.debug("firePropertyChange(valReferenz,{},{}", this.valReferenz, valReferenz);
		pcs.firePropertyChange("valReferenz", this.valReferenz, this.valReferenz = valReferenz);
	}
	/**
	 * Separate from valReferenz: calling setValReferenzEnabled(false) leaves valReferenz and its
	 * events unchanged.
	 */
	private Boolean valReferenzEnabled;

	public Boolean getValReferenzEnabled() {
		return this.valReferenzEnabled;
	}

	public void setValReferenzEnabled(Boolean valReferenzEnabled) {
		log.debug("firePropertyChange(\"valReferenzEnabled\",{},{}", this.valReferenzEnabled, valReferenzEnabled);
		pcs.firePropertyChange("valReferenzEnabled", this.valReferenzEnabled, this.valReferenzEnabled = valReferenzEnabled);
	}
	/**
	 * Another String property, with no link to valReferenz in the code.
	 */
	private String comReferenz;

	public String getComReferenz() {
		return this.comReferenz;
	}

	/**
	 * Sequence example: setComReferenz("a") then setComReferenz("b") sends (null, "a") and then
	 * ("a", "b"); each old value is whatever the previous call stored.
	 */
	public void setComReferenz(String comReferenz) {
		log.debug("firePropertyChange(comReferenz,{},{}", this.comReferenz, comReferenz);
		pcs.firePropertyChange("comReferenz", this.comReferenz, this.comReferenz = comReferenz);
	}
	private Boolean comReferenzEnabled;

	public Boolean getComReferenzEnabled() {
		return this.comReferenzEnabled;
	}

	public void setComReferenzEnabled(Boolean comReferenzEnabled) {
		log.debug("firePropertyChange(\"comReferenzEnabled\",{},{}", this.comReferenzEnabled, comReferenzEnabled);
		pcs.firePropertyChange("comReferenzEnabled", this.comReferenzEnabled, this.comReferenzEnabled = comReferenzEnabled);
	}
	/**
	 * Typed String, unlike the Date-typed bdayFrom and bdayTo, so any text passed is stored
	 * without conversion or range checks.
	 */
	private String valBdatum;

	public String getValBdatum() {
		return this.valBdatum;
	}

	/**
	 * Because the parameter is a String, a Date value has to be formatted by the caller before it
	 * can be set here.
	 */
	public void setValBdatum(String valBdatum) {
		log.debug("firePropertyChange(valBdatum,{},{}", this.valBdatum, valBdatum);
		pcs.firePropertyChange("valBdatum", this.valBdatum, this.valBdatum = valBdatum);
	}
	private Boolean valBdatumEnabled;

	public Boolean getValBdatumEnabled() {
		return this.valBdatumEnabled;
	}

	public void setValBdatumEnabled(Boolean valBdatumEnabled) {
		log.debug("firePropertyChange(\"valBdatumEnabled\",{},{}", this.valBdatumEnabled, valBdatumEnabled);
		pcs.firePropertyChange("valBdatumEnabled", this.valBdatumEnabled, this.valBdatumEnabled = valBdatumEnabled);
	}
	/**
	 * Also a String; both Bdatum properties change only through their own setters.
	 */
	private String comBdatum;

	public String getComBdatum() {
		return this.comBdatum;
	}

	public void setComBdatum(String comBdatum) {
		log.debug("firePropertyChange(comBdatum,{},{}", this.comBdatum, comBdatum);
		pcs.firePropertyChange("comBdatum", this.comBdatum, this.comBdatum = comBdatum);
	}
	private Boolean comBdatumEnabled;

	public Boolean getComBdatumEnabled() {
		return this.comBdatumEnabled;
	}

	public void setComBdatumEnabled(Boolean comBdatumEnabled) {
		log.debug("firePropertyChange(\"comBdatumEnabled\",{},{}", this.comBdatumEnabled, comBdatumEnabled);
		pcs.firePropertyChange("comBdatumEnabled", this.comBdatumEnabled, this.comBdatumEnabled = comBdatumEnabled);
	}
	/**
	 * Stored with no trimming or case folding, so "x" and "x " are distinct values, and switching
	 * between them counts as a change.
	 */
	private String valBwaehrung;

	public String getValBwaehrung() {
		return this.valBwaehrung;
	}

	public void setValBwaehrung(String valBwaehrung) {
		log.debug("firePropertyChange(valBwaehrung,{},{}", this.valBwaehrung, valBwaehrung);
		pcs.firePropertyChange("valBwaehrung", this.valBwaehrung, this.valBwaehrung = valBwaehrung);
	}
	private Boolean valBwaehrungEnabled;

	public Boolean getValBwaehrungEnabled() {
		return this.valBwaehrungEnabled;
	}

	public void setValBwaehrungEnabled(Boolean valBwaehrungEnabled) {
		log.debug("firePropertyChange(\"valBwaehrungEnabled\",{},{}", this.valBwaehrungEnabled, valBwaehrungEnabled);
		pcs.firePropertyChange("valBwaehrungEnabled", this.valBwaehrungEnabled, this.valBwaehrungEnabled = valBwaehrungEnabled);
	}
	/**
	 * No method sets several properties at once, so refreshing all com values takes one setter
	 * call per property, each with its own event.
	 */
	private String comBwaehrung;

	public String getComBwaehrung() {
		return this.comBwaehrung;
	}

	public void setComBwaehrung(String comBwaehrung) {
		log.debug("firePropertyChange(comBwaehrung,{},{}", this.comBwaehrung, comBwaehrung);
		pcs.firePropertyChange("comBwaehrung", this.comBwaehrung, this.comBwaehrung = comBwaehrung);
	}
	private Boolean comBwaehrungEnabled;

	public Boolean getComBwaehrungEnabled() {
		return this.comBwaehrungEnabled;
	}

	public void setComBwaehrungEnabled(Boolean comBwaehrungEnabled) {
		log.debug("firePropertyChange(\"comBwaehrungEnabled\",{},{}", this.comBwaehrungEnabled, comBwaehrungEnabled);
		pcs.firePropertyChange("comBwaehrungEnabled", this.comBwaehrungEnabled, this.comBwaehrungEnabled = comBwaehrungEnabled);
	}
	/**
	 * valGrossflag is typed String, whereas valLocked is Boolean. The setter accepts any text, so
	 * callers comparing it must compare strings.
	 */
	private String valGrossflag;

	public String getValGrossflag() {
		return this.valGrossflag;
	}

	/**
	 * Any comparison of old and new happens inside pcs; here the old value is simply the reference
	 * read from the field.
	 */
	public void setValGrossflag(String valGrossflag) {
		log.debug("firePropertyChange(valGrossflag,{},{}", this.valGrossflag, valGrossflag);
		pcs.firePropertyChange("valGrossflag", this.valGrossflag, this.valGrossflag = valGrossflag);
	}
	private Boolean valGrossflagEnabled;

	public Boolean getValGrossflagEnabled() {
		return this.valGrossflagEnabled;
	}

	public void setValGrossflagEnabled(Boolean valGrossflagEnabled) {
		log.debug("firePropertyChange(\"valGrossflagEnabled\",{},{}", this.valGrossflagEnabled, valGrossflagEnabled);
		pcs.firePropertyChange("valGrossflagEnabled", this.valGrossflagEnabled, this.valGrossflagEnabled = valGrossflagEnabled);
	}
	/**
	 * Likewise a String, with its own event name.
	 */
	private String comGrossflag;

	public String getComGrossflag() {
		return this.comGrossflag;
	}

	public void setComGrossflag(String comGrossflag) {
		log.debug("firePropertyChange(comGrossflag,{},{}", this.comGrossflag, comGrossflag);
		pcs.firePropertyChange("comGrossflag", this.comGrossflag, this.comGrossflag = comGrossflag);
	}
	private Boolean comGrossflagEnabled;

	public Boolean getComGrossflagEnabled() {
		return this.comGrossflagEnabled;
	}

	public void setComGrossflagEnabled(Boolean comGrossflagEnabled) {
		log.debug("firePropertyChange(\"comGrossflagEnabled\",{},{}", this.comGrossflagEnabled, comGrossflagEnabled);
		pcs.firePropertyChange("comGrossflagEnabled", this.comGrossflagEnabled, this.comGrossflagEnabled = comGrossflagEnabled);
	}
	/**
	 * No length bound is applied; valBuchtext may hold text of any size.
	 */
	private String valBuchtext;

	public String getValBuchtext() {
		return this.valBuchtext;
	}

	/**
	 * At debug level the log line contains the full old and new text, so long values appear in
	 * full when that level is on.
	 */
	public void setValBuchtext(String valBuchtext) {
		log.debug("firePropertyChange(valBuchtext,{},{}", this.valBuchtext, valBuchtext);
		pcs.firePropertyChange("valBuchtext", this.valBuchtext, this.valBuchtext = valBuchtext);
	}
	private Boolean valBuchtextEnabled;

	public Boolean getValBuchtextEnabled() {
		return this.valBuchtextEnabled;
	}

	public void setValBuchtextEnabled(Boolean valBuchtextEnabled) {
		log.debug("firePropertyChange(\"valBuchtextEnabled\",{},{}", this.valBuchtextEnabled, valBuchtextEnabled);
		pcs.firePropertyChange("valBuchtextEnabled", this.valBuchtextEnabled, this.valBuchtextEnabled = valBuchtextEnabled);
	}
	private String comBuchtext;

	public String getComBuchtext() {
		return this.comBuchtext;
	}

	public void setComBuchtext(String comBuchtext) {
		log.debug("firePropertyChange(comBuchtext,{},{}", this.comBuchtext, comBuchtext);
		pcs.firePropertyChange("comBuchtext", this.comBuchtext, this.comBuchtext = comBuchtext);
	}
	private Boolean comBuchtextEnabled;

	public Boolean getComBuchtextEnabled() {
		return this.comBuchtextEnabled;
	}

	public void setComBuchtextEnabled(Boolean comBuchtextEnabled) {
		log.debug("firePropertyChange(\"comBuchtextEnabled\",{},{}", this.comBuchtextEnabled, comBuchtextEnabled);
		pcs.firePropertyChange("comBuchtextEnabled", this.comBuchtextEnabled, this.comBuchtextEnabled = comBuchtextEnabled);
	}
	/**
	 * A String property that stays null until its setter runs; init leaves it alone.
	 */
	private String valArchiv;

	public String getValArchiv() {
		return this.valArchiv;
	}

	public void setValArchiv(String valArchiv) {
		log.debug("firePropertyChange(valArchiv,{},{}", this.valArchiv, valArchiv);
		pcs.firePropertyChange("valArchiv", this.valArchiv, this.valArchiv = valArchiv);
	}
	private Boolean valArchivEnabled;

	public Boolean getValArchivEnabled() {
		return this.valArchivEnabled;
	}

	public void setValArchivEnabled(Boolean valArchivEnabled) {
		log.debug("firePropertyChange(\"valArchivEnabled\",{},{}", this.valArchivEnabled, valArchivEnabled);
		pcs.firePropertyChange("valArchivEnabled", this.valArchivEnabled, this.valArchivEnabled = valArchivEnabled);
	}
	private String comArchiv;

	public String getComArchiv() {
		return this.comArchiv;
	}

	public void setComArchiv(String comArchiv) {
		log.debug("firePropertyChange(comArchiv,{},{}", this.comArchiv, comArchiv);
		pcs.firePropertyChange("comArchiv", this.comArchiv, this.comArchiv = comArchiv);
	}
	private Boolean comArchivEnabled;

	public Boolean getComArchivEnabled() {
		return this.comArchivEnabled;
	}

	public void setComArchivEnabled(Boolean comArchivEnabled) {
		log.debug("firePropertyChange(\"comArchivEnabled\",{},{}", this.comArchivEnabled, comArchivEnabled);
		pcs.firePropertyChange("comArchivEnabled", this.comArchivEnabled, this.comArchivEnabled = comArchivEnabled);
	}
	/**
	 * Kept exactly as given: the setter does no lookup or check against any list.
	 */
	private String valPbuchschl;

	public String getValPbuchschl() {
		return this.valPbuchschl;
	}

	public void setValPbuchschl(String valPbuchschl) {
		log.debug("firePropertyChange(valPbuchschl,{},{}", this.valPbuchschl, valPbuchschl);
		pcs.firePropertyChange("valPbuchschl", this.valPbuchschl, this.valPbuchschl = valPbuchschl);
	}
	private Boolean valPbuchschlEnabled;

	public Boolean getValPbuchschlEnabled() {
		return this.valPbuchschlEnabled;
	}

	public void setValPbuchschlEnabled(Boolean valPbuchschlEnabled) {
		log.debug("firePropertyChange(\"valPbuchschlEnabled\",{},{}", this.valPbuchschlEnabled, valPbuchschlEnabled);
		pcs.firePropertyChange("valPbuchschlEnabled", this.valPbuchschlEnabled, this.valPbuchschlEnabled = valPbuchschlEnabled);
	}
	/**
	 * Companion String, set and reported independently of valPbuchschl.
	 */
	private String comPbuchschl;

	public String getComPbuchschl() {
		return this.comPbuchschl;
	}

	public void setComPbuchschl(String comPbuchschl) {
		log.debug("firePropertyChange(comPbuchschl,{},{}", this.comPbuchschl, comPbuchschl);
		pcs.firePropertyChange("comPbuchschl", this.comPbuchschl, this.comPbuchschl = comPbuchschl);
	}
	private Boolean comPbuchschlEnabled;

	public Boolean getComPbuchschlEnabled() {
		return this.comPbuchschlEnabled;
	}

	public void setComPbuchschlEnabled(Boolean comPbuchschlEnabled) {
		log.debug("firePropertyChange(\"comPbuchschlEnabled\",{},{}", this.comPbuchschlEnabled, comPbuchschlEnabled);
		pcs.firePropertyChange("comPbuchschlEnabled", this.comPbuchschlEnabled, this.comPbuchschlEnabled = comPbuchschlEnabled);
	}
	/**
	 * Stored as a String, so any leading zeros in the passed text are kept.
	 */
	private String valPkonto;

	public String getValPkonto() {
		return this.valPkonto;
	}

	public void setValPkonto(String valPkonto) {
		log.debug("firePropertyChange(valPkonto,{},{}", this.valPkonto, valPkonto);
		pcs.firePropertyChange("valPkonto", this.valPkonto, this.valPkonto = valPkonto);
	}
	private Boolean valPkontoEnabled;

	public Boolean getValPkontoEnabled() {
		return this.valPkontoEnabled;
	}

	public void setValPkontoEnabled(Boolean valPkontoEnabled) {
		log.debug("firePropertyChange(\"valPkontoEnabled\",{},{}", this.valPkontoEnabled, valPkontoEnabled);
		pcs.firePropertyChange("valPkontoEnabled", this.valPkontoEnabled, this.valPkontoEnabled = valPkontoEnabled);
	}
	private String comPkonto;

	public String getComPkonto() {
		return this.comPkonto;
	}

	public void setComPkonto(String comPkonto) {
		log.debug("firePropertyChange(comPkonto,{},{}", this.comPkonto, comPkonto);
		pcs.firePropertyChange("comPkonto", this.comPkonto, this.comPkonto = comPkonto);
	}
	private Boolean comPkontoEnabled;

	public Boolean getComPkontoEnabled() {
		return this.comPkontoEnabled;
	}

	public void setComPkontoEnabled(Boolean comPkontoEnabled) {
		log.debug("firePropertyChange(\"comPkontoEnabled\",{},{}", this.comPkontoEnabled, comPkontoEnabled);
		pcs.firePropertyChange("comPkontoEnabled", this.comPkontoEnabled, this.comPkontoEnabled = comPkontoEnabled);
	}
	/**
	 * valPbetrag is a String, not a numeric type, so no rounding, scale or locale handling happens
	 * here; "1,50" and "1.50" are different values.
	 */
	private String valPbetrag;

	public String getValPbetrag() {
		return this.valPbetrag;
	}

	/**
	 * Passing the same amount in another written form, such as "1.5" after "1.50", is a change by
	 * String content and reaches pcs as old "1.50" and new "1.5".
	 */
	public void setValPbetrag(String valPbetrag) {
		log.debug("firePropertyChange(valPbetrag,{},{}", this.valPbetrag, valPbetrag);
		pcs.firePropertyChange("valPbetrag", this.valPbetrag, this.valPbetrag = valPbetrag);
	}
	private Boolean valPbetragEnabled;

	public Boolean getValPbetragEnabled() {
		return this.valPbetragEnabled;
	}

	public void setValPbetragEnabled(Boolean valPbetragEnabled) {
		log.debug("firePropertyChange(\"valPbetragEnabled\",{},{}", this.valPbetragEnabled, valPbetragEnabled);
		pcs.firePropertyChange("valPbetragEnabled", this.valPbetragEnabled, this.valPbetragEnabled = valPbetragEnabled);
	}
	private String comPbetrag;

	public String getComPbetrag() {
		return this.comPbetrag;
	}

	public void setComPbetrag(String comPbetrag) {
		log.debug("firePropertyChange(comPbetrag,{},{}", this.comPbetrag, comPbetrag);
		pcs.firePropertyChange("comPbetrag", this.comPbetrag, this.comPbetrag = comPbetrag);
	}
	private Boolean comPbetragEnabled;

	public Boolean getComPbetragEnabled() {
		return this.comPbetragEnabled;
	}

	public void setComPbetragEnabled(Boolean comPbetragEnabled) {
		log.debug("firePropertyChange(\"comPbetragEnabled\",{},{}", this.comPbetragEnabled, comPbetragEnabled);
		pcs.firePropertyChange("comPbetragEnabled", this.comPbetragEnabled, this.comPbetragEnabled = comPbetragEnabled);
	}
	/**
	 * A String, with an enabled flag and a com partner like the other items.
	 */
	private String valPsteuerschl;

	public String getValPsteuerschl() {
		return this.valPsteuerschl;
	}

	public void setValPsteuerschl(String valPsteuerschl) {
		log.debug("firePropertyChange(valPsteuerschl,{},{}", this.valPsteuerschl, valPsteuerschl);
		pcs.firePropertyChange("valPsteuerschl", this.valPsteuerschl, this.valPsteuerschl = valPsteuerschl);
	}
	private Boolean valPsteuerschlEnabled;

	public Boolean getValPsteuerschlEnabled() {
		return this.valPsteuerschlEnabled;
	}

	public void setValPsteuerschlEnabled(Boolean valPsteuerschlEnabled) {
		// The log call wraps onto the next line but is one statement, with the same effect as the
		// single-line logs.
		log.debug("firePropertyChange(\"valPsteuerschlEnabled\",{},{}", this.valPsteuerschlEnabled,
				valPsteuerschlEnabled);
		pcs.firePropertyChange("valPsteuerschlEnabled", this.valPsteuerschlEnabled, this.valPsteuerschlEnabled = valPsteuerschlEnabled);
	}
	private String comPsteuerschl;

	public String getComPsteuerschl() {
		return this.comPsteuerschl;
	}

	public void setComPsteuerschl(String comPsteuerschl) {
		log.debug("firePropertyChange(comPsteuerschl,{},{}", this.comPsteuerschl, comPsteuerschl);
		pcs.firePropertyChange("comPsteuerschl", this.comPsteuerschl, this.comPsteuerschl = comPsteuerschl);
	}
	private Boolean comPsteuerschlEnabled;

	public Boolean getComPsteuerschlEnabled() {
		return this.comPsteuerschlEnabled;
	}

	public void setComPsteuerschlEnabled(Boolean comPsteuerschlEnabled) {
		log.debug("firePropertyChange(\"comPsteuerschlEnabled\",{},{}", this.comPsteuerschlEnabled,
				comPsteuerschlEnabled);
		pcs.firePropertyChange("comPsteuerschlEnabled", this.comPsteuerschlEnabled, this.comPsteuerschlEnabled = comPsteuerschlEnabled);
	}
	/**
	 * Text stored as given; null is allowed.
	 */
	private String valPostext;

	public String getValPostext() {
		return this.valPostext;
	}

	public void setValPostext(String valPostext) {
		log.debug("firePropertyChange(valPostext,{},{}", this.valPostext, valPostext);
		pcs.firePropertyChange("valPostext", this.valPostext, this.valPostext = valPostext);
	}
	private Boolean valPostextEnabled;

	public Boolean getValPostextEnabled() {
		return this.valPostextEnabled;
	}

	public void setValPostextEnabled(Boolean valPostextEnabled) {
		log.debug("firePropertyChange(\"valPostextEnabled\",{},{}", this.valPostextEnabled, valPostextEnabled);
		pcs.firePropertyChange("valPostextEnabled", this.valPostextEnabled, this.valPostextEnabled = valPostextEnabled);
	}
	private String comPostext;

	public String getComPostext() {
		return this.comPostext;
	}

	public void setComPostext(String comPostext) {
		log.debug("firePropertyChange(comPostext,{},{}", this.comPostext, comPostext);
		pcs.firePropertyChange("comPostext", this.comPostext, this.comPostext = comPostext);
	}
	private Boolean comPostextEnabled;

	public Boolean getComPostextEnabled() {
		return this.comPostextEnabled;
	}

	public void setComPostextEnabled(Boolean comPostextEnabled) {
		log.debug("firePropertyChange(\"comPostextEnabled\",{},{}", this.comPostextEnabled, comPostextEnabled);
		pcs.firePropertyChange("comPostextEnabled", this.comPostextEnabled, this.comPostextEnabled = comPostextEnabled);
	}
	/**
	 * Kept as a String, so no numeric range applies.
	 */
	private String valOpnr;

	public String getValOpnr() {
		return this.valOpnr;
	}

	public void setValOpnr(String valOpnr) {
		log.debug("firePropertyChange(valOpnr,{},{}", this.valOpnr, valOpnr);
		pcs.firePropertyChange("valOpnr", this.valOpnr, this.valOpnr = valOpnr);
	}
	private Boolean valOpnrEnabled;

	public Boolean getValOpnrEnabled() {
		return this.valOpnrEnabled;
	}

	public void setValOpnrEnabled(Boolean valOpnrEnabled) {
		log.debug("firePropertyChange(\"valOpnrEnabled\",{},{}", this.valOpnrEnabled, valOpnrEnabled);
		pcs.firePropertyChange("valOpnrEnabled", this.valOpnrEnabled, this.valOpnrEnabled = valOpnrEnabled);
	}
	private String comOpnr;

	public String getComOpnr() {
		return this.comOpnr;
	}

	public void setComOpnr(String comOpnr) {
		log.debug("firePropertyChange(comOpnr,{},{}", this.comOpnr, comOpnr);
		pcs.firePropertyChange("comOpnr", this.comOpnr, this.comOpnr = comOpnr);
	}
	private Boolean comOpnrEnabled;

	public Boolean getComOpnrEnabled() {
		return this.comOpnrEnabled;
	}

	public void setComOpnrEnabled(Boolean comOpnrEnabled) {
		log.debug("firePropertyChange(\"comOpnrEnabled\",{},{}", this.comOpnrEnabled, comOpnrEnabled);
		pcs.firePropertyChange("comOpnrEnabled", this.comOpnrEnabled, this.comOpnrEnabled = comOpnrEnabled);
	}
	/**
	 * A String property, paired with comOptext.
	 */
	private String valOptext;

	public String getValOptext() {
		return this.valOptext;
	}

	public void setValOptext(String valOptext) {
		log.debug("firePropertyChange(valOptext,{},{}", this.valOptext, valOptext);
		pcs.firePropertyChange("valOptext", this.valOptext, this.valOptext = valOptext);
	}
	private Boolean valOptextEnabled;

	public Boolean getValOptextEnabled() {
		return this.valOptextEnabled;
	}

	public void setValOptextEnabled(Boolean valOptextEnabled) {
		log.debug("firePropertyChange(\"valOptextEnabled\",{},{}", this.valOptextEnabled, valOptextEnabled);
		pcs.firePropertyChange("valOptextEnabled", this.valOptextEnabled, this.valOptextEnabled = valOptextEnabled);
	}
	private String comOptext;

	public String getComOptext() {
		return this.comOptext;
	}

	public void setComOptext(String comOptext) {
		log.debug("firePropertyChange(comOptext,{},{}", this.comOptext, comOptext);
		pcs.firePropertyChange("comOptext", this.comOptext, this.comOptext = comOptext);
	}
	private Boolean comOptextEnabled;

	public Boolean getComOptextEnabled() {
		return this.comOptextEnabled;
	}

	public void setComOptextEnabled(Boolean comOptextEnabled) {
		log.debug("firePropertyChange(\"comOptextEnabled\",{},{}", this.comOptextEnabled, comOptextEnabled);
		pcs.firePropertyChange("comOptextEnabled", this.comOptextEnabled, this.comOptextEnabled = comOptextEnabled);
	}
	/**
	 * A String, changed only through setValZahlkondi.
	 */
	private String valZahlkondi;

	public String getValZahlkondi() {
		return this.valZahlkondi;
	}

	public void setValZahlkondi(String valZahlkondi) {
		log.debug("firePropertyChange(valZahlkondi,{},{}", this.valZahlkondi, valZahlkondi);
		pcs.firePropertyChange("valZahlkondi", this.valZahlkondi, this.valZahlkondi = valZahlkondi);
	}
	private Boolean valZahlkondiEnabled;

	public Boolean getValZahlkondiEnabled() {
		return this.valZahlkondiEnabled;
	}

	public void setValZahlkondiEnabled(Boolean valZahlkondiEnabled) {
		log.debug("firePropertyChange(\"valZahlkondiEnabled\",{},{}", this.valZahlkondiEnabled, valZahlkondiEnabled);
		pcs.firePropertyChange("valZahlkondiEnabled", this.valZahlkondiEnabled, this.valZahlkondiEnabled = valZahlkondiEnabled);
	}
	private String comZahlkondi;

	public String getComZahlkondi() {
		return this.comZahlkondi;
	}

	public void setComZahlkondi(String comZahlkondi) {
		log.debug("firePropertyChange(comZahlkondi,{},{}", this.comZahlkondi, comZahlkondi);
		pcs.firePropertyChange("comZahlkondi", this.comZahlkondi, this.comZahlkondi = comZahlkondi);
	}
	private Boolean comZahlkondiEnabled;

	public Boolean getComZahlkondiEnabled() {
		return this.comZahlkondiEnabled;
	}

	public void setComZahlkondiEnabled(Boolean comZahlkondiEnabled) {
		log.debug("firePropertyChange(\"comZahlkondiEnabled\",{},{}", this.comZahlkondiEnabled, comZahlkondiEnabled);
		pcs.firePropertyChange("comZahlkondiEnabled", this.comZahlkondiEnabled, this.comZahlkondiEnabled = comZahlkondiEnabled);
	}
	/**
	 * No setter reads this or any other value to decide what it stores.
	 */
	private String valZahlart;

	public String getValZahlart() {
		return this.valZahlart;
	}

	public void setValZahlart(String valZahlart) {
		log.debug("firePropertyChange(valZahlart,{},{}", this.valZahlart, valZahlart);
		pcs.firePropertyChange("valZahlart", this.valZahlart, this.valZahlart = valZahlart);
	}
	private Boolean valZahlartEnabled;

	public Boolean getValZahlartEnabled() {
		return this.valZahlartEnabled;
	}

	public void setValZahlartEnabled(Boolean valZahlartEnabled) {
		log.debug("firePropertyChange(\"valZahlartEnabled\",{},{}", this.valZahlartEnabled, valZahlartEnabled);
		pcs.firePropertyChange("valZahlartEnabled", this.valZahlartEnabled, this.valZahlartEnabled = valZahlartEnabled);
	}
	private String comZahlart;

	public String getComZahlart() {
		return this.comZahlart;
	}

	public void setComZahlart(String comZahlart) {
		log.debug("firePropertyChange(comZahlart,{},{}", this.comZahlart, comZahlart);
		pcs.firePropertyChange("comZahlart", this.comZahlart, this.comZahlart = comZahlart);
	}
	private Boolean comZahlartEnabled;

	public Boolean getComZahlartEnabled() {
		return this.comZahlartEnabled;
	}

	public void setComZahlartEnabled(Boolean comZahlartEnabled) {
		log.debug("firePropertyChange(\"comZahlartEnabled\",{},{}", this.comZahlartEnabled, comZahlartEnabled);
		pcs.firePropertyChange("comZahlartEnabled", this.comZahlartEnabled, this.comZahlartEnabled = comZahlartEnabled);
	}
	/**
	 * valSperreMahn is a String, not a Boolean, so its values are whatever text callers choose.
	 */
	private String valSperreMahn;

	public String getValSperreMahn() {
		return this.valSperreMahn;
	}

	public void setValSperreMahn(String valSperreMahn) {
		log.debug("firePropertyChange(valSperreMahn,{},{}", this.valSperreMahn, valSperreMahn);
		pcs.firePropertyChange("valSperreMahn", this.valSperreMahn, this.valSperreMahn = valSperreMahn);
	}
	private Boolean valSperreMahnEnabled;

	public Boolean getValSperreMahnEnabled() {
		return this.valSperreMahnEnabled;
	}

	public void setValSperreMahnEnabled(Boolean valSperreMahnEnabled) {
		log.debug("firePropertyChange(\"valSperreMahnEnabled\",{},{}", this.valSperreMahnEnabled, valSperreMahnEnabled);
		pcs.firePropertyChange("valSperreMahnEnabled", this.valSperreMahnEnabled, this.valSperreMahnEnabled = valSperreMahnEnabled);
	}
	private String comSperreMahn;

	public String getComSperreMahn() {
		return this.comSperreMahn;
	}

	public void setComSperreMahn(String comSperreMahn) {
		log.debug("firePropertyChange(comSperreMahn,{},{}", this.comSperreMahn, comSperreMahn);
		pcs.firePropertyChange("comSperreMahn", this.comSperreMahn, this.comSperreMahn = comSperreMahn);
	}
	private Boolean comSperreMahnEnabled;

	public Boolean getComSperreMahnEnabled() {
		return this.comSperreMahnEnabled;
	}

	public void setComSperreMahnEnabled(Boolean comSperreMahnEnabled) {
		log.debug("firePropertyChange(\"comSperreMahnEnabled\",{},{}", this.comSperreMahnEnabled, comSperreMahnEnabled);
		pcs.firePropertyChange("comSperreMahnEnabled", this.comSperreMahnEnabled, this.comSperreMahnEnabled = comSperreMahnEnabled);
	}
	/**
	 * Typed like valSperreMahn; the two are separate properties, and setting one leaves the other
	 * alone.
	 */
	private String valSperreZahl;

	public String getValSperreZahl() {
		return this.valSperreZahl;
	}

	public void setValSperreZahl(String valSperreZahl) {
		log.debug("firePropertyChange(valSperreZahl,{},{}", this.valSperreZahl, valSperreZahl);
		pcs.firePropertyChange("valSperreZahl", this.valSperreZahl, this.valSperreZahl = valSperreZahl);
	}
	private Boolean valSperreZahlEnabled;

	public Boolean getValSperreZahlEnabled() {
		return this.valSperreZahlEnabled;
	}

	public void setValSperreZahlEnabled(Boolean valSperreZahlEnabled) {
		log.debug("firePropertyChange(\"valSperreZahlEnabled\",{},{}", this.valSperreZahlEnabled, valSperreZahlEnabled);
		pcs.firePropertyChange("valSperreZahlEnabled", this.valSperreZahlEnabled, this.valSperreZahlEnabled = valSperreZahlEnabled);
	}
	private String comSperreZahl;

	public String getComSperreZahl() {
		return this.comSperreZahl;
	}

	public void setComSperreZahl(String comSperreZahl) {
		log.debug("firePropertyChange(comSperreZahl,{},{}", this.comSperreZahl, comSperreZahl);
		pcs.firePropertyChange("comSperreZahl", this.comSperreZahl, this.comSperreZahl = comSperreZahl);
	}
	private Boolean comSperreZahlEnabled;

	public Boolean getComSperreZahlEnabled() {
		return this.comSperreZahlEnabled;
	}

	public void setComSperreZahlEnabled(Boolean comSperreZahlEnabled) {
		log.debug("firePropertyChange(\"comSperreZahlEnabled\",{},{}", this.comSperreZahlEnabled, comSperreZahlEnabled);
		pcs.firePropertyChange("comSperreZahlEnabled", this.comSperreZahlEnabled, this.comSperreZahlEnabled = comSperreZahlEnabled);
	}
	/**
	 * A String property with a val, a com and two enabled flags, like the other items.
	 */
	private String valKostenart;

	public String getValKostenart() {
		return this.valKostenart;
	}

	public void setValKostenart(String valKostenart) {
		log.debug("firePropertyChange(valKostenart,{},{}", this.valKostenart, valKostenart);
		pcs.firePropertyChange("valKostenart", this.valKostenart, this.valKostenart = valKostenart);
	}
	private Boolean valKostenartEnabled;

	public Boolean getValKostenartEnabled() {
		return this.valKostenartEnabled;
	}

	public void setValKostenartEnabled(Boolean valKostenartEnabled) {
		log.debug("firePropertyChange(\"valKostenartEnabled\",{},{}", this.valKostenartEnabled, valKostenartEnabled);
		pcs.firePropertyChange("valKostenartEnabled", this.valKostenartEnabled, this.valKostenartEnabled = valKostenartEnabled);
	}
	private String comKostenart;

	public String getComKostenart() {
		return this.comKostenart;
	}

	public void setComKostenart(String comKostenart) {
		log.debug("firePropertyChange(comKostenart,{},{}", this.comKostenart, comKostenart);
		pcs.firePropertyChange("comKostenart", this.comKostenart, this.comKostenart = comKostenart);
	}
	private Boolean comKostenartEnabled;

	public Boolean getComKostenartEnabled() {
		return this.comKostenartEnabled;
	}

	public void setComKostenartEnabled(Boolean comKostenartEnabled) {
		log.debug("firePropertyChange(\"comKostenartEnabled\",{},{}", this.comKostenartEnabled, comKostenartEnabled);
		pcs.firePropertyChange("comKostenartEnabled", this.comKostenartEnabled, this.comKostenartEnabled = comKostenartEnabled);
	}
	/**
	 * Independent of valKostenart: no setter here copies or clears one when the other changes.
	 */
	private String valKostenstelle;

	public String getValKostenstelle() {
		return this.valKostenstelle;
	}

	public void setValKostenstelle(String valKostenstelle) {
		log.debug("firePropertyChange(valKostenstelle,{},{}", this.valKostenstelle, valKostenstelle);
		pcs.firePropertyChange("valKostenstelle", this.valKostenstelle, this.valKostenstelle = valKostenstelle);
	}
	private Boolean valKostenstelleEnabled;

	public Boolean getValKostenstelleEnabled() {
		return this.valKostenstelleEnabled;
	}

	public void setValKostenstelleEnabled(Boolean valKostenstelleEnabled) {
		// Wrapped across two lines only; the effect is the same as the other enabled-flag logs.
		log.debug("firePropertyChange(\"valKostenstelleEnabled\",{},{}", this.valKostenstelleEnabled,
				valKostenstelleEnabled);
		pcs.firePropertyChange("valKostenstelleEnabled", this.valKostenstelleEnabled, this.valKostenstelleEnabled = valKostenstelleEnabled);
	}
	private String comKostenstelle;

	public String getComKostenstelle() {
		return this.comKostenstelle;
	}

	public void setComKostenstelle(String comKostenstelle) {
		log.debug("firePropertyChange(comKostenstelle,{},{}", this.comKostenstelle, comKostenstelle);
		pcs.firePropertyChange("comKostenstelle", this.comKostenstelle, this.comKostenstelle = comKostenstelle);
	}
	private Boolean comKostenstelleEnabled;

	public Boolean getComKostenstelleEnabled() {
		return this.comKostenstelleEnabled;
	}

	public void setComKostenstelleEnabled(Boolean comKostenstelleEnabled) {
		log.debug("firePropertyChange(\"comKostenstelleEnabled\",{},{}", this.comKostenstelleEnabled,
				comKostenstelleEnabled);
		pcs.firePropertyChange("comKostenstelleEnabled", this.comKostenstelleEnabled, this.comKostenstelleEnabled = comKostenstelleEnabled);
	}
	/**
	 * A String that is not computed from valPbetrag or valSteuerbetrag. No setter here derives one
	 * amount from another, so setting valNettobetrag leaves the others as they were.
	 */
	private String valNettobetrag;

	public String getValNettobetrag() {
		return this.valNettobetrag;
	}

	/**
	 * Example: with the field at null, setValNettobetrag("10") gives pcs ("valNettobetrag", null,
	 * "10"). valSteuerbetrag keeps its own value, and a listener that needs both must call
	 * getValSteuerbetrag() itself.
	 */
	public void setValNettobetrag(String valNettobetrag) {
		log.debug("firePropertyChange(valNettobetrag,{},{}", this.valNettobetrag, valNettobetrag);
		pcs.firePropertyChange("valNettobetrag", this.valNettobetrag, this.valNettobetrag = valNettobetrag);
	}
	private Boolean valNettobetragEnabled;

	public Boolean getValNettobetragEnabled() {
		return this.valNettobetragEnabled;
	}

	public void setValNettobetragEnabled(Boolean valNettobetragEnabled) {
		log.debug("firePropertyChange(\"valNettobetragEnabled\",{},{}", this.valNettobetragEnabled,
				valNettobetragEnabled);
		pcs.firePropertyChange("valNettobetragEnabled", this.valNettobetragEnabled, this.valNettobetragEnabled = valNettobetragEnabled);
	}
	private String comNettobetrag;

	public String getComNettobetrag() {
		return this.comNettobetrag;
	}

	public void setComNettobetrag(String comNettobetrag) {
		log.debug("firePropertyChange(comNettobetrag,{},{}", this.comNettobetrag, comNettobetrag);
		pcs.firePropertyChange("comNettobetrag", this.comNettobetrag, this.comNettobetrag = comNettobetrag);
	}
	private Boolean comNettobetragEnabled;

	public Boolean getComNettobetragEnabled() {
		return this.comNettobetragEnabled;
	}

	public void setComNettobetragEnabled(Boolean comNettobetragEnabled) {
		log.debug("firePropertyChange(\"comNettobetragEnabled\",{},{}", this.comNettobetragEnabled,
				comNettobetragEnabled);
		pcs.firePropertyChange("comNettobetragEnabled", this.comNettobetragEnabled, this.comNettobetragEnabled = comNettobetragEnabled);
	}
	/**
	 * A String amount property, set and reported on its own.
	 */
	private String valSteuerbetrag;

	public String getValSteuerbetrag() {
		return this.valSteuerbetrag;
	}

	public void setValSteuerbetrag(String valSteuerbetrag) {
		log.debug("firePropertyChange(valSteuerbetrag,{},{}", this.valSteuerbetrag, valSteuerbetrag);
		pcs.firePropertyChange("valSteuerbetrag", this.valSteuerbetrag, this.valSteuerbetrag = valSteuerbetrag);
	}
	private Boolean valSteuerbetragEnabled;

	public Boolean getValSteuerbetragEnabled() {
		return this.valSteuerbetragEnabled;
	}

	public void setValSteuerbetragEnabled(Boolean valSteuerbetragEnabled) {
		log.debug("firePropertyChange(\"valSteuerbetragEnabled\",{},{}", this.valSteuerbetragEnabled,
				valSteuerbetragEnabled);
		pcs.firePropertyChange("valSteuerbetragEnabled", this.valSteuerbetragEnabled, this.valSteuerbetragEnabled = valSteuerbetragEnabled);
	}
	private String comSteuerbetrag;

	public String getComSteuerbetrag() {
		return this.comSteuerbetrag;
	}

	public void setComSteuerbetrag(String comSteuerbetrag) {
		log.debug("firePropertyChange(comSteuerbetrag,{},{}", this.comSteuerbetrag, comSteuerbetrag);
		pcs.firePropertyChange("comSteuerbetrag", this.comSteuerbetrag, this.comSteuerbetrag = comSteuerbetrag);
	}
	private Boolean comSteuerbetragEnabled;

	public Boolean getComSteuerbetragEnabled() {
		return this.comSteuerbetragEnabled;
	}

	public void setComSteuerbetragEnabled(Boolean comSteuerbetragEnabled) {
		log.debug("firePropertyChange(\"comSteuerbetragEnabled\",{},{}", this.comSteuerbetragEnabled,
				comSteuerbetragEnabled);
		pcs.firePropertyChange("comSteuerbetragEnabled", this.comSteuerbetragEnabled, this.comSteuerbetragEnabled = comSteuerbetragEnabled);
	}
	/**
	 * valLocked is the only val property typed Boolean. init resets only valLockedEnabled, so
	 * valLocked stays null until setValLocked is called.
	 */
	private Boolean valLocked;

	public Boolean getValLocked() {
		return this.valLocked;
	}

	/**
	 * Accepts null as well as true and false. getValLocked() returns null until a value is set, so
	 * unboxing it to boolean before then throws NullPointerException.
	 */
	public void setValLocked(Boolean valLocked) {
		log.debug("firePropertyChange(valLocked,{},{}", this.valLocked, valLocked);
		pcs.firePropertyChange("valLocked", this.valLocked, this.valLocked = valLocked);
	}
	/**
	 * init sets this flag to false while valLocked keeps whatever it held.
	 */
	private Boolean valLockedEnabled;

	public Boolean getValLockedEnabled() {
		return this.valLockedEnabled;
	}

	public void setValLockedEnabled(Boolean valLockedEnabled) {
		log.debug("firePropertyChange(\"valLockedEnabled\",{},{}", this.valLockedEnabled, valLockedEnabled);
		pcs.firePropertyChange("valLockedEnabled", this.valLockedEnabled, this.valLockedEnabled = valLockedEnabled);
	}
	/**
	 * comLocked stays a String even though its partner valLocked is a Boolean.
	 */
	private String comLocked;

	public String getComLocked() {
		return this.comLocked;
	}

	public void setComLocked(String comLocked) {
		log.debug("firePropertyChange(comLocked,{},{}", this.comLocked, comLocked);
		pcs.firePropertyChange("comLocked", this.comLocked, this.comLocked = comLocked);
	}
	private Boolean comLockedEnabled;

	public Boolean getComLockedEnabled() {
		return this.comLockedEnabled;
	}

	public void setComLockedEnabled(Boolean comLockedEnabled) {
		log.debug("firePropertyChange(\"comLockedEnabled\",{},{}", this.comLockedEnabled, comLockedEnabled);
		pcs.firePropertyChange("comLockedEnabled", this.comLockedEnabled, this.comLockedEnabled = comLockedEnabled);
	}
	/**
	 * A Boolean value property with no com partner; init resets refreshheadEnabled but not
	 * refreshhead.
	 */
	private Boolean refreshhead;

	public Boolean getRefreshhead() {
		return this.refreshhead;
	}

	/**
	 * Each call reaches pcs, so setting true twice in a row hands pcs Boolean.TRUE as both old and
	 * new; whether listeners get a second event is decided there.
	 */
	public void setRefreshhead(Boolean refreshhead) {
		log.debug("firePropertyChange(refreshhead,{},{}", this.refreshhead, refreshhead);
		pcs.firePropertyChange("refreshhead", this.refreshhead, this.refreshhead = refreshhead);
	}
	private Boolean refreshheadEnabled;

	public Boolean getRefreshheadEnabled() {
		return this.refreshheadEnabled;
	}

	public void setRefreshheadEnabled(Boolean refreshheadEnabled) {
		log.debug("firePropertyChange(\"refreshheadEnabled\",{},{}", this.refreshheadEnabled, refreshheadEnabled);
		pcs.firePropertyChange("refreshheadEnabled", this.refreshheadEnabled, this.refreshheadEnabled = refreshheadEnabled);
	}
	/**
	 * bdayFrom and bdayTo are the only Date-typed properties here.
	 */
	private Date bdayFrom;

	/**
	 * Returns the stored reference itself. A caller that mutates the returned Date changes this
	 * property's state without any event, because events come only from the setter.
	 */
	public Date getBdayFrom() {
		return this.bdayFrom;
	}

	/**
	 * No ordering check against bdayTo: a date later than bdayTo is stored and reported as given.
	 * The passed Date is kept by reference, so later changes the caller makes to that object also
	 * show through getBdayFrom().
	 */
	public void setBdayFrom(Date bdayFrom) {
		log.debug("firePropertyChange(bdayFrom,{},{}", this.bdayFrom, bdayFrom);
		pcs.firePropertyChange("bdayFrom", this.bdayFrom, this.bdayFrom = bdayFrom);
	}
	private Boolean bdayFromEnabled;

	public Boolean getBdayFromEnabled() {
		return this.bdayFromEnabled;
	}

	public void setBdayFromEnabled(Boolean bdayFromEnabled) {
		log.debug("firePropertyChange(\"bdayFromEnabled\",{},{}", this.bdayFromEnabled, bdayFromEnabled);
		pcs.firePropertyChange("bdayFromEnabled", this.bdayFromEnabled, this.bdayFromEnabled = bdayFromEnabled);
	}
	/**
	 * The second Date property, independent of bdayFrom.
	 */
	private Date bdayTo;

	public Date getBdayTo() {
		return this.bdayTo;
	}

	/**
	 * Setting both dates takes two calls and sends two events. Between them, a listener sees the
	 * new bdayTo with the old bdayFrom, or the reverse, depending on the order of the calls.
	 */
	public void setBdayTo(Date bdayTo) {
		log.debug("firePropertyChange(bdayTo,{},{}", this.bdayTo, bdayTo);
		pcs.firePropertyChange("bdayTo", this.bdayTo, this.bdayTo = bdayTo);
	}
	private Boolean bdayToEnabled;

	public Boolean getBdayToEnabled() {
		return this.bdayToEnabled;
	}

	public void setBdayToEnabled(Boolean bdayToEnabled) {
		log.debug("firePropertyChange(\"bdayToEnabled\",{},{}", this.bdayToEnabled, bdayToEnabled);
		pcs.firePropertyChange("bdayToEnabled", this.bdayToEnabled, this.bdayToEnabled = bdayToEnabled);
	}
	private Boolean todosgrpEnabled;

	public Boolean getTodosgrpEnabled() {
		return this.todosgrpEnabled;
	}

	public void setTodosgrpEnabled(Boolean todosgrpEnabled) {
		log.debug("firePropertyChange(\"todosgrpEnabled\",{},{}", this.todosgrpEnabled, todosgrpEnabled);
		pcs.firePropertyChange("todosgrpEnabled", this.todosgrpEnabled, this.todosgrpEnabled = todosgrpEnabled);
	}
	/**
	 * Null until init, false after it, and changed afterwards only through setDonesgrpEnabled.
	 */
	private Boolean donesgrpEnabled;

	public Boolean getDonesgrpEnabled() {
		return this.donesgrpEnabled;
	}

	public void setDonesgrpEnabled(Boolean donesgrpEnabled) {
		log.debug("firePropertyChange(\"donesgrpEnabled\",{},{}", this.donesgrpEnabled, donesgrpEnabled);
		pcs.firePropertyChange("donesgrpEnabled", this.donesgrpEnabled, this.donesgrpEnabled = donesgrpEnabled);
	}
	/**
	 * Like the group flags, datatblEnabled has no paired value property and is reset by init.
	 */
	private Boolean datatblEnabled;

	public Boolean getDatatblEnabled() {
		return this.datatblEnabled;
	}

	public void setDatatblEnabled(Boolean datatblEnabled) {
		log.debug("firePropertyChange(\"datatblEnabled\",{},{}", this.datatblEnabled, datatblEnabled);
		pcs.firePropertyChange("datatblEnabled", this.datatblEnabled, this.datatblEnabled = datatblEnabled);
	}
	/**
	 * No method here reads waitgrpEnabled to decide anything; it is stored, returned and reported.
	 */
	private Boolean waitgrpEnabled;

	public Boolean getWaitgrpEnabled() {
		return this.waitgrpEnabled;
	}

	public void setWaitgrpEnabled(Boolean waitgrpEnabled) {
		log.debug("firePropertyChange(\"waitgrpEnabled\",{},{}", this.waitgrpEnabled, waitgrpEnabled);
		pcs.firePropertyChange("waitgrpEnabled", this.waitgrpEnabled, this.waitgrpEnabled = waitgrpEnabled);
	}
	private Boolean sbackgrpEnabled;

	public Boolean getSbackgrpEnabled() {
		return this.sbackgrpEnabled;
	}

	public void setSbackgrpEnabled(Boolean sbackgrpEnabled) {
		log.debug("firePropertyChange(\"sbackgrpEnabled\",{},{}", this.sbackgrpEnabled, sbackgrpEnabled);
		pcs.firePropertyChange("sbackgrpEnabled", this.sbackgrpEnabled, this.sbackgrpEnabled = sbackgrpEnabled);
	}
	/**
	 * storesgrpEnabled is the last field declared and the last flag reset by init.
	 */
	private Boolean storesgrpEnabled;

	public Boolean getStoresgrpEnabled() {
		return this.storesgrpEnabled;
	}

	public void setStoresgrpEnabled(Boolean storesgrpEnabled) {
		log.debug("firePropertyChange(\"storesgrpEnabled\",{},{}", this.storesgrpEnabled, storesgrpEnabled);
		pcs.firePropertyChange("storesgrpEnabled", this.storesgrpEnabled, this.storesgrpEnabled = storesgrpEnabled);
	}

	/**
	 * After super.init(host, port), sets each enabled flag in declaration order to false through
	 * pcs. Value properties, valLocked, refreshhead and the two Dates are left untouched, so state
	 * set before init survives it. Calling init again sets back to false any flag enabled since
	 * the last call.
	 */
	@Override
	public void init(String host, int port) {
		// Runs before any flag is reset, so the base init's work is done before the first flag
		// event goes out, and if it throws, no flag is reset.
		super.init(host, port);
		// Both placeholders read valFirmaEnabled before the reset, so this log shows the current
		// value twice, not the false about to be stored; on a first init it logs null and null.
		log.debug("firePropertyChange(\"valFirmaEnabled\",{},{}", this.valFirmaEnabled, this.valFirmaEnabled);
				// Uses the same inline assignment as the setters, with false autoboxed to
				// Boolean.FALSE. On a first init pcs gets ("valFirmaEnabled", null, false); on a
				// later init with the flag true it gets true and false; with the flag already
				// false it gets false and false.
				pcs.firePropertyChange("valFirmaEnabled", this.valFirmaEnabled, this.valFirmaEnabled = false);
		log.debug("firePropertyChange(\"comFirmaEnabled\",{},{}", this.comFirmaEnabled, this.comFirmaEnabled);
				pcs.firePropertyChange("comFirmaEnabled", this.comFirmaEnabled, this.comFirmaEnabled = false);
		log.debug("firePropertyChange(\"valBartEnabled\",{},{}", this.valBartEnabled, this.valBartEnabled);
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
		log.debug("firePropertyChange(\"comBwaehrungEnabled\",{},{}", this.comBwaehrungEnabled, this.comBwaehrungEnabled);
				pcs.firePropertyChange("comBwaehrungEnabled", this.comBwaehrungEnabled, this.comBwaehrungEnabled = false);
		log.debug("firePropertyChange(\"valGrossflagEnabled\",{},{}", this.valGrossflagEnabled, this.valGrossflagEnabled);
				pcs.firePropertyChange("valGrossflagEnabled", this.valGrossflagEnabled, this.valGrossflagEnabled = false);
		log.debug("firePropertyChange(\"comGrossflagEnabled\",{},{}", this.comGrossflagEnabled, this.comGrossflagEnabled);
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
		log.debug("firePropertyChange(\"comPbuchschlEnabled\",{},{}", this.comPbuchschlEnabled, this.comPbuchschlEnabled);
				pcs.firePropertyChange("comPbuchschlEnabled", this.comPbuchschlEnabled, this.comPbuchschlEnabled = false);
		log.debug("firePropertyChange(\"valPkontoEnabled\",{},{}", this.valPkontoEnabled, this.valPkontoEnabled);
				pcs.firePropertyChange("valPkontoEnabled", this.valPkontoEnabled, this.valPkontoEnabled = false);
		log.debug("firePropertyChange(\"comPkontoEnabled\",{},{}", this.comPkontoEnabled, this.comPkontoEnabled);
				pcs.firePropertyChange("comPkontoEnabled", this.comPkontoEnabled, this.comPkontoEnabled = false);
		log.debug("firePropertyChange(\"valPbetragEnabled\",{},{}", this.valPbetragEnabled, this.valPbetragEnabled);
				pcs.firePropertyChange("valPbetragEnabled", this.valPbetragEnabled, this.valPbetragEnabled = false);
		log.debug("firePropertyChange(\"comPbetragEnabled\",{},{}", this.comPbetragEnabled, this.comPbetragEnabled);
				pcs.firePropertyChange("comPbetragEnabled", this.comPbetragEnabled, this.comPbetragEnabled = false);
		// The resets write the fields and call pcs directly instead of going through
		// setValPsteuerschlEnabled and the other setters, so a change made to a setter is not
		// picked up here.
		log.debug("firePropertyChange(\"valPsteuerschlEnabled\",{},{}", this.valPsteuerschlEnabled, this.valPsteuerschlEnabled);
				pcs.firePropertyChange("valPsteuerschlEnabled", this.valPsteuerschlEnabled, this.valPsteuerschlEnabled = false);
		log.debug("firePropertyChange(\"comPsteuerschlEnabled\",{},{}", this.comPsteuerschlEnabled, this.comPsteuerschlEnabled);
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
		log.debug("firePropertyChange(\"valSperreMahnEnabled\",{},{}", this.valSperreMahnEnabled, this.valSperreMahnEnabled);
				pcs.firePropertyChange("valSperreMahnEnabled", this.valSperreMahnEnabled, this.valSperreMahnEnabled = false);
		log.debug("firePropertyChange(\"comSperreMahnEnabled\",{},{}", this.comSperreMahnEnabled, this.comSperreMahnEnabled);
				pcs.firePropertyChange("comSperreMahnEnabled", this.comSperreMahnEnabled, this.comSperreMahnEnabled = false);
		log.debug("firePropertyChange(\"valSperreZahlEnabled\",{},{}", this.valSperreZahlEnabled, this.valSperreZahlEnabled);
				pcs.firePropertyChange("valSperreZahlEnabled", this.valSperreZahlEnabled, this.valSperreZahlEnabled = false);
		log.debug("firePropertyChange(\"comSperreZahlEnabled\",{},{}", this.comSperreZahlEnabled, this.comSperreZahlEnabled);
				pcs.firePropertyChange("comSperreZahlEnabled", this.comSperreZahlEnabled, this.comSperreZahlEnabled = false);
		log.debug("firePropertyChange(\"valKostenartEnabled\",{},{}", this.valKostenartEnabled, this.valKostenartEnabled);
				pcs.firePropertyChange("valKostenartEnabled", this.valKostenartEnabled, this.valKostenartEnabled = false);
		log.debug("firePropertyChange(\"comKostenartEnabled\",{},{}", this.comKostenartEnabled, this.comKostenartEnabled);
				pcs.firePropertyChange("comKostenartEnabled", this.comKostenartEnabled, this.comKostenartEnabled = false);
		log.debug("firePropertyChange(\"valKostenstelleEnabled\",{},{}", this.valKostenstelleEnabled, this.valKostenstelleEnabled);
				pcs.firePropertyChange("valKostenstelleEnabled", this.valKostenstelleEnabled, this.valKostenstelleEnabled = false);
		log.debug("firePropertyChange(\"comKostenstelleEnabled\",{},{}", this.comKostenstelleEnabled, this.comKostenstelleEnabled);
				pcs.firePropertyChange("comKostenstelleEnabled", this.comKostenstelleEnabled, this.comKostenstelleEnabled = false);
		log.debug("firePropertyChange(\"valNettobetragEnabled\",{},{}", this.valNettobetragEnabled, this.valNettobetragEnabled);
				pcs.firePropertyChange("valNettobetragEnabled", this.valNettobetragEnabled, this.valNettobetragEnabled = false);
		log.debug("firePropertyChange(\"comNettobetragEnabled\",{},{}", this.comNettobetragEnabled, this.comNettobetragEnabled);
				pcs.firePropertyChange("comNettobetragEnabled", this.comNettobetragEnabled, this.comNettobetragEnabled = false);
		log.debug("firePropertyChange(\"valSteuerbetragEnabled\",{},{}", this.valSteuerbetragEnabled, this.valSteuerbetragEnabled);
				pcs.firePropertyChange("valSteuerbetragEnabled", this.valSteuerbetragEnabled, this.valSteuerbetragEnabled = false);
		log.debug("firePropertyChange(\"comSteuerbetragEnabled\",{},{}", this.comSteuerbetragEnabled, this.comSteuerbetragEnabled);
				pcs.firePropertyChange("comSteuerbetragEnabled", this.comSteuerbetragEnabled, this.comSteuerbetragEnabled = false);
		// Resets the enabled flag only; valLocked keeps its value.
		log.debug("firePropertyChange(\"valLockedEnabled\",{},{}", this.valLockedEnabled, this.valLockedEnabled);
				pcs.firePropertyChange("valLockedEnabled", this.valLockedEnabled, this.valLockedEnabled = false);
		log.debug("firePropertyChange(\"comLockedEnabled\",{},{}", this.comLockedEnabled, this.comLockedEnabled);
				pcs.firePropertyChange("comLockedEnabled", this.comLockedEnabled, this.comLockedEnabled = false);
		// refreshheadEnabled goes to false while refreshhead keeps its value.
		log.debug("firePropertyChange(\"refreshheadEnabled\",{},{}", this.refreshheadEnabled, this.refreshheadEnabled);
				pcs.firePropertyChange("refreshheadEnabled", this.refreshheadEnabled, this.refreshheadEnabled = false);
		// Only the enabled flags of the two Date properties are reset; bdayFrom and bdayTo stay as
		// set.
		log.debug("firePropertyChange(\"bdayFromEnabled\",{},{}", this.bdayFromEnabled, this.bdayFromEnabled);
				pcs.firePropertyChange("bdayFromEnabled", this.bdayFromEnabled, this.bdayFromEnabled = false);
		log.debug("firePropertyChange(\"bdayToEnabled\",{},{}", this.bdayToEnabled, this.bdayToEnabled);
				pcs.firePropertyChange("bdayToEnabled", this.bdayToEnabled, this.bdayToEnabled = false);
		// From here on come the group and table flags, in the order they are declared.
		log.debug("firePropertyChange(\"todosgrpEnabled\",{},{}", this.todosgrpEnabled, this.todosgrpEnabled);
				pcs.firePropertyChange("todosgrpEnabled", this.todosgrpEnabled, this.todosgrpEnabled = false);
		log.debug("firePropertyChange(\"donesgrpEnabled\",{},{}", this.donesgrpEnabled, this.donesgrpEnabled);
				pcs.firePropertyChange("donesgrpEnabled", this.donesgrpEnabled, this.donesgrpEnabled = false);
		log.debug("firePropertyChange(\"datatblEnabled\",{},{}", this.datatblEnabled, this.datatblEnabled);
				pcs.firePropertyChange("datatblEnabled", this.datatblEnabled, this.datatblEnabled = false);
		log.debug("firePropertyChange(\"waitgrpEnabled\",{},{}", this.waitgrpEnabled, this.waitgrpEnabled);
				pcs.firePropertyChange("waitgrpEnabled", this.waitgrpEnabled, this.waitgrpEnabled = false);
		log.debug("firePropertyChange(\"sbackgrpEnabled\",{},{}", this.sbackgrpEnabled, this.sbackgrpEnabled);
				pcs.firePropertyChange("sbackgrpEnabled", this.sbackgrpEnabled, this.sbackgrpEnabled = false);
		// After this last reset, every enabled flag holds false, and each has been passed to pcs
		// once during this call.
		log.debug("firePropertyChange(\"storesgrpEnabled\",{},{}", this.storesgrpEnabled, this.storesgrpEnabled);
				pcs.firePropertyChange("storesgrpEnabled", this.storesgrpEnabled, this.storesgrpEnabled = false);
	}
}
