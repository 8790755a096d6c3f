/*
 * JPA entity for the WS03 table that stages brand rows, each holding a code, a description, a
 * change type, a processed flag and a lazy link to an OSInterchangeHead. Every public getter and
 * setter first checks that the object has not been disposed and throws if it has. setHeadEntry
 * keeps both sides of the head link in step. Before each insert, the persist hook stamps the
 * creation date and time and clears the processed flag. The super index methods are empty or
 * return nothing.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.ReadOnly;
import org.eclipse.osbp.utils.datehelper.DateHelper;
import org.eclipse.persistence.annotations.ConversionValue;
import org.eclipse.persistence.annotations.Convert;
import org.eclipse.persistence.annotations.ObjectTypeConverter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Entity
/**
 * Interface class for brand data
 */
@Table(name = "WS03")
public class BID_Brand extends BaseSEQ implements IEntity {

	static final long serialVersionUID = -5724861118412461494L;

	private static Logger log = LoggerFactory.getLogger(BID_Brand.class);

	@Override
	@PreRemove
	protected void preRemove() {
	}

	public static String getPersistenceUnit() {
		return "BID";
	}

	public static String GetMultiTenantPropertyID() {
		return "";
	}

	private static IPersistenceService persistenceService;

	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		// A new empty list is built on each call, so no super index entities are reported for this
		// entity.
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<>();

		return superindexes;

	}

	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	}

	/**
	 * Fully synchronizes the super index entities for this entity.
	 * 
	 * @param em
	 */
	public static void fullyRebuildSuperindexes(EntityManager em) {

	}

	/**
	 * Indicates whether the super indexes need a full rebuild.
	 */
	public static boolean needsFullySuperindexRebuild() {
		// This is constantly false, which matches the empty super index list and the empty rebuild
		// method above.
		return false;
	}

	/**
	 * With allocationSize 1, each insert takes the next WS03_SEQ value directly, without reserving
	 * a block of values in memory.
	 */
	@Hidden
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS03_SEQ")
	@SequenceGenerator(name = "WS03_SEQ", allocationSize = 1)
	@Column(name = "SEQ")
	private int seq;

	@Column(name = "CCID")
	private long ccid;

	@Column(name = "PROCESSED")
	private boolean processed;

	/**
	 * The enum is stored as its name text, and only INSERTORUPDATE and DELETE are mapped to column
	 * values.
	 */
	@Convert("changeTypeConverter")
	@ObjectTypeConverter(name = "changeTypeConverter", objectType = EChangeType.class, dataType = String.class, conversionValues = {
			@ConversionValue(objectValue = "INSERTORUPDATE", dataValue = "INSERTORUPDATE"),
			@ConversionValue(objectValue = "DELETE", dataValue = "DELETE") })
	@ReadOnly
	@Column(name = "CHANGE_TYPE")
	private EChangeType changeType;

	/**
	 * The lazy fetch means the head row is loaded only on first access through getHeadEntry.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "HEAD_ENTRY_ID")
	private OSInterchangeHead headEntry;

	@Column(name = "BRAND_CODE")
	private String brandCode;

	@Column(name = "BRAND_DESCRIPTION")
	private String brandDescription;

	// default constructor
	public BID_Brand() {
		super();
	}

	/**
	 * Every public getter and setter calls this guard, so any use after dispose fails with a
	 * RuntimeException instead of reading stale state.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// The early return makes a second dispose call do nothing instead of running super.dispose
		// again.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public int getSeq() {
		checkDisposed();
		return this.seq;
	}

	public void setSeq(int seq) {
		checkDisposed();
		this.seq = seq;
	}

	public long getCcid() {
		checkDisposed();
		return this.ccid;
	}

	public void setCcid(long ccid) {
		checkDisposed();
		this.ccid = ccid;
	}

	public boolean getProcessed() {
		checkDisposed();
		return this.processed;
	}

	public void setProcessed(boolean processed) {
		checkDisposed();
		this.processed = processed;
	}

	public EChangeType getChangeType() {
		checkDisposed();
		return this.changeType;
	}

	public void setChangeType(EChangeType changeType) {
		checkDisposed();
		this.changeType = changeType;
	}

	public OSInterchangeHead getHeadEntry() {
		checkDisposed();
		return this.headEntry;
	}

	public void setHeadEntry(OSInterchangeHead headEntry) {
		checkDisposed();
		// The brand is removed from the old head's collection before the field changes; otherwise
		// the old head would still list it. A null argument only detaches the brand.
		if (this.headEntry != null) {
			this.headEntry.internalRemoveFromBrands(this);
		}
		this.internalSetHeadEntry(headEntry);
		if (this.headEntry != null) {
			this.headEntry.internalAddToBrands(this);
		}
	}

	/**
	 * Only this side is set here, with no disposal check, so calling it alone leaves the head's
	 * brand collection out of step.
	 */
	public void internalSetHeadEntry(OSInterchangeHead headEntry) {
		this.headEntry = headEntry;
	}

	public String getBrandCode() {
		checkDisposed();
		return this.brandCode;
	}

	public void setBrandCode(String brandCode) {
		checkDisposed();
		this.brandCode = brandCode;
	}

	public String getBrandDescription() {
		checkDisposed();
		return this.brandDescription;
	}

	public void setBrandDescription(String brandDescription) {
		checkDisposed();
		this.brandDescription = brandDescription;
	}

	public void fillContent() {
		// A single Date instance feeds both the creation date and the creation time, so the two
		// always agree. Setting processed to false overwrites any value set before the insert.
		Date _date = new Date();
		setCreationDate(_date);
		setCreationTime(DateHelper.getTime(getCreationDate()));
		this.processed = false;
	}

	@PrePersist
	protected void prePersistHook() {
		// The exception is logged and then rethrown, so a failure in fillContent aborts the
		// persist instead of saving a half-filled row.
		try {
			fillContent();
		} catch (Exception e) {
			log.error("exception in prePersistHook: ", e);
			throw e;
		}
	}

	@PostPersist
	protected void postPersistHook() {
	}

	@PostUpdate
	protected void postUpdateHook() {
	}

}
