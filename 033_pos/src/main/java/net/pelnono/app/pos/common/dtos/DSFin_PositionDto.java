/*
 * Holds one position row: product and business-case fields, a lazily resolved many-to-one link to
 * a slip (head), and a list of reference DTOs that point back to this position. Each scalar setter
 * checks disposal, logs at debug level, stores the value and fires a property change with the old
 * and new values. On first read, the head link is resolved from the detached entity through
 * LazyManyToOneResolver. setHead keeps the slip's positions in step with this side. Adding or
 * removing references only sets the reference's back-pointer; the internal add and remove methods
 * change the list itself and fire the change event.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class DSFin_PositionDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(DSFin_PositionDto.class);

	@DomainReference
	@FilterDepth(depth = 0)
	private DSFin_SlipDto head;

	/**
	 * Becomes true once the head has been looked up or set explicitly, so getHead does not run the
	 * resolver again even when the head stays null.
	 */
	@Hidden
	private boolean $$headResolved;

	private String originalPositionId;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<DSFin_ReferenceDto> referencedData;

	private DSFin_BusinessCase businessCase;

	private String businessCaseAddition;

	private int agencyID;

	private String productNumber;

	private String productName;

	private String gtin;

	private String productClassID;

	private String productClassName;

	private String bundleUnit;

	private double bundleContent;

	/**
	 * Installing the lazy collections here means referencedData is an OppositeDtoList from
	 * construction on, not the plain ArrayList fallback.
	 */
	public DSFin_PositionDto() {
		super();
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		// The list is keyed on the "referencingPosition.id" path and gets this DTO's id through a
		// supplier rather than a value captured now. The Serializable intersection cast keeps the
		// lambda serializable along with the DTO.
		referencedData = new OppositeDtoList(getMappingContext(), DSFin_ReferenceDto.class, "referencingPosition.id",
				(Supplier<Object> & Serializable) () -> getId(), this);
	}

	private void checkDisposed() {
		// Setters, getHead and getReferencedData fail fast here after disposal, while the plain
		// getters only log a debug message and still return the field.
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// Returning early makes a repeated dispose a no-op instead of disposing the base state
		// twice.
		if (isDisposed()) {
			return;
		}

		super.dispose();

	}

	public DSFin_SlipDto getHead() {
		checkDisposed();
		// Example: a DTO mapped from an entity starts with head null and the flag false, so the
		// first call resolves the slip. Any later call returns the cached value, even if the
		// resolver returned null.
		if (!$$headResolved && this.head == null) {
			// Resolution needs a detached entity and is skipped while the mapping context maps
			// toward an entity, so that mapping does not trigger a lazy load.
			if (!$$headResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
				// The flag is set before resolving, so if the resolver throws, later calls do not
				// retry and return the still-null head.
				$$headResolved = true;
				// resolve detached entity and map to dto
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,
						this.getClass(), DSFin_SlipDto.class, "head");
				this.head = (DSFin_SlipDto) resolver.resolve();
			}
			return this.head;
		} else {
			return this.head;
		}
	}

	public void setHead(DSFin_SlipDto head) {
		checkDisposed();
		// Before clearing an unresolved link, the current slip is loaded so it can be removed from
		// that slip's positions below; otherwise the old slip would keep listing this position.
		if (head == null && !$$headResolved) {
			getHead();
		}
		if (this.head != null) {
			// Steps run in a fixed order: detach from the old slip, store the new one (firing the
			// event), then register with the new slip.
			this.head.internalRemoveFromPositions(this);
		}
		internalSetHead(head);
		if (this.head != null) {
			this.head.internalAddToPositions(this);
		}

	}

	/**
	 * Changes only this side of the link and marks the head as resolved, so an explicitly set null
	 * is not replaced by a lazy lookup later.
	 */
	public void internalSetHead(DSFin_SlipDto head) {
		$$headResolved = true;
		// The check compares references, so it decides only whether to log, not whether the event
		// is fired.
		if (log.isDebugEnabled() && this.head != head) {
			log.debug("firePropertyChange(\"head\", {}, {}, {} ) to {} listeners", hashCode(), this.head, head,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		DSFin_SlipDto oldHead = this.head;
		this.head = head;
		firePropertyChange("head", oldHead, head);
	}

	public boolean is$$headResolved() {
		return $$headResolved;
	}

	public String getOriginalPositionId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return originalPositionId;
	}

	public void setOriginalPositionId(String originalPositionId) {
		checkDisposed();
		if (log.isDebugEnabled() && this.originalPositionId != originalPositionId) {
			log.debug("firePropertyChange(\"originalPositionId\", {}, {}, {} ) to {} listeners", hashCode(),
					this.originalPositionId, originalPositionId,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldOriginalPositionId = this.originalPositionId;
		this.originalPositionId = originalPositionId;
		firePropertyChange("originalPositionId", oldOriginalPositionId, originalPositionId);
	}

	public List<DSFin_ReferenceDto> getReferencedData() {
		checkDisposed();
		// The returned view is read-only; changes go through the add, remove and set methods so
		// both sides of the link stay consistent.
		return Collections.unmodifiableList(internalGetReferencedData());
	}

	public List<DSFin_ReferenceDto> internalGetReferencedData() {
		// If the field is null, a plain ArrayList is created on first access, and that list has no
		// opposite-side behaviour.
		if (referencedData == null) {
			referencedData = new ArrayList<DSFin_ReferenceDto>();
		}
		return referencedData;
	}

	public void addToReferencedData(DSFin_ReferenceDto dSFin_ReferenceDto) {
		checkDisposed();
		// Only the reference's back-pointer is set here; a null argument throws a
		// NullPointerException.
		dSFin_ReferenceDto.setReferencingPosition(this);
	}

	public void removeFromReferencedData(DSFin_ReferenceDto dSFin_ReferenceDto) {
		checkDisposed();
		dSFin_ReferenceDto.setReferencingPosition(null);
	}

	public void internalAddToReferencedData(DSFin_ReferenceDto dSFin_ReferenceDto) {
		// Outside mapping mode, a snapshot of the old list is taken before the add so the event
		// carries distinct before and after values. In mapping mode this method adds nothing.
		if (!MappingContext.isMappingMode()) {
			List<DSFin_ReferenceDto> oldList = null;
			Object oldValue = null;
			// An opposite list is snapshotted with its own copy method, and any other list is
			// copied into a new ArrayList.
			if (internalGetReferencedData() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList) internalGetReferencedData()).copy();
			} else {
				oldValue = new ArrayList<DSFin_ReferenceDto>(internalGetReferencedData());
			}
			internalGetReferencedData().add(dSFin_ReferenceDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"referencedData\", {}, {}, {} ) to {} listeners", hashCode(), oldValue,
						internalGetReferencedData(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("referencedData", oldValue, internalGetReferencedData());
		}
	}

	public void internalRemoveFromReferencedData(DSFin_ReferenceDto dSFin_ReferenceDto) {
		// Unlike the add counterpart, removal still happens in mapping mode, just without an
		// event.
		if (!MappingContext.isMappingMode()) {
			List<DSFin_ReferenceDto> oldList = null;
			Object oldValue = null;
			if (internalGetReferencedData() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList) internalGetReferencedData()).copy();
			} else {
				oldValue = new ArrayList<DSFin_ReferenceDto>(internalGetReferencedData());
			}
			internalGetReferencedData().remove(dSFin_ReferenceDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"referencedData\", {}, {}, {} ) to {} listeners", hashCode(), oldValue,
						internalGetReferencedData(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("referencedData", oldValue, internalGetReferencedData());
		} else {
			internalGetReferencedData().remove(dSFin_ReferenceDto);
		}
	}

	public void setReferencedData(List<DSFin_ReferenceDto> referencedData) {
		checkDisposed();
		// Iterating over an array copy lets removeFromReferencedData change the live list during
		// the loop without a ConcurrentModificationException.
		for (DSFin_ReferenceDto dto : internalGetReferencedData().toArray((new DSFin_ReferenceDto[this.referencedData.size()]))) {
			removeFromReferencedData(dto);
		}
		// A null argument only clears the current references.
		if (referencedData == null) {
			return;
		}
		// Each new reference is linked through its back-pointer, the same path as a single add.
		for (DSFin_ReferenceDto dto : referencedData) {
			addToReferencedData(dto);
		}
	}

	public DSFin_BusinessCase getBusinessCase() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return businessCase;
	}

	public void setBusinessCase(DSFin_BusinessCase businessCase) {
		checkDisposed();
		if (log.isDebugEnabled() && this.businessCase != businessCase) {
			log.debug("firePropertyChange(\"businessCase\", {}, {}, {} ) to {} listeners", hashCode(),
					this.businessCase, businessCase, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		DSFin_BusinessCase oldBusinessCase = this.businessCase;
		this.businessCase = businessCase;
		firePropertyChange("businessCase", oldBusinessCase, businessCase);
	}

	public String getBusinessCaseAddition() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return businessCaseAddition;
	}

	public void setBusinessCaseAddition(String businessCaseAddition) {
		checkDisposed();
		if (log.isDebugEnabled() && this.businessCaseAddition != businessCaseAddition) {
			log.debug("firePropertyChange(\"businessCaseAddition\", {}, {}, {} ) to {} listeners", hashCode(),
					this.businessCaseAddition, businessCaseAddition,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldBusinessCaseAddition = this.businessCaseAddition;
		this.businessCaseAddition = businessCaseAddition;
		firePropertyChange("businessCaseAddition", oldBusinessCaseAddition, businessCaseAddition);
	}

	public int getAgencyID() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return agencyID;
	}

	public void setAgencyID(int agencyID) {
		checkDisposed();
		if (log.isDebugEnabled() && this.agencyID != agencyID) {
			log.debug("firePropertyChange(\"agencyID\", {}, {}, {} ) to {} listeners", hashCode(), this.agencyID,
					agencyID, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is boxed to Integer because firePropertyChange is called with Object
		// values.
		Integer oldAgencyID = this.agencyID;
		this.agencyID = agencyID;
		firePropertyChange("agencyID", oldAgencyID, agencyID);
	}

	public String getProductNumber() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return productNumber;
	}

	public void setProductNumber(String productNumber) {
		checkDisposed();
		if (log.isDebugEnabled() && this.productNumber != productNumber) {
			log.debug("firePropertyChange(\"productNumber\", {}, {}, {} ) to {} listeners", hashCode(),
					this.productNumber, productNumber, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldProductNumber = this.productNumber;
		this.productNumber = productNumber;
		firePropertyChange("productNumber", oldProductNumber, productNumber);
	}

	public String getProductName() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return productName;
	}

	public void setProductName(String productName) {
		checkDisposed();
		if (log.isDebugEnabled() && this.productName != productName) {
			log.debug("firePropertyChange(\"productName\", {}, {}, {} ) to {} listeners", hashCode(), this.productName,
					productName, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldProductName = this.productName;
		this.productName = productName;
		firePropertyChange("productName", oldProductName, productName);
	}

	public String getGtin() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return gtin;
	}

	public void setGtin(String gtin) {
		checkDisposed();
		if (log.isDebugEnabled() && this.gtin != gtin) {
			log.debug("firePropertyChange(\"gtin\", {}, {}, {} ) to {} listeners", hashCode(), this.gtin, gtin,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldGtin = this.gtin;
		this.gtin = gtin;
		firePropertyChange("gtin", oldGtin, gtin);
	}

	public String getProductClassID() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return productClassID;
	}

	public void setProductClassID(String productClassID) {
		checkDisposed();
		if (log.isDebugEnabled() && this.productClassID != productClassID) {
			log.debug("firePropertyChange(\"productClassID\", {}, {}, {} ) to {} listeners", hashCode(),
					this.productClassID, productClassID, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldProductClassID = this.productClassID;
		this.productClassID = productClassID;
		firePropertyChange("productClassID", oldProductClassID, productClassID);
	}

	public String getProductClassName() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return productClassName;
	}

	public void setProductClassName(String productClassName) {
		checkDisposed();
		if (log.isDebugEnabled() && this.productClassName != productClassName) {
			log.debug("firePropertyChange(\"productClassName\", {}, {}, {} ) to {} listeners", hashCode(),
					this.productClassName, productClassName, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldProductClassName = this.productClassName;
		this.productClassName = productClassName;
		firePropertyChange("productClassName", oldProductClassName, productClassName);
	}

	public String getBundleUnit() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return bundleUnit;
	}

	public void setBundleUnit(String bundleUnit) {
		checkDisposed();
		if (log.isDebugEnabled() && this.bundleUnit != bundleUnit) {
			log.debug("firePropertyChange(\"bundleUnit\", {}, {}, {} ) to {} listeners", hashCode(), this.bundleUnit,
					bundleUnit, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldBundleUnit = this.bundleUnit;
		this.bundleUnit = bundleUnit;
		firePropertyChange("bundleUnit", oldBundleUnit, bundleUnit);
	}

	public double getBundleContent() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return bundleContent;
	}

	public void setBundleContent(double bundleContent) {
		checkDisposed();
		// Doubles are compared with !=, so a NaN value always counts as different for the debug
		// log.
		if (log.isDebugEnabled() && this.bundleContent != bundleContent) {
			log.debug("firePropertyChange(\"bundleContent\", {}, {}, {} ) to {} listeners", hashCode(),
					this.bundleContent, bundleContent, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxed to Double for the same Object-based firePropertyChange call as agencyID.
		Double oldBundleContent = this.bundleContent;
		this.bundleContent = bundleContent;
		firePropertyChange("bundleContent", oldBundleContent, bundleContent);
	}

	@Override
	public void propertyChange(final PropertyChangeEvent event) {
		Object origin = event.getSource();
		// Events from listened-to objects are passed on to the base class unchanged.
		super.propertyChange(event);
	}

}
