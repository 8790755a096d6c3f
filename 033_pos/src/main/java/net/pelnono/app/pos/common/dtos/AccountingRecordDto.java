/*
 * Holds one accounting record as a detached bean for the AccountingRecord entity: document,
 * account, tax, cost and amount fields, plus links to a cash position, a cash slip and an export.
 * Each setter refuses to run once the object is disposed, swaps in the new value and reports the
 * old and new values through the inherited firePropertyChange, so listeners registered on the
 * inherited propertyChangeSupport see every change. Scalar getters only log a debug line when
 * disposed, while the three reference getters throw. The pos, slip and export references load on
 * first read from the inherited entityDetached through LazyManyToOneResolver, and per-reference
 * $$…Resolved flags record whether that load or an explicit set has already happened.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import javax.validation.Valid;

import net.pelnono.app.pos.common.entities.AccountingRecord;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class AccountingRecordDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Shared by every instance; setters use it for trace output and getters for the disposed
   * warning.
   */
  private static Logger log = LoggerFactory.getLogger(AccountingRecordDto.class);
  
  private String firmaNr;
  
  private String belegart;
  
  private String belegnummer;
  
  private String referenznummer;
  
  private String belegdatum;
  
  private String belegwaehrung;
  
  private String bruttoErfassung;
  
  @Properties(properties = { 
    @Property(key = "TextArea", value = "5")
  })
  private String buchungstext;
  
  private String archivNr;
  
  private String buchungsschluessel;
  
  private String kontonummer;
  
  /**
   * Stored as a primitive, so an unset amount reads as 0.0 rather than null; the same holds for
   * nettobetrag and steuerbetrag.
   */
  private double betrag;
  
  private String steuerschluessel;
  
  @Properties(properties = { 
    @Property(key = "TextArea", value = "5")
  })
  private String positionstext;
  
  private String opNr;
  
  @Properties(properties = { 
    @Property(key = "TextArea", value = "5")
  })
  private String opText;
  
  private String kostenart;
  
  private String kostenstelle;
  
  private double nettobetrag;
  
  private double steuerbetrag;
  
  /**
   * Primitive flags default to false; no code here ties locked or exported to the export reference
   * below.
   */
  private boolean locked;
  
  private boolean exported;
  
  /**
   * Starts null and stays null until getPos resolves it lazily or setPos assigns it; FilterDepth 0
   * and DomainReference are annotations only and do nothing in this class.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private CashPositionDto pos;
  
  /**
   * False until a lazy load succeeds or setPos runs; once true, getPos never consults the resolver
   * again, even when pos is still null.
   */
  @Hidden
  private boolean $$posResolved;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CashSlipDto slip;
  
  @Hidden
  private boolean $$slipResolved;
  
  private int runningno;
  
  private String ordering;
  
  private int groupKey;
  
  @Properties(properties = { 
    @Property(key = "DATE_TIME", value = "SECOND")
  })
  @Valid
  private Date now;
  
  /**
   * Resolved lazily on the same pattern as pos and slip, guarded by $$exportResolved.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private ExportAccountingDto export;
  
  @Hidden
  private boolean $$exportResolved;
  
  /**
   * Builds a fresh single-entry list on each call, holding only this class's fully qualified name,
   * so callers may modify it without affecting later calls.
   */
  public ArrayList<String> getSubtypes() {
    ArrayList<String> result = new ArrayList<>();
    result.add("net.pelnono.app.pos.common.dtos.AccountingRecordDto");
    return result;
  }
  
  /**
   * Runs the lazy-collection setup during construction; this class declares no collections of its
   * own, so only the inherited setup takes effect.
   */
  public AccountingRecordDto() {
    installLazyCollections();
  }
  
  /**
   * Kept as an override point that delegates straight to the superclass; adding a collection field
   * would mean initialising it here after the super call.
   */
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * Every setter and the three reference getters call this first, so once disposed they fail with
   * a RuntimeException whose message includes this object's toString.
   */
  private void checkDisposed() {
    if(isDisposed()) {
    	throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  /**
   * Returns early when already disposed, so a second call does not run the inherited dispose
   * again.
   */
  @Dispose
  public void dispose() {
    if(isDisposed()) {
    	return;
    }
    super.dispose();
  }
  
  /**
   * Names the entity type this DTO maps to, here AccountingRecord.
   */
  public Class<?> getEntityClass() {
    return AccountingRecord.class;
  }
  
  /**
   * Firmennummer
   */
  public String getFirmaNr() {
    // Reads stay allowed after disposal: the getter only logs at debug level and still returns the
    // stored value, unlike the setters, which throw.
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this); 
    }
    return firmaNr;
  }
  
  public void setFirmaNr(final String firmaNr) {
    // Checked before anything is written, so a disposed object is never modified and no event is
    // fired.
    checkDisposed();
    // The != test compares references for strings, and for primitives it compares values; it only
    // decides whether the trace line is written, and the event below fires regardless.
    if (log.isTraceEnabled() && this.firmaNr != firmaNr){
    	log.trace("firePropertyChange(\"firmaNr\", {}, {}, {} ) to {} listeners",this.hashCode(), this.firmaNr, firmaNr, propertyChangeSupport.getPropertyChangeListeners().length);
    }	
    // The old value is captured before the field is overwritten so the event can carry both
    // values, for example old "1000" and new "2000" for firmaNr.
    String firmaNr_ = this.firmaNr;
    this.firmaNr = firmaNr;
    // The field is assigned before the event fires, so any listener that reads back through the
    // getter already sees the new value.
    firePropertyChange("firmaNr", firmaNr_, firmaNr);
  }
  
  /**
   * Belegart
   */
  public String getBelegart() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this); 
    }
    return belegart;
  }
  
  public void setBelegart(final String belegart) {
    checkDisposed();
    if (log.isTraceEnabled() && this.belegart != belegart){
    	log.trace("firePropertyChange(\"belegart\", {}, {}, {} ) to {} listeners",this.hashCode(), this.belegart, belegart, propertyChangeSupport.getPropertyChangeListeners().length);
    }	
    String belegart_ = this.belegart;
    this.belegart = belegart;
    firePropertyChange("belegart", belegart_, belegart);
  }
  
  /**
   * Belegnummer
   */
  public String getBelegnummer() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this); 
    }
    return belegnummer;
  }
  
  public void setBelegnummer(final String belegnummer) {
    checkDisposed();
    if (log.isTraceEnabled() && this.belegnummer != belegnummer){
    	log.trace("firePropertyChange(\"belegnummer\", {}, {}, {} ) to {} listeners",this.hashCode(), this.belegnummer, belegnummer, propertyChangeSupport.getPropertyChangeListeners().length);
    }	
    String belegnummer_ = this.belegnummer;
    this.belegnummer = belegnummer;
    firePropertyChange("belegnummer", belegnummer_, belegnummer);
  }
  
  /**
   * Referenznummer
   */
  public String getReferenznummer() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this); 
    }
    return referenznummer;
  }
  
  public void setReferenznummer(final String referenznummer) {
    checkDisposed();
    if (log.isTraceEnabled() && this.referenznummer != referenznummer){
    	log.trace("firePropertyChange(\"referenznummer\", {}, {}, {} ) to {} listeners",this.hashCode(), this.referenznummer, referenznummer, propertyChangeSupport.getPropertyChangeListeners().length);
    }	
    String referenznummer_ = this.referenznummer;
    this.referenznummer = referenznummer;
    firePropertyChange("referenznummer", referenznummer_, referenznummer);
  }
  
  /**
   * Belegdatum
   */
  public String getBelegdatum() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this); 
    }
    return belegdatum;
  }
  
  public void setBelegdatum(final String belegdatum) {
    checkDisposed();
    if (log.isTraceEnabled() && this.belegdatum != belegdatum){
    	log.trace("firePropertyChange(\"belegdatum\", {}, {}, {} ) to {} listeners",this.hashCode(), this.belegdatum, belegdatum, propertyChangeSupport.getPropertyChangeListeners().length);
    }	
    String belegdatum_ = this.belegdatum;
    this.belegdatum = belegdatum;
    firePropertyChange("belegdatum", belegdatum_, belegdatum);
  }
  
  /**
   * Belegwährung
   */
  public String getBelegwaehrung() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this); 
    }
    return belegwaehrung;
  }
  
  public void setBelegwaehrung(final String belegwaehrung) {
    checkDisposed();
    if (log.isTraceEnabled() && this.belegwaehrung != belegwaehrung){
    	log.trace("firePropertyChange(\"belegwaehrung\", {}, {}, {} ) to {} listeners",this.hashCode(), this.belegwaehrung, belegwaehrung, propertyChangeSupport.getPropertyChangeListeners().length);
    }	
    String belegwaehrung_ = this.belegwaehrung;
    this.belegwaehrung = belegwaehrung;
    firePropertyChange("belegwaehrung", belegwaehrung_, belegwaehrung);
  }
  
  /**
   * Brutto-Erfassung
   */
  public String getBruttoErfassung() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this); 
    }
    return bruttoErfassung;
  }
  
  public void setBruttoErfassung(final String bruttoErfassung) {
    checkDisposed();
    if (log.isTraceEnabled() && this.bruttoErfassung != bruttoErfassung){
    	log.trace("firePropertyChange(\"bruttoErfassung\", {}, {}, {} ) to {} listeners",this.hashCode(), this.bruttoErfassung, bruttoErfassung, propertyChangeSupport.getPropertyChangeListeners().length);
    }	
    String bruttoErfassung_ = this.bruttoErfassung;
    this.bruttoErfassung = bruttoErfassung;
    firePropertyChange("bruttoErfassung", bruttoErfassung_, bruttoErfassung);
  }
  
  /**
   * Buchungstext
   */
  public String getBuchungstext() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this); 
    }
    return buchungstext;
  }
  
  public void setBuchungstext(final String buchungstext) {
    checkDisposed();
    if (log.isTraceEnabled() && this.buchungstext != buchungstext){
    	log.trace("firePropertyChange(\"buchungstext\", {}, {}, {} ) to {} listeners",this.hashCode(), this.buchungstext, buchungstext, propertyChangeSupport.getPropertyChangeListeners().length);
    }	
    String buchungstext_ = this.buchungstext;
    this.buchungstext = buchungstext;
    firePropertyChange("buchungstext", buchungstext_, buchungstext);
  }
  
  /**
   * Archiv-Nr.
   */
  public String getArchivNr() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this); 
    }
    return archivNr;
  }
  
  public void setArchivNr(final String archivNr) {
    checkDisposed();
    if (log.isTraceEnabled() && this.archivNr != archivNr){
    	log.trace("firePropertyChange(\"archivNr\", {}, {}, {} ) to {} listeners",this.hashCode(), this.archivNr, archivNr, propertyChangeSupport.getPropertyChangeListeners().length);
    }	
    String archivNr_ = this.archivNr;
    this.archivNr = archivNr;
    firePropertyChange("archivNr", archivNr_, archivNr);
  }
  
  /**
   * Buchungsschlüssel
   */
  public String getBuchungsschluessel() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this); 
    }
    return buchungsschluessel;
  }
  
  public void setBuchungsschluessel(final String buchungsschluessel) {
    checkDisposed();
    if (log.isTraceEnabled() && this.buchungsschluessel != buchungsschluessel){
    	log.trace("firePropertyChange(\"buchungsschluessel\", {}, {}, {} ) to {} listeners",this.hashCode(), this.buchungsschluessel, buchungsschluessel, propertyChangeSupport.getPropertyChangeListeners().length);
    }	
    String buchungsschluessel_ = this.buchungsschluessel;
    this.buchungsschluessel = buchungsschluessel;
    firePropertyChange("buchungsschluessel", buchungsschluessel_, buchungsschluessel);
  }
  
  /**
   * Kontonummer
   */
  public String getKontonummer() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this); 
    }
    return kontonummer;
  }
  
  public void setKontonummer(final String kontonummer) {
    checkDisposed();
    if (log.isTraceEnabled() && this.kontonummer != kontonummer){
    	log.trace("firePropertyChange(\"kontonummer\", {}, {}, {} ) to {} listeners",this.hashCode(), this.kontonummer, kontonummer, propertyChangeSupport.getPropertyChangeListeners().length);
    }	
    String kontonummer_ = this.kontonummer;
    this.kontonummer = kontonummer;
    firePropertyChange("kontonummer", kontonummer_, kontonummer);
  }
  
  /**
   * Buchungsbetrag
   */
  public double getBetrag() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this); 
    }
    return betrag;
  }
  
  public void setBetrag(final double betrag) {
    checkDisposed();
    if (log.isTraceEnabled() && this.betrag != betrag){
    	log.trace("firePropertyChange(\"betrag\", {}, {}, {} ) to {} listeners",this.hashCode(), this.betrag, betrag, propertyChangeSupport.getPropertyChangeListeners().length);
    }	
    // Declaring the local as Double boxes the old primitive amount before the field changes, for
    // example 12.5 becomes a Double 12.5 that survives the assignment on the next line.
    Double betrag_ = this.betrag;
    this.betrag = betrag;
    firePropertyChange("betrag", betrag_, betrag);
  }
  
  /**
   * Steuer-/ Mehrwertsteuerschlüssel
   */
  public String getSteuerschluessel() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this); 
    }
    return steuerschluessel;
  }
  
  public void setSteuerschluessel(final String steuerschluessel) {
    checkDisposed();
    if (log.isTraceEnabled() && this.steuerschluessel != steuerschluessel){
    	log.trace("firePropertyChange(\"steuerschluessel\", {}, {}, {} ) to {} listeners",this.hashCode(), this.steuerschluessel, steuerschluessel, propertyChangeSupport.getPropertyChangeListeners().length);
    }	
    String steuerschluessel_ = this.steuerschluessel;
    this.steuerschluessel = steuerschluessel;
    firePropertyChange("steuerschluessel", steuerschluessel_, steuerschluessel);
  }
  
  /**
   * Positionstext
   */
  public String getPositionstext() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this); 
    }
    return positionstext;
  }
  
  public void setPositionstext(final String positionstext) {
    checkDisposed();
    if (log.isTraceEnabled() && this.positionstext != positionstext){
    	log.trace("firePropertyChange(\"positionstext\", {}, {}, {} ) to {} listeners",this.hashCode(), this.positionstext, positionstext, propertyChangeSupport.getPropertyChangeListeners().length);
    }	
    String positionstext_ = this.positionstext;
    this.positionstext = positionstext;
    firePropertyChange("positionstext", positionstext_, positionstext);
  }
  
  /**
   * OP-Nr
   */
  public String getOpNr() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this); 
    }
    return opNr;
  }
  
  public void setOpNr(final String opNr) {
    checkDisposed();
    if (log.isTraceEnabled() && this.opNr != opNr){
    	log.trace("firePropertyChange(\"opNr\", {}, {}, {} ) to {} listeners",this.hashCode(), this.opNr, opNr, propertyChangeSupport.getPropertyChangeListeners().length);
    }	
    String opNr_ = this.opNr;
    this.opNr = opNr;
    firePropertyChange("opNr", opNr_, opNr);
  }
  
  /**
   * OP-Text
   */
  public String getOpText() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this); 
    }
    return opText;
  }
  
  public void setOpText(final String opText) {
    checkDisposed();
    if (log.isTraceEnabled() && this.opText != opText){
    	log.trace("firePropertyChange(\"opText\", {}, {}, {} ) to {} listeners",this.hashCode(), this.opText, opText, propertyChangeSupport.getPropertyChangeListeners().length);
    }	
    String opText_ = this.opText;
    this.opText = opText;
    firePropertyChange("opText", opText_, opText);
  }
  
  /**
   * Kostenartnummer
   */
  public String getKostenart() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this); 
    }
    return kostenart;
  }
  
  public void setKostenart(final String kostenart) {
    checkDisposed();
    if (log.isTraceEnabled() && this.kostenart != kostenart){
    	log.trace("firePropertyChange(\"kostenart\", {}, {}, {} ) to {} listeners",this.hashCode(), this.kostenart, kostenart, propertyChangeSupport.getPropertyChangeListeners().length);
    }	
    String kostenart_ = this.kostenart;
    this.kostenart = kostenart;
    firePropertyChange("kostenart", kostenart_, kostenart);
  }
  
  /**
   * Kostenstellennummer
   */
  public String getKostenstelle() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this); 
    }
    return kostenstelle;
  }
  
  public void setKostenstelle(final String kostenstelle) {
    checkDisposed();
    if (log.isTraceEnabled() && this.kostenstelle != kostenstelle){
    	log.trace("firePropertyChange(\"kostenstelle\", {}, {}, {} ) to {} listeners",this.hashCode(), this.kostenstelle, kostenstelle, propertyChangeSupport.getPropertyChangeListeners().length);
    }	
    String kostenstelle_ = this.kostenstelle;
    this.kostenstelle = kostenstelle;
    firePropertyChange("kostenstelle", kostenstelle_, kostenstelle);
  }
  
  /**
   * Nettobetrag
   */
  public double getNettobetrag() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this); 
    }
    return nettobetrag;
  }
  
  public void setNettobetrag(final double nettobetrag) {
    checkDisposed();
    if (log.isTraceEnabled() && this.nettobetrag != nettobetrag){
    	log.trace("firePropertyChange(\"nettobetrag\", {}, {}, {} ) to {} listeners",this.hashCode(), this.nettobetrag, nettobetrag, propertyChangeSupport.getPropertyChangeListeners().length);
    }	
    Double nettobetrag_ = this.nettobetrag;
    this.nettobetrag = nettobetrag;
    firePropertyChange("nettobetrag", nettobetrag_, nettobetrag);
  }
  
  /**
   * Steuerbetrag
   */
  public double getSteuerbetrag() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this); 
    }
    return steuerbetrag;
  }
  
  public void setSteuerbetrag(final double steuerbetrag) {
    checkDisposed();
    if (log.isTraceEnabled() && this.steuerbetrag != steuerbetrag){
    	log.trace("firePropertyChange(\"steuerbetrag\", {}, {}, {} ) to {} listeners",this.hashCode(), this.steuerbetrag, steuerbetrag, propertyChangeSupport.getPropertyChangeListeners().length);
    }	
    Double steuerbetrag_ = this.steuerbetrag;
    this.steuerbetrag = steuerbetrag;
    firePropertyChange("steuerbetrag", steuerbetrag_, steuerbetrag);
  }
  
  public boolean getLocked() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this); 
    }
    return locked;
  }
  
  public void setLocked(final boolean locked) {
    checkDisposed();
    if (log.isTraceEnabled() && this.locked != locked){
    	log.trace("firePropertyChange(\"locked\", {}, {}, {} ) to {} listeners",this.hashCode(), this.locked, locked, propertyChangeSupport.getPropertyChangeListeners().length);
    }	
    // Same boxing step for a boolean: the old flag is held as a Boolean so it can travel as the
    // event's old value.
    Boolean locked_ = this.locked;
    this.locked = locked;
    firePropertyChange("locked", locked_, locked);
  }
  
  public boolean getExported() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this); 
    }
    return exported;
  }
  
  public void setExported(final boolean exported) {
    checkDisposed();
    if (log.isTraceEnabled() && this.exported != exported){
    	log.trace("firePropertyChange(\"exported\", {}, {}, {} ) to {} listeners",this.hashCode(), this.exported, exported, propertyChangeSupport.getPropertyChangeListeners().length);
    }	
    Boolean exported_ = this.exported;
    this.exported = exported;
    firePropertyChange("exported", exported_, exported);
  }
  
  /**
   * Cash position, resolved lazily from the detached entity.
   */
  public CashPositionDto getPos() {
    // Unlike the scalar getters, reading a reference after disposal throws instead of only
    // logging.
    checkDisposed();
    // The lazy path runs only while both conditions hold: nothing has been resolved or set yet,
    // and pos is still null; a pos that is already non-null is returned directly.
    if (!$$posResolved && pos == null) {
    	// Loading needs a detached entity and must be skipped while the mapping context is mapping
    	// toward the entity; if either check fails, null is returned and the flag stays false, so
    	// a later call can try again.
    	if (!$$posResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
    		// The resolver receives the mapping context, the detached entity, this class, the
    		// target DTO type and the property name "pos", and its result is cast to
    		// CashPositionDto.
    		LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), CashPositionDto.class, "pos");
    		pos = (CashPositionDto) resolver.resolve();
    		// Set only after resolve returns; if resolve throws, the flag stays false and the next
    		// call repeats the attempt.
    		$$posResolved = true;
    	}
    	// Example: a new DTO with no detached entity returns null here on every call until
    	// entityDetached is set or setPos is called.
    	return pos;
    } else {
    	return pos;
    }
  }
  
  public void setPos(final CashPositionDto pos) {
    checkDisposed();
    if (log.isTraceEnabled() && this.pos != pos){
    	log.trace("firePropertyChange(\"pos\", {}, {}, {} ) to {} listeners",this.hashCode(), this.pos, pos, propertyChangeSupport.getPropertyChangeListeners().length);
    }	
    CashPositionDto pos_ = this.pos;
    this.pos = pos;
    firePropertyChange("pos", pos_, pos);
    // Marking the reference resolved after an explicit set keeps a later getPos from replacing the
    // assigned value, including an assigned null, with one loaded from the detached entity.
    $$posResolved = true;
  }
  
  /**
   * Reports whether pos has been loaded or set; false means getPos may still go to the resolver.
   */
  public boolean is$$posResolved() {
    return $$posResolved;
  }
  
  /**
   * Cash slip, resolved lazily from the detached entity.
   */
  public CashSlipDto getSlip() {
    // Same lazy-load rules as getPos, using the "slip" property, CashSlipDto and the
    // $$slipResolved flag.
    checkDisposed();
    if (!$$slipResolved && slip == null) {
    	if (!$$slipResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
    		LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), CashSlipDto.class, "slip");
    		slip = (CashSlipDto) resolver.resolve();
    		$$slipResolved = true;
    	}
    	return slip;
    } else {
    	return slip;
    }
  }
  
  public void setSlip(final CashSlipDto slip) {
    checkDisposed();
    if (log.isTraceEnabled() && this.slip != slip){
    	log.trace("firePropertyChange(\"slip\", {}, {}, {} ) to {} listeners",this.hashCode(), this.slip, slip, propertyChangeSupport.getPropertyChangeListeners().length);
    }	
    CashSlipDto slip_ = this.slip;
    this.slip = slip;
    firePropertyChange("slip", slip_, slip);
    // As with pos, an explicit set, even to null, stops any later lazy load of slip.
    $$slipResolved = true;
  }
  
  /**
   * True once slip has been loaded or set explicitly.
   */
  public boolean is$$slipResolved() {
    return $$slipResolved;
  }
  
  public int getRunningno() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this); 
    }
    return runningno;
  }
  
  public void setRunningno(final int runningno) {
    checkDisposed();
    if (log.isTraceEnabled() && this.runningno != runningno){
    	log.trace("firePropertyChange(\"runningno\", {}, {}, {} ) to {} listeners",this.hashCode(), this.runningno, runningno, propertyChangeSupport.getPropertyChangeListeners().length);
    }	
    // The int is boxed into an Integer for the old value, on the same pattern as the double and
    // boolean setters.
    Integer runningno_ = this.runningno;
    this.runningno = runningno;
    firePropertyChange("runningno", runningno_, runningno);
  }
  
  public String getOrdering() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this); 
    }
    return ordering;
  }
  
  public void setOrdering(final String ordering) {
    checkDisposed();
    if (log.isTraceEnabled() && this.ordering != ordering){
    	log.trace("firePropertyChange(\"ordering\", {}, {}, {} ) to {} listeners",this.hashCode(), this.ordering, ordering, propertyChangeSupport.getPropertyChangeListeners().length);
    }	
    String ordering_ = this.ordering;
    this.ordering = ordering;
    firePropertyChange("ordering", ordering_, ordering);
  }
  
  public int getGroupKey() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this); 
    }
    return groupKey;
  }
  
  public void setGroupKey(final int groupKey) {
    checkDisposed();
    if (log.isTraceEnabled() && this.groupKey != groupKey){
    	log.trace("firePropertyChange(\"groupKey\", {}, {}, {} ) to {} listeners",this.hashCode(), this.groupKey, groupKey, propertyChangeSupport.getPropertyChangeListeners().length);
    }	
    Integer groupKey_ = this.groupKey;
    this.groupKey = groupKey;
    firePropertyChange("groupKey", groupKey_, groupKey);
  }
  
  /**
   * Datetime
   */
  public Date getNow() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this); 
    }
    return now;
  }
  
  public void setNow(final Date now) {
    checkDisposed();
    if (log.isTraceEnabled() && this.now != now){
    	log.trace("firePropertyChange(\"now\", {}, {}, {} ) to {} listeners",this.hashCode(), this.now, now, propertyChangeSupport.getPropertyChangeListeners().length);
    }	
    // Only the reference is captured as the old value, so if that Date is later changed elsewhere,
    // the old value the event reported changes with it.
    Date now_ = this.now;
    this.now = now;
    firePropertyChange("now", now_, now);
  }
  
  /**
   * Export, resolved lazily from the detached entity.
   */
  public ExportAccountingDto getExport() {
    // Lazy load for export, with the same preconditions as getPos: not yet resolved, field null,
    // detached entity present, and not in to-entity mapping.
    checkDisposed();
    if (!$$exportResolved && export == null) {
    	if (!$$exportResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
    		LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), ExportAccountingDto.class, "export");
    		export = (ExportAccountingDto) resolver.resolve();
    		$$exportResolved = true;
    	}
    	return export;
    } else {
    	return export;
    }
  }
  
  public void setExport(final ExportAccountingDto export) {
    checkDisposed();
    if (log.isTraceEnabled() && this.export != export){
    	log.trace("firePropertyChange(\"export\", {}, {}, {} ) to {} listeners",this.hashCode(), this.export, export, propertyChangeSupport.getPropertyChangeListeners().length);
    }	
    ExportAccountingDto export_ = this.export;
    this.export = export;
    firePropertyChange("export", export_, export);
    // Blocks later lazy loading of export after an explicit assignment.
    $$exportResolved = true;
  }
  
  /**
   * True once export has been loaded or set explicitly.
   */
  public boolean is$$exportResolved() {
    return $$exportResolved;
  }
  
  /**
   * Hands every incoming event to the inherited handler unchanged; this class adds no handling of
   * its own.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
    super.propertyChange(event);
  }
}
