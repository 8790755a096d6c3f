package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;

import net.pelnono.app.pos.common.dtos.AdvertisingSlideDto;
import net.pelnono.app.pos.common.dtos.McompanyDto;
import net.pelnono.app.pos.common.entities.AdvertisingSlide;
import net.pelnono.app.pos.common.entities.Mcompany;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Besides the scalar fields, mapping to the entity resolves the company reference to a single
 * Mcompany instance per mapping.
 */
public class AdvertisingSlideDtoMapper<DTO extends AdvertisingSlideDto, ENTITY extends AdvertisingSlide>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	public AdvertisingSlide createEntity() {
		return new AdvertisingSlide();
	}

	public AdvertisingSlideDto createDto() {
		return new AdvertisingSlideDto();
	}

	/**
	 * Maps the entity containing {@link AdvertisingSlide} to the dto containing
	 * {@link AdvertisingSlideDto}
	 * 
	 * @param dto
	 *            mapped data object
	 * @param entity
	 *            source entity
	 * @param context
	 *            the mapping context for the current mapping
	 */
	public void mapToDTO(AdvertisingSlideDto dto, AdvertisingSlide entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		// Object mapping
		dto.initialize(entity);

		// register mapped <code>dto</code> along with its <code>entity</code>
		// in the context.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);

		// Only the scalar fields are copied to the dto; company is not set here.
		dto.setSlide(toDto_slide(entity, context));
		dto.setShowFrom(toDto_showFrom(entity, context));
		dto.setShowUntil(toDto_showUntil(entity, context));
		dto.setImage(toDto_image(entity, context));

	}

	/**
	 * Maps the dto containing {@link AdvertisingSlideDto} to the entity containing {@link AdvertisingSlide}
	 * 
	 * @param dto
	 *            source dto
	 * @param entity
	 *            mapped entity
	 * @param context
	 *            the mapping context for the current mapping
	 */
	public void mapToEntity(AdvertisingSlideDto dto, AdvertisingSlide entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		// Object mapping
		dto.initialize(entity);

		// register mapped <code>entity</code> along with its <code>dto</code>
		// in the context.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);

		entity.setSlide(toEntity_slide(dto, entity, context));
		// company is written only when the dto marks it as resolved; otherwise the entity keeps
		// its current company. A resolved but null company clears it.
		if (dto.is$$companyResolved()) {
			entity.setCompany(toEntity_company(dto, entity, context));
		}
		entity.setShowFrom(toEntity_showFrom(dto, entity, context));
		entity.setShowUntil(toEntity_showUntil(dto, entity, context));
		entity.setImage(toEntity_image(dto, entity, context));

	}

	protected String toDto_slide(AdvertisingSlide in, MappingContext context) {
		return in.getSlide();
	}

	protected String toEntity_slide(AdvertisingSlideDto in, AdvertisingSlide parentEntity, MappingContext context) {
		return in.getSlide();
	}
	/**
	 * Lookup order: the context first, so there is one Mcompany per id within a mapping; then the
	 * EntityManager by id; only then a new instance built from the dto.
	 */
	protected Mcompany toEntity_company(AdvertisingSlideDto in, AdvertisingSlide parentEntity, MappingContext context) {
		if (in.getCompany() != null) {
			// The mapper is picked by the dto's runtime class, so a subclass of McompanyDto gets
			// its own mapper. No registered mapper is a configuration error and stops the whole
			// mapping.
			IMapper<McompanyDto, Mcompany> mapper = (IMapper<McompanyDto, Mcompany>) getToEntityMapper(in.getCompany().getClass(), Mcompany.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Mcompany entity = null;
			// try to fetch from context using hash
			entity = (Mcompany) context.get(mapper.createEntityHash(in.getCompany()));
			if (entity != null) {
				return entity;
			}
			// try to fetch from JPA
			entity = (Mcompany) context.findEntityByEntityManager(Mcompany.class, in.getCompany().getId());
			if (entity != null) {
				// Registering the loaded entity lets later references to the same company in this
				// mapping reuse it without another query.
				context.register(mapper.createEntityHash(in.getCompany()), entity);
				return entity;
			}
			// create new instance
			entity = (Mcompany) mapper.createEntity();
			// The nested mapToEntity registers the new entity under its own hash, so later
			// references to the same id find it in the context.
			mapper.mapToEntity(in.getCompany(), entity, context);
			return entity;
		}
		return null;
	}

	protected Date toDto_showFrom(AdvertisingSlide in, MappingContext context) {
		return in.getShowFrom();
	}

	protected Date toEntity_showFrom(AdvertisingSlideDto in, AdvertisingSlide parentEntity, MappingContext context) {
		return in.getShowFrom();
	}

	protected Date toDto_showUntil(AdvertisingSlide in, MappingContext context) {
		return in.getShowUntil();
	}

	protected Date toEntity_showUntil(AdvertisingSlideDto in, AdvertisingSlide parentEntity, MappingContext context) {
		return in.getShowUntil();
	}

	protected String toDto_image(AdvertisingSlide in, MappingContext context) {
		return in.getImage();
	}

	protected String toEntity_image(AdvertisingSlideDto in, AdvertisingSlide parentEntity, MappingContext context) {
		return in.getImage();
	}

	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(AdvertisingSlideDto.class, in);
	}

	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(AdvertisingSlide.class, in);
	}
}
