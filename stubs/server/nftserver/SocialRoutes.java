package nftserver;

/** Part of the server stand-in (see NftServer): the endpoints of the social and people: moments, comments, publishing a moment, topics, search, follows, fans. */
final class SocialRoutes {

    private final NftServer server;

    SocialRoutes(NftServer server) {
        this.server = server;
    }
}
