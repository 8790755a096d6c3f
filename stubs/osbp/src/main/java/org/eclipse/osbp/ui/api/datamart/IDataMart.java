// Stand-in for the host platform's datamart interface: what tables and reports call on every datamart.
package org.eclipse.osbp.ui.api.datamart;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet;

public interface IDataMart {

	/** The type of a result column, as the datamart declares it. */
	enum EType {
		NONE, BOOLEAN, BYTE, SHORT, INTEGER, LONG, FLOAT, DOUBLE, STRING, DATE, TIMESTAMP, LENUM, BLOPMAPPING
	}

	/** Whether a column of the result is shown. */
	enum AttributeVisibility {
		VISIBLE, HIDDEN
	}

	String getName();

	String getPersistenceUnit();

	IUser getUser();

	void setUser(IUser user);

	ArrayList<DatamartFilter> getFilters();

	void renderFilters();

	Object connect();

	void disconnect();

	DerivedCellSet getResults();

	@SuppressWarnings("rawtypes")
	DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos);

	boolean isMoreToLoad();

	Map<String, EType> getIdMap();

	Map<String, DatamartPrimary> getPrimaryList();

	List<Object> getPrimaryListKeys(String columnId);

	boolean contains(Object key);

	Map<String, EType> getTypesMap();

	String getResultAttribute(String attributeName);

	String getPrimaryFilterId();

	void clearCache();
}
