package collection;

import java.util.HashMap;

/**
 * A map looked up by key.
 */
public final class LookupMap extends HashMap<Object, Object> {
}
