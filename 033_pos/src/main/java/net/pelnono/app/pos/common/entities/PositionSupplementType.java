/*
 * Maps one row of the POSITION_SUPPLEMENT_TYPE table to a JPA entity. The entity holds plain
 * columns, three lazily loaded many-to-one references and five one-to-many child lists whose
 * owning side is the child. Most public getters and setters first call checkDisposed and then
 * route the read or write through a matching _persistence_get_/_persistence_set_ accessor. That
 * accessor checks the fetch group and reports old and new values through
 * _persistence_propertyChange; for the three references it also keeps a ValueHolder and the plain
 * field in step. Child lists change when a child's back-reference is set, and the
 * internalAdd/internalRemove methods are the hooks that edit the lists themselves. preRemove
 * clears every child's back-reference, and the reflective _persistence_get/_persistence_set
 * dispatch on attribute names and hand unknown names to BaseUUID.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * The two indexes serve lookups by ecode and by name; isDisposed, the property-change hooks and
 * the fetch-group checks used throughout are inherited, not declared here.
 */
@Entity
@Table(name = "POSITION_SUPPLEMENT_TYPE", indexes = {
		@Index(columnList = "ECODE", name = "POSITION_SUPPLEMENT_TYPEECODEIDX"),
		@Index(columnList = "NAME", name = "POSITION_SUPPLEMENT_TYPEI1") })
