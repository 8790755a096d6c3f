/*
 * Maps one row of table WS89 in persistence unit "BID" as a note that belongs to a BID_XRechnung,
 * with a sequence-drawn seq, a ccid, an entry number, a processed flag and a byte-array content.
 * Each public getter and setter first rejects use after dispose. It then goes through a
 * _persistence_ accessor, which checks that the attribute is fetched and reports old and new
 * values to EclipseLink change tracking before writing the field. The xRechnung link is kept
 * two-sided, and its field is read and written through a lazy value holder. Before the first
 * persist, fillContent stamps the creation date and time and resets processed to false.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.utils.datehelper.DateHelper;

@Entity
@Table(name = "WS89")
public class BID_XRechnungNote extends net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ implements org.eclipse.osbp.dsl.common.datatypes.IEntity, org.eclipse.persistence.internal.weaving.PersistenceWeaved, org.eclipse.persistence.internal.descriptors.PersistenceObject, org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups, org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy, org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking {

	private static org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(BID_XRechnungNote.class);

	private static org.eclipse.osbp.core.api.persistence.IPersistenceService persistenceService;

	public static String getPersistenceUnit() {		
		return "BID";	
	}

	public static String GetMultiTenantPropertyID() {		
		String multiTenantID = "";
		return multiTenantID;
	}

	/**
	 * seq is drawn from sequence WS89_SEQ with allocation size 1, so each insert takes exactly one
	 * value from the database sequence rather than a cached block.
	 */
	@SequenceGenerator(name = "WS89_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS89_SEQ")
	@org.eclipse.osbp.runtime.common.annotations.Hidden
	@Column(name = "SEQ")
	private int seq;
	@Column(name = "CCID")
	private long ccid;
	@Column(name = "PROCESSED")
	private boolean processed;
	@Column(name = "ENTRY_NUMBER")
	private int entryNumber;
	/**
	 * content is a large object loaded together with the row, not on first access, and the
	 * property marks it for display in a rich text area.
	 */
	@Column(name = "CONTENT")
	@Lob
	@Basic(fetch=FetchType.EAGER)
	@org.eclipse.osbp.runtime.common.annotations.Properties(properties = {@org.eclipse.osbp.runtime.common.annotations.Property(key = "type", value = "richTextArea")})
	@javax.validation.Valid
	private byte[] content;
	/**
	 * The owning invoice is loaded lazily through the X_RECHNUNG_ID foreign key, so this raw field
	 * may still be null while the holder holds an unresolved value; read it through getXRechnung.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="X_RECHNUNG_ID")
	private BID_XRechnung xRechnung;
	static final long serialVersionUID = -1470275273099398596L;
	
	/**
	 * The constructor of the entity.
	 */
	public BID_XRechnungNote()
	{
		super();
	}
	
	/**
	 * Guards every public getter and setter: once dispose has run, any further access throws a
	 * RuntimeException naming this object.
	 */
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Repeated calls return early, so only the first call reaches the base class dispose.
	 */
	@Override
	@org.eclipse.osbp.runtime.common.annotations.Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public int getSeq(){
			checkDisposed();
		return this._persistence_get_seq();
	}
	
	public void setSeq(int seq){
		checkDisposed();
		this._persistence_set_seq(seq);
	}
	public long getCcid(){
			checkDisposed();
		return this._persistence_get_ccid();
	}
	
	public void setCcid(long ccid){
		checkDisposed();
		this._persistence_set_ccid(ccid);
	}
	public boolean getProcessed(){
			checkDisposed();
		return this._persistence_get_processed();
	}
	
	public void setProcessed(boolean processed){
		checkDisposed();
		this._persistence_set_processed(processed);
	}
	public int getEntryNumber(){
			checkDisposed();
		return this._persistence_get_entryNumber();
	}
	
	public void setEntryNumber(int entryNumber){
		checkDisposed();
		this._persistence_set_entryNumber(entryNumber);
	}
	public byte[] getContent(){
			checkDisposed();
		return this._persistence_get_content();
	}
	
	public void setContent(byte[] content){
		checkDisposed();
		this._persistence_set_content(content);
	}
	public net.pelnono.app.bdi.ex.model.entities.BID_XRechnung getXRechnung(){
			checkDisposed();
		return this._persistence_get_xRechnung();
	}
	
	/**
	 * Order matters here: the note leaves the old invoice's notes before the field changes, and
	 * joins the new invoice's notes only afterwards, so both sides agree. Passing null detaches
	 * the note from its current invoice and adds it nowhere.
	 */
	public void setXRechnung(net.pelnono.app.bdi.ex.model.entities.BID_XRechnung xRechnung){
		checkDisposed();
		if(this._persistence_get_xRechnung() != null){
			this._persistence_get_xRechnung().internalRemoveFromNotes(this);
		}
		internalSetXRechnung(xRechnung);
		if(this._persistence_get_xRechnung() != null){
			this._persistence_get_xRechnung().internalAddToNotes(this);
		}
	}
	
	/**
	 * Sets only this side of the link and leaves every invoice's note collection untouched, so the
	 * caller must keep the other side in step.
	 */
	public void internalSetXRechnung(net.pelnono.app.bdi.ex.model.entities.BID_XRechnung xRechnung){
		this._persistence_set_xRechnung(xRechnung);
	}	
	/**
	 * Runs from prePersistHook. The creation time is derived through DateHelper from the same Date
	 * just stored as creation date, so both stamps describe one instant. processed is forced to
	 * false through the raw accessor, so an earlier setProcessed(true) on a new note is
	 * overwritten at insert.
	 */
	public void fillContent(){
		java.util.Date _date = new java.util.Date();
		this.setCreationDate(_date);
		this.setCreationTime(DateHelper.getTime(getCreationDate()));
		 this._persistence_set_processed(false); 
	}

		/**
		 * The body is empty, so removing a note does not detach it from its invoice's note
		 * collection here.
		 */
		@Override
		@javax.persistence.PreRemove
		protected void preRemove() {
		}
	/**
	 * Returns a new empty list on each call, so this entity takes part in no superindex;
	 * updateSuperindexes and fullyRebuildSuperindexes likewise do nothing, and
	 * needsFullySuperindexRebuild reports false.
	 */
	@Override
	public java.util.List<Class<? extends IEntity>> getSuperindexEntities() {
		java.util.ArrayList<Class<? extends IEntity>> superindexes = new java.util.ArrayList<Class<? extends IEntity>>();


		return superindexes;
	}

	@Override
	public void updateSuperindexes(javax.persistence.EntityManager entityManager, org.eclipse.osbp.dsl.common.datatypes.PersistenceMode persistenceMode) {

		}

	public static void fullyRebuildSuperindexes(javax.persistence.EntityManager entityManager) {
	}

	public static boolean needsFullySuperindexRebuild() {
		return false;
	}

	/**
	 * An exception from fillContent is logged and then rethrown, so the persist fails rather than
	 * storing a note without creation stamps.
	 */
	@javax.persistence.PrePersist
	protected void prePersistHook() {
		try {
			this.fillContent();
		} catch (java.lang.Exception e) {
			log.error("exception in prePersistHook: ", e);
			throw (e);
		}
	}

	@javax.persistence.PostPersist
	protected void postPersistHook() {
	}

	@javax.persistence.PostUpdate
	protected void postUpdateHook() {
	}
	
	/**
	 * Holds the lazy xRechnung reference. It is skipped by JPA and XML binding, and
	 * _persistence_initialize_xRechnung_vh creates it on first need.
	 */
	@javax.persistence.Transient
	@javax.xml.bind.annotation.XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_xRechnung_vh;

	/**
	 * The copy gets its own clone of the value holder, so resolving or changing the relation on
	 * the copy leaves the original alone. Listener, fetch group, session and primary key are
	 * cleared so that the copy is not bound to the source's persistence context.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if((this._persistence_xRechnung_vh != null)) {
			this._persistence_xRechnung_vh = ((org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)this._persistence_xRechnung_vh.clone());
		}
		_persistence_listener= null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}
	@Override
	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject original) {
		return new BID_XRechnungNote();
	}

	/**
	 * Reflective read by attribute name; names not matched here fall through to the base class,
	 * and primitive fields come back boxed.
	 */
	@Override
	public Object _persistence_get(String attributeName) {
		if (attributeName == "processed") {
			return processed;
		}
		if (attributeName == "ccid") {
			return ccid;
		}
		if (attributeName == "xRechnung") {
			return xRechnung;
		}
		if (attributeName == "entryNumber") {
			return entryNumber;
		}
		if (attributeName == "seq") {
			return seq;
		}
		if (attributeName == "content") {
			return content;
		}
		return super._persistence_get(attributeName);
	}

	/**
	 * Writes the field directly, with no change event and no fetch check. The casts unbox, so a
	 * null value for processed, ccid, entryNumber or seq throws NullPointerException.
	 */
	@Override
	public void _persistence_set(String attributeName, Object attributeValue) {
		if (attributeName == "processed") {
			this.processed = (boolean) attributeValue;
			return;
		}
		if (attributeName == "ccid") {
			this.ccid = (long) attributeValue;
			return;
		}
		if (attributeName == "xRechnung") {
			this.xRechnung = (net.pelnono.app.bdi.ex.model.entities.BID_XRechnung) attributeValue;
			return;
		}
		if (attributeName == "entryNumber") {
			this.entryNumber = (int) attributeValue;
			return;
		}
		if (attributeName == "seq") {
			this.seq = (int) attributeValue;
			return;
		}
		if (attributeName == "content") {
			this.content = (byte[]) attributeValue;
			return;
		}
		super._persistence_set(attributeName, attributeValue);
	}

	public boolean _persistence_get_processed() {
		this._persistence_checkFetched("processed");
		return this.processed;
	}

	/**
	 * The old value is captured before the field is overwritten, so setting true over false
	 * reports the change as false to true.
	 */
	public void _persistence_set_processed(boolean processed) {
		this._persistence_checkFetchedForSet("processed");
		this._persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
		this.processed = processed;
	}
	public long _persistence_get_ccid() {
		this._persistence_checkFetched("ccid");
		return this.ccid;
	}

	public void _persistence_set_ccid(long ccid) {
		this._persistence_checkFetchedForSet("ccid");
		this._persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
		this.ccid = ccid;
	}

	/**
	 * On first need, wraps the current field value in a plain ValueHolder and marks it as new, so
	 * that _persistence_get_xRechnung_vh synchronises it with the field.
	 */
	protected void _persistence_initialize_xRechnung_vh() {
		if (this._persistence_xRechnung_vh == null) {
			this._persistence_xRechnung_vh = new org.eclipse.persistence.indirection.ValueHolder(this.xRechnung);
			this._persistence_xRechnung_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * The check runs only when the holder is coordinated with the property or still marked as new;
	 * other holders are returned as they are.
	 */
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_xRechnung_vh() {
		_persistence_initialize_xRechnung_vh();
		if ((this._persistence_xRechnung_vh.isCoordinatedWithProperty() || this._persistence_xRechnung_vh.isNewlyWeavedValueHolder())) {
			// keep the value holder in step with the field value
			net.pelnono.app.bdi.ex.model.entities.BID_XRechnung interimValue = this._persistence_get_xRechnung();
			if (interimValue != this._persistence_xRechnung_vh.getValue()) {
				this._persistence_set_xRechnung(interimValue);
			}
		}
		return this._persistence_xRechnung_vh;
	}

	/**
	 * When the installed holder is already instantiated, its value is copied into the field
	 * through the setter, which also fires a change event. When it is not, the field is set to
	 * null so that the next read resolves through the holder.
	 */
	public void _persistence_set_xRechnung_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_xRechnung_vh = valueHolder;
		if (this._persistence_xRechnung_vh.isInstantiated()) {
			net.pelnono.app.bdi.ex.model.entities.BID_XRechnung interimValue = this._persistence_get_xRechnung();
			Object newValue = this._persistence_xRechnung_vh.getValue();
			if (interimValue != newValue) {
				this._persistence_set_xRechnung((net.pelnono.app.bdi.ex.model.entities.BID_XRechnung)newValue);
			}
		} else {
			this.xRechnung = null;
		}
	}

	/**
	 * Each read overwrites the field with the holder's value, so a lazily loaded invoice is
	 * resolved on first access and the field then reflects it.
	 */
	public net.pelnono.app.bdi.ex.model.entities.BID_XRechnung _persistence_get_xRechnung() {
		this._persistence_checkFetched("xRechnung");
		_persistence_initialize_xRechnung_vh();
		this.xRechnung = (net.pelnono.app.bdi.ex.model.entities.BID_XRechnung) this._persistence_xRechnung_vh.getValue();
		return this.xRechnung;
	}

	/**
	 * The field is first refreshed from the holder so that the change event carries the real
	 * previous invoice; then the field and the holder both take the new value.
	 */
	public void _persistence_set_xRechnung(net.pelnono.app.bdi.ex.model.entities.BID_XRechnung xRechnung) {
		this._persistence_checkFetchedForSet("xRechnung");
		_persistence_initialize_xRechnung_vh();
		this.xRechnung = (net.pelnono.app.bdi.ex.model.entities.BID_XRechnung) this._persistence_xRechnung_vh.getValue();
		this._persistence_propertyChange("xRechnung", this.xRechnung, xRechnung);
		this.xRechnung = xRechnung;
		this._persistence_xRechnung_vh.setValue(xRechnung);
	}
	public int _persistence_get_entryNumber() {
		this._persistence_checkFetched("entryNumber");
		return this.entryNumber;
	}

	public void _persistence_set_entryNumber(int entryNumber) {
		this._persistence_checkFetchedForSet("entryNumber");
		this._persistence_propertyChange("entryNumber", new Integer(this.entryNumber), new Integer(entryNumber));
		this.entryNumber = entryNumber;
	}
	public int _persistence_get_seq() {
		this._persistence_checkFetched("seq");
		return this.seq;
	}

	public void _persistence_set_seq(int seq) {
		this._persistence_checkFetchedForSet("seq");
		this._persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
		this.seq = seq;
	}
	public byte[] _persistence_get_content() {
		this._persistence_checkFetched("content");
		return this.content;
	}

	/**
	 * The array is stored and reported by reference, so editing its bytes in place fires no change
	 * event; pass a new array to record a change.
	 */
	public void _persistence_set_content(byte[] content) {
		this._persistence_checkFetchedForSet("content");
		this._persistence_propertyChange("content", this.content, content);
		this.content = content;
	}
}
