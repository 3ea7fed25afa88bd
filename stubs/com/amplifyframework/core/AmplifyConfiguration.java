// Stand-in for the Amplify sign-in SDK's AmplifyConfiguration, written from this app's callers:
// the settings read from one of the app's raw awsconfiguration_* files. Only what the in-process
// sign-in stand-in uses is read: the user pool's region.
package com.amplifyframework.core;

import android.content.Context;
import android.content.res.Resources;

import com.amplifyframework.AmplifyException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class AmplifyConfiguration {
    private final String region;

    private AmplifyConfiguration(String region) {
        this.region = region;
    }

    public static AmplifyConfiguration fromConfigFile(Context context, int configFileResourceId) throws AmplifyException {
        String text;
        try (InputStream in = context.getResources().openRawResource(configFileResourceId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            text = out.toString(StandardCharsets.UTF_8.name());
        } catch (Resources.NotFoundException | IOException e) {
            throw new AmplifyException("No configuration file with id " + configFileResourceId, e, "Pass the id of a raw awsconfiguration file.");
        }
        try {
            JSONObject json = new JSONObject(text);
            String region = json.getJSONObject("CognitoUserPool").getJSONObject("Default").getString("Region");
            return new AmplifyConfiguration(region);
        } catch (JSONException e) {
            throw new AmplifyException("The configuration file has no user pool", e, "Check the awsconfiguration file.");
        }
    }

    public String getRegion() {
        return region;
    }
}
