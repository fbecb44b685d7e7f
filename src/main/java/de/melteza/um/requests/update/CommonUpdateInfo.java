package de.melteza.um.requests.update;

import com.google.protobuf.GeneratedMessageLite;

import de.melteza.um.connection.ServerConnection;
import de.melteza.um.connection.ServerConnection.RequestParameter;
import de.melteza.um.connection.ServerConnection.Response;
import de.melteza.um.connection.ServerRequest;
import de.melteza.um.connection.ServerRequest.Result;
import de.melteza.um.protobuf.UpUpdate;

/**
 * Class which performs the update/commoninfo request.
 */

public class CommonUpdateInfo extends RequestParameter {

    private UpUpdate.CommonUpdateInfo common;

    /**
     * Private, so this request is only created through the static execute methods below.
     */
    private CommonUpdateInfo( UpUpdate.CommonUpdateInfo common ) {

        this.common = common;

    }

    @Override
    public String getPath() {

        return "/api/update/commoninfo";

    }

    @Override
    public boolean requiresAuthorization() {

        // Sent without authorization.
        return false;

    }

    @Override
    public GeneratedMessageLite getParameter() {

        return this.common;

    }

    @Override
    public String getMethod() {

        return ServerRequest.METHOD_POST;

    }

    /**
     * Function which executes the actual request.
     * <p>
     * An attribute is only set on the {@link UpUpdate.CommonUpdateInfo} message when
     * {@link RequestParameter#applicable} accepts it together with the {@code flags}.
     *
     * @param connection ServerConnection used for executing the request.
     * @param component  String set to the component.
     * @param currentVersion String set to the currentVersion.
     * @param flags      Boolean.. flags passed on to the applicability check of each attribute.
     * @return Response containing a {@link de.melteza.um.protobuf.UpUpdate.CommonUpdateInfoResult} as
     * result or a {@link de.melteza.um.protobuf.UpCommon.ErrorResult}.
     */
    public static Response execute (
            final ServerConnection connection,
            final String component,
            final String currentVersion,
            Boolean... flags
    ) {

        final UpUpdate.CommonUpdateInfo.Builder builder = UpUpdate.CommonUpdateInfo.newBuilder();

        // Component and currentVersion are checked separately with the same flags. Either one can
        // be sent without the other, and a rejected one keeps its protobuf default.
        if ( RequestParameter.applicable( component, flags ) ) {

            builder.setComponent( component );

        }

        if ( RequestParameter.applicable( currentVersion, flags ) ) {

            builder.setCurrentVersion( currentVersion );

        }

        // Also reached with an empty flags array when the caller passes no flags.
        return execute( connection, builder.build() );
    }

    /**
     * Function which executes the actual request.
     *
     * @param connection ServerConnection used for executing the request.
     * @param common     {@link UpUpdate.CommonUpdateInfo} data to be send
     * @return Response containing a {@link de.melteza.um.protobuf.UpUpdate.CommonUpdateInfoResult} as
     * result or a {@link de.melteza.um.protobuf.UpCommon.ErrorResult}.
     */
    public static Response execute (
            final ServerConnection connection,
            final UpUpdate.CommonUpdateInfo common
    ) {

        final Result result = connection.executeRequest( new CommonUpdateInfo( common ) );

        // The body is parsed with the CommonUpdateInfoResult parser.
        return new Response<>( result, UpUpdate.CommonUpdateInfoResult.parser() );

    }
}
