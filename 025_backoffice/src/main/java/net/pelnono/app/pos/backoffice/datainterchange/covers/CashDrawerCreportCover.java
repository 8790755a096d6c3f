package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashDrawerClose;
import net.pelnono.app.pos.common.entities.CashDrawerCreport;
import net.pelnono.app.pos.common.entities.Currency;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wraps one CashDrawerCreport and records which attributes were set through this cover. Every
 * accessor goes straight to the wrapped entity.
 */
@SuppressWarnings("all")
public class CashDrawerCreportCover implements IEntityCover<CashDrawerCreport> {
	private final static Logger log = LoggerFactory.getLogger(CashDrawerCreportCover.class);

	// This class aims to buffer a real entity
	protected CashDrawerCreport entity;

	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Each change flag stays null until its setter runs and is never reset here. Callers must read
	 * null as "not set".
	 */
	protected Boolean idChanged;

	protected Boolean versionChanged;

	protected Boolean drawerChanged;

	protected Boolean numChanged;

	protected Boolean watChanged;

	protected Boolean indentedChanged;

	protected Boolean valuChanged;

	protected Boolean psumChanged;

	protected Boolean rowtypeChanged;

	protected Boolean contentChanged;

	protected Boolean currencyChanged;

	// Default constructor
	public CashDrawerCreportCover() {
		super();
		log.debug("instantiated");
		this.setEntity(new CashDrawerCreport());
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
		// The service may be null. When it is, the creation is not announced.
		IDataInterchange datainterchange = this.getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashDrawerCreport");
		}
	}

	// Constructor wrapping an existing entity
	public CashDrawerCreportCover(CashDrawerCreport entity) {
		super();
		log.debug("instantiated");
		// The entity is not checked. If it is null, every accessor below throws
		// NullPointerException.
		this.setEntity(entity);
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = this.getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashDrawerCreport");
		}
	}

	@Override
	protected void finalize() {
		this.referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	// Performs the binding to the buffered entity
	@Override
	public void setEntity(CashDrawerCreport entity) {
		this.entity = entity;
	}

	// Returns the buffered entity
	@Override
	public CashDrawerCreport getEntity() {
		return this.entity;
	}

	// convenience method
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	// Setter for related attribute drawer
	public void setDrawerFromCover(CashDrawerCloseCover drawer) {
		// A null cover throws NullPointerException here. The cover is not added to
		// referencedEntityCovers.
		this.entity.setDrawer(drawer.entity);
		this.drawerChanged = true;
	}

	public void setDrawer(CashDrawerClose drawer) {
		this.entity.setDrawer(drawer);
		this.drawerChanged = true;
	}

	// Getter for related attribute drawer
	public CashDrawerCloseCover getDrawer() {
		if(this.entity.getDrawer() != null) {
			// Every call builds a fresh cover, and that cover announces another creation. Two
			// calls never return the same object.
			return new CashDrawerCloseCover(this.entity.getDrawer());
		} else {
			return null;
		}
	}

	// Setter for attribute num
	public void setNum(Integer num) {
		this.entity.setNum(num);
		this.numChanged = true;
	}

	// Getter for attribute num
	public Integer getNum() {
		return this.entity.getNum();
	}

	// Setter for attribute wat
	public void setWat(String wat) {
		this.entity.setWat(wat);
		this.watChanged = true;
	}

	// Getter for attribute wat
	public String getWat() {
		return this.entity.getWat();
	}

	// Setter for attribute indented
	public void setIndented(String indented) {
		this.entity.setIndented(indented);
		this.indentedChanged = true;
	}

	// Getter for attribute indented
	public String getIndented() {
		return this.entity.getIndented();
	}

	// Setter for attribute valu
	public void setValu(String valu) {
		this.entity.setValu(valu);
		this.valuChanged = true;
	}

	// Getter for attribute valu
	public String getValu() {
		return this.entity.getValu();
	}

	// Setter for attribute psum
	public void setPsum(String psum) {
		this.entity.setPsum(psum);
		this.psumChanged = true;
	}

	// Getter for attribute psum
	public String getPsum() {
		return this.entity.getPsum();
	}

	// Setter for attribute rowtype
	public void setRowtype(Integer rowtype) {
		this.entity.setRowtype(rowtype);
		this.rowtypeChanged = true;
	}

	// Getter for attribute rowtype
	public Integer getRowtype() {
		return this.entity.getRowtype();
	}

	// Setter for attribute content
	public void setContent(Integer content) {
		this.entity.setContent(content);
		this.contentChanged = true;
	}

	// Getter for attribute content
	public Integer getContent() {
		return this.entity.getContent();
	}

	// Setter for related attribute currency
	public void setCurrencyFromCover(CurrencyCover currency) {
		// A null cover throws NullPointerException here. The cover is not registered, so
		// extendEntityToCoverMap will not reach it.
		this.entity.setCurrency(currency.entity);
		this.currencyChanged = true;
	}

	public void setCurrency(Currency currency) {
		this.entity.setCurrency(currency);
		this.currencyChanged = true;
	}

	// Getter for related attribute currency
	public CurrencyCover getCurrency() {
		if(this.entity.getCurrency() != null) {
			return new CurrencyCover(this.entity.getCurrency());
		} else {
			return null;
		}
	}

	// Setter for attribute id
	public void setId(String id) {
		this.entity.setId(id);
		this.idChanged = true;
	}

	// Getter for attribute id
	public String getId() {
		return this.entity.getId();
	}

	// Setter for attribute version
	public void setVersion(Integer version) {
		// Unlike the other setters, this raises no flag. versionChanged is never assigned in this
		// class, so its getter stays null.
		this.entity.setVersion(version);
	}

	// Getter for attribute version
	public Integer getVersion() {
		return this.entity.getVersion();
	}

	// Getter for changed attributes

	public Boolean getIdChanged() {
		return this.idChanged;
	}

	public Boolean getVersionChanged() {
		return this.versionChanged;
	}

	public Boolean getDrawerChanged() {
		return this.drawerChanged;
	}

	public Boolean getNumChanged() {
		return this.numChanged;
	}

	public Boolean getWatChanged() {
		return this.watChanged;
	}

	public Boolean getIndentedChanged() {
		return this.indentedChanged;
	}

	public Boolean getValuChanged() {
		return this.valuChanged;
	}

	public Boolean getPsumChanged() {
		return this.psumChanged;
	}

	public Boolean getRowtypeChanged() {
		return this.rowtypeChanged;
	}

	public Boolean getContentChanged() {
		return this.contentChanged;
	}

	public Boolean getCurrencyChanged() {
		return this.currencyChanged;
	}

	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// No method of this class adds to referencedEntityCovers. Unless other code fills that
		// protected list, this loop does nothing and only this cover's own entry is put.
		for(IEntityCover refCover : this.referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(this.entity, this);
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();

		return result.toString();
	}
}
