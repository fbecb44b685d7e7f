package de.melteza.um.requests.auth;

import com.google.protobuf.GeneratedMessageLite;

import de.melteza.um.connection.ServerConnection;
import de.melteza.um.connection.ServerConnection.RequestParameter;
import de.melteza.um.connection.ServerConnection.Response;
import de.melteza.um.connection.ServerRequest;
import de.melteza.um.connection.ServerRequest.Result;
import de.melteza.um.protobuf.UpAuth;

/**
 * Class which performs the auth/login request.
 */

public class AuthLogin extends RequestParameter {

    /**
     * getParameter returns this same message instance each time it is called. Nothing in this
     * class changes it after construction.
     */
    private UpAuth.AuthLogin login;

    /**
     * Private, so this request is only created through the static execute methods below.
     */
    private AuthLogin( UpAuth.AuthLogin login ) {

        this.login = login;

    }

    @Override
    public String getPath() {

        return "/api/auth/login";

    }

    @Override
    public boolean requiresAuthorization() {

        // The login itself needs no authorization; the credentials are carried in the message
        // body.
        return false;

    }

    @Override
    public GeneratedMessageLite getParameter() {

        return this.login;

    }

    @Override
    public String getMethod() {

        return ServerRequest.METHOD_POST;

    }

    /**
     * Function which executes the actual request.
     * <p>
     * An attribute is only set on the {@link UpAuth.AuthLogin} message when
     * {@link RequestParameter#applicable} accepts it together with the {@code flags}.
     *
     * @param connection ServerConnection used for executing the request.
     * @param username   String set to the username.
     * @param password   String set to the password.
     * @param flags      Boolean.. flags passed on to the applicability check of each attribute.
     * @return Response containing {@link UpAuth.AuthLoginResult} as result or
     * a {@link de.melteza.um.protobuf.UpCommon.ErrorResult}.
     */
    public static Response<UpAuth.AuthLoginResult> execute (
            final ServerConnection connection,
            final String username,
            final String password,
            Boolean... flags
    ) {

        final UpAuth.AuthLogin.Builder builder = UpAuth.AuthLogin.newBuilder();

        // Each field is checked on its own, so a rejected username does not stop the password from
        // being set, and the reverse. A field that is skipped keeps its protobuf default.
        if ( RequestParameter.applicable( username, flags ) ) {

            builder.setUsername( username );

        }

        if ( RequestParameter.applicable( password, flags ) ) {

            builder.setPassword( password );

        }

        return execute( connection, builder.build() );
    }

    /**
     * Function which executes the actual request.
     *
     * @param connection ServerConnection used for executing the request.
     * @param login      {@link UpAuth.AuthLogin} data to be send
     * @return Response containing {@link UpAuth.AuthLoginResult} as result or
     * a {@link de.melteza.um.protobuf.UpCommon.ErrorResult}.
     */
    public static Response<UpAuth.AuthLoginResult> execute (
            final ServerConnection connection,
            final UpAuth.AuthLogin login
    ) {

        // The message is sent as built, including any fields left unset above.
        final Result result = connection.executeRequest( new AuthLogin( login ) );

        // The body is parsed with the AuthLoginResult parser.
        return new Response<>( result, UpAuth.AuthLoginResult.parser() );

    }
}
