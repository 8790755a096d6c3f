package net.pelnono.app.pos.print.functionlibraries;
import net.pelnono.app.pos.common.drawer.functionlibraries.Drawer;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashierDto;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;

public final class Print implements IFunctionLibraryGroup {	

	/**
	 * Builds the slip header as an id line, a date line and a cashier line, each ending in a
	 * newline.
	 */
	public static final String makeSlipId(IStateMachine sM, CashSlipDto cashSlipDto, long sequenceNumber) {

      	int slipVisiblewidth = 42;
      	String rechid = (String) sM.getStorage("print", "idpat");
		
		String id = "slip";
		if(cashSlipDto.getRegister().getShopinshop()) {
			id = "shinshslip";
		}
  	
		String append = sM.getTranslation(id) + " " + sequenceNumber;
		
		int alength = append.length();
		//'append' fits into one line
		if(alength <= slipVisiblewidth) {
			// Blanks needed so the label ends at the configured id length; e.g. idlen 30 with
			// "Slip 17" (7 chars) pads the pattern by 23 blanks.
			int blank = ((Integer) sM.getStorage("print", "idlen")). intValue() - alength;
			while (blank > 0) {
				blank--;
				rechid += " ";
			}
			//identification is longer than the configured id length
			if(blank < 0) {
				//number of blanks that may be cut from the pattern
				Integer blankx = (Integer) sM.getStorage("print", "blanx");
				//id line has shorter identification
				if((blank + blankx) >= 0) {
					// Here blank is negative, so this drops -blank trailing pattern characters.
					rechid = rechid.substring(0, rechid.length() + blank);
				}
				//identification is bigger than the defined blanx value
				else {
					// A negative blanx counts as zero, so the pattern is never lengthened.
					blankx = Math.max(blankx,  0);
					rechid = rechid.substring(0, rechid.length() - blankx);
					blank = blank + blankx;
					//target position is not available anymore => append slip identification on a new line
					if(blank + (((Integer) sM.getStorage("print", "idoff")). intValue()) < 0) {
						rechid = append + "\n" + rechid;
						append = "";
					}
				}
			}
			rechid += append + "\n";
		}
		//'append' has to be put in two lines
		else {
			//cut off id
			append = " " + sequenceNumber;
			int off = append.length();

			// Keeps the line within 42 columns; e.g. number 12345 gives off 6, cutting the label
			// to 36 characters.
			append = sM.getTranslation(id).substring(0, slipVisiblewidth - off) + append;

			rechid = append + "\n" + rechid + "\n";
		}
		
		rechid += (String) sM.getStorage("print", "datpat") + makeBonDate(sM, cashSlipDto) + "\n";

		rechid += (String) sM.getStorage("print", "caspat") + cashSlipDto.getCashier();

		CashierDto cashierAccepted = Drawer.cashierAccepted(sM);
		if (!cashierAccepted.getName().equals(cashSlipDto.getCashier())) {
			// slip cashier differs from the accepted one => look it up by name
			cashierAccepted = (CashierDto) sM.findOne(CashierDto.class, "name", cashSlipDto.getCashier());
		}
		// print the cashier's external id if present
		if (cashierAccepted != null 
				&& cashierAccepted.getExternalId() != null 
				&& !cashierAccepted.getExternalId().isEmpty()) {
			rechid += " (" + cashierAccepted.getExternalId() + ")";
		}
		rechid += "\n";

		return rechid;
	}
}
