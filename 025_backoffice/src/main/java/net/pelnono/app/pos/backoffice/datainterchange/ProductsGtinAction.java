package net.pelnono.app.pos.backoffice.datainterchange;

import javax.persistence.EntityManager;

import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * FunctionLibrary services for product gtins.
 * Provides some helpful functionality.
 * 
 * 
 */
@SuppressWarnings("all")
public final class ProductsGtinAction implements IFunctionLibraryGroup {

	/**
	 * The logger name is "functiongroup." followed by this class's full name.
	 */
	private static Logger log = org.slf4j.LoggerFactory.getLogger(
			"functiongroup.".concat(ProductsGtinAction.class.getName()));

	/**
	 * Removes duplicate gtins from products.
	 * 
	 * 
	 * @param entitymanager , the entity manager to use
	 */
	public static final Boolean removeDuplicates(EntityManager entitymanager) {
		// Hands this group's logger to the helper, whose result is always true.
		return ProductsGtinHelper.removeDuplicates(log, entitymanager);
	}

}
