/*
 * Holds one cashier record as a bean-style data transfer object: name fields, a password, a block
 * of boolean permission flags with two numeric values among them, links to drawer-related DTOs and
 * analyzed slips, and one drawer reference. Each setX method first throws if the instance is
 * disposed, then writes the field and raises a property change through the inherited
 * firePropertyChange, while the scalar getters only log a disposed state and still return the
 * value. The four one-to-many lists start as OppositeDtoList instances built from the mapping
 * context, a child property path and this object's id. The public add/remove methods only set or
 * clear the child's back-reference, while the internal add/remove methods change the list itself
 * and fire a change carrying a snapshot of the old contents. The drawer reference is loaded lazily
 * from the detached entity on first read, and changing it also updates the owner lists of the old
 * and new drawer.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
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
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Besides being a DTO, the class implements PropertyChangeListener, and installLazyCollections
 * passes this object as the last constructor argument of each OppositeDtoList it builds.
 */
@IsDto
public class CashierDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	/**
	* Logger for this class.
	*/
	private static Logger log = LoggerFactory.getLogger(CashierDto.class);
	
	@DomainKey(rank = 0)
	@UIGroup(name = "identification")
	private  java.lang.String name;
	@UIGroup(name = "identification")
	private  java.lang.String firstName;
	@UIGroup(name = "identification")
	private  java.lang.String lastName;
	/**
	 * The property key type with value password is attached to this field alone, and setPassword
	 * matches it by writing asterisks instead of the old and new values in its debug line.
	 */
	@Properties(properties = @Property(key = "type", value = "password"))
	@UIGroup(name = "identification")
	private  java.lang.String password;
	/**
	 * The permission flags are plain boolean fields, so they start as false; neither the
	 * constructor nor installLazyCollections assigns them.
	 */
	@UIGroup(name = "authorization")
	private  boolean return_authorized;
	@UIGroup(name = "authorization")
	private  boolean negate_authorized;
	@UIGroup(name = "authorization")
	private  boolean revert_authorized;
	@UIGroup(name = "authorization")
	private  boolean drawer_authorized;
	@UIGroup(name = "authorization")
	private  boolean pricing_authorized;
	@UIGroup(name = "authorization")
	private  boolean price_authorized;
	/**
	 * Unlike its neighbours this member of the authorization group is a double, so it starts at
	 * 0.0 and its setter boxes the old value as Double.
	 */
	@UIGroup(name = "authorization")
	private  double pricelim_authorized;
	@UIGroup(name = "authorization")
	private  boolean rebate_authorized;
	@UIGroup(name = "authorization")
	private  boolean authorizing_authorized;
	@UIGroup(name = "authorization")
	private  boolean x_total_authorized;
	@UIGroup(name = "authorization")
	private  boolean x_single_authorized;
	@UIGroup(name = "authorization")
	private  boolean multiclose_authorized;
	@UIGroup(name = "authorization")
	private  boolean deposit_authorized;
	@UIGroup(name = "authorization")
	private  boolean withdrawal_authorized;
	@UIGroup(name = "authorization")
	private  boolean claims_authorized;
	@UIGroup(name = "authorization")
	private  boolean refund_authorized;
	@UIGroup(name = "authorization")
	private  boolean invert_authorized;
	/**
	 * closeAtPos has no _authorized suffix, yet it is grouped and handled exactly like the
	 * authorization flags around it.
	 */
	@UIGroup(name = "authorization")
	private  boolean closeAtPos;
	/**
	 * A second double in the authorization group, with the same 0.0 default and Double boxing in
	 * its setter as pricelim_authorized.
	 */
	@UIGroup(name = "authorization")
	private  double method_authorized;
	@UIGroup(name = "authorization")
	private  boolean credit_authorized;
	@UIGroup(name = "authorization")
	private  boolean undeposit_authorized;
	@UIGroup(name = "authorization")
	private  boolean cancel_authorized;
	@UIGroup(name = "authorization")
	private  boolean resume_authorized;
	@UIGroup(name = "authorization")
	private  boolean original_authorized;
	@UIGroup(name = "authorization")
	private  boolean endshift_authorized;
	/**
	 * The four list fields below have no initializers; installLazyCollections assigns each of them
	 * during construction, and the internalGet methods fall back to an ArrayList only if a field
	 * is later null.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private  List<CashDrawerDto> drawers;
	@DomainReference
	@FilterDepth(depth = 0)
	private  List<CashRegisterDrawersDto> registerdrawers;
	@DomainReference
	@FilterDepth(depth = 0)
	private  List<CashDrawerCashierDto> cashierdrawers;
	/**
	 * drawer is a single reference rather than a list; whether it has been loaded is tracked
	 * separately by $$drawerResolved, because a null value here can mean either not loaded yet or
	 * no drawer.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	@UIGroup(name = "relations")
	private  CashDrawerDto drawer;
	/**
	 * Becomes true on the first lazy resolution attempt in getDrawer or on any call to
	 * internalSetDrawer, and nothing in this class sets it back to false.
	 */
	@Hidden
	private boolean $$drawerResolved;
	@DomainReference
	@FilterDepth(depth = 0)
	
	private  List<AnalizedSlipDto> analizedSlips;

	/**
	 * convert_unauthorized and externalId carry no annotations, and their getters skip the
	 * disposal logging that the other scalar getters perform.
	 */
	private boolean convert_unauthorized;

	private String externalId;

	
	/*
	* The constructor of the dto.
	*/
	public CashierDto() {
		// The base constructor has completed before this line, so installLazyCollections can
		// already call the inherited getMappingContext().
		super();
		installLazyCollections();
	}
	
	/*
	* Support for mapping bidi one-to-many lists.
	*/
	@Override
	protected void installLazyCollections() {
		// The base class installs its own collections first, then this class replaces its four
		// list fields.
		super.installLazyCollections();
		// Each list is given the mapping context, the child DTO class, the path of the child's
		// back-reference ("casheer.id" here, "cashier.id" in the three lines below), a supplier
		// and this object. The supplier calls getId() each time it is invoked, so the current id
		// is read rather than a value captured during construction. The intersection cast makes
		// the lambda Serializable, so it can be serialized together with this Serializable DTO.
		this.drawers = new OppositeDtoList<CashDrawerDto>(this.getMappingContext(), CashDrawerDto.class, "casheer.id", (Supplier<Object> & Serializable) () -> getId(), this);
		this.registerdrawers = new OppositeDtoList<CashRegisterDrawersDto>(this.getMappingContext(), CashRegisterDrawersDto.class, "cashier.id", (Supplier<Object> & Serializable) () -> getId(), this);
		this.cashierdrawers = new OppositeDtoList<CashDrawerCashierDto>(this.getMappingContext(), CashDrawerCashierDto.class, "cashier.id", (Supplier<Object> & Serializable) () -> getId(), this);
		// Same construction as the lines above; only the child class differs, and all three use
		// the "cashier.id" path.
		this.analizedSlips = new OppositeDtoList<AnalizedSlipDto>(this.getMappingContext(), AnalizedSlipDto.class, "cashier.id", (Supplier<Object> & Serializable) () -> getId(), this);
	}

		
	/*
	* throws a runtime exception when the object is already disposed.
	*/
	private void checkDisposed(){
		// Used by every setX method, by the list getters and by getDrawer, so a disposed instance
		// rejects writes and those reads, while the plain scalar getters only log.
		if (this.isDisposed()){
			// The message appends this object's toString, so the exception text identifies which
			// instance was already disposed.
			throw new RuntimeException("Object already disposed: "+this);
		}
	}
	
	@Override
	@Dispose
	public void dispose(){
		// A second dispose call returns here, so super.dispose() is not reached again once
		// isDisposed reports true.
		if (this.isDisposed()){
			return;
		}

		super.dispose();
	}
	/**
	* Returns the name.
	* @return name
	*/
	public  java.lang.String  getName() {
		// A read after disposal is recorded at debug level only, and the stored value is still
		// returned, unlike the setters, which throw.
		if (this.isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.name;
	}
	
	/**
	* Sets the name.
	* @param java.lang.String name
	*/
	public void setName( java.lang.String name) {
		checkDisposed();
		// The guard keeps the listener-count lookup and argument evaluation from running when
		// debug logging is off; the assignment and event below run either way.
		if (log.isDebugEnabled()) {
			// For String fields != compares references, so two equal strings held in different
			// objects still produce the log line, and identical references produce none; the event
			// below is fired in both cases.
			if (this.name != name) {
				log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					this.name,
					name,
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
		}
		 // The old value is read before the assignment so that the change event can carry both the
		 // previous and the new name.
		 java.lang.String oldName = this.name;
		this.name = name;
		// The property name string must match the field name that listeners look for; the call is
		// made even when the new value equals the old one, and any filtering is left to the
		// inherited firePropertyChange.
		firePropertyChange("name", oldName, name);
	}
	/**
	* Returns the firstName.
	* @return firstName
	*/
	public  java.lang.String  getFirstName() {
		if (this.isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.firstName;
	}
	
	/**
	* Sets the firstName.
	* @param java.lang.String firstName
	*/
	public void setFirstName( java.lang.String firstName) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.firstName != firstName) {
				log.debug("firePropertyChange(\"firstName\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					this.firstName,
					firstName,
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
		}
		 java.lang.String oldFirstName = this.firstName;
		this.firstName = firstName;
		// As with name, the event is raised whether or not the value changed, so listeners may
		// receive events with equal old and new values.
		firePropertyChange("firstName", oldFirstName, firstName);
	}
	/**
	* Returns the lastName.
	* @return lastName
	*/
	public  java.lang.String  getLastName() {
		if (this.isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.lastName;
	}
	
	/**
	* Sets the lastName.
	* @param java.lang.String lastName
	*/
	public void setLastName( java.lang.String lastName) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.lastName != lastName) {
				log.debug("firePropertyChange(\"lastName\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					this.lastName,
					lastName,
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
		}
		 java.lang.String oldLastName = this.lastName;
		this.lastName = lastName;
		firePropertyChange("lastName", oldLastName, lastName);
	}
	/**
	* Returns the password.
	* @return password
	*/
	public  java.lang.String  getPassword() {
		if (this.isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.password;
	}
	
	/**
	* Sets the password.
	* @param java.lang.String password
	*/
	public void setPassword( java.lang.String password) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			// The comparison still uses the real password values; only the two values written to
			// the log are replaced by asterisks.
			if (this.password != password) {
				// password values are masked in the log
				log.debug("firePropertyChange(\"password\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					"****",
					"****",
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
		}
		 java.lang.String oldPassword = this.password;
		this.password = password;
		// The change event carries the unmasked old and new passwords; masking applies only to the
		// debug log line above.
		firePropertyChange("password", oldPassword, password);
	}
	/**
	* Returns the return_authorized.
	* @return return_authorized
	*/
	public  boolean  getReturn_authorized() {
		if (this.isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.return_authorized;
	}
	
	/**
	* Sets the return_authorized.
	* @param boolean return_authorized
	*/
	public void setReturn_authorized( boolean return_authorized) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			// For boolean fields != compares values, so the log line appears only on a real
			// change; setting true over true logs nothing but still reaches firePropertyChange.
			if (this.return_authorized != return_authorized) {
				log.debug("firePropertyChange(\"return_authorized\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					this.return_authorized,
					return_authorized,
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
		}
		 // The primitive old value is autoboxed so it can be passed as an Object; for example, a
		 // change from false to true passes Boolean.FALSE as the old value and Boolean.TRUE as the
		 // new one.
		 Boolean oldValue = this.return_authorized;
		this.return_authorized = return_authorized;
		firePropertyChange("return_authorized", oldValue, return_authorized);
	}
	/**
	* Returns the negate_authorized.
	* @return negate_authorized
	*/
	public  boolean  getNegate_authorized() {
		if (this.isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.negate_authorized;
	}
	
	/**
	* Sets the negate_authorized.
	* @param boolean negate_authorized
	*/
	public void setNegate_authorized( boolean negate_authorized) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.negate_authorized != negate_authorized) {
				log.debug("firePropertyChange(\"negate_authorized\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					this.negate_authorized,
					negate_authorized,
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
		}
		 Boolean oldValue = this.negate_authorized;
		this.negate_authorized = negate_authorized;
		firePropertyChange("negate_authorized", oldValue, negate_authorized);
	}
	/**
	* Returns the revert_authorized.
	* @return revert_authorized
	*/
	public  boolean  getRevert_authorized() {
		if (this.isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.revert_authorized;
	}
	
	/**
	* Sets the revert_authorized.
	* @param boolean revert_authorized
	*/
	public void setRevert_authorized( boolean revert_authorized) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.revert_authorized != revert_authorized) {
				log.debug("firePropertyChange(\"revert_authorized\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					this.revert_authorized,
					revert_authorized,
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
		}
		 Boolean oldValue = this.revert_authorized;
		this.revert_authorized = revert_authorized;
		firePropertyChange("revert_authorized", oldValue, revert_authorized);
	}
	/**
	* Returns the drawer_authorized.
	* @return drawer_authorized
	*/
	public  boolean  getDrawer_authorized() {
		if (this.isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.drawer_authorized;
	}
	
	/**
	* Sets the drawer_authorized.
	* @param boolean drawer_authorized
	*/
	public void setDrawer_authorized( boolean drawer_authorized) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.drawer_authorized != drawer_authorized) {
				log.debug("firePropertyChange(\"drawer_authorized\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					this.drawer_authorized,
					drawer_authorized,
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
		}
		 Boolean oldValue = this.drawer_authorized;
		this.drawer_authorized = drawer_authorized;
		firePropertyChange("drawer_authorized", oldValue, drawer_authorized);
	}
	/**
	* Returns the pricing_authorized.
	* @return pricing_authorized
	*/
	public  boolean  getPricing_authorized() {
		if (this.isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.pricing_authorized;
	}
	
	/**
	* Sets the pricing_authorized.
	* @param boolean pricing_authorized
	*/
	public void setPricing_authorized( boolean pricing_authorized) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.pricing_authorized != pricing_authorized) {
				log.debug("firePropertyChange(\"pricing_authorized\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					this.pricing_authorized,
					pricing_authorized,
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
		}
		 Boolean oldValue = this.pricing_authorized;
		this.pricing_authorized = pricing_authorized;
		firePropertyChange("pricing_authorized", oldValue, pricing_authorized);
	}
	/**
	* Returns the price_authorized.
	* @return price_authorized
	*/
	public  boolean  getPrice_authorized() {
		if (this.isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.price_authorized;
	}
	
	/**
	* Sets the price_authorized.
	* @param boolean price_authorized
	*/
	public void setPrice_authorized( boolean price_authorized) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.price_authorized != price_authorized) {
				log.debug("firePropertyChange(\"price_authorized\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					this.price_authorized,
					price_authorized,
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
		}
		 Boolean oldValue = this.price_authorized;
		this.price_authorized = price_authorized;
		firePropertyChange("price_authorized", oldValue, price_authorized);
	}
	/**
	* Returns the pricelim_authorized.
	* @return pricelim_authorized
	*/
	public  double  getPricelim_authorized() {
		if (this.isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.pricelim_authorized;
	}
	
	/**
	* Sets the pricelim_authorized.
	* @param double pricelim_authorized
	*/
	public void setPricelim_authorized( double pricelim_authorized) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			// For doubles != follows IEEE comparison: 0.0 and -0.0 compare equal, so replacing one
			// with the other writes no log line, while NaN never equals itself, so setting NaN
			// over NaN still logs.
			if (this.pricelim_authorized != pricelim_authorized) {
				log.debug("firePropertyChange(\"pricelim_authorized\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					this.pricelim_authorized,
					pricelim_authorized,
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
		}
		 // Boxing the old value as Double lets the primitive be passed as an Object, just as
		 // Boolean does for the flag setters.
		 Double oldValue = this.pricelim_authorized;
		this.pricelim_authorized = pricelim_authorized;
		firePropertyChange("pricelim_authorized", oldValue, pricelim_authorized);
	}
	/**
	* Returns the rebate_authorized.
	* @return rebate_authorized
	*/
	public  boolean  getRebate_authorized() {
		if (this.isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.rebate_authorized;
	}
	
	/**
	* Sets the rebate_authorized.
	* @param boolean rebate_authorized
	*/
	public void setRebate_authorized( boolean rebate_authorized) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.rebate_authorized != rebate_authorized) {
				log.debug("firePropertyChange(\"rebate_authorized\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					this.rebate_authorized,
					rebate_authorized,
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
		}
		 Boolean oldValue = this.rebate_authorized;
		this.rebate_authorized = rebate_authorized;
		firePropertyChange("rebate_authorized", oldValue, rebate_authorized);
	}
	/**
	* Returns the authorizing_authorized.
	* @return authorizing_authorized
	*/
	public  boolean  getAuthorizing_authorized() {
		if (this.isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.authorizing_authorized;
	}
	
	/**
	* Sets the authorizing_authorized.
	* @param boolean authorizing_authorized
	*/
	public void setAuthorizing_authorized( boolean authorizing_authorized) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.authorizing_authorized != authorizing_authorized) {
				log.debug("firePropertyChange(\"authorizing_authorized\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					this.authorizing_authorized,
					authorizing_authorized,
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
		}
		 Boolean oldValue = this.authorizing_authorized;
		this.authorizing_authorized = authorizing_authorized;
		firePropertyChange("authorizing_authorized", oldValue, authorizing_authorized);
	}
	/**
	* Returns the x_total_authorized.
	* @return x_total_authorized
	*/
	public  boolean  getX_total_authorized() {
		if (this.isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.x_total_authorized;
	}
	
	/**
	* Sets the x_total_authorized.
	* @param boolean x_total_authorized
	*/
	public void setX_total_authorized( boolean x_total_authorized) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.x_total_authorized != x_total_authorized) {
				log.debug("firePropertyChange(\"x_total_authorized\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					this.x_total_authorized,
					x_total_authorized,
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
		}
		 Boolean oldValue = this.x_total_authorized;
		this.x_total_authorized = x_total_authorized;
		firePropertyChange("x_total_authorized", oldValue, x_total_authorized);
	}
	/**
	* Returns the x_single_authorized.
	* @return x_single_authorized
	*/
	public  boolean  getX_single_authorized() {
		if (this.isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.x_single_authorized;
	}
	
	/**
	* Sets the x_single_authorized.
	* @param boolean x_single_authorized
	*/
	public void setX_single_authorized( boolean x_single_authorized) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.x_single_authorized != x_single_authorized) {
				log.debug("firePropertyChange(\"x_single_authorized\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					this.x_single_authorized,
					x_single_authorized,
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
		}
		 Boolean oldValue = this.x_single_authorized;
		this.x_single_authorized = x_single_authorized;
		firePropertyChange("x_single_authorized", oldValue, x_single_authorized);
	}
	/**
	* Returns the multiclose_authorized.
	* @return multiclose_authorized
	*/
	public  boolean  getMulticlose_authorized() {
		if (this.isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.multiclose_authorized;
	}
	
	/**
	* Sets the multiclose_authorized.
	* @param boolean multiclose_authorized
	*/
	public void setMulticlose_authorized( boolean multiclose_authorized) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.multiclose_authorized != multiclose_authorized) {
				log.debug("firePropertyChange(\"multiclose_authorized\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					this.multiclose_authorized,
					multiclose_authorized,
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
		}
		 Boolean oldValue = this.multiclose_authorized;
		this.multiclose_authorized = multiclose_authorized;
		firePropertyChange("multiclose_authorized", oldValue, multiclose_authorized);
	}
	/**
	* Returns the deposit_authorized.
	* @return deposit_authorized
	*/
	public  boolean  getDeposit_authorized() {
		if (this.isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.deposit_authorized;
	}
	
	/**
	* Sets the deposit_authorized.
	* @param boolean deposit_authorized
	*/
	public void setDeposit_authorized( boolean deposit_authorized) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.deposit_authorized != deposit_authorized) {
				log.debug("firePropertyChange(\"deposit_authorized\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					this.deposit_authorized,
					deposit_authorized,
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
		}
		 Boolean oldValue = this.deposit_authorized;
		this.deposit_authorized = deposit_authorized;
		firePropertyChange("deposit_authorized", oldValue, deposit_authorized);
	}
	/**
	* Returns the withdrawal_authorized.
	* @return withdrawal_authorized
	*/
	public  boolean  getWithdrawal_authorized() {
		if (this.isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.withdrawal_authorized;
	}
	
	/**
	* Sets the withdrawal_authorized.
	* @param boolean withdrawal_authorized
	*/
	public void setWithdrawal_authorized( boolean withdrawal_authorized) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.withdrawal_authorized != withdrawal_authorized) {
				log.debug("firePropertyChange(\"withdrawal_authorized\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					this.withdrawal_authorized,
					withdrawal_authorized,
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
		}
		 Boolean oldValue = this.withdrawal_authorized;
		this.withdrawal_authorized = withdrawal_authorized;
		firePropertyChange("withdrawal_authorized", oldValue, withdrawal_authorized);
	}
	/**
	* Returns the claims_authorized.
	* @return claims_authorized
	*/
	public  boolean  getClaims_authorized() {
		if (this.isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.claims_authorized;
	}
	
	/**
	* Sets the claims_authorized.
	* @param boolean claims_authorized
	*/
	public void setClaims_authorized( boolean claims_authorized) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.claims_authorized != claims_authorized) {
				log.debug("firePropertyChange(\"claims_authorized\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					this.claims_authorized,
					claims_authorized,
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
		}
		 Boolean oldValue = this.claims_authorized;
		this.claims_authorized = claims_authorized;
		firePropertyChange("claims_authorized", oldValue, claims_authorized);
	}
	/**
	* Returns the refund_authorized.
	* @return refund_authorized
	*/
	public  boolean  getRefund_authorized() {
		if (this.isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.refund_authorized;
	}
	
	/**
	* Sets the refund_authorized.
	* @param boolean refund_authorized
	*/
	public void setRefund_authorized( boolean refund_authorized) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.refund_authorized != refund_authorized) {
				log.debug("firePropertyChange(\"refund_authorized\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					this.refund_authorized,
					refund_authorized,
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
		}
		 Boolean oldValue = this.refund_authorized;
		this.refund_authorized = refund_authorized;
		firePropertyChange("refund_authorized", oldValue, refund_authorized);
	}
	/**
	* Returns the invert_authorized.
	* @return invert_authorized
	*/
	public  boolean  getInvert_authorized() {
		if (this.isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.invert_authorized;
	}
	
	/**
	* Sets the invert_authorized.
	* @param boolean invert_authorized
	*/
	public void setInvert_authorized( boolean invert_authorized) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.invert_authorized != invert_authorized) {
				log.debug("firePropertyChange(\"invert_authorized\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					this.invert_authorized,
					invert_authorized,
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
		}
		 Boolean oldValue = this.invert_authorized;
		this.invert_authorized = invert_authorized;
		firePropertyChange("invert_authorized", oldValue, invert_authorized);
	}
	/**
	* Returns the closeAtPos.
	* @return closeAtPos
	*/
	public  boolean  getCloseAtPos() {
		if (this.isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.closeAtPos;
	}
	
	/**
	* Sets the closeAtPos.
	* @param boolean closeAtPos
	*/
	public void setCloseAtPos( boolean closeAtPos) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.closeAtPos != closeAtPos) {
				log.debug("firePropertyChange(\"closeAtPos\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					this.closeAtPos,
					closeAtPos,
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
		}
		 // Handled like the flags, with the event named "closeAtPos" after the field rather than
		 // following the _authorized pattern.
		 Boolean oldValue = this.closeAtPos;
		this.closeAtPos = closeAtPos;
		firePropertyChange("closeAtPos", oldValue, closeAtPos);
	}
	/**
	* Returns the method_authorized.
	* @return method_authorized
	*/
	public  double  getMethod_authorized() {
		if (this.isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.method_authorized;
	}
	
	/**
	* Sets the method_authorized.
	* @param double method_authorized
	*/
	public void setMethod_authorized( double method_authorized) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.method_authorized != method_authorized) {
				log.debug("firePropertyChange(\"method_authorized\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					this.method_authorized,
					method_authorized,
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
		}
		 Double oldValue = this.method_authorized;
		this.method_authorized = method_authorized;
		firePropertyChange("method_authorized", oldValue, method_authorized);
	}
	/**
	* Returns the credit_authorized.
	* @return credit_authorized
	*/
	public  boolean  getCredit_authorized() {
		if (this.isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.credit_authorized;
	}
	
	/**
	* Sets the credit_authorized.
	* @param boolean credit_authorized
	*/
	public void setCredit_authorized( boolean credit_authorized) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.credit_authorized != credit_authorized) {
				log.debug("firePropertyChange(\"credit_authorized\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					this.credit_authorized,
					credit_authorized,
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
		}
		 Boolean oldValue = this.credit_authorized;
		this.credit_authorized = credit_authorized;
		firePropertyChange("credit_authorized", oldValue, credit_authorized);
	}
	/**
	* Returns the undeposit_authorized.
	* @return undeposit_authorized
	*/
	public  boolean  getUndeposit_authorized() {
		if (this.isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.undeposit_authorized;
	}
	
	/**
	* Sets the undeposit_authorized.
	* @param boolean undeposit_authorized
	*/
	public void setUndeposit_authorized( boolean undeposit_authorized) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.undeposit_authorized != undeposit_authorized) {
				log.debug("firePropertyChange(\"undeposit_authorized\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					this.undeposit_authorized,
					undeposit_authorized,
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
		}
		 Boolean oldValue = this.undeposit_authorized;
		this.undeposit_authorized = undeposit_authorized;
		firePropertyChange("undeposit_authorized", oldValue, undeposit_authorized);
	}
	/**
	* Returns the cancel_authorized.
	* @return cancel_authorized
	*/
	public  boolean  getCancel_authorized() {
		if (this.isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.cancel_authorized;
	}
	
	/**
	* Sets the cancel_authorized.
	* @param boolean cancel_authorized
	*/
	public void setCancel_authorized( boolean cancel_authorized) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.cancel_authorized != cancel_authorized) {
				log.debug("firePropertyChange(\"cancel_authorized\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					this.cancel_authorized,
					cancel_authorized,
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
		}
		 Boolean oldValue = this.cancel_authorized;
		this.cancel_authorized = cancel_authorized;
		firePropertyChange("cancel_authorized", oldValue, cancel_authorized);
	}
	/**
	* Returns the resume_authorized.
	* @return resume_authorized
	*/
	public  boolean  getResume_authorized() {
		if (this.isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.resume_authorized;
	}
	
	/**
	* Sets the resume_authorized.
	* @param boolean resume_authorized
	*/
	public void setResume_authorized( boolean resume_authorized) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.resume_authorized != resume_authorized) {
				log.debug("firePropertyChange(\"resume_authorized\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					this.resume_authorized,
					resume_authorized,
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
		}
		 Boolean oldValue = this.resume_authorized;
		this.resume_authorized = resume_authorized;
		firePropertyChange("resume_authorized", oldValue, resume_authorized);
	}
	/**
	* Returns the original_authorized.
	* @return original_authorized
	*/
	public  boolean  getOriginal_authorized() {
		if (this.isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.original_authorized;
	}
	
	/**
	* Sets the original_authorized.
	* @param boolean original_authorized
	*/
	public void setOriginal_authorized( boolean original_authorized) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.original_authorized != original_authorized) {
				log.debug("firePropertyChange(\"original_authorized\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					this.original_authorized,
					original_authorized,
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
		}
		 Boolean oldValue = this.original_authorized;
		this.original_authorized = original_authorized;
		firePropertyChange("original_authorized", oldValue, original_authorized);
	}
	/**
	* Returns the endshift_authorized.
	* @return endshift_authorized
	*/
	public  boolean  getEndshift_authorized() {
		if (this.isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.endshift_authorized;
	}
	
	/**
	* Sets the endshift_authorized.
	* @param boolean endshift_authorized
	*/
	public void setEndshift_authorized( boolean endshift_authorized) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.endshift_authorized != endshift_authorized) {
				log.debug("firePropertyChange(\"endshift_authorized\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					this.endshift_authorized,
					endshift_authorized,
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
		}
		 Boolean oldValue = this.endshift_authorized;
		this.endshift_authorized = endshift_authorized;
		firePropertyChange("endshift_authorized", oldValue, endshift_authorized);
	}
	/**
	* Returns an unmodifiable list of drawers.
	* @return the unmodifiable list of drawers
	*/
	public  List<net.pelnono.app.pos.common.dtos.CashDrawerDto>   getDrawers() {
		// Unlike the scalar getters, the list getters throw on a disposed instance instead of only
		// logging.
		checkDisposed();
		// The result is a read-only view over the live list, so later internal additions show
		// through it, while callers cannot change the list through it.
		return java.util.Collections.unmodifiableList(internalGetDrawers());
	}
	
	/**
	* internal getter to provide a none proxy list for internal operations.
	* @return java.util.List<net.pelnono.app.pos.common.dtos.CashDrawerDto>
	*/
	public  List<net.pelnono.app.pos.common.dtos.CashDrawerDto> internalGetDrawers() {
		// After construction the field already holds an OppositeDtoList, so this ArrayList
		// fallback is used only when the field is null.
		if(drawers == null){
			drawers = new ArrayList<net.pelnono.app.pos.common.dtos.CashDrawerDto>();
		} 
		return this.drawers;
	}
	
	/**
	* Adds an element to the list {@link #getDrawers()}.
	*/
	public void addToDrawers(CashDrawerDto cashDrawerDto) {
		checkDisposed();
		// Adding only sets the child's back-reference; this method does not touch the drawers list
		// itself, so any change in membership depends on what CashDrawerDto.setCasheer does.
		cashDrawerDto.setCasheer(this);
	}
	
	/**
	* Removes an element from the list {@link #getDrawers()}.
	*/
	public void removeFromDrawers(CashDrawerDto cashDrawerDto) {
		checkDisposed();
		// Removal likewise only clears the child's back-reference to null.
		cashDrawerDto.setCasheer(null);
	}
	
	/**
	* Internal adder for list {@link #getDrawers()}.
	*/
	public void internalAddToDrawers(CashDrawerDto cashDrawerDto) {
		// While MappingContext reports mapping mode, this method does nothing: the element is not
		// added and no event is fired.
		if(!MappingContext.isMappingMode()){
			// ensure change notification
			List<CashDrawerDto> oldList = null;
			Object oldValue = null;
			// The old contents are snapshotted before the add, using copy() for an
			// AbstractOppositeDtoList and a new ArrayList otherwise. The new value passed to the
			// event is the same list object that is about to be mutated, so without a snapshot the
			// old and new values would be one object and listeners could not see a difference.
			if(this.internalGetDrawers() instanceof AbstractOppositeDtoList){
				oldValue = ((AbstractOppositeDtoList)this.internalGetDrawers()).copy();
			} else {
				oldValue = new ArrayList<>(this.internalGetDrawers());
			}
			// For example, with [d1] in the list and d2 added, the event carries the snapshot [d1]
			// as old and the live list [d1, d2] as new.
			this.internalGetDrawers().add(cashDrawerDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"drawers\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					oldValue,
					this.internalGetDrawers(),
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
			firePropertyChange("drawers", oldValue, this.internalGetDrawers());
		}
	}
	
	/**
	* Internal remover for list {@link #getDrawers()}.
	*/
	public void internalRemoveFromDrawers(CashDrawerDto cashDrawerDto) {
		// Outside mapping mode a removal is snapshotted and announced, in the same way as the
		// adder.
		if(!MappingContext.isMappingMode()){
			// ensure change notification
			List<CashDrawerDto> oldList = null;
			Object oldValue = null;
			if(this.internalGetDrawers() instanceof AbstractOppositeDtoList){
				oldValue = ((AbstractOppositeDtoList)this.internalGetDrawers()).copy();
			} else {
				oldValue = new ArrayList<>(this.internalGetDrawers());
			}
			// remove(Object) takes out the first equal element; if the element is absent, the list
			// is unchanged but the event is still fired, with old and new holding equal contents.
			this.internalGetDrawers().remove(cashDrawerDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"drawers\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					oldValue,
					this.internalGetDrawers(),
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
			firePropertyChange("drawers", oldValue, this.internalGetDrawers());
		} else {
			// In mapping mode the element is still removed, but no snapshot is taken and no event
			// is fired, unlike internalAddToDrawers, which skips the add entirely in that mode.
			this.internalGetDrawers().remove(cashDrawerDto);
		}
	}
	
	/**
	* setter for the dtos drawers.
	* @param java.util.List<CashDrawerDto>
	*/
	public void setDrawers( List<net.pelnono.app.pos.common.dtos.CashDrawerDto> drawers) {
		checkDisposed();
		
		// remove from old opposite (many-to-one)
		for (CashDrawerDto dto : this.internalGetDrawers().toArray(new CashDrawerDto[this.drawers.size()])) {
			removeFromDrawers(dto);
		}
		// A null argument only detaches the current children; for example, with [d1, d2] present,
		// both get setCasheer(null) and nothing is added.
		if (drawers == null) {
		   return;
		}
		for (CashDrawerDto dto : drawers) {
			// Each element of the given list is attached through its own back-reference; the given
			// list object itself is not stored in this field.
			this.addToDrawers(dto);
		}
	}
	
	/**
	* Returns an unmodifiable list of registerdrawers.
	* @return the unmodifiable list of registerdrawers
	*/
	public  List<net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto>   getRegisterdrawers() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetRegisterdrawers());
	}
	
	/**
	* internal getter to provide a none proxy list for internal operations.
	* @return java.util.List<net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto>
	*/
	public  List<net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto> internalGetRegisterdrawers() {
		if(registerdrawers == null){
			registerdrawers = new ArrayList<net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto>();
		} 
		return this.registerdrawers;
	}
	
	/**
	* Adds an element to the list {@link #getRegisterdrawers()}.
	*/
	public void addToRegisterdrawers(CashRegisterDrawersDto cashRegisterDrawersDto) {
		checkDisposed();
		// The back-reference setter here is setCashier rather than setCasheer, matching the
		// "cashier.id" path given to this list in installLazyCollections.
		cashRegisterDrawersDto.setCashier(this);
	}
	
	/**
	* Removes an element from the list {@link #getRegisterdrawers()}.
	*/
	public void removeFromRegisterdrawers(CashRegisterDrawersDto cashRegisterDrawersDto) {
		checkDisposed();
		cashRegisterDrawersDto.setCashier(null);
	}
	
	/**
	* Internal adder for list {@link #getRegisterdrawers()}.
	*/
	public void internalAddToRegisterdrawers(CashRegisterDrawersDto cashRegisterDrawersDto) {
		if(!MappingContext.isMappingMode()){
			// ensure change notification
			List<CashRegisterDrawersDto> oldList = null;
			Object oldValue = null;
			// copy() is called on the raw AbstractOppositeDtoList type, so its result is held only
			// as an Object and passed unchanged as the old value of the event.
			if(this.internalGetRegisterdrawers() instanceof AbstractOppositeDtoList){
				oldValue = ((AbstractOppositeDtoList)this.internalGetRegisterdrawers()).copy();
			} else {
				oldValue = new ArrayList<>(this.internalGetRegisterdrawers());
			}
			this.internalGetRegisterdrawers().add(cashRegisterDrawersDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"registerdrawers\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					oldValue,
					this.internalGetRegisterdrawers(),
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
			firePropertyChange("registerdrawers", oldValue, this.internalGetRegisterdrawers());
		}
	}
	
	/**
	* Internal remover for list {@link #getRegisterdrawers()}.
	*/
	public void internalRemoveFromRegisterdrawers(CashRegisterDrawersDto cashRegisterDrawersDto) {
		if(!MappingContext.isMappingMode()){
			// ensure change notification
			List<CashRegisterDrawersDto> oldList = null;
			Object oldValue = null;
			if(this.internalGetRegisterdrawers() instanceof AbstractOppositeDtoList){
				oldValue = ((AbstractOppositeDtoList)this.internalGetRegisterdrawers()).copy();
			} else {
				oldValue = new ArrayList<>(this.internalGetRegisterdrawers());
			}
			this.internalGetRegisterdrawers().remove(cashRegisterDrawersDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"registerdrawers\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					oldValue,
					this.internalGetRegisterdrawers(),
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
			firePropertyChange("registerdrawers", oldValue, this.internalGetRegisterdrawers());
		} else {
			// In mapping mode the register drawer is removed silently, while the adder above
			// neither adds nor fires.
			this.internalGetRegisterdrawers().remove(cashRegisterDrawersDto);
		}
	}
	
	/**
	* setter for the dtos registerdrawers.
	* @param java.util.List<CashRegisterDrawersDto>
	*/
	public void setRegisterdrawers( List<net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto> registerdrawers) {
		checkDisposed();
		
		// remove from old opposite (many-to-one)
		for (CashRegisterDrawersDto dto : this.internalGetRegisterdrawers().toArray(new CashRegisterDrawersDto[this.registerdrawers.size()])) {
			removeFromRegisterdrawers(dto);
		}
		if (registerdrawers == null) {
		   return;
		}
		for (CashRegisterDrawersDto dto : registerdrawers) {
			this.addToRegisterdrawers(dto);
		}
	}
	
	/**
	* Returns an unmodifiable list of cashierdrawers.
	* @return the unmodifiable list of cashierdrawers
	*/
	public  List<net.pelnono.app.pos.common.dtos.CashDrawerCashierDto>   getCashierdrawers() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetCashierdrawers());
	}
	
	/**
	* internal getter to provide a none proxy list for internal operations.
	* @return java.util.List<net.pelnono.app.pos.common.dtos.CashDrawerCashierDto>
	*/
	public  List<net.pelnono.app.pos.common.dtos.CashDrawerCashierDto> internalGetCashierdrawers() {
		if(cashierdrawers == null){
			cashierdrawers = new ArrayList<net.pelnono.app.pos.common.dtos.CashDrawerCashierDto>();
		} 
		return this.cashierdrawers;
	}
	
	/**
	* Adds an element to the list {@link #getCashierdrawers()}.
	*/
	public void addToCashierdrawers(CashDrawerCashierDto cashDrawerCashierDto) {
		checkDisposed();
		cashDrawerCashierDto.setCashier(this);
	}
	
	/**
	* Removes an element from the list {@link #getCashierdrawers()}.
	*/
	public void removeFromCashierdrawers(CashDrawerCashierDto cashDrawerCashierDto) {
		checkDisposed();
		cashDrawerCashierDto.setCashier(null);
	}
	
	/**
	* Internal adder for list {@link #getCashierdrawers()}.
	*/
	public void internalAddToCashierdrawers(CashDrawerCashierDto cashDrawerCashierDto) {
		if(!MappingContext.isMappingMode()){
			// ensure change notification
			List<CashDrawerCashierDto> oldList = null;
			Object oldValue = null;
			if(this.internalGetCashierdrawers() instanceof AbstractOppositeDtoList){
				oldValue = ((AbstractOppositeDtoList)this.internalGetCashierdrawers()).copy();
			} else {
				oldValue = new ArrayList<>(this.internalGetCashierdrawers());
			}
			this.internalGetCashierdrawers().add(cashDrawerCashierDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"cashierdrawers\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					oldValue,
					this.internalGetCashierdrawers(),
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
			firePropertyChange("cashierdrawers", oldValue, this.internalGetCashierdrawers());
		}
	}
	
	/**
	* Internal remover for list {@link #getCashierdrawers()}.
	*/
	public void internalRemoveFromCashierdrawers(CashDrawerCashierDto cashDrawerCashierDto) {
		if(!MappingContext.isMappingMode()){
			// ensure change notification
			List<CashDrawerCashierDto> oldList = null;
			Object oldValue = null;
			if(this.internalGetCashierdrawers() instanceof AbstractOppositeDtoList){
				oldValue = ((AbstractOppositeDtoList)this.internalGetCashierdrawers()).copy();
			} else {
				oldValue = new ArrayList<>(this.internalGetCashierdrawers());
			}
			this.internalGetCashierdrawers().remove(cashDrawerCashierDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"cashierdrawers\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					oldValue,
					this.internalGetCashierdrawers(),
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
			firePropertyChange("cashierdrawers", oldValue, this.internalGetCashierdrawers());
		} else {
			this.internalGetCashierdrawers().remove(cashDrawerCashierDto);
		}
	}
	
	/**
	* setter for the dtos cashierdrawers.
	* @param java.util.List<CashDrawerCashierDto>
	*/
	public void setCashierdrawers( List<net.pelnono.app.pos.common.dtos.CashDrawerCashierDto> cashierdrawers) {
		checkDisposed();
		
		// remove from old opposite (many-to-one)
		for (CashDrawerCashierDto dto : this.internalGetCashierdrawers().toArray(new CashDrawerCashierDto[this.cashierdrawers.size()])) {
			removeFromCashierdrawers(dto);
		}
		// An empty list has the same effect as null here: the existing children are detached and
		// the add loop below has nothing to attach.
		if (cashierdrawers == null) {
		   return;
		}
		for (CashDrawerCashierDto dto : cashierdrawers) {
			this.addToCashierdrawers(dto);
		}
	}
	
	/**
	* Returns the drawer.
	* @return drawer
	*/
	public  net.pelnono.app.pos.common.dtos.CashDrawerDto  getDrawer() {
		checkDisposed();
		// Loading happens only when no load has been tried yet, the field is null, a detached
		// entity is present and the mapping context is not mapping toward the entity. For example,
		// a DTO mapped from an entity with no drawer set yet resolves on its first read, while a
		// freshly constructed DTO, with no detached entity, returns null without marking anything.
		if(!$$drawerResolved && drawer == null && !$$drawerResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()){
			// The flag is set before the resolver runs, so a null result is not retried on later
			// calls, and a nested call made during resolution returns the current field instead of
			// starting another load.
			$$drawerResolved = true;
			// The resolver is given the mapping context, the detached entity, this DTO class, the
			// target DTO class and the property name "drawer" to look up.
			org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), net.pelnono.app.pos.common.dtos.CashDrawerDto.class, "drawer");
			this.drawer = (net.pelnono.app.pos.common.dtos.CashDrawerDto)resolver.resolve();
			return this.drawer;
		} else {
			// In every other case the field is returned as it is, which can be null when no
			// detached entity is present or when an earlier load found no drawer.
			return this.drawer;
		}
	}
	
	/**
	* Sets the drawer.
	* @param CashDrawerDto drawer
	*/
	public void setDrawer( net.pelnono.app.pos.common.dtos.CashDrawerDto drawer) {
		checkDisposed();
		// When clearing the reference, the current drawer is loaded first if that has not happened
		// yet, so the old drawer is known and its owner list can be updated below. A non-null
		// argument triggers no load.
		if (drawer == null && !$$drawerResolved) {
			getDrawer();
		}
		// For a change from drawer A to drawer B: A.internalRemoveFromOwners(this) runs here, then
		// the field becomes B, then B.internalAddToOwners(this) runs below.
		if (this.drawer != null) {
			this.drawer.internalRemoveFromOwners(this);
		}
		// The field write and change event happen between the two owner updates, so the old drawer
		// is read before it is replaced and the new drawer is read after it is set.
		internalSetDrawer(drawer);
		if (this.drawer != null) {
			this.drawer.internalAddToOwners(this);
		}
	}
	
	/**
	* internal setter for proxy resolution.
	* @param CashDrawerDto drawer
	*/
	public void internalSetDrawer(net.pelnono.app.pos.common.dtos.CashDrawerDto drawer) {
		// Marking the reference as resolved stops a later getDrawer from loading from the entity
		// and overwriting a value set here. This setter neither checks disposal nor touches the
		// drawers' owner lists; setDrawer does the owner bookkeeping around it.
		$$drawerResolved = true;
		if (log.isDebugEnabled()) {
			if (this.drawer != drawer) {
				log.debug("firePropertyChange(\"drawer\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					this.drawer,
					drawer,
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
		}
		 net.pelnono.app.pos.common.dtos.CashDrawerDto oldDrawer = this.drawer;
		this.drawer = drawer;
		// The event carries the drawer replaced here and the one just stored, which may both be
		// null.
		firePropertyChange("drawer", oldDrawer, drawer);
	}
	
	/**
	* Returns if reference drawer has been loaded (proxy resolved)
	* @return true: is resolved, false: is proxy
	*/
	public boolean is$$drawerResolved() {
		// A false result means getDrawer may still try to load the drawer from the detached
		// entity.
		return $$drawerResolved;
	}
	
	/**
	* Returns an unmodifiable list of analizedSlips.
	* @return the unmodifiable list of analizedSlips
	*/
	public  List<net.pelnono.app.pos.common.dtos.AnalizedSlipDto>   getAnalizedSlips() {
		checkDisposed();
		// Throws on disposal and returns a read-only view, the same as the other list getters.
		return java.util.Collections.unmodifiableList(internalGetAnalizedSlips());
	}
	
	/**
	* internal getter to provide a none proxy list for internal operations.
	* @return java.util.List<net.pelnono.app.pos.common.dtos.AnalizedSlipDto>
	*/
	public  List<net.pelnono.app.pos.common.dtos.AnalizedSlipDto> internalGetAnalizedSlips() {
		if(analizedSlips == null){
			analizedSlips = new ArrayList<net.pelnono.app.pos.common.dtos.AnalizedSlipDto>();
		} 
		return this.analizedSlips;
	}
	
	/**
	* Adds an element to the list {@link #getAnalizedSlips()}.
	*/
	public void addToAnalizedSlips(AnalizedSlipDto analizedSlipDto) {
		checkDisposed();
		// Adding a slip only sets its cashier back-reference, matching the "cashier.id" path given
		// to this list.
		analizedSlipDto.setCashier(this);
	}
	
	/**
	* Removes an element from the list {@link #getAnalizedSlips()}.
	*/
	public void removeFromAnalizedSlips(AnalizedSlipDto analizedSlipDto) {
		checkDisposed();
		analizedSlipDto.setCashier(null);
	}
	
	/**
	* Internal adder for list {@link #getAnalizedSlips()}.
	*/
	public void internalAddToAnalizedSlips(AnalizedSlipDto analizedSlipDto) {
		if(!MappingContext.isMappingMode()){
			// ensure change notification
			List<AnalizedSlipDto> oldList = null;
			Object oldValue = null;
			if(this.internalGetAnalizedSlips() instanceof AbstractOppositeDtoList){
				oldValue = ((AbstractOppositeDtoList)this.internalGetAnalizedSlips()).copy();
			} else {
				oldValue = new ArrayList<>(this.internalGetAnalizedSlips());
			}
			this.internalGetAnalizedSlips().add(analizedSlipDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"analizedSlips\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					oldValue,
					this.internalGetAnalizedSlips(),
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
			firePropertyChange("analizedSlips", oldValue, this.internalGetAnalizedSlips());
		}
	}
	
	/**
	* Internal remover for list {@link #getAnalizedSlips()}.
	*/
	public void internalRemoveFromAnalizedSlips(AnalizedSlipDto analizedSlipDto) {
		if(!MappingContext.isMappingMode()){
			// ensure change notification
			List<AnalizedSlipDto> oldList = null;
			Object oldValue = null;
			if(this.internalGetAnalizedSlips() instanceof AbstractOppositeDtoList){
				oldValue = ((AbstractOppositeDtoList)this.internalGetAnalizedSlips()).copy();
			} else {
				oldValue = new ArrayList<>(this.internalGetAnalizedSlips());
			}
			this.internalGetAnalizedSlips().remove(analizedSlipDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"analizedSlips\", {}, {}, {} ) to {} listeners", 
					hashCode(), 
					oldValue,
					this.internalGetAnalizedSlips(),
					propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
			firePropertyChange("analizedSlips", oldValue, this.internalGetAnalizedSlips());
		} else {
			// Mapping-mode removal of a slip is silent, while the adder above skips both the add
			// and the event in that mode.
			this.internalGetAnalizedSlips().remove(analizedSlipDto);
		}
	}
	
	/**
	* setter for the dtos analizedSlips.
	* @param java.util.List<AnalizedSlipDto>
	*/
	public void setAnalizedSlips( List<net.pelnono.app.pos.common.dtos.AnalizedSlipDto> analizedSlips) {
		checkDisposed();
		
		// remove from old opposite (many-to-one)
		for (AnalizedSlipDto dto : this.internalGetAnalizedSlips().toArray(new AnalizedSlipDto[this.analizedSlips.size()])) {
			removeFromAnalizedSlips(dto);
		}
		if (analizedSlips == null) {
		   return;
		}
		// Slips are attached one at a time, in the order of the given list.
		for (AnalizedSlipDto dto : analizedSlips) {
			this.addToAnalizedSlips(dto);
		}
	}
	
	/**
	 * Unlike the generated getters, this getter neither checks nor logs disposal, so it reads the
	 * field on any instance.
	 */
	public boolean getConvert_unauthorized() {
		return convert_unauthorized;
	}

	public void setConvert_unauthorized(boolean convert_unauthorized) {
		// The setter throws on a disposed instance and fires a change event, but writes no debug
		// line; the old value is boxed as a Boolean to pass it as an Object.
		checkDisposed();
		Boolean oldConvert_unauthorized = this.convert_unauthorized;
		this.convert_unauthorized = convert_unauthorized;
		firePropertyChange("convert_unauthorized", oldConvert_unauthorized, convert_unauthorized);
	}

	public String getExternalId() {
		return externalId;
	}

	/**
	 * Any String, including null, is stored as passed, and the event carries the previous value.
	 */
	public void setExternalId(String externalId) {
		checkDisposed();
		String oldExternalId = this.externalId;
		this.externalId = externalId;
		firePropertyChange("externalId", oldExternalId, externalId);
	}

	@Override
	public void propertyChange(final PropertyChangeEvent evt) {
		evt.getSource();
		// Property changes received by this object are forwarded unchanged to the inherited
		// handler, which decides how they are processed.
		super.propertyChange(evt);
	}
	
}
