// Stand-in for the TSE client library's factory of clients per TSE type.
package net.pelnono.pos.tse.client;

import net.pelnono.pos.tse.common.dtos.TSEType;

public final class TSEClientService {

	private TSEClientService() {
	}

	public static ITSEClient createTSEClient(TSEType type, String host, int port) {
		return new TSEClient(host, port);
	}
}
