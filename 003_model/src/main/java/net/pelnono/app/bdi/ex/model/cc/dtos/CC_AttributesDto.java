/*
 * Holds one record of string-valued properties as a change-notifying transfer object that is
 * paired with the CC_Attributes entity. Each setter first rejects a disposed object, then stores
 * the new value and fires an event through one shared PropertyChangeSupport, so registered
 * listeners receive the old and new values. Three pieces of lifecycle state travel with the
 * object: the disposed flag, the dirty flag and the detached entity reference set by initialize,
 * which decides isPersisted. On construction the dto binds to the thread's current MappingContext,
 * and replaces it with a fresh current one when that context has already done a to-entity mapping.
 * Identity is a random UUID string, and equalVersions compares only that string.
 */
package net.pelnono.app.bdi.ex.model.cc.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

import net.pelnono.app.bdi.ex.model.cc.entities.CC_Attributes;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acts as an IDto for the mapping layer, is Serializable, and is itself a PropertyChangeListener,
 * so it can be registered on other objects' supports.
 */
@IsDto
public class CC_AttributesDto implements IDto, Serializable,
		PropertyChangeListener {

	/**
	 * Shared by all instances: debug for listener registration and reads after disposal, trace for
	 * each fired property change, warn when the mapping context had to be recreated.
	 */
	private static Logger log = LoggerFactory
			.getLogger(CC_AttributesDto.class);

	/**
	 * One support per instance with this dto as the event source; every property setter, setDirty
	 * and dispose publish through it, so listeners added here hear all of them.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(
			this);

	/**
	 * Starts false and only dispose sets it; no code in this class sets it back to false.
	 */
	@Dispose
	private boolean disposed;

	/**
	 * Derived only from entityDetached, so a dto built by the constructor reports false until
	 * initialize is given a non-null entity, and initialize(null) turns it back to false.
	 */
	public boolean isPersisted() {
		if (this.entityDetached != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Builds a new one-element list on each call, so a caller that modifies the result does not
	 * affect later calls.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.cc.dtos.CC_AttributesDto");
		return result;
	}

	/**
	 * Being transient, the flag is skipped by Java serialization, so a deserialized copy always
	 * starts with dirty false whatever the sender held.
	 */
	@Dirty
	private transient boolean dirty;

	// stores the mapping context for this dto, necessary to reflect the
	// relations between entities by dto mappings
	@Hidden
	protected MappingContext $$mappingContext;

	// backreference carries the detached entity instance
	@Hidden
	protected Object entityDetached;

	/**
	 * Binding the mapping context in the constructor means dtos created on the same thread share
	 * one context instance unless the stale-context branch below replaces it.
	 */
	public CC_AttributesDto() {
		installLazyCollections();
	}

	/**
	 * This methods install the lazy collections of the dto object graph.
	 */
	protected void installLazyCollections() {

		// Each dto uses the same mapping context instance of thread local mapping context.
		$$mappingContext = MappingContext.getCurrent();
		// there might be an invalid context set,
		// where the entity mappings were made but this 
		// mapping information is related to an invalid
		// entity save context.
		// in this case, testing if context is invalid by testing
		// if a dto entity mapping has already be made in current context
		// remove this context and recreate a new one for this dto
		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			// unmake current is important to NOT invalidate the new context,
			// which has no parent yet
			MappingContext.getCurrent().unmakeCurrent();
			// we have an old context here and propagate
			// a new context fully.
			$$mappingContext = new MappingContext();
			// Once this fresh context is current, dtos constructed later on this thread find it
			// through MappingContext.getCurrent and share it, instead of each one meeting the
			// stale context again.
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}
	}

	public boolean isDisposed() {
		return disposed;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		// Logged at debug before delegating; the support keeps listeners in registration order and
		// calls them in that order for each event.
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * A listener registered under a name hears only events fired with exactly that name, for
	 * example "dirty" from setDirty or "disposed" from dispose, and none of the other properties.
	 */
	public void addPropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	/**
	 * Removes a listener added without a name; one added under a property name has to be removed
	 * through the named overload below.
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	/**
	 * Needs the same property name that was used when the listener was added; with any other name
	 * the listener stays registered.
	 */
	public void removePropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport
				.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * PropertyChangeSupport drops an event whose old and new values are equal and non-null, so
	 * setting "a" over "a" notifies nobody, while setting null over null still fires. The null
	 * guard turns firing into a no-op if the protected, non-final support field has been set to
	 * null.
	 */
	public void firePropertyChange(String propertyName, Object oldValue,
			Object newValue) {
		if (propertyChangeSupport != null) {
			propertyChangeSupport
					.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Unlike the property setters, this one also fires the event from a disposed object's
	 * perspective only after checkDisposed passes, so marking a disposed dto dirty throws.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		// Returning early when the flag is unchanged means no trace line and no event, so
		// listeners see "dirty" only on a real transition, false to true or true to false.
		if (this.dirty == dirty)
			return;
		
		// The level check keeps the listener array from being copied just to count it when trace
		// logging is off.
		if (log.isTraceEnabled())
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.dirty, dirty,
					propertyChangeSupport.getPropertyChangeListeners().length);
		
		// The old primitive value is boxed before assignment so the event carries the previous
		// state, for example false then true when a clean dto becomes dirty.
		java.lang.Boolean oldValue = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldValue, dirty);
		
	}

	/**
	 * Stores the given reference as is; any non-null entity makes isPersisted return true from
	 * then on, and calling it again replaces the earlier reference.
	 */
	public void initialize(Object entity) {
		this.entityDetached = entity;
	}

	/**
	 * Resolves in three steps: the context bound at construction, else the thread's current
	 * context (read on each call and not stored, so a later call may return a different one), else
	 * a new context kept in $$mappingContext but not made current for the thread.
	 */
	public MappingContext getMappingContext() {
		MappingContext temp = null;
		if ($$mappingContext != null) {
			temp= $$mappingContext;
		} else if (MappingContext.getCurrent() != null) {
			temp=MappingContext.getCurrent();
		}else {
			// we have no parent ... so we take
			// us as parent
			$$mappingContext=new MappingContext();
			temp=$$mappingContext;
		}
		
		return temp;
	}

	/**
	 * Used by setDirty, setId and every property setter; getters only log, so reads after dispose
	 * keep returning the last stored values.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: "
					+ this);
		}

	}

	/**
	 * Calling dispose a second time returns at once, so the "disposed" event fires at most once,
	 * with old value false and new value true. Registered listeners are not removed.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		java.lang.Boolean oldValue = disposed;
		disposed = true;
		firePropertyChange("disposed", oldValue, true);
	}

	/**
	 * Reports CC_Attributes as the entity type this dto is paired with, matching the entity class
	 * imported above.
	 */
	public java.lang.Class<?> getEntityClass(){
		return CC_Attributes.class;
}

	/**
	 * Each new instance gets its own random UUID string, so two freshly built dtos carry different
	 * ids until setId copies one over.
	 */
	@Id
	private String id = UUID.randomUUID().toString();

	/**
	 * A disposed dto only logs at debug here and still returns its id, which equalVersions depends
	 * on.
	 */
	public String getId() {
		if(this.isDisposed())log.debug("!!!!{} isDisposed!!!", this);
		return this.id;
	}

	/**
	 * There is no early return for an unchanged id as in setDirty; filtering of equal values is
	 * left to PropertyChangeSupport inside firePropertyChange.
	 */
	public void setId(String id) {
		checkDisposed();
		// The != test compares references, so two distinct String objects with the same text still
		// produce a trace line, although the support then suppresses the event because the values
		// are equal.
		if (log.isTraceEnabled() && this.id != id)
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.id, id,
					propertyChangeSupport.getPropertyChangeListeners().length);
		String oldValue = this.id;
		this.id = id;
		firePropertyChange("id", oldValue, id);
		
	}

	/**
	 * First of the string properties; each one below has a getter that only logs when disposed and
	 * a setter that checks disposal, logs at trace, assigns, then fires an event named exactly
	 * after the field.
	 */
	private java.lang.String cc_0_zurueck_mdmn020;

	public java.lang.String getCc_0_zurueck_mdmn020() {
		if(this.isDisposed())log.debug("!!!!{} isDisposed!!!", this);
		return this.cc_0_zurueck_mdmn020;
	}

	/**
	 * Accepts any string, including null and empty; no format or length is checked before the
	 * value is stored and announced.
	 */
	public void setCc_0_zurueck_mdmn020(java.lang.String cc_0_zurueck_mdmn020) {
		checkDisposed();
		// Worked case: with the field holding "x", passing a new String("x") logs a trace line
		// because the references differ, stores the new reference, and fires nothing because
		// "x".equals("x").
		if (log.isTraceEnabled() && this.cc_0_zurueck_mdmn020 != cc_0_zurueck_mdmn020)
			log.trace("firePropertyChange(\"cc_0_zurueck_mdmn020\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.cc_0_zurueck_mdmn020, cc_0_zurueck_mdmn020,
					propertyChangeSupport.getPropertyChangeListeners().length);
		java.lang.String oldValue = this.cc_0_zurueck_mdmn020;
		this.cc_0_zurueck_mdmn020 = cc_0_zurueck_mdmn020;
		// The event name matches the field name, so a listener added with
		// addPropertyChangeListener("cc_0_zurueck_mdmn020", l) hears only changes made by this
		// setter.
		firePropertyChange("cc_0_zurueck_mdmn020", oldValue, cc_0_zurueck_mdmn020);
		
	}

	private java.lang.String cc_1_Einlagern_mdmn020;

	public java.lang.String getCc_1_Einlagern_mdmn020() {
		if(this.isDisposed())log.debug("!!!!{} isDisposed!!!", this);
		return this.cc_1_Einlagern_mdmn020;
	}

	/**
	 * A disposed dto throws here before the field is touched, so the stored value and listeners
	 * stay as they were.
	 */
	public void setCc_1_Einlagern_mdmn020(java.lang.String cc_1_Einlagern_mdmn020) {
		checkDisposed();
		if (log.isTraceEnabled() && this.cc_1_Einlagern_mdmn020 != cc_1_Einlagern_mdmn020)
			log.trace("firePropertyChange(\"cc_1_Einlagern_mdmn020\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.cc_1_Einlagern_mdmn020, cc_1_Einlagern_mdmn020,
					propertyChangeSupport.getPropertyChangeListeners().length);
		// Reading the old value before assignment is what lets the event report the previous
		// value; swapping these two lines would make old and new equal and, for non-null values,
		// silence the event.
		java.lang.String oldValue = this.cc_1_Einlagern_mdmn020;
		this.cc_1_Einlagern_mdmn020 = cc_1_Einlagern_mdmn020;
		firePropertyChange("cc_1_Einlagern_mdmn020", oldValue, cc_1_Einlagern_mdmn020);
		
	}

	private java.lang.String cc_2_Nachschub_mdmn020;

	public java.lang.String getCc_2_Nachschub_mdmn020() {
		if(this.isDisposed())log.debug("!!!!{} isDisposed!!!", this);
		return this.cc_2_Nachschub_mdmn020;
	}

	/**
	 * Setting null over a non-null value fires an event with the old text and null, and the getter
	 * then returns null.
	 */
	public void setCc_2_Nachschub_mdmn020(java.lang.String cc_2_Nachschub_mdmn020) {
		checkDisposed();
		if (log.isTraceEnabled() && this.cc_2_Nachschub_mdmn020 != cc_2_Nachschub_mdmn020)
			log.trace("firePropertyChange(\"cc_2_Nachschub_mdmn020\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.cc_2_Nachschub_mdmn020, cc_2_Nachschub_mdmn020,
					propertyChangeSupport.getPropertyChangeListeners().length);
		java.lang.String oldValue = this.cc_2_Nachschub_mdmn020;
		this.cc_2_Nachschub_mdmn020 = cc_2_Nachschub_mdmn020;
		firePropertyChange("cc_2_Nachschub_mdmn020", oldValue, cc_2_Nachschub_mdmn020);
		
	}

	private java.lang.String cc_3_Zuteilung_mdmn020;

	public java.lang.String getCc_3_Zuteilung_mdmn020() {
		if(this.isDisposed())log.debug("!!!!{} isDisposed!!!", this);
		return this.cc_3_Zuteilung_mdmn020;
	}

	/**
	 * Same order as the other setters: disposal check, optional trace, capture old value, assign,
	 * fire.
	 */
	public void setCc_3_Zuteilung_mdmn020(java.lang.String cc_3_Zuteilung_mdmn020) {
		checkDisposed();
		if (log.isTraceEnabled() && this.cc_3_Zuteilung_mdmn020 != cc_3_Zuteilung_mdmn020)
			log.trace("firePropertyChange(\"cc_3_Zuteilung_mdmn020\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.cc_3_Zuteilung_mdmn020, cc_3_Zuteilung_mdmn020,
					propertyChangeSupport.getPropertyChangeListeners().length);
		java.lang.String oldValue = this.cc_3_Zuteilung_mdmn020;
		this.cc_3_Zuteilung_mdmn020 = cc_3_Zuteilung_mdmn020;
		firePropertyChange("cc_3_Zuteilung_mdmn020", oldValue, cc_3_Zuteilung_mdmn020);
		
	}

	private java.lang.String cc_4_Staplerkommissionierung_mdmn020;

	public java.lang.String getCc_4_Staplerkommissionierung_mdmn020() {
		if(this.isDisposed())log.debug("!!!!{} isDisposed!!!", this);
		return this.cc_4_Staplerkommissionierung_mdmn020;
	}

	/**
	 * Nothing here marks the dto dirty; setDirty has to be called separately if a change should
	 * also flip that flag.
	 */
	public void setCc_4_Staplerkommissionierung_mdmn020(java.lang.String cc_4_Staplerkommissionierung_mdmn020) {
		checkDisposed();
		if (log.isTraceEnabled() && this.cc_4_Staplerkommissionierung_mdmn020 != cc_4_Staplerkommissionierung_mdmn020)
			log.trace("firePropertyChange(\"cc_4_Staplerkommissionierung_mdmn020\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.cc_4_Staplerkommissionierung_mdmn020, cc_4_Staplerkommissionierung_mdmn020,
					propertyChangeSupport.getPropertyChangeListeners().length);
		java.lang.String oldValue = this.cc_4_Staplerkommissionierung_mdmn020;
		this.cc_4_Staplerkommissionierung_mdmn020 = cc_4_Staplerkommissionierung_mdmn020;
		firePropertyChange("cc_4_Staplerkommissionierung_mdmn020", oldValue, cc_4_Staplerkommissionierung_mdmn020);
		
	}

	private java.lang.String cc_5_Umlagerung_mdmn020;

	public java.lang.String getCc_5_Umlagerung_mdmn020() {
		if(this.isDisposed())log.debug("!!!!{} isDisposed!!!", this);
		return this.cc_5_Umlagerung_mdmn020;
	}

	/**
	 * Listeners run synchronously inside firePropertyChange, so an exception thrown by a listener
	 * reaches the caller after the field already holds the new value.
	 */
	public void setCc_5_Umlagerung_mdmn020(java.lang.String cc_5_Umlagerung_mdmn020) {
		checkDisposed();
		if (log.isTraceEnabled() && this.cc_5_Umlagerung_mdmn020 != cc_5_Umlagerung_mdmn020)
			log.trace("firePropertyChange(\"cc_5_Umlagerung_mdmn020\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.cc_5_Umlagerung_mdmn020, cc_5_Umlagerung_mdmn020,
					propertyChangeSupport.getPropertyChangeListeners().length);
		java.lang.String oldValue = this.cc_5_Umlagerung_mdmn020;
		this.cc_5_Umlagerung_mdmn020 = cc_5_Umlagerung_mdmn020;
		firePropertyChange("cc_5_Umlagerung_mdmn020", oldValue, cc_5_Umlagerung_mdmn020);
		
	}

	private java.lang.String cc_6_Schnelllaeufer_mdmn020;

	public java.lang.String getCc_6_Schnelllaeufer_mdmn020() {
		if(this.isDisposed())log.debug("!!!!{} isDisposed!!!", this);
		return this.cc_6_Schnelllaeufer_mdmn020;
	}

	/**
	 * Setting null when the field is already null still fires an event with null on both sides,
	 * since PropertyChangeSupport only filters equal non-null values.
	 */
	public void setCc_6_Schnelllaeufer_mdmn020(java.lang.String cc_6_Schnelllaeufer_mdmn020) {
		checkDisposed();
		if (log.isTraceEnabled() && this.cc_6_Schnelllaeufer_mdmn020 != cc_6_Schnelllaeufer_mdmn020)
			log.trace("firePropertyChange(\"cc_6_Schnelllaeufer_mdmn020\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.cc_6_Schnelllaeufer_mdmn020, cc_6_Schnelllaeufer_mdmn020,
					propertyChangeSupport.getPropertyChangeListeners().length);
		java.lang.String oldValue = this.cc_6_Schnelllaeufer_mdmn020;
		this.cc_6_Schnelllaeufer_mdmn020 = cc_6_Schnelllaeufer_mdmn020;
		firePropertyChange("cc_6_Schnelllaeufer_mdmn020", oldValue, cc_6_Schnelllaeufer_mdmn020);
		
	}

	private java.lang.String cc_7_Mengen_WE_mdmn020;

	public java.lang.String getCc_7_Mengen_WE_mdmn020() {
		if(this.isDisposed())log.debug("!!!!{} isDisposed!!!", this);
		return this.cc_7_Mengen_WE_mdmn020;
	}

	/**
	 * The trace line shows the identity hash of this dto, the old and new values and the listener
	 * count at that moment.
	 */
	public void setCc_7_Mengen_WE_mdmn020(java.lang.String cc_7_Mengen_WE_mdmn020) {
		checkDisposed();
		if (log.isTraceEnabled() && this.cc_7_Mengen_WE_mdmn020 != cc_7_Mengen_WE_mdmn020)
			log.trace("firePropertyChange(\"cc_7_Mengen_WE_mdmn020\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.cc_7_Mengen_WE_mdmn020, cc_7_Mengen_WE_mdmn020,
					propertyChangeSupport.getPropertyChangeListeners().length);
		java.lang.String oldValue = this.cc_7_Mengen_WE_mdmn020;
		this.cc_7_Mengen_WE_mdmn020 = cc_7_Mengen_WE_mdmn020;
		firePropertyChange("cc_7_Mengen_WE_mdmn020", oldValue, cc_7_Mengen_WE_mdmn020);
		
	}

	/**
	 * From here the properties are not numbered, but they share the same getter and setter
	 * contract as the numbered ones above.
	 */
	private java.lang.String cc_A4_Druck_Filiale;

	public java.lang.String getCc_A4_Druck_Filiale() {
		if(this.isDisposed())log.debug("!!!!{} isDisposed!!!", this);
		return this.cc_A4_Druck_Filiale;
	}

	/**
	 * Event name "cc_A4_Druck_Filiale" is distinct from the two "cc_A4_Schild" names below, so a
	 * listener keyed to one of them hears none of the others.
	 */
	public void setCc_A4_Druck_Filiale(java.lang.String cc_A4_Druck_Filiale) {
		checkDisposed();
		if (log.isTraceEnabled() && this.cc_A4_Druck_Filiale != cc_A4_Druck_Filiale)
			log.trace("firePropertyChange(\"cc_A4_Druck_Filiale\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.cc_A4_Druck_Filiale, cc_A4_Druck_Filiale,
					propertyChangeSupport.getPropertyChangeListeners().length);
		java.lang.String oldValue = this.cc_A4_Druck_Filiale;
		this.cc_A4_Druck_Filiale = cc_A4_Druck_Filiale;
		firePropertyChange("cc_A4_Druck_Filiale", oldValue, cc_A4_Druck_Filiale);
		
	}

	private java.lang.String cc_A4_Schild;

	public java.lang.String getCc_A4_Schild() {
		if(this.isDisposed())log.debug("!!!!{} isDisposed!!!", this);
		return this.cc_A4_Schild;
	}

	public void setCc_A4_Schild(java.lang.String cc_A4_Schild) {
		checkDisposed();
		if (log.isTraceEnabled() && this.cc_A4_Schild != cc_A4_Schild)
			log.trace("firePropertyChange(\"cc_A4_Schild\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.cc_A4_Schild, cc_A4_Schild,
					propertyChangeSupport.getPropertyChangeListeners().length);
		java.lang.String oldValue = this.cc_A4_Schild;
		this.cc_A4_Schild = cc_A4_Schild;
		firePropertyChange("cc_A4_Schild", oldValue, cc_A4_Schild);
		
	}

	private java.lang.String cc_A4_Schild_anz;

	public java.lang.String getCc_A4_Schild_anz() {
		if(this.isDisposed())log.debug("!!!!{} isDisposed!!!", this);
		return this.cc_A4_Schild_anz;
	}

	/**
	 * Although the value is held as a String, no parsing is done; any text, such as "3" or "abc",
	 * is stored and fired as given.
	 */
	public void setCc_A4_Schild_anz(java.lang.String cc_A4_Schild_anz) {
		checkDisposed();
		if (log.isTraceEnabled() && this.cc_A4_Schild_anz != cc_A4_Schild_anz)
			log.trace("firePropertyChange(\"cc_A4_Schild_anz\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.cc_A4_Schild_anz, cc_A4_Schild_anz,
					propertyChangeSupport.getPropertyChangeListeners().length);
		java.lang.String oldValue = this.cc_A4_Schild_anz;
		this.cc_A4_Schild_anz = cc_A4_Schild_anz;
		firePropertyChange("cc_A4_Schild_anz", oldValue, cc_A4_Schild_anz);
		
	}

	/**
	 * Plain string property; its getter, like the others, returns the stored reference and does
	 * not copy it.
	 */
	private java.lang.String cc_Abbildungsverzeichnis_dodf;

	public java.lang.String getCc_Abbildungsverzeichnis_dodf() {
		if(this.isDisposed())log.debug("!!!!{} isDisposed!!!", this);
		return this.cc_Abbildungsverzeichnis_dodf;
	}

	public void setCc_Abbildungsverzeichnis_dodf(java.lang.String cc_Abbildungsverzeichnis_dodf) {
		checkDisposed();
		if (log.isTraceEnabled() && this.cc_Abbildungsverzeichnis_dodf != cc_Abbildungsverzeichnis_dodf)
			log.trace("firePropertyChange(\"cc_Abbildungsverzeichnis_dodf\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.cc_Abbildungsverzeichnis_dodf, cc_Abbildungsverzeichnis_dodf,
					propertyChangeSupport.getPropertyChangeListeners().length);
		java.lang.String oldValue = this.cc_Abbildungsverzeichnis_dodf;
		this.cc_Abbildungsverzeichnis_dodf = cc_Abbildungsverzeichnis_dodf;
		firePropertyChange("cc_Abbildungsverzeichnis_dodf", oldValue, cc_Abbildungsverzeichnis_dodf);
		
	}

	private java.lang.String cc_Abbildungs_Ausgabe;

	public java.lang.String getCc_Abbildungs_Ausgabe() {
		if(this.isDisposed())log.debug("!!!!{} isDisposed!!!", this);
		return this.cc_Abbildungs_Ausgabe;
	}

	public void setCc_Abbildungs_Ausgabe(java.lang.String cc_Abbildungs_Ausgabe) {
		checkDisposed();
		if (log.isTraceEnabled() && this.cc_Abbildungs_Ausgabe != cc_Abbildungs_Ausgabe)
			log.trace("firePropertyChange(\"cc_Abbildungs_Ausgabe\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.cc_Abbildungs_Ausgabe, cc_Abbildungs_Ausgabe,
					propertyChangeSupport.getPropertyChangeListeners().length);
		java.lang.String oldValue = this.cc_Abbildungs_Ausgabe;
		this.cc_Abbildungs_Ausgabe = cc_Abbildungs_Ausgabe;
		firePropertyChange("cc_Abbildungs_Ausgabe", oldValue, cc_Abbildungs_Ausgabe);
		
	}

	private java.lang.String cc_Abbrech_Konsignation;

	public java.lang.String getCc_Abbrech_Konsignation() {
		if(this.isDisposed())log.debug("!!!!{} isDisposed!!!", this);
		return this.cc_Abbrech_Konsignation;
	}

	/**
	 * Throws RuntimeException with this dto's toString in the message when called after dispose.
	 */
	public void setCc_Abbrech_Konsignation(java.lang.String cc_Abbrech_Konsignation) {
		checkDisposed();
		if (log.isTraceEnabled() && this.cc_Abbrech_Konsignation != cc_Abbrech_Konsignation)
			log.trace("firePropertyChange(\"cc_Abbrech_Konsignation\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.cc_Abbrech_Konsignation, cc_Abbrech_Konsignation,
					propertyChangeSupport.getPropertyChangeListeners().length);
		java.lang.String oldValue = this.cc_Abbrech_Konsignation;
		this.cc_Abbrech_Konsignation = cc_Abbrech_Konsignation;
		firePropertyChange("cc_Abbrech_Konsignation", oldValue, cc_Abbrech_Konsignation);
		
	}

	/**
	 * Start of a run of string properties whose names share one prefix; each still fires under its
	 * own full field name.
	 */
	private java.lang.String cc_Abbuchung_Angebot;

	public java.lang.String getCc_Abbuchung_Angebot() {
		if(this.isDisposed())log.debug("!!!!{} isDisposed!!!", this);
		return this.cc_Abbuchung_Angebot;
	}

	public void setCc_Abbuchung_Angebot(java.lang.String cc_Abbuchung_Angebot) {
		checkDisposed();
		if (log.isTraceEnabled() && this.cc_Abbuchung_Angebot != cc_Abbuchung_Angebot)
			log.trace("firePropertyChange(\"cc_Abbuchung_Angebot\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.cc_Abbuchung_Angebot, cc_Abbuchung_Angebot,
					propertyChangeSupport.getPropertyChangeListeners().length);
		java.lang.String oldValue = this.cc_Abbuchung_Angebot;
		this.cc_Abbuchung_Angebot = cc_Abbuchung_Angebot;
		firePropertyChange("cc_Abbuchung_Angebot", oldValue, cc_Abbuchung_Angebot);
		
	}

	private java.lang.String cc_Abbuchung_Auftragsbtng;

	public java.lang.String getCc_Abbuchung_Auftragsbtng() {
		if(this.isDisposed())log.debug("!!!!{} isDisposed!!!", this);
		return this.cc_Abbuchung_Auftragsbtng;
	}

	/**
	 * Unnamed listeners registered through addPropertyChangeListener(listener) hear this event
	 * along with those of every other property.
	 */
	public void setCc_Abbuchung_Auftragsbtng(java.lang.String cc_Abbuchung_Auftragsbtng) {
		checkDisposed();
		if (log.isTraceEnabled() && this.cc_Abbuchung_Auftragsbtng != cc_Abbuchung_Auftragsbtng)
			log.trace("firePropertyChange(\"cc_Abbuchung_Auftragsbtng\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.cc_Abbuchung_Auftragsbtng, cc_Abbuchung_Auftragsbtng,
					propertyChangeSupport.getPropertyChangeListeners().length);
		java.lang.String oldValue = this.cc_Abbuchung_Auftragsbtng;
		this.cc_Abbuchung_Auftragsbtng = cc_Abbuchung_Auftragsbtng;
		firePropertyChange("cc_Abbuchung_Auftragsbtng", oldValue, cc_Abbuchung_Auftragsbtng);
		
	}

	private java.lang.String cc_Abbuchung_Bestellung;

	public java.lang.String getCc_Abbuchung_Bestellung() {
		if(this.isDisposed())log.debug("!!!!{} isDisposed!!!", this);
		return this.cc_Abbuchung_Bestellung;
	}

	public void setCc_Abbuchung_Bestellung(java.lang.String cc_Abbuchung_Bestellung) {
		checkDisposed();
		if (log.isTraceEnabled() && this.cc_Abbuchung_Bestellung != cc_Abbuchung_Bestellung)
			log.trace("firePropertyChange(\"cc_Abbuchung_Bestellung\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.cc_Abbuchung_Bestellung, cc_Abbuchung_Bestellung,
					propertyChangeSupport.getPropertyChangeListeners().length);
		java.lang.String oldValue = this.cc_Abbuchung_Bestellung;
		this.cc_Abbuchung_Bestellung = cc_Abbuchung_Bestellung;
		firePropertyChange("cc_Abbuchung_Bestellung", oldValue, cc_Abbuchung_Bestellung);
		
	}

	private java.lang.String cc_Abbuchung_Faktura;

	public java.lang.String getCc_Abbuchung_Faktura() {
		if(this.isDisposed())log.debug("!!!!{} isDisposed!!!", this);
		return this.cc_Abbuchung_Faktura;
	}

	/**
	 * If no listener is registered, firing costs only the support's internal check and the
	 * assignment still happens.
	 */
	public void setCc_Abbuchung_Faktura(java.lang.String cc_Abbuchung_Faktura) {
		checkDisposed();
		if (log.isTraceEnabled() && this.cc_Abbuchung_Faktura != cc_Abbuchung_Faktura)
			log.trace("firePropertyChange(\"cc_Abbuchung_Faktura\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.cc_Abbuchung_Faktura, cc_Abbuchung_Faktura,
					propertyChangeSupport.getPropertyChangeListeners().length);
		java.lang.String oldValue = this.cc_Abbuchung_Faktura;
		this.cc_Abbuchung_Faktura = cc_Abbuchung_Faktura;
		firePropertyChange("cc_Abbuchung_Faktura", oldValue, cc_Abbuchung_Faktura);
		
	}

	private java.lang.String cc_Abbuchung_Kasse;

	public java.lang.String getCc_Abbuchung_Kasse() {
		if(this.isDisposed())log.debug("!!!!{} isDisposed!!!", this);
		return this.cc_Abbuchung_Kasse;
	}

	public void setCc_Abbuchung_Kasse(java.lang.String cc_Abbuchung_Kasse) {
		checkDisposed();
		if (log.isTraceEnabled() && this.cc_Abbuchung_Kasse != cc_Abbuchung_Kasse)
			log.trace("firePropertyChange(\"cc_Abbuchung_Kasse\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.cc_Abbuchung_Kasse, cc_Abbuchung_Kasse,
					propertyChangeSupport.getPropertyChangeListeners().length);
		java.lang.String oldValue = this.cc_Abbuchung_Kasse;
		this.cc_Abbuchung_Kasse = cc_Abbuchung_Kasse;
		firePropertyChange("cc_Abbuchung_Kasse", oldValue, cc_Abbuchung_Kasse);
		
	}

	private java.lang.String cc_Abbuchung_Lagerschein;

	public java.lang.String getCc_Abbuchung_Lagerschein() {
		if(this.isDisposed())log.debug("!!!!{} isDisposed!!!", this);
		return this.cc_Abbuchung_Lagerschein;
	}

	/**
	 * Changing the id does not affect this or any other property; each field changes only through
	 * its own setter.
	 */
	public void setCc_Abbuchung_Lagerschein(java.lang.String cc_Abbuchung_Lagerschein) {
		checkDisposed();
		if (log.isTraceEnabled() && this.cc_Abbuchung_Lagerschein != cc_Abbuchung_Lagerschein)
			log.trace("firePropertyChange(\"cc_Abbuchung_Lagerschein\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.cc_Abbuchung_Lagerschein, cc_Abbuchung_Lagerschein,
					propertyChangeSupport.getPropertyChangeListeners().length);
		java.lang.String oldValue = this.cc_Abbuchung_Lagerschein;
		this.cc_Abbuchung_Lagerschein = cc_Abbuchung_Lagerschein;
		firePropertyChange("cc_Abbuchung_Lagerschein", oldValue, cc_Abbuchung_Lagerschein);
		
	}

	private java.lang.String cc_Abbuchung_Lieferschein;

	public java.lang.String getCc_Abbuchung_Lieferschein() {
		if(this.isDisposed())log.debug("!!!!{} isDisposed!!!", this);
		return this.cc_Abbuchung_Lieferschein;
	}

	public void setCc_Abbuchung_Lieferschein(java.lang.String cc_Abbuchung_Lieferschein) {
		checkDisposed();
		if (log.isTraceEnabled() && this.cc_Abbuchung_Lieferschein != cc_Abbuchung_Lieferschein)
			log.trace("firePropertyChange(\"cc_Abbuchung_Lieferschein\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.cc_Abbuchung_Lieferschein, cc_Abbuchung_Lieferschein,
					propertyChangeSupport.getPropertyChangeListeners().length);
		java.lang.String oldValue = this.cc_Abbuchung_Lieferschein;
		this.cc_Abbuchung_Lieferschein = cc_Abbuchung_Lieferschein;
		firePropertyChange("cc_Abbuchung_Lieferschein", oldValue, cc_Abbuchung_Lieferschein);
		
	}

	private java.lang.String cc_Abbuchung_Lieferschkon;

	public java.lang.String getCc_Abbuchung_Lieferschkon() {
		if(this.isDisposed())log.debug("!!!!{} isDisposed!!!", this);
		return this.cc_Abbuchung_Lieferschkon;
	}

	/**
	 * The setter's only effects are the trace line, the assignment and one event; the mapping
	 * context and the detached entity are left unchanged.
	 */
	public void setCc_Abbuchung_Lieferschkon(java.lang.String cc_Abbuchung_Lieferschkon) {
		checkDisposed();
		if (log.isTraceEnabled() && this.cc_Abbuchung_Lieferschkon != cc_Abbuchung_Lieferschkon)
			log.trace("firePropertyChange(\"cc_Abbuchung_Lieferschkon\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.cc_Abbuchung_Lieferschkon, cc_Abbuchung_Lieferschkon,
					propertyChangeSupport.getPropertyChangeListeners().length);
		java.lang.String oldValue = this.cc_Abbuchung_Lieferschkon;
		this.cc_Abbuchung_Lieferschkon = cc_Abbuchung_Lieferschkon;
		firePropertyChange("cc_Abbuchung_Lieferschkon", oldValue, cc_Abbuchung_Lieferschkon);
		
	}

	private java.lang.String cc_Abbuchung_Packschein;

	public java.lang.String getCc_Abbuchung_Packschein() {
		if(this.isDisposed())log.debug("!!!!{} isDisposed!!!", this);
		return this.cc_Abbuchung_Packschein;
	}

	public void setCc_Abbuchung_Packschein(java.lang.String cc_Abbuchung_Packschein) {
		checkDisposed();
		if (log.isTraceEnabled() && this.cc_Abbuchung_Packschein != cc_Abbuchung_Packschein)
			log.trace("firePropertyChange(\"cc_Abbuchung_Packschein\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.cc_Abbuchung_Packschein, cc_Abbuchung_Packschein,
					propertyChangeSupport.getPropertyChangeListeners().length);
		java.lang.String oldValue = this.cc_Abbuchung_Packschein;
		this.cc_Abbuchung_Packschein = cc_Abbuchung_Packschein;
		firePropertyChange("cc_Abbuchung_Packschein", oldValue, cc_Abbuchung_Packschein);
		
	}

	/**
	 * Last string property; the fields end here and equalVersions below ignores all of them.
	 */
	private java.lang.String cc_Abbuchung_Rechnungskon;

	public java.lang.String getCc_Abbuchung_Rechnungskon() {
		if(this.isDisposed())log.debug("!!!!{} isDisposed!!!", this);
		return this.cc_Abbuchung_Rechnungskon;
	}

	public void setCc_Abbuchung_Rechnungskon(java.lang.String cc_Abbuchung_Rechnungskon) {
		checkDisposed();
		if (log.isTraceEnabled() && this.cc_Abbuchung_Rechnungskon != cc_Abbuchung_Rechnungskon)
			log.trace("firePropertyChange(\"cc_Abbuchung_Rechnungskon\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.cc_Abbuchung_Rechnungskon, cc_Abbuchung_Rechnungskon,
					propertyChangeSupport.getPropertyChangeListeners().length);
		java.lang.String oldValue = this.cc_Abbuchung_Rechnungskon;
		this.cc_Abbuchung_Rechnungskon = cc_Abbuchung_Rechnungskon;
		firePropertyChange("cc_Abbuchung_Rechnungskon", oldValue, cc_Abbuchung_Rechnungskon);
		
	}

	/**
	 * Two dtos count as the same version when they are the same class and hold equal ids; the
	 * string properties, dirty flag and disposal are not compared. Example: two dtos both with id
	 * "k" but different property values return true.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses getClass rather than instanceof, so an instance of a subclass never matches a plain
		// CC_AttributesDto even with the same id.
		if (getClass() != obj.getClass())
			return false;
		CC_AttributesDto other = (CC_AttributesDto) obj;
		// Two dtos whose ids are both null are treated as equal; one null and one non-null id
		// gives false.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();

	}

}
