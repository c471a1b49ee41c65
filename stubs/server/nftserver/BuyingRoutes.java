package nftserver;

/** Part of the server stand-in (see NftServer): the endpoints of the buying and owning: orders and payment, my collection, my works for sale, gifts. */
final class BuyingRoutes {

    private final NftServer server;

    BuyingRoutes(NftServer server) {
        this.server = server;
    }
}
