package de.melteza.um.requests.common;

import com.google.protobuf.GeneratedMessageLite;

import de.melteza.um.connection.ServerConnection;
import de.melteza.um.connection.ServerConnection.RequestParameter;
import de.melteza.um.connection.ServerConnection.Response;
import de.melteza.um.connection.ServerRequest;
import de.melteza.um.connection.ServerRequest.Result;
import de.melteza.um.protobuf.UpCommon;

/**
 * Class which performs the common/servermessage request.
 */

public class ServerMessage extends RequestParameter {

    private UpCommon.ServerMessage message;

    /**
     * Private, so this request is only created through the static execute methods below.
     */
    private ServerMessage( UpCommon.ServerMessage message ) {

        this.message = message;

    }

    @Override
    public String getPath() {

        return "/api/common/servermessage";

    }

    @Override
    public boolean requiresAuthorization() {

        // Sent without authorization.
        return false;

    }

    @Override
    public GeneratedMessageLite getParameter() {

        return this.message;

    }

    @Override
    public String getMethod() {

        return ServerRequest.METHOD_POST;

    }

    /**
     * Function which executes the actual request.
     * <p>
     * The id is only set on the {@link UpCommon.ServerMessage} message when
     * {@link RequestParameter#applicable} accepts it.
     *
     * @param connection ServerConnection used for executing the request.
     * @param id         Integer set to the id.
     * @return Response containing a {@link de.melteza.um.protobuf.UpCommon.ServerMessageResult} as
     * result or a {@link de.melteza.um.protobuf.UpCommon.ErrorResult}.
     */
    public static Response execute (
            final ServerConnection connection,
            final Integer id
    ) {

        final UpCommon.ServerMessage.Builder builder = UpCommon.ServerMessage.newBuilder();

        // No flags are passed, so only the id itself is checked. If it is rejected, the message
        // goes out with the id at its protobuf default.
        if ( RequestParameter.applicable( id ) ) {

            // The generated setter takes a primitive, so a null id reaching it would fail on
            // unboxing. The check above has to keep null out.
            builder.setId( id );

        }

        return execute( connection, builder.build() );
    }

    /**
     * Function which executes the actual request.
     *
     * @param connection ServerConnection used for executing the request.
     * @param message    {@link UpCommon.ServerMessage} data to be send
     * @return Response containing a {@link de.melteza.um.protobuf.UpCommon.ServerMessageResult} as
     * result or a {@link de.melteza.um.protobuf.UpCommon.ErrorResult}.
     */
    public static Response execute (
            final ServerConnection connection,
            final UpCommon.ServerMessage message
    ) {

        final Result result = connection.executeRequest( new ServerMessage( message ) );

        // The body is parsed with the ServerMessageResult parser.
        return new Response<>( result, UpCommon.ServerMessageResult.parser() );

    }
}
