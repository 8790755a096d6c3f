package net.pelnono.app.bdi.ex.model.entities;

/**
 * 
 *Data origin: E: = Endkunde, M: Marktplatz
 *
 */
public enum EDataOrigin {
	//Endkunde
	E,
	//Marktplatz
	M,
}
