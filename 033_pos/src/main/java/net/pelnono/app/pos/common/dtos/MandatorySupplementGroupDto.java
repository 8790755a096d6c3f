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
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * <p>DTO class for {@link MandatorySupplementGroup}</p> 
 */
@IsDto
public class MandatorySupplementGroupDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(MandatorySupplementGroupDto.class);

	/**
	 * The name is the domain key of this group and is its only field annotated with DomainKey.
	 */
	@DomainKey(rank = 0)
	private String name;
	private boolean conditional;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<MandatorySupplementDto> members;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<ProductsMandatoryGroupDto> products;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<CustomersMandatoryGroupDto> customers;

	/** 
	* <p>Constructor</p> 
	*/
	public MandatorySupplementGroupDto() {
		// Called from the constructor so the three relation lists exist before any accessor runs,
		// so a new instance does not start with null lists.
		installLazyCollections();
	}

	/** 
	* install lazy collections
	*/
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();

		// Each list finds its children through the child's "sgroup.id" path. The id is handed over
		// as a serializable lambda instead of a value. It is read when the list resolves, not now,
		// when the id may still be unset, and the DTO stays serializable.
		this.members = new OppositeDtoList<>(this.getMappingContext(), net.pelnono.app.pos.common.dtos.MandatorySupplementDto.class,
				"sgroup.id", (Supplier<Object> & Serializable) () -> this.getId(), this);

		this.products = new OppositeDtoList<>(this.getMappingContext(),
				net.pelnono.app.pos.common.dtos.ProductsMandatoryGroupDto.class, "sgroup.id",
				(Supplier<Object> & Serializable) () -> this.getId(), this);

		this.customers = new OppositeDtoList<>(this.getMappingContext(),
				net.pelnono.app.pos.common.dtos.CustomersMandatoryGroupDto.class, "sgroup.id",
				(Supplier<Object> & Serializable) () -> this.getId(), this);

	}

	/**
	 * Setters and collection getters call this and throw once the object is disposed. Scalar
	 * getters only log and still return the last value.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	* overrides the basic dispose method.
	*/
	@Override
	@Dispose
	public void dispose() {
		// A repeated dispose returns here without calling super.dispose again.
		if (isDisposed()) {
			return;
		}

		super.dispose();

	}

	/** 
	* Returns the property name.
	* @return String
	*/
	public String getName() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.name;
	}

	/** 
	* Modifies the property name.
	* @param String name
	*/
	public void setName(String name) {
		checkDisposed();

		// Logs only when the reference differs, but the event below is fired either way.
		// Suppressing unchanged values is left to firePropertyChange.
		if (log.isDebugEnabled() && this.name != name) {
			log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", this.hashCode(), this.name, name,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final java.lang.String oldName = this.name;
		this.name = name;
		firePropertyChange("name", oldName, name);
	}

	/** 
	* Returns the property conditional.
	* @return boolean
	*/
	public boolean getConditional() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.conditional;
	}

	/** 
	* Modifies the property conditional.
	* @param boolean conditional
	*/
	public void setConditional(boolean conditional) {
		checkDisposed();

		if (log.isDebugEnabled() && this.conditional != conditional) {
			log.debug("firePropertyChange(\"conditional\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.conditional, conditional, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxed because the change event carries objects, not primitives.
		final java.lang.Boolean oldConditional = this.conditional;
		this.conditional = conditional;
		firePropertyChange("conditional", oldConditional, conditional);
	}

	/** 
	* Returns an unmodifiable list of members.
	* @return List
	*/
	public List<MandatorySupplementDto> getMembers() {
		// Callers get a read-only view. Changes must go through addToMembers or removeFromMembers
		// so the child's sgroup side stays in step.
		checkDisposed();
		return Collections.unmodifiableList(internalGetMembers());
	}

	/** 
	* Returns the internal list of <MandatorySupplementDto>, creating it if needed.
	 * @return List <MandatorySupplementDto>
	*/
	public List<MandatorySupplementDto> internalGetMembers() {
		if (this.members == null) {
			this.members = new ArrayList<MandatorySupplementDto>();
		}
		return this.members;
	}

	/**
	* Adds the given {@link net.pelnono.app.pos.common.dtos.MandatorySupplementDto} to this dto
	* This method ensures synchronization of the opposite reference
	* @param MandatorySupplementDto mandatorySupplementDto
	*/
	public void addToMembers(MandatorySupplementDto mandatorySupplementDto) {
		// The list is not touched here; membership follows only from setting the child's sgroup. A
		// null argument throws NullPointerException.
		checkDisposed();
		mandatorySupplementDto.setSgroup(this);
	}

	/**
	* Removes the given {@link MandatorySupplementDto} from this dto instance.
	* This method ensures synchronization of the opposite reference
	* @param MandatorySupplementDto mandatorySupplementDto
	*/
	public void removeFromMembers(MandatorySupplementDto mandatorySupplementDto) {
		checkDisposed();
		// the single setters keep synchronization
		mandatorySupplementDto.setSgroup(null);
	}

	/**
	* Adds the given {@link net.pelnono.app.pos.common.dtos.MandatorySupplementDto} to the internal collection.
	* @param MandatorySupplementDto mandatorySupplementDto
	*/
	public void internalAddToMembers(MandatorySupplementDto mandatorySupplementDto) {
		// In mapping mode the element is not added at all. The remove counterpart below still
		// removes, just without an event.
		if (!MappingContext.isMappingMode()) {
			List<net.pelnono.app.pos.common.dtos.MandatorySupplementDto> oldList = null;
			Object oldValue;
			// The snapshot is taken before the add so old and new values are different objects. If
			// the live list were on both sides, listeners could not tell what changed. An opposite
			// list supplies its own copy; a plain list is copied here.
			if (internalGetMembers() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList) internalGetMembers()).copy();
			} else {
				oldValue = new ArrayList<net.pelnono.app.pos.common.dtos.MandatorySupplementDto>(internalGetMembers());
			}
			internalGetMembers().add(mandatorySupplementDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"members\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue,
						internalGetMembers(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("members", oldValue, internalGetMembers());
		}
	}

	/**
	* Removes the given {@link MandatorySupplementDto} from the internal collection.
	* @param MandatorySupplementDto mandatorySupplementDto
	*/
	public void internalRemoveFromMembers(MandatorySupplementDto mandatorySupplementDto) {
		if (!MappingContext.isMappingMode()) {
			List<net.pelnono.app.pos.common.dtos.MandatorySupplementDto> oldList = null;
			Object oldValue;
			if (internalGetMembers() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList) internalGetMembers()).copy();
			} else {
				oldValue = new ArrayList<net.pelnono.app.pos.common.dtos.MandatorySupplementDto>(internalGetMembers());
			}
			internalGetMembers().remove(mandatorySupplementDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"members\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue,
						internalGetMembers(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("members", oldValue, internalGetMembers());
		} else {
			// Mapping mode skips notification but still applies the removal.
			internalGetMembers().remove(mandatorySupplementDto);
		}
	}

	/**
	* Modifies the opposite Members.
	* You may not pass the internal List to avoid unmodifieable exceptions
	* @param List<MandatorySupplementDto> members
	*/
	public void setMembers(List<MandatorySupplementDto> members) {
		checkDisposed();
		// Loops over an array snapshot because each removal goes through the child's setter and
		// may change this same list during the loop.
		if (internalGetMembers().size() > 0) {
			for (MandatorySupplementDto dto : internalGetMembers().toArray(new MandatorySupplementDto[this.members.size()])) {
				removeFromMembers(dto);
			}
		}
		// A null argument only clears the current members. An empty list has the same effect.
		if (members == null) {
			return;
		}
		// Each element is linked through addToMembers, so a null element throws partway through
		// and leaves the earlier ones added.
		for (MandatorySupplementDto dto : members) {
			addToMembers(dto);
		}
	}

	/** 
	* Returns an unmodifiable list of products.
	* @return List
	*/
	public List<ProductsMandatoryGroupDto> getProducts() {
		checkDisposed();
		// Same rules as getMembers: a read-only view, and changes go through addToProducts or
		// removeFromProducts.
		return Collections.unmodifiableList(internalGetProducts());
	}

	/** 
	* Returns the internal list of <ProductsMandatoryGroupDto>, creating it if needed.
	 * @return List <ProductsMandatoryGroupDto>
	*/
	public List<ProductsMandatoryGroupDto> internalGetProducts() {
		if (this.products == null) {
			this.products = new ArrayList<ProductsMandatoryGroupDto>();
		}
		return this.products;
	}

	/**
	* Adds the given {@link net.pelnono.app.pos.common.dtos.ProductsMandatoryGroupDto} to this dto
	* This method ensures synchronization of the opposite reference
	* @param ProductsMandatoryGroupDto productsMandatoryGroupDto
	*/
	public void addToProducts(ProductsMandatoryGroupDto productsMandatoryGroupDto) {
		checkDisposed();
		// As with members, the list follows from the child's sgroup.
		productsMandatoryGroupDto.setSgroup(this);
	}

	/**
	* Removes the given {@link ProductsMandatoryGroupDto} from this dto instance.
	* This method ensures synchronization of the opposite reference
	* @param ProductsMandatoryGroupDto productsMandatoryGroupDto
	*/
	public void removeFromProducts(ProductsMandatoryGroupDto productsMandatoryGroupDto) {
		checkDisposed();
		// the single setters keep synchronization
		productsMandatoryGroupDto.setSgroup(null);
	}

	/**
	* Adds the given {@link net.pelnono.app.pos.common.dtos.ProductsMandatoryGroupDto} to the internal collection.
	* @param ProductsMandatoryGroupDto productsMandatoryGroupDto
	*/
	public void internalAddToProducts(ProductsMandatoryGroupDto productsMandatoryGroupDto) {
		if (!MappingContext.isMappingMode()) {
			List<net.pelnono.app.pos.common.dtos.ProductsMandatoryGroupDto> oldList = null;
			Object oldValue;
			// The snapshot is taken before the add so listeners receive distinct old and new
			// values.
			if (internalGetProducts() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList) internalGetProducts()).copy();
			} else {
				oldValue = new ArrayList<net.pelnono.app.pos.common.dtos.ProductsMandatoryGroupDto>(internalGetProducts());
			}
			internalGetProducts().add(productsMandatoryGroupDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"products\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue,
						internalGetProducts(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("products", oldValue, internalGetProducts());
		}
	}

	/**
	* Removes the given {@link ProductsMandatoryGroupDto} from the internal collection.
	* @param ProductsMandatoryGroupDto productsMandatoryGroupDto
	*/
	public void internalRemoveFromProducts(ProductsMandatoryGroupDto productsMandatoryGroupDto) {
		if (!MappingContext.isMappingMode()) {
			List<net.pelnono.app.pos.common.dtos.ProductsMandatoryGroupDto> oldList = null;
			Object oldValue;
			if (internalGetProducts() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList) internalGetProducts()).copy();
			} else {
				oldValue = new ArrayList<net.pelnono.app.pos.common.dtos.ProductsMandatoryGroupDto>(internalGetProducts());
			}
			internalGetProducts().remove(productsMandatoryGroupDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"products\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue,
						internalGetProducts(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("products", oldValue, internalGetProducts());
		} else {
			// Mapping mode skips the event but still removes.
			internalGetProducts().remove(productsMandatoryGroupDto);
		}
	}

	/**
	* Modifies the opposite Products.
	* You may not pass the internal List to avoid unmodifieable exceptions
	* @param List<ProductsMandatoryGroupDto> products
	*/
	public void setProducts(List<ProductsMandatoryGroupDto> products) {
		checkDisposed();
		// The array snapshot keeps the loop independent of removals made through the child's
		// setter. A null argument only clears.
		if (internalGetProducts().size() > 0) {
			for (ProductsMandatoryGroupDto dto : internalGetProducts()
					.toArray(new ProductsMandatoryGroupDto[this.products.size()])) {
				removeFromProducts(dto);
			}
		}
		if (products == null) {
			return;
		}
		for (ProductsMandatoryGroupDto dto : products) {
			addToProducts(dto);
		}
	}

	/** 
	* Returns an unmodifiable list of customers.
	* @return List
	*/
	public List<CustomersMandatoryGroupDto> getCustomers() {
		checkDisposed();
		// Same rules as getMembers: a read-only view, and changes go through addToCustomers or
		// removeFromCustomers.
		return Collections.unmodifiableList(internalGetCustomers());
	}

	/** 
	* Returns the internal list of <CustomersMandatoryGroupDto>, creating it if needed.
	 * @return List <CustomersMandatoryGroupDto>
	*/
	public List<CustomersMandatoryGroupDto> internalGetCustomers() {
		if (this.customers == null) {
			this.customers = new ArrayList<CustomersMandatoryGroupDto>();
		}
		return this.customers;
	}

	/**
	* Adds the given {@link net.pelnono.app.pos.common.dtos.CustomersMandatoryGroupDto} to this dto
	* This method ensures synchronization of the opposite reference
	* @param CustomersMandatoryGroupDto customersMandatoryGroupDto
	*/
	public void addToCustomers(CustomersMandatoryGroupDto customersMandatoryGroupDto) {
		checkDisposed();
		// As with members, the list follows from the child's sgroup.
		customersMandatoryGroupDto.setSgroup(this);
	}

	/**
	* Removes the given {@link CustomersMandatoryGroupDto} from this dto instance.
	* This method ensures synchronization of the opposite reference
	* @param CustomersMandatoryGroupDto customersMandatoryGroupDto
	*/
	public void removeFromCustomers(CustomersMandatoryGroupDto customersMandatoryGroupDto) {
		checkDisposed();
		// the single setters keep synchronization
		customersMandatoryGroupDto.setSgroup(null);
	}

	/**
	* Adds the given {@link net.pelnono.app.pos.common.dtos.CustomersMandatoryGroupDto} to the internal collection.
	* @param CustomersMandatoryGroupDto customersMandatoryGroupDto
	*/
	public void internalAddToCustomers(CustomersMandatoryGroupDto customersMandatoryGroupDto) {
		if (!MappingContext.isMappingMode()) {
			List<net.pelnono.app.pos.common.dtos.CustomersMandatoryGroupDto> oldList = null;
			Object oldValue;
			// The snapshot is taken before the add so listeners receive distinct old and new
			// values.
			if (internalGetCustomers() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList) internalGetCustomers()).copy();
			} else {
				oldValue = new ArrayList<net.pelnono.app.pos.common.dtos.CustomersMandatoryGroupDto>(
						internalGetCustomers());
			}
			internalGetCustomers().add(customersMandatoryGroupDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"customers\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue,
						internalGetCustomers(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("customers", oldValue, internalGetCustomers());
		}
	}

	/**
	* Removes the given {@link CustomersMandatoryGroupDto} from the internal collection.
	* @param CustomersMandatoryGroupDto customersMandatoryGroupDto
	*/
	public void internalRemoveFromCustomers(CustomersMandatoryGroupDto customersMandatoryGroupDto) {
		if (!MappingContext.isMappingMode()) {
			List<net.pelnono.app.pos.common.dtos.CustomersMandatoryGroupDto> oldList = null;
			Object oldValue;
			if (internalGetCustomers() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList) internalGetCustomers()).copy();
			} else {
				oldValue = new ArrayList<net.pelnono.app.pos.common.dtos.CustomersMandatoryGroupDto>(
						internalGetCustomers());
			}
			internalGetCustomers().remove(customersMandatoryGroupDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"customers\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue,
						internalGetCustomers(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("customers", oldValue, internalGetCustomers());
		} else {
			// Mapping mode skips the event but still removes.
			internalGetCustomers().remove(customersMandatoryGroupDto);
		}
	}

	/**
	* Modifies the opposite Customers.
	* You may not pass the internal List to avoid unmodifieable exceptions
	* @param List<CustomersMandatoryGroupDto> customers
	*/
	public void setCustomers(List<CustomersMandatoryGroupDto> customers) {
		checkDisposed();
		// The array snapshot keeps the loop independent of removals made through the child's
		// setter. A null argument only clears.
		if (internalGetCustomers().size() > 0) {
			for (CustomersMandatoryGroupDto dto : internalGetCustomers()
					.toArray(new CustomersMandatoryGroupDto[this.customers.size()])) {
				removeFromCustomers(dto);
			}
		}
		if (customers == null) {
			return;
		}
		for (CustomersMandatoryGroupDto dto : customers) {
			addToCustomers(dto);
		}
	}

	/** 
	* {@inheritDoc} 
	*/
	@Override
	public void propertyChange(final PropertyChangeEvent event) {

		event.getSource();

		super.propertyChange(event);
	}

}
