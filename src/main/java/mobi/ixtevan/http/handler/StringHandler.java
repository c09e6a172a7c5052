/*
 * Turns any Apache HttpResponse into a Response of String, so error statuses reach the parser
 * instead of being thrown.
 */
package mobi.ixtevan.http.handler;

import java.io.IOException;

import mobi.ixtevan.http.Response;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;
import org.apache.http.util.EntityUtils;

/**
 * Reads a reply whatever its status: the code, every header and the body as UTF-8 text.
 */
public class StringHandler implements ResponseHandler<Response<String>> {

    @Override
    public Response<String> handleResponse(HttpResponse httpResponse) throws IOException {
        Response<String> response = new Response<>();
        response.code = httpResponse.getStatusLine().getStatusCode();
        // Headers go into a map that ignores case, so a header that repeats keeps only its last
        // value.
        for (Header header : httpResponse.getAllHeaders())
            response.headers.put(header.getName(), header.getValue());
        HttpEntity entity = httpResponse.getEntity();
        // A reply with no entity gives "" rather than null. UTF-8 is used only when the entity
        // declares no charset of its own.
        response.response = entity == null ? "" : EntityUtils.toString(entity, "UTF-8");
        return response;
    }
}
