/*
 * Holds the display state of a close-day screen as bindable properties: text values, two dates,
 * two Boolean values, a Boolean enabled flag for each of them, and group flags that have no value
 * beside them. Each setter keeps the old value, stores the new one and then fires a java.beans
 * property change through the pcs support object inherited from AbstractEventSource, so listeners
 * registered there learn of every real change under the property's own name. init passes host and
 * port to the superclass and then sets every enabled flag to false, announcing each flag that was
 * not already false. It leaves the value fields alone.
 */
package net.pelnono.app.pos.common.day.statemachines.closeday;

import java.beans.PropertyChangeSupport;
import java.util.Date;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each property is a private field with a getter and a setter named after it. The string passed to
 * firePropertyChange must match the field name exactly, because listeners registered for a named
 * property receive only events carrying that exact string. If a field is renamed without its
 * literal, its events stop reaching those listeners.
 */
@SuppressWarnings("all")
public class UiControl extends AbstractEventSource{

	/**
	 * The logger is looked up by an explicit name with a datacontrol prefix rather than by the
	 * class, so logging configuration must target that full string to see the debug lines that
	 * every setter and init write.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.day.statemachines.closeday.UiControl");	
	/**
	 * Globaler Styles String für die GU-Drawers-Summarytable
	 */
	private String drawertblstyles;
	/**
	 * Paired with drawertblstyles. Every ...Enabled field here starts as null and is set to false
	 * by init. Otherwise only its own setter writes it, so reading it before init yields null
	 * rather than false.
	 */
	private Boolean drawertblstylesEnabled;
	/**
	 * Globaler Styles String für die GU-Drawers-Daytable
	 */
	private String drawerdaytblstyles;
	/**
	 * Flag for drawerdaytblstyles. The style string and the flag change independently, and init
	 * resets only the flag, never the string.
	 */
	private Boolean drawerdaytblstylesEnabled;
	/**
	 * Contentsname
	 */
	private String contentnam;
	/**
	 * Flag for contentnam. As a Boolean object it has three states: null, true and false. A change
	 * between any two of them fires an event.
	 */
	private Boolean contentnamEnabled;
	/**
	 * Contentsvalue
	 */
	private String contentval;
	private Boolean contentvalEnabled;
	/**
	 * Restcontentsname
	 */
	private String prvcnttnam;
	private Boolean prvcnttnamEnabled;
	/**
	 * Restcontentsvalue
	 */
	private String prvcnttval;
	private Boolean prvcnttvalEnabled;
	/**
	 * Diff.Closing Value Name
	 */
	private String closdifnam;
	private Boolean closdifnamEnabled;
	/**
	 * Summenwert 
	 */
	private String sumclosdif;
	/**
	 * Flag for sumclosdif. Like the other sum flags it is separate from the text it belongs to,
	 * and each fires under its own name.
	 */
	private Boolean sumclosdifEnabled;
	/**
	 * Outputwert-Name 
	 */
	private String sumoutput;
	private Boolean sumoutputEnabled;
	/**
	 * Inputwert-Name 
	 */
	private String suminput;
	private Boolean suminputEnabled;
	/**
	 * Entnahmewert-Name 
	 */
	private String witdrwnam;
	private Boolean witdrwnamEnabled;
	/**
	 * Wechselgewert Summe 
	 */
	private String sumwitdrw;
	private Boolean sumwitdrwEnabled;
	/**
	 * Rest-Einlage-Name 
	 */
	private String rplnshnam;
	private Boolean rplnshnamEnabled;
	/**
	 * Rest-Einlagewert-Summe 
	 */
	private String sumrplnsh;
	private Boolean sumrplnshEnabled;
	/**
	 * Umsatzname
	 */
	private String salesnam;
	private Boolean salesnamEnabled;
	/**
	 * Payment Method Names
	 */
	private String meth1nam;
	private Boolean meth1namEnabled;
	/**
	 * meth1sum through meth10sum pair with the names of the same number. Each name and each sum
	 * has its own flag, so a sum can be flagged differently from its name.
	 */
	private String meth1sum;
	private Boolean meth1sumEnabled;
	private String meth2nam;
	private Boolean meth2namEnabled;
	private String meth2sum;
	private Boolean meth2sumEnabled;
	private String meth3nam;
	private Boolean meth3namEnabled;
	private String meth3sum;
	private Boolean meth3sumEnabled;
	private String meth4nam;
	private Boolean meth4namEnabled;
	private String meth4sum;
	private Boolean meth4sumEnabled;
	private String meth5nam;
	private Boolean meth5namEnabled;
	private String meth5sum;
	private Boolean meth5sumEnabled;
	private String meth6nam;
	private Boolean meth6namEnabled;
	private String meth6sum;
	private Boolean meth6sumEnabled;
	private String meth7nam;
	private Boolean meth7namEnabled;
	private String meth7sum;
	private Boolean meth7sumEnabled;
	private String meth8nam;
	private Boolean meth8namEnabled;
	private String meth8sum;
	private Boolean meth8sumEnabled;
	private String meth9nam;
	private Boolean meth9namEnabled;
	private String meth9sum;
	private Boolean meth9sumEnabled;
	private String meth10nam;
	private Boolean meth10namEnabled;
	private String meth10sum;
	private Boolean meth10sumEnabled;
	/**
	 * meth11nam, meth12nam and meth13nam have a name and a flag but no sum field. init resets only
	 * those name flags for them.
	 */
	private String meth11nam;
	private Boolean meth11namEnabled;
	private String meth12nam;
	private Boolean meth12namEnabled;
	private String meth13nam;
	private Boolean meth13namEnabled;
	/**
	 * Geschäftstag
	 */
	private Date businessday;
	/**
	 * Flag for businessday. init sets it false but leaves the date itself as it was.
	 */
	private Boolean businessdayEnabled;
	/**
	 * Neuen Geschäftstag setzen
	 */
	private Date newbday;
	/**
	 * Flag for newbday. The date and its flag are separate properties, each with its own event
	 * name.
	 */
	private Boolean newbdayEnabled;
	/**
	 * Gesamt-Zahlungen-Tabellen-Styles
	 */
	private String allpaymtbl;
	private Boolean allpaymtblEnabled;
	/**
	 * Einlagen Tabellen-Styles
	 */
	private String inouttbl;
	private Boolean inouttblEnabled;
	/**
	 * Entnahmen Tabellenstyles
	 */
	private String withdrawtbl;
	private Boolean withdrawtblEnabled;
	/**
	 * Rest-Einlagen Tabellenstyles
	 */
	private String cashtbl;
	private Boolean cashtblEnabled;
	/**
	 * Differenz-Tabellen-Styles
	 */
	private String differtbl;
	private Boolean differtblEnabled;
	/**
	 * Neu-laden Button Geöffnete Tabellen
	 */
	private Boolean rfrshopens;
	/**
	 * rfrshopens above is a Boolean value in its own right, so this is a flag about a Boolean.
	 * init resets only this flag.
	 */
	private Boolean rfrshopensEnabled;
	/**
	 * Neu-laden Button Offene Laden (Summe)
	 */
	private Boolean rfrshdrawers;
	/**
	 * Flag for rfrshdrawers, kept apart from the Boolean value it belongs to.
	 */
	private Boolean rfrshdrawersEnabled;
	/**
	 * Geschätzte Bestände (Laden) Beschreibung
	 */
	private String comassetpsubs;
	private Boolean comassetpsubsEnabled;
	/**
	 * Global-Ladenbestände (komplett)
	 */
	private String assetpsubs;
	private Boolean assetpsubsEnabled;
	/**
	 * Gesamt-Einnahmen Beschreibung
	 */
	private String comtotin;
	private Boolean comtotinEnabled;
	/**
	 * Gesamt-Einnahmen (Globale Zahlungsmethoden)
	 */
	private String totin;
	private Boolean totinEnabled;
	/**
	 * Umsatz Beschreibung
	 */
	private String comrevenue;
	private Boolean comrevenueEnabled;
	/**
	 * Umsatz
	 */
	private String revenue;
	/**
	 * Flag for revenue. The fields after it are flags with no value field beside them.
	 */
	private Boolean revenueEnabled;
	/**
	 * Freigabe Anzeigen
	 */
	private Boolean storesgrpEnabled;
	/**
	 * Freigabe Anzeigen
	 */
	private Boolean sbackgrpEnabled;
	/**
	 * Freigabe Anzeigen
	 */
	private Boolean drawersgrpEnabled;
	/**
	 * Freigabe Anzeigen
	 */
	private Boolean drawergrpEnabled;
	/**
	 * Freigabe Anzeigen
	 */
	private Boolean closedaygrpEnabled;
	/**
	 * Freigabe Anzeigen
	 */
	private Boolean changedaygrpEnabled;
	/**
	 * Freigabe Anzeigen
	 */
	private Boolean daysclosedgrpEnabled;
	/**
	 * Freigabe Anzeigen
	 */
	private Boolean daysopengrpEnabled;
	/**
	 * Freigabe Anzeigen
	 */
	private Boolean daygrpEnabled;
	/**
	 * Freigabe Anzeigen
	 */
	private Boolean closesgrpEnabled;
	/**
	 * Freigabe Anzeigen
	 */
	private Boolean dayclosegrpEnabled;
	/**
	 * Freigabe Anzeigen
	 */
	private Boolean currencygrpEnabled;
	/**
	 * Freigabe Anzeigen
	 */
	private Boolean sumsgrpEnabled;
	
	/**
	 * Returns the stored style string as it is. It is null until the first setDrawertblstyles
	 * call, since init does not touch value fields.
	 */
	public String getDrawertblstyles() {
		return this.drawertblstyles;
	}
	/**
	 * Stores the string and announces it under the name drawertblstyles. PropertyChangeSupport
	 * fires only when old and new differ or when either is null. Setting "a" and then "a" again
	 * fires once; "a" then "b" fires twice; null then null fires both times.
	 */
	public void setDrawertblstyles(String drawertblstyles) {
		// Logged before the assignment, so the first placeholder shows the value being replaced
		// and the second shows the incoming one.
		log.debug("firePropertyChange(drawertblstyles,{},{}", 
		this.drawertblstyles, drawertblstyles);
		// pcs is inherited from AbstractEventSource. Listeners must be registered on that object
		// to receive this event.
		PropertyChangeSupport pcs = this.pcs;
		// The old value must be read before the assignment below. Otherwise the event would report
		// the new value as both old and new, and it would be suppressed.
		String oldValue = this.drawertblstyles;
		// Written before firing, so a listener that calls getDrawertblstyles from inside the event
		// already reads the new string.
		this.drawertblstyles = drawertblstyles;
		// The literal must match the field name exactly. A listener registered for drawertblstyles
		// receives nothing if the two drift apart.
		pcs.firePropertyChange("drawertblstyles", oldValue, drawertblstyles);
	}
	
