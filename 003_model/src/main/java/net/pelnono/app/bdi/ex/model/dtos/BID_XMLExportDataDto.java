package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_XMLExportData;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The DTO entity Liste der exportierten Stammdaten.
 * 
 */
@IsDto
public class BID_XMLExportDataDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(BID_XMLExportDataDto.class);
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	@Dispose
	private boolean disposed;

	@Dirty
	private transient boolean dirty;

	@Hidden
	protected MappingContext $$mappingContext;
	@Hidden
	protected Object entityDetached;

	/**
	 * True only after initialize() has been given a non-null entity. A DTO built with the
	 * constructor alone reports false.
	 */
	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		}
		return false;
	}


	/**
	 * Lists only this class, since no subtypes are declared here.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_XMLExportDataDto");
		return result;
	}
	/**
	 * Jede Entitätsbean muß eine eindeutige ID (Primärschlüssel) besitzen.
	 */
	@Id
	private String id = UUID.randomUUID().toString();

			/**
	 * Die Versionsnummer dient der optimistischen Sperre bei inkrementellen Änderungen (Datenbank).
	 */
	@Version
	private int version;

	/**
	 * Erstellungsdatum der XML_Export_Datei bzw. genauer gesagt des Erstellungsbeginns der Datei
	 */
	@Valid
	private Date creationDate;
	
	/**
	 * Erstellungsuhrzeit der XML_Export_Datei bzw. genauer gesagt des Erstellungsbeginns der Datei
	 */
	private int creationTime;
	
	/**
	 * Laufende Nummer unabhaengig von jeglichem Exporttypen
	 */
	@Hidden
	private int seq;

		/**
	 * Zeitstempel wann die exportierten Daten in der Datenbank erstmals hinterlegt wurden
	 */
	private String dataTimestamp;
	
	
	/**
	 *  Enthalten sind die exportierten Stammdaten.
	 */
	@Properties(properties = {
		@Property(key = "type", value = "richTextArea")
	})
	@Valid
	private byte[] content;


	/**
	 * Der default-Konstruktor.
	 */
	public BID_XMLExportDataDto() {
		installLazyCollections();
	}
	
		protected void installLazyCollections(){
		// A DTO created while the current context maps toward entities gets a fresh context
		// instead, and that fresh context is made current, so later calls to
		// MappingContext.getCurrent() see it too.
		$$mappingContext = MappingContext.getCurrent();
		if($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}
						}

	public boolean isDisposed() {
		return disposed;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
			    log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
					    log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
								    log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
												    log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		// The support field is protected and not final, so it is checked before use.
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		checkDisposed();
		// Returns early when nothing changes, so listeners never see a dirty event with equal old
		// and new values.
		if (this.dirty == dirty) {
			return;
		}
		if (log.isTraceEnabled()){
		log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		// The old value is boxed before the field is overwritten so the event carries the previous
		// state.
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}

	public void initialize(Object entity) {
		// Storing a non-null entity here is what makes isPersisted() return true.
		entityDetached = entity;
	}

	/**
	 * Prefers the context captured at construction. Otherwise it returns the current context
	 * without storing it. Only when neither exists is a new context created and kept.
	 */
	public MappingContext getMappingContext() {
		MappingContext temp = null;
		if ($$mappingContext != null) {
			temp = $$mappingContext;
		} else if (MappingContext.getCurrent() != null) {
			temp = MappingContext.getCurrent();
		} else {
			$$mappingContext = new MappingContext();
			temp = $$mappingContext;
		}
		return temp;
	}

	/**
	 * Setters call this and throw once the DTO is disposed, while getters only log at debug level
	 * and still return the field.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}

	@Dispose
	public void dispose() {
		// Disposing twice is a no-op, so the "disposed" event fires at most once.
		if (isDisposed()) {
			return;
		}
		Boolean oldDisposed = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	}

	@Override
	public Class<?> getEntityClass() {
		// Names the entity this DTO maps to and from.
		return BID_XMLExportData.class;
	}

	/**
	 * <p>Für die DTO-Bean.</p>
	 *
	 * @return String
	 */
	public String getId() {
				if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return id;
	}
	
	/**
	 * <p>Für die DTO-Bean.</p>
	 *
	 * @param id für die Setter-Methode.
	 */
	public void setId(String id) {
		checkDisposed();
		// The reference comparison only limits trace logging. It does not decide whether the event
		// fires.
		if (log.isTraceEnabled() && this.id != id){
		log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		// This setter has no early return. PropertyChangeSupport still drops the event when the
		// old and new values are equal and non-null, so an equal id fires nothing unless both are
		// null.
		String oldId = this.id;
		this.id = id;
		firePropertyChange("id", oldId, id);	
	}

	/**
	 * <p>Für die DTO-Bean.</p>
	 *
	 * @return int
	 */
	public int getVersion() {
				if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return version;
	}
	
	/**
	 * <p>Für die DTO-Bean.</p>
	 *
	 * @param version für die Setter-Methode.
	 */
	public void setVersion(int version) {
		checkDisposed();
		// Unlike the other setters, version returns early on an equal value, so no event and no
		// trace are produced.
		if (this.version == version) {
			return;
		}
		if (log.isTraceEnabled()){
		log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.version, version, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Integer oldVersion = this.version;
		this.version = version;
		firePropertyChange("version", oldVersion, version);
	}

	/**
	 * Erstellungsdatum der XML_Export_Datei bzw. genauer gesagt des Erstellungsbeginns der Datei
	 *
	 * @return Date
	 */
	public Date getCreationDate() {
				if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return creationDate;
	}
	
	/**
	 * Erstellungsdatum der XML_Export_Datei bzw. genauer gesagt des Erstellungsbeginns der Datei
	 *
	 * @param creationDate für die Setter-Methode.
	 */
	public void setCreationDate(Date creationDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationDate != creationDate){
		log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", oldCreationDate, creationDate);	
	}

	/**
	 * Erstellungsuhrzeit der XML_Export_Datei bzw. genauer gesagt des Erstellungsbeginns der Datei
	 *
	 * @return int
	 */
	public int getCreationTime() {
				if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return creationTime;
	}
	
	/**
	 * Erstellungsuhrzeit der XML_Export_Datei bzw. genauer gesagt des Erstellungsbeginns der Datei
	 *
	 * @param creationTime für die Setter-Methode.
	 */
	public void setCreationTime(int creationTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationTime != creationTime){
		log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		// Boxing lets PropertyChangeSupport compare by value, so setting the same time twice fires
		// one event, not two.
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", oldCreationTime, creationTime);	
	}

	/**
	 * Laufende Nummer unabhaengig von jeglichem Exporttypen<p>Für die DTO-Bean.</p>
	 *
	 * @return int
	 */
	public int getSeq() {
				if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return seq;
	}
	
	/**
	 * Laufende Nummer unabhaengig von jeglichem Exporttypen<p>Für die DTO-Bean.</p>
	 *
	 * @param seq für die Setter-Methode.
	 */
	public void setSeq(int seq) {
		checkDisposed();
		if (log.isTraceEnabled() && this.seq != seq){
		log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Integer oldSeq = this.seq;
		this.seq = seq;
		firePropertyChange("seq", oldSeq, seq);	
	}

	/**
	 * Zeitstempel wann die exportierten Daten in der Datenbank erstmals hinterlegt wurden
	 *
	 * @return String
	 */
	public String getDataTimestamp() {
				if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return dataTimestamp;
	}
	
	/**
	 * Zeitstempel wann die exportierten Daten in der Datenbank erstmals hinterlegt wurden
	 *
	 * @param dataTimestamp für die Setter-Methode.
	 */
	public void setDataTimestamp(String dataTimestamp) {
		checkDisposed();
		if (log.isTraceEnabled() && this.dataTimestamp != dataTimestamp){
		log.trace("firePropertyChange(\"dataTimestamp\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.dataTimestamp, dataTimestamp, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldDataTimestamp = this.dataTimestamp;
		this.dataTimestamp = dataTimestamp;
		firePropertyChange("dataTimestamp", oldDataTimestamp, dataTimestamp);	
	}

	/**
	 *  Enthalten sind die exportierten Stammdaten. <p>Für die DTO-Bean.</p>
	 *
	 * @return byte[]
	 */
	public byte[] getContent() {
				if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return content;
	}
	
	/**
	 *  Enthalten sind die exportierten Stammdaten. <p>Für die DTO-Bean.</p>
	 *
	 * @param content für die Setter-Methode.
	 */
	public void setContent(byte[] content) {
		checkDisposed();
		if (log.isTraceEnabled() && this.content != content){
		log.trace("firePropertyChange(\"content\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.content, content, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		// Arrays are compared by reference, so the same array with changed bytes fires nothing,
		// while a new array with equal bytes does fire.
		byte[] oldContent = this.content;
		this.content = content;
		firePropertyChange("content", oldContent, content);	
	}

	/**
	 *  Prüft, ob ID und Version übereinstimmen.
	 *
	 * @return boolean
	 */
	public boolean equalVersions(Object obj)
	{
		// Compares only id and version, never the field values. Two DTOs with equal id and version
		// but different content count as equal versions.
		if (this == obj) {
			return true;
		}
		
		if (obj == null) {
			return false;
		}
		
		// Exact class match, so an instance of a subclass never counts as an equal version.
		if (getClass() != obj.getClass()) {
			return false;
		}
		
		BID_XMLExportDataDto other = (BID_XMLExportDataDto) obj;
		
		// Two null ids count as matching.
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
	
		if (other.version != this.version) {
		return false;
		}
	
		return true;
	}


	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();
	}

}
