/*
 * Maps an account row in table ACCOUNT, holding a name, a number, a cost-type flag and an optional
 * link to a CostCenter, on top of the UUID identity from BaseUUID. Every getter and setter first
 * calls checkDisposed, so once dispose has run any field access throws a RuntimeException.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.JoinColumn;
import javax.persistence.FetchType;
import javax.persistence.ManyToOne;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Index;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;

/**
 * The persistent class for the 'ACCOUNT' corresponding domain entity.
 */
@Entity
@Table(name = "ACCOUNT", indexes = @Index(name = "ACCOUNTUNIQ", columnList = "NUM", unique = true))
public class Account extends BaseUUID implements IEntity {
	/**
	 * The name is the rank-0 domain key, while uniqueness in the database is enforced on NUM
	 * rather than on the name.
	 */
	@DomainKey(rank = 0)
	@Column(name = "NAME")
	private String name;

	/**
	 * Covered by the unique index ACCOUNTUNIQ, so two accounts cannot be stored with the same
	 * number; as a primitive long it defaults to 0, not null.
	 */
	@Column(name = "NUM")
	private long num;

	@Column(name = "COST_TYPE_FUNCTION")
	private boolean costTypeFunction;

	/**
	 * Loaded lazily through the COSTCENTER_ID column; the setter only assigns the field and keeps
	 * no back-reference on the CostCenter side.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "COSTCENTER_ID")
	private CostCenter costcenter;

	static final long serialVersionUID = -5891706862138393910L;

	/**
	 * The constructor.
	 */
	public Account() {
		super();
	}

	/**
	 * Guard shared by all accessors: reading or writing after dispose fails fast with the entity's
	 * toString in the message.
	 */
	private void checkDisposed() {
		if (isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}

	/**
	 * The dispose method is used to manually clean up.
	 */
	@Override
	@Dispose
	public void dispose() {
		// Returning early makes repeated dispose calls harmless, so super.dispose runs at most
		// once per instance.
		if (isDisposed())
			return;
		super.dispose();
	}

	public String getName() {
		checkDisposed();
		return this.name;
	}

	public void setName(String name) {
		checkDisposed();
		this.name = name;
	}

	public long getNum() {
		checkDisposed();
		return this.num;
	}

	public void setNum(long num) {
		checkDisposed();
		this.num = num;
	}

	public boolean getCostTypeFunction() {
		checkDisposed();
		return this.costTypeFunction;
	}

	public void setCostTypeFunction(final boolean costTypeFunction) {
		checkDisposed();
		this.costTypeFunction = costTypeFunction;
	}

	public CostCenter getCostcenter() {
		checkDisposed();
		return this.costcenter;
	}

	public void setCostcenter(final CostCenter costcenter) {
		checkDisposed();
		this.costcenter = costcenter;
	}

	/**
	 * Runs before the entity is removed; the body is empty, so removal currently has no side
	 * effects here.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
		// implement to gain control over the entity life cycle
	}

}
