/*
 * Provides one static method that reads the reason from an ApplicationExitInfo.
 */
package app.adapters;

import android.app.ApplicationExitInfo;

public final class ExitInfoLogger {
    public static void logExitReason(ApplicationExitInfo applicationExitInfo) {
        applicationExitInfo.getReason();
    }
}
