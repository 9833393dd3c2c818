// STAND-IN for the built-in thermal printer of the JFD POS device (a device: there is no printer
// here). JFDPrintActivity hands it the slip text; this stand-in "prints" by logging the slip.
package printer;

import android.util.Log;

public class JFDPrinter {

    private static JFDPrinter instance;

    public static synchronized JFDPrinter getInstance() {
        if (instance == null) {
            instance = new JFDPrinter();
        }
        return instance;
    }

    /**
     * "Prints" one slip. Returns false for an empty slip, true otherwise.
     */
    public synchronized boolean print(String slip) {
        if (slip == null || slip.trim().isEmpty()) {
            return false;
        }
        Log.i("JFDPrinter", "stand-in printer, slip:\n" + slip);
        return true;
    }
}
