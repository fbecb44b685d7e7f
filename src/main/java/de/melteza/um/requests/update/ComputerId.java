package de.melteza.um.requests.update;

import com.google.protobuf.GeneratedMessageLite;

import de.melteza.um.connection.ServerConnection;
import de.melteza.um.connection.ServerConnection.RequestParameter;
import de.melteza.um.connection.ServerConnection.Response;
import de.melteza.um.connection.ServerRequest;
import de.melteza.um.connection.ServerRequest.Result;
import de.melteza.um.protobuf.UpUpdate;

/**
 * Class which performs the update/computerid request.
 */

public class ComputerId extends RequestParameter {

    /**
     * Package-private and not final, so code in this package can replace the message after
     * construction. getParameter returns whatever is stored when it is called.
     */
    UpUpdate.ComputerId computerId;

    /**
     * Public, so a prebuilt ComputerId message can be wrapped directly.
     */
    public ComputerId( UpUpdate.ComputerId computerId ) {

        this.computerId = computerId;

    }

    @Override
    public GeneratedMessageLite getParameter() {

        return this.computerId;

    }

    @Override
    public String getMethod() {

        return ServerRequest.METHOD_POST;

    }

    @Override
    public String getPath() {

        return "/api/update/computerid";

    }

    @Override
    public boolean requiresAuthorization() {

        // This request asks the connection for authorization.
        return true;

    }

    /**
     * Function which executes the actual request.
     * <p>
     * An attribute is only set on the {@link UpUpdate.ComputerId} message when
     * {@link RequestParameter#applicable} accepts it together with the {@code flags}.
     *
     * @param connection ServerConnection used for executing the request.
     * @param component  String set to the component.
     * @param value      Integer set to the value.
     * @param flags      Boolean.. flags passed on to the applicability check of each attribute.
     * @return Response containing {@link UpUpdate.ComputerIdResult} as result or
     * a {@link de.melteza.um.protobuf.UpCommon.ErrorResult}.
     */
    public static Response<UpUpdate.ComputerIdResult> execute (
            final ServerConnection connection,
            final String component,
            final Integer value,
            final Boolean... flags
    ) {

        final UpUpdate.ComputerId.Builder builder = UpUpdate.ComputerId.newBuilder();

        // Component and value are checked separately with the same flags. A rejected one keeps its
        // protobuf default.
        if ( RequestParameter.applicable( component, flags ) ) {

            builder.setComponent( component );

        }

        if ( RequestParameter.applicable( value, flags ) ) {

            // The generated setter takes a primitive, so a null value that passed the check would
            // throw NullPointerException on unboxing.
            builder.setValue( value );

        }

        return execute( connection, builder.build() );

    }

    /**
     * Function which executes the actual request.
     *
     * @param connection ServerConnection used for executing the request.
     * @param computerId {@link UpUpdate.ComputerId} data to be send
     * @return Response containing {@link UpUpdate.ComputerIdResult} as result or
     * a {@link de.melteza.um.protobuf.UpCommon.ErrorResult}.
     */
    public static Response<UpUpdate.ComputerIdResult> execute (
            final ServerConnection connection,
            final UpUpdate.ComputerId computerId
    ) {

        final Result result = connection.executeRequest( new ComputerId( computerId ) );

        // The body is parsed with the ComputerIdResult parser.
        return new Response<>( result, UpUpdate.ComputerIdResult.parser() );

    }
}
