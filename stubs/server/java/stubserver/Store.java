package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * In-memory record store: named collections of JSON-like records (Map). Every method hands out
 * copies, and all access is synchronized, so request threads cannot corrupt it.
 */
public final class Store {
    private final Map<String, List<Map<String, Object>>> collections = new LinkedHashMap<>();
    private final Map<String, Long> nextId = new HashMap<>();

    /** Replaces all records with a copy of the given collections (from the seed file). */
    @SuppressWarnings("unchecked")
    public synchronized void load(Map<String, Object> seedCollections) {
        collections.clear();
        nextId.clear();
        if (seedCollections == null) return;
        for (Map.Entry<String, Object> e : seedCollections.entrySet()) {
            List<Map<String, Object>> list = new ArrayList<>();
            if (e.getValue() instanceof List) {
                for (Object o : (List<Object>) e.getValue()) {
                    if (o instanceof Map) list.add((Map<String, Object>) Json.copy(o));
                }
            }
            collections.put(e.getKey(), list);
            long max = 0;
            for (Map<String, Object> r : list) {
                Object id = r.get("id");
                if (id instanceof Number) max = Math.max(max, ((Number) id).longValue());
            }
            nextId.put(e.getKey(), max + 1);
        }
    }

    private List<Map<String, Object>> coll(String name) {
        return collections.computeIfAbsent(name, k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> copy(Map<String, Object> r) {
        return (Map<String, Object>) Json.copy(r);
    }

    public synchronized List<String> names() {
        return new ArrayList<>(collections.keySet());
    }

    public synchronized List<Map<String, Object>> find(String name, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : coll(name)) if (p.test(r)) out.add(copy(r));
        return out;
    }

    public synchronized List<Map<String, Object>> all(String name) {
        return find(name, r -> true);
    }

    public synchronized Map<String, Object> first(String name, Predicate<Map<String, Object>> p) {
        for (Map<String, Object> r : coll(name)) if (p.test(r)) return copy(r);
        return null;
    }

    /** Inserts a copy; a record without "id" gets the next number of its collection. */
    public synchronized Map<String, Object> insert(String name, Map<String, Object> record) {
        Map<String, Object> r = copy(record);
        long n = nextId.getOrDefault(name, 1L);
        if (r.get("id") == null) {
            r.put("id", n);
            nextId.put(name, n + 1);
        } else if (r.get("id") instanceof Number) {
            nextId.put(name, Math.max(n, ((Number) r.get("id")).longValue() + 1));
        }
        coll(name).add(r);
        return copy(r);
    }

    /** Merges changes into every matching record; returns the updated copies. */
    public synchronized List<Map<String, Object>> update(String name, Predicate<Map<String, Object>> p, Map<String, Object> changes) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : coll(name)) {
            if (p.test(r)) {
                r.putAll(copy(changes));
                out.add(copy(r));
            }
        }
        return out;
    }

    /**
     * Changes every matching record by what {@code f} computes from it, all or none: f may throw to
     * refuse, before any record changes. Returns the updated copies.
     */
    public synchronized List<Map<String, Object>> change(String name, Predicate<Map<String, Object>> p,
                                                         java.util.function.Function<Map<String, Object>, Map<String, Object>> f) {
        List<Map<String, Object>> hits = new ArrayList<>();
        List<Map<String, Object>> changes = new ArrayList<>();
        for (Map<String, Object> r : coll(name)) {
            if (p.test(r)) {
                hits.add(r);
                changes.add(f.apply(copy(r)));
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < hits.size(); i++) {
            hits.get(i).putAll(copy(changes.get(i)));
            out.add(copy(hits.get(i)));
        }
        return out;
    }

    public synchronized int delete(String name, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> c = coll(name);
        int before = c.size();
        c.removeIf(p);
        return before - c.size();
    }
}
