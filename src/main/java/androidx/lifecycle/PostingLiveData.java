/*
 * Exposes postValue as h, so any thread can publish; observers receive the value on the main
 * thread.
 */
package androidx.lifecycle;

/**
 * A live value that other threads set: h posts the value to the main thread.
 */
public class PostingLiveData extends MutableLiveData<Object> {
    public void h(Object value) {
        postValue(value);
    }
}