public class PositionSupplementType extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	// Domain key of rank 0; the @UIGroup "features" places this field and the next four in the
	// same UI group.
	@Column(name = "NAME")
	@DomainKey(rank = 0)
	@UIGroup(name = "features")
	private String name;

	@Column(name = "PREFIX")
	@UIGroup(name = "features")
	private String prefix;

	@Column(name = "MODE")
	@UIGroup(name = "features")
	private net.pelnono.app.pos.common.entities.TypePosSupp mode;

	// Indexed on its own by POSITION_SUPPLEMENT_TYPEECODEIDX, so queries filtering on ecode alone
	// can use that index.
	@Column(name = "ECODE")
	@UIGroup(name = "features")
	private String ecode;

	@Column(name = "TARGET")
	@UIGroup(name = "features")
	private String target;

	// Lazy reference: this field is only a cache that _persistence_get_selType refreshes from
	// _persistence_selType_vh on every read, so code should go through the accessors rather than
	// read it directly.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SEL_TYPE_ID")
	private net.pelnono.app.pos.common.entities.SelectionType selType;

	// Lazy like selType; the authoritative value lives in _persistence_product_vh and is copied
	// into this field whenever the accessor reads it.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PRODUCT_ID")
	private net.pelnono.app.pos.common.entities.ProductSupplementType product;

	// Lazy like the other two references, backed by _persistence_ws_vh; setWs writes only this
	// side and updates no list on WebService.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "WS_ID")
	private net.pelnono.app.pos.common.entities.WebService ws;

	// This field and the next three carry the @UIGroup "WebService", grouping them with the ws
	// reference in the UI.
	@Column(name = "REACTION_ON_RESULT")
	@UIGroup(name = "WebService")
	private net.pelnono.app.pos.common.entities.WsResultReaction reactionOnResult;

	@Column(name = "SOURCE")
	@UIGroup(name = "WebService")
	private String source;

	@Column(name = "RESTRICTED_COLUMNS")
	@UIGroup(name = "WebService")
	private String restrictedColumns;

	@Column(name = "RESTRICTED_TO_VALUES")
	@UIGroup(name = "WebService")
	private String restrictedToValues;

	// mappedBy makes CashPositionSuppl.pType the owning side, so the database link is written from
	// the child; this list is the inverse view and can be null until internalGetSupplements
	// creates it.
	@JoinColumn(name = "SUPPLEMENTS_ID")
	@OneToMany(mappedBy = "pType")
	private List<net.pelnono.app.pos.common.entities.CashPositionSuppl> supplements;

	// Owned by Systemproduct.possuppl; the same back-reference name is used by ChangeReason for
	// the reasons list below.
	@JoinColumn(name = "SYSTEMPRODUCTS_ID")
	@OneToMany(mappedBy = "possuppl")
	private List<net.pelnono.app.pos.common.entities.Systemproduct> systemproducts;

	// Owned by MandatorySupplement.supplement; addToGroups and removeFromGroups set that field.
	@JoinColumn(name = "GROUPS_ID")
	@OneToMany(mappedBy = "supplement")
	private List<net.pelnono.app.pos.common.entities.MandatorySupplement> groups;

	// Owned by WeightSupplement.psType, which addToWeights and removeFromWeights set.
	@JoinColumn(name = "WEIGHTS_ID")
	@OneToMany(mappedBy = "psType")
	private List<net.pelnono.app.pos.common.entities.WeightSupplement> weights;

	// Owned by ChangeReason.possuppl; null until internalGetReasons first creates an empty list.
	@JoinColumn(name = "REASONS_ID")
	@OneToMany(mappedBy = "possuppl")
	private List<net.pelnono.app.pos.common.entities.ChangeReason> reasons;

	@Column(name = "ABREVIATION")
	private String abreviation;

	// This and the following four primitive columns start as false or 0 on a new instance and can
	// never hold null in Java.
	@Column(name = "ADD_TO_POSVIEW")
	private boolean addToPosview;

	@Column(name = "ALTERNATIVE_VALUESET")
	private int alternativeValueset;

	@Column(name = "ANNOUNCABLE")
	private int announcable;

	@Column(name = "IS_REFERENCE")
	private boolean isReference;

	@Column(name = "PRINT_AFFIX_FOR_SKU")
	private int printAffixForSku;

	static final long serialVersionUID = 2535820564576536075L;

	// value holders for the lazily loaded references
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_product_vh;

	// Holder for the lazy selType reference, created on first use by
	// _persistence_initialize_selType_vh and cloned in _persistence_post_clone.
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_selType_vh;

	// Holder for the lazy ws reference; same lifecycle as the other two holders.
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_ws_vh;

	// No-argument constructor, as JPA requires for instantiating entities.
	public PositionSupplementType() {
		super();
	}

	// Guards the public accessors: once isDisposed returns true, any guarded call fails with a
	// RuntimeException whose message includes this object's toString.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	// Returns early when isDisposed is already true, so repeated calls do not reach super.dispose
	// again.
	@Dispose
	@Override
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * Gets for name
	 *
	 * @return value of name
	 */
	public String getName() {
		// Reads through _persistence_get_name rather than the field so the fetch-group check runs
		// before the value is returned.
		checkDisposed();
		return _persistence_get_name();
	}

	/**
	 * Sets for name
	 * 
	 * @param name
	 */
	public void setName(final String name) {
		checkDisposed();
		// The persistence setter reports the old and new name to the change listener before
		// storing the new one.
		_persistence_set_name(name);
	}

	/**
	 * Gets for prefix
	 *
	 * @return value of prefix
	 */
	public String getPrefix() {
		checkDisposed();
		return _persistence_get_prefix();
	}

	/**
	 * Sets for prefix
	 * 
	 * @param prefix
	 */
	public void setPrefix(final String prefix) {
		checkDisposed();
		_persistence_set_prefix(prefix);
	}

	/**
	 * Gets for mode
	 *
	 * @return value of mode
	 */
	public net.pelnono.app.pos.common.entities.TypePosSupp getMode() {
		checkDisposed();
		// Returns whatever is stored, including null when no mode has been set.
		return _persistence_get_mode();
	}

	/**
	 * Sets for mode
	 * 
	 * @param mode
	 */
	public void setMode(final net.pelnono.app.pos.common.entities.TypePosSupp mode) {
		checkDisposed();
		_persistence_set_mode(mode);
	}

	/**
	 * Gets for ecode
	 *
	 * @return value of ecode
	 */
	public String getEcode() {
		checkDisposed();
		return _persistence_get_ecode();
	}

	/**
	 * Sets for ecode
	 * 
	 * @param ecode
	 */
	public void setEcode(final String ecode) {
		checkDisposed();
		_persistence_set_ecode(ecode);
	}

	/**
	 * Gets for target
	 *
	 * @return value of target
	 */
	public String getTarget() {
		checkDisposed();
		return _persistence_get_target();
	}

	/**
	 * Sets for target
	 * 
	 * @param target
	 */
	public void setTarget(final String target) {
		checkDisposed();
		_persistence_set_target(target);
	}

	/**
	 * Gets for selType
	 *
	 * @return value of selType
	 */
	public net.pelnono.app.pos.common.entities.SelectionType getSelType() {
		checkDisposed();
		// Goes through the value holder, so the first call after loading may trigger the lazy
		// fetch of the SelectionType.
		return _persistence_get_selType();
	}

	/**
	 * Sets for selType
	 * 
	 * @param selType
	 */
	public void setSelType(final net.pelnono.app.pos.common.entities.SelectionType selType) {
		checkDisposed();
		// The old SelectionType must drop this entity from its supplements list before the field
		// changes, because after the overwrite the old reference is no longer reachable.
		if (_persistence_get_selType() != null) {
			_persistence_get_selType().internalRemoveFromSupplements(this);
		}
		// Example: moving from type A to B calls A.internalRemoveFromSupplements(this), stores B,
		// then B.internalAddToSupplements(this); passing null performs only the removal, and
		// passing the current value removes and re-adds this entity.
		this.internalSetSelType(selType);
		if (_persistence_get_selType() != null) {
			_persistence_get_selType().internalAddToSupplements(this);
		}
	}

	// Writes the reference without touching the SelectionType's supplements list and without the
	// disposed check, so a direct caller must update that list itself.
	public void internalSetSelType(final net.pelnono.app.pos.common.entities.SelectionType selType) {
		_persistence_set_selType(selType);
	}

	/**
	 * Gets for product
	 *
	 * @return value of product
	 */
	public net.pelnono.app.pos.common.entities.ProductSupplementType getProduct() {
		checkDisposed();
		return _persistence_get_product();
	}

	/**
	 * Sets for product
	 * 
	 * @param product
	 */
	public void setProduct(final net.pelnono.app.pos.common.entities.ProductSupplementType product) {
		checkDisposed();
		// Same two-sided update as setSelType, but against the product's positions list: the old
		// product loses this entity before the new one gains it.
		if (_persistence_get_product() != null) {
			_persistence_get_product().internalRemoveFromPositions(this);
		}
		this.internalSetProduct(product);
		if (_persistence_get_product() != null) {
			_persistence_get_product().internalAddToPositions(this);
		}
	}

	// Writes only this side of the product relation and skips checkDisposed.
	public void internalSetProduct(final net.pelnono.app.pos.common.entities.ProductSupplementType product) {
		_persistence_set_product(product);
	}

	/**
	 * Gets for ws
	 *
	 * @return value of ws
	 */
	public net.pelnono.app.pos.common.entities.WebService getWs() {
		checkDisposed();
		return _persistence_get_ws();
	}

	/**
	 * Sets for ws
	 * 
	 * @param ws
	 */
	public void setWs(final net.pelnono.app.pos.common.entities.WebService ws) {
		checkDisposed();
		// Only the reference here is written; unlike selType and product, no inverse list is
		// maintained.
		_persistence_set_ws(ws);
	}

	/**
	 * Gets for reactionOnResult
	 *
	 * @return value of reactionOnResult
	 */
	public net.pelnono.app.pos.common.entities.WsResultReaction getReactionOnResult() {
		checkDisposed();
		return _persistence_get_reactionOnResult();
	}

	/**
	 * Sets for reactionOnResult
	 * 
	 * @param reactionOnResult
	 */
	public void setReactionOnResult(final net.pelnono.app.pos.common.entities.WsResultReaction reactionOnResult) {
		checkDisposed();
		_persistence_set_reactionOnResult(reactionOnResult);
	}

	/**
	 * Gets for source
	 *
	 * @return value of source
	 */
	public String getSource() {
		checkDisposed();
		return _persistence_get_source();
	}

	/**
	 * Sets for source
	 * 
	 * @param source
	 */
	public void setSource(final String source) {
		checkDisposed();
		_persistence_set_source(source);
	}

	/**
	 * Gets for restrictedColumns
	 *
	 * @return value of restrictedColumns
	 */
	public String getRestrictedColumns() {
		checkDisposed();
		return _persistence_get_restrictedColumns();
	}

	/**
	 * Sets for restrictedColumns
	 * 
	 * @param restrictedColumns
	 */
	public void setRestrictedColumns(final String restrictedColumns) {
		checkDisposed();
		_persistence_set_restrictedColumns(restrictedColumns);
	}

	/**
	 * Gets for restrictedToValues
	 *
	 * @return value of restrictedToValues
	 */
	public String getRestrictedToValues() {
		checkDisposed();
		return _persistence_get_restrictedToValues();
	}

	/**
	 * Sets for restrictedToValues
	 * 
	 * @param restrictedToValues
	 */
	public void setRestrictedToValues(final String restrictedToValues) {
		checkDisposed();
		_persistence_set_restrictedToValues(restrictedToValues);
	}

	/**
	 * Gets for supplements
	 *
	 * @return value of supplements
	 */
	public List<net.pelnono.app.pos.common.entities.CashPositionSuppl> getSupplements() {
		checkDisposed();
		// The returned view reflects later changes to the backing list but rejects edits with
		// UnsupportedOperationException; use addToSupplements, removeFromSupplements or
		// setSupplements to change membership.
		return java.util.Collections.unmodifiableList(this.internalGetSupplements());
	}

	/**
	 * Sets for supplements
	 * 
	 * @param supplements
	 */
	public void setSupplements(final List<net.pelnono.app.pos.common.entities.CashPositionSuppl> supplements) {
		// Replaces the whole relation: each current child is detached first, looping over a copy
		// so the loop is unaffected if detaching shrinks the live list, then each element of the
		// argument is attached; an empty argument leaves the relation empty and a null argument
		// fails at the second loop.
		for (net.pelnono.app.pos.common.entities.CashPositionSuppl oldElement : new java.util.ArrayList<>(
				this.internalGetSupplements())) {
			this.removeFromSupplements(oldElement);
		}
		for (net.pelnono.app.pos.common.entities.CashPositionSuppl newElement : supplements) {
			this.addToSupplements(newElement);
		}
	}

	public List<net.pelnono.app.pos.common.entities.CashPositionSuppl> internalGetSupplements() {
		// Creates the list on first access so callers never receive null; because creation goes
		// through _persistence_set_supplements, it is reported as a change from null to an empty
		// list.
		if (_persistence_get_supplements() == null) {
			_persistence_set_supplements(new ArrayList<>());
		}
		return _persistence_get_supplements();
	}

	public void addToSupplements(final net.pelnono.app.pos.common.entities.CashPositionSuppl cashPositionSuppl) {
		checkDisposed();
		// Attaches by setting the child's back-reference through setPType; this method does not
		// touch the list directly.
		cashPositionSuppl.setPType(this);
	}

	public void removeFromSupplements(final net.pelnono.app.pos.common.entities.CashPositionSuppl cashPositionSuppl) {
		checkDisposed();
		// Detaches by clearing the child's back-reference; passing null fails with a
		// NullPointerException on the call.
		cashPositionSuppl.setPType(null);
	}

	public void internalAddToSupplements(final net.pelnono.app.pos.common.entities.CashPositionSuppl cashPositionSuppl) {
		// Null is ignored, but no duplicate check is made, so adding the same child twice leaves
		// two entries.
		if (cashPositionSuppl == null) {
			return;
		}
		this.internalGetSupplements().add(cashPositionSuppl);
	}

	public void internalRemoveFromSupplements(
			final net.pelnono.app.pos.common.entities.CashPositionSuppl cashPositionSuppl) {
		// Removes the first entry equal to the argument; an absent child leaves the list
		// unchanged.
		this.internalGetSupplements().remove(cashPositionSuppl);
	}

	/**
	 * Gets for systemproducts
	 *
	 * @return value of systemproducts
	 */
	public List<net.pelnono.app.pos.common.entities.Systemproduct> getSystemproducts() {
		checkDisposed();
		// Unmodifiable view over the lazily created list, so an entity with no system products
		// returns an empty list, not null.
		return java.util.Collections.unmodifiableList(this.internalGetSystemproducts());
	}

	/**
	 * Sets for systemproducts
	 * 
	 * @param systemproducts
	 */
	public void setSystemproducts(final List<net.pelnono.app.pos.common.entities.Systemproduct> systemproducts) {
		// Detaches every current system product before attaching the new ones, so an element
		// present in both lists ends up attached.
		for (net.pelnono.app.pos.common.entities.Systemproduct oldElement : new java.util.ArrayList<>(
				this.internalGetSystemproducts())) {
			this.removeFromSystemproducts(oldElement);
		}
		for (net.pelnono.app.pos.common.entities.Systemproduct newElement : systemproducts) {
			this.addToSystemproducts(newElement);
		}
	}

	public List<net.pelnono.app.pos.common.entities.Systemproduct> internalGetSystemproducts() {
		if (_persistence_get_systemproducts() == null) {
			_persistence_set_systemproducts(new ArrayList<>());
		}
		return _persistence_get_systemproducts();
	}

	public void addToSystemproducts(final net.pelnono.app.pos.common.entities.Systemproduct systemproduct) {
		checkDisposed();
		// Membership is expressed through Systemproduct.setPossuppl; the list changes only if
		// something calls internalAddToSystemproducts.
		systemproduct.setPossuppl(this);
	}

	public void removeFromSystemproducts(final net.pelnono.app.pos.common.entities.Systemproduct systemproduct) {
		checkDisposed();
		systemproduct.setPossuppl(null);
	}

	public void internalAddToSystemproducts(final net.pelnono.app.pos.common.entities.Systemproduct systemproduct) {
		// Null entries are skipped rather than stored.
		if (systemproduct == null) {
			return;
		}
		this.internalGetSystemproducts().add(systemproduct);
	}

	public void internalRemoveFromSystemproducts(final net.pelnono.app.pos.common.entities.Systemproduct systemproduct) {
		this.internalGetSystemproducts().remove(systemproduct);
	}

	/**
	 * Gets for groups
	 *
	 * @return value of groups
	 */
	public List<net.pelnono.app.pos.common.entities.MandatorySupplement> getGroups() {
		checkDisposed();
		// Read-only view; changes go through addToGroups or removeFromGroups, which set
		// MandatorySupplement.supplement.
		return java.util.Collections.unmodifiableList(this.internalGetGroups());
	}

	/**
	 * Sets for groups
	 * 
	 * @param groups
	 */
	public void setGroups(final List<net.pelnono.app.pos.common.entities.MandatorySupplement> groups) {
		// Same detach-then-attach order as the other list setters; the copy of the current list
		// keeps iteration stable while elements are detached.
		for (net.pelnono.app.pos.common.entities.MandatorySupplement oldElement : new java.util.ArrayList<>(
				this.internalGetGroups())) {
			this.removeFromGroups(oldElement);
		}
		for (net.pelnono.app.pos.common.entities.MandatorySupplement newElement : groups) {
			this.addToGroups(newElement);
		}
	}

	public List<net.pelnono.app.pos.common.entities.MandatorySupplement> internalGetGroups() {
		if (_persistence_get_groups() == null) {
			_persistence_set_groups(new ArrayList<>());
		}
		return _persistence_get_groups();
	}

	public void addToGroups(final net.pelnono.app.pos.common.entities.MandatorySupplement mandatorySupplement) {
		checkDisposed();
		mandatorySupplement.setSupplement(this);
	}

	public void removeFromGroups(final net.pelnono.app.pos.common.entities.MandatorySupplement mandatorySupplement) {
		checkDisposed();
		mandatorySupplement.setSupplement(null);
	}

	public void internalAddToGroups(
			final net.pelnono.app.pos.common.entities.MandatorySupplement mandatorySupplement) {
		// Null is ignored; a repeated element is stored again.
		if (mandatorySupplement == null) {
			return;
		}
		this.internalGetGroups().add(mandatorySupplement);
	}

	public void internalRemoveFromGroups(
			final net.pelnono.app.pos.common.entities.MandatorySupplement mandatorySupplement) {
		this.internalGetGroups().remove(mandatorySupplement);
	}

	/**
	 * Gets for weights
	 *
	 * @return value of weights
	 */
	public List<net.pelnono.app.pos.common.entities.WeightSupplement> getWeights() {
		checkDisposed();
		// Returns an empty view rather than null when no weights exist, because internalGetWeights
		// creates the list.
		return java.util.Collections.unmodifiableList(this.internalGetWeights());
	}

	/**
	 * Sets for weights
	 * 
	 * @param weights
	 */
	public void setWeights(final List<net.pelnono.app.pos.common.entities.WeightSupplement> weights) {
		for (net.pelnono.app.pos.common.entities.WeightSupplement oldElement : new java.util.ArrayList<>(
				this.internalGetWeights())) {
			this.removeFromWeights(oldElement);
		}
		for (net.pelnono.app.pos.common.entities.WeightSupplement newElement : weights) {
			// Each new element is attached through WeightSupplement.setPsType via addToWeights.
			this.addToWeights(newElement);
		}
	}

	public List<net.pelnono.app.pos.common.entities.WeightSupplement> internalGetWeights() {
		if (_persistence_get_weights() == null) {
			_persistence_set_weights(new ArrayList<>());
		}
		return _persistence_get_weights();
	}

	public void addToWeights(final net.pelnono.app.pos.common.entities.WeightSupplement weightSupplement) {
		checkDisposed();
		weightSupplement.setPsType(this);
	}

	public void removeFromWeights(final net.pelnono.app.pos.common.entities.WeightSupplement weightSupplement) {
		checkDisposed();
		weightSupplement.setPsType(null);
	}

	public void internalAddToWeights(
			final net.pelnono.app.pos.common.entities.WeightSupplement weightSupplement) {
		// Ignores null; no duplicate check.
		if (weightSupplement == null) {
			return;
		}
		this.internalGetWeights().add(weightSupplement);
	}

	public void internalRemoveFromWeights(
			final net.pelnono.app.pos.common.entities.WeightSupplement weightSupplement) {
		this.internalGetWeights().remove(weightSupplement);
	}

	/**
	 * Gets for reasons
	 *
	 * @return value of reasons
	 */
	public List<net.pelnono.app.pos.common.entities.ChangeReason> getReasons() {
		checkDisposed();
		// Read-only view over the reasons list, created empty on first access.
		return java.util.Collections.unmodifiableList(this.internalGetReasons());
	}

	/**
	 * Sets for reasons
	 * 
	 * @param reasons
	 */
	public void setReasons(final List<net.pelnono.app.pos.common.entities.ChangeReason> reasons) {
		for (net.pelnono.app.pos.common.entities.ChangeReason oldElement : new java.util.ArrayList<>(
				this.internalGetReasons())) {
			this.removeFromReasons(oldElement);
		}
		// Attaching is done per element through ChangeReason.setPossuppl; the argument must be
		// non-null.
		for (net.pelnono.app.pos.common.entities.ChangeReason newElement : reasons) {
			this.addToReasons(newElement);
		}
	}

	public List<net.pelnono.app.pos.common.entities.ChangeReason> internalGetReasons() {
		if (_persistence_get_reasons() == null) {
			_persistence_set_reasons(new ArrayList<>());
		}
		return _persistence_get_reasons();
	}

	public void addToReasons(final net.pelnono.app.pos.common.entities.ChangeReason changeReason) {
		checkDisposed();
		changeReason.setPossuppl(this);
	}

	public void removeFromReasons(final net.pelnono.app.pos.common.entities.ChangeReason changeReason) {
		checkDisposed();
		changeReason.setPossuppl(null);
	}

	public void internalAddToReasons(final net.pelnono.app.pos.common.entities.ChangeReason changeReason) {
		if (changeReason == null) {
			return;
		}
		this.internalGetReasons().add(changeReason);
	}

	public void internalRemoveFromReasons(final net.pelnono.app.pos.common.entities.ChangeReason changeReason) {
		this.internalGetReasons().remove(changeReason);
	}

	// The remaining six columns carry no UI group; their accessors follow the same disposed check
	// and persistence routing as the ones above.
	public String getAbreviation() {
		checkDisposed();
		return _persistence_get_abreviation();
	}

	public void setAbreviation(final String abreviation) {
		checkDisposed();
		_persistence_set_abreviation(abreviation);
	}

	// A new instance reads false here until the setter is called.
	public boolean getAddToPosview() {
		checkDisposed();
		return _persistence_get_addToPosview();
	}

	public void setAddToPosview(final boolean addToPosview) {
		checkDisposed();
		_persistence_set_addToPosview(addToPosview);
	}

	// A new instance reads 0 until set; the same holds for announcable and printAffixForSku.
	public int getAlternativeValueset() {
		checkDisposed();
		return _persistence_get_alternativeValueset();
	}

	public void setAlternativeValueset(final int alternativeValueset) {
		checkDisposed();
		_persistence_set_alternativeValueset(alternativeValueset);
	}

	public int getAnnouncable() {
		checkDisposed();
		return _persistence_get_announcable();
	}

	public void setAnnouncable(final int announcable) {
		checkDisposed();
		_persistence_set_announcable(announcable);
	}

	public boolean getIsReference() {
		checkDisposed();
		return _persistence_get_isReference();
	}

	public void setIsReference(final boolean isReference) {
		checkDisposed();
		_persistence_set_isReference(isReference);
	}

	public int getPrintAffixForSku() {
		checkDisposed();
		return _persistence_get_printAffixForSku();
	}

	public void setPrintAffixForSku(final int printAffixForSku) {
		checkDisposed();
		_persistence_set_printAffixForSku(printAffixForSku);
	}

	// Runs as the JPA pre-remove callback and clears the back-reference of every child in all five
	// lists, so no child still points at this entity when it is deleted; each loop walks a copy of
	// its list, as setSupplements does.
	@Override
	@PreRemove
	protected void preRemove() {
		for (net.pelnono.app.pos.common.entities.CashPositionSuppl oldElement : new java.util.ArrayList<>(
				this.internalGetSupplements())) {
			this.removeFromSupplements(oldElement);
		}
		for (net.pelnono.app.pos.common.entities.Systemproduct oldElement : new java.util.ArrayList<>(
				this.internalGetSystemproducts())) {
			this.removeFromSystemproducts(oldElement);
		}
		for (net.pelnono.app.pos.common.entities.MandatorySupplement oldElement : new java.util.ArrayList<>(
				this.internalGetGroups())) {
			this.removeFromGroups(oldElement);
		}
		for (net.pelnono.app.pos.common.entities.WeightSupplement oldElement : new java.util.ArrayList<>(
				this.internalGetWeights())) {
			this.removeFromWeights(oldElement);
		}
		for (net.pelnono.app.pos.common.entities.ChangeReason oldElement : new java.util.ArrayList<>(
				this.internalGetReasons())) {
			this.removeFromReasons(oldElement);
		}
	}

	// Runs after this object has been produced as a clone; the three value holders are cloned so
	// the copy shares no lazy-reference holder with its source.
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_product_vh != null) {
			_persistence_product_vh = (WeavedAttributeValueHolderInterface) _persistence_product_vh.clone();
		}
		if (_persistence_selType_vh != null) {
			_persistence_selType_vh = (WeavedAttributeValueHolderInterface) _persistence_selType_vh.clone();
		}
		if (_persistence_ws_vh != null) {
			_persistence_ws_vh = (WeavedAttributeValueHolderInterface) _persistence_ws_vh.clone();
		}
		// Clears the inherited listener, fetch group, session and primary key on the copy, so none
		// of these carries over from the source object.
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		// Returns the object it was called on, the clone itself.
		return this;
	}

	// Builds a fresh instance through the PersistenceObject constructor below instead of the
	// no-argument one.
	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new PositionSupplementType(object);
	}

	// Only forwards the argument to BaseUUID; no field of this class is set here.
	public PositionSupplementType(PersistenceObject object) {
		super(object);
	}

	// attribute names arrive interned, so identity comparison is used
	@Override
	public Object _persistence_get(String attributeName) {
		// Compared by identity: a name that is equal but not the same String instance matches none
		// of these branches and falls through to super.
		if (attributeName == "restrictedToValues") {
			return restrictedToValues;
		}
		if (attributeName == "product") {
			// Returns the raw field, not the holder's content, so a reference whose holder was
			// installed uninstantiated reads as null here.
			return product;
		}
		if (attributeName == "reasons") {
			return reasons;
		}
		if (attributeName == "prefix") {
			return prefix;
		}
		if (attributeName == "reactionOnResult") {
			return reactionOnResult;
		}
		if (attributeName == "groups") {
			return groups;
		}
		if (attributeName == "source") {
			return source;
		}
		if (attributeName == "weights") {
			return weights;
		}
		if (attributeName == "ecode") {
			return ecode;
		}
		if (attributeName == "target") {
			return target;
		}
		if (attributeName == "mode") {
			return mode;
		}
		if (attributeName == "supplements") {
			return supplements;
		}
		if (attributeName == "selType") {
			return selType;
		}
		if (attributeName == "systemproducts") {
			return systemproducts;
		}
		if (attributeName == "name") {
			return name;
		}
		if (attributeName == "restrictedColumns") {
			return restrictedColumns;
		}
		if (attributeName == "ws") {
			return ws;
		}
		if (attributeName == "abreviation") {
			return abreviation;
		}
		if (attributeName == "addToPosview") {
			return addToPosview;
		}
		if (attributeName == "alternativeValueset") {
			return alternativeValueset;
		}
		if (attributeName == "announcable") {
			return announcable;
		}
		if (attributeName == "isReference") {
			return isReference;
		}
		if (attributeName == "printAffixForSku") {
			return printAffixForSku;
		}
		// Unmatched names are answered by BaseUUID.
		return super._persistence_get(attributeName);
	}

	@Override
	public void _persistence_set(String attributeName, Object value) {
		// Writes fields directly with no property-change event and no fetch-group check; a value
		// of the wrong type throws ClassCastException.
		if (attributeName == "restrictedToValues") {
			restrictedToValues = (String) value;
			return;
		}
		if (attributeName == "product") {
			// Sets only the field; _persistence_product_vh keeps its own value, and the next
			// _persistence_get_product overwrites the field from the holder.
			product = (net.pelnono.app.pos.common.entities.ProductSupplementType) value;
			return;
		}
		if (attributeName == "reasons") {
			reasons = (List) value;
			return;
		}
		if (attributeName == "prefix") {
			prefix = (String) value;
			return;
		}
		if (attributeName == "reactionOnResult") {
			reactionOnResult = (net.pelnono.app.pos.common.entities.WsResultReaction) value;
			return;
		}
		if (attributeName == "groups") {
			groups = (List) value;
			return;
		}
		if (attributeName == "source") {
			source = (String) value;
			return;
		}
		if (attributeName == "weights") {
			weights = (List) value;
			return;
		}
		if (attributeName == "ecode") {
			ecode = (String) value;
			return;
		}
		if (attributeName == "target") {
			target = (String) value;
			return;
		}
		if (attributeName == "mode") {
			mode = (net.pelnono.app.pos.common.entities.TypePosSupp) value;
			return;
		}
		if (attributeName == "supplements") {
			supplements = (List) value;
			return;
		}
		if (attributeName == "selType") {
			selType = (net.pelnono.app.pos.common.entities.SelectionType) value;
			return;
		}
		if (attributeName == "systemproducts") {
			systemproducts = (List) value;
			return;
		}
		if (attributeName == "name") {
			name = (String) value;
			return;
		}
		if (attributeName == "restrictedColumns") {
			restrictedColumns = (String) value;
			return;
		}
		if (attributeName == "ws") {
			ws = (net.pelnono.app.pos.common.entities.WebService) value;
			return;
		}
		if (attributeName == "abreviation") {
			abreviation = (String) value;
			return;
		}
		if (attributeName == "addToPosview") {
			// Unboxes the value, so null for this or any other primitive attribute throws
			// NullPointerException.
			addToPosview = (Boolean) value;
			return;
		}
		if (attributeName == "alternativeValueset") {
			alternativeValueset = (Integer) value;
			return;
		}
		if (attributeName == "announcable") {
			announcable = (Integer) value;
			return;
		}
		if (attributeName == "isReference") {
			isReference = (Boolean) value;
			return;
		}
		if (attributeName == "printAffixForSku") {
			printAffixForSku = (Integer) value;
			return;
		}
		// Unmatched names are written by BaseUUID.
		super._persistence_set(attributeName, value);
	}

	// Calls _persistence_checkFetched for this attribute before reading the field; every plain
	// column below follows this shape.
	public String _persistence_get_restrictedToValues() {
		_persistence_checkFetched("restrictedToValues");
		return restrictedToValues;
	}

	// The change is reported with the old field value before the field is overwritten; swapping
	// these two steps would report the new value as both old and new.
	public void _persistence_set_restrictedToValues(String restrictedToValues) {
		_persistence_checkFetchedForSet("restrictedToValues");
		_persistence_propertyChange("restrictedToValues", this.restrictedToValues, restrictedToValues);
		this.restrictedToValues = restrictedToValues;
	}

	// Wraps the current field in a ValueHolder only when none exists yet, and flags it as newly
	// created so _persistence_get_product_vh reconciles it with the field.
	protected void _persistence_initialize_product_vh() {
		if (_persistence_product_vh == null) {
			_persistence_product_vh = new ValueHolder(product);
			_persistence_product_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	// When the holder follows the field or was just created, the current reference is read and, if
	// it differs by identity from the holder's value, written back through
	// _persistence_set_product, which updates both.
	public WeavedAttributeValueHolderInterface _persistence_get_product_vh() {
		_persistence_initialize_product_vh();
		if (_persistence_product_vh.isCoordinatedWithProperty() || _persistence_product_vh.isNewlyWeavedValueHolder()) {
			net.pelnono.app.pos.common.entities.ProductSupplementType type = _persistence_get_product();
			if (type != _persistence_product_vh.getValue()) {
				_persistence_set_product(type);
			}
		}
		return _persistence_product_vh;
	}

	// Installs a holder supplied from outside; if it is instantiated, its value is copied into the
	// field through the setter, and if not, the field is cleared so the next
	// _persistence_get_product takes its value from the holder.
	public void _persistence_set_product_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_product_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			net.pelnono.app.pos.common.entities.ProductSupplementType type = _persistence_get_product();
			Object value = valueHolder.getValue();
			if (type != value) {
				_persistence_set_product((net.pelnono.app.pos.common.entities.ProductSupplementType) value);
			}
		} else {
			product = null;
		}
	}

	// The holder is the source of truth: each call copies the holder's value into the field, and
	// reading an uninstantiated holder may trigger the lazy load.
	public net.pelnono.app.pos.common.entities.ProductSupplementType _persistence_get_product() {
		_persistence_checkFetched("product");
		_persistence_initialize_product_vh();
		product = (net.pelnono.app.pos.common.entities.ProductSupplementType) _persistence_product_vh.getValue();
		return product;
	}

	// Refreshes the field from the holder first so the change event carries the real old
	// reference, then stores the new one in both field and holder. Example: holder has A and the
	// field is a stale null; set(B) reports A to B rather than null to B.
	public void _persistence_set_product(net.pelnono.app.pos.common.entities.ProductSupplementType product) {
		_persistence_checkFetchedForSet("product");
		_persistence_initialize_product_vh();
		this.product = (net.pelnono.app.pos.common.entities.ProductSupplementType) _persistence_product_vh.getValue();
		_persistence_propertyChange("product", this.product, product);
		this.product = product;
		_persistence_product_vh.setValue(product);
	}

	// Returns the raw list, possibly null; internalGetReasons is the null-safe way in.
	public List _persistence_get_reasons() {
		_persistence_checkFetched("reasons");
		return reasons;
	}

	// Replacing the list object is reported as one change of the whole attribute, not per element.
	public void _persistence_set_reasons(List reasons) {
		_persistence_checkFetchedForSet("reasons");
		_persistence_propertyChange("reasons", this.reasons, reasons);
		this.reasons = reasons;
	}

	public String _persistence_get_prefix() {
		_persistence_checkFetched("prefix");
		return prefix;
	}

	public void _persistence_set_prefix(String prefix) {
		_persistence_checkFetchedForSet("prefix");
		_persistence_propertyChange("prefix", this.prefix, prefix);
		this.prefix = prefix;
	}

	public net.pelnono.app.pos.common.entities.WsResultReaction _persistence_get_reactionOnResult() {
		_persistence_checkFetched("reactionOnResult");
		return reactionOnResult;
	}

	public void _persistence_set_reactionOnResult(net.pelnono.app.pos.common.entities.WsResultReaction reactionOnResult) {
		_persistence_checkFetchedForSet("reactionOnResult");
		_persistence_propertyChange("reactionOnResult", this.reactionOnResult, reactionOnResult);
		this.reactionOnResult = reactionOnResult;
	}

	// Raw access; internalGetGroups wraps this and fills in an empty list when it returns null.
	public List _persistence_get_groups() {
		_persistence_checkFetched("groups");
		return groups;
	}

	public void _persistence_set_groups(List groups) {
		_persistence_checkFetchedForSet("groups");
		_persistence_propertyChange("groups", this.groups, groups);
		this.groups = groups;
	}

	public String _persistence_get_source() {
		_persistence_checkFetched("source");
		return source;
	}

	public void _persistence_set_source(String source) {
		_persistence_checkFetchedForSet("source");
		_persistence_propertyChange("source", this.source, source);
		this.source = source;
	}

	public List _persistence_get_weights() {
		_persistence_checkFetched("weights");
		return weights;
	}

	public void _persistence_set_weights(List weights) {
		_persistence_checkFetchedForSet("weights");
		_persistence_propertyChange("weights", this.weights, weights);
		this.weights = weights;
	}

	public String _persistence_get_ecode() {
		_persistence_checkFetched("ecode");
		return ecode;
	}

	public void _persistence_set_ecode(String ecode) {
		_persistence_checkFetchedForSet("ecode");
		_persistence_propertyChange("ecode", this.ecode, ecode);
		this.ecode = ecode;
	}

	public String _persistence_get_target() {
		_persistence_checkFetched("target");
		return target;
	}

	public void _persistence_set_target(String target) {
		_persistence_checkFetchedForSet("target");
		_persistence_propertyChange("target", this.target, target);
		this.target = target;
	}

	public net.pelnono.app.pos.common.entities.TypePosSupp _persistence_get_mode() {
		_persistence_checkFetched("mode");
		return mode;
	}

	// Stores whatever is passed, null included, after reporting the change.
	public void _persistence_set_mode(net.pelnono.app.pos.common.entities.TypePosSupp mode) {
		_persistence_checkFetchedForSet("mode");
		_persistence_propertyChange("mode", this.mode, mode);
		this.mode = mode;
	}

	public List _persistence_get_supplements() {
		_persistence_checkFetched("supplements");
		return supplements;
	}

	// Called by internalGetSupplements when creating the empty list, so the first access also
	// fires a change event.
	public void _persistence_set_supplements(List supplements) {
		_persistence_checkFetchedForSet("supplements");
		_persistence_propertyChange("supplements", this.supplements, supplements);
		this.supplements = supplements;
	}

	// Creates the selType holder from the current field only once; later calls keep the existing
	// holder.
	protected void _persistence_initialize_selType_vh() {
		if (_persistence_selType_vh == null) {
			_persistence_selType_vh = new ValueHolder(selType);
			_persistence_selType_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	// Same reconciliation as the product holder: a holder that follows the field or was just
	// created is synced before being returned.
	public WeavedAttributeValueHolderInterface _persistence_get_selType_vh() {
		_persistence_initialize_selType_vh();
		if (_persistence_selType_vh.isCoordinatedWithProperty() || _persistence_selType_vh.isNewlyWeavedValueHolder()) {
			net.pelnono.app.pos.common.entities.SelectionType type = _persistence_get_selType();
			if (type != _persistence_selType_vh.getValue()) {
				_persistence_set_selType(type);
			}
		}
		return _persistence_selType_vh;
	}

	// An instantiated holder pushes its value into the field through the setter; an uninstantiated
	// one leaves selType null until the next read loads it through the holder.
	public void _persistence_set_selType_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_selType_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			net.pelnono.app.pos.common.entities.SelectionType type = _persistence_get_selType();
			Object value = valueHolder.getValue();
			if (type != value) {
				_persistence_set_selType((net.pelnono.app.pos.common.entities.SelectionType) value);
			}
		} else {
			selType = null;
		}
	}

	// Each read refreshes selType from the holder, so a value written into the field alone is
	// replaced here.
	public net.pelnono.app.pos.common.entities.SelectionType _persistence_get_selType() {
		_persistence_checkFetched("selType");
		_persistence_initialize_selType_vh();
		selType = (net.pelnono.app.pos.common.entities.SelectionType) _persistence_selType_vh.getValue();
		return selType;
	}

	// Refreshing from the holder before the event makes the reported old value match what the
	// holder held, even when the field was stale.
	public void _persistence_set_selType(net.pelnono.app.pos.common.entities.SelectionType selType) {
		_persistence_checkFetchedForSet("selType");
		_persistence_initialize_selType_vh();
		this.selType = (net.pelnono.app.pos.common.entities.SelectionType) _persistence_selType_vh.getValue();
		_persistence_propertyChange("selType", this.selType, selType);
		this.selType = selType;
		_persistence_selType_vh.setValue(selType);
	}

	public List _persistence_get_systemproducts() {
		_persistence_checkFetched("systemproducts");
		return systemproducts;
	}

	public void _persistence_set_systemproducts(List systemproducts) {
		_persistence_checkFetchedForSet("systemproducts");
		_persistence_propertyChange("systemproducts", this.systemproducts, systemproducts);
		this.systemproducts = systemproducts;
	}

	public String _persistence_get_name() {
		_persistence_checkFetched("name");
		return name;
	}

	public void _persistence_set_name(String name) {
		_persistence_checkFetchedForSet("name");
		_persistence_propertyChange("name", this.name, name);
		this.name = name;
	}

	public String _persistence_get_restrictedColumns() {
		_persistence_checkFetched("restrictedColumns");
		return restrictedColumns;
	}

	public void _persistence_set_restrictedColumns(String restrictedColumns) {
		_persistence_checkFetchedForSet("restrictedColumns");
		_persistence_propertyChange("restrictedColumns", this.restrictedColumns, restrictedColumns);
		this.restrictedColumns = restrictedColumns;
	}

	// Creates the ws holder around the current field on first use only.
	protected void _persistence_initialize_ws_vh() {
		if (_persistence_ws_vh == null) {
			_persistence_ws_vh = new ValueHolder(ws);
			_persistence_ws_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	// Syncs the holder with the field when coordinated or newly created, then returns it.
	public WeavedAttributeValueHolderInterface _persistence_get_ws_vh() {
		_persistence_initialize_ws_vh();
		if (_persistence_ws_vh.isCoordinatedWithProperty() || _persistence_ws_vh.isNewlyWeavedValueHolder()) {
			net.pelnono.app.pos.common.entities.WebService service = _persistence_get_ws();
			if (service != _persistence_ws_vh.getValue()) {
				_persistence_set_ws(service);
			}
		}
		return _persistence_ws_vh;
	}

	// Either copies an instantiated holder's value into ws through the setter, which may fire a
	// change event, or clears ws for an uninstantiated holder.
	public void _persistence_set_ws_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_ws_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			net.pelnono.app.pos.common.entities.WebService service = _persistence_get_ws();
			Object value = valueHolder.getValue();
			if (service != value) {
				_persistence_set_ws((net.pelnono.app.pos.common.entities.WebService) value);
			}
		} else {
			ws = null;
		}
	}

	// Reads ws from its holder on every call, which may trigger the lazy load.
	public net.pelnono.app.pos.common.entities.WebService _persistence_get_ws() {
		_persistence_checkFetched("ws");
		_persistence_initialize_ws_vh();
		ws = (net.pelnono.app.pos.common.entities.WebService) _persistence_ws_vh.getValue();
		return ws;
	}

	// Old value comes from the holder, not the possibly stale field; both field and holder end up
	// holding the new service.
	public void _persistence_set_ws(net.pelnono.app.pos.common.entities.WebService ws) {
		_persistence_checkFetchedForSet("ws");
		_persistence_initialize_ws_vh();
		this.ws = (net.pelnono.app.pos.common.entities.WebService) _persistence_ws_vh.getValue();
		_persistence_propertyChange("ws", this.ws, ws);
		this.ws = ws;
		_persistence_ws_vh.setValue(ws);
	}

	public String _persistence_get_abreviation() {
		_persistence_checkFetched("abreviation");
		return abreviation;
	}

	public void _persistence_set_abreviation(String abreviation) {
		_persistence_checkFetchedForSet("abreviation");
		_persistence_propertyChange("abreviation", this.abreviation, abreviation);
		this.abreviation = abreviation;
	}

	public boolean _persistence_get_addToPosview() {
		_persistence_checkFetched("addToPosview");
		return addToPosview;
	}

	public void _persistence_set_addToPosview(boolean addToPosview) {
		_persistence_checkFetchedForSet("addToPosview");
		// Boxes both primitives because _persistence_propertyChange takes object values; the field
		// is written only after the event.
		_persistence_propertyChange("addToPosview", new Boolean(this.addToPosview), new Boolean(addToPosview));
		this.addToPosview = addToPosview;
	}

	public int _persistence_get_alternativeValueset() {
		_persistence_checkFetched("alternativeValueset");
		return alternativeValueset;
	}

	public void _persistence_set_alternativeValueset(int alternativeValueset) {
		_persistence_checkFetchedForSet("alternativeValueset");
		// Both old and new counts are boxed for the change event before the field is overwritten.
		_persistence_propertyChange("alternativeValueset", new Integer(this.alternativeValueset), new Integer(alternativeValueset));
		this.alternativeValueset = alternativeValueset;
	}

	public int _persistence_get_announcable() {
		_persistence_checkFetched("announcable");
		return announcable;
	}

	public void _persistence_set_announcable(int announcable) {
		_persistence_checkFetchedForSet("announcable");
		_persistence_propertyChange("announcable", new Integer(this.announcable), new Integer(announcable));
		this.announcable = announcable;
	}

	public boolean _persistence_get_isReference() {
		_persistence_checkFetched("isReference");
		return isReference;
	}

	public void _persistence_set_isReference(boolean isReference) {
		_persistence_checkFetchedForSet("isReference");
		// Boxed old and new flags go to the listener, then the primitive field is updated.
		_persistence_propertyChange("isReference", new Boolean(this.isReference), new Boolean(isReference));
		this.isReference = isReference;
	}

	public int _persistence_get_printAffixForSku() {
		_persistence_checkFetched("printAffixForSku");
		return printAffixForSku;
	}

	public void _persistence_set_printAffixForSku(int printAffixForSku) {
		_persistence_checkFetchedForSet("printAffixForSku");
		// Reports old and new values as Integer objects, then stores the primitive.
		_persistence_propertyChange("printAffixForSku", new Integer(this.printAffixForSku), new Integer(printAffixForSku));
		this.printAffixForSku = printAffixForSku;
	}
}
