package net.pelnono.app.se.module;

/**
 * A Timeout checker is a separate thread that wakes up regularly
 * and checks if the timeout has passed after the last user has 
 * been successfully authenticated to the TSE. If true, the TSE 
 * logs out this user automatically. After this the thread goes to sleep 
 * and repeats the steps above after a constant time interval.
 */
public class TSETimeoutChecker extends Thread {
    /**
     * Seconds; multiplied by 1000 for sleep, so 30 gives 30,000 ms.
     */
    private static int CHECKING_INTERVALL = 30; //= how often we check, in seconds
    /**
     * Each checker creates its own SecureElement.
     */
    SecureElement secureElement = new SecureElement();

    @Override
    public void run() {
        // Never ends. An interrupt is only printed and checking goes on.
        while (true) {
            // check if the timeout has passed
            secureElement.checkForTimeout();
            try {
                // wait until next time checking for timeout
                Thread.sleep(CHECKING_INTERVALL * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

}
