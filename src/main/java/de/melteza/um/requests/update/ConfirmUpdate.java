package de.melteza.um.requests.update;

import com.google.protobuf.GeneratedMessageLite;

import de.melteza.um.connection.ServerConnection;
import de.melteza.um.connection.ServerConnection.RequestParameter;
import de.melteza.um.connection.ServerConnection.Response;
import de.melteza.um.connection.ServerRequest;
import de.melteza.um.connection.ServerRequest.Result;
import de.melteza.um.protobuf.UpUpdate;

/**
 * Class which performs the update/confirm request.
 */

public class ConfirmUpdate extends RequestParameter {

    private UpUpdate.ConfirmUpdate confirm;

    /**
     * Private, so this request is only created through the static execute methods below.
     */
    private ConfirmUpdate( UpUpdate.ConfirmUpdate confirm ) {

        this.confirm = confirm;

    }

    @Override
    public String getPath() {

        return "/api/update/confirm";

    }

    @Override
    public boolean requiresAuthorization() {

        // This request asks the connection for authorization.
        return true;

    }

    @Override
    public GeneratedMessageLite getParameter() {

        return this.confirm;

    }

    @Override
    public String getMethod() {

        return ServerRequest.METHOD_POST;

    }

    /**
     * Function which executes the actual request.
     * <p>
     * An attribute is only set on the {@link UpUpdate.ConfirmUpdate} message when
     * {@link RequestParameter#applicable} accepts it together with the {@code flags}.
     *
     * @param connection ServerConnection used for executing the request.
     * @param component  String set to the component.
     * @param version    String set to the version.
     * @param flags      Boolean.. flags passed on to the applicability check of each attribute.
     * @return Response containing a {@link de.melteza.um.protobuf.UpUpdate.ConfirmUpdateResult} as
     * result or a {@link de.melteza.um.protobuf.UpCommon.ErrorResult}.
     */
    public static Response execute (
            final ServerConnection connection,
            final String component,
            final String version,
            Boolean... flags
    ) {

        final UpUpdate.ConfirmUpdate.Builder builder = UpUpdate.ConfirmUpdate.newBuilder();

        // Component and version are checked separately with the same flags. Either can be sent
        // alone, and a rejected one keeps its protobuf default.
        if ( RequestParameter.applicable( component, flags ) ) {

            builder.setComponent( component );

        }

        if ( RequestParameter.applicable( version, flags ) ) {

            builder.setVersion( version );

        }

        // Also reached with an empty flags array when the caller passes no flags.
        return execute( connection, builder.build() );
    }

    /**
     * Function which executes the actual request.
     *
     * @param connection ServerConnection used for executing the request.
     * @param confirm    {@link UpUpdate.ConfirmUpdate} data to be send
     * @return Response containing a {@link de.melteza.um.protobuf.UpUpdate.ConfirmUpdateResult} as
     * result or a {@link de.melteza.um.protobuf.UpCommon.ErrorResult}.
     */
    public static Response execute (
            final ServerConnection connection,
            final UpUpdate.ConfirmUpdate confirm
    ) {

        final Result result = connection.executeRequest( new ConfirmUpdate( confirm ) );

        // The body is parsed with the ConfirmUpdateResult parser.
        return new Response<>( result, UpUpdate.ConfirmUpdateResult.parser() );

    }
}
