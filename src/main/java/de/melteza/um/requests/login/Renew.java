package de.melteza.um.requests.login;

import com.google.protobuf.GeneratedMessageLite;

import de.melteza.um.connection.ServerConnection;
import de.melteza.um.connection.ServerConnection.RequestParameter;
import de.melteza.um.connection.ServerConnection.Response;
import de.melteza.um.connection.ServerRequest;
import de.melteza.um.connection.ServerRequest.Result;
import de.melteza.um.protobuf.UpLogin;

/**
 * Class which performs the login/renew request.
 */

public class Renew extends RequestParameter {

    private UpLogin.Renew renew;

    /**
     * Private, so this request is only created through the static execute methods below.
     */
    private Renew( UpLogin.Renew renew ) {

        this.renew = renew;

    }

    @Override
    public String getPath() {

        return "/api/login/renew";

    }

    @Override
    public boolean requiresAuthorization() {

        // Sent without authorization; any username and password travel in the message body.
        return false;

    }

    @Override
    public GeneratedMessageLite getParameter() {

        return this.renew;

    }

    @Override
    public String getMethod() {

        return ServerRequest.METHOD_POST;

    }

    /**
     * Function which executes the actual request.
     * <p>
     * An attribute is only set on the {@link UpLogin.Renew} message when
     * {@link RequestParameter#applicable} accepts it together with the {@code flags}.
     *
     * @param connection ServerConnection used for executing the request.
     * @param username   String set to the username.
     * @param password   String set to the password.
     * @param language   String set to the language.
     * @param licenseCount Integer set to the license count.
     * @param onlyOneYear Boolean set to true to renew only one more year.
     * @param customer   Customer set to contain customer data.
     * @param dealer     Dealer set to contain dealer data.
     * @param googleInAppRenew {@link UpLogin.GoogleInApp} set to contain data to renew via google in app.
     * @param samsungInAppRenew {@link UpLogin.SamsungInApp} set to contain data to renew via samsung in app.
     * @param registerWithAbo {@link Boolean} which activates, that the registration is done with
     *                        an ABO.
     * @param flags      Boolean.. flags passed on to the applicability check of each attribute.
     * @return Response containing {@link UpLogin.RenewResult} as result or
     * a {@link de.melteza.um.protobuf.UpCommon.ErrorResult}.
     */
    public static Response<UpLogin.RenewResult> execute (
            final ServerConnection connection,
            final String username,
            final String password,
            final String language,
            final Integer licenseCount,
            final Boolean onlyOneYear,
            final UpLogin.Customer customer,
            final UpLogin.Dealer dealer,
            final UpLogin.GoogleInApp googleInAppRenew,
            final UpLogin.SamsungInApp samsungInAppRenew,
            final Boolean registerWithAbo,
            final Boolean... flags
    ) {

        final UpLogin.Renew.Builder builder = UpLogin.Renew.newBuilder();

        // Every attribute is checked on its own with the same flags, and a rejected one keeps its
        // protobuf default. The order of these blocks does not change the encoding, because
        // protobuf writes fields by field number.
        if ( RequestParameter.applicable( username, flags ) ) {

            builder.setUsername( username );

        }

        if ( RequestParameter.applicable( password, flags ) ) {

            builder.setPassword( password );

        }

        if ( RequestParameter.applicable( language, flags ) ) {

            builder.setLanguage( language );

        }

        if ( RequestParameter.applicable( customer, flags ) ) {

            // Customer, dealer and the in-app messages are attached as given; their inner fields
            // are not checked here.
            builder.setCustomer( customer );

        }

        if ( RequestParameter.applicable( googleInAppRenew, flags ) ) {

            builder.setGoogleInApp( googleInAppRenew );

        }

        if ( RequestParameter.applicable( samsungInAppRenew, flags ) ) {

            builder.setSamsungInApp( samsungInAppRenew );

        }

        if ( RequestParameter.applicable( dealer, flags ) ) {

            builder.setDealer( dealer );

        }

        if ( RequestParameter.applicable( onlyOneYear, flags ) ) {

            // onlyOneYear and registerWithAbo are Boolean objects unboxed by the setter. A null
            // that passed applicable would throw NullPointerException, as would a null
            // licenseCount below.
            builder.setOnlyOneYear( onlyOneYear );

        }

        if ( RequestParameter.applicable( registerWithAbo, flags ) ) {

            builder.setRegisterWithAbo( registerWithAbo );

        }

        if ( RequestParameter.applicable( licenseCount, flags ) ) {

            builder.setLicenseCount( licenseCount );

        }


        // The message is sent as built, with every skipped attribute left at its default.
        return execute( connection, builder.build() );
    }

    /**
     * Function which executes the actual request.
     *
     * @param connection ServerConnection used for executing the request.
     * @param renew      {@link UpLogin.Renew} data to be send
     * @return Response containing {@link UpLogin.RenewResult} as result or
     * a {@link de.melteza.um.protobuf.UpCommon.ErrorResult}.
     */
    public static Response<UpLogin.RenewResult> execute (
            final ServerConnection connection,
            final UpLogin.Renew renew
    ) {

        final Result result = connection.executeRequest( new Renew( renew ) );

        // The body is parsed with the RenewResult parser.
        return new Response<>( result, UpLogin.RenewResult.parser() );

    }

}
