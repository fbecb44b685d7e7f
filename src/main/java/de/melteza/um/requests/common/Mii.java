package de.melteza.um.requests.common;

import com.google.protobuf.GeneratedMessageLite;

import de.melteza.um.connection.ServerConnection;
import de.melteza.um.connection.ServerConnection.RequestParameter;
import de.melteza.um.connection.ServerConnection.Response;
import de.melteza.um.connection.ServerRequest;
import de.melteza.um.connection.ServerRequest.Result;
import de.melteza.um.protobuf.UpCommon;

import java.util.HashMap;

/**
 * Class which performs the common/mii request.
 */

public class Mii extends RequestParameter {

    private UpCommon.MiiReport mii;

    /**
     * Private, so this request is only created through the static execute methods below.
     */
    private Mii( UpCommon.MiiReport mii ) {

        this.mii = mii;

    }

    @Override
    public String getPath() {

        return "/api/common/mii";

    }

    @Override
    public boolean requiresAuthorization() {

        // Unlike auth/login, this request asks the connection for authorization.
        return true;

    }

    @Override
    public GeneratedMessageLite getParameter() {

        return this.mii;

    }

    @Override
    public String getMethod() {

        return ServerRequest.METHOD_POST;

    }

    /**
     * Function which executes the actual request.
     * <p>
     * An attribute is only set on the {@link UpCommon.MiiReport} message when
     * {@link RequestParameter#applicable} accepts it.
     *
     * @param connection ServerConnection used for executing the request.
     * @param type       Integer set to the type.
     * @param keyValues  HashMap<String, String> containing Key - Values pairs.
     * @return Response containing a {@link de.melteza.um.protobuf.UpCommon.ErrorResult}.
     */
    public static Response execute (
            final ServerConnection connection,
            final Integer type,
            final HashMap<String, String> keyValues
    ) {

        final UpCommon.MiiReport.Builder builder = UpCommon.MiiReport.newBuilder();

        // No flags are passed, so only the value itself goes into the applicability check. If it
        // is rejected, the type keeps its protobuf default.
        if ( RequestParameter.applicable( type ) ) {

            builder.setType( type );

        }

        if ( RequestParameter.applicable( keyValues ) ) {

            // HashMap iteration order is unspecified, so the order of the key-value list can
            // differ between runs. Map keys are unique, so no key is added twice, and an empty map
            // adds nothing.
            for ( String key : keyValues.keySet() ) {

                // Values are not checked one by one. Generated protobuf setters reject null, so a
                // null value throws NullPointerException here.
                builder.addKeyValueList( UpCommon.KeyValue.newBuilder()
                                                          .setKey( key )
                                                          .setValue( keyValues.get( key ) )
                                                          .build() );

            }

        }

        return execute( connection, builder.build() );
    }

    /**
     * Function which executes the actual request.
     *
     * @param connection ServerConnection used for executing the request.
     * @param mii        {@link UpCommon.MiiReport} data to be send
     * @return Response containing a {@link de.melteza.um.protobuf.UpCommon.ErrorResult}.
     */
    public static Response execute (
            final ServerConnection connection,
            final UpCommon.MiiReport mii
    ) {

        final Result result = connection.executeRequest( new Mii( mii ) );

        // The body is parsed with the ErrorResult parser, the only result type this request
        // returns.
        return new Response<>( result, UpCommon.ErrorResult.parser() );

    }
}
