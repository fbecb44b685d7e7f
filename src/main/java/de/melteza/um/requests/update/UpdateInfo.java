package de.melteza.um.requests.update;

import com.google.protobuf.GeneratedMessageLite;

import de.melteza.um.connection.ServerConnection;
import de.melteza.um.connection.ServerConnection.RequestParameter;
import de.melteza.um.connection.ServerConnection.Response;
import de.melteza.um.connection.ServerRequest;
import de.melteza.um.connection.ServerRequest.Result;
import de.melteza.um.interfaces.InterfaceClientIdentifier;
import de.melteza.um.protobuf.SharedDefinitions;
import de.melteza.um.protobuf.UpUpdate;

/**
 * Class which performs the update/info request.
 */

public class UpdateInfo extends RequestParameter {

    private UpUpdate.UpdateInfo update;

    /**
     * Public, so a prebuilt UpdateInfo message can be wrapped directly.
     */
    public UpdateInfo( UpUpdate.UpdateInfo update ) {

        this.update = update;

    }

    @Override
    public GeneratedMessageLite getParameter() {

        return this.update;

    }

    @Override
    public String getMethod() {

        return ServerRequest.METHOD_POST;

    }

    @Override
    public String getPath() {

        return "/api/update/info";

    }

    @Override
    public boolean requiresAuthorization() {

        // Sent without authorization; any username and password travel in the message body.
        return false;

    }

    /**
     * Product name which is send to the server.
     */
    private static final String PRODUCT_NAME = "ISfA";

    /**
     * OS name which is send to the server.
     */
    private static final String OPERATING_SYSTEM = "Android";

    /**
     * Function which executes the actual request.
     * <p>
     * An attribute is only set on the {@link UpUpdate.UpdateInfo} message when
     * {@link RequestParameter#applicable} accepts it together with the {@code flags}. The client
     * identifier is only added when all of its attributes are set.
     *
     * @param connection       ServerConnection used for executing the request.
     * @param username         String set to a valid username
     * @param password         String set to a valid password
     * @param component        String set to a valid component
     * @param language         String set to a valid language
     * @param computerId       Integer set to a valid computer id
     * @param currentVersion   String set to a valid current version
     * @param clientIdentifier The information about the client
     * @param flags            Boolean.. flags passed on to the applicability check of each
     *                         attribute.
     * @return Response containing a {@link de.melteza.um.protobuf.UpUpdate.UpdateInfoResult} as
     * result or a {@link de.melteza.um.protobuf.UpCommon.ErrorResult}.
     */
    public static Response<UpUpdate.UpdateInfoResult>
    execute (
            final ServerConnection connection,
            final String username,
            final String password,
            final String component,
            final String language,
            final Integer computerId,
            final String currentVersion,
            final InterfaceClientIdentifier clientIdentifier,
            final Boolean... flags
    ) {

        final UpUpdate.UpdateInfo.Builder builder = UpUpdate.UpdateInfo.newBuilder();

        // Built up front but attached only inside the check below. When not all attributes are
        // set, no client identifier is sent at all.
        final SharedDefinitions.ClientIdentifier.Builder identifier =
                SharedDefinitions.ClientIdentifier.newBuilder();

        // clientIdentifier must not be null, or this call throws NullPointerException. Even with
        // all attributes set, each one still goes through applicable. The identifier can therefore
        // be attached partly filled or empty.
        if ( clientIdentifier.allAttributesSet() ) {

            if ( RequestParameter.applicable( clientIdentifier.getClientID(), flags ) ) {

                identifier.setClientId( clientIdentifier.getClientID() );

            }

            if ( RequestParameter.applicable( clientIdentifier.getComputerName(), flags ) ) {

                identifier.setComputerName( clientIdentifier.getComputerName() );

            }

            // The fixed operating system and product names pass the same check, so the flags can
            // drop them too.
            if ( RequestParameter.applicable( OPERATING_SYSTEM, flags ) ) {

                identifier.setOperatingSystem( OPERATING_SYSTEM );

            }

            if ( RequestParameter.applicable( clientIdentifier.getOsVersion(), flags ) ) {

                identifier.setOperatingSystemVersion( clientIdentifier.getOsVersion() );

            }

            if ( RequestParameter.applicable( PRODUCT_NAME, flags ) ) {

                identifier.setProductName( PRODUCT_NAME );

            }

            if ( RequestParameter.applicable( clientIdentifier.getLocale(), flags ) ) {

                // The locale is sent in the ISO language code field.
                identifier.setIsoLanguageCode( clientIdentifier.getLocale() );

            }

            if ( RequestParameter.applicable( clientIdentifier.getAppVersion(), flags ) ) {

                // The app version is sent as the product version.
                identifier.setProductVersion( clientIdentifier.getAppVersion() );

            }

            // Passing the builder builds the identifier at this point, so later changes to it
            // would not reach the message.
            builder.setClientIdentifier( identifier );

        }

        // The remaining attributes are checked on their own with the same flags. A rejected one
        // keeps its protobuf default.
        if ( RequestParameter.applicable( username, flags ) ) {

            builder.setUsername( username );

        }

        if ( RequestParameter.applicable( password, flags ) ) {

            builder.setPassword( password );

        }

        if ( RequestParameter.applicable( component, flags ) ) {

            builder.setComponent( component );

        }

        if ( RequestParameter.applicable( language, flags ) ) {

            builder.setLanguage( language );

        }

        if ( RequestParameter.applicable( currentVersion, flags ) ) {

            builder.setCurrentVersion( currentVersion );

        }

        // The generated setter takes a primitive, so a null computerId that passed the check would
        // throw NullPointerException on unboxing.
        if ( RequestParameter.applicable( computerId, flags ) ) {

            builder.setComputerId( computerId );

        }

        return execute( connection, builder.build() );
    }

    /**
     * Function which executes the actual request. A token contained in a valid result is stored
     * in the connection.
     *
     * @param connection ServerConnection used for executing the request.
     * @param update     {@link UpUpdate.UpdateInfo} data to be send
     * @return Response containing a {@link de.melteza.um.protobuf.UpUpdate.UpdateInfoResult} as
     * result or a {@link de.melteza.um.protobuf.UpCommon.ErrorResult}.
     */
    public static Response<UpUpdate.UpdateInfoResult>
    execute ( final ServerConnection connection,
              final UpUpdate.UpdateInfo update ) {

        final Result result = connection.executeRequest( new UpdateInfo( update ) );

        // Raw Response type, so the result has to be cast to UpdateInfoResult below.
        final Response response = new Response<>( result, UpUpdate.UpdateInfoResult.parser() );

        // && keeps getResult from being read and cast unless the response is valid. The token is
        // stored only when a valid result actually carries one; otherwise the connection's token
        // is left as it was.
        if ( response.isValidResponse() &&
             ( (UpUpdate.UpdateInfoResult) response.getResult() ).hasToken() ) {

            connection.setToken( ( (UpUpdate.UpdateInfoResult) response.getResult() ).getToken() );

        }

        // Returned whether or not a token was stored.
        return response;

    }
}
