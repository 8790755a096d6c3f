/*
 * Starts a VAT download through the business data interchange service by calling getVATs(), which
 * takes no flag. Both static methods ignore the context and always return true.
 */
package net.pelnono.app.bdi.ex.model.functionlibraries;

import net.pelnono.app.bdi.ex.webservice.BIDManager;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DoVATsDownload implements IFunctionLibraryGroup {
    @SuppressWarnings("unused")
	private static Logger log = LoggerFactory.getLogger("functiongroup." //$NON-NLS-1$
          .concat(DoVATsDownload.class.getName()));

    public static final Boolean checkCanExecute(IEclipseContext context) {
        return true;
    };

    /**
     * The service is fetched from BIDManager on every call, and the call's result is discarded. A
     * null service skips the call, and true is still returned.
     */
    public static final Boolean download(IEclipseContext context) {
    	IBusinessDataInterchange webservice = BIDManager.getService();
    	if (webservice != null) {
    		webservice.getVATs();
    	}

        return true;
    };

}
