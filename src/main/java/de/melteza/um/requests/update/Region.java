package de.melteza.um.requests.update;

import com.google.protobuf.GeneratedMessageLite;

import de.melteza.um.connection.ServerConnection;
import de.melteza.um.connection.ServerConnection.RequestParameter;
import de.melteza.um.connection.ServerConnection.Response;
import de.melteza.um.connection.ServerRequest;
import de.melteza.um.connection.ServerRequest.Result;
import de.melteza.um.protobuf.UpUpdate;

/**
 * Class which performs the update/region request.
 */

public class Region extends RequestParameter {

    /**
     * Takes nothing because the request carries no message.
     */
    private Region() {}


    @Override
    public String getPath() {

        return "/api/update/region";

    }

    @Override
    public boolean requiresAuthorization() {

        // Sent without authorization.
        return false;

    }

    @Override
    public GeneratedMessageLite getParameter() {

        // there is no message for this request
        return null;

    }

    @Override
    public String getMethod() {

        // GET matches the null parameter above; no message is built for this request.
        return ServerRequest.METHOD_GET;

    }

    /**
     * Function which executes the actual request.
     *
     * @param connection ServerConnection used for executing the request.
     * @return Response containing {@link UpUpdate.RegionResult} as result or
     * a {@link de.melteza.um.protobuf.UpCommon.ErrorResult}.
     */
    public static Response<UpUpdate.RegionResult> execute ( final ServerConnection connection ) {

        final Result result = connection.executeRequest( new Region() );

        // The body is parsed with the RegionResult parser.
        return new Response<>( result, UpUpdate.RegionResult.parser() );

    }
}
