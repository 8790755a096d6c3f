/*
 * Holds a cashier's login data, a set of boolean permission flags with one numeric limit, and four
 * relations to drawer-related DTOs; every setter fires a property change. The three lists are
 * OppositeDtoLists loaded through the current MappingContext by matching the child's casheer.id or
 * cashier.id to this DTO's id. For these lists, the public add and remove methods only set the
 * back reference on the child, while the internal* methods edit the list and fire the event. The
 * single drawer reference works the other way round: setDrawer updates the drawer's owners list
 * itself, via internalRemoveFromOwners and internalAddToOwners. Relation mutators throw once the
 * DTO is disposed.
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
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;

public class CashierDto extends BaseUUIDDto
	implements IDto, Serializable, PropertyChangeListener {

	@DomainKey
	private String name;

	private String firstName;

	private String lastName;

	/**
	 * The key/value pair is annotation metadata only. Nothing in this class reads it, and the
	 * getter returns the stored string unchanged.
	 */
	@Properties(properties = {
		@Property(key="type", value="password")
	})
	private String password;

	/**
	 * This flag and the ones after it, through bill_authorized, start as false, the Java default,
	 * until a setter changes them.
	 */
	private boolean return_authorized;

	private boolean negate_authorized;

	private boolean revert_authorized;

	private boolean drawer_authorized;

	private boolean price_authorized;

	/**
	 * This is the only non-boolean permission field. It is a double, its setter boxes it to
	 * Double, and no range is checked, so for example -5.0 is stored as given.
	 */
	private double pricelim_authorized;

	private boolean rebate_authorized;

	private boolean authorizing_authorized;

	private boolean x_total_authorized;

	private boolean x_single_authorized;

	private boolean multiclose_authorized;

	private boolean deposit_authorized;

	private boolean withdrawal_authorized;

	private boolean credit_authorized;

	private boolean refund_authorized;

	private boolean invert_authorized;

	private boolean bill_authorized;

	/**
	 * Filled from CashDrawerDto objects whose casheer.id equals this id. It is separate from the
	 * single drawer reference below, which is mirrored in that drawer's owners list instead.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashDrawerDto> drawers;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashDrawerCashierDto> cashierdrawers;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashRegisterDrawersDto> registerdrawers;

	/**
	 * A single reference whose opposite side is the drawer's owners list. Changing it through
	 * setDrawer keeps both sides in step, whereas internalSetDrawer touches only this field.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private CashDrawerDto drawer;

	public CashierDto() {
		super();
		// Runs after super(), so all three lists bind to the MappingContext that is current at
		// construction. Each list receives the id as a supplier, so the id is read when needed
		// rather than captured now.
		installLazyCollections();
	}
	
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		// The path strings name the child's reference: casheer on CashDrawerDto and cashier on the
		// two other types. These match the setters that addToDrawers, addToCashierdrawers and
		// addToRegisterdrawers call.
		drawers = new OppositeDtoList<>(MappingContext.getCurrent(), CashDrawerDto.class, "casheer.id", (Supplier<Object> & Serializable)(()->getId()), this);
		cashierdrawers = new OppositeDtoList<>(MappingContext.getCurrent(), CashDrawerCashierDto.class, "cashier.id", (Supplier<Object> & Serializable)(()->getId()), this);
		registerdrawers = new OppositeDtoList<>(MappingContext.getCurrent(), CashRegisterDrawersDto.class, "cashier.id", (Supplier<Object> & Serializable)(()->getId()), this);
	}
	
	/**
	 * Only the add, remove and set methods of the relations call this; the scalar and permission
	 * setters still run after dispose.
	 */
	private void checkDisposed()    
 	{
		if (isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}
	
	@Override
	@Dispose  
 	public void dispose() {
		// An already-disposed DTO returns here, so a repeat call never reaches super.dispose.
		if (isDisposed()) 
		   return;
		
		super.dispose();
	}
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		String oldName = this.name;
		this.name = name;

		firePropertyChange("name", oldName, name);

	}
	public String getFirstName() {
		return firstName;
	}
	
	public void setFirstName(String firstName) {
		String oldFirstName = this.firstName;
		this.firstName = firstName;

		firePropertyChange("firstName", oldFirstName, firstName);

	}
	public String getLastName() {
		return lastName;
	}
	
	public void setLastName(String lastName) {
		String oldLastName = this.lastName;
		this.lastName = lastName;

		firePropertyChange("lastName", oldLastName, lastName);

	}
	public String getPassword() {
		return password;
	}
	
	public void setPassword(String password) {
		String oldPassword = this.password;
		this.password = password;

		firePropertyChange("password", oldPassword, password);

	}
	public boolean getReturn_authorized() {
		return return_authorized;
	}
	
	public void setReturn_authorized(boolean return_authorized) {
		// The value is boxed so old and new reach firePropertyChange as objects. For example,
		// setting true on a fresh DTO fires return_authorized with old false and new true. The
		// other flag setters follow the same pattern.
		Boolean oldReturn_authorized = this.return_authorized;
		this.return_authorized = return_authorized;

		firePropertyChange("return_authorized", oldReturn_authorized, return_authorized);

	}
	public boolean getNegate_authorized() {
		return negate_authorized;
	}
	
	public void setNegate_authorized(boolean negate_authorized) {
		Boolean oldNegate_authorized = this.negate_authorized;
		this.negate_authorized = negate_authorized;

		firePropertyChange("negate_authorized", oldNegate_authorized, negate_authorized);

	}
	public boolean getRevert_authorized() {
		return revert_authorized;
	}
	
	public void setRevert_authorized(boolean revert_authorized) {
		Boolean oldRevert_authorized = this.revert_authorized;
		this.revert_authorized = revert_authorized;

		firePropertyChange("revert_authorized", oldRevert_authorized, revert_authorized);

	}
	public boolean getDrawer_authorized() {
		return drawer_authorized;
	}
	
	public void setDrawer_authorized(boolean drawer_authorized) {
		Boolean oldDrawer_authorized = this.drawer_authorized;
		this.drawer_authorized = drawer_authorized;

		firePropertyChange("drawer_authorized", oldDrawer_authorized, drawer_authorized);

	}
	public boolean getPrice_authorized() {
		return price_authorized;
	}
	
	public void setPrice_authorized(boolean price_authorized) {
		Boolean oldPrice_authorized = this.price_authorized;
		this.price_authorized = price_authorized;

		firePropertyChange("price_authorized", oldPrice_authorized, price_authorized);

	}
	public double getPricelim_authorized() {
		return pricelim_authorized;
	}
	
	public void setPricelim_authorized(double pricelim_authorized) {
		// The value is boxed to Double for the event. For example, raising the limit from 0.0 to
		// 50.0 fires pricelim_authorized with 0.0 and 50.0.
		Double oldPricelim_authorized = this.pricelim_authorized;
		this.pricelim_authorized = pricelim_authorized;

		firePropertyChange("pricelim_authorized", oldPricelim_authorized, pricelim_authorized);

	}
	public boolean getRebate_authorized() {
		return rebate_authorized;
	}
	
	public void setRebate_authorized(boolean rebate_authorized) {
		Boolean oldRebate_authorized = this.rebate_authorized;
		this.rebate_authorized = rebate_authorized;

		firePropertyChange("rebate_authorized", oldRebate_authorized, rebate_authorized);

	}
	public boolean getAuthorizing_authorized() {
		return authorizing_authorized;
	}
	
	public void setAuthorizing_authorized(boolean authorizing_authorized) {
		Boolean oldAuthorizing_authorized = this.authorizing_authorized;
		this.authorizing_authorized = authorizing_authorized;

		firePropertyChange("authorizing_authorized", oldAuthorizing_authorized, authorizing_authorized);

	}
	public boolean getX_total_authorized() {
		return x_total_authorized;
	}
	
	public void setX_total_authorized(boolean x_total_authorized) {
		Boolean oldX_total_authorized = this.x_total_authorized;
		this.x_total_authorized = x_total_authorized;

		firePropertyChange("x_total_authorized", oldX_total_authorized, x_total_authorized);

	}
	public boolean getX_single_authorized() {
		return x_single_authorized;
	}
	
	public void setX_single_authorized(boolean x_single_authorized) {
		Boolean oldX_single_authorized = this.x_single_authorized;
		this.x_single_authorized = x_single_authorized;

		firePropertyChange("x_single_authorized", oldX_single_authorized, x_single_authorized);

	}
	public boolean getMulticlose_authorized() {
		return multiclose_authorized;
	}
	
	public void setMulticlose_authorized(boolean multiclose_authorized) {
		Boolean oldMulticlose_authorized = this.multiclose_authorized;
		this.multiclose_authorized = multiclose_authorized;

		firePropertyChange("multiclose_authorized", oldMulticlose_authorized, multiclose_authorized);

	}
	public boolean getDeposit_authorized() {
		return deposit_authorized;
	}
	
	public void setDeposit_authorized(boolean deposit_authorized) {
		Boolean oldDeposit_authorized = this.deposit_authorized;
		this.deposit_authorized = deposit_authorized;

		firePropertyChange("deposit_authorized", oldDeposit_authorized, deposit_authorized);

	}
	public boolean getWithdrawal_authorized() {
		return withdrawal_authorized;
	}
	
	public void setWithdrawal_authorized(boolean withdrawal_authorized) {
		Boolean oldWithdrawal_authorized = this.withdrawal_authorized;
		this.withdrawal_authorized = withdrawal_authorized;

		firePropertyChange("withdrawal_authorized", oldWithdrawal_authorized, withdrawal_authorized);

	}
	public boolean getCredit_authorized() {
		return credit_authorized;
	}
	
	public void setCredit_authorized(boolean credit_authorized) {
		Boolean oldCredit_authorized = this.credit_authorized;
		this.credit_authorized = credit_authorized;

		firePropertyChange("credit_authorized", oldCredit_authorized, credit_authorized);

	}
	public boolean getRefund_authorized() {
		return refund_authorized;
	}
	
	public void setRefund_authorized(boolean refund_authorized) {
		Boolean oldRefund_authorized = this.refund_authorized;
		this.refund_authorized = refund_authorized;

		firePropertyChange("refund_authorized", oldRefund_authorized, refund_authorized);

	}
	public boolean getInvert_authorized() {
		return invert_authorized;
	}
	
	public void setInvert_authorized(boolean invert_authorized) {
		Boolean oldInvert_authorized = this.invert_authorized;
		this.invert_authorized = invert_authorized;

		firePropertyChange("invert_authorized", oldInvert_authorized, invert_authorized);

	}
	public boolean getBill_authorized() {
		return bill_authorized;
	}
	
	public void setBill_authorized(boolean bill_authorized) {
		Boolean oldBill_authorized = this.bill_authorized;
		this.bill_authorized = bill_authorized;

		firePropertyChange("bill_authorized", oldBill_authorized, bill_authorized);

	}

	public List<CashDrawerDto> getDrawers() {
		// This view reflects later additions to the live list but rejects direct edits. Changes
		// must go through addToDrawers and removeFromDrawers.
		return Collections.unmodifiableList(internalGetDrawers());
	}
	public List<CashDrawerDto> internalGetDrawers() {
		if(drawers == null) {
			// The constructor sets this field, so this branch only runs if the field is null
			// afterwards. The replacement is a plain ArrayList that loads nothing.
			drawers = new ArrayList<CashDrawerDto>();
		}
		return drawers;
	}
	
	public void addToDrawers(CashDrawerDto cashDrawerDto)
	{
		checkDisposed();
		// Only the drawer's back reference changes here. The drawers list changes only if
		// setCasheer calls back into internalAddToDrawers.
		cashDrawerDto.setCasheer(this);
	}
	
	public void removeFromDrawers(CashDrawerDto cashDrawerDto)
	{
		checkDisposed();
		cashDrawerDto.setCasheer(null);
	}
	
	public void internalAddToDrawers(CashDrawerDto cashDrawerDto) {
		
		// In mapping mode nothing is added and no event fires.
		if (MappingContext.isMappingMode()) {
			// a merge from a DB entity
		} else {
			List<CashDrawerDto> oldList = null;
			// The old contents are copied before the add: through copy() when the list is an
			// AbstractOppositeDtoList, otherwise into a new ArrayList. The event then carries the
			// prior contents as the old value and the live list as the new one, for example [] and
			// [D1].
			if (this.internalGetDrawers() instanceof AbstractOppositeDtoList)
				oldList = ((AbstractOppositeDtoList<CashDrawerDto>)this.internalGetDrawers()).copy();
			else
				oldList = new ArrayList<CashDrawerDto>(this.internalGetDrawers());
			this.internalGetDrawers().add(cashDrawerDto);
			firePropertyChange("drawers", oldList, this.internalGetDrawers());

		}

	}
	
	public void internalRemoveFromDrawers(CashDrawerDto cashDrawerDto) {
		
		// Unlike the add path, mapping mode still removes here, but silently, with no snapshot and
		// no event.
		if (MappingContext.isMappingMode()) {
			// a merge from a DB entity
			this.internalGetDrawers().remove(cashDrawerDto);
		} else {
			List<CashDrawerDto> oldList = null;
			if (this.internalGetDrawers() instanceof AbstractOppositeDtoList)
				oldList = ((AbstractOppositeDtoList<CashDrawerDto>)this.internalGetDrawers()).copy();
			else
				oldList = new ArrayList<CashDrawerDto>(this.internalGetDrawers());
			this.internalGetDrawers().remove(cashDrawerDto);
			firePropertyChange("drawers", oldList, this.internalGetDrawers());

		}

	}
	
	public void setDrawers(List<CashDrawerDto> drawers) {
		checkDisposed();
		// internalGetDrawers() runs before the array length is computed, so this.drawers is
		// non-null when size() is read. Iterating over the copied array lets each removal shrink
		// the live list without breaking the loop.
		for(CashDrawerDto dto: internalGetDrawers().toArray(new CashDrawerDto[this.drawers.size()])) {
			removeFromDrawers(dto);
		}
		
		// A null argument leaves the cashier with no drawers. Otherwise each element is linked
		// through addToDrawers, in the argument's order.
		if(drawers == null) {
			return;
		}

		for(CashDrawerDto dto: drawers) {
			addToDrawers(dto);
		}
	}
	
	public List<CashDrawerCashierDto> getCashierdrawers() {
		return Collections.unmodifiableList(internalGetCashierdrawers());
	}
	public List<CashDrawerCashierDto> internalGetCashierdrawers() {
		if(cashierdrawers == null) {
			cashierdrawers = new ArrayList<CashDrawerCashierDto>();
		}
		return cashierdrawers;
	}
	
	public void addToCashierdrawers(CashDrawerCashierDto cashDrawerCashierDto)
	{
		checkDisposed();
		// Links through the child's cashier reference. As with drawers, the list itself is edited
		// only in internalAddToCashierdrawers.
		cashDrawerCashierDto.setCashier(this);
	}
	
	public void removeFromCashierdrawers(CashDrawerCashierDto cashDrawerCashierDto)
	{
		checkDisposed();
		cashDrawerCashierDto.setCashier(null);
	}
	
	public void internalAddToCashierdrawers(CashDrawerCashierDto cashDrawerCashierDto) {
		
		if (MappingContext.isMappingMode()) {
			// a merge from a DB entity
		} else {
			List<CashDrawerCashierDto> oldList = null;
			if (this.internalGetCashierdrawers() instanceof AbstractOppositeDtoList)
				oldList = ((AbstractOppositeDtoList<CashDrawerCashierDto>)this.internalGetCashierdrawers()).copy();
			else
				oldList = new ArrayList<CashDrawerCashierDto>(this.internalGetCashierdrawers());
			this.internalGetCashierdrawers().add(cashDrawerCashierDto);
			firePropertyChange("cashierdrawers", oldList, this.internalGetCashierdrawers());

		}

	}
	
	public void internalRemoveFromCashierdrawers(CashDrawerCashierDto cashDrawerCashierDto) {
		
		if (MappingContext.isMappingMode()) {
			// a merge from a DB entity
			this.internalGetCashierdrawers().remove(cashDrawerCashierDto);
		} else {
			List<CashDrawerCashierDto> oldList = null;
			if (this.internalGetCashierdrawers() instanceof AbstractOppositeDtoList)
				oldList = ((AbstractOppositeDtoList<CashDrawerCashierDto>)this.internalGetCashierdrawers()).copy();
			else
				oldList = new ArrayList<CashDrawerCashierDto>(this.internalGetCashierdrawers());
			this.internalGetCashierdrawers().remove(cashDrawerCashierDto);
			firePropertyChange("cashierdrawers", oldList, this.internalGetCashierdrawers());

		}

	}
	
	public void setCashierdrawers(List<CashDrawerCashierDto> cashierdrawers) {
		checkDisposed();
		for(CashDrawerCashierDto dto: internalGetCashierdrawers().toArray(new CashDrawerCashierDto[this.cashierdrawers.size()])) {
			removeFromCashierdrawers(dto);
		}
		
		if(cashierdrawers == null) {
			return;
		}

		for(CashDrawerCashierDto dto: cashierdrawers) {
			addToCashierdrawers(dto);
		}
	}
	
	public List<CashRegisterDrawersDto> getRegisterdrawers() {
		return Collections.unmodifiableList(internalGetRegisterdrawers());
	}
	public List<CashRegisterDrawersDto> internalGetRegisterdrawers() {
		if(registerdrawers == null) {
			registerdrawers = new ArrayList<CashRegisterDrawersDto>();
		}
		return registerdrawers;
	}
	
	public void addToRegisterdrawers(CashRegisterDrawersDto cashRegisterDrawersDto)
	{
		checkDisposed();
		// Sets the cashier on a register-drawer link DTO. The registerdrawers list follows only
		// through internalAddToRegisterdrawers.
		cashRegisterDrawersDto.setCashier(this);
	}
	
	public void removeFromRegisterdrawers(CashRegisterDrawersDto cashRegisterDrawersDto)
	{
		checkDisposed();
		cashRegisterDrawersDto.setCashier(null);
	}
	
	public void internalAddToRegisterdrawers(CashRegisterDrawersDto cashRegisterDrawersDto) {
		
		// As with the other two lists, mapping mode skips both the add and its event.
		if (MappingContext.isMappingMode()) {
			// a merge from a DB entity
		} else {
			List<CashRegisterDrawersDto> oldList = null;
			if (this.internalGetRegisterdrawers() instanceof AbstractOppositeDtoList)
				oldList = ((AbstractOppositeDtoList<CashRegisterDrawersDto>)this.internalGetRegisterdrawers()).copy();
			else
				oldList = new ArrayList<CashRegisterDrawersDto>(this.internalGetRegisterdrawers());
			this.internalGetRegisterdrawers().add(cashRegisterDrawersDto);
			firePropertyChange("registerdrawers", oldList, this.internalGetRegisterdrawers());

		}

	}
	
	public void internalRemoveFromRegisterdrawers(CashRegisterDrawersDto cashRegisterDrawersDto) {
		
		if (MappingContext.isMappingMode()) {
			// a merge from a DB entity
			this.internalGetRegisterdrawers().remove(cashRegisterDrawersDto);
		} else {
			List<CashRegisterDrawersDto> oldList = null;
			if (this.internalGetRegisterdrawers() instanceof AbstractOppositeDtoList)
				oldList = ((AbstractOppositeDtoList<CashRegisterDrawersDto>)this.internalGetRegisterdrawers()).copy();
			else
				oldList = new ArrayList<CashRegisterDrawersDto>(this.internalGetRegisterdrawers());
			this.internalGetRegisterdrawers().remove(cashRegisterDrawersDto);
			firePropertyChange("registerdrawers", oldList, this.internalGetRegisterdrawers());

		}

	}
	
	public void setRegisterdrawers(List<CashRegisterDrawersDto> registerdrawers) {
		checkDisposed();
		for(CashRegisterDrawersDto dto: internalGetRegisterdrawers().toArray(new CashRegisterDrawersDto[this.registerdrawers.size()])) {
			removeFromRegisterdrawers(dto);
		}
		
		if(registerdrawers == null) {
			return;
		}

		for(CashRegisterDrawersDto dto: registerdrawers) {
			addToRegisterdrawers(dto);
		}
	}
	public CashDrawerDto getDrawer() {
		return this.drawer;
	}
	
	public void setDrawer(CashDrawerDto cashDrawerDto) {
		checkDisposed();
		
		//remove opposite side of the reference if needed
		if(this.drawer != null) {
			// The old drawer is read before internalSetDrawer replaces it, so the old one is taken
			// out of its owners list. For example, moving from D1 to D2 removes this cashier from
			// D1's owners, then adds it to D2's.
			this.drawer.internalRemoveFromOwners(this);
		}
		
		// Sets the field and fires the drawer event without touching either drawer's owners list.
		internalSetDrawer(cashDrawerDto);
		
		//add opposite side of the reference if needed
		if(this.drawer != null) {
			// This reads the new value, so passing null only detaches the cashier from the old
			// drawer.
			this.drawer.internalAddToOwners(this);
		}
		
	}
	
	/**
	 * Changes only this side of the reference and does not check for disposal. setDrawer calls it
	 * between its two owner-list updates.
	 */
	public void internalSetDrawer(CashDrawerDto drawer) {
		CashDrawerDto oldDrawer = this.drawer;
		this.drawer = drawer;
		firePropertyChange("drawer", oldDrawer, drawer);
	}
	
	/**
	 * Forwards each received event to the base class handler.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		evt.getSource();
		super.propertyChange(evt);
	}

}
