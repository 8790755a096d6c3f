/*
 * Describes an account with a numeric parent, a description marked as the domain key, type, rollup
 * and custom-members strings, and the list of expense entries that reference it. At construction
 * the expenses list becomes an OppositeDtoList bound to the current mapping context, the
 * "account.id" path and this object's id. An expense is linked or unlinked by setting its account.
 * The internal add and remove methods then edit the list and publish an "expenses" change whose
 * old value is a copy. Each scalar setter fires an event named after its field.
 */
package net.pelnono.app.pos.backoffice.dtos;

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
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

public class MaccountDto extends BaseIDDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * Holds the parent as a number, not as a reference to another account DTO. Because it is an
	 * Integer, it may be null.
	 */
	private Integer account_parent;

	@DomainKey
	private String account_description;

	private String account_type;

	private String account_rollup;

	private String custom_members;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<Mexpense_factDto> expenses;

	public MaccountDto() {
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		// The id lambda is made serializable by the intersection cast and is evaluated on each
		// call, so a later change of id is picked up.
		expenses = new OppositeDtoList<Mexpense_factDto>(MappingContext.getCurrent(), Mexpense_factDto.class, "account.id", (Supplier<Object> & Serializable) () -> getId(), this);
	}

	private void checkDisposed() {
		// Guards the public expense list mutators; the scalar setters do not call it.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@org.eclipse.osbp.runtime.common.annotations.Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public Integer getAccount_parent() {
		return account_parent;
	}

	public void setAccount_parent(Integer account_parent) {
		Integer oldAccount_parent = this.account_parent;
		this.account_parent = account_parent;
		firePropertyChange("account_parent", oldAccount_parent, account_parent);
	}

	public String getAccount_description() {
		return account_description;
	}

	public void setAccount_description(String account_description) {
		String oldAccount_description = this.account_description;
		this.account_description = account_description;
		firePropertyChange("account_description", oldAccount_description, account_description);
	}

	public String getAccount_type() {
		return account_type;
	}

	public void setAccount_type(String account_type) {
		String oldAccount_type = this.account_type;
		this.account_type = account_type;
		firePropertyChange("account_type", oldAccount_type, account_type);
	}

	public String getAccount_rollup() {
		return account_rollup;
	}

	public void setAccount_rollup(String account_rollup) {
		String oldAccount_rollup = this.account_rollup;
		this.account_rollup = account_rollup;
		firePropertyChange("account_rollup", oldAccount_rollup, account_rollup);
	}

	public String getCustom_members() {
		return custom_members;
	}

	public void setCustom_members(String custom_members) {
		String oldCustom_members = this.custom_members;
		this.custom_members = custom_members;
		firePropertyChange("custom_members", oldCustom_members, custom_members);
	}

	/**
	 * Returns an unmodifiable view of the live list, so callers cannot bypass the add and remove
	 * paths that fire events.
	 */
	public List<Mexpense_factDto> getExpenses() {
		return Collections.unmodifiableList(internalGetExpenses());
	}

	public List<Mexpense_factDto> internalGetExpenses() {
		if (expenses == null) {
			expenses = new ArrayList<Mexpense_factDto>();
		}

		return expenses;
	}

	public void addToExpenses(Mexpense_factDto mexpense_factDto) {
		checkDisposed();

		// Puts this account on the expense rather than adding to the list here.
		mexpense_factDto.setAccount(this);
	}

	public void removeFromExpenses(Mexpense_factDto mexpense_factDto) {
		checkDisposed();

		mexpense_factDto.setAccount(null);
	}

	public void internalAddToExpenses(Mexpense_factDto mexpense_factDto) {
		// Outside mapping mode, the add is announced with a copy of the previous contents as the
		// old value. In mapping mode the expense is not added at all.
		if (!MappingContext.isMappingMode()) {
			final List<Mexpense_factDto> oldList = null;
			Object oldValue;
			if (internalGetExpenses() instanceof AbstractOppositeDtoList<?>) {
				@SuppressWarnings("rawtypes")
				AbstractOppositeDtoList abstractOppositeDtoList = (AbstractOppositeDtoList<?>) internalGetExpenses();
				oldValue = abstractOppositeDtoList.copy();
			} else {
				oldValue = new ArrayList<>(internalGetExpenses());
			}
			internalGetExpenses().add(mexpense_factDto);
			firePropertyChange("expenses", oldValue, internalGetExpenses());
		}
	}

	public void internalRemoveFromExpenses(Mexpense_factDto mexpense_factDto) {
		if (!MappingContext.isMappingMode()) {
			final List<Mexpense_factDto> oldList = null;
			Object oldValue;
			if (internalGetExpenses() instanceof AbstractOppositeDtoList<?>) {
				@SuppressWarnings("rawtypes")
				AbstractOppositeDtoList abstractOppositeDtoList = (AbstractOppositeDtoList<?>) internalGetExpenses();
				oldValue = abstractOppositeDtoList.copy();
			} else {
				oldValue = new ArrayList<>(internalGetExpenses());
			}
			internalGetExpenses().remove(mexpense_factDto);
			firePropertyChange("expenses", oldValue, internalGetExpenses());
		} else {
			// In mapping mode the removal still happens, but no event fires.
			internalGetExpenses().remove(mexpense_factDto);
		}
	}

	public void setExpenses(List<Mexpense_factDto> expenses) {
		checkDisposed();

		// Loops over an array copy because unlinking can shrink the list during the loop. The
		// array length comes from this.expenses after internalGetExpenses has made sure it is
		// non-null.
		for (Mexpense_factDto dto : internalGetExpenses().toArray(new Mexpense_factDto[this.expenses.size()])) {
			removeFromExpenses(dto);
		}

		// Null just empties the account: with expenses [e1, e2] and a null argument, both are
		// unlinked and nothing is added.
		if (expenses == null) {
			return;
		}

		for (Mexpense_factDto dto : expenses) {
			addToExpenses(dto);
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Passes events on to the superclass unchanged.
		Object source = event.getSource();

		super.propertyChange(event);
	}
}