	/**
	 * Returns null before init has run and false right after it. A caller that unboxes the null
	 * into a boolean gets a NullPointerException.
	 */
	public Boolean getDrawertblstylesEnabled() {  
		return this.drawertblstylesEnabled;
	}
	/**
	 * Follows the same sequence as the value setters: log, keep old, store, fire. Boolean equality
	 * decides whether an event goes out, so false to false is silent while null to false and true
	 * to false both fire.
	 */
	public void setDrawertblstylesEnabled(Boolean drawertblstylesEnabled) {
		log.debug("firePropertyChange(\"drawertblstylesEnabled\",{},{}", 
		this.drawertblstylesEnabled, drawertblstylesEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.drawertblstylesEnabled;
		this.drawertblstylesEnabled = drawertblstylesEnabled;
		pcs.firePropertyChange("drawertblstylesEnabled", oldValue, drawertblstylesEnabled);
	}
	
	public String getDrawerdaytblstyles() {
		return this.drawerdaytblstyles;
	}
	/**
	 * Stores the day-table style string. Passing an equal string held in a different object fires
	 * nothing, because String.equals compares content.
	 */
	public void setDrawerdaytblstyles(String drawerdaytblstyles) {
		log.debug("firePropertyChange(drawerdaytblstyles,{},{}", 
		this.drawerdaytblstyles, drawerdaytblstyles);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.drawerdaytblstyles;
		this.drawerdaytblstyles = drawerdaytblstyles;
		pcs.firePropertyChange("drawerdaytblstyles", oldValue, drawerdaytblstyles);
	}
	
	public Boolean getDrawerdaytblstylesEnabled() {  
		return this.drawerdaytblstylesEnabled;
	}
	/**
	 * Flag for drawerdaytblstyles. Once init has set it false, a later
	 * setDrawerdaytblstylesEnabled(false) sends no event; only true or null produces one.
	 */
	public void setDrawerdaytblstylesEnabled(Boolean drawerdaytblstylesEnabled) {
		log.debug("firePropertyChange(\"drawerdaytblstylesEnabled\",{},{}", 
		this.drawerdaytblstylesEnabled, drawerdaytblstylesEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.drawerdaytblstylesEnabled;
		this.drawerdaytblstylesEnabled = drawerdaytblstylesEnabled;
		pcs.firePropertyChange("drawerdaytblstylesEnabled", oldValue, drawerdaytblstylesEnabled);
	}
	
	public String getContentnam() {
		return this.contentnam;
	}
	/**
	 * Setting contentnam to the empty string after null fires, since the library fires whenever
	 * either side is null. Setting it to the empty string a second time does not.
	 */
	public void setContentnam(String contentnam) {
		log.debug("firePropertyChange(contentnam,{},{}", 
		this.contentnam, contentnam);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.contentnam;
		this.contentnam = contentnam;
		pcs.firePropertyChange("contentnam", oldValue, contentnam);
	}
	
	public Boolean getContentnamEnabled() {  
		return this.contentnamEnabled;
	}
	/**
	 * Changes only contentnamEnabled. Other flags, including contentvalEnabled, keep their values
	 * and fire nothing.
	 */
	public void setContentnamEnabled(Boolean contentnamEnabled) {
		log.debug("firePropertyChange(\"contentnamEnabled\",{},{}", 
		this.contentnamEnabled, contentnamEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.contentnamEnabled;
		this.contentnamEnabled = contentnamEnabled;
		pcs.firePropertyChange("contentnamEnabled", oldValue, contentnamEnabled);
	}
	
	public String getContentval() {
		return this.contentval;
	}
	/**
	 * Values are kept as strings, and no parsing or formatting happens here. So "10.00" and "10.0"
	 * count as different values, and switching between them fires.
	 */
	public void setContentval(String contentval) {
		log.debug("firePropertyChange(contentval,{},{}", 
		this.contentval, contentval);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.contentval;
		this.contentval = contentval;
		pcs.firePropertyChange("contentval", oldValue, contentval);
	}
	
	public Boolean getContentvalEnabled() {  
		return this.contentvalEnabled;
	}
	/**
	 * Flag for contentval. Listeners added to pcs without a property name also receive this event,
	 * along with every other event this class fires.
	 */
	public void setContentvalEnabled(Boolean contentvalEnabled) {
		log.debug("firePropertyChange(\"contentvalEnabled\",{},{}", 
		this.contentvalEnabled, contentvalEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.contentvalEnabled;
		this.contentvalEnabled = contentvalEnabled;
		pcs.firePropertyChange("contentvalEnabled", oldValue, contentvalEnabled);
	}
	
	public String getPrvcnttnam() {
		return this.prvcnttnam;
	}
	/**
	 * Stores prvcnttnam. A null argument is accepted and fires, whatever the previous value was,
	 * because one side is null.
	 */
	public void setPrvcnttnam(String prvcnttnam) {
		log.debug("firePropertyChange(prvcnttnam,{},{}", 
		this.prvcnttnam, prvcnttnam);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.prvcnttnam;
		this.prvcnttnam = prvcnttnam;
		pcs.firePropertyChange("prvcnttnam", oldValue, prvcnttnam);
	}
	
	public Boolean getPrvcnttnamEnabled() {  
		return this.prvcnttnamEnabled;
	}
	/**
	 * Flag for prvcnttnam. Setting true twice in a row produces one event, so a listener counting
	 * events cannot count calls.
	 */
	public void setPrvcnttnamEnabled(Boolean prvcnttnamEnabled) {
		log.debug("firePropertyChange(\"prvcnttnamEnabled\",{},{}", 
		this.prvcnttnamEnabled, prvcnttnamEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.prvcnttnamEnabled;
		this.prvcnttnamEnabled = prvcnttnamEnabled;
		pcs.firePropertyChange("prvcnttnamEnabled", oldValue, prvcnttnamEnabled);
	}
	
	public String getPrvcnttval() {
		return this.prvcnttval;
	}
	/**
	 * Stores prvcnttval and fires under that exact name. Nothing here keeps it in step with
	 * prvcnttnam, so each must be set separately.
	 */
	public void setPrvcnttval(String prvcnttval) {
		log.debug("firePropertyChange(prvcnttval,{},{}", 
		this.prvcnttval, prvcnttval);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.prvcnttval;
		this.prvcnttval = prvcnttval;
		pcs.firePropertyChange("prvcnttval", oldValue, prvcnttval);
	}
	
	public Boolean getPrvcnttvalEnabled() {  
		return this.prvcnttvalEnabled;
	}
	/**
	 * Flag for prvcnttval, independent of prvcnttnamEnabled. init sets both false, but a later
	 * call here changes only this one.
	 */
	public void setPrvcnttvalEnabled(Boolean prvcnttvalEnabled) {
		log.debug("firePropertyChange(\"prvcnttvalEnabled\",{},{}", 
		this.prvcnttvalEnabled, prvcnttvalEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.prvcnttvalEnabled;
		this.prvcnttvalEnabled = prvcnttvalEnabled;
		pcs.firePropertyChange("prvcnttvalEnabled", oldValue, prvcnttvalEnabled);
	}
	
	public String getClosdifnam() {
		return this.closdifnam;
	}
	/**
	 * Stores closdifnam. If a listener throws during the event, the exception reaches the caller,
	 * but the new value has already been stored.
	 */
	public void setClosdifnam(String closdifnam) {
		log.debug("firePropertyChange(closdifnam,{},{}", 
		this.closdifnam, closdifnam);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.closdifnam;
		this.closdifnam = closdifnam;
		pcs.firePropertyChange("closdifnam", oldValue, closdifnam);
	}
	
	public Boolean getClosdifnamEnabled() {  
		return this.closdifnamEnabled;
	}
	/**
	 * Flag for closdifnam. Passing Boolean.TRUE or a freshly boxed true makes no difference, since
	 * the old and new values are compared with equals.
	 */
	public void setClosdifnamEnabled(Boolean closdifnamEnabled) {
		log.debug("firePropertyChange(\"closdifnamEnabled\",{},{}", 
		this.closdifnamEnabled, closdifnamEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.closdifnamEnabled;
		this.closdifnamEnabled = closdifnamEnabled;
		pcs.firePropertyChange("closdifnamEnabled", oldValue, closdifnamEnabled);
	}
	
	public String getSumclosdif() {
		return this.sumclosdif;
	}
	/**
	 * Stores sumclosdif as display text. The class does no arithmetic with it or with any other
	 * sum field.
	 */
	public void setSumclosdif(String sumclosdif) {
		log.debug("firePropertyChange(sumclosdif,{},{}", 
		this.sumclosdif, sumclosdif);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.sumclosdif;
		this.sumclosdif = sumclosdif;
		pcs.firePropertyChange("sumclosdif", oldValue, sumclosdif);
	}
	
	public Boolean getSumclosdifEnabled() {  
		return this.sumclosdifEnabled;
	}
	/**
	 * Flag for sumclosdif. Worked case: after init it is false; setSumclosdifEnabled(true) fires
	 * (false, true); a second true fires nothing.
	 */
	public void setSumclosdifEnabled(Boolean sumclosdifEnabled) {
		log.debug("firePropertyChange(\"sumclosdifEnabled\",{},{}", 
		this.sumclosdifEnabled, sumclosdifEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.sumclosdifEnabled;
		this.sumclosdifEnabled = sumclosdifEnabled;
		pcs.firePropertyChange("sumclosdifEnabled", oldValue, sumclosdifEnabled);
	}
	
	public String getSumoutput() {
		return this.sumoutput;
	}
	/**
	 * Stores sumoutput. suminput, set below, is a separate property, and changing one never fires
	 * for the other.
	 */
	public void setSumoutput(String sumoutput) {
		log.debug("firePropertyChange(sumoutput,{},{}", 
		this.sumoutput, sumoutput);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.sumoutput;
		this.sumoutput = sumoutput;
		pcs.firePropertyChange("sumoutput", oldValue, sumoutput);
	}
	
	public Boolean getSumoutputEnabled() {  
		return this.sumoutputEnabled;
	}
	/**
	 * Flag for sumoutput. Null can be passed to clear it, and a flag cleared this way reads null
	 * again, as it did before init.
	 */
	public void setSumoutputEnabled(Boolean sumoutputEnabled) {
		log.debug("firePropertyChange(\"sumoutputEnabled\",{},{}", 
		this.sumoutputEnabled, sumoutputEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.sumoutputEnabled;
		this.sumoutputEnabled = sumoutputEnabled;
		pcs.firePropertyChange("sumoutputEnabled", oldValue, sumoutputEnabled);
	}
	
	public String getSuminput() {
		return this.suminput;
	}
	/**
	 * Stores suminput. Setting it from "0" to "0" is silent; setting it from "0" to "1" fires
	 * ("0", "1").
	 */
	public void setSuminput(String suminput) {
		log.debug("firePropertyChange(suminput,{},{}", 
		this.suminput, suminput);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.suminput;
		this.suminput = suminput;
		pcs.firePropertyChange("suminput", oldValue, suminput);
	}
	
	public Boolean getSuminputEnabled() {  
		return this.suminputEnabled;
	}
	/**
	 * Flag for suminput. Only this setter and init change it.
	 */
	public void setSuminputEnabled(Boolean suminputEnabled) {
		log.debug("firePropertyChange(\"suminputEnabled\",{},{}", 
		this.suminputEnabled, suminputEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.suminputEnabled;
		this.suminputEnabled = suminputEnabled;
		pcs.firePropertyChange("suminputEnabled", oldValue, suminputEnabled);
	}
	
	public String getWitdrwnam() {
		return this.witdrwnam;
	}
	/**
	 * Stores witdrwnam. sumwitdrw is set and announced separately, so the two are not updated
	 * together.
	 */
	public void setWitdrwnam(String witdrwnam) {
		log.debug("firePropertyChange(witdrwnam,{},{}", 
		this.witdrwnam, witdrwnam);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.witdrwnam;
		this.witdrwnam = witdrwnam;
		pcs.firePropertyChange("witdrwnam", oldValue, witdrwnam);
	}
	
	public Boolean getWitdrwnamEnabled() {  
		return this.witdrwnamEnabled;
	}
	/**
	 * Flag for witdrwnam. Example: a fresh instance holds null, init turns it to false with an
	 * event, and setWitdrwnamEnabled(false) afterwards fires nothing.
	 */
	public void setWitdrwnamEnabled(Boolean witdrwnamEnabled) {
		log.debug("firePropertyChange(\"witdrwnamEnabled\",{},{}", 
		this.witdrwnamEnabled, witdrwnamEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.witdrwnamEnabled;
		this.witdrwnamEnabled = witdrwnamEnabled;
		pcs.firePropertyChange("witdrwnamEnabled", oldValue, witdrwnamEnabled);
	}
	
	public String getSumwitdrw() {
		return this.sumwitdrw;
	}
	/**
	 * Stores sumwitdrw. Old and new are logged, the field is replaced, and one event fires unless
	 * both strings are equal and non-null.
	 */
	public void setSumwitdrw(String sumwitdrw) {
		log.debug("firePropertyChange(sumwitdrw,{},{}", 
		this.sumwitdrw, sumwitdrw);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.sumwitdrw;
		this.sumwitdrw = sumwitdrw;
		pcs.firePropertyChange("sumwitdrw", oldValue, sumwitdrw);
	}
	
	public Boolean getSumwitdrwEnabled() {  
		return this.sumwitdrwEnabled;
	}
	/**
	 * Flag for sumwitdrw. An event goes out when the Boolean changes or when either side is null.
	 */
	public void setSumwitdrwEnabled(Boolean sumwitdrwEnabled) {
		log.debug("firePropertyChange(\"sumwitdrwEnabled\",{},{}", 
		this.sumwitdrwEnabled, sumwitdrwEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.sumwitdrwEnabled;
		this.sumwitdrwEnabled = sumwitdrwEnabled;
		pcs.firePropertyChange("sumwitdrwEnabled", oldValue, sumwitdrwEnabled);
	}
	
	public String getRplnshnam() {
		return this.rplnshnam;
	}
	/**
	 * Stores rplnshnam under its own event name. An equal string fires nothing; a different or
	 * null one fires.
	 */
	public void setRplnshnam(String rplnshnam) {
		log.debug("firePropertyChange(rplnshnam,{},{}", 
		this.rplnshnam, rplnshnam);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.rplnshnam;
		this.rplnshnam = rplnshnam;
		pcs.firePropertyChange("rplnshnam", oldValue, rplnshnam);
	}
	
	public Boolean getRplnshnamEnabled() {  
		return this.rplnshnamEnabled;
	}
	/**
	 * Flag for rplnshnam. init resets it to false together with every other flag.
	 */
	public void setRplnshnamEnabled(Boolean rplnshnamEnabled) {
		log.debug("firePropertyChange(\"rplnshnamEnabled\",{},{}", 
		this.rplnshnamEnabled, rplnshnamEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.rplnshnamEnabled;
		this.rplnshnamEnabled = rplnshnamEnabled;
		pcs.firePropertyChange("rplnshnamEnabled", oldValue, rplnshnamEnabled);
	}
	
	public String getSumrplnsh() {
		return this.sumrplnsh;
	}
	/**
	 * Stores sumrplnsh. A listener that sets it again from inside the event overwrites this value,
	 * and that nested event fires before this call returns.
	 */
	public void setSumrplnsh(String sumrplnsh) {
		log.debug("firePropertyChange(sumrplnsh,{},{}", 
		this.sumrplnsh, sumrplnsh);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.sumrplnsh;
		this.sumrplnsh = sumrplnsh;
		pcs.firePropertyChange("sumrplnsh", oldValue, sumrplnsh);
	}
	
	public Boolean getSumrplnshEnabled() {  
		return this.sumrplnshEnabled;
	}
	/**
	 * Flag for sumrplnsh. If a listener calls setSumrplnshEnabled with the same value from inside
	 * this event, nothing fires, which stops such a loop after one round.
	 */
	public void setSumrplnshEnabled(Boolean sumrplnshEnabled) {
		log.debug("firePropertyChange(\"sumrplnshEnabled\",{},{}", 
		this.sumrplnshEnabled, sumrplnshEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.sumrplnshEnabled;
		this.sumrplnshEnabled = sumrplnshEnabled;
		pcs.firePropertyChange("sumrplnshEnabled", oldValue, sumrplnshEnabled);
	}
	
	public String getSalesnam() {
		return this.salesnam;
	}
	/**
	 * Stores salesnam. Nothing ties it to revenue or comrevenue, which are separate properties.
	 */
	public void setSalesnam(String salesnam) {
		log.debug("firePropertyChange(salesnam,{},{}", 
		this.salesnam, salesnam);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.salesnam;
		this.salesnam = salesnam;
		pcs.firePropertyChange("salesnam", oldValue, salesnam);
	}
	
	public Boolean getSalesnamEnabled() {  
		return this.salesnamEnabled;
	}
	/**
	 * Flag for salesnam. The setter takes a Boolean object, so a caller may pass null to return it
	 * to its state before init.
	 */
	public void setSalesnamEnabled(Boolean salesnamEnabled) {
		log.debug("firePropertyChange(\"salesnamEnabled\",{},{}", 
		this.salesnamEnabled, salesnamEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.salesnamEnabled;
		this.salesnamEnabled = salesnamEnabled;
		pcs.firePropertyChange("salesnamEnabled", oldValue, salesnamEnabled);
	}
	
	public String getMeth1nam() {
		return this.meth1nam;
	}
	/**
	 * Stores the name for method 1. The matching sum lives in meth1sum and fires under its own
	 * name.
	 */
	public void setMeth1nam(String meth1nam) {
		log.debug("firePropertyChange(meth1nam,{},{}", 
		this.meth1nam, meth1nam);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.meth1nam;
		this.meth1nam = meth1nam;
		pcs.firePropertyChange("meth1nam", oldValue, meth1nam);
	}
	
	public Boolean getMeth1namEnabled() {  
		return this.meth1namEnabled;
	}
	/**
	 * Flag for meth1nam. It is independent of meth1sumEnabled, so a method's name and sum can
	 * carry different flags.
	 */
	public void setMeth1namEnabled(Boolean meth1namEnabled) {
		log.debug("firePropertyChange(\"meth1namEnabled\",{},{}", 
		this.meth1namEnabled, meth1namEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.meth1namEnabled;
		this.meth1namEnabled = meth1namEnabled;
		pcs.firePropertyChange("meth1namEnabled", oldValue, meth1namEnabled);
	}
	
	public String getMeth1sum() {
		return this.meth1sum;
	}
	/**
	 * Stores meth1sum as text. For example, "5,00" followed by "5,00" fires once, while "5,00"
	 * followed by "5.00" fires again because the strings differ.
	 */
	public void setMeth1sum(String meth1sum) {
		log.debug("firePropertyChange(meth1sum,{},{}", 
		this.meth1sum, meth1sum);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.meth1sum;
		this.meth1sum = meth1sum;
		pcs.firePropertyChange("meth1sum", oldValue, meth1sum);
	}
	
	public Boolean getMeth1sumEnabled() {  
		return this.meth1sumEnabled;
	}
	/**
	 * Flag for meth1sum. init resets the name flag first and this one second, so listeners hear
	 * them in that order.
	 */
	public void setMeth1sumEnabled(Boolean meth1sumEnabled) {
		log.debug("firePropertyChange(\"meth1sumEnabled\",{},{}", 
		this.meth1sumEnabled, meth1sumEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.meth1sumEnabled;
		this.meth1sumEnabled = meth1sumEnabled;
		pcs.firePropertyChange("meth1sumEnabled", oldValue, meth1sumEnabled);
	}
	
	public String getMeth2nam() {
		return this.meth2nam;
	}
	/**
	 * Stores meth2nam. Each numbered method has its own setters and nothing here loops over the
	 * numbers, so adding a method means adding fields, accessors and an init reset.
	 */
	public void setMeth2nam(String meth2nam) {
		log.debug("firePropertyChange(meth2nam,{},{}", 
		this.meth2nam, meth2nam);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.meth2nam;
		this.meth2nam = meth2nam;
		pcs.firePropertyChange("meth2nam", oldValue, meth2nam);
	}
	
	public Boolean getMeth2namEnabled() {  
		return this.meth2namEnabled;
	}
	/**
	 * Flag for meth2nam. It goes false in init before meth2sumEnabled does.
	 */
	public void setMeth2namEnabled(Boolean meth2namEnabled) {
		log.debug("firePropertyChange(\"meth2namEnabled\",{},{}", 
		this.meth2namEnabled, meth2namEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.meth2namEnabled;
		this.meth2namEnabled = meth2namEnabled;
		pcs.firePropertyChange("meth2namEnabled", oldValue, meth2namEnabled);
	}
	
	public String getMeth2sum() {
		return this.meth2sum;
	}
	/**
	 * Stores meth2sum and fires under the literal meth2sum, which listeners must use exactly.
	 */
	public void setMeth2sum(String meth2sum) {
		log.debug("firePropertyChange(meth2sum,{},{}", 
		this.meth2sum, meth2sum);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.meth2sum;
		this.meth2sum = meth2sum;
		pcs.firePropertyChange("meth2sum", oldValue, meth2sum);
	}
	
	public Boolean getMeth2sumEnabled() {  
		return this.meth2sumEnabled;
	}
	/**
	 * Flag for meth2sum. True to true is silent; false to true fires.
	 */
	public void setMeth2sumEnabled(Boolean meth2sumEnabled) {
		log.debug("firePropertyChange(\"meth2sumEnabled\",{},{}", 
		this.meth2sumEnabled, meth2sumEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.meth2sumEnabled;
		this.meth2sumEnabled = meth2sumEnabled;
		pcs.firePropertyChange("meth2sumEnabled", oldValue, meth2sumEnabled);
	}
	
	public String getMeth3nam() {
		return this.meth3nam;
	}
	/**
	 * Stores meth3nam. init leaves names alone, so setting the same name again after init does not
	 * fire.
	 */
	public void setMeth3nam(String meth3nam) {
		log.debug("firePropertyChange(meth3nam,{},{}", 
		this.meth3nam, meth3nam);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.meth3nam;
		this.meth3nam = meth3nam;
		pcs.firePropertyChange("meth3nam", oldValue, meth3nam);
	}
	
	public Boolean getMeth3namEnabled() {  
		return this.meth3namEnabled;
	}
	/**
	 * Flag for meth3nam. Like every flag it can be null, true or false, and each change among them
	 * fires.
	 */
	public void setMeth3namEnabled(Boolean meth3namEnabled) {
		log.debug("firePropertyChange(\"meth3namEnabled\",{},{}", 
		this.meth3namEnabled, meth3namEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.meth3namEnabled;
		this.meth3namEnabled = meth3namEnabled;
		pcs.firePropertyChange("meth3namEnabled", oldValue, meth3namEnabled);
	}
	
	public String getMeth3sum() {
		return this.meth3sum;
	}
	/**
	 * Stores meth3sum. getMeth3sum returns exactly the string last stored here.
	 */
	public void setMeth3sum(String meth3sum) {
		log.debug("firePropertyChange(meth3sum,{},{}", 
		this.meth3sum, meth3sum);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.meth3sum;
		this.meth3sum = meth3sum;
		pcs.firePropertyChange("meth3sum", oldValue, meth3sum);
	}
	
	public Boolean getMeth3sumEnabled() {  
		return this.meth3sumEnabled;
	}
	/**
	 * Flag for meth3sum. PropertyChangeSupport calls the listeners on the calling thread before
	 * this setter returns.
	 */
	public void setMeth3sumEnabled(Boolean meth3sumEnabled) {
		log.debug("firePropertyChange(\"meth3sumEnabled\",{},{}", 
		this.meth3sumEnabled, meth3sumEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.meth3sumEnabled;
		this.meth3sumEnabled = meth3sumEnabled;
		pcs.firePropertyChange("meth3sumEnabled", oldValue, meth3sumEnabled);
	}
	
	public String getMeth4nam() {
		return this.meth4nam;
	}
	/**
	 * Stores meth4nam. The listeners run before this method returns, so they can read the new name
	 * through getMeth4nam.
	 */
	public void setMeth4nam(String meth4nam) {
		log.debug("firePropertyChange(meth4nam,{},{}", 
		this.meth4nam, meth4nam);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.meth4nam;
		this.meth4nam = meth4nam;
		pcs.firePropertyChange("meth4nam", oldValue, meth4nam);
	}
	
	public Boolean getMeth4namEnabled() {  
		return this.meth4namEnabled;
	}
	/**
	 * Flag for meth4nam. Example: null, then false from init, then true here gives two events,
	 * (null, false) and (false, true).
	 */
	public void setMeth4namEnabled(Boolean meth4namEnabled) {
		log.debug("firePropertyChange(\"meth4namEnabled\",{},{}", 
		this.meth4namEnabled, meth4namEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.meth4namEnabled;
		this.meth4namEnabled = meth4namEnabled;
		pcs.firePropertyChange("meth4namEnabled", oldValue, meth4namEnabled);
	}
	
	public String getMeth4sum() {
		return this.meth4sum;
	}
	/**
	 * Stores meth4sum. An empty string replacing null fires; an empty string replacing an empty
	 * string does not.
	 */
	public void setMeth4sum(String meth4sum) {
		log.debug("firePropertyChange(meth4sum,{},{}", 
		this.meth4sum, meth4sum);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.meth4sum;
		this.meth4sum = meth4sum;
		pcs.firePropertyChange("meth4sum", oldValue, meth4sum);
	}
	
	public Boolean getMeth4sumEnabled() {  
		return this.meth4sumEnabled;
	}
	/**
	 * Flag for meth4sum. init resets it right after meth4namEnabled.
	 */
	public void setMeth4sumEnabled(Boolean meth4sumEnabled) {
		log.debug("firePropertyChange(\"meth4sumEnabled\",{},{}", 
		this.meth4sumEnabled, meth4sumEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.meth4sumEnabled;
		this.meth4sumEnabled = meth4sumEnabled;
		pcs.firePropertyChange("meth4sumEnabled", oldValue, meth4sumEnabled);
	}
	
	public String getMeth5nam() {
		return this.meth5nam;
	}
	/**
	 * Stores meth5nam. If the property literal is renamed without the field, the getter name and
	 * the event name no longer agree.
	 */
	public void setMeth5nam(String meth5nam) {
		log.debug("firePropertyChange(meth5nam,{},{}", 
		this.meth5nam, meth5nam);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.meth5nam;
		this.meth5nam = meth5nam;
		pcs.firePropertyChange("meth5nam", oldValue, meth5nam);
	}
	
	public Boolean getMeth5namEnabled() {  
		return this.meth5namEnabled;
	}
	/**
	 * Flag for meth5nam. It is set false by init and becomes true only when a caller passes true
	 * here.
	 */
	public void setMeth5namEnabled(Boolean meth5namEnabled) {
		log.debug("firePropertyChange(\"meth5namEnabled\",{},{}", 
		this.meth5namEnabled, meth5namEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.meth5namEnabled;
		this.meth5namEnabled = meth5namEnabled;
		pcs.firePropertyChange("meth5namEnabled", oldValue, meth5namEnabled);
	}
	
	public String getMeth5sum() {
		return this.meth5sum;
	}
	/**
	 * Stores meth5sum under the event name meth5sum. Replacing "1" with "2" fires ("1", "2").
	 */
	public void setMeth5sum(String meth5sum) {
		log.debug("firePropertyChange(meth5sum,{},{}", 
		this.meth5sum, meth5sum);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.meth5sum;
		this.meth5sum = meth5sum;
		pcs.firePropertyChange("meth5sum", oldValue, meth5sum);
	}
	
	public Boolean getMeth5sumEnabled() {  
		return this.meth5sumEnabled;
	}
	/**
	 * Flag for meth5sum. Passing null after false fires (false, null).
	 */
	public void setMeth5sumEnabled(Boolean meth5sumEnabled) {
		log.debug("firePropertyChange(\"meth5sumEnabled\",{},{}", 
		this.meth5sumEnabled, meth5sumEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.meth5sumEnabled;
		this.meth5sumEnabled = meth5sumEnabled;
		pcs.firePropertyChange("meth5sumEnabled", oldValue, meth5sumEnabled);
	}
	
	public String getMeth6nam() {
		return this.meth6nam;
	}
	/**
	 * Stores meth6nam. The previous name travels in the event as the old value.
	 */
	public void setMeth6nam(String meth6nam) {
		log.debug("firePropertyChange(meth6nam,{},{}", 
		this.meth6nam, meth6nam);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.meth6nam;
		this.meth6nam = meth6nam;
		pcs.firePropertyChange("meth6nam", oldValue, meth6nam);
	}
	
	public Boolean getMeth6namEnabled() {  
		return this.meth6namEnabled;
	}
	/**
	 * Flag for meth6nam. The debug line shows the current flag and then the incoming one.
	 */
	public void setMeth6namEnabled(Boolean meth6namEnabled) {
		log.debug("firePropertyChange(\"meth6namEnabled\",{},{}", 
		this.meth6namEnabled, meth6namEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.meth6namEnabled;
		this.meth6namEnabled = meth6namEnabled;
		pcs.firePropertyChange("meth6namEnabled", oldValue, meth6namEnabled);
	}
	
	public String getMeth6sum() {
		return this.meth6sum;
	}
	/**
	 * Stores meth6sum. Nothing validates the text, so any string is stored and announced,
	 * including one that is not a number.
	 */
	public void setMeth6sum(String meth6sum) {
		log.debug("firePropertyChange(meth6sum,{},{}", 
		this.meth6sum, meth6sum);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.meth6sum;
		this.meth6sum = meth6sum;
		pcs.firePropertyChange("meth6sum", oldValue, meth6sum);
	}
	
	public Boolean getMeth6sumEnabled() {  
		return this.meth6sumEnabled;
	}
	/**
	 * Flag for meth6sum, kept apart from the name flag meth6namEnabled.
	 */
	public void setMeth6sumEnabled(Boolean meth6sumEnabled) {
		log.debug("firePropertyChange(\"meth6sumEnabled\",{},{}", 
		this.meth6sumEnabled, meth6sumEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.meth6sumEnabled;
		this.meth6sumEnabled = meth6sumEnabled;
		pcs.firePropertyChange("meth6sumEnabled", oldValue, meth6sumEnabled);
	}
	
	public String getMeth7nam() {
		return this.meth7nam;
	}
	/**
	 * Stores meth7nam. A listener reads the previous name through getOldValue and the new one
	 * through getNewValue of the event.
	 */
	public void setMeth7nam(String meth7nam) {
		log.debug("firePropertyChange(meth7nam,{},{}", 
		this.meth7nam, meth7nam);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.meth7nam;
		this.meth7nam = meth7nam;
		pcs.firePropertyChange("meth7nam", oldValue, meth7nam);
	}
	
	public Boolean getMeth7namEnabled() {  
		return this.meth7namEnabled;
	}
	/**
	 * Flag for meth7nam. init resets it to false whatever its earlier value was.
	 */
	public void setMeth7namEnabled(Boolean meth7namEnabled) {
		log.debug("firePropertyChange(\"meth7namEnabled\",{},{}", 
		this.meth7namEnabled, meth7namEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.meth7namEnabled;
		this.meth7namEnabled = meth7namEnabled;
		pcs.firePropertyChange("meth7namEnabled", oldValue, meth7namEnabled);
	}
	
	public String getMeth7sum() {
		return this.meth7sum;
	}
	/**
	 * Stores meth7sum. Calling it with the current non-null value only writes a debug line and
	 * reassigns the field.
	 */
	public void setMeth7sum(String meth7sum) {
		log.debug("firePropertyChange(meth7sum,{},{}", 
		this.meth7sum, meth7sum);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.meth7sum;
		this.meth7sum = meth7sum;
		pcs.firePropertyChange("meth7sum", oldValue, meth7sum);
	}
	
	public Boolean getMeth7sumEnabled() {  
		return this.meth7sumEnabled;
	}
	/**
	 * Flag for meth7sum. True after false fires; true after true does not.
	 */
	public void setMeth7sumEnabled(Boolean meth7sumEnabled) {
		log.debug("firePropertyChange(\"meth7sumEnabled\",{},{}", 
		this.meth7sumEnabled, meth7sumEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.meth7sumEnabled;
		this.meth7sumEnabled = meth7sumEnabled;
		pcs.firePropertyChange("meth7sumEnabled", oldValue, meth7sumEnabled);
	}
	
	public String getMeth8nam() {
		return this.meth8nam;
	}
	/**
	 * Stores meth8nam under its own property name.
	 */
	public void setMeth8nam(String meth8nam) {
		log.debug("firePropertyChange(meth8nam,{},{}", 
		this.meth8nam, meth8nam);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.meth8nam;
		this.meth8nam = meth8nam;
		pcs.firePropertyChange("meth8nam", oldValue, meth8nam);
	}
	
	public Boolean getMeth8namEnabled() {  
		return this.meth8namEnabled;
	}
	/**
	 * Flag for meth8nam. A fresh instance holds null here until init or this setter runs.
	 */
	public void setMeth8namEnabled(Boolean meth8namEnabled) {
		log.debug("firePropertyChange(\"meth8namEnabled\",{},{}", 
		this.meth8namEnabled, meth8namEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.meth8namEnabled;
		this.meth8namEnabled = meth8namEnabled;
		pcs.firePropertyChange("meth8namEnabled", oldValue, meth8namEnabled);
	}
	
	public String getMeth8sum() {
		return this.meth8sum;
	}
	/**
	 * Stores meth8sum. Its flag meth8sumEnabled is a separate property with a separate event.
	 */
	public void setMeth8sum(String meth8sum) {
		log.debug("firePropertyChange(meth8sum,{},{}", 
		this.meth8sum, meth8sum);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.meth8sum;
		this.meth8sum = meth8sum;
		pcs.firePropertyChange("meth8sum", oldValue, meth8sum);
	}
	
	public Boolean getMeth8sumEnabled() {  
		return this.meth8sumEnabled;
	}
	/**
	 * Flag for meth8sum. init resets it after meth8namEnabled and before the method-9 flags.
	 */
	public void setMeth8sumEnabled(Boolean meth8sumEnabled) {
		log.debug("firePropertyChange(\"meth8sumEnabled\",{},{}", 
		this.meth8sumEnabled, meth8sumEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.meth8sumEnabled;
		this.meth8sumEnabled = meth8sumEnabled;
		pcs.firePropertyChange("meth8sumEnabled", oldValue, meth8sumEnabled);
	}
	
	public String getMeth9nam() {
		return this.meth9nam;
	}
	/**
	 * Stores meth9nam. Equal text in a new String object fires nothing.
	 */
	public void setMeth9nam(String meth9nam) {
		log.debug("firePropertyChange(meth9nam,{},{}", 
		this.meth9nam, meth9nam);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.meth9nam;
		this.meth9nam = meth9nam;
		pcs.firePropertyChange("meth9nam", oldValue, meth9nam);
	}
	
	public Boolean getMeth9namEnabled() {  
		return this.meth9namEnabled;
	}
	/**
	 * Flag for meth9nam. Example: false to null fires once, and null to null fires again, since
	 * the library fires whenever either side is null.
	 */
	public void setMeth9namEnabled(Boolean meth9namEnabled) {
		log.debug("firePropertyChange(\"meth9namEnabled\",{},{}", 
		this.meth9namEnabled, meth9namEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.meth9namEnabled;
		this.meth9namEnabled = meth9namEnabled;
		pcs.firePropertyChange("meth9namEnabled", oldValue, meth9namEnabled);
	}
	
	public String getMeth9sum() {
		return this.meth9sum;
	}
	/**
	 * Stores meth9sum. getMeth9sum returns the stored reference, and the event carries the same
	 * reference.
	 */
	public void setMeth9sum(String meth9sum) {
		log.debug("firePropertyChange(meth9sum,{},{}", 
		this.meth9sum, meth9sum);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.meth9sum;
		this.meth9sum = meth9sum;
		pcs.firePropertyChange("meth9sum", oldValue, meth9sum);
	}
	
	public Boolean getMeth9sumEnabled() {  
		return this.meth9sumEnabled;
	}
	/**
	 * Flag for meth9sum. It is the last method flag that init resets before the method-10 pair.
	 */
	public void setMeth9sumEnabled(Boolean meth9sumEnabled) {
		log.debug("firePropertyChange(\"meth9sumEnabled\",{},{}", 
		this.meth9sumEnabled, meth9sumEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.meth9sumEnabled;
		this.meth9sumEnabled = meth9sumEnabled;
		pcs.firePropertyChange("meth9sumEnabled", oldValue, meth9sumEnabled);
	}
	
	public String getMeth10nam() {
		return this.meth10nam;
	}
	/**
	 * Stores meth10nam. Method 10 is the last one with both a name and a sum.
	 */
	public void setMeth10nam(String meth10nam) {
		log.debug("firePropertyChange(meth10nam,{},{}", 
		this.meth10nam, meth10nam);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.meth10nam;
		this.meth10nam = meth10nam;
		pcs.firePropertyChange("meth10nam", oldValue, meth10nam);
	}
	
	public Boolean getMeth10namEnabled() {  
		return this.meth10namEnabled;
	}
	/**
	 * Flag for meth10nam. init resets it to false.
	 */
	public void setMeth10namEnabled(Boolean meth10namEnabled) {
		log.debug("firePropertyChange(\"meth10namEnabled\",{},{}", 
		this.meth10namEnabled, meth10namEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.meth10namEnabled;
		this.meth10namEnabled = meth10namEnabled;
		pcs.firePropertyChange("meth10namEnabled", oldValue, meth10namEnabled);
	}
	
	public String getMeth10sum() {
		return this.meth10sum;
	}
	/**
	 * Stores meth10sum. There is no meth11sum or beyond, so sums exist only for methods 1 to 10.
	 */
	public void setMeth10sum(String meth10sum) {
		log.debug("firePropertyChange(meth10sum,{},{}", 
		this.meth10sum, meth10sum);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.meth10sum;
		this.meth10sum = meth10sum;
		pcs.firePropertyChange("meth10sum", oldValue, meth10sum);
	}
	
	public Boolean getMeth10sumEnabled() {  
		return this.meth10sumEnabled;
	}
	/**
	 * Flag for meth10sum. init resets it directly before meth11namEnabled.
	 */
	public void setMeth10sumEnabled(Boolean meth10sumEnabled) {
		log.debug("firePropertyChange(\"meth10sumEnabled\",{},{}", 
		this.meth10sumEnabled, meth10sumEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.meth10sumEnabled;
		this.meth10sumEnabled = meth10sumEnabled;
		pcs.firePropertyChange("meth10sumEnabled", oldValue, meth10sumEnabled);
	}
	
	public String getMeth11nam() {
		return this.meth11nam;
	}
	/**
	 * Stores meth11nam. From method 11 on, only names are held, each with one flag.
	 */
	public void setMeth11nam(String meth11nam) {
		log.debug("firePropertyChange(meth11nam,{},{}", 
		this.meth11nam, meth11nam);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.meth11nam;
		this.meth11nam = meth11nam;
		pcs.firePropertyChange("meth11nam", oldValue, meth11nam);
	}
	
	public Boolean getMeth11namEnabled() {  
		return this.meth11namEnabled;
	}
	/**
	 * Flag for meth11nam, the only flag method 11 has.
	 */
	public void setMeth11namEnabled(Boolean meth11namEnabled) {
		log.debug("firePropertyChange(\"meth11namEnabled\",{},{}", 
		this.meth11namEnabled, meth11namEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.meth11namEnabled;
		this.meth11namEnabled = meth11namEnabled;
		pcs.firePropertyChange("meth11namEnabled", oldValue, meth11namEnabled);
	}
	
	public String getMeth12nam() {
		return this.meth12nam;
	}
	/**
	 * Stores meth12nam. No sum setter exists for method 12.
	 */
	public void setMeth12nam(String meth12nam) {
		log.debug("firePropertyChange(meth12nam,{},{}", 
		this.meth12nam, meth12nam);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.meth12nam;
		this.meth12nam = meth12nam;
		pcs.firePropertyChange("meth12nam", oldValue, meth12nam);
	}
	
	public Boolean getMeth12namEnabled() {  
		return this.meth12namEnabled;
	}
	/**
	 * Flag for meth12nam. init resets it between the flags of methods 11 and 13.
	 */
	public void setMeth12namEnabled(Boolean meth12namEnabled) {
		log.debug("firePropertyChange(\"meth12namEnabled\",{},{}", 
		this.meth12namEnabled, meth12namEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.meth12namEnabled;
		this.meth12namEnabled = meth12namEnabled;
		pcs.firePropertyChange("meth12namEnabled", oldValue, meth12namEnabled);
	}
	
	public String getMeth13nam() {
		return this.meth13nam;
	}
	/**
	 * Stores meth13nam, the highest-numbered method name held here.
	 */
	public void setMeth13nam(String meth13nam) {
		log.debug("firePropertyChange(meth13nam,{},{}", 
		this.meth13nam, meth13nam);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.meth13nam;
		this.meth13nam = meth13nam;
		pcs.firePropertyChange("meth13nam", oldValue, meth13nam);
	}
	
	public Boolean getMeth13namEnabled() {  
		return this.meth13namEnabled;
	}
	/**
	 * Flag for meth13nam, the last numbered method flag that init resets.
	 */
	public void setMeth13namEnabled(Boolean meth13namEnabled) {
		log.debug("firePropertyChange(\"meth13namEnabled\",{},{}", 
		this.meth13namEnabled, meth13namEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.meth13namEnabled;
		this.meth13namEnabled = meth13namEnabled;
		pcs.firePropertyChange("meth13namEnabled", oldValue, meth13namEnabled);
	}
	
	/**
	 * Returns the stored Date object itself. Changing that object in place alters this state
	 * without any event, so replace it through setBusinessday when listeners must know.
	 */
	public Date getBusinessday() {
		return this.businessday;
	}
	/**
	 * Stores the business day. Equality uses Date.equals, which compares milliseconds, so a new
	 * Date for the same instant fires nothing while one a millisecond later fires.
	 */
	public void setBusinessday(Date businessday) {
		log.debug("firePropertyChange(businessday,{},{}", 
		this.businessday, businessday);
		PropertyChangeSupport pcs = this.pcs;
		Date oldValue = this.businessday;
		this.businessday = businessday;
		pcs.firePropertyChange("businessday", oldValue, businessday);
	}
	
	public Boolean getBusinessdayEnabled() {  
		return this.businessdayEnabled;
	}
	/**
	 * Flag for businessday. init sets it false but does not clear or change the date.
	 */
	public void setBusinessdayEnabled(Boolean businessdayEnabled) {
		log.debug("firePropertyChange(\"businessdayEnabled\",{},{}", 
		this.businessdayEnabled, businessdayEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.businessdayEnabled;
		this.businessdayEnabled = businessdayEnabled;
		pcs.firePropertyChange("businessdayEnabled", oldValue, businessdayEnabled);
	}
	
	/**
	 * Returns the stored Date object as held; it is null until setNewbday is called.
	 */
	public Date getNewbday() {
		return this.newbday;
	}
	/**
	 * Stores newbday. It is independent of businessday, and nothing here compares or orders the
	 * two dates.
	 */
	public void setNewbday(Date newbday) {
		log.debug("firePropertyChange(newbday,{},{}", 
		this.newbday, newbday);
		PropertyChangeSupport pcs = this.pcs;
		Date oldValue = this.newbday;
		this.newbday = newbday;
		pcs.firePropertyChange("newbday", oldValue, newbday);
	}
	
	public Boolean getNewbdayEnabled() {  
		return this.newbdayEnabled;
	}
	/**
	 * Flag for newbday. Example: init fires (null, false), then setNewbdayEnabled(true) fires
	 * (false, true).
	 */
	public void setNewbdayEnabled(Boolean newbdayEnabled) {
		log.debug("firePropertyChange(\"newbdayEnabled\",{},{}", 
		this.newbdayEnabled, newbdayEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.newbdayEnabled;
		this.newbdayEnabled = newbdayEnabled;
		pcs.firePropertyChange("newbdayEnabled", oldValue, newbdayEnabled);
	}
	
	public String getAllpaymtbl() {
		return this.allpaymtbl;
	}
	/**
	 * Stores the style string for allpaymtbl. The text reaches listeners unchanged.
	 */
	public void setAllpaymtbl(String allpaymtbl) {
		log.debug("firePropertyChange(allpaymtbl,{},{}", 
		this.allpaymtbl, allpaymtbl);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.allpaymtbl;
		this.allpaymtbl = allpaymtbl;
		pcs.firePropertyChange("allpaymtbl", oldValue, allpaymtbl);
	}
	
	public Boolean getAllpaymtblEnabled() {  
		return this.allpaymtblEnabled;
	}
	/**
	 * Flag for allpaymtbl. The style string and the flag are announced under different names.
	 */
	public void setAllpaymtblEnabled(Boolean allpaymtblEnabled) {
		log.debug("firePropertyChange(\"allpaymtblEnabled\",{},{}", 
		this.allpaymtblEnabled, allpaymtblEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.allpaymtblEnabled;
		this.allpaymtblEnabled = allpaymtblEnabled;
		pcs.firePropertyChange("allpaymtblEnabled", oldValue, allpaymtblEnabled);
	}
	
	public String getInouttbl() {
		return this.inouttbl;
	}
	/**
	 * Stores the inouttbl style string. Setting null clears it and fires in every case, because
	 * one side is null.
	 */
	public void setInouttbl(String inouttbl) {
		log.debug("firePropertyChange(inouttbl,{},{}", 
		this.inouttbl, inouttbl);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.inouttbl;
		this.inouttbl = inouttbl;
		pcs.firePropertyChange("inouttbl", oldValue, inouttbl);
	}
	
	public Boolean getInouttblEnabled() {  
		return this.inouttblEnabled;
	}
	/**
	 * Flag for inouttbl. init resets it to false.
	 */
	public void setInouttblEnabled(Boolean inouttblEnabled) {
		log.debug("firePropertyChange(\"inouttblEnabled\",{},{}", 
		this.inouttblEnabled, inouttblEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.inouttblEnabled;
		this.inouttblEnabled = inouttblEnabled;
		pcs.firePropertyChange("inouttblEnabled", oldValue, inouttblEnabled);
	}
	
	public String getWithdrawtbl() {
		return this.withdrawtbl;
	}
	/**
	 * Stores the withdrawtbl style string. It fires (old, new) unless the two are equal and
	 * non-null.
	 */
	public void setWithdrawtbl(String withdrawtbl) {
		log.debug("firePropertyChange(withdrawtbl,{},{}", 
		this.withdrawtbl, withdrawtbl);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.withdrawtbl;
		this.withdrawtbl = withdrawtbl;
		pcs.firePropertyChange("withdrawtbl", oldValue, withdrawtbl);
	}
	
	public Boolean getWithdrawtblEnabled() {  
		return this.withdrawtblEnabled;
	}
	/**
	 * Flag for withdrawtbl. A repeated false after init is silent.
	 */
	public void setWithdrawtblEnabled(Boolean withdrawtblEnabled) {
		log.debug("firePropertyChange(\"withdrawtblEnabled\",{},{}", 
		this.withdrawtblEnabled, withdrawtblEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.withdrawtblEnabled;
		this.withdrawtblEnabled = withdrawtblEnabled;
		pcs.firePropertyChange("withdrawtblEnabled", oldValue, withdrawtblEnabled);
	}
	
	public String getCashtbl() {
		return this.cashtbl;
	}
	/**
	 * Stores the cashtbl style string. Each table style field is set on its own; none is shared.
	 */
	public void setCashtbl(String cashtbl) {
		log.debug("firePropertyChange(cashtbl,{},{}", 
		this.cashtbl, cashtbl);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.cashtbl;
		this.cashtbl = cashtbl;
		pcs.firePropertyChange("cashtbl", oldValue, cashtbl);
	}
	
	public Boolean getCashtblEnabled() {  
		return this.cashtblEnabled;
	}
	/**
	 * Flag for cashtbl. Null, true and false are all accepted.
	 */
	public void setCashtblEnabled(Boolean cashtblEnabled) {
		log.debug("firePropertyChange(\"cashtblEnabled\",{},{}", 
		this.cashtblEnabled, cashtblEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.cashtblEnabled;
		this.cashtblEnabled = cashtblEnabled;
		pcs.firePropertyChange("cashtblEnabled", oldValue, cashtblEnabled);
	}
	
	public String getDiffertbl() {
		return this.differtbl;
	}
	/**
	 * Stores the differtbl style string, the last of the table style properties.
	 */
	public void setDiffertbl(String differtbl) {
		log.debug("firePropertyChange(differtbl,{},{}", 
		this.differtbl, differtbl);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.differtbl;
		this.differtbl = differtbl;
		pcs.firePropertyChange("differtbl", oldValue, differtbl);
	}
	
	public Boolean getDiffertblEnabled() {  
		return this.differtblEnabled;
	}
	/**
	 * Flag for differtbl. init resets it just before the two refresh flags.
	 */
	public void setDiffertblEnabled(Boolean differtblEnabled) {
		log.debug("firePropertyChange(\"differtblEnabled\",{},{}", 
		this.differtblEnabled, differtblEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.differtblEnabled;
		this.differtblEnabled = differtblEnabled;
		pcs.firePropertyChange("differtblEnabled", oldValue, differtblEnabled);
	}
	
	/**
	 * Returns the Boolean value itself. It may be null on a fresh instance, since init leaves it
	 * alone.
	 */
	public Boolean getRfrshopens() {
		return this.rfrshopens;
	}
	/**
	 * Stores a Boolean value rather than text. Setting true twice in a row fires once, so a
	 * listener that acts on each true sees a second one only after the value becomes false or null
	 * in between.
	 */
	public void setRfrshopens(Boolean rfrshopens) {
		log.debug("firePropertyChange(rfrshopens,{},{}", 
		this.rfrshopens, rfrshopens);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.rfrshopens;
		this.rfrshopens = rfrshopens;
		pcs.firePropertyChange("rfrshopens", oldValue, rfrshopens);
	}
	
	public Boolean getRfrshopensEnabled() {  
		return this.rfrshopensEnabled;
	}
	/**
	 * Flag for rfrshopens, separate from the value. init resets this flag but not the value.
	 */
	public void setRfrshopensEnabled(Boolean rfrshopensEnabled) {
		log.debug("firePropertyChange(\"rfrshopensEnabled\",{},{}", 
		this.rfrshopensEnabled, rfrshopensEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.rfrshopensEnabled;
		this.rfrshopensEnabled = rfrshopensEnabled;
		pcs.firePropertyChange("rfrshopensEnabled", oldValue, rfrshopensEnabled);
	}
	
	public Boolean getRfrshdrawers() {
		return this.rfrshdrawers;
	}
	/**
	 * Follows the same rule as setRfrshopens: true to true is silent, while false to true and null
	 * to true fire.
	 */
	public void setRfrshdrawers(Boolean rfrshdrawers) {
		log.debug("firePropertyChange(rfrshdrawers,{},{}", 
		this.rfrshdrawers, rfrshdrawers);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.rfrshdrawers;
		this.rfrshdrawers = rfrshdrawers;
		pcs.firePropertyChange("rfrshdrawers", oldValue, rfrshdrawers);
	}
	
	public Boolean getRfrshdrawersEnabled() {  
		return this.rfrshdrawersEnabled;
	}
	/**
	 * Flag for rfrshdrawers. init resets it right after rfrshopensEnabled.
	 */
	public void setRfrshdrawersEnabled(Boolean rfrshdrawersEnabled) {
		log.debug("firePropertyChange(\"rfrshdrawersEnabled\",{},{}", 
		this.rfrshdrawersEnabled, rfrshdrawersEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.rfrshdrawersEnabled;
		this.rfrshdrawersEnabled = rfrshdrawersEnabled;
		pcs.firePropertyChange("rfrshdrawersEnabled", oldValue, rfrshdrawersEnabled);
	}
	
	public String getComassetpsubs() {
		return this.comassetpsubs;
	}
	/**
	 * Stores comassetpsubs. Its counterpart assetpsubs is a separate property, set below.
	 */
	public void setComassetpsubs(String comassetpsubs) {
		log.debug("firePropertyChange(comassetpsubs,{},{}", 
		this.comassetpsubs, comassetpsubs);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.comassetpsubs;
		this.comassetpsubs = comassetpsubs;
		pcs.firePropertyChange("comassetpsubs", oldValue, comassetpsubs);
	}
	
	public Boolean getComassetpsubsEnabled() {  
		return this.comassetpsubsEnabled;
	}
	/**
	 * Flag for comassetpsubs. It is independent of assetpsubsEnabled.
	 */
	public void setComassetpsubsEnabled(Boolean comassetpsubsEnabled) {
		log.debug("firePropertyChange(\"comassetpsubsEnabled\",{},{}", 
		this.comassetpsubsEnabled, comassetpsubsEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.comassetpsubsEnabled;
		this.comassetpsubsEnabled = comassetpsubsEnabled;
		pcs.firePropertyChange("comassetpsubsEnabled", oldValue, comassetpsubsEnabled);
	}
	
	public String getAssetpsubs() {
		return this.assetpsubs;
	}
	/**
	 * Stores assetpsubs. Changing comassetpsubs has no effect on it.
	 */
	public void setAssetpsubs(String assetpsubs) {
		log.debug("firePropertyChange(assetpsubs,{},{}", 
		this.assetpsubs, assetpsubs);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.assetpsubs;
		this.assetpsubs = assetpsubs;
		pcs.firePropertyChange("assetpsubs", oldValue, assetpsubs);
	}
	
	public Boolean getAssetpsubsEnabled() {  
		return this.assetpsubsEnabled;
	}
	/**
	 * Flag for assetpsubs. init resets it to false.
	 */
	public void setAssetpsubsEnabled(Boolean assetpsubsEnabled) {
		log.debug("firePropertyChange(\"assetpsubsEnabled\",{},{}", 
		this.assetpsubsEnabled, assetpsubsEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.assetpsubsEnabled;
		this.assetpsubsEnabled = assetpsubsEnabled;
		pcs.firePropertyChange("assetpsubsEnabled", oldValue, assetpsubsEnabled);
	}
	
	public String getComtotin() {
		return this.comtotin;
	}
	/**
	 * Stores comtotin. It and totin change and fire separately.
	 */
	public void setComtotin(String comtotin) {
		log.debug("firePropertyChange(comtotin,{},{}", 
		this.comtotin, comtotin);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.comtotin;
		this.comtotin = comtotin;
		pcs.firePropertyChange("comtotin", oldValue, comtotin);
	}
	
	public Boolean getComtotinEnabled() {  
		return this.comtotinEnabled;
	}
	/**
	 * Flag for comtotin. False to false is silent.
	 */
	public void setComtotinEnabled(Boolean comtotinEnabled) {
		log.debug("firePropertyChange(\"comtotinEnabled\",{},{}", 
		this.comtotinEnabled, comtotinEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.comtotinEnabled;
		this.comtotinEnabled = comtotinEnabled;
		pcs.firePropertyChange("comtotinEnabled", oldValue, comtotinEnabled);
	}
	
	public String getTotin() {
		return this.totin;
	}
	/**
	 * Stores totin. Like every text value here, it is held exactly as given.
	 */
	public void setTotin(String totin) {
		log.debug("firePropertyChange(totin,{},{}", 
		this.totin, totin);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.totin;
		this.totin = totin;
		pcs.firePropertyChange("totin", oldValue, totin);
	}
	
	public Boolean getTotinEnabled() {  
		return this.totinEnabled;
	}
	/**
	 * Flag for totin. It fires on every change between null, true and false.
	 */
	public void setTotinEnabled(Boolean totinEnabled) {
		log.debug("firePropertyChange(\"totinEnabled\",{},{}", 
		this.totinEnabled, totinEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.totinEnabled;
		this.totinEnabled = totinEnabled;
		pcs.firePropertyChange("totinEnabled", oldValue, totinEnabled);
	}
	
	public String getComrevenue() {
		return this.comrevenue;
	}
	/**
	 * Stores comrevenue and fires under comrevenue.
	 */
	public void setComrevenue(String comrevenue) {
		log.debug("firePropertyChange(comrevenue,{},{}", 
		this.comrevenue, comrevenue);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.comrevenue;
		this.comrevenue = comrevenue;
		pcs.firePropertyChange("comrevenue", oldValue, comrevenue);
	}
	
	public Boolean getComrevenueEnabled() {  
		return this.comrevenueEnabled;
	}
	/**
	 * Flag for comrevenue. init resets it just before revenueEnabled.
	 */
	public void setComrevenueEnabled(Boolean comrevenueEnabled) {
		log.debug("firePropertyChange(\"comrevenueEnabled\",{},{}", 
		this.comrevenueEnabled, comrevenueEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.comrevenueEnabled;
		this.comrevenueEnabled = comrevenueEnabled;
		pcs.firePropertyChange("comrevenueEnabled", oldValue, comrevenueEnabled);
	}
	
	public String getRevenue() {
		return this.revenue;
	}
	/**
	 * Stores revenue. It is the last value property; the setters after it touch only flags.
	 */
	public void setRevenue(String revenue) {
		log.debug("firePropertyChange(revenue,{},{}", 
		this.revenue, revenue);
		PropertyChangeSupport pcs = this.pcs;
		String oldValue = this.revenue;
		this.revenue = revenue;
		pcs.firePropertyChange("revenue", oldValue, revenue);
	}
	
	public Boolean getRevenueEnabled() {  
		return this.revenueEnabled;
	}
	/**
	 * Flag for revenue. init resets it just before the group flags.
	 */
	public void setRevenueEnabled(Boolean revenueEnabled) {
		log.debug("firePropertyChange(\"revenueEnabled\",{},{}", 
		this.revenueEnabled, revenueEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.revenueEnabled;
		this.revenueEnabled = revenueEnabled;
		pcs.firePropertyChange("revenueEnabled", oldValue, revenueEnabled);
	}
	
	/**
	 * Group flags like this one have no value field, so the getter and setter make up the whole
	 * property. Before init the getter returns null.
	 */
	public Boolean getStoresgrpEnabled() {  
		return this.storesgrpEnabled;
	}
	/**
	 * Sets storesgrpEnabled. With no value beside it, only this setter and init write it.
	 */
	public void setStoresgrpEnabled(Boolean storesgrpEnabled) {
		log.debug("firePropertyChange(\"storesgrpEnabled\",{},{}", 
		this.storesgrpEnabled, storesgrpEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.storesgrpEnabled;
		this.storesgrpEnabled = storesgrpEnabled;
		pcs.firePropertyChange("storesgrpEnabled", oldValue, storesgrpEnabled);
	}
	
	public Boolean getSbackgrpEnabled() {  
		return this.sbackgrpEnabled;
	}
	/**
	 * Sets sbackgrpEnabled. Null after false fires; false after false does not.
	 */
	public void setSbackgrpEnabled(Boolean sbackgrpEnabled) {
		log.debug("firePropertyChange(\"sbackgrpEnabled\",{},{}", 
		this.sbackgrpEnabled, sbackgrpEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.sbackgrpEnabled;
		this.sbackgrpEnabled = sbackgrpEnabled;
		pcs.firePropertyChange("sbackgrpEnabled", oldValue, sbackgrpEnabled);
	}
	
	public Boolean getDrawersgrpEnabled() {  
		return this.drawersgrpEnabled;
	}
	/**
	 * Sets drawersgrpEnabled, a different property from drawergrpEnabled below despite the similar
	 * name. Each fires under its own literal.
	 */
	public void setDrawersgrpEnabled(Boolean drawersgrpEnabled) {
		log.debug("firePropertyChange(\"drawersgrpEnabled\",{},{}", 
		this.drawersgrpEnabled, drawersgrpEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.drawersgrpEnabled;
		this.drawersgrpEnabled = drawersgrpEnabled;
		pcs.firePropertyChange("drawersgrpEnabled", oldValue, drawersgrpEnabled);
	}
	
	public Boolean getDrawergrpEnabled() {  
		return this.drawergrpEnabled;
	}
	/**
	 * Sets drawergrpEnabled. Listeners registered for drawersgrpEnabled do not receive this event.
	 */
	public void setDrawergrpEnabled(Boolean drawergrpEnabled) {
		log.debug("firePropertyChange(\"drawergrpEnabled\",{},{}", 
		this.drawergrpEnabled, drawergrpEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.drawergrpEnabled;
		this.drawergrpEnabled = drawergrpEnabled;
		pcs.firePropertyChange("drawergrpEnabled", oldValue, drawergrpEnabled);
	}
	
	public Boolean getClosedaygrpEnabled() {  
		return this.closedaygrpEnabled;
	}
	/**
	 * Sets closedaygrpEnabled, which is distinct from dayclosegrpEnabled further down.
	 */
	public void setClosedaygrpEnabled(Boolean closedaygrpEnabled) {
		log.debug("firePropertyChange(\"closedaygrpEnabled\",{},{}", 
		this.closedaygrpEnabled, closedaygrpEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.closedaygrpEnabled;
		this.closedaygrpEnabled = closedaygrpEnabled;
		pcs.firePropertyChange("closedaygrpEnabled", oldValue, closedaygrpEnabled);
	}
	
	public Boolean getChangedaygrpEnabled() {  
		return this.changedaygrpEnabled;
	}
	/**
	 * Sets changedaygrpEnabled. Setting true twice fires once.
	 */
	public void setChangedaygrpEnabled(Boolean changedaygrpEnabled) {
		log.debug("firePropertyChange(\"changedaygrpEnabled\",{},{}", 
		this.changedaygrpEnabled, changedaygrpEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.changedaygrpEnabled;
		this.changedaygrpEnabled = changedaygrpEnabled;
		pcs.firePropertyChange("changedaygrpEnabled", oldValue, changedaygrpEnabled);
	}
	
	public Boolean getDaysclosedgrpEnabled() {  
		return this.daysclosedgrpEnabled;
	}
	/**
	 * Sets daysclosedgrpEnabled, independent of daysopengrpEnabled. Setting one never changes the
	 * other.
	 */
	public void setDaysclosedgrpEnabled(Boolean daysclosedgrpEnabled) {
		log.debug("firePropertyChange(\"daysclosedgrpEnabled\",{},{}", 
		this.daysclosedgrpEnabled, daysclosedgrpEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.daysclosedgrpEnabled;
		this.daysclosedgrpEnabled = daysclosedgrpEnabled;
		pcs.firePropertyChange("daysclosedgrpEnabled", oldValue, daysclosedgrpEnabled);
	}
	
	public Boolean getDaysopengrpEnabled() {  
		return this.daysopengrpEnabled;
	}
	/**
	 * Sets daysopengrpEnabled. A change from false to true fires (false, true).
	 */
	public void setDaysopengrpEnabled(Boolean daysopengrpEnabled) {
		log.debug("firePropertyChange(\"daysopengrpEnabled\",{},{}", 
		this.daysopengrpEnabled, daysopengrpEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.daysopengrpEnabled;
		this.daysopengrpEnabled = daysopengrpEnabled;
		pcs.firePropertyChange("daysopengrpEnabled", oldValue, daysopengrpEnabled);
	}
	
	public Boolean getDaygrpEnabled() {  
		return this.daygrpEnabled;
	}
	/**
	 * Sets daygrpEnabled. init resets it to false like the other group flags.
	 */
	public void setDaygrpEnabled(Boolean daygrpEnabled) {
		log.debug("firePropertyChange(\"daygrpEnabled\",{},{}", 
		this.daygrpEnabled, daygrpEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.daygrpEnabled;
		this.daygrpEnabled = daygrpEnabled;
		pcs.firePropertyChange("daygrpEnabled", oldValue, daygrpEnabled);
	}
	
	public Boolean getClosesgrpEnabled() {  
		return this.closesgrpEnabled;
	}
	/**
	 * Sets closesgrpEnabled. Null is accepted and fires.
	 */
	public void setClosesgrpEnabled(Boolean closesgrpEnabled) {
		log.debug("firePropertyChange(\"closesgrpEnabled\",{},{}", 
		this.closesgrpEnabled, closesgrpEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.closesgrpEnabled;
		this.closesgrpEnabled = closesgrpEnabled;
		pcs.firePropertyChange("closesgrpEnabled", oldValue, closesgrpEnabled);
	}
	
	public Boolean getDayclosegrpEnabled() {  
		return this.dayclosegrpEnabled;
	}
	/**
	 * Sets dayclosegrpEnabled. Its event name differs from closedaygrpEnabled, so listeners for
	 * one miss the other.
	 */
	public void setDayclosegrpEnabled(Boolean dayclosegrpEnabled) {
		log.debug("firePropertyChange(\"dayclosegrpEnabled\",{},{}", 
		this.dayclosegrpEnabled, dayclosegrpEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.dayclosegrpEnabled;
		this.dayclosegrpEnabled = dayclosegrpEnabled;
		pcs.firePropertyChange("dayclosegrpEnabled", oldValue, dayclosegrpEnabled);
	}
	
	public Boolean getCurrencygrpEnabled() {  
		return this.currencygrpEnabled;
	}
	/**
	 * Sets currencygrpEnabled. Repeating the current non-null value fires nothing.
	 */
	public void setCurrencygrpEnabled(Boolean currencygrpEnabled) {
		log.debug("firePropertyChange(\"currencygrpEnabled\",{},{}", 
		this.currencygrpEnabled, currencygrpEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.currencygrpEnabled;
		this.currencygrpEnabled = currencygrpEnabled;
		pcs.firePropertyChange("currencygrpEnabled", oldValue, currencygrpEnabled);
	}
	
	/**
	 * Returns sumsgrpEnabled. It is null before init and false after it until something sets it
	 * otherwise.
	 */
	public Boolean getSumsgrpEnabled() {  
		return this.sumsgrpEnabled;
	}
	/**
	 * Sets sumsgrpEnabled, the last flag that init resets.
	 */
	public void setSumsgrpEnabled(Boolean sumsgrpEnabled) {
		log.debug("firePropertyChange(\"sumsgrpEnabled\",{},{}", 
		this.sumsgrpEnabled, sumsgrpEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean oldValue = this.sumsgrpEnabled;
		this.sumsgrpEnabled = sumsgrpEnabled;
		pcs.firePropertyChange("sumsgrpEnabled", oldValue, sumsgrpEnabled);
	}
	



	
	/**
	 * Host and port go to the superclass unchanged. Each enabled flag is then reset to false with
	 * an event, while the text values, the two dates and the two refresh values keep what they
	 * held.
	 */
	@Override
	public void init(String host, int port) {
		// Runs first, so the superclass is set up with host and port before any listener hears a
		// flag event from this method.
		super.init(host, port);
		// Written before the reset below; the flag has not changed yet when this line runs.
		log.debug("firePropertyChange(\"drawertblstylesEnabled\",{},{}",drawertblstylesEnabled, drawertblstylesEnabled);
		   // Java evaluates arguments left to right, so the second argument reads the old flag
		   // before the assignment in the third sets it to false. The event therefore carries
		   // (old, false). On the first init the old value is null and an event fires; on a repeat
		   // init it is already false and nothing fires.
		   pcs.firePropertyChange("drawertblstylesEnabled", drawertblstylesEnabled,
		    drawertblstylesEnabled = false);
		// The same pattern repeats for each flag: read the old value, assign false inside the
		// call, and skip the event when the flag was already false.
		log.debug("firePropertyChange(\"drawerdaytblstylesEnabled\",{},{}",drawerdaytblstylesEnabled, drawerdaytblstylesEnabled);
		   pcs.firePropertyChange("drawerdaytblstylesEnabled", drawerdaytblstylesEnabled,
		    drawerdaytblstylesEnabled = false);
		// If a listener throws during one of these events, the exception leaves init, and the
		// flags after it keep their earlier values.
		log.debug("firePropertyChange(\"contentnamEnabled\",{},{}",contentnamEnabled, contentnamEnabled);
		   pcs.firePropertyChange("contentnamEnabled", contentnamEnabled,
		     contentnamEnabled = false);
		// Events fire one by one in this order. A listener called for an earlier flag still sees
		// later flags at their previous value, which is null on a first run.
		log.debug("firePropertyChange(\"contentvalEnabled\",{},{}",contentvalEnabled, contentvalEnabled);
		   pcs.firePropertyChange("contentvalEnabled", contentvalEnabled,
		     contentvalEnabled = false);
		log.debug("firePropertyChange(\"prvcnttnamEnabled\",{},{}",prvcnttnamEnabled, prvcnttnamEnabled);
		   pcs.firePropertyChange("prvcnttnamEnabled", prvcnttnamEnabled,
		     prvcnttnamEnabled = false);
		log.debug("firePropertyChange(\"prvcnttvalEnabled\",{},{}",prvcnttvalEnabled, prvcnttvalEnabled);
		   pcs.firePropertyChange("prvcnttvalEnabled", prvcnttvalEnabled,
		     prvcnttvalEnabled = false);
		// Assigns the field directly instead of calling setClosdifnamEnabled, so that setter's own
		// log line does not run; the event sent is the same.
		log.debug("firePropertyChange(\"closdifnamEnabled\",{},{}",closdifnamEnabled, closdifnamEnabled);
		   pcs.firePropertyChange("closdifnamEnabled", closdifnamEnabled,
		     closdifnamEnabled = false);
		log.debug("firePropertyChange(\"sumclosdifEnabled\",{},{}",sumclosdifEnabled, sumclosdifEnabled);
		   pcs.firePropertyChange("sumclosdifEnabled", sumclosdifEnabled,
		     sumclosdifEnabled = false);
		log.debug("firePropertyChange(\"sumoutputEnabled\",{},{}",sumoutputEnabled, sumoutputEnabled);
		   pcs.firePropertyChange("sumoutputEnabled", sumoutputEnabled,
		     sumoutputEnabled = false);
		log.debug("firePropertyChange(\"suminputEnabled\",{},{}",suminputEnabled, suminputEnabled);
		   pcs.firePropertyChange("suminputEnabled", suminputEnabled,
		     suminputEnabled = false);
		log.debug("firePropertyChange(\"witdrwnamEnabled\",{},{}",witdrwnamEnabled, witdrwnamEnabled);
		   pcs.firePropertyChange("witdrwnamEnabled", witdrwnamEnabled,
		     witdrwnamEnabled = false);
		log.debug("firePropertyChange(\"sumwitdrwEnabled\",{},{}",sumwitdrwEnabled, sumwitdrwEnabled);
		   pcs.firePropertyChange("sumwitdrwEnabled", sumwitdrwEnabled,
		     sumwitdrwEnabled = false);
		log.debug("firePropertyChange(\"rplnshnamEnabled\",{},{}",rplnshnamEnabled, rplnshnamEnabled);
		   pcs.firePropertyChange("rplnshnamEnabled", rplnshnamEnabled,
		     rplnshnamEnabled = false);
		log.debug("firePropertyChange(\"sumrplnshEnabled\",{},{}",sumrplnshEnabled, sumrplnshEnabled);
		   pcs.firePropertyChange("sumrplnshEnabled", sumrplnshEnabled,
		     sumrplnshEnabled = false);
		log.debug("firePropertyChange(\"salesnamEnabled\",{},{}",salesnamEnabled, salesnamEnabled);
		   pcs.firePropertyChange("salesnamEnabled", salesnamEnabled,
		     salesnamEnabled = false);
		// Method flags reset in pairs, name then sum, for methods 1 to 10.
		log.debug("firePropertyChange(\"meth1namEnabled\",{},{}",meth1namEnabled, meth1namEnabled);
		   pcs.firePropertyChange("meth1namEnabled", meth1namEnabled,
		     meth1namEnabled = false);
		log.debug("firePropertyChange(\"meth1sumEnabled\",{},{}",meth1sumEnabled, meth1sumEnabled);
		   pcs.firePropertyChange("meth1sumEnabled", meth1sumEnabled,
		     meth1sumEnabled = false);
		log.debug("firePropertyChange(\"meth2namEnabled\",{},{}",meth2namEnabled, meth2namEnabled);
		   pcs.firePropertyChange("meth2namEnabled", meth2namEnabled,
		     meth2namEnabled = false);
		log.debug("firePropertyChange(\"meth2sumEnabled\",{},{}",meth2sumEnabled, meth2sumEnabled);
		   pcs.firePropertyChange("meth2sumEnabled", meth2sumEnabled,
		     meth2sumEnabled = false);
		log.debug("firePropertyChange(\"meth3namEnabled\",{},{}",meth3namEnabled, meth3namEnabled);
		   pcs.firePropertyChange("meth3namEnabled", meth3namEnabled,
		     meth3namEnabled = false);
		log.debug("firePropertyChange(\"meth3sumEnabled\",{},{}",meth3sumEnabled, meth3sumEnabled);
		   pcs.firePropertyChange("meth3sumEnabled", meth3sumEnabled,
		     meth3sumEnabled = false);
		log.debug("firePropertyChange(\"meth4namEnabled\",{},{}",meth4namEnabled, meth4namEnabled);
		   pcs.firePropertyChange("meth4namEnabled", meth4namEnabled,
		     meth4namEnabled = false);
		log.debug("firePropertyChange(\"meth4sumEnabled\",{},{}",meth4sumEnabled, meth4sumEnabled);
		   pcs.firePropertyChange("meth4sumEnabled", meth4sumEnabled,
		     meth4sumEnabled = false);
		log.debug("firePropertyChange(\"meth5namEnabled\",{},{}",meth5namEnabled, meth5namEnabled);
		   pcs.firePropertyChange("meth5namEnabled", meth5namEnabled,
		     meth5namEnabled = false);
		log.debug("firePropertyChange(\"meth5sumEnabled\",{},{}",meth5sumEnabled, meth5sumEnabled);
		   pcs.firePropertyChange("meth5sumEnabled", meth5sumEnabled,
		     meth5sumEnabled = false);
		log.debug("firePropertyChange(\"meth6namEnabled\",{},{}",meth6namEnabled, meth6namEnabled);
		   pcs.firePropertyChange("meth6namEnabled", meth6namEnabled,
		     meth6namEnabled = false);
		log.debug("firePropertyChange(\"meth6sumEnabled\",{},{}",meth6sumEnabled, meth6sumEnabled);
		   pcs.firePropertyChange("meth6sumEnabled", meth6sumEnabled,
		     meth6sumEnabled = false);
		log.debug("firePropertyChange(\"meth7namEnabled\",{},{}",meth7namEnabled, meth7namEnabled);
		   pcs.firePropertyChange("meth7namEnabled", meth7namEnabled,
		     meth7namEnabled = false);
		log.debug("firePropertyChange(\"meth7sumEnabled\",{},{}",meth7sumEnabled, meth7sumEnabled);
		   pcs.firePropertyChange("meth7sumEnabled", meth7sumEnabled,
		     meth7sumEnabled = false);
		log.debug("firePropertyChange(\"meth8namEnabled\",{},{}",meth8namEnabled, meth8namEnabled);
		   pcs.firePropertyChange("meth8namEnabled", meth8namEnabled,
		     meth8namEnabled = false);
		log.debug("firePropertyChange(\"meth8sumEnabled\",{},{}",meth8sumEnabled, meth8sumEnabled);
		   pcs.firePropertyChange("meth8sumEnabled", meth8sumEnabled,
		     meth8sumEnabled = false);
		log.debug("firePropertyChange(\"meth9namEnabled\",{},{}",meth9namEnabled, meth9namEnabled);
		   pcs.firePropertyChange("meth9namEnabled", meth9namEnabled,
		     meth9namEnabled = false);
		log.debug("firePropertyChange(\"meth9sumEnabled\",{},{}",meth9sumEnabled, meth9sumEnabled);
		   pcs.firePropertyChange("meth9sumEnabled", meth9sumEnabled,
		     meth9sumEnabled = false);
		log.debug("firePropertyChange(\"meth10namEnabled\",{},{}",meth10namEnabled, meth10namEnabled);
		   pcs.firePropertyChange("meth10namEnabled", meth10namEnabled,
		     meth10namEnabled = false);
		log.debug("firePropertyChange(\"meth10sumEnabled\",{},{}",meth10sumEnabled, meth10sumEnabled);
		   pcs.firePropertyChange("meth10sumEnabled", meth10sumEnabled,
		     meth10sumEnabled = false);
		// Methods 11 to 13 have only name flags to reset.
		log.debug("firePropertyChange(\"meth11namEnabled\",{},{}",meth11namEnabled, meth11namEnabled);
		   pcs.firePropertyChange("meth11namEnabled", meth11namEnabled,
		     meth11namEnabled = false);
		log.debug("firePropertyChange(\"meth12namEnabled\",{},{}",meth12namEnabled, meth12namEnabled);
		   pcs.firePropertyChange("meth12namEnabled", meth12namEnabled,
		     meth12namEnabled = false);
		log.debug("firePropertyChange(\"meth13namEnabled\",{},{}",meth13namEnabled, meth13namEnabled);
		   pcs.firePropertyChange("meth13namEnabled", meth13namEnabled,
		     meth13namEnabled = false);
		// Only the date flags are reset; businessday and newbday keep their dates.
		log.debug("firePropertyChange(\"businessdayEnabled\",{},{}",businessdayEnabled, businessdayEnabled);
		   pcs.firePropertyChange("businessdayEnabled", businessdayEnabled,
		     businessdayEnabled = false);
		log.debug("firePropertyChange(\"newbdayEnabled\",{},{}",newbdayEnabled, newbdayEnabled);
		   pcs.firePropertyChange("newbdayEnabled", newbdayEnabled,
		     newbdayEnabled = false);
		// Table style flags are reset here; their style strings are untouched.
		log.debug("firePropertyChange(\"allpaymtblEnabled\",{},{}",allpaymtblEnabled, allpaymtblEnabled);
		   pcs.firePropertyChange("allpaymtblEnabled", allpaymtblEnabled,
		     allpaymtblEnabled = false);
		log.debug("firePropertyChange(\"inouttblEnabled\",{},{}",inouttblEnabled, inouttblEnabled);
		   pcs.firePropertyChange("inouttblEnabled", inouttblEnabled,
		     inouttblEnabled = false);
		log.debug("firePropertyChange(\"withdrawtblEnabled\",{},{}",withdrawtblEnabled, withdrawtblEnabled);
		   pcs.firePropertyChange("withdrawtblEnabled", withdrawtblEnabled,
		     withdrawtblEnabled = false);
		log.debug("firePropertyChange(\"cashtblEnabled\",{},{}",cashtblEnabled, cashtblEnabled);
		   pcs.firePropertyChange("cashtblEnabled", cashtblEnabled,
		     cashtblEnabled = false);
		log.debug("firePropertyChange(\"differtblEnabled\",{},{}",differtblEnabled, differtblEnabled);
		   pcs.firePropertyChange("differtblEnabled", differtblEnabled,
		     differtblEnabled = false);
		// Only the flags of the two refresh values are reset; rfrshopens and rfrshdrawers
		// themselves stay as they were.
		log.debug("firePropertyChange(\"rfrshopensEnabled\",{},{}",rfrshopensEnabled, rfrshopensEnabled);
		   pcs.firePropertyChange("rfrshopensEnabled", rfrshopensEnabled,
		     rfrshopensEnabled = false);
		log.debug("firePropertyChange(\"rfrshdrawersEnabled\",{},{}",rfrshdrawersEnabled, rfrshdrawersEnabled);
		   pcs.firePropertyChange("rfrshdrawersEnabled", rfrshdrawersEnabled,
		     rfrshdrawersEnabled = false);
		// Flags for the description and total properties, reset in the same pairing as their
		// fields.
		log.debug("firePropertyChange(\"comassetpsubsEnabled\",{},{}",comassetpsubsEnabled, comassetpsubsEnabled);
		   pcs.firePropertyChange("comassetpsubsEnabled", comassetpsubsEnabled,
		     comassetpsubsEnabled = false);
		log.debug("firePropertyChange(\"assetpsubsEnabled\",{},{}",assetpsubsEnabled, assetpsubsEnabled);
		   pcs.firePropertyChange("assetpsubsEnabled", assetpsubsEnabled,
		     assetpsubsEnabled = false);
		log.debug("firePropertyChange(\"comtotinEnabled\",{},{}",comtotinEnabled, comtotinEnabled);
		   pcs.firePropertyChange("comtotinEnabled", comtotinEnabled,
		     comtotinEnabled = false);
		log.debug("firePropertyChange(\"totinEnabled\",{},{}",totinEnabled, totinEnabled);
		   pcs.firePropertyChange("totinEnabled", totinEnabled,
		     totinEnabled = false);
		log.debug("firePropertyChange(\"comrevenueEnabled\",{},{}",comrevenueEnabled, comrevenueEnabled);
		   pcs.firePropertyChange("comrevenueEnabled", comrevenueEnabled,
		     comrevenueEnabled = false);
		log.debug("firePropertyChange(\"revenueEnabled\",{},{}",revenueEnabled, revenueEnabled);
		   pcs.firePropertyChange("revenueEnabled", revenueEnabled,
		     revenueEnabled = false);
		// The group flags, which have no value field, are reset last.
		log.debug("firePropertyChange(\"storesgrpEnabled\",{},{}",storesgrpEnabled, storesgrpEnabled);
		   pcs.firePropertyChange("storesgrpEnabled", storesgrpEnabled,
		     storesgrpEnabled = false);
		log.debug("firePropertyChange(\"sbackgrpEnabled\",{},{}",sbackgrpEnabled, sbackgrpEnabled);
		   pcs.firePropertyChange("sbackgrpEnabled", sbackgrpEnabled,
		     sbackgrpEnabled = false);
		log.debug("firePropertyChange(\"drawersgrpEnabled\",{},{}",drawersgrpEnabled, drawersgrpEnabled);
		   pcs.firePropertyChange("drawersgrpEnabled", drawersgrpEnabled,
		     drawersgrpEnabled = false);
		log.debug("firePropertyChange(\"drawergrpEnabled\",{},{}",drawergrpEnabled, drawergrpEnabled);
		   pcs.firePropertyChange("drawergrpEnabled", drawergrpEnabled,
		     drawergrpEnabled = false);
		log.debug("firePropertyChange(\"closedaygrpEnabled\",{},{}",closedaygrpEnabled, closedaygrpEnabled);
		   pcs.firePropertyChange("closedaygrpEnabled", closedaygrpEnabled,
		     closedaygrpEnabled = false);
		log.debug("firePropertyChange(\"changedaygrpEnabled\",{},{}",changedaygrpEnabled, changedaygrpEnabled);
		   pcs.firePropertyChange("changedaygrpEnabled", changedaygrpEnabled,
		     changedaygrpEnabled = false);
		log.debug("firePropertyChange(\"daysclosedgrpEnabled\",{},{}",daysclosedgrpEnabled, daysclosedgrpEnabled);
		   pcs.firePropertyChange("daysclosedgrpEnabled", daysclosedgrpEnabled,
		     daysclosedgrpEnabled = false);
		log.debug("firePropertyChange(\"daysopengrpEnabled\",{},{}",daysopengrpEnabled, daysopengrpEnabled);
		   pcs.firePropertyChange("daysopengrpEnabled", daysopengrpEnabled,
		     daysopengrpEnabled = false);
		log.debug("firePropertyChange(\"daygrpEnabled\",{},{}",daygrpEnabled, daygrpEnabled);
		   pcs.firePropertyChange("daygrpEnabled", daygrpEnabled,
		     daygrpEnabled = false);
		log.debug("firePropertyChange(\"closesgrpEnabled\",{},{}",closesgrpEnabled, closesgrpEnabled);
		   pcs.firePropertyChange("closesgrpEnabled", closesgrpEnabled,
		     closesgrpEnabled = false);
		log.debug("firePropertyChange(\"dayclosegrpEnabled\",{},{}",dayclosegrpEnabled, dayclosegrpEnabled);
		   pcs.firePropertyChange("dayclosegrpEnabled", dayclosegrpEnabled,
		     dayclosegrpEnabled = false);
		log.debug("firePropertyChange(\"currencygrpEnabled\",{},{}",currencygrpEnabled, currencygrpEnabled);
		   pcs.firePropertyChange("currencygrpEnabled", currencygrpEnabled,
		     currencygrpEnabled = false);
		// After this last reset every enabled flag reads false. Calling init again fires nothing
		// for flags that are still false.
		log.debug("firePropertyChange(\"sumsgrpEnabled\",{},{}",sumsgrpEnabled, sumsgrpEnabled);
		   pcs.firePropertyChange("sumsgrpEnabled", sumsgrpEnabled,
		     sumsgrpEnabled = false);
	}


}
