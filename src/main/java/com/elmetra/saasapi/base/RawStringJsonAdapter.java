/*
 * Gson adapter that keeps a JSON subtree as its raw text. Reading re-serializes the next element,
 * so an object {"a":1} becomes the string {"a":1}, and writing emits the string verbatim as JSON.
 */
package com.elmetra.saasapi.base;

import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class RawStringJsonAdapter extends TypeAdapter<String> {
    @Override
    public void write(JsonWriter out, String value) throws IOException {
        out.jsonValue(value);
    }

    @Override
    public String read(JsonReader in) throws IOException {
        return JsonParser.parseReader(in).toString();
    }
}
