/*
 * Supplies a Comparator whose behavior is fixed by the mode given at construction; each mode
 * assumes its own argument type, and a wrong type throws ClassCastException.
 */
package coordinator;

import android.view.View;

import androidx.core.view.ViewCompat;
import i0.n0_2;

import java.util.Comparator;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

/** Mode 0 orders views by descending elevation; other modes order map entries by key. */
public final class ViewElevationComparator
    implements Comparator {
  public final int mode;

  public ViewElevationComparator(final int mode) {
    this.mode = mode;
  }

  @Override
  public final int compare(final Object first, final Object second) {
    switch (mode) {
      case 0: {
        final View lhs = (View) first;
        final View rhs = (View) second;

        final WeakHashMap viewMap = n0_2.a;
        // getZ combines elevation and translationZ, so a view with Z 8 sorts before one with Z 2,
        // and equal Z returns 0.
        final float lz = ViewCompat.getZ(lhs);
        final float rz = ViewCompat.getZ(rhs);

        if (lz > rz) {
          return -1;
        } else if (lz < rz) {
          return 1;
        } else {
          return 0;
        }
      }
      default: {
        final Map.Entry lhs = (Map.Entry) first;
        final Map.Entry rhs = (Map.Entry) second;
        Objects.requireNonNull(lhs);
        Objects.requireNonNull(rhs);

        // Keys must be non-null and mutually Comparable; ordering is ascending.
        final Comparable lhsKey = (Comparable) lhs.getKey();
        final Comparable rhsKey = (Comparable) rhs.getKey();
        return lhsKey.compareTo(rhsKey);
      }
    }
  }
}
