/*
 * Converts objects to and from JSON with one shared Jackson ObjectMapper, returning null instead
 * of throwing on failure.
 */
package jp.co.solvirel.smartmair.util;

import android.util.Log;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public class TelegramMapper {
    private static ObjectMapper objectMapper = new ObjectMapper()
            .configure(JsonGenerator.Feature.ESCAPE_NON_ASCII, true);

    public static String entityToJson(Object entity) {
        try {
            return objectMapper.writeValueAsString(entity);
        } catch (JsonProcessingException e) {
            Log.e("TelegramMapper", e.getMessage(), e);
            return null;
        }
    }

    public static <T> T jsonToObject(String json, Class<T> entityClass) {
        T object = null;

        try {
            object = objectMapper.readValue(json, entityClass);
        } catch (IOException|NullPointerException e) {
            e.printStackTrace();
        }

        return object;
    }
}
