package net.pelnono.app.bdi.ex.model.entities;

/**
 * 
 *Promotional Allowance/Charge Code
 *
 */
public enum EALCCode {
	//Allowance 
	A,
	//Charge
	C,
	
}
