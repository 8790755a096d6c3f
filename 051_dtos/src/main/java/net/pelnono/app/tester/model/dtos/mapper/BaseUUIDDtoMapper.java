package net.pelnono.app.tester.model.dtos.mapper;

import java.math.BigDecimal;
import java.util.Date;

import net.pelnono.app.tester.model.dtos.BaseUUIDDto;
import net.pelnono.app.tester.model.entities.BaseUUID;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Copies every BaseUUID field between entity and DTO, one getter-to-setter pair per field, with no
 * conversion or check, so null values pass through unchanged. The id here is a String, unlike the
 * int id in BaseIDDtoMapper.
 */
public class BaseUUIDDtoMapper<DTO extends BaseUUIDDto, ENTITY extends BaseUUID> implements IMapper<DTO, ENTITY> {

	/**
	 * This is null until bindMapperAccess runs and null again after unbindMapperAccess, and
	 * getToDtoMapper and getToEntityMapper throw NullPointerException while it is null.
	 */
	private IMapperAccess mapperAccess;

	@SuppressWarnings("unused")
	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<? extends E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}

	@SuppressWarnings("unused")
	protected <D, E> IMapper<D, E> getToEntityMapper(Class<? extends D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	/**
	 * The field is cleared whichever instance is passed in, since the argument is never compared
	 * with the bound one.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	/**
	 * This returns the base type, not ENTITY.
	 */
	@Override
	public BaseUUID createEntity() {
		return new BaseUUID();
	}

	@Override
	public BaseUUIDDto createDto() {
		return new BaseUUIDDto();
	}

	/**
	 * maps entity to DTO
	 *
	 */
	@Override
	public void mapToDTO(BaseUUIDDto dto, BaseUUID entity, MappingContext context) {
		// A null context is rejected before anything is registered or copied. A null entity is not
		// checked and fails at the first getter call at the latest.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		// The DTO is registered first, so the context already holds it under the entity's hash
		// while the fields below are filled in.
		context.register(createDtoHash(entity), dto);
		// These lines must name the same fields as mapToEntity. A field added to only one of the
		// two methods is carried in one direction only.
		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		dto.setCreatedBy(toDto_createdBy(entity, context));
		dto.setCreated(toDto_created(entity, context));
		dto.setUpdatedBy(toDto_updatedBy(entity, context));
		dto.setUpdated(toDto_updated(entity, context));
		dto.setDomkey(toDto_domkey(entity, context));
		// The spelling hiddenAttriute is shared by the accessors and both mapping methods, so
		// renaming one of them alone breaks compilation.
		dto.setHiddenAttriute(toDto_hiddenAttriute(entity, context));
		dto.setReadonlyAttribute(toDto_readonlyAttribute(entity, context));
		dto.setBoolAttribute(toDto_boolAttribute(entity, context));
		dto.setBigdecimalAttribute(toDto_bigdecimalAttribute(entity, context));
		dto.setBirthdateAttribute(toDto_birthdateAttribute(entity, context));
		dto.setByteAttribute(toDto_byteAttribute(entity, context));
		// dateAttribute, dateonlyAttribute, datetimeAttribute and timeAttribute are all
		// java.util.Date, and nothing here strips the time or date part while mapping.
		dto.setDateAttribute(toDto_dateAttribute(entity, context));
		dto.setDateonlyAttribute(toDto_dateonlyAttribute(entity, context));
		dto.setDatetimeAttribute(toDto_datetimeAttribute(entity, context));
		dto.setDoubleAttribute(toDto_doubleAttribute(entity, context));
		dto.setFloatAttribute(toDto_floatAttribute(entity, context));
		dto.setIntAttribute(toDto_intAttribute(entity, context));
		dto.setLongAttribute(toDto_longAttribute(entity, context));
		dto.setPasswordAttribute(toDto_passwordAttribute(entity, context));
		// priceAttribute is carried as a Double, unlike bigdecimalAttribute, and no rounding is
		// applied in either direction.
		dto.setPriceAttribute(toDto_priceAttribute(entity, context));
		dto.setShortAttribute(toDto_shortAttribute(entity, context));
		dto.setStringAttribute(toDto_stringAttribute(entity, context));
		dto.setTextAreaAttribute(toDto_textAreaAttribute(entity, context));
		dto.setTimeAttribute(toDto_timeAttribute(entity, context));
		dto.setRangeIntAttribute(toDto_rangeIntAttribute(entity, context));
		dto.setFilterAttribute(toDto_filterAttribute(entity, context));
		dto.setIbandeAttribute(toDto_ibandeAttribute(entity, context));
		// The spelling seperator is shared by the accessors and both mapping methods, so it must
		// be renamed everywhere at once.
		dto.setSeperator(toDto_seperator(entity, context));
		dto.setStringLen1Attribute(toDto_stringLen1Attribute(entity, context));
	}

	/**
	 * map DTO to entity
	 *
	 */
	@Override
	public void mapToEntity(BaseUUIDDto dto, BaseUUID entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		// The entity and the source DTO are both registered under one key, which is computed from
		// the DTO with the entity class.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		// The entity's id is replaced by the DTO's id, and a null id from the DTO is passed on as
		// well.
		entity.setId(toEntity_id(dto, entity, context));
		// The entity takes the DTO's version as it is and loses whatever value it held.
		entity.setVersion(toEntity_version(dto, entity, context));
		entity.setCreatedBy(toEntity_createdBy(dto, entity, context));
		entity.setCreated(toEntity_created(dto, entity, context));
		entity.setUpdatedBy(toEntity_updatedBy(dto, entity, context));
		entity.setUpdated(toEntity_updated(dto, entity, context));
		entity.setDomkey(toEntity_domkey(dto, entity, context));
		entity.setHiddenAttriute(toEntity_hiddenAttriute(dto, entity, context));
		// Despite its name, readonlyAttribute is written from the DTO like every other field, and
		// nothing in this mapper keeps it unchanged.
		entity.setReadonlyAttribute(toEntity_readonlyAttribute(dto, entity, context));
		entity.setBoolAttribute(toEntity_boolAttribute(dto, entity, context));
		// The value passes through without rounding or rescaling.
		entity.setBigdecimalAttribute(toEntity_bigdecimalAttribute(dto, entity, context));
		entity.setBirthdateAttribute(toEntity_birthdateAttribute(dto, entity, context));
		entity.setByteAttribute(toEntity_byteAttribute(dto, entity, context));
		entity.setDateAttribute(toEntity_dateAttribute(dto, entity, context));
		entity.setDateonlyAttribute(toEntity_dateonlyAttribute(dto, entity, context));
		entity.setDatetimeAttribute(toEntity_datetimeAttribute(dto, entity, context));
		entity.setDoubleAttribute(toEntity_doubleAttribute(dto, entity, context));
		entity.setFloatAttribute(toEntity_floatAttribute(dto, entity, context));
		entity.setIntAttribute(toEntity_intAttribute(dto, entity, context));
		entity.setLongAttribute(toEntity_longAttribute(dto, entity, context));
		// The password value is copied unchanged in both directions as a plain String.
		entity.setPasswordAttribute(toEntity_passwordAttribute(dto, entity, context));
		entity.setPriceAttribute(toEntity_priceAttribute(dto, entity, context));
		entity.setShortAttribute(toEntity_shortAttribute(dto, entity, context));
		entity.setStringAttribute(toEntity_stringAttribute(dto, entity, context));
		entity.setTextAreaAttribute(toEntity_textAreaAttribute(dto, entity, context));
		entity.setTimeAttribute(toEntity_timeAttribute(dto, entity, context));
		// No range check happens here, and the value passes through unchanged, null included.
		entity.setRangeIntAttribute(toEntity_rangeIntAttribute(dto, entity, context));
		entity.setFilterAttribute(toEntity_filterAttribute(dto, entity, context));
		entity.setIbandeAttribute(toEntity_ibandeAttribute(dto, entity, context));
		entity.setSeperator(toEntity_seperator(dto, entity, context));
		// No length check happens here, and any string length passes through.
		entity.setStringLen1Attribute(toEntity_stringLen1Attribute(dto, entity, context));
	}

	// mapping from entity to DTO

	protected String toDto_id(BaseUUID in, MappingContext context) {

		String _id = in.getId();
		return _id;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected String toEntity_id(BaseUUIDDto in, BaseUUID parentEntity, MappingContext context) {

		// No toEntity_ method here uses parentEntity or context, and each one returns the DTO
		// value unchanged. Because they are protected, an override can change one field without
		// touching mapToEntity.
		String _id = in.getId();
		return _id;
	}

	// mapping from entity to DTO

	protected int toDto_version(BaseUUID in, MappingContext context) {

		int _version = in.getVersion();
		return _version;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected int toEntity_version(BaseUUIDDto in, BaseUUID parentEntity, MappingContext context) {

		int _version = in.getVersion();
		return _version;
	}

	// mapping from entity to DTO

	protected String toDto_createdBy(BaseUUID in, MappingContext context) {

		String _createdBy = in.getCreatedBy();
		return _createdBy;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected String toEntity_createdBy(BaseUUIDDto in, BaseUUID parentEntity, MappingContext context) {

		String _createdBy = in.getCreatedBy();
		return _createdBy;
	}

	// mapping from entity to DTO

	protected Date toDto_created(BaseUUID in, MappingContext context) {

		Date _created = in.getCreated();
		return _created;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected Date toEntity_created(BaseUUIDDto in, BaseUUID parentEntity, MappingContext context) {

		Date _created = in.getCreated();
		return _created;
	}

	// mapping from entity to DTO

	protected String toDto_updatedBy(BaseUUID in, MappingContext context) {

		String _updatedBy = in.getUpdatedBy();
		return _updatedBy;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected String toEntity_updatedBy(BaseUUIDDto in, BaseUUID parentEntity, MappingContext context) {

		String _updatedBy = in.getUpdatedBy();
		return _updatedBy;
	}

	// mapping from entity to DTO

	protected Date toDto_updated(BaseUUID in, MappingContext context) {

		Date _updated = in.getUpdated();
		return _updated;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected Date toEntity_updated(BaseUUIDDto in, BaseUUID parentEntity, MappingContext context) {

		Date _updated = in.getUpdated();
		return _updated;
	}

	// mapping from entity to DTO

	protected String toDto_domkey(BaseUUID in, MappingContext context) {

		String _domkey = in.getDomkey();
		return _domkey;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected String toEntity_domkey(BaseUUIDDto in, BaseUUID parentEntity, MappingContext context) {

		String _domkey = in.getDomkey();
		return _domkey;
	}

	// mapping from entity to DTO

	protected String toDto_hiddenAttriute(BaseUUID in, MappingContext context) {

		String _hiddenAttriute = in.getHiddenAttriute();
		return _hiddenAttriute;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected String toEntity_hiddenAttriute(BaseUUIDDto in, BaseUUID parentEntity, MappingContext context) {

		String _hiddenAttriute = in.getHiddenAttriute();
		return _hiddenAttriute;
	}

	// mapping from entity to DTO

	protected String toDto_readonlyAttribute(BaseUUID in, MappingContext context) {

		String _readonlyAttribute = in.getReadonlyAttribute();
		return _readonlyAttribute;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected String toEntity_readonlyAttribute(BaseUUIDDto in, BaseUUID parentEntity, MappingContext context) {

		String _readonlyAttribute = in.getReadonlyAttribute();
		return _readonlyAttribute;
	}

	// mapping from entity to DTO

	protected Boolean toDto_boolAttribute(BaseUUID in, MappingContext context) {

		Boolean _boolAttribute = in.getBoolAttribute();
		return _boolAttribute;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected Boolean toEntity_boolAttribute(BaseUUIDDto in, BaseUUID parentEntity, MappingContext context) {

		Boolean _boolAttribute = in.getBoolAttribute();
		return _boolAttribute;
	}

	// mapping from entity to DTO

	protected BigDecimal toDto_bigdecimalAttribute(BaseUUID in, MappingContext context) {

		BigDecimal _bigdecimalAttribute = in.getBigdecimalAttribute();
		return _bigdecimalAttribute;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected BigDecimal toEntity_bigdecimalAttribute(BaseUUIDDto in, BaseUUID parentEntity, MappingContext context) {

		BigDecimal _bigdecimalAttribute = in.getBigdecimalAttribute();
		return _bigdecimalAttribute;
	}

	// mapping from entity to DTO

	protected Date toDto_birthdateAttribute(BaseUUID in, MappingContext context) {

		Date _birthdateAttribute = in.getBirthdateAttribute();
		return _birthdateAttribute;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected Date toEntity_birthdateAttribute(BaseUUIDDto in, BaseUUID parentEntity, MappingContext context) {

		Date _birthdateAttribute = in.getBirthdateAttribute();
		return _birthdateAttribute;
	}

	// mapping from entity to DTO

	protected Byte toDto_byteAttribute(BaseUUID in, MappingContext context) {

		Byte _byteAttribute = in.getByteAttribute();
		return _byteAttribute;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected Byte toEntity_byteAttribute(BaseUUIDDto in, BaseUUID parentEntity, MappingContext context) {

		Byte _byteAttribute = in.getByteAttribute();
		return _byteAttribute;
	}

	// mapping from entity to DTO

	protected Date toDto_dateAttribute(BaseUUID in, MappingContext context) {

		Date _dateAttribute = in.getDateAttribute();
		return _dateAttribute;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected Date toEntity_dateAttribute(BaseUUIDDto in, BaseUUID parentEntity, MappingContext context) {

		Date _dateAttribute = in.getDateAttribute();
		return _dateAttribute;
	}

	// mapping from entity to DTO

	protected Date toDto_dateonlyAttribute(BaseUUID in, MappingContext context) {

		Date _dateonlyAttribute = in.getDateonlyAttribute();
		return _dateonlyAttribute;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected Date toEntity_dateonlyAttribute(BaseUUIDDto in, BaseUUID parentEntity, MappingContext context) {

		Date _dateonlyAttribute = in.getDateonlyAttribute();
		return _dateonlyAttribute;
	}

	// mapping from entity to DTO

	protected Date toDto_datetimeAttribute(BaseUUID in, MappingContext context) {

		Date _datetimeAttribute = in.getDatetimeAttribute();
		return _datetimeAttribute;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected Date toEntity_datetimeAttribute(BaseUUIDDto in, BaseUUID parentEntity, MappingContext context) {

		Date _datetimeAttribute = in.getDatetimeAttribute();
		return _datetimeAttribute;
	}

	// mapping from entity to DTO

	protected Double toDto_doubleAttribute(BaseUUID in, MappingContext context) {

		Double _doubleAttribute = in.getDoubleAttribute();
		return _doubleAttribute;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected Double toEntity_doubleAttribute(BaseUUIDDto in, BaseUUID parentEntity, MappingContext context) {

		Double _doubleAttribute = in.getDoubleAttribute();
		return _doubleAttribute;
	}

	// mapping from entity to DTO

	protected Float toDto_floatAttribute(BaseUUID in, MappingContext context) {

		Float _floatAttribute = in.getFloatAttribute();
		return _floatAttribute;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected Float toEntity_floatAttribute(BaseUUIDDto in, BaseUUID parentEntity, MappingContext context) {

		Float _floatAttribute = in.getFloatAttribute();
		return _floatAttribute;
	}

	// mapping from entity to DTO

	protected Integer toDto_intAttribute(BaseUUID in, MappingContext context) {

		Integer _intAttribute = in.getIntAttribute();
		return _intAttribute;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected Integer toEntity_intAttribute(BaseUUIDDto in, BaseUUID parentEntity, MappingContext context) {

		Integer _intAttribute = in.getIntAttribute();
		return _intAttribute;
	}

	// mapping from entity to DTO

	protected Long toDto_longAttribute(BaseUUID in, MappingContext context) {

		Long _longAttribute = in.getLongAttribute();
		return _longAttribute;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected Long toEntity_longAttribute(BaseUUIDDto in, BaseUUID parentEntity, MappingContext context) {

		Long _longAttribute = in.getLongAttribute();
		return _longAttribute;
	}

	// mapping from entity to DTO

	protected String toDto_passwordAttribute(BaseUUID in, MappingContext context) {

		String _passwordAttribute = in.getPasswordAttribute();
		return _passwordAttribute;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected String toEntity_passwordAttribute(BaseUUIDDto in, BaseUUID parentEntity, MappingContext context) {

		String _passwordAttribute = in.getPasswordAttribute();
		return _passwordAttribute;
	}

	// mapping from entity to DTO

	protected Double toDto_priceAttribute(BaseUUID in, MappingContext context) {

		Double _priceAttribute = in.getPriceAttribute();
		return _priceAttribute;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected Double toEntity_priceAttribute(BaseUUIDDto in, BaseUUID parentEntity, MappingContext context) {

		Double _priceAttribute = in.getPriceAttribute();
		return _priceAttribute;
	}

	// mapping from entity to DTO

	protected Short toDto_shortAttribute(BaseUUID in, MappingContext context) {

		Short _shortAttribute = in.getShortAttribute();
		return _shortAttribute;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected Short toEntity_shortAttribute(BaseUUIDDto in, BaseUUID parentEntity, MappingContext context) {

		Short _shortAttribute = in.getShortAttribute();
		return _shortAttribute;
	}

	// mapping from entity to DTO

	protected String toDto_stringAttribute(BaseUUID in, MappingContext context) {

		String _stringAttribute = in.getStringAttribute();
		return _stringAttribute;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected String toEntity_stringAttribute(BaseUUIDDto in, BaseUUID parentEntity, MappingContext context) {

		String _stringAttribute = in.getStringAttribute();
		return _stringAttribute;
	}

	// mapping from entity to DTO

	protected String toDto_textAreaAttribute(BaseUUID in, MappingContext context) {

		String _textAreaAttribute = in.getTextAreaAttribute();
		return _textAreaAttribute;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected String toEntity_textAreaAttribute(BaseUUIDDto in, BaseUUID parentEntity, MappingContext context) {

		String _textAreaAttribute = in.getTextAreaAttribute();
		return _textAreaAttribute;
	}

	// mapping from entity to DTO

	protected Date toDto_timeAttribute(BaseUUID in, MappingContext context) {

		Date _timeAttribute = in.getTimeAttribute();
		return _timeAttribute;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected Date toEntity_timeAttribute(BaseUUIDDto in, BaseUUID parentEntity, MappingContext context) {

		Date _timeAttribute = in.getTimeAttribute();
		return _timeAttribute;
	}

	// mapping from entity to DTO

	protected Integer toDto_rangeIntAttribute(BaseUUID in, MappingContext context) {

		Integer _rangeIntAttribute = in.getRangeIntAttribute();
		return _rangeIntAttribute;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected Integer toEntity_rangeIntAttribute(BaseUUIDDto in, BaseUUID parentEntity, MappingContext context) {

		Integer _rangeIntAttribute = in.getRangeIntAttribute();
		return _rangeIntAttribute;
	}

	// mapping from entity to DTO

	protected String toDto_filterAttribute(BaseUUID in, MappingContext context) {

		String _filterAttribute = in.getFilterAttribute();
		return _filterAttribute;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected String toEntity_filterAttribute(BaseUUIDDto in, BaseUUID parentEntity, MappingContext context) {

		String _filterAttribute = in.getFilterAttribute();
		return _filterAttribute;
	}

	// mapping from entity to DTO

	protected String toDto_ibandeAttribute(BaseUUID in, MappingContext context) {

		String _ibandeAttribute = in.getIbandeAttribute();
		return _ibandeAttribute;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected String toEntity_ibandeAttribute(BaseUUIDDto in, BaseUUID parentEntity, MappingContext context) {

		String _ibandeAttribute = in.getIbandeAttribute();
		return _ibandeAttribute;
	}

	// mapping from entity to DTO

	protected Character toDto_seperator(BaseUUID in, MappingContext context) {

		Character _seperator = in.getSeperator();
		return _seperator;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected Character toEntity_seperator(BaseUUIDDto in, BaseUUID parentEntity, MappingContext context) {

		Character _seperator = in.getSeperator();
		return _seperator;
	}

	// mapping from entity to DTO

	protected String toDto_stringLen1Attribute(BaseUUID in, MappingContext context) {

		String _stringLen1Attribute = in.getStringLen1Attribute();
		return _stringLen1Attribute;
	}
	// mapping from DTO to new or persistent entity

	@SuppressWarnings("unused")
	protected String toEntity_stringLen1Attribute(BaseUUIDDto in, BaseUUID parentEntity, MappingContext context) {

		String _stringLen1Attribute = in.getStringLen1Attribute();
		return _stringLen1Attribute;
	}
	/**
	 * The key pairs the DTO class with the given object, and in mapToDTO that object is the
	 * entity.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BaseUUIDDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		// The key pairs the entity class with the given object, and in mapToEntity that object is
		// the DTO.
		return HashUtil.createObjectWithIdHash(BaseUUID.class, in);
	}


}
