// Stand-in for the TSE client library's device-independent client interface.
package net.pelnono.pos.tse.client;

public interface ITSEClient {

	TSEMasterdata getTSEMasterdata();

	String getStatusInformation(String adminPin, String adminPuk, String timePin, String timePuk);

	String unblockAdmin(String adminPuk, String adminPin);

	String unblockTimeAdmin(String timePuk, String timePin);
}
