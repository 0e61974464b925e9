/*
 * Logs the body of the push-registration reply under the tag REGISTER PUSH; failures and
 * cancellations are ignored and leave no trace.
 */
package callavo.gamedoithuong.online.network;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;

final class RegisterPushListener implements Net.HttpResponseListener {


    @Override
    public void handleHttpResponse(Net.HttpResponse httpResponse) {
        String status = httpResponse.getResultAsString();

        Gdx.app.log("REGISTER PUSH", status);
    }

    @Override
    public void failed(Throwable t) {

    }

    @Override
    public void cancelled() {

    }
}
