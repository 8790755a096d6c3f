/*
 * Maps a point in time to table TIMELINE. It stores a full timestamp alongside separate text
 * columns for year, month, day, hour, minute and second. Nothing in the class derives those parts
 * from the timestamp, so whoever fills a row must keep them in agreement. Every getter and setter
 * calls checkDisposed and throws once dispose has run. Measurement rows refer to a Timeline by its
 * id, which is also the only basis of equality.
 */
package net.pelnono.app.it.model.entities;

import java.util.Date;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;

/**
 * Entity stored in table TIMELINE of the "businessdata" persistence unit.
 */
@Entity
@Table(name = "TIMELINE")
public class Timeline implements IEntity {

	@Id
	@Column(name = "ID", length = 48)
	private String id = UUID.randomUUID().toString();

	@Version
	@Column(name = "VERSION")
	private int version;

	@Transient
	@Dispose
	private boolean disposed;

	@Column(name = "TIMELINE")
	@Temporal(TemporalType.TIMESTAMP)
	private Date timeline;

	@Column(name = "THE_YEAR")
	private String the_year;

	@Column(name = "THE_MONTH")
	private String the_month;

	@Column(name = "THE_DAY")
	private String the_day;

	@Column(name = "THE_HOUR")
	private String the_hour;

	@Column(name = "THE_MINUTE")
	private String the_minute;

	@Column(name = "THE_SECOND")
	private String the_second;

	/** Every query or EntityManager for this entity must use the "businessdata" persistence unit. */
	public static String getPersistenceUnit() {
		return "businessdata";
	}

	public boolean isDisposed() {
		return disposed;
	}

	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {
		disposed = true;
	}

	public String getId() {
		checkDisposed();
		return id;
	}

	public void setId(String id) {
		checkDisposed();
		this.id = id;
	}

	public int getVersion() {
		checkDisposed();
		return version;
	}

	public void setVersion(int version) {
		checkDisposed();
		this.version = version;
	}

	public Date getTimeline() {
		checkDisposed();
		// Returns the stored Date object itself, so changing it in place changes this entity's
		// value.
		return timeline;
	}

	public void setTimeline(Date timeline) {
		checkDisposed();
		// Only the timestamp is replaced; the separate part fields keep their old values unless
		// they are set too.
		this.timeline = timeline;
	}

	public String getThe_year() {
		checkDisposed();
		return the_year;
	}

	public void setThe_year(String the_year) {
		checkDisposed();
		this.the_year = the_year;
	}

	public String getThe_month() {
		checkDisposed();
		return the_month;
	}

	public void setThe_month(String the_month) {
		checkDisposed();
		this.the_month = the_month;
	}

	public String getThe_day() {
		checkDisposed();
		return the_day;
	}

	public void setThe_day(String the_day) {
		checkDisposed();
		this.the_day = the_day;
	}

	public String getThe_hour() {
		checkDisposed();
		return the_hour;
	}

	public void setThe_hour(String the_hour) {
		checkDisposed();
		this.the_hour = the_hour;
	}

	public String getThe_minute() {
		checkDisposed();
		return the_minute;
	}

	public void setThe_minute(String the_minute) {
		checkDisposed();
		this.the_minute = the_minute;
	}

	public String getThe_second() {
		checkDisposed();
		return the_second;
	}

	public void setThe_second(String the_second) {
		checkDisposed();
		this.the_second = the_second;
	}

	/** Same class and id. */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		// Equal only when the classes match exactly and the ids are equal and not null.
		return id != null && id.equals(((Timeline) obj).id);
	}

	@Override
	public int hashCode() {
		// The result is 31 for a null id, otherwise 31 plus the id's hash.
		return 31 + (id == null ? 0 : id.hashCode());
	}
}
