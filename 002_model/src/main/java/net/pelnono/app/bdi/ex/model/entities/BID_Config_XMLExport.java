/*
 * Persists one XML export configuration as a subtype of AccessData. It holds nine String settings
 * and an upload mode that an EclipseLink converter stores as text. Each public accessor first
 * rejects use after dispose. It then calls a matching _persistence_ accessor, which checks fetch
 * state and reports the old and new value to change tracking before writing the field. The generic
 * _persistence_get and _persistence_set pick a field by attribute name and pass unknown names to
 * AccessData. After each load, a null upload directory is replaced with a default, and exceptions
 * during removal are logged and then rethrown.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.PostLoad;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.eclipse.persistence.annotations.ConversionValue;
import org.eclipse.persistence.annotations.Convert;
import org.eclipse.persistence.annotations.ObjectTypeConverter;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

/**
 * Mapped to its own table name and tagged with a discriminator value, so rows of this type can be
 * told apart from other AccessData subtypes.
 */
@Entity
@Table(name = "BI_D__CONFIG_XML_EXPORT")
@DiscriminatorValue("BI_D__CONFIG_XML_EXPORT")
public class BID_Config_XMLExport extends AccessData implements IEntity,PersistenceWeaved,PersistenceObject,PersistenceWeavedFetchGroups,PersistenceWeavedChangeTracking {
	/**
	 * Used only by preRemove to log failures.
	 */
	private static org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(BID_Config_XMLExport.class);
	private static IPersistenceService persistenceService;
	public BID_Config_XMLExport() {
		super();
	}	
	/**
	 * All ten settings carry the XMLExportSettings UI group; the nine String columns have no
	 * converter and keep the text exactly as set.
	 */
	@Column(name="EXPORTXML_XSD_LOCATION")
	@UIGroup(name="XMLExportSettings")
	private String exportXMLXsdLocation;
	@Column(name="EXPORTXML_MAPPING_LOCATION")
	@UIGroup(name="XMLExportSettings")
	private String exportXMLMappingLocation;
	@Column(name="EXPORTXML_USED_DTO")
	@UIGroup(name="XMLExportSettings")
	private String exportXMLUsedDto;
	@Column(name="EXPORTXML_USED_FIELD")
	@UIGroup(name="XMLExportSettings")
	private String exportXMLUsedField;
	@Column(name="EXPORTXML_UPLOAD_DIR")
	@UIGroup(name="XMLExportSettings")
	private String exportXMLUploadDir;
	@Column(name="EXPORTXML_FILENAME_PATTERN")
	@UIGroup(name="XMLExportSettings")
	private String exportXMLFilenamePattern;
	@Column(name="EXPORTXML_RESULT_TYPE")
	@UIGroup(name="XMLExportSettings")
	private String exportXMLResultType;
	@Column(name="EXPORTXML_ROOT_ELEMENT_NAME")
	@UIGroup(name="XMLExportSettings")
	private String exportXMLRootElementName;
	@Column(name="EXPORTXML_ROOT_ELEMENT_TYPE")
	@UIGroup(name="XMLExportSettings")
	private String exportXMLRootElementType;
	/**
	 * The converter writes each enum constant as a string equal to its own name and reads it back
	 * the same way, so EMAIL is stored as "EMAIL" and loads as EMAIL; only these four constants
	 * are mapped.
	 */
	@Column(name="EXPORTXML_UPLOAD_MODE")
	@ObjectTypeConverter(name="exportXMLUploadModeConverter", objectType=EXRechnungUploadMode.class, dataType=String.class, conversionValues={
	@ConversionValue(objectValue="FILE", dataValue="FILE"),
	@ConversionValue(objectValue="FTP", dataValue="FTP"),
	@ConversionValue(objectValue="EMAIL", dataValue="EMAIL"),
	@ConversionValue(objectValue="DB", dataValue="DB")
})
	@Convert("exportXMLUploadModeConverter")
	@UIGroup(name="XMLExportSettings")
	private EXRechnungUploadMode exportXMLUploadMode;
	static final long serialVersionUID = -1943694819191310242L;
	public static String getPersistenceUnit(){
		return "businessdata";
	}
	public static String GetMultiTenantPropertyID() {
		return "";
	}
	/**
	 * Called first by every public getter and setter; once isDisposed reports true, any such call
	 * throws a RuntimeException whose message includes this object's toString.
	 */
	@SuppressWarnings("unused")
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(
					new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}
	/**
	 * A second call returns early, so super.dispose runs only while the object is not yet
	 * disposed.
	 */
	@Dispose
	public void dispose() {
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}
	/**
	 * Each public accessor follows this pattern: checkDisposed, then the matching _persistence_
	 * accessor, so fetch checks and change notification happen on every call made through them.
	 */
	public String getExportXMLXsdLocation() {
		checkDisposed();
		return _persistence_get_exportXMLXsdLocation();
	}
	public void setExportXMLXsdLocation(String exportXMLXsdLocation) {
		checkDisposed();
			_persistence_set_exportXMLXsdLocation(exportXMLXsdLocation);
	}
	public String getExportXMLMappingLocation() {
		checkDisposed();
		return _persistence_get_exportXMLMappingLocation();
	}
	public void setExportXMLMappingLocation(String exportXMLMappingLocation) {
		checkDisposed();
			_persistence_set_exportXMLMappingLocation(exportXMLMappingLocation);
	}
	public String getExportXMLUsedDto() {
		checkDisposed();
		return _persistence_get_exportXMLUsedDto();
	}
	public void setExportXMLUsedDto(String exportXMLUsedDto) {
		checkDisposed();
			_persistence_set_exportXMLUsedDto(exportXMLUsedDto);
	}
	public String getExportXMLUsedField() {
		checkDisposed();
		return _persistence_get_exportXMLUsedField();
	}
	public void setExportXMLUsedField(String exportXMLUsedField) {
		checkDisposed();
			_persistence_set_exportXMLUsedField(exportXMLUsedField);
	}
	public String getExportXMLUploadDir() {
		checkDisposed();
		return _persistence_get_exportXMLUploadDir();
	}
	public void setExportXMLUploadDir(String exportXMLUploadDir) {
		checkDisposed();
			_persistence_set_exportXMLUploadDir(exportXMLUploadDir);
	}
	public String getExportXMLFilenamePattern() {
		checkDisposed();
		return _persistence_get_exportXMLFilenamePattern();
	}
	public void setExportXMLFilenamePattern(String exportXMLFilenamePattern) {
		checkDisposed();
			_persistence_set_exportXMLFilenamePattern(exportXMLFilenamePattern);
	}
	public String getExportXMLResultType() {
		checkDisposed();
		return _persistence_get_exportXMLResultType();
	}
	public void setExportXMLResultType(String exportXMLResultType) {
		checkDisposed();
			_persistence_set_exportXMLResultType(exportXMLResultType);
	}
	public String getExportXMLRootElementName() {
		checkDisposed();
		return _persistence_get_exportXMLRootElementName();
	}
	public void setExportXMLRootElementName(String exportXMLRootElementName) {
		checkDisposed();
			_persistence_set_exportXMLRootElementName(exportXMLRootElementName);
	}
	public String getExportXMLRootElementType() {
		checkDisposed();
		return _persistence_get_exportXMLRootElementType();
	}
	public void setExportXMLRootElementType(String exportXMLRootElementType) {
		checkDisposed();
			_persistence_set_exportXMLRootElementType(exportXMLRootElementType);
	}
	/**
	 * Returns the enum value, not the stored column text; the converter on the field translates
	 * between the two.
	 */
	public net.pelnono.app.bdi.ex.model.entities.EXRechnungUploadMode getExportXMLUploadMode() {
		checkDisposed();
		return _persistence_get_exportXMLUploadMode();
	}
	public void setExportXMLUploadMode(net.pelnono.app.bdi.ex.model.entities.EXRechnungUploadMode exportXMLUploadMode) {
		checkDisposed();
			_persistence_set_exportXMLUploadMode(exportXMLUploadMode);
	}
   /**
    * Runs after each load and deliberately uses the _persistence_ accessors, so it skips
    * checkDisposed but still goes through fetch and change tracking. Example: a row whose
    * EXPORTXML_UPLOAD_DIR is null loads with exportXMLUploadDir set to "UP"; a row with "out"
    * keeps "out".
    */
   @PostLoad
	public void setValues(){
		if (_persistence_get_exportXMLUploadDir() == null) {
			_persistence_set_exportXMLUploadDir("UP");
		}
   }
	/**
	 * Passes removal cleanup to AccessData; any exception is logged with its stack trace and then
	 * rethrown unchanged, so the remove still fails.
	 */
	@PreRemove
	protected void preRemove() {
		try {
			super.preRemove();
		} catch (Exception e) {
			log.error("exception in preRemove: ",e);
			throw e;
		}
	}
 	/**
 	 * Builds a new, empty list on each call, so this entity names no superindex entities.
 	 */
 	public List<Class<? extends IEntity>> getSuperindexEntities(){
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
			return superindexes;
	}
	/**
	 * Does nothing for any entity manager or persistence mode, consistent with the empty
	 * superindex list above.
	 */
	public void updateSuperindexes(javax.persistence.EntityManager entityManager, PersistenceMode persistenceMode) {

	}
	public static void fullyRebuildSuperindexes(javax.persistence.EntityManager entityManager) {
	}
	/**
	 * Always false, so callers are never told a full superindex rebuild is needed for this type.
	 */
	public static boolean needsFullySuperindexRebuild(){
		return false;
	}
	/**
	 * Empty lifecycle hooks; nothing extra happens after persist or update.
	 */
	@PostPersist
	protected void postPersistHook() {
	}
	@PostUpdate
	protected void postUpdateHook() {
	}
	/**
	 * After the superclass's post-clone step, clears the listener, fetch group, session and
	 * primary key fields, so the clone returned here shares none of them with its source.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		_persistence_listener=null;
		_persistence_fetchGroup=null;
		_persistence_session=null;
		_persistence_primaryKey=null;
		return this;
	}
	/**
	 * The source argument is not read; a fresh, empty entity is returned.
	 */
	@Override
	public Object _persistence_new(PersistenceObject source) {
		return new BID_Config_XMLExport();
	}
	/**
	 * Reads a field by attribute name without the fetch check that the typed _persistence_get_
	 * accessors perform. Each of the ten names here returns its raw field, and any other name is
	 * answered by AccessData.
	 */
	@Override
	public Object _persistence_get(String fieldname){
		  if (fieldname == "exportXMLUploadDir"){
		  	return exportXMLUploadDir;
		  } else 
		  if (fieldname == "exportXMLResultType"){
		  	return exportXMLResultType;
		  } else 
		  if (fieldname == "exportXMLMappingLocation"){
		  	return exportXMLMappingLocation;
		  } else 
		  if (fieldname == "exportXMLRootElementName"){
		  	return exportXMLRootElementName;
		  } else 
		  if (fieldname == "exportXMLUploadMode"){
		  	return exportXMLUploadMode;
		  } else 
		  if (fieldname == "exportXMLUsedField"){
		  	return exportXMLUsedField;
		  } else 
		  if (fieldname == "exportXMLRootElementType"){
		  	return exportXMLRootElementType;
		  } else 
		  if (fieldname == "exportXMLUsedDto"){
		  	return exportXMLUsedDto;
		  } else 
		  if (fieldname == "exportXMLFilenamePattern"){
		  	return exportXMLFilenamePattern;
		  } else 
		  if (fieldname == "exportXMLXsdLocation"){
		  	return exportXMLXsdLocation;
		  }
		return super._persistence_get(fieldname);
	}
	/**
	 * Writes a field by attribute name with no fetch check and no property-change event. The value
	 * is cast to the field's type, so a value of the wrong type throws ClassCastException. Unknown
	 * names go to AccessData.
	 */
	@Override
	public void _persistence_set(String fieldname,Object value){
		  if (fieldname == "exportXMLUploadDir"){
		  	this.exportXMLUploadDir = (String)value;
		  } else 
		  if (fieldname == "exportXMLResultType"){
		  	this.exportXMLResultType = (String)value;
		  } else 
		  if (fieldname == "exportXMLMappingLocation"){
		  	this.exportXMLMappingLocation = (String)value;
		  } else 
		  if (fieldname == "exportXMLRootElementName"){
		  	this.exportXMLRootElementName = (String)value;
		  } else 
		  if (fieldname == "exportXMLUploadMode"){
		  	this.exportXMLUploadMode = (EXRechnungUploadMode)value;
		  } else 
		  if (fieldname == "exportXMLUsedField"){
		  	this.exportXMLUsedField = (String)value;
		  } else 
		  if (fieldname == "exportXMLRootElementType"){
		  	this.exportXMLRootElementType = (String)value;
		  } else 
		  if (fieldname == "exportXMLUsedDto"){
		  	this.exportXMLUsedDto = (String)value;
		  } else 
		  if (fieldname == "exportXMLFilenamePattern"){
		  	this.exportXMLFilenamePattern = (String)value;
		  } else 
		  if (fieldname == "exportXMLXsdLocation"){
		  	this.exportXMLXsdLocation = (String)value;
		  } else 
		  super._persistence_set(fieldname, value);
	}
	/**
	 * Typed read used by the public getter: calls _persistence_checkFetched for this attribute
	 * before returning the field.
	 */
	public String _persistence_get_exportXMLUploadDir() {
		_persistence_checkFetched("exportXMLUploadDir");
		return exportXMLUploadDir;
	}
	/**
	 * Typed write: checks fetch state for setting, then reports the change while the field still
	 * holds the old value, and only then assigns. Assigning first would report the new value as
	 * both old and new.
	 */
	public void _persistence_set_exportXMLUploadDir(String exportXMLUploadDir) {
		_persistence_checkFetchedForSet("exportXMLUploadDir");
		_persistence_propertyChange("exportXMLUploadDir", this.exportXMLUploadDir, exportXMLUploadDir);
		this.exportXMLUploadDir = exportXMLUploadDir;
	}
	public String _persistence_get_exportXMLResultType() {
		_persistence_checkFetched("exportXMLResultType");
		return exportXMLResultType;
	}
	public void _persistence_set_exportXMLResultType(String exportXMLResultType) {
		_persistence_checkFetchedForSet("exportXMLResultType");
		_persistence_propertyChange("exportXMLResultType", this.exportXMLResultType, exportXMLResultType);
		this.exportXMLResultType = exportXMLResultType;
	}
	public String _persistence_get_exportXMLMappingLocation() {
		_persistence_checkFetched("exportXMLMappingLocation");
		return exportXMLMappingLocation;
	}
	public void _persistence_set_exportXMLMappingLocation(String exportXMLMappingLocation) {
		_persistence_checkFetchedForSet("exportXMLMappingLocation");
		_persistence_propertyChange("exportXMLMappingLocation", this.exportXMLMappingLocation, exportXMLMappingLocation);
		this.exportXMLMappingLocation = exportXMLMappingLocation;
	}
	public String _persistence_get_exportXMLRootElementName() {
		_persistence_checkFetched("exportXMLRootElementName");
		return exportXMLRootElementName;
	}
	public void _persistence_set_exportXMLRootElementName(String exportXMLRootElementName) {
		_persistence_checkFetchedForSet("exportXMLRootElementName");
		_persistence_propertyChange("exportXMLRootElementName", this.exportXMLRootElementName, exportXMLRootElementName);
		this.exportXMLRootElementName = exportXMLRootElementName;
	}
	/**
	 * Same fetch-check-then-read order as the String accessors, but typed to the enum.
	 */
	public EXRechnungUploadMode _persistence_get_exportXMLUploadMode() {
		_persistence_checkFetched("exportXMLUploadMode");
		return exportXMLUploadMode;
	}
	/**
	 * Accepts any EXRechnungUploadMode value; the column text is produced later by the converter
	 * declared on the field.
	 */
	public void _persistence_set_exportXMLUploadMode(EXRechnungUploadMode exportXMLUploadMode) {
		_persistence_checkFetchedForSet("exportXMLUploadMode");
		_persistence_propertyChange("exportXMLUploadMode", this.exportXMLUploadMode, exportXMLUploadMode);
		this.exportXMLUploadMode = exportXMLUploadMode;
	}
	public String _persistence_get_exportXMLUsedField() {
		_persistence_checkFetched("exportXMLUsedField");
		return exportXMLUsedField;
	}
	public void _persistence_set_exportXMLUsedField(String exportXMLUsedField) {
		_persistence_checkFetchedForSet("exportXMLUsedField");
		_persistence_propertyChange("exportXMLUsedField", this.exportXMLUsedField, exportXMLUsedField);
		this.exportXMLUsedField = exportXMLUsedField;
	}
	public String _persistence_get_exportXMLRootElementType() {
		_persistence_checkFetched("exportXMLRootElementType");
		return exportXMLRootElementType;
	}
	public void _persistence_set_exportXMLRootElementType(String exportXMLRootElementType) {
		_persistence_checkFetchedForSet("exportXMLRootElementType");
		_persistence_propertyChange("exportXMLRootElementType", this.exportXMLRootElementType, exportXMLRootElementType);
		this.exportXMLRootElementType = exportXMLRootElementType;
	}
	public String _persistence_get_exportXMLUsedDto() {
		_persistence_checkFetched("exportXMLUsedDto");
		return exportXMLUsedDto;
	}
	public void _persistence_set_exportXMLUsedDto(String exportXMLUsedDto) {
		_persistence_checkFetchedForSet("exportXMLUsedDto");
		_persistence_propertyChange("exportXMLUsedDto", this.exportXMLUsedDto, exportXMLUsedDto);
		this.exportXMLUsedDto = exportXMLUsedDto;
	}
	public String _persistence_get_exportXMLFilenamePattern() {
		_persistence_checkFetched("exportXMLFilenamePattern");
		return exportXMLFilenamePattern;
	}
	public void _persistence_set_exportXMLFilenamePattern(String exportXMLFilenamePattern) {
		_persistence_checkFetchedForSet("exportXMLFilenamePattern");
		_persistence_propertyChange("exportXMLFilenamePattern", this.exportXMLFilenamePattern, exportXMLFilenamePattern);
		this.exportXMLFilenamePattern = exportXMLFilenamePattern;
	}
	public String _persistence_get_exportXMLXsdLocation() {
		_persistence_checkFetched("exportXMLXsdLocation");
		return exportXMLXsdLocation;
	}
	public void _persistence_set_exportXMLXsdLocation(String exportXMLXsdLocation) {
		_persistence_checkFetchedForSet("exportXMLXsdLocation");
		_persistence_propertyChange("exportXMLXsdLocation", this.exportXMLXsdLocation, exportXMLXsdLocation);
		this.exportXMLXsdLocation = exportXMLXsdLocation;
	}
}
