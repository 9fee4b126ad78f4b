/*
 * Continuation handed back to DataRepository.loadEntries on resume. Its fields give that method
 * room for a map, an iterator, a key and a cache entry.
 */
package app.repository;

import app.identity.CacheEntry;

import java.util.Iterator;
import java.util.Map;

import continuation.Continuation;

import coroutines.ContinuationImpl;

public final class DataEntriesContinuation extends ContinuationImpl {
    public DataRepository repository;
    public Map entries;
    public Iterator entryIterator;
    public Object value;
    public Object key;
    public CacheEntry cacheEntry;
    public int label;
    public final DataRepository owner;

    public DataEntriesContinuation(DataRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.value = data;
        // Sets only the sign bit and keeps the lower bits, so a label of 1 becomes 0x80000001, a
        // negative int.
        this.label |= Integer.MIN_VALUE;
        return owner.loadEntries(this);
    }
}
