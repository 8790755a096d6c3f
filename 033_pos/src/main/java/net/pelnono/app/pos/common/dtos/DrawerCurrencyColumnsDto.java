/*
 * Groups the currency columns of a drawer close and lists the drawer closes that use this group.
 * Both lists are installed at construction, bound to the mapping context and this DTO's id.
 * Callers get them read-only, and they change only through the internal add and remove methods,
 * which snapshot the old contents and fire a property change event. The public add and remove
 * methods set the reference on the other object instead: addToColumns calls the column's
 * setSethead, which unlinks it from its previous group and calls internalAddToColumns here.
 * setColumns and setClose first remove every current element, then add the given ones.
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
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeContainmentDtoList;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class DrawerCurrencyColumnsDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(DrawerCurrencyColumnsDto.class);

	@DomainReference
	@FilterDepth(depth = 0)
	private List<DrawerCurrencyColumnDto> columns;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashDrawerCloseDto> close;

	public DrawerCurrencyColumnsDto() {
		super();
		installLazyCollections();
	}

	protected void installLazyCollections() {
		super.installLazyCollections();
		// columns is a containment list keyed by sethead.id with this object passed as owner,
		// while close is an opposite list keyed by columns.id without that argument; both take a
		// serializable id supplier.
		columns = new OppositeContainmentDtoList<DrawerCurrencyColumnDto>(
				getMappingContext(), DrawerCurrencyColumnDto.class, this, "sethead.id",
				(Supplier & Serializable) () -> getId(), this);
		close = new OppositeDtoList<CashDrawerCloseDto>(getMappingContext(),
				CashDrawerCloseDto.class, "columns.id", (Supplier & Serializable) () -> getId(), this);
	}

	/**
	 * checks, if the object is disposed. If so a runtime exception is thrown.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public List<DrawerCurrencyColumnDto> getColumns() {
		checkDisposed();
		// Read-only view; edits go through addToColumns and removeFromColumns.
		return Collections.unmodifiableList(internalGetColumns());
	}

	public List<DrawerCurrencyColumnDto> internalGetColumns() {
		if (columns == null) {
			columns = new ArrayList<DrawerCurrencyColumnDto>();
		}
		return columns;
	}

	public void addToColumns(DrawerCurrencyColumnDto drawerCurrencyColumnDto) {
		checkDisposed();
		// Traced through DrawerCurrencyColumnDto.setSethead: a column c held by group A and added
		// here is first removed from A's columns with an event on A, then its field is set to this
		// group, then internalAddToColumns adds it here with an event.
		drawerCurrencyColumnDto.setSethead(this);
	}

	public void removeFromColumns(DrawerCurrencyColumnDto drawerCurrencyColumnDto) {
		checkDisposed();
		// Clearing the column's head removes it from this list through the column's setSethead.
		drawerCurrencyColumnDto.setSethead(null);
	}

	public void internalAddToColumns(DrawerCurrencyColumnDto drawerCurrencyColumnDto) {
		// While mapping, no element is added and no event fires, so setSethead leaves this list
		// unchanged.
		if (!MappingContext.isMappingMode()) {
			List<DrawerCurrencyColumnDto> oldList;
			// Snapshots the list before the change so listeners get the previous contents.
			if (internalGetColumns() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<DrawerCurrencyColumnDto>) internalGetColumns())
						.copy();
			} else {
				oldList = new ArrayList<DrawerCurrencyColumnDto>(internalGetColumns());
			}
			internalGetColumns().add(drawerCurrencyColumnDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"columns\", {}, {}, {} ) to {} listeners", hashCode(), oldList,
						internalGetColumns(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("columns", oldList, internalGetColumns());
		}
	}

	public void internalRemoveFromColumns(DrawerCurrencyColumnDto drawerCurrencyColumnDto) {
		if (!MappingContext.isMappingMode()) {
			List<DrawerCurrencyColumnDto> oldList;
			if (internalGetColumns() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<DrawerCurrencyColumnDto>) internalGetColumns())
						.copy();
			} else {
				oldList = new ArrayList<DrawerCurrencyColumnDto>(internalGetColumns());
			}
			internalGetColumns().remove(drawerCurrencyColumnDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"columns\", {}, {}, {} ) to {} listeners", hashCode(), oldList,
						internalGetColumns(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("columns", oldList, internalGetColumns());
		} else {
			internalGetColumns().remove(drawerCurrencyColumnDto);
		}
	}

	public void setColumns(List<DrawerCurrencyColumnDto> columns) {
		checkDisposed();
		// Loops over an array copy because removing a column through its setSethead can shrink the
		// list being read.
		for (DrawerCurrencyColumnDto dtoElement : internalGetColumns()
				.toArray(new DrawerCurrencyColumnDto[this.columns.size()])) {
			removeFromColumns(dtoElement);
		}
		// A null argument only clears the current columns.
		if (columns == null) {
			return;
		}
		for (DrawerCurrencyColumnDto dtoElement : columns) {
			addToColumns(dtoElement);
		}
	}

	public List<CashDrawerCloseDto> getClose() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetClose());
	}

	public List<CashDrawerCloseDto> internalGetClose() {
		if (close == null) {
			close = new ArrayList<CashDrawerCloseDto>();
		}
		return close;
	}

	public void addToClose(CashDrawerCloseDto cashDrawerCloseDto) {
		checkDisposed();
		// The close's setColumns is left to update this list; nothing is added here directly.
		cashDrawerCloseDto.setColumns(this);
	}

	public void removeFromClose(CashDrawerCloseDto cashDrawerCloseDto) {
		checkDisposed();
		cashDrawerCloseDto.setColumns(null);
	}

	public void internalAddToClose(CashDrawerCloseDto cashDrawerCloseDto) {
		// Same mapping-mode rule as for columns: no add and no event.
		if (!MappingContext.isMappingMode()) {
			List<CashDrawerCloseDto> oldList;
			if (internalGetClose() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<CashDrawerCloseDto>) internalGetClose())
						.copy();
			} else {
				oldList = new ArrayList<CashDrawerCloseDto>(internalGetClose());
			}
			internalGetClose().add(cashDrawerCloseDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"close\", {}, {}, {} ) to {} listeners", hashCode(), oldList,
						internalGetClose(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("close", oldList, internalGetClose());
		}
	}

	public void internalRemoveFromClose(CashDrawerCloseDto cashDrawerCloseDto) {
		if (!MappingContext.isMappingMode()) {
			List<CashDrawerCloseDto> oldList;
			if (internalGetClose() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<CashDrawerCloseDto>) internalGetClose())
						.copy();
			} else {
				oldList = new ArrayList<CashDrawerCloseDto>(internalGetClose());
			}
			internalGetClose().remove(cashDrawerCloseDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"close\", {}, {}, {} ) to {} listeners", hashCode(), oldList,
						internalGetClose(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("close", oldList, internalGetClose());
		} else {
			internalGetClose().remove(cashDrawerCloseDto);
		}
	}

	public void setClose(List<CashDrawerCloseDto> close) {
		checkDisposed();
		// Same snapshot loop as setColumns; afterwards each given close is added, or the method
		// stops if null was passed.
		for (CashDrawerCloseDto dtoElement : internalGetClose()
				.toArray(new CashDrawerCloseDto[this.close.size()])) {
			removeFromClose(dtoElement);
		}
		if (close == null) {
			return;
		}
		for (CashDrawerCloseDto dtoElement : close) {
			addToClose(dtoElement);
		}
	}

	public void propertyChange(PropertyChangeEvent event) {
		// Forwards each received event to the base class handler.
		event.getSource();
		super.propertyChange(event);
	}
}
