/*
 * Holds the settings of one payment method as a bindable data object. It keeps flags and values
 * grouped for forms, plus five lists of records that point back at this method. Each scalar setter
 * throws once the object is disposed, stores the new value and fires a property change carrying
 * the old and new values; getters only log on a disposed object. Each list is an OppositeDtoList
 * that finds children whose back-reference id equals this object's id. The public add and remove
 * calls only set the child's back-reference, while the internal add and remove methods change the
 * list itself and fire a list-level change unless mapping mode is active.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import javax.validation.constraints.NotNull;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainDescription;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.eclipse.osbp.runtime.common.validation.InfoSeverity;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * A payment method used by the system.
 * </p>
 */

@IsDto
public class CashPaymentMethodDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	/**
	 * One logger for all instances. Setters check isDebugEnabled before building their Object[]
	 * argument, so that array is only created when debug output is on.
	 */
	private static Logger log = LoggerFactory.getLogger(CashPaymentMethodDto.class);

	@UIGroup(name = "PaymentMethod")
	private String num;
	/**
	 * Domain description and required field. The NotNull payload is InfoSeverity, so a violation
	 * is tagged with that severity class; setName itself does no null check and leaves this to
	 * whatever validates the object.
	 */
	@DomainDescription
	@UIGroup(name = "PaymentMethod")
	@NotNull(payload = InfoSeverity.class)
	private String name;

	@UIGroup(name = "PaymentMethod")
	private String abreviation;

	/**
	 * The functionImagePicker property holds a method path as metadata for the form layer; this
	 * class never reads it and only stores the chosen image name.
	 */
	@UIGroup(name = "PaymentMethod")
	@Properties(properties = {
			@Property(key = "functionImagePicker", value = "net.pelnono.app.pos.backoffice.functionlibraries.ComboBox.getPaymentMethodMap") })
	private String imageName;
	@UIGroup(name = "PaymentSettings")
	private int ordering;
	@UIGroup(name = "PaymentSettings")
	private double lowerLimit;
	@UIGroup(name = "PaymentCashDrawer")
	private boolean needsDrawer;
	@UIGroup(name = "PaymentCashDrawer")
	private boolean openDrawer;
	@UIGroup(name = "PaymentCashDrawer")
	private boolean useCashRecycler;
	@UIGroup(name = "PaymentCashDrawer")
	private boolean paymentTerminal;
	@UIGroup(name = "PaymentCashDrawer")
	private boolean epayGiftcards;
	/**
	 * Children whose methodOfPayment reference names this method. The field is assigned in
	 * installLazyCollections and is exposed read-only by getPayments.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashPaymentDto> payments;
	/**
	 * Customers whose standardPayMethod is this method, kept by the same mechanism as payments.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<McustomerDto> customers;
	@UIGroup(name = "PaymentSettings")
	private boolean changeA;
	@UIGroup(name = "DrawerAction")
	private boolean closing_show;
	@UIGroup(name = "DrawerAction")
	private boolean closing_count;
	@UIGroup(name = "DrawerAction")
	private boolean inout_show;
	@UIGroup(name = "DrawerAction")
	private boolean inout_count;
	@UIGroup(name = "PaymentSettings")
	private boolean bill; // Rechnungskauf
	@UIGroup(name = "PaymentSettings")
	private boolean forward;
	@UIGroup(name = "PaymentSettings")
	private boolean deposit;
	// DSFinV_Zahlungsart
	@UIGroup(name = "PaymentSettings")
	private DSFinV_PaymentTypes dsfinvPaymentType;
	@UIGroup(name = "PaymentCashDrawer")
	private boolean signaturePad;
	/**
	 * Starts as BillingMode.UNSPECIFIED, set in the constructor, rather than null.
	 */
	@UIGroup(name = "PrintSettings")
	private BillingMode billingMode;
	@UIGroup(name = "PaymentTerminalSettings")
	private boolean geldKarte;
	@UIGroup(name = "PaymentTerminalSettings")
	private boolean checkonline;
	@UIGroup(name = "PaymentTerminalSettings")
	private boolean ptDecision;
	@UIGroup(name = "PaymentTerminalSettings")
	private boolean usePin; // Pin needs to be entered
	/**
	 * Drawer sum records whose method reference is this object. suminout and excludedCustomers
	 * below are kept the same way.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashDrawerSumDto> sums;
	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashDrawerSumInOutDto> suminout;
	@DomainReference
	@FilterDepth(depth = 0)
	private List<ExcludedPayMethodsDto> excludedCustomers;
	/**
	 * Rank 0 domain key, hidden from forms. It is otherwise a plain String property with the same
	 * disposal guard and change event as the others.
	 */
	@DomainKey(rank = 0)
	@Hidden()
	private String dkname;

	public CashPaymentMethodDto() {
		// Enum fields get explicit defaults so a fresh object reports DSFIN_NOTSET and UNSPECIFIED
		// instead of null.
		this.dsfinvPaymentType = DSFinV_PaymentTypes.DSFIN_NOTSET;
		this.billingMode = BillingMode.UNSPECIFIED;
		// Runs after the defaults and replaces all five reference lists with lazy lists bound to
		// this object's id.
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections() {
		// Base lists are installed first, then this class's five, each built from the mapping
		// context, child type, back-reference path, id supplier and this as owner.
		super.installLazyCollections();
		// methodOfPayment.id is the child's path to this method's id. The lambda reads getId()
		// each time it is called, so an id assigned later is still used. The intersection cast
		// makes the lambda Serializable, matching this Serializable class.
		this.payments = new OppositeDtoList<>(getMappingContext(), CashPaymentDto.class, "methodOfPayment.id",
				(Supplier<Object> & Serializable) () -> getId(), this);

		// Customers link through standardPayMethod.id, so the list matches customers whose default
		// method id equals this id.
		this.customers = new OppositeDtoList<>(getMappingContext(), McustomerDto.class, "standardPayMethod.id",
				(Supplier<Object> & Serializable) () -> getId(), this);

		// sums, suminout and excludedCustomers all use method.id, the same back-reference name on
		// three different child types.
		this.sums = new OppositeDtoList<>(getMappingContext(), CashDrawerSumDto.class, "method.id",
				(Supplier<Object> & Serializable) () -> getId(), this);

		this.suminout = new OppositeDtoList<>(getMappingContext(), CashDrawerSumInOutDto.class, "method.id",
				(Supplier<Object> & Serializable) () -> getId(), this);

		this.excludedCustomers = new OppositeDtoList<>(getMappingContext(), ExcludedPayMethodsDto.class, "method.id",
				(Supplier<Object> & Serializable) () -> getId(), this);

	}

	/**
	 * Guard used by every setter, every list getter and every public add or remove call. After
	 * dispose, each of these throws a RuntimeException whose message includes this object.
	 */
	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * A second call returns at once, so super.dispose runs at most once for this object.
	 */
	@Override
	@Dispose
	public void dispose() {
		if (this.isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * Scalar getters differ from setters: on a disposed object they log at debug level and still
	 * return the stored value instead of throwing.
	 */
	public String getNum() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return num;
	}

	public void setNum(String num) {
		checkDisposed();
		// The != test only decides whether to log. For Strings it compares references, and the
		// event below is fired in either case.
		if (log.isDebugEnabled() && this.num != num) {
			log.debug("firePropertyChange(\"num\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(), this.num,
					num, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		// The old value is saved before the field is overwritten so the event can report both.
		// firePropertyChange is inherited from the base class.
		String oldNum = this.num;
		this.num = num;
		firePropertyChange("num", oldNum, num);
	}

	public String getName() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return name;
	}

	public void setName(String name) {
		checkDisposed();
		if (log.isDebugEnabled() && this.name != name) {
			log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(), this.name,
					name, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		// Follows the same save, assign, fire order as setNum. The event is named name, which
		// listeners must use to observe it.
		String oldName = this.name;
		this.name = name;
		firePropertyChange("name", oldName, name);
	}

	public String getAbreviation() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return abreviation;
	}

	public void setAbreviation(String abreviation) {
		checkDisposed();
		if (log.isDebugEnabled() && this.abreviation != abreviation) {
			log.debug("firePropertyChange(\"abreviation\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(),
					this.abreviation, abreviation, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		// The event name keeps the field's spelling abreviation, so listeners must use that exact
		// string.
		String oldAbreviation = this.abreviation;
		this.abreviation = abreviation;
		firePropertyChange("abreviation", oldAbreviation, abreviation);
	}

	public String getImageName() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return imageName;
	}

	public void setImageName(String imageName) {
		checkDisposed();
		if (log.isDebugEnabled() && this.imageName != imageName) {
			log.debug("firePropertyChange(\"imageName\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(),
					this.imageName, imageName, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldImageName = this.imageName;
		this.imageName = imageName;
		firePropertyChange("imageName", oldImageName, imageName);
	}

	public int getOrdering() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ordering;
	}

	public void setOrdering(int ordering) {
		checkDisposed();
		if (log.isDebugEnabled() && this.ordering != ordering) {
			log.debug("firePropertyChange(\"ordering\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(),
					this.ordering, ordering, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		// The primitive old value is boxed so it can be passed as an object. For example, changing
		// 2 to 5 fires ordering with Integer 2 and Integer 5.
		Integer oldOrdering = this.ordering;
		this.ordering = ordering;
		firePropertyChange("ordering", oldOrdering, ordering);
	}

	public double getLowerLimit() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return lowerLimit;
	}

	public void setLowerLimit(double lowerLimit) {
		checkDisposed();
		// For a double, != is a numeric compare, so setting 10.0 over 10.0 logs nothing; the event
		// is still fired with two Double values.
		if (log.isDebugEnabled() && this.lowerLimit != lowerLimit) {
			log.debug("firePropertyChange(\"lowerLimit\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(),
					this.lowerLimit, lowerLimit, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Double oldLowerLimit = this.lowerLimit;
		this.lowerLimit = lowerLimit;
		firePropertyChange("lowerLimit", oldLowerLimit, lowerLimit);
	}

	public boolean getNeedsDrawer() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return needsDrawer;
	}

	public void setNeedsDrawer(boolean needsDrawer) {
		checkDisposed();
		if (log.isDebugEnabled() && this.needsDrawer != needsDrawer) {
			log.debug("firePropertyChange(\"needsDrawer\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(),
					this.needsDrawer, needsDrawer, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		// A boolean is boxed into Boolean for the event. Every flag setter in this class uses this
		// same pattern under its own property name.
		Boolean oldNeedsDrawer = this.needsDrawer;
		this.needsDrawer = needsDrawer;
		firePropertyChange("needsDrawer", oldNeedsDrawer, needsDrawer);
	}

	public boolean getOpenDrawer() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return openDrawer;
	}

	public void setOpenDrawer(boolean openDrawer) {
		checkDisposed();
		if (log.isDebugEnabled() && this.openDrawer != openDrawer) {
			log.debug("firePropertyChange(\"openDrawer\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(),
					this.openDrawer, openDrawer, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Boolean oldOpenDrawer = this.openDrawer;
		this.openDrawer = openDrawer;
		firePropertyChange("openDrawer", oldOpenDrawer, openDrawer);
	}

	public boolean getUseCashRecycler() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return useCashRecycler;
	}

	public void setUseCashRecycler(boolean useCashRecycler) {
		checkDisposed();
		if (log.isDebugEnabled() && this.useCashRecycler != useCashRecycler) {
			log.debug("firePropertyChange(\"useCashRecycler\", {}, {}, {} ) to {} listeners",
					new Object[] { hashCode(), this.useCashRecycler, useCashRecycler,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		// Firing happens after the assignment, so a listener that reads getUseCashRecycler during
		// the event already sees the new value.
		Boolean oldUseCashRecycler = this.useCashRecycler;
		this.useCashRecycler = useCashRecycler;
		firePropertyChange("useCashRecycler", oldUseCashRecycler, useCashRecycler);
	}

	public boolean getPaymentTerminal() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return paymentTerminal;
	}

	public void setPaymentTerminal(boolean paymentTerminal) {
		checkDisposed();
		if (log.isDebugEnabled() && this.paymentTerminal != paymentTerminal) {
			log.debug("firePropertyChange(\"paymentTerminal\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(),
					this.paymentTerminal, paymentTerminal, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		// paymentTerminal, epayGiftcards and the terminal flags further down each fire their own
		// event; setting several flags fires one event per call.
		Boolean oldPaymentTerminal = this.paymentTerminal;
		this.paymentTerminal = paymentTerminal;
		firePropertyChange("paymentTerminal", oldPaymentTerminal, paymentTerminal);
	}

	public boolean getEpayGiftcards() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return epayGiftcards;
	}

	public void setEpayGiftcards(boolean epayGiftcards) {
		checkDisposed();
		if (log.isDebugEnabled() && this.epayGiftcards != epayGiftcards) {
			log.debug("firePropertyChange(\"epayGiftcards\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(),
					this.epayGiftcards, epayGiftcards, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Boolean oldEpayGiftcards = this.epayGiftcards;
		this.epayGiftcards = epayGiftcards;
		firePropertyChange("epayGiftcards", oldEpayGiftcards, epayGiftcards);
	}

	/**
	 * Unlike the scalar getters, this throws when disposed. It returns an unmodifiable view of the
	 * live list, so callers see later changes but must use addToPayments or removeFromPayments to
	 * make them.
	 */
	public List<CashPaymentDto> getPayments() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetPayments());
	}

	/**
	 * Creates a plain ArrayList only when the field is null; otherwise it returns the list set by
	 * installLazyCollections. The result is mutable and has no disposal check, so writes through
	 * it fire no event.
	 */
	public List<CashPaymentDto> internalGetPayments() {
		if (this.payments == null) {
			this.payments = new ArrayList<>();
		}
		return this.payments;
	}

	/**
	 * Only sets the child's methodOfPayment to this. The payments list is not touched here;
	 * internalAddToPayments is the method that adds to it.
	 */
	public void addToPayments(CashPaymentDto cashPaymentDto) {
		checkDisposed();
		cashPaymentDto.setMethodOfPayment(this);
	}

	public void removeFromPayments(CashPaymentDto cashPaymentDto) {
		checkDisposed();
		// Passing null clears the child's back-reference. The child is not checked to belong to
		// this method first.
		cashPaymentDto.setMethodOfPayment(null);
	}

	/**
	 * Outside mapping mode it snapshots the list, adds the child and fires payments with the
	 * snapshot and the live list. In mapping mode the whole call does nothing, so the child is not
	 * added.
	 */
	public void internalAddToPayments(CashPaymentDto cashPaymentDto) {
		if (!MappingContext.isMappingMode()) {
			List<CashPaymentDto> oldList = null;
			// The snapshot is needed because the list is changed in place; without it the event's
			// old and new values would be the same object. An AbstractOppositeDtoList makes its
			// own copy, and any other list is copied into a new ArrayList.
			Object previous = (this.internalGetPayments() instanceof AbstractOppositeDtoList)
					? ((AbstractOppositeDtoList<CashPaymentDto>) this.internalGetPayments()).copy()
					: new ArrayList<CashPaymentDto>(this.internalGetPayments());
			this.internalGetPayments().add(cashPaymentDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"payments\", {}, {}, {} ) to {} listeners",
						new Object[] { hashCode(), previous, this.internalGetPayments(),
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
			firePropertyChange("payments", previous, this.internalGetPayments());
		}
	}

	/**
	 * Unlike internalAddToPayments, mapping mode still removes the child here, just without a
	 * snapshot or event.
	 */
	public void internalRemoveFromPayments(CashPaymentDto cashPaymentDto) {
		if (!MappingContext.isMappingMode()) {
			List<CashPaymentDto> oldList = null;
			Object previous = (this.internalGetPayments() instanceof AbstractOppositeDtoList)
					? ((AbstractOppositeDtoList<CashPaymentDto>) this.internalGetPayments()).copy()
					: new ArrayList<CashPaymentDto>(this.internalGetPayments());
			this.internalGetPayments().remove(cashPaymentDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"payments\", {}, {}, {} ) to {} listeners",
						new Object[] { hashCode(), previous, this.internalGetPayments(),
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
			firePropertyChange("payments", previous, this.internalGetPayments());
		} else {
			this.internalGetPayments().remove(cashPaymentDto);
		}
	}

	/**
	 * Replaces the members by detaching every current child and then attaching each given one. For
	 * example, current [a, b] and argument [c] call removeFromPayments on a and b, then
	 * addToPayments on c.
	 */
	public void setPayments(List<CashPaymentDto> payments) {
		checkDisposed();
		// Loops over an array copy because each removal may change the live list during the loop.
		// internalGetPayments is evaluated before this.payments.size(), so the field is non-null
		// when it is read.
		for (CashPaymentDto dto : this.internalGetPayments().toArray(new CashPaymentDto[this.payments.size()])) {
			removeFromPayments(dto);
		}
		// A null argument leaves the list emptied rather than failing.
		if (payments == null) {
			return;
		}
		for (CashPaymentDto dto : payments) {
			addToPayments(dto);
		}
	}

	/**
	 * Throws when disposed and returns a read-only view over the live customer list.
	 */
	public List<McustomerDto> getCustomers() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetCustomers());
	}

	public List<McustomerDto> internalGetCustomers() {
		if (this.customers == null) {
			this.customers = new ArrayList<>();
		}
		return this.customers;
	}

	/**
	 * Sets the customer's standardPayMethod to this, replacing whatever method that customer had
	 * before.
	 */
	public void addToCustomers(McustomerDto mcustomerDto) {
		checkDisposed();
		mcustomerDto.setStandardPayMethod(this);
	}

	public void removeFromCustomers(McustomerDto mcustomerDto) {
		checkDisposed();
		mcustomerDto.setStandardPayMethod(null);
	}

	/**
	 * Same snapshot, add and fire sequence as internalAddToPayments under the event name
	 * customers. It also does nothing in mapping mode.
	 */
	public void internalAddToCustomers(McustomerDto mcustomerDto) {
		if (!MappingContext.isMappingMode()) {
			List<McustomerDto> oldList = null;
			Object previous = (this.internalGetCustomers() instanceof AbstractOppositeDtoList)
					? ((AbstractOppositeDtoList<McustomerDto>) this.internalGetCustomers()).copy()
					: new ArrayList<McustomerDto>(this.internalGetCustomers());
			this.internalGetCustomers().add(mcustomerDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"customers\", {}, {}, {} ) to {} listeners",
						new Object[] { hashCode(), previous, this.internalGetCustomers(),
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
			firePropertyChange("customers", previous, this.internalGetCustomers());
		}
	}

	/**
	 * In mapping mode the customer is still removed, silently.
	 */
	public void internalRemoveFromCustomers(McustomerDto mcustomerDto) {
		if (!MappingContext.isMappingMode()) {
			List<McustomerDto> oldList = null;
			Object previous = (this.internalGetCustomers() instanceof AbstractOppositeDtoList)
					? ((AbstractOppositeDtoList<McustomerDto>) this.internalGetCustomers()).copy()
					: new ArrayList<McustomerDto>(this.internalGetCustomers());
			this.internalGetCustomers().remove(mcustomerDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"customers\", {}, {}, {} ) to {} listeners",
						new Object[] { hashCode(), previous, this.internalGetCustomers(),
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
			firePropertyChange("customers", previous, this.internalGetCustomers());
		} else {
			this.internalGetCustomers().remove(mcustomerDto);
		}
	}

	/**
	 * Same remove-all-then-add sequence as setPayments, acting through each customer's
	 * standardPayMethod.
	 */
	public void setCustomers(List<McustomerDto> customers) {
		checkDisposed();
		for (McustomerDto dto : this.internalGetCustomers().toArray(new McustomerDto[this.customers.size()])) {
			removeFromCustomers(dto);
		}
		if (customers == null) {
			return;
		}
		for (McustomerDto dto : customers) {
			addToCustomers(dto);
		}
	}

	/**
	 * changeA, like the other PaymentSettings flags, is a bare boolean that defaults to false
	 * until a setter runs.
	 */
	public boolean getChangeA() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return changeA;
	}

	public void setChangeA(boolean changeA) {
		checkDisposed();
		if (log.isDebugEnabled() && this.changeA != changeA) {
			log.debug("firePropertyChange(\"changeA\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(),
					this.changeA, changeA, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Boolean oldChangeA = this.changeA;
		this.changeA = changeA;
		firePropertyChange("changeA", oldChangeA, changeA);
	}

	/**
	 * The four DrawerAction flags, closing_show, closing_count, inout_show and inout_count, are
	 * independent; no setter here changes one based on another.
	 */
	public boolean getClosing_show() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return closing_show;
	}

	/**
	 * The event name keeps the underscore, closing_show, exactly as in the field.
	 */
	public void setClosing_show(boolean closing_show) {
		checkDisposed();
		if (log.isDebugEnabled() && this.closing_show != closing_show) {
			log.debug("firePropertyChange(\"closing_show\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(),
					this.closing_show, closing_show, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Boolean oldClosing_show = this.closing_show;
		this.closing_show = closing_show;
		firePropertyChange("closing_show", oldClosing_show, closing_show);
	}

	public boolean getClosing_count() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return closing_count;
	}

	public void setClosing_count(boolean closing_count) {
		checkDisposed();
		if (log.isDebugEnabled() && this.closing_count != closing_count) {
			log.debug("firePropertyChange(\"closing_count\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(),
					this.closing_count, closing_count, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Boolean oldClosing_count = this.closing_count;
		this.closing_count = closing_count;
		firePropertyChange("closing_count", oldClosing_count, closing_count);
	}

	public boolean getInout_show() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return inout_show;
	}

	public void setInout_show(boolean inout_show) {
		checkDisposed();
		if (log.isDebugEnabled() && this.inout_show != inout_show) {
			log.debug("firePropertyChange(\"inout_show\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(),
					this.inout_show, inout_show, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Boolean oldInout_show = this.inout_show;
		this.inout_show = inout_show;
		firePropertyChange("inout_show", oldInout_show, inout_show);
	}

	public boolean getInout_count() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return inout_count;
	}

	public void setInout_count(boolean inout_count) {
		checkDisposed();
		if (log.isDebugEnabled() && this.inout_count != inout_count) {
			log.debug("firePropertyChange(\"inout_count\", {}, {}, {} ) to {} listeners",
					new Object[] { hashCode(), this.inout_count, inout_count,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Boolean oldInout_count = this.inout_count;
		this.inout_count = inout_count;
		firePropertyChange("inout_count", oldInout_count, inout_count);
	}

	public boolean getBill() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return bill;
	}

	public void setBill(boolean bill) {
		checkDisposed();
		if (log.isDebugEnabled() && this.bill != bill) {
			log.debug("firePropertyChange(\"bill\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(),
					this.bill, bill, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Boolean oldBill = this.bill;
		this.bill = bill;
		firePropertyChange("bill", oldBill, bill);
	}

	public boolean getForward() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return forward;
	}

	public void setForward(boolean forward) {
		checkDisposed();
		if (log.isDebugEnabled() && this.forward != forward) {
			log.debug("firePropertyChange(\"forward\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(),
					this.forward, forward, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Boolean oldForward = this.forward;
		this.forward = forward;
		firePropertyChange("forward", oldForward, forward);
	}

	public boolean getDeposit() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return deposit;
	}

	public void setDeposit(boolean deposit) {
		checkDisposed();
		if (log.isDebugEnabled() && this.deposit != deposit) {
			log.debug("firePropertyChange(\"deposit\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(),
					this.deposit, deposit, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Boolean oldDeposit = this.deposit;
		this.deposit = deposit;
		firePropertyChange("deposit", oldDeposit, deposit);
	}

	/**
	 * Returns DSFIN_NOTSET until a setter changes it, because the constructor sets that default.
	 */
	public DSFinV_PaymentTypes getDsfinvPaymentType() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return dsfinvPaymentType;
	}

	/**
	 * Accepts null, which replaces the default. For enum constants the != test is an identity
	 * compare, which gives the same result as equality.
	 */
	public void setDsfinvPaymentType(DSFinV_PaymentTypes dsfinvPaymentType) {
		checkDisposed();
		if (log.isDebugEnabled() && this.dsfinvPaymentType != dsfinvPaymentType) {
			log.debug("firePropertyChange(\"dsfinvPaymentType\", {}, {}, {} ) to {} listeners",
					new Object[] { hashCode(), this.dsfinvPaymentType, dsfinvPaymentType,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		DSFinV_PaymentTypes oldDsfinvPaymentType = this.dsfinvPaymentType;
		this.dsfinvPaymentType = dsfinvPaymentType;
		firePropertyChange("dsfinvPaymentType", oldDsfinvPaymentType, dsfinvPaymentType);
	}

	public boolean getSignaturePad() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return signaturePad;
	}

	public void setSignaturePad(boolean signaturePad) {
		checkDisposed();
		if (log.isDebugEnabled() && this.signaturePad != signaturePad) {
			log.debug("firePropertyChange(\"signaturePad\", {}, {}, {} ) to {} listeners",
					new Object[] { hashCode(), this.signaturePad, signaturePad,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Boolean oldSignaturePad = this.signaturePad;
		this.signaturePad = signaturePad;
		firePropertyChange("signaturePad", oldSignaturePad, signaturePad);
	}

	public BillingMode getBillingMode() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return billingMode;
	}

	/**
	 * Accepts null just as setDsfinvPaymentType does, which would replace the UNSPECIFIED default.
	 */
	public void setBillingMode(BillingMode billingMode) {
		checkDisposed();
		if (log.isDebugEnabled() && this.billingMode != billingMode) {
			log.debug("firePropertyChange(\"billingMode\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(),
					this.billingMode, billingMode, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		BillingMode oldBillingMode = this.billingMode;
		this.billingMode = billingMode;
		firePropertyChange("billingMode", oldBillingMode, billingMode);
	}

	public boolean getGeldKarte() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return geldKarte;
	}

	public void setGeldKarte(boolean geldKarte) {
		checkDisposed();
		if (log.isDebugEnabled() && this.geldKarte != geldKarte) {
			log.debug("firePropertyChange(\"geldKarte\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(),
					this.geldKarte, geldKarte, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Boolean oldGeldKarte = this.geldKarte;
		this.geldKarte = geldKarte;
		firePropertyChange("geldKarte", oldGeldKarte, geldKarte);
	}

	public boolean getCheckonline() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return checkonline;
	}

	public void setCheckonline(boolean checkonline) {
		checkDisposed();
		if (log.isDebugEnabled() && this.checkonline != checkonline) {
			log.debug("firePropertyChange(\"checkonline\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(),
					this.checkonline, checkonline, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Boolean oldCheckonline = this.checkonline;
		this.checkonline = checkonline;
		firePropertyChange("checkonline", oldCheckonline, checkonline);
	}

	public boolean getPtDecision() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ptDecision;
	}

	/**
	 * ptDecision shares the PaymentTerminalSettings group with geldKarte, checkonline and usePin,
	 * and is stored and announced the same way.
	 */
	public void setPtDecision(boolean ptDecision) {
		checkDisposed();
		if (log.isDebugEnabled() && this.ptDecision != ptDecision) {
			log.debug("firePropertyChange(\"ptDecision\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(),
					this.ptDecision, ptDecision, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Boolean oldPtDecision = this.ptDecision;
		this.ptDecision = ptDecision;
		firePropertyChange("ptDecision", oldPtDecision, ptDecision);
	}

	public boolean getUsePin() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return usePin;
	}

	public void setUsePin(boolean usePin) {
		checkDisposed();
		if (log.isDebugEnabled() && this.usePin != usePin) {
			log.debug("firePropertyChange(\"usePin\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(),
					this.usePin, usePin, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Boolean oldUsePin = this.usePin;
		this.usePin = usePin;
		firePropertyChange("usePin", oldUsePin, usePin);
	}

	/**
	 * Throws when disposed and returns a read-only view over the live sums list.
	 */
	public List<CashDrawerSumDto> getSums() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSums());
	}

	public List<CashDrawerSumDto> internalGetSums() {
		if (this.sums == null) {
			this.sums = new ArrayList<>();
		}
		return this.sums;
	}

	/**
	 * Sets the sum record's method to this. The list itself changes only through
	 * internalAddToSums.
	 */
	public void addToSums(CashDrawerSumDto cashDrawerSumDto) {
		checkDisposed();
		cashDrawerSumDto.setMethod(this);
	}

	public void removeFromSums(CashDrawerSumDto cashDrawerSumDto) {
		checkDisposed();
		cashDrawerSumDto.setMethod(null);
	}

	/**
	 * Snapshot, add and fire under the event name sums. In mapping mode nothing is added.
	 */
	public void internalAddToSums(CashDrawerSumDto cashDrawerSumDto) {
		if (!MappingContext.isMappingMode()) {
			List<CashDrawerSumDto> oldList = null;
			Object previous = (this.internalGetSums() instanceof AbstractOppositeDtoList)
					? ((AbstractOppositeDtoList<CashDrawerSumDto>) this.internalGetSums()).copy()
					: new ArrayList<CashDrawerSumDto>(this.internalGetSums());
			this.internalGetSums().add(cashDrawerSumDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"sums\", {}, {}, {} ) to {} listeners",
						new Object[] { hashCode(), previous, this.internalGetSums(),
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
			firePropertyChange("sums", previous, this.internalGetSums());
		}
	}

	/**
	 * Removal still happens in mapping mode, without an event.
	 */
	public void internalRemoveFromSums(CashDrawerSumDto cashDrawerSumDto) {
		if (!MappingContext.isMappingMode()) {
			List<CashDrawerSumDto> oldList = null;
			Object previous = (this.internalGetSums() instanceof AbstractOppositeDtoList)
					? ((AbstractOppositeDtoList<CashDrawerSumDto>) this.internalGetSums()).copy()
					: new ArrayList<CashDrawerSumDto>(this.internalGetSums());
			this.internalGetSums().remove(cashDrawerSumDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"sums\", {}, {}, {} ) to {} listeners",
						new Object[] { hashCode(), previous, this.internalGetSums(),
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
			firePropertyChange("sums", previous, this.internalGetSums());
		} else {
			this.internalGetSums().remove(cashDrawerSumDto);
		}
	}

	/**
	 * Detaches every current sum from an array copy, then attaches each given one. A null argument
	 * just leaves the list empty.
	 */
	public void setSums(List<CashDrawerSumDto> sums) {
		checkDisposed();
		for (CashDrawerSumDto dto : this.internalGetSums().toArray(new CashDrawerSumDto[this.sums.size()])) {
			removeFromSums(dto);
		}
		if (sums == null) {
			return;
		}
		for (CashDrawerSumDto dto : sums) {
			addToSums(dto);
		}
	}

	/**
	 * Read-only view over the in/out sum records; throws when disposed.
	 */
	public List<CashDrawerSumInOutDto> getSuminout() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSuminout());
	}

	public List<CashDrawerSumInOutDto> internalGetSuminout() {
		if (this.suminout == null) {
			this.suminout = new ArrayList<>();
		}
		return this.suminout;
	}

	/**
	 * Sets the in/out record's method to this; that child type uses the same method back-reference
	 * name as the sum records.
	 */
	public void addToSuminout(CashDrawerSumInOutDto cashDrawerSumInOutDto) {
		checkDisposed();
		cashDrawerSumInOutDto.setMethod(this);
	}

	public void removeFromSuminout(CashDrawerSumInOutDto cashDrawerSumInOutDto) {
		checkDisposed();
		cashDrawerSumInOutDto.setMethod(null);
	}

	/**
	 * Snapshot, add and fire under the event name suminout. In mapping mode the call has no
	 * effect.
	 */
	public void internalAddToSuminout(CashDrawerSumInOutDto cashDrawerSumInOutDto) {
		if (!MappingContext.isMappingMode()) {
			List<CashDrawerSumInOutDto> oldList = null;
			Object previous = (this.internalGetSuminout() instanceof AbstractOppositeDtoList)
					? ((AbstractOppositeDtoList<CashDrawerSumInOutDto>) this.internalGetSuminout()).copy()
					: new ArrayList<CashDrawerSumInOutDto>(this.internalGetSuminout());
			this.internalGetSuminout().add(cashDrawerSumInOutDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"suminout\", {}, {}, {} ) to {} listeners",
						new Object[] { hashCode(), previous, this.internalGetSuminout(),
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
			firePropertyChange("suminout", previous, this.internalGetSuminout());
		}
	}

	/**
	 * In mapping mode it removes without firing, as the other internal remove methods do.
	 */
	public void internalRemoveFromSuminout(CashDrawerSumInOutDto cashDrawerSumInOutDto) {
		if (!MappingContext.isMappingMode()) {
			List<CashDrawerSumInOutDto> oldList = null;
			Object previous = (this.internalGetSuminout() instanceof AbstractOppositeDtoList)
					? ((AbstractOppositeDtoList<CashDrawerSumInOutDto>) this.internalGetSuminout()).copy()
					: new ArrayList<CashDrawerSumInOutDto>(this.internalGetSuminout());
			this.internalGetSuminout().remove(cashDrawerSumInOutDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"suminout\", {}, {}, {} ) to {} listeners",
						new Object[] { hashCode(), previous, this.internalGetSuminout(),
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
			firePropertyChange("suminout", previous, this.internalGetSuminout());
		} else {
			this.internalGetSuminout().remove(cashDrawerSumInOutDto);
		}
	}

	/**
	 * Same detach-all-then-attach order as setSums. The array copy protects the loop from changes
	 * made through removeFromSuminout.
	 */
	public void setSuminout(List<CashDrawerSumInOutDto> suminout) {
		checkDisposed();
		for (CashDrawerSumInOutDto dto : this.internalGetSuminout()
				.toArray(new CashDrawerSumInOutDto[this.suminout.size()])) {
			removeFromSuminout(dto);
		}
		if (suminout == null) {
			return;
		}
		for (CashDrawerSumInOutDto dto : suminout) {
			addToSuminout(dto);
		}
	}

	/**
	 * Holds ExcludedPayMethodsDto records, not customer objects, despite the property name; throws
	 * when disposed.
	 */
	public List<ExcludedPayMethodsDto> getExcludedCustomers() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetExcludedCustomers());
	}

	public List<ExcludedPayMethodsDto> internalGetExcludedCustomers() {
		if (this.excludedCustomers == null) {
			this.excludedCustomers = new ArrayList<>();
		}
		return this.excludedCustomers;
	}

	/**
	 * Points the exclusion record's method at this. Which customer it excludes is held by the
	 * record, not here.
	 */
	public void addToExcludedCustomers(ExcludedPayMethodsDto excludedPayMethodsDto) {
		checkDisposed();
		excludedPayMethodsDto.setMethod(this);
	}

	public void removeFromExcludedCustomers(ExcludedPayMethodsDto excludedPayMethodsDto) {
		checkDisposed();
		excludedPayMethodsDto.setMethod(null);
	}

	/**
	 * Snapshot, add and fire under the event name excludedCustomers. Nothing is added in mapping
	 * mode.
	 */
	public void internalAddToExcludedCustomers(ExcludedPayMethodsDto excludedPayMethodsDto) {
		if (!MappingContext.isMappingMode()) {
			List<ExcludedPayMethodsDto> oldList = null;
			Object previous = (this.internalGetExcludedCustomers() instanceof AbstractOppositeDtoList)
					? ((AbstractOppositeDtoList<ExcludedPayMethodsDto>) this.internalGetExcludedCustomers()).copy()
					: new ArrayList<ExcludedPayMethodsDto>(this.internalGetExcludedCustomers());
			this.internalGetExcludedCustomers().add(excludedPayMethodsDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"excludedCustomers\", {}, {}, {} ) to {} listeners",
						new Object[] { hashCode(), previous, this.internalGetExcludedCustomers(),
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
			firePropertyChange("excludedCustomers", previous, this.internalGetExcludedCustomers());
		}
	}

	/**
	 * Mapping mode still removes, silently.
	 */
	public void internalRemoveFromExcludedCustomers(ExcludedPayMethodsDto excludedPayMethodsDto) {
		if (!MappingContext.isMappingMode()) {
			List<ExcludedPayMethodsDto> oldList = null;
			Object previous = (this.internalGetExcludedCustomers() instanceof AbstractOppositeDtoList)
					? ((AbstractOppositeDtoList<ExcludedPayMethodsDto>) this.internalGetExcludedCustomers()).copy()
					: new ArrayList<ExcludedPayMethodsDto>(this.internalGetExcludedCustomers());
			this.internalGetExcludedCustomers().remove(excludedPayMethodsDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"excludedCustomers\", {}, {}, {} ) to {} listeners",
						new Object[] { hashCode(), previous, this.internalGetExcludedCustomers(),
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
			firePropertyChange("excludedCustomers", previous, this.internalGetExcludedCustomers());
		} else {
			this.internalGetExcludedCustomers().remove(excludedPayMethodsDto);
		}
	}

	/**
	 * Clears every current exclusion record, then attaches each given one. For example, [x]
	 * replaced by [] detaches x and returns with the list empty.
	 */
	public void setExcludedCustomers(List<ExcludedPayMethodsDto> excludedCustomers) {
		checkDisposed();
		for (ExcludedPayMethodsDto dto : this.internalGetExcludedCustomers()
				.toArray(new ExcludedPayMethodsDto[this.excludedCustomers.size()])) {
			removeFromExcludedCustomers(dto);
		}
		if (excludedCustomers == null) {
			return;
		}
		for (ExcludedPayMethodsDto dto : excludedCustomers) {
			addToExcludedCustomers(dto);
		}
	}

	public String getDkname() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return dkname;
	}

	/**
	 * Changing the domain key fires dkname like any other property. Nothing here keeps it unique
	 * or ties it to name.
	 */
	public void setDkname(String dkname) {
		checkDisposed();
		if (log.isDebugEnabled() && this.dkname != dkname) {
			log.debug("firePropertyChange(\"dkname\", {}, {}, {} ) to {} listeners", new Object[] { hashCode(),
					this.dkname, dkname, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldDkname = this.dkname;
		this.dkname = dkname;
		firePropertyChange("dkname", oldDkname, dkname);
	}

	/**
	 * Events received are passed unchanged to the base class, which decides how to handle them.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
	}
}
