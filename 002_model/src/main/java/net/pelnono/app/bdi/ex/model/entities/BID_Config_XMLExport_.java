/*
 * Declares the JPA static metamodel for BID_Config_XMLExport. It has one volatile static
 * SingularAttribute per persistent setting: nine typed String and one typed EXRechnungUploadMode.
 * The persistence provider fills these fields at runtime, so they stay null until then. Extending
 * AccessData_ exposes the inherited attributes as well.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(net.pelnono.app.bdi.ex.model.entities.BID_Config_XMLExport.class)
public abstract class BID_Config_XMLExport_ extends AccessData_ {
	public static volatile SingularAttribute<BID_Config_XMLExport,String> exportXMLUploadDir;
	public static volatile SingularAttribute<BID_Config_XMLExport,String> exportXMLResultType;
	public static volatile SingularAttribute<BID_Config_XMLExport,String> exportXMLMappingLocation;
	public static volatile SingularAttribute<BID_Config_XMLExport,String> exportXMLRootElementName;
	/**
	 * Typed with the enum rather than the stored string, so criteria queries compare against
	 * EXRechnungUploadMode constants.
	 */
	public static volatile SingularAttribute<BID_Config_XMLExport,EXRechnungUploadMode> exportXMLUploadMode;
	public static volatile SingularAttribute<BID_Config_XMLExport,String> exportXMLUsedField;
	public static volatile SingularAttribute<BID_Config_XMLExport,String> exportXMLRootElementType;
	public static volatile SingularAttribute<BID_Config_XMLExport,String> exportXMLUsedDto;
	public static volatile SingularAttribute<BID_Config_XMLExport,String> exportXMLFilenamePattern;
	public static volatile SingularAttribute<BID_Config_XMLExport,String> exportXMLXsdLocation;
}
