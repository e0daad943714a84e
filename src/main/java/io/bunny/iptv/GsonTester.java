/*
 * Reads a.json as a JSON array of objects and prints each object's "name" string to standard
 * error. If the top-level value is not an array, or an element is not an object, Gson throws
 * IllegalStateException.
 */
package io.bunny.iptv;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class GsonTester {
    public static void main(String[] args) throws IOException {
        Gson gson = new Gson();
        String data = FileUtils.readFileToString(new File("a.json"));
        JsonElement jsonElement = gson.fromJson(data, JsonElement.class);
        JsonArray dataJson = jsonElement.getAsJsonArray();

        for(int i=0;i<dataJson.size();i++){
            JsonObject groupJsonObject = dataJson.get(i).getAsJsonObject();
            String groupName = groupJsonObject.get("name").getAsString();
            System.err.println(groupName);

        }
    }
}
