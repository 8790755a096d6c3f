/*
 * Converts between the MgroupPrice entity and MgroupPriceDto in both directions, on top of the
 * base UUID mapper's shared fields. mapToDTO and mapToEntity first register their target in the
 * MappingContext under a hash, then fill each property through one protected toDto_ or toEntity_
 * helper. References to the price group, product and bundle are handed to the mapper found for
 * their runtime class, and the context acts as a cache, so within one mapping run one source
 * object yields one target object. Scalar fields are copied unchanged, and the bundles collection
 * is synced only in the entity direction.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.backoffice.dtos.MbundleDto;
import net.pelnono.app.pos.backoffice.dtos.MbundlePriceDto;
import net.pelnono.app.pos.backoffice.dtos.MgroupPriceDto;
import net.pelnono.app.pos.backoffice.dtos.MpriceGroupDto;
import net.pelnono.app.pos.backoffice.dtos.MproductDto;
import net.pelnono.app.pos.backoffice.entities.Mbundle;
import net.pelnono.app.pos.backoffice.entities.MbundlePrice;
import net.pelnono.app.pos.backoffice.entities.MgroupPrice;
import net.pelnono.app.pos.backoffice.entities.MpriceGroup;
import net.pelnono.app.pos.backoffice.entities.Mproduct;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * <p>
 * Mapper class to map MgroupPrice into MgroupPriceDto.
 * </p>
 * <p>
 * Entity transfer class
 * </p>
 * <p>
 * MgroupPrice
 * </p>
 * 
 */
