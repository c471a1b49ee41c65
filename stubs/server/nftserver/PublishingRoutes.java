package nftserver;

/** Part of the server stand-in (see NftServer): the endpoints of the publishing: creator application, minting, OSS and VOD uploads, copyright evidence, cloud drive. */
final class PublishingRoutes {

    private final NftServer server;

    PublishingRoutes(NftServer server) {
        this.server = server;
    }
}
