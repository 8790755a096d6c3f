/*
 * Static JPA metamodel for BID_XMLExportData: typed attributes for its three mapped fields, filled
 * by the JPA provider for criteria queries.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_XMLExportData.class)
public abstract class BID_XMLExportData_ extends BaseSEQ_ {
	public static volatile SingularAttribute<BID_XMLExportData, String> dataTimestamp;
	public static volatile SingularAttribute<BID_XMLExportData, Integer> seq;
	public static volatile SingularAttribute<BID_XMLExportData, byte[]> content;
}
