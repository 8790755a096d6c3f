package net.pelnono.app.pos.epay.functionlibraries;

import net.pelnono.app.pos.common.dtos.EpayTransactionDto;
import net.pelnono.app.pos.common.dtos.EpayTransactionState;
import net.pelnono.pos.epay.EpayClient;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The class <code>EpayTransactionDialogFunctions</code> contains methods which
 * are released for the epay transaction dialog.
 */
@SuppressWarnings("all")
public final class EpayTransactionDialogFunctions implements IFunctionLibraryGroup {
	
	/**
	 * {@link Logger} of this function group
	 */
	private static Logger log = LoggerFactory.getLogger("functiongroup.".concat(EpayTransactionDialogFunctions.class.getName()));
	
	
	/**
	 * Callback method of the epay transaction dialog.
	 * The purpose is checking whether the epay transaction can be deleted or not. An activation
	 * or a pin printing is cancelled first; a completed redeem cannot be deleted.
	 * @param clazz
	 * 			epay transaction which should be deleted
	 * @param eclipseContext
	 * 			the eclipse context
	 * @return
	 * 			returns true if the transaction can be deleted
	 */
	public static final boolean epayTransactionPreDelete(Object clazz, IEclipseContext eclipseContext) {
		boolean result = true;
		EpayTransactionDto transaction = (EpayTransactionDto) clazz;
		
		// Activations and pin printings must be reversed first. Deletion is allowed only if the
		// cancelling transaction reaches COMPLETED.
		if((transaction.getType().equals(EpayClient.EpayRequestType.ACTIVATION.getCommandString())) 
				|| (transaction.getType().equals(EpayClient.EpayRequestType.PIN_PRINTING.getCommandString()))) {
			// A new client is created for every delete check.
			EpayClient client = new EpayClient();
			EpayTransactionDto cancellingTransaction = Epay.cancelEpayTransaction(client, transaction);
			// The cancelling transaction and its status must be non-null here.
			result = cancellingTransaction.getStatus().equals(EpayTransactionState.COMPLETED);
		} else if((transaction.getType().equals(EpayClient.EpayRequestType.REDEEM.getCommandString())) 
				&& (transaction.getStatus().equals(EpayTransactionState.COMPLETED))) {
			result = false;
		}
		
		return result;
	}
}
