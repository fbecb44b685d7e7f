package de.melteza.um.requests.login;

import com.google.protobuf.GeneratedMessageLite;

import de.melteza.um.connection.ServerConnection;
import de.melteza.um.connection.ServerConnection.RequestParameter;
import de.melteza.um.connection.ServerConnection.Response;
import de.melteza.um.connection.ServerRequest;
import de.melteza.um.connection.ServerRequest.Result;
import de.melteza.um.protobuf.UpLogin;

/**
 * Class which performs the login/info request.
 */

public class LoginInfo extends RequestParameter {

    /**
     * Takes nothing because the request carries no message.
     */
    private LoginInfo() {}

    @Override
    public String getPath() {

        return "/api/login/info";

    }

    @Override
    public boolean requiresAuthorization() {

        // Needs authorization even though no body is sent.
        return true;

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
     * @return Response containing {@link UpLogin.LoginInfoResult} as result or
     * a {@link de.melteza.um.protobuf.UpCommon.ErrorResult}.
     */
    public static Response execute ( final ServerConnection connection ) {

        final Result result = connection.executeRequest( new LoginInfo() );

        // The body is parsed with the LoginInfoResult parser.
        return new Response<>( result, UpLogin.LoginInfoResult.parser() );

    }
}
