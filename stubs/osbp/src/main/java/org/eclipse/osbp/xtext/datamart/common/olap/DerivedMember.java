// Stand-in for the host platform's member of a cell set position: a column or a row of the result.
package org.eclipse.osbp.xtext.datamart.common.olap;

import java.util.Objects;

public class DerivedMember {
	private final String caption;
	private final String uniqueName;
	private final DerivedHierarchy hierarchy;

	public DerivedMember(String caption, String uniqueName, DerivedHierarchy hierarchy) {
		this.caption = caption;
		this.uniqueName = uniqueName;
		this.hierarchy = hierarchy;
	}

	public String getCaption() {
		return caption;
	}

	public String getUniqueName() {
		return uniqueName;
	}

	public DerivedHierarchy getHierarchy() {
		return hierarchy;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof DerivedMember && Objects.equals(uniqueName, ((DerivedMember) other).uniqueName)
				&& Objects.equals(hierarchy.getName(), ((DerivedMember) other).hierarchy.getName());
	}

	@Override
	public int hashCode() {
		return Objects.hash(uniqueName, hierarchy.getName());
	}
}
