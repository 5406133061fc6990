package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * In-memory data of the backend stand-in, seeded from a JSON file (stubs/data/backend.json, or
 * -Dmelmerio.data): a JSON object whose members are tables (arrays of records) or single records.
 * Handlers read and change it; nothing is written back.
 */
public class Store {
    private final JsonObject root;
    private int nextId = 1000;

    public Store(JsonObject root) {
        this.root = root;
    }

    public static Store load() throws IOException {
        String path = System.getProperty("melmerio.data", "stubs/data/backend.json");
        String json = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        return new Store(new JsonParser().parse(json).getAsJsonObject());
    }

    /** Drops every change and goes back to the seed data. */
    public synchronized void reset() throws IOException {
        JsonObject seed = load().root;
        for (String name : new java.util.ArrayList<>(root.keySet())) {
            root.remove(name);
        }
        for (java.util.Map.Entry<String, JsonElement> e : seed.entrySet()) {
            root.add(e.getKey(), e.getValue());
        }
    }

    /** The table of that name, created empty when missing. */
    public JsonArray table(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    /** The single record of that name, created empty when missing. */
    public JsonObject record(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonObject());
        }
        return root.getAsJsonObject(name);
    }

    /** The first record of the table whose field has that value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** Every record of the table whose field has that value. */
    public JsonArray filter(String table, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                out.add(o);
            }
        }
        return out;
    }

    /** Adds the record, giving it a new id under idField when it has none; returns the id. */
    public String insert(String table, String idField, JsonObject record) {
        if (!record.has(idField)) {
            record.addProperty(idField, String.valueOf(nextId++));
        }
        table(table).add(record);
        return record.get(idField).getAsString();
    }

    /** Removes the records whose field has that value; returns how many. */
    public int delete(String table, String field, String value) {
        JsonArray t = table(table);
        int removed = 0;
        for (int i = t.size() - 1; i >= 0; i--) {
            JsonObject o = t.get(i).getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                t.remove(i);
                removed++;
            }
        }
        return removed;
    }
}
