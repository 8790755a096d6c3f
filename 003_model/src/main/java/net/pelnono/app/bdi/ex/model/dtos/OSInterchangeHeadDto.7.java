package net.pelnono.app.bdi.ex.model.dtos;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DTO that heads several child collections and listens for property changes. Children join or
 * leave a collection through their own setHeadEntry call, not by direct list edits from outside.
 */
@IsDto
public class OSInterchangeHeadDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * One logger for all instances. The debug timing and trace event messages below are built only
	 * when that level is enabled.
	 */
	private static Logger log = LoggerFactory.getLogger(OSInterchangeHeadDto.class);

	/**
	 * Change events go out with this DTO as their source.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_AgeRatingSchemaDto> ageRatingSchemas;

	/**
	 * This stays null until internalGetBoni first runs, so read it through that getter.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_BonusDto> boni;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_BrandDto> brands;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_BusinessCaseDto> businessCases;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_ConditionDto> conditions;

	/**
	 * Removes one child from ageRatingSchemas. Outside mapping mode, a copy of the old contents is
	 * taken first so the event can carry the state before and after the removal. In mapping mode
	 * the element is removed and no event is sent.
	 */
	public void internalRemoveFromAgeRatingSchemas(BID_AgeRatingSchemaDto bID_AgeRatingSchemaDto) {
		if (!MappingContext.isMappingMode()) {
			long t0 = System.currentTimeMillis();
			List<BID_AgeRatingSchemaDto> oldList = null;
			// An AbstractOppositeDtoList is snapshotted with its own copy(); any other list is
			// copied into a plain ArrayList.
			if (this.internalGetAgeRatingSchemas() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<BID_AgeRatingSchemaDto>) this.internalGetAgeRatingSchemas())
						.copy();
				if (log.isDebugEnabled()) {
					long t1 = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", (t1 - t0));
					// Resetting t0 after each debug message makes every message time one phase
					// instead of the total so far.
					t0 = t1;
				}
			} else {
				oldList = new ArrayList<>(this.internalGetAgeRatingSchemas());
			}
			// Removing an element that is not in the list leaves the list as it is, but the method
			// still goes on to the notification step.
			this.internalGetAgeRatingSchemas().remove(bID_AgeRatingSchemaDto);
			if (log.isDebugEnabled()) {
				long t1 = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", (t1 - t0));
				t0 = t1;
			}

			// if dto has no specific DtoService registered
			// => we cannot decide, so the default behaviour is to fire the
			// notifications
			IDTOService dtoService = DtoServiceAccess.getService(bID_AgeRatingSchemaDto.getClass());
			// Each child's class is looked up separately, so one collection can mix children whose
			// services send events with children whose services do not. A null child fails at
			// getClass above.
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"ageRatingSchemas\", {}, {}, {} ) to {} listeners", this.hashCode(),
							oldList, this.internalGetAgeRatingSchemas(),
							this.propertyChangeSupport.getPropertyChangeListeners().length);
				}
				// The new value passed here is the live list itself, not a copy, so it keeps
				// changing after the event.
				this.firePropertyChange("ageRatingSchemas", oldList, this.internalGetAgeRatingSchemas());
			}

			if (log.isDebugEnabled()) {
				long t1 = System.currentTimeMillis();
				log.debug("internalRemove ageRatingSchemas (after remove) -> end) time {}ms", (t1 - t0));
			}
		} else {
			// In mapping mode only the list is changed; no copy, timing or event.
			this.internalGetAgeRatingSchemas().remove(bID_AgeRatingSchemaDto);
		}
	}

	/**
	 * The age rating schema.
	 * 
	 */
	public void setAgeRatingSchemas(List<BID_AgeRatingSchemaDto> ageRatingSchemas) {
		// This runs before any existing child is detached, so nothing has changed yet if it fails.
		checkDisposed();

		// The loop runs over an array snapshot, so detaching children cannot disturb the
		// iteration. A null argument clears the collection and then returns.
		for (BID_AgeRatingSchemaDto dto : this.internalGetAgeRatingSchemas()
				.toArray(new BID_AgeRatingSchemaDto[this.ageRatingSchemas.size()])) {
			removeFromAgeRatingSchemas(dto);
		}

		if (ageRatingSchemas == null) {
			return;
		}

		// Each element goes through addToAgeRatingSchemas one at a time. A null element, or the
		// same child listed twice, is passed on as it is.
		for (BID_AgeRatingSchemaDto dto : ageRatingSchemas) {
			addToAgeRatingSchemas(dto);
		}
	}

	/**
	 * The bonus.
	 * 
	 */
	public List<BID_BonusDto> getBoni() {
		checkDisposed();
		// Callers get a read-only view and must change membership through addToBoni and
		// removeFromBoni.
		return Collections.unmodifiableList(internalGetBoni());
	}

	/**
	 * The bonus.
	 * 
	 */
	public List<BID_BonusDto> internalGetBoni() {
		// The list is created on first access, so this getter never returns null.
		if (boni == null) {
			boni = new ArrayList<BID_BonusDto>();
		}
		return boni;
	}

	/**
	 * The bonus.
	 * 
	 */
	public void addToBoni(BID_BonusDto bID_BonusDto) {
		checkDisposed();

		// This method does not touch boni itself; the link is set on the child, and a null
		// argument fails here.
		bID_BonusDto.setHeadEntry(this);
	}

	/**
	 * The bonus.
	 * 
	 */
	public void removeFromBoni(BID_BonusDto bID_BonusDto) {
		checkDisposed();

		// This only clears the child's head entry; the list is not edited here.
		bID_BonusDto.setHeadEntry(null);
	}

	/**
	 * Appends one child to boni and, outside mapping mode, notifies listeners with old and new
	 * contents. In mapping mode this method changes nothing. No duplicate check is made before the
	 * add.
	 */
	public void internalAddToBoni(BID_BonusDto bID_BonusDto) {
		if (!MappingContext.isMappingMode()) {
			long t0 = System.currentTimeMillis();
			List<BID_BonusDto> oldList = null;
			// The list is fetched once, so the copy, the add and the event all refer to the same
			// instance.
			List<BID_BonusDto> currentList = this.internalGetBoni();

			if (currentList instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<BID_BonusDto>) currentList).copy();
				if (log.isDebugEnabled()) {
					long t1 = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) boni time {}ms", (t1 - t0));
					t0 = t1;
				}
			} else {
				oldList = new ArrayList<>(currentList);
			}

			// The add happens only after oldList is taken; the other order would make both event
			// values show the new contents.
			currentList.add(bID_BonusDto);

			if (log.isDebugEnabled()) {
				long t1 = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", (t1 - t0));
				t0 = t1;
			}
			// if dto has no specific DtoService registered
			// => we cannot decide, so the default behaviour is to fire the
			// notifications
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"boni\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
						currentList, this.propertyChangeSupport.getPropertyChangeListeners().length);
			}

			IDTOService dtoService = DtoServiceAccess.getService(bID_BonusDto.getClass());
			// With no service registered for the child's class, the event is sent.
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"boni\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
							this.internalGetBoni(), this.propertyChangeSupport.getPropertyChangeListeners().length);
				}
				this.firePropertyChange("boni", oldList, currentList);
			}
			if (log.isDebugEnabled()) {
				long t1 = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) boni time {}ms", (t1 - t0));
			}
		}
	}

	/**
	 * Mirrors internalRemoveFromAgeRatingSchemas for boni. In mapping mode the element is removed
	 * without copy or event.
	 */
	public void internalRemoveFromBoni(BID_BonusDto bID_BonusDto) {
		if (!MappingContext.isMappingMode()) {
			long t0 = System.currentTimeMillis();
			List<BID_BonusDto> oldList = null;
			if (this.internalGetBoni() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<BID_BonusDto>) this.internalGetBoni()).copy();
				if (log.isDebugEnabled()) {
					long t1 = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", (t1 - t0));
					t0 = t1;
				}
			} else {
				oldList = new ArrayList<>(this.internalGetBoni());
			}
			this.internalGetBoni().remove(bID_BonusDto);
			if (log.isDebugEnabled()) {
				long t1 = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", (t1 - t0));
				t0 = t1;
			}

			// if dto has no specific DtoService registered
			// => we cannot decide, so the default behaviour is to fire the
			// notifications
			IDTOService dtoService = DtoServiceAccess.getService(bID_BonusDto.getClass());
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"boni\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
							this.internalGetBoni(), this.propertyChangeSupport.getPropertyChangeListeners().length);
				}
				this.firePropertyChange("boni", oldList, this.internalGetBoni());
			}

			if (log.isDebugEnabled()) {
				long t1 = System.currentTimeMillis();
				log.debug("internalRemove boni (after remove) -> end) time {}ms", (t1 - t0));
			}
		} else {
			this.internalGetBoni().remove(bID_BonusDto);
		}
	}

	/**
	 * The bonus.
	 * 
	 */
	public void setBoni(List<BID_BonusDto> boni) {
		checkDisposed();

		// Calling internalGetBoni first creates the field, so the size read from boni in the same
		// expression never sees null.
		for (BID_BonusDto dto : this.internalGetBoni().toArray(new BID_BonusDto[this.boni.size()])) {
			removeFromBoni(dto);
		}

		// A null argument leaves boni emptied of the children that were detached above.
		if (boni == null) {
			return;
		}

		for (BID_BonusDto dto : boni) {
			addToBoni(dto);
		}
	}

	/**
	 * The brands.
	 * 
	 */
	public List<BID_BrandDto> getBrands() {
		checkDisposed();
		// This returns a read-only view; all edits go through the addTo, removeFrom and internal
		// methods.
		return Collections.unmodifiableList(internalGetBrands());
	}

	/**
	 * The brands.
	 * 
	 */
	public List<BID_BrandDto> internalGetBrands() {
		// The list is created lazily, so later reads through the field stay non-null.
		if (brands == null) {
			brands = new ArrayList<BID_BrandDto>();
		}
		return brands;
	}

	/**
	 * The brands.
	 * 
	 */
	public void addToBrands(BID_BrandDto bID_BrandDto) {
		checkDisposed();

		// Only the child's head entry is set here; this method never edits brands.
		bID_BrandDto.setHeadEntry(this);
	}

	/**
	 * The brands.
	 * 
	 */
	public void removeFromBrands(BID_BrandDto bID_BrandDto) {
		checkDisposed();

		bID_BrandDto.setHeadEntry(null);
	}

	/**
	 * Same sequence as internalAddToBoni: copy, add, look up the service, then fire "brands" with
	 * the copy and the live list.
	 */
	public void internalAddToBrands(BID_BrandDto bID_BrandDto) {
		if (!MappingContext.isMappingMode()) {
			long t0 = System.currentTimeMillis();
			List<BID_BrandDto> oldList = null;
			List<BID_BrandDto> currentList = this.internalGetBrands();

			if (currentList instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<BID_BrandDto>) currentList).copy();
				if (log.isDebugEnabled()) {
					long t1 = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) brands time {}ms", (t1 - t0));
					t0 = t1;
				}
			} else {
				oldList = new ArrayList<>(currentList);
			}

			currentList.add(bID_BrandDto);

			if (log.isDebugEnabled()) {
				long t1 = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", (t1 - t0));
				t0 = t1;
			}
			// if dto has no specific DtoService registered
			// => we cannot decide, so the default behaviour is to fire the
			// notifications
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"brands\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
						currentList, this.propertyChangeSupport.getPropertyChangeListeners().length);
			}

			IDTOService dtoService = DtoServiceAccess.getService(bID_BrandDto.getClass());
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"brands\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
							this.internalGetBrands(), this.propertyChangeSupport.getPropertyChangeListeners().length);
				}
				this.firePropertyChange("brands", oldList, currentList);
			}
			if (log.isDebugEnabled()) {
				long t1 = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) brands time {}ms", (t1 - t0));
			}
		}
	}

	/**
	 * Same sequence as internalRemoveFromBoni for brands.
	 */
	public void internalRemoveFromBrands(BID_BrandDto bID_BrandDto) {
		if (!MappingContext.isMappingMode()) {
			long t0 = System.currentTimeMillis();
			List<BID_BrandDto> oldList = null;
			if (this.internalGetBrands() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<BID_BrandDto>) this.internalGetBrands()).copy();
				if (log.isDebugEnabled()) {
					long t1 = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", (t1 - t0));
					t0 = t1;
				}
			} else {
				oldList = new ArrayList<>(this.internalGetBrands());
			}
			this.internalGetBrands().remove(bID_BrandDto);
			if (log.isDebugEnabled()) {
				long t1 = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", (t1 - t0));
				t0 = t1;
			}

			// if dto has no specific DtoService registered
			// => we cannot decide, so the default behaviour is to fire the
			// notifications
			IDTOService dtoService = DtoServiceAccess.getService(bID_BrandDto.getClass());
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"brands\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
							this.internalGetBrands(), this.propertyChangeSupport.getPropertyChangeListeners().length);
				}
				this.firePropertyChange("brands", oldList, this.internalGetBrands());
			}

			if (log.isDebugEnabled()) {
				long t1 = System.currentTimeMillis();
				log.debug("internalRemove brands (after remove) -> end) time {}ms", (t1 - t0));
			}
		} else {
			this.internalGetBrands().remove(bID_BrandDto);
		}
	}

	/**
	 * The brands.
	 * 
	 */
	public void setBrands(List<BID_BrandDto> brands) {
		checkDisposed();

		// The snapshot array is sized from the field after internalGetBrands has ensured it
		// exists.
		for (BID_BrandDto dto : this.internalGetBrands().toArray(new BID_BrandDto[this.brands.size()])) {
			removeFromBrands(dto);
		}

		if (brands == null) {
			return;
		}

		for (BID_BrandDto dto : brands) {
			addToBrands(dto);
		}
	}

	/**
	 * The businessCases.
	 * 
	 */
	public List<BID_BusinessCaseDto> getBusinessCases() {
		checkDisposed();
		// This returns a read-only view of the lazily created list.
		return Collections.unmodifiableList(internalGetBusinessCases());
	}

	/**
	 * The businessCases.
	 * 
	 */
	public List<BID_BusinessCaseDto> internalGetBusinessCases() {
		if (businessCases == null) {
			businessCases = new ArrayList<BID_BusinessCaseDto>();
		}
		return businessCases;
	}

	/**
	 * The businessCases.
	 * 
	 */
	public void addToBusinessCases(BID_BusinessCaseDto bID_BusinessCaseDto) {
		checkDisposed();

		// The link is set on the child; this method does not edit businessCases.
		bID_BusinessCaseDto.setHeadEntry(this);
	}

	/**
	 * The businessCases.
	 * 
	 */
	public void removeFromBusinessCases(BID_BusinessCaseDto bID_BusinessCaseDto) {
		checkDisposed();

		bID_BusinessCaseDto.setHeadEntry(null);
	}

	/**
	 * Same sequence as internalAddToBoni for businessCases. In mapping mode nothing is added.
	 */
	public void internalAddToBusinessCases(BID_BusinessCaseDto bID_BusinessCaseDto) {
		if (!MappingContext.isMappingMode()) {
			long t0 = System.currentTimeMillis();
			List<BID_BusinessCaseDto> oldList = null;
			List<BID_BusinessCaseDto> currentList = this.internalGetBusinessCases();

			if (currentList instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<BID_BusinessCaseDto>) currentList).copy();
				if (log.isDebugEnabled()) {
					long t1 = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) businessCases time {}ms", (t1 - t0));
					t0 = t1;
				}
			} else {
				oldList = new ArrayList<>(currentList);
			}

			currentList.add(bID_BusinessCaseDto);

			if (log.isDebugEnabled()) {
				long t1 = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", (t1 - t0));
				t0 = t1;
			}
			// if dto has no specific DtoService registered
			// => we cannot decide, so the default behaviour is to fire the
			// notifications
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"businessCases\", {}, {}, {} ) to {} listeners", this.hashCode(),
						oldList, currentList, this.propertyChangeSupport.getPropertyChangeListeners().length);
			}

			IDTOService dtoService = DtoServiceAccess.getService(bID_BusinessCaseDto.getClass());
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"businessCases\", {}, {}, {} ) to {} listeners", this.hashCode(),
							oldList, this.internalGetBusinessCases(),
							this.propertyChangeSupport.getPropertyChangeListeners().length);
				}
				this.firePropertyChange("businessCases", oldList, currentList);
			}
			if (log.isDebugEnabled()) {
				long t1 = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) businessCases time {}ms", (t1 - t0));
			}
		}
	}

	/**
	 * Same sequence as internalRemoveFromBoni for businessCases.
	 */
	public void internalRemoveFromBusinessCases(BID_BusinessCaseDto bID_BusinessCaseDto) {
		if (!MappingContext.isMappingMode()) {
			long t0 = System.currentTimeMillis();
			List<BID_BusinessCaseDto> oldList = null;
			if (this.internalGetBusinessCases() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<BID_BusinessCaseDto>) this.internalGetBusinessCases()).copy();
				if (log.isDebugEnabled()) {
					long t1 = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", (t1 - t0));
					t0 = t1;
				}
			} else {
				oldList = new ArrayList<>(this.internalGetBusinessCases());
			}
			this.internalGetBusinessCases().remove(bID_BusinessCaseDto);
			if (log.isDebugEnabled()) {
				long t1 = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", (t1 - t0));
				t0 = t1;
			}

			// if dto has no specific DtoService registered
			// => we cannot decide, so the default behaviour is to fire the
			// notifications
			IDTOService dtoService = DtoServiceAccess.getService(bID_BusinessCaseDto.getClass());
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"businessCases\", {}, {}, {} ) to {} listeners", this.hashCode(),
							oldList, this.internalGetBusinessCases(),
							this.propertyChangeSupport.getPropertyChangeListeners().length);
				}
				this.firePropertyChange("businessCases", oldList, this.internalGetBusinessCases());
			}

			if (log.isDebugEnabled()) {
				long t1 = System.currentTimeMillis();
				log.debug("internalRemove businessCases (after remove) -> end) time {}ms", (t1 - t0));
			}
		} else {
			this.internalGetBusinessCases().remove(bID_BusinessCaseDto);
		}
	}

	/**
	 * The businessCases.
	 * 
	 */
	public void setBusinessCases(List<BID_BusinessCaseDto> businessCases) {
		checkDisposed();

		// The loop iterates a snapshot, so detaching each child cannot disturb it. A null argument
		// then returns with the collection cleared.
		for (BID_BusinessCaseDto dto : this.internalGetBusinessCases()
				.toArray(new BID_BusinessCaseDto[this.businessCases.size()])) {
			removeFromBusinessCases(dto);
		}

		if (businessCases == null) {
			return;
		}

		for (BID_BusinessCaseDto dto : businessCases) {
			addToBusinessCases(dto);
		}
	}

	/**
	 * The conditions.
	 * 
	 */
	public List<BID_ConditionDto> getConditions() {
		checkDisposed();
		// This returns a read-only view; changes go through addToConditions and
		// removeFromConditions.
		return Collections.unmodifiableList(internalGetConditions());
	}

	/**
	 * The conditions.
	 * 
	 */
	public List<BID_ConditionDto> internalGetConditions() {
		if (conditions == null) {
			conditions = new ArrayList<BID_ConditionDto>();
		}
		return conditions;
	}

	/**
	 * The conditions.
	 * 
	 */
	public void addToConditions(BID_ConditionDto bID_ConditionDto) {
		checkDisposed();

		// Only the child's head entry is set here; this method never edits conditions.
		bID_ConditionDto.setHeadEntry(this);
	}

	/**
	 * The conditions.
	 * 
	 */
	public void removeFromConditions(BID_ConditionDto bID_ConditionDto) {
		checkDisposed();

		// A null argument fails here, because the method calls a method on it.
		bID_ConditionDto.setHeadEntry(null);
	}

	/**
	 * Same sequence as internalAddToBoni for conditions: copy, add, look up the service, then fire
	 * with the copy and the live list.
	 */
	public void internalAddToConditions(BID_ConditionDto bID_ConditionDto) {
		if (!MappingContext.isMappingMode()) {
			long t0 = System.currentTimeMillis();
			List<BID_ConditionDto> oldList = null;
			List<BID_ConditionDto> currentList = this.internalGetConditions();

			if (currentList instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<BID_ConditionDto>) currentList).copy();
				if (log.isDebugEnabled()) {
					long t1 = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) conditions time {}ms", (t1 - t0));
					t0 = t1;
				}
			} else {
				oldList = new ArrayList<>(currentList);
			}

			currentList.add(bID_ConditionDto);

			if (log.isDebugEnabled()) {
				long t1 = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", (t1 - t0));
				t0 = t1;
			}
			// if dto has no specific DtoService registered
			// => we cannot decide, so the default behaviour is to fire the
			// notifications
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"conditions\", {}, {}, {} ) to {} listeners", this.hashCode(),
						oldList, currentList, this.propertyChangeSupport.getPropertyChangeListeners().length);
			}

			IDTOService dtoService = DtoServiceAccess.getService(bID_ConditionDto.getClass());
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"conditions\", {}, {}, {} ) to {} listeners", this.hashCode(),
							oldList, this.internalGetConditions(),
							this.propertyChangeSupport.getPropertyChangeListeners().length);
				}
				this.firePropertyChange("conditions", oldList, currentList);
			}
			if (log.isDebugEnabled()) {
				long t1 = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) conditions time {}ms", (t1 - t0));
			}
		}
	}

}
