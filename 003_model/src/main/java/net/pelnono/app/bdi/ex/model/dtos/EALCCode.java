package net.pelnono.app.bdi.ex.model.dtos;

/**
 * 
 * ALC Code Allowance Charge
 * 
 *
 */
public enum EALCCode {

    /**
     * Reordering changes ordinal values wherever ordinals are stored or compared.
     */
    A,  // Allowance
    C  	// Charge
}
