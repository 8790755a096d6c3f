/*
 * Wraps a CashDrawerZreport entity for data-interchange code, forwarding each setter to the entity
 * and raising a Boolean flag for that field, which the matching get...Changed method returns. The
 * flags start as null and are written only by setters, always with true. The drawer and currency
 * references can be set from a raw entity or from a cover, and their getters build a new cover
 * around the stored reference. Each constructor notifies the thread-bound data-interchange
 * service, if present, and extendEntityToCoverMap adds this cover to a shared map keyed by entity.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashDrawerDay;
import net.pelnono.app.pos.common.entities.CashDrawerZreport;
import net.pelnono.app.pos.common.entities.Currency;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CashDrawerZreportCover implements IEntityCover<CashDrawerZreport> {

	/**
	 * Starts from a new, empty entity. The notification names the entity type and is skipped when
	 * no service is bound to the thread.
	 */
	public CashDrawerZreportCover() {
		log.debug("instantiated");
		setEntity(new CashDrawerZreport());
		referencedEntityCovers = new ArrayList<>();

		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashDrawerZreport");
		}
	}

	/**
	 * Keeps the given entity reference as is, and wrapping it raises none of the flags.
	 */
	public CashDrawerZreportCover(CashDrawerZreport entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<>();

		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashDrawerZreport");
		}
	}

	private static final Logger log = LoggerFactory.getLogger(CashDrawerZreportCover.class);

	protected CashDrawerZreport entity;

	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Each flag is null until its setter runs and true afterwards. Read it with
	 * Boolean.TRUE.equals to avoid unboxing a null.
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

	protected void finalize() {
		referencedEntityCovers.clear();

		log.debug("finalize called");
	}

	/**
	 * Replaces the wrapped entity but keeps any flags already raised.
	 */
	public void setEntity(final CashDrawerZreport entity) {
		this.entity = entity;

	}

	public CashDrawerZreport getEntity() {
		return entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * Reads the cover's entity field directly, so a null cover throws NullPointerException before
	 * the flag is set.
	 */
	public void setDrawerFromCover(CashDrawerDayCover drawer) {
		entity.setDrawer(drawer.entity);
		drawerChanged = true;
	}

	public void setDrawer(CashDrawerDay drawer) {
		entity.setDrawer(drawer);
		drawerChanged = true;
	}

	/**
	 * Wraps the stored drawer in a new cover on each call, and returns null when no drawer is
	 * stored.
	 */
	public CashDrawerDayCover getDrawer() {
		if (entity.getDrawer() != null) {
			return new CashDrawerDayCover(entity.getDrawer());
		}
		return null;
	}

	/**
	 * For example, setNum(3) writes 3 to the entity and getNumChanged then returns true.
	 * setNum(null) also raises the flag, because the value is never inspected.
	 */
	public void setNum(Integer num) {

		entity.setNum(num);
		numChanged = true;
	}

	public Integer getNum() {
		return entity.getNum();
	}

	public void setWat(String wat) {

		entity.setWat(wat);
		watChanged = true;
	}

	public String getWat() {
		return entity.getWat();
	}

	public void setIndented(String indented) {

		entity.setIndented(indented);
		indentedChanged = true;
	}

	public String getIndented() {
		return entity.getIndented();
	}

	public void setValu(String valu) {

		entity.setValu(valu);
		valuChanged = true;
	}

	public String getValu() {
		return entity.getValu();
	}

	public void setPsum(String psum) {

		entity.setPsum(psum);
		psumChanged = true;
	}

	public String getPsum() {
		return entity.getPsum();
	}

	public void setRowtype(Integer rowtype) {

		entity.setRowtype(rowtype);
		rowtypeChanged = true;
	}

	public Integer getRowtype() {
		return entity.getRowtype();
	}

	public void setContent(Integer content) {

		entity.setContent(content);
		contentChanged = true;
	}

	public Integer getContent() {
		return entity.getContent();
	}

	public void setCurrencyFromCover(CurrencyCover currency) {
		entity.setCurrency(currency.entity);
		currencyChanged = true;
	}

	public void setCurrency(Currency currency) {
		entity.setCurrency(currency);
		currencyChanged = true;
	}

	/**
	 * Returns null when the entity has no currency; otherwise a new CurrencyCover is built on
	 * every call.
	 */
	public CurrencyCover getCurrency() {
		if (entity.getCurrency() != null) {
			return new CurrencyCover(entity.getCurrency());
		}
		return null;
	}

	public void setId(String id) {

		entity.setId(id);
		idChanged = true;
	}

	public String getId() {
		return entity.getId();
	}

	public void setVersion(Integer version) {

		entity.setVersion(version);
	}

	public Integer getVersion() {
		return entity.getVersion();
	}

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

	/**
	 * Visits referenced covers before putting this one, so this cover wins if one of them
	 * registers the same entity key.
	 */
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(entity, this);
	}

	public String toString() {
		StringBuilder result = new StringBuilder();

		return result.toString();
	}

}
