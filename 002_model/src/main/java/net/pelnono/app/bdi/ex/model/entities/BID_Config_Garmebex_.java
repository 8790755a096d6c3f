/*
 * Static JPA metamodel for the BID_Config_Garmebex entity. It extends AccessData_ and declares
 * sixteen String attributes for the entity's usernames, passwords, client, tenant and customer
 * identifiers, used resource, webservice and FTP URLs, and FTP directory settings. The provider
 * sets these volatile static fields when the persistence unit starts, and Criteria queries use
 * them to name columns with checked types. Because the fields are static, they are null until
 * initialization, so they must not be read before the persistence unit is up.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(BID_Config_Garmebex.class)
public abstract class BID_Config_Garmebex_ extends AccessData_ {
	public static volatile SingularAttribute<BID_Config_Garmebex, String> garmebexFtpPassword;
	public static volatile SingularAttribute<BID_Config_Garmebex, String> garmebexPassword;
	public static volatile SingularAttribute<BID_Config_Garmebex, String> garmebexFtpUsername;
	public static volatile SingularAttribute<BID_Config_Garmebex, String> garmebexFtpV3Down;
	public static volatile SingularAttribute<BID_Config_Garmebex, String> garmebexFtpV2Down;
	public static volatile SingularAttribute<BID_Config_Garmebex, String> garmebexFtpV2Up;
	public static volatile SingularAttribute<BID_Config_Garmebex, String> garmebexWebserviceURL;
	public static volatile SingularAttribute<BID_Config_Garmebex, String> garmebexClientID;
	public static volatile SingularAttribute<BID_Config_Garmebex, String> garmebexPushUsername;
	public static volatile SingularAttribute<BID_Config_Garmebex, String> garmebexUsedResource;
	public static volatile SingularAttribute<BID_Config_Garmebex, String> garmebexFtpURL;
	public static volatile SingularAttribute<BID_Config_Garmebex, String> garmebexCustomerGLN;
	public static volatile SingularAttribute<BID_Config_Garmebex, String> garmebexTenantID;
	public static volatile SingularAttribute<BID_Config_Garmebex, String> garmebexUsername;
	public static volatile SingularAttribute<BID_Config_Garmebex, String> garmebexPushWebserviceURL;
	public static volatile SingularAttribute<BID_Config_Garmebex, String> garmebexFtpV2ErrorFb;
}
