/*
 * Stand-in for the POS terminal SDK's android.device.DeviceManager: there is no terminal here, so
 * it only keeps the setting it is given (for the whole process, as the terminal would).
 */
package android.device;

public class DeviceManager {

    private static boolean statusBarEnabled = true;

    public void enableStatusBar(boolean enable) {
        statusBarEnabled = enable;
    }
}
