package net.pelnono.app.bdi.ex.model.dtos;

public enum EOriginFormat {

	/**
	 * Only two formats; PLAIN has ordinal 0 and GZIP ordinal 1.
	 */
	PLAIN,	  // normal file
	GZIP      // gzip format
}
