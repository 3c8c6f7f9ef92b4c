/*
 * OkHttp callback that ignores failures and closes each response without reading it, which
 * releases the response's connection.
 */
package garbeMex.natHand.http.client;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DefaultCallback implements Callback {

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        response.close();
    }
}
