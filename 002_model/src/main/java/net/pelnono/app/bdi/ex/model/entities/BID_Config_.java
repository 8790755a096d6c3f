/*
 * Static JPA metamodel for BID_Config, giving one typed String attribute per persistent field for
 * type-safe Criteria API queries and paths.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Extends AccessData_ so inherited attributes are reachable through this class too; the JPA
 * provider assigns these static fields when it builds the metamodel, so they are null before then.
 */
@StaticMetamodel(BID_Config.class)
@SuppressWarnings("all")
public abstract class BID_Config_ extends AccessData_ {

	/**
	 * Attribute names match the BID_Config field names, which the provider uses to bind them.
	 */
	public static volatile SingularAttribute<BID_Config, String> ftpUsername;
	public static volatile SingularAttribute<BID_Config, String> clientID;
	public static volatile SingularAttribute<BID_Config, String> usedResource;
	public static volatile SingularAttribute<BID_Config, String> ftpPassword;
	public static volatile SingularAttribute<BID_Config, String> ftpV2Up;
	public static volatile SingularAttribute<BID_Config, String> ftpURL;
	public static volatile SingularAttribute<BID_Config, String> ftpV2Down;
	public static volatile SingularAttribute<BID_Config, String> customerGLN;
	public static volatile SingularAttribute<BID_Config, String> password;
	public static volatile SingularAttribute<BID_Config, String> webserviceURL;
	public static volatile SingularAttribute<BID_Config, String> ftpV2ErrorFb;
	public static volatile SingularAttribute<BID_Config, String> pushWebserviceURL;
	public static volatile SingularAttribute<BID_Config, String> ftpV3Down;
	public static volatile SingularAttribute<BID_Config, String> tenantID;
	public static volatile SingularAttribute<BID_Config, String> pushUsername;
	public static volatile SingularAttribute<BID_Config, String> username;

}
