/*
 * Persists a customer category keyed by a description, plus a set of boolean print and selection
 * flags, as a JPA entity woven for EclipseLink. Public getters and setters refuse a disposed
 * instance, then go through the _persistence_ accessors. Those accessors run the fetch-group
 * check, and each setter reports the old and new values as a change event before writing. The
 * entity has no relations, so there are no value holders and no lazy loading, and the generic get
 * and set methods work purely on fields.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Index;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

/**
 * The unique index rejects a second row with an equal DESCRIPTION at the database.
 */
@Entity
@Table(name = "CUSTOMER_TYPE", indexes = {
		@Index(name = "CUSTOMER_TYPEDSCR_INDEX", unique = true, columnList = "DESCRIPTION") })
public class CustomerType extends net.pelnono.app.pos.common.entities.BaseUUID implements IEntity, PersistenceWeaved,
		PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {

	@Column(name = "BON_ADDRESS_NAME_ONLY")
	private boolean bonAddressNameOnly;

	@Column(name = "PRINT_DEP_ON_PAY_METHOD")
	private boolean printDepOnPayMethod;

	static final long serialVersionUID = -1099721836071019686L;

	public CustomerType() {
		super();
	}

	// Returns at once if already disposed, so super.dispose is not reached a second time.
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		// dispose code of super entity
		super.dispose();
	}

	// Every get and set accessor calls this first, so reading or writing after dispose throws a
	// RuntimeException naming the instance.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@DomainKey(rank = 0)
	@Column(name = "DESCRIPTION")
	private String description;

	public String getDescription() {
		checkDisposed();
		return _persistence_get_description();
	}

	// Uniqueness is not checked here; a duplicate surfaces from the DESCRIPTION index when the row
	// is written.
	public void setDescription(String description) {
		checkDisposed();
		_persistence_set_description(description);
	}

	@Column(name = "CARD_RESTRICTS_SHOP_SELECTION")
	private boolean cardRestrictsShopSelection;

	public boolean getCardRestrictsShopSelection() {
		checkDisposed();
		return _persistence_get_cardRestrictsShopSelection();
	}

	public void setCardRestrictsShopSelection(boolean cardRestrictsShopSelection) {
		checkDisposed();
		_persistence_set_cardRestrictsShopSelection(cardRestrictsShopSelection);
	}

	@Column(name = "PRINT_AS_BON")
	private boolean printAsBon;

	public boolean getPrintAsBon() {
		checkDisposed();
		return _persistence_get_printAsBon();
	}

	public void setPrintAsBon(boolean printAsBon) {
		checkDisposed();
		_persistence_set_printAsBon(printAsBon);
	}

	@Column(name = "STAFF")
	private boolean staff;

	public boolean getStaff() {
		checkDisposed();
		return _persistence_get_staff();
	}

	public void setStaff(boolean staff) {
		checkDisposed();
		_persistence_set_staff(staff);
	}

	public boolean getBonAddressNameOnly() {
		checkDisposed();
		return _persistence_get_bonAddressNameOnly();
	}

	public void setBonAddressNameOnly(final boolean bonAddressNameOnly) {
		checkDisposed();
		_persistence_set_bonAddressNameOnly(bonAddressNameOnly);
	}

	public boolean getPrintDepOnPayMethod() {
		checkDisposed();
		return _persistence_get_printDepOnPayMethod();
	}

	public void setPrintDepOnPayMethod(final boolean printDepOnPayMethod) {
		checkDisposed();
		_persistence_set_printDepOnPayMethod(printDepOnPayMethod);
	}

	@PreRemove
	protected void preRemove() {
	}

	// With no lazy relations there are no holders to clone; only the listener, fetch group,
	// session and cached primary key are cleared, so the copy carries none of the original's
	// tracking state.
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	// Creates an instance of this class through the PersistenceObject constructor, which keeps the
	// concrete type.
	public Object _persistence_new(PersistenceObject object) {
		return new CustomerType(object);
	}

	public CustomerType(PersistenceObject object) {
		super(object);
	}

	// attribute names are interned, so identity comparison is used
	public Object _persistence_get(String attribute) {
		// Raw field read without a fetch check; each flag comes back boxed, for example staff
		// false as Boolean.FALSE, and unknown names fall through to the superclass.
		if (attribute == "description") {
			return description;
		}
		if (attribute == "cardRestrictsShopSelection") {
			return cardRestrictsShopSelection;
		}
		if (attribute == "staff") {
			return staff;
		}
		if (attribute == "printAsBon") {
			return printAsBon;
		}
		if (attribute == "bonAddressNameOnly") {
			return bonAddressNameOnly;
		}
		if (attribute == "printDepOnPayMethod") {
			return printDepOnPayMethod;
		}
		return super._persistence_get(attribute);
	}

	public void _persistence_set(String attribute, Object value) {
		// Raw write without change events; every flag needs a non-null Boolean, because null fails
		// on unboxing with NullPointerException and another type fails with ClassCastException.
		if (attribute == "description") {
			description = (String) value;
			return;
		}
		if (attribute == "cardRestrictsShopSelection") {
			cardRestrictsShopSelection = (Boolean) value;
			return;
		}
		if (attribute == "staff") {
			staff = (Boolean) value;
			return;
		}
		if (attribute == "printAsBon") {
			printAsBon = (Boolean) value;
			return;
		}
		if (attribute == "bonAddressNameOnly") {
			bonAddressNameOnly = (Boolean) value;
			return;
		}
		if (attribute == "printDepOnPayMethod") {
			printDepOnPayMethod = (Boolean) value;
			return;
		}
		super._persistence_set(attribute, value);
	}

	public String _persistence_get_description() {
		_persistence_checkFetched("description");
		return description;
	}

	public void _persistence_set_description(String description) {
		_persistence_checkFetchedForSet("description");
		// Old and new description are reported before the field changes, so change tracking sees
		// both.
		_persistence_propertyChange("description", this.description, description);
		this.description = description;
	}

	public boolean _persistence_get_cardRestrictsShopSelection() {
		_persistence_checkFetched("cardRestrictsShopSelection");
		return cardRestrictsShopSelection;
	}

	public void _persistence_set_cardRestrictsShopSelection(boolean cardRestrictsShopSelection) {
		_persistence_checkFetchedForSet("cardRestrictsShopSelection");
		// Both values are boxed because the change event takes objects; for example, turning the
		// flag on reports false, then true.
		_persistence_propertyChange("cardRestrictsShopSelection", new Boolean(this.cardRestrictsShopSelection),
				new Boolean(cardRestrictsShopSelection));
		this.cardRestrictsShopSelection = cardRestrictsShopSelection;
	}

	public boolean _persistence_get_staff() {
		_persistence_checkFetched("staff");
		return staff;
	}

	public void _persistence_set_staff(boolean staff) {
		_persistence_checkFetchedForSet("staff");
		_persistence_propertyChange("staff", new Boolean(this.staff), new Boolean(staff));
		this.staff = staff;
	}

	public boolean _persistence_get_printAsBon() {
		_persistence_checkFetched("printAsBon");
		return printAsBon;
	}

	public void _persistence_set_printAsBon(boolean printAsBon) {
		_persistence_checkFetchedForSet("printAsBon");
		_persistence_propertyChange("printAsBon", new Boolean(this.printAsBon), new Boolean(printAsBon));
		this.printAsBon = printAsBon;
	}

	public boolean _persistence_get_bonAddressNameOnly() {
		_persistence_checkFetched("bonAddressNameOnly");
		return bonAddressNameOnly;
	}

	public void _persistence_set_bonAddressNameOnly(boolean bonAddressNameOnly) {
		_persistence_checkFetchedForSet("bonAddressNameOnly");
		// Same pattern as the other flags: check, report the boxed old and new values, then
		// assign.
		_persistence_propertyChange("bonAddressNameOnly", new Boolean(this.bonAddressNameOnly), new Boolean(bonAddressNameOnly));
		this.bonAddressNameOnly = bonAddressNameOnly;
	}

	public boolean _persistence_get_printDepOnPayMethod() {
		_persistence_checkFetched("printDepOnPayMethod");
		return printDepOnPayMethod;
	}

	public void _persistence_set_printDepOnPayMethod(boolean printDepOnPayMethod) {
		_persistence_checkFetchedForSet("printDepOnPayMethod");
		_persistence_propertyChange("printDepOnPayMethod", new Boolean(this.printDepOnPayMethod), new Boolean(printDepOnPayMethod));
		this.printDepOnPayMethod = printDepOnPayMethod;
	}
}
