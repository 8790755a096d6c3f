/*
 * Decides whether a cash drawer may be saved. cashDrawerPreSave looks up the stored copy by id
 * through the DTO service of the current UI and returns true to allow the save or false to refuse
 * it, judging by the cashiers of the stored and the new drawer.
 */
package net.pelnono.app.pos.common.drawer.functionlibraries;

import com.vaadin.ui.UI;

import java.util.Collection;

import javax.persistence.LockModeType;

import net.pelnono.app.pos.common.dtos.CashDrawerDto;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final public class CashDrawer implements IFunctionLibraryGroup {

	private static Logger log = LoggerFactory
			.getLogger("functiongroup." + CashDrawer.class.getName());

	/**
	 * The clazz argument must be a CashDrawerDto, or the cast throws.
	 */
	public static final boolean cashDrawerPreSave(Object clazz ,IEclipseContext context) {
		CashDrawerDto _drawer = (CashDrawerDto) clazz;
		
		// a stored drawer that already holds a cashier may only be saved with that same cashier
		UI _ui = (UI) context.get(UI.class);
		IDTOService<CashDrawerDto> _drawersrv = DtoServiceAccess.getService(CashDrawerDto.class);
		{
			String _argNum = _drawer.getId();
			LCompare.Equal _rightExpression = new LCompare.Equal("id",_argNum);
			Query _query = new Query(_rightExpression);
			Collection<CashDrawerDto> _result = _drawersrv.find(_query, _ui, LockModeType.NONE);
			// Only an exact single hit is compared; no stored drawer (a new one) or several hits
			// fall through to approval at the end.
			if (_result.size() == 1) {
				CashDrawerDto _old = ((CashDrawerDto[]) Conversions.unwrapArray(_result, CashDrawerDto.class))[0];
				Boolean _isNull = Boolean.valueOf((_old.getCasheer() == null));
				if ((_isNull).booleanValue()) {
					return true;
				} else {
					Boolean _isNull_1 = Boolean.valueOf((_drawer.getCasheer() == null));
					if ((_isNull_1).booleanValue()) {
						return false;
					} else {
						// Cashiers are compared by id, so a different object for the same cashier
						// still passes; clearing the cashier was already refused above.
						Boolean _equals = Boolean.valueOf(_drawer.getCasheer().getId().equals(_old.getCasheer().getId()));
						return (_equals).booleanValue();
					}
				}
			}
			return true;
		}
	}
}
