/*
 * Wraps a WeightSupplement entity for data interchange. Every setter writes through to the wrapped
 * entity and raises a Boolean flag for that property, and getters read straight from it. The
 * supplement type reference can be set as a raw entity or from its cover, and it is returned
 * wrapped in a new cover. Nothing in this class adds to referencedEntityCovers, so mapping
 * entities to covers records only this cover.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.PositionSupplementType;
import net.pelnono.app.pos.common.entities.WeightSupplement;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WeightSupplementCover implements IEntityCover<WeightSupplement> {
    /**
     * Creates a fresh entity. When a data interchange service is bound to this worker thread, it
     * reports the creation.
     */
    public WeightSupplementCover() {
        log.debug("instantiated");
        setEntity(new WeightSupplement());
        referencedEntityCovers = new ArrayList<>();

        IDataInterchange datainterchange = getDataInterchangeService();
        if (datainterchange != null) {
            datainterchange.notifyOfEntityCreation("WeightSupplement");
        }
    }

    /**
     * Keeps the given entity as is. A null argument is stored and only fails later, when a setter
     * or getter dereferences it.
     */
    public WeightSupplementCover(WeightSupplement wrappedEntity) {
        log.debug("instantiated");
        setEntity(wrappedEntity);
        referencedEntityCovers = new ArrayList<>();

        IDataInterchange datainterchange = getDataInterchangeService();
        if (datainterchange != null) {
            datainterchange.notifyOfEntityCreation("WeightSupplement");
        }
    }

    private final static Logger log = LoggerFactory.getLogger(WeightSupplementCover.class);

    protected WeightSupplement entity;

    protected ArrayList<IEntityCover> referencedEntityCovers;

    /**
     * Flags are null until their setter runs, so null means untouched.
     */
    protected Boolean idChanged;
    protected Boolean versionChanged;
    protected Boolean nameChanged;
    protected Boolean psTypeChanged;
    protected Boolean orderingChanged;
    protected Boolean targetChanged;
    protected Boolean inAdvanceChanged;

    @Override
    protected void finalize() {
        referencedEntityCovers.clear();
        log.debug("finalize called");
    }

    @Override
    public void setEntity(WeightSupplement entity) {
        this.entity = entity;
    }

    @Override
    public WeightSupplement getEntity() {
        return entity;
    }

    public IDataInterchange getDataInterchangeService() {
        return WorkerThreadServiceBinder.getDataInterchangeService();
    }

    public void setName(String name) {
        entity.setName(name);
        nameChanged = true;
    }

    public String getName() {
        return entity.getName();
    }

    /**
     * Reads the cover's entity field directly, so passing null throws NullPointerException.
     */
    public void setPsTypeFromCover(PositionSupplementTypeCover psType) {
        entity.setPsType(psType.entity);
        psTypeChanged = true;
    }

    public void setPsType(PositionSupplementType psType) {
        entity.setPsType(psType);
        psTypeChanged = true;
    }

    /**
     * Makes a new cover on each call, and returns null when no type is set.
     */
    public PositionSupplementTypeCover getPsType() {
        if (entity.getPsType() != null) {
            return new PositionSupplementTypeCover(entity.getPsType());
        } else {
            return null;
        }
    }

    public void setOrdering(Integer ordering) {
        entity.setOrdering(ordering);
        orderingChanged = true;
    }

    public Integer getOrdering() {
        return entity.getOrdering();
    }

    public void setTarget(String target) {
        entity.setTarget(target);
        targetChanged = true;
    }

    public String getTarget() {
        return entity.getTarget();
    }

    /**
     * Takes a primitive, so unlike the other properties inAdvance cannot be set to null through
     * this cover. getInAdvance likewise returns a primitive boolean.
     */
    public void setInAdvance(boolean inAdvance) {
        entity.setInAdvance(inAdvance);
        inAdvanceChanged = true;
    }

    public boolean getInAdvance() {
        return entity.getInAdvance();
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

    public Boolean getNameChanged() {
        return nameChanged;
    }

    public Boolean getPsTypeChanged() {
        return psTypeChanged;
    }

    public Boolean getOrderingChanged() {
        return orderingChanged;
    }

    public Boolean getTargetChanged() {
        return targetChanged;
    }

    public Boolean getInAdvanceChanged() {
        return inAdvanceChanged;
    }

    /**
     * Since this class never adds to referencedEntityCovers, the loop does nothing here. The map
     * gains one entry keyed by the wrapped entity, which replaces any earlier entry for an equal
     * key.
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
