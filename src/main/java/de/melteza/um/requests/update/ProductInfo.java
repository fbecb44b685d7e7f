package de.melteza.um.requests.update;

import com.google.protobuf.GeneratedMessageLite;

import de.melteza.um.connection.ServerConnection;
import de.melteza.um.connection.ServerConnection.RequestParameter;
import de.melteza.um.connection.ServerConnection.Response;
import de.melteza.um.connection.ServerRequest;
import de.melteza.um.connection.ServerRequest.Result;
import de.melteza.um.protobuf.UpUpdate;

/**
 * Class which performs the update/productinfo request.
 */

public class ProductInfo extends RequestParameter {

    private UpUpdate.ProductInfo product;

    /**
     * Private, so this request is only created through the static execute methods below.
     */
    private ProductInfo( UpUpdate.ProductInfo product ) {

        this.product = product;

    }

    @Override
    public String getPath() {

        return "/api/update/productinfo";

    }

    @Override
    public boolean requiresAuthorization() {

        // Sent without authorization.
        return false;

    }

    @Override
    public GeneratedMessageLite getParameter() {

        return this.product;

    }

    @Override
    public String getMethod() {

        return ServerRequest.METHOD_POST;

    }

    /**
     * Function which executes the actual request.
     * <p>
     * The productId is only set on the {@link UpUpdate.ProductInfo} message when
     * {@link RequestParameter#applicable} accepts it.
     *
     * @param connection ServerConnection used for executing the request.
     * @param productId  Integer set to the productId.
     * @return Response containing a {@link de.melteza.um.protobuf.UpUpdate.ProductInfoResult} as
     * result or a {@link de.melteza.um.protobuf.UpCommon.ErrorResult}.
     */
    public static Response execute (
            final ServerConnection connection,
            final Integer productId
    ) {

        final UpUpdate.ProductInfo.Builder builder = UpUpdate.ProductInfo.newBuilder();

        // No flags are passed, so only the value itself is checked. If it is rejected, the product
        // id keeps its protobuf default.
        if ( RequestParameter.applicable( productId ) ) {

            // The generated setter takes a primitive, so a null productId reaching it would fail
            // on unboxing.
            builder.setProductId( productId );

        }

        return execute( connection, builder.build() );

    }

    /**
     * Function which executes the actual request.
     *
     * @param connection ServerConnection used for executing the request.
     * @param product    {@link UpUpdate.ProductInfo} data to be send
     * @return Response containing a {@link de.melteza.um.protobuf.UpUpdate.ProductInfoResult} as
     * result or a {@link de.melteza.um.protobuf.UpCommon.ErrorResult}.
     */
    public static Response execute (
            final ServerConnection connection,
            final UpUpdate.ProductInfo product
    ) {

        final Result result = connection.executeRequest( new ProductInfo( product ) );

        // The body is parsed with the ProductInfoResult parser.
        return new Response<>( result, UpUpdate.ProductInfoResult.parser() );

    }
}
