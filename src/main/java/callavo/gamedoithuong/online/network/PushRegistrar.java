/*
 * Registers this device for push notifications by POSTing a JSON body to an installations
 * endpoint. The body holds the device id, platform type, token and one fixed channel. The send is
 * asynchronous, and RegisterPushListener only logs the reply, so callers never learn whether
 * registration worked.
 */
package callavo.gamedoithuong.online.network;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.net.HttpRequestBuilder;

public class PushRegistrar {
    public static void registerPush(String device_id, String deviceToken) {
        Net.HttpRequest httpRequest;
        HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder();
        // deviceType starts as android, so any platform not matched below is reported as android.
        String deviceType = "android";
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            deviceType = "android";
        }
        if (Gdx.app.getType() == Application.ApplicationType.iOS) {
            deviceType = "ios";
        }
        if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
            deviceType = "desktop";
        }
        StringBuilder urlConfig2 = new StringBuilder("  http://push.example:1337/parse/installations");
        if (Gdx.app.getType() == Application.ApplicationType.WebGL) {
            deviceType = "web";
        }
        // Values go in between quotes as they are, e.g. {"device_id": "d1","deviceType": "ios"
        // ,"deviceToken": "t1", " channels": ["[Giant]"]}.
        StringBuilder bodyParameters = new StringBuilder("{")
                .append("\"device_id\": \"")
                .append(device_id)
                .append("\",")
                .append("\"deviceType\": ")
                .append("\"").append(deviceType).append("\"")
                .append(" ,")
                .append("\"deviceToken\": ")
                .append("\"").append(deviceToken).append("\"")
                .append(",")
                .append(" \"channels\": [\"[Giant]\"]")
                .append("}");

        String params = bodyParameters.toString();

        httpRequest = httpRequestBuilder.newRequest().method("POST").url(urlConfig2.toString()).build();
        httpRequest.setHeader("Content-Type", "application/json");
        // These two headers identify the application to the push server.
        httpRequest.setHeader("X-Parse-Master-Key", "YOUR_PARSE_MASTER_KEY");
        httpRequest.setHeader("X-Parse-Application-Id", "YOUR_PARSE_APP_ID");
        httpRequest.setContent(params);

        // The logged body includes the device token.
        Gdx.app.log("REGISTER PUSH CONTENT", params);
        RegisterPushListener httpResponseListener = new RegisterPushListener();
        // registerPush returns before any reply arrives.
        Gdx.net.sendHttpRequest(httpRequest, httpResponseListener);
    }

}
