/*
 * Converts between MgroupRebate and MgroupRebateDto in both directions, on top of the base UUID
 * mapper. mapToDTO and mapToEntity register their target in the MappingContext under a hash before
 * copying, then set each property through a toDto_ or toEntity_ helper. The rebate group, product
 * and bundle references go to the mapper for their runtime class, with the context as a cache so
 * that within one run a source object maps to one target. quantity, the validity dates and rebate
 * are copied unchanged, and there is no collection to sync.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.Date;

import net.pelnono.app.pos.backoffice.dtos.MbundleDto;
import net.pelnono.app.pos.backoffice.dtos.MgroupRebateDto;
import net.pelnono.app.pos.backoffice.dtos.MproductDto;
import net.pelnono.app.pos.backoffice.dtos.MrebateGroupDto;
import net.pelnono.app.pos.backoffice.entities.Mbundle;
import net.pelnono.app.pos.backoffice.entities.MgroupRebate;
import net.pelnono.app.pos.backoffice.entities.Mproduct;
import net.pelnono.app.pos.backoffice.entities.MrebateGroup;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * <p>
 * Mapper class to map MgroupRebate into MgroupRebateDto.
 * </p>
 * <p>
 * Entity transfer class
 * </p>
 * <p>
 * MgroupRebate
 * </p>
 * 
 */
