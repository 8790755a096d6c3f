/*
 * Stores one point in time as a Date together with the text fields the_year through the_second.
 * Each is set on its own and announced as a property change. Nothing in this class fills or checks
 * the text fields from the Date, so keeping them consistent is up to whoever sets them. The DTO
 * has no references, so its mapping context is only captured and handed out by getMappingContext,
 * and every setter is refused after dispose.
 */
package net.pelnono.app.it.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

import net.pelnono.app.it.model.entities.Timeline;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class TimelineDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(TimelineDto.class);

	/**
	 * Per-instance support with this DTO as the source.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	@Dispose
	private boolean disposed;

	/**
	 * Transient, so it is false after deserialization.
	 */
	@Dirty
	private transient boolean dirty;

	@Hidden
	protected MappingContext $$mappingContext;

	/** The entity this DTO was mapped from, if any. */
	@Hidden
	protected Object entityDetached;

	/**
	 * A fresh random UUID string per instance until setId replaces it.
	 */
	@Id
	private String id = UUID.randomUUID().toString();

	@Version
	private int version;

	/**
	 * Held by reference: getTimeline returns this same object, so editing it in place changes the
	 * DTO without any event.
	 */
	private Date timeline;

	private String the_year;

	private String the_month;

	private String the_day;

	private String the_hour;

	private String the_minute;

	private String the_second;

	public TimelineDto() {
		installLazyCollections();
	}

	/**
	 * A current context that maps toward entities is replaced by a fresh current one.
	 */
	protected void installLazyCollections() {
		// Null when nothing is current, and left null in that case.
		$$mappingContext = MappingContext.getCurrent();
		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			// Removes the to-entity context from current before installing the new one, which
			// stays current afterwards.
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
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		// Refused once disposed.
		checkDisposed();
		boolean old = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", old, dirty);
	}

	public void initialize(Object entity) {
		// Stores the entity only; with no reference to resolve, the entity is not read anywhere in
		// this class.
		entityDetached = entity;
	}

	/** This DTO's own context, else the thread's current one, else a new one that is kept. */
	public MappingContext getMappingContext() {
		if ($$mappingContext != null) {
			return $$mappingContext;
		}
		// Returned but not kept, so the answer can change between calls.
		if (MappingContext.getCurrent() != null) {
			return MappingContext.getCurrent();
		}
		// Kept for reuse, but not made current.
		$$mappingContext = new MappingContext();
		return $$mappingContext;
	}

	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {
		// A second call fires nothing.
		if (isDisposed()) {
			return;
		}
		disposed = true;
		firePropertyChange("disposed", false, true);
	}

	public Class<?> getEntityClass() {
		return Timeline.class;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		checkDisposed();
		String old = this.id;
		this.id = id;
		firePropertyChange("id", old, id);
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		checkDisposed();
		// Boxing: setting the same version twice fires no event.
		Integer old = this.version;
		this.version = version;
		firePropertyChange("version", old, version);
	}

	public Date getTimeline() {
		return timeline;
	}

	public void setTimeline(Date timeline) {
		checkDisposed();
		Date old = this.timeline;
		// Passing the same object fires nothing. A different Date with the same time also fires
		// nothing, since Date.equals compares milliseconds.
		this.timeline = timeline;
		firePropertyChange("timeline", old, timeline);
	}

	public String getThe_year() {
		return the_year;
	}

	public void setThe_year(String the_year) {
		checkDisposed();
		// A change from null to null fires an event, since only equal non-null values are skipped;
		// a string equal to the current one does not fire.
		String old = this.the_year;
		this.the_year = the_year;
		firePropertyChange("the_year", old, the_year);
	}

	public String getThe_month() {
		return the_month;
	}

	public void setThe_month(String the_month) {
		checkDisposed();
		String old = this.the_month;
		this.the_month = the_month;
		firePropertyChange("the_month", old, the_month);
	}

	public String getThe_day() {
		return the_day;
	}

	public void setThe_day(String the_day) {
		checkDisposed();
		String old = this.the_day;
		this.the_day = the_day;
		firePropertyChange("the_day", old, the_day);
	}

	public String getThe_hour() {
		return the_hour;
	}

	public void setThe_hour(String the_hour) {
		checkDisposed();
		String old = this.the_hour;
		this.the_hour = the_hour;
		firePropertyChange("the_hour", old, the_hour);
	}

	public String getThe_minute() {
		return the_minute;
	}

	public void setThe_minute(String the_minute) {
		checkDisposed();
		String old = this.the_minute;
		this.the_minute = the_minute;
		firePropertyChange("the_minute", old, the_minute);
	}

	public String getThe_second() {
		return the_second;
	}

	public void setThe_second(String the_second) {
		checkDisposed();
		String old = this.the_second;
		this.the_second = the_second;
		firePropertyChange("the_second", old, the_second);
	}

	/**
	 * Events delivered here are ignored.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
	}
}
