package printer;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * STAND-IN for the built-in thermal printer of the JFD POS device (a device: there is no printer
 * here). JFDPrintActivity hands it the slip text; this stand-in "prints" by logging the slip and
 * keeping it in memory, so a run or a test can read what would have come out of the printer.
 */
public class JFDPrinter {

    private static JFDPrinter instance;

    private final List<String> printed = new ArrayList<>();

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
        printed.add(slip);
        Log.i("JFDPrinter", "stand-in printer, slip:\n" + slip);
        return true;
    }

    /**
     * The slips "printed" so far, oldest first.
     */
    public synchronized List<String> getPrinted() {
        return Collections.unmodifiableList(new ArrayList<>(printed));
    }
}
