/*
 * Rebuilds an object that carries no state: it reads past all of the written object's fields,
 * checks that it stopped at the object's end and returns a new empty instance.
 */
package safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.IntFunction;
import java.util.function.Supplier;

public final class EmptyParcelCreator<T> implements Parcelable.Creator<T> {

    private final Supplier<T> empty;
    private final IntFunction<T[]> array;

    public EmptyParcelCreator(Supplier<T> empty, IntFunction<T[]> array) {
        this.empty = empty;
        this.array = array;
    }

    @Override public T createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.validateHeader(parcel);
        while (parcel.dataPosition() < end) {
            // Each field's header gives its size, so a field is skipped without knowing its type.
            ParcelFieldReader.skipField(parcel, parcel.readInt());
        }
        ParcelFieldReader.ensureAtEnd(parcel, end);
        return empty.get();
    }

    @Override public T[] newArray(int size) {
        return array.apply(size);
    }
}
