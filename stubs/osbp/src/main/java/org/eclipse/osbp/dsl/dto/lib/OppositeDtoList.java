// Stand-in for the host platform's lazy list of the DTOs whose reference points at the parent DTO.
package org.eclipse.osbp.dsl.dto.lib;

import java.util.function.Supplier;

public class OppositeDtoList<D> extends AbstractOppositeDtoList<D> {
	private static final long serialVersionUID = 1L;

	/** The DTO whose children this list holds. */
	private final transient Object parent;

	public OppositeDtoList(MappingContext context, Class<D> dtoClass, String parentProperty, Supplier<Object> parentId, Object parent) {
		super(dtoClass, parentProperty, parentId);
		this.parent = parent;
	}

	@Override
	protected void attach(D child) {
		attach(child, parent);
	}
}
