/*
 * Wraps a WeighingPosition entity for data interchange. Each property read and write is forwarded
 * to the wrapped entity, and each setter records in a Boolean flag that it touched its property.
 * References to other entities can be set either as raw entities or through their cover classes,
 * and getters hand those references back in freshly built covers. Tare contributions added via
 * addToTares keep their covers in referencedEntityCovers, which extendEntityToCoverMap walks so
 * the graph can be mapped from entity to cover. Both constructors announce the creation to the
 * data interchange service when one is bound to the current worker thread.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashPosition;
import net.pelnono.app.pos.common.entities.CashWeightInput;
import net.pelnono.app.pos.common.entities.Cashier;
import net.pelnono.app.pos.common.entities.Processor;
import net.pelnono.app.pos.common.entities.TareContribution;
import net.pelnono.app.pos.common.entities.WeighingPosition;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WeighingPositionCover implements IEntityCover<WeighingPosition> {
    /**
     * Starts from a new empty entity. The cover list must exist before any addToTares call. The
     * creation notice is skipped when no service is bound to this thread.
     */
    public WeighingPositionCover() {
        log.debug("instantiated");
        setEntity(new WeighingPosition());
        referencedEntityCovers = new ArrayList<>();

        IDataInterchange datainterchange = getDataInterchangeService();
        if (datainterchange != null) {
            datainterchange.notifyOfEntityCreation("WeighingPosition");
        }
    }

    /**
     * Stores the given entity reference as is, so setters on this cover change that same object.
     */
    public WeighingPositionCover(WeighingPosition wrappedEntity) {
        log.debug("instantiated");
        setEntity(wrappedEntity);
        referencedEntityCovers = new ArrayList<>();

        IDataInterchange datainterchange = getDataInterchangeService();
        if (datainterchange != null) {
            datainterchange.notifyOfEntityCreation("WeighingPosition");
        }
    }

    private final static Logger log = LoggerFactory.getLogger(WeighingPositionCover.class);

    protected WeighingPosition entity;

    /**
     * Holds the covers of tare contributions added through addToTares, and extendEntityToCoverMap
     * recurses into these. Setting the whole tare list or adding a raw entity leaves this list
     * untouched.
     */
    protected ArrayList<IEntityCover> referencedEntityCovers;

    /**
     * Change flags stay null, not false, until the matching setter runs, so callers must treat
     * null as unchanged. Nothing in this class resets them.
     */
    protected Boolean idChanged;
    protected Boolean versionChanged;
    protected Boolean positionChanged;
    protected Boolean counterChanged;
    protected Boolean bbdChanged;
    protected Boolean batchChanged;
    protected Boolean animalIdChanged;
    protected Boolean startingChanged;
    protected Boolean proceedingChanged;
    protected Boolean quantityChanged;
    protected Boolean tareChanged;
    protected Boolean grossChanged;
    protected Boolean inputChanged;
    protected Boolean cashierChanged;
    protected Boolean taresChanged;

    @Override
    protected void finalize() {
        referencedEntityCovers.clear();
        log.debug("finalize called");
    }

    @Override
    public void setEntity(WeighingPosition entity) {
        this.entity = entity;
    }

    @Override
    public WeighingPosition getEntity() {
        return entity;
    }

    public IDataInterchange getDataInterchangeService() {
        return WorkerThreadServiceBinder.getDataInterchangeService();
    }

    /**
     * Takes the entity straight out of the given cover, so a null cover throws
     * NullPointerException. setPosition passes its argument through unchecked.
     */
    public void setPositionFromCover(CashPositionCover position) {
        entity.setPosition(position.entity);
        positionChanged = true;
    }

    public void setPosition(CashPosition position) {
        entity.setPosition(position);
        positionChanged = true;
    }

    /**
     * Builds a new cover on each call, so two calls never return the same instance. Returns null
     * when no position is set.
     */
    public CashPositionCover getPosition() {
        if (entity.getPosition() != null) {
            return new CashPositionCover(entity.getPosition());
        } else {
            return null;
        }
    }

    public void setCounter(Integer counter) {
        entity.setCounter(counter);
        counterChanged = true;
    }

    public Integer getCounter() {
        return entity.getCounter();
    }

    public void setBbd(Date bbd) {
        entity.setBbd(bbd);
        bbdChanged = true;
    }

    public Date getBbd() {
        return entity.getBbd();
    }

    public void setBatch(String batch) {
        entity.setBatch(batch);
        batchChanged = true;
    }

    public String getBatch() {
        return entity.getBatch();
    }

    public void setAnimalId(String animalId) {
        entity.setAnimalId(animalId);
        animalIdChanged = true;
    }

    public String getAnimalId() {
        return entity.getAnimalId();
    }

    public void setStartingFromCover(ProcessorCover starting) {
        entity.setStarting(starting.entity);
        startingChanged = true;
    }

    public void setStarting(Processor starting) {
        entity.setStarting(starting);
        startingChanged = true;
    }

    public ProcessorCover getStarting() {
        if (entity.getStarting() != null) {
            return new ProcessorCover(entity.getStarting());
        } else {
            return null;
        }
    }

    public void setProceedingFromCover(ProcessorCover proceeding) {
        entity.setProceeding(proceeding.entity);
        proceedingChanged = true;
    }

    public void setProceeding(Processor proceeding) {
        entity.setProceeding(proceeding);
        proceedingChanged = true;
    }

    public ProcessorCover getProceeding() {
        if (entity.getProceeding() != null) {
            return new ProcessorCover(entity.getProceeding());
        } else {
            return null;
        }
    }

    public void setQuantity(Integer quantity) {
        entity.setQuantity(quantity);
        quantityChanged = true;
    }

    public Integer getQuantity() {
        return entity.getQuantity();
    }

    public void setTare(Double tare) {
        entity.setTare(tare);
        tareChanged = true;
    }

    public Double getTare() {
        return entity.getTare();
    }

    public void setGross(Double gross) {
        entity.setGross(gross);
        grossChanged = true;
    }

    public Double getGross() {
        return entity.getGross();
    }

    public void setInputFromCover(CashWeightInputCover input) {
        entity.setInput(input.entity);
        inputChanged = true;
    }

    public void setInput(CashWeightInput input) {
        entity.setInput(input);
        inputChanged = true;
    }

    public CashWeightInputCover getInput() {
        if (entity.getInput() != null) {
            return new CashWeightInputCover(entity.getInput());
        } else {
            return null;
        }
    }

    public void setCashierFromCover(CashierCover cashier) {
        entity.setCashier(cashier.entity);
        cashierChanged = true;
    }

    public void setCashier(Cashier cashier) {
        entity.setCashier(cashier);
        cashierChanged = true;
    }

    public CashierCover getCashier() {
        if (entity.getCashier() != null) {
            return new CashierCover(entity.getCashier());
        } else {
            return null;
        }
    }

    /**
     * Unwraps each cover into a new list that replaces the entity's tares. An empty input sets an
     * empty list, and a null input throws NullPointerException. The covers are not added to
     * referencedEntityCovers, so extendEntityToCoverMap will not visit them.
     */
    public void setTaresFromCover(List<TareContributionCover> tares) {
        List<TareContribution> reflist = new ArrayList<>();
        for (TareContributionCover e : tares) {
            reflist.add(e.entity);
        }
        entity.setTares(reflist);
        taresChanged = true;
    }

    public void setTares(List<TareContribution> tares) {
        entity.setTares(tares);
        taresChanged = true;
    }

    /**
     * Only this method registers a child cover: it adds the entity to the tares and keeps the
     * cover so that later map building reaches it.
     */
    public void addToTares(TareContributionCover refCover) {
        entity.addToTares(refCover.entity);
        referencedEntityCovers.add(refCover);
        taresChanged = true;
    }

    /**
     * Adds the raw entity only. No cover is recorded and taresChanged keeps its current value.
     */
    public void addToTaresFromEntity(TareContribution ref) {
        entity.addToTares(ref);
    }

    /**
     * Returns a fresh list of new covers, so adding to or removing from it does not change the
     * entity's tares.
     */
    public List<TareContributionCover> getTares() {
        List<TareContributionCover> coverlist = new ArrayList<>();
        for (TareContribution e : entity.getTares()) {
            coverlist.add(new TareContributionCover(e));
        }
        return coverlist;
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
        return idChanged;
    }

    public Boolean getVersionChanged() {
        return versionChanged;
    }

    public Boolean getPositionChanged() {
        return positionChanged;
    }

    public Boolean getCounterChanged() {
        return counterChanged;
    }

    public Boolean getBbdChanged() {
        return bbdChanged;
    }

    public Boolean getBatchChanged() {
        return batchChanged;
    }

    public Boolean getAnimalIdChanged() {
        return animalIdChanged;
    }

    public Boolean getStartingChanged() {
        return startingChanged;
    }

    public Boolean getProceedingChanged() {
        return proceedingChanged;
    }

    public Boolean getQuantityChanged() {
        return quantityChanged;
    }

    public Boolean getTareChanged() {
        return tareChanged;
    }

    public Boolean getGrossChanged() {
        return grossChanged;
    }

    public Boolean getInputChanged() {
        return inputChanged;
    }

    public Boolean getCashierChanged() {
        return cashierChanged;
    }

    public Boolean getTaresChanged() {
        return taresChanged;
    }

    /**
     * Each registered child cover extends the map before this cover puts its own entry under its
     * wrapped entity. A later put with an equal key replaces an earlier one, so this cover's entry
     * wins over any child entry for the same entity.
     */
    @Override
    public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
        for (IEntityCover refCover : referencedEntityCovers) {
            refCover.extendEntityToCoverMap(entityToCoverMap);
        }

        entityToCoverMap.put(entity, this);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();

        return result.toString();
    }
}
