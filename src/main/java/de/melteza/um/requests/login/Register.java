package de.melteza.um.requests.login;

import com.google.protobuf.GeneratedMessageLite;

import de.melteza.um.connection.ServerConnection;
import de.melteza.um.connection.ServerConnection.RequestParameter;
import de.melteza.um.connection.ServerConnection.Response;
import de.melteza.um.connection.ServerRequest;
import de.melteza.um.connection.ServerRequest.Result;
import de.melteza.um.protobuf.UpLogin;

/**
 * Class which performs the login/register request.
 */

public class Register extends RequestParameter {

    /**
     * Customer state values. 0xc is 0x4 | 0x8, and 0x80 shares no bit with the other three.
     */
    public static final int CUSTOMER_STATE_AGREED = 0x4;

    public static final int CUSTOMER_STATE_NOT_AGREED = 0x8;

    public static final int CUSTOMER_STATE_AGREED_AGREED_OPT_IN = 0xc;

    public static final int CUSTOMER_STATE_AGREED_AGREED_OPT_IN_THIRDPARTY = 0x80;

    private UpLogin.Register register;

    /**
     * Public, unlike most request classes here, so a prebuilt Register message can be wrapped
     * directly.
     */
    public Register( UpLogin.Register register ) {

        this.register = register;

    }

    @Override
    public String getPath() {

        return "/api/login/register";

    }

    @Override
    public boolean requiresAuthorization() {

        // Sent without authorization; any username and password travel in the message body.
        return false;

    }

    @Override
    public GeneratedMessageLite getParameter() {

        return this.register;

    }

    @Override
    public String getMethod() {

        return ServerRequest.METHOD_POST;

    }

    /**
     * Function which executes the actual request.
     * <p>
     * An attribute is only set on the {@link UpLogin.Register} message when
     * {@link RequestParameter#applicable} accepts it together with the {@code flags}.
     *
     * @param connection     ServerConnection used for executing the request.
     * @param regNo          String set to the regNo.
     * @param language       String set to the language.
     * @param licenseCount   Integer set to the license count.
     * @param generation     Integer set to the generation.
     * @param username       String set to the username.
     * @param password       String set to the password.
     * @param component      String set to the component.
     * @param trialGeneration Integer set to the trial generation.
     * @param computerId     String set to the trial computer id.
     * @param customerData   UpLogin.Customer set to contain customer data.
     * @param dealerData     UpLogin.Dealer set to contain dealer data.
     * @param googleInApp    UpLogin.GoogleInApp set to contain google in app data.
     * @param flags          Boolean.. flags passed on to the applicability check of each
     *                       attribute.
     * @return Response containing {@link UpLogin.RegisterResult} as result or
     * a {@link de.melteza.um.protobuf.UpCommon.ErrorResult}.
     */
    public static Response<UpLogin.RegisterResult> execute (
            final ServerConnection connection,
            final String regNo,
            final String language,
            final Integer licenseCount,
            final Integer generation,
            final String username,
            final String password,
            final String component,
            final Integer trialGeneration,
            final String computerId,
            final UpLogin.Customer customerData,
            final UpLogin.Dealer dealerData,
            final UpLogin.GoogleInApp googleInApp,
            final Boolean... flags
    ) {

        final UpLogin.Register.Builder builder = UpLogin.Register.newBuilder();

        // Every attribute is checked on its own with the same flags, and a rejected one keeps its
        // protobuf default. The order of these blocks does not change the encoding, because
        // protobuf writes fields by field number.
        if ( RequestParameter.applicable( username, flags ) ) {

            builder.setUsername( username );

        }

        if ( RequestParameter.applicable( password, flags ) ) {

            builder.setPassword( password );

        }

        if ( RequestParameter.applicable( regNo, flags ) ) {

            builder.setRegNo( regNo );

        }

        if ( RequestParameter.applicable( language, flags ) ) {

            builder.setLanguage( language );

        }

        if ( RequestParameter.applicable( component, flags ) ) {

            builder.setComponent( component );

        }

        if ( RequestParameter.applicable( computerId, flags ) ) {

            // The computerId argument fills the trial computer id field of the message.
            builder.setTrialComputerId( computerId );

        }

        if ( RequestParameter.applicable( customerData, flags ) ) {

            // Customer, dealer and Google in-app messages are attached as given; their inner
            // fields are not checked here.
            builder.setCustomer( customerData );

        }

        if ( RequestParameter.applicable( dealerData, flags ) ) {

            builder.setDealer( dealerData );

        }

        if ( RequestParameter.applicable( googleInApp, flags ) ) {

            builder.setGoogleInApp( googleInApp );

        }

        if ( RequestParameter.applicable( trialGeneration, flags ) ) {

            // The Integer arguments are unboxed by the generated setters. A null that passed
            // applicable would throw NullPointerException.
            builder.setTrialGeneration( trialGeneration );

        }


        if ( RequestParameter.applicable( generation, flags ) ) {

            builder.setGeneration( generation );

        }

        if ( RequestParameter.applicable( licenseCount, flags ) ) {

            builder.setLicenseCount( licenseCount );

        }

        return execute( connection, builder.build() );
    }

    /**
     * Function which executes the actual request.
     *
     * @param connection ServerConnection used for executing the request.
     * @param register   {@link UpLogin.Register} data to be send
     * @return Response containing {@link UpLogin.RegisterResult} as result or
     * a {@link de.melteza.um.protobuf.UpCommon.ErrorResult}.
     */
    public static Response<UpLogin.RegisterResult> execute (
            final ServerConnection connection,
            final UpLogin.Register register
    ) {

        final Result result = connection.executeRequest( new Register( register ) );

        // The body is parsed with the RegisterResult parser.
        return new Response<>( result, UpLogin.RegisterResult.parser() );

    }

}
