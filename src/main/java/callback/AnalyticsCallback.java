/*
 * Declares no methods of its own, so an implementer only supplies IInterface's asBinder.
 */
package callback;

import android.os.IInterface;

public interface AnalyticsCallback extends IInterface {
}
