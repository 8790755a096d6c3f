/*
 * Holds one system product record as a DTO with four lazily resolved single references (product,
 * type, possuppl, salestax), a lazily loaded list of SystemproductReasonDto, and plain value
 * fields, and reports every change through firePropertyChange. The reference getters pull the
 * referenced DTO from the detached entity on first read. The $$...Resolved flags stop repeat loads
 * and stop a lazy load from overwriting an explicitly set value. The setters keep both ends
 * consistent by unlinking from the old referenced DTO and linking to the new one. The reasons list
 * is owned by the reason side: SystemproductReasonDto.setSystemproduct calls back into
 * internalAddToReasons or internalRemoveFromReasons.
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
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class SystemproductDto extends BaseUUIDDto
		implements IDto, Serializable, PropertyChangeListener {

	/**
	 * Reference to a logger
	 */
	private static Logger log = LoggerFactory.getLogger(SystemproductDto.class);

	/**
	 * Many-to-one reference that stays null until it is set or lazily resolved by getProduct;
	 * type, possuppl and salestax below work the same way.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private MproductDto product;

	/**
	 * Becomes true once product has been resolved or explicitly set; from then on getProduct
	 * returns the field as it is, even when null, and never calls the resolver again.
	 */
	@Hidden
	private boolean $$productResolved;
	@DomainReference
	@FilterDepth(depth = 0)
	private SystemproductTypeDto type;

	@Hidden
	private boolean $$typeResolved;
	@DomainReference
	@FilterDepth(depth = 0)
	private PositionSupplementTypeDto possuppl;

	@Hidden
	private boolean $$possupplResolved;
	private boolean selectable;
	@DomainReference
	@FilterDepth(depth = 0)
	private SalesTaxDto salestax;

	@Hidden
	private boolean $$salestaxResolved;
	/**
	 * Reverse side of SystemproductReasonDto.systemproduct; the constructor replaces it with a
	 * lazy OppositeDtoList, and the methods below read and change it only through
	 * internalGetReasons.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<SystemproductReasonDto> reasons;
	@DomainKey(rank = 0)
	@Hidden
	private String dkname;

	private String buttonCaption;

	private int buttonIndex;

	private String declaration;


	public SystemproductDto() {
		super();
		// Runs after super() so that reasons is already a lazy list before any getter or add call
		// touches it.
		installLazyCollections();
	}

	/**
	 * Override to install lazy-loading collections
	 */
	protected void installLazyCollections() {
		super.installLazyCollections();
		// Loads the reasons whose systemproduct.id equals this DTO's id; the id is passed as a
		// supplier, so the list gets whatever getId returns when it asks, and the intersection
		// cast makes the lambda serializable along with the DTO.
		reasons = new OppositeDtoList<SystemproductReasonDto>(getMappingContext(), SystemproductReasonDto.class,
				"systemproduct.id", (Serializable & Supplier<Object>) () -> getId(), this);
	}

	/**
	 * Guard for the reference getters and the set, add and remove methods: any such call after
	 * dispose fails with a RuntimeException naming this DTO.
	 */
	private void checkDisposed() {
		if (isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}

	/**
	 * Frees up resources used by this DTO
	 */
	@Dispose
	public void dispose() {
		// A second dispose call returns here, so super.dispose runs only for the first one.
		if (isDisposed()) {
			return;
		}

		super.dispose();
	}

	public MproductDto getProduct() {
		checkDisposed();
		// Resolves only when all of these hold: not yet resolved, field still null, a detached
		// entity present, and the context not mapping to an entity. Example: on a DTO built from
		// an entity with product null, the first call loads the product and later calls return the
		// field.
		if (!$$productResolved && product == null) {

			if (!$$productResolved && entityDetached != null) {
				if (!getMappingContext().isToEntityMapping()) {
					// The flag is set before resolve, so a resolve that returns null is not
					// retried; while mapping to an entity the flag stays false, so a later read
					// can still load.
					$$productResolved = true;
					@SuppressWarnings({ "unchecked", "rawtypes" })
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(
							getMappingContext(), this.entityDetached, getClass(), MproductDto.class, "product");
					product = (MproductDto) resolver.resolve();
				}
			}
		}
		return product;
	}

	public void setProduct(MproductDto product) {
		checkDisposed();
		// Clearing a reference that was never loaded first loads it, so the current product is
		// known and gets internalRemoveFromSystemproduct below.
		if (product == null && !$$productResolved) {
			// triggers lazy-loading
			getProduct();
		}
		// The order matters: unlink from the old product, store and announce the new value, then
		// link to the new product, so both sides agree after the call.
		if (this.product != null) {
			this.product.internalRemoveFromSystemproduct(this);
		}
		internalSetProduct(product);
		if (this.product != null) {
			this.product.internalAddToSystemproduct(this);
		}
	}

	public void internalSetProduct(MproductDto product) {
		// Marks the reference resolved even for null, so a later getProduct cannot replace an
		// explicit value with a lazy load; only this side changes.
		$$productResolved = true;
		if (log.isDebugEnabled() && this.product != product) {
			log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "product", this.hashCode(),
					this.product, product, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final MproductDto old = this.product;
		this.product = product;
		firePropertyChange("product", old, product);
	}

	public boolean is$$productResolved() {
		return $$productResolved;
	}
	/**
	 * Same lazy resolution as getProduct, for the type property.
	 */
	public SystemproductTypeDto getType() {
		checkDisposed();
		if (!$$typeResolved && type == null) {

			if (!$$typeResolved && entityDetached != null) {
				if (!getMappingContext().isToEntityMapping()) {
					$$typeResolved = true;
					@SuppressWarnings({ "unchecked", "rawtypes" })
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(
							getMappingContext(), this.entityDetached, getClass(), SystemproductTypeDto.class, "type");
					type = (SystemproductTypeDto) resolver.resolve();
				}
			}
		}
		return type;
	}

	public void setType(SystemproductTypeDto type) {
		checkDisposed();
		if (type == null && !$$typeResolved) {
			// triggers lazy-loading
			getType();
		}
		if (this.type != null) {
			this.type.internalRemoveFromSystemproduct(this);
		}
		internalSetType(type);
		if (this.type != null) {
			this.type.internalAddToSystemproduct(this);
		}
	}

	public void internalSetType(SystemproductTypeDto type) {
		$$typeResolved = true;
		if (log.isDebugEnabled() && this.type != type) {
			log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "type", this.hashCode(), this.type,
					type, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final SystemproductTypeDto old = this.type;
		this.type = type;
		firePropertyChange("type", old, type);
	}

	public boolean is$$typeResolved() {
		return $$typeResolved;
	}
	public PositionSupplementTypeDto getPossuppl() {
		checkDisposed();
		if (!$$possupplResolved && possuppl == null) {

			if (!$$possupplResolved && entityDetached != null) {
				if (!getMappingContext().isToEntityMapping()) {
					$$possupplResolved = true;
					@SuppressWarnings({ "unchecked", "rawtypes" })
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(
							getMappingContext(), this.entityDetached, getClass(), PositionSupplementTypeDto.class,
							"possuppl");
					possuppl = (PositionSupplementTypeDto) resolver.resolve();
				}
			}
		}
		return possuppl;
	}

	/**
	 * Same unlink, store, link sequence as setProduct, through the opposite's
	 * internalRemoveFromSystemproducts and internalAddToSystemproducts.
	 */
	public void setPossuppl(PositionSupplementTypeDto possuppl) {
		checkDisposed();
		if (possuppl == null && !$$possupplResolved) {
			// triggers lazy-loading
			getPossuppl();
		}
		if (this.possuppl != null) {
			this.possuppl.internalRemoveFromSystemproducts(this);
		}
		internalSetPossuppl(possuppl);
		if (this.possuppl != null) {
			this.possuppl.internalAddToSystemproducts(this);
		}
	}

	public void internalSetPossuppl(PositionSupplementTypeDto possuppl) {
		$$possupplResolved = true;
		if (log.isDebugEnabled() && this.possuppl != possuppl) {
			log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "possuppl", this.hashCode(),
					this.possuppl, possuppl, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final PositionSupplementTypeDto old = this.possuppl;
		this.possuppl = possuppl;
		firePropertyChange("possuppl", old, possuppl);
	}

	public boolean is$$possupplResolved() {
		return $$possupplResolved;
	}
	/**
	 * After dispose this only logs at debug level and still returns the value, unlike the
	 * reference getters, which throw.
	 */
	public boolean getSelectable() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return selectable;
	}

	public void setSelectable(boolean selectable) {
		checkDisposed();
		if (log.isDebugEnabled() && this.selectable != selectable) {
			log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "selectable", this.hashCode(),
					this.selectable, selectable, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxed to Boolean so the old and new values reach firePropertyChange as objects.
		Boolean old = this.selectable;
		this.selectable = selectable;
		firePropertyChange("selectable", old, selectable);
	}

	public SalesTaxDto getSalestax() {
		checkDisposed();
		if (!$$salestaxResolved && salestax == null) {

			if (!$$salestaxResolved && entityDetached != null) {
				if (!getMappingContext().isToEntityMapping()) {
					$$salestaxResolved = true;
					@SuppressWarnings({ "unchecked", "rawtypes" })
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(
							getMappingContext(), this.entityDetached, getClass(), SalesTaxDto.class, "salestax");
					salestax = (SalesTaxDto) resolver.resolve();
				}
			}
		}
		return salestax;
	}

	public void setSalestax(SalesTaxDto salestax) {
		checkDisposed();
		if (salestax == null && !$$salestaxResolved) {
			// triggers lazy-loading
			getSalestax();
		}
		if (this.salestax != null) {
			this.salestax.internalRemoveFromSystemproducts(this);
		}
		internalSetSalestax(salestax);
		if (this.salestax != null) {
			this.salestax.internalAddToSystemproducts(this);
		}
	}

	public void internalSetSalestax(SalesTaxDto salestax) {
		$$salestaxResolved = true;
		if (log.isDebugEnabled() && this.salestax != salestax) {
			log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "salestax", this.hashCode(),
					this.salestax, salestax, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final SalesTaxDto old = this.salestax;
		this.salestax = salestax;
		firePropertyChange("salestax", old, salestax);
	}

	public boolean is$$salestaxResolved() {
		return $$salestaxResolved;
	}
	/**
	 * Returns a read-only view; changes go through addToReasons, removeFromReasons or setReasons.
	 */
	public List<SystemproductReasonDto> getReasons() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetReasons());
	}

	public List<SystemproductReasonDto> internalGetReasons() {
		// Falls back to an empty ArrayList if no lazy list is installed, so callers never get
		// null.
		if (reasons == null) {
			reasons = new ArrayList<net.pelnono.app.pos.common.dtos.SystemproductReasonDto>();
		}
		return this.reasons;
	}

	/**
	 * The reason DTO owns the relation: its setSystemproduct moves it off any previous product and
	 * then calls internalAddToReasons here, so this method never changes the list itself.
	 */
	public void addToReasons(SystemproductReasonDto systemproductReasonDto) {
		checkDisposed();
		// replace or remove old opposite
		systemproductReasonDto.setSystemproduct(this);
	}

	/**
	 * Detaches through the owner side: setSystemproduct(null) calls internalRemoveFromReasons on
	 * whichever product the reason points to.
	 */
	public void removeFromReasons(SystemproductReasonDto systemproductReasonDto) {
		checkDisposed();
		systemproductReasonDto.setSystemproduct(null);
	}

	/**
	 * Adds without setting any back-link and is called from
	 * SystemproductReasonDto.setSystemproduct; in mapping mode the call does nothing.
	 */
	public void internalAddToReasons(SystemproductReasonDto systemproductReasonDto) {
		if (!MappingContext.isMappingMode()) {
			List<SystemproductReasonDto> oldList = null;
			if (internalGetReasons() instanceof AbstractOppositeDtoList) {
				// Snapshot of the list before the add, made with copy for the lazy list, so
				// listeners get the old contents as a list separate from the new.
				oldList = ((AbstractOppositeDtoList<SystemproductReasonDto>) internalGetReasons()).copy();
			} else {
				oldList = new ArrayList<SystemproductReasonDto>(internalGetReasons());
			}
			internalGetReasons().add(systemproductReasonDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "reasons", this.hashCode(),
						oldList, internalGetReasons(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("reasons", oldList, internalGetReasons());
		}
	}

	/**
	 * Mirrors internalAddToReasons, except that in mapping mode the element is still removed, only
	 * without an event.
	 */
	public void internalRemoveFromReasons(SystemproductReasonDto systemproductReasonDto) {
		if (!MappingContext.isMappingMode()) {
			List<SystemproductReasonDto> oldList = null;
			if (internalGetReasons() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<SystemproductReasonDto>) internalGetReasons()).copy();
			} else {
				oldList = new ArrayList<SystemproductReasonDto>(internalGetReasons());
			}
			internalGetReasons().remove(systemproductReasonDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "reasons", this.hashCode(),
						oldList, internalGetReasons(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("reasons", oldList, internalGetReasons());
		} else {
			internalGetReasons().remove(systemproductReasonDto);
		}
	}

	/***
	 * <p>
	 * <b>Note:</b>
	 * {@link net.pelnono.app.pos.common.dtos.SystemproductReasonDto#systemproduct SystemproductReasonDto#systemproduct}
	 * is the owner of the relationship.
	 * </p>
	 * <p>
	 * Add the object to this list via
	 * {@link net.pelnono.app.pos.common.dtos.SystemproductReasonDto#setSystemproduct SystemproductReasonDto#setSystemproduct}
	 * on the other side of the relation.
	 * </p>
	 * 
	 * @param reasons
	 */
	public void setReasons(List<SystemproductReasonDto> reasons) {
		checkDisposed();
		// Iterates over an array copy because each removeFromReasons calls back into
		// internalRemoveFromReasons and shrinks the live list. Example: with reasons A and B,
		// setReasons([C]) unlinks A and B, then links C.
		for (SystemproductReasonDto dto : internalGetReasons().toArray(new SystemproductReasonDto[this.reasons.size()])) {
			removeFromReasons(dto);
		}
		// A null argument leaves the list empty after the removals above.
		if (reasons == null) {
			return;
		}
		for (SystemproductReasonDto dto : reasons) {
			addToReasons(dto);
		}
	}

	public String getDkname() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return dkname;
	}

	public void setDkname(String dkname) {
		checkDisposed();
		if (log.isDebugEnabled() && this.dkname != dkname) {
			log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "dkname", this.hashCode(), this.dkname,
					dkname, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String old = this.dkname;
		this.dkname = dkname;
		firePropertyChange("dkname", old, dkname);
	}

	/**
	 * This getter and the two below skip the disposal check entirely.
	 */
	public String getButtonCaption() {
		return buttonCaption;
	}

	public void setButtonCaption(String buttonCaption) {
		checkDisposed();
		String oldButtonCaption = this.buttonCaption;
		this.buttonCaption = buttonCaption;
		firePropertyChange("buttonCaption", oldButtonCaption, buttonCaption);
	}

	public int getButtonIndex() {
		return buttonIndex;
	}

	public void setButtonIndex(int buttonIndex) {
		checkDisposed();
		// Boxed to Integer for firePropertyChange, as with selectable.
		Integer oldButtonIndex = this.buttonIndex;
		this.buttonIndex = buttonIndex;
		firePropertyChange("buttonIndex", oldButtonIndex, buttonIndex);
	}

	public String getDeclaration() {
		return declaration;
	}

	public void setDeclaration(String declaration) {
		checkDisposed();
		String oldDeclaration = this.declaration;
		this.declaration = declaration;
		firePropertyChange("declaration", oldDeclaration, declaration);
	}

	/**
	 * Adds nothing of its own; every event reaches the superclass handler unchanged.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		Object source = evt.getSource();
		super.propertyChange(evt);
	}
}