public class MgroupPriceDtoMapper<DTO extends MgroupPriceDto, ENTITY extends MgroupPrice>
        extends BaseUUIDDtoMapper<DTO, ENTITY> {

    @Override
    public MgroupPrice createEntity() {
        return new MgroupPrice();
    }

    @Override
    public MgroupPriceDto createDto() {
        return new MgroupPriceDto();
    }

    /**
     * Fills dto from entity. The context is required because every reference helper reads its
     * cache and writes to it.
     */
    @Override
    public void mapToDTO(MgroupPriceDto dto, MgroupPrice entity,
            MappingContext context) {
        // A null context fails here, before anything is registered or copied.
        if (context == null) {
            throw new IllegalArgumentException("Please pass a context!");
        }
        // Registering before the references are mapped lets a nested mapper that reaches this same
        // entity again find this DTO under its hash, instead of starting a new one.
        context.register(createDtoHash((Object) entity), dto);
        super.mapToDTO(dto, entity, context);
        dto.setPgroup(toDto_pgroup(entity, context));
        dto.setProduct(toDto_product(entity, context));
        dto.setBundle(toDto_bundle(entity, context));
        dto.setQuantity(toDto_quantity(entity, context));
        dto.setValid_from(toDto_valid_from(entity, context));
        dto.setValid_to(toDto_valid_to(entity, context));
        dto.setPrice(toDto_price(entity, context));
        dto.setTax(toDto_tax(entity, context));
        dto.setCheck_dep(toDto_check_dep(entity, context));
    }

    /**
     * Fills entity from dto in the same field order as mapToDTO, except that the bundles list is
     * synced between tax and check_dep.
     */
    @Override
    public void mapToEntity(MgroupPriceDto dto, MgroupPrice entity,
            MappingContext context) {
        if (context == null) {
            throw new IllegalArgumentException("Please pass a context!");
        }
        // The entity is keyed by the DTO's hash. The reference helpers here build their keys with
        // createEntityHash in the same way, so a repeat reference to this DTO resolves to this
        // entity.
        context.register(createEntityHash(dto), entity);
        // Also records dto as the mapping root under that same key.
        context.registerMappingRoot(createEntityHash(dto), dto);
        super.mapToEntity(dto, entity, context);
        entity.setPgroup(toEntity_pgroup(dto, entity, context));
        entity.setProduct(toEntity_product(dto, entity, context));
        entity.setBundle(toEntity_bundle(dto, entity, context));
        entity.setQuantity(toEntity_quantity(dto, entity, context));
        entity.setValid_from(toEntity_valid_from(dto, entity, context));
        entity.setValid_to(toEntity_valid_to(dto, entity, context));
        entity.setPrice(toEntity_price(dto, entity, context));
        entity.setTax(toEntity_tax(dto, entity, context));
        // Called only for its effect on the entity's bundles; its null return is not used.
        toEntity_bundles(dto, entity, context);
        entity.setCheck_dep(toEntity_check_dep(dto, entity, context));
    }

    /**
     * Returns null when the entity has no price group. Otherwise it reuses or builds the DTO
     * through the mapper for the group's runtime class.
     */
    protected MpriceGroupDto toDto_pgroup(MgroupPrice in, MappingContext context) {

        if (in.getPgroup() != null) {
            // The lookup uses the runtime class, so a subclass of MpriceGroup gets its own mapper.
            // If no mapper is found, an IllegalStateException is thrown.
            IMapper<MpriceGroupDto, MpriceGroup> mapper = getToDtoMapper(
                    MpriceGroupDto.class, in.getPgroup().getClass());
            if (mapper == null) {
                throw new IllegalStateException("Mapper must not be null!");
            }
            MpriceGroupDto dto = null;
            // A DTO already mapped in this run is returned, and is mapped again only when the
            // context is in refresh mode. For example, two group prices mapped with one context
            // that share a price group get the same MpriceGroupDto instance.
            dto = context.get(mapper.createDtoHash((Object) in.getPgroup()));
            if (dto != null) {
                if (context.isRefresh()) {
                    mapper.mapToDTO(dto, in.getPgroup(), context);
                }
                return dto;
            }
            // The context's level is raised only around mapping a new DTO; the cached hit above
            // returns without touching it.
            context.increaseLevel();
            dto = mapper.createDto();
            mapper.mapToDTO(dto, in.getPgroup(), context);
            context.decreaseLevel();
            return dto;
        } else {
            return null;
        }
    }

    /**
     * Resolves the DTO's price group to an entity in three steps: an entity already registered in
     * the context, then one loaded by id through the entity manager, then a new entity mapped from
     * the DTO.
     */
    protected MpriceGroup toEntity_pgroup(MgroupPriceDto in,
            MgroupPrice parentEntity, MappingContext context) {
        if (in.getPgroup() != null) {
            IMapper<MpriceGroupDto, MpriceGroup> mapper = getToEntityMapper(
                    in.getPgroup().getClass(), MpriceGroup.class);
            if (mapper == null) {
                throw new IllegalStateException("Mapper must not be null!");
            }
            MpriceGroup entity = null;

            // On a hit in the context, the entity is returned without mapping the DTO's fields
            // onto it again.
            entity = (MpriceGroup) context.get(mapper.createEntityHash(in
                    .getPgroup()));
            if (entity != null) {
                return entity;
            }

            // A loaded entity is registered, so later references with the same id in this run are
            // served from the context instead of being loaded again. It is returned as stored; the
            // DTO's fields are not copied onto it.
            entity = (MpriceGroup) context.findEntityByEntityManager(
                    MpriceGroup.class, in.getPgroup().getId());
            if (entity != null) {
                context.register(mapper.createEntityHash(in.getPgroup()),
                        entity);
                return entity;
            }

            // A new entity is made only when both lookups miss. The nested mapToEntity registers
            // it, as this class's own mapToEntity does at its start.
            entity = (MpriceGroup) mapper.createEntity();
            mapper.mapToEntity(in.getPgroup(), entity, context);
            return entity;
        } else {
            return null;
        }
    }

    /**
     * Same pattern as toDto_pgroup, applied to the product reference.
     */
    protected MproductDto toDto_product(MgroupPrice in, MappingContext context) {

        if (in.getProduct() != null) {
            IMapper<MproductDto, Mproduct> mapper = getToDtoMapper(
                    MproductDto.class, in.getProduct().getClass());
            if (mapper == null) {
                throw new IllegalStateException("Mapper must not be null!");
            }
            MproductDto dto = null;
            dto = context.get(mapper.createDtoHash((Object) in.getProduct()));
            if (dto != null) {
                if (context.isRefresh()) {
                    mapper.mapToDTO(dto, in.getProduct(), context);
                }
                return dto;
            }
            context.increaseLevel();
            dto = mapper.createDto();
            mapper.mapToDTO(dto, in.getProduct(), context);
            context.decreaseLevel();
            return dto;
        } else {
            return null;
        }
    }

    /**
     * Same three-step resolution as toEntity_pgroup: the context, then the entity manager by id,
     * then a new Mproduct.
     */
    protected Mproduct toEntity_product(MgroupPriceDto in,
            MgroupPrice parentEntity, MappingContext context) {
        if (in.getProduct() != null) {
            IMapper<MproductDto, Mproduct> mapper = getToEntityMapper(
                    in.getProduct().getClass(), Mproduct.class);
            if (mapper == null) {
                throw new IllegalStateException("Mapper must not be null!");
            }
            Mproduct entity = null;

            entity = (Mproduct) context.get(mapper.createEntityHash(in
                    .getProduct()));
            if (entity != null) {
                return entity;
            }

            entity = (Mproduct) context.findEntityByEntityManager(
                    Mproduct.class, in.getProduct().getId());
            if (entity != null) {
                context.register(mapper.createEntityHash(in.getProduct()),
                        entity);
                return entity;
            }

            entity = (Mproduct) mapper.createEntity();
            mapper.mapToEntity(in.getProduct(), entity, context);
            return entity;
        } else {
            return null;
        }
    }

    /**
     * Same pattern as toDto_pgroup, applied to the bundle reference.
     */
    protected MbundleDto toDto_bundle(MgroupPrice in, MappingContext context) {

        if (in.getBundle() != null) {
            IMapper<MbundleDto, Mbundle> mapper = getToDtoMapper(
                    MbundleDto.class, in.getBundle().getClass());
            if (mapper == null) {
                throw new IllegalStateException("Mapper must not be null!");
            }
            MbundleDto dto = null;
            dto = context.get(mapper.createDtoHash((Object) in.getBundle()));
            if (dto != null) {
                if (context.isRefresh()) {
                    mapper.mapToDTO(dto, in.getBundle(), context);
                }
                return dto;
            }
            context.increaseLevel();
            dto = mapper.createDto();
            mapper.mapToDTO(dto, in.getBundle(), context);
            context.decreaseLevel();
            return dto;
        } else {
            return null;
        }
    }

    /**
     * Same three-step resolution as toEntity_pgroup, ending in a new Mbundle.
     */
    protected Mbundle toEntity_bundle(MgroupPriceDto in,
            MgroupPrice parentEntity, MappingContext context) {
        if (in.getBundle() != null) {
            IMapper<MbundleDto, Mbundle> mapper = getToEntityMapper(
                    in.getBundle().getClass(), Mbundle.class);
            if (mapper == null) {
                throw new IllegalStateException("Mapper must not be null!");
            }
            Mbundle entity = null;

            entity = (Mbundle) context.get(mapper.createEntityHash(in
                    .getBundle()));
            if (entity != null) {
                return entity;
            }

            entity = (Mbundle) context.findEntityByEntityManager(
                    Mbundle.class, in.getBundle().getId());
            if (entity != null) {
                context.register(mapper.createEntityHash(in.getBundle()),
                        entity);
                return entity;
            }

            entity = (Mbundle) mapper.createEntity();
            mapper.mapToEntity(in.getBundle(), entity, context);
            return entity;
        } else {
            return null;
        }
    }

    /**
     * Scalar helpers copy the value unchanged in either direction. quantity and price are
     * primitive doubles, so there is no null case.
     */
    protected double toDto_quantity(MgroupPrice in, MappingContext context) {

        double ret = in.getQuantity();
        return ret;
    }

    protected double toEntity_quantity(MgroupPriceDto in,
            MgroupPrice parentEntity, MappingContext context) {

        double ret = in.getQuantity();
        return ret;
    }

    /**
     * The Date the getter returns is passed on as it is, null included, with no conversion.
     */
    protected Date toDto_valid_from(MgroupPrice in, MappingContext context) {

        Date ret = in.getValid_from();
        return ret;
    }

    protected Date toEntity_valid_from(MgroupPriceDto in,
            MgroupPrice parentEntity, MappingContext context) {

        Date ret = in.getValid_from();
        return ret;
    }

    protected Date toDto_valid_to(MgroupPrice in, MappingContext context) {

        Date ret = in.getValid_to();
        return ret;
    }

    protected Date toEntity_valid_to(MgroupPriceDto in,
            MgroupPrice parentEntity, MappingContext context) {

        Date ret = in.getValid_to();
        return ret;
    }

    protected double toDto_price(MgroupPrice in, MappingContext context) {

        double ret = in.getPrice();
        return ret;
    }

    protected double toEntity_price(MgroupPriceDto in,
            MgroupPrice parentEntity, MappingContext context) {

        double ret = in.getPrice();
        return ret;
    }

    /**
     * tax is a primitive boolean, copied straight across.
     */
    protected boolean toDto_tax(MgroupPrice in, MappingContext context) {

        boolean ret = in.getTax();
        return ret;
    }

    protected boolean toEntity_tax(MgroupPriceDto in, MgroupPrice parentEntity,
            MappingContext context) {

        boolean ret = in.getTax();
        return ret;
    }

    protected List<MbundlePriceDto> toDto_bundles(MgroupPrice in,
            MappingContext context) {

        List<MbundlePriceDto> ret = null;
        return ret;
    }

    /**
     * Syncs the DTO's bundle prices onto parentEntity, using the mapper registered for
     * MbundlePriceDto to MbundlePrice.
     */
    protected List<MbundlePrice> toEntity_bundles(MgroupPriceDto in,
            MgroupPrice parentEntity, MappingContext context) {

        IMapper<MbundlePriceDto, MbundlePrice> mapper = getToEntityMapper(
                MbundlePriceDto.class, MbundlePrice.class);
        if (mapper == null) {
            throw new IllegalStateException("Mapper must not be null!");
        }

        // The cast requires the DTO's internal bundles list to be an IEntityMappingList. Any other
        // list type fails here with a ClassCastException.
        IEntityMappingList<MbundlePriceDto> childsList = (IEntityMappingList<MbundlePriceDto>) in
                .internalGetBundles();
        // The list drives the sync and calls back into parentEntity: added children go through
        // addToBundles, and removed ones through internalRemoveFromBundles.
        childsList.mapToEntity(mapper,
                bundle -> parentEntity.addToBundles((MbundlePrice) bundle),
                bundle -> parentEntity
                        .internalRemoveFromBundles((MbundlePrice) bundle));

        // Always null; the result of this method is the change made to parentEntity.
        return null;
    }

    /**
     * check_dep is a primitive int, copied unchanged in both directions.
     */
    protected int toDto_check_dep(MgroupPrice in, MappingContext context) {

        int ret = in.getCheck_dep();
        return ret;
    }

    protected int toEntity_check_dep(MgroupPriceDto in,
            MgroupPrice parentEntity, MappingContext context) {

        int ret = in.getCheck_dep();
        return ret;
    }

    /**
     * DTO-side cache key, built from MgroupPriceDto's class and the given object; mapToDTO passes
     * the entity here.
     */
    @Override
    public String createDtoHash(Object in) {
        return HashUtil.createObjectWithIdHash(MgroupPriceDto.class, in);
    }

    /**
     * Entity-side cache key, built with MgroupPrice.class where createDtoHash uses
     * MgroupPriceDto.class; mapToEntity passes the DTO here.
     */
    @Override
    public String createEntityHash(Object in) {
        return HashUtil.createObjectWithIdHash(MgroupPrice.class, in);
    }
}