public class MgroupRebateDtoMapper<DTO extends MgroupRebateDto, ENTITY extends MgroupRebate>
        extends BaseUUIDDtoMapper<DTO, ENTITY> {

    @Override
    public MgroupRebate createEntity() {
        return new MgroupRebate();
    }

    @Override
    public MgroupRebateDto createDto() {
        return new MgroupRebateDto();
    }

    /**
     * Requires a context; a null one throws before any registration.
     */
    @Override
    public void mapToDTO(MgroupRebateDto dto, MgroupRebate entity,
            MappingContext context) {
        if (context == null) {
            throw new IllegalArgumentException("Please pass a context!");
        }
        // Registered first, so that a nested mapper that comes back to this entity finds this DTO
        // instead of building another.
        context.register(createDtoHash((Object) entity), dto);
        super.mapToDTO(dto, entity, context);
        dto.setRgroup(toDto_rgroup(entity, context));
        dto.setProduct(toDto_product(entity, context));
        dto.setBundle(toDto_bundle(entity, context));
        dto.setQuantity(toDto_quantity(entity, context));
        dto.setValid_from(toDto_valid_from(entity, context));
        dto.setValid_to(toDto_valid_to(entity, context));
        dto.setRebate(toDto_rebate(entity, context));
    }

    /**
     * Mirrors mapToDTO, field for field and in the same order.
     */
    @Override
    public void mapToEntity(MgroupRebateDto dto, MgroupRebate entity,
            MappingContext context) {
        if (context == null) {
            throw new IllegalArgumentException("Please pass a context!");
        }
        // Keyed by the DTO's hash. The reference helpers here build the same kind of
        // createEntityHash key, so a repeat reference to this DTO resolves to this entity.
        context.register(createEntityHash(dto), entity);
        // Also records dto as the mapping root under the same key.
        context.registerMappingRoot(createEntityHash(dto), dto);
        super.mapToEntity(dto, entity, context);
        entity.setRgroup(toEntity_rgroup(dto, entity, context));
        entity.setProduct(toEntity_product(dto, entity, context));
        entity.setBundle(toEntity_bundle(dto, entity, context));
        entity.setQuantity(toEntity_quantity(dto, entity, context));
        entity.setValid_from(toEntity_valid_from(dto, entity, context));
        entity.setValid_to(toEntity_valid_to(dto, entity, context));
        entity.setRebate(toEntity_rebate(dto, entity, context));
    }

    /**
     * A null rebate group gives null. Otherwise the mapper is chosen by the group's runtime class,
     * and a missing mapper throws an IllegalStateException.
     */
    protected MrebateGroupDto toDto_rgroup(MgroupRebate in,
            MappingContext context) {

        if (in.getRgroup() != null) {
            IMapper<MrebateGroupDto, MrebateGroup> mapper = getToDtoMapper(
                    MrebateGroupDto.class, in.getRgroup().getClass());
            if (mapper == null) {
                throw new IllegalStateException("Mapper must not be null!");
            }
            MrebateGroupDto dto = null;
            // A DTO from earlier in this run is reused, and is remapped only in refresh mode. For
            // example, two rebates sharing one rebate group yield a single MrebateGroupDto when
            // mapped with one context.
            dto = context.get(mapper.createDtoHash((Object) in.getRgroup()));
            if (dto != null) {
                if (context.isRefresh()) {
                    mapper.mapToDTO(dto, in.getRgroup(), context);
                }
                return dto;
            }
            // The context level is raised only while a newly built DTO is mapped, and lowered when
            // that mapping returns.
            context.increaseLevel();
            dto = mapper.createDto();
            mapper.mapToDTO(dto, in.getRgroup(), context);
            context.decreaseLevel();
            return dto;
        } else {
            return null;
        }
    }

    /**
     * Three lookups, in order: the context, then the entity manager by the DTO's id, then a new
     * MrebateGroup mapped from the DTO.
     */
    protected MrebateGroup toEntity_rgroup(MgroupRebateDto in,
            MgroupRebate parentEntity, MappingContext context) {
        if (in.getRgroup() != null) {
            IMapper<MrebateGroupDto, MrebateGroup> mapper = getToEntityMapper(
                    in.getRgroup().getClass(), MrebateGroup.class);
            if (mapper == null) {
                throw new IllegalStateException("Mapper must not be null!");
            }
            MrebateGroup entity = null;

            entity = (MrebateGroup) context.get(mapper.createEntityHash(in
                    .getRgroup()));
            // An entity already in the context is returned as is, without copying the DTO's fields
            // onto it.
            if (entity != null) {
                return entity;
            }

            entity = (MrebateGroup) context.findEntityByEntityManager(
                    MrebateGroup.class, in.getRgroup().getId());
            // A loaded entity is registered, so further references with that id skip the load. Its
            // stored state is kept, not overwritten from the DTO.
            if (entity != null) {
                context.register(mapper.createEntityHash(in.getRgroup()),
                        entity);
                return entity;
            }

            // A new entity is made only when both lookups miss. The nested mapToEntity registers
            // it, as this class's own mapToEntity does first.
            entity = (MrebateGroup) mapper.createEntity();
            mapper.mapToEntity(in.getRgroup(), entity, context);
            return entity;
        } else {
            return null;
        }
    }

    /**
     * Same pattern as toDto_rgroup, applied to the product reference.
     */
    protected MproductDto toDto_product(MgroupRebate in, MappingContext context) {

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
     * Same three-step resolution as toEntity_rgroup, ending in a new Mproduct.
     */
    protected Mproduct toEntity_product(MgroupRebateDto in,
            MgroupRebate parentEntity, MappingContext context) {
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
     * Same pattern as toDto_rgroup, applied to the bundle reference.
     */
    protected MbundleDto toDto_bundle(MgroupRebate in, MappingContext context) {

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
     * Same three-step resolution as toEntity_rgroup, ending in a new Mbundle.
     */
    protected Mbundle toEntity_bundle(MgroupRebateDto in,
            MgroupRebate parentEntity, MappingContext context) {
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
     * quantity and rebate are primitive doubles copied unchanged, so there is no null case.
     */
    protected double toDto_quantity(MgroupRebate in, MappingContext context) {

        double ret = in.getQuantity();
        return ret;
    }

    protected double toEntity_quantity(MgroupRebateDto in,
            MgroupRebate parentEntity, MappingContext context) {

        double ret = in.getQuantity();
        return ret;
    }

    /**
     * The validity dates pass through exactly as the getter returns them, null included.
     */
    protected Date toDto_valid_from(MgroupRebate in, MappingContext context) {

        Date ret = in.getValid_from();
        return ret;
    }

    protected Date toEntity_valid_from(MgroupRebateDto in,
            MgroupRebate parentEntity, MappingContext context) {

        Date ret = in.getValid_from();
        return ret;
    }

    protected Date toDto_valid_to(MgroupRebate in, MappingContext context) {

        Date ret = in.getValid_to();
        return ret;
    }

    protected Date toEntity_valid_to(MgroupRebateDto in,
            MgroupRebate parentEntity, MappingContext context) {

        Date ret = in.getValid_to();
        return ret;
    }

    protected double toDto_rebate(MgroupRebate in, MappingContext context) {

        double ret = in.getRebate();
        return ret;
    }

    protected double toEntity_rebate(MgroupRebateDto in,
            MgroupRebate parentEntity, MappingContext context) {

        double ret = in.getRebate();
        return ret;
    }

    /**
     * DTO-side cache key, built from MgroupRebateDto's class and the entity that mapToDTO passes
     * in.
     */
    @Override
    public String createDtoHash(Object in) {
        return HashUtil.createObjectWithIdHash(MgroupRebateDto.class, in);
    }

    /**
     * Entity-side cache key, built with MgroupRebate.class; mapToEntity and the reference lookups
     * pass the DTO.
     */
    @Override
    public String createEntityHash(Object in) {
        return HashUtil.createObjectWithIdHash(MgroupRebate.class, in);
    }
}
