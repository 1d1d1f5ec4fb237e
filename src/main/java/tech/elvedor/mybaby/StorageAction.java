package tech.elvedor.mybaby;

import com.getcapacitor.JSObject;

/**
 * One storage operation returning a result object. The throws clause lets lambdas do keystore,
 * cipher, JSON and StorageException work without wrapping.
 */
public interface StorageAction {
    JSObject run() throws Exception;
}
