package de.melteza.um.requests.update;

import com.google.protobuf.GeneratedMessageLite;

import de.melteza.um.connection.ServerConnection;
import de.melteza.um.connection.ServerConnection.RequestParameter;
import de.melteza.um.connection.ServerConnection.Response;
import de.melteza.um.connection.ServerRequest;
import de.melteza.um.connection.ServerRequest.Result;
import de.melteza.um.protobuf.UpUpdate;

/**
 * Class which performs the update/action request.
 */

public class Action extends RequestParameter {

    private UpUpdate.Action action;

    /**
     * Private, so this request is only created through the static execute methods below.
     */
    private Action( UpUpdate.Action action ) {

        this.action = action;

    }

    @Override
    public String getPath() {

        return "/api/update/action";

    }

    @Override
    public boolean requiresAuthorization() {

        // Sent without authorization.
        return false;

    }

    @Override
    public GeneratedMessageLite getParameter() {

        return this.action;

    }

    @Override
    public String getMethod() {

        return ServerRequest.METHOD_POST;

    }

    /**
     * Function which executes the actual request.
     * <p>
     * The id is only set on the {@link UpUpdate.Action} message when
     * {@link RequestParameter#applicable} accepts it with the flag {@code false}.
     *
     * @param connection ServerConnection used for executing the request.
     * @param id         Integer set to the id.
     * @return Response containing {@link UpUpdate.ActionResult} as result or
     * a {@link de.melteza.um.protobuf.UpCommon.ErrorResult}.
     */
    public static Response execute (
            final ServerConnection connection,
            final Integer id
    ) {

        final UpUpdate.Action.Builder builder = UpUpdate.Action.newBuilder();

        // This method takes no flags, so a single fixed false is passed to the check. If the id is
        // rejected, it keeps its protobuf default.
        if ( RequestParameter.applicable( id, false ) ) {

            // The generated setter takes a primitive, so a null id reaching it would fail on
            // unboxing.
            builder.setId( id );

        }

        return execute( connection, builder.build() );

    }

    /**
     * Function which executes the actual request.
     *
     * @param connection ServerConnection used for executing the request.
     * @param action     {@link UpUpdate.Action} data to be send
     * @return Response containing {@link UpUpdate.ActionResult} as result or
     * a {@link de.melteza.um.protobuf.UpCommon.ErrorResult}.
     */
    public static Response execute (
            final ServerConnection connection,
            final UpUpdate.Action action
    ) {

        final Result result = connection.executeRequest( new Action( action ) );

        // The body is parsed with the ActionResult parser.
        return new Response<>( result, UpUpdate.ActionResult.parser() );

    }
}
