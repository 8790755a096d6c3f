// Stand-in for the host platform's lazy list of the DTOs that the parent DTO contains.
package org.eclipse.osbp.dsl.dto.lib;

import java.util.function.Supplier;

public class OppositeContainmentDtoList<D> extends AbstractOppositeDtoList<D> {
	private static final long serialVersionUID = 1L;

	/** The DTO whose children this list holds. */
	private final transient Object parent;

	public OppositeContainmentDtoList(MappingContext context, Class<D> dtoClass, Object parent, String parentProperty, Supplier<Object> parentId, Object listener) {
		super(dtoClass, parentProperty, parentId);
		this.parent = parent;
	}

	@Override
	protected void attach(D child) {
		attach(child, parent);
	}
}
